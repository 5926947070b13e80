/*
 * Shows a confirmation screen with no presenter. It sets its layout, puts a title on the header,
 * hides the back button, and closes itself when the confirm text or the back button is clicked.
 */
package com.valmeren.teacher.lesson.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.landerix.teacher.R;

public class LessonTixianSuccessActivity extends BaseMvpActivity {

    @BindView(R.id.mGobackImg)
    View mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_tixian_success);
    }

    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        setStatus();

        mSeriesNoSale.setText("提现");
        // INVISIBLE rather than GONE hides the button while it still takes up its space in the
        // header layout.
        mGobackImg.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onResume(){
        super.onResume();
    }

    public void showProgress() {
        // Shows the shared loading dialog; the boolean is passed through to LoadingDialog
        // unchanged. hideProgress closes it.
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @OnClick({R.id.mConfirm_order_tv, R.id.mGobackImg})
    public void onClick(View view) {
        // Both ids fall through to finish, so the confirm text and the back button behave the same
        // way.
        switch (view.getId()) {
            case R.id.mConfirm_order_tv:
            case R.id.mGobackImg:
                finish();
                break;
        }
    }
}
