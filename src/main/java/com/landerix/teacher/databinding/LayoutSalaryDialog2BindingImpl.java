/*
 * Shows four text fields of the dialog object, each with a fixed label, in five text views.
 * executeBindings reads data.typeName, amount, date and info, which are ObservableField<String>.
 * It registers a listener on each one under local ids 0 to 3 and writes label-prefixed strings
 * into the views. When one of those fields changes, onFieldChange sets that field's own dirty bit,
 * so the next pass redoes only the views that depend on it. Replacing the data object sets 0x10
 * and invalidateAll sets 0x20, and either one refreshes all four groups; every dirty-flag access
 * is synchronized on this.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutSalaryDialog2BindingImpl extends LayoutSalaryDialog2Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutSalaryDialog2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound views: the root LinearLayout at index 0 and text views 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSalaryDialog2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields watched, matching local ids 0 to 3 in
        // onFieldChange.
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x20 alone; every group mask in executeBindings includes 0x20, so this
                // refreshes every view.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // 3 is the variable id for data; any other id returns false and changes nothing.
        if (3 == variableId) {
            setData((com.valmeren.teacher.user.salary.SalaryDetail2Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.user.salary.SalaryDetail2Dialog Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 is in every group mask, so a new data object rewrites all views and moves each
            // listener to the new object's fields.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of property id 3 that data changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 typeName, 1 amount, 2 date, 3
        // info. Any other id returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTypeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTypeName(android.databinding.ObservableField<java.lang.String> DataTypeName, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the bit;
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(android.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDate(android.databinding.ObservableField<java.lang.String> DataDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataInfo(android.databinding.ObservableField<java.lang.String> DataInfo, int fieldId) {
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
            // Copies and clears the flags under the lock, so a field change that arrives during
            // this pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> dataTypeName = null;
        java.lang.String dataTypeNameJavaLangObjectNullString = null;
        android.databinding.ObservableField<java.lang.String> dataAmount = null;
        com.valmeren.teacher.user.salary.SalaryDetail2Dialog data = mData;
        java.lang.String dataDateJavaLangObjectNullString = null;
        java.lang.String dataTypeNameString = null;
        java.lang.String dataAmountJavaLangObjectNullString = null;
        android.databinding.ObservableField<java.lang.String> dataDate = null;
        java.lang.String dataInfoJavaLangObjectNullString = null;
        java.lang.String dataDateString = null;
        java.lang.String dataAmountString = null;
        android.databinding.ObservableField<java.lang.String> dataInfo = null;
        java.lang.String dataInfoString = null;

        // 0x3f covers all six bits, so nothing is read when no bit is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the typeName bit 0x1 plus data 0x10 plus full 0x20. A change to amount alone
            // gives 0x2, which passes 0x32 but not 0x31, so the type-name views stay untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.typeName
                        dataTypeName = data.typeName;
                    }
                    // Registering under local id 0 routes this field's changes to onFieldChange
                    // case 0; passing null when data is null drops the previous registration.
                    updateRegistration(0, dataTypeName);


                    // If data or the field is null, the value stays null, and string concatenation
                    // writes the text "null" after the label and before the suffix.
                    if (dataTypeName != null) {
                        // read data.typeName.get()
                        dataTypeNameJavaLangObjectNullString = dataTypeName.get();
                    }


                    // read ("费用项目：") + (data.typeName.get())
                    dataTypeNameString = "费用项目：" + dataTypeNameJavaLangObjectNullString;
                    // read (data.typeName.get()) + ("详情")
                    dataTypeNameJavaLangObjectNullString = dataTypeNameJavaLangObjectNullString + "详情";
            }
            // 0x32 is the amount bit 0x2 plus 0x10 and 0x20; the result is registered under local
            // id 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.amount
                        dataAmount = data.amount;
                    }
                    updateRegistration(1, dataAmount);


                    if (dataAmount != null) {
                        // read data.amount.get()
                        dataAmountJavaLangObjectNullString = dataAmount.get();
                    }


                    // read ("费用金额：") + (data.amount.get())
                    dataAmountString = "费用金额：" + dataAmountJavaLangObjectNullString;
            }
            // 0x34 is the date bit 0x4 plus 0x10 and 0x20; the result is registered under local id
            // 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (data != null) {
                        // read data.date
                        dataDate = data.date;
                    }
                    updateRegistration(2, dataDate);


                    if (dataDate != null) {
                        // read data.date.get()
                        dataDateJavaLangObjectNullString = dataDate.get();
                    }


                    // read ("计费时间：") + (data.date.get())
                    dataDateString = "计费时间：" + dataDateJavaLangObjectNullString;
            }
            // 0x38 is the info bit 0x8 plus 0x10 and 0x20; the result is registered under local id
            // 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (data != null) {
                        // read data.info
                        dataInfo = data.info;
                    }
                    updateRegistration(3, dataInfo);


                    if (dataInfo != null) {
                        // read data.info.get()
                        dataInfoJavaLangObjectNullString = dataInfo.get();
                    }


                    // read ("备注：") + (data.info.get())
                    dataInfoString = "备注：" + dataInfoJavaLangObjectNullString;
            }
        }
        // Uses the same masks as the reads, so a view is written only when its string was
        // recomputed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            // One read feeds two views: mboundView1 gets the type name with a suffix appended, and
            // mboundView2 gets it after a label prefix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTypeNameJavaLangObjectNullString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTypeNameString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataAmountString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataDateString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataInfoString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.typeName
        flag 1 (0x2L): data.amount
        flag 2 (0x4L): data.date
        flag 3 (0x8L): data.info
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
