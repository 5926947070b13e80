/*
 * Shows favourite textbooks in a three-column grid, paging them through a PageLoader built with
 * this fragment as its page-request source; onPageRequest fetches each page from UserApi. The view
 * and the loader are built only on the first onCreateView, and later calls reuse the same binding.
 * Refresh clears the list and loads from the start, load-more appends, and the shared empty view
 * switches between a no-data hint and a retry prompt that calls onRefresh again. delete sends the
 * selected favourite ids and redisplays only after success.
 */
package com.valmeren.teacher.user.favorite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.FragmentRecycleviewBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavorBookFragment extends BaseFragment implements PageLoader.PageRequestImpl, LoadMoreRecyclerView.OnLoadMoreListener, RetryCallback {

    FragmentRecycleviewBinding mBinding;
    FavorBookAdapter mAdapter;
    PageLoader<FavorBookBean> mLoader;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Guarded so that returning to this fragment keeps the loaded list instead of inflating
        // and requesting again.
        if (mBinding == null) {
            mBinding = FragmentRecycleviewBinding.inflate(inflater, container, false);
            mAdapter = new FavorBookAdapter(getActivity());
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            mBinding.recyclerView.setLayoutManager(manager);
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.listEmpty.setRetryCallback(this);
            mBinding.recyclerView.setOnLoadMoreListener(this);
            // The anonymous TypeToken subclass keeps the generic PageBean<FavorBookBean> type at
            // runtime so the response can be parsed.
            Type type = new TypeToken<PageBean<FavorBookBean>>() {
            }.getType();
            mLoader = new PageLoader<>(type, this);

            // Without a network no request is sent; the retry button on the error view leads back
            // to onRefresh.
            if (NetUtils.hasNetwork(getActivity())) {
                onRefresh();
            } else {
                showErrorView();
                showToast(R.string.network_not_available);
            }
        }
        return mBinding.getRoot();
    }

    public void onRefresh() {
        // The pending request is cancelled and the adapter cleared before the new first page, so
        // stale items are not mixed with the fresh ones.
        mLoader.cancelRequest();
        hideEmptyView();
        mAdapter.clearData();
        mLoader.refresh(new ShowLoadingRH<PageBean<FavorBookBean>>(getActivity()) {
            @Override
            public void onSuccess(PageBean<FavorBookBean> bean) {
                setData(bean.getList());
                // hasMore decides whether the list keeps load-more enabled or is marked finished
                // after this first page.
                if (mLoader.hasMore()) {
                    mBinding.recyclerView.resetStatus();
                } else {
                    mBinding.recyclerView.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String description) {
                // The error view replaces only an empty list; while items are still shown, only
                // the toast appears.
                if (mAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(description);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mLoader.loadMore(new ResponseHandler<PageBean<FavorBookBean>>() {
            @Override
            public void onSuccess(PageBean<FavorBookBean> bean) {
                mAdapter.addData(bean.getList());
                if (mLoader.hasMore()) {
                    mBinding.recyclerView.loadMoreComplete(true);
                } else {
                    mBinding.recyclerView.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String description) {
                // Passing false reports the failed page to the list; the toast shows the server's
                // description.
                mBinding.recyclerView.loadMoreComplete(false);
                showToast(description);
            }
        });
    }

    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        return UserApi.getFavorBooks(page, pageSize, handler);
    }

    public void hideEmptyView() {
        if (mBinding == null) return;
        mBinding.listEmpty.getRoot().setVisibility(View.GONE);
    }

    public void showEmptyView() {
        if (mBinding == null) return;
        mBinding.listEmpty.emptyHint.setText(R.string.no_data);
        mBinding.listEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mBinding.listEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    public void showErrorView() {
        if (mBinding == null) return;
        mBinding.listEmpty.emptyHint.setText(R.string.network_error_retry);
        mBinding.listEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mBinding.listEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Takes a raw List because delete passes an untyped one. An empty result shows the no-data
     * view, while a non-empty one leaves the empty view as onRefresh hid it.
     */
    public void setData(List data) {
        mAdapter.setData(data);
        if (mAdapter.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void onRetryClicked() {
        onRefresh();
    }

    public FavorBookAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Splits the current items by isSelected: selected items give their favourite ids to send, and
     * unselected beans are kept for redisplay. With nothing selected it only shows a toast. The
     * local list is replaced only on success, so a failed delete leaves every item in place, and
     * success also makes the activity leave edit mode.
     */
    public void delete() {
        List<FavorBookBean> dataList = mAdapter.getDataList();
        final List<Integer> ids = new ArrayList<>();
        final List leftList = new ArrayList();
        for (FavorBookBean bean : dataList) {
            if (bean.isSelected.get()) {
                ids.add(bean.favouriteId);
            } else {
                leftList.add(bean);
            }
        }
        if (ids.size() == 0) {
            showToast("请勾选数据");
            return;
        }
        UserApi.delFavorBooks(ids, new ShowLoadingRH(getActivity()) {
            @Override
            public void onSuccess(Object bean) {
                setData(leftList);
                ((FavouriteActivity) getActivity()).onClickTitleCancel();
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String description) {
                showToast("删除失败");
            }
        });

    }
}
