/*
 * A fragment that shows a paged, searchable list of videos and lets the user like or share a row,
 * with counts updated in place. onCreate reads the arguments packed by getFragment and registers
 * for EventBus. initView sets static player options and builds the adapter, the search header and
 * the presenter. initData then asks for page 0. The presenter answers through getVideoList and
 * getShareSucceed: a refresh resets to page 0 and replaces the rows, while load-more appends them.
 * Playback is released when the playing row scrolls away or the fragment pauses.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter
        .OnItemChildClickListener,
        VideoView, View.OnClickListener {
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private VideoAdapter mVideoAdapter;

    /**
     * Created in initView with this fragment as its view; getVideos and every click handler
     * dereference it, so it must exist before the first request.
     */
    private VideoPresenter mPresenter;
    private EditText etSearch;
    private View viewSplitLine;
    private LinearLayout llSearchType;
    private TextView ivSearchType, ivSearchTypeYeMa;
    /**
     * The row last touched in onItemChildClick; shareEvent and getShareSucceed act on it, so they
     * rely on a row having been clicked first.
     */
    private VideoBean.PaginationBean.ResultListBean resultListBean;


    /**
     * Chooses, in getVideoList, between replacing the adapter data (true) and appending to it
     * (false).
     */
    private boolean isRefresh = false;

    /**
     * Zero-based page index sent to the presenter and compared against totalPage in onLoadMore.
     */
    private int currentPage = 0;
    private int textbookId;
    private boolean isStudent;
    private String courseTypeId;
    private String mkeyWord;

    /**
     * Set true only by choosing ivSearchTypeYeMa, and false when the dropdown is collapsed from
     * ivSearchType; getVideos sends it as 2 or 1.
     */
    private boolean isQuMu = false;
    private int totalPage;
    /**
     * Index into the adapter data, not the adapter position; view lookups add 1 to step over the
     * header row.
     */
    private int mItemPosition;//item  position


    /**
     * The keys used here must match those read back in onCreate.
     */
    public static VideoFragment getFragment(int tbid, boolean isStudents, String courseTypeId, String keyWord) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tbid", tbid);
        bundle.putBoolean("isStudent", isStudents);
        bundle.putString("courseTypeId", courseTypeId);
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        textbookId = bundle.getInt("tbid");
        isStudent = bundle.getBoolean("isStudent");
        courseTypeId = bundle.getString("courseTypeId");
        mkeyWord = bundle.getString("keyWord");
        EventBus.getDefault().register(this);
    }

    /**
     * Only a successful event with share type 1 is saved, matching the shareType that
     * onItemChildClick puts in the share bundle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        if (event.getShareType() == 1 && event.isSuccess()) {
            mPresenter.masterShareSave(resultListBean.id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JZVideoPlayer.setJzUserAction(null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lib_practice_search_result_video_more;
    }

    @Override
    protected void initData() {
        getVideos();//首次获取视频列表
    }

    @Override
    protected void initView() {
        // These are static, so they affect every JZVideoPlayer in the process, not just this list.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayer.setMediaInterface(new JZExoPlayer());
        //初始化适配器
        initAdapter();
        mPresenter = new VideoPresenter(this, isStudent);
    }

    /**
     * 获取视频
     */
    private void getVideos() {
        // Sends type 2 when isQuMu is set and 1 otherwise, along with the current page and
        // keyword.
        mPresenter.getVideoList(currentPage, courseTypeId, String.valueOf(textbookId), mkeyWord, isQuMu ? 2 : 1);
    }

    private void initAdapter() {
        //实现刷新
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //初始化适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mVideoAdapter = new VideoAdapter(R.layout.lib_item_video, null);
        mRecyclerView.setAdapter(mVideoAdapter);
        //填充headerview
        addRvHeader();
        //设置点赞、分享的点击事件
        mVideoAdapter.setOnItemChildClickListener(this);
        //设置滑动监听用于判断播放器的生命周期
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Releases playback only if the detached row holds the source now playing and that
                // player is not fullscreen, so a fullscreen video keeps playing after its row
                // scrolls off.
                JZVideoPlayer jzVideoPlayer = view.findViewById(R.id.videoplayer);
                if (jzVideoPlayer != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects,
                        JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        //设置播放器用户操作的监听
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                //消息分发
                String dataSource = (String) url;
                // The text after the last '?' in the source URL is taken as the row's adapter
                // position, e.g. "...mp4?3" gives "3". With no '?', lastIndexOf returns -1 and the
                // whole URL is passed on, and the parse in masterSave fails inside its catch.
                int i = dataSource.lastIndexOf("?");
                String sType = dataSource.substring(i + 1);
                switch (type) {
                    //点击开始播放
                    case 0:
                        masterSave(sType);
                        break;
                }

            }
        });
    }

    /**
     * 添加RV头布局
     */
    private void addRvHeader() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_video_head_view, mRecyclerView,
                false);
        ivSearchType = headView.findViewById(R.id.ivSearchType);
        ivSearchTypeYeMa = headView.findViewById(R.id.ivSearchTypeYeMa);
        etSearch = headView.findViewById(R.id.etSearch);
        viewSplitLine = headView.findViewById(R.id.viewSplitLine);
        llSearchType = headView.findViewById(R.id.llSearchType);
        ivSearchType.setOnClickListener(this);
        ivSearchTypeYeMa.setOnClickListener(this);
        mVideoAdapter.addHeaderView(headView);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search stores the typed keyword, empties the list and starts a refresh, which
                // goes through onRefresh and so restarts at page 0. True is returned for every
                // action, so every editor action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    mkeyWord = etSearch.getText().toString();
                    mVideoAdapter.setNewData(null);
                    mRefreshLayout.autoRefresh();
                }
                return true;
            }
        });

    }

    /**
     * The position counts the header row, so the data index is one less; position 3 reads data
     * index 2. If the label view is null because the row is off screen, viewNum has already been
     * increased and sent to the presenter before setText throws, so only the label is left stale.
     * Every exception is caught and printed.
     */
    public void masterSave(String positionStr) {
        try {
            int position = Integer.parseInt(positionStr);
            List<VideoBean.PaginationBean.ResultListBean> data = mVideoAdapter.getData();
            TextView mMaster_look_num_tv = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, position, R.id
                    .mMaster_look_num_tv);
            VideoBean.PaginationBean.ResultListBean resultListBean1 = data.get(position - 1);
            resultListBean1.viewNum++;
            mPresenter.masterSave(resultListBean1.id);
            mMaster_look_num_tv.setText(String.valueOf(resultListBean1.viewNum));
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
        // Here position is a data index, so the view lookups below use position + 1; data index 0
        // is adapter position 1.
        resultListBean = (VideoBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        mItemPosition = position;
        // The like button toggles yesLike and moves likeNum by one: a liked row with likeNum 5
        // becomes unliked with 4. The presenter is told the new state, then the label is updated.
        // Exceptions are swallowed.
        if (view.getId() == R.id.mMaster_like_img) {
            try {
                TextView mMaster_like_num_tv = (TextView) adapter.getViewByPosition(mRecyclerView, position + 1, R
                        .id.mMaster_like_num_tv);
                int likeNum = resultListBean.likeNum;
                if (resultListBean.yesLike) {//已经点过赞了
                    ((ImageView) view).setImageResource(R.mipmap.icon_master_no_like);
                    resultListBean.yesLike = false;
                    likeNum--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.icon_master_like);
                    resultListBean.yesLike = true;
                    likeNum++;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = likeNum;
                mMaster_like_num_tv.setText(String.valueOf(likeNum));
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {
            // Any other child view opens the share screen, the student or teacher version
            // depending on isStudent. Share type 1 is what shareEvent later filters on.
            Bundle bundle = new Bundle();
            bundle.putInt("songId", resultListBean.id);
            bundle.putString("songName", resultListBean.fileName);
            bundle.putString("singerName", resultListBean.masterName);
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
        // The page is increased before the check, so each load-more past the last page keeps
        // raising currentPage until a refresh resets it. Past totalPage, only the load-more
        // animation is closed, after 500 ms.
        isRefresh = false;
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
        // Both animations are finished because the same callback serves refresh and load-more.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (videoBean == null) {
            return;
        }
        // Integer division by 10, so 25 rows give 2 and pages 0 to 2 may be loaded; 30 rows give 3
        // and allow pages 0 to 3.
        totalPage = videoBean.pagination.totalRows / 10;
        // With no rows at all a refresh empties the list; otherwise the old list is left as it is.
        if (videoBean.pagination.totalRows == 0) {
            if (isRefresh) {
                mVideoAdapter.setNewData(null);
            }
            return;
        }
        // A refresh replaces the adapter data, and load-more appends to it.
        List<VideoBean.PaginationBean.ResultListBean> resultList = videoBean.pagination.resultList;
        if (isRefresh) {
            mVideoAdapter.setNewData(resultList);
        } else {
            mVideoAdapter.addData(resultList);
        }
    }

    /**
     * Adds one to the share count of the last clicked row and writes it to that row's label at
     * mItemPosition + 1. Exceptions are swallowed.
     */
    @Override
    public void getShareSucceed() {
        try {
            TextView mMaster_share_num_tv = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, mItemPosition +
                    1, R.id.mMaster_share_num_tv);
            int shareNum = resultListBean.shareNum;
            shareNum++;
            resultListBean.shareNum = shareNum;
            mMaster_share_num_tv.setText(String.valueOf(shareNum));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // When the second option is showing, tapping ivSearchType collapses the dropdown and
        // resets to numeric input labelled 页码 with empty text. Otherwise it opens the dropdown and
        // shows a check mark on the option matching isQuMu.
        if (view.getId() == R.id.ivSearchType) {
            KeyboardUtils.hideSoftInput(getActivity());
            // The visibility of the second option doubles as the open or closed state of the
            // dropdown.
            if (ivSearchTypeYeMa.getVisibility() == View.VISIBLE) {//收起所有的筛选条件
                isQuMu = false;
                etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                etSearch.setText("");
                ivSearchType.setText("页码");
                ivSearchTypeYeMa.setVisibility(View.GONE);
                viewSplitLine.setVisibility(View.GONE);
                ivSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icondropdown, 0);
                ivSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
                llSearchType.setBackgroundResource(0);
            } else {
                ivSearchType.setText("页码");
                llSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
                ivSearchType.setBackgroundResource(0);
                if (!isQuMu) {
                    ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
                } else {
                    ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
                    ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                }
                ivSearchTypeYeMa.setVisibility(View.VISIBLE);
                viewSplitLine.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.ivSearchTypeYeMa) {
            // Switches to text input labelled 曲目, clears the text and collapses the dropdown.
            // Neither branch starts a search; the new mode is sent with the next search or
            // refresh.
            isQuMu = true;
            etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
            etSearch.setText("");
            ivSearchTypeYeMa.setVisibility(View.GONE);
            viewSplitLine.setVisibility(View.GONE);
            ivSearchType.setText("曲目");
            ivSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icondropdown, 0);
            llSearchType.setBackgroundResource(0);
            ivSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
        }
    }
}
