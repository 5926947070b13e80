/*
 * Shows a paged song list from the service API, with pull-to-refresh and endless scrolling. The
 * arguments stored by getFragment are read back in onCreate, and initView builds the adapter and
 * starts loading page 0. onRefresh, songSearch and onLoadMoreData all lead to
 * getSearchSingleSongResult, which picks one of four searchSingleSong requests from textbookId,
 * typeId and the typed search text. A response replaces the rows on page 0 and is appended on
 * later pages. A tap on a song opens practice or homework assignment, depending on the row's
 * myOrder and the isPlay flag.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseFragment;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.biz.practice.search.SingleSongAdapter;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import smoothendlesslibrary.EndLessListener;
import smoothendlesslibrary.EndLessRecyclerView;

public class TeacherSongFragment extends BaseFragment implements EndLessListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R2.id.recyclerView)
    EndLessRecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Starts empty so the length check in getSearchSingleSongResult works before songSearch is
     * ever called; it is read only when textbookId is nonzero.
     */
    private String etSearchContent = "";
    private int typeId;
    private String searchKeyword;
    private int songId;
    /**
     * Used both as the request limit and as the threshold for whether another page may exist.
     */
    private static final int PAGE_SIZE = 20;
    private SingleSongAdapter singleSongAdapter;
    private PracticeMusicTypeBean mPracticeMusicType;
    private String typeName;
    private int textbookId;
    private String textbookName;
    private boolean isStudent;
    private String studentMainId;
    /**
     * Sent to the server as 2 when true and 1 when false.
     */
    private boolean isQuMu = false;
    private boolean isPlay;
    private int collectId;

    /**
     * The bundle keys written here must match the ones onCreate reads.
     */
    public static TeacherSongFragment getFragment(int typeId, String searchKeyword, String typeName, int textbookId, String textbookName, boolean isStudent, boolean isPlay, int collectId) {
        Bundle args = new Bundle();
        TeacherSongFragment fragment = new TeacherSongFragment();
        args.putInt("sp", typeId);
        args.putString("kw", searchKeyword);
        args.putString("tn", typeName);
        args.putInt("tbid", textbookId);
        args.putString("tbName", textbookName);
        args.putBoolean("isStudent", isStudent);
        args.putBoolean("isPlay", isPlay);
        args.putInt("collectId", collectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getInt returns 0 for an absent key, and a textbookId or typeId of 0 selects the plain
        // keyword searches below.
        typeId = arguments.getInt("sp");
        searchKeyword = arguments.getString("kw");
        typeName = arguments.getString("tn");
        textbookId = arguments.getInt("tbid");
        textbookName = arguments.getString("tbName");
        isStudent = arguments.getBoolean("isStudent");
        // Defaults to true when the key is absent; getFragment always writes it, so the default
        // matters only for arguments built some other way.
        isPlay = arguments.getBoolean("isPlay", true);
        collectId = arguments.getInt("collectId");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lib_practice_search_result_song_more_teacher;
    }

    /**
     * Loading starts in initView instead of here.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleSongAdapter = new SingleSongAdapter();
        singleSongAdapter.setIsStudent(isStudent);
        singleSongAdapter.setOnClickListener(this);
        // Page index 0 matches an offset of 0 in the first request.
        recyclerView.setStartPageIndex(0);
        recyclerView.setAdapter(singleSongAdapter);
        recyclerView.setEndLessListener(this);

        swipeRefresh.setOnRefreshListener(this);
        // Shows the spinner and loads the first page at once, so the list fills without a user
        // pull.
        swipeRefresh.setRefreshing(true);
        getSearchSingleSongResult(0);
        if (isStudent) studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
    }

    /**
     * Stores the query and mode, then reloads from page 0; the query reaches the request only when
     * textbookId is nonzero.
     */
    public void songSearch(String etSearchContent, boolean isQuMu) {
        this.etSearchContent = etSearchContent;
        this.isQuMu = isQuMu;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting the index makes onSuccess see page 0 and clear the old rows before adding new
        // ones.
        recyclerView.setStartPageIndex(0);
        swipeRefresh.setRefreshing(true);
        getSearchSingleSongResult(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frameBook) {
            // The tag must hold an Integer, or the cast throws.
            int tag = (int) v.getTag();
            ActivityUtils.openPracticeMain(getActivity(), tag, isStudent);
        } else if (v.getId() == R.id.frameSingleSong) {
            songId = (int) v.getTag();
            // This tag indexes the adapter's current result list, so it must match the row that
            // set it.
            int position = (int) v.getTag(R.id.id);//条目位置
            int myOrder = singleSongAdapter.getPracticeMusicTypeBean()
                    .getPagination().getResultList().get(position).getMyOrder();//是否有查看权限，0为没有
            // A myOrder of 0 only shows the open tip, with no navigation.
            if (myOrder == 0) {
                ToastUtil.customToastLongOther(getActivity(), getResources().getString(R.string.opentip));
            } else {
                if (isPlay) {
                    ActivityUtils.openPracticeMain(getActivity(), songId, isStudent);
                } else {
                    // The assignment screen gets the id, name and textbook id from the list entry,
                    // not from the view tag.
                    Bundle bundle = new Bundle();
                    bundle.putInt("songId", singleSongAdapter.getPracticeMusicTypeBean()
                            .getPagination().getResultList().get(position).getId());
                    bundle.putString("songName", singleSongAdapter.getPracticeMusicTypeBean()
                            .getPagination().getResultList().get(position).getName());
                    bundle.putString("bookId", singleSongAdapter.getPracticeMusicTypeBean()
                            .getPagination().getResultList().get(position).getTextbookId());
                    ActivityUtils.openTeacherAssignHomeworkActivitySong(getActivity(), bundle);
                }
            }
        }
    }

    @Override
    public void onLoadMoreData(int currentPage) {
        getSearchSingleSongResult(currentPage);
    }

    /**
     * 搜索单曲
     *
     * @param currentPage
     */
    void getSearchSingleSongResult(int currentPage) {
        Observable<ResponseBase<PracticeMusicTypeBean>> singleSong;
        // With no textbook, this searches by keyword alone, or by keyword within typeId when
        // typeId is nonzero.
        if (textbookId == 0) {      // 正常的搜索流程。
            if (typeId == 0) {
                singleSong = RetrofitClient.getInstance().getServiceApi().searchSingleSong(PAGE_SIZE * currentPage, PAGE_SIZE, searchKeyword);
            } else {
                singleSong = RetrofitClient.getInstance().getServiceApi().searchSingleSong(PAGE_SIZE * currentPage, PAGE_SIZE, typeId, searchKeyword);
            }
        } else {    //点击一曲目部的搜索，如果有搜索字段
            // Inside a textbook, empty search text lists the whole textbook; otherwise the text is
            // sent with mode 2 or 1.
            if (etSearchContent.length() == 0) {
                singleSong = RetrofitClient.getInstance().getServiceApi().searchSingleSong(PAGE_SIZE * currentPage, PAGE_SIZE, textbookId);
            } else {
                singleSong = RetrofitClient.getInstance().getServiceApi().searchSingleSong(PAGE_SIZE * currentPage, PAGE_SIZE, textbookId, isQuMu ? 2 : 1, etSearchContent);
            }
        }
        // The request runs on an IO thread, and its callbacks run on the main thread, where the
        // views can be touched.
        singleSong.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> searchBookResult) {
                        // A null bound view means the view is gone, so a late response is dropped.
                        if (recyclerView == null) {
                            return;
                        }
                        int size = 0;
                        List<PracticeMusicTypeBean.PaginationBean.ResultListBean> resultList = searchBookResult.getData().getPagination().getResultList();
                        if (resultList != null) {
                            size = resultList.size();
                        }
                        // A full page keeps load-more active, and a short one removes the
                        // listener; for example, 20 rows keep it, while 13 rows or a null list
                        // stop further paging.
                        if (size >= PAGE_SIZE) {
                            recyclerView.setEndLessListener(TeacherSongFragment.this);
                        } else {
                            recyclerView.setEndLessListener(null);
                        }
                        // Page 0 means a fresh load, so earlier rows are cleared first.
                        if (recyclerView.getCurrentPageIndex() == 0) {
                            singleSongAdapter.clearAll();
                        }
                        mPracticeMusicType = searchBookResult.getData();
                        singleSongAdapter.addAll(searchBookResult.getData());
                        // An empty list after adding tells the host activity through
                        // refreshActivityTag.
                        if (singleSongAdapter.getItemCount() == 0) {
                            refreshActivityTag();
                        }
                    }

                    @Override
                    protected void onError(String msg, String errorCode) {
                        if (recyclerView == null) {
                            return;
                        }
                        // On error, the spinner and load-more footer are stopped and the current
                        // rows stay as they are.
                        swipeRefresh.setRefreshing(false);
                        recyclerView.completeLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        if (recyclerView == null) {
                            return;
                        }
                        swipeRefresh.setRefreshing(false);
                        recyclerView.completeLoadMore();
                    }
                });
    }

    /**
     * Assumes the host is a PracticeSearchResultMoreSongActivity; any other host makes the cast
     * throw ClassCastException.
     */
    private void refreshActivityTag() {
        ((PracticeSearchResultMoreSongActivity) getActivity()).selectVideoState();
    }
}
