/*
 * Shows a mixed list of student groups and single students, each wrapping a BindStudentBean, with
 * a selection tick on every row. Group rows reuse the item_all_group layout and build a member
 * summary, while student rows show name, institution, campus and the date they were added. Tapping
 * the tick flips the bean's selected flag and redraws the whole list, so callers read the
 * selection back from the beans.
 */
package com.valmeren.teacher.lesson.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.lesson.bean.StudentGroupMultipleItem;
import com.valmeren.teacher.lesson.fregment.bean.GroupBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.landerix.teacher.R;

import java.util.List;

/**
 * Multiple item types: 1 = group, 2 = student.
 */

public class MyStudentAdapter extends BaseMultiItemQuickAdapter<StudentGroupMultipleItem, BaseViewHolder> {

    public MyStudentAdapter(List<StudentGroupMultipleItem> data) {
        super(data);

        // These type codes are matched against getItemViewType in convert below, so both places
        // must agree.
        addItemType(1, R.layout.item_all_group);
        addItemType(2, R.layout.item_lesson_mystudent);
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentGroupMultipleItem item) {
        helper.getAdapterPosition();
        BindStudentBean bindStudentBean = item.getBindStudentBean();
        switch (helper.getItemViewType()) {
            case 1:
                // Makes the select_ly container visible for group rows.
                helper.setGone(R.id.select_ly, true);

                String groupName;
                List<GroupBean.StudentBean> studentList = bindStudentBean.getStudentList();
                StringBuffer buffer = null;
                groupName = bindStudentBean.getName() + " (0)";
                if (studentList != null) {
                    buffer = new StringBuffer();
                    // The count comes from the member list size; a null list keeps the "(0)" label
                    // set just above.
                    groupName = bindStudentBean.getName() + " (" + studentList.size() + ")";
                    for (GroupBean.StudentBean studentBean : studentList) {
                        buffer.append(studentBean.realName);
                        buffer.append(",");
                    }
                }
                String students = "";
                if (buffer != null && !TextUtils.isEmpty(buffer.toString())) {
                    // Strips the final comma, so "Ann,Bo," becomes "Ann,Bo"; an empty member list
                    // hides the names view instead.
                    buffer.delete(buffer.length() - 1, buffer.length());
                    students = buffer.toString();
                    helper.setGone(R.id.tvPeople, true);
                } else {
                    helper.setGone(R.id.tvPeople, false);
                }

                helper.setText(R.id.tvName, groupName)
                        .setText(R.id.tvPeople, students);


                break;


            case 2:
                helper.setText(R.id.mStudentName, bindStudentBean.getName());
                helper.setText(R.id.mStudentCampus, bindStudentBean.getInstitutionName() + " " + bindStudentBean.getCampusName());
                helper.setText(R.id.mStudentAddTime, "添加时间：");

                // Only the first ten characters, the date part, are shown; a missing or shorter
                // value leaves just the label and avoids a substring exception.
                if (bindStudentBean.getBindTime() != null && bindStudentBean.getBindTime().length() >= 10) {
                    helper.setText(R.id.mStudentAddTime, "添加时间：" + bindStudentBean.getBindTime().substring(0, 10));
                } else {
                    helper.setText(R.id.mStudentAddTime, "添加时间：");
                }

                ImageLoaderUtils.displayStudentImage("" + bindStudentBean.getPortraitImgUrl(), (ImageView) helper.getView(R.id.mStudentAvatar));
                break;
        }

        // Runs for both row types, so groups and students each carry one selection flag on their
        // bean.
        helper.setImageResource(R.id.mImgSelected, bindStudentBean.isSelected() ? R.mipmap.icon_t_xuanxs : R.mipmap.icon_t_xuanxs_k);
        helper.getView(R.id.mImgSelected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the bean in place and redraws all rows to repaint the icon; no position
                // is tracked.
                bindStudentBean.setSelected(!bindStudentBean.isSelected());
                notifyDataSetChanged();
            }
        });
    }
}
