/*
 * Feeds synthetic MotionEvents straight into the view's intercept and fling handlers and records
 * each slide callback's boolean in a list, where true is the next week and false the previous one.
 * Three gestures are played: a leftward drag of 300 pixels, a rightward one of 300, and a leftward
 * one of 50. Only the first two must report.
 */
package com.valmeren.teacher.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The timetable's week strip turns a horizontal swipe into the next or the previous week. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HorizontalSlideViewTest {

    /**
     * Down time and event time are 0, y is fixed at 100 and meta state is 0, so the only thing
     * that differs between events is x.
     */
    private static MotionEvent event(int action, float x) {
        return MotionEvent.obtain(0, 0, action, x, 100, 0);
    }

    @Test
    public void swipeLeftIsNextWeekSwipeRightIsPreviousAndSmallMovesStayWithChildren() {
        HorizontalSlideView view = new HorizontalSlideView(RuntimeEnvironment.getApplication());
        List<Boolean> slides = new ArrayList<>();
        view.setSlideListener(slides::add);

        assertFalse(view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 600)));
        // A 2 pixel move from 600 to 598 is not intercepted, while the 100 pixel move to 500 on
        // the next line is.
        assertFalse("a tap-sized move stays with the child", view.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 598)));
        assertTrue(view.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 500)));
        // onFling gets null for its first event and zero velocities, so any result here can only
        // come from positions: the down x of 600 seen by onInterceptTouchEvent and the end x of
        // 300, a leftward swipe reported as true.
        view.onFling(null, event(MotionEvent.ACTION_UP, 300), 0, 0);

        view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        // 300 to 600 is rightward and reports false.
        view.onFling(null, event(MotionEvent.ACTION_UP, 600), 0, 0);

        view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        // 300 to 250 is only 50 pixels at zero velocity; the assertion below expects no third
        // entry.
        view.onFling(null, event(MotionEvent.ACTION_UP, 250), 0, 0);

        assertEquals("a short slow swipe counts for nothing", 2, slides.size());
        assertTrue(slides.get(0));
        assertFalse(slides.get(1));
    }
}
