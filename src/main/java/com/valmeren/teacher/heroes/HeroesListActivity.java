/*
 * Hosts three pages of hero rankings (day, week and month) in a ViewPager, with a tab strip above
 * it and a text line showing the current page's period. The titles array and the fragments array
 * are matched by index, so both must keep the same length and order. Selecting a page, by swiping
 * or by tapping a tab, asks that page's fragment for its time text and shows it. setTime lets
 * other code write the same line directly.
 */
package com.valmeren.teacher.heroes;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.NormalFragmentAdapter;
import com.landerix.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 英雄榜列表页
 */

public class HeroesListActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.time_tv)
    TextView mTimeTv;

    /**
     * Indexes 0, 1 and 2 label the day, week and month fragments built in onCreate.
     */
    String[] titles = {"日榜", "周榜", "月榜"};
    private BaseFragment[] fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heroes_list);
        ButterKnife.bind(this);

        fragments = new BaseFragment[]{
                HeroListFragment.createInstance("day"),
                HeroListFragment.createInstance("week"),
                HeroListFragment.createInstance("month")
        };

        NormalFragmentAdapter adapter = new NormalFragmentAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments attached while other pages are
        // shown.
        viewPager.setOffscreenPageLimit(fragments.length);
        initIndicator();

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The cast holds because onCreate fills the array only with HeroListFragment
                // instances.
                HeroListFragment heroListFragment = (HeroListFragment) fragments[position];
                String time = heroListFragment.getTime();
                mTimeTv.setText(time);
            }
        });
    }

    /**
     * 设置指示器滑动标签
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00B6FF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setText(titles[position]);
                final int finalPosition = position;
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When this moves the pager to a different page, onPageSelected fires and
                        // updates the time text.
                        viewPager.setCurrentItem(finalPosition);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#00B6FF"));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // MODE_EXACTLY draws the line at the fixed 14 dp width set above, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        viewPager.setCurrentItem(0, false);
    }

    //设置时间
    public void setTime(String time) {
        mTimeTv.setText(time);
    }
}
