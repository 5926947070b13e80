/*
 * Concrete binding for the picture-select dialog. It maps the four tagged views of the layout and
 * creates three click listeners with source ids 1 to 3. On the first binding pass it attaches them
 * to the camera, photo and cancel text views. Each click comes back through
 * _internalCallbackOnClick, which reads the current presenter and, if one is set, calls its
 * matching method, so the presenter can be set or replaced after the listeners are attached.
 * mDirtyFlags, guarded by synchronizing on this, records whether the presenter (0x1) or the whole
 * layout (0x2) needs rebinding.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutPicSelectDialogBindingImpl extends LayoutPicSelectDialogBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutPicSelectDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views: the root LinearLayout at index 0 and the three text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPicSelectDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping is bindings[1] camera, [3] cancel, [2] photo; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvCamera.setTag(null);
        this.tvCancel.setTag(null);
        this.tvPhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        // The second constructor argument is the source id that selects the case in
        // _internalCallbackOnClick: 1 camera, 2 photo, 3 cancel.
        mCallback86 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing and sets only 0x2, the bit that executeBindings checks
                // before attaching listeners.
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
        // 4 is the variable id for the presenter; any other id returns false and changes nothing.
        if (4 == variableId) {
            setPresenter((com.valmeren.teacher.course.PicSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valmeren.teacher.course.PicSelectDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings acts only on 0x2, so a new presenter reattaches nothing; clicks read
            // mPresenter when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 4 that the presenter changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during this pass marks a
        // new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.course.PicSelectDialog presenter = mPresenter;
        // Listeners are attached only after a full invalidation: id 1 goes to camera, id 3 to
        // cancel and id 2 to photo.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCamera.setOnClickListener(mCallback86);
            this.tvCancel.setOnClickListener(mCallback88);
            this.tvPhoto.setOnClickListener(mCallback87);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // mPresenter is read when the click happens, so a null presenter makes any of the three
        // clicks do nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.course.PicSelectDialog presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickCamera();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.course.PicSelectDialog presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickPic();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.course.PicSelectDialog presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickCancel();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
