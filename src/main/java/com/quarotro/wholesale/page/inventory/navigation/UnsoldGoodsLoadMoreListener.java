/*
 * Loads the next page of the unsold-goods list by advancing the fragment's pageNo and then calling
 * requestList.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class UnsoldGoodsLoadMoreListener implements LoadMoreListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsLoadMoreListener(UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The increment must come before requestList for that call to see the new page number. For
        // example, a pageNo of 1 becomes 2.
        ++this.fragment.pageNo;
        this.fragment.requestList();
    }
}
