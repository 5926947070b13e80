/*
 * Shows a three-column grid of textbooks that match a search keyword, optionally limited to one
 * type, and loads it in pages of 20. navigationTo packs the keyword, type and role flags into the
 * intent; onCreate reads them back before choosing a layout, binds views and requests page 0. Each
 * page request replaces the grid on page 0 and appends otherwise. Pull-to-refresh and end-of-list
 * scrolling both go through getSearchCourseResult. A tap on a book either blocks it when it is not
 * ordered, or opens that textbook's song list.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.CourseBookBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.music.CourseTextBookAdapter;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.CommonUtil;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import smoothendlesslibrary.EndLessListener;
import smoothendlesslibrary.EndLessRecyclerView;

public class PracticeSearchResultMoreCourseActivity extends BaseActivity implements EndLessListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Page length used for both the request limit and the offset, and to decide whether another
     * page may exist.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.mipmap.icon_s_zuoye)
    FrameLayout           fragmentTooBar;//toobar
    @BindView(R.mipmap.other)
    ImageButton           libButtonBack;
    @BindView(R.mipmap.refresh_loading01)
    ImageButton           libToolBarDelete;
    @BindView(R.mipmap.refresh_loading02)
    ImageButton           libToolBarMore;
    @BindView(R.mipmap.refresh_loading03)
    TextView              libToolBarTitle;

    // 搜索关键字
    private String searchKeyword;
    // 类型ID
    private int    typeId;
    // 类型名称
    private String typeName;

    private CourseTextBookAdapter bookAdapter;
    @BindView(2131493249)
    SwipeRefreshLayout            swipeRefresh;
    @BindView(2131493201)
    EndLessRecyclerView           recyclerView;

    @BindView(R.mipmap.icon_s_video_bg)
    LinearLayout fragmentSearchBar;
    private boolean isStudent;
    private boolean isPlay;

    /**
     * The activity is started for a result with request code 1, so the caller gets it back in
     * onActivityResult.
     */
    public static void navigationTo(final Activity mActivity, final int typeId, final String typeName, final String searchKeyword, boolean isStudent, boolean isPlay) {
        Intent intent = new Intent(mActivity, PracticeSearchResultMoreCourseActivity.class);
        intent.putExtra("sp", typeId);
        intent.putExtra("tn", typeName);
        intent.putExtra("kw", searchKeyword);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("isPlay", isPlay);
        mActivity.startActivityForResult(intent, 1);
    }

    private void getExtras() {
        Bundle mBundle = getIntent().getExtras();
        // A missing type id reads as 0, which getSearchCourseResult treats as all types.
        typeId = mBundle.getInt("sp");
        searchKeyword = mBundle.getString("kw");
        typeName = mBundle.getString("tn");

        // Both flags default to true when the caller did not supply them.
        isStudent = getIntent().getBooleanExtra("isStudent", true);
        isPlay = getIntent().getBooleanExtra("isPlay", true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        if (isStudent) {
            setContentView(com.valmeren.student.lib.R.layout.lib_practice_search_result_course_more_student);
        } else {
            setContentView(com.valmeren.student.lib.R.layout.lib_practice_search_result_course_more_teacher);
            // This check runs before ButterKnife.bind, so it reads the search bar's visibility as
            // the teacher layout declares it.
            if (!isStudent) {
                LinearLayout searchBar = (LinearLayout) findViewById(com.valmeren.student.lib.R.id.fragmentSearchBar);
                // Without the search bar, push the content below the toolbar
                if (searchBar.getVisibility() == View.GONE) {
                    FrameLayout searchFrame = (FrameLayout) findViewById(com.valmeren.student.lib.R.id.mSearch_frame);
                    RelativeLayout.LayoutParams src = (RelativeLayout.LayoutParams) searchFrame.getLayoutParams();
                    // A 48dp top margin keeps the result area from sitting under the toolbar once
                    // the search bar takes no space.
                    src.setMargins(0, CommonUtil.dip2px(48.0F), 0, 0);
                    searchFrame.setLayoutParams(src);
                }
            }
        }
        // Binding must follow setContentView, because the annotated fields are looked up in
        // whichever layout was just inflated.
        ButterKnife.bind(this);

        libToolBarTitle.setText("更多教材");
        // The search bar is hidden on both layouts, since this screen only lists results for the
        // keyword it was given.
        fragmentSearchBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bookAdapter = new CourseTextBookAdapter();
        bookAdapter.setIsStudent(isStudent);
        bookAdapter.setIsLayoutParams(true);
        // Pages are counted from 0, which matches the offset PAGE_SIZE * pageIndex used in the
        // request.
        recyclerView.setStartPageIndex(0);
        recyclerView.setAdapter(bookAdapter);
        recyclerView.setEndLessListener(this);
        bookAdapter.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Shows the refresh spinner for the first load; onError or onComplete turns it off.
        swipeRefresh.setRefreshing(true);
        getSearchCourseResult(0);
    }

    @OnClick(2131493046)
    void onClickBack() {
        finish();
    }

    /**
     * Requests one page at offset PAGE_SIZE * pageIndex; for example, page 2 asks for rows 40 to
     * 59. Both service calls run on the IO scheduler and deliver on the main thread.
     */
    void getSearchCourseResult(final int pageIndex) {

        // 全部 when typeId is 0, otherwise limited to the type
        (this.typeId == 0
                ? RetrofitClient.getInstance().getServiceApi()
                        .searchCourse(PAGE_SIZE * pageIndex, PAGE_SIZE, searchKeyword)
                : RetrofitClient.getInstance().getServiceApi()
                        .searchCourse(PAGE_SIZE * pageIndex, PAGE_SIZE, typeId, searchKeyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBookBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseBookBean> books) {
                        // Skips UI work if the list view is no longer bound.
                        if (recyclerView == null) {
                            return;
                        }

                        // A response without pagination leaves the grid unchanged.
                        if (books.getData() == null || books.getData().getPagination() == null) {
                            return;
                        }
                        books.getData().getPagination().getTotalRows();
                        // A full page of 20 means more rows may follow, so the endless listener
                        // stays attached. A shorter page detaches it, so scrolling to the end
                        // starts no further request.
                        if (books.getData().getPagination().getResultList().size() >= PAGE_SIZE) {
                            recyclerView.setEndLessListener(PracticeSearchResultMoreCourseActivity.this);
                        } else {
                            recyclerView.setEndLessListener(null);
                        }
                        // Only the first page clears the adapter, so a refresh replaces old
                        // results while later pages append.
                        if (recyclerView.getCurrentPageIndex() == 0) {
                            bookAdapter.clearAll();
                        }
                        bookAdapter.addAll(books.getData());
                    }

                    @Override
                    protected void onError(String errCode, String msg) {
                        if (recyclerView == null) {
                            return;
                        }
                        // On failure the spinner and the load-more footer are both reset, so the
                        // user can retry by pulling or scrolling again.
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

    @Override
    public void onLoadMoreData(int pageIndex) {
        // Called by the endless list with the next page index when the user scrolls near the end.
        getSearchCourseResult(pageIndex);
    }

    @Override
    public void onRefresh() {
        // Resets the list's page counter before reloading page 0, so the result replaces the grid
        // instead of appending to it.
        recyclerView.setStartPageIndex(0);
        getSearchCourseResult(0);
    }

    @Override
    public void onClick(View v) {
        // The adapter's current bean holds the result list that the position tag below indexes
        // into.
        CourseBookBean bookBean = bookAdapter.getBookBean();
        if (v.getId() == com.valmeren.student.lib.R.id.frameBook) {
            int id = (int) v.getTag(com.valmeren.student.lib.R.id.id);
            String name = (String) v.getTag(com.valmeren.student.lib.R.id.name);
            // The untagged view tag holds the item's position in that result list.
            int pos = (int) v.getTag();
            // A myOrder of 0 marks a textbook that is not ordered. Students get a dialog for its
            // course type, and teachers get a toast instead of navigation.
            if (bookBean.getPagination().getResultList().get(pos).getMyOrder() == 0) {
                if (isStudent) {
                    new OpenCourseDialog(this,
                            bookBean.getPagination().getResultList().get(pos).getCourseTypeId()
                    ).show();
                } else {
                    ToastUtil.customToastLongOther(this, getResources().getString(com.valmeren.student.lib.R.string.opentip));
                }
            } else {
                // Ordered textbooks open their song list, passing the course type id converted to
                // a string.
                PracticeSearchResultMoreSongActivity.
                        navigationToWithTextbookId(this, id, name,
                                isStudent,isPlay,
                                bookBean.getPagination().getResultList().get(pos).getCourseTypeId() + "" );
            }
        }
    }
}
