/*
 * Shows one SalaryBean as three texts. setData stores the bean, sets bit 0x1 and asks for a
 * rebind; executeBindings later takes and clears the dirty mask under the lock, reads type name,
 * time and amount, and writes them to the three TextViews. The constructor maps the four views
 * from root, clears their tags, registers the root and calls invalidateAll, so the first pass runs
 * on bit 0x2. Both bits fall under mask 0x3, so any pending change rewrites every view. Edits made
 * inside the same bean are not seen until setData or invalidateAll runs again.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.user.salary.SalaryBean;

/**
 * A display-only salary row: the fee type, its time and its amount. Dirty bits: 0x1 data, 0x2 full
 * rebind.
 */
public class ItemSalaryBindingImpl extends ItemSalaryBinding {

    /**
     * No included layouts and no id-only views, so mapBindings fills the slots from binding tags
     * alone.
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
    /**
     * Slots 1 to 3 receive the type name, the time text and the amount, in that order, in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSalaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSalaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the bean is a plain object, redrawn only through setData.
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
        // Stores this binding on the root view, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: this replaces the all-ones start value, and bit 0x2 alone
                // still passes mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor's invalidateAll the flags are all ones, so this reports true
            // from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the one passed to notifyPropertyChanged; an object that is not a SalaryBean
        // under id 3 fails the cast.
        if (3 == variableId) {
            setData((SalaryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SalaryBean Data) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new bean.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTypeName = null;
        java.lang.String dataCreateTmNoT = null;
        int dataAmount = 0;
        java.lang.String stringValueOfDataAmount = null;
        SalaryBean data = mData;

        // Example: after a lone setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With data null the texts are cleared and the amount shows "0".
                if (data != null) {
                    // read data.typeName
                    dataTypeName = data.typeName;
                    // read data.getCreateTmNoT()
                    dataCreateTmNoT = data.getCreateTmNoT();
                    // read data.amount
                    dataAmount = data.amount;
                }

                // read String.valueOf(data.amount)
                stringValueOfDataAmount = java.lang.String.valueOf(dataAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataTypeName);
            TextViewBindingAdapter.setText(this.mboundView2, dataCreateTmNoT);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfDataAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
