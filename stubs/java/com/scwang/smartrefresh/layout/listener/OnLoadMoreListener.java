/*
 * Stand-in for OnLoadMoreListener of SmartRefreshLayout (com.scwang.smartrefresh), which no
 * registry serves. Written from this project's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
