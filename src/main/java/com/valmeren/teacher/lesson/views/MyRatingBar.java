/*
 * Draws five stars with one shared Path, rebuilt for each star's square along the bar, and fills
 * the part that a fractional score covers by clipping. onMeasure asks for five default-size stars
 * with gaps, while starSize fits the stars to the size the layout actually gives. Drawing and
 * touch both use that same size, so a touch maps onto the star drawn under it. Touches go through
 * starsAt and changeRating, which redraw via setStar and then notify the listener; mStarNum is
 * changed only by setStarNum.
 */
package com.valmeren.teacher.lesson.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valmeren.teacher.utils.DisplayUtils;

/**
 * A row of five stars. setStar sets how many are shown filled (a fraction fills part of a star);
 * starNum is the score the screen keeps for the bar. When touchable, dragging over the bar sets
 * whole stars; when clickable, a tap does. Either reports the new count to the listener.
 */
public class MyRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(MyRatingBar ratingBar, float RatingCount);
    }

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xffffb400;
    private static final int EMPTY_COLOR = 0xffdddddd;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mDefaultStarSize;
    private final int mStarSpace;

    private float mStar;
    private int mStarNum;
    private boolean mClickable;
    private boolean mTouchable;
    private OnRatingChangeListener mOnRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultStarSize = DisplayUtils.dp2px(context, 18);
        mStarSpace = DisplayUtils.dp2px(context, 6);
    }

    public void setStar(float star) {
        // Clamps to 0..5, so setStar(7) draws five full stars and setStar(-1) draws none;
        // invalidate schedules the redraw.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setStarNum(int starNum) {
        mStarNum = starNum;
    }

    public int getStarNum() {
        return mStarNum;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setmTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 1 px per dp and no padding this asks for 5*18 + 4*6 = 114 by 18; resolveSize then
        // lets an exact or smaller size from the parent win.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mDefaultStarSize + (STAR_COUNT - 1) * mStarSpace;
        int height = getPaddingTop() + getPaddingBottom() + mDefaultStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Stars fit the bar's size: as high as the content, or narrower if the width asks for it.
     */
    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mStarSpace) / (float) STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Centres the stars vertically when the bar is taller than a star: with height 40 and size
        // 18, top is 11.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mStarSpace);
            makeStarPath(left, top, size);
            // Each star is first drawn grey, so the part left outside the clip below shows as
            // empty.
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStarPath, mPaint);
            // Share of star i that is filled: with mStar 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and is clipped to its left half, and star 4 gets 0 and stays grey.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(FILL_COLOR);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star in the square at left, top of side size.
     */
    private void makeStarPath(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points 36 degrees apart alternate between the outer radius and an inner one of 0.4
        // of it; starting at -90 degrees puts the first point straight up, because screen y grows
        // downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    /**
     * Whole stars up to the touched one, at least one.
     */
    private int starsAt(float x) {
        // Each star takes its size plus one gap: with size 18 and gap 6, x = 50 gives 50/24, cut
        // to 2, plus one, so 3 stars; touches left of the first star or past the last are clamped
        // to 1 and 5.
        int stars = (int) ((x - getPaddingLeft()) / (starSize() + mStarSpace)) + 1;
        return Math.max(1, Math.min(STAR_COUNT, stars));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchable && !mClickable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            // Claiming DOWN keeps the MOVE and UP events of this gesture coming to the bar.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchable) {
                    changeRating(starsAt(event.getX()));
                }
                return true;
            // UP sets the rating in both modes, so a bar that is only clickable changes on
            // release.
            case MotionEvent.ACTION_UP:
                changeRating(starsAt(event.getX()));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void changeRating(int stars) {
        // Only a change from the shown count redraws and notifies, so a drag that stays within one
        // star reports once.
        if (stars != mStar) {
            setStar(stars);
            if (mOnRatingChangeListener != null) {
                mOnRatingChangeListener.onRatingChange(this, stars);
            }
        }
    }
}
