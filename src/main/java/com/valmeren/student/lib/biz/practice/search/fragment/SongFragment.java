/*
 * Shows a paged list of single songs found by keyword, tag or textbook, and opens a song, book or
 * course dialog when a row is tapped. getFragment packs the query into arguments, onCreate unpacks
 * them, and initView wires the list, the pull-to-refresh and the first load. Every load goes
 * through getSearchSingleSongResult, which picks one of four requests from textbookId, typeId and
 * the search box, fetches one page of 20 on an IO thread and appends it on the main thread. Search
 * taps and keyboard actions are pushed through a debounced subject that restarts from the first
 * page.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseFragment;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.biz.practice.search.SingleSongAdapter;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.OnCountDownDismissListener;
import com.valmeren.student.lib.utils.UserInstance;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import smoothendlesslibrary.EndLessListener;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * Serves as its own load-more, pull-to-refresh and row-click listener, so the adapter and list
 * call back into the methods below.
 */
public class SongFragment extends BaseFragment implements EndLessListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnCountDownDismissListener {


    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search_type)
    TextView ivSearchType;
    @BindView(R2.id.fragmentSearchBar)
    LinearLayout fragmentSearchBar;
    @BindView(R2.id.iv_search_type_yema)
    TextView ivSearchTypeYeMa;
    @BindView(R2.id.view_split_line)
    View viewSplitLine;
    @BindView(R2.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.recyclerView)
    EndLessRecyclerView recyclerView;
    /**
     * Holds the data of the latest successful page.
     */
    private PracticeMusicTypeBean mPracticeMusicType;

    private SingleSongAdapter singleSongAdapter;

    /**
     * When positive, the fragment searches inside one textbook and shows the search bar; zero
     * means a keyword or tag search over all songs.
     */
    private int textbookId;
    private String typeName;
    private String textbookName;
    /**
     * Zero means no tag filter; any other value adds it to the keyword request.
     */
    private int typeId;
    private String searchKeyword;
    private boolean isStudent;
    /**
     * Decides what tapping a song does: open practice, or start assigning it as homework.
     */
    private boolean isPlay;
    /**
     * Created in initialEditorActionListener; every search trigger calls onNext on it, so it must
     * exist before the first tap or keyboard action.
     */
    private Subject<String> searchKeywordSubject;

    /**
     * Stores the query under short keys that onCreate reads back, so a key renamed here must be
     * renamed there.
     */
    public static SongFragment getFragment(int typeId, String searchKeyword, String typeName, int textbookId, String textbookName, boolean isStudent, boolean play, int collectId) {
        SongFragment fragment = new SongFragment();
        Bundle args = new Bundle();
        args.putInt("sp", typeId);
        args.putString("kw", searchKeyword);
        args.putString("tn", typeName);
        args.putInt("tbid", textbookId);
        args.putString("tbName", textbookName);
        args.putBoolean("isStudent", isStudent);
        args.putBoolean("isPlay", play);
        args.putInt("collectId", collectId);
        fragment.setArguments(args);
        return fragment;
    }

    private int collectId;
    private int songId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bundle built by getFragment; the fragment is meant to be created through
        // that factory.
        Bundle bundle = getArguments();
        typeId = bundle.getInt("sp", 0);
        searchKeyword = bundle.getString("kw");
        typeName = bundle.getString("tn");
        textbookId = bundle.getInt("tbid", 0);
        textbookName = bundle.getString("tbName");
        isStudent = bundle.getBoolean("isStudent");
        // Defaults to true when the key is absent, so the tap opens practice unless told
        // otherwise.
        isPlay = bundle.getBoolean("isPlay", true);
        collectId = bundle.getInt("collectId");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lib_practice_search_result_course_more;
    }

    @Override
    protected void initView() {
        if (textbookId > 0) {//图书点进来的才带搜索功能
            fragmentSearchBar.setVisibility(View.VISIBLE);
        } else {
            fragmentSearchBar.setVisibility(View.GONE);
            // With the bar hidden, a top margin of 0 lets the list move up into the freed space.
            setMargins(swipeRefresh, 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleSongAdapter = new SingleSongAdapter();
        singleSongAdapter.setIsStudent(isStudent);
        singleSongAdapter.setOnClickListener(this);
        // Paging starts at 0, so the first page is requested at offset 0 and later pages at
        // startPage × 20.
        recyclerView.setStartPageIndex(0);
        recyclerView.setAdapter(singleSongAdapter);
        recyclerView.setEndLessListener(this);

        swipeRefresh.setOnRefreshListener(this);
        // Shows the spinner before the first load; onComplete or onError turns it off.
        swipeRefresh.setRefreshing(true);

        getSearchSingleSongResult(0);
        // Must run before the listener below can fire, because it creates searchKeywordSubject.
        initialEditorActionListener();
        // A view keeps only one editor-action listener, so this one, which also hides the
        // keyboard, replaces the one set inside initialEditorActionListener.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                searchKeywordSubject.onNext("searchCourse");
                KeyboardUtils.hideSoftInput(getActivity());
                return false;
            }
        });

        if (isStudent) {
            studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.ll_search_type)
    void onClickSearchType() {
        KeyboardUtils.hideSoftInput(getActivity());
        // Students get an inline drop-down with two options; teachers get a separate selection
        // panel.
        if (isStudent) {//学生
            // The second option is visible only while the drop-down is open, so this branch closes
            // it and picks numeric page-number search.
            if (ivSearchTypeYeMa.getVisibility() == View.VISIBLE) {//展示
                isQuMu = false;
                etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Clearing the text keeps the box empty until the user types a query in the new
                // mode; with an empty box a textbook load lists the whole book.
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
                // Marks whichever mode is current as checked while the drop-down is open.
                if (isQuMu == false) {
                    ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
                } else {
                    ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
                    ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                }
                ivSearchTypeYeMa.setVisibility(View.VISIBLE);
                viewSplitLine.setVisibility(View.VISIBLE);
            }
        } else {//老师
            // The panel and its two options are looked up on each tap, and their click listeners
            // are set again each time.
            LinearLayout mSearchSelectTeacher = rootView.findViewById(R.id.mSearch_select_teacher);
            if (mSearchSelectTeacher.getVisibility() == View.VISIBLE) {//展示
                mSearchSelectTeacher.setVisibility(View.GONE);
            } else {
                mSearchSelectTeacher.setVisibility(View.VISIBLE);
            }
            TextView mSearchYemaTv = rootView.findViewById(R.id.mSearch_yema_tv);
            TextView mSearchQumingTv = rootView.findViewById(R.id.mSearch_quming_tv);
            mSearchYemaTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Page-number mode: isQuMu false limits input to digits and sends search type
                    // 1.
                    ivSearchType.setText("页码");
                    isQuMu = false;
                    etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etSearch.setText("");
                    // The chosen option gets the highlight color and the other the grey one.
                    mSearchYemaTv.setTextColor(Color.parseColor("#00B6FF"));
                    mSearchQumingTv.setTextColor(Color.parseColor("#666666"));
                    mSearchSelectTeacher.setVisibility(View.GONE);
                }
            });
            mSearchQumingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Song-name mode: isQuMu true allows free text and sends search type 2.
                    isQuMu = true;
                    etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    etSearch.setText("");
                    ivSearchType.setText("曲名");
                    mSearchYemaTv.setTextColor(Color.parseColor("#666666"));
                    mSearchQumingTv.setTextColor(Color.parseColor("#00B6FF"));
                    mSearchSelectTeacher.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Selects the search type sent with a textbook query: true sends 2 with free-text input, false
     * sends 1 with digits only.
     */
    private boolean isQuMu = false;

    @OnClick(R2.id.iv_search_type_yema)
    void onClickYeMa() {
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

    @OnClick(R2.id.iv_search)
    void onSearchClick() {
        searchKeywordSubject.onNext("searchCourse");
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onRefresh() {
        recyclerView.setStartPageIndex(0);
        swipeRefresh.setRefreshing(true);
        getSearchSingleSongResult(0);
    }

    @Override
    public void onClick(View v) {
        // Row views carry their data in tags: the default tag holds a book or song id, and tag
        // R.id.id holds the row's index in the adapter's result list.
        if (v.getId() == R.id.frameBook) {
            final int bookId = (int) v.getTag();
            ActivityUtils.openPracticeMain(getActivity(), bookId, isStudent);
        } else if (v.getId() == R.id.frameSingleSong) {
            songId = (int) v.getTag();
            int position = (int) v.getTag(R.id.id);
            if (isPlay) {
                // A getMyOrder() of 0 opens a dialog for the song's course type instead of the
                // song, and returns.
                if (singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getMyOrder() == 0) {
                    OpenCourseDialog openCourseDialog = new OpenCourseDialog(getActivity(), singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getCourseTypeId());
                    openCourseDialog.show();
                    return;
                } else {
                    ActivityUtils.openPracticeMain(getActivity(), songId, isStudent);

                }
            } else {
                if (singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getMyOrder() == 0) {
                    OpenCourseDialog openCourseDialog = new OpenCourseDialog(getActivity(), singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getCourseTypeId());
                    openCourseDialog.show();
                    return;
                }
                // Teacher path: passes the song's id, name and textbook id to the
                // homework-assignment screen.
                Bundle mBundle = new Bundle();
                mBundle.putInt("songId", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getId());
                mBundle.putString("songName", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getName());
                mBundle.putString("bookId", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getTextbookId());
                ActivityUtils.openTeacherAssignHomeworkActivitySong(getActivity(), mBundle);
            }
        }
    }

    @Override
    public void onDismissListener(boolean isExpire) {

    }

    /**
     * Rows per request; also the size that tells a full page from the last one.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void onLoadMoreData(int startPage) {
        getSearchSingleSongResult(startPage);
    }

    /**
     * Example: startPage 2 asks for offset 40, size 20. With textbookId 0, typeId 0 sends only the
     * keyword; a non-zero typeId adds the tag. With a textbook, an empty box lists the whole book,
     * otherwise the box text is sent with search type 1 or 2 from isQuMu.
     */
    void getSearchSingleSongResult(final int startPage) {
        Observable<ResponseBase<PracticeMusicTypeBean>> observable;

        if (textbookId == 0) {//全部查询
            if (typeId == 0) {//全部查询
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(startPage * PAGE_SIZE, PAGE_SIZE, searchKeyword);
            } else {//选择:标签查询
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(startPage * PAGE_SIZE, PAGE_SIZE, typeId, searchKeyword);
            }
        } else {
            // Reads the live box text, not searchKeyword, which only feeds the non-textbook
            // requests.
            if (etSearch.getText().length() == 0) {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(startPage * PAGE_SIZE, PAGE_SIZE, textbookId);
            } else {//图书查询
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(startPage * PAGE_SIZE, PAGE_SIZE, textbookId, isQuMu ? 2 : 1, etSearch.getText().toString());
            }
        }

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
            @Override
            protected void onSuccess(ResponseBase<PracticeMusicTypeBean> result) {
                // The response can arrive after the view is gone and its bindings are cleared;
                // then nothing is left to update.
                if (recyclerView == null) {
                    return;
                }
                // A null result list counts as 0 rows.
                int actualSize = 0;
                if (result.getData().getPagination().getResultList() != null) {
                    actualSize = result.getData().getPagination().getResultList().size();
                }
                // Example: 20 rows keeps load-more on; 7 rows means the last page, so the listener
                // is removed and no further page is asked for.
                if (actualSize >= PAGE_SIZE) {//满一页可以上拉
                    recyclerView.setEndLessListener(SongFragment.this);
                } else {
                    recyclerView.setEndLessListener(null);
                }

                // Only a first-page load replaces the list; later pages are appended.
                if (recyclerView.getCurrentPageIndex() == 0) {
                    singleSongAdapter.clearAll();
                }
                mPracticeMusicType = result.getData();
                singleSongAdapter.addAll(result.getData());

                //刷新Activity标签
                if (singleSongAdapter.getItemCount() == 0) {
                    refreshActivityTag();
                }
            }

            @Override
            protected void onError(String errorCode, String message) {
                if (recyclerView == null) {
                    return;
                }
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
     * Builds the debounce pipeline for search triggers.
     */
    private void initialEditorActionListener() {
        searchKeywordSubject = PublishSubject.create();
        // Only the last trigger in each 500 ms quiet window passes: taps at 0 ms and 300 ms give
        // one search about 800 ms after the first.
        searchKeywordSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String action) {
                        // The debounced event can arrive after the view is destroyed and the
                        // bindings are cleared; then there is no UI to refresh.
                        if (etSearch == null) {
                            return;
                        }
                        // An empty or blank box starts no search, leaving the current list as it
                        // is.
                        if (etSearch.getText().toString().trim().length() == 0) {
                            return;
                        }

                        // Only the "searchCourse" action leads to a refresh; any other string
                        // passes through without effect.
                        if ("searchCourse".equals(action)) {//查询课程
                            onRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Replaced right after this method returns by the listener set in initView.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                searchKeywordSubject.onNext("searchCourse");
                return false;
            }
        });
    }

    /**
     * Changes only the top margin and keeps the other three; views whose layout params carry no
     * margins are left untouched.
     */
    public static void setMargins(View view, int top) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(p.leftMargin, top, p.rightMargin, p.bottomMargin);
            view.requestLayout();
        }
    }

    private void refreshActivityTag() {
        // 刷新完成，标签变化
        ((PracticeSearchResultMoreSongActivity) getActivity()).selectVideoState();
    }

    private String studentMainId;
}
