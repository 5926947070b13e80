/*
 * Connects the activity's view fields to views in its layout, and clears them again. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. Unbind sets those same fields to null and drops the target, so a second call throws.
 */
package com.valmeren.teacher.heroes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HeroesDetailsActivity_ViewBinding<T extends HeroesDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HeroesDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required; the description string names the field in the failure raised
        // when an id is absent or has the wrong type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mAvatar'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mFrogTv = Utils.findRequiredViewAsType(source, R.id.frog_tv, "field 'mFrogTv'", TextView.class);
        target.mRankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'mRankingTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so this check makes a repeated unbind fail
        // loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.indicator = null;
        target.mAvatar = null;
        target.mNameTv = null;
        target.mFrogTv = null;
        target.mRankingTv = null;

        this.target = null;
    }
}
