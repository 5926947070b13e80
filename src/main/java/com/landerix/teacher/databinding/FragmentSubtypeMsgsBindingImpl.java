/*
 * Binds the subtype messages layout, which has no variables and no expressions of its own. The
 * binding's only work is to pass its lifecycle and pending work to the included empty-state
 * binding. Dirty bit 0 (0x1) marks a change in that included binding, and bit 1 (0x2) marks a full
 * invalidation. executeBindings clears both bits and then runs the included binding.
 */
package com.landerix.teacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.landerix.teacher.R;

public class FragmentSubtypeMsgsBindingImpl extends FragmentSubtypeMsgsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root FrameLayout is 0, the included view_empty is 1 and the list is 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {1},
            new int[] {R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtype_msg_list, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentSubtypeMsgsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSubtypeMsgsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included subtypeMsgEmpty binding, observed as field 0.
        super(bindingComponent, root, 1
            , (ViewEmptyBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit before the included
                // binding is invalidated too.
                mDirtyFlags = 0x2L;
        }
        subtypeMsgEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subtypeMsgEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, this returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the included binding shares the same lifecycle.
        subtypeMsgEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubtypeMsgEmpty((ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtypeMsgEmpty(ViewEmptyBinding SubtypeMsgEmpty, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true.
        if (fieldId == 0) {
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
            // The flags are cleared, but none of the bits selects any work here; only the included
            // binding's pass runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(subtypeMsgEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtypeMsgEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
