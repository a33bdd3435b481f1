/*
 * Responds to a tap on a row of OperatingProfitFragment's profit list by storing that row as the
 * selected record and requesting its details by order type.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class OrderItemClickListener implements BaseItemAdapter.ItemClickListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param outer 外部类对象
     */
    OrderItemClickListener(OperatingProfitFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must index profitRecords.
        fragment.selectedRecord = fragment.profitRecords.get(position);
        // Type "1" requests the sale record and type "2" the sale report, both by sales order id.
        // Any other type stores the row but requests nothing.
        if (fragment.selectedRecord.getOrderType().equals("1")) {
            fragment.requestSaleRecord(fragment.selectedRecord.getSalesOrderId());
        } else if(fragment.selectedRecord.getOrderType().equals("2")) {
            fragment.requestSaleReport(fragment.selectedRecord.getSalesOrderId());
        }
    }
}
