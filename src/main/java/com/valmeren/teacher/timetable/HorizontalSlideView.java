/*
 * Turns horizontal swipes across a LinearLayout into next/previous callbacks while taps and small
 * movements still reach its children. onInterceptTouchEvent records the down x and takes over the
 * gesture once horizontal travel passes the touch slop; from then on onTouchEvent feeds events to
 * a GestureDetector whose onFling picks the direction and reports it to the OnSlideListener, if
 * one is set.
 */
package com.valmeren.teacher.timetable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class HorizontalSlideView extends LinearLayout implements GestureDetector.OnGestureListener {

    public interface OnSlideListener {
        void onSlide(boolean isNext);
    }

    private GestureDetector mGestureDetector;
    private OnSlideListener mSlideListener;

    private int mScrollSlop;  // 触摸滑动阈值
    /**
     * Down x of the current gesture, written only in onInterceptTouchEvent and read by onFling.
     */
    private float mDownX;

    public HorizontalSlideView(Context context) {
        this(context, null);
    }

    public HorizontalSlideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSlideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, this);
        mScrollSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideListener(OnSlideListener listener) {
        mSlideListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is measured, so vertical movement never causes
                // interception. Returning true cancels the child's gesture and routes the
                // remaining events to onTouchEvent.
                float downToUp = mDownX - ev.getX();
                if (Math.abs(downToUp) > mScrollSlop) {
                    // 超过滑动距离，拦截滑动事件
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    // 处理横向滑动
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Uses mDownX rather than e1, because the down event of an intercepted gesture went to a
        // child, not to this detector. Example: down at x=600, release at x=300 gives 300, above
        // 250, so onSlide(true); the mirror swipe gives -300 and onSlide(false). A short flick
        // still counts when the absolute velocityX exceeds 750.
        float downToUp = mDownX - e2.getX();
        if (Math.abs(downToUp) > 250 || Math.abs(velocityX) > 750) {
            // 横向滑动有效
            if (downToUp > 0) {
                if (mSlideListener != null) {
                    mSlideListener.onSlide(true);
                }
            } else {
                if (mSlideListener != null) {
                    mSlideListener.onSlide(false);
                }
            }
        }
        // Returns true even when the fling is too small to count.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }
}
