/*
 * Base fragment for a paged homework list. onCreateView builds the view once, wires
 * swipe-to-refresh, load-more and the retry button back to this class, and creates a PageLoader
 * that calls onPageRequest for each page. The first load runs once, as soon as the view exists and
 * the fragment is visible, whichever of onCreateView or setUserVisibleHint sees both first.
 * Refresh replaces the adapter data and load-more appends to it, and each cancels the loader's
 * pending request first. Subclasses supply the adapter and the HomeworkType whose label picks the
 * list fetched.
 */
package com.valmeren.teacher.homework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.ListItemDecoration;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.FragmentHomeworkListBinding;

import java.lang.reflect.Type;

abstract public class HomeworkListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerView.OnLoadMoreListener, RetryCallback, PageLoader.PageRequestImpl {

    /**
     * Non-null once onCreateView has run, and reused on later calls, so the same view tree,
     * adapter and loader survive view recreation; setUserVisibleHint also checks it to know the
     * views exist.
     */
    private FragmentHomeworkListBinding mListBinding;

    private PageLoader<HomeworkBean> mPageLoader;
    private HomeworkAdapter mAdapter;
    /**
     * Set before the first load starts, so the automatic first load happens at most once per
     * fragment instance.
     */
    private boolean mHasFirstLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mListBinding == null) {
            mListBinding = FragmentHomeworkListBinding.inflate(inflater, container, false);
            mListBinding.homeworkRefresh.setOnRefreshListener(this);
            mListBinding.homeworkList.setOnLoadMoreListener(this);
            mListBinding.homeworkEmpty.setRetryCallback(this);

            mListBinding.homeworkList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mListBinding.homeworkList.setLayoutManager(layoutManager);
            mAdapter = getAdapter();
            mListBinding.homeworkList.setAdapter(mAdapter);
            // 20dp goes to the first margin argument and 10dp to the second and third, with the
            // fourth at 0; dp2px turns them into pixels for the screen density.
            int itemMargin = DisplayUtils.dp2px(getActivity(), 20);
            int bottomMargin = DisplayUtils.dp2px(getActivity(), 10);
            ListItemDecoration itemDecoration = new ListItemDecoration(itemMargin, bottomMargin, bottomMargin, 0);
            mListBinding.homeworkList.addItemDecoration(itemDecoration);

            // The anonymous TypeToken subclass keeps the full generic type PageBean<HomeworkBean>
            // at runtime, which type erasure would otherwise lose, and hands it to the loader.
            Type type = new TypeToken<PageBean<HomeworkBean>>() {
            }.getType();
            mPageLoader = new PageLoader<>(type, this);

            // Covers the case where the fragment was already visible before its view was built;
            // setUserVisibleHint covers the opposite order.
            if (getUserVisibleHint() && !mHasFirstLoading) {
                firstLoading();
            }
        }
        return mListBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check stops firstLoading from touching views that onCreateView has not built
        // yet.
        if (isVisibleToUser && mListBinding != null && !mHasFirstLoading) {
            firstLoading();
        }
        // mAdapter is null until onCreateView runs, hence the check before telling it the page is
        // hidden.
        if (!isVisibleToUser && mAdapter != null) {
            mAdapter.onPause();
        }
    }

    private void firstLoading() {
        // Marked done even when offline, so becoming visible again does not retry; only the retry
        // button or a pull-to-refresh loads after that.
        mHasFirstLoading = true;
        if (NetUtils.hasNetwork(getActivity())) {
            // Calling onRefresh directly does not show the spinner the way a user swipe does, so
            // it is turned on by hand.
            mListBinding.homeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public void onRefresh() {
        // Cancels any pending refresh or load-more, so a late response cannot overwrite or append
        // to the new first page.
        mPageLoader.cancelRequest();
        mPageLoader.refresh(new ResponseHandler<PageBean<HomeworkBean>>() {
            @Override
            public void onSuccess(PageBean<HomeworkBean> bean) {
                mAdapter.setData(bean.getList());
                if (mAdapter.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                // resetStatus lets the list ask for more pages again after an earlier finish;
                // finish marks the end when the loader reports no further page.
                if (mPageLoader.hasMore()) {
                    mListBinding.homeworkList.resetStatus();
                } else {
                    mListBinding.homeworkList.finish();
                }
            }

            @Override
            public void onFailure(int code, int subCode, String message) {
                // The error view only replaces an empty list; rows already shown stay, and the
                // toast alone reports the failure.
                if (mAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(message);
            }

            // The spinner is stopped on both cancel and finish, so it goes away whether the
            // request ends normally or is cut off by a newer one.
            @Override
            public void onCancel() {
                mListBinding.homeworkRefresh.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                mListBinding.homeworkRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageLoader.cancelRequest();
        mPageLoader.loadMore(new ResponseHandler<PageBean<HomeworkBean>>() {
            @Override
            public void onSuccess(PageBean<HomeworkBean> bean) {
                mAdapter.addData(bean.getList());
                if (mPageLoader.hasMore()) {
                    mListBinding.homeworkList.loadMoreComplete(true);
                } else {
                    mListBinding.homeworkList.finish();
                }
            }

            @Override
            public void onFailure(int code, int subCode, String message) {
                // loadMoreComplete(false) reports the failure to the list view, while a cancel at
                // 151 reports completion with true.
                showToast(message);
                mListBinding.homeworkList.loadMoreComplete(false);
            }

            @Override
            public void onCancel() {
                mListBinding.homeworkList.loadMoreComplete(true);
            }
        });
    }

    @Override
    public void onRetryClicked() {
        // The error panel is hidden before refreshing so the list and spinner show; when still
        // offline the panel stays and only a toast appears.
        if (NetUtils.hasNetwork(getActivity())) {
            mListBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
            mListBinding.homeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public RequestHandle onPageRequest(int pageStart, int pageSize, ResponseHandler callback) {
        RequestHandle handle = CourseApi.homeworkList(getType().getLabel(), null, null, pageStart, pageSize, callback);
        manageRequestHandle(handle);
        return handle;
    }

    /**
     * The error state shows the retry button; the empty state at 180 hides it with INVISIBLE,
     * which keeps its space in the layout.
     */
    private void showErrorView() {
        mListBinding.homeworkEmpty.emptyHint.setText(R.string.network_error_retry);
        mListBinding.homeworkEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mListBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mListBinding.homeworkEmpty.emptyHint.setText(R.string.no_data);
        mListBinding.homeworkEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mListBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        mListBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
    }

    protected abstract HomeworkAdapter getAdapter();

    protected abstract HomeworkType getType();

    /**
     * Each label is sent unchanged to CourseApi.homeworkList to choose which homework list the
     * server returns.
     */
    enum HomeworkType {
        UNSUBMIT("unSubmit"),
        UNCHECK("unGrade"),
        CHECKED("graded");

        private String mLabel;

        HomeworkType(String label) {
            mLabel = label;
        }

        public String getLabel() {
            return mLabel;
        }
    }
}
