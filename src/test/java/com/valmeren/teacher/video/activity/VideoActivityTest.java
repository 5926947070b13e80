/*
 * Drives VideoActivity under Robolectric against the BackendServer HTTP API and the JCManager
 * channel client. openLesson signs the teacher in, signs the channel client in with the teacher
 * id, reads lesson 1 from the server and starts the activity with it as the LESSON extra, then
 * waits for the page counter and the waiting text. Each test then presses buttons, draws on the
 * DoodleView or changes pieces in the books dialog. It checks the messages recorded in
 * mediaChannel.sent and the server's state. Every click idles the main looper, so work the click
 * posts has run before the next assertion.
 */
package com.valmeren.teacher.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.landerix.teacher.R;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.user.ConfirmDialog;
import com.valmeren.teacher.video.doodle.DoodleView;
import com.valmeren.teacher.video.juphoon.JCManager;
import com.valmeren.teacher.video.model.XSDoodleAction;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class VideoActivityTest extends AppTestCase {

    /** A GET of the stand-in's API as the signed-in teacher; answers the response body. */
    private static String get(String path) throws IOException {
        // The session cookie comes from the stored TEACHER_TOKEN, so login() must have run first
        // or the cookie holds the text "null".
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + path).openConnection();
        c.setRequestProperty("Cookie", "JSESSIONID=" + EasySharePreference
                .getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_TOKEN", null));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes next() return the whole body as one token; an empty body
            // makes Scanner throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Today's lesson 1 as the lesson list has it. */
    private static LessonBean lessonOne() throws IOException {
        // Only the resultData object of the response is mapped into the bean.
        return new Gson().fromJson(new JsonParser().parse(get("plapi/lesson?lessonId=1"))
                .getAsJsonObject().get("resultData"), LessonBean.class);
    }

    /** Today's lesson 1 opened with the intent LessonListFragment builds, signed in. */
    private static VideoActivity openLesson() throws IOException {
        login();
        // As the lesson list does on opening: the channel client signs in with the teacher's id.
        String teacherId = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_ID", null);
        // Without this sign-in, joining fails, as withoutTheChannelClientSignedInJoiningFails
        // shows.
        JCManager.getInstance().client.login(teacherId, teacherId);
        // Runs any work the sign-in queued on the main looper before the activity is built.
        shadowOf(Looper.getMainLooper()).idle();
        LessonBean lesson = lessonOne();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("LESSON", lesson))
                .setup().get();
        TextView page = video.findViewById(R.id.video_page);
        // "1/3" is 2 pages of 小星星 plus 1 of 欢乐颂, and the waiting text appears only once the
        // channel is joined, so both conditions mean the activity is ready.
        waitUntil("the courseware pages and the channel", () -> "1/3".contentEquals(page.getText())
                && textOf(video.getWindow().getDecorView()).contains("等待学生进入课堂"));
        return video;
    }

    private static List<String[]> sent() {
        // Each entry is a message the activity sent: [0] is its kind ("score", "doodle") and [1]
        // its JSON payload.
        return JCManager.getInstance().mediaChannel.sent;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joinsTheChannelAndShowsTheCoursewarePages() throws Exception {
        VideoActivity video = openLesson();
        String shown = textOf(video.getWindow().getDecorView());
        assertTrue(shown, shown.contains("学生：") && shown.contains("等待学生进入课堂"));
        // Joined: the pages shown (2 of 小星星, 1 of 欢乐颂) go to the student.
        assertEquals("score", sent().get(0)[0]);
        // The score lists the image files of every page, so each of the three pages must appear.
        String score = sent().get(0)[1];
        assertTrue(score, score.contains("piece1_1.png") && score.contains("piece1_2.png") && score.contains("piece2_1.png"));
    }

    @Test
    public void withoutTheChannelClientSignedInJoiningFails() throws Exception {
        login();
        LessonBean lesson = lessonOne();
        // Same lesson and intent as openLesson, but the channel client was never signed in.
        VideoActivity video = launch(VideoActivity.class, new Intent().putExtra("LESSON", lesson));
        assertEquals("进入课堂失败，请返回重试", lastToast());
        waitUntil("the pages", () -> "1/3".contentEquals(((TextView) video.findViewById(R.id.video_page)).getText()));
        click(video.findViewById(R.id.video_next));
        // With the join failed, turning a page sends nothing.
        assertTrue(sent().isEmpty());
    }

    @Test
    public void turningPagesAndAStrokeGoOverTheChannel() throws Exception {
        VideoActivity video = openLesson();
        TextView page = video.findViewById(R.id.video_page);
        // Trace: 1/3 to 2/3; two more nexts give 3/3, since next stops at the last page; prev
        // returns to 2/3.
        click(video.findViewById(R.id.video_next));
        assertEquals("2/3", page.getText().toString());
        click(video.findViewById(R.id.video_next));
        click(video.findViewById(R.id.video_next));
        assertEquals("3/3", page.getText().toString());
        click(video.findViewById(R.id.video_prev));
        assertEquals("2/3", page.getText().toString());
        XSDoodleAction turn = new Gson().fromJson(sent().get(sent().size() - 1)[1], XSDoodleAction.class);
        // Page ids count from 0, so the page shown as "2/3" is id 1.
        assertEquals(1, turn.toJCDoodleAction().getPageId());

        drawStroke(video);
        String[] last = sent().get(sent().size() - 1);
        assertEquals("doodle", last[0]);
        XSDoodleAction stroke = new Gson().fromJson(last[1], XSDoodleAction.class);
        // The stroke is drawn on the same page, so it also carries page id 1.
        assertEquals(1, stroke.toJCDoodleAction().getPageId());
        assertEquals(com.juphoon.cloud.JCDoodle.ACTION_DRAW, stroke.toJCDoodleAction().getActionType());
    }

    /** Turns the doodle layer on and draws one stroke on the page shown. */
    private static void drawStroke(VideoActivity video) {
        // The doodle button turns on the layer; touches before this reach no DoodleView stroke.
        click(video.findViewById(R.id.doodle));
        DoodleView layer = findDoodleView(video.findViewById(R.id.doodle_layer));
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t and move 20 ms apart (down, move, up), which makes one
        // continuous stroke.
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 50, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, 80, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Unticks the named piece in the books dialog and closes it. */
    private static void dropPiece(VideoActivity video, String name) {
        // The dialog is found by the fragment tag "VideoActivity", which is the tag the activity
        // shows it under.
        click(video.findViewById(R.id.video_books));
        DialogFragment books = (DialogFragment) video.getSupportFragmentManager().findFragmentByTag("VideoActivity");
        click(books.getView().findViewById(R.id.musicbooks));
        RecyclerView pieces = books.getView().findViewById(R.id.piecelist);
        // Both the adapter's count and the laid-out children are needed: rows are read from
        // getChildAt, not from the adapter.
        waitUntil("the pieces", () -> pieces.getAdapter().getItemCount() > 0 && pieces.getChildCount() > 0);
        View piece = null;
        for (int i = 0; i < pieces.getChildCount(); i++) {
            // The last matching row wins; if none matches, piece stays null and click throws a
            // NullPointerException.
            if (textOf(pieces.getChildAt(i)).contains(name)) piece = pieces.getChildAt(i);
        }
        click(piece);
        // The later waits in the tests show that the change takes effect after this close.
        click(books.getView().findViewById(R.id.close2));
    }

    private static DoodleView findDoodleView(View v) {
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        // Only direct children are searched, not deeper descendants.
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof DoodleView) return (DoodleView) g.getChildAt(i);
        }
        throw new AssertionError("no doodle view");
    }

    @Test
    public void theBooksDialogDropsAPieceFromTheCourseware() throws Exception {
        VideoActivity video = openLesson();
        dropPiece(video, "欢乐颂");
        TextView page = video.findViewById(R.id.video_page);
        // Dropping 欢乐颂 removes its 1 page: 3 - 1 = 2, so "1/2". The server's piece list is fetched
        // again on each poll until the piece is gone from it.
        waitUntil("the piece gone", () -> "1/2".contentEquals(page.getText())
                && !uncheckedGet("plapi/lessonPiece?lessonId=1").contains("欢乐颂"));
        assertTrue(uncheckedGet("plapi/lessonPiece?lessonId=1").contains("小星星"));
    }

    @Test
    public void aStudentJoiningLateGetsAStrokeOnItsPageAfterThePagesChanged() throws Exception {
        VideoActivity video = openLesson();
        // Two nexts reach page 3 (id 2), the only page of 欢乐颂, and the stroke is drawn there.
        click(video.findViewById(R.id.video_next));
        click(video.findViewById(R.id.video_next));
        drawStroke(video);
        // 小星星's two pages go, so 欢乐颂's page, drawn on as the third, is now the first.
        dropPiece(video, "小星星");
        TextView page = video.findViewById(R.id.video_page);
        // Removing 小星星's 2 pages leaves 3 - 2 = 1 page.
        waitUntil("the piece gone", () -> "1/1".contentEquals(page.getText()));

        // Plays a student joining, which makes the activity send its state again.
        JCManager.getInstance().onParticipantJoin(null);
        shadowOf(Looper.getMainLooper()).idle();
        String[] last = sent().get(sent().size() - 1);
        assertEquals("doodle", last[0]);
        XSDoodleAction stroke = new Gson().fromJson(last[1], XSDoodleAction.class);
        assertEquals(com.juphoon.cloud.JCDoodle.ACTION_DRAW, stroke.toJCDoodleAction().getActionType());
        // The stroke drawn on id 2 is replayed with id 0, because its page moved up when the
        // earlier pages were removed.
        assertEquals(0, stroke.toJCDoodleAction().getPageId());
    }

    private static String uncheckedGet(String path) {
        try {
            return get(path);
        } catch (IOException e) {
            // Turns the IOException into an AssertionError, so a failed request fails the test at
            // once.
            throw new AssertionError(e);
        }
    }

    @Test
    public void endingTheLessonClosesItAndReturnsIt() throws Exception {
        VideoActivity video = openLesson();
        click(video.findViewById(R.id.video_end));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).onClickOk();
        waitUntil("the lesson closed", video::isFinishing);
        // After the activity finishes, the server reports status 2 for the lesson.
        assertTrue(get("plapi/lesson?lessonId=1").contains("\"status\":2"));
        // 0 is Activity.RESULT_CANCELED.
        assertEquals(0, shadowOf(video).getResultCode());
        // The result intent returns the lesson under the same LESSON key it arrived with.
        assertEquals(1, ((LessonBean) shadowOf(video).getResultIntent().getSerializableExtra("LESSON")).getId());
    }
}
