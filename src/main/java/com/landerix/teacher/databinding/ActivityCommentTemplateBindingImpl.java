/*
 * Concrete binding for the comment-template layout: it fills five view slots, passes the presenter
 * to the title bar and, as retry callback, to the included empty view, and sends the title bar's
 * right-button clicks to the presenter. The included ViewEmptyBinding is observed as local field
 * 0. A change to it sets bit 0x1 and schedules a rebind, and every executeBindings pass ends by
 * running that child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are forwarded to the child, so the two bindings are invalidated, checked and given a lifecycle
 * owner together.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCommentTemplateBindingImpl extends ActivityCommentTemplateBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the FrameLayout, holds one include of view_empty whose binding goes to slot 3.
        // Five slots cover indices 0 to 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"view_empty"},
            new int[] {3},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, and it goes to slot 4.
        sViewsWithIds.put(com.landerix.teacher.R.id.template_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    // Inverse Binding Event Handlers

    public ActivityCommentTemplateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommentTemplateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field slot, which onFieldChange treats as
        // templateEmpty (case 0).
        super(bindingComponent, root, 1
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[3]
            , (android.widget.ListView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit and matches both the 0x4 and the 0x6 tests in
                // executeBindings. The child keeps its own flags, so it is invalidated separately
                // on the next line.
                mDirtyFlags = 0x4L;
        }
        templateEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true when only the
        // child still has bindings to apply.
        if (templateEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.homework.CommentTemplateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.homework.CommentTemplateActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 on its own reaches only the 0x6 block, so a new presenter does not reattach the
            // title bar click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        templateEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is templateEmpty; no other id has a handler, so any other id
                // returns false.
                return onChangeTemplateEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTemplateEmpty(com.landerix.teacher.databinding.ViewEmptyBinding TemplateEmpty, int fieldId) {
        // Only fieldId BR._all from the child sets 0x1; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == com.landerix.teacher.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.valmeren.teacher.homework.CommentTemplateActivity presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the everything bit, because the listener object never changes.
            this.mboundView1.setRightBtn1Click(mCallback177);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The same presenter serves as the title bar's presenter and as the empty view's retry
            // callback; null is passed to both unchanged.
            this.mboundView1.setPresenter(presenter);
            this.templateEmpty.setRetryCallback(presenter);
        }
        // Runs on every pass whatever the flags are, so this is where a 0x1 change in
        // templateEmpty is applied (no block above tests 0x1), along with any retry callback just
        // set.
        executeBindingsOn(templateEmpty);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.valmeren.teacher.homework.CommentTemplateActivity presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The clicked view is forwarded to the presenter; a click while no presenter is set is
        // dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onCompleteClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): templateEmpty
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
