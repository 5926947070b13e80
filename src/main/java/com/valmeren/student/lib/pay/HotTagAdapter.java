/*
 * Supplies the tag views a FlowTagLayout lays out for a list of course types, each a rounded
 * TextView coloured by whether its id matches the chosen course type. onlyAddAll fills the list
 * and asks the layout to redraw, then getView builds or reuses one view per tag. The isHot flag
 * works as a switch: with it false, no tag is drawn selected.
 */
package com.valmeren.student.lib.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmeren.student.lib.pay.bean.SelectCourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The course-type tags of a FlowTagLayout. The tag of the current choice (a hot pick when isHot,
 * else a category pick, with the id courseTypeId) is drawn selected.
 */
public class HotTagAdapter extends BaseAdapter {

    private final Context context;
    private final boolean isHot;
    private final int courseTypeId;
    /**
     * Owned by the adapter: onlyAddAll copies the caller's elements in, so later changes to that
     * list are not seen here.
     */
    private final List<SelectCourseBean.HotCourseTypeListBean> data = new ArrayList<>();

    public HotTagAdapter(Context context, boolean isHot, int courseTypeId) {
        this.context = context;
        this.isHot = isHot;
        this.courseTypeId = courseTypeId;
    }

    /** Replaces the tags with the given list (null leaves none). */
    public void onlyAddAll(List<SelectCourseBean.HotCourseTypeListBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SelectCourseBean.HotCourseTypeListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is ignored and a new one is built, so every tag
        // has the padding and text size set in newTagView.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : newTagView();
        SelectCourseBean.HotCourseTypeListBean bean = data.get(position);
        // With isHot true and courseTypeId 7, only the tag whose bean id is 7 is selected.
        boolean selected = isHot && bean.id == courseTypeId;
        tag.setText(bean.courseType);
        tag.setSelected(selected);
        tag.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        // A new background on every call, so a recycled view does not keep the colour of the tag
        // it showed before.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(selected ? Color.parseColor("#2E9BF0") : Color.parseColor("#F1F1F1"));
        tag.setBackground(background);
        return tag;
    }

    private TextView newTagView() {
        TextView tag = new TextView(context);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tag.setPadding(dp(14), dp(6), dp(14), dp(6));
        return tag;
    }

    /**
     * Converts dp to pixels for this screen and truncates the result: at density 2.75, dp(14) is
     * 38.5 and becomes 38.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
