/*
 * Model of the user info payload, which Gson reads and writes as JSON, holding the teacher's
 * profile and the list of sibling campuses.
 */
package com.valmeren.teacher.user;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.valmeren.teacher.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean extends BaseBean {

    public TeacherInfo teacherInfo;

    /**
     * Observable so layouts can bind to it, and Serializable so it can be passed in intents or
     * bundles.
     */
    public static class TeacherInfo extends BaseObservable implements Serializable {
        public String recommendUrlPath;
        public String salary;
        public int yesOpenTraining;
        public String code;
        public String token;
        public String phone;
        public int yesOpenHomework;

        public double amount;
        public boolean initPwd;

        public int sex;
        public int confirmCourseNum;
        public int checkinCourseNum;
        public int id;
        public String realName;

        public String userImgUrl;
        public String jobNum;
        public String password;
        public int campusId;
        public String campusName;
        public boolean phoneIsValid;   //手机号是否可用
        /**
         * The JSON key is spelled bortherList, so this annotation is what lets Gson fill the
         * field.
         */
        @SerializedName("bortherList")
        public List<BrotherSchoolBean> brotherList;

        /**
         * Sex 0 maps to the male label and every other value to the female one, and isMale uses
         * the same test.
         */
        public String getSex() {
            return sex == 0 ? "男" : "女";
        }

        public boolean isMale() {
            return sex == 0;
        }

        @Bindable
        public String getUserImgUrl() {
            return userImgUrl;
        }

        /**
         * Raises a data-binding change after storing the URL so bound views can refresh.
         */
        public void setUserImgUrl(String userImgUrl) {
            this.userImgUrl = userImgUrl;
            notifyPropertyChanged(10);
        }
    }


    public static class BrotherSchoolBean extends BaseBean {
        public int id;
        public String campusName;
        public String realName;

    }
}
