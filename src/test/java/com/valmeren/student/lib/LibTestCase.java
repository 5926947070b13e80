package com.valmeren.student.lib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.AppTestCase;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.junit.After;

/**
 * Base of the student library's job tests: list rows, and reading the stand-in back over HTTP as
 * the signed-in teacher. Each test ends by running the main looper, so that ButterKnife's click
 * debouncer, which re-enables clicks through a posted task, is enabled for the next test.
 */
public abstract class LibTestCase extends AppTestCase {

    @After
    public void runPostedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a phone-sized screen and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds a row to a table of the stand-in (its /stub/add call), e.g. an older course opening. */
    public static void stubAdd(String table, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("teacher.server") + "stub/add?table=" + table).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** POSTs the form to the stand-in in the teacher's session and answers the envelope's data. */
    public static JsonObject api(String path, String form) {
        try {
            String token = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_TOKEN", null);
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("teacher.server") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("Cookie", "JSESSIONID=" + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                JsonObject body = JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
                return body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
