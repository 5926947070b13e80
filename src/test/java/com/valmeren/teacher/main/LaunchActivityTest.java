/*
 * Checks the launch screen's consent flow and where it routes next. On a first run an agreement
 * dialog holds routing until the user answers. Agreeing stores use_agreement and opens login,
 * while refusing finishes without starting anything. Once consent is stored, routing waits one
 * second and then goes to login, or to the main screen when a teacher is signed in.
 */
package com.valmeren.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.utils.AgreementDialog;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.lesson.activity.HomeBannerWebActivity;
import com.valmeren.teacher.user.LoginActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LaunchActivityTest extends AppTestCase {

    @Test
    public void firstRunAsksConsentThenRoutesToLoginAndLaterRunsWaitASecond() {
        LaunchActivity launch = launch(LaunchActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());

        // The privacy link opens the web page and leaves the dialog up.
        TextView content = dialog.findViewById(R.id.lib_agreement_content);
        // The agreement text carries two clickable spans; the second is the privacy link.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeBannerWebActivity.class.getName(), web.getComponent().getClassName());
        // The link's address is built from the server named in the teacher.server system property.
        assertEquals(System.getProperty("teacher.server") + "privacy.html", web.getStringExtra("url"));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.lib_agreement_agree).performClick();
        next(LoginActivity.class);
        assertTrue(launch.isFinishing());
        assertTrue(EasySharePreference.getPrefInstance(launch).getBoolean("use_agreement", false));

        // Consent given: no dialog, the route waits one second.
        LaunchActivity later = launch(LaunchActivity.class);
        // No new dialog was shown, since the latest one is still the first run's.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        later.onBackPressed();
        // A back press during the one-second wait neither finishes the screen nor starts anything.
        assertFalse(later.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        advance(1000);
        next(LoginActivity.class);
    }

    @Test
    public void refusingEndsTheApp() {
        LaunchActivity launch = launch(LaunchActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_agreement_disagree).performClick();
        // The zero advance lets the refusal's work go through before the checks.
        advance(0);
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(EasySharePreference.getPrefInstance(launch).getBoolean("use_agreement", false));
    }

    @Test
    public void signedInTeacherGoesStraightToTheMainScreen() {
        login().finish();
        // Consent is written directly, so this launch skips the dialog and only waits.
        EasySharePreference.getEditorInstance(RuntimeEnvironment.getApplication()).putBoolean("use_agreement", true).apply();
        launch(LaunchActivity.class);
        advance(1000);
        next(MainActivity.class);
    }
}
