/*
 * Shows the teacher's groups in a paged list with pull-to-refresh and load-more. Pages come from a
 * PageLoader, which calls back into onPageRequest so that each page is fetched through
 * ServiceApi.queryTeacherGroup. Every onResume builds a new PageLoader and refreshes when the
 * network is up, or shows the error view when it is not. onRefresh replaces the adapter data and
 * picks between the empty view and the list, while onLoadMore appends. Both cancel any pending
 * request first, so only one page request runs at a time, and the shared empty/error layout is
 * also the retry entry point.
 */
package com.valmeren.teacher.lesson.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.lesson.adapter.AllGroupAdapter;
import com.valmeren.teacher.lesson.fregment.bean.GroupBean;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ServiceApi;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityAllGroupBinding;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description:<br>
 * 所有群组Activity<br>
 */
public class AllGroupActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener,
        RetryCallback, PageLoader.PageRequestImpl{

    private ActivityAllGroupBinding mBinding;

    private AllGroupAdapter mAdapter;

    /**
     * Rebuilt on every onResume in initRequest, so paging starts over from the first page each
     * time; it stays null until then.
     */
    private PageLoader<GroupBean> mPageLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_group);
        // Listeners and the adapter are wired once here, and loading waits for onResume.
        initAdapter();
    }

    private void initAdapter() {
        mBinding.refresh.setOnRefreshListener(this);
        mBinding.rvAllGroup.setOnLoadMoreListener(this);
        mBinding.homeworkEmpty.setRetryCallback(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvAllGroup.setLayoutManager(layoutManager);
        // Starts with no data; setNewData in onRefresh fills it.
        mAdapter = new AllGroupAdapter(null);
        mBinding.rvAllGroup.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GroupBean> lessonBeans = adapter.getData();
                // Passes null, the value 2, and the id and name of the group read from the
                // adapter's current data at the tapped position.
                startActivity(NewAddGroupActivity.getIntent(AllGroupActivity.this, null, 2, lessonBeans.get(position).id, lessonBeans.get(position).name));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and on every later return to the screen, for
        // example back from NewAddGroupActivity or SelectStudentActivity, so the list is reloaded
        // from page one each time.
        initRequest();
    }

    /**
     * Description:<br>
     * 初始化请求<br>
     */
    private void initRequest() {
        //分页请求
        Type type = new TypeToken<PageBean<GroupBean>>(){}.getType();
        // The anonymous TypeToken captures the full generic type PageBean<GroupBean>, which a
        // plain class literal cannot express; this activity is passed as the source of page
        // requests.
        mPageLoader = new PageLoader<>(type, this);
        firstLoading();
    }


    /**
     * Description:<br>
     * 首次加载<br>
     */
    private void firstLoading() {
        //如果有网络
        if (NetUtils.hasNetwork(this)) {
            // Sets the indicator by hand, because calling onRefresh directly does not show the
            // SwipeRefreshLayout spinner.
            mBinding.refresh.setRefreshing(true);
            onRefresh();
        }else {
            // Without network, the error layout with its retry button replaces the list.
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    public void onNewCreateClicked(View view){
        startActivity(SelectStudentActivity.class);
    }

    @Override
    public void onRefresh() {
        // Cancels a pending load-more or refresh, so a late response cannot append to or overwrite
        // the freshly loaded list.
        mPageLoader.cancelRequest();
        mPageLoader.refresh(new ResponseHandler<PageBean<GroupBean>>() {
            @Override
            public void onSuccess(PageBean<GroupBean> bean) {
                List<GroupBean> lessonBeans = bean.getList();
                // Replaces rather than appends; when the adapter then reports zero items, the "no
                // data" view appears without a retry button.
                mAdapter.setNewData(lessonBeans);
                if (mAdapter.getItemCount() == 0 ) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                //检查是否有更多数据
                if (mPageLoader.hasMore() ) {
                    //重置加载更多
                    mBinding.rvAllGroup.resetStatus();
                } else {
                    //没有更多数据
                    mBinding.rvAllGroup.finish();
                }
            }

            // If the list is empty, the error view with retry replaces it; if items are already
            // shown, they stay and only the message is toasted.
            @Override
            public void onFailure(int errorCode, int subCode, String message) {
                //加载数据为空，显示错误界面
                if (mAdapter.getItemCount() == 0) {
                    showErrorView();
                }
                //输出错误信息
                showToast(message);
            }

            // The spinner is stopped both here and in onFinish, so it stops whether the request
            // completes or is cancelled by a later cancelRequest.
            @Override
            public void onCancel() {
                //停止刷新
                mBinding.refresh.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                //停止刷新
                mBinding.refresh.setRefreshing(false);
            }
        });
    }

    /**
     * Appends the next page; the cancel before it keeps a refresh and a load-more from running
     * together.
     */
    @Override
    public void onLoadMore() {
        //取消请求
        mPageLoader.cancelRequest();
        //加载更多回调
        mPageLoader.loadMore(new ResponseHandler<PageBean<GroupBean>>() {
            @Override
            public void onSuccess(PageBean<GroupBean> bean) {
                List<GroupBean> list = bean.getList();
                if (list != null) mAdapter.addData(list);
                // loadMoreComplete(true) leaves the list ready for the next page, while finish()
                // is the end state that a later refresh undoes with resetStatus.
                if (mPageLoader.hasMore()) {
                    //更新状态为完成状态
                    mBinding.rvAllGroup.loadMoreComplete(true);
                } else {
                    //加载完成
                    mBinding.rvAllGroup.finish();
                }
            }

            // Passing false puts the load-more footer in its failed state; the items already
            // loaded are kept.
            @Override
            public void onFailure(int errorCode, int subCode, String message) {
                //输出错误信息
                showToast(message);
                //失败状态
                mBinding.rvAllGroup.loadMoreComplete(false);
            }

            // A load-more cancelled by a refresh is reported as a normal completion, so the footer
            // does not stay loading.
            @Override
            public void onCancel() {
                //调整为完成状态
                mBinding.rvAllGroup.loadMoreComplete(true);
            }
        });
    }

    @Override
    public void onRetryClicked() {
        // The error layout is hidden only when a network exists; otherwise it stays visible with
        // its retry button.
        if (NetUtils.hasNetwork(this)) {
            mBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
            mBinding.refresh.setRefreshing(true);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    /**
     * PageLoader supplies the page number and size. The handle is registered with
     * manageRequestHandle and also returned to PageLoader, whose cancelRequest runs before every
     * refresh and load-more.
     */
    @Override
    public RequestHandle onPageRequest(int pageNum, int pageSize, ResponseHandler handler) {
        RequestHandle handle = ServiceApi.queryTeacherGroup(pageNum, pageSize, handler);
        manageRequestHandle(handle);
        return handle;
    }

    /**
     * Description:<br>
     * 出错情况界面显示<br>
     */
    private void showErrorView() {
        mBinding.homeworkEmpty.emptyHint.setText(R.string.network_error_retry);
        // The error variant shows the retry button.
        mBinding.homeworkEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Description:<br>
     * 空白界面显示<br>
     */
    private void showEmptyView() {
        mBinding.homeworkEmpty.emptyHint.setText(R.string.no_data);
        // INVISIBLE hides the retry button but keeps its space in the layout.
        mBinding.homeworkEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mBinding.homeworkEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Description:<br>
     * 隐藏加载出错或空白界面<br>
     */
    private void hideEmptyView() {
        // GONE removes the whole empty/error layout from the layout pass.
        mBinding.homeworkEmpty.getRoot().setVisibility(View.GONE);
    }

}
