/*
 * Switches ProdSaleListFragment to sorting by sales count whenever its toggle changes, then
 * reloads the list.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;
import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.StockJsonBean;
import com.google.gson.Gson;

class SalesCountSortListener implements CompoundButton.OnCheckedChangeListener {
    final ProdSaleListFragment fragment;

    SalesCountSortListener(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked sorts ascending and unchecked sorts descending.
        fragment.sortDirection = isChecked ? "asc" : "desc";
        // The count column's neutral indicator is hidden and the amount and profit indicators are
        // shown, so only the active sort column loses its neutral marker.
        fragment.sortSaleNumNormal.setVisibility(View.GONE);
        fragment.sortSaleAmountNormal.setVisibility(View.VISIBLE);
        fragment.sortSaleProfitNormal.setVisibility(View.VISIBLE);
        // The key and direction are wrapped in one bean and serialised with Gson.
        StockJsonBean stockJsonBean = new StockJsonBean();
        stockJsonBean.setKey("salesCount");
        stockJsonBean.setValue(fragment.sortDirection);
        // The serialised key/value pair replaces any earlier sort in sortOrder before the
        // refresh.
        fragment.sortOrder = new Gson().toJson(stockJsonBean);
        //刷新数据
        fragment.onRefresh();
    }
}
