/*
 * Assigns HeroesListActivity's indicator, pager and time text fields from views found by id in the
 * given root, failing in the constructor if any of them is missing or of the wrong type. unbind
 * clears the three fields and then the target. Calling unbind a second time throws
 * IllegalStateException, because the target is already null.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HeroesListActivity_ViewBinding<T extends HeroesListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HeroesListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.indicator = null;
        target.viewPager = null;
        target.mTimeTv = null;

        this.target = null;
    }
}
