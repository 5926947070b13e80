/*
 * Implements the main screen binding, which has no variables and no expressions. Its only real
 * work is finding the layout's views once in the constructor. mapBindings fills a six-slot array:
 * the id map puts the container, tab bar and three tabs at slots 1 to 5, and the root LinearLayout
 * takes slot 0. The dirty flags are handled in the usual way, but executeBindings has nothing to
 * apply, so a rebind only clears them.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each R.id gets its slot in the array from mapBindings. The private constructor casts
        // those slots to the matching view types, so the slot numbers here and there must agree.
        sViewsWithIds.put(com.landerix.teacher.R.id.main_container, 1);
        sViewsWithIds.put(com.landerix.teacher.R.id.main_tabs, 2);
        sViewsWithIds.put(com.landerix.teacher.R.id.maintabs_home, 3);
        sViewsWithIds.put(com.landerix.teacher.R.id.maintabs_homework, 4);
        sViewsWithIds.put(com.landerix.teacher.R.id.maintabs_mine, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root plus slots 1 to 5 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.valmeren.teacher.view.MainBottomTabs) bindings[2]
            , (com.valmeren.teacher.view.MainBottomTab) bindings[3]
            , (com.valmeren.teacher.view.MainBottomTab) bindings[4]
            , (com.valmeren.teacher.view.MainBottomTab) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is the whole binding step here. Afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
