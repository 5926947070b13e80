/*
 * Lets the teacher pick one comment template from a list loaded from the server, and returns its
 * text to the caller as the TEMPLATE_SELECT_RESULT extra. Each launcher stores the template type
 * ("homework" or "class") in the intent and sets a static flag. onCreate builds the list, and
 * PageLoader then fetches the first page through onPageRequest using that type. On success the
 * first row is pre-checked so confirming always has a selection. An empty result or a failure
 * shows the shared overlay instead, and retry reloads once the network is back.
 */
package com.valmeren.teacher.homework;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.NetUtils;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityCommentTemplateBinding;

import java.lang.reflect.Type;

public class CommentTemplateActivity extends BaseActivity implements RetryCallback, PageLoader.PageRequestImpl {

    private static final String EXTRA_TYPE = "type";
    public static final String TEMPLATE_SELECT_RESULT = "template_select_result";

    /**
     * Static, so it holds whatever the latest launcher set: false from the Fragment overload, true
     * from both Activity overloads. It only decides which analytics event onCompleteClicked logs.
     */
    private static boolean isCommentDialog;

    private ActivityCommentTemplateBinding mTemplateBinding;
    private CommentTemplateAdapter mAdapter;
    private PageLoader<CommentTemplateBean> mPageLoader;
    private String mType;

    public static void launchForHomework(Fragment fragment, int requestCode) {
        isCommentDialog = false;
        Intent intent = new Intent(fragment.getActivity(), CommentTemplateActivity.class);
        intent.putExtra(EXTRA_TYPE, "homework");
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void launchForHomework(Activity activity, int requestCode) {
        isCommentDialog = true;
        Intent intent = new Intent(activity, CommentTemplateActivity.class);
        intent.putExtra(EXTRA_TYPE, "homework");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchForCourse(Activity activity, int requestCode) {
        isCommentDialog = true;
        Intent intent = new Intent(activity, CommentTemplateActivity.class);
        intent.putExtra(EXTRA_TYPE, "class");
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTemplateBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment_template);
        mTemplateBinding.setPresenter(this);
        mAdapter = new CommentTemplateAdapter(this);
        mTemplateBinding.templateList.setAdapter(mAdapter);

        mType = getIntent().getStringExtra(EXTRA_TYPE);

        Type pageType = new TypeToken<PageBean<CommentTemplateBean>>() {}.getType();
        mPageLoader = new PageLoader<>(pageType, -1, this);
        if (NetUtils.hasNetwork(this)) {
            loadingData();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    public void onCompleteClicked(View view) {
        UmengEvent.unCheckTemplate("确定");
        // Reads the single checked row; loadingData checks row 0 whenever a non-empty page
        // arrives. Nothing happens while no row of the current list is checked.
        int checkedItemPosition = mTemplateBinding.templateList.getCheckedItemPosition();
        if (checkedItemPosition < 0 || checkedItemPosition >= mAdapter.getDataList().size()) {
            return;
        }
        String msgDetail = mAdapter.getDataList().get(checkedItemPosition).msgDetail;

        if (isCommentDialog) {
            UmengEvent.gradeType(msgDetail);
        } else {
            UmengEvent.unCheckTemplate(msgDetail);
        }

        // The caller gets RESULT_OK with the template text; HistoryWorkActivity.onActivityResult
        // hands it to its comment dialog.
        Intent intent = new Intent();
        intent.putExtra(TEMPLATE_SELECT_RESULT, msgDetail);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            // The overlay is hidden before reloading; loadingData shows it again if the result is
            // empty or fails.
            mTemplateBinding.templateEmpty.getRoot().setVisibility(View.GONE);
            loadingData();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    private void loadingData() {
        mPageLoader.refresh(new ShowLoadingRH<PageBean<CommentTemplateBean>>(this) {
            @Override
            public void onSuccess(PageBean<CommentTemplateBean> bean) {
                // Every load replaces the whole list with the first page.
                mAdapter.setData(bean.getList());
                if (mAdapter.isEmpty()) {
                    showEmptyView();
                } else {
                    // Pre-selects the first template so onCompleteClicked has a checked position
                    // even if the user confirms without tapping a row.
                    mTemplateBinding.templateList.setItemChecked(0, true);
                }
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                showErrorView();
                showToast(message);
            }
        });
    }

    private void showErrorView() {
        mTemplateBinding.templateEmpty.emptyHint.setText(R.string.network_error_retry);
        mTemplateBinding.templateEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mTemplateBinding.templateEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mTemplateBinding.templateEmpty.emptyHint.setText(R.string.no_data);
        // INVISIBLE hides the retry button but keeps its layout space. When the server returns no
        // templates there is nothing to retry.
        mTemplateBinding.templateEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mTemplateBinding.templateEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        // PageLoader calls this for each page. The type taken from the intent selects which
        // template set the server returns, and the handle is registered through
        // manageRequestHandle.
        RequestHandle handle = CourseApi.commentTemplateList(mType, page, pageSize, handler);
        manageRequestHandle(handle);
        return handle;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the one after finish() in onCompleteClicked, so that path
        // logs both events.
        UmengEvent.unCheckTemplate("返回");
    }
}
