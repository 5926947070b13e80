/*
 * Paged ranking list whose ranking key comes from the "key" argument. Pull-to-refresh resets to
 * page 0 and calls rankList; load-more advances the page and calls loadMoreRankList while it is
 * within totalPage. Both answers return through getRankList, which replaces or appends adapter
 * data according to isRefresh, stores the rank name as mTime and, for the visible "day" fragment,
 * passes it to the host HeroesListActivity. Views are bound in onCreateView, the presenter is
 * created and attached in onActivityCreated, and both are released in onDestroy.
 */
package com.valmeren.teacher.heroes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.lesson.presenter.HeroPresenter;
import com.valmeren.teacher.lesson.view.HeroView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.teacher.R;

import java.util.List;

public class HeroListFragment extends BaseFragment implements HeroView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rvHeroList)
    RecyclerView rvHeroList;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String mKey;
    private String mTime;
    private HeroPresenter mPresenter;
    private HeroesListAdapter mAdapter;
    private int currentPage;
    Unbinder unbinder;
    private int totalPage;

    /**
     * The key goes into the fragment arguments, which Android restores when it recreates the
     * fragment; initData reads it back.
     */
    public static HeroListFragment createInstance(String key) {
        HeroListFragment listFragment = new HeroListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hero_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is attached before initView because autoRefresh there leads to onRefresh,
        // which calls mPresenter.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        initView();
        initData();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the ButterKnife fields, so view access after onDestroy finds null views.
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected void initData() {
        mKey = getArguments().getString("key");
    }

    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.autoRefresh();
        initAdapter();
    }

    protected HeroPresenter createPresenter() {
        return new HeroPresenter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHeroList.setLayoutManager(linearLayoutManager);

        // Starts with no data; getRankList fills it.
        mAdapter = new HeroesListAdapter(null);
        rvHeroList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the tapped row's item.
                List<HeroBean.PaginationBean.ResultListBean> data = adapter.getData();
                HeroesDetailsActivity.startActivity(getActivity(), data.get(position).getId());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Cleared so the next getRankList appends instead of replacing.
        isRefresh = false;
        currentPage = currentPage+1;
        // With totalPage 3, load-more requests pages 1, 2 and 3; the next attempt makes no request
        // and just ends the load-more indicator after 500 ms.
        if (currentPage<=totalPage){
            mPresenter.loadMoreRankList(currentPage, mKey);
        }else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    private boolean isRefresh = false;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // Refresh always restarts from page 0, and isRefresh makes the result replace the list.
        currentPage = 0;
        mPresenter.rankList(currentPage, mKey);

    }

    @Override
    public void getRankList(HeroBean bean) {
        // Both indicators are finished before the null check, so they stop even when no data
        // arrives, whichever gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (bean == null) {
            return;
        }

        if (bean.getPagination() != null && bean.getPagination().getExample() != null) {
            mTime = bean.getPagination().getExample().getRankName();
        }

        // Only the visible "day" fragment pushes its rank name to the host, which is cast to
        // HeroesListActivity.
        if (isVisible() && mKey.equals("day")) {
            ((HeroesListActivity) getActivity()).setTime(mTime);
        }
        if (bean.getPagination() == null) {
            return;
        }
        // Integer division: 25 rows give 2 and 30 rows give 3; because pages start at 0, load-more
        // then asks for pages 1 to totalPage.
        totalPage = bean.getPagination().getTotalRows() / 10;
        List<HeroBean.PaginationBean.ResultListBean> resultList = bean.getPagination().getResultList();
        if (isRefresh) {
            mAdapter.setNewData(resultList);
        } else {
            mAdapter.addData(resultList);
        }
    }

    @Override
    public void hideProgress() {
        // Ends both indicators, as getRankList does, whichever one is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

    }

    /**
     * Returns the rank name from the latest result, or null before any result with one has
     * arrived.
     */
    public String getTime() {
        return mTime;
    }
}
