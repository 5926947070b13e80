/*
 * Response body carrying a list of SubTypeBean entries in resultList, on top of the BaseBean
 * fields.
 */
package com.valmeren.teacher.message;

import com.valmeren.teacher.base.BaseBean;

import java.util.List;

public class SubTypeRespBean extends BaseBean {

    public List<SubTypeBean> resultList;

}
