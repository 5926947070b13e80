/*
 * Binds one SalaryDetailDialog object to a LinearLayout holding four text views, each showing a
 * fixed label prefix followed by one of the object's four observable string fields. Setting the
 * data, or a change to any observed field, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those flags under the lock, re-reads only the fields
 * whose bits are set, re-registers listeners on them and writes the affected texts. Bits 0x1 to
 * 0x8 each stand for one field, 0x10 for a new data object and 0x20 for the full refresh set by
 * invalidateAll.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.user.salary.SalaryDetailDialog;

public class LayoutSalaryDialogBindingImpl extends LayoutSalaryDialogBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id table for this
     * layout.
     */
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the course-type text; mboundView2 shows the amount, mboundView3 the date and
     * mboundView4 the students, so view order does not follow field-bit order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutSalaryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array that mapBindings fills, indexed 0 to 4, which the private
        // constructor casts into the five view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSalaryDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, one per ObservableField of data, matching
        // registration ids 0 to 3 in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every text view, even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, but 0x20 alone still
                // matches all four masks 0x31, 0x32, 0x34 and 0x38, so every text is rebuilt.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so any remaining dirty bit is the only sign of pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for data; any other id is left alone and reported as false, so the
        // caller can tell the variable was not accepted.
        if (3 == variableId) {
            setData((SalaryDetailDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SalaryDetailDialog Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 is in all four masks, so every field is re-read from the new object and its
            // listener moved to that object's observable fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 students, 1 amount, 2 course
        // type, 3 date. Each handler reacts only to fieldId 0, the whole-value change of an
        // ObservableField, and returns true so the base class requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStudents((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataCourseType((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only bit 0x1, so only the students text (mask 0x31) is recomputed on the next pass.
     */
    private boolean onChangeDataStudents(android.databinding.ObservableField<String> DataStudents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(android.databinding.ObservableField<String> DataAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCourseType(android.databinding.ObservableField<String> DataCourseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDate(android.databinding.ObservableField<java.lang.String> DataDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change arriving while binding runs sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> dataStudents = null;
        java.lang.String dataStudentsGet = null;
        java.lang.String dataStudentsDataStudents = null;
        android.databinding.ObservableField<String> dataAmount = null;
        java.lang.String dataAmountGet = null;
        java.lang.String dataAmountDataAmount = null;
        android.databinding.ObservableField<String> dataCourseType = null;
        java.lang.String dataCourseTypeGet = null;
        java.lang.String dataCourseTypeDataCourseType = null;
        android.databinding.ObservableField<String> dataDate = null;
        java.lang.String dataDateGet = null;
        java.lang.String dataDateDataDate = null;
        com.valmeren.teacher.user.salary.SalaryDetailDialog data = mData;


        // Mask 0x31 is the students bit 0x1, the data bit 0x10 and the refresh bit 0x20. Example:
        // if only students changed, dirtyFlags is 0x1, so 0x1 & 0x31 is nonzero and this block
        // runs, while 0x32, 0x34 and 0x38 give 0 and the other texts stay as they are.
        if ((dirtyFlags & 0x31L) != 0) {


                if (data != null) {
                    // read data.students
                    dataStudents = data.students;
                }
                // Called even when dataStudents is null, so a listener left on a previous object's
                // field is dropped when data is replaced or cleared.
                updateRegistration(0, dataStudents);


                // If data or the field is null, dataStudentsGet stays null and Java string
                // concatenation puts the text null after the label.
                if (dataStudents != null) {
                    // read data.students.get()
                    dataStudentsGet = dataStudents.get();
                }


                // read ("上课学生：") + (data.students.get())
                dataStudentsDataStudents = ("上课学生：") + (dataStudentsGet);
        }
        // Mask 0x32 pairs the amount bit 0x2 with the same data and refresh bits; the block
        // repeats the read, register and concatenate steps.
        if ((dirtyFlags & 0x32L) != 0) {


                if (data != null) {
                    // read data.amount
                    dataAmount = data.amount;
                }
                updateRegistration(1, dataAmount);


                if (dataAmount != null) {
                    // read data.amount.get()
                    dataAmountGet = dataAmount.get();
                }


                // read ("课程提成：") + (data.amount.get())
                dataAmountDataAmount = ("课程提成：") + (dataAmountGet);
        }
        // Mask 0x34 covers the course-type bit 0x4 plus the data and refresh bits.
        if ((dirtyFlags & 0x34L) != 0) {


                if (data != null) {
                    // read data.courseType
                    dataCourseType = data.courseType;
                }
                updateRegistration(2, dataCourseType);


                if (dataCourseType != null) {
                    // read data.courseType.get()
                    dataCourseTypeGet = dataCourseType.get();
                }


                // read ("课程类型：") + (data.courseType.get())
                dataCourseTypeDataCourseType = ("课程类型：") + (dataCourseTypeGet);
        }
        // Mask 0x38 covers the date bit 0x8 plus the data and refresh bits.
        if ((dirtyFlags & 0x38L) != 0) {


                if (data != null) {
                    // read data.date
                    dataDate = data.date;
                }
                updateRegistration(3, dataDate);


                if (dataDate != null) {
                    // read data.date.get()
                    dataDateGet = dataDate.get();
                }


                // read ("上课日期：") + (data.date.get())
                dataDateDataDate = ("上课日期：") + (dataDateGet);
        }
        // Each view is written under the same mask that computed its string; with a different mask
        // a view would receive the untouched null local.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataCourseTypeDataCourseType);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dataAmountDataAmount);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, dataDateDataDate);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, dataStudentsDataStudents);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.students
        flag 1 (0x2L): data.amount
        flag 2 (0x4L): data.courseType
        flag 3 (0x8L): data.date
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
