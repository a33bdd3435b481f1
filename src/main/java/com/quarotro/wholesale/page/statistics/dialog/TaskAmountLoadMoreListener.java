/*
 * On load-more, raises the dialog's pageNo by one and requests that page; if the reply fails,
 * pageNo is lowered again.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class TaskAmountLoadMoreListener implements LoadMoreListener {
    final TaskAmountDialog owner;

    TaskAmountLoadMoreListener(TaskAmountDialog plugin) {
        owner = plugin;
    }

    @Override
    public void onLoadMore() {
        owner.pageNo++;
        owner.requestPage();
    }
}
