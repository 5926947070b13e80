/*
 * Shows the first videos of a search. convert runs for each bound row: it sets up the row's inline
 * player with the video's filePath and title, loads the cover into the player's thumbnail when
 * there is one, writes the title and performer, and colours the title by the isStudent flag that
 * was fixed when the adapter was made.
 */
package com.valmeren.student.lib.biz.practice.search.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import java.util.List;

/**
 * The first videos of a search: each row plays its video in place and shows its title and
 * performer.
 */
public class SearchResultVideoAdapter extends BaseQuickAdapter<VideoBean.PaginationBean.ResultListBean, BaseViewHolder> {

    /**
     * Chosen once in the constructor; it decides the title colour of every row.
     */
    private final boolean isStudent;

    public SearchResultVideoAdapter(int layoutResId, @Nullable List<VideoBean.PaginationBean.ResultListBean> data,
                                    boolean isStudent) {
        super(layoutResId, data);
        this.isStudent = isStudent;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.PaginationBean.ResultListBean item) {
        JZVideoPlayerStandard player = helper.getView(R.id.videoplayer);
        // The plain filePath is used, with no position suffix, so playback here cannot be traced
        // back to a row by its URL.
        player.setUp(item.filePath, JZVideoPlayer.SCREEN_WINDOW_LIST, item.fileName);
        // Without an imgUrl, no cover is loaded for this row.
        if (item.imgUrl != null) {
            Glide.with(mContext).load(item.imgUrl).into(player.thumbImageView);
        }
        helper.setText(R.id.tv_name, item.fileName);
        helper.setText(R.id.tv_name2, item.masterName);
        TextView name = helper.getView(R.id.tv_name);
        // The colour is set on every bind so a recycled row cannot keep a colour from earlier.
        // Students get opaque 0xFF333333, and others get opaque 0xFF00B6FF.
        name.setTextColor(isStudent ? 0xFF333333 : 0xFF00B6FF);
    }
}
