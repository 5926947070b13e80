/*
 * Renders bound students in item_group_list rows with avatar, name, creation time and an
 * institution-campus line.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.fregment.bean.BindStudentBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.network.ServiceInfo;
import com.landerix.teacher.R;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<BindStudentBean, BaseViewHolder> {
    public GroupListAdapter(@Nullable List<BindStudentBean> data) {
        super(R.layout.item_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindStudentBean item) {
        // Avatar paths go through ServiceInfo.getFileUrl first; the tvGood view gets the creation
        // time, and tvIntegral joins institution and campus with a full-width colon.
        ImageLoaderUtils.displayStudentImage(ServiceInfo.getFileUrl(item.portraitImgUrl), (ImageView) helper.getView(R.id.mine_avatar));
        helper.setText(R.id.tvGood, item.getCreateTm())
                .setText(R.id.tvName, item.studentName).
                setText(R.id.tvIntegral, item.institutionName + "：" + item.campusName);

    }
}
