/*
 * Binds one chapter row: a ChapterBean's selected flag drives the checkbox, its name fills one
 * text view and its page number, prefixed with "P", fills another. setData stores the bean, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x4. executeBindings later
 * takes and clears the bits under the lock and rewrites all three views when either bit is set.
 * setAdapter only stores the adapter and marks nothing dirty.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.teacher.course.ChapterBean;
import com.valmeren.teacher.course.adapter.ChapterAdapterV2;

public class ItemChapterV2BindingImpl extends ItemChapterV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemChapterV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views indexed by binding
        // tag; no included layouts and no id-only views are registered, hence the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 and 1 become the base class's linear layout and checkbox; slots 2 and 3 are the name
     * and page text views. The 0 passed up means no observable local fields are watched.
     */
    private ItemChapterV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            );
        // The tags only served as markers for mapBindings and are cleared once the views are
        // captured.
        this.cbxLinear.setTag(null);
        this.cbxSelect.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, replacing it with the
        // single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the 0x5 mask in executeBindings includes it, so
                // every view is repainted.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-refresh bit from construction, counts as pending until
        // executeBindings clears it.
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
        // Ids 3 and 2 are the data and adapter variable ids; any other id changes nothing and
        // returns false.
        if (3 == variableId) {
            setData((ChapterBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((ChapterAdapterV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ChapterBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views are not touched here; they are updated later, when the scheduled rebind runs
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAdapter(@Nullable ChapterAdapterV2 Adapter) {
        // No dirty bit is set and no view reads the adapter, so changing it triggers no rebind.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding registers no observables, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then reset under the lock, so a setData arriving mid-rebind sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSelected = false;
        java.lang.String dataName = null;
        com.valmeren.teacher.course.ChapterBean data = mData;
        java.lang.String dataPageNumText = null;
        int dataPageNum = 0;

        // 0x5 combines the data bit (0x1) and the full-refresh bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data every value keeps its default: unchecked, null name and page 0,
                // which still renders as "P0".
                if (data != null) {
                    // read data.isSelected
                    dataIsSelected = data.isSelected;
                    // read data.name
                    dataName = data.name;
                    // read data.pageNum
                    dataPageNum = data.pageNum;
                }


                    // read ("P" + data.pageNum)
                    dataPageNumText = ("P" + dataPageNum);
        }
        // Same mask as above, so views are rewritten only when their values were just recomputed;
        // e.g. isSelected true, name "Intro" and pageNum 12 give a checked box, "Intro" and "P12".
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbxSelect, dataIsSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPageNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
