/*
 * Checks the ranking screen opened from the home tab. It covers the day page's rows and period
 * label, the month page after switching tabs, and a student's details with a points breakdown and
 * a bonus-points feed. The list helper finds a page's RecyclerView inside one of the ViewPager's
 * children.
 */
package com.valmeren.teacher.heroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.lesson.fregment.HomeFragment;
import static com.valmeren.teacher.ScreenSteps.*;
import java.time.LocalDate;
import org.junit.Test;

public class HeroesTest extends AppTestCase {

    /**
     * Takes the pager's child at the given index as that page. The page's view must already exist,
     * which is why the month page is selected before it is read.
     */
    private static RecyclerView list(Activity screen, int page, int id) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        return (RecyclerView) pager.getChildAt(page).findViewById(id);
    }

    @Test
    public void rankingsByPeriodOpenAStudentsPointsAndFeed() throws Exception {
        HomeFragment home = tab(login(), R.id.maintabs_home);
        click(home.getView().findViewById(R.id.mLayoutDouy));
        HeroesListActivity heroes = next(HeroesListActivity.class);
        RecyclerView day = list(heroes, 0, R.id.rvHeroList);
        TextView period = heroes.findViewById(R.id.time_tv);
        LocalDate today = LocalDate.now();
        // The period label must show today's month and day, built from LocalDate.now(), so the
        // expected text follows the test machine's clock.
        waitUntil("the day ranking", () -> day.getAdapter().getItemCount() == 6
                && (today.getMonthValue() + "月" + today.getDayOfMonth() + "日").contentEquals(period.getText()));
        // A row's text gives the rank, name, title and points, each followed by a newline.
        assertEquals("1\n赵子涵\n作业之星 \n10\n", textOf(day.getChildAt(0)));

        // The month page, by its tab.
        ((ViewPager) heroes.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView month = list(heroes, 2, R.id.rvHeroList);
        waitUntil("the month ranking", () -> month.getAdapter().getItemCount() == 3);
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", period.getText().toString());
        assertTrue(textOf(month.getChildAt(0)).contains("李小红\n作业之星 \n31"));

        // Tapping the day list's second row opens that student's details screen.
        day.getChildAt(1).performClick();
        HeroesDetailsActivity details = next(HeroesDetailsActivity.class);
        TextView name = details.findViewById(R.id.name_tv);
        waitUntil("the rank header", () -> "张小明".contentEquals(name.getText()));
        assertEquals("54", ((TextView) details.findViewById(R.id.frog_tv)).getText().toString());
        assertEquals("1", ((TextView) details.findViewById(R.id.ranking_tv)).getText().toString());
        RecyclerView general = list(details, 0, R.id.general_rv);
        waitUntil("the points breakdown", () -> general.getAdapter().getItemCount() == 5);
        assertTrue(textOf(general).startsWith("课堂表现\n11\n作业点评\n6\n"));
        // The feed holds this week's bonus points, newest first.
        RecyclerView feed = list(details, 1, R.id.dynamic_rv);
        // The feed page's adapter may not be attached yet, so the wait checks for null before
        // reading the count.
        waitUntil("the points feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        assertTrue(textOf(feed.getChildAt(0)).contains("课堂点评老师给了你一个大大的优!奖励11"));
    }
}
