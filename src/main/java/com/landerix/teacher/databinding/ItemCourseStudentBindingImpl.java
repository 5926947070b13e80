/*
 * Drives the course-student row in three stages. Setting the bean or the adapter stores it, sets a
 * bit in a dirty mask and schedules a rebind. executeBindings later copies and clears that mask
 * and writes only the views whose bits are set. From the bean it fills the student name, a sign-in
 * label, a grade label in red or the main colour, a homework count summary and a status line. Two
 * click listeners, created once, forward taps on the grade and homework areas to the adapter along
 * with the current bean. The mask is read and written only inside synchronized(this).
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.landerix.teacher.R;

public class ItemCourseStudentBindingImpl extends ItemCourseStudentBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 data changed, 0x2 adapter changed, 0x4 full refresh. Bits 0x8/0x10 and 0x20 to
     * 0x100 are set inside executeBindings to record which branch of the sign-in and graded
     * conditions was taken. The all-ones start value is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final com.valmeren.teacher.view.CheckableLinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * The layout holds eight bound views at indices 0 to 7 of the bindings array, with no included
     * layouts and no id-only views.
     */
    public ItemCourseStudentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCourseStudentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the bean is read through plain fields and methods, so nothing is
        // registered for change callbacks.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.valmeren.teacher.view.CheckableLinearLayout) bindings[0];
        // Each view's layout tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback23 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to attach the listeners and write every data-dependent view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. 0x4 alone satisfies both the data mask 0x5 and the listener
                // mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the data variable and 2 the adapter. Any other id returns false, so a caller can
        // tell the variable is not part of this layout.
        if (3 == variableId) {
            setData((com.valmeren.teacher.course.CourseStudentBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.course.CourseStudentAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.course.CourseStudentBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so the next pass rewrites all six texts and the grade
            // colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.valmeren.teacher.course.CourseStudentAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings. The adapter is read only at click
            // time, so no view needs rewriting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter called during this pass keeps its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.course.CourseStudentBean data = mData;
        com.valmeren.teacher.course.CourseStudentAdapter adapter = mAdapter;
        java.lang.String dataHomeworkStatusDesc = null;
        boolean dataIsSignin = false;
        boolean dataIsGraded = false;
        int dataHomeWorkCheckCount = 0;
        java.lang.String dataGetGradeDesc = null;
        java.lang.String dataStudentName = null;
        int dataIsGradedRedColorMainColor = 0;
        java.lang.String dataIsSigninText = null;
        int dataHomeWorkCompleteCount = 0;
        java.lang.String dataIsGradedGradeText = null;
        java.lang.String homeworkSummary = null;
        int dataHomeWorkCount = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean every read is skipped and the defaults stand: null name and
                // status, zero counts, and both conditions false. The row then shows the
                // not-signed-in label, the grading prompt and the main colour.
                if (data != null) {
                    // read data.homeWorkCheckCount
                    dataHomeWorkCheckCount = data.homeWorkCheckCount;
                    // read data.homeWorkCount
                    dataHomeWorkCount = data.homeWorkCount;
                    // read data.studentName
                    dataStudentName = data.studentName;
                    // read data.homeWorkCompleteCount
                    dataHomeWorkCompleteCount = data.homeWorkCompleteCount;
                    // read data.isSignin()
                    dataIsSignin = data.isSignin();
                    // read data.isGraded()
                    dataIsGraded = data.isGraded();
                    // read data.homeworkStatusDesc()
                    dataHomeworkStatusDesc = data.homeworkStatusDesc();
                }
            // These branch bits only record which side was taken; of all of them, only 0x40 is
            // tested later.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsSignin) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsGraded) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // assigned / uploaded / checked homework counts
                homeworkSummary = "\u5e03\u7f6e/\u4e0a\u4f20/\u6279\u6539\uff1a" + dataHomeWorkCount + "/" + dataHomeWorkCompleteCount + "/" + dataHomeWorkCheckCount;
                // read data.isSignin() ? signed in : not signed in
                dataIsSigninText = ((dataIsSignin)) ? ("\u5df2\u7b7e\u5230") : ("\u672a\u7b7e\u5230");
                // read data.isGraded() ? R.color.redColor : R.color.mainColor
                dataIsGradedRedColorMainColor = ((dataIsGraded)) ? (getColorFromResource(mboundView4, R.color.redColor)) : (getColorFromResource(mboundView4, R.color.mainColor));
        }
        // 0x40 is set only when the bean is graded, so getGradeDesc runs only for graded rows. For
        // example, isGraded() true adds 0x40 and 0x100, and the grade label below becomes that
        // description.
        if ((dirtyFlags & 0x40L) != 0) {

                if (data != null) {
                    // read data.getGradeDesc()
                    dataGetGradeDesc = data.getGradeDesc();
                }
        }

        // An ungraded row gets the fixed prompt text. A graded row gets the description read
        // above, which may itself be null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read data.isGraded() ? data.getGradeDesc() : prompt to grade
                dataIsGradedGradeText = ((dataIsGraded)) ? (dataGetGradeDesc) : ("\u53bb\u8bc4\u5206");
        }
        // All six values are written in one pass. For example, homeWorkCount 5,
        // homeWorkCompleteCount 3 and homeWorkCheckCount 2 put the fixed prefix followed by 5/3/2
        // on the view at index 6.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStudentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataIsSigninText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataIsGradedGradeText);
            // Text and colour are rewritten under the same mask, so the grade label and its colour
            // always come from the same isGraded() reading.
            this.mboundView4.setTextColor(dataIsGradedRedColorMainColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, homeworkSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataHomeworkStatusDesc);
        }
        // Listeners are attached only on a full refresh. The callbacks read mAdapter and mData at
        // click time, so later data or adapter changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback23);
            this.mboundView5.setOnClickListener(mCallback24);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id given to each listener in the constructor: 1 for the frame at
        // index 3, 2 for the linear layout at index 5.
        switch(sourceId) {
            case 1: {
            com.valmeren.teacher.course.CourseStudentAdapter adapter = mAdapter;
            com.valmeren.teacher.course.CourseStudentBean data = mData;

            // Only a null adapter stops the call; a null bean is passed to the handler as is.
            boolean adapterDataNullable = (adapter) != (null);

            if (true && adapterDataNullable) {
                adapter.onGradeClicked(data);
            }
            break;
            }
            case 2: {
            com.valmeren.teacher.course.CourseStudentAdapter adapter = mAdapter;
            com.valmeren.teacher.course.CourseStudentBean data = mData;

            boolean adapterDataNullable = (adapter) != (null);

            if (true && adapterDataNullable) {
                // Same rule as the grade case: the adapter receives whatever bean is bound at the
                // moment of the click.
                adapter.onHomeworkClicked(data);
            }
            break;
            }
        }
    }
}
