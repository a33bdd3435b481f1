/*
 * Marks the clicked filter option in the adapter. When the clicked item is the shop child, it also
 * records that shop's id and asks the presenter for the filter conditions of that shop.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ScreenItemClickListener implements BaseItemAdapter.ItemClickListener {
    private final CommodityFragment fragment;

    ScreenItemClickListener(CommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // checkOption runs for every clicked item, before the shop test.
        fragment.adapter.checkOption(position);
        // Only a child item whose name equals "店铺" triggers the reload.
        if (fragment.screenItems.get(position).isChild()
                && fragment.screenItems.get(position).getName().equals("店铺")) {
            // The attr id becomes selectedShopId and is sent as a string, so 12 becomes "12".
            fragment.selectedShopId = fragment.screenItems.get(position).getFliterItemBean().getAttrId();
            fragment.presenter.getFilterCondition(fragment.context, fragment.selectedShopId + "");
        }
    }
}
