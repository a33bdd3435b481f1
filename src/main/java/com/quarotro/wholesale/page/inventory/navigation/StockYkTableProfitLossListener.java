package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.bean.StockYkTableEntity;

/**
 * A tapped table row opens its detail dialog.
 */
class StockYkTableProfitLossListener implements StockYkTableListAdapter.OnItemClickListener {
    final StockYkTableFragment fragment;

    StockYkTableProfitLossListener(StockYkTableFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.page.inventory.navigation.StockYkTableListAdapter.OnItemClickListener
    public void onItemClick(StockYkTableEntity.RecordsBean bean) {
        this.fragment.recordEvent("btn_profit_loss_detailed");
        // detailOrderId carries the row's check order id here, and detailProductId is cleared before
        // the dialog opens.
        this.fragment.detailOrderId = bean.getCheckOrderId();
        this.fragment.detailProductId = "";
        this.fragment.showDetailDialog();
    }
}
