/*
 * Applies a factory picked from factoryList as the filter. The provider id goes to flowKeyword and
 * the name to flowSearchKey and the factory field. Then the popup closes and the list reloads from
 * the start.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class FactorySelectListener implements BaseItemAdapter.ItemClickListener {
    final StockFlowActivity activity;

    FactorySelectListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        FactoryBean bean = activity.factoryList.get(position);
        activity.flowKeyword = bean.getProviderId() + "";
        activity.flowSearchKey = bean.getProviderName();
        activity.etFactory.setText(activity.flowSearchKey);
        // Drops any pending message 2, which StockFlowHandlerCallback would turn into showing the
        // factory window and loading again for the name just set.
        activity.uiHandler.removeMessages(2);
        activity.factoryPopup.dismiss();
        activity.logScreenMetrics();
        activity.refreshFromStart();
    }
}
