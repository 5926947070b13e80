/*
 * Lets the user pick a subject for the payment screen. navigationTo starts it for a result and
 * passes the current choice; onCreate reads those extras and fetches the open-course list. That
 * list fills a RecyclerView of categories headed by a flow layout of hot tags. Picking a hot tag
 * or a course in the list ends in OnTagSelectData, which returns the name, id and hot flag with
 * RESULT_OK and closes; back returns nothing.
 */
package com.valmeren.student.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.pay.bean.SelectCourseBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.ui.taglayout.FlowTagLayout;
import com.valmeren.student.lib.ui.taglayout.OnTagClickListener;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class SelectCourseActivity extends BaseActivity implements
        SelectCourseAdapter.OnTagSelectListenter {
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.mipmap.refresh_loading03)
    TextView libToolBarTitle;

    private Unbinder mUnbinder;
    /**
     * Current selection received from the caller. It is used only to let both adapters mark the
     * matching tag or course.
     */
    private boolean isHot;
    private int courseTypeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.valmeren.student.lib.R.layout.lib_activity_selectcourse);
        mUnbinder = ButterKnife.bind(this);
        intiView();
    }

    /**
     * Request code 1 is what PayActivity.onActivityResult checks, and these extra keys must match
     * the ones read in intiView.
     */
    public static void navigationTo(Activity activity, boolean isHot, int courseTypeId) {
        Intent intent = new Intent(activity, SelectCourseActivity.class);
        intent.putExtra("isHot", isHot);
        intent.putExtra("courseTypeId", courseTypeId);
        activity.startActivityForResult(intent, 1);
    }

    private void intiView() {
        isHot = getIntent().getBooleanExtra("isHot", false);
        courseTypeId = getIntent().getIntExtra("courseTypeId", 0);
        libToolBarTitle.setText("会员中心");
        getCourse();
    }

    /**
     * The list is built only from onSuccess; no loading dialog is shown while it waits.
     */
    private void getCourse() {
        RetrofitClient
                .getInstance()
                .getServiceApi()
                .findOpenCourse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<SelectCourseBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(ResponseBase<SelectCourseBean> base) {
                        if (mRecyclerView == null) {
                            return;
                        }
                        intiAdapter(base.getData());

                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * The adapter and header are set up before the null check, so a response with no data still
     * shows the header with an empty tag area.
     */
    private void intiAdapter(SelectCourseBean selectCourseBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Created with no rows; the categories arrive later through setNewData.
        SelectCourseAdapter adapter = new SelectCourseAdapter(com.valmeren.student.lib.R.layout.item_select_course, null);
        adapter.setOnTagSelectListenter(this);
        mRecyclerView.setAdapter(adapter);
        // Passes the current selection so the adapter can mark it.
        adapter.setSelectCourse(isHot, courseTypeId);

        View headView = LayoutInflater.from(this).inflate(com.valmeren.student.lib.R.layout.item_select_course_header,
                mRecyclerView, false);
        adapter.addHeaderView(headView);
        FlowTagLayout mFlowTagLayout = (FlowTagLayout) headView.findViewById(com.valmeren.student.lib.R.id.mFlowTagLayout);
        final HotTagAdapter hotTagAdapter = new HotTagAdapter(this, isHot, courseTypeId);
        mFlowTagLayout.setAdapter(hotTagAdapter);
        if (selectCourseBean == null) {
            return;
        }
        final List<SelectCourseBean.HotCourseTypeListBean> hotCourseTypeList = selectCourseBean
                .hotCourseTypeList;
        hotTagAdapter.onlyAddAll(hotCourseTypeList);
        setListener(mFlowTagLayout, hotCourseTypeList);

        // Drop categories that have no courses
        List<SelectCourseBean.SortListBean> data = selectCourseBean.sortList;
        // Removal goes through the iterator, because removing from the list while looping over it
        // directly would throw ConcurrentModificationException. The response's own list is changed
        // in place.
        Iterator<SelectCourseBean.SortListBean> sortListBeanIterator = data.iterator();
        while (sortListBeanIterator.hasNext()) {
            if (sortListBeanIterator.next().courseTypes.isEmpty()) {
                sortListBeanIterator.remove();
            }
        }
        adapter.setNewData(data);
    }

    private void setListener(FlowTagLayout mFlowTagLayout, final List<SelectCourseBean
            .HotCourseTypeListBean> hotCourseTypeList) {
        mFlowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The position indexes hotCourseTypeList, the same list given to hotTagAdapter, so
                // tag order must match list order. Hot picks always report isHot as true.
                OnTagSelectData(hotCourseTypeList.get(position).id, hotCourseTypeList.get
                        (position).courseType, true);
            }
        });
    }


    @OnClick(R2.id.iv_toolbar_back)
    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();

    }

    @Override
    public void OnTagSelectData(int id, String tag, boolean isHot) {
        Intent i = new Intent();
        i.putExtra("courseType", tag);
        i.putExtra("id", id);
        i.putExtra("isHot", isHot);
        setResult(RESULT_OK, i);
        finish();
    }
}
