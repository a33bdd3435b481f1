/*
 * Turns the sort toggle into a search keyword. Checked means desc and unchecked means asc; the
 * direction is wrapped in a one-element JSON array under key maxStock, and then the first page
 * reloads.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.StockJsonBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class ProdStockSortListener implements CompoundButton.OnCheckedChangeListener {
    final ProdStockFragment fragment;

    ProdStockSortListener(final ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            fragment.factoryKeyword = "desc";
        } else {
            fragment.factoryKeyword = "asc";
        }

        List<StockJsonBean> stockJsonBeanList = new ArrayList<>();
        StockJsonBean stockJsonBean = new StockJsonBean();
        stockJsonBean.setKey("maxStock");
        stockJsonBean.setValue(fragment.factoryKeyword);
        stockJsonBeanList.add(stockJsonBean);
        // keyword is replaced, not merged, so a sort change discards whatever keyword was set
        // before.
        fragment.keyword = new Gson().toJson(stockJsonBeanList);

        fragment.reloadFirstPage();
    }
}
