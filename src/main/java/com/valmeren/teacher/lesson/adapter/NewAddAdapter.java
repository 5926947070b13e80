/*
 * Lays out chosen students as avatar tiles where the final row acts as an add button instead of a
 * student. Delete and add taps are reported through the adapter's child-click listener by view id.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.network.ServiceInfo;
import com.landerix.teacher.R;

import java.util.List;

public class NewAddAdapter extends BaseQuickAdapter<BindStudentBean, BaseViewHolder> {

    public NewAddAdapter(@Nullable List<BindStudentBean> data) {
        super(R.layout.item_new_add, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BindStudentBean item) {
        ImageLoaderUtils.displayStudentImage(ServiceInfo.getFileUrl(item.getPortraitImgUrl()), (ImageView) helper.getView(R.id.mine_avatar));
        helper.setText(R.id.tvName, item.getName());


        // The last position shows the add icon, removes the delete icon and makes the name
        // invisible while it still takes space; earlier rows do the opposite.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.ivAdd, true);
            helper.setGone(R.id.ivDel, false);
            helper.setVisible(R.id.tvName, false);
        } else {
            helper.setGone(R.id.ivAdd, false);
            helper.setVisible(R.id.ivDel, true);
            helper.setVisible(R.id.tvName, true);
        }

        // Both ids are registered on every row, but a view that is gone or invisible receives no
        // taps, so only the shown icon responds.
        helper.addOnClickListener(R.id.ivDel);
        helper.addOnClickListener(R.id.ivAdd);


    }
}
