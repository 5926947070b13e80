/*
 * Binds the teacher sign-in screen. It finds the root, a TitleBar, a FrameLayout holding an
 * included empty-state layout, a ListView, an ImageView and three clickable views, and wires four
 * clicks to TeacherSigninActivity presenter methods. Three flags drive rebinding: 0x1 when the
 * included binding reports a full change, 0x2 when the presenter is set, and 0x4 for a full
 * refresh. A full refresh attaches the listeners. A presenter change or full refresh pushes the
 * presenter into the TitleBar and, as the retry callback, into the empty-state binding. Every pass
 * ends by running the included binding.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTeacherSigninBindingImpl extends ActivityTeacherSigninBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The FrameLayout at index 2 holds one view_empty include, whose binding goes
        // to index 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"view_empty"},
            new int[] {3},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        // course_student_list and course_student_work_img are mapped by id to slots 7 and 8. The
        // other slots are filled from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.course_student_list, 7);
        sViewsWithIds.put(com.landerix.teacher.R.id.course_student_work_img, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback210;
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    @Nullable
    private final android.view.View.OnClickListener mCallback212;
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    // Inverse Binding Event Handlers

    public ActivityTeacherSigninBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherSigninBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding is field 0. The TitleBar in slot 1 goes
        // to the superclass, which is why its tag is cleared through teacherSigninTitlebar.
        super(bindingComponent, root, 1
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[3]
            , (android.widget.ListView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.valmeren.teacher.view.TitleBar) bindings[1]
            );
        this.teacherSigninTitlebar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback211 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback212 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback213 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed, but 0x4 still passes the 0x6 test, so a full
                // refresh pushes the presenter again.
                mDirtyFlags = 0x4L;
        }
        // The included empty-state binding is refreshed as well, so both redraw together.
        courseStudentEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included binding still counts as pending work here.
        if (courseStudentEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted, and any other id returns false. A value of another type
        // fails the cast.
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.course.TeacherSigninActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.course.TeacherSigninActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x2 reruns only the presenter batch: 0x2 & 0x4 = 0 leaves the listeners alone,
            // while 0x2 & 0x6 = 2 pushes the presenter again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        courseStudentEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseStudentEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseStudentEmpty(com.landerix.teacher.databinding.ViewEmptyBinding CourseStudentEmpty, int fieldId) {
        // Only BR._all from the included binding sets 0x1. A pass with only 0x1 set matches
        // neither batch (0x1 & 0x4 = 0, 0x1 & 0x6 = 0) and just runs the included binding.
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
            // The flags are snapshot and cleared under the lock, so flags set during the pass wait
            // for the next one.
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.course.TeacherSigninActivity presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The TitleBar takes its listener through setRightBtn1Click, while the other three are
            // attached as plain view click listeners.
            this.teacherSigninTitlebar.setRightBtn1Click(mCallback210);
            this.mboundView4.setOnClickListener(mCallback211);
            this.mboundView5.setOnClickListener(mCallback212);
            this.mboundView6.setOnClickListener(mCallback213);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.teacherSigninTitlebar.setPresenter(presenter);
            // The presenter also serves as the empty-state retry callback, and null is passed
            // through unchanged.
            this.courseStudentEmpty.setRetryCallback(presenter);
        }
        // Runs after the retry callback is set, so the included binding's pass sees the new value.
        executeBindingsOn(courseStudentEmpty);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case. Each case reads mPresenter once and skips the call
        // when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.TeacherSigninActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Of the four handlers, only this one receives the clicked view.
                    presenter.onSelectAllClicked(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mboundView4 and calls onCommentClicked.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.TeacherSigninActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onCommentClicked();
                }
                break;
            }
            // Id 3 comes from mboundView5 and calls onHomeworkClicked.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.TeacherSigninActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onHomeworkClicked();
                }
                break;
            }
            // Id 4 comes from mboundView6 and calls onSigninClicked.
            case 4: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.TeacherSigninActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onSigninClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseStudentEmpty
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
