/*
 * Binds the fragment_recycleview layout. Construction finds the root, the included empty view and
 * the list in one pass over the view tree, tags the root with this binding and schedules a first
 * rebind. The layout has no variables of its own, so each rebind only clears this binding's dirty
 * flags and runs the included empty-view binding. Pending-state checks, invalidation and the
 * lifecycle owner are passed down to that included binding as well.
 */
package com.landerix.teacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;

/**
 * Binds the plain list fragment layout. Its own views take no expressions; rebinding only forwards
 * to the included empty view.
 */
public class FragmentRecycleviewBindingImpl extends FragmentRecycleviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included empty view at 1 and the list at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root, slot 0, holds an include tagged view_empty whose binding goes
        // into slot 1, built from the view_empty layout.
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {1},
            new int[] {R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expressions, so it is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentRecycleviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecycleviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included empty view, observed as field 0.
        super(bindingComponent, root, 1
            , (ViewEmptyBinding) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value of the field, with 0x2,
                // the full-rebind bit; the included binding is invalidated too, so it redraws on
                // the same pass.
                mDirtyFlags = 0x2L;
        }
        listEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and reports it as handled, without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListEmpty((ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListEmpty(ViewEmptyBinding ListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a change reported with field id 0 marks bit 0x1 and returns true; any
                    // other id is ignored and requests no rebind.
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
        executeBindingsOn(listEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
