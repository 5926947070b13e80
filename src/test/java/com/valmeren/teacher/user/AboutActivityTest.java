/*
 * Tests the about screen reached from settings. The first test checks the version text and an
 * update check that offers nothing when the server has no newer version. It then checks that the
 * QR code dialog closes and that confirming the support call starts an ACTION_DIAL intent. The
 * second test adds a newer version row to the server before opening the screen and expects its
 * description in an alert whose positive button opens the download URL.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import com.landerix.teacher.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AboutActivityTest extends MineTestCase {

    /**
     * Calls onClickAboutus on the given SettingsActivity and returns the AboutActivity it started,
     * so a settings screen must be open first.
     */
    private static AboutActivity open(SettingsActivity settings) {
        settings.onClickAboutus();
        return next(AboutActivity.class);
    }

    @Test
    public void versionQrCodeAndCallSupport() {
        AboutActivity about = open(settings());
        assertEquals("当前版本v1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        TextView update = about.findViewById(R.id.app_update);
        waitUntil("the update check", () -> "已是最新版".equals(update.getText().toString()));
        // the server's newest version is not above the app's: nothing is offered
        Dialog before = ShadowDialog.getLatestDialog();
        about.onCheckUpdateClicked();
        assertEquals(before, ShadowDialog.getLatestDialog());

        about.onShareQRCodeClicked();
        click(shownDialog().findViewById(R.id.mClose_img));
        // The close image was clicked, so the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        about.onCallClicked();
        assertEquals("确定拨打客服电话吗？", textOf(shownDialog().findViewById(R.id.content)).trim());
        confirm();
        // getNextStartedActivity removes the intent it returns, so a second call would not see it
        // again.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void aNewerVersionIsOfferedForDownload() throws Exception {
        SettingsActivity settings = settings();
        // The row is added before open so that the update check run when the screen opens sees
        // versionNum 3.3.0.
        post("stub/add?table=versions", "{\"type\":4,\"versionCode\":20210301,\"versionNum\":\"3.3.0\","
                + "\"describeContent\":\"作业支持语音点评\",\"downloadUrl\":\"app-3.3.0.apk\",\"isForce\":false,\"day\":-1}");
        AboutActivity about = open(settings);
        TextView update = about.findViewById(R.id.app_update);
        waitUntil("the update check", () -> "最新版是v3.3.0".equals(update.getText().toString()));
        about.onCheckUpdateClicked();
        AlertDialog offer = (AlertDialog) shownDialog();
        assertEquals("作业支持语音点评", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // peekNextStartedActivity reads without removing; null shows that showing the offer
        // started nothing before its positive button is clicked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The expected URL is the server base URL, then static/, then the row's downloadUrl.
        assertEquals(SERVER.baseUrl() + "static/app-3.3.0.apk", download.getDataString());
    }
}
