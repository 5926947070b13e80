/*
 * Shows one teacher's paged lessons, either their own or their completed ones depending on the
 * isComplete argument. It supports pull-to-refresh and load-more: page requests go through
 * LessonListPresenter, and responses return to getLessonList, where currentPage, totalPage and
 * isRefresh decide whether rows are replaced or appended. Entering a lesson runs a chain of
 * callbacks: checkCanStart, onLessonCanStart, startLesson, onLessonStarted, getLessonDetail, an
 * end-time check, a confirm dialog and finally VideoActivity. For the own-lessons list, camera,
 * audio and storage permissions are requested up front, and any denial blocks entering. Returning
 * activities reload the list, except a VideoActivity result carrying a lesson, which opens the
 * report editor.
 */
package com.valmeren.teacher.lesson.fregment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.lesson.activity.LessonDetailActivity;
import com.valmeren.teacher.lesson.activity.LessonReportActivity;
import com.valmeren.teacher.lesson.adapter.LessonListAdapter;
import com.valmeren.teacher.lesson.base.BaseMvpFragment;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.bean.LessonPaginationBean;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.lesson.view.LessonListView;
import com.valmeren.teacher.video.activity.VideoActivity;
import com.valmeren.teacher.video.utils.Dateutils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.teacher.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class LessonListFragment extends BaseMvpFragment<LessonListView, LessonListPresenter>
    implements LessonListView, OnRefreshListener,OnLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener{

    private static final String TAG = "--------JSUTALK";
    private static final int LESSON_LIST_PAGE_SIZE = 10;//每页展示条数
    /**
     * Set from each non-null response's getPages, and compared against currentPage in onLoadMore.
     */
    private int totalPage;  //页数
    private int currentPage = 1;  //第几页
    /**
     * Set true by onRefresh and false by onLoadMore; showData reads it to replace or append the
     * adapter's rows.
     */
    private boolean isRefresh = false;
    @BindView(R.id.mLesson_recy)
    RecyclerView mLessonRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    private int isComplete=0; //0是我的课程  1是我完成的课程
    private LessonListAdapter lessonListAdapter;
    /**
     * Starts true and is only ever cleared by a denied permission; nothing here sets it back. For
     * the completed list no permissions are requested, so it stays true.
     */
    private boolean lessonPermissionAllGranted = true;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_lesson_list;


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // getArguments is null unless the fragment was built through getFragment, so creating it
        // any other way fails here.
        isComplete = getArguments().getInt("isComplete");
        intiAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Starts a refresh, which calls onRefresh and loads page 1.
        mRefreshLayout.autoRefresh();
        if (isComplete == 0) {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // requestEach emits one Permission result per requested permission, so any single denial
        // clears lessonPermissionAllGranted.
        new RxPermissions(getActivity())
                .requestEach(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Log.d("plwTeacher", permission.name + " is granted.");

                        } else if (permission.shouldShowRequestPermissionRationale){
                            // Denied permission without ask never again
                            Log.d("plwTeacher", permission.name + " is denied. More info should be provided.");
                            lessonPermissionAllGranted = false;
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.d("plwTeacher", permission.name + " is denied.");
                            lessonPermissionAllGranted = false;
                        }

                    }
                });
    }

    public void refresh() {
        // mRefreshLayout is null before binding and after unbind, and activity results can arrive
        // in either state.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    //展示数据
    private void showData(LessonPaginationBean paginationBean) {
        // A null page, such as from a failed response, leaves the list as it was; a total of 0
        // switches to the empty view.
        if (paginationBean != null) {
            if (paginationBean.getTotal()==0){
                //课程列表为空
                mLessonRecy.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }else {
                mLessonRecy.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // For example, a refresh puts page 1's items in place of everything, while loading
                // page 2 adds its items after page 1's.
                if (isRefresh) {
                    lessonListAdapter.setNewData(paginationBean.getItems());
                } else {
                    lessonListAdapter.addData(paginationBean.getItems());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected LessonListPresenter createPresenter() {
        return new LessonListPresenter();
    }

    private void intiAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLessonRecy.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive only through showData.
        lessonListAdapter = new LessonListAdapter(R.layout.item_lesson,null);
        lessonListAdapter.setOnItemChildClickListener(LessonListFragment.this);
        mLessonRecy.setAdapter(lessonListAdapter);
    }

    /**
     * The isComplete flag goes into the arguments Bundle so initView can read it back.
     */
    public static LessonListFragment getFragment(int isComplete) {
        LessonListFragment LessonListFragment = new LessonListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isComplete", isComplete);
        LessonListFragment.setArguments(bundle);
        return LessonListFragment;
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getLessonList(SonznResponseBase<LessonPaginationBean> response) {
        Log.i("----------", "getLessonList");
        // Both refresh and load-more are finished with a 500 ms delay, whichever one caused this
        // response.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        LessonPaginationBean paginationBean = response.getResultData();
        if (paginationBean != null) {
            // If the data is null, totalPage keeps its previous value; before any successful
            // response it is 0.
            totalPage = paginationBean.getPages();
        }
        showData(paginationBean);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.i("----------", "onLoadMore");
        isRefresh = false;
        // For example, with totalPage 3 and currentPage 3 there is nothing left and the footer
        // shows no more data. With totalPage still 0, load-more ends at once.
        if (currentPage < totalPage) {
            currentPage++;
            mPresenter.getLessonList(isComplete, currentPage, LESSON_LIST_PAGE_SIZE);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes come from this class: 0 is lesson detail, 1 is the report, 2 is
        // VideoActivity, and 3 is report editing.
        switch (requestCode) {
            case 2: {
                // A result code of 0 with a returned lesson opens the report in edit mode under
                // code 3; any other result from the video just reloads.
                if (resultCode == 0 && data != null) {
                    LessonBean lesson = (LessonBean) data.getSerializableExtra("LESSON");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LESSON", lesson);
                    bundle.putBoolean("teacherEdit", true);
                    startActivityForResult(LessonReportActivity.class, bundle, 3);
                } else {
                    refresh();
                }
            }
            break;
            // Results from detail, report and report editing all reload the list.
            default:
                refresh();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Log.i("----------", "onRefresh");
        isRefresh = true;
        // Resets to page 1 in replace mode. setNoMoreData(false) re-enables load-more after an
        // earlier finishLoadMoreWithNoMoreData.
        currentPage = 1;
        mPresenter.getLessonList(isComplete, currentPage, LESSON_LIST_PAGE_SIZE);
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.i("----------", "onItemChildClick " + position + " " + view.getId());
        // The tapped row's lesson is taken from the adapter's current data at the clicked
        // position.
        LessonBean lesson = (LessonBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LESSON", lesson);
        switch (view.getId()) {
            case R.id.mLesson_detail_img:
                startActivityForResult(LessonDetailActivity.class, bundle, 0);
                break;
            case R.id.mLesson_report_img:
                startActivityForResult(LessonReportActivity.class, bundle, 1);
                break;
            case R.id.mLesson_enter_tv:
                // Entering is refused if any requested permission was denied.
                if (!lessonPermissionAllGranted) {
                    ToastUtil.customMsgToastShort(getActivity(), "尚有必要权限未获得，无法开始课程");
                    return;
                }
                // The presenter answers through onLessonCanStart or onLessonCannotStart.
                mPresenter.checkCanStart(lesson.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLessonCanStart(int lessonID) {
        mPresenter.startLesson(lessonID);
    }

    @Override
    public void onLessonCannotStart(int lessonID) {
        ToastUtil.customMsgToastShort(getActivity(), "未到课程开始时间或课程已过期");
    }

    @Override
    public void onLessonStarted(int lessonID) {
        // The loading dialog opens here while the lesson detail is fetched.
        showProgress();
        mPresenter.getLessonDetail(lessonID);
    }

    @Override
    public void onStartLessonFailed(int lessonID) {
        ToastUtil.customMsgToastShort(getActivity(), "无法开始课程");
    }

    @Override
    public void getLessonDetail(SonznResponseBase<LessonBean> response) {
        LessonBean lesson = response.getResultData();
        if (lesson!= null && lesson.getStartTime() != null) {
            // Both sides are in seconds: the start time as converted by Dateutils.dataOne, plus
            // the duration times 60, so a duration of 45 adds 2700.
            long current = System.currentTimeMillis()/1000;
            long lessonEnd = Dateutils.dataOne(lesson.getStartTime()) + lesson.getDuration() * 60;
            if (current < lessonEnd) {
                onEnterLesson(lesson);
            } else {
                ToastUtil.customMsgToastShort(getActivity(), "课程已结束");
            }
        } else {
            ToastUtil.customMsgToastShort(getActivity(), "获取课程失败");
        }
    }

    private void onEnterLesson(final LessonBean lesson) {
        // Only button id 1 opens VideoActivity, under request code 2; other buttons do nothing
        // here.
        FrogNotificationFragment.createInstance(new FrogNotificationFragment.OnButtonClickListener() {
            @Override
            public void onButtonClicked(int buttonId) {
                switch (buttonId) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("LESSON", lesson);
                        startActivityForResult(VideoActivity.class, bundle, 2);
                        break;
                }
            }
        }).show(getActivity().getSupportFragmentManager(), "LessonListFragment");
    }


}
