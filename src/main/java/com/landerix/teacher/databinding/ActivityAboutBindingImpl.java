/*
 * Connects the about screen's views to an AboutActivity presenter. The constructor pulls views out
 * of the array from mapBindings and makes three click listeners. setPresenter and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits and applies only the parts they cover. Bit 0x1 means the presenter changed and bit 0x2
 * means a full bind. Clicks arrive in _internalCallbackOnClick with source ids 1 to 3 and go to
 * whatever presenter is set at that moment.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 of the bindings array hold the views found by these ids; they become the
        // aboutVersion and appUpdate fields of the parent class.
        sViewsWithIds.put(com.landerix.teacher.R.id.about_version, 5);
        sViewsWithIds.put(com.landerix.teacher.R.id.app_update, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    // Inverse Binding Event Handlers

    public ActivityAboutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the bindings array length, covering slots 0 to 6: five bound views plus the two
        // views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange has no case and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback150 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback151 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback152 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        // Comes last so that every view field and listener exists before the first bind reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but bit 0x2 alone still passes the 0x3 mask in
                // executeBindings, so a full bind also resets the TitleBar presenter.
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
        // Only BR.presenter is accepted; other ids return false, and a value of the wrong class
        // throws ClassCastException at the cast.
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.user.AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.user.AboutActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR runs under the same lock that executeBindings uses to snapshot and clear, so
            // the bit is either applied in a running pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.user.AboutActivity presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback150);
            this.mboundView3.setOnClickListener(mCallback151);
            this.mboundView4.setOnClickListener(mCallback152);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setPresenter(presenter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source ids follow the wiring in executeBindings: 1 is mboundView2, 2 is mboundView3
            // and 3 is mboundView4.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.AboutActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click is dropped without error; the other cases use
                // the same guard.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onShareQRCodeClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.AboutActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onCheckUpdateClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.AboutActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onCallClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
