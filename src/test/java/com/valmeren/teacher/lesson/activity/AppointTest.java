/*
 * Tests the schedule screen where a teacher offers half-hour slots and sets a lesson price. It
 * covers tapping cells of the custom grid, the minimum-price check, saving, the unsaved-changes
 * prompt on leaving, and a conflict when a slot is booked while the page is open. tap turns a day
 * and block into touch coordinates using the grid's width and two dimension resources. Server
 * state is read and changed through call.
 */
package com.valmeren.teacher.lesson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.teacher.lesson.views.AppointScheduleView;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.AppTestCase;
import static com.valmeren.teacher.ScreenSteps.*;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import org.junit.Test;

public class AppointTest extends AppTestCase {

    /** Taps the slot of the given day column (0 = today) and half-hour block (0 = 09:00). */
    private static void tap(View schedule, int day, int block) {
        // The grid lays out its cells when it is drawn.
        schedule.draw(new Canvas(Bitmap.createBitmap(schedule.getWidth(), schedule.getHeight(), Bitmap.Config.ARGB_8888)));
        // The grid is eight columns wide, with the first column holding no day, so day d's centre
        // is cell * (d + 1) + cell / 2. For example, width 800 gives cell 100 and day 1 at x 250.
        // The width is divided by 8 as an integer before becoming a float.
        float cell = schedule.getWidth() / 8;
        float header = schedule.getResources().getDimensionPixelSize(R.dimen.appoint_schedule_header_height);
        float row = schedule.getResources().getDimensionPixelSize(R.dimen.appoint_schedule_time_height);
        // y skips the header, then centres within the block's row.
        float x = cell * (day + 1) + cell / 2, y = header + row * block + row / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap.
        schedule.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        schedule.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void offerASlotAtAPriceNoLowerThanTheMinimum() throws Exception {
        login();
        AppointActivity appoint = launch(AppointActivity.class);
        TextView price = appoint.findViewById(R.id.mAppointPrice);
        waitUntil("price and minimum", () -> "120".contentEquals(price.getText()) && "最低金额50元".contentEquals(price.getHint()));
        AppointScheduleView schedule = appoint.findViewById(R.id.scheduleView);
        waitUntil("the offered slots", () -> !schedule.getSelectedAppointList().isEmpty());
        // The grid in its ScrollView is as high as its header and 30 half-hour rows.
        assertEquals(appoint.getResources().getDimensionPixelSize(R.dimen.appoint_schedule_header_height)
                + 30 * appoint.getResources().getDimensionPixelSize(R.dimen.appoint_schedule_time_height), schedule.getHeight());
        // Day column 1, block 0.
        tap(schedule, 1, 0);

        price.setText("40");
        click(appoint.findViewById(R.id.mConfirm_order_tv));
        // 40 is below the minimum in the hint, so saving is refused with a toast.
        assertEquals("课时费不得低于50元/25分钟", lastToast());
        price.setText("150");
        click(appoint.findViewById(R.id.mConfirm_order_tv));
        waitUntil("the save", () -> "排课成功".equals(lastToast()));
        String slots = call("GET", "plapi/appoint", null);
        // The regex needs block 0 and status 0 adjacent, in that key order, in the returned JSON.
        assertTrue(slots, slots.matches(".*\"block\":0,\"status\":0.*"));
        assertTrue(call("GET", "plapi/teacher/getTeacherById", null).contains("\"lessonPrice\":150"));

        // Leaving with an unsaved change asks first.
        tap(schedule, 2, 1);
        appoint.onBackPressed();
        assertTrue(!appoint.isFinishing());
        confirm();
        assertTrue(appoint.isFinishing());
    }

    @Test
    public void aSlotBookedMeanwhileIsAConflict() throws Exception {
        login();
        AppointActivity appoint = launch(AppointActivity.class);
        TextView price = appoint.findViewById(R.id.mAppointPrice);
        AppointScheduleView schedule = appoint.findViewById(R.id.scheduleView);
        waitUntil("price and slots", () -> "120".contentEquals(price.getText()) && !schedule.getSelectedAppointList().isEmpty());
        // A student books tomorrow's 19:00 slot (id 3) while the teacher has the page open.
        assertTrue(call("POST", "plapi/appoint/order?payType=1", "[3]").contains("\"error\":0"));
        click(appoint.findViewById(R.id.mConfirm_order_tv));
        waitUntil("the conflict", () -> "排课失败,课程状态冲突".equals(lastToast()));
    }
}
