/*
 * Toggles the selection of a filter item on a child click, keyed by the item's name, and then
 * redraws the whole list.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.bean.ProdScreenListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ScreenItemCheckListener implements BaseItemAdapter.ChildClickListener {
    private final CommodityFragment fragment;

    ScreenItemCheckListener(CommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        // position indexes fragment.screenItems directly, so it must match the adapter's order.
        ProdScreenListBean screenListBean = fragment.screenItems.get(position);
        // Items whose isShow is false ignore the click entirely.
        if (screenListBean.isShow()) {
            String key = screenListBean.getName();
            // The adapter's selection calls take the item's name rather than its position.
            if (fragment.adapter.isSelected(key)) {
                fragment.adapter.deselect(key);
            } else {
                fragment.adapter.select(key);
            }
            // notifyDataSetChanged redraws every row, not just the clicked one.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
