/*
 * Response handler that shows a loading dialog when a request starts and dismisses it when the
 * request finishes or is cancelled. JSON handling is inherited from ResponseHandler.
 */
package com.valmeren.teacher.network;

import android.content.Context;

import com.valmeren.teacher.common.LoadingDialog;

import java.lang.reflect.Type;

public abstract class ShowLoadingRH<T> extends ResponseHandler<T> {

    private LoadingDialog mLoadingDialog;

    public ShowLoadingRH(Context context) {
        mLoadingDialog = new LoadingDialog(context);
    }

    public ShowLoadingRH(LoadingDialog loadingDialog) {
        mLoadingDialog = loadingDialog;
    }

    public ShowLoadingRH(Context context, Type resultType, LoadingDialog loadingDialog) {
        super(resultType);
        // A supplied dialog is used as is. A new one is built only when none is given and a
        // context exists; otherwise requests run with no dialog.
        if (loadingDialog == null && context != null) {
            mLoadingDialog = new LoadingDialog(context);
        } else {
            mLoadingDialog = loadingDialog;
        }
    }

    @Override
    public void onStart() {
        // The isShowing checks let several handlers share one dialog without showing it twice or
        // dismissing one already hidden.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFinish() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
