/*
 * Concrete binding for the confirm dialog. The constructor maps five slots, hands the four named
 * views to the base class, creates one click listener per button with source ids 1 and 2, and
 * schedules a first bind. executeBindings attaches both listeners when the 0x2 bit from
 * invalidateAll is set, while setPresenter sets only 0x1. A later presenter change therefore
 * rebinds nothing and is seen at click time through _internalCallbackOnClick.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.user.ConfirmDialog;
import com.landerix.teacher.R;

/**
 * Routes the two buttons to the presenter by source id: 1 cancel, 2 OK.
 */
public class LayoutConfirmDialogBindingImpl extends LayoutConfirmDialogBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The message and the space take no expressions, so they are found by id.
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes in the array that mapBindings fills, which the constructor
        // reads back as bindings[3] and bindings[4].
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.mConfirm_space, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutConfirmDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 cancel, 2 OK, 3 message, 4 space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutConfirmDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Only the two buttons and the root carry binding tags to clear; content and mConfirmSpace
        // are reached by id.
        this.mConfirmCancel.setTag(null);
        this.mConfirmOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only accepted variable id; any other id returns false, and a value that is not
        // a ConfirmDialog throws ClassCastException.
        if (4 == variableId) {
            setPresenter((ConfirmDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ConfirmDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit and requests a rebind. executeBindings has no work for 0x1,
            // so only the property-change notice has an effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear happens under the lock, so a setPresenter during the bind sets new bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmDialog presenter = mPresenter;
        // For example, the first pass sees 0x2 and wires both buttons; a later pass with only 0x1
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mConfirmCancel.setOnClickListener(mCallback34);
            this.mConfirmOk.setOnClickListener(mCallback35);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        ConfirmDialog presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter, before setPresenter or after setPresenter(null), makes either button
        // do nothing.
        if (!presenterJavaLangObjectNull) {
            return;
        }
        // Any other source id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                presenter.onClickCancel();
                break;
            }
            case 2: {
                presenter.onClickOk();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
