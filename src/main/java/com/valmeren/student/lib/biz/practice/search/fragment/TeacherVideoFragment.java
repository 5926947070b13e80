/*
 * Shows a paged list of playable videos from VideoPresenter, with pull-to-refresh, load-more, like
 * toggling, sharing and view counting. onCreate reads the arguments and registers on EventBus, and
 * initView sets global JZVideoPlayer options, builds the adapter and creates the presenter.
 * initData then asks for page 0, so it needs initView to have run first. The presenter reports
 * back through getVideoList, which replaces or appends rows according to isRefresh. The last
 * tapped row is kept in resultListBean and mItemPosition, so share results and view counts update
 * that row.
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
import com.valmeren.student.lib.biz.JZExoPlayer;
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

public class TeacherVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, VideoView {
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int textbookId;
    private VideoAdapter mVideoAdapter;
    private VideoPresenter mPresenter;
    private boolean isStudent;
    private String courseTypeId;
    /**
     * Derived in getVideoList as totalRows / 10; onLoadMore stops fetching past it.
     */
    private int totalPage;
    /**
     * Set by onRefresh and onLoadMore; getVideoList reads it to choose between replacing and
     * appending rows.
     */
    private boolean isRefresh = false;
    private int currentPage = 0;
    private String mSearchContent;
    private boolean mIsQuMu;
    private String keyWord;
    /**
     * Along with resultListBean, records the last row tapped in onItemChildClick, and shareEvent
     * and getShareSucceed act on that row.
     */
    private int mItemPosition;
    private VideoBean.PaginationBean.ResultListBean resultListBean;

    public static TeacherVideoFragment getFragment(int textbookId, boolean isStudent, String courseTypeId, String keyWord) {
        Bundle args = new Bundle();
        TeacherVideoFragment fragment = new TeacherVideoFragment();
        args.putInt("tbid", textbookId);
        args.putBoolean("isStudent", isStudent);
        args.putString("courseTypeId", courseTypeId);
        args.putString("keyWord", keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        textbookId = arguments.getInt("tbid");
        isStudent = arguments.getBoolean("isStudent");
        courseTypeId = arguments.getString("courseTypeId");
        mSearchContent = arguments.getString("keyWord");
        // Must be matched by the unregister call in onDestroy, or events would keep reaching a
        // destroyed fragment.
        EventBus.getDefault().register(this);        //订阅
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent shareEvent) {
        // Only a successful share of type 1 is reported, using the last tapped row's id, or -1 if
        // no row was tapped.
        if (shareEvent.getShareType() == 1 && shareEvent.isSuccess()) {
            mPresenter.masterShareSave(resultListBean != null ? resultListBean.id : -1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);      //解除订阅事件
        // The user action is static on JZVideoPlayer; clearing it drops the listener that refers
        // to this fragment.
        JZVideoPlayer.setJzUserAction(null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lib_practice_search_result_video_more_teacher;
    }

    @Override
    protected void initData() {
        getVideos();
    }

    @Override
    protected void initView() {
        // These are static settings, so they apply to every JZVideoPlayer in the process, not just
        // this list.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayer.setMediaInterface(new JZExoPlayer());
        initAdapter();
        mPresenter = new VideoPresenter(this, isStudent);
    }

    private void getVideos() {
        // The search mode is 2 when mIsQuMu is set and 1 otherwise, and textbookId is sent as a
        // string.
        mPresenter.getVideoList(currentPage, courseTypeId, String.valueOf(textbookId), mSearchContent, mIsQuMu ? 2 : 1);
    }

    public void videoSearch(String etSearchContent, boolean isQuMu) {
        mSearchContent = etSearchContent;
        mIsQuMu = isQuMu;
        if (mVideoAdapter != null) {
            // The old rows are cleared at once, so they don't show under the new query while it
            // loads.
            mVideoAdapter.setNewData(null);
        }
        // autoRefresh opens the header and, through the listener set in initAdapter, ends in
        // onRefresh, which fetches page 0.
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mVideoAdapter = new VideoAdapter(R.layout.lib_item_video_teacher, null);
        mVideoAdapter.setStudent(false);
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemChildClickListener(this);
        // When a row scrolls out, playback is released only if that row's player holds the current
        // source and is not fullscreen, so fullscreen playback survives its row leaving the
        // screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                JZVideoPlayer videoPlayer = view.findViewById(R.id.videoplayer);
                if (videoPlayer != null && JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        JZUserAction mJzUserAction = new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                //开始播放
                String old = (String) url;
                // The URL is expected to end in "?" plus the row position; for example,
                // "clip.mp4?3" gives "3". Without a "?", the whole URL is kept, and parsing fails
                // later in masterSave.
                String position = old.substring(old.lastIndexOf("?") + 1);
                // Only taps on the start icon count as a view.
                if (type == JZUserAction.ON_CLICK_START_ICON) {
                    masterSave(position);
                }
            }
        };
        JZVideoPlayer.setJzUserAction(mJzUserAction);
    }

    /**
     * Any failure is caught and ignored, such as a non-numeric position, an index outside the
     * data, or an off-screen row whose TextView is null. In the last case, viewNum has already
     * risen and the request has been sent before setText throws.
     */
    public void masterSave(String position) {
        try {
            List<VideoBean.PaginationBean.ResultListBean> data = mVideoAdapter.getData();
            TextView mMaster_look_num_tv = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, Integer.parseInt(position), R.id.mMaster_look_num_tv);
            VideoBean.PaginationBean.ResultListBean resultListBean = data.get(Integer.parseInt(position));
            resultListBean.viewNum++;
            mPresenter.masterSave(resultListBean.id);
            mMaster_look_num_tv.setText(String.valueOf(resultListBean.viewNum));
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all playback when the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before branching, so a later share result refers to this row.
        resultListBean = (VideoBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        mItemPosition = position;
        if (view.getId() == R.id.mMaster_like_img) {
            try {
                TextView like_num = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.mMaster_like_num_tv);
                int likeNum = resultListBean.likeNum;
                // Toggles the like; for example, a liked row with likeNum 5 becomes unliked with
                // 4, and the icon, flag, presenter call and text all change together.
                if (resultListBean.yesLike) {
                    //取消点赞
                    ((ImageView) view).setImageResource(R.drawable.icon_master_no_like_teacher);
                    resultListBean.yesLike = false;
                    likeNum--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    //点赞
                    ((ImageView) view).setImageResource(R.drawable.icon_master_like_teacher);
                    resultListBean.yesLike = true;
                    likeNum++;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = likeNum;
                like_num.setText(String.valueOf(likeNum));
            } catch (Exception ex) {
                ex.getStackTrace();
            }
        } else {
            // Any other child click opens the share screen with shareType 1, which is the type
            // shareEvent then reports.
            Bundle bundle = new Bundle();
            bundle.putInt("songId", resultListBean.id);
            bundle.putString("songName", resultListBean.fileName);
            bundle.putString("singerName", resultListBean.masterName);
            bundle.putInt("shareType", 1);
            ActivityUtils.openTeacherShareActivity(getActivity(), bundle);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is increased before the check; for example, totalRows 35 gives totalPage 3, so
        // pages 1 to 3 load and page 4 only closes the footer. currentPage stays above the limit
        // until a refresh resets it to 0.
        currentPage = currentPage + 1;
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
        // Both indicators are closed after 500 ms whatever the result, including a null bean.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (videoBean == null) {
            return;
        }
        // Integer division: 35 rows give 3, and 9 rows give 0, so no further page loads.
        totalPage = videoBean.pagination.totalRows / 10;
        // With no rows at all a refresh empties the list; otherwise the old list is left as it is.
        if (videoBean.pagination.totalRows == 0) {
            if (isRefresh) {
                mVideoAdapter.setNewData(null);
            }
            return;
        }
        List<VideoBean.PaginationBean.ResultListBean> resultList = videoBean.pagination.resultList;
        // A refresh replaces the rows, and load-more appends them.
        if (isRefresh) {
            mVideoAdapter.setNewData(resultList);
        } else {
            mVideoAdapter.addData(resultList);
        }
    }

    @Override
    public void getShareSucceed() {
        try {
            // If the row is off screen, the TextView is null and the exception is caught, but
            // shareNum has already been stored on the item.
            TextView share_num = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, mItemPosition, R.id.mMaster_share_num_tv);
            int shareNum = resultListBean.shareNum + 1;
            resultListBean.shareNum = shareNum;
            share_num.setText(String.valueOf(shareNum));
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }
}
