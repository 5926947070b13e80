/*
 * Draws a seek bar and turns touches into a value from 0 to max. Playback code pushes positions in
 * through setProgress while the user is not touching it. A drag takes over the value and redraws
 * on each move, then on lift hands the final value to the OnSeekListener. The dragging flag links
 * the two paths: while it is set, setProgress calls are dropped. Drawing and touch mapping use the
 * same track ends, so a touch lands right under the cursor it sets.
 */
package com.valmeren.student.lib.biz.practice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The playback bar of the practice screens: a track, the played part in the progress colour and a
 * round cursor. While enabled, a drag moves the cursor and, on release, reports the new position
 * to the listener.
 */
public class VoiceProgressView extends View {

    /**
     * Called on finger lift after a drag, with a value between 0 and max; setProgress calls and
     * cancelled gestures do not reach it.
     */
    public interface OnSeekListener {
        void onSeek(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressColor = Color.parseColor("#24b200");
    private int cursorColor = Color.parseColor("#24b200");
    private int backgroundColor = Color.parseColor("#DDDDDD");
    /**
     * setMax keeps this at 1 or more (it starts at 100), so the division in onDraw always has a
     * nonzero divisor.
     */
    private int max = 100;
    private int progress;
    private boolean enable = true;
    /**
     * Set by down and move events and cleared by up or cancel.
     */
    private boolean dragging;
    private OnSeekListener onSeekListener;

    public VoiceProgressView(Context context) {
        super(context);
    }

    public VoiceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setmCursorColor(int color) {
        cursorColor = color;
        invalidate();
    }

    public void setPaintBackground(int color) {
        backgroundColor = color;
        invalidate();
    }

    /** Whether the user may move the cursor. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Updates are dropped mid-drag so the cursor stays under the finger; the value set on
        // release stands until the next update arrives.
        if (dragging) {
            return;
        }
        // With max 100, a call with 130 shows 100 and a call with -5 shows 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        this.onSeekListener = onSeekListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each end of the track is inset by half the view height, so the cursor circle (0.8 of
        // that radius) stays inside the view at 0 and at max. For a 300x40 view with no padding:
        // radius 20, track from 20 to 280, stroke 10 and cursor radius 16. Progress 25 of 100 puts
        // the cursor at 20 + 260*25/100 = 85, computed in float.
        float radius = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float centerY = getHeight() / 2f;
        float x = left + (right - left) * progress / max;
        paint.setStrokeWidth(Math.max(2f, getHeight() / 4f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(backgroundColor);
        canvas.drawLine(left, centerY, right, centerY, paint);
        paint.setColor(progressColor);
        canvas.drawLine(left, centerY, x, centerY, paint);
        paint.setColor(cursorColor);
        canvas.drawCircle(x, centerY, radius * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves ACTION_DOWN unconsumed, so the rest of that gesture goes to the
        // parent and never arrives here.
        if (!enable) {
            return false;
        }
        float radius = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        // The ends match onDraw. The fraction is clamped, so touches past either end pin the value
        // to 0 or max, and a track with no width maps every touch to 0. On the 300x40 view a touch
        // at x 150 gives (150-20)/260 = 0.5, which is value 50.
        float fraction = right > left ? (event.getX() - left) / (right - left) : 0;
        int value = (int) (Math.max(0f, Math.min(1f, fraction)) * max);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                progress = value;
                invalidate();
                // Consuming ACTION_DOWN is what lets the view receive the move and up events that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                progress = value;
                invalidate();
                if (onSeekListener != null) {
                    onSeekListener.onSeek(value);
                }
                return true;
            // A cancelled gesture ends the drag without calling the listener, and progress keeps
            // the last dragged value.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
