/*
 * Assigns HeroesDynamicFragment's refresh layout and list fields from views found by id in the
 * inflated layout, failing in the constructor if either view is missing or of another type. unbind
 * nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.valmeren.teacher.heroes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.teacher.R;

public class HeroesDynamicFragment_ViewBinding<T extends HeroesDynamicFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HeroesDynamicFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mDynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'mDynamicRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRefreshLayout = null;
        target.mDynamicRv = null;

        this.target = null;
    }
}
