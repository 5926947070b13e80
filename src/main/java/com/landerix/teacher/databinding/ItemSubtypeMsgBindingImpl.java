/*
 * Fills an icon, a title and an unread badge from a SubTypeBean. setData stores the bean, sets bit
 * 0x1 and requests a rebind; the constructor maps the four views, clears their tags, registers the
 * root and calls invalidateAll, which sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, computes every value, then writes them all, since both bits fall under mask 0x3.
 * No observable slot is registered, so an unread count changed inside the same bean shows only
 * after another setData or invalidateAll.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.message.SubTypeBean;

/**
 * A display-only sub-type row: icon, title and an unread badge shown only while the count is above
 * zero. It refreshes when setData or invalidateAll is called. Dirty bits: 0x1 data, 0x2 full
 * rebind.
 */
public class ItemSubtypeMsgBindingImpl extends ItemSubtypeMsgBinding {

    /**
     * Null: no included layouts and no views looked up by id only.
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
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemSubtypeMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon, the title and the unread badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubtypeMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on root so a lookup from the root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; bit 0x2 alone passes mask 0x3.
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
        // Id 3 matches notifyPropertyChanged(3); other ids return false and are left to the
        // caller.
        if (3 == variableId) {
            setData((SubTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SubTypeBean Data) {
        // Written before bit 0x1 is set, so the next pass reads this bean.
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
        synchronized(this) {
            // Copied and cleared together under the lock; a setData during the pass sets 0x1 again
            // and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIcon = 0;
        java.lang.CharSequence dataTitle = null;
        // These defaults stand for null data: an unread count of 0 gives the text "0" and a hidden
        // badge.
        int dataUnreadNum = 0;
        java.lang.String stringValueOfDataUnreadNum = null;
        boolean dataUnreadNumInt0 = false;
        int dataUnreadNumInt0ViewVISIBLEViewGONE = 0;
        SubTypeBean data = mData;

        // Example: flags of 0x1 after setData give 0x1 & 0x3 = 0x1, so all values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.icon
                    dataIcon = data.icon;
                    // read data.title
                    dataTitle = data.title;
                    // read data.getUnreadNum()
                    dataUnreadNum = data.getUnreadNum();
                }

                // read String.valueOf(data.unreadNum)
                stringValueOfDataUnreadNum = java.lang.String.valueOf(dataUnreadNum);
                // read data.unreadNum > 0
                dataUnreadNumInt0 = (dataUnreadNum) > (0);
                // read data.unreadNum > 0 ? View.VISIBLE : View.GONE
                dataUnreadNumInt0ViewVISIBLEViewGONE = ((dataUnreadNumInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // An icon id of 0, as with null data, clears the image.
            this.mboundView1.setImageResource(dataIcon);
            TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfDataUnreadNum);
            // Example: unreadNum 3 gives the text "3" and VISIBLE; 0 or -2 gives GONE, though the
            // text is still set, to "0" or "-2".
            this.mboundView3.setVisibility(dataUnreadNumInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
