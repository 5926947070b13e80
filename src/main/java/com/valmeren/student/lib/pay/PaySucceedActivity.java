/*
 * Shows the payment success screen under the member-centre title. Back simply closes it, while the
 * pay button reopens PayActivity and closes this screen.
 */
package com.valmeren.student.lib.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.landerix.teacher.R;

public class PaySucceedActivity extends BaseActivity {
    @BindView(R.mipmap.refresh_loading03)
    TextView libToolBarTitle;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.valmeren.student.lib.R.layout.activity_paysucceed);
        mUnbinder = ButterKnife.bind(this);
        libToolBarTitle.setText("会员中心");
    }

    @OnClick(R2.id.iv_toolbar_back)
    void onClickBack() {
        finish();
    }

    @OnClick(2131493132)
    void onClickPay() {
        // The new PayActivity gets no courseId extra, so it starts from course 0 until a subject
        // is picked.
        startActivity(new Intent(this, PayActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }


}
