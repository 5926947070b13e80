/*
 * Concrete binding for the avatar source dialog. The constructor maps the root LinearLayout and
 * three TextViews, creates one OnClickListener per choice with source ids 1 to 3, and schedules a
 * first bind. executeBindings attaches those listeners on the 0x2 bit set by invalidateAll, while
 * setPresenter sets only 0x1, which rebinds nothing. Each click returns through
 * _internalCallbackOnClick, which reads mPresenter at that moment, so a presenter set after the
 * listeners are attached still takes effect.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.teacher.user.ChoosePicDialog;

/**
 * Routes the three choices to the presenter by source id: 1 camera, 2 picture, 3 cancel.
 */
public class LayoutChoosePicDialogBindingImpl extends LayoutChoosePicDialogBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts, and no view is found by id alone, since
     * each of the four takes a binding expression.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutChoosePicDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: index 0 is the root, 1 camera, 2 picture, 3 cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChoosePicDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each binding tag is cleared once its view is mapped, and setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        // Schedules the first executeBindings, which attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit: clicks read the presenter at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id this layout accepts; any other id returns false and changes
        // nothing, and a value that is not a ChoosePicDialog throws ClassCastException.
        if (4 == variableId) {
            setPresenter((ChoosePicDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ChoosePicDialog Presenter) {
        // Sets bit 0x1 and requests a rebind. executeBindings has no work for that bit, so the
        // views are not touched, and clicks see the new presenter because they read mPresenter
        // directly.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that property 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change is ever reported as needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setPresenter during the bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChoosePicDialog presenter = mPresenter;
        // Runs only after invalidateAll: for example, flags 0x3 attach the listeners, while flags
        // 0x1 from setPresenter alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback32);
            this.mboundView3.setOnClickListener(mCallback33);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        ChoosePicDialog presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // With a null presenter, before setPresenter or after setPresenter(null), the click is
        // dropped and nothing is queued for later.
        if (!presenterJavaLangObjectNull) {
            return;
        }
        // A source id outside 1 to 3 matches no case and calls nothing.
        switch(sourceId) {
            case 1: {
                presenter.onClickCamera();
                break;
            }
            case 2: {
                presenter.onClickPic();
                break;
            }
            case 3: {
                presenter.onClickCancel();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
