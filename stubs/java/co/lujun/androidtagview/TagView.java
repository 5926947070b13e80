/*
 * Stand-in for TagView of AndroidTagView (co.lujun.androidtagview), which no registry serves.
 * Written from this project's callers: one rounded tag with its text and a cross; taps on the text,
 * long presses and taps on the cross go to the OnTagClickListener with the tag's position.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TagView extends LinearLayout {

    private final TextView text;
    private final TextView cross;

    TagView(Context context, String value) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffe8f7ff);
        background.setStroke((int) density, 0xff00b6ff);
        background.setCornerRadius(14 * density);
        setBackground(background);
        int padH = (int) (10 * density);
        int padV = (int) (4 * density);
        setPadding(padH, padV, padH / 2, padV);

        text = new TextView(context);
        text.setText(value);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(0xff333333);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Unlike AndroidTagView, where a tag draws its cross only when tag_enable_cross is set
        // (off by default), this stub always adds the cross, so a tap on it reaches
        // onTagCrossClick whatever the layout sets.
        cross = new TextView(context);
        cross.setText("×");
        cross.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cross.setTextColor(0xff999999);
        cross.setPadding(padH / 2, 0, padH / 2, 0);
        addView(cross, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    String getText() {
        return text.getText().toString();
    }

    void setListener(final OnTagClickListener listener, final TagContainerLayout container) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(container.indexOfChild(TagView.this), getText());
                }
            }
        });
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongClick(container.indexOfChild(TagView.this), getText());
                }
                return true;
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagCrossClick(container.indexOfChild(TagView.this));
                }
            }
        });
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
