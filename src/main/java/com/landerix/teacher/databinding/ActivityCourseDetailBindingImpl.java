/*
 * Concrete binding for the course-detail layout: it fills seven text views from the Entity given
 * to setData, gives the presenter to the title bar and to the included empty view as its retry
 * callback, and wires three views to presenter click handlers. Each input has its own dirty bit:
 * 0x1 for the included empty binding, 0x2 for the presenter, 0x4 for the data and 0x8 for
 * everything. executeBindings runs each block only when its mask overlaps the bits it has just
 * cleared. The included ViewEmptyBinding is observed as local field 0 and is invalidated, checked,
 * given the lifecycle owner and rebound along with this binding. Clicks come back through
 * _internalCallbackOnClick by source id and are dropped while no presenter is set.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the FrameLayout, holds the single view_empty include whose binding goes to slot
        // 13. 14 slots cover indices 0 to 13, and sViewsWithIds is null because no view is found
        // by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"view_empty"},
            new int[] {13},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    // Inverse Binding Event Handlers

    public ActivityCourseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 matches the IncludedLayouts size: the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field slot, which onFieldChange treats as
        // courseDetailEmpty (case 0).
        super(bindingComponent, root, 1
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[13]
            );
        // Slots 0 to 12 hold views of this layout found by mapBindings; each view's tag is reset
        // to null once the view is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback179 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback180 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks are created, so the first pass can attach them. It also
        // replaces the all-ones start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own satisfies every mask below (0x8, 0xa and 0xc), so a full pass
                // reads the data, attaches the listeners and binds the presenter.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        courseDetailEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the included binding has work left.
        if (courseDetailEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.course.CourseDetailActivity) variable);
        }
        else if (com.landerix.teacher.BR.data == variableId) {
            setData((com.valmeren.teacher.course.CourseDetailBean.Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.course.CourseDetailActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 matches only the 0xa mask, so a new presenter updates the title bar and the
            // retry callback without re-reading the data or reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.presenter);
        super.requestRebind();
    }
    public void setData(@Nullable com.valmeren.teacher.course.CourseDetailBean.Entity Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 matches only the 0xc mask, so all seven texts are re-read from the entity while
            // the listeners and the presenter are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        courseDetailEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseDetailEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseDetailEmpty(com.landerix.teacher.databinding.ViewEmptyBinding CourseDetailEmpty, int fieldId) {
        // Only fieldId BR._all from the child sets 0x1; returning true tells the base class to
        // schedule a rebind.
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
        // Both inputs are read once into locals, so the whole pass works from one consistent pair
        // of values.
        com.valmeren.teacher.course.CourseDetailActivity presenter = mPresenter;
        com.valmeren.teacher.course.CourseDetailBean.Entity data = mData;
        // The strings start as null. If data is null while its bit is set, they stay null and all
        // seven text views are given null.
        java.lang.String dataStudentName = null;
        java.lang.String dataCourseType = null;
        java.lang.String dataStartTmFormat = null;
        java.lang.String dataClassDuration = null;
        java.lang.String dataRoomName = null;
        java.lang.String dataCheckinTmFormat = null;
        java.lang.String dataHomeWorkCompleteCountDataHomeWorkCount = null;

        // 0xc is the data bit (0x4) or the everything bit (0x8); the entity is read only when one
        // of them is set.
        if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    // read data.studentName
                    dataStudentName = data.studentName;
                    // read data.courseType
                    dataCourseType = data.courseType;
                    // read data.startTmFormat
                    dataStartTmFormat = data.startTmFormat;
                    // read data.getClassDuration()
                    dataClassDuration = data.getClassDuration();
                    // read data.roomName
                    dataRoomName = data.roomName;
                    // read data.getCheckinTmFormat()
                    dataCheckinTmFormat = data.getCheckinTmFormat();
                    // read data.homeWorkCompleteCount + "/" + data.homeWorkCount
                    dataHomeWorkCompleteCountDataHomeWorkCount = data.homeWorkCompleteCount + "/" + data.homeWorkCount;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on the everything bit. mboundView11 shows the homework
            // text but gets no click handler.
            this.mboundView9.setOnClickListener(mCallback178);
            this.mboundView10.setOnClickListener(mCallback179);
            this.mboundView12.setOnClickListener(mCallback180);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setPresenter(presenter);
            // A null presenter is passed unchanged to both the title bar and the empty view.
            this.courseDetailEmpty.setRetryCallback(presenter);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView3 to mboundView8 receive, in order, the student name, course type,
            // formatted start time, class duration, room name and formatted check-in time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStudentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCourseType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataStartTmFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataClassDuration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataRoomName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataCheckinTmFormat);
            // Shows completed over total by plain string concatenation; for example, counts of 3
            // and 5 give "3/5".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataHomeWorkCompleteCountDataHomeWorkCount);
        }
        // Runs on every pass whatever the flags are, so the child's pending bindings, including a
        // retry callback set just above, are applied in this same pass.
        executeBindingsOn(courseDetailEmpty);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.CourseDetailActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The presenter is read at click time, so a click before setPresenter or after
                // setting it to null does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onStudentsClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.CourseDetailActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source id 2 is the listener on mboundView10.
                    presenter.onHomeworkClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.CourseDetailActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source id 3 is the listener on mboundView12, not mboundView11, which only
                    // shows the homework count.
                    presenter.onSigninClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseDetailEmpty
        flag 1 (0x2L): presenter
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
