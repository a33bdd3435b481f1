/*
 * Sorts the sale list by profit when the sort toggle changes: checked means ascending, unchecked
 * descending. It shows the neutral icons for sale number and amount, hides the profit one, stores
 * the new sort and refreshes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;
import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.StockJsonBean;
import com.google.gson.Gson;

class SortOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProdSaleListFragment fragment;

    SortOrderCheckListener(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.sortDirection = isChecked ? "asc" : "desc";
        fragment.sortSaleNumNormal.setVisibility(View.VISIBLE);
        fragment.sortSaleAmountNormal.setVisibility(View.VISIBLE);
        fragment.sortSaleProfitNormal.setVisibility(View.GONE);
        // sortOrder is the Gson JSON of a StockJsonBean with key "profit" and the new direction as
        // its value.
        StockJsonBean entity = new StockJsonBean();
        entity.setKey("profit");
        entity.setValue(fragment.sortDirection);
        // sortOrder must hold the new sort before onRefresh runs, or the reload uses the old
        // order.
        fragment.sortOrder = new Gson().toJson(entity);
        fragment.onRefresh();
    }
}
