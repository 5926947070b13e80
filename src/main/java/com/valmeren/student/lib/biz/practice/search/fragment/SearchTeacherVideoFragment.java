/*
 * Search result screen that lists videos page by page in a pull-to-refresh list with inline JZ
 * players, using the teacher layouts. VideoPresenter fetches a page and calls back getVideoList,
 * which replaces the list after a refresh or appends after a load-more. Load-more stops requesting
 * once the page counter passes totalPage. A like-icon click toggles the like locally and reports
 * it, and any other child click opens the teacher share screen. A successful type-1 ShareEvent is
 * reported for the last clicked item. A global JZUserAction bumps and reports the view count of
 * the row whose position the player url carries.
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

public class SearchTeacherVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, VideoView {
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Tells getVideoList whether the next result replaces the list (true, set by onRefresh) or is
     * appended (false, set by onLoadMore).
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page requested next; a refresh or a new search resets it to 0.
     */
    private int currentPage = 0;
    private VideoAdapter mVideoAdapter;
    private VideoPresenter mPresenter;
    private String mSearchContent;
    private boolean mIsQuMu;
    //曲目类型id
    private String courseTypeId;
    private boolean isStudent;
    /**
     * Highest page index load-more may request, recomputed from totalRows in every getVideoList.
     */
    private int totalPage;

    /**
     * Item and position of the most recent child click; shareEvent and getShareSucceed act on
     * these, whichever row was last touched.
     */
    private VideoBean.PaginationBean.ResultListBean resultListBean;
    private int mItemPosition;

    private String keyWord;

    public static SearchTeacherVideoFragment getFragment(boolean isStudent, String courseTypeId, String keyWord) {
        SearchTeacherVideoFragment fragment = new SearchTeacherVideoFragment();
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
        // getArguments is used without a null check, so the fragment has to be built through
        // getFragment or otherwise given arguments.
        isStudent = bundle.getBoolean("isStudent");
        courseTypeId = bundle.getString("courseTypeId");
        mSearchContent = bundle.getString("keyWord");
        // Paired with the unregister in onDestroy, so share results still arrive while the
        // fragment is paused.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        int shareType = event.getShareType();
        if (shareType == 1 && event.isSuccess()) {
            // If no row has been clicked yet, -1 is sent as the id.
            mPresenter.masterShareSave(resultListBean != null ? resultListBean.id : -1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The user-action hook is static on JZVideoPlayer, so it is cleared here to drop this
        // fragment's listener.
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
        // These are static JZVideoPlayer settings, so they apply to every player in the process,
        // not only this list.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;
        initAdapter();
        // Created after initAdapter; getVideos dereferences it, so the first load must come after
        // initView.
        mPresenter = new VideoPresenter(this, isStudent);
    }

    private void getVideos() {
        // Sends the current page, course type and search text. After videoSearch has changed
        // mSearchContent, this fetches results for the new term.
        mPresenter.getVideoList(currentPage, courseTypeId, null, mSearchContent, 2);
    }

    public void videoSearch(String content, boolean isQuMu) {
        mSearchContent = content;
        mIsQuMu = isQuMu;
        // Clearing first keeps old results from staying on screen while the new search loads;
        // the new search starts again from the first page.
        currentPage = 0;
        // isRefresh keeps its last value here, but either branch of getVideoList fills the now
        // empty list with the new first page.
        if (mVideoAdapter != null)
            mVideoAdapter.setNewData(null);
        getVideos();
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mVideoAdapter = new VideoAdapter(R.layout.lib_item_video_teacher, null);
        // Always the teacher variant here, whatever isStudent holds.
        mVideoAdapter.setStudent(false);
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemChildClickListener(this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzVideoPlayer = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
                // Acts only for a detached row whose player holds the current data source.
                // Playback is released when that row scrolls off, except while the current player
                // is full screen.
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
                // With no "?" in the url, lastIndexOf gives -1 and the whole url is kept.
                // masterSave then fails to parse it and catches the exception.
                String substring = uniqueKey.substring(o + 1);
                if (type == 0) {
                    masterSave(substring);
                }

            }
        });

    }

    /**
     * Counts one view for the row at the given position. viewNum is raised and reported to the
     * presenter before the text is set, so those two steps are done even if the count view is
     * missing. A non-integer or out-of-range position throws, is caught, and changes nothing.
     */
    public void masterSave(String mItemPosition) {
        try {
            List<VideoBean.PaginationBean.ResultListBean> data = mVideoAdapter.getData();
            TextView mLookNumTv = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, Integer.parseInt(mItemPosition), R.id.mMaster_look_num_tv);
            VideoBean.PaginationBean.ResultListBean resultListBean = data.get(Integer.parseInt(mItemPosition));
            resultListBean.viewNum = resultListBean.viewNum + 1;
            mPresenter.masterSave(resultListBean.id);
            mLookNumTv.setText(String.valueOf(resultListBean.viewNum));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all playback whenever the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the branch, so both the like toggle and the share flow, and any later
        // share result, use this item.
        resultListBean = (VideoBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        mItemPosition = position;
        if (view.getId() == R.id.mMaster_like_img) {
            try {
                // Example: a liked item with likeNum 5 becomes unliked with 4 and sends false,
                // while an unliked one with 5 becomes liked with 6 and sends true. Icon, flag and
                // count change at once, without waiting for the server.
                TextView mLikeNumTv = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.mMaster_like_num_tv);
                int likeNum = resultListBean.likeNum;
                if (resultListBean.yesLike) {
                    ImageView like = (ImageView) view;
                    like.setImageResource(R.drawable.icon_master_no_like_teacher);
                    resultListBean.yesLike = false;
                    likeNum--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    ImageView like = (ImageView) view;
                    like.setImageResource(R.drawable.icon_master_like_teacher);
                    resultListBean.yesLike = true;
                    likeNum = likeNum + 1;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = likeNum;
                mLikeNumTv.setText(String.valueOf(likeNum));
            } catch (Exception e) {
                // Any exception, e.g. a null count view for a row not laid out, is dropped; the
                // changes already made stay.
                e.getStackTrace();
            }

        } else {
            // shareType 1 here is the value shareEvent checks when the share screen reports back.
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
        // Example: with 25 rows totalPage is 2, so after page 0 load-more fetches pages 1 and 2
        // and afterwards only stops the indicator. The counter still grows on each pull past the
        // end until a refresh or new search resets it.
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
        // Both indicators stop first, so a null result still ends the spinner.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (videoBean == null) return;
        // Integer division, e.g. 9 rows gives 0 and 25 rows gives 2.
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

    /**
     * Adds one to the share count of the last clicked item and shows it in that row's share count
     * view. A failure, e.g. no item clicked yet or the row not on screen, is dropped.
     */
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
