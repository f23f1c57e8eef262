package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's RefreshLayout (not served by any registry): the layout as the
 * listeners see it. Only the member the app calls.
 */
public interface RefreshLayout {
    RefreshLayout finishLoadMore(boolean success);
}
