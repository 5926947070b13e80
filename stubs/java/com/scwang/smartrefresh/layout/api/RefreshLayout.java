/*
 * Stand-in for RefreshLayout of SmartRefreshLayout (com.scwang.smartrefresh), which no registry
 * serves. Written from this project's callers, which only receive it in their refresh and
 * load-more callbacks.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
