package com.valmeren.teacher;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.valmeren.teacher.base.AbsLVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;


/** View helpers of the homework, salary, earnings and favourite tests. */
public final class Views {

    private Views() {
    }

    /** Lays the view out on a tall screen, so lists make all their rows, and binds the rows at once. */
    public static <V extends View> V layout(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = ((ViewGroup) v).getChildAt(i);
                Object holder = v instanceof RecyclerView ? ((RecyclerView) v).getChildViewHolder(row) : row.getTag();
                if (holder instanceof BindingViewHolder) {
                    ((BindingViewHolder) holder).mBinding.executePendingBindings();
                } else if (holder instanceof AbsLVAdapter.BindingViewHolder) {
                    ((AbsLVAdapter.BindingViewHolder) holder).mBinding.executePendingBindings();
                }
            }
        }
        return v;
    }

    /** Clicks the visible view under root that shows the text. */
    public static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns a wheel of a picker as a finger would: to the value, telling its listener. */
    public static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** The wheels under root, in order. */
    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
