/*
 * Binds each earnings record into a row, showing its payment time as received, a payment-method
 * label chosen from payType, and the amount with a yuan suffix appended.
 */
package com.valmeren.teacher.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.user.bean.EarningsBean;
import com.landerix.teacher.R;

import java.util.List;

public class EarningsAdapter extends BaseQuickAdapter<EarningsBean.PaginationBean.ResultListBean, BaseViewHolder> {
    public EarningsAdapter(int layoutResId, @Nullable List<EarningsBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsBean.PaginationBean.ResultListBean item) {
        // The default label covers every payType other than 1 and 2, so a code such as 0 or 3
        // shows the Apple Pay text.
        String zhifufangshi = "苹果支付";
        if (item.payType==1){
             zhifufangshi = "支付宝";
        }else if (item.payType==2){
             zhifufangshi = "微信";
        }
        helper.setText(R.id.mMaster_time_tv,item.paymentTm)
                .setText(R.id.mMaster_source_tv,zhifufangshi)
                .setText(R.id.mMaster_money_tv,item.money+"元");

    }
}
