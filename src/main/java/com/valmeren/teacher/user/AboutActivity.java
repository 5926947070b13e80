/*
 * Shows the about screen: a fixed version label, a bottom QR-code dialog, a dial-confirmation
 * dialog and an update check. onCreate starts checkUpdate, which fetches update info through a
 * PageLoader and stores the first entry in mUpdateInfoBean. onCheckUpdateClicked reads that same
 * field later, so until a request succeeds with a non-empty list a tap on the update entry does
 * nothing. Both places compare versionCode against the same hard-coded 20210121, so the label and
 * the dialog agree on whether an update exists.
 */
package com.valmeren.teacher.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityAboutBinding;

import java.lang.reflect.Type;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding mBinding;
    /**
     * Set only by a successful update check; it stays null before that, on failure, or when the
     * server list is empty.
     */
    private AppUpdateInfoBean mUpdateInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // Binds this activity as the presenter, so the layout's click handlers call the public
        // click methods below.
        mBinding.setPresenter(this);
        mBinding.aboutVersion.setText("当前版本v1.0.0");
        checkUpdate();
    }

    public void onShareQRCodeClicked(){
        final Dialog builder = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);
        builder.setContentView(view);
        // Outside taps are ignored, so the close image wired below is the in-dialog way to dismiss
        // it.
        builder.setCanceledOnTouchOutside(false);
        ((ImageView) view.findViewById(R.id.mClose_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    public void onCheckUpdateClicked(){
        // Example: a versionCode of 20210300 opens the dialog, while 20210121 or lower, or no
        // fetched info, shows nothing.
        if(mUpdateInfoBean != null && mUpdateInfoBean.versionCode > 20210121){
            new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage(mUpdateInfoBean.describeContent)
                    .setNegativeButton("暂不更新", null)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button hands downloadUrl to any app that handles
                            // ACTION_VIEW for that URI.
                            Uri uri = Uri.parse(mUpdateInfoBean.downloadUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }).show();
        }
    }


    /**
     * Created once and reused on later taps; its callback dismisses it after starting the dialer.
     */
    ConfirmDialog confirmDialog;
    public void onCallClicked(){
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show(R.string.confirm_call, new ConfirmDialog.IConfirmCallback() {
            @Override
            public void onConfirm() {
                // DIAL only opens the dialer with the number filled in; it does not place the call
                // itself.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:" + getString(R.string.contact_phone)));
                startActivity(phoneIntent);
                confirmDialog.dismiss();
            }
        });
    }

    private void checkUpdate(){
        // Gson needs the full generic type captured by the anonymous TypeToken to parse a PageBean
        // of AppUpdateInfoBean.
        Type type = new TypeToken<PageBean<AppUpdateInfoBean>>(){}.getType();
        PageLoader<AppUpdateInfoBean> loader = new PageLoader<>(type, new PageLoader.PageRequestImpl() {
            @Override
            public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
                // The page and pageSize arguments are ignored and the update endpoint is called as
                // one request; manageRequestHandle registers the handle with the base activity.
                RequestHandle handle = UserApi.checkUpdate(handler);
                manageRequestHandle(handle);
                return handle;
            }
        });
        loader.refresh(new ResponseHandler<PageBean<AppUpdateInfoBean>>() {
            @Override
            public void onSuccess(PageBean<AppUpdateInfoBean> data) {
                // Only the first list entry is used.
                if(data.getList() != null && !data.getList().isEmpty()){
                    mUpdateInfoBean = data.getList().get(0);
                    if(mUpdateInfoBean.versionCode > 20210121){
                        mBinding.appUpdate.setText("最新版是v" + mUpdateInfoBean.versionNum);
                    }else{
                        mBinding.appUpdate.setText("已是最新版");
                    }
                }
            }

            // Failures are ignored, leaving the update label unchanged and mUpdateInfoBean null.
            @Override
            public void onFailure(int statusCode, int code, String msg) {

            }
        });
    }
}
