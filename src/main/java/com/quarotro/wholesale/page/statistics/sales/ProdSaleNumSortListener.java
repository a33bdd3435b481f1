/*
 * Handles the sales-count sort toggle on the product sale detail fragment: checked sets keyword to
 * ascending and unchecked to descending. The count column's neutral sort marker is hidden while
 * the amount and profit markers show. A Gson JSON key/value sort spec is then stored in the
 * fragment's payType before the fragment refreshes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;
import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.StockJsonBean;
import com.google.gson.Gson;

class ProdSaleNumSortListener implements CompoundButton.OnCheckedChangeListener {
    final ProdSaleDetialListFragment fragment;

    ProdSaleNumSortListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.keyword = "asc";
        } else {
            this.fragment.keyword = "desc";
        }
        this.fragment.sortSaleNumNormal.setVisibility(View.GONE);
        this.fragment.sortSaleAmountNormal.setVisibility(View.VISIBLE);
        this.fragment.sortSaleProfitNormal.setVisibility(View.VISIBLE);
        StockJsonBean stockJsonBean = new StockJsonBean();
        stockJsonBean.setKey("salesCount");
        stockJsonBean.setValue(this.fragment.keyword);
        // payType is replaced before onRefresh runs.
        this.fragment.payType = new Gson().toJson(stockJsonBean);
        this.fragment.onRefresh();
    }
}
