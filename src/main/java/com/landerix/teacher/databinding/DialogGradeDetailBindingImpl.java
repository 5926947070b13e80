/*
 * Fills the grade detail dialog from a CourseStudentBean and routes its single click to the
 * presenter. setPresenter and setData set bits 0x1 and 0x2 in mDirtyFlags, invalidateAll sets 0x4,
 * and executeBindings clears the bits and refreshes only the views they cover. Nothing is
 * observed, so edits made inside the data object after setData appear only after setData is called
 * again or the binding is invalidated.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.course.CourseStudentBean;
import com.valmeren.teacher.course.GradeDetailDialog;

public class  DialogGradeDetailBindingImpl extends DialogGradeDetailBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public DialogGradeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views, indices 0 to 4; the private constructor takes name, grade and comment
        // from slots 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGradeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observable field is registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.comment.setTag(null);
        this.grade.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: it falls inside the 0x6 mask for the texts and is the bit
                // that attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing.
        boolean variableSet = true;
        // 4: presenter
        if (4 == variableId) {
            setPresenter((GradeDetailDialog) variable);
        }
        // 3: data
        else if (3 == variableId) {
            setData((CourseStudentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable GradeDetailDialog Presenter) {
        // Bit 0x1 is never tested in executeBindings, because the click handler reads mPresenter
        // when the click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setData(@Nullable CourseStudentBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so bits set by a concurrent setter are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataGetGradeDesc = null;
        com.valmeren.teacher.course.GradeDetailDialog presenter = mPresenter;
        java.lang.String stringPresenterDataGradeDataGetGradeDesc = null;
        java.lang.String stringPresenterDataTeacherContentDataTeacherContent = null;
        java.lang.String dataTeacherContent = null;
        com.valmeren.teacher.course.CourseStudentBean data = mData;
        java.lang.String stringPresenterDataStudentNameDataStudentName = null;
        java.lang.String dataStudentName = null;

        // 0x6 means new data or a full invalidation. setPresenter alone sets 0x1, which fails this
        // test and leaves the texts unchanged.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every part stays null, and Java string concatenation then appends
                // the text "null" to each fixed prefix.
                if (data != null) {
                    // read data.studentName
                    dataStudentName = data.studentName;
                    // read data.teacherContent
                    dataTeacherContent = data.teacherContent;
                    // read data.getGradeDesc()
                    dataGetGradeDesc = data.getGradeDesc();
                }


                // read ("学生姓名："+(data.studentName))
                stringPresenterDataStudentNameDataStudentName = ("学生姓名："+(dataStudentName));
                // read ("老师评语："+(data.teacherContent))
                stringPresenterDataTeacherContentDataTeacherContent = ("老师评语："+(dataTeacherContent));
                // read ("老师评分："+(data.getGradeDesc()))
                stringPresenterDataGradeDataGetGradeDesc = ("老师评分："+(dataGetGradeDesc));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.comment, stringPresenterDataTeacherContentDataTeacherContent);
            TextViewBindingAdapter.setText(this.grade, stringPresenterDataGradeDataGetGradeDesc);
            TextViewBindingAdapter.setText(this.name, stringPresenterDataStudentNameDataStudentName);
        }
        // The listener is attached only on full invalidation, since mCallback66 is final.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.valmeren.teacher.course.GradeDetailDialog presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter means the click is ignored.
        if (presenterJavaLangObjectNull) {


            presenter.onEnsureClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
