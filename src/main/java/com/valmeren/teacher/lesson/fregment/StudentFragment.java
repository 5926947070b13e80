/*
 * Shows a paged list of BindStudentBean entries through data binding, swipe-to-refresh and a
 * load-more RecyclerView. A PageLoader drives the paging: refresh and loadMore make it call
 * onPageRequest with a page and count, which issues ServiceApi.getBindStudentList. Each response
 * handler then updates the adapter, the empty or error view and the load-more footer. Each refresh
 * or load-more cancels any pending request first. The first load runs when the view is created if
 * a network is present; otherwise an error view with retry appears. Retry, and a team-detail
 * result of 1002, reload from page 1.
 */
package com.valmeren.teacher.lesson.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.lesson.activity.AllGroupActivity;
import com.valmeren.teacher.lesson.activity.TeamDetailActivity;
import com.valmeren.teacher.lesson.adapter.GroupListAdapter;
import com.valmeren.teacher.lesson.fregment.bean.BindStudentBean;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ServiceApi;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.FragmentStudentsBinding;

import java.lang.reflect.Type;
import java.util.List;

public class StudentFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerView.OnLoadMoreListener,
        RetryCallback, PageLoader.PageRequestImpl {

    private FragmentStudentsBinding mBinding;

    private GroupListAdapter mAdapter;

    /**
     * Created in initRequest; it tracks the page position and whether more pages remain.
     */
    private PageLoader<BindStudentBean> mPageLoader;

    public static StudentFragment createInstance() {
        return new StudentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentStudentsBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout's binding expressions.
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdapter must run first, because the first load's callbacks use mAdapter and the
        // bound views' listeners.
        initAdapter();
        initRequest();
    }

    @SuppressWarnings("unchecked")
    private void initRequest() {
        // The TypeToken keeps the generic type PageBean<BindStudentBean> for parsing responses;
        // the raw PageLoader constructor causes the unchecked warning suppressed above.
        Type type = new TypeToken<PageBean<BindStudentBean>>() { }.getType();
        mPageLoader = new PageLoader(type, this);
        firstLoading();
    }
    private void initAdapter() {
        mBinding.homeworkRefresh.setOnRefreshListener(this);
        mBinding.rvGroupEr.setOnLoadMoreListener(this);
        mBinding.homeworkEmpty.setRetryCallback(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvGroupEr.setLayoutManager(linearLayoutManager);
        mAdapter = new GroupListAdapter(null);
        mBinding.rvGroupEr.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                List<BindStudentBean> list=adapter.getData();
                Intent intent = TeamDetailActivity.getIntent(getActivity(), list.get(position));
                // Request code 1001 is matched in onActivityResult.
                startActivityForResult(intent,1001);

            }
        });
    }

    private void firstLoading() {
        // Without a network no request is sent; the error view with its retry button is shown
        // instead.
        if (NetUtils.hasNetwork(getActivity())) {
            mBinding.homeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    public void onOpenGroupClick() {
        startActivity(new Intent(getActivity(), AllGroupActivity.class));
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1001)
        {
            // Only result 1002 from team detail triggers a full reload.
            if (resultCode==1002){
                firstLoading();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAllGroup :
                startActivity(new Intent(getActivity(), AllGroupActivity.class));
                break;
        }
    }
    @Override
    public void onRefresh() {
        // Cancels any pending page request so an older response cannot land after this refresh.
        mPageLoader.cancelRequest();
        mPageLoader.refresh(new ResponseHandler<PageBean<BindStudentBean>>() {
            @Override
            public void onSuccess(PageBean<BindStudentBean> response) {
                List<BindStudentBean> list = response.getList();
                mAdapter.setNewData(list);

                // The check runs after replacing the data, so an empty first page shows the
                // no-data view.
                if (mAdapter.getItemCount() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                // resetStatus re-enables load-more in case an earlier page ended it with finish.
                if (mPageLoader.hasMore()) {
                    mBinding.rvGroupEr.resetStatus();
                } else {
                    mBinding.rvGroupEr.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String errorString) {
                // A failure keeps any rows already shown; the error view appears only when the
                // list is empty.
                if (mAdapter.getItemCount() == 0) {
                    showErrorView();
                }
                showToast(errorString);
            }

            @Override
            public void onCancel() {
                // The spinner is stopped on both cancel and finish, so a refresh cut short by a
                // newer request still clears it.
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
        mPageLoader.loadMore(new ResponseHandler<PageBean<BindStudentBean>>() {
            @Override
            public void onSuccess(PageBean<BindStudentBean> response) {
                List<BindStudentBean> list = response.getList();
                // A null page list is skipped rather than added.
                if (list != null) mAdapter.addData(list);
                if (mPageLoader.hasMore()) {
                    mBinding.rvGroupEr.loadMoreComplete(true);
                } else {
                    mBinding.rvGroupEr.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String errorString) {
                showToast(errorString);
                // Failure reports false to loadMoreComplete, while success and cancel report true.
                mBinding.rvGroupEr.loadMoreComplete(false);
            }
            @Override
            public void onCancel() {
                mBinding.rvGroupEr.loadMoreComplete(true);
            }
        });
    }


    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(getActivity())) {
            // Hides the error view before retrying so the refresh spinner is visible.
            mBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
            mBinding.homeworkRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public RequestHandle onPageRequest(int page, int count, ResponseHandler handler) {
        RequestHandle requestHandle = ServiceApi.
                getBindStudentList(page, count,handler);
        // The handle goes to BaseFragment's manageRequestHandle and is also returned to the
        // PageLoader that asked for the page.
        manageRequestHandle(requestHandle);
        return requestHandle;
    }

    private void showErrorView() {
        mBinding.homeworkEmpty.emptyHint.setText(R.string.network_error_retry);
        // The error state shows the retry button.
        mBinding.homeworkEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mBinding.homeworkEmpty.emptyHint.setText(R.string.no_data);
        // The no-data state hides the retry button with INVISIBLE, so its space in the layout is
        // kept.
        mBinding.homeworkEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        mBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
    }
}
