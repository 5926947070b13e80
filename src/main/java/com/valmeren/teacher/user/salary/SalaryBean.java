/*
 * Holds one salary record as parsed from the reply; getCreateTmNoT returns createTm with each T
 * replaced by a space, passing null or empty unchanged.
 */
package com.valmeren.teacher.user.salary;

import android.text.TextUtils;

public class SalaryBean {
    public int id;
    public String typeName;
    public int amount;
    public String remark;
    public String createTm;

    public int type;
    public String courseType;
    public String studentNames;
    public String courseImgUrl;

    public String getCreateTmNoT() {
        if (TextUtils.isEmpty(createTm)) {
            return createTm;
        }
        return createTm.replace("T", " ");
    }
}
