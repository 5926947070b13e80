/*
 * Binds each group to a row of item_all_group, showing the group name with its member count and,
 * below it, a comma-joined list of member names that is hidden when the group has none.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.fregment.bean.GroupBean;
import com.landerix.teacher.R;

import java.util.List;

public class AllGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    public AllGroupAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_all_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {

        String groupName;
        List<GroupBean.StudentBean> studentList = item.studentList;
        StringBuffer buffer = null;
        // Default label for a null member list; it is replaced below with the real count, so three
        // members give "Name (3)".
        groupName = item.name + " (0)";
        if (studentList != null) {
            buffer = new StringBuffer();
            groupName = item.name + " (" + studentList.size() + ")";
            for (GroupBean.StudentBean studentBean : studentList) {
                buffer.append(studentBean.realName);
                buffer.append(",");
            }
        }

        String students = "";

        if (buffer != null && !TextUtils.isEmpty(buffer.toString())) {
            // Drops the trailing comma, so "Ann,Bo," becomes "Ann,Bo"; an empty member list leaves
            // the buffer empty and takes the hide branch instead.
            buffer.delete(buffer.length() - 1, buffer.length());
            students = buffer.toString();
            helper.setGone(R.id.tvPeople, true);
        } else {
            helper.setGone(R.id.tvPeople, false);
        }

        helper.setText(R.id.tvName, groupName)
                .setText(R.id.tvPeople, students);

    }
}
