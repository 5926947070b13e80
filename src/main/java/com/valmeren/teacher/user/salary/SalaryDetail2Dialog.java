/*
 * Shows the type name, amount, time and remark of one salary record in a frameless dialog that
 * closes on back or on a touch outside it. Call show(Object) with a SalaryBean: it copies the
 * fields into observable strings, which the layout bound in onCreate displays.
 */
package com.valmeren.teacher.user.salary;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.landerix.teacher.R;
import com.landerix.teacher.databinding.LayoutSalaryDialog2Binding;

public class SalaryDetail2Dialog extends Dialog {

    public ObservableField<String> typeName = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> info = new ObservableField<>();


    public SalaryDetail2Dialog(@NonNull Context context) {
        super(context, R.style.NoFrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutSalaryDialog2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_salary_dialog2, null, false);
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.setData(this);
    }

    /**
     * The argument must be a SalaryBean or the cast throws; the amount is shown as its plain
     * integer text, so 150 appears as 150.
     */
    public void show(Object object) {
        SalaryBean bean = ((SalaryBean) object);
        typeName.set(bean.typeName);
        amount.set(String.valueOf(bean.amount));
        date.set(bean.getCreateTmNoT());
        info.set(bean.remark);

        show();
    }
}
