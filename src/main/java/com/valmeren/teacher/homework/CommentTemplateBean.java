/*
 * One comment template; msgDetail is the text listed and returned.
 */
package com.valmeren.teacher.homework;

import com.valmeren.teacher.base.BaseBean;

public class CommentTemplateBean extends BaseBean {

    public int type;

    public String msgDetail;
}
