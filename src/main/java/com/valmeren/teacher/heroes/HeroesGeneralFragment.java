/*
 * Shows a hero's overall breakdown as a single list with no paging. getFragment stores the id in
 * the arguments bundle. onActivityCreated reads it back after the view is bound, builds the
 * adapter and requests the details. The result, delivered on the main thread, replaces the
 * adapter's rows.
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

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 英雄榜综合fragment
 */

public class HeroesGeneralFragment extends BaseFragment {

    @BindView(R.id.general_rv)
    RecyclerView mGeneralRv;
    Unbinder unbinder;

    private HeroesGeneralAdapter mGeneralAdapter;

    /**
     * The studentId key written here is read in onActivityCreated, so the two must match.
     */
    public static HeroesGeneralFragment getFragment(int rankUserId) {
        HeroesGeneralFragment fragment = new HeroesGeneralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("studentId", rankUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heroes_general, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before rankInfo runs, because the response handler calls
        // setNewData on it.
        initAdapter();
        // The arguments are set only by getFragment; the int id widens to rankInfo's long
        // parameter.
        rankInfo(getArguments().getInt("studentId"));
    }

    private void initAdapter() {
        mGeneralRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // It starts with null data, so the list stays empty until a response arrives.
        mGeneralAdapter = new HeroesGeneralAdapter(R.layout.item_heroes_general, null);
        mGeneralRv.setAdapter(mGeneralAdapter);
    }

    private void getRankInfo(HeroesDetailsBean heroesDetailsBean) {
        List<HeroesDetailsBean.GroupPointListBean> groupPointList = heroesDetailsBean.getGroupPointList();
        // A null list leaves the current rows unchanged, while an empty list clears them through
        // setNewData.
        if (groupPointList == null) {
            return;
        }
        mGeneralAdapter.setNewData(groupPointList);
    }

    /**
     * 获取英雄榜——综合详情
     */
    public void rankInfo(long id) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter is updated.
        RetrofitClient
                .getInstance()
                .getService(SonznApi.class)
                .rankInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroesDetailsBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroesDetailsBean> responseBase) {
                        getRankInfo(responseBase.getData());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String message, String code) {

                    }
                });
    }
}
