package com.valmeren.student.lib.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.pay.PayActivity;

/**
 * The membership check a student passes before practising: OpenCourse answers how many days the
 * membership of the course type has left. With more than REMIND_DAYS left practice opens at once;
 * with 1 to REMIND_DAYS left a reminder shows first and practice opens when it closes; with none
 * left (or no answer) the membership has ended: the dialog offers renewal (PayActivity for the
 * course type) and practice stays closed. The listener hears true or false accordingly.
 */
public class MembersExpired {

    private static final int REMIND_DAYS = 7;

    private static final MembersExpired INSTANCE = new MembersExpired();

    private OnCountDownDismissListener onCountDownDismissListener;

    private MembersExpired() {
    }

    public static MembersExpired getInstance() {
        return INSTANCE;
    }

    public void setOnCountDownDismissListener(OnCountDownDismissListener listener) {
        this.onCountDownDismissListener = listener;
    }

    public void expired(CountDownBean data, final Activity activity, final int courseId) {
        final int days = data == null ? 0 : data.getSurplusDays();
        if (days > REMIND_DAYS) {
            notifyListener(true);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (days > 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("会员即将到期")
                    .setMessage("您的会员还有" + days + "天到期" + (data.getEndTm() == null ? "" : "（" + dateOf(data.getEndTm()) + "）")
                            + "，请及时续费")
                    .setPositiveButton("知道了", null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            notifyListener(true);
                        }
                    })
                    .show();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("会员已到期")
                    .setMessage("您的会员已到期，续费后才能继续练习")
                    .setPositiveButton("去续费", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(activity, PayActivity.class).putExtra("courseId", courseId));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            notifyListener(false);
                        }
                    })
                    .show();
        }
    }

    private static String dateOf(String time) {
        int t = time.indexOf('T');
        return t > 0 ? time.substring(0, t) : time;
    }

    private void notifyListener(boolean flag) {
        OnCountDownDismissListener listener = onCountDownDismissListener;
        // one answer per check
        onCountDownDismissListener = null;
        if (listener != null) {
            listener.onDismissListener(flag);
        }
    }
}
