/*
 * Binds the student-search screen. It maps ten slots of the layout, one of which is the
 * ViewEmptyBinding of an included empty-state layout. It passes the presenter to the TitleBar and
 * also to that included binding as its retry callback, and it routes two clicks to the presenter.
 * A dirty-flag word guarded by synchronized(this) records why a rebind is needed: 0x1 when the
 * included binding reports a change, 0x2 when setPresenter runs and 0x4 on invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * included binding, so the two behave as one unit.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySearchStudentBindingImpl extends ActivitySearchStudentBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4, the FrameLayout, holds an include of view_empty, and that include's binding
        // lands in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"view_empty"},
            new int[] {5},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        // The four views with ids take slots 6 to 9, and slots 0 to 5 hold the rest, which gives
        // the total of 10 used by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.search_student_type, 6);
        sViewsWithIds.put(com.landerix.teacher.R.id.search_student_input, 7);
        sViewsWithIds.put(com.landerix.teacher.R.id.search_student_refresh, 8);
        sViewsWithIds.put(com.landerix.teacher.R.id.search_student_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback200;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    // Inverse Binding Event Handlers

    public ActivitySearchStudentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchStudentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives slot 0 to the included binding, which onFieldChange case 0
        // handles; the casts map slots to base fields, for example slot 7 to searchStudentInput.
        super(bindingComponent, root, 1
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.valmeren.teacher.view.LoadMoreRecyclerView) bindings[9]
            , (com.valmeren.teacher.view.PullRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.searchStudentTypeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback201 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites every bit, including the all-ones initial value, with 0x4, which
                // passes both masks in executeBindings; the included binding is invalidated too so
                // its views also rebind.
                mDirtyFlags = 0x4L;
        }
        searchStudentEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers see the pair as one.
        if (searchStudentEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is stored; any other id returns false.
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.timetable.SearchStudentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.timetable.SearchStudentActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is the presenter bit, and ORing keeps any other pending reasons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes data with the same lifecycle owner.
        searchStudentEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchStudentEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true; any other field id is ignored.
     * Bit 0x1 binds no view here, but it keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeSearchStudentEmpty(com.landerix.teacher.databinding.ViewEmptyBinding SearchStudentEmpty, int fieldId) {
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
            // The flags are taken and cleared under the lock, so a change arriving mid-pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchStudentTypeLayout.setOnClickListener(mCallback200);
            this.mboundView3.setOnClickListener(mCallback201);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setPresenter(presenter);
            this.searchStudentEmpty.setRetryCallback(presenter);
        }
        // Runs on every pass, even when only 0x1 was set, so the included binding is flushed
        // whenever this one is.
        executeBindingsOn(searchStudentEmpty);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onStatusClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.timetable.SearchStudentActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onFiltrateClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchStudentEmpty
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
