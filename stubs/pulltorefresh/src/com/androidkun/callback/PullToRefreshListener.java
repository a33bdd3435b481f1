/*
 * Small stand-in for PullToRefreshRecyclerView (com.androidkun:pulltorefreshrecyclerview 1.0.x),
 * written from the app's calls: the refresh / load-more callbacks.
 */
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
