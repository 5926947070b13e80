/*
 * Serializable record of one student bound to a teacher, with all fields as public strings;
 * getCreateTm turns the stored bind time into a labelled display string.
 */
package com.valmeren.teacher.lesson.fregment.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BindStudentBean implements Serializable {

    public String id;

    public String studentId;

    public String studentName;


    public String teacherId;

    public String status;

    public String campusName;

    public String institutionName;

    public String portraitImgUrl;

    /**
     * 学生绑定的时间
     */
    public String studentCreateTm;

    public String getCreateTm(){
        if(!TextUtils.isEmpty(studentCreateTm)){
            if(studentCreateTm.contains("T")){
                // Cuts the field in place at the first "T", so later reads of studentCreateTm also
                // see only the part before it; an empty value skips the cut and is shown as is
                // after the label.
                studentCreateTm=studentCreateTm.substring(0,studentCreateTm.indexOf("T"));
            }
        }
        return "添加时间："+studentCreateTm;
    }
}
