/*
 * Drop-down dialog anchored near the top right that lists sibling campuses plus a final entry for
 * binding a new one. The static show method builds and shows it, and onCreate then inflates the
 * container, positions the window and fills rows from the list passed in. Every row reports to the
 * single onClick, which reads the row's tag: a campus bean for a campus row, or null for the bind
 * entry. The listener is attached to the returned instance and receives that bean or null.
 */
package com.valmeren.teacher.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.utils.DisplayUtils;
import com.landerix.teacher.R;

import java.util.List;

public class SwitchSchoolDialog extends Dialog implements View.OnClickListener {

    private OnSwitchSchoolListener mSwitchSchoolListener;
    private List<UserInfoBean.BrotherSchoolBean> mBrotherSchools;
    private LinearLayout mContainerLayout;

    /**
     * The only way to create the dialog, because the constructor is private, and callers attach
     * the listener to the instance it returns.
     */
    public static SwitchSchoolDialog show(Context context, List<UserInfoBean.BrotherSchoolBean> brotherSchoolBeans) {
        SwitchSchoolDialog dialog = new SwitchSchoolDialog(context, brotherSchoolBeans);
        dialog.show();
        return dialog;
    }

    private SwitchSchoolDialog(@NonNull Context context, List<UserInfoBean.BrotherSchoolBean> brotherSchoolBeans) {
        super(context, R.style.NoFrameDialog);
        mBrotherSchools = brotherSchoolBeans;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_switch_school, null);
        setContentView(mContainerLayout);

        // Because of the gravity, the offsets count from the right and top edges: 10dp in from the
        // right, 34dp down, and 130dp wide.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.RIGHT | Gravity.TOP;
            params.x = DisplayUtils.dp2px(getContext(), 10);
            params.y = DisplayUtils.dp2px(getContext(), 34);
            params.width = DisplayUtils.dp2px(getContext(), 130);
            window.setAttributes(params);
        }

        addItemViews();
    }

    private void addItemViews() {
        // Clearing first keeps rows from doubling if the items are built again on the same
        // container.
        mContainerLayout.removeAllViews();
        // A null list returns before the bind entry is added and leaves the dialog empty, while an
        // empty list still shows the bind entry alone.
        if (mBrotherSchools == null)
            return;
        int padding = DisplayUtils.dp2px(getContext(), 7);
        for (int i = 0; i < mBrotherSchools.size(); i++) {
            UserInfoBean.BrotherSchoolBean brotherSchoolBean = mBrotherSchools.get(i);
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(0xff333333);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(0, padding, 0, padding);
            textView.setText(brotherSchoolBean.campusName);
            textView.setOnClickListener(this);
            textView.setTag(brotherSchoolBean);
            mContainerLayout.addView(textView);

            // A 1px full-width divider follows every campus row, including the last, so the bind
            // entry sits below a divider whenever any campus is listed.
            View splitLine = new View(getContext());
            splitLine.setBackgroundResource(R.color.splitLineColor);
            mContainerLayout.addView(splitLine, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }

        TextView button = new TextView(getContext());
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        button.setTextColor(0xff0178fe);
        button.setSingleLine(true);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setPadding(0, padding, 0, padding);
        button.setText("绑定新校区");
        button.setOnClickListener(this);
        // The null tag is what onClick uses to tell this entry apart from campus rows.
        button.setTag(null);
        mContainerLayout.addView(button);
    }

    public void setSwitchSchoolListener(OnSwitchSchoolListener switchSchoolListener) {
        mSwitchSchoolListener = switchSchoolListener;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before calling back, so the dialog closes even when no listener is set.
        dismiss();
        if (mSwitchSchoolListener != null) {
            Object tag = view.getTag();
            if (tag != null) {
                UserInfoBean.BrotherSchoolBean brotherSchoolBean = (UserInfoBean.BrotherSchoolBean) view.getTag();
                mSwitchSchoolListener.onSwitchSchool(brotherSchoolBean);
            } else {
                mSwitchSchoolListener.onSwitchSchool(null);
            }
        }
    }

    public interface OnSwitchSchoolListener {
        void onSwitchSchool(UserInfoBean.BrotherSchoolBean targetSchool);
    }
}
