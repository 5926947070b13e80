/*
 * A custom view that draws a booking grid: a header row, a left column of thirty half-hour rows
 * from 09:00 to 23:30, and seven day columns that start today or one week later. Each draw
 * rebuilds the header cells, the time cells and one cell per day and row. Each slot cell is tied
 * to an AppointBean held in appointArray, keyed by the day's yyyyMMdd digits followed by the block
 * number. setAppointData replaces that map, drawing adds status -1 placeholder beans for empty
 * slots, and a tap toggles a future slot between -1 and 0. getSelectedAppointList and
 * checkIsModified read the same map back, so selections survive redraws and week switches until
 * new data is set.
 */
package com.valmeren.teacher.lesson.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.lesson.bean.AppointBean;
import com.valmeren.teacher.lesson.bean.AppointDayItemBean;
import com.valmeren.teacher.lesson.utils.TimeUtils;
import com.landerix.teacher.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointScheduleView extends View {
    public static final int MAX_SELECT = 5;
    private static final String TAG = AppointScheduleView.class.getSimpleName();
    /**
     * Thirty half-hour labels; the array index is the block number stored in AppointBean and used
     * in cell keys, and the array length sets both the row count and the view height.
     */
    private static final String[] STR_TIME = new String[]{
            "09:00",
            "09:30",
            "10:00",
            "10:30",
            "11:00",
            "11:30",
            "12:00",
            "12:30",
            "13:00",
            "13:30",
            "14:00",
            "14:30",
            "15:00",
            "15:30",
            "16:00",
            "16:30",
            "17:00",
            "17:30",
            "18:00",
            "18:30",
            "19:00",
            "19:30",
            "20:00",
            "20:30",
            "21:00",
            "21:30",
            "22:00",
            "22:30",
            "23:00",
            "23:30"
    };
    private Paint mPaintBorder;//单元格分割边框画笔
    private Paint mPaintCellEmpty;//空闲单元格画笔
    private Paint mPaintCellTime;//时间单元格画笔
    private Paint mPaintCellSelectable;//可选单元格画笔
    private Paint mPaintHeader;//头部vs侧边栏标题画笔
    private Paint mPaintHeaderDate;//时间表头日期画笔
    private Paint mPaintHeaderToday;//今日表头画笔
    private Paint mPaintTime;//时间画笔
    /**
     * One eighth of the view width, since column 0 holds the time labels and columns 1 to 7 the
     * days; it stays 0 until measure or layout sets it, and onDraw draws nothing while it is 0.
     */
    private int cellWidth;//单元格宽度
    private int cellHeight;//单元格高度
    private int headerHeight;//表头高度
    private int splitLineHeight;//单元格分割边框线宽度
    /**
     * Keyed by row index 0 to 29.
     */
    private SparseArray<TimeCell> timeArray;//时间段
    /**
     * Rebuilt on every draw and set to null by setAppointData; its keys match appointArray, and
     * its cells hold the same bean objects.
     */
    private SparseArray<AppointCell> rectAppointArray;//时间段-》预约
    private SparseArray<WeekCell> weekArray;
    private int currentWeekIndex = 0;
    /**
     * Last non-null list passed to setAppointData; appointArray is built from it.
     */
    private List<AppointBean> appoints = new ArrayList<>();
    /**
     * State of every slot, kept between draws, keyed by the eight yyyyMMdd digits followed by the
     * block digits, so block 12 appends 12 to the date; the date part has a fixed width, so keys
     * stay distinct.
     */
    private SparseArray<AppointBean> appointArray = new SparseArray<>();
    private boolean isStudent;//是否是作为学生端使用
    private Context mContext;
    /**
     * Scaled into cells with status 1; bitmapSelected is used the same way for status 2.
     */
    private Bitmap bitmapSold;
    private Bitmap bitmapSelected;
    private onCellSelectedChange onCellSelectedChangeListener;

    public AppointScheduleView(Context context) {
        this(context, null);
    }

    public AppointScheduleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Paints are built by copying: the empty-cell paint copies the border paint and switches to
     * fill, and the time, selectable and today paints copy that one, so they share its stroke
     * width and anti-aliasing. Both status bitmaps are decoded once here and scaled into cells at
     * draw time.
     */
    public AppointScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaintTime = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintTime.setColor(Color.argb(255, 65, 65, 65));
        mPaintTime.setTextSize(getResources().getDimensionPixelSize(R.dimen.course_schedule_time_size));
        mPaintTime.setTextAlign(Paint.Align.CENTER);

        cellHeight = getResources().getDimensionPixelSize(R.dimen.appoint_schedule_time_height);
        splitLineHeight = getResources().getDimensionPixelSize(R.dimen.course_schedule_split_line_height);
        bitmapSold = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_sold);
        bitmapSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_selection);

        mPaintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBorder.setColor(Color.parseColor("#EEEEEE"));
        mPaintBorder.setStyle(Paint.Style.STROKE);
        mPaintBorder.setStrokeWidth(splitLineHeight);

        mPaintCellEmpty = new Paint(mPaintBorder);
        mPaintCellEmpty.setColor(Color.parseColor("#FFFFFF"));
        mPaintCellEmpty.setStyle(Paint.Style.FILL);

        mPaintCellTime = new Paint(mPaintCellEmpty);
        mPaintCellTime.setColor(Color.parseColor("#F5F5F5"));

        mPaintCellSelectable = new Paint(mPaintCellEmpty);
        mPaintCellSelectable.setColor(Color.parseColor("#16A4FE"));

        mPaintHeader = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintHeader.setColor(Color.argb(255, 65, 65, 65));
        mPaintHeader.setTextSize(getResources().getDimensionPixelSize(R.dimen.course_schedule_time_size));
        mPaintHeader.setTextAlign(Paint.Align.CENTER);
        mPaintHeader.setStyle(Paint.Style.FILL);

        mPaintHeaderDate = new Paint(mPaintHeader);
        mPaintHeaderDate.setTextSize(getResources().getDimensionPixelSize(R.dimen.appoint_schedule_date_size));
        mPaintHeaderDate.setColor(Color.parseColor("#555555"));

        mPaintHeaderToday = new Paint(mPaintCellEmpty);
        mPaintHeaderToday.setColor(Color.parseColor("#16A4FE"));

        headerHeight = getResources().getDimensionPixelSize(R.dimen.appoint_schedule_header_height);
        Log.i("----cellWidthHeight ", cellWidth + "," + cellHeight);
    }

    public void setOnCellSelectedChangeListener(onCellSelectedChange onCellSelectedChangeListener) {
        this.onCellSelectedChangeListener = onCellSelectedChangeListener;
    }

    /**
     * Each row spans x from 0 to cellWidth and starts at headerHeight plus its index times
     * cellHeight, so row 2 begins two cell heights below the header.
     */
    private void initTimeArray() {
        // Rebuilt whenever cellWidth changes, so the rows follow the current width after a resize.
        if (timeArray == null || timeArray.valueAt(0).getRect().right != cellWidth) {
            timeArray = new SparseArray<>();
            for (int i = 0; i < STR_TIME.length; i++) {
                RectF rectF = new RectF(0, headerHeight + cellHeight * i, cellWidth, headerHeight + cellHeight * (i + 1));
                timeArray.append(i, new TimeCell(rectF, STR_TIME[i], i));
            }
        }
    }

    /**
     * Runs on every draw. It works out the seven visible dates, then for each date and block
     * builds a rectangle and links it to the bean in appointArray, inserting a status -1
     * placeholder where no bean exists. Because placeholders are stored in appointArray, a tapped
     * slot keeps its status when the grid is rebuilt.
     */
    private void createEmptyAppointCells() {
        Calendar calendar = Calendar.getInstance();
        // Only index 1 shifts by a week; any other value shows the seven days starting today.
        if (currentWeekIndex == 1) {
            calendar.add(Calendar.DATE, 7);
        }
        int[] dates = new int[7];
        for (int i = 0; i < 7; i++) {
            if (i > 0) {
                calendar.add(Calendar.DATE, 1);
            }
            dates[i] = Integer.parseInt(TimeUtils.formatDate(calendar.getTime(), "yyyyMMdd"));
        }
        rectAppointArray = new SparseArray<>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < STR_TIME.length; j++) {
                // The key must be built the same way as in setAppointData, or loaded beans would
                // not be found and their slots would show as empty placeholders.
                Integer index = Integer.parseInt(dates[i] + "" + j);
                // Day i occupies column i + 1: with cellWidth 100, day 0 spans x 100 to 200 and
                // day 6 spans 700 to 800.
                RectF cellRect = new RectF(cellWidth + cellWidth * i, headerHeight + cellHeight * j, cellWidth * 2 + cellWidth * i, headerHeight + cellHeight * (j + 1));
                if (appointArray.get(index, null) == null) {
                    AppointBean appointBean = new AppointBean();
                    appointBean.setStatus(-1);
                    appointBean.setDay(dates[i]);
                    appointBean.setBlock(j);
                    appointArray.append(index, appointBean);
                }
                rectAppointArray.append(index, new AppointCell(cellRect, appointArray.get(index)));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i("----onLayout ", left + "," + top + "," + right + "," + bottom);
        // Eight equal columns; integer division drops the remainder, so a width of 805 px gives
        // 100.
        cellWidth = getWidth() / 8;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is overridden: the height is always the header plus thirty rows.
        setMeasuredDimension(getMeasuredWidth(), headerHeight + cellHeight * STR_TIME.length);
        // getWidth can still be 0 here before the first layout; onLayout then sets the final
        // value.
        cellWidth = getWidth() / 8;
        Log.i("----onMeasure ", cellWidth + "," + cellHeight + "," + widthMeasureSpec + "," + heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(TAG, "onDraw");
        // The order matters: week header first, then slot cells, then the time column and outer
        // frame on top of them.
        if (cellWidth > 0) {
            drawWeek(canvas);
            drawAppoint(canvas);
            drawTime(canvas);
        }

    }

    private void drawTime(Canvas canvas) {
        initTimeArray();
        RectF timeHeaderRF = new RectF(0, 0,
                cellWidth, headerHeight);
        canvas.drawRect(timeHeaderRF, mPaintCellTime);
        // The offset from getTextHeight centres the label vertically in the header cell.
        canvas.drawText("时间", timeHeaderRF.centerX(), timeHeaderRF.centerY() - getTextHeight(mPaintHeader), mPaintHeader);
        for (int i = 0; i < timeArray.size(); i++) {
            TimeCell timeCell = timeArray.get(timeArray.keyAt(i));
            timeCell.draw(canvas);
        }
        // The frame is inset by the line width so its stroke stays inside the view; the bottom
        // edge is inset twice.
        canvas.drawRect(new RectF(0 + splitLineHeight, 0 + splitLineHeight, getWidth() - splitLineHeight, getHeight() - splitLineHeight * 2), mPaintBorder);
    }

    private void drawWeek(Canvas canvas) {
        // Header cells are rebuilt on each draw, so the dates and the today highlight follow the
        // clock and the current week index.
        setWeekCell();
        if (weekArray != null) {
            for (int i = 0; i < weekArray.size(); i++) {
                WeekCell weekCell = weekArray.get(weekArray.keyAt(i));
                weekCell.draw(canvas);
            }
        }
    }

    /**
     * Groups the blocks of status 0 slots by day. Every day present in appointArray gets an entry,
     * even with an empty block list, because the day key is added before the status check. Days
     * come back in HashMap order, which is not fixed.
     */
    public List<AppointDayItemBean> getSelectedAppointList() {
        Map<Integer, List<Integer>> appointMap = new HashMap<>();
        List<AppointDayItemBean> simpleAppointList;
        if (appointArray != null) {
            for (int i = 0; i < appointArray.size(); i++) {
                Integer key = appointArray.keyAt(i);
                AppointBean appoint = appointArray.get(key);
                if (appoint != null) {
                    if (!appointMap.containsKey(appoint.getDay())) {
                        appointMap.put(appoint.getDay(), new ArrayList<>());
                    }
                    if (appoint.getStatus() == 0) {
                        appointMap.get(appoint.getDay()).add(appoint.getBlock());
                    }
                }
            }
        }
        simpleAppointList = new ArrayList<>();
        for (Integer date : appointMap.keySet()) {
            simpleAppointList.add(new AppointDayItemBean(date, appointMap.get(date)));
        }
        return simpleAppointList;
    }

    /**
     * 设置预定数据
     */
    public void setAppointData(List<AppointBean> appoints) {
        // With the cells cleared, taps are ignored until the next draw rebuilds them.
        rectAppointArray = null;
        if (appoints != null) {
            this.appoints = appoints;
            // Replaces the whole map, dropping local selections and placeholders. A null list
            // keeps the current map and skips the redraw, yet the listener below is still
            // notified.
            appointArray = new SparseArray<AppointBean>();
            for (AppointBean appointBean : this.appoints) {
                appointArray.append(Integer.parseInt("" + appointBean.getDay() + appointBean.getBlock()), appointBean);
            }
            invalidate();
        }
        if (onCellSelectedChangeListener != null) {
            onCellSelectedChangeListener.onChange();
        }

    }

    private void drawAppoint(Canvas canvas) {
        createEmptyAppointCells();
        for (int i = 0; i < rectAppointArray.size(); i++) {
            AppointCell appointCell = rectAppointArray.get(rectAppointArray.keyAt(i));
            appointCell.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down is what lets the view receive the matching up event; the tap
            // is handled on up and the view is then redrawn.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                checkClickEvent(event);
                invalidate();//重绘自身
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 检测点击事件
     */
    private void checkClickEvent(MotionEvent event) {
        // rectAppointArray is null before the first draw and after setAppointData, so taps then do
        // nothing. Otherwise the first cell whose rectangle contains the up point is used. A slot
        // whose start time has passed shows a toast and stays unchanged. Otherwise status -1
        // becomes 0, status 0 becomes -1, and statuses 1 and 2 are left as they are. The cell
        // holds the same bean as appointArray, so the change reaches getSelectedAppointList and
        // checkIsModified.
        if (rectAppointArray != null) {
            for (int i = 0; i < rectAppointArray.size(); i++) {
                Integer idx = rectAppointArray.keyAt(i);
                AppointCell appointCell = rectAppointArray.get(idx);
                if (appointCell.getRect().contains(event.getX(), event.getY())) {
                    AppointBean appoint = appointCell.getAppoint();
                    if (appoint != null) {
                        Date time = calcDateTimeByBlock(String.valueOf(appoint.getDay()), appoint.getBlock());
                        if (time.getTime() < System.currentTimeMillis()) {
                            ToastUtil.customMsgToastShort(mContext, "所选时间已过期,请重新选择");
                            return ;
                        }
                        if (appoint.getStatus() == -1) {
                            appoint.setStatus(0);
                        } else if (appoint.getStatus() == 0) {
                            appoint.setStatus(-1);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Turns a yyyyMMdd day and block into the slot's start time in the default time zone, so block
     * 29 gives 23:30 that day.
     */
    private Date calcDateTimeByBlock(String day, int block) {
        Date date = stringToDate(day, "yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Block 0 is 09:00; each block adds 30 minutes, e.g. block 3 is 90 minutes later.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.MINUTE, block * 30);
        return calendar.getTime();
    }

    /**
     * The pattern is cut to the input's length, so dateStr must be no longer than formatStr; a
     * string that does not parse yields null.
     */
    private Date stringToDate(String dateStr, String formatStr) {
        Date date;
        DateFormat sdf = new SimpleDateFormat(formatStr.substring(0, dateStr.length()));
        try {
            date = sdf.parse(dateStr);
            return date;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Only 1 selects next week; the redraw rebuilds the header and slot cells for the new dates.
     */
    public void setWeekIndex(int weekIndex) {
        currentWeekIndex = weekIndex;
        invalidate();
    }

    private void setWeekCell() {
        weekArray = new SparseArray<>();
        Calendar calendar = Calendar.getInstance();
        if (currentWeekIndex == 1) {
            calendar.add(Calendar.DATE, 7);
        }
        for (int i = 0; i < 7; i++) {
            if (i > 0) {
                calendar.add(Calendar.DATE, 1);
            }
            weekArray.append(i, new WeekCell(new RectF(cellWidth * (i + 1), 0, cellWidth + cellWidth * (1 + i), headerHeight), calendar.getTime()));
        }
    }

    public void setIsStudnet(boolean isStudnet) {
        this.isStudent = isStudnet;
    }

    /**
     * Returns the midpoint of the time paint's top and bottom font metrics; subtracting it from a
     * y value centres the glyph box on that y.
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = mPaintTime.getFontMetrics();
        return (fm.top + fm.bottom) / 2;
    }

    /**
     * Reports a change when a bean with a positive id now has status -1, or a bean with id 0 now
     * has status 0; it returns on the first match.
     */
    public boolean checkIsModified() {
        if (appointArray != null) {
            for (int i = 0; i < appointArray.size(); i++) {
                int key = appointArray.keyAt(i);
                AppointBean appointBean = appointArray.get(key);
                if (appointBean != null) {
                    if (appointBean.getId() > 0 && appointBean.getStatus() == -1) {
                        return true;
                    } else if (appointBean.getId() == 0 && appointBean.getStatus() == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Label cell in the left column for one block.
     */
    private class TimeCell {
        private RectF rect;//边界矩形
        private int isSelected;//是否被选中
        private String time;//展示的时间
        private int block;//时间段序号

        public TimeCell() {
        }

        public TimeCell(RectF rect, String time, int block) {
            this.rect = rect;
            isSelected = 0;
            this.time = time;
            this.block = block;
        }

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void draw(Canvas canvas) {
            canvas.drawRect(this.rect, mPaintCellTime);
            // Centres the label on the row's top edge, so each time sits on the line where its
            // block begins.
            canvas.drawText(this.time, this.rect.centerX(), this.rect.top - getTextHeight(mPaintTime), mPaintTime);
        }
    }

    /**
     * Links one grid rectangle to a bean; the bean is shared with appointArray, so a status change
     * made through this cell changes the view's state.
     */
    private class AppointCell {
        private RectF rect;//边界矩形
        private AppointBean appoint;//预约信息

        public AppointCell() {
        }

        public AppointCell(RectF rect, AppointBean appoint) {
            this.rect = rect;
            this.appoint = appoint;
        }

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }

        public AppointBean getAppoint() {
            return appoint;
        }

        public void setAppoint(AppointBean appoint) {
            this.appoint = appoint;
        }

        /**
         * Status -1 fills white, 0 fills blue, 1 and 2 scale their bitmap into the rectangle, and
         * any other status gets no fill; the border is drawn last in every case.
         */
        public void draw(Canvas canvas) {
            if (appoint.getStatus() == -1) {
                canvas.drawRect(this.rect, mPaintCellEmpty);
            } else if (appoint.getStatus() == 0) {
                canvas.drawRect(this.rect, mPaintCellSelectable);
            } else if (appoint.getStatus() == 1) {
                canvas.drawBitmap(bitmapSold, null, rect, mPaintCellSelectable);
            } else if (appoint.getStatus() == 2) {
                canvas.drawBitmap(bitmapSelected, null, rect, mPaintCellSelectable);
            }
            canvas.drawRect(this.rect, mPaintBorder);
        }
    }

    /**
     * Header cell for one day; its labels and the today flag are computed once, in the
     * constructor.
     */
    private class WeekCell {
        private static final String FORMAT_MD = "M月d日";
        private static final String FORMAT_YMD = "yyyyMMdd";
        private static final String STR_TODAY = "今天";
        private RectF rect;//边界矩形
        private String day;//展示的日期
        private String week;//星期
        private boolean isToday;

        public WeekCell() {
        }

        public WeekCell(RectF rect, Date date) {
            this.rect = rect;
            this.day = TimeUtils.formatDate(date, FORMAT_MD);
            this.week = TimeUtils.getWeekStr(date);
            // Compares yyyyMMdd strings, so only the calendar day counts and the time of day is
            // ignored.
            isToday = TimeUtils.formatDate(new Date(), FORMAT_YMD).equals(TimeUtils.formatDate(date, FORMAT_YMD));
        }

        public boolean isToday() {
            return isToday;
        }

        public void setToday(boolean today) {
            isToday = today;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }

        /**
         * Both branches set the header paint's colour because the paint is shared: the today
         * branch turns it white, so the next cell must set it back to gray before it draws.
         */
        public void draw(Canvas canvas) {
            if (isToday) {//今日
                canvas.drawRect(this.rect, mPaintHeaderToday);
                canvas.drawRect(this.rect, mPaintBorder);
                mPaintHeader.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawText("今天", this.rect.centerX(), this.rect.centerY() - getTextHeight(mPaintHeader), mPaintHeader);
            } else {
                canvas.drawRect(this.rect, mPaintCellEmpty);
                canvas.drawRect(this.rect, mPaintBorder);
                mPaintHeader.setColor(Color.argb(255, 65, 65, 65));
                // Drops the first character of the week string, then draws the M月d日 date near the
                // bottom edge, four line widths above it.
                canvas.drawText(this.week.substring(1), this.rect.centerX(), this.rect.centerY(), mPaintHeader);
                canvas.drawText(this.day, this.rect.centerX(), this.rect.bottom - splitLineHeight * 4, mPaintHeaderDate);
            }
        }
    }

    /**
     * Called only from setAppointData.
     */
    public interface onCellSelectedChange {
        void onChange();
    }
}
