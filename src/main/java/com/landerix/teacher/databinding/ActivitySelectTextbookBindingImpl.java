/*
 * Binds the textbook-selection screen, whose only dynamic part is the included empty-state
 * ViewEmptyBinding; this binding sets no view properties of its own. A dirty-flag word guarded by
 * synchronized(this) gets 0x1 when the included binding reports a change and 0x2 on invalidateAll.
 * executeBindings clears that word and then runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the included
 * binding.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySelectTextbookBindingImpl extends ActivitySelectTextbookBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, holds an include of view_empty whose binding lands in slot 2;
        // the views with ids take slots 3 and 4, for five slots in all.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.textbook_total, 3);
        sViewsWithIds.put(com.landerix.teacher.R.id.textbook_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySelectTextbookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTextbookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the included binding, which onFieldChange case 0
        // handles.
        super(bindingComponent, root, 1
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[2]
            , (com.valmeren.teacher.view.LoadMoreRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value; any nonzero word is enough, because
                // executeBindings tests no bits.
                mDirtyFlags = 0x2L;
        }
        textbookEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (textbookEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes data with the same lifecycle owner.
        textbookEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextbookEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextbookEmpty(com.landerix.teacher.databinding.ViewEmptyBinding TextbookEmpty, int fieldId) {
        // Only a BR._all notification sets bit 0x1; any other field id from the included binding
        // returns false.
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
            // Clearing the flags is the only change to this binding's own state; with no views of
            // its own to bind, the pass resets them and flushes the include.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(textbookEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textbookEmpty
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
