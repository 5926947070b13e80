/*
 * A dialog that shows a loading indicator with the LoadingDialog theme. Its layout is set in
 * onCreate, which runs the first time it is shown. The static show() builds the dialog, shows it
 * and returns it so the caller can dismiss it. The lesson screens use the static pair
 * showDialogForLoading/cancelDialogForLoading, which keep one shared dialog with a message.
 */
package com.valmeren.teacher.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.landerix.teacher.R;

public class LoadingDialog extends Dialog {

    /**
     * The one dialog that showDialogForLoading shows and cancelDialogForLoading closes.
     */
    private static LoadingDialog sLoadingDialog;

    private String mMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
    }

    /**
     * Same as the one-argument constructor, but also sets whether back can cancel the dialog.
     */
    public LoadingDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.LoadingDialog);
        this.setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        if (mMessage != null) {
            ((TextView) findViewById(R.id.loading_message)).setText(mMessage);
        }
    }

    /**
     * Uses the one-argument constructor and then calls setCancelable, which gives the same result
     * as the two-argument constructor.
     */
    public static LoadingDialog show(Context context, boolean cancelable) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();

        return loadingDialog;
    }

    /**
     * Shows the shared loading dialog with msg under the spinner, closing one that is still
     * open first.
     */
    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        sLoadingDialog = new LoadingDialog(context, cancelable);
        sLoadingDialog.mMessage = msg;
        sLoadingDialog.show();
    }

    public static void cancelDialogForLoading() {
        if (sLoadingDialog != null) {
            if (sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }
            sLoadingDialog = null;
        }
    }
}
