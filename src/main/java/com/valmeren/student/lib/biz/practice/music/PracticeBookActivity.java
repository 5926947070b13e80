/*
 * Lists the user's course types in one list and the textbooks of the selected type in a
 * three-column grid. onCreate picks the student or teacher layout from the intent and makes this
 * activity the click listener of both adapters. It then calls loadTypes, whose success picks a
 * position (from a requested course id, or 0) and chains into loadTextBook for that type. Tapping
 * a type reloads the grid, and tapping a book opens PracticeMusicActivity. A result with request
 * code 1 brings a new subject position and id and restarts the chain from loadTypes.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.CourseBookBean;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchActivity;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PracticeBookActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.mipmap.other)
    ImageButton libButtonBack;
    @BindView(R.id.recyclerViewCourseType)
    RecyclerView recyclerViewCourseType;
    @BindView(R.id.recyclerViewTextBook)
    RecyclerView recyclerViewTextBook;
    @BindView(R.id.tvTextBookCount)
    TextView tvTextBookCount;

    private MusicTypeAdapter musicTypeAdapter;
    private CourseBookAdapter bookAdapter;
    /**
     * Set by loadTypes; type taps index into its list and the search screen receives it.
     */
    private PracticeMusicTypeBean musicTypeBean;
    /**
     * The last loaded textbook page, kept here because book taps look up the tapped row in it by
     * its position tag.
     */
    private CourseBookBean bookBean;

    private boolean isStudent;

    /**
     * Index of the selected type in the type list. It starts at 0, is updated by
     * findPositionByCourseTypeId, by taps and by returned results, and is passed on to
     * PracticeMusicActivity.
     */
    private int mSubjectPosition = 0;
    /**
     * Course type name from the last loadTextBook call, forwarded as the subject name when a book
     * is opened.
     */
    private String mSubjectName = "";
    /**
     * -1 means no type was requested; otherwise it is a type id to preselect once types load.
     */
    private int mSelectCourseId = -1;

    /**
     * Starts with request code 1, the code onActivityResult checks. No selectCourseId extra is
     * added here, so onCreate falls back to -1.
     */
    public static void navigationTo(Activity activity, boolean isStudent) {
        Intent intent = new Intent(activity, PracticeBookActivity.class);
        intent.putExtra("isStudent", isStudent);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to student.
        isStudent = getIntent().getBooleanExtra("isStudent", true);
        mSelectCourseId = getIntent().getIntExtra("selectCourseId", -1);
        if (isStudent) {
            setContentView(R.layout.lib_practice_book_activity);
            ((ImageButton) findViewById(R.id.libToolBarDelete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击了答题记录按钮
                    ActivityUtils.openPracticeHistory(PracticeBookActivity.this, isStudent);
                }
            });
        } else {
            setContentView(R.layout.lib_practice_book_activity_teacher);
        }
        // Binding happens after setContentView so views come from whichever layout was chosen.
        ButterKnife.bind(this);
        musicTypeAdapter = new MusicTypeAdapter();
        musicTypeAdapter.setIsStudent(isStudent);
        bookAdapter = new CourseBookAdapter();
        bookAdapter.setIsStudent(isStudent);
        // Both adapters report clicks here; onClick tells them apart by the clicked view's id.
        musicTypeAdapter.setOnClickListener(this);
        bookAdapter.setOnClickListener(this);
        recyclerViewCourseType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCourseType.setAdapter(musicTypeAdapter);
        // Three columns per row for the textbook grid.
        recyclerViewTextBook.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewTextBook.setAdapter(bookAdapter);
        loadTypes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so analytics can pair the page start with
        // the page end.
        MobclickAgent.onPageStart("教材页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("教材页");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.libBtnSearch)
    void onClickSearch() {
        PracticeSearchActivity.navigationTo(this, musicTypeBean, isStudent);
    }

    @OnClick(R.id.libToolBarBack)
    void onClickBack() {
        finish();
    }

    /**
     * Fetches up to 1000 textbooks of one course type in a single request starting at page 0. It
     * stores the type name for later book taps and replaces the grid contents on success. Its own
     * loading dialog is closed on both success and error.
     */
    private void loadTextBook(int id, String name) {
        this.mSubjectName = name;
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi()
                .getTextBooks(id, 0, 1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBookBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseBookBean> courseBookBeanResponseBase) {
                        dismissLoadingDialog();
                        // A null bound view means the views are gone, so the response is dropped.
                        if (tvTextBookCount == null) {
                            return;
                        }
                        if (isStudent) {
                            tvTextBookCount.setText(name);
                        } else {
                            tvTextBookCount.setText(name);
                        }
                        // Kept alongside the adapter's copy because onClick resolves book taps
                        // from this field.
                        bookBean = courseBookBeanResponseBase.getData();
                        bookAdapter.setBookBean(courseBookBeanResponseBase.getData());
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns mSelectCourseId into mSubjectPosition, highlights that row and smooth-scrolls the type
     * list so it sits at the top. With -1 it sets 0 and returns without highlighting or scrolling.
     * If no type has the id, mSubjectPosition keeps its earlier value. For type ids [5, 8, 12] and
     * a requested id of 12, the position becomes 2.
     */
    private void findPositionByCourseTypeId(List<PracticeMusicTypeBean.PaginationBean.ResultListBean> beans) {
        if (this.mSelectCourseId == -1) {
            this.mSubjectPosition = 0;
            return;
        }
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getId() == this.mSelectCourseId) {
                this.mSubjectPosition = i;
                break;
            }
        }
        if (beans != null && beans.size() > 0) {
            if (musicTypeAdapter != null) {
                musicTypeAdapter.setSelectedId(this.mSubjectPosition);
            }
            // SNAP_TO_START aligns the target row with the top of the list rather than the nearest
            // edge.
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(this.mSubjectPosition);
            recyclerViewCourseType.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Fetches the first 100 course types, gives them to the type adapter and loads textbooks for
     * the chosen position; an empty list shows a toast instead. The dialog shown here is closed in
     * onError and onComplete, while loadTextBook opens and closes its own.
     */
    private void loadTypes() {
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi()
                .findMyCourseTypes(0, 100)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> practiceMusicTypeBeanResponseBase) {
                        musicTypeBean = practiceMusicTypeBeanResponseBase.getData();
                        musicTypeAdapter.setPracticeMusicTypeBean(practiceMusicTypeBeanResponseBase.getData());
                        if (practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList() != null &&
                                practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList().size() > 0) {
                            // This must run before the get below, because it sets the index that
                            // get uses.
                            findPositionByCourseTypeId(practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList());
                            if (mSubjectPosition >= practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList().size()) {
                                mSubjectPosition = 0;
                                musicTypeAdapter.setSelectedId(mSubjectPosition);
                            }
                            PracticeMusicTypeBean.PaginationBean.ResultListBean bean = practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList().get(mSubjectPosition);
                            loadTextBook(bean.getId(), bean.getCourseType());
                        } else {
                            ToastUtil.customToastLong(getApplicationContext(), "木有内容");
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Type row: its tag is the index into musicTypeBean's list.
        if (v.getId() == R.id.frameMusic) {
            mSubjectPosition = (int) v.getTag();
            PracticeMusicTypeBean.PaginationBean.ResultListBean bean = musicTypeBean.getPagination().getResultList().get(mSubjectPosition);
            loadTextBook(bean.getId(), bean.getCourseType());
            // Moves the highlight to the tapped type, and the grid goes back to the top before the
            // new textbooks arrive.
            musicTypeAdapter.setSelectedId(mSubjectPosition);
            if (recyclerViewTextBook != null) {
                recyclerViewTextBook.scrollToPosition(0);
            }
            // Reports the chosen type name to analytics.
            UmengEvent.musicLisType(1,bean.getCourseType());
        } else if (v.getId() == R.id.frameBook) {
            int position = (int) v.getTag();
            String bookTitle = (String) v.getTag(R.id.name);
            CourseBookBean.PaginationBean.ResultListBean data = bookBean.getPagination().getResultList().get(position);
            // The book id is sent as a string.
            PracticeMusicActivity.navigationTo(this, isStudent, mSubjectName, bookTitle, mSubjectPosition, data.getId()+"");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; cancelled and other results are ignored.
        // A missing position extra keeps the current position. A missing id extra gives -1, which
        // makes findPositionByCourseTypeId reset the position to 0.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            int subjectPosition = data.getIntExtra("subject_position", mSubjectPosition);
            int selectCourseId = data.getIntExtra("subject_id", -1);
            this.mSubjectPosition = subjectPosition;
            this.mSelectCourseId = selectCourseId;
            // Types are reloaded, not just textbooks, so the highlight and scroll are applied
            // again for the returned type.
            loadTypes();
        }
    }

}
