/*
 * Runs the app's launcher, follows the screens it starts, prints the last screen reached with its
 * texts, and writes a 1080 by 1920 screenshot. A showing dialog is printed after the screen's
 * texts. It is drawn centred over the screen, which is dimmed first.
 */
package com.valmeren.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the backend stand-in, launches the manifest's launcher activity
 * under Robolectric (the app's host here), follows it for a few seconds, prints the screen reached
 * and its texts, and saves a screenshot to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + backend.BackendServer.shared().baseUrl());
        // The launcher is looked up by name. If that class is absent, the run fails here with
        // ClassNotFoundException.
        Class<? extends Activity> launcher =
                Class.forName("com.valmeren.teacher.main.LaunchActivity").asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher).setup().get();
        Activity screen = first;
        // Ten rounds. Each moves the app clock 500 ms, sleeps 200 ms of real time so replies from
        // other threads can arrive, then idles again to run what they posted. Only the current
        // screen's started intent is followed, so the chain moves at most one screen per round.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The new screen is built from the started intent, so it receives that intent's
                // extras.
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(c, next).setup().get();
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("screen reached: " + screen.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // A dialog (the consent dialog of the first run) is a window of its own, over the screen.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the latest dialog is considered, and only while it is still showing.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            texts.append("| dialog: ");
            collect(top, texts);
        }
        System.out.println("it shows: " + texts);
        // Lays the screen out at a fixed 1080 by 1920 before drawing, so the layout matches the
        // size of the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        root.draw(canvas);
        if (top != null) {
            // 0x99000000 is black at alpha 0x99, about 60%, painted over the screen behind the
            // dialog.
            canvas.drawColor(0x99000000);
            // The dialog is laid out 918 px wide, 85% of 1080, and at most the screen's height.
            // translate then centres it: for example, a 918 by 600 dialog is drawn from (81, 660).
            top.measure(View.MeasureSpec.makeMeasureSpec(918, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.translate((1080 - top.getMeasuredWidth()) / 2f, (1920 - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Unlike the collect in AppTestCase, empty texts are skipped and each text is bracketed, so
     * the single printed line stays readable.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
