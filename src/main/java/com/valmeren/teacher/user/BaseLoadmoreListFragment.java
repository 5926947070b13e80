/*
 * Adds paged loading to the list fragment: subclasses supply the Gson type and the request for one
 * page, and a PageLoader drives refresh and load-more by calling back into onPageRequest. Refresh
 * replaces the adapter contents while load-more appends, and after each page the list view's
 * footer state is set from hasMore.
 */
package com.valmeren.teacher.user;

import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.LoadMoreListView;
import com.landerix.teacher.R;

import java.lang.reflect.Type;

public abstract class BaseLoadmoreListFragment<T> extends BaseListFragment
        implements PageLoader.PageRequestImpl,  LoadMoreListView.OnLoadMoreListener {

    protected PageLoader<T> mLoader;
    @Override
    protected void initView() {
        mBinding.listview.setOnLoadMoreListener(this);
        // Created in initView, so it exists only after onCreateView has run; onRefresh and
        // onLoadMore rely on that.
        mLoader = new PageLoader<>(getType(), this);
        // Without network the first load is skipped and the retry panel shows instead.
        if(NetUtils.hasNetwork(getActivity())){
            onRefresh();
        }else{
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    public void onRefresh() {
        // Cancelling first stops a pending page from landing in the adapter after it is cleared.
        mLoader.cancelRequest();
        hideEmptyView();
        mAdapter.clearData();

        mLoader.refresh(new ShowLoadingRH<PageBean<T>>(getActivity()) {
            @Override
            public void onSuccess(PageBean<T> data) {
                setData(data.getList());
                if(mLoader.hasMore()){
                    // resetStatus lets the list request further pages, while finish puts the list
                    // in its end state.
                    mBinding.listview.resetStatus();
                }else{
                    mBinding.listview.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int code, String msg) {
                // The error panel only replaces an empty list; with data already showing, only the
                // toast appears.
                if(mAdapter.isEmpty()){
                    showErrorView();
                }
                showToast(msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mLoader.loadMore(new ResponseHandler<PageBean<T>>() {
            @Override
            public void onSuccess(PageBean<T> data) {
                mAdapter.addData(data.getList());
                if(mLoader.hasMore()){
                    mBinding.listview.loadMoreComplete(true);
                }else{
                    mBinding.listview.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int code, String msg) {
                // Passing false reports the failed page to the list view; the adapter keeps the
                // items it already has.
                mBinding.listview.loadMoreComplete(false);
                showToast(msg);
            }
        });
    }

    protected abstract Type getType();
}
