/*
 * Video search results in a pull-to-refresh list with inline JZ players, searching on the keyword
 * passed in at creation. VideoPresenter delivers each page to getVideoList, which replaces the
 * list on refresh and appends on load-more, until the page counter passes totalPage. Clicking the
 * like icon toggles the like locally and tells the presenter. Other child clicks open the student
 * or teacher share screen by isStudent, and a successful type-1 ShareEvent reports a share for the
 * last clicked item. Player start events reach masterSave through a static JZUserAction hook,
 * keyed by the row position carried in the url.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseFragment;
import com.valmeren.student.lib.biz.practice.search.adapter.VideoAdapter;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.event.ShareEvent;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, VideoView {
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * true makes the next getVideoList result replace the list; false makes it append.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page sent with the next request; only a refresh resets it.
     */
    private int currentPage = 0;
    private VideoAdapter mVideoAdapter;
    private VideoPresenter mPresenter;
    //曲目类型id
    private String courseTypeId;
    private boolean isStudent;
    /**
     * Largest page index that load-more still requests.
     */
    private int totalPage;

    /**
     * Last clicked item and its position, read later by shareEvent and getShareSucceed.
     */
    private VideoBean.PaginationBean.ResultListBean resultListBean;
    private int mItemPosition;
    //关键字搜索
    private String mkeyWord;

    public static SearchVideoFragment getFragment(boolean isStudent, String courseTypeId, String keyWord) {
        SearchVideoFragment fragment = new SearchVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStudent", isStudent);
        bundle.putString("courseTypeId", courseTypeId);
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read without a null check, so the fragment is expected to come from
        // getFragment.
        isStudent = bundle.getBoolean("isStudent");
        courseTypeId = bundle.getString("courseTypeId");
        mkeyWord = bundle.getString("keyWord");
        // Unregistered in onDestroy, so the subscription spans the whole fragment lifetime, paused
        // time included.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        int shareType = event.getShareType();
        // A share result that arrives before any row was clicked is ignored.
        if (shareType == 1 && event.isSuccess() && resultListBean != null) {
            mPresenter.masterShareSave(resultListBean.id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static player hook so it stops calling into this fragment.
        JZVideoPlayer.setJzUserAction(null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lib_practice_search_result_video_more;
    }

    @Override
    protected void initData() {
        getVideos();
    }

    @Override
    protected void initView() {
        // Static JZVideoPlayer settings, shared by every player in the process.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;
        initAdapter();
        // getVideos uses this presenter, so data loading has to follow initView.
        mPresenter = new VideoPresenter(this, isStudent);
    }

    private void getVideos() {
        // mkeyWord is set only from the arguments, so every page uses the keyword given at
        // creation.
        mPresenter.getVideoList(currentPage, courseTypeId, null, mkeyWord, 2);
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mVideoAdapter = new VideoAdapter(R.layout.lib_item_video, null);
        // setStudent is never called here, so the adapter keeps its default mode.
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemChildClickListener(this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzVideoPlayer = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
                // When the detached row holds the player of the current data source, playback is
                // released unless the current player is full screen.
                if (jzVideoPlayer != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // the item position is carried after the last "?" of the url
                String uniqueKey = ((String) url);
                int o = uniqueKey.lastIndexOf("?");
                // A url with no "?" yields -1 here, so the whole url is passed on and then fails
                // to parse inside masterSave.
                String substring = uniqueKey.substring(o + 1);
                if (type == 0) {
                    //播放上报
                    masterSave(substring);
                }

            }
        });

    }

    /**
     * Parses the position once and raises that row's viewNum. The visible count is updated only if
     * the row's view is found, and the presenter gets the report either way. A bad position throws
     * inside the try, is caught, and leaves everything unchanged.
     */
    public void masterSave(String mItemPosition) {
        try {
            int mPosition = Integer.parseInt(mItemPosition);
            List<VideoBean.PaginationBean.ResultListBean> data = mVideoAdapter.getData();
            TextView mLookNumTv = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, mPosition, R.id.mMaster_look_num_tv);
            VideoBean.PaginationBean.ResultListBean resultListBean = data.get(mPosition);
            resultListBean.viewNum = resultListBean.viewNum + 1;
            if (mLookNumTv != null) {
                mLookNumTv.setText(String.valueOf(resultListBean.viewNum));
            }
            mPresenter.masterSave(resultListBean.id);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is released each time the fragment is paused.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded first, so the like and share branches and later share callbacks all see this
        // item.
        resultListBean = (VideoBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        mItemPosition = position;
        if (view.getId() == R.id.mMaster_like_img) {
            try {
                TextView mLikeNumTv = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.mMaster_like_num_tv);
                // Example: liked with 3 likes becomes unliked with 2 and sends false; unliked with
                // 3 becomes liked with 4 and sends true. The icon, flag and count update locally
                // right away.
                int likeNum = resultListBean.likeNum;
                if (resultListBean.yesLike) {
                    ImageView like = (ImageView) view;
                    like.setImageResource(R.mipmap.icon_master_no_like);
                    resultListBean.yesLike = false;
                    likeNum--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    ImageView like = (ImageView) view;
                    like.setImageResource(R.mipmap.icon_master_like);
                    resultListBean.yesLike = true;
                    likeNum = likeNum + 1;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = likeNum;
                mLikeNumTv.setText(String.valueOf(likeNum));
            } catch (Exception e) {
                // An exception here, e.g. no count view for the row, is dropped and the earlier
                // model changes remain.
                e.getStackTrace();
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("songId", resultListBean.id);
            bundle.putString("songName", resultListBean.fileName);
            bundle.putString("singerName", resultListBean.masterName);
            // shareType 1 is what shareEvent later looks for when the share screen reports
            // success.
            bundle.putInt("shareType", 1);
            if (isStudent) {
                ActivityUtils.openStudentShareActivity(getActivity(), bundle);
            } else {
                ActivityUtils.openTeacherShareActivity(getActivity(), bundle);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Example: 32 rows give totalPage 3, so pages 1 to 3 follow page 0 and further pulls just
        // stop the indicator. The counter keeps rising until a refresh resets it.
        currentPage++;
        if (currentPage <= totalPage) {
            getVideos();
        } else {
            mRefreshLayout.finishLoadMore(500);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        getVideos();
    }

    @Override
    public void getVideoList(VideoBean videoBean) {
        // The indicators stop before the null check, so an empty callback still ends them.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (videoBean == null) return;
        // Integer division: 32 rows give 3 and 7 rows give 0, so load-more then requests nothing.
        totalPage = videoBean.pagination.totalRows / 10;
        // With no rows at all a refresh empties the list; otherwise the old list is left as it is.
        if (videoBean.pagination.totalRows == 0) {
            if (isRefresh) {
                mVideoAdapter.setNewData(null);
            }
            return;
        }
        List<VideoBean.PaginationBean.ResultListBean> videos = videoBean.pagination.resultList;
        if (isRefresh) {
            mVideoAdapter.setNewData(videos);
        } else {
            mVideoAdapter.addData(videos);
        }
    }

    @Override
    public void getShareSucceed() {
        try {
            TextView mLikeNumTv = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, mItemPosition, R.id.mMaster_share_num_tv);
            int likeNum = resultListBean.shareNum + 1;
            resultListBean.shareNum = likeNum;
            mLikeNumTv.setText(String.valueOf(likeNum));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
