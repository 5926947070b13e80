/*
 * Draws a single circle centred in the view's padded content area, either filled or as a ring. The
 * color comes from the DotView styleable attribute and can be changed later. The ring's stroke
 * width defaults to 1.5dp. Each setter redraws only when its value actually changes.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.valmeren.teacher.utils.DisplayUtils;
import com.landerix.teacher.R;

/**
 * 显示圆点的view
 */
public class DotView extends View {

    private Paint mPaint;

    private int mColor;

    private boolean mIsSolid = true;

    private int mStrokeWidth;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the first attribute of the DotView styleable and falls back to 0, which is a fully
        // transparent color int, when it is unset.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DotView, defStyleAttr, 0);
        mColor = array.getColor(0, 0);
        array.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The default ring thickness is 1.5dp converted to pixels, and it is stored as an int.
        mStrokeWidth = DisplayUtils.dp2px(context, 1.5f);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 在去掉padding后的区域中心绘制圆点
        final float width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        final float height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        // The radius is half of the shorter padded side minus one pixel. For example, a 20x10
        // content area gives min(10, 5) - 1 = 4, and nothing is drawn when that result is 0 or
        // less.
        final float radius = Math.min(width / 2f, height / 2f) - 1;
        if (radius > 0) {
            final float cx = getPaddingLeft() + width / 2f;
            final float cy = getPaddingTop() + height / 2f;
            if (mIsSolid) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius, mPaint);
            } else {
                // A stroke is centred on its path, so pulling the path in by half the stroke keeps
                // the ring inside the radius. The halving is integer division, so a 3px stroke
                // moves the path in by 1.
                float center = radius - mStrokeWidth / 2;
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, center, mPaint);
            }
        }
    }

    public void setColor(int color) {
        if (color != mColor) {
            mColor = color;
            mPaint.setColor(color);
            invalidate();
        }
    }

    public int getColor() {
        return mColor;
    }

    public void setIsSolid(boolean solid) {
        if (mIsSolid != solid) {
            mIsSolid = solid;
            invalidate();
        }
    }

    public boolean isSolid() {
        return mIsSolid;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    /**
     * Changes only the ring thickness; the filled dot ignores stroke width.
     */
    public void setStrokeWidth(int strokeWidth) {
        if (mStrokeWidth != strokeWidth) {
            mStrokeWidth = strokeWidth;
            mPaint.setStrokeWidth(strokeWidth);
            invalidate();
        }
    }
}
