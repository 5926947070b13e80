/*
 * Plain data holder for an earnings response: a total amount as text plus one page of payment
 * records, each with a time, a method code and an amount.
 */
package com.valmeren.teacher.user.bean;

import java.util.List;

/**
 * 收益bean类
 */

public class EarningsBean {
    public CountMoneyBean countMoney;
    public PaginationBean pagination;

    public static class CountMoneyBean {
        public String countMoney;
    }

    public static class PaginationBean {
        public List<ResultListBean> resultList;

        public static class ResultListBean {

            public String paymentTm;//支付的时间
            public int payType;    //1代表支付宝，2代表微信，其余为苹果支付
            public String money;    //钱数
        }
    }
}
