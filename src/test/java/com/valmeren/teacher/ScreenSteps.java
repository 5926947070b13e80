package com.valmeren.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.main.MainActivity;
import com.valmeren.teacher.user.ConfirmDialog;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.robolectric.shadows.ShadowDialog;

/** Steps the lesson, income, heroes and message tests share. */
public final class ScreenSteps {

    private ScreenSteps() {
    }

    /**
     * Taps a view and lets the main thread run on, as ButterKnife takes one tap per frame. Its
     * "taps allowed again" message is posted to the main looper, which Robolectric empties between
     * tests, so a test that ended right after a tap would leave taps blocked: they are allowed first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of the main screen's tab (R.id.maintabs_home, _homework, _mine), after tapping it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        main.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getFragmentManager().findFragmentById(com.landerix.teacher.R.id.main_container);
    }

    /** Taps OK on the ConfirmDialog that the screen shows. */
    public static void confirm() {
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).onClickOk();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call of the stand-in's API as the signed-in teacher; answers the response body. */
    public static String call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Cookie", "JSESSIONID=" + EasySharePreference
                .getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_TOKEN", null));
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The rows of a table of the stand-in as they stand. */
    public static List<JsonObject> rows(String table) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(call("GET", "stub/rows?table=" + table, null))
                .getAsJsonObject().getAsJsonArray("rows")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
