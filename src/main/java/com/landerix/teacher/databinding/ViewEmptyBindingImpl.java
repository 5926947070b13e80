/*
 * Binds the empty-state layout so that clicking its retry text calls onRetryClicked on the current
 * RetryCallback. The constructor maps four views, hands hint, image and retry to the parent and
 * creates one click listener with source id 1, which executeBindings attaches only on a full
 * refresh. The callback is read when the click happens, so it can be set or cleared without a
 * rebind.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.common.RetryCallback;
import com.landerix.teacher.R;

public class ViewEmptyBindingImpl extends ViewEmptyBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and hint go into binding slots 2 and 3 through this id table; slots 0 and 1
        // hold the root and the retry view, so mapBindings is given 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_img, 2);
        sViewsWithIds.put(R.id.empty_hint, 3);
    }
    // views
    @NonNull
    private final com.valmeren.teacher.view.InterceptEventLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the table above: 3 is the hint, 2 the image and 1 the retry
        // view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyRetry.setTag(null);
        this.mboundView0 = (com.valmeren.teacher.view.InterceptEventLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Sets the refresh bit so the first binding pass attaches the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x2; setRetryCallback sets only 0x1, which attaches nothing.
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
        // 14 is the variable id for retryCallback; any other id is not accepted and returns false.
        if (14 == variableId) {
            setRetryCallback((RetryCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryCallback(@Nullable RetryCallback RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            // Bit 0x1 changes no view; observers still hear of the change through
            // notifyPropertyChanged(14).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered (0 passed to the parent), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.common.RetryCallback retryCallback = mRetryCallback;
        // Example: after invalidateAll dirtyFlags is 0x2 and the listener is attached; after
        // setRetryCallback alone it is 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.emptyRetry.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one listener exists, so sourceId is not checked; a null callback makes the click a
        // no-op.
        com.valmeren.teacher.common.RetryCallback retryCallback = mRetryCallback;
        // retryCallback is not null
        boolean retryCallbackNotNull = (retryCallback) != (null);
        if (retryCallbackNotNull) {
            retryCallback.onRetryClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): null
    flag mapping end*/
}
