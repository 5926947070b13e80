/*
 * Tests for assigning homework from three entry points: a course's sign-in screen, a song's
 * practice screen, and the homework board's free-assign button. The system's gallery, camera and
 * file picker are played by the helpers. systemHas registers an app that resolves an intent, and
 * file writes bytes under the app's external files directory. shadowOf(...).receiveResult feeds a
 * picked Uri back to a picker. started checks which screen was started for a result, and
 * returnResult hands a finished screen's result back to its caller. After the ensure button, the
 * homework table is compared with the row count taken beforehand, and each attachment URL is
 * downloaded and matched against the bytes written for it.
 */
package com.valmeren.teacher.course;

import static com.valmeren.teacher.ScreenSteps.rows;
import static com.valmeren.teacher.course.CourseJobsTest.openCourse;
import static com.valmeren.teacher.course.CourseJobsTest.returnResult;
import static com.valmeren.teacher.course.CourseJobsTest.root;
import static com.valmeren.teacher.timetable.TimetableJobsTest.click;
import static com.valmeren.teacher.timetable.TimetableJobsTest.openTimetable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landerix.teacher.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.valmeren.student.lib.biz.practice.PracticeMainActivity;
import com.valmeren.student.lib.video.VideoLocalAllActivity;
import com.valmeren.student.lib.video.VideoRecorderActivity;
import com.valmeren.student.lib.video.WorkPlayDialog;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.ScreenSteps;
import com.valmeren.teacher.Views;
import com.valmeren.teacher.common.RecordAudioDialogFragment;
import com.valmeren.teacher.lesson.activity.HomeworkActivity;
import com.valmeren.teacher.lesson.activity.SelectStudentActivity;
import com.valmeren.teacher.utils.TeacherAudioRecordUtils;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Assigning homework for a course and freely, with a photo, a voice note and a video. */
public class AssignHomeworkTest extends AppTestCase {

    /** A course's students get the text, an album photo and a voice note, stored by the server. */
    @Test
    public void courseHomeworkWithTextPhotoAndVoiceNoteIsStored() throws Exception {
        // The violin course of today's timetable has two students, so this assignment should add
        // two homework rows.
        CourseDetailActivity detail = openCourse(openTimetable(), "小提琴");
        click(root(detail), detail.getString(R.string.signin));
        TeacherSigninActivity signin = next(TeacherSigninActivity.class);
        // The student list loads asynchronously, so the test waits for both rows before pressing
        // the homework button.
        waitUntil("the students", () -> ((android.widget.ListView) signin.findViewById(R.id.course_student_list)).getCount() == 2);
        click(root(signin), signin.getString(R.string.homework));
        AssignHomeworkActivityV2 assign = next(AssignHomeworkActivityV2.class);
        // Taking the count first lets the assertions check the difference, whatever rows the
        // fixture already holds.
        int before = rows("homework").size();

        // A photo from the album: the dialog's second choice opens the picker, the system's gallery answers.
        click(root(assign), assign.getString(R.string.assign_add_photo));
        // The latest dialog is the sheet the add-photo click just showed. advance(20) is called
        // before its text is read.
        PicSelectDialog sheet = (PicSelectDialog) ShadowDialog.getLatestDialog();
        advance(20);
        assertEquals("相册", ((android.widget.TextView) sheet.findViewById(R.id.tv_photo)).getText().toString());
        sheet.findViewById(R.id.tv_photo).performClick();
        // Choosing the album closes the sheet before the picker screen is started.
        assertTrue(!sheet.isShowing());
        byte[] photo = "a picked photo".getBytes("UTF-8");
        // With a relative path, this lands at device/DCIM/photo.png under the external files
        // directory.
        File picked = file("DCIM/photo.png", photo);
        // started removes the picker intent from the assign screen's queue and checks its class.
        // Launching the picker with that same intent runs it with the extras the screen sent.
        PictureSelectorActivity picker = launch(PictureSelectorActivity.class, started(assign, PictureSelectorActivity.class));
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // This answers the picker's own GET_CONTENT request with the photo's file Uri, as a
        // gallery would.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // returnResult asserts that the picker has already finished, so the picker must close
        // itself after receiving a file.
        returnResult(assign, picker);

        // The grid shows the photo and the add tiles; the voice tile records: start, then stop (the
        // microphone's take lands in the recorder's file).
        RecyclerView grid = Views.layout((RecyclerView) assign.findViewById(R.id.m_photo_recycler));
        // With one photo picked, the grid holds four items.
        assertEquals(4, grid.getAdapter().getItemCount());
        // The second child's counter reads 1/9 after one photo.
        assertEquals("1/9", ((android.widget.TextView) grid.getChildAt(1).findViewById(R.id.mPic_num_tv)).getText().toString());
        // Clicking the third child opens the voice recorder.
        grid.getChildAt(2).performClick();
        // The recorder fragment and its dialog appear on a later turn. recorder() returns null
        // until the fragment is added, so both are checked.
        waitUntil("the recorder", () -> recorder(assign) != null && recorder(assign).getDialog() != null);
        RecordAudioDialogFragment recorder = recorder(assign);
        // The first click on the record button starts recording, which shows the start toast.
        recorder.getDialog().findViewById(R.id.record_audio_fab_record).performClick();
        assertEquals("开始录音...", lastToast());
        byte[] voice = "a recorded voice".getBytes("UTF-8");
        // The bytes are written to the path getRecordFile(666) returns before the stop click, so
        // whatever the stop path uploads carries exactly these bytes.
        file(TeacherAudioRecordUtils.getRecordFile(666), voice);
        recorder.getDialog().findViewById(R.id.record_audio_fab_record).performClick();
        // After stopping, the fragment is removed, so the lookup by tag returns null.
        waitUntil("the recorder to close", () -> recorder(assign) == null);

        // After the recording, the adapter item at index 2 has picture type m4a.
        assertEquals("m4a", ((com.valmeren.teacher.course.entity.MultipleItem) ((com.chad.library.adapter.base.BaseQuickAdapter) grid
                .getAdapter()).getData().get(2)).getContent().getPictureType());
        ((EditText) assign.findViewById(R.id.assign_homework_request)).setText("每天练习二十分钟");
        click(root(assign), assign.getString(R.string.ensure));
        // The screen finishes only after the assignment succeeds, so this wait also waits for the
        // server call.
        waitUntil("the homework to be assigned", assign::isFinishing);
        assertEquals("布置作业成功", lastToast());
        // The result goes back to the sign-in screen that started the assign screen.
        returnResult(signin, assign);

        // One homework for each of the two students, with the text and both files.
        List<JsonObject> all = rows("homework");
        // Two rows are added, one per student of the course, matching the two students waited for
        // above.
        assertEquals(before + 2, all.size());
        JsonObject added = all.get(all.size() - 1);
        assertEquals("每天练习二十分钟", added.get("homeworkDescribe").getAsString());
        // Attachments come in the order they were added: the photo at index 0, then the voice note
        // at index 1. read downloads each one from the backend's file store.
        JsonArray files = added.getAsJsonArray("attachments");
        assertEquals(2, files.size());
        assertEquals(new String(photo, "UTF-8"), read(files.get(0).getAsString()));
        assertEquals(new String(voice, "UTF-8"), read(files.get(1).getAsString()));
    }

    /** From a song in practice, a student and a picked video, previewed, then assigned. */
    @Test
    public void freeHomeworkWithAPickedVideoIsStored() throws Exception {
        // The practice screen is launched directly rather than through the home screen, so the
        // test signs in itself first.
        login();
        AssignHomeworkActivityV2Free assign = freeFromPractice();
        int before = rows("homework").size();

        click(root(assign), assign.getString(R.string.all_students));
        SelectStudentActivity select = next(SelectStudentActivity.class);
        RecyclerView students = select.findViewById(R.id.mStudent_recy);
        // The count of 8 covers group and student rows together. The test waits for it before
        // laying the list out and clicking a child.
        waitUntil("groups and students", () -> students.getAdapter().getItemCount() == 8);
        Views.layout(students);
        // Only the third row's select icon is clicked, and the header's right button confirms the
        // choice. That leaves one student, so one homework row.
        ScreenSteps.click(students.getChildAt(2).findViewById(R.id.mImgSelected));
        ScreenSteps.click(select.findViewById(R.id.mHeader_right_tv));
        returnResult(assign, select);
        assertEquals(1, ((RecyclerView) assign.findViewById(R.id.assign_homework_student_list)).getAdapter().getItemCount());

        byte[] video = "a picked video".getBytes("UTF-8");
        VideoLocalAllActivity picker = openVideoPicker(assign);
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker's chooser request is answered with the video file's Uri.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("Movies/clip.mp4", video))));
        // The picker finishes after copying the file, which happens off the click, so the test
        // polls.
        waitUntil("the video to be copied", picker::isFinishing);
        returnResult(assign, picker);
        advance(10);

        RecyclerView grid = Views.layout((RecyclerView) assign.findViewById(R.id.m_photo_recycler));
        assertEquals(android.view.View.VISIBLE, grid.getVisibility());
        // With one video added, the grid is visible and holds three items.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.getChildAt(2).performClick();
        // The third child opens a WorkPlayDialog preview. It is dismissed before the ensure button
        // is pressed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPlayDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(root(assign), assign.getString(R.string.ensure));
        waitUntil("the homework to be assigned", assign::isFinishing);
        assertEquals("布置作业成功", lastToast());
        List<JsonObject> all = rows("homework");
        // Only one row is added because only one student was selected.
        assertEquals(before + 1, all.size());
        JsonObject added = all.get(all.size() - 1);
        // songId 13 comes from the practice screen. courseTypeId 4 goes with the guitar type label
        // checked in freeFromPractice.
        assertEquals(13, added.get("songId").getAsInt());
        assertEquals(4, added.get("courseTypeId").getAsInt());
        assertEquals(new String(video, "UTF-8"), read(added.getAsJsonArray("attachments").get(0).getAsString()));
    }

    /** The photo sheet cancels; the video sheet then records with the camera, kept to the teacher's 60 s. */
    @Test
    public void theSheetCancelsAndTheCameraRecordsWithinTheLimit() throws Exception {
        // The cancel choice must close the photo sheet, and nothing is picked.
        AssignHomeworkActivityV2Free assign = freeFromBoard();
        click(root(assign), assign.getString(R.string.assign_add_photo));
        PicSelectDialog sheet = (PicSelectDialog) ShadowDialog.getLatestDialog();
        advance(20);
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!sheet.isShowing());

        // A capture app is registered before the camera choice, so the recorder's VIDEO_CAPTURE
        // request has something to resolve to.
        systemHas(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
        click(root(assign), assign.getString(R.string.assign_add_video));
        sheet = (PicSelectDialog) ShadowDialog.getLatestDialog();
        advance(20);
        assertEquals("拍摄", ((android.widget.TextView) sheet.findViewById(R.id.tv_camera)).getText().toString());
        sheet.findViewById(R.id.tv_camera).performClick();
        VideoRecorderActivity recorder = launch(VideoRecorderActivity.class, started(assign, VideoRecorderActivity.class));
        Intent camera = shadowOf(recorder).getNextStartedActivityForResult().intent;
        // The capture request carries a duration limit of 60 seconds, the same teacher limit the
        // picker receives.
        assertEquals(60, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        byte[] video = "a recorded video".getBytes("UTF-8");
        shadowOf(recorder).receiveResult(camera, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("DCIM/take.mp4", video))));
        // The recorder copies the take and then finishes, so returnResult can pass its result to
        // the assign screen.
        waitUntil("the take to be copied", recorder::isFinishing);
        returnResult(assign, recorder);
        advance(10);
        RecyclerView grid = assign.findViewById(R.id.m_photo_recycler);
        assertEquals(android.view.View.VISIBLE, grid.getVisibility());
        // The copied take appears at grid index 2 with picture type mp4.
        assertEquals("mp4", ((com.valmeren.teacher.course.entity.MultipleItem) ((com.chad.library.adapter.base.BaseQuickAdapter) grid
                .getAdapter()).getData().get(2)).getContent().getPictureType());
    }

    /** The teacher's video limit (60 s from the server) reaches the picker, which refuses a longer video. */
    @Test
    public void aVideoLongerThanTheTeachersLimitIsRefused() throws Exception {
        AssignHomeworkActivityV2Free assign = freeFromBoard();
        VideoLocalAllActivity picker = openVideoPicker(assign);
        // The teacher's limit reaches the picker as the STUDENT_VIDEO_TIME extra, with a value of
        // 60.
        assertEquals(60, picker.getIntent().getIntExtra("STUDENT_VIDEO_TIME", 0));
        // Copies of accepted videos go in this directory. The last assertion checks that it stays
        // empty.
        File videos = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "homeworkvideo");
        Uri picked = Uri.fromFile(file("Movies/long.mp4", new byte[16]));
        // The file's 16 bytes only need to exist. The duration comes from the shadow metadata:
        // 61000 ms is 61 s, one second over the 60 s limit, so the picker must refuse it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), picked),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(picked));
        waitUntil("the picker to close", picker::isFinishing);
        assertEquals("视频时长不能超过60秒", lastToast());
        // A refused video ends the picker with RESULT_CANCELED, so the assign screen gets nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // list() returns null when the directory was never created, so either no directory or an
        // empty one passes.
        assertTrue(videos.list() == null || videos.list().length == 0);
    }

    /** An empty homework is refused before anything is sent: first the students are asked for. */
    @Test
    public void anEmptyHomeworkIsRefused() throws Exception {
        AssignHomeworkActivityV2Free assign = freeFromBoard();
        int before = rows("homework").size();
        click(root(assign), assign.getString(R.string.ensure));
        // Pressing ensure on an empty form stops at the first missing field, the students, and
        // shows a toast. The screen stays open and no row is stored.
        assertEquals("请添加上课学生", lastToast());
        assertTrue(!assign.isFinishing());
        assertEquals(before, rows("homework").size());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static AssignHomeworkActivityV2Free freeFromBoard() {
        // login() returns a view holding the home homework button, which opens the homework board.
        // Its navi button then opens the free assign screen.
        login().findViewById(R.id.mHome_homework).performClick();
        HomeworkActivity board = next(HomeworkActivity.class);
        board.findViewById(R.id.homework_navi).performClick();
        return next(AssignHomeworkActivityV2Free.class);
    }

    /** Practice's homework button on guitar song 13 (no guitar class today) opens the free screen with it. */
    private static AssignHomeworkActivityV2Free freeFromPractice() {
        // The song id is passed as a long, 13L, with homeworkId 0 and isStudent false, so the
        // practice screen opens in the teacher's mode.
        PracticeMainActivity practice = launch(PracticeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PracticeMainActivity.class)
                        .putExtra("songId", 13L).putExtra("homeworkId", 0).putExtra("isStudent", false));
        // The toolbar title is set once the song loads, so its name marks that the screen is ready
        // for the homework click.
        waitUntil("the song", () -> "兰花草".equals(
                ((android.widget.TextView) practice.findViewById(R.id.libToolBarTitle)).getText().toString()));
        practice.findViewById(R.id.mWork_img).performClick();
        AssignHomeworkActivityV2Free assign = next(AssignHomeworkActivityV2Free.class);
        assertEquals("吉他", ((android.widget.TextView) assign.findViewById(R.id.course_type_name)).getText().toString());
        return assign;
    }

    /** The video tile's sheet, its album choice, and the picker it starts (the device has a file picker). */
    private static VideoLocalAllActivity openVideoPicker(Activity assign) {
        systemHas(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE));
        click(root(assign), assign.getString(R.string.assign_add_video));
        PicSelectDialog sheet = (PicSelectDialog) ShadowDialog.getLatestDialog();
        advance(20);
        // In the video sheet, the tv_photo choice carries the select-from-phone-album text, unlike
        // the photo sheet's label for the same choice.
        assertEquals("从手机相册选择", ((android.widget.TextView) sheet.findViewById(R.id.tv_photo)).getText().toString());
        sheet.findViewById(R.id.tv_photo).performClick();
        return launch(VideoLocalAllActivity.class, started(assign, VideoLocalAllActivity.class));
    }

    /** The device has an app that answers the intent (a file picker, a camera). */
    private static void systemHas(Intent intent) {
        // The made-up package and class only need to be non-empty. addResolveInfoForIntent makes
        // package-manager queries for an equal intent return this app.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.android.system.app";
        app.activityInfo.name = "com.android.system.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** The screen the activity started last, for a result, which must be of the class. */
    private static Intent started(Activity from, Class<?> screen) {
        // Each call removes one pending for-result intent from the shadow's queue, so calls must
        // follow the order in which the screens were started.
        Intent last = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), last.getComponent().getClassName());
        return last;
    }

    private static RecordAudioDialogFragment recorder(AssignHomeworkActivityV2 assign) {
        // findFragmentByTag returns null when no recorder is shown. The waits in the voice-note
        // test depend on that.
        return (RecordAudioDialogFragment) assign.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialogFragment.class.getSimpleName());
    }

    /** A file on the device (under the app's external files when the path is relative). */
    private static File file(String path, byte[] bytes) throws IOException {
        // An absolute path, such as the recorder's file, is used as given. A relative path is
        // placed under device/ in the external files directory.
        File f = path.startsWith("/") ? new File(path)
                : new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "device/" + path);
        // mkdirs creates any missing parents, and Files.write replaces the file if it already
        // exists.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static String read(String url) throws IOException {
        // Attachments must be served from the backend's files/ path. The whole body is then read
        // as one token with the "\A" delimiter.
        assertTrue(url, url.startsWith(BackendServer.shared().baseUrl() + "files/"));
        try (java.util.Scanner in = new java.util.Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
