/*
 * Paged list of homework with pull-to-refresh and load-more. PageLoader drives both and calls back
 * into onPageRequest for each page. The id extra is a course id under type code 0 (from the course
 * detail screen) or a student id under type code 1 (from the student list), and the type code
 * picks which homeworkList argument carries it. Comments go through a single reused
 * HomeworkCommentDialog. Template picking round-trips through CommentTemplateActivity and
 * onActivityResult back into that dialog. A successful comment sets RESULT_OK so the launching
 * screen refetches.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.homework.CommentTemplateActivity;
import com.valmeren.teacher.homework.HomeworkBean;
import com.valmeren.teacher.homework.HomeworkCommentDialog;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.ListItemDecoration;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityCourseHomeworkBinding;

import java.lang.reflect.Type;

public class CourseHomeworkActivity extends BaseActivity implements RetryCallback, SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener, HomeworkCommentDialog.Callback, PageLoader.PageRequestImpl {

    private static final String EXTRA_COURSE_ID = "course_id";
    /**
     * Read with default 0, so launches without it filter by the second id argument.
     */
    private static final String EXTRA_TYPE_CODE = "course_type_code";

    /**
     * The only request this screen starts; onActivityResult ignores every other code.
     */
    private static final int REQUEST_CODE_SELECT_TEMPLATE = 1;

    /**
     * Holds a student id when the type code is 1, as CourseStudentAdapter launches it with
     * studentId.
     */
    private int mCourseId;
    private int mTypeCode;
    private ActivityCourseHomeworkBinding mHomeworkBinding;
    private CourseHomeworkAdapter mHomeworkAdapter;

    private HomeworkCommentDialog mCommentDialog;
    private PageLoader<HomeworkBean> mPageLoader;

    public static void launch(Activity activity, int courseId, int requestCode, int typeCode) {
        Intent intent = new Intent(activity, CourseHomeworkActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_TYPE_CODE, typeCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCourseId = getIntent().getIntExtra(EXTRA_COURSE_ID, -1);
        mTypeCode = getIntent().getIntExtra(EXTRA_TYPE_CODE, 0);
        if (mCourseId == -1) {
            finish();
            return;
        }
        mHomeworkBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_homework);
        mHomeworkBinding.courseHomeworkEmpty.setRetryCallback(this);
        mHomeworkBinding.courseHomeworkRefresh.setOnRefreshListener(this);
        mHomeworkBinding.courseHomeworkList.setOnLoadMoreListener(this);
        mHomeworkBinding.courseHomeworkList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mHomeworkBinding.courseHomeworkList.setLayoutManager(layoutManager);
        mHomeworkAdapter = new CourseHomeworkAdapter(this, getLifecycle());
        mHomeworkBinding.courseHomeworkList.setAdapter(mHomeworkAdapter);
        // 10dp gap between rows, converted to pixels for the decoration.
        int spaceHeight = DisplayUtils.dp2px(this, 10.0F);
        ListItemDecoration itemDecoration = new ListItemDecoration(spaceHeight, 0);
        mHomeworkBinding.courseHomeworkList.addItemDecoration(itemDecoration);
        // The anonymous TypeToken keeps the full generic type PageBean<HomeworkBean>, which
        // erasure would otherwise lose, for PageLoader to parse pages with.
        Type type = new TypeToken<PageBean<HomeworkBean>>() {}.getType();
        // Must exist before onRefresh below, which calls into it.
        mPageLoader = new PageLoader<>(type, this);
        if (NetUtils.hasNetwork(this)) {
            // The spinner is set by hand because onRefresh is called directly here, not by a
            // swipe; onFinish turns it off.
            mHomeworkBinding.courseHomeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            // Offline start shows the retry view instead of requesting; onRetryClicked checks the
            // network again.
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            mHomeworkBinding.courseHomeworkEmpty.getRoot().setVisibility(View.GONE);
            mHomeworkBinding.courseHomeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public void onRefresh() {
        mPageLoader.refresh(new ResponseHandler<PageBean<HomeworkBean>>() {
            @Override
            public void onSuccess(PageBean<HomeworkBean> data) {
                // Replaces the whole list; an empty first page shows the no-data view without a
                // retry button.
                mHomeworkAdapter.setData(data.getList());
                if (mHomeworkAdapter.isEmpty()) {
                    showEmptyView();
                } else {
                    mHomeworkBinding.courseHomeworkEmpty.getRoot().setVisibility(View.GONE);
                }
                // hasMore either re-arms load-more or marks the list finished.
                if (mPageLoader.hasMore()) {
                    mHomeworkBinding.courseHomeworkList.resetStatus();
                } else {
                    mHomeworkBinding.courseHomeworkList.finish();
                }
            }

            @Override
            public void onFailure(int status, int errorCode, String message) {
                // Error view only when nothing is shown yet; existing items stay and just a toast
                // appears.
                if (mHomeworkAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(message);
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the spinner always stops.
                mHomeworkBinding.courseHomeworkRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageLoader.loadMore(new ResponseHandler<PageBean<HomeworkBean>>() {
            @Override
            public void onSuccess(PageBean<HomeworkBean> data) {
                // Appends the next page after the items already shown.
                mHomeworkAdapter.addData(data.getList());
                if (mPageLoader.hasMore()) {
                    mHomeworkBinding.courseHomeworkList.loadMoreComplete(true);
                } else {
                    mHomeworkBinding.courseHomeworkList.finish();
                }
            }

            @Override
            public void onFailure(int status, int errorCode, String message) {
                // false reports a failed load to the list, unlike the true passed on a success
                // with more pages.
                mHomeworkBinding.courseHomeworkList.loadMoreComplete(false);
                showToast(message);
            }
        });
    }

    @Override
    public RequestHandle onPageRequest(int page, int size, ResponseHandler handler) {
        RequestHandle requestHandle;
        // Type code 0 filters by the second id argument, otherwise by the third
        if (mTypeCode == 0) {
            requestHandle = CourseApi.homeworkList(null, mCourseId, null, page, size, handler);
        } else {
            requestHandle = CourseApi.homeworkList(null, null, mCourseId, page, size, handler);
        }
        // The handle is registered with BaseActivity and returned for PageLoader's use.
        manageRequestHandle(requestHandle);
        return requestHandle;
    }

    private void showErrorView() {
        // Error view: retry shown, unlike showEmptyView, which makes retry INVISIBLE and so keeps
        // its space.
        mHomeworkBinding.courseHomeworkEmpty.emptyHint.setText(R.string.network_error_retry);
        mHomeworkBinding.courseHomeworkEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mHomeworkBinding.courseHomeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mHomeworkBinding.courseHomeworkEmpty.emptyHint.setText(R.string.no_data);
        mHomeworkBinding.courseHomeworkEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mHomeworkBinding.courseHomeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    void commentHomeworkClicked(HomeworkBean homeworkBean) {
        // One dialog is built on first use; later taps swap in the tapped item.
        if (mCommentDialog == null) {
            mCommentDialog = new HomeworkCommentDialog(this, this, homeworkBean);
        } else {
            mCommentDialog.setData(homeworkBean);
        }
        mCommentDialog.show();
    }

    @Override
    public void selectTemplateClicked() {
        CommentTemplateActivity.launchForHomework(this, REQUEST_CODE_SELECT_TEMPLATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Template selection starts from the dialog's callback, but mCommentDialog is null if this
        // screen was recreated in the meantime.
        if (requestCode == REQUEST_CODE_SELECT_TEMPLATE && resultCode == RESULT_OK && mCommentDialog != null) {
            String selectedContent = data.getStringExtra("template_select_result");
            mCommentDialog.setTemplateSelectResult(selectedContent);
        }
    }

    @Override
    public void requestCommentHomework(final HomeworkBean homeworkBean, final int grade, String description) {
        manageRequestHandle(CourseApi.commentHomework(
                homeworkBean.id, grade, homeworkBean.studentId, description, homeworkBean.homeWorkType,
                new ShowLoadingRH<Void>(this) {
                    @Override
                    public void onSuccess(Void data) {
                        showToast("作业点评成功");
                        // Updates the grade on the bean already held by the list instead of
                        // refetching.
                        homeworkBean.setHomeworkGrade(grade);
                        // RESULT_OK makes CourseDetailActivity refetch when this screen returns
                        // under REQUEST_CODE_HOMEWORK.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(int status, int errorCode, String message) {
                        showToast(message);
                    }
                }));
    }
}
