package com.valmeren.teacher.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.main.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the settings and profile tests: the "mine" tab as a signed-in teacher reaches it. */
abstract class MineTestCase extends AppTestCase {

    /** Signs in and opens the "mine" tab of the main screen. */
    static MineFragment mine() {
        MainActivity main = login();
        Object signedIn = UserInfoManager.getInstance().getTeachInfo();
        main.findViewById(R.id.maintabs_mine).performClick();
        waitUntil("the mine tab", () -> main.getFragmentManager().findFragmentById(R.id.main_container) instanceof MineFragment);
        MineFragment mine = (MineFragment) main.getFragmentManager().findFragmentById(R.id.main_container);
        // on showing, the tab fetches the profile again and replaces the signed-in user's info
        waitUntil("the profile from the server", () -> UserInfoManager.getInstance().getTeachInfo() != signedIn);
        settle();
        return mine;
    }

    static SettingsActivity settings() {
        mine().onClickSetting();
        return next(SettingsActivity.class);
    }

    /** Signs in through the login screen with these credentials. */
    static MainActivity loginAs(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_user)).setText(phone);
        ((TextView) login.findViewById(R.id.login_pwd)).setText(password);
        login.onLoginClicked();
        return next(MainActivity.class);
    }

    /** The dialog shown last, checked to be showing. */
    static Dialog shownDialog() {
        // its bindings run on the next turn of the main looper, as before a user can tap
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps OK in the confirm dialog that is showing. */
    static void confirm() {
        click(shownDialog().findViewById(R.id.mConfirm_ok));
    }

    /** Waits until no loading dialog is left showing. */
    static void settle() {
        waitUntil("the request to finish", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /** A form POST to the stand-in (its app API or its stub/ API), answered as JSON. */
    static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A 5x3 PNG picture in the app's pictures folder, as the gallery or the camera leaves one. */
    static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAUAAAADCAIAAADUVFKvAAAAEElEQVR4nGM4oaGBjBgI8AGTXxBpHG7gNQAAAABJRU5ErkJggg=="));
        }
        return file;
    }

    /**
     * Answers the screen that the activity started for a result (gallery, camera, crop, chooser) as
     * that screen would, and returns what it had been asked.
     */
    static Intent answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(asked);
        // the same start is listed among all started screens: it is handled here
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == asked.intent) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        shadowOf(activity).receiveResult(asked.intent, resultCode, data);
        return asked.intent;
    }

    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
