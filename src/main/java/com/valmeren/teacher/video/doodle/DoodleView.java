/*
 * Renders JCDoodle draw actions as paths scaled to the view's current size and, while drawing is
 * enabled, records touch input into a JCDoodleAction.Builder with each point divided by the view's
 * width and height. A stroke starts on ACTION_DOWN, gathers batched and current points on every
 * move, and on ACTION_UP is built and handed to the OnStrokeListener. The view never adds that
 * action to its own list, so it stays on screen only once the caller puts it into the list given
 * to setActions. setOwner should come before drawing, since the builder copies userId and pageId
 * at ACTION_DOWN.
 */
package com.valmeren.teacher.video.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.juphoon.cloud.JCDoodle;
import com.juphoon.cloud.JCDoodleAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the strokes of one score page and, while drawing is on, turns a finger's track into a new
 * stroke. Points are kept as fractions of the view's width and height, and a stroke's width as a
 * fraction of the view's width, so both ends of a lesson draw the same picture on any screen.
 * Each point is [milliseconds since the stroke began, x, y].
 */
public class DoodleView extends View {

    public interface OnStrokeListener {
        void onStroke(JCDoodleAction action);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<JCDoodleAction> actions = new ArrayList<>();
    private OnStrokeListener listener;
    private boolean drawEnabled;
    private String userId;
    private int pageId;
    private int paintColor = 0xFFF5464A;
    /**
     * Width as a fraction of the view's width: 0.006 on a 1000 px wide view gives a 6 px line.
     */
    private float paintStrokeWidth = 0.006f;

    /**
     * Non-null only from ACTION_DOWN until ACTION_UP, ACTION_CANCEL or setDrawEnabled; onDraw and
     * onTouchEvent use that to tell whether a stroke is in progress.
     */
    private JCDoodleAction.Builder stroke;
    private long strokeStart;
    /**
     * Unlike the recorded points, this live path is kept in pixels, because it is only drawn here
     * and never sent.
     */
    private final Path strokePath = new Path();

    public DoodleView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnStrokeListener(OnStrokeListener listener) {
        this.listener = listener;
    }

    /**
     * The strokes shown; the list is kept, so the caller's later changes show on invalidate.
     */
    public void setActions(List<JCDoodleAction> actions) {
        // Null becomes an empty list so that onDraw can iterate without a check.
        this.actions = actions == null ? new ArrayList<JCDoodleAction>() : actions;
        invalidate();
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
        // Switching drawing on or off drops any half-drawn stroke, so a later MOVE or UP is
        // refused until a new DOWN.
        stroke = null;
        strokePath.reset();
        invalidate();
    }

    public boolean isDrawEnabled() {
        return drawEnabled;
    }

    /** Who draws the new strokes and on which page. */
    public void setOwner(String userId, int pageId) {
        this.userId = userId;
        this.pageId = pageId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (JCDoodleAction action : actions) {
            // Only draw actions are rendered; other action types in the list are skipped.
            if (action.getActionType() != JCDoodle.ACTION_DRAW) {
                continue;
            }
            // One Path object is reused for every action, so it must be cleared before each stroke
            // is traced.
            path.reset();
            List<List<String>> points = action.getIntervalPointList();
            try {
                for (int i = 0; i < points.size(); i++) {
                    // Index 1 and 2 hold the x and y fractions, and the time at index 0 plays no
                    // part in drawing; x 0.5 on an 800 px wide view lands at 400 px.
                    float x = Float.parseFloat(points.get(i).get(1)) * width;
                    float y = Float.parseFloat(points.get(i).get(2)) * height;
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
            } catch (RuntimeException e) {
                // A malformed point ends the stroke where it is.
            }
            paint.setColor(action.getPaintColor());
            paint.setStrokeWidth(action.getPaintStrokeWidth() * width);
            canvas.drawPath(path, paint);
        }
        // The stroke in progress is drawn after the stored ones, so it lies on top, in the view's
        // own colour and width.
        if (stroke != null) {
            paint.setColor(paintColor);
            paint.setStrokeWidth(paintStrokeWidth * width);
            canvas.drawPath(strokePath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN means the view receives no more of that gesture; the zero-size
        // check also keeps addPoint from dividing by zero.
        if (!drawEnabled || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokeStart = event.getEventTime();
                stroke = new JCDoodleAction.Builder(JCDoodle.ACTION_DRAW)
                        .userId(userId)
                        .pageId(pageId)
                        .paintColor(paintColor)
                        .paintStrokeWidth(paintStrokeWidth);
                strokePath.reset();
                strokePath.moveTo(x, y);
                addPoint(event.getEventTime(), x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke == null) {
                    return false;
                }
                // Samples batched since the previous event are added in time order before the
                // current position, so a fast stroke keeps its shape.
                for (int h = 0; h < event.getHistorySize(); h++) {
                    strokePath.lineTo(event.getHistoricalX(h), event.getHistoricalY(h));
                    addPoint(event.getHistoricalEventTime(h), event.getHistoricalX(h), event.getHistoricalY(h));
                }
                strokePath.lineTo(x, y);
                addPoint(event.getEventTime(), x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (stroke == null) {
                    return false;
                }
                strokePath.lineTo(x, y);
                addPoint(event.getEventTime(), x, y);
                // After build the builder and live path are cleared, so the finished stroke
                // disappears until the caller adds the action to the shown list.
                JCDoodleAction action = stroke.build();
                stroke = null;
                strokePath.reset();
                if (listener != null) {
                    listener.onStroke(action);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is thrown away without telling the listener.
                stroke = null;
                strokePath.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so MOVE and UP keep arriving here.
        return true;
    }

    private void addPoint(long time, float x, float y) {
        // Time is in milliseconds from ACTION_DOWN, clamped at 0 and cast to int; a DOWN at 1000
        // and an event at 1250 give 250, and x 300 on a 600 px wide view gives 0.5.
        stroke.addActionPoint((int) Math.max(0, time - strokeStart), x / getWidth(), y / getHeight());
    }
}
