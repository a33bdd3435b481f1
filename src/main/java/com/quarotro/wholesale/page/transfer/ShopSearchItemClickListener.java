/*
 * Selects a shop from the search list. The clicked ShopSearchBean's merchant id, merchant name and
 * store name become the fragment's target, checkShop shows the store name, the adapter marks the
 * position and shopPopup closes.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.recyclerView.BaseAdapter;

class ShopSearchItemClickListener implements BaseAdapter.OnItemClickListener {
    final ProdTransferFragment fragment;

    ShopSearchItemClickListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.recyclerView.BaseAdapter.OnItemClickListener
    public void onItemClick(View view, int position) {
        // The position indexes shopList directly, so the adapter's rows must stay in the same
        // order as that list.
        ShopSearchBean shopSearchBean = this.fragment.shopList.get(position);
        this.fragment.targetMerchantId = shopSearchBean.getMerchantId();
        this.fragment.targetMerchantName = shopSearchBean.getMerchantName();
        this.fragment.targetStoreName = shopSearchBean.getStoreName();
        this.fragment.checkShop.setText(shopSearchBean.getStoreName());
        this.fragment.shopAdapter.setSelectedPosition(position);
        this.fragment.shopPopup.dismiss();
        // Only dispatchType 2, which TransferModeSwitchListener sets when its switch is checked,
        // reloads the list after a shop change.
        if (this.fragment.dispatchType == 2) {
            this.fragment.onRefresh();
        }
    }
}
