/*
 * Textbook fields filled from data. getNum adds the "首" suffix to the song count, so "12" gives
 * "12首", and a null or empty count gives "0首".
 */
package com.valmeren.teacher.course;

import android.text.TextUtils;

import com.valmeren.teacher.base.BaseBean;

public class TextbookBean extends BaseBean {

    public int id;
    public String name;//书名
    public String textbookImgUrl;//书的图片
    public String num;//该书有多少首歌
    public int courseTypeId;

    public String getNum() {
        if (TextUtils.isEmpty(num)) {
            return "0首";
        }
        return num + "首";
    }
}
