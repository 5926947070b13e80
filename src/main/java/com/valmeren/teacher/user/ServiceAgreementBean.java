/*
 * Holds the service agreement text in a single public string field.
 */
package com.valmeren.teacher.user;

import com.valmeren.teacher.base.BaseBean;

public class ServiceAgreementBean extends BaseBean {
    public String serviceAgreement;
}
