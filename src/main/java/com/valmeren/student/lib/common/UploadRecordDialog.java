/*
 * Asks after a recording whether to upload it. The positive button calls upload, which finds the
 * song's record file, shows a progress dialog that cannot be cancelled, and posts the file as a
 * multipart part together with six plain-text fields. The request runs on an io thread and reports
 * on the main thread. There, a toast tells success or failure, and the progress dialog is closed
 * on either end. The dialog keeps no fields; context and songId reach upload only through the
 * button listener.
 */
package com.valmeren.student.lib.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.AudioRecordUtils;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Offers to upload a finished take of a song that was not practised for a homework. "上传" sends
 * the song's record file like the recording screen's upload, without a homework (id 0); "取消"
 * keeps it only on the device.
 */
public class UploadRecordDialog extends AlertDialog {

    /**
     * The context must be able to host a dialog, because upload later shows a ProgressDialog with
     * it.
     */
    public UploadRecordDialog(final Context context, final int songId, String songName) {
        super(context);
        setTitle("录音完成");
        // A null songName gives empty title marks rather than the word null.
        setMessage("是否上传《" + (songName == null ? "" : songName) + "》的录音？");
        setButton(BUTTON_POSITIVE, "上传", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs after the dialog's own dismissal on the button press, so the progress
                // dialog appears on its own.
                upload(context, songId);
            }
        });
        // A null listener means the button only closes the dialog, and the file is not touched.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    /**
     * Static, so the request and its callbacks hold only the captured context, not the dialog.
     */
    private static void upload(final Context context, int songId) {
        // The path comes from AudioRecordUtils for this songId, so the file is looked up by song,
        // not picked by the user.
        File file = new File(AudioRecordUtils.getRecordFile(songId));
        // A missing file stops here with a toast, before the progress dialog is shown, so there is
        // nothing to dismiss.
        if (!file.exists()) {
            ToastUtil.customToastLong(context.getApplicationContext(), "没有找到录音");
            return;
        }
        // With indeterminate set to true and cancelable set to false, the user cannot close this
        // dialog; only onError or onComplete does.
        final ProgressDialog progress = ProgressDialog.show(context, null, "上传中...", true, false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form name upload and keeps the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestBody);
        // Each argument after the file is wrapped by text as a text/plain part, passed in the
        // order uploadRecordFileNew declares its parameters.
        RetrofitClient.getInstance().getServiceApi().uploadRecordFileNew(
                body,
                text("audio/mpeg"),
                text("record/"),
                text("m4a"),
                text("0"),
                text("2"),
                text("0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase data) {
                        // Only the toast is shown here, and onComplete closes the progress dialog.
                        ToastUtil.customToastLong(context.getApplicationContext(), "上传成功");
                    }

                    @Override
                    protected void onError(String code, String message) {
                        // In RxJava, onError and onComplete exclude each other, so the dialog must
                        // also be closed on this path or it would stay up.
                        progress.dismiss();
                        ToastUtil.customToastLong(context.getApplicationContext(), "上传失败");
                    }

                    @Override
                    public void onComplete() {
                        // This is the only place the dialog is closed after a successful upload.
                        progress.dismiss();
                    }
                });
    }

    /**
     * Builds a text/plain body from value. It is used for every field of the upload except the
     * file.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
