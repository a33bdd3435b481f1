/*
 * Reacts to a tap on a stock-check order in the list by recording the btn_check_receipts_details
 * event and then passing that record's check flow id to the main view model.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.bean.StockPdOrderListEntity;

/**
 * ComponentName:com.quarotro.wholesale.page.inventory.navigation
 * <p>
 * Description: 点击收货单详情
 */
class StockPdOrderReceiptDetailsListener implements StockPdOrderListAdapter.OnItemClickListener {
    final StockPdOrderFragment fragment;
      StockPdOrderReceiptDetailsListener(StockPdOrderFragment fragment){
          this.fragment = fragment;
      }

    @Override
    public void onItemClick(StockPdOrderListEntity.RecordsBean recordsBean) {
            fragment.recordEvent("btn_check_receipts_details");
            // The id is handed over through setRemark; this method itself neither opens a screen
            // nor touches any view.
            fragment.mainViewModel.setRemark(recordsBean.getCheckFlowId());
    }
}
