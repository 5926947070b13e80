package com.valmeren.student.lib.biz.practice.search.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import java.util.List;

/**
 * A list of master-class videos, each with its player, title and view, like and share counts. The
 * like icon and the share row are child-click sources. The player's URL carries the row's adapter
 * position after a final "?", which the screens read back when playback starts to count a view.
 * Students and teachers get different like icons.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean.PaginationBean.ResultListBean, BaseViewHolder> {

    private boolean isStudent = true;

    public VideoAdapter(int layoutResId, @Nullable List<VideoBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    public void setStudent(boolean student) {
        isStudent = student;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.PaginationBean.ResultListBean item) {
        JZVideoPlayerStandard player = helper.getView(R.id.videoplayer);
        player.setUp(item.filePath + "?" + helper.getAdapterPosition(), JZVideoPlayer.SCREEN_WINDOW_LIST,
                item.fileName);
        if (item.imgUrl != null) {
            Glide.with(mContext).load(item.imgUrl).into(player.thumbImageView);
        }
        helper.setText(R.id.tv_name, item.fileName);
        helper.setText(R.id.mMaster_look_num_tv, String.valueOf(item.viewNum));
        helper.setText(R.id.mMaster_like_num_tv, String.valueOf(item.likeNum));
        helper.setText(R.id.mMaster_share_num_tv, String.valueOf(item.shareNum));
        ImageView like = helper.getView(R.id.mMaster_like_img);
        if (isStudent) {
            like.setImageResource(item.yesLike ? R.mipmap.icon_master_like : R.mipmap.icon_master_no_like);
        } else {
            like.setImageResource(item.yesLike ? R.drawable.icon_master_like_teacher
                    : R.drawable.icon_master_no_like_teacher);
        }
        helper.addOnClickListener(R.id.mMaster_like_img);
        helper.addOnClickListener(R.id.mMaster_share_img);
    }
}
