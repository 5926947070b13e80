/*
 * Shows a bottom-anchored, full-width sheet with camera, picture and cancel actions, and forwards
 * each tap to a caller-supplied ICallback. The constructor's int only picks which pair of labels
 * is shown. It is also passed back unchanged to the callback, so one listener can serve several
 * dialogs.
 */
package com.valmeren.teacher.course;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.landerix.teacher.R;
import com.landerix.teacher.databinding.LayoutPicSelectDialogBinding;

public class PicSelectDialog extends Dialog {

    private LayoutPicSelectDialogBinding mBinding;
    private ICallback callback;
    /**
     * Label selector: 1 gives the short pair of labels and any other value gives the longer pair.
     * The value is returned as is in onFromCamera and onFromPic.
     */
    private int type;

    public PicSelectDialog(Context context,int type) {
        super(context, R.style.BottomPopupDialog);
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_pic_select_dialog, null, false);
        setContentView(mBinding.getRoot());
        mBinding.setPresenter(this);
        if (type==1){
            mBinding.tvCamera.setText("拍照");
            mBinding.tvPhoto.setText("相册");
        }else {
            mBinding.tvCamera.setText("拍摄");
            mBinding.tvPhoto.setText("从手机相册选择");
        }
        // Gravity and size are set after setContentView. MATCH_PARENT width with WRAP_CONTENT
        // height makes the sheet span the bottom edge at its content's height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Taps before setCallback do nothing. None of these handlers dismiss the dialog, so the
     * callback must close it.
     */
    public void onClickCamera() {
        if (callback != null) {
            callback.onFromCamera(type);
        }
    }

    public void onClickPic() {
        if (callback != null) {
            callback.onFromPic(type);
        }
    }

    public void onClickCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public interface ICallback {
        void onFromCamera(int type);
        void onFromPic(int type);
        void onCancel();
    }
}
