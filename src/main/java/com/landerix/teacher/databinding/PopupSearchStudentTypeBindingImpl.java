/*
 * Wires four text views in the search-type popup to click listeners that call the presenter's
 * onSearchTypeChange with two fixed strings per view. Each listener carries a source id from 1 to
 * 4, and a click is routed back into _internalCallbackOnClick, which reads the current presenter
 * at click time, so the presenter can be set or replaced after the listeners are attached. No
 * observable fields are tracked, and executeBindings only attaches listeners, and only on a full
 * refresh.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.timetable.SearchStudentActivity;

public class PopupSearchStudentTypeBindingImpl extends PopupSearchStudentTypeBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null: no included layouts and no id table, so mapBindings fills all five
     * slots on its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Each listener is created once in the constructor; the number in its name is not its source
     * id, which runs from 1 for mCallback70 to 4 for mCallback73.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public PopupSearchStudentTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupSearchStudentTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is registered and onFieldChange just returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // The source ids 1 to 4 are what _internalCallbackOnClick switches on; executeBindings
        // gives view 1 the id 1 listener and so on through view 4.
        mCallback71 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback72 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        // Sets the refresh bit so the first binding pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this refresh bit 0x2 makes executeBindings attach listeners; setPresenter's
                // bit 0x1 does not, because the listeners read mPresenter themselves.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for the presenter; any other id is not accepted and returns false.
        if (4 == variableId) {
            setPresenter((SearchStudentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SearchStudentActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the binding pending but changes no view, and notifyPropertyChanged(4)
            // still tells observers of this binding that the presenter changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;
        // Example: after setPresenter alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing is
        // reattached; after invalidateAll it is 0x2 and the same four listener objects are set
        // again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback70);
            this.mboundView2.setOnClickListener(mCallback71);
            this.mboundView3.setOnClickListener(mCallback72);
            this.mboundView4.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired; an id outside 1 to 4 falls to default and
        // does nothing.
        switch (sourceId) {
            case 1: {
                // Reading mPresenter into a local before the null check keeps a concurrent
                // setPresenter(null) from changing it between check and call; with no presenter
                // the click is ignored.
                com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;
                // presenter is not null
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    // Case 1 passes an empty first argument, while cases 2 to 4 pass non-empty
                    // ones.
                    presenter.onSearchTypeChange("", "全部");
                }
                break;
            }
            case 2: {
                com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;
                // presenter is not null
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onSearchTypeChange("unCheckin", "未签到");
                }
                break;
            }
            case 3: {
                com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;
                // presenter is not null
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onSearchTypeChange("unConfirm", "已签到");
                }
                break;
            }
            case 4: {
                com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;
                // presenter is not null
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onSearchTypeChange("unCheck", "未检查");
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
