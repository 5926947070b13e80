/*
 * Lets a teacher see, bind or unbind the payout account (an Alipay account plus real name, per the
 * toasts) that withdrawals go to. Each resume calls getTeacherPayInfo, whose answer switches the
 * screen between a panel showing the bound account and a form for adding one. Submitting the form
 * validates both fields, then calls updatePayInfo. Unbinding calls unbindPayInfo. Both refetch the
 * pay info on success, so the panel and form swap to match the server. Every request runs on the
 * RxJava io scheduler and delivers its callbacks on the Android main thread, so the callbacks may
 * touch views directly.
 */
package com.valmeren.teacher.lesson.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.bean.PayInfo;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LessonIncomePayAccountActivity extends BaseMvpActivity {

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mIncomeAccountEdit)
    EditText mIncomeAccountEdit;
    @BindView(R.id.mIncomeRealName)
    EditText mIncomeRealName;
    @BindView(R.id.mIncomeAdd)
    View mIncomeAdd;
    @BindView(R.id.mIncomeAccount)
    TextView mIncomeAccount;
    @BindView(R.id.mIncomeList)
    View mIncomeList;
    /**
     * Written only when getTeacherPayInfo gets a non-null result; an empty result leaves the
     * previous value in place.
     */
    private PayInfo payInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_pay_account);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        setStatus();
        // Sets the shared title bar text to "账号设置" (account settings).
        mSeriesNoSale.setText("账号设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the panel/form choice in step with the server whenever
        // the screen comes back to the front.
        getTeacherPayInfo();

    }

    @Override
    protected void initData() {
    }

    @Override
    protected LessonListPresenter createPresenter() {
        return new LessonListPresenter();
    }


    public void showProgress() {
        // Each network action that calls this hides the dialog again in both onSuccess and
        // onError, so the dialog does not stay up after a reply.
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    public void getTeacherPayInfo() {
        // No progress dialog is shown here, and onError is empty. A failed fetch therefore leaves
        // the panel and form as they were.
        RetrofitClient.getInstance().getService(SonznApi.class).getTeacherPayInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase<PayInfo>>() {
            @Override
            protected void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(SonznResponseBase<PayInfo> data) {
                // A non-null result means an account is bound: show the account panel and hide the
                // add form. A null result shows the form instead. The "" + prefix turns the
                // account value into a String for setText.
                if (data.getResultData() != null) {
                    payInfo = data.getResultData();
                    mIncomeAccount.setText("" + payInfo.getAccount());
                    mIncomeList.setVisibility(View.VISIBLE);
                    mIncomeAdd.setVisibility(View.GONE);

                } else {
                    mIncomeList.setVisibility(View.GONE);
                    mIncomeAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void updatePayInfo(String account, String realName) {
        showProgress();
        // The account and real name go to the server exactly as typed, with no trimming; the third
        // argument is passed as the literal 1.
        RetrofitClient.getInstance().getService(SonznApi.class).updateTeacherPayInfo(account, realName, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
            @Override
            protected void onError(String errorCode, String errorMsg) {
                hideProgress();
                ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "提交失败" + errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(SonznResponseBase data) {
                hideProgress();
                // In this code an error value of 0 means success. Any other value is appended to
                // the failure toast, e.g. "提交失败" followed by the number.
                if (data.getError() == 0) {
                    // Refetching after success makes the account panel replace the add form.
                    getTeacherPayInfo();
                    ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "提交成功");
                } else
                    ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "提交失败" + data.getError());
            }
        });
    }

    public void unbindPayInfo() {
        showProgress();
        // Runs as soon as the unbind view is clicked, with no confirmation step.
        RetrofitClient.getInstance().getService(SonznApi.class).unbindPayInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
            @Override
            protected void onError(String errorCode, String errorMsg) {
                hideProgress();
                ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "解绑失败" + errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(SonznResponseBase data) {
                hideProgress();
                if (data.getError() == 0) {
                    ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "解绑成功");
                    // Clearing both inputs means the add form starts empty when the refetch below
                    // shows it again.
                    mIncomeAccountEdit.setText("");
                    mIncomeRealName.setText("");
                    getTeacherPayInfo();
                } else
                    ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "解绑失败" + data.getError());
            }
        });

    }

    @OnClick({R.id.mGobackImg, R.id.mIncomeUnbind, R.id.mConfirm_order_tv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mIncomeUnbind:
                unbindPayInfo();
                break;
            case R.id.mConfirm_order_tv:
                // Checks the account first and the name second, so only one toast shows at a time.
                // A single space counts as non-empty and passes the check.
                if (mIncomeAccountEdit.getText().length() == 0) {
                    ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "支付宝账号不能为空");
                } else if (mIncomeRealName.getText().length() == 0) {
                    ToastUtil.customMsgToastShort(LessonIncomePayAccountActivity.this, "真实姓名不能为空");
                } else {
                    updatePayInfo(mIncomeAccountEdit.getText().toString(), mIncomeRealName.getText().toString());
                }
                break;
        }
    }

}
