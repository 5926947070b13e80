/*
 * Lets a teacher assign free-form homework by choosing students, a subject and pieces of music,
 * adding optional images, one voice recording and one video, then posting everything to the
 * server. Chosen pieces are kept in three places that stay in step: a JSON map from book id to
 * chapters under the "workJsonResule" preference key, the mSelectedChapters list, and the tags in
 * tagContainer. The preference map survives trips to the textbook screen and is the source the
 * list is rebuilt from. Attachments live in mDatas, a grid list where type 0 holds media and types
 * 1, 2 and 3 are the add-photo, add-recording and add-video tiles. Every picker answers through
 * onActivityResult, and onEnsureClicked validates the form and uploads it.
 */
package com.valmeren.teacher.course;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.courseNewBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.StatusBarUtil;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.student.lib.video.VideoLocalAllActivity;
import com.valmeren.student.lib.video.VideoRecorderActivity;
import com.valmeren.student.lib.video.WorkPlayDialog;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.GridItemDecoration;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.common.RecordAudioDialogFragment;
import com.valmeren.teacher.course.adapter.PlwGridImageAdapter;
import com.valmeren.teacher.course.entity.MultipleItem;
import com.valmeren.teacher.lesson.activity.SelectCourseTypeActivity;
import com.valmeren.teacher.lesson.activity.SelectStudentActivity;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.ObjectPool;
import com.valmeren.teacher.utils.SPCache;
import com.valmeren.teacher.utils.TeacherAudioRecordUtils;
import com.valmeren.teacher.view.ListItemDecoration;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityAssignHomeworkV2FreeBinding;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the listener for grid taps, grid delete buttons, the photo/video choice dialog and the
 * recorder dialog, so all of those callbacks arrive in this one class.
 */
public class AssignHomeworkActivityV2Free extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PicSelectDialog.ICallback, BaseQuickAdapter.OnItemChildClickListener, RecordAudioDialogFragment.OnRecordingFinishListener {
    private ActivityAssignHomeworkV2FreeBinding mAssignHomeworkBinding;

    /**
     * Keys under which launch parks the two student lists in ObjectPool; getIntentArgs reads them
     * back with the same keys.
     */
    private static final String KEY_CHECKED_STUDENTS = "checked_students";
    private static final String KEY_UNCHECKED_STUDENTS = "unchecked_students";
    private static final String EXTRA_COURSE_TYPE_ID = "course_type_id";
    /**
     * Request codes for the recorder and the local video list; the textbook, student and subject
     * screens are started with the literal codes 1, 100 and 101 instead.
     */
    private static final int REQUEST_VIDEO = 99;
    private static final int REQUEST_CODE_SELECT_SONG = 1;
    private static final int REQUEST_SELECT_VIDEO = 66;

    private LoadingDialog dialog;

    private int mCourseTypeId;
    /**
     * Chosen subject, of which only the id is used; null means none is chosen, which blocks both
     * chapter selection and submission.
     */
    private PracticeMusicTypeBean.PaginationBean.ResultListBean courseBase;

    /**
     * Last seen bottom edge of the visible window frame, so llRoot is resized only when that edge
     * actually moves.
     */
    private int mLastHeight;

    /**
     * Students who will receive the homework, shown as removable labels; removing a label moves
     * that student into mUncheckedStudents.
     */
    private List<CourseStudentBean> mCheckedStudents;
    private List<CourseStudentBean> mUncheckedStudents;
    private LabelAdapter<CourseStudentBean> mStudentLabelAdapter;
    /**
     * Chosen pieces in the same order as the tags in tagContainer, because both are appended
     * together, so a tag position also indexes this list.
     */
    private List<WorkJsonBeanV2> mSelectedChapters;
    /**
     * Gson type for the bookId-to-chapters map; created lazily together with gson in
     * saveSelectWork and onActivityResult.
     */
    private Type type;
    private Gson gson;
    private PicSelectDialog mDialog;
    private PlwGridImageAdapter gridImageAdapter;
    private RecordAudioDialogFragment recordAudioDialogFragment;
    private RoundedImageView recordFiv;
    /**
     * Limits the picture picker to images; recordings and video enter the grid by other paths.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;//读取样式
    /**
     * Upper bound for picked images; the grid code checks the same literal 9 to decide whether the
     * add-photo tile is still shown.
     */
    private int maxSelectNum = 9;// 可以选择图片（录音）个数，默认
    /**
     * Images returned by the picker; they occupy the first positions of mDatas in the same order,
     * which lets a grid position index this list for preview and deletion.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Grid model: type 0 entries carry a LocalMedia to show or play, types 1, 2 and 3 are the
     * add-photo, add-recording and add-video tiles.
     */
    private List<MultipleItem> mDatas = new ArrayList<>();

    private MyHandler mHandler;
    /**
     * Paths of the finished recording and of the chosen video; null or empty means none, and that
     * decides whether the matching add tile is shown.
     */
    private String recordFile;
    private String videoPath;
    private MediaPlayer mediaPlayer;
    /**
     * Video length passed to the recorder and the local video list; stays 1 until configPlwConfig
     * returns a value.
     */
    private int teacherTime=1;
    /**
     * Gates opening the video dialog; written by the callbacks in requestPermissionList.
     */
    private boolean isGrantedAll=false;



    /**
     * Starts this screen for a result with a course type and two student lists. The lists travel
     * through ObjectPool rather than the Intent, and getIntentArgs reads them only when no
     * "students" extra is present.
     */
    public static void launch(Activity from, int courseTypeId,
                              List<CourseStudentBean> checkedStudents,
                              List<CourseStudentBean> uncheckedStudents, int requestCode) {

        ObjectPool.getInstance().set(KEY_CHECKED_STUDENTS, checkedStudents);
        ObjectPool.getInstance().set(KEY_UNCHECKED_STUDENTS, uncheckedStudents);

        Intent intent = new Intent(from, AssignHomeworkActivityV2Free.class);
        intent.putExtra(EXTRA_COURSE_TYPE_ID, courseTypeId);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        // The binding has to exist before getIntentArgs, which writes the subject name and may add
        // a song tag.
        mAssignHomeworkBinding = DataBindingUtil.setContentView(this, R.layout.activity_assign_homework_v2_free);
        mAssignHomeworkBinding.setPresenter(this);

        // Created before getIntentArgs because saveSelectWork appends the song passed with the
        // intent to this list.
        mSelectedChapters = new LinkedList<WorkJsonBeanV2>();
        getIntentArgs();
        configPlwConfig();
        // Asked up front so isGrantedAll is usually already set when the video tile is tapped.
        requestPermissionList(this);


        mAssignHomeworkBinding.assignHomeworkStudentList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAssignHomeworkBinding.assignHomeworkStudentList.setLayoutManager(layoutManager);
        // Tapping a label removes that student from the checked list by position and adds it back
        // to the unchecked list.
        mStudentLabelAdapter = new LabelAdapter<CourseStudentBean>(this, new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(int position, LabelAdapter.LabelBean bean) {
                mCheckedStudents.remove(position);
                mStudentLabelAdapter.notifyDataSetChanged();

                mUncheckedStudents.add((CourseStudentBean) bean);
            }
        });

        mAssignHomeworkBinding.assignHomeworkStudentList.setAdapter(mStudentLabelAdapter);

        //RecyclerView设置间隔
        int spaceBetweenItem = DisplayUtils.dp2px(this, 15);
        ListItemDecoration itemDecoration = new ListItemDecoration(spaceBetweenItem, 0);
        mAssignHomeworkBinding.assignHomeworkStudentList.addItemDecoration(itemDecoration);
        // Binds the list built in getIntentArgs; the adapter is given a new list when the student
        // picker returns.
        mStudentLabelAdapter.setData(mCheckedStudents);

        mAssignHomeworkBinding.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Deleting a tag also removes the piece from the stored map and from
                // mSelectedChapters at the same position, so all three stay aligned. gson and type
                // are already set, because getIntentArgs always runs saveSelectWork before any tag
                // can be tapped.
                mAssignHomeworkBinding.tagContainer.removeTag(position);
                String resultp = SPCache.getInstance().getString("workJsonResule", null);
                Map<String, List<WorkJsonBeanV2>> bookToChapters = gson.fromJson(resultp, type);
                boolean containsKey = bookToChapters.containsKey(mSelectedChapters.get(position).bookId);
                if (containsKey) {
                    // Removes the stored entries of that book whose songId matches the piece being
                    // removed.
                    List<WorkJsonBeanV2> workJsonBeans = bookToChapters.get(String.valueOf(mSelectedChapters.get(position).bookId));
                    for (int i = 0; i < workJsonBeans.size(); i++) {
                        if (workJsonBeans.get(i).songId.equals(mSelectedChapters.get(position).songId)) {
                            workJsonBeans.remove(i);
                        }
                    }
                }
                // Writes the trimmed map back so the textbook screen and later results no longer
                // see the removed piece.
                String songResult = gson.toJson(bookToChapters);
                SPCache.getInstance().putString("workJsonResule", songResult);
                mSelectedChapters.remove(position);
            }
        });

        themeId = R.style.picture_QQ_style;
        // Fills the grid with the three add tiles before anything is picked.
        intiAdapter();
        measureLayout();
        dialog = new LoadingDialog(this, true);
        // The handler is given the activity through a weak reference and refreshes the grid on the
        // main thread.
        WeakReference<AssignHomeworkActivityV2Free> reference = new WeakReference<>(this);
        mHandler = new MyHandler(reference);

    }

    /**
     * 获取OnCreate时传入的参数
     */
    private void getIntentArgs() {
        // There are two entry modes: a "students" course bean supplies the course type and the
        // students directly; otherwise the course type comes from launch's extra and the lists
        // from ObjectPool.
        courseNewBean.PaginationBean.ResultListBean student = (courseNewBean.PaginationBean.ResultListBean) getIntent().getSerializableExtra("students");
        if (student != null) {
            mCourseTypeId = student.getCourseTypeId();
            //新创建的
            mCheckedStudents = new ArrayList<>();
            List<courseNewBean.PaginationBean.ResultListBean.CourseStudentsBean> courseStudents = student.getCourseStudents();
            for (courseNewBean.PaginationBean.ResultListBean.CourseStudentsBean courseStudent : courseStudents) {
                // Copies each course student; id comes from the course record and is what
                // onEnsureClicked sends to the server.
                CourseStudentBean courseStudentBean = new CourseStudentBean();
                courseStudentBean.studentId = courseStudent.getStudentId();
                courseStudentBean.studentName = (courseStudent.getStudentName());
                courseStudentBean.id = (courseStudent.getId());
                mCheckedStudents.add(courseStudentBean);
            }

        } else {
            //之前传过来的
            mCourseTypeId = getIntent().getIntExtra(EXTRA_COURSE_TYPE_ID, -1);
            mCheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_CHECKED_STUDENTS);
            mUncheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_UNCHECKED_STUDENTS);
        }

        // Either source can leave a list null, so both are replaced with empty lists, which keeps
        // the later loops, label clicks and adds working.
        if (mCheckedStudents == null) {
            mCheckedStudents = new ArrayList<>();
        }
        if (mUncheckedStudents == null) {
            mUncheckedStudents = new ArrayList<>();
        }
        String songName = getIntent().getStringExtra("songName");
        int songId = getIntent().getIntExtra("songId", 0);
        String bookId = getIntent().getStringExtra("bookId");
        String subjectName = getIntent().getStringExtra("subjectName");
        // A subject name in the extras presets the subject, but only the id is filled in on the
        // new courseBase.
        if (!TextUtils.isEmpty(subjectName)) {
            int subjectId = getIntent().getIntExtra("subjectId", 0);
            courseBase = new PracticeMusicTypeBean.PaginationBean.ResultListBean();
            courseBase.setId(subjectId);
            mAssignHomeworkBinding.courseTypeName.setText(subjectName);
        }


        // Records a song passed with the intent; saveSelectWork returns without saving anything
        // when bookId is empty.
        saveSelectWork(songName, songId, bookId, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the running screen receives a new Intent, its song extras are added the same way as
        // at creation.
        super.onNewIntent(intent);
        String songName = intent.getStringExtra("songName");
        int songId = intent.getIntExtra("songId", 0);
        String bookId = intent.getStringExtra("bookId");

        saveSelectWork(songName, songId, bookId, false);
    }

    /**
     * 监听键盘弹起收起事件
     */
    private void measureLayout() {
        // Tracks the visible window area so llRoot shrinks when the soft keyboard opens and grows
        // back when it closes.
        final View decorView = getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);

                        if (mLastHeight != rect.bottom) {
                            mLastHeight = rect.bottom;
                            ViewGroup.LayoutParams params = mAssignHomeworkBinding.llRoot.getLayoutParams();
                            // The root is sized to reach exactly the bottom of the visible frame.
                            // Example: a visible bottom of 1200 px and a llRoot top of 200 px give
                            // a height of 1000 px.
                            params.height = rect.bottom - mAssignHomeworkBinding.llRoot.getTop();
                            mAssignHomeworkBinding.llRoot.setLayoutParams(params);
                        }
                    }
                });
    }

    /**
     * Adds one piece to the stored bookId-to-chapters map and, when it is new and complete, to
     * mSelectedChapters and the tags. A songId already stored under the same book sets isSame,
     * shows a toast and keeps the tag from being added. Example: with {"7":[songId "12"]} stored,
     * bookId "7" and songId 12 leave the map unchanged, while songId 13 is appended and also gets
     * a tag.
     */
    private void saveSelectWork(String songName, int songId, String bookId, boolean isSame) {

        // Initialised before the bookId check so gson and type exist for later callers even when
        // nothing is saved.
        if (type == null) {
            type = new TypeToken<Map<String, List<WorkJsonBeanV2>>>() {
            }.getType();
        }
        if (gson == null) {
            gson = new Gson();
        }

        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        String result = SPCache.getInstance().getString("workJsonResule", null);

        // No map is stored yet, so a new one is started holding this book with this single piece.
        if (TextUtils.isEmpty(result)) {
            Map<String, List<WorkJsonBeanV2>> bookToChapters = new HashMap<>();
            List<WorkJsonBeanV2> chapters = new ArrayList<WorkJsonBeanV2>();
            chapters.add(new WorkJsonBeanV2(songName, String.valueOf(songId), bookId));
            bookToChapters.put(bookId, chapters);
            String songResult = gson.toJson(bookToChapters);
            SPCache.getInstance().putString("workJsonResule", songResult);

        } else {
            Map<String, List<WorkJsonBeanV2>> bookToChapters = gson.fromJson(result, type);
            boolean containsKey = bookToChapters.containsKey(bookId);
            if (containsKey) {
                List<WorkJsonBeanV2> workJsonBeans = bookToChapters.get(bookId);
                for (int i = 0; i < workJsonBeans.size(); i++) {
                    // Compared as strings because songId is always stored through String.valueOf.
                    if (workJsonBeans.get(i).songId.equals(String.valueOf(songId))) {
                        isSame = true;
                    }
                }
                if (!isSame) {
                    workJsonBeans.add(new WorkJsonBeanV2(songName, String.valueOf(songId), bookId));
                } else {
                    Toast.makeText(this, "已选择该曲目", Toast.LENGTH_SHORT).show();
                }
            } else {
                List<WorkJsonBeanV2> chapters = new ArrayList<WorkJsonBeanV2>();
                chapters.add(new WorkJsonBeanV2(songName, String.valueOf(songId), bookId));
                bookToChapters.put(bookId, chapters);
            }
            String songResult = gson.toJson(bookToChapters);
            SPCache.getInstance().putString("workJsonResule", songResult);
        }


        // The map has already been written at this point; a missing name or a zero id only skips
        // the in-memory list and the tag.
        if (TextUtils.isEmpty(songName) || songId == 0) {
            return;
        }
        if (isSame) {
            return;
        }
        WorkJsonBeanV2 workJsonBean = new WorkJsonBeanV2(songName, String.valueOf(songId), bookId);
        mSelectedChapters.add(workJsonBean);
        mAssignHomeworkBinding.tagContainer.addTag(workJsonBean.songName);
    }

    /**
     * Opens the student picker with the current checked students preselected; the answer comes
     * back as request 100.
     */
    public void onAllStudentClicked() {
        UmengEvent.arrangementType(1);
        List<BindStudentBean> bindStudentBeans = new ArrayList<BindStudentBean>();
        for (CourseStudentBean checkedStudent : mCheckedStudents) {
            bindStudentBeans.add(new BindStudentBean(checkedStudent.studentName, checkedStudent.studentId, null));
        }
        Intent intent = new Intent(this, SelectStudentActivity.class);
        intent.putExtra("students", (Serializable) bindStudentBeans);
        intent.putExtra("selectStudentType", 2);
        startActivityForResult(intent, 100);
    }

    public void selectChapterClicked() {
        UmengEvent.arrangementType(2);

        if (courseBase != null) {
            // Sets a preference flag read by the textbook screen; onActivityResult and onDestroy
            // clear it again.
            EasySharePreference.getEditorInstance(getApplication()).putString("assignHomework", "freeHomeWork").apply();
            // The textbook screen answers with request code 1, which onActivityResult uses to
            // rebuild the chosen pieces from the stored map.
            SelectTextbookActivityV2.launchForResult(this, courseBase.getId(), 1);
        } else {
            showToast("请选择科目");
        }
    }

    public void onEnsureClicked() {
        // Checks students, subject and pieces in that order and stops at the first one missing,
        // with a toast.
        if (mCheckedStudents.isEmpty()) {
            showToast("请添加上课学生");
            return;
        }

        if (courseBase == null) {
            showToast("请选择科目");
            return;
        } else {
            // The chosen subject's id replaces whatever course type came with the intent.
            mCourseTypeId = courseBase.getId();
        }

        String homeworkRequest = mAssignHomeworkBinding.assignHomeworkRequest.getText().toString().trim();
        if (mSelectedChapters.isEmpty()) {
            showToast("请选择曲目");
            return;
        }

        // Sends each student's id field, not studentId; duplicate ids collapse in the set.
        Set<Integer> studentIdSet = new HashSet<>(mCheckedStudents.size());
        for (CourseStudentBean checkedStudent : mCheckedStudents) {
            studentIdSet.add(checkedStudent.id);
        }


        Set<Integer> catalogIdSet = new HashSet<>(mSelectedChapters.size());
        for (WorkJsonBeanV2 mSelectedChapter : mSelectedChapters) {
            // Catalog ids are the stored song ids parsed back into integers.
            catalogIdSet.add(Integer.parseInt(mSelectedChapter.songId));
        }

        UmengEvent.arrangementType(8);
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            String pictureType = mDatas.get(i).getContent().getPictureType();
            // Recordings and videos upload from their original path; an image uploads only when it
            // has a compressed path.
            if (pictureType.equals("m4a")) {
                String path = mDatas.get(i).getContent().getPath();
                File file = new File(path);
                fileList.add(file);
            } else if (pictureType.equals("mp4")) {
                String path = mDatas.get(i).getContent().getPath();
                File file = new File(path);
                fileList.add(file);
            } else {
                String compressPath = mDatas.get(i).getContent().getCompressPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    File file = new File(compressPath);
                    fileList.add(file);
                }
            }
        }
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(fileList);
        dialog.show();
        Observable<ResponseBase> observable;
        // With attachments the multipart endpoint is used together with the folder name
        // "homeworkfile/"; without them the plain endpoint is used. An empty remark is sent as
        // null in both cases.
        if (parts.size() > 0) {
            String remark = homeworkRequest;
            if (TextUtils.isEmpty(homeworkRequest)) {
                remark = null;
            }
            observable = RetrofitClient.getInstance()
                    .getServiceApi().homeworkNewv_addHomework_free(parts, mCourseTypeId, studentIdSet, catalogIdSet, remark, "homeworkfile/");
        } else {
            String remark = homeworkRequest;
            if (TextUtils.isEmpty(homeworkRequest)) {
                remark = null;
            }
            observable = RetrofitClient.getInstance()
                    .getServiceApi().homeworkNewv_addHomeworkTwo_Free(mCourseTypeId, studentIdSet, catalogIdSet, remark);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {


                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                        dialog.dismiss();
                        showToast("布置作业成功", Toast.LENGTH_SHORT);
                        int homeWorkCount = 1;
                        //增加作业数量
                        if (!mSelectedChapters.isEmpty()) {
                            // The list was checked as non-empty before sending, so every student
                            // gains one count per piece: 3 pieces turn a count of 2 into 5.
                            homeWorkCount = mSelectedChapters.size();
                        }
                        for (CourseStudentBean student : mCheckedStudents) {
                            student.homeWorkCount += homeWorkCount;
                        }
                        // Reports success to the caller before closing so it can refresh its own
                        // view.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        Log.e("WYQ", errorCode + "<^-^>" + errorMsg);
                        dialog.dismiss();
                        showToast("布置作业失败");
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        super.onNext(responseBase);
                        // After the base handling, a non-zero response state dismisses the loading
                        // dialog.
                        if (responseBase.getState() != 0) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }

    /**
     * Turns each file into a form part named "upload" and picks the MIME type from a substring of
     * the whole path: "m4a" is tested before "mp4", and anything else is sent as image/png.
     * Example: a path ending in rec.m4a becomes audio/mp4a-latm.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody;
            if (file.getPath().contains("m4a")) {
                requestBody =
                        RequestBody.create(MediaType.parse("audio/mp4a-latm"), file);
            } else if (file.getPath().contains("mp4")) {
                requestBody =
                        RequestBody.create(MediaType.parse("video/mp4"), file);
            } else {
                requestBody =
                        RequestBody.create(MediaType.parse("image/png"), file);
            }
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("upload", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the textbook-screen flag on every returning result, whatever its request code.
        EasySharePreference.getEditorInstance(getApplication()).putString("assignHomework", "").apply();
        // Textbook screen: the stored map holds the full selection, so the list and the tags are
        // cleared and rebuilt from it rather than merged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String resultp = SPCache.getInstance().getString("workJsonResule", null);
                if (TextUtils.isEmpty(resultp)) {
                    return;
                }
                if (type == null) {
                    type = new TypeToken<Map<String, List<WorkJsonBeanV2>>>() {
                    }.getType();
                }
                if (gson == null) {
                    gson = new Gson();
                }

                Map<String, List<WorkJsonBeanV2>> bookToChapters = gson.fromJson(resultp, type);

                mSelectedChapters.clear();
                mAssignHomeworkBinding.tagContainer.removeAllTags();
                for (Map.Entry<String, List<WorkJsonBeanV2>> entry : bookToChapters.entrySet()) {
                    List<WorkJsonBeanV2> value = entry.getValue();
                    for (int i = 0; i < value.size(); i++) {
                        mSelectedChapters.add(new WorkJsonBeanV2(value.get(i).songName, value.get(i).songId, value.get(i).bookId));
                        mAssignHomeworkBinding.tagContainer.addTag(value.get(i).songName);
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Picture picker: the grid is rebuilt with the new images first, then the add-photo
            // tile while there are fewer than 9 images, then the recording or its tile, then the
            // video or its tile. Example: 3 images and an existing recording give [img, img, img,
            // recording, add-photo, add-video].
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mAssignHomeworkBinding.mPhotoLinear.setVisibility(View.GONE);
                mAssignHomeworkBinding.mPhotoRecycler.setVisibility(View.VISIBLE);
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);

                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                mDatas.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    mDatas.add(new MultipleItem(0, selectList.get(i)));
                }
                LocalMedia localMedia = new LocalMedia();

                if (selectList.size() < 9) {
                    mDatas.add(new MultipleItem(1, localMedia));
                }
                if (TextUtils.isEmpty(recordFile)) {
                    mDatas.add(new MultipleItem(2, localMedia));
                } else {
                    LocalMedia recordMedia = new LocalMedia();
                    recordMedia.setPath(recordFile);
                    recordMedia.setPictureType("m4a");
                    // With 9 images there is no add-photo tile, so the recording is appended
                    // instead of being placed in front of it.
                    if (selectList.size() == 9) {
                        mDatas.add(new MultipleItem(0, recordMedia));
                    } else {
                        mDatas.add(mDatas.size() - 1, new MultipleItem(0, recordMedia));

                    }

                }
                if (TextUtils.isEmpty(videoPath)) {
                    mDatas.add(new MultipleItem(3, localMedia));
                } else {
                    LocalMedia videoMedia = new LocalMedia();
                    videoMedia.setPath(videoPath);
                    videoMedia.setPictureType("mp4");
                    if (selectList.size() == 9) {
                        mDatas.add(new MultipleItem(0, videoMedia));
                    } else {
                        mDatas.add(mDatas.size() - 1, new MultipleItem(0, videoMedia));

                    }

                }

                gridImageAdapter.setNewData(mDatas);
            }
        }
        // Recorder result: the returned path replaces any earlier video and goes into the grid.
        if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO) {
            videoPath = data.getStringExtra("path");
            final String imagePath = data.getStringExtra("imagePath");

            int type = data.getIntExtra("type", -1);//0-单个上传，2-批量上传
            if (type == 0) {//单个上传
                Log.e("WYQ", "视频地址：" + videoPath + "缩略图地址：" + imagePath);

            }
            if (!TextUtils.isEmpty(videoPath)) {
                setVideoData(videoPath);


            }
        } else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 11) {
            videoPath = data.getStringExtra("video_path");
            Log.e("WYQ",videoPath);
            setVideoData(videoPath);

        }else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 123) {
            videoPath = data.getStringExtra("path");
            setVideoData(videoPath);
            Log.e("WYQ",videoPath);

        }
        // Student picker: the checked list is rebuilt from scratch, and both id and studentId take
        // the picker's id.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mCheckedStudents = new ArrayList<>();
            List<BindStudentBean> bindStudentBeans = (ArrayList<BindStudentBean>) data.getSerializableExtra("students");

            if (bindStudentBeans != null) {
                for (BindStudentBean bindStudentBean : bindStudentBeans) {
                    CourseStudentBean courseStudentBean = new CourseStudentBean();
                    courseStudentBean.studentId = bindStudentBean.getId();
                    courseStudentBean.studentName = bindStudentBean.getName();
                    courseStudentBean.id = bindStudentBean.getId();
                    mCheckedStudents.add(courseStudentBean);
                }
            }
            Log.i("--------", "mCheckedStudents size is " + mCheckedStudents.size());
            mStudentLabelAdapter.setData(mCheckedStudents);
            mStudentLabelAdapter.notifyDataSetChanged();
        }
        //选择课程
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                PracticeMusicTypeBean.PaginationBean.ResultListBean listMessageBean = (PracticeMusicTypeBean.PaginationBean.ResultListBean) data.getSerializableExtra("course");
                if (listMessageBean != null) {
                    mAssignHomeworkBinding.courseTypeName.setText(listMessageBean.getCourseType());
                    // Switching to a different subject drops the chosen pieces; returning no
                    // subject clears the name and the pieces as well.
                    if (courseBase != null && courseBase.getId() != listMessageBean.getId()) {
                        mSelectedChapters.clear();
                        mAssignHomeworkBinding.tagContainer.removeAllTags();
                        SPCache.getInstance().putString("workJsonResule", null);
                    }
                } else {
                    mAssignHomeworkBinding.courseTypeName.setText("");
                    mSelectedChapters.clear();
                    mAssignHomeworkBinding.tagContainer.removeAllTags();
                    SPCache.getInstance().putString("workJsonResule", null);
                }
                // Replaced even when null, which sends the teacher back to the "请选择科目" toasts.
                courseBase = listMessageBean;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Swaps the last grid entry, expected to be the add-video tile, for the video item and
     * refreshes the grid through the handler. Example: [add-photo, add-record, add-video] becomes
     * [add-photo, add-record, video].
     */
    private void setVideoData(String path) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        localMedia.setPictureType("mp4");
        mDatas.remove(mDatas.size() - 1);
        if (selectList.size() == 9) {
            mDatas.add(mDatas.size(), new MultipleItem(0, localMedia));
        } else {
            mDatas.add(mDatas.size(), new MultipleItem(0, localMedia));

        }
        mHandler.sendEmptyMessage(0);
    }

    //选择教材科目
    public void onSelectCourseType() {
        // Passes the current subject to the subject screen; the answer comes back as request 101.
        Intent intent = new Intent(this, SelectCourseTypeActivity.class);
        intent.putExtra("courseType", courseBase);
        startActivityForResult(intent, 101);
    }

    //选择照片
    public void onAddPhotoClicked() {

        // Creates the choice dialog in photo mode (1), so a sheet left in video mode is not reused.
        mDialog = new PicSelectDialog(this, 1);
        mDialog.setCallback(this);

        mDialog.show();
    }

    //选择录音
    public void onAddRecordClicked() {
        // A new recorder fragment is made for every tap; cancelling dismisses it, and a finished
        // recording calls recordingFinishListener.
        recordAudioDialogFragment = RecordAudioDialogFragment.newInstance();
        recordAudioDialogFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        recordAudioDialogFragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                recordAudioDialogFragment.dismiss();
            }
        });
        recordAudioDialogFragment.setRecordingFinishListener(this);
    }

    public void onAddVideoClicked() {
        // Without the permission flag the permissions are requested again instead of opening the
        // dialog.
        if (isGrantedAll) {


            mDialog = new PicSelectDialog(this, 2);
            mDialog.setCallback(this);

            mDialog.show();
        } else {
            requestPermissionList(this);
        }

    }

    @Override
    public void onFromCamera(int dialogFrom) {
        // Mode 1 opens the camera through PictureSelector; any other mode starts the video
        // recorder with the configured length, which answers as REQUEST_VIDEO.
        if (dialogFrom == 1) {
            intiPicture(false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("STUDENT_VIDEO_TIME", teacherTime);
            startActivityForResult(VideoRecorderActivity.class, bundle, REQUEST_VIDEO);
        }
        mDialog.dismiss();
    }

    @Override
    public void onFromPic(int dialogFrom) {
        // Mode 1 opens the gallery; any other mode opens the local video list with type 2, which
        // answers as REQUEST_SELECT_VIDEO.
        if (dialogFrom == 1) {
            intiPicture(true);
        } else {

            Bundle bundle = new Bundle();
            bundle.putInt("STUDENT_VIDEO_TYPE", 2);
            bundle.putInt("STUDENT_VIDEO_TIME", teacherTime);
            startActivityForResult(VideoLocalAllActivity.class, bundle, REQUEST_SELECT_VIDEO);

        }
        mDialog.dismiss();
    }

    @Override
    public void onCancel() {
        mDialog.dismiss();
    }


    /**
     * Seeds the grid with the three add tiles, which share one empty LocalMedia, and lays them out
     * four to a row.
     */
    private void intiAdapter() {


        LocalMedia localMedia = new LocalMedia();
        mDatas.add(new MultipleItem(1, localMedia));
        mDatas.add(new MultipleItem(2, localMedia));
        mDatas.add(new MultipleItem(3, localMedia));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mAssignHomeworkBinding.mPhotoRecycler.setLayoutManager(gridLayoutManager);
        mAssignHomeworkBinding.mPhotoRecycler.addItemDecoration(new GridItemDecoration(4, 45));

        gridImageAdapter = new PlwGridImageAdapter(mDatas);
        mAssignHomeworkBinding.mPhotoRecycler.setAdapter(gridImageAdapter);

        gridImageAdapter.setOnItemClickListener(this);
        gridImageAdapter.setOnItemChildClickListener(this);
        mAssignHomeworkBinding.mPhotoRecycler.setFocusableInTouchMode(false);

    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        List data = adapter.getData();
        boolean isPhoto = true;
        boolean isRecord = true;
        boolean isVideo = true;
        for (int i = 0; i < data.size(); i++) {
            if (((MultipleItem) data.get(i)).getItemType() == 0) {

            } else {
                if (((MultipleItem) data.get(i)).getItemType() == 1) {
                    isPhoto = false;
                } else if (((MultipleItem) data.get(i)).getItemType() == 2) {
                    isRecord = false;
                } else if (((MultipleItem) data.get(i)).getItemType() == 3) {
                    isVideo = false;
                }
            }
        }

        if (position < data.size()) {
            if (((MultipleItem) data.get(position)).getContent().getPictureType().equals("m4a")) {
                stop();
                recordFile = null;
            } else if (((MultipleItem) data.get(position)).getContent().getPictureType().equals("mp4")) {
                videoPath = null;
            }
            data.remove(position);


        }
        if (position < selectList.size()) {
            selectList.remove(position);
        }
        LocalMedia localMedia = new LocalMedia();
        if (isPhoto && selectList.size() < 9) {
            if (TextUtils.isEmpty(recordFile)) {
                // Re-adds the add-photo tile: with no recording it goes two from the end, in front
                // of the record and video tiles, otherwise at the end. Example: deleting one of 9
                // images leaves [img×8, add-record, add-video], and the tile is inserted at index
                // 8.
                data.add(data.size() - 2, new MultipleItem(1, localMedia));

            } else {
                data.add(data.size(), new MultipleItem(1, localMedia));
            }
        }
        // Re-adds the add-recording tile in front of the last entry, the video or its tile, when
        // there is no recording and the tile was absent.
        if (TextUtils.isEmpty(recordFile) && isRecord) {
            data.add(data.size() - 1, new MultipleItem(2, localMedia));
        }
        // Re-adds the add-video tile at the end when there is no video and the tile was absent.
        if (TextUtils.isEmpty(videoPath) && isVideo) {
            data.add(new MultipleItem(3, localMedia));
        }
        adapter.notifyDataSetChanged();


    }

    /**
     * 点击添加图片
     */
    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
        // The view type is the item type, so the switch tells the three add tiles apart from media
        // entries.
        int type = adapter.getItemViewType(position);
        List data = adapter.getData();
        switch (type) {
            case 1:
                // A fresh dialog is built on each tap so its mode matches the tile tapped: 1 for
                // photos, 2 for video.
                if (mDialog == null) {
                    mDialog = new PicSelectDialog(this, 1);
                    mDialog.setCallback(this);
                } else {
                    mDialog = null;
                    mDialog = new PicSelectDialog(this, 1);
                    mDialog.setCallback(this);

                }
                mDialog.show();
                break;
            case 2:
                recordAudioDialogFragment = RecordAudioDialogFragment.newInstance();
                recordAudioDialogFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                recordAudioDialogFragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                    @Override
                    public void onCancel() {
                        recordAudioDialogFragment.dismiss();
                    }
                });
                recordAudioDialogFragment.setRecordingFinishListener(this);
                break;
            case 3:
                if (isGrantedAll) {
                    if (mDialog == null) {
                        mDialog = new PicSelectDialog(this, 2);
                        mDialog.setCallback(this);
                    } else {
                        mDialog = null;
                        mDialog = new PicSelectDialog(this, 2);
                        mDialog.setCallback(this);

                    }

                    mDialog.show();
                } else {
                    requestPermissionList(this);
                }
                break;
            case 0:
                // Recording: the first tap creates and starts a player, and later taps pause or
                // resume it through startPlay until stop releases it.
                if (((MultipleItem) data.get(position)).getContent().getPictureType().equals("m4a")) {
                    recordFiv = (RoundedImageView) view.findViewById(R.id.fiv);
                    recordFiv.setImageResource(R.drawable.icon_record_stop_item_bg);
                    if (mediaPlayer == null) {
                        gridImageAdapter.isPlay(true);
                        recordFiv.setImageResource(R.drawable.icon_record_stop_item_bg);

                        play(((MultipleItem) data.get(position)).getContent().getPath());
                    } else {
                        startPlay();
                    }
                } else if (((MultipleItem) data.get(position)).getContent().getPictureType().equals("mp4")) {
                    String path = ((MultipleItem) data.get(position)).getContent().getPath();
                    WorkPlayDialog dialog = new WorkPlayDialog(this, path, 2);
                    dialog.show();
                } else {
                    // 预览图片
                    PictureSelector.create(this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Opens PictureSelector's gallery or camera for images, passing selectList so that the result
     * replaces the whole selection; both answer with CHOOSE_REQUEST.
     */
    private void intiPicture(boolean fromGallery) {
        if (fromGallery) {
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)// 最小选择数量
                    .imageFormat(".png")
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮

                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the stored selection and the textbook-screen flag so the next visit starts empty.
        SPCache.getInstance().putString("workJsonResule", null);
        EasySharePreference.getEditorInstance(getApplication()).putString("assignHomework", null).apply();
    }

    @Override
    public void recordingFinishListener() {
        if (recordAudioDialogFragment != null) {
            recordAudioDialogFragment.dismiss();
        }
        // The path comes from TeacherAudioRecordUtils and is also kept in recordFile, which later
        // controls whether the record tile comes back.
        recordFile = TeacherAudioRecordUtils.getRecordFile(666);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(recordFile);
        localMedia.setPictureType("m4a");
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getItemType() == 2) {
                mDatas.remove(i);
                break;
            }
        }
        if (selectList.size() == 9) {
            mDatas.add(mDatas.size(), new MultipleItem(0, localMedia));
        } else {
            mDatas.add(mDatas.size() - 1, new MultipleItem(0, localMedia));

        }
        mHandler.sendEmptyMessage(0);


    }

    /**
     * Refreshes the grid on the main thread after a recording or video is added: it shows the
     * recycler instead of the empty photo area and redraws it. The activity is taken from the weak
     * reference once, in the constructor.
     */
    class MyHandler extends Handler {
        private AssignHomeworkActivityV2Free activity;

        public MyHandler(WeakReference<AssignHomeworkActivityV2Free> mainActivityWeakReference) {
            activity = mainActivityWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                mAssignHomeworkBinding.mPhotoLinear.setVisibility(View.GONE);
                mAssignHomeworkBinding.mPhotoRecycler.setVisibility(View.VISIBLE);
                gridImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * start play audio
     */
    protected void play(String path) {
        // Prepares asynchronously and starts playback in onPrepared; completion or an error resets
        // the adapter's play state. The player stays in mediaPlayer so later taps can toggle it,
        // and an exception during setup shows a toast.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    gridImageAdapter.isPlay(false);
                    gridImageAdapter.notifyDataSetChanged();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    gridImageAdapter.isPlay(false);
                    gridImageAdapter.notifyDataSetChanged();
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.customMsgToastShort(this, "播放失败");
        }
    }

    /**
     * control start play
     */
    private void startPlay() {
        // Toggles playback: a paused player resumes and shows the stop icon, a playing one pauses
        // and shows the play icon. It needs mediaPlayer to be non-null, which onItemClick checks
        // before calling.
        if (!mediaPlayer.isPlaying()) {

            gridImageAdapter.isPlay(true);
            if (recordFiv != null) {
                recordFiv.setImageResource(R.drawable.icon_record_stop_item_bg);

            }
            mediaPlayer.start();
        } else {
            gridImageAdapter.isPlay(false);
            if (recordFiv != null) {
                recordFiv.setImageResource(R.drawable.icon_record_item_bg);

            }

            mediaPlayer.pause();
        }

    }

    /**
     * stop audio
     */
    protected void stop() {
        // Stops, releases and nulls the player so the next tap on a recording builds a new one;
        // called when the screen pauses and when a recording is deleted.
        if (mediaPlayer != null) {
            gridImageAdapter.isPlay(false);
            if (recordFiv != null) {
                recordFiv.setImageResource(R.drawable.icon_record_item_bg);

            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics paired with the calls in onPause.
        MobclickAgent.onPageStart("布置作业页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing recording before leaving the screen.
        stop();
        MobclickAgent.onPageEnd("布置作业页");
        MobclickAgent.onPause(this);
    }

    /**
     * 试听时间配置项
     */
    private void configPlwConfig() {
        // Fetches the teacher video length for the recorder and the local video list; a null data
        // payload keeps the default of 1.
        RetrofitClient.getInstance().getServiceApi().ConfigPlwConfig()

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<ConfigBean>>() {


                    @Override
                    protected void onSuccess(ResponseBase<ConfigBean> configBeanResponseBase) {
                        if (configBeanResponseBase.getData() == null) {
                            return;
                        }
                        teacherTime = configBeanResponseBase.getData().getTeacherVideoTime();
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests storage and camera permissions one at a time. Completion sets isGrantedAll to
     * whether every emitted result was granted, and an error sets it to false.
     */
    private void requestPermissionList(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new BaseSubscriber<Permission>() {
                    private boolean allGranted = true;

                    @Override
                    protected void onSuccess(Permission permission) {
                        if (!permission.granted) {
                            allGranted = false;
                        }

                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        isGrantedAll=false;
                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = allGranted;
                    }
                });
    }
}
