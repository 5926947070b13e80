/*
 * Shows one student's hero-board activity as a paged list with pull-to-refresh and load-more. A
 * host calls setRequestParams once the view exists; it keeps the date part of the two timestamps,
 * builds the adapter and starts an automatic refresh, which arrives in onRefresh. onRefresh and
 * onLoadMore each set the shared isRefresh flag and currentPage before sending a request. Every
 * successful response comes back through getForHeroDynamic, which uses that flag to either replace
 * the rows or append to them.
 */
package com.valmeren.teacher.heroes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 英雄榜动态fragment
 */

public class HeroesDynamicFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.dynamic_rv)
    RecyclerView mDynamicRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //下拉刷新
    private boolean isRefresh = false;
    //当前页码
    private int currentPage = 0;
    //每页数量
    int pageSize = 10;
    private int mTotalPage;

    private HeroesDynamicAdapter mDynamicAdapter;

    private int mStudentId;
    private String newStartTime;
    private String newEndTime;
    private String mStudentName;
    private String mImagUrl;
    private int mSex;

    public static HeroesDynamicFragment getFragment() {
        HeroesDynamicFragment fragment = new HeroesDynamicFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heroes_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The rank details may have come before the pager made this page's views.
        if (newStartTime != null) {
            initAdapter();
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Before onCreateView it only keeps the values, and onActivityCreated starts the load. Each timestamp must contain
     * a T, and only the part before it is kept; without a T, indexOf returns -1 and substring
     * throws.
     */
    public void setRequestParams(int studentId, String beginTime, String endTime, String studentName, String imagUrl, int sex) {
        this.mStudentId = studentId;
        newStartTime = beginTime.substring(0, beginTime.indexOf("T"));
        newEndTime = endTime.substring(0, endTime.indexOf("T"));
        mStudentName = studentName;
        mImagUrl = imagUrl;
        mSex = sex;

        if (mRefreshLayout == null) {
            return;
        }
        // initAdapter runs before autoRefresh so that the listeners are attached when the
        // triggered refresh calls onRefresh, and the adapter exists for the response.
        initAdapter();
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mDynamicRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDynamicAdapter = new HeroesDynamicAdapter(R.layout.item_heroes_dynamic, null, mStudentName, mImagUrl, mSex);
        mDynamicRv.setAdapter(mDynamicAdapter);
    }

    public void getForHeroDynamic(HeroseDynamicBean bean) {
        // Both indicators are finished at once, whichever request produced this response, and
        // before the null check so that a page with no list still stops them.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);

        // Integer division by 10, matching pageSize. With 25 rows this gives 2, so load-more may
        // ask for pages 1 and 2 (offsets 10 and 20) after the first page at offset 0.
        if (bean.getPagination() == null) {
            return;
        }
        mTotalPage = bean.getPagination().getTotalRows() / 10;

        List<HeroseDynamicBean.PaginationBean.ResultListBean> resultList = bean.getPagination().getResultList();
        if (resultList == null) {
            return;
        }
        // The flag was set by the call that started this request: true from onRefresh replaces the
        // list, false from onLoadMore appends to it.
        if (isRefresh) {
            mDynamicAdapter.setNewData(resultList);
        } else {
            mDynamicAdapter.addData(resultList);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        //+1
        currentPage += 1;
        //未达到最大页数
        if (currentPage <= mTotalPage) {
            forHeroDynamicLoadMore(mStudentId, currentPage, newStartTime, newEndTime);
        } else {
            // Past the last page no request is sent and the indicator closes after a 500 ms delay;
            // currentPage was still incremented and is reset only by onRefresh.
            mRefreshLayout.finishLoadMore(500);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        forHeroDynamic(mStudentId, 0, newStartTime, newEndTime);
    }

    /**
     * 英雄榜动态
     */
    public void forHeroDynamic(int rankUserId, int currentPage, String startTime, String endTime) {
        // The page argument is sent unchanged, so it acts as a row offset, and onRefresh passes 0.
        // The work runs on the io scheduler and the result arrives on the main thread, where views
        // are updated.
        RetrofitClient
                .getInstance()
                .getService(SonznApi.class)
                .forHeroDynamic(rankUserId, currentPage, pageSize, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroseDynamicBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroseDynamicBean> responseBase) {
                        getForHeroDynamic(responseBase.getData());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String message) {
                        mRefreshLayout.finishRefresh();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void forHeroDynamicLoadMore(int studentId, int currentPage, String startTime, String endTime) {
        // 页码换算为偏移量
        currentPage *= pageSize;
        // currentPage now holds a row offset, for example page 2 with pageSize 10 becomes 20; only
        // the parameter changed, not the field.
        RetrofitClient
                .getInstance()
                .getService(SonznApi.class)
                .forHeroDynamic(studentId, currentPage, pageSize, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroseDynamicBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroseDynamicBean> responseBase) {
                        getForHeroDynamic(responseBase.getData());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String message) {
                        HeroesDynamicFragment.this.currentPage -= 1;
                        mRefreshLayout.finishLoadMore();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
