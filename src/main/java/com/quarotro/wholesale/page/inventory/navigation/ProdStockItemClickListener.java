/*
 * Opens the stock details screen for a tapped stock row. It passes the row's product id and image
 * together with the fragment's merchant id and cost-visibility flag, and expects a result back.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.Intent;
import android.view.View;

import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.page.inventory.StockDetailsActivity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ProdStockItemClickListener implements BaseItemAdapter.ItemClickListener {
    final ProdStockFragment fragment;
    ProdStockItemClickListener(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.recordEvent("bth_stock_details");
        // position indexes stockRecords directly, so the adapter's rows must line up one to one
        // with that list.
        StockListEntity.RecordsBean selRecord = fragment.stockRecords.get(position);
        Intent intent = new Intent(fragment.getContext(), StockDetailsActivity.class);
        intent.putExtra("productViewCostPrice", fragment.costVisibility);
        intent.putExtra("productId", selRecord.getProductId());
        intent.putExtra("img", selRecord.getImg());
        intent.putExtra("merchantId", fragment.merchantId);
        // defaultMerchantId (the login merchant) must be non-null. The flag is true only when the
        // viewed merchant is the current one.
        intent.putExtra("isMyShop", fragment.defaultMerchantId.equals(fragment.merchantId));
        // Request code 100 is the value the fragment's result handling receives when the details
        // screen returns.
        fragment.startActivityForResult(intent, 100);
    }
}
