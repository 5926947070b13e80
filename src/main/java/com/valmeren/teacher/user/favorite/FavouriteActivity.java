/*
 * Hosts two pages, favourite songs and favourite textbooks, in a ViewPager with a two-title
 * indicator, and drives one edit mode across both. The title delete action puts both adapters into
 * edit mode, and the select-all checkbox selects or clears every item on both. The confirm-delete
 * dialog deletes only on the page currently shown. Adapters report back through updateSelectState,
 * where needNotify keeps that feedback from turning into a full select or clear. The fragments
 * call onClickTitleCancel after a successful delete to leave edit mode.
 */
package com.valmeren.teacher.user.favorite;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.NormalFragmentAdapter;
import com.valmeren.teacher.user.ConfirmDialog;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityFavouriteBinding;
import com.umeng.analytics.MobclickAgent;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FavouriteActivity extends BaseActivity {

    ActivityFavouriteBinding mBinding;
    FavorSongFragment mSongFragment;
    FavorBookFragment mBookFragment;
    /**
     * The order must match the fragments array in onCreate: index 0 is songs and index 1 is
     * textbooks.
     */
    String[] titles = new String[]{"曲目", "教材"};
    private ConfirmDialog confirmDialog;
    /**
     * One-shot suppression flag: false means the next onSelectAllCheckChanged call is swallowed,
     * and that call resets the flag to true.
     */
    private boolean needNotify = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favourite);
        mBinding.setPresenter(this);
        mSongFragment = new FavorSongFragment();
        mBookFragment = new FavorBookFragment();
        BaseFragment[] fragments = new BaseFragment[]{
                mSongFragment,
                mBookFragment
        };
        NormalFragmentAdapter adapter = new NormalFragmentAdapter(getFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(adapter);
        initIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name and session callbacks here are paired with the matching calls in onPause
        // for the analytics library.
        MobclickAgent.onPageStart("我的收藏页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的收藏页");
        MobclickAgent.onPause(this);
    }

    public void onClickTitleDelete() {
        mBinding.titleCancel.setVisibility(View.VISIBLE);
        mBinding.titleDelete.setVisibility(View.GONE);
        mBinding.layoutEdit.setVisibility(View.VISIBLE);
        mSongFragment.getAdapter().enterEditMode();
        mBookFragment.getAdapter().enterEditMode();
        UmengEvent.collectType(3);
    }

    public void onClickTitleCancel() {
        mBinding.titleCancel.setVisibility(View.GONE);
        mBinding.titleDelete.setVisibility(View.VISIBLE);
        mBinding.layoutEdit.setVisibility(View.GONE);
        mSongFragment.getAdapter().exitEditMode();
        mBookFragment.getAdapter().exitEditMode();
    }

    /**
     * If updateSelectState cleared needNotify before changing the box, this call returns and
     * restores the flag, so unchecking one item doesn't clear every other item. With needNotify
     * true, the change applies to both pages, including the one not shown.
     */
    public void onSelectAllCheckChanged(boolean isChecked) {
        if (!needNotify) {
            needNotify = true;
            return;
        }
        if (isChecked) {
            mSongFragment.getAdapter().selectAll();
            mBookFragment.getAdapter().selectAll();
        } else {
            mSongFragment.getAdapter().resetSelectState();
            mBookFragment.getAdapter().resetSelectState();
        }
    }

    /**
     * The dialog is created once and reused; confirming dismisses it and then deletes on the
     * visible page only, where index 0 means songs.
     */
    public void onClickDelete() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show(R.string.confirm_delete, new ConfirmDialog.IConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // Selections on the other page stay selected and are not sent.
                if (mBinding.viewPager.getCurrentItem() == 0) {
                    mSongFragment.delete();
                } else {
                    mBookFragment.delete();
                }
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 2 to match titles and the two fragments given to the pager.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(0xff333333);
                titleView.setSelectedColor(0xff00B6FF);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                        // The event code is index + 1, so the songs title sends 1 and the
                        // textbooks title sends 2.
                        UmengEvent.collectType(index + 1);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use this fixed 180dp width.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 180));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1));
                linePagerIndicator.setColors(0xff00B6FF);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return linePagerIndicator;
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scrolling and selection so that swiping also moves
        // the titles and the line.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager);
        mBinding.viewPager.setCurrentItem(0, false);
    }

    /**
     * Returns early when the box already matches, because setChecked would not fire then and
     * needNotify would stay false, swallowing the user's next real tap.
     */
    public void updateSelectState(boolean isChecked) {
        if (isChecked == mBinding.cbxSelectAll.isChecked()) {
            return;
        }
        needNotify = false;
        mBinding.cbxSelectAll.setChecked(isChecked);
    }
}
