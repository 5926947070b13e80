/*
 * Fills each hero-list row with the student's avatar, rank number, name and top-homework count,
 * plus a medal icon chosen by the row's position. The first three rows each get their own image
 * and all later rows share one.
 */
package com.valmeren.teacher.heroes;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.network.ServiceInfo;
import com.landerix.teacher.R;

import java.util.List;

public class HeroesListAdapter extends BaseQuickAdapter<HeroBean.PaginationBean.ResultListBean, BaseViewHolder> {

    public HeroesListAdapter(@Nullable List<HeroBean.PaginationBean.ResultListBean> data) {
        super(R.layout.item_heroes_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroBean.PaginationBean.ResultListBean bean) {
        ImageLoaderUtils.displayStudentImage(ServiceInfo.getFileUrl(bean.getStudentImgUrl()), (ImageView) helper.getView(R.id.mine_avatar));

        // When present, the rank text must be numeric, or parseInt throws. Values above 999 are
        // shown as 999, so 1200 becomes 999 while 42 stays 42. An empty rank clears the text view
        // so no earlier row's rank remains.
        if (!TextUtils.isEmpty(bean.getRankSort())){
            if (Integer.parseInt(bean.getRankSort()) > 999){
                helper.setText(R.id.tvIntegral, "999");
            }else {
                helper.setText(R.id.tvIntegral, bean.getRankSort());
            }

        }else {
            helper.setText(R.id.tvIntegral, "");
        }

        helper.setText(R.id.tvName, bean.getStudentName())
                .setText(R.id.tvGood, bean.getHmwkTopTimes());
        if (helper.getAdapterPosition() == 0){
            helper.setImageResource(R.id.ivIcon, R.mipmap.one);
        }else if (helper.getAdapterPosition() == 1){
            helper.setImageResource(R.id.ivIcon, R.mipmap.two);
        }else  if (helper.getAdapterPosition() == 2){
            helper.setImageResource(R.id.ivIcon, R.mipmap.three);
        }else {
            helper.setImageResource(R.id.ivIcon, R.mipmap.other);
        }
    }

}
