package com.valmeren.student.lib.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

/**
 * One line "key value", for example "作业状态: 已提交": the key in bold, the value as it is (nothing
 * after the key when the value is null).
 */
public class KeyValueTextView extends AppCompatTextView {

    public KeyValueTextView(Context context) {
        super(context);
    }

    public KeyValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyValueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyValueText(String key, String value) {
        SpannableStringBuilder text = new SpannableStringBuilder(key);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (value != null) {
            text.append(value);
        }
        setText(text);
    }
}
