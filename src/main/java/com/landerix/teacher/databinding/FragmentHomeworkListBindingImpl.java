/*
 * Binds the homework list layout, which includes view_empty as a nested binding next to a refresh
 * layout and a recycler view. The included binding is the one observed local field, with id 0.
 * When it reports a change, onChangeHomeworkEmpty sets bit 0x1 of mDirtyFlags, and executeBindings
 * clears the flags and lets the included binding run its own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the included binding, so the two stay
 * in step.
 */
package com.landerix.teacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landerix.teacher.R;

public class FragmentHomeworkListBindingImpl extends FragmentHomeworkListBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    // The include sits under slot 0, the root, and takes slot 1 with the view_empty layout, ahead
    // of the id-mapped views in slots 2 and 3.
    sIncludes.setIncludes(0, 
            new String[]{"view_empty"},
            new int[]{1},
            new int[]{R.layout.view_empty});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.homework_refresh, 2);
    sViewsWithIds.put(R.id.homework_list, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentHomeworkListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentHomeworkListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding, which the parent
    // constructor registers through setContainedBinding.
    super(bindingComponent, root, 1
        , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[1]
        , (com.valmeren.teacher.view.LoadMoreRecyclerView) bindings[3]
        , (com.valmeren.teacher.view.PullRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Marks the included binding dirty as well, not just this one.
    homeworkEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (homeworkEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    homeworkEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHomeworkEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeworkEmpty(com.landerix.teacher.databinding.ViewEmptyBinding HomeworkEmpty, int fieldId) {
    // field id 0 stands for any change of the included binding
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(homeworkEmpty);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
