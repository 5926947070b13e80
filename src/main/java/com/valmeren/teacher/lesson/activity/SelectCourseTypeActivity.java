/*
 * Shows the teacher's course types in a vertical list, lets one be chosen, and returns it to the
 * caller. initData reads the earlier choice from the intent and starts the request, while initView
 * sets up the header and an empty adapter. When the response arrives on the main thread, showData
 * either shows the empty view or hands the rows to the adapter with the earlier choice marked.
 * Tapping the right header text puts the adapter's current choice in the result under "course" and
 * closes the page.
 */
package com.valmeren.teacher.lesson.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.teacher.lesson.adapter.CourseTypeAdapter;
import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 选择科目页面
 */
public class SelectCourseTypeActivity extends BaseMvpActivity {

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mStudent_recy)
    RecyclerView mStudentRecy;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    /**
     * Created in initView and filled only by showData; onClick reads the chosen type back from it,
     * so both rely on initView having run first.
     */
    CourseTypeAdapter adapter;
    int courseTypeId;
    /**
     * Course type chosen earlier by the caller, read from the "courseType" extra; when the extra
     * is absent it stays null and showData passes no id to the adapter.
     */
    private PracticeMusicTypeBean.PaginationBean.ResultListBean courseBase;

    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        courseBase = (PracticeMusicTypeBean.PaginationBean.ResultListBean) getIntent().getSerializableExtra("courseType");
        getCourseList();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        mSeriesNoSale.setText("选择科目");
        mHeaderRightTv.setVisibility(View.VISIBLE);
        mHeaderRightTv.setText("完成");
        setStatus();
        intiAdapter();

    }

    private void intiAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mStudentRecy.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows; showData supplies the list once the request succeeds.
        adapter = new CourseTypeAdapter(R.layout.item_lesson_course_type, null);
        mStudentRecy.setAdapter(adapter);
    }


    @OnClick({R.id.mGobackImg, R.id.mHeader_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg://返回关闭页面
                finish();
                break;
            case R.id.mHeader_right_tv:
                //完成
                Intent intent = new Intent();
                // Whatever the adapter reports as selected is returned, even if the list was empty
                // or nothing was tapped; the back arrow instead finishes without setting any
                // result.
                intent.putExtra("course", adapter.getSelectedCourseType());
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_mystudent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetUtils.hasNetwork(this);
        MobclickAgent.onPageStart("选择学生页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择学生页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onActivityResult ", "1");
    }


    /**
     * 显示加载框
     */
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    /**
     * 隐藏加载框
     */
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    //获取科目列表
    private void getCourseList() {
        showProgress();
        // Network work runs on the io scheduler and the callbacks on the main thread, which
        // showData needs because it changes views. The loading dialog opened just above is closed
        // on success, error and completion alike, so every outcome dismisses it.
        RetrofitClient.getInstance().getServiceApi().findMyCourseTypes(0, 100)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> base) {
                        hideProgress();
                        // A null result list leaves the screen unchanged, because showData only
                        // acts on a non-null list.
                        showData(base.getData().getPagination().getResultList());
                    }

                    @Override
                    protected void onError(String s, String e) {
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });

    }

    /**
     * 展示数据
     *
     * @param list
     */
    private void showData(List<PracticeMusicTypeBean.PaginationBean.ResultListBean> list) {
        if (null != list) {
            // An empty list swaps the list view for the empty view; a non-empty one does the
            // reverse.
            if (list.size() == 0) {
                mStudentRecy.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                // The earlier choice is handed to the adapter before the rows are set, so it is
                // already in place when the new rows arrive.
                if (courseBase != null) {
                    adapter.setSelectCourseType(courseBase.getId());
                }
                adapter.setNewData(list);
                mStudentRecy.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }
}
