/*
 * Holds one update record from the check-update response; AboutActivity reads versionCode,
 * versionNum, describeContent and downloadUrl.
 */
package com.valmeren.teacher.user;

import com.valmeren.teacher.base.BaseBean;

public class AppUpdateInfoBean extends BaseBean {
    public String describeContent;
    public String versionNum;
    public String downloadUrl;
    public boolean isForce;
    public int versionCode;
    public String createTm;
}
