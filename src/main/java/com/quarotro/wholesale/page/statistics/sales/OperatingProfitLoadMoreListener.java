/*
 * On a load-more event, advances the operating-profit page counter and requests that page. For
 * example, page 2 becomes 3 and page 3 is fetched.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class OperatingProfitLoadMoreListener implements LoadMoreListener {
    final OperatingProfitFragment fragment;

    OperatingProfitLoadMoreListener(OperatingProfitFragment operatingProfitFragment) {
        this.fragment = operatingProfitFragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.page += 1;
        this.fragment.requestProfitList();
    }
}
