/*
 * Chapter record that travels between screens as an Intent extra; its name doubles as the label
 * text for LabelAdapter.
 */
package com.valmeren.teacher.course;

import com.valmeren.teacher.base.BaseBean;

public class ChapterBean extends BaseBean implements LabelAdapter.LabelBean {

    public int textbookId;
    public int sortNum;
    public int id;
    public String bookName;
    public String name;
    public int pageNum;
    public boolean isSelected;

    @Override
    public String getLabelText() {
        return name;
    }
}
