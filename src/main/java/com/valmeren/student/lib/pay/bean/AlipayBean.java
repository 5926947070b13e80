package com.valmeren.student.lib.pay.bean;

import java.io.Serializable;

/**
 * Answer of getPayInfo: the order the server made. body is the signed order string for Alipay, or,
 * for WeChat Pay, the JSON of the WeChatBean request.
 */
public class AlipayBean implements Serializable {

    private ResultBean resultBean;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean implements Serializable {
        public String body;
    }
}
