/*
 * Opens earnings from the mine tab and checks the list and total with no dates set, then again
 * after the first of this month is picked as the start date. The date picker is driven with the
 * Views helpers: turn sets each wheel, and click presses the confirm text, after which the list
 * reloads and the total follows it.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.Views;
import com.valmeren.teacher.main.MainActivity;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Earnings between two picked dates, with their total. */
public class EarningsTest extends AppTestCase {

    @Test
    public void totalAndListFollowThePickedDates() {
        MainActivity main = login();
        main.findViewById(R.id.maintabs_mine).performClick();
        // The cast on the next line needs the mine fragment to be in main_container already.
        waitUntil("the mine tab", () -> main.getFragmentManager().findFragmentById(R.id.main_container) instanceof MineFragment);
        ((MineFragment) main.getFragmentManager().findFragmentById(R.id.main_container)).onClickEarnings();
        EarningsActivity earnings = next(EarningsActivity.class);
        RecyclerView list = earnings.findViewById(R.id.m_earnings_recycler);
        TextView total = earnings.findViewById(R.id.m_earnings_rental_tv);
        // No dates yet: all six payments, 792.00 in all.
        waitUntil("all earnings", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("792.00元", total.getText().toString());
        // Laid out so that list.getChildAt(0) has a row view to read.
        Views.layout(list);
        String row = textOf(list.getChildAt(0));
        assertTrue(row, row.contains("元"));

        // From the first of this month on: 199 + 99 + 68.
        earnings.findViewById(R.id.m_earnings_start_time_tv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels come in tree order: year, month, day.
        List<NumberPicker> wheels = Views.wheels(picker.getWindow().getDecorView());
        Calendar now = Calendar.getInstance();
        Views.turn(wheels.get(0), now.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based and is passed as is, while the label check below adds 1:
        // March is 2 on the wheel and 03 in the text.
        Views.turn(wheels.get(1), now.get(Calendar.MONTH));
        Views.turn(wheels.get(2), 1);
        Views.click(picker.getWindow().getDecorView(), "确定");
        waitUntil("this month's earnings", () -> list.getAdapter().getItemCount() == 3);
        // %02d pads the month, so 3 becomes 03 and the label reads year-03-01.
        assertEquals(String.format("%d-%02d-01", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                ((TextView) earnings.findViewById(R.id.m_earnings_start_time_tv)).getText().toString());
        // 199 + 99 + 68 = 366, shown with two decimals.
        assertEquals("366.00元", total.getText().toString());
    }
}
