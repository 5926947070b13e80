/*
 * Fills the salary detail screen from a presenter and a payment record, and sends taps on the date
 * back to the presenter. Setting either variable, or a change in the presenter's year_month or
 * month ObservableField, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and updates only the views whose bits are set. The
 * bits are 0x1 year_month changed, 0x2 month changed, 0x4 presenter set, 0x8 data set, and 0x10
 * full invalidate; only 0x10 also attaches the click listener.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landerix.teacher.R;

public class ActivityMonthSalaryDetailBindingImpl extends ActivityMonthSalaryDetailBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Views with ids fill slots 7 to 10, and slots 0 to 6 hold the
        // remaining bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityMonthSalaryDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, covering indices 0 through 10 as read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMonthSalaryDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched local fields: slot 0 follows presenter.year_month and slot 1 follows
        // presenter.month.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        this.tvTotalIncome.setTag(null);
        this.tvTotalIncomeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback51 is created, because the full rebind it requests attaches that
        // listener to tvDate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with just bit 0x10. Every mask in
                // executeBindings includes 0x10, so every view refreshes once.
                mDirtyFlags = 0x10L;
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
        // Any id other than the two below returns false and changes nothing.
        boolean variableSet = true;
        // 4: presenter, 3: data
        if (4 == variableId) {
            setPresenter((com.valmeren.teacher.user.salary.MonthSalaryDetailActivity) variable);
        }
        else if (3 == variableId) {
            setData((com.valmeren.teacher.user.salary.PaymentMonthBean.TeacherPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valmeren.teacher.user.salary.MonthSalaryDetailActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 makes executeBindings reread both presenter fields. The year-month and month
            // texts then rebuild from the new presenter, and slots 0 and 1 move to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.valmeren.teacher.user.salary.PaymentMonthBean.TeacherPayment Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 alone refreshes the three amount texts and the total.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered to presenter.year_month in executeBindings, so object is
                // that field.
                return onChangePresenterYearMonth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterMonth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterYearMonth(android.databinding.ObservableField<java.lang.String> PresenterYearMonth, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 redoes only the year-month read and the tvDate text, not the month
                    // or amount views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMonth(android.databinding.ObservableField<java.lang.String> PresenterMonth, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 redoes only the month read and the income title.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. Changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAmountException = null;
        java.lang.String presenterYearMonth = null;
        // Both variables are read once into locals, so the whole pass uses the same presenter and
        // data even if a setter runs meanwhile.
        com.valmeren.teacher.user.salary.MonthSalaryDetailActivity presenter = mPresenter;
        java.lang.String dataSalaryException = null;
        com.valmeren.teacher.user.salary.PaymentMonthBean.TeacherPayment data = mData;
        java.lang.String stringValueOfDataAllIncomException = null;
        java.lang.String dataOtherIncomeException = null;
        android.databinding.ObservableField<java.lang.String> presenterYearMonthField = null;
        android.databinding.ObservableField<java.lang.String> presenterMonthPresenterGet = null;
        int dataOtherIncome = 0;
        int dataAmount = 0;
        int dataSalary = 0;
        int dataOtherIncomeDataAmountIntDataSalary = 0;
        java.lang.String dataAllIncom = null;

        // 0x17 covers every bit that needs the presenter's observable fields: full invalidate,
        // presenter set, year_month changed and month changed.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 means full invalidate, presenter set or year_month changed.
            if ((dirtyFlags & 0x15L) != 0) {
                if (presenter != null) {
                    // read presenter.year_month
                    presenterYearMonthField = presenter.year_month;
                }
                // Runs even when the field is null, so slot 0 always follows the current
                // presenter's field, or none when there is no field.
                updateRegistration(0, presenterYearMonthField);

                if (presenterYearMonthField != null) {
                    // read presenter.year_month.get()
                    presenterYearMonth = presenterYearMonthField.get();
                }
            }
            // 0x16 means full invalidate, presenter set or month changed. The title text becomes
            // the month value followed by a fixed suffix.
            if ((dirtyFlags & 0x16L) != 0) {
                if (presenter != null) {
                    // read presenter.month
                    presenterMonthPresenterGet = presenter.month;
                }
                // Binds slot 1 to the current month field, so later changes to that field reach
                // onFieldChange case 1.
                updateRegistration(1, presenterMonthPresenterGet);

                // read presenter.month.get() + "月份总工资（元）"
                dataAllIncom = (presenterMonthPresenterGet != null ? presenterMonthPresenterGet.get() : null) + "\u6708\u4efd\u603b\u5de5\u8d44\uff08\u5143\uff09";
            }
        }
        // Example: otherAmount 200, amount 300 and salary 5000 give the texts 300, 200 and 5000,
        // each with the suffix. The total is 200 + 300 + 5000, shown as 5500 with no suffix.
        if ((dirtyFlags & 0x18L) != 0) {



                // With no data, all three amounts stay 0, so each text shows 0 with the suffix and
                // the total shows 0.
                if (data != null) {
                    // read data.otherAmount
                    dataOtherIncome = data.otherAmount;
                    // read data.amount
                    dataAmount = data.amount;
                    // read data.salary
                    dataSalary = data.salary;
                }


                // read data.otherAmount + "元"
                dataOtherIncomeException = dataOtherIncome + "\u5143";
                // read data.amount + "元"
                dataAmountException = dataAmount + "\u5143";
                // read data.salary + "元"
                dataSalaryException = dataSalary + "\u5143";
                // read data.otherAmount + data.amount
                dataOtherIncomeDataAmountIntDataSalary = dataOtherIncome + dataAmount;


                // read (data.otherAmount + data.amount + data.salary).toString()
                stringValueOfDataAllIncomException = java.lang.String.valueOf(dataOtherIncomeDataAmountIntDataSalary + dataSalary);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // mboundView4, mboundView5 and mboundView6 receive amount, other income and salary, in
            // that order. Each setter block uses the same mask as the block that computed its
            // value, so the locals are never stale here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataAmountException);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataOtherIncomeException);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataSalaryException);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalIncome, stringValueOfDataAllIncomException);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is set only on a full invalidate, because mCallback51 never changes
            // after construction.
            this.tvDate.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, presenterYearMonth);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalIncomeTitle, dataAllIncom);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.valmeren.teacher.user.salary.MonthSalaryDetailActivity presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback51 with id 1 is the only callback. A tap while
        // no presenter is set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.chooseMonth();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
