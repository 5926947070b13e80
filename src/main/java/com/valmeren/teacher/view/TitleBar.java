/*
 * Builds the bar in code rather than from a layout: the constructor reads four XML attributes,
 * then adds the back button, the title and the right button to the FrameLayout in that order, each
 * placed by its gravity. All clicks pass through onClick for the back button or through the right
 * button's own listener, which is either one set later or a DeclaredClickListener built from the
 * attribute. The setters only change text, visibility or listeners of the views made here, so they
 * work at any time after construction.
 */
package com.valmeren.teacher.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.utils.DisplayUtils;
import com.landerix.teacher.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Title bar of a screen: a back button on the left (attribute titleBarLeftBtnVisible hides it),
 * the title in the middle and an optional text button on the right. Back calls the listener set
 * by setLeftBtnClick, else the presenter's onBackClicked, else it finishes the screen that holds
 * the bar. The right button shows once it has text or a click; titleBarRightBtn1Click names the
 * screen's method that it calls.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private TextView mLeftBtn;
    private TextView mTitleTv;
    private TextView mRightBtn1;
    /**
     * Checked first in onClick, so once set it takes the place of both the presenter and finishing
     * the screen.
     */
    private OnClickListener mLeftBtnClick;
    private BaseActivity mPresenter;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The back button defaults to visible; any string attribute that is left out reads as
        // null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        boolean leftBtnVisible = typedArray.getBoolean(R.styleable.TitleBar_titleBarLeftBtnVisible, true);
        String rightBtn1Text = typedArray.getString(R.styleable.TitleBar_titleBarRightBtn1Text);
        String rightBtn1Click = typedArray.getString(R.styleable.TitleBar_titleBarRightBtn1Click);
        String titleText = typedArray.getString(R.styleable.TitleBar_titleBarTitleText);
        // The array is recycled only after all four reads, since it must not be used once
        // recycled.
        typedArray.recycle();

        // Both side buttons get 15dp on the left and right.
        int padding = DisplayUtils.dp2px(context, 15);
        mLeftBtn = new TextView(context);
        mLeftBtn.setText("返回");
        mLeftBtn.setTextColor(0xff333333);
        mLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftBtn.setGravity(Gravity.CENTER_VERTICAL);
        mLeftBtn.setPadding(padding, 0, padding, 0);
        mLeftBtn.setOnClickListener(this);
        mLeftBtn.setVisibility(leftBtnVisible ? VISIBLE : GONE);
        // MATCH_PARENT height makes the whole bar height tappable, not just the text.
        addView(mLeftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(0xff333333);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTv.setSingleLine();
        mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTv.setText(titleText);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The 80dp margins keep the centred title clear of the side buttons; a longer title is cut
        // to one line with an ellipsis.
        titleParams.leftMargin = titleParams.rightMargin = DisplayUtils.dp2px(context, 80);
        addView(mTitleTv, titleParams);

        mRightBtn1 = new TextView(context);
        mRightBtn1.setTextColor(0xff00b6ff);
        mRightBtn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightBtn1.setGravity(Gravity.CENTER_VERTICAL);
        mRightBtn1.setPadding(padding, 0, padding, 0);
        addView(mRightBtn1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        // A null or empty text leaves the button GONE; setting a click attribute alone does not
        // change its visibility.
        setRightBtn1Text(rightBtn1Text);
        if (rightBtn1Click != null) {
            // The named method is looked up only when the button is tapped, so a wrong name fails
            // then, not at inflation.
            mRightBtn1.setOnClickListener(new DeclaredClickListener(rightBtn1Click));
        }

        // White applies only when no background came from the XML attributes or style.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set height the bar is 48dp high.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any non-exact height, such as wrap_content, becomes exactly 48dp; an exact parent
            // height is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DisplayUtils.dp2px(getContext(), 48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitleText(String text) {
        mTitleTv.setText(text);
    }

    public void setRightBtn1Text(String text) {
        mRightBtn1.setText(text);
        // TextUtils.isEmpty treats both null and "" as empty.
        mRightBtn1.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * A right button that is given a click shows, with the word "确定" if it has no text yet.
     */
    public void setRightBtn1Click(OnClickListener listener) {
        mRightBtn1.setOnClickListener(listener);
        if (TextUtils.isEmpty(mRightBtn1.getText())) {
            setRightBtn1Text("确定");
        }
    }

    public void setLeftBtnClick(OnClickListener listener) {
        mLeftBtnClick = listener;
    }

    public void setPresenter(BaseActivity presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (mLeftBtnClick != null) {
            mLeftBtnClick.onClick(v);
        } else if (mPresenter != null) {
            // If the context is not itself an Activity, such as a wrapper around one, a click with
            // no listener and no presenter does nothing.
            mPresenter.onBackClicked(v);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Calls the method named in titleBarRightBtn1Click, a public method taking the View, on the
     * screen that holds the bar (as android:onClick does for a view).
     */
    private static class DeclaredClickListener implements OnClickListener {
        private final String mMethodName;

        DeclaredClickListener(String methodName) {
            mMethodName = methodName;
        }

        @Override
        public void onClick(View v) {
            // The view's context may wrap the screen, so the loop walks base contexts until one
            // has the method.
            Context context = v.getContext();
            while (context != null) {
                try {
                    // getMethod finds only public methods, inherited ones included, taking exactly
                    // one View.
                    Method method = context.getClass().getMethod(mMethodName, View.class);
                    method.invoke(context, v);
                    return;
                } catch (NoSuchMethodException e) {
                    // A non-wrapper context ends the chain by setting context to null.
                    context = context instanceof ContextWrapper
                            ? ((ContextWrapper) context).getBaseContext() : null;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // An exception thrown inside the called method arrives as
                    // InvocationTargetException and is rethrown with it as the cause.
                    throw new IllegalStateException("Could not execute method " + mMethodName, e);
                }
            }
            // Reached once every context in the chain lacked the method.
            throw new IllegalStateException("Could not find a method " + mMethodName + "(View)");
        }
    }
}
