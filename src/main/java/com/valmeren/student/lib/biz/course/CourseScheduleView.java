/*
 * Lays out one week as a fixed-height grid: onDraw paints hour lines, hour labels and day
 * dividers, and each course or schedule entry becomes a coloured TextView child placed by its
 * weekday, start minute and length. Each setter stores its value and calls render, which drops all
 * children and rebuilds them from weekCourse with the current column width and isStudent. The
 * column width comes from the header width when one was given, else from this view's own width.
 * Timestamps are read by fixed character positions, and only the weekday, hour and minute of an
 * entry affect where it goes.
 */
package com.valmeren.student.lib.biz.course;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmeren.student.lib.beans.WeekCourse;

import java.util.Calendar;

/**
 * This week's grid under the Monday-to-Sunday header of CourseScheduleActivity: seven columns as
 * wide as the header's buttons, one row per hour of the day, and one block per course or schedule
 * entry from its start to its end time. A course block opens CourseDetailActivity, a schedule
 * block ScheduleDetailActivity.
 */
public class CourseScheduleView extends FrameLayout {

    private static final int HOURS = 24;
    private static final int HOUR_HEIGHT_DP = 56;

    private final Paint linePaint = new Paint();
    private final Paint hourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isStudent = true;
    private int courseViewWidth;
    private WeekCourse weekCourse;

    public CourseScheduleView(Context context) {
        this(context, null);
    }

    public CourseScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the grid and hour labels would not be
        // painted.
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(1);
        hourPaint.setColor(Color.parseColor("#999999"));
        hourPaint.setTextSize(sp(9));
    }

    /**
     * Rebuilds the blocks because the course colour depends on isStudent; the click listeners read
     * the field when clicked.
     */
    public void setIsStudnet(boolean isStudent) {
        this.isStudent = isStudent;
        render();
    }

    /** Width of the week header; each day's column is a seventh of it. */
    public void setCourseViewWidth(int width) {
        this.courseViewWidth = width;
        render();
    }

    public void setWeekCourse(WeekCourse weekCourse) {
        this.weekCourse = weekCourse;
        render();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always 24 × 56 dp = 1344 dp, whatever the parent offers; the width is
        // measured normally.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(HOURS * dp(HOUR_HEIGHT_DP), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int hourHeight = dp(HOUR_HEIGHT_DP);
        // Runs to hour 24 inclusive, so 25 lines are drawn and the bottom edge is closed, while
        // only hours 0 to 23 get a label.
        for (int hour = 0; hour <= HOURS; hour++) {
            float y = hour * hourHeight;
            canvas.drawLine(0, y, getWidth(), y, linePaint);
            if (hour < HOURS) {
                // The label's baseline sits one text size plus 2 dp below its hour line, so the
                // text hangs just under the line.
                canvas.drawText(String.format("%02d:00", hour), dp(2), y + hourPaint.getTextSize() + dp(2), hourPaint);
            }
        }
        float column = columnWidth();
        // Six inner dividers split seven columns; the outer edges get no line.
        for (int day = 1; day < 7; day++) {
            canvas.drawLine(day * column, 0, day * column, getHeight(), linePaint);
        }
    }

    private float columnWidth() {
        // A header width of 0 (not yet set) falls back to this view's width. Blocks use whatever
        // width applies when render runs, so a later setCourseViewWidth call places them again.
        int width = courseViewWidth > 0 ? courseViewWidth : getWidth();
        return width / 7f;
    }

    private void render() {
        // Clearing first keeps repeated setter calls from stacking duplicate blocks.
        removeAllViews();
        if (weekCourse == null) {
            invalidate();
            return;
        }
        if (weekCourse.getCourseList() != null) {
            for (final WeekCourse.CourseBean course : weekCourse.getCourseList()) {
                // Course blocks show the course type as their text; the colour is fixed when the
                // block is built.
                addBlock(course.getCourseType(), course.getStartTm(), course.getEndTm(),
                        isStudent ? "#24B200" : "#00B6FF", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CourseDetailActivity.navigationTo(getContext(), course.getId(), isStudent);
                            }
                        });
            }
        }
        if (weekCourse.getScheduleList() != null) {
            for (final WeekCourse.ScheduleBean schedule : weekCourse.getScheduleList()) {
                addBlock(schedule.getTitle(), schedule.getStartTm(), schedule.getEndTm(), "#F1933E",
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ScheduleDetailActivity.navigationTo(getContext(), schedule.getId(), isStudent);
                            }
                        });
            }
        }
        invalidate();
    }

    /** Places a block in its day's column, from its start to its end ("yyyy-MM-ddTHH:mm:ss"). */
    private void addBlock(String text, String startTm, String endTm, String color, OnClickListener onClick) {
        Calendar start = parse(startTm);
        Calendar end = parse(endTm);
        if (start == null) {
            return;
        }
        int dayOfWeek = start.get(Calendar.DAY_OF_WEEK);
        // Monday first: Sunday (1) is the last column, Monday (2) the first
        int column = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - 2;
        int startMinute = start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE);
        // A missing or unparsable end gives one hour. An end at or before the start, such as one
        // after midnight (only hour and minute are compared), falls back to 30 minutes.
        int endMinute = end == null ? startMinute + 60 : end.get(Calendar.HOUR_OF_DAY) * 60 + end.get(Calendar.MINUTE);
        if (endMinute <= startMinute) {
            endMinute = startMinute + 30;
        }
        // Worked example at density 1: 56 px per hour is about 0.933 px per minute, so a
        // 14:30–16:00 entry has startMinute 870, topMargin 812 and height 84 − 1 = 83 px.
        float minuteHeight = dp(HOUR_HEIGHT_DP) / 60f;
        float columnWidth = columnWidth();

        TextView block = new TextView(getContext());
        block.setText(text);
        block.setTextColor(Color.WHITE);
        block.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        block.setGravity(Gravity.CENTER);
        block.setPadding(dp(2), dp(2), dp(2), dp(2));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(3));
        background.setColor(Color.parseColor(color));
        block.setBackground(background);
        block.setOnClickListener(onClick);
        // 1 dp is trimmed from each side and from the bottom, which leaves gaps between
        // neighbouring blocks.
        LayoutParams params = new LayoutParams((int) columnWidth - dp(2),
                (int) ((endMinute - startMinute) * minuteHeight) - dp(1));
        params.leftMargin = (int) (column * columnWidth) + dp(1);
        params.topMargin = (int) (startMinute * minuteHeight);
        addView(block, params);
    }

    private static Calendar parse(String time) {
        // Text shorter than 16 characters (up to the minutes) gives null. The characters at
        // positions 4, 7, 10 and 13 are not checked; only the digit groups are parsed.
        if (time == null || time.length() < 16) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // Clearing first leaves seconds and milliseconds at zero, so only the parsed fields
            // count.
            calendar.clear();
            // Calendar months start at 0, hence the minus one on the month digits.
            calendar.set(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7)) - 1,
                    Integer.parseInt(time.substring(8, 10)), Integer.parseInt(time.substring(11, 13)),
                    Integer.parseInt(time.substring(14, 16)));
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The converted value is truncated to whole pixels.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
