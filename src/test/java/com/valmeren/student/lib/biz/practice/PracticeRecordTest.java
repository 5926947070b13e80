/*
 * Covers PracticeRecordMainActivity for a teacher: reaching it from a homework practice, recording
 * with the microphone allowed and uploading the take, then the upload prompt for a song without
 * homework and the close after a load timeout. tracksPlay is set before any screen launches so
 * media players report a duration, and allowMicrophone answers the screen's pending permission
 * request; both come before the record button is pressed. Upload results are read back through the
 * API.
 */
package com.valmeren.student.lib.biz.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.student.lib.utils.AudioRecordUtils;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Practising a homework song, then recording along, playing the take back and uploading it. */
public class PracticeRecordTest extends LibTestCase {

    /** Every track of the stand-in plays for a minute on this phone. */
    private static void tracksPlay() {
        // MediaInfo(60_000, 0) gives every data source a 60,000 ms duration and no preparation
        // delay, so playback can run several seconds under the test clock.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** The user allows the microphone when the screen asks. */
    private static void allowMicrophone(PracticeRecordMainActivity screen) {
        // Answers the last permission request with PERMISSION_GRANTED for each requested
        // permission through the screen's own callback; it runs after load, when the request
        // already exists.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    @Test
    public void practisedTimeIsSavedAndTheHomeworkTakeIsUploaded() throws Exception {
        login();
        tracksPlay();
        // homeworkId 7 replaces the 0 that practice() sets, making this a homework practice that
        // the record screen then receives.
        Intent intent = PracticeMainTest.practice(1).putExtra("homeworkId", 7);
        PracticeMainActivity practice = launch(PracticeMainActivity.class, intent);
        waitUntil("song loaded", () -> practice.isLoadSucceed);
        practice.findViewById(R.id.ib_pause).performClick();
        advance(0);
        assertTrue(practice.audioPlayerMain.isPlaying());
        advance(3_000);
        // Three seconds of clock after play starts show as 00:03 in tv_time.
        assertTrue(((TextView) practice.findViewById(R.id.tv_time)).getText().toString().startsWith("00:03"));

        practice.findViewById(R.id.ib_recording).performClick();
        PracticeRecordMainActivity record = next(PracticeRecordMainActivity.class);
        assertEquals(7, record.getIntent().getIntExtra("homeworkId", 0));
        // Going to the recording screen saves the practice, so the most recent practice record
        // then names 小星星.
        waitUntil("practice saved", () -> com.valmeren.student.lib.LibTestCase
                .api("practice/PracticeRecord_findRecent", "page.currentRows=0&page.pageSize=1").toString().contains("小星星"));

        waitUntil("record song loaded", () -> record.isLoadSucceed);
        allowMicrophone(record);
        record.findViewById(R.id.ib_recording).performClick();
        assertEquals("录音中", ((TextView) record.findViewById(R.id.libToolBarTitle)).getText().toString());
        advance(2_000);
        // the microphone's take lands where the recorder writes it
        File take = new File(AudioRecordUtils.getRecordFile(1));
        take.getParentFile().mkdirs();
        Files.write(take.toPath(), new byte[] {1, 2, 3, 4});
        advance(0);
        // The second press stops recording: the title returns from 录音中 to the song name and the
        // upload button becomes visible.
        record.findViewById(R.id.ib_recording).performClick();
        assertEquals("小星星", ((TextView) record.findViewById(R.id.libToolBarTitle)).getText().toString());
        View upload = record.findViewById(R.id.ib_upload_jobs);
        assertEquals(View.VISIBLE, upload.getVisibility());
        advance(0);
        upload.performClick();
        waitUntil("uploaded", () -> "上传成功".equals(lastToast()));
        // homeworkState 1 for song 1 under homework 7 shows the upload was recorded against that
        // homework.
        assertEquals(1, com.valmeren.student.lib.LibTestCase.api("practice/Song_findDetail", "vo.id=1&vo.homeworkId=7")
                .get("homeworkState").getAsInt());
    }

    @Test
    public void aTakeWithoutAHomeworkIsOfferedForUploadAndAMissingFileIsReported() {
        login();
        tracksPlay();
        // Song 3 with homeworkId 0 has no homework, so stopping the recording asks in an
        // AlertDialog whether to upload, naming the song in its message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeRecordMainActivity.class)
                .putExtra("songId", 3).putExtra("homeworkId", 0).putExtra("isStudent", false);
        PracticeRecordMainActivity record = launch(PracticeRecordMainActivity.class, intent);
        waitUntil("song loaded", () -> record.isLoadSucceed);
        allowMicrophone(record);
        record.findViewById(R.id.ib_recording).performClick();
        advance(1_000);
        advance(0);
        record.findViewById(R.id.ib_recording).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("是否上传《玛丽有只小羊羔》的录音？", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Confirming with no take file written toasts 没有找到录音.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        assertEquals("没有找到录音", lastToast());
    }

    @Test
    public void aSongThatNeverLoadsClosesTheRecordingScreenAfter20Seconds() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeRecordMainActivity.class)
                .putExtra("songId", 99L).putExtra("homeworkId", 0).putExtra("isStudent", false);
        // Song 99 never loads; the screen is still open at 19 seconds and finishes at 20, a
        // shorter limit than the practice screen's 60.
        PracticeRecordMainActivity record = launch(PracticeRecordMainActivity.class, intent);
        advance(19_000);
        assertFalse(record.isFinishing());
        advance(1_000);
        assertTrue(record.isFinishing());
    }
}
