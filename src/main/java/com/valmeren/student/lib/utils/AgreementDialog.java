/*
 * Shows the consent text with two clickable titles and two answer buttons, all wired in onCreate.
 * link turns the titles into ClickableSpans, which report LOOK_SERVICE or LOOK_PRIVACY without
 * closing the dialog. The buttons go through answer, which dismisses first and then reports true
 * or false. Both paths read the listener at tap time, so it may be set before or after the dialog
 * is shown.
 */
package com.valmeren.student.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmeren.student.lib.R;

/**
 * The consent dialog of the first launch: the service terms and the privacy policy, each title a
 * link, and the buttons "disagree" and "agree". A button closes the dialog and tells the listener
 * the answer; a link leaves the dialog open and tells the listener which page to show (1 the
 * service terms, 2 the privacy policy).
 */
public class AgreementDialog extends Dialog {

    public static final int LOOK_SERVICE = 1;
    public static final int LOOK_PRIVACY = 2;

    private OnAgreementClickListener onAgreementClickListener;

    public interface OnAgreementClickListener {
        void onAgreementClick(boolean yes);

        void onAgreementLookClick(int which);
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnAgreementClickListener(OnAgreementClickListener listener) {
        this.onAgreementClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_dialog_agreement);
        // A tap outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window is 85% of the screen width, for example 918 px on a 1080 px wide screen.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(lp);
        }

        String service = getContext().getString(R.string.lib_agreement_service);
        String privacy = getContext().getString(R.string.lib_agreement_privacy);
        String text = getContext().getString(R.string.lib_agreement_content, service, privacy);
        SpannableString content = new SpannableString(text);
        // indexOf finds each title's first occurrence in the formatted text, so the content string
        // must contain both titles. A missing title gives -1, and setSpan rejects a negative
        // start.
        link(content, text.indexOf(service), service.length(), LOOK_SERVICE);
        link(content, text.indexOf(privacy), privacy.length(), LOOK_PRIVACY);
        TextView contentView = findViewById(R.id.lib_agreement_content);
        contentView.setText(content);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.lib_agreement_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
        findViewById(R.id.lib_agreement_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
    }

    private void answer(boolean yes) {
        // The dialog is dismissed before the listener runs, so it is already closed whatever the
        // listener does.
        dismiss();
        if (onAgreementClickListener != null) {
            onAgreementClickListener.onAgreementClick(yes);
        }
    }

    private void link(SpannableString content, int start, int length, final int which) {
        // The link color is resolved once per link. updateDrawState applies it and drops the
        // underline that a default ClickableSpan would draw.
        final int color = ContextCompat.getColor(getContext(), R.color.mainColor);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onAgreementClickListener != null) {
                    onAgreementClickListener.onAgreementLookClick(which);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
