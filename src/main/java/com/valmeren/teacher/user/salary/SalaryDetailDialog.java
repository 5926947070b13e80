/*
 * Shows the course type, amount, time and student names of one salary record in a frameless dialog
 * that closes on back or on a touch outside it. Call show(Object) with a SalaryBean: it copies the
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
import com.landerix.teacher.databinding.LayoutSalaryDialogBinding;

public class SalaryDetailDialog extends Dialog{

    public ObservableField<String> courseType = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> students = new ObservableField<>();


    public SalaryDetailDialog(@NonNull Context context) {
        super(context, R.style.NoFrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutSalaryDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_salary_dialog, null, false);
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
        courseType.set(bean.courseType);
        amount.set(String.valueOf(bean.amount));
        date.set(bean.getCreateTmNoT());
        students.set(bean.studentNames);

        show();
    }
}
