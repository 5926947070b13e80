/*
 * Concrete binding for the message detail layout, which owns an included empty-state layout and
 * passes refresh work through to it. Invalidation, the pending check, the lifecycle owner and
 * executeBindings each forward to the included ViewEmptyBinding. This class binds no expressions
 * of its own. Its dirty flags only record a full invalidate (0x2) or a change reported for the
 * included binding (0x1).
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landerix.teacher.R;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, the same count given to mapBindings. The include table says the view in slot
        // 1 holds a view_empty layout whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Title, refresh layout and list are found by id into slots 3, 4 and 5. Slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.message_detail_title, 3);
        sViewsWithIds.put(R.id.message_detail_refresh, 4);
        sViewsWithIds.put(R.id.message_detail_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityMessageDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: slot 0, which onFieldChange uses for the included binding.
        super(bindingComponent, root, 1
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[2]
            , (com.valmeren.teacher.view.LoadMoreRecyclerView) bindings[5]
            , (com.valmeren.teacher.view.PullRefreshLayout) bindings[4]
            , (com.valmeren.teacher.view.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the FrameLayout that wraps the included layout.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass refresh the included layout in full,
        // not just this binding.
        messageDetailEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers only need to ask
        // this binding.
        if (messageDetailEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        messageDetailEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageDetailEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageDetailEmpty(com.landerix.teacher.databinding.ViewEmptyBinding MessageDetailEmpty, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Reached only when fieldId is 0, meaning the whole included binding changed.
                    // It sets bit 0x1 and returns true so a rebind follows. A change to a single
                    // property returns false.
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
        // Runs any pending bindings of the included layout. This binding has no expressions of its
        // own to apply.
        executeBindingsOn(messageDetailEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
