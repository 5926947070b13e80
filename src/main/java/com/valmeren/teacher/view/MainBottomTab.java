/*
 * A tab cell that centers one TextView, showing a label with an icon above it, and pins a small
 * DotView to the label's top right corner, hidden until showDot(true). Paired arrays hold the
 * normal state at index 0 and the selected state at index 1. The constructor fills them from
 * styled attributes, initView builds the children, and dispatchSetSelected swaps color and icon
 * whenever the selected state changes. A setter for one state stores its value and updates the
 * TextView only while the tab is in that state, so a stored value shows on the next switch.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmeren.teacher.utils.DisplayUtils;
import com.landerix.teacher.R;

public class MainBottomTab extends RelativeLayout {
    private String mText;
    /**
     * Index 0 is used while not selected and index 1 while selected; mDrawables follows the same
     * split.
     */
    private int mTextColors[] = new int[2];
    private int mTextSize;
    private Drawable mDrawables[] = new Drawable[2];
    private int mSpace;
    private int mDotColor;
    private int mDotSize;
    private TextView mTextView;
    private DotView mDotView;

    public MainBottomTab(Context context) {
        this(context, null);
    }

    public MainBottomTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their index in the MainBottomTab styleable. A missing attribute
        // falls back to the default given here, such as 12dp text or an 8dp dot, converted to
        // pixels by DisplayUtils.dp2px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBottomTab, defStyleAttr, 0);
        mText = typedArray.getString(7);
        mTextSize = typedArray.getDimensionPixelSize(8,
                DisplayUtils.dp2px(context, 12.0f));
        mTextColors[0] = typedArray.getColor(2, 0xff666666);
        mTextColors[1] = typedArray.getColor(4, 0xff333333);
        mDrawables[0] = typedArray.getDrawable(3);
        mDrawables[1] = typedArray.getDrawable(5);
        mSpace = typedArray.getDimensionPixelSize(6, 0);
        mDotColor = typedArray.getColor(0, 0xffff0000);
        mDotSize = typedArray.getDimensionPixelSize(1, DisplayUtils.dp2px(context, 8.0f));
        // Recycled once every value has been copied into fields; nothing after this line reads
        // typedArray.
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        mTextView = new TextView(context);
        // The text view needs an id so the dot's ALIGN_TOP and ALIGN_RIGHT rules can refer to it;
        // View.generateViewId exists only from API level 17, so older devices get 0.
        int id = Build.VERSION.SDK_INT >= 17 ? View.generateViewId() : 0;
        mTextView.setId(id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mTextView, params);
        mTextView.setText(mText);
        // COMPLEX_UNIT_PX is used because mTextSize is already in pixels; the plain
        // setTextSize(float) would treat it as sp and scale it again.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // Applies the pair for the current selected state, index 1 when selected, so the first
        // draw matches what dispatchSetSelected would set.
        if (isSelected()) {
            mTextView.setTextColor(mTextColors[1]);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mDrawables[1], null, null);
        } else {
            mTextView.setTextColor(mTextColors[0]);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mDrawables[0], null, null);
        }
        mTextView.setCompoundDrawablePadding(mSpace);
        mTextView.setGravity(Gravity.CENTER);

        mDotView = new DotView(context);
        // The dot is a square of mDotSize pixels whose top and right edges line up with the text
        // view's.
        params = new LayoutParams(mDotSize, mDotSize);
        params.addRule(ALIGN_TOP, id);
        params.addRule(ALIGN_RIGHT, id);
        addView(mDotView, params);
        mDotView.setColor(mDotColor);
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        mDotView.setVisibility(View.GONE);
    }

    public void setText(String text) {
        mText = text;
        mTextView.setText(mText);
    }

    public String getText() {
        return mText;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    public int getTextSize() {
        return mTextSize;
    }

    public void setNormalTextColor(int color) {
        mTextColors[0] = color;
        if (!isSelected()) {
            mTextView.setTextColor(color);
        }
    }

    public int getNormalTextColor() {
        return mTextColors[0];
    }

    public void setSelectedTextColor(int color) {
        mTextColors[1] = color;
        if (isSelected()) {
            mTextView.setTextColor(color);
        }
    }

    public int getSelectedTextColor() {
        return mTextColors[1];
    }

    public void setNormalDrawable(Drawable drawable) {
        mDrawables[0] = drawable;
        if (!isSelected()) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public Drawable getNormalDrawable() {
        return mDrawables[0];
    }

    public void setSelectedDrawable(Drawable drawable) {
        mDrawables[1] = drawable;
        if (isSelected()) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public Drawable getSelectedDrawable() {
        return mDrawables[1];
    }

    public void setSpace(int space) {
        mSpace = space;
        mTextView.setCompoundDrawablePadding(mSpace);
    }

    public int getSpace() {
        return mSpace;
    }

    public void showDot(boolean isShow) {
        mDotView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Reads the dot's visibility back instead of keeping a separate flag.
     */
    public boolean isDotShow() {
        return mDotView.getVisibility() == VISIBLE;
    }

    public void setDotColor(int dotColor) {
        mDotColor = dotColor;
        mDotView.setColor(mDotColor);
    }

    public int getDotColor() {
        return mDotColor;
    }

    public void setDotSize(int dotSize) {
        // An equal size returns early to skip a needless relayout; otherwise the existing params
        // are edited and passed to setLayoutParams, which requests the new layout.
        if (dotSize == mDotSize) {
            return;
        }
        mDotSize = dotSize;
        LayoutParams layoutParams = (LayoutParams) mDotView.getLayoutParams();
        layoutParams.width = dotSize;
        layoutParams.height = dotSize;
        mDotView.setLayoutParams(layoutParams);
    }

    public int getDotSize() {
        return mDotSize;
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // setSelected on this tab arrives here; super passes the state to the children, then the
        // label takes index 1 when selected or index 0 otherwise. This is when a color or drawable
        // stored by a setter for the other state first appears.
        super.dispatchSetSelected(selected);
        if (selected) {
            mTextView.setTextColor(mTextColors[1]);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mDrawables[1], null, null);
        } else {
            mTextView.setTextColor(mTextColors[0]);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mDrawables[0], null, null);
        }
    }
}
