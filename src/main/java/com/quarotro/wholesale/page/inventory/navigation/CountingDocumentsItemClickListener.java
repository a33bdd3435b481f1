package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.StockPdOrderListEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class CountingDocumentsItemClickListener implements BaseItemAdapter.ItemClickListener {
   final CountingDocumentsFragment f;
   CountingDocumentsItemClickListener(CountingDocumentsFragment f) { this.f = f; }
   @Override public void onItemClick(View v, int position) {
       f.recordEvent("btn_check_receipts_details");
       // position indexes f.records directly, so adapter positions must match that list. Each
       // entry must be a StockPdOrderListEntity.RecordsBean.
       StockPdOrderListEntity.RecordsBean record = f.records.get(position);
       f.mainViewModel.setRemark(record.getCheckFlowNo()); }
}
