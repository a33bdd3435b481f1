/*
 * Switches the stock list between descending and ascending stock order when its check box changes.
 * The direction is kept in factoryKeyword. It is also wrapped as a one-entry key/value list,
 * turned into JSON with Gson and stored in keyword. A first-page reload then applies it.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.StockJsonBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class ProdStockOrderCheckListener implements CompoundButton.OnCheckedChangeListener {


    final ProdStockFragment fragment;

    ProdStockOrderCheckListener(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means "desc" and unchecked "asc"; every change rebuilds the query, so no other
        // sort keys are kept.
        this.fragment.factoryKeyword = isChecked ? "desc" : "asc";
        List<StockJsonBean> listQuery = new ArrayList<>();
        StockJsonBean stockJsonBean = new StockJsonBean();
        stockJsonBean.setKey("stockOrder");
        stockJsonBean.setValue(this.fragment.factoryKeyword);
        listQuery.add(stockJsonBean);
        // The JSON holds the one stockOrder entry; how its fields are named depends on
        // StockJsonBean.
        this.fragment.keyword = new Gson().toJson(listQuery);
        this.fragment.reloadFirstPage();
    }
}
