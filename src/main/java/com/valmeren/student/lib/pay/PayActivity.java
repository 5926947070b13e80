/*
 * Shows a membership purchase screen. On start it reads the course id from the launching intent,
 * picks one of two price panels by the student's state, and asks the server for that course's type
 * and price list. The subject row opens SelectCourseActivity for a result, and its reply replaces
 * courseId and isHot, so the next payment request uses the newly chosen subject. Confirming
 * fetches order data for the checked pay method and hands it to the Alipay or WeChat helper, which
 * on result code 0 opens PaySucceedActivity and closes this screen.
 */
package com.valmeren.student.lib.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.CourseTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.pay.alipay.AliPayWay;
import com.valmeren.student.lib.pay.base.PayCallBack;
import com.valmeren.student.lib.pay.bean.AlipayBean;
import com.valmeren.student.lib.pay.bean.WeChatBean;
import com.valmeren.student.lib.pay.wechat.WeChatWay;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayActivity extends BaseActivity {

    @BindView(R2.id.mFirstPriceTv)
    TextView mFirstPriceTv;
    @BindView(R2.id.mSecondPriceTv)
    TextView mSecondPriceTv;
    @BindView(R2.id.mPayAlipayCheck)
    CheckBox mPayAlipayCheck;
    @BindView(R2.id.mPayWeixinCheck)
    CheckBox mPayWeixinCheck;
    @BindView(R2.id.mPayCircleTv)
    ImageView mPayCircleTv;
    @BindView(R2.id.mPayCircleTwoTv)
    ImageView mPayCircleTwoTv;
    @BindView(R2.id.mPayTwoLinear)
    LinearLayout mPayTwoLinear;
    @BindView(R2.id.mPayOneLinear)
    LinearLayout mPayOneLinear;
    @BindView(R2.id.mPayTwoTv)
    TextView mPayTwoTv;
    @BindView(R2.id.mPayOneTv)
    TextView mPayOneTv;
    @BindView(R.mipmap.refresh_loading03)
    TextView libToolBarTitle;
    @BindView(R2.id.mCourseName)
    TextView mCourseName;
    @BindView(R2.id.mPayPriceTv)
    TextView mPayPriceTv;

    private Unbinder mUnbinder;
    /**
     * Course sent to the server for both the course-type lookup and the order. It starts from the
     * intent extra, or 0 if absent, and is replaced by the id returned from the subject picker.
     */
    private int courseId;
    /**
     * Whether the current subject came from the hot-tag list. It is only passed back to the
     * picker, and stays false until a pick is returned.
     */
    private boolean isHot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.valmeren.student.lib.R.layout.lib_pay_activity);
        // Binding must follow setContentView so the annotated views resolve, and must precede
        // intView, which writes to them.
        mUnbinder = ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        courseId = getIntent().getIntExtra("courseId", 0);
        libToolBarTitle.setText("会员中心");
        mPayTwoTv.setText("使用12个月");
        mPayOneTv.setText("使用12个月");

        // A student state of 2 shows only the second price panel; any other state shows only the
        // first, so exactly one panel is ever visible.
        if (UserInstance.instance.getUserInfo().getStudentInfo().getState() == 2) {
            mPayOneLinear.setVisibility(View.GONE);
            mPayTwoLinear.setVisibility(View.VISIBLE);
        } else {
            mPayOneLinear.setVisibility(View.VISIBLE);
            mPayTwoLinear.setVisibility(View.GONE);
        }

        findCourseType();
    }

    @OnClick(R2.id.iv_toolbar_back)
    void onClickBack() {
        finish();
    }

    @OnClick(2131493177)
    void onClickMusic() {
        // Started for a result with request code 1, which onActivityResult checks before reading
        // the reply.
        SelectCourseActivity.navigationTo(this, isHot, courseId);
    }

    @OnClick(2131493147)
    void onClickWeipay() {
        // The row and checkbox handlers all keep exactly one method checked, so onClickure's
        // choice between the two is never ambiguous.
        mPayAlipayCheck.setChecked(false);
        mPayWeixinCheck.setChecked(true);
    }

    @OnClick(2131493136)
    void onClickAlipay(View view) {
        mPayAlipayCheck.setChecked(true);
        mPayWeixinCheck.setChecked(false);
    }

    @OnClick(R2.id.mPayAlipayCheck)
    void onClickAlipayCheck(View view) {
        // A checkbox click toggles the box before this runs; forcing true again means a second tap
        // never leaves neither method selected.
        mPayAlipayCheck.setChecked(true);
        mPayWeixinCheck.setChecked(false);
    }

    @OnClick(R2.id.mPayWeixinCheck)
    void onClickWeixinCheck(View view) {
        mPayAlipayCheck.setChecked(false);
        mPayWeixinCheck.setChecked(true);
    }

    @OnClick(2131493142)
    void onClickure() {
        // An empty subject name means no subject was loaded or picked yet, so the method stops
        // before any network call.
        if (TextUtils.isEmpty(mCourseName.getText().toString())) {
            ToastUtil.customMsgToastShort(this, "请选择科目");
            return;
        }
        if (!(mPayAlipayCheck.isChecked() || mPayWeixinCheck.isChecked())) {
            ToastUtil.customMsgToastShort(this, "请选择支付方式");
            return;
        }
        // 1 = Alipay, 2 = WeChat Pay
        int payType = mPayAlipayCheck.isChecked() ? 1 : 2;
        getPayInfo(payType);
    }

    /**
     * Requests order data for PayType and courseId. The reply is parsed as AlipayBean for both
     * methods, and onSuccess routes it by the same PayType the user picked.
     */
    private void getPayInfo(final int PayType) {
        showLoadingDialog();
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views and start activities.
        RetrofitClient.getInstance().getServiceApi().getPayInfo(PayType, courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<AlipayBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onSuccess(ResponseBase<AlipayBean> base) {
                        // PayType 1 goes to Alipay; any other value, which is 2 from onClickure,
                        // goes to WeChat.
                        if (PayType == 1) {
                            callAlipay(base.getData());
                        } else {
                            callWeChat(base.getData());
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<AlipayBean> base) {
                        super.onNext(base);
                        // Hides the loading dialog shown at the start of the request once a
                        // response is delivered, after the base class has handled it.
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        dismissLoadingDialog();
                        ToastUtil.customMsgToastShort(PayActivity.this, errorMsg);
                    }
                });
    }


    /**
     * Loads the course type and price list for courseId to fill the subject name and the price
     * labels; it uses the same loading dialog pattern as getPayInfo.
     */
    private void findCourseType() {
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi().findCourseType(courseId).observeOn(AndroidSchedulers
                .mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<CourseTypeBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onSuccess(ResponseBase<CourseTypeBean> base) {
                        // With no data the labels keep whatever the layout gives them.
                        if (base.getData() == null || mCourseName == null) {
                            return;
                        }
                        if (base.getData().entity != null) {
                            mCourseName.setVisibility(View.VISIBLE);
                            // A name set here also satisfies the non-empty check in onClickure, so
                            // the user can pay without opening the picker.
                            mCourseName.setText(base.getData().entity.courseType);
                        }
                        List<CourseTypeBean.PayListBean> payListBeens = base.getData().payList;
                        // Only the first price entry is used, and only when it is above zero. The
                        // cast drops any fraction: a money of 198.5 shows "¥ 198" on mPayPriceTv
                        // and "¥198" on the other two labels.
                        if (!payListBeens.isEmpty() && payListBeens.size() > 0 && payListBeens.get(0).money > 0) {
                            mFirstPriceTv.setVisibility(View.VISIBLE);
                            mSecondPriceTv.setVisibility(View.VISIBLE);
                            mPayPriceTv.setText("¥ " + (int) payListBeens.get(0).money);
                            mFirstPriceTv.setText("¥" + ((int) payListBeens.get(0).money));
                            mSecondPriceTv.setText("¥" + ((int) payListBeens.get(0).money));
                        }

                    }

                    @Override
                    public void onNext(ResponseBase<CourseTypeBean> base) {
                        super.onNext(base);
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The helper reports its outcome as errCode; only 0 leads to the success screen, and any other
     * code leaves the user here to try again.
     */
    private void callAlipay(AlipayBean alipayBean) {
        new AliPayWay().startPay(this, alipayBean, new PayCallBack() {
            @Override
            public void onResponse(int errCode) {
                if (errCode == 0) {
                    startActivity(new Intent(PayActivity.this, PaySucceedActivity.class));
                    finish();
                }
            }
        });
    }

    private void callWeChat(AlipayBean alipayBean) {
        // The WeChat order parameters arrive as a JSON string in the result bean's body, which
        // Gson turns into a WeChatBean.
        String body = alipayBean.getResultBean().body;
        Gson gson = new Gson();
        WeChatBean bean = null;
        try {
            bean = gson.fromJson(body, WeChatBean.class);
        } catch (Exception e) {
            e.getStackTrace();
        }
        // A body that fails to parse leaves bean null, so the method returns without starting
        // payment and without a message.
        if (bean == null) {
            return;
        }
        // Success is handled as in callAlipay: code 0 opens the success screen and closes this
        // one.
        WeChatWay.getInstance("YOUR_WECHAT_APP_ID").startPay(this, bean, new PayCallBack() {
            @Override
            public void onResponse(int errCode) {
                if (errCode == 0) {
                    startActivity(new Intent(PayActivity.this, PaySucceedActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches SelectCourseActivity.navigationTo. RESULT_OK is set there only
        // when a course is picked, so backing out leaves the current subject unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String courseType = data.getStringExtra("courseType");
            // The new id is what the next getPayInfo call sends. The price labels are not
            // refetched here.
            courseId = data.getIntExtra("id", 0);
            isHot = data.getBooleanExtra("isHot", false);
            mCourseName.setVisibility(View.VISIBLE);
            mCourseName.setText(courseType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        mUnbinder.unbind();
    }

}
