/*
 * Builds one SubTypeMsgsFragment per MessageType, in enum order, and hands them to the pager. The
 * tab strip takes its titles and count from the same mTypes array, so tab i and page i always
 * belong to the same type. ViewPagerHelper.bind makes the indicator follow pager scrolls, and
 * tapping a title moves the pager, so each side drives the other.
 */
package com.valmeren.teacher.message;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.NormalFragmentAdapter;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityMessageBinding;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Message centre: one tab per MessageType. Each tab lists the sub-types of that type that the
 * last MessageType_findMsgsTypes answer held (SubTypeManager), with their unread counts; a
 * sub-type opens its paged messages.
 */
public class MessageActivity extends BaseActivity {

    public static void launch(Context context) {
        // The screen needs no extras; each tab loads its own data.
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    private ActivityMessageBinding mBinding;
    private final MessageType[] mTypes = MessageType.values();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        // Exposes the activity to the layout's data-binding variable.
        mBinding.setPresenter(this);
        BaseFragment[] fragments = new BaseFragment[mTypes.length];
        for (int i = 0; i < mTypes.length; i++) {
            fragments[i] = SubTypeMsgsFragment.createInstance(mTypes[i]);
        }
        // The fragment array is built from the same mTypes array as the tab titles.
        mBinding.messagePager.setAdapter(new NormalFragmentAdapter(getFragmentManager(), fragments));
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly over the strip's width instead of letting it
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(0xFF333333);
                titleView.setSelectedColor(0xFF00B6FF);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // The captured index ties each title to its page, and the click below uses it to
                // switch the pager.
                titleView.setText(mTypes[index].getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.messagePager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                // The line uses the same colour as a selected title, so the underline and the
                // highlighted text match.
                indicator.setColors(0xFF00B6FF);
                // In this mode the line has the fixed 40 dp width set above, whatever the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public int getCount() {
                return mTypes.length;
            }
        });
        mBinding.messageIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mBinding.messageIndicator, mBinding.messagePager);
        // Opens on the first type without a page animation.
        mBinding.messagePager.setCurrentItem(0, false);
    }
}
