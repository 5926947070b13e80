/*
 * Stand-in for OnRefreshListener of SmartRefreshLayout (com.scwang.smartrefresh), which no registry
 * serves. Written from this project's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
