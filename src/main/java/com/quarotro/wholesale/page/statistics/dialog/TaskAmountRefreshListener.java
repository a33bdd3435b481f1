/*
 * On pull to refresh, sets the dialog's pageNo to 1 and requests that page; the reply then
 * replaces the shown list.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class TaskAmountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TaskAmountDialog owner;

    TaskAmountRefreshListener(TaskAmountDialog plugin) {
        owner = plugin;
    }

    @Override
    public void onRefresh() {
        owner.pageNo = 1;
        owner.requestPage();
    }
}
