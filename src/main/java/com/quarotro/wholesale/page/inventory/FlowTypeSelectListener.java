/*
 * Stores the picked flow type's id as a string in flowTypeId and shows its name in the flow-type
 * field. It then reloads from the start before closing the popup.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.bean.FlowTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class FlowTypeSelectListener implements BaseItemAdapter.ItemClickListener {
    final StockFlowActivity activity;

    FlowTypeSelectListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        FlowTypeBean bean = activity.flowTypeList.get(position);
        activity.flowTypeId = bean.getStockFLowId() + "";
        activity.etFlowType.setText(bean.getStockFLowName());
        // Clears any message with what 5 still queued on uiHandler, so none is delivered after
        // this choice.
        activity.uiHandler.removeMessages(5);
        activity.refreshFromStart();
        activity.flowTypePopup.dismiss();
        activity.logScreenMetrics();
    }
}
