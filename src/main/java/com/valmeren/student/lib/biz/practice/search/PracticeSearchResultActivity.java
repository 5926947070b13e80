/*
 * Shows search results for a keyword in three sections: textbooks in a grid, single songs as
 * inflated rows, and videos in a list. The same screen serves students and teachers, and the
 * student flag picks every layout. onCreate reads the extras and starts the course and song
 * requests; the course request also starts the video request. Each response updates its own
 * section and keeps the data that onClick later reads by position. Picking a type in the dialog,
 * or entering a new keyword, runs the same requests again. Tapping a song that can be played
 * leads, for students, to the course check and then to the practice screen.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.CourseBookBean;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.music.CourseTextBookAdapter;
import com.valmeren.student.lib.biz.practice.search.adapter.SearchResultVideoAdapter;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.ServiceApi;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.MembersExpired;
import com.valmeren.student.lib.utils.OnCountDownDismissListener;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.teacher.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The activity is the single click listener for three kinds of view: book cells from
 * CourseTextBookAdapter, the song rows it inflates, and the items of the type dialog. It also
 * receives the dismissal of the MembersExpired countdown.
 */
public class PracticeSearchResultActivity extends BaseActivity implements View.OnClickListener, OnCountDownDismissListener {
    private CourseTextBookAdapter bookAdapter;
    @BindView(R2.id.tvSingleSongCount)
    TextView tvSingleSongCount;
    @BindView(R2.id.tvCourseCount)
    TextView tvCourseCount;


    @BindView(R2.id.ivSearchType)
    TextView ivSearchType;
    /**
     * Type filter for every request; 0 means all types and makes the requests use their overloads
     * that take no type.
     */
    private int typeId;
    private String searchKeyword;
    private String typeName;
    private PracticeSearchActivity.MusicTypeDialog musicTypeDialog;
    private PracticeMusicTypeBean musicTypeBean;
    /**
     * Latest single-song response; onClick resolves a tapped row by indexing its result list, so
     * it must come from the same response that built the rows.
     */
    private PracticeMusicTypeBean mPracticeMusicType;
    /**
     * Index into the type dialog list, where 0 is the "全部" entry and n is entry n-1 of
     * musicTypeBean's result list.
     */
    private int selectedPosition;
    private boolean isStudent;
    /**
     * Latest course response, read by onClick to resolve a tapped book cell by position.
     */
    private CourseBookBean mBookBean;


    @BindView(R2.id.fragmentTooBar)
    LinearLayout fragmentTooBar;
    @BindView(R2.id.libButtonBack)
    ImageButton libButtonBack;
    @BindView(R2.id.recyclerViewCourse)
    RecyclerView recyclerViewCourse;
    @BindView(R2.id.llSingleSongItems)
    LinearLayout llSingleSongItems;

    @BindView(R2.id.etSearch)
    TextView etSearch;

    @BindView(R2.id.mSearchImg)
    ImageView mSearchImg;
    /**
     * Whether tapping a song opens practice (true) or homework assignment (false); defaults to
     * true when the extra is absent.
     */
    private boolean isPlay;
    /**
     * Song chosen for practice, kept so the countdown dismissal callback can still open it after
     * the course request finishes.
     */
    private int songId;
    //视频
    @BindView(R2.id.mVideoRv)
    RecyclerView mVideoRv;

    private SearchResultVideoAdapter mVideoAdapter;

    @BindView(R2.id.mTvVideoCount)
    TextView mTvVideoCount;

    private int courseId;
    private CourseBookBean mCourseBookBean;
    private String studentMainId;

    /**
     * Puts the arguments under the short keys that getExtras reads back ("sp", "tn", "kw") and
     * starts this screen with request code 1.
     */
    public static void navigationToSearchResult(Activity activity, int typeId, String typeName, String searchKeyword,
                                                boolean isStudent, boolean isPlay, PracticeMusicTypeBean musicTypeBean) {
        Intent intent = new Intent(activity, PracticeSearchResultActivity.class);
        intent.putExtra("sp", typeId);
        intent.putExtra("tn", typeName);
        intent.putExtra("kw", searchKeyword);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("isPlay", isPlay);
        intent.putExtra("musicType", musicTypeBean);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        if (isStudent) {
            setContentView(R.layout.lib_practice_search_result_activity);
        } else {
            setContentView(R.layout.lib_practice_search_result_activity_teacher);
        }
        ButterKnife.bind(this);
        ivSearchType.setText(typeName);
        etSearch.setText(searchKeyword);
        bookAdapter = new CourseTextBookAdapter();
        bookAdapter.setIsStudent(isStudent);
        //设置参数为true
        bookAdapter.setIsLayoutParams(true);
        bookAdapter.setOnClickListener(this);
        // Three columns, so the six courses a search asks for fill two rows.
        recyclerViewCourse.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewCourse.setLayoutFrozen(true);
        recyclerViewCourse.setNestedScrollingEnabled(false);

        getSearchCourseResult();
        getSearchSingleSongResult();

        // Only students have a studentMainId; it is used by countDown, which is only reached in
        // the student branch.
        if (isStudent) {
            studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty keyword consumes the editor action and sends no request; a non-empty
                // one refreshes all sections and returns false.
                searchKeyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    return true;
                } else {
                    getSearchCourseResult();
                    getSearchSingleSongResult();
                    KeyboardUtils.hideSoftInput(PracticeSearchResultActivity.this);
                }
                return false;
            }
        });
        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    getSearchCourseResult();
                    getSearchSingleSongResult();
                    KeyboardUtils.hideSoftInput(PracticeSearchResultActivity.this);
                }
            }
        });

        //配置播放
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;


        initVideoAdapter();
    }


    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }


    /**
     * The video list uses a student or teacher item layout and starts with no data; getVideoList
     * fills it later.
     */
    private void initVideoAdapter() {
        mVideoRv.setNestedScrollingEnabled(false);
        mVideoRv.setLayoutManager(new LinearLayoutManager(this));
        int item_search_result_video_layout = isStudent ? R.layout.item_search_result_video_student : R.layout.item_search_result_video_teacher;
        mVideoAdapter = new SearchResultVideoAdapter(item_search_result_video_layout, null, isStudent);
        mVideoRv.setAdapter(mVideoAdapter);
        mVideoRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer videoPlayer = view.findViewById(R.id.videoplayer);
                if (videoPlayer != null) {
                    if (JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                        JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                        if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                            JZVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }

    @OnClick(R2.id.tvMoreSongCount)
    void onClickMoreSingleSong() {
        PracticeSearchResultMoreSongActivity.navigationTo(this, typeId, typeName, searchKeyword, isStudent, isPlay);
    }

    @OnClick(R2.id.tvMoreCourseCount)
    void onClickMoreCourse() {
        PracticeSearchResultMoreCourseActivity.navigationTo(this, typeId, typeName, searchKeyword, isStudent, isPlay);

    }

    @OnClick(R2.id.mTvMoreVideoCount)
    public void onClickMoreVideo() {
        // Passes the type as a string, so "all" travels as "0" here, whereas getVideoList sends
        // null for it.
        PracticeSearchResultMoreVideoActivity.navigationTo(this, searchKeyword, String.valueOf(typeId), isStudent);
    }


    /**
     * 单曲
     */
    void getSearchSingleSongResult() {
        Observable observable;
        if (typeId == 0) {
            observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(0, 5, searchKeyword);
        } else {
            observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(0, 5, typeId, searchKeyword);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> bookBeanResponseBase) {
                        if (llSingleSongItems == null) {
                            return;
                        }
                        // Old rows are cleared before the data check, so a response with no data
                        // or no pagination leaves the section empty instead of showing stale rows.
                        llSingleSongItems.removeAllViews();
                        if (bookBeanResponseBase.getData() == null || bookBeanResponseBase.getData().getPagination() == null) {
                            return;
                        }
                        mPracticeMusicType = bookBeanResponseBase.getData();
                        // The count shows the server's total, not the five rows shown; for
                        // example, 12 rows in all gives "单曲(共有12笔资料)" for students and "(共12条)"
                        // for teachers.
                        int totalRows = bookBeanResponseBase.getData().getPagination().getTotalRows();
                        if (isStudent) {
                            tvSingleSongCount.setText(String.format("单曲(共有%d笔资料)", totalRows));
                        } else {
                            TextView tvSingleSongCountTv = findViewById(R.id.tvSingleSongCountTv);
                            tvSingleSongCountTv.setText("(共" + totalRows + "条)");
                        }
                        for (int i = 0; i < bookBeanResponseBase.getData().getPagination().getResultList().size(); i++) {
                            View myView;
                            if (isStudent) {
                                myView = LayoutInflater.from(PracticeSearchResultActivity.this).inflate(R.layout.lib_search_single_song_result_item, null);
                            } else {
                                myView = LayoutInflater.from(PracticeSearchResultActivity.this).inflate(R.layout.lib_search_single_song_result_item_teacher, null);
                            }

                            TextView tvName = myView.findViewById(R.id.tvName);
                            TextView tvName2 = myView.findViewById(R.id.tvName2);
                            tvName.setText(bookBeanResponseBase.getData().getPagination().getResultList().get(i).getName());
                            tvName2.setText("P" + bookBeanResponseBase.getData().getPagination().getResultList().get(i).getPageNum());
                            // The tag left on each row is its index i, which onClick casts back to
                            // int and uses as a position in mPracticeMusicType.
                            myView.setOnClickListener(PracticeSearchResultActivity.this);
                            myView.setTag(bookBeanResponseBase.getData().getPagination().getResultList().get(i).getId());
                            myView.setTag(i);
                            llSingleSongItems.addView(myView);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * 教材
     */
    void getSearchCourseResult() {
        Observable observable;
        if (typeId == 0) {
            observable = RetrofitClient.getInstance().getServiceApi().searchCourse(0, 6, searchKeyword);
        } else {
            observable = RetrofitClient.getInstance().getServiceApi().searchCourse(0, 6, typeId, searchKeyword);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBookBean>>() {

                    @Override
                    protected void onSuccess(ResponseBase<CourseBookBean> bookBeanResponseBase) {
                        if (recyclerViewCourse == null) {
                            return;
                        }


                        if (bookBeanResponseBase.getData() == null || bookBeanResponseBase.getData().getPagination() == null) {
                            return;
                        }
                        int totalRows = bookBeanResponseBase.getData().getPagination().getTotalRows();

                        // Stored before the adapter is set, so any cell the user can tap already
                        // has its data in mBookBean.
                        mBookBean = bookBeanResponseBase.getData();
                        if (isStudent) {
                            tvCourseCount.setText(String.format("教材(共有%d笔资料)", totalRows));
                        } else {
                            TextView courseCount = findViewById(R.id.tvCourseCountTv);
                            courseCount.setText(String.format("(共%d条)", totalRows));
                        }

                        bookAdapter.setBookBean(bookBeanResponseBase.getData());
                        recyclerViewCourse.setAdapter(bookAdapter);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }
                });

        //获取视频列表
        getVideoList();
    }

    /**
     * 获取视频列表
     */
    public void getVideoList() {
        // A local copy of the type filter: 0 becomes null, which leaves the filter out of the
        // video request.
        String typeId = null;
        if (this.typeId != 0) {
            typeId = String.valueOf(this.typeId);
        }
        RetrofitClient.getInstance()
                .getService(ServiceApi.class)
                .getVideos(0, 3, typeId, null, searchKeyword, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<VideoBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<VideoBean> videoBeanResponseBase) {
                        List videoList = videoBeanResponseBase.getData().pagination.resultList;
                        mVideoAdapter.setNewData(videoList);
                        mTvVideoCount.setText("视频(共有" + videoList.size() + "笔资料)");

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }
                });
    }

    @OnClick(R2.id.libButtonBack)
    void onClickBack() {
        finish();
    }

    @OnClick(R2.id.ivSearchType)
    void onSearchType() {
        // The dialog is built once and reused. It gets this activity as its click listener, so the
        // taps on its items come back to onClick as btnItem.
        if (musicTypeDialog == null) {
            musicTypeDialog = new PracticeSearchActivity.MusicTypeDialog();
            musicTypeDialog.setMusicTypeBean(musicTypeBean);
            musicTypeDialog.setOnClickListener(this);
        }
        musicTypeDialog.show(getSupportFragmentManager(), "");
    }

    private void getExtras() {
        // Assumes the extras bundle is present, which navigationToSearchResult always sets up.
        Bundle intent = getIntent().getExtras();
        typeId = intent.getInt("sp");
        searchKeyword = intent.getString("kw");
        typeName = intent.getString("tn");
        isStudent = intent.getBoolean("isStudent");
        isPlay = intent.getBoolean("isPlay", true);
        musicTypeBean = (PracticeMusicTypeBean) intent.getSerializable("musicType");
    }

    @Override
    public void onClick(View v) {
        // Book cells carry three tags set by the adapter: a plain position, the textbook id under
        // R.id.id and an order string under R.id.name.
        if (v.getId() == R.id.frameBook) {
            int position = (int) v.getTag();
            CourseBookBean.PaginationBean.ResultListBean bean = mBookBean
                    .getPagination().getResultList().get(position);
            int bookId = (int) v.getTag(R.id.id);
            String orderBy = (String) v.getTag(R.id.name);
            // When myOrder is 0, students get OpenCourseDialog for the item's course type and
            // teachers only get the opentip toast; any other value opens the textbook's song list.
            if (bean.getMyOrder() == 0) {
                if (isStudent) {
                    new OpenCourseDialog(this,bean.getCourseTypeId()).show();
                } else {
                    ToastUtil.customToastLongOther(this, getResources().getString(R.string.opentip));
                }
            } else {
                PracticeSearchResultMoreSongActivity.navigationToWithTextbookId(this, bookId,
                        orderBy, isStudent, isPlay,""+bean.getCourseTypeId());
            }
        } else if (v.getId() == R.id.frameSingleSong) {
            int position = (int) v.getTag();
            PracticeMusicTypeBean.PaginationBean.ResultListBean bean = mPracticeMusicType
                    .getPagination().getResultList().get(position);

            if (bean.getMyOrder() == 0) {
                if (isStudent) {
                    new OpenCourseDialog(this,bean.getCourseTypeId()).show();
                } else {
                    ToastUtil.customToastLongOther(this, getResources().getString(R.string.opentip));
                }
            } else {
                // In practice mode, students go through countDown, which remembers songId and
                // courseId for the later callbacks; teachers open practice at once. Outside
                // practice mode the song goes to homework assignment, with its id, name and
                // textbook id.
                if (isPlay) {
                    songId = bean.getId();
                    if (isStudent) {
                        courseId = bean.getCourseTypeId();
                        countDown(bean.getCourseTypeId());
                    } else {
                        ActivityUtils.openPracticeMain(this, songId,isStudent);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("songId", bean.getId());
                    bundle.putString("songName", bean.getName());
                    bundle.putString("bookId", bean.getTextbookId());
                    ActivityUtils.openTeacherAssignHomeworkActivitySong(this, bundle);
                }
            }
        } else if (v.getId() == R.id.btnItem) {
            // The dialog item's tag is its index; the dialog records it as selected before
            // closing, and renderMusicTypeName turns it into a label and a type id.
            selectedPosition = (int) v.getTag();
            musicTypeDialog.setSelectedPosition(selectedPosition);
            musicTypeDialog.dismiss();
            renderMusicTypeName();
        }
    }

    private void renderMusicTypeName() {
        // Position 0 shows "全部" and resets typeId to 0; any other position n takes entry n-1, so
        // position 3 uses entry 2's course type name and id. Both searches then run again with the
        // new filter.
        if (selectedPosition == 0) {
            ivSearchType.setText("全部");
        } else {
            ivSearchType.setText(musicTypeBean.getPagination().getResultList().get(selectedPosition - 1).getCourseType());
        }
        if (selectedPosition != 0) {
            typeId = musicTypeBean.getPagination().getResultList().get(selectedPosition - 1).getId();

        } else {
            typeId = 0;
        }
        getSearchCourseResult();
        getSearchSingleSongResult();
    }

    /**
     * 开通课程，结果交给会员到期检查
     *
     * @param integrationId 课程类型id
     */
    private void countDown(int integrationId) {
        // The loading dialog is closed in onNext, after super.onNext has run, or in onError. On success, the
        // response data goes to membersExpired; a null response stops there.
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi().OpenCourse(studentMainId, integrationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<CountDownBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CountDownBean> countDownBeanBaseResponseBase) {
                        if (countDownBeanBaseResponseBase == null) {
                            return;
                        }
                        membersExpired(countDownBeanBaseResponseBase.getData());
                    }

                    @Override
                    public void onNext(ResponseBase<CountDownBean> countDownBeanResponseBase) {
                        super.onNext(countDownBeanResponseBase);
                        dismissLoadingDialog();
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * dialog消失回调
     */
    @Override
    public void onDismissListener(boolean flag) {
        // Only a true flag opens practice, using the songId stored when the song was tapped.
        if (flag) {
            ActivityUtils.openPracticeMain(this, songId,isStudent);
        }
    }

    /**
     * 到期
     *
     * @param data CountDownBean
     */
    private void membersExpired(CountDownBean data) {
        // The listener is registered before expired is called, so this activity receives
        // onDismissListener when the countdown dialog closes; courseId is the one stored in
        // onClick.
        MembersExpired.getInstance().setOnCountDownDismissListener(this);
        MembersExpired.getInstance().expired(data, this, courseId);
    }


}
