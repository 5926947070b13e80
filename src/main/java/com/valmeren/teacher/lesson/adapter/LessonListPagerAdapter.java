/*
 * Backs a two-page pager with lesson-list fragments created once in the constructor for list types
 * 0 and 1. getItem hands back these same instances, and refresh reloads both.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valmeren.teacher.lesson.fregment.LessonListFragment;

import java.util.ArrayList;
import java.util.List;

public class LessonListPagerAdapter extends FragmentPagerAdapter {
    private List<LessonListFragment> pages = new ArrayList<>();

    public LessonListPagerAdapter(FragmentManager fm) {
        super(fm);
        pages.add(LessonListFragment.getFragment(0));
        pages.add(LessonListFragment.getFragment(1));
    }

    /**
     * Forwards to each held fragment in list order, page 0 first.
     */
    public void refresh() {
        if (pages != null) {
            for (LessonListFragment fragment : pages) {
                fragment.refresh();
            }
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }
}
