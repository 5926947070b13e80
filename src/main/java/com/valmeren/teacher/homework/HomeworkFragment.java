/*
 * Hosts the homework list screen: a three-page ViewPager holding UnsubmitFragment, UncheckFragment
 * and CheckedFragment, a tab indicator bound to it, and a button that opens homework assignment.
 * The binding is created once and returned again on later onCreateView calls, so the pages and
 * indicator are built only the first time. Opening the indicator also asks for external-storage
 * permissions. The grant and deny callbacks do nothing, and the rationale step simply asks again.
 * Page start and end are reported to MobclickAgent on resume and pause.
 */
package com.valmeren.teacher.homework;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.App;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.NormalFragmentAdapter;
import com.valmeren.teacher.course.AssignHomeworkActivityV2Free;
import com.valmeren.teacher.utils.PermissionHandler;
import com.landerix.teacher.databinding.FragmentHomeworkBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeworkFragment extends BaseFragment implements PermissionHandler.PermissionRequestCallback {

    private FragmentHomeworkBinding mHomeworkBinding;

    private NormalFragmentAdapter mFragmentAdapter;

    public static HomeworkFragment createInstance() {
        return new HomeworkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is recreated, for example on returning from the back stack, the
        // existing root is reused. This avoids adding pages and building the navigator a second
        // time.
        if (mHomeworkBinding == null) {
            mHomeworkBinding = FragmentHomeworkBinding.inflate(inflater, container, false);
            initFragments();
            initIndicator();
        }
        return mHomeworkBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("作业列表页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("作业列表页");
    }

    private void initFragments() {
        // This order fixes the page indexes 0, 1 and 2. The tab titles, the click event codes and
        // setCurrentItem(1) depend on it.
        BaseFragment[] fragments = {new UnsubmitFragment(), new UncheckFragment(), new CheckedFragment()};
        mFragmentAdapter = new NormalFragmentAdapter(getChildFragmentManager(), fragments);
        mHomeworkBinding.homeworkPager.setAdapter(mFragmentAdapter);
        // A limit of 2 on each side keeps all three pages alive while the user swipes between
        // them.
        mHomeworkBinding.homeworkPager.setOffscreenPageLimit(2);

        mHomeworkBinding.homeworkNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference defaults to 1, so a missing key allows assigning. Any other
                // stored value shows the contact toast instead.
                int yesOpenHomework = EasySharePreference.getPrefInstance(App.getInstance()).getInt("yesOpenHomework", 1);
                if (yesOpenHomework == 1) {
                    AssignHomeworkActivityV2Free.launch(getActivity(), 1, new ArrayList<>(), new ArrayList<>(), 1);
                } else {
                    showToast("您还没有开通使用权限，请联系客服4000000000");
                }
            }
        });
    }

    private void initIndicator() {
        // The permission request starts before the navigator is built. It does not block the rest
        // of this method.
        PermissionHandler.requestPermissionsIfNeed(getActivity(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles evenly across the indicator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from the fragment adapter, so the tabs always match the
                // pages.
                return mFragmentAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The colours are opaque ARGB values: dark grey for normal titles and blue for the
                // selected one.
                simplePagerTitleView.setNormalColor(0xff333333);
                simplePagerTitleView.setSelectedColor(0xff00b6ff);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setText(mFragmentAdapter.getPageTitle(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHomeworkBinding.homeworkPager.setCurrentItem(index);
                        // The analytics code is the tab index plus one, so tapping the first tab
                        // logs 1 and the third logs 3.
                        UmengEvent.workListType(index + 1);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 60));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1));
                linePagerIndicator.setColors(0xff00b6ff);
                // MODE_EXACTLY draws the line at the fixed 60 dp width set above, rather than
                // sizing it to the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                // The accelerating start and decelerating end make the line stretch and then
                // settle as it moves between tabs.
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return linePagerIndicator;
            }
        });
        mHomeworkBinding.homeworkIndicator.setNavigator(navigator);
        // Binding keeps the indicator in step with swipes on the pager, in addition to the tab
        // taps.
        ViewPagerHelper.bind(mHomeworkBinding.homeworkIndicator, mHomeworkBinding.homeworkPager);
        // The screen opens on UncheckFragment without animation. This runs after the bind call so
        // the indicator starts on the same tab.
        mHomeworkBinding.homeworkPager.setCurrentItem(1, false);
    }

    @Override
    public void showPermissionRationale(PermissionHandler.PermissionRequestInterface permissionRequestInterface) {
        // No rationale is shown, and the permission request is simply made again.
        permissionRequestInterface.requestPermission();
    }

    @Override
    public void onPermissionDenied(String[] permission) {

    }

    @Override
    public void onPermissionGranted() {

    }
}
