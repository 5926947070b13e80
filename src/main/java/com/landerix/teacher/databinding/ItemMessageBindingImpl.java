/*
 * Shows a MessageBean's time and detail strings in two TextViews, with no listeners and no
 * observed fields. setData stores the bean, sets bit 0x1 and requests a rebind, and
 * executeBindings copies both strings when the data or full-rebind bit is set. Edits to the bean's
 * fields after setData appear only once setData or invalidateAll is called again.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.message.MessageBean;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags: 0x1 data, 0x2 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView msgTimeText;
    @NonNull
    private final TextView msgDetailText;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at index 0, the time text at 1 and the detail text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgTimeText = (TextView) bindings[1];
        this.msgTimeText.setTag(null);
        this.msgDetailText = (TextView) bindings[2];
        this.msgDetailText.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x2 set, so the first pass writes both texts even if
        // setData is never called, and in that case both are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setData((MessageBean) variable);
        }
        else {
            // Data, id 3, is the only variable, so every other id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MessageBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock means a setData that runs during this pass sets a new
        // bit that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataMsgTm = null;
        MessageBean data = mData;
        String dataMsgDetail = null;

        // 0x3 covers data and full rebind, and a null bean sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.msgTm
                    dataMsgTm = data.msgTm;
                    // read data.msgDetail
                    dataMsgDetail = data.msgDetail;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.msgTimeText, dataMsgTm);
            TextViewBindingAdapter.setText(this.msgDetailText, dataMsgDetail);
        }
    }
}
