/*
 * Lets the teacher pick students, or in group mode both groups and students, and passes the picks
 * on. initData reads the already chosen students and the mode from the intent: mode 1 loads bound
 * students only, while any other mode first loads all groups and then, from that callback, loads
 * students through a second service. Every loaded row is appended to mData, groups as item type 1
 * and students as type 2. showData marks rows whose id is among the earlier picks before giving
 * them to the adapter. On finish, the selected rows are flattened into a list of students with no
 * repeated id and returned.
 */
package com.valmeren.teacher.lesson.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.teacher.lesson.adapter.MyStudentAdapter;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.lesson.bean.StudentGroupMultipleItem;
import com.valmeren.teacher.lesson.fregment.bean.GroupBean;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ServiceApi;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择学生页面
 */
public class SelectStudentActivity extends BaseMvpActivity {

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mStudent_recy)
    RecyclerView mStudentRecy;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_retry)
    View emptyRetry;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    /**
     * Students chosen before this page opened, read from the "students" extra. It may be null, in
     * which case nothing is premarked; onNewIntent replaces it.
     */
    List<BindStudentBean> mSelectedList;
    MyStudentAdapter adapter;
    /**
     * 1 means plain student selection and any other value turns on group mode. The value is read
     * from "selectStudentType", with 1 as the default.
     */
    private int mSelectStudentType = 1;
    /**
     * Rows shown by the adapter accumulate here, and loads only append. In group mode the groups
     * are added before the students, so groups come first in the list.
     */
    private List<StudentGroupMultipleItem> mData = new ArrayList<>();

    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mSelectedList = (List<BindStudentBean>) getIntent().getSerializableExtra("students");
        mSelectStudentType = getIntent().getIntExtra("selectStudentType", 1);
        if(mSelectStudentType==1){
            getStudentList();
        }else{
            getAllGroup();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        mSeriesNoSale.setText("选择学生");
        mHeaderRightTv.setVisibility(View.VISIBLE);
        mHeaderRightTv.setText("完成");
        setStatus();
        intiAdapter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSelectedList = (List<BindStudentBean>) intent.getSerializableExtra("students");
        // Re-runs the marking against the rows already shown. showData only ever sets flags to
        // true, so rows marked under the old list stay marked.
        showData(adapter.getData());
    }

    private void intiAdapter() {
       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
       mStudentRecy.setLayoutManager(linearLayoutManager);
       adapter = new MyStudentAdapter(null);
       mStudentRecy.setAdapter(adapter);
    }


    @OnClick({R.id.mGobackImg, R.id.mHeader_right_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mGobackImg://返回关闭页面
                finish();
                break;
            case R.id.mHeader_right_tv:
                //完成
                List<StudentGroupMultipleItem> studentList = adapter.getData();
                List<BindStudentBean> selectedStudents = new ArrayList<>();
                // Mode 1 opens NewAddGroupActivity with the selected students and calls finish.
                // Execution then continues to the shared result code after the if, so the same
                // list is also set as the result.
                if(mSelectStudentType==1) {
                    if (studentList != null) {
                        for (StudentGroupMultipleItem studentBean : studentList) {
                            if (studentBean.getBindStudentBean().isSelected()) {
                                selectedStudents.add(studentBean.getBindStudentBean());
                            }
                        }
                    }
                    startActivity(NewAddGroupActivity.getIntent(this, selectedStudents));
                    finish();
                }else{
                    if(studentList!=null){
                        for(StudentGroupMultipleItem studentBean:studentList){
                            if(studentBean.getBindStudentBean().isSelected()){
                                // A selected group row contributes each of its members, rebuilt as
                                // new beans with the real name, the parsed id (-1 when the id is
                                // empty) and no member list. A member is skipped if a student with
                                // that id is already in the result, so of two members with empty
                                // ids only the first, as -1, is kept.
                                List<GroupBean.StudentBean> selectList = studentBean.getBindStudentBean().studentList;
                                if(selectList!=null){
                                    for (GroupBean.StudentBean bean:selectList){
                                        if(romveElement(selectedStudents,TextUtils.isEmpty(bean.id) ? -1 :Integer.parseInt(bean.id))){
                                            selectedStudents.add(new BindStudentBean(bean.realName,TextUtils.isEmpty(bean.id) ? -1 :Integer.parseInt(bean.id),null));
                                        }
                                    }
                                }
                                // Group rows carry id -1, so only real student rows add
                                // themselves. Example: if group A with members 3 and 5 and student
                                // row 5 are both selected, the result is [3, 5], and 5 is the
                                // group's member bean because groups come first in the data.
                                if(studentBean.getBindStudentBean().getId()!=-1){
                                    if(romveElement(selectedStudents,studentBean.getBindStudentBean().getId())){
                                        selectedStudents.add(studentBean.getBindStudentBean());
                                    }
                                }
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("students",(Serializable)selectedStudents);
                setResult(RESULT_OK,intent);
                finish();
                break;

        }
    }

    /**
     * Returns true when no student in students has studentId, so callers add only ids not yet
     * present; the list itself is left unchanged.
     */
    private boolean romveElement(List<BindStudentBean> students,int studentId){
        for (BindStudentBean student:students){
            if(student.getId() == studentId){
                return false;
            }
        }
        return true;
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


    /**
     * 显示加载框
     */
    public void showProgress(){
        LoadingDialog.showDialogForLoading(this,"正在加载...",true);
    }

    /**
     * 隐藏加载框
     */
    public void hideProgress(){
        LoadingDialog.cancelDialogForLoading();
    }

    //获取学生列表
    public void getStudentList(){
        // Mode 1 asks ServiceApi for bound students. Otherwise this method is reached from
        // getAllGroup and loads students from SonznApi, appending them after the groups.
        if(mSelectStudentType==1) {
            ServiceApi.getBindStudentList(0, 500, new ShowLoadingRH<PageBean<BindStudentBean>>(this) {
                @Override
                public void onSuccess(PageBean<BindStudentBean> studentListBean) {
                    // Each student becomes a type 2 row, and showData then receives the whole
                    // accumulated list rather than just this batch.
                    for (BindStudentBean studentBean : studentListBean.getList()) {
                        mData.add(new StudentGroupMultipleItem(2, studentBean));
                    }
                    showData(mData);
                }

                @Override
                public void onFailure(int code, int subCode, String msg) {

                }
            });
        }else{
            RetrofitClient.getInstance().getService(SonznApi.class).getStudentList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SonznBaseSubscriber<SonznResponseBase<List<BindStudentBean>>>() {
                        @Override
                        protected void onSuccess(SonznResponseBase<List<BindStudentBean>> sonznResponseBase) {
                            //获取数据
                            for(BindStudentBean bean:sonznResponseBase.getResultData()){
                                mData.add(new StudentGroupMultipleItem(2, bean));
                            }
                            showData(mData);
                        }

                        @Override
                        protected void onError(String s, String e) {
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void getAllGroup(){
        // 获取全部班级数据
        ServiceApi.queryTeacherGroup(0, -1, new ResponseHandler<PageBean<GroupBean>>() {
            @Override
            public void onSuccess(PageBean<GroupBean> queryGroupBean) {

                for (GroupBean groupBean: queryGroupBean.getList()) {
                    mData.add(new StudentGroupMultipleItem(1, new BindStudentBean(groupBean.name,-1,groupBean.studentList)));
                }
                getStudentList();
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                getStudentList();
            }
        });
    }

    private void showData(List<StudentGroupMultipleItem> studentList) {
        if (null != studentList) {
            // An empty list shows the empty view with the retry control hidden and a "no data"
            // hint; a null list changes nothing.
            if (studentList.size() == 0) {
                mStudentRecy.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                emptyRetry.setVisibility(View.GONE);
                emptyHint.setText("暂无数据");
            } else {
                // Rows are matched by id only, so a group row (id -1) is also marked when any
                // earlier pick has id -1.
                if(mSelectedList!=null) {
                    for (StudentGroupMultipleItem bean : studentList) {
                        if (isInSelected(bean.getBindStudentBean().getId())){
                            bean.getBindStudentBean().setSelected(true);
                        }
                    }
                }
                adapter.setNewData(studentList);
                mStudentRecy.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Linear search of the earlier picks; it returns false when there are none.
     */
    private boolean isInSelected(int studentId){
        if(mSelectedList!=null) {
            for (BindStudentBean bean : mSelectedList) {
                if (bean.getId() == studentId){
                    return true;
                }
            }
        }
        return false;
    }
}
