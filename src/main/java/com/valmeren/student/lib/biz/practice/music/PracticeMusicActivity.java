/*
 * Shows a two-pane textbook picker: a vertical list of the user's course types and a three-column
 * grid of textbooks for the group. The intent extras seed the title labels, the selected type
 * position, the group id and an optional course type id. Every onResume reloads the types; that
 * load highlights the selected type and then loads the books. Both adapters send item clicks to
 * the one onClick here, which branches on the clicked view's id. A type click either opens the
 * book screen directly or returns the choice to the caller as a result, and a book click opens the
 * song list or prompts to open the course.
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

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.CourseBookBean;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchActivity;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PracticeMusicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.tvTextBookCount)
    TextView tvTextBookCount;
    @BindView(R2.id.tvTextBook)
    TextView tvTextBook;
    @BindView(R2.id.recyclerViewCourseType)
    RecyclerView recyclerViewCourseType;
    @BindView(R2.id.recyclerViewTextBook)
    RecyclerView recyclerViewTextBook;

    @BindView(R2.id.libButtonBack)
    ImageButton libButtonBack;

    /**
     * Limits resolving the course type id into a list position to the first successful type load,
     * so later reloads in onResume keep the current mSubjectPosition.
     */
    private boolean isFirstLoad = true;

    /**
     * Book id and collect id are copied from the clicked book view's tags in onClick, just before
     * they are passed on.
     */
    private int id_2;
    private int collectId;

    private MusicTypeAdapter musicTypeAdapter;
    private CourseTextBookAdapter bookAdapter;

    private PracticeMusicTypeBean musicTypeBean;
    private CourseBookBean mCourseBookBean;

    /**
     * Index into the loaded type list; it is used for highlighting, scrolling and choosing which
     * type's books are loaded.
     */
    private int mSubjectPosition;
    private boolean isStudent;

    private String mGroupId;
    /**
     * -1 means no course type id was passed; otherwise findPositionByCourseTypeId maps it to a
     * list position on the first load.
     */
    private int mSubjectid = -1;
    private boolean mIsBannerOpen;

    /**
     * Starts the picker with request code 1; the caller receives the choice through setResult in
     * onClick.
     */
    public static void navigationTo(Activity activity, boolean isStudent, int type) {
        Intent intent = new Intent(activity, PracticeMusicActivity.class);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The subject and textbook names become the two header labels, and subjectPosition preselects
     * a type row; groupId selects which books loadBook fetches.
     */
    public static void navigationTo(Activity activity, boolean isStudent,
                                    String subjectName, String textBookName,
                                    int subjectPosition, String groupId) {
        Intent intent = new Intent(activity, PracticeMusicActivity.class);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("textBook_name", textBookName);
        intent.putExtra("subject_position", subjectPosition);
        intent.putExtra("group_id", groupId);
        activity.startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isStudent = getIntent().getBooleanExtra("isStudent", true);

        String subjectName = getIntent().getStringExtra("subject_name");
        String textBookName = getIntent().getStringExtra("textBook_name");

        mSubjectPosition = getIntent().getIntExtra("subject_position", 0);

        mGroupId = getIntent().getStringExtra("group_id");
        // Neither navigationTo puts "courseTypeId" or "isBannerOpen", so these fall back to -1 and
        // false unless the launching intent carries them.
        mSubjectid = getIntent().getIntExtra("courseTypeId", -1);

        mIsBannerOpen = getIntent().getBooleanExtra("isBannerOpen", false);

        // The student layout alone gets the history button; the teacher layout is inflated without
        // it.
        if (isStudent) {
            this.setContentView(R.layout.lib_practice_music_activity);

            ImageButton libToolBarDelete = (ImageButton) findViewById(R.id.libToolBarDelete);
            libToolBarDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.openPracticeHistory(PracticeMusicActivity.this, isStudent);
                }
            });
        } else {
            this.setContentView(R.layout.lib_practice_music_activity_teacher);
        }

        // Must follow setContentView, because binding looks up the @BindView ids in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        tvTextBookCount.setText(subjectName);
        tvTextBook.setText(textBookName);

        musicTypeAdapter = new MusicTypeAdapter();
        musicTypeAdapter.setIsStudent(isStudent);

        bookAdapter = new CourseTextBookAdapter();
        bookAdapter.setIsStudent(isStudent);

        // One listener serves both lists; onClick tells them apart by the clicked view's id
        // (frameMusic or frameBook).
        musicTypeAdapter.setOnClickListener(this);
        bookAdapter.setOnClickListener(this);

        recyclerViewCourseType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCourseType.setAdapter(musicTypeAdapter);

        recyclerViewTextBook.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewTextBook.setAdapter(bookAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the types and books when the user comes back from a
        // screen started here.
        loadTypes();

        // Page tracking opened here is closed by the matching onPageEnd and onPause calls in
        // onPause.
        MobclickAgent.onPageStart("教材页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("教材页");
        MobclickAgent.onPause(this);
    }

    @OnClick(R2.id.imgBtnSearch)
    void onClickSearch() {
        PracticeSearchActivity.navigationTo(this, musicTypeBean, isStudent);
    }

    @OnClick(R2.id.libButtonBack)
    void onClickBack() {
        finish();
    }

    private void loadBook(int courseType, String name) {
        showLoadingDialog();

        // Fetches page 0 with up to 1000 books for mGroupId on the io scheduler and delivers the
        // result on the main thread.
        RetrofitClient.getInstance().
                getServiceApi().
                findBookWithName(0, 1000, mGroupId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBookBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseBookBean> courseBookBeanResponseBase) {
                        // The label is null when the views are not bound, and the update is then
                        // skipped.
                        if (null == tvTextBook) {
                            return;
                        }
                        mCourseBookBean = courseBookBeanResponseBase.getData();
                        bookAdapter.setBookBean(mCourseBookBean);
                    }

                    @Override
                    protected void onError(String error, String code) {
                        // Both the error path and completion dismiss the loading dialog shown at
                        // the start of the request.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Turns mSubjectid into a row position, then highlights that row and scrolls to it; an empty
     * or null list changes nothing.
     */
    private void findPositionByCourseTypeId(List<PracticeMusicTypeBean.PaginationBean.ResultListBean> listBeans) {
        if (null == listBeans) {
            return;
        }

        if (mSubjectid != -1) {
            // The loop does not break, so if several rows share the id the last one wins; for ids
            // [4, 7, 9] and mSubjectid 7, mSubjectPosition becomes 1 and the header shows that
            // row's type name.
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getId() == mSubjectid) {
                    tvTextBookCount.setText(listBeans.get(i).getCourseType());
                    mSubjectPosition = i;
                }
            }
        }

        if (listBeans != null && listBeans.size() > 0) {
            if (null != musicTypeAdapter) {
                musicTypeAdapter.setSelectedId(mSubjectPosition);
            }

            // SNAP_TO_START scrolls the list until the selected row sits at the top edge rather
            // than just inside the viewport.
            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(PracticeMusicActivity.this) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            return LinearSmoothScroller.SNAP_TO_START;
                        }
                    };
            linearSmoothScroller.setTargetPosition(mSubjectPosition);
            recyclerViewCourseType.getLayoutManager().startSmoothScroll(linearSmoothScroller);
        }
    }

    private void loadTypes() {
        showLoadingDialog();

        // Loads up to 100 of the user's course types; the result feeds the type list, search
        // (through musicTypeBean) and type clicks.
        RetrofitClient.getInstance().
                getServiceApi().
                findMyCourseTypes(0, 100).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> practiceMusicTypeBeanResponseBase) {
                        // Kept so the search screen and onClick can read the same type list later.
                        musicTypeBean = practiceMusicTypeBeanResponseBase.getData();
                        musicTypeAdapter.setPracticeMusicTypeBean(practiceMusicTypeBeanResponseBase.getData());
                        musicTypeAdapter.setSelectedId(mSubjectPosition);

                        if (practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList() != null &&
                                practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList().size() > 0) {

                            if (mSubjectPosition >= practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList().size()) {
                                mSubjectPosition = 0;
                                musicTypeAdapter.setSelectedId(mSubjectPosition);
                            }
                            if (isFirstLoad) {
                                findPositionByCourseTypeId(practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList());
                                isFirstLoad = false;
                            }
                            // Books are loaded for whichever row mSubjectPosition points at once
                            // the first-load mapping has run.
                            PracticeMusicTypeBean.PaginationBean.ResultListBean dataBean =
                                    practiceMusicTypeBeanResponseBase.getData().getPagination().getResultList().get(mSubjectPosition);
                            loadBook(dataBean.getId(), dataBean.getCourseType());
                        } else {
                            ToastUtil.customToastLong(getApplicationContext(), "木有内容");
                        }
                    }

                    @Override
                    protected void onError(String error, String code) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    //event
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frameMusic) {
            if (musicTypeBean == null) return;

            // The row's adapter position is stored as the view's plain tag.
            int position = (int) v.getTag();
            PracticeMusicTypeBean.PaginationBean.ResultListBean dataBean =
                    musicTypeBean.getPagination().getResultList().get(position);

            if (musicTypeBean != null &&
                    musicTypeBean.getPagination().getResultList() != null &&
                    musicTypeBean.getPagination().getResultList().size() > position) {
                UmengEvent.musicLisType(1, dataBean.getCourseType());
            }


            // In banner mode the picker opens the book screen for the chosen type and closes.
            // Otherwise it returns RESULT_OK (-1) with the position and type id to the activity
            // that started it with request code 1.
            if (mIsBannerOpen) {
                ActivityUtils.openPracticeBookActivity(this, isStudent, dataBean.getId());
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("subject_position", position);
                intent.putExtra("subject_id", dataBean.getId());
                setResult(-1, intent);
                finish();
            }
        } else if (v.getId() == R.id.frameBook) {
            if (mCourseBookBean == null) return;
            // Book views carry the position as the plain tag and the id, name and collect id under
            // keyed tags.
            int position = (int) v.getTag();
            id_2 = (int) v.getTag(com.valmeren.student.lib.R.id.id);
            String bookName = (String) v.getTag(com.valmeren.student.lib.R.id.name);
            collectId = (int) v.getTag(com.valmeren.student.lib.R.id.collect);


            CourseBookBean.PaginationBean.ResultListBean dataBean = mCourseBookBean.getPagination().getResultList().get(position);

            // A myOrder of 0 marks a course that is not open: students get a dialog to open that
            // course type, teachers get a toast.
            if (dataBean.getMyOrder() == 0) {
                if (isStudent) {
                    final OpenCourseDialog openCourseDialog = new OpenCourseDialog(this, dataBean.getCourseTypeId());
                    openCourseDialog.show();
                } else {
                    ToastUtil.customToastLongOther(this,
                            getResources().getString(R.string.opentip));
                }
            } else {
                PracticeSearchResultMoreSongActivity.
                        navigationToWithTextbookCollectId(this,
                                id_2, bookName, isStudent, collectId, dataBean.getCourseTypeId() + "");
                if (musicTypeBean != null &&
                        musicTypeBean.getPagination().getResultList() != null &&
                        musicTypeBean.getPagination().getResultList().size() > mSubjectPosition) {
                    // The analytics label joins the selected type name and the book name with "-",
                    // for example "A-B".
                    UmengEvent.musicLisType(2,
                            musicTypeBean.getPagination().getResultList().get(mSubjectPosition).
                                    getCourseType() + "-" + bookName);
                }
            }
        }
    }
}
