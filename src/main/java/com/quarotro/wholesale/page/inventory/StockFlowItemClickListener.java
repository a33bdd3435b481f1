/*
 * Opens an image preview for a tapped child view: the adapter position indexes
 * activity.flowRecords directly, so that list must hold the adapter's rows in the same order.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.bean.StockFlowListEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class StockFlowItemClickListener implements BaseItemAdapter.ChildClickListener{
    final StockFlowActivity activity;

    StockFlowItemClickListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter baseItemAdapter, View view, int position) {
        StockFlowListEntity.RecordsBean bean = activity.flowRecords.get(position);
        activity.previewImages(bean);
    }
}
