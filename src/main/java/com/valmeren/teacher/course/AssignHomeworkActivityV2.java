/*
 * Runs the teacher's homework-assignment screen: picking students, collecting chosen songs as
 * tags, attaching photos, one recording and one video, and posting it all to the server. Chosen
 * songs are held twice. One copy is mSelectedChapters beside the tag row, with matching positions.
 * The other is a JSON map from book id to song list kept in SPCache under "workJsonResule", which
 * saveSelectWork, the tag cross handler and the song-selection result all read and rewrite, and
 * onDestroy clears. Attachments sit in mDatas: type 0 items are real media, and types 1, 2 and 3
 * are add-photo, add-recording and add-video tiles whose positions the grid methods assume.
 * onEnsureClicked turns the real items into multipart parts and picks the upload or no-upload
 * endpoint.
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.courseNewBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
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
import com.valmeren.teacher.lesson.activity.SelectStudentActivity;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.ObjectPool;
import com.valmeren.teacher.utils.SPCache;
import com.valmeren.teacher.utils.TeacherAudioRecordUtils;
import com.valmeren.teacher.view.ListItemDecoration;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityAssignHomeworkV2Binding;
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
 * Acts as its own listener for grid taps, grid delete taps, picture-source dialog choices and
 * recording completion, so every one of those flows edits the same mDatas, selectList, recordFile
 * and videoPath fields.
 */
@SuppressWarnings("FieldCanBeLocal")
public class AssignHomeworkActivityV2 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PicSelectDialog.ICallback, BaseQuickAdapter.OnItemChildClickListener, RecordAudioDialogFragment.OnRecordingFinishListener {

    /**
     * Shows mCheckedStudents as a horizontal row; tapping a label moves that student back into
     * mUncheckedStudents.
     */
    private LabelAdapter<CourseStudentBean> mStudentLabelAdapter;
    /**
     * ObjectPool keys written by launch and read back by getIntentArgs when the intent carries no
     * "students" bean.
     */
    private static final String KEY_CHECKED_STUDENTS = "checked_students";
    private static final String KEY_UNCHECKED_STUDENTS = "unchecked_students";
    /**
     * Read only on the ObjectPool path; the serialized-bean path takes the course type id from the
     * bean instead.
     */
    private static final String EXTRA_COURSE_TYPE_ID = "course_type_id";
    /**
     * Stays -1 when the ObjectPool path runs and the intent lacks EXTRA_COURSE_TYPE_ID.
     */
    private int mCourseTypeId;

    /**
     * Passes the two student lists through ObjectPool instead of the intent.
     *
     * @param activity         caller context
     * @param courseTypeId     course id
     * @param checkedStudents  the students has checked
     * @param uncheckedStudent the student can be added to checked students
     * @param requestCode      the request code
     */
    public static void launch(Activity activity, int courseTypeId, List<CourseStudentBean> checkedStudents, List<CourseStudentBean> uncheckedStudent, int requestCode) {
        // Both lists are stored before the intent is sent because onCreate reads them through
        // getIntentArgs; if the pool yields null, getIntentArgs substitutes empty lists.
        ObjectPool.getInstance().set(KEY_CHECKED_STUDENTS, checkedStudents);
        ObjectPool.getInstance().set(KEY_UNCHECKED_STUDENTS, uncheckedStudent);

        Intent intent = new Intent(activity, AssignHomeworkActivityV2.class);
        intent.putExtra(EXTRA_COURSE_TYPE_ID, courseTypeId);
        // The caller receives RESULT_OK only from the success callback in onEnsureClicked.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Students who will receive the homework; their id fields become the studentIds sent on
     * submit.
     */
    private List<CourseStudentBean> mCheckedStudents;
    /**
     * Pool that onAllStudentClicked moves back into mCheckedStudents, and that label taps refill.
     */
    private List<CourseStudentBean> mUncheckedStudents;
    /**
     * Index-aligned with the tags in tagContainer: the tag cross handler removes the entry at the
     * same position as the removed tag.
     */
    private List<WorkJsonBeanV2> mSelectedChapters;
    /**
     * Bottom of the last visible frame, so measureLayout only resizes when it changes.
     */
    private int mLastHeight;
    /**
     * Created lazily by saveSelectWork or onActivityResult; saveSelectWork builds both before any
     * early return, and it always runs from getIntentArgs, so they exist once onCreate finishes.
     */
    private Gson gson;
    private Type type;
    private ActivityAssignHomeworkV2Binding mAssignHomeworkBinding;
    /**
     * 视频PATH地址
     */
    private String videoPath;
    /**
     * 录音的地址
     */
    private String recordFile;

    /**
     * Null when no recording is loaded; play creates it and stop releases it and sets it back to
     * null, and onItemClick uses null to choose between play and startPlay.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 选择图片，录音，录制视频的框框
     */
    private PicSelectDialog mDialog;
    /**
     * Matches the hard-coded 9 used when deciding whether the add-photo tile is shown.
     */
    private int maxSelectNum = 9;
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;

    //录音的Dialog
    private RecordAudioDialogFragment recordAudioDialogFragment;

    /**
     * Pictures returned by PictureSelector; picture items come first in mDatas, so indices here
     * equal grid positions for pictures.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PlwGridImageAdapter gridImageAdapter;
    /**
     * Loading dialog shown while the submit request runs.
     */
    private LoadingDialog dialog;

    //视频请求的返回码
    private static final int REQUEST_VIDEO = 99;
    //选择歌曲的返回码
    private final static int REQUEST_CODE_SELECT_SONG = 1;
    //请求的返回码
    private static final int REQUEST_SELECT_VIDEO = 66;
    /**
     * Shared by the camera and gallery flows of intiPicture, so both results rebuild the grid the
     * same way.
     */
    private static final int REQUEST_CODE_PHOTO = 188;
    /**
     * Grid model: real media items (type 0) followed by placeholder tiles (types 1 to 3).
     */
    private List<MultipleItem> mDatas = new ArrayList<>();
    private MyHandler mHandler;
    private RoundedImageView recordFiv;
    /**
     * Default maximum video time until configPlwConfig replaces it; passed to the video screens as
     * STUDENT_VIDEO_TIME.
     */
    private int teacherTime = 1;

    /**
     * Value 2 makes the "all students" action open SelectStudentActivity and swaps its icon; any
     * other value moves every unchecked student at once.
     */
    private int mWorkType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        mAssignHomeworkBinding = DataBindingUtil.setContentView(this, R.layout.activity_assign_homework_v2);
        mAssignHomeworkBinding.setPresenter(this);
        // Must exist before getIntentArgs, because saveSelectWork may append the song passed in
        // the intent.
        mSelectedChapters = new LinkedList<>();

        // 拿到参数
        getIntentArgs();

        //配置全局配置
        configPlwConfig();
        //请求权限
        requestPermissionList(this);

        //设置学生列表内容
        mAssignHomeworkBinding.assignHomeworkStudentList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAssignHomeworkBinding.assignHomeworkStudentList.setLayoutManager(layoutManager);
        // Removes by adapter position from mCheckedStudents, refreshes, then hands the clicked
        // bean to mUncheckedStudents so it can be restored later.
        mStudentLabelAdapter = new LabelAdapter<>(this, new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(int position, LabelAdapter.LabelBean data) {
                mCheckedStudents.remove(position);
                mStudentLabelAdapter.notifyDataSetChanged();
                mUncheckedStudents.add((CourseStudentBean) data);
            }
        });
        mAssignHomeworkBinding.assignHomeworkStudentList.setAdapter(mStudentLabelAdapter);
        // 15 dp spacing between student labels.
        int itemDrawable = DisplayUtils.dp2px(this, 15);
        ListItemDecoration listItemDecoration = new ListItemDecoration(itemDrawable, 0);
        mAssignHomeworkBinding.assignHomeworkStudentList.addItemDecoration(listItemDecoration);
        // Runs after getIntentArgs has guaranteed a non-null list.
        mStudentLabelAdapter.setData(mCheckedStudents);

        /**
         * 设置标签内容
         */
        mAssignHomeworkBinding.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            // Removes the tag, removes the matching song from the stored JSON map, then drops the
            // in-memory entry; mSelectedChapters is read by position first, so its removal has to
            // come last.
            @Override
            public void onTagCrossClick(int position) {
                mAssignHomeworkBinding.tagContainer.removeTag(position);//根据位置移除
                /*移除当前TAG之后,同时移除SP的数据*/
                String jsonStr = SPCache.getInstance().getString("workJsonResule", null);
                Map<String, List<WorkJsonBeanV2>> lists = gson.fromJson(jsonStr, type);
                if (lists.containsKey(mSelectedChapters.get(position).bookId)) {
                    List<WorkJsonBeanV2> beanV2s = lists.get(String.valueOf(mSelectedChapters.get(position).bookId));
                    for (int i = 0; i < beanV2s.size(); i++) {
                        if (beanV2s.get(i).songId.equals(mSelectedChapters.get(position).songId)) {
                            beanV2s.remove(i);
                        }
                    }
                }
                // Writes the edited map back so later reloads do not bring the removed song back.
                String json2 = gson.toJson(lists);
                SPCache.getInstance().putString("workJsonResule", json2);
                mSelectedChapters.remove(position);
            }
        });
        themeId = R.style.picture_QQ_style;
        // Seeds the three placeholder tiles before any media can be added.
        intiAdapter();
        measureLayout();
        dialog = new LoadingDialog(this, true);
        // 创建弱引用
        WeakReference<AssignHomeworkActivityV2> reference = new WeakReference<>(this);
        mHandler = new MyHandler(reference);
        if (mWorkType == 2) {
            mAssignHomeworkBinding.selectStudentIm.setImageResource(R.mipmap.icon_xuanzexuansheng);
        }
    }

    /**
     * 取出打开Activity的参数
     */
    private void getIntentArgs() {
        // Two ways in: a serialized course bean carrying the class roster, or the ObjectPool lists
        // written by launch.
        courseNewBean.PaginationBean.ResultListBean studentsBeans = (courseNewBean.PaginationBean.ResultListBean) getIntent().getSerializableExtra("students");
        if (studentsBeans != null) {
            mCourseTypeId = studentsBeans.getCourseTypeId();
            mCheckedStudents = new ArrayList<>();
            // Copies each roster entry's studentId, studentName and id; id is the value later sent
            // as a student id on submit.
            for (courseNewBean.PaginationBean.ResultListBean.CourseStudentsBean courseStudentsBean : studentsBeans.getCourseStudents()) {
                CourseStudentBean courseStudentBean = new CourseStudentBean();
                courseStudentBean.studentId = courseStudentsBean.getStudentId();
                courseStudentBean.studentName = courseStudentsBean.getStudentName();
                courseStudentBean.id = courseStudentsBean.getId();
                mCheckedStudents.add(courseStudentBean);
            }
        } else {
            // ObjectPool path: reads the lists stored by launch under the two keys.
            mCourseTypeId = getIntent().getIntExtra(EXTRA_COURSE_TYPE_ID, -1);
            mCheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_CHECKED_STUDENTS);
            mUncheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_UNCHECKED_STUDENTS);
        }
        // Both lists are forced non-null so the adapter, label taps and submit never need null
        // checks; the bean path always reaches the second fallback.
        if (mCheckedStudents == null) {
            mCheckedStudents = new ArrayList<>();
        }
        if (mUncheckedStudents == null) {
            mUncheckedStudents = new ArrayList<>();
        }
        // Optional song carried by the intent; without a bookId, saveSelectWork stores nothing.
        String songName = getIntent().getStringExtra("songName");
        int songId = getIntent().getIntExtra("songId", 0);
        String bookId = getIntent().getStringExtra("bookId");
        mWorkType = getIntent().getIntExtra("workType", 1);
        saveSelectWork(songName, songId, bookId, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Takes a newly picked song when the activity receives a new intent; mWorkType and the
        // students are not re-read here.
        String songName = intent.getStringExtra("songName");
        int songId = intent.getIntExtra("songId", 0);
        String bookId = intent.getStringExtra("bookId");
        saveSelectWork(songName, songId, bookId, false);
    }

    private void measureLayout() {
        final View decorView = getWindow().getDecorView();
        // On every layout pass, sizes llRoot to end at the bottom of the visible window area. For
        // example, with the frame bottom at 1200 and llRoot's top at 200 the height is 1000; if
        // the visible bottom shrinks to 700, it becomes 500.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                // Setting layout params triggers another layout pass, so the height is only
                // updated when the bottom really changes.
                if (mLastHeight != r.bottom) {
                    mLastHeight = r.bottom;
                    ViewGroup.LayoutParams params = mAssignHomeworkBinding.llRoot.getLayoutParams();
                    params.height = r.bottom - mAssignHomeworkBinding.llRoot.getTop();
                    mAssignHomeworkBinding.llRoot.setLayoutParams(params);
                }
            }
        });
    }

    private void saveSelectWork(String songName, int songId, String bookId, boolean isRepeat) {
        // Lazy setup happens before the bookId check so other methods can rely on gson and type
        // after the first call.
        if (type == null) {
            type = new TypeToken<Map<String, List<WorkJsonBeanV2>>>() {
            }.getType();
        }
        if (gson == null) {
            gson = new Gson();
        }

        // No book means nothing to store, for example when the screen opens without a song.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }

        String jsonResult = SPCache.getInstance().getString("workJsonResule", null);

        // First song ever: creates a map holding one book with one song.
        if (TextUtils.isEmpty(jsonResult)) {
            Map<String, List<WorkJsonBeanV2>> resultList1 = new HashMap<>();
            List<WorkJsonBeanV2> beans = new ArrayList<>();
            WorkJsonBeanV2 bean = new WorkJsonBeanV2(songName, String.valueOf(songId), bookId);
            beans.add(bean);
            resultList1.put(bookId, beans);
            String json = gson.toJson(resultList1);
            SPCache.getInstance().putString("workJsonResule", json);
        } else {
            // Existing map: appends to the book's list unless a song with the same id is already
            // there.
            Map<String, List<WorkJsonBeanV2>> workJsonBean = gson.fromJson(jsonResult, type);
            //判断集合：当前是否包含了该教材
            if (workJsonBean.containsKey(bookId)) {  //存在
                List<WorkJsonBeanV2> jsonBeanList = workJsonBean.get(bookId);//取出已经存在的教材的内容
                // isRepeat turns true if any stored song of this book has the same id string.
                for (int i = 0; i < jsonBeanList.size(); i++) {
                    if (jsonBeanList.get(i).songId.equals(String.valueOf(songId))) {
                        isRepeat = true;
                    }
                }
                if (!isRepeat) {
                    WorkJsonBeanV2 workJsonBean2 = new WorkJsonBeanV2(songName, String.valueOf(songId), bookId);
                    jsonBeanList.add(workJsonBean2);
                } else {
                    Toast.makeText(this, "已选择该曲目", Toast.LENGTH_SHORT).show();
                }
            } else {  //不存在：存储该教材/曲子
                // New book: stores it with a one-song list.
                List<WorkJsonBeanV2> beans = new ArrayList<>();
                beans.add(new WorkJsonBeanV2(songName, String.valueOf(songId), bookId));
                workJsonBean.put(bookId, beans);
            }

            String jsonResult2 = gson.toJson(workJsonBean);
            SPCache.getInstance().putString("workJsonResule", jsonResult2);
        }

        // The stored map is written even for an empty name or songId 0, which is saved as "0"; the
        // tag and mSelectedChapters only change for a new song with a name and a non-zero id.
        // Example: bookId "5" with songId 0 adds a "0" entry under "5" but no tag.
        if (TextUtils.isEmpty(songName) || songId == 0 || isRepeat) {
            return;
        }
        WorkJsonBeanV2 selectedWork = new WorkJsonBeanV2(songName, String.valueOf(songId), bookId);
        mSelectedChapters.add(selectedWork);
        mAssignHomeworkBinding.tagContainer.addTag(selectedWork.songName);
    }

    public void onAllStudentClicked() {
        //加签
        UmengEvent.arrangementType(1);
        // Work type 2: sends the current checked students to SelectStudentActivity under request
        // code 100, whose result replaces mCheckedStudents.
        if (mWorkType == 2) {
            List<BindStudentBean> students = new ArrayList<>();
            for (CourseStudentBean bean : mCheckedStudents) {
                students.add(new BindStudentBean(bean.studentName, bean.studentId, null));
            }
            Intent intent = new Intent(AssignHomeworkActivityV2.this, SelectStudentActivity.class);
            intent.putExtra("students", (Serializable) students);
            intent.putExtra("selectStudentType", 2);
            startActivityForResult(intent, 100);
        } else {
            // Moves every unchecked student into the checked list and empties the pool.
            mCheckedStudents.addAll(mUncheckedStudents);
            mStudentLabelAdapter.notifyDataSetChanged();
            mUncheckedStudents.clear();
        }
    }

    public void selectChapterClicked() {
        //加签
        UmengEvent.arrangementType(2);
        // Request code 1 equals REQUEST_CODE_SELECT_SONG, whose result rebuilds the tags from the
        // stored map.
        SelectTextbookActivityV2.launchForResult(AssignHomeworkActivityV2.this, mCourseTypeId, 1);
    }

    public void onEnsureClicked() {
        // Stops the submit when no student is checked.
        if (mCheckedStudents.isEmpty()) {
            showToast("请添加上课学生");
            return;
        }

        String message = mAssignHomeworkBinding.assignHomeworkRequest.getText().toString().trim();

        // Sets collapse duplicates; each student contributes its id field, not studentId.
        Set<Integer> studentIds = new HashSet<>(mCheckedStudents.size());
        for (CourseStudentBean courseStudent : mCheckedStudents) {
            studentIds.add(courseStudent.id);
        }

        // Song ids are kept as strings and parsed to integers here; repeated ids collapse into
        // one.
        Set<Integer> songIds = new HashSet<>(mSelectedChapters.size());
        for (WorkJsonBeanV2 work : mSelectedChapters) {
            songIds.add(Integer.parseInt(work.songId));
        }
        //加签
        UmengEvent.arrangementType(8);
        //将添加的照片，视频，录音地址添加到集合中
        List<File> files = new ArrayList<>();
        // Classifies grid items by picture type: recordings and videos send their original path,
        // pictures their compressed path; an item with an empty compressed path adds no file.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getContent().getPictureType().equals("m4a"))//录音文件
            {
                String path = mDatas.get(i).getContent().getPath();
                files.add(new File(path));
            } else if (mDatas.get(i).getContent().getPictureType().equals("mp4"))//视频
            {
                String path = mDatas.get(i).getContent().getPath();
                files.add(new File(path));
            } else//图片的地址
            {
                String path = mDatas.get(i).getContent().getCompressPath();
                if (!TextUtils.isEmpty(path)) {
                    files.add(new File(path));
                }
            }
        }
        // Every file becomes an "upload" part; its MIME type comes from the path.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        dialog.show();
        Observable<ResponseBase> observable;
        // With attachments, the upload endpoint is used with the "homeworkfile/" folder argument;
        // otherwise the endpoint without files is used. An empty message is sent as null in both
        // cases.
        if (parts.size() > 0) {
            if (TextUtils.isEmpty(message)) {
                observable = RetrofitClient.getInstance().getServiceApi().homeworkNewv_addHomework(parts, mCourseTypeId, studentIds, songIds, null, "homeworkfile/");
            } else {
                observable = RetrofitClient.getInstance().getServiceApi().homeworkNewv_addHomework(parts, mCourseTypeId, studentIds, songIds, message, "homeworkfile/");
            }
        } else {
            if (TextUtils.isEmpty(message)) {
                observable = RetrofitClient.getInstance().getServiceApi().homeworkNewv_addHomeworkTwo(mCourseTypeId, studentIds, songIds, null);
            } else {
                observable = RetrofitClient.getInstance().getServiceApi().homeworkNewv_addHomeworkTwo(mCourseTypeId, studentIds, songIds, message);
            }
        }
        // The request runs on the io scheduler and callbacks arrive on the main thread, where the
        // dialog and views are touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {


                    @Override
                    protected void onSuccess(ResponseBase baseBean) {
                        dialog.dismiss();
                        showToast("布置作业成功", Toast.LENGTH_SHORT);
                        // Each checked student's homework count grows by the number of songs, or
                        // by 1 when none were picked; for example, 3 songs add 3 to every checked
                        // student.
                        int size = mSelectedChapters.isEmpty() ? 1 : mSelectedChapters.size();
                        for (CourseStudentBean courseStudent : mCheckedStudents) {
                            courseStudent.homeWorkCount += size;
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onError(String code, String message) {
                        // Logs, dismisses the loading dialog and tells the user the submit
                        // failed.
                        Log.e("WYQ", code + "<^-^>" + message);
                        dialog.dismiss();
                        showToast("布置作业失败");
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        super.onNext(responseBase);
                        // A non-zero state dismisses the loading dialog here; the success path
                        // dismisses it in onSuccess.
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
     * The MIME type is picked by substring match on the whole path, checking "m4a" before "mp4";
     * everything else is sent as image/png. Example: a path ending "rec.m4a" becomes
     * audio/mp4a-latm.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> file_dirs) {
        List<MultipartBody.Part> parts = new ArrayList<>(file_dirs.size());
        for (File file : file_dirs) {
            RequestBody requestBody;
            if (file.getPath().contains("m4a"))//录音文件
            {
                requestBody = RequestBody
                        .create(MediaType.parse("audio/mp4a-latm"), file);
            } else if (file.getPath().contains("mp4"))//视频
            {
                requestBody = RequestBody
                        .create(MediaType.parse("video/mp4"), file);
            } else        //图片的地址
            {
                requestBody = RequestBody
                        .create(MediaType.parse("image/png"), file);
            }
            MultipartBody.Part part = MultipartBody.Part.createFormData("upload", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //视频：录制视频
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO) {
            videoPath = data.getStringExtra("path");
            String imagePath = data.getStringExtra("imagePath");//缩略图
            // The type and thumbnail values are only written to the log.
            int playType = data.getIntExtra("type", -1);
            if (playType == 0) {
                Log.e("WYQ", "视频地址：" + videoPath + "缩略图地址：" + imagePath);
            }

            if (!TextUtils.isEmpty(videoPath)) {
                setVideoData(videoPath);
            }

        } else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 11) {//视频：本地视频获取
            videoPath = data.getStringExtra("video_path");//视频路径
            Log.e("WYQ", videoPath);
            setVideoData(videoPath);
        } else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 123) {
            videoPath = data.getStringExtra("path");
            setVideoData(videoPath);
            Log.e("WYQ", videoPath);
        }
        // Song selection finished: the stored map is treated as the full truth and replaces both
        // the tag list and mSelectedChapters.
        if (requestCode == REQUEST_CODE_SELECT_SONG) {
            if (resultCode == RESULT_OK) {
                String jsonResult = SPCache.getInstance().getString("workJsonResule", null);
                // Nothing stored means the existing tags are kept.
                if (TextUtils.isEmpty(jsonResult)) {
                    return;
                }
                if (type == null) {
                    type = new TypeToken<Map<String, List<WorkJsonBeanV2>>>() {
                    }.getType();
                }
                if (gson == null) {
                    gson = new Gson();
                }
                Map<String, List<WorkJsonBeanV2>> lists = gson.fromJson(jsonResult, type);
                // Clearing both before refilling keeps tag positions equal to list positions for
                // the cross handler.
                mSelectedChapters.clear();
                mAssignHomeworkBinding.tagContainer.removeAllTags();
                for (Map.Entry<String, List<WorkJsonBeanV2>> entry : lists.entrySet()) {
                    //获得教材的集合
                    List<WorkJsonBeanV2> workJsonBeams = entry.getValue();
                    //遍历教材
                    for (int i = 0; i < workJsonBeams.size(); i++) {
                        mSelectedChapters.add(new WorkJsonBeanV2(workJsonBeams.get(i).songName, workJsonBeams.get(i).songId, workJsonBeams.get(i).bookId));

                        mAssignHomeworkBinding.tagContainer.addTag(workJsonBeams.get(i).songName);
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO)
        {
            {
                // Photo result: hides the empty placeholder layout and rebuilds mDatas from the
                // new full selection.
                mAssignHomeworkBinding.mPhotoLinear.setVisibility(View.GONE);
                mAssignHomeworkBinding.mPhotoRecycler.setVisibility(View.VISIBLE);
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                mDatas.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    mDatas.add(new MultipleItem(0, selectList.get(i)));//图片
                }
                LocalMedia localMedia = new LocalMedia();
                // The add-photo tile appears only while fewer than 9 pictures are chosen.
                if (selectList.size() < 9)//选择图片没选满9
                {
                    mDatas.add(new MultipleItem(1, localMedia));//假的添加按钮
                }
                if (TextUtils.isEmpty(recordFile))//没有录音，显示假的录音按钮
                {
                    mDatas.add(new MultipleItem(2, localMedia));
                } else//有录音
                {
                    LocalMedia recordMedia = new LocalMedia();
                    recordMedia.setPath(recordFile);
                    recordMedia.setPictureType("m4a");

                    // With 9 pictures there is no add tile, so the recording is appended;
                    // otherwise it goes before the last item. Example: 3 pictures and a recording
                    // give picture, picture, picture, recording, add tile.
                    if (selectList.size() == 9) {
                        mDatas.add(new MultipleItem(0, recordMedia));
                    } else {
                        mDatas.add(mDatas.size() - 1, new MultipleItem(0, recordMedia));
                    }
                }
                // Without a video the add-video tile is appended at the end, where setVideoData
                // expects to find it.
                if (TextUtils.isEmpty(videoPath))//没有视频，显示假的视频按钮
                {
                    mDatas.add(new MultipleItem(3, localMedia));
                } else//有视频
                {
                    LocalMedia videoMedia = new LocalMedia();
                    videoMedia.setPath(videoPath);
                    videoMedia.setPictureType("mp4");

                    mDatas.add(new MultipleItem(0, videoMedia));
                }
                gridImageAdapter.setNewData(mDatas);
            }
        }
        // Replaces the checked students with those returned by SelectStudentActivity; both
        // studentId and id take the returned id.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mCheckedStudents = new ArrayList<>();
            List<BindStudentBean> bindStudentBeans = (ArrayList<BindStudentBean>) (data.getSerializableExtra("students"));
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
        } else {
            // Reached for every request except 100 with RESULT_OK, including those handled above.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 视频的添加显示
     */
    private void setVideoData(String videoPath) {
        // Drops the last grid item, which the layout keeps as the add-video tile, and appends the
        // video in its place.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(videoPath);
        localMedia.setPictureType("mp4");
        mDatas.remove(mDatas.size() - 1);
        if (selectList.size() == 9) {
            mDatas.add(mDatas.size(), new MultipleItem(0, localMedia));
        } else {
            mDatas.add(mDatas.size(), new MultipleItem(0, localMedia));
        }
        // The grid is refreshed through the handler, which also reveals the recycler.
        mHandler.sendEmptyMessage(0);
    }


    //添加图片
    public void onAddPhotoClicked() {
        // Built anew in mode 1, so a sheet left in video mode is not reused for photos.
        mDialog = new PicSelectDialog(this, 1);
        mDialog.setCallback(this);
        mDialog.show();
    }

    //添加录音
    public void onAddRecordClicked() {
        // A new recording fragment is created for each tap; its finish callback is
        // recordingFinishListener.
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

    //添加视频
    public void onAddVideoClicked() {
        // isGrantedAll is set by requestPermissionList; until it is true, tapping asks for the
        // permissions again instead of opening the dialog.
        if (isGrantedAll) {
            mDialog = new PicSelectDialog(this, 2);
            mDialog.setCallback(this);
            mDialog.show();
        } else {
            requestPermissionList(this);
        }
    }

    //PicSelectDialog回调方法
    @Override
    public void onFromCamera(int type) {
        // Mode 1 opens the camera for photos; any other mode opens the video recorder limited to
        // teacherTime.
        if (type == 1) {
            intiPicture(false);//拍照
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("STUDENT_VIDEO_TIME", teacherTime);
            startActivityForResult(VideoRecorderActivity.class, bundle, REQUEST_VIDEO);
        }
        mDialog.dismiss();
    }

    //PicSelectDialog回调方法
    @Override
    public void onFromPic(int type) {
        // Mode 1 opens the photo gallery; any other mode opens the local video list with the same
        // time limit.
        if (type == 1) {
            intiPicture(true);//相册
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("STUDENT_VIDEO_TYPE", 2);
            bundle.putInt("STUDENT_VIDEO_TIME", teacherTime);
            startActivityForResult(VideoLocalAllActivity.class, bundle, REQUEST_SELECT_VIDEO);
        }
        mDialog.dismiss();
    }

    //PicSelectDialog回调方法
    @Override
    public void onCancel() {
        mDialog.dismiss();
    }

    /**
     * Starts the grid with only the three placeholder tiles, in the order add photo, add
     * recording, add video, which later index arithmetic relies on.
     */
    private void intiAdapter() {
        //初始化图片的框框
        LocalMedia localMedia = new LocalMedia();
        mDatas.add(new MultipleItem(1, localMedia));//假的添加按钮
        mDatas.add(new MultipleItem(2, localMedia));//假的语音按钮
        mDatas.add(new MultipleItem(3, localMedia));//假的视频按钮
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mAssignHomeworkBinding.mPhotoRecycler.setLayoutManager(layoutManager);
        // Four columns, matching the grid layout's span count.
        mAssignHomeworkBinding.mPhotoRecycler.addItemDecoration(new GridItemDecoration(4, 45));
        gridImageAdapter = new PlwGridImageAdapter(mDatas);
        mAssignHomeworkBinding.mPhotoRecycler.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(this);
        gridImageAdapter.setOnItemChildClickListener(this);


        mAssignHomeworkBinding.mPhotoRecycler.setFocusableInTouchMode(false);
    }

    /**
     * 删除按钮的点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delete handler: first notes which placeholder tiles exist, then removes the item and
        // restores any tile that should reappear.
        List<MultipleItem> data = adapter.getData();
        boolean isPhoto = false;
        boolean isRecord = false;
        boolean isVideo = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() != 0) {
                if (data.get(i).getItemType() == 1) {
                    isPhoto = true;
                } else if (data.get(i).getItemType() == 2) {
                    isRecord = true;
                } else if (data.get(i).getItemType() == 3) {
                    isVideo = true;
                }
            }
        }

        // Deleting a recording stops and releases playback and clears recordFile; deleting a video
        // clears videoPath, which lets the video tile return.
        if (position < data.size()) {
            if (data.get(position).getContent().getPictureType().equals("m4a"))//录音文件
            {
                stop();
                recordFile = null;
            } else if (data.get(position).getContent().getPictureType().equals("mp4"))//视频
            {
                videoPath = null;
            }
            data.remove(position);
        }
        // Pictures occupy the first positions, so a position below selectList's size is a picture
        // index.
        if (position < selectList.size())//判断是否是图片，有的添加按钮也可以点，但是在selectList中不存在，所以需要判断一下
        {
            selectList.remove(position);//在集合选择中移除
        }

        LocalMedia localMedia = new LocalMedia();
        // Restores the add-photo tile when it is missing and fewer than 9 pictures remain: before
        // the last two items when no recording exists, otherwise at the end. Example: 9 pictures
        // plus the recording and video tiles, delete one picture, and the add tile lands at index
        // 8, before those two tiles.
        if (!isPhoto && selectList.size() < 9)//没有添加按钮且图片没选满9，补上假的添加按钮
        {
            if (TextUtils.isEmpty(recordFile)) {
                data.add(data.size() - 2, new MultipleItem(1, localMedia));
            } else {
                data.add(data.size(), new MultipleItem(1, localMedia));
            }
        }
        // The recording tile is re-inserted before the last item when there is no recording and
        // no tile.
        if (TextUtils.isEmpty(recordFile) && !isRecord) {
            data.add(data.size() - 1, new MultipleItem(2, localMedia));//假的录音按钮
        }
        if (TextUtils.isEmpty(videoPath) && !isVideo) {
            data.add(new MultipleItem(3, localMedia));//假的视频按钮
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on view type: 0 previews or plays real media, and 1 to 3 open the matching
        // add flow.
        int itemType = adapter.getItemViewType(position);
        List<MultipleItem> data = adapter.getData();
        switch (itemType) {
            // Recordings: the first tap builds a player and plays; later taps pause and resume
            // through startPlay until stop releases the player.
            case 0://播放视频录音图片
                if (data.get(position).getContent().getPictureType().equals("m4a"))//录音文件
                {
                    recordFiv = (RoundedImageView) view.findViewById(R.id.fiv);
                    recordFiv.setImageResource(R.drawable.icon_record_stop_item_bg);
                    if ((mediaPlayer) == null) {
                        gridImageAdapter.isPlay(true);
                        recordFiv.setImageResource(R.drawable.icon_record_stop_item_bg);
                        play(data.get(position).getContent().getPath());
                    } else {
                        startPlay();
                    }

                } else if (data.get(position).getContent().getPictureType().equals("mp4"))//视频
                {
                    String path = data.get(position).getContent().getPath();
                    WorkPlayDialog dialog = new WorkPlayDialog(this, path, 2);
                    dialog.show();
                } else//图片
                {
                    // Picture preview indexes selectList by grid position, which holds because
                    // pictures come first in mDatas.
                    PictureSelector.create(this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectList);
                }

                break;

            case 1://添加图片
                // The dialog is always rebuilt in mode 1 here, so a dialog left in video mode is
                // not reused for photos.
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
            case 2://录音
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
            case 3://视频
                // Rebuilt in mode 2 so the same dialog callbacks start the video flows.
                if (mDialog == null) {
                    mDialog = new PicSelectDialog(this, 2);
                    mDialog.setCallback(this);
                } else {
                    mDialog = null;
                    mDialog = new PicSelectDialog(this, 2);
                    mDialog.setCallback(this);
                }
                mDialog.show();
                break;
        }

    }

    /**
     * 选择图片：true从相册选择，false拍照
     */
    private void intiPicture(boolean fromGallery) {
        // Gallery multi-select of up to 9 images with compression on; onEnsureClicked uploads the
        // compressed path, and images under 100 KB are left uncompressed.
        if (fromGallery) {
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(0, 0)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(REQUEST_CODE_PHOTO);
        } else {
            // Camera capture saved as .png, with the same compression and preselection, returning
            // under the same request code.
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageFormat(".png")
                    .selectionMode(2)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(false)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(0, 0)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .previewEggs(false)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(REQUEST_CODE_PHOTO);
        }
    }

    @Override
    protected void onDestroy() {

        // Clears the stored song map so the next opening of this screen starts with no songs.
        super.onDestroy();
        SPCache.getInstance().putString("workJsonResule", null);
    }

    /**
     * 录音完成回调
     */
    @Override
    public void recordingFinishListener() {
        // Closes the recording dialog, then puts the new recording where the recording tile was.
        if (recordAudioDialogFragment != null) {
            recordAudioDialogFragment.dismiss();
        }
        recordFile = TeacherAudioRecordUtils.getRecordFile(666);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(recordFile);
        localMedia.setPictureType("m4a");

        // Removes the second-to-last item, the recording tile, then inserts the recording.
        // Example: add photo, record tile, video tile becomes add photo, recording, video tile;
        // with 9 pictures the recording is appended after the video tile.
        mDatas.remove(mDatas.size() - 2);
        if (selectList.size() == 9) {
            mDatas.add(mDatas.size(), new MultipleItem(0, localMedia));
        } else {
            mDatas.add(mDatas.size() - 1, new MultipleItem(0, localMedia));

        }
        mHandler.sendEmptyMessage(0);

    }


    /**
     * 播放录音
     */

    protected void play(String recordFile) {

        try {

            // Each call builds a new player; preparation is asynchronous and playback starts in
            // onPrepared.
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setDataSource(recordFile);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override

                public void onPrepared(MediaPlayer mp) {

                    //当prepare完成后，开始播放
                    mediaPlayer.start();
                }

            });

            //监听播放是否完成
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                // On completion or error, the adapter's play state is reset and the grid redrawn.
                public void onCompletion(MediaPlayer arg0) {
                    gridImageAdapter.isPlay(false);
                    gridImageAdapter.notifyDataSetChanged();
                }

            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override

                public boolean onError(MediaPlayer mp, int what, int extra) {

                    gridImageAdapter.isPlay(false);
                    gridImageAdapter.notifyDataSetChanged();
                    // Returning false makes MediaPlayer also call the completion listener.
                    return false;
                }

            });

        } catch (Exception e) {

            // Failures while setting up the data source are caught and shown as a toast.
            e.printStackTrace();
            ToastUtil.customMsgToastShort(this, "播放失败");
        }
    }

    private void startPlay() {
        // Precondition: mediaPlayer is non-null; onItemClick only calls this after a player
        // exists. Toggles between pause and resume and swaps the item icon.
        if (!mediaPlayer.isPlaying()) {
            gridImageAdapter.isPlay(true);//播放图片是 停止
            if (recordFiv != null) {
                recordFiv.setImageResource(R.drawable.icon_record_stop_item_bg);
            }
            mediaPlayer.start(); //开始播放
        } else {
            gridImageAdapter.isPlay(false);//点+播放图片显示播放
            if (recordFiv != null) {
                recordFiv.setImageResource(R.drawable.icon_record_item_bg);
            }
            mediaPlayer.pause(); //暂停播放
        }
    }


    /**
     * 停止播放
     */
    protected void stop() {

        // Releasing and setting the field to null sends the next tap back through play.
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

    /**
     * onResume和onPause
     * onPause中停止播放
     */

    @Override
    protected void onResume() {
        super.onResume();
        //MobClick统计
        MobclickAgent.onPageStart("布置作业页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        stop();
        //MobClick统计
        MobclickAgent.onPageEnd("布置作业页");
        MobclickAgent.onPause(this);
    }


    /**
     * 配置全局配置
     */
    private void configPlwConfig() {
        // Fetches the teacher's video time limit; null data or an error keeps the default of 1.
        RetrofitClient.getInstance().getServiceApi().ConfigPlwConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<ConfigBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ConfigBean> jsonResult) {
                        if (jsonResult.getData() == null) {
                            return;
                        }
                        teacherTime = jsonResult.getData().getTeacherVideoTime();
                    }

                    @Override
                    protected void onError(String errCode, String errMsg) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * RxPermissions
     */
    private boolean isGrantedAll = false;

    private void requestPermissionList(final Activity activity) {
        // requestEach emits one result per permission; on completion isGrantedAll becomes true
        // only if every emitted result was granted, and false on an error.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new BaseSubscriber<Permission>() {
                    private boolean allGranted = true;

                    @Override
                    protected void onSuccess(Permission permission) {
                        if (!permission.granted) {
                            allGranted = false;
                        }
                    }

                    @Override
                    protected void onError(String errCode, String errMsg) {
                        isGrantedAll = false;
                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = allGranted;
                    }
                });
    }

    /**
     * 创建handler
     */


    class MyHandler extends Handler {
        /**
         * Takes the activity from the weak reference once, in the constructor.
         */
        private AssignHomeworkActivityV2 activity;

        public MyHandler(WeakReference<AssignHomeworkActivityV2> reference) {
            activity = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message has the same effect: show the grid instead of the placeholder layout and
            // redraw it; setVideoData and recordingFinishListener send message 0.
            if (activity != null) {
                //要做的事情
                mAssignHomeworkBinding.mPhotoLinear.setVisibility(View.GONE);
                mAssignHomeworkBinding.mPhotoRecycler.setVisibility(View.VISIBLE);
                gridImageAdapter.notifyDataSetChanged();
            }
        }
    }

}
