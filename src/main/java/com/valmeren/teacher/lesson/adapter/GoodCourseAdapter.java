/*
 * Shows each recommended course group as a cover image with its group name, using the fixed
 * item_good_course layout.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.bean.HomeBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.network.ServiceInfo;
import com.landerix.teacher.R;

import java.util.List;

public class GoodCourseAdapter extends BaseQuickAdapter<HomeBean.PaginationBean.ResultListBean, BaseViewHolder> {
    public GoodCourseAdapter(@Nullable List<HomeBean.PaginationBean.ResultListBean> data) {
        super(R.layout.item_good_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.PaginationBean.ResultListBean item) {
        // The stored image path is turned into a full address by ServiceInfo.getFileUrlForHQMS
        // before it is loaded into the cover view.
        ImageLoaderUtils.displayImage(ServiceInfo.getFileUrlForHQMS(item.getGroupImgUrl()), (ImageView) helper.getView(R.id.ivBookImg));
        helper.setText(R.id.tvBookName, item.getGroupName());

    }
}
