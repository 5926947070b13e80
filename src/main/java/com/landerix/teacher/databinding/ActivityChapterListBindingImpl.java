/*
 * Locates the chapter-list views, including a nested empty-state binding, and keeps that nested
 * binding in step with this one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to chapterListEmpty as well as handling this object's own
 * mDirtyFlags. A change reported by the nested binding arrives in onFieldChange as local field 0
 * and sets bit 0x1. executeBindings then clears all bits and runs the nested binding's pending
 * work.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityChapterListBindingImpl extends ActivityChapterListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: the include belongs to the view in slot 1, and its binding fills
        // slot 2, which the constructor passes as chapterListEmpty.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are the title, search type, search input and list, and the constructor
        // matches them to the base parameters by index.
        sViewsWithIds.put(com.landerix.teacher.R.id.chapter_list_title, 3);
        sViewsWithIds.put(com.landerix.teacher.R.id.chapter_list_search_type, 4);
        sViewsWithIds.put(com.landerix.teacher.R.id.chapter_list_search_input, 5);
        sViewsWithIds.put(com.landerix.teacher.R.id.chapter_list, 6);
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

    public ActivityChapterListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChapterListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the nested binding, registered by the base constructor's
        // setContainedBinding.
        super(bindingComponent, root, 1
            , (com.valmeren.teacher.view.LoadMoreRecyclerView) bindings[6]
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.valmeren.teacher.view.TitleBar) bindings[3]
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
                mDirtyFlags = 0x2L;
        }
        // This is forwarded so the nested binding also rebinds all its views on the next pass.
        chapterListEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this object's own flags are clear.
        if (chapterListEmpty.hasPendingBindings()) {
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
        // This is forwarded so the included layout's bindings observe the same lifecycle.
        chapterListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChapterListEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChapterListEmpty(com.landerix.teacher.databinding.ViewEmptyBinding ChapterListEmpty, int fieldId) {
        // Only the com.landerix.teacher.BR._all id marks this binding dirty; any other field id
        // returns false and leaves the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The flags are cleared but never tested: whatever bit was set, the only work is running
        // the nested binding's pending bindings.
        executeBindingsOn(chapterListEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapterListEmpty
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
