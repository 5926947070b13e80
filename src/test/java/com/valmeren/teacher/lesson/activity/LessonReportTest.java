/*
 * Opens the lesson report screen directly for a lesson on the server and checks it both read-only
 * and in edit mode. open fetches the lesson and starts the screen with it, and rate taps a rating
 * bar. The edit test also writes a doodle file for the lesson before opening. After the upload it
 * checks that the ratings and comment reached the server and that the file's folder is gone.
 */
package com.valmeren.teacher.lesson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.landerix.teacher.R;
import com.valmeren.teacher.Config;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.fregment.ImagePreviewFragment;
import com.valmeren.teacher.AppTestCase;
import static com.valmeren.teacher.ScreenSteps.*;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LessonReportTest extends AppTestCase {

    /**
     * Parses the resultData object of the lesson response into a LessonBean and passes it as the
     * LESSON extra, with teacherEdit choosing read-only or edit mode.
     */
    private static LessonReportActivity open(int lessonId, boolean edit) throws Exception {
        String json = call("GET", "plapi/lesson?lessonId=" + lessonId, null);
        LessonBean lesson = new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("resultData"), LessonBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonReportActivity.class);
        intent.putExtra("LESSON", lesson);
        intent.putExtra("teacherEdit", edit);
        return launch(LessonReportActivity.class, intent);
    }

    private static void rate(View bar, int stars) {
        // Taps the middle of the chosen star out of five: on a 500-pixel bar, 3 stars gives 500 *
        // 2.5 / 5 = 250. Down and up share one timestamp and one point, so the bar gets a tap, not
        // a drag.
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void aTaughtLessonsReportAndItsDoodles() throws Exception {
        login();
        LessonReportActivity report = open(3, false);
        RecyclerView doodles = report.findViewById(R.id.mReport_doodle_recy);
        // Lesson 3 has two doodles, and the wait lasts until both rows are laid out.
        waitUntil("the report", () -> doodles.getChildCount() == 2);
        assertEquals("音准有进步，节奏稳定。", ((TextView) report.findViewById(R.id.mReport_comment)).getText().toString());
        assertEquals("学生：赵子涵", ((TextView) report.findViewById(R.id.mDetail_teacher_tv)).getText().toString());
        doodles.getChildAt(1).performClick();
        // Runs the transaction the click queued, so the preview fragment can be found at once.
        report.getSupportFragmentManager().executePendingTransactions();
        assertTrue(report.getSupportFragmentManager().findFragmentByTag("LessonReportActivity") instanceof ImagePreviewFragment);
    }

    @Test
    public void rateCommentAndPublishWithTheLessonsDoodles() throws Exception {
        login();
        // Folder 1 matches lesson 1 opened below; its single file is the one doodle the adapter
        // then lists.
        File folder = new File(Config.APP_FILE_DIR + "/1");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.jpg"))) {
            out.write(new byte[] {1, 2, 3});
        }
        LessonReportActivity report = open(1, true);
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.mReport_doodle_recy)).getAdapter().getItemCount());
        rate(report.findViewById(R.id.mReport_rating2), 3);
        ((TextView) report.findViewById(R.id.mReport_edit_comment)).setText("节奏要稳");

        report.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button of the leave prompt keeps the screen open with the unsaved edits.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(report.isFinishing());

        click(report.findViewById(R.id.mHeader_right_tv));
        AlertDialog publish = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // On the publish prompt it is the negative button that starts the upload.
        publish.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the upload", () -> "上传成功".equals(lastToast()));
        assertTrue(report.isFinishing());
        assertFalse(folder.exists());
        String saved = call("GET", "plapi/lessonReport?lessonId=1", null);
        // Only the pitch bar was rated, to 3; the overall and rhythm scores stay at 5.
        assertTrue(saved, saved.contains("\"scoreOverall\":5,\"scorePitch\":3,\"scoreRhythm\":5"));
        assertTrue(saved, saved.contains("节奏要稳") && saved.contains("\"sortNo\":1"));
    }
}
