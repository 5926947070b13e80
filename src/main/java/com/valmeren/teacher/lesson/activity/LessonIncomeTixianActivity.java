/*
 * Lets a teacher withdraw money to the payout account bound on the pay-account screen. On every
 * resume, and again after any activity result, the screen fetches two things: the teacher info,
 * whose balance becomes the amount field's hint, and the pay info, whose account is displayed and
 * stored in payInfo. The confirm click runs several checks in order: a loaded payInfo, then a
 * non-empty amount, then a valid integer, then a value above zero. Only then does onTixian show a
 * confirmation dialog, and confirming it calls tixian. A successful withdrawal opens
 * LessonTixianSuccessActivity and closes this screen.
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
import com.valmeren.teacher.lesson.bean.TeacherBean;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.user.ConfirmDialog;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class LessonIncomeTixianActivity extends BaseMvpActivity {

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mIncomeAmount)
    EditText mIncomeAmount;

    @BindView(R.id.mIncomeAccount)
    TextView mIncomeAccount;
    /**
     * Null until getTeacherPayInfo succeeds, and reset to null when the server returns no pay
     * info. While null, the confirm click refuses to withdraw.
     */
    PayInfo payInfo;
    /**
     * Kept in a field so the onConfirm callback can dismiss the dialog it belongs to.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_tixian);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("提现");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here means that after the user binds an account on
        // LessonIncomePayAccountActivity and comes back, payInfo and the shown account are already
        // updated.
        getTeacherInfo();
        getTeacherPayInfo();
    }

    @Override
    protected LessonListPresenter createPresenter() {
        return new LessonListPresenter();
    }

    @Override
    protected void initData() {
    }

    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the balance and account after any returning activity, whatever the request or
        // result code.
        getTeacherInfo();
        getTeacherPayInfo();


    }


    /**
     * Sends the integer amount exactly as parsed from the input field, with no scaling.
     */
    public void tixian(int money) {
        showProgress();
        RetrofitClient.getInstance().getService(SonznApi.class).teacherTixian(money).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
            @Override
            protected void onError(String errorCode, String errorMsg) {
                hideProgress();
                ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "提现失败");
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(SonznResponseBase data) {
                hideProgress();
                // Error value 0 means success. 93005 shows the insufficient-balance toast and
                // 90000 the no-account-set toast. Any other value is appended to the generic
                // failure toast.
                if (data.getError() == 0) {
                    startActivity(LessonTixianSuccessActivity.class);
                    // Finishing here means Back from the success screen skips this form.
                    finish();
                } else if (data.getError() == 93005) {
                    ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "余额不足");
                } else if (data.getError() == 90000) {
                    ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "教师尚未设置提现账号");
                } else {
                    ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "提现失败" + data.getError());
                }
            }
        });
    }

    public void getTeacherInfo() {
        RetrofitClient.getInstance().getService(SonznApi.class).getTeacherInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase<TeacherBean>>() {
            @Override
            protected void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(SonznResponseBase<TeacherBean> data) {
                // Falls back to 0 when either the teacher data or its balance is missing, so the
                // hint then reads "最多可提现0.00元".
                int lessonBalance = 0;
                if (data.getResultData() != null && data.getResultData().getLessonBalance() != null) {
                    lessonBalance = data.getResultData().getLessonBalance().intValue();
                }
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                // The cast to double keeps the fraction when dividing by 100. For example, a
                // lessonBalance of 12345 becomes 123.45 and is formatted as "123.45"; a balance of
                // 5 shows as "0.05".
                String num = df.format((double) lessonBalance / 100);//返回的是String类型
                mIncomeAmount.setHint("最多可提现" + num + "元");
            }
        });
    }

    public void getTeacherPayInfo() {
        RetrofitClient.getInstance().getService(SonznApi.class).getTeacherPayInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SonznBaseSubscriber<SonznResponseBase<PayInfo>>() {
            @Override
            protected void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(SonznResponseBase<PayInfo> data) {
                if (data.getResultData() != null) {
                    payInfo = data.getResultData();
                    // The "" + prefix turns the account value into a String for setText.
                    mIncomeAccount.setText("" + payInfo.getAccount());
                } else {
                    payInfo = null;
                    mIncomeAccount.setText("");
                }
            }
        });
    }

    @OnClick({R.id.mGobackImg, R.id.mIncomePayInfo, R.id.mConfirm_order_tv, R.id.mIncomeGoAccount})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mIncomeGoAccount:
                startActivity(LessonIncomePayAccountActivity.class);
                break;
            case R.id.mIncomePayInfo:
                // Starts another instance of this same activity class.
                startActivity(LessonIncomeTixianActivity.class);
                break;
            case R.id.mConfirm_order_tv:
                // The checks run in this order, each stopping at the first failure with its own
                // toast.
                String amount = mIncomeAmount.getText().toString();
                if (payInfo==null) {
                    ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "请选择提现账号");
                } else if (amount.length() == 0) {
                    ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "提现金额不能为空");
                } else {
                    int i;
                    try {
                        // Text that is not a whole number throws NumberFormatException and only
                        // shows a toast: "12.5", "abc", or a value beyond the int range such as
                        // "99999999999". "-5" parses fine and is rejected by the check below.
                        i = Integer.parseInt(amount);
                    } catch (NumberFormatException e) {
                        ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "提现金额格式不正确");

                        return;
                    }
                    if (i <= 0) {
                        ToastUtil.customMsgToastShort(LessonIncomeTixianActivity.this, "提现金额不能为0");
                    }else{
                        onTixian(i);
                    }

                }
                break;
        }
    }

    /**
     * Builds a new dialog on each call, and the withdrawal request is sent only if the user
     * confirms.
     */
    private void onTixian(final int amount) {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.show(R.string.confirm_tixian, new ConfirmDialog.IConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                tixian(amount);
            }
        });
    }

}
