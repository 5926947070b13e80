package com.valmeren.student.lib.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.valmeren.student.lib.pay.PayActivity;

/**
 * Tells a student that the course type of what they picked is not open for them yet, and offers
 * to open it: "去开通" leads to the membership purchase for that course type (PayActivity with
 * courseId), "取消" closes.
 */
public class OpenCourseDialog extends AlertDialog {

    public OpenCourseDialog(final Context context, final int courseTypeId) {
        super(context);
        setTitle("提示");
        setMessage("您还没有开通该课程，开通后即可练习");
        setButton(BUTTON_POSITIVE, "去开通", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(context, PayActivity.class).putExtra("courseId", courseTypeId));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
