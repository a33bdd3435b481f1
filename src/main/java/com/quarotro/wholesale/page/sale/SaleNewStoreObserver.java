/*
 * Puts the store name from each emitted store-detail value into the new-sale fragment's shop name
 * view; the value must be non-null, since it is read directly.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.StoreDetialEntity;

class SaleNewStoreObserver implements Observer<StoreDetialEntity> {
    final SaleNewFragment fragment;

    SaleNewStoreObserver(SaleNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(StoreDetialEntity response) {
        String storeName = response.getStoreName();
        this.fragment.tvShopName.setText(storeName);
    }
}
