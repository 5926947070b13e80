/*
 * Binds the list view layout, which includes view_empty as a nested binding and maps the listview
 * id to a load-more list view. The included binding is the one observed local field. A change it
 * reports with field id 0 sets bit 0x1 of mDirtyFlags, and executeBindings clears the flags and
 * runs the included binding's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to the included binding after handling this one.
 */
package com.landerix.teacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landerix.teacher.R;

public class FragmentListviewBindingImpl extends FragmentListviewBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are three slots: the root at 0, the included empty view at 1 and the list view at 2.
    // This matches the count of 3 passed to mapBindings.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[]{"view_empty"},
            new int[]{1},
            new int[]{R.layout.view_empty});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.listview, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentListviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentListviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[1]
        , (com.valmeren.teacher.view.LoadMoreListView) bindings[2]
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
    // Pending work in the included binding counts as pending here, so a caller that waits on this
    // binding also waits on the empty view.
    if (listEmpty.hasPendingBindings()) {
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
    // The included binding gets the same lifecycle owner, so its own observers follow the same
    // lifecycle.
    listEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeListEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListEmpty(com.landerix.teacher.databinding.ViewEmptyBinding ListEmpty, int fieldId) {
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
    // Runs the included binding's pending bindings as part of this pass, after this binding's
    // flags have been reset.
    executeBindingsOn(listEmpty);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
