package com.valmeren.student.lib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The library's toasts. They use the application context, so a toast outlives the screen that
 * showed it.
 */
public class ToastUtil {

    public static void customMsgToastShort(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void customToastLong(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * A long toast in the middle of the screen, for notices such as "not opened yet".
     */
    public static void customToastLongOther(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
