/*
 * Shows the review report for one lesson or, when started with teacherEdit true, lets the teacher
 * score six categories, write a comment and publish it together with the doodle pictures stored on
 * disk. In view mode initView asks the presenter for the report, and the getLessonReport callback
 * fills the ratings, comment and sorted doodles through fillData. In edit mode the doodle list is
 * built from the .jpg files in the lesson's folder. Publishing passes through a confirm dialog,
 * uploadReport builds multipart bodies for the presenter, and a successful upload deletes the
 * lesson folder and closes the screen. lessonDoodles is shared by the adapter, the preview click
 * and the upload.
 */
package com.valmeren.teacher.lesson.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.teacher.Config;
import com.valmeren.teacher.lesson.adapter.ReportDoodleAdapter;
import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.bean.LessonDoodleBean;
import com.valmeren.teacher.lesson.bean.LessonReportBean;
import com.valmeren.teacher.lesson.fregment.ImagePreviewFragment;
import com.valmeren.teacher.lesson.presenter.LessonReportPresenter;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.lesson.view.LessonReportView;
import com.valmeren.teacher.lesson.views.MyRatingBar;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LessonReportActivity extends BaseMvpActivity<LessonReportView, LessonReportPresenter>
        implements LessonReportView, BaseQuickAdapter.OnItemClickListener, MyRatingBar.OnRatingChangeListener {


    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mDetail_teacher_tv)
    TextView mDetailTeacherTv;
    @BindView(R.id.mReport_teacher_avatar)
    ImageView mReportTeacherAvatar;
    @BindView(R.id.mReport_jigou_tv)
    TextView mReportJigouTv;
    @BindView(R.id.mReport_start_time_tv)
    TextView mReportStartTimeTv;
    @BindView(R.id.mReport_duration_tv)
    TextView mReportDurationTv;
    @BindView(R.id.mReport_rating1)
    MyRatingBar mReportRating1;
    @BindView(R.id.mReport_rating2)
    MyRatingBar mReportRating2;
    @BindView(R.id.mReport_rating3)
    MyRatingBar mReportRating3;
    @BindView(R.id.mReport_rating4)
    MyRatingBar mReportRating4;
    @BindView(R.id.mReport_rating5)
    MyRatingBar mReportRating5;
    @BindView(R.id.mReport_rating6)
    MyRatingBar mReportRating6;
    @BindView(R.id.mReport_comment)
    TextView mReportComment;
    @BindView(R.id.mReport_edit_comment)
    TextView mReportEditComment;
    @BindView(R.id.mReport_doodle_recy)
    RecyclerView mReportDoodleRecy;

    private ReportDoodleAdapter reportDoodleAdapter;
    private LessonBean lesson;
    private LessonReportBean lessonReport;
    private List<LessonDoodleBean> lessonDoodles;
    /**
     * Chooses between edit and view mode and also picks the progress message; it is read from the
     * intent in initView and defaults to false.
     */
    private boolean teacherEdit = false;
    /**
     * Filled in initView in the order rating1 to rating6, which is the same order the scores are
     * uploaded: overall, pitch, rhythm, intensity, emotion, skill.
     */
    private MyRatingBar[] ratingBars = new MyRatingBar[6];

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {

        setStatus();
        // The adapter must exist before the setNewData calls further down in this method.
        initAdapter();

        Intent intent = getIntent();
        lesson = (LessonBean) intent.getSerializableExtra("LESSON");
        teacherEdit = intent.getBooleanExtra("teacherEdit", false);

        int i = 0;
        ratingBars[i++] = mReportRating1;
        ratingBars[i++] = mReportRating2;
        ratingBars[i++] = mReportRating3;
        ratingBars[i++] = mReportRating4;
        ratingBars[i++] = mReportRating5;
        ratingBars[i++] = mReportRating6;

        mSeriesNoSale.setText("点评报告");
        // The header right text, and with it publishing, is shown only in edit mode.
        if (teacherEdit) {
            mHeaderRightTv.setVisibility(View.VISIBLE);
            mHeaderRightTv.setText("发布");
            for (MyRatingBar ratingBar : ratingBars) {
                ratingBar.setmClickable(true);
                ratingBar.setmTouchable(true);
                ratingBar.setOnRatingChangeListener(LessonReportActivity.this);
                // Both are set: setStar draws the stars and setStarNum holds the value that
                // uploadReport later reads, so an untouched bar is uploaded as 5.
                ratingBar.setStar(5);
                ratingBar.setStarNum(5);
            }

            mReportComment.setVisibility(View.GONE);
            mReportEditComment.setVisibility(View.VISIBLE);
            mReportEditComment.clearFocus();
        }

        // Without a LESSON extra the header fields stay blank and neither doodles nor a report are
        // loaded.
        if (lesson != null) {
            mDetailTeacherTv.setText("学生：" + lesson.getStudent().getName());
            mReportJigouTv.setText(lesson.getTeacher().getInstitutionName() + "-" + lesson.getTeacher().getCampusName());
            mReportDurationTv.setText(lesson.getDuration() + "分钟");
            mReportStartTimeTv.setText(lesson.getStartTime());
            // Prefixing "" gives a String even when the URL is null; it becomes "null".
            ImageLoaderUtils.displayStudentImage("" + lesson.getStudent().getPortraitImgUrl(), mReportTeacherAvatar);
            if (teacherEdit) {
                collectLocalPictures();
                reportDoodleAdapter.setNewData(lessonDoodles);
            } else {
                showProgress();
                // The report arrives asynchronously in getLessonReport, which fills the screen
                // through fillData.
                mPresenter.getLessonReport(lesson.getId());
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mReportDoodleRecy.setLayoutManager(layoutManager);
        reportDoodleAdapter = new ReportDoodleAdapter(R.layout.item_report_doodle, null);
        reportDoodleAdapter.setOnItemClickListener(this);
        mReportDoodleRecy.setAdapter(reportDoodleAdapter);
    }

    private void fillData() {
        if (lessonReport != null) {
            mReportComment.setText(lessonReport.getComment());
            mReportRating1.setStar(lessonReport.getScoreOverall());
            mReportRating2.setStar(lessonReport.getScorePitch());
            mReportRating3.setStar(lessonReport.getScoreRhythm());
            mReportRating4.setStar(lessonReport.getScoreIntensity());
            mReportRating5.setStar(lessonReport.getScoreEmotion());
            mReportRating6.setStar(lessonReport.getScoreSkill());

            lessonDoodles = lessonReport.getLessonDoodles();
            int size = lessonDoodles.size();
            for (int i = 0; i < size; i++) {
                LessonDoodleBean lessonDoodle = lessonDoodles.get(i);
                // Concatenating with "" turns the stored URL into a String; a null URL becomes
                // "null".
                lessonDoodle.setUrl("" + lessonDoodle.getUrl());
            }
            // Sorts in ascending sortNo; for sortNo values 3 and 1 the comparator returns 2, so
            // the doodle with 1 comes first.
            Collections.sort(lessonDoodles, new Comparator<LessonDoodleBean>() {
                @Override
                public int compare(LessonDoodleBean o1, LessonDoodleBean o2) {
                    return o1.getSortNo() - o2.getSortNo();
                }
            });
            reportDoodleAdapter.setNewData(lessonDoodles);
        }
    }

    @OnClick({R.id.mGobackImg, R.id.mHeader_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                onBackPressed();
                break;
            case R.id.mHeader_right_tv:
                onUploadReport();
                break;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_report);
    }

    @Override
    protected LessonReportPresenter createPresenter() {
        return new LessonReportPresenter();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程报告页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程报告页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void getLessonReport(SonznResponseBase<LessonReportBean> responseBase) {
        lessonReport = responseBase.getResultData();
        fillData();
    }

    @Override
    public void showProgress() {
        // The same progress method serves both the report load and the upload, so the message
        // depends on the mode.
        if (teacherEdit)
            LoadingDialog.showDialogForLoading(this, "正在上传...", false);
        else
            LoadingDialog.showDialogForLoading(this, "正在加载...", false);

    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    private String getLessonFolder() {
        // For lesson id 42 this gives APP_FILE_DIR + "/42"; lesson must be non-null here.
        return Config.APP_FILE_DIR + "/" + lesson.getId();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes lessonDoodles, the same list handed to the adapter, so the
        // previewed URL matches the tapped item.
        ImagePreviewFragment.createInstance(lessonDoodles.get(position).getUrl())
                .show(getSupportFragmentManager(), "LessonReportActivity");
    }

    private void collectLocalPictures() {

        String folderPath = getLessonFolder();
        File folder = new File(folderPath);
        String[] files = folder.list(new FilenameFilter() {
            File childFile;

            @Override
            public boolean accept(File dir, String filename) {
                // The filter keeps names that are not directories and end in lowercase ".jpg", so
                // ".JPG" files are skipped.
                childFile = new File(dir.getAbsolutePath() + "/" + filename);
                return !childFile.isDirectory() && filename.endsWith(".jpg");
            }
        });
        // File.list returns null when the folder is missing or not a directory; an empty array
        // then yields an empty doodle list.
        if (files == null) {
            files = new String[0];
        }
        // Names sort as text, so "10.jpg" comes before "2.jpg"; each file's index after sorting
        // becomes both its id and its sortNo.
        Arrays.sort(files);
        lessonDoodles = new ArrayList<>();
        int size = files.length;
        for (int i = 0; i < size; i++) {
            LessonDoodleBean lessonDoodle = new LessonDoodleBean();
            lessonDoodle.setId(i);
            lessonDoodle.setSortNo(i);
            lessonDoodle.setLessonReportId(lesson.getId());
            lessonDoodle.setUrl(folderPath + "/" + files[i]);
            lessonDoodles.add(lessonDoodle);
        }

    }

    @Override
    public void onRatingChange(MyRatingBar ratingBar, float RatingCount) {
        // The float rating is truncated into the stored count that is uploaded, so 3.5 becomes 3.
        ratingBar.setStarNum((int) RatingCount);
    }

    private void onUploadReport() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle("发布报告");
        alertDialog.setMessage("确认发布点评报告吗？");
        // The publish action sits on the negative button and the empty cancel action on the
        // positive one; only the former triggers the upload.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "发布", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                uploadReport();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    private void uploadReport() {

        String comment = mReportEditComment.getText().toString();
        // The comment is sent as a plain text part beside the image parts.
        RequestBody commentRequest = RequestBody.create(MediaType.parse("multipart/form-data"), comment);
        SortedMap<String, RequestBody> doodleRequests = new TreeMap<>();

        File file;
        RequestBody requestFile;
        LessonDoodleBean lessonDoodle;
        int size = lessonDoodles.size();
        for (int i = 0; i < size; i++) {
            lessonDoodle = lessonDoodles.get(i);
            file = new File(lessonDoodle.getUrl());
            requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            // The key carries the file name after the field name so that the part's header names
            // both; TreeMap orders the parts by key, which here means by file name.
            doodleRequests.put("file\"; filename=\"" + file.getName(), requestFile);
        }
        showProgress();
        // The six counts follow the ratingBars order; the result arrives in onLessonReportUploaded
        // or onUploadLessonReportFailed.
        mPresenter.uploadLessonReport(lesson.getId(), mReportRating1.getStarNum(), mReportRating2.getStarNum(),
                mReportRating3.getStarNum(), mReportRating4.getStarNum(), mReportRating5.getStarNum(),
                mReportRating6.getStarNum(), commentRequest, doodleRequests);

    }

    @Override
    public void onLessonReportUploaded(SonznResponseBase<Object> objectSonznResponseBase) {
        // The folder is removed only after success, so the pictures are not collected again next
        // time; after a failure they stay on disk and the next edit of this lesson finds them.
        deleteDir(getLessonFolder());
        Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onUploadLessonReportFailed() {
        Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        // In edit mode leaving needs confirmation; the cancel-publish button calls the superclass
        // directly so it does not re-enter this override and show the dialog again.
        if (teacherEdit) {
            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle("确认取消发布吗？");
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "继续发布", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ;
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消发布", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LessonReportActivity.super.onBackPressed();
                }
            });
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 递归删除文件夹目录及文件
     */
    private static boolean deleteDir(String dir) {
        return deleteDirWihtFile(new File(dir));
    }


    /**
     * 递归删除文件夹目录及文件
     */
    private static boolean deleteDirWihtFile(File dir) {
        // Returns false for a null, missing or non-directory path, and nothing is deleted.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return false;
        // Deletes depth-first and stops at the first failure, leaving the remaining entries in
        // place.
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                if (!file.delete())
                    return false;
            } else if (file.isDirectory()) {
                if (!deleteDirWihtFile(file))
                    return false;
            }

        }
        // The directory is deleted last, because File.delete fails on a directory that is not
        // empty.
        return dir.delete();
    }
}
