/*
 * Puts the store name from each store-detail update into the returns fragment's shop name label.
 */
package com.quarotro.wholesale.page.returns;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.StoreDetialEntity;

class ShopDetailObserver implements Observer<StoreDetialEntity> {
    final ReturnsFragment fragment;

    ShopDetailObserver(ReturnsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onChanged(StoreDetialEntity info) {
        String name = info.getStoreName();
        fragment.tvShopName.setText(name);
    }
}
