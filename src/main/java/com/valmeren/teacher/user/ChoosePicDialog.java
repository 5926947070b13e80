/*
 * Bottom sheet for picking an image source. Layout clicks reach the click methods through the
 * binding, and those forward to the callback set by setCallback. With no callback set, taps do
 * nothing, and no method here dismisses the dialog itself.
 */
package com.valmeren.teacher.user;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.landerix.teacher.R;
import com.landerix.teacher.databinding.LayoutChoosePicDialogBinding;

public class ChoosePicDialog extends Dialog {

    private LayoutChoosePicDialogBinding mBinding;
    private ICallback callback;
    public ChoosePicDialog(Context context) {
        super(context, R.style.BottomPopupDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate, so the binding exists only once the dialog has been created for
        // showing.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_choose_pic_dialog, null, false);
        setContentView(mBinding.getRoot());
        mBinding.setPresenter(this);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void onClickCamera(){
        if(callback != null){
            callback.onFromCamera();
        }
    }

    public void onClickPic(){
        if(callback != null){
            callback.onFromPic();
        }
    }

    public void onClickCancel(){
        if(callback != null){
            callback.onCancel();
        }
    }

    public void setCallback(ICallback callback){
        this.callback = callback;
    }

    /**
     * The receiver decides what to do for each choice, including whether to dismiss the dialog.
     */
    public interface ICallback{
        void onFromPic();
        void onFromCamera();
        void onCancel();
    }
}
