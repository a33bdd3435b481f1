package com.valnono.haide.lib_common.widget.refreshView;

/**
 * 列表滑到底部时加载下一页。加载结束后调用
 * {@link RefreshRecyclerView#loadMoreComplete()}、{@link RefreshRecyclerView#loadMoreEnd()}
 * 或 {@link RefreshRecyclerView#loadMoreFail()}。
 */
public interface LoadMoreListener {

    void onLoadMore();
}
