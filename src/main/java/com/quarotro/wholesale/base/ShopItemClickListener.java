/*
 * On a tap in the shop list, stores the shop's merchant id in the fragment, shows its store name
 * on the checkbox, marks that row selected and closes the popup. It then reports the shop to the
 * fragment's listener, if one is set.
 */
package com.quarotro.wholesale.base;

import android.view.View;
import android.widget.CheckBox;

import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.recyclerView.BaseAdapter;

class ShopItemClickListener implements BaseAdapter.OnItemClickListener {
    final ShopSelectFragment owner;
    final CheckBox checkBox;

    ShopItemClickListener(ShopSelectFragment owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void onItemClick(View view, int position) {
        ShopSearchBean shop = owner.shops.get(position);
        owner.merchantId = (int) shop.getMerchantId();
        checkBox.setText(shop.getStoreName());
        owner.adapter.setSelectedPosition(position);
        owner.popupWindow.dismiss();
        if (owner.listener != null) {
            owner.listener.onShopSelected(shop);
        }
    }
}
