/*
 * Shows one student's homework history, identified by the studentId and studentName extras that
 * startActivity puts in the intent. Pull-to-refresh calls onRefresh and scrolling calls
 * onLoadMore; both go through PageLoader into onPageRequest. Tapping comment opens
 * HomeworkCommentDialog, which can open CommentTemplateActivity; the picked text comes back
 * through onActivityResult into that dialog. A successful comment removes the row, reloads the
 * list and offers a share dialog, whose choice becomes a platform for posting a web link.
 */
package com.valmeren.teacher.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.CheckedShareDialog;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ServiceInfo;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.user.UserInfoBean;
import com.valmeren.teacher.user.UserInfoManager;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityHistoryWorkBinding;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Type;

public class HistoryWorkActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener, RetryCallback, PageLoader.PageRequestImpl, HomeworkCommentDialog.Callback {

    private static final int REQUEST_CODE_SELECT_TEMPLATE = 0x01;

    private ActivityHistoryWorkBinding mBinding;
    private PageLoader<HomeworkBean> mPageLoader;
    private HistoryWorkAdapter mHistoryWorkAdapter;
    /**
     * Kept so onActivityResult can fill in the dialog that asked for a template. Replaced each
     * time a row's comment button is tapped.
     */
    private HomeworkCommentDialog mCommentDialog;

    /**
     * Raw id string from the intent extra; onPageRequest converts it to the int the API expects.
     */
    private String mStudentId;

    public static void startActivity(Context context, String studentId, String studentName) {
        Intent intent = new Intent(context, HistoryWorkActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("studentName", studentName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_work);
        mStudentId = getIntent().getStringExtra("studentId");
       String  mStudentName = getIntent().getStringExtra("studentName");
        mBinding.titleBar.setTitleText(mStudentName);
        initAdapter();
    }

    private void initAdapter() {
        mBinding.homeworkRefresh.setOnRefreshListener(this);
        mBinding.homeworkList.setOnLoadMoreListener(this);
        mBinding.homeworkEmpty.setRetryCallback(this);
        mBinding.homeworkList.setLayoutManager(new LinearLayoutManager(this));
        mHistoryWorkAdapter = new HistoryWorkAdapter(this, getLifecycle());
        mBinding.homeworkList.setAdapter(mHistoryWorkAdapter);
        initRequest();
    }

    private void initRequest() {
        Type pageType = new TypeToken<PageBean<HomeworkBean>>() {}.getType();
        mPageLoader = new PageLoader<>(pageType, this);
        firstLoading();
    }

    private void firstLoading() {
        if (NetUtils.hasNetwork(this)) {
            // SwipeRefreshLayout.setRefreshing(true) only shows the spinner and does not notify
            // the listener, so onRefresh is called directly.
            mBinding.homeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public void onRefresh() {
        // Any pending page request is cancelled first, so a refresh and a load-more do not run at
        // the same time.
        mPageLoader.cancelRequest();
        mPageLoader.refresh(new ResponseHandler<PageBean<HomeworkBean>>() {
            @Override
            public void onSuccess(PageBean<HomeworkBean> bean) {
                mHistoryWorkAdapter.setData(bean.getList());
                if (mHistoryWorkAdapter.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                // hasMore() decides the list's end state: resetStatus() while more pages may
                // follow, finish() after the last page.
                if (mPageLoader.hasMore()) {
                    mBinding.homeworkList.resetStatus();
                } else {
                    mBinding.homeworkList.finish();
                }
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                // Rows from an earlier load stay visible and only a toast reports the failure; the
                // error overlay appears only over an empty list.
                if (mHistoryWorkAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(message);
            }

            @Override
            public void onCancel() {
                // Both a cancel (from the next onRefresh or onLoadMore) and a normal finish stop
                // the spinner, whichever way the request ends.
                mBinding.homeworkRefresh.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                mBinding.homeworkRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageLoader.cancelRequest();
        mPageLoader.loadMore(new ResponseHandler<PageBean<HomeworkBean>>() {
            @Override
            public void onSuccess(PageBean<HomeworkBean> bean) {
                // Load-more appends the next page to the rows already shown instead of replacing
                // them.
                mHistoryWorkAdapter.addData(bean.getList());
                if (mPageLoader.hasMore()) {
                    mBinding.homeworkList.loadMoreComplete(true);
                } else {
                    mBinding.homeworkList.finish();
                }
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                showToast(message);
                mBinding.homeworkList.loadMoreComplete(false);
            }

            @Override
            public void onCancel() {
                mBinding.homeworkList.loadMoreComplete(true);
            }
        });

    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            // As in firstLoading, the spinner is turned on by hand before onRefresh runs.
            mBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
            mBinding.homeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        // The first two filters are null, so only the student id narrows the list; 0 is sent when
        // the id extra is null or empty.
        RequestHandle handle = CourseApi.homeworkList(null, null, !TextUtils.isEmpty(mStudentId)?Integer.parseInt(mStudentId):0, page, pageSize, handler);
        manageRequestHandle(handle);
        return handle;
    }

    void commentHomeworkClicked(HomeworkBean bean) {
        // Called from HistoryWorkAdapter.onCommentClicked. This activity is both the dialog's
        // context and its Callback, so it receives selectTemplateClicked and
        // requestCommentHomework.
        mCommentDialog = new HomeworkCommentDialog(this, this, bean);
        mCommentDialog.show();
    }

    @Override
    public void selectTemplateClicked() {
        CommentTemplateActivity.launchForHomework(this, REQUEST_CODE_SELECT_TEMPLATE);
    }

    @Override
    public void requestCommentHomework(final HomeworkBean homeworkBean, int grade, String comment) {
        // Sends the grade and comment together with the homework's id, studentId and homeWorkType;
        // the handle is registered like the page requests.
        manageRequestHandle(CourseApi.commentHomework(homeworkBean.id, grade, homeworkBean.studentId, comment, homeworkBean.homeWorkType, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void result) {
                showToast("作业点评成功");
                // commentSuccess removes the row at the position the adapter saved before
                // onRefresh replaces the data. The share dialog then uses the homeworkBean this
                // callback still holds.
                mHistoryWorkAdapter.commentSuccess();
                onRefresh();
                onShareDialog(homeworkBean);

            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                showToast(message);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick for this request code is applied; a back press returns
        // RESULT_CANCELED and the dialog keeps its text. commentHomeworkClicked created the dialog
        // before the picker could be opened.
        if (requestCode == REQUEST_CODE_SELECT_TEMPLATE && resultCode == RESULT_OK) {
            String templateResult = data.getStringExtra(CommentTemplateActivity.TEMPLATE_SELECT_RESULT);
            mCommentDialog.setTemplateSelectResult(templateResult);
        }
    }

    private void showErrorView() {
        mBinding.homeworkEmpty.emptyHint.setText(R.string.network_error_retry);
        mBinding.homeworkEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mBinding.homeworkEmpty.emptyHint.setText(R.string.no_data);
        mBinding.homeworkEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        mBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
    }

    /**
     * 手动分享
     */
    public void onShareDialog(final HomeworkBean homeworkBean) {
        // The dialog reports only a channel number; setShareType turns it into a platform.
        final CheckedShareDialog dialog = new CheckedShareDialog(this, 0);
        dialog.show();
        dialog.setCallback(new CheckedShareDialog.onShareOnClickListener() {
            @Override
            public void onShareOnClick(int shareType) {
                setShareType(shareType, homeworkBean);
            }
        });
    }

    /**
     * @param shareType 分享渠道编号
     */
    private void setShareType(int shareType, HomeworkBean homeworkBean) {
        SHARE_MEDIA platform = null;
        // Channels 1 to 4 map to WEIXIN, WEIXIN_CIRCLE, QQ and SINA. Any other number, for example
        // 5, leaves platform null, so nothing is shared.
        switch (shareType) {
            case 1:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 3:
                platform = SHARE_MEDIA.QQ;
                break;
            case 4:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        if (platform != null) {
            share(platform, homeworkBean);
        }
    }

    /**
     * 第三方分享
     */
    private void share(SHARE_MEDIA platform, HomeworkBean homeworkBean) {
        // The link is built from the homework id, the signed-in teacher's id and the homework type
        // as strings; for example, 12, 7 and 1 pass "12", "7" and "1" to ServiceInfo.getShareUrl.
        UserInfoBean.TeacherInfo teachInfo = UserInfoManager.getInstance().getTeachInfo();
        UMWeb web = new UMWeb(ServiceInfo.getShareUrl(homeworkBean.id + "", teachInfo.id + "", homeworkBean.homeWorkType + ""));
        web.setThumb(new UMImage(this, R.drawable.log));
        // The title is the song name plus a fixed suffix, and the description is the student's
        // name plus a fixed phrase.
        web.setTitle(homeworkBean.songName + "|四季交响(教师端)");
        web.setDescription(homeworkBean.studentName + "小朋友的录音作业");
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(umShareListener).share();
    }
    //分享结果的监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only success and error give feedback; start and cancel do nothing.
            ToastUtil.customMsgToastShort(HistoryWorkActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.customMsgToastShort(HistoryWorkActivity.this, "分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

}
