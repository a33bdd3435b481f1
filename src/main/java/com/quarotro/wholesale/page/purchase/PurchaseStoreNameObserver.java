/*
 * Observer that writes the store name from each emitted StoreDetialEntity into the fragment's shop
 * name label, so the label follows every update of the observed data.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.bean.StoreDetialEntity;

class PurchaseStoreNameObserver implements androidx.lifecycle.Observer<StoreDetialEntity> {
    final PurchaseFragment fragment;

    PurchaseStoreNameObserver(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(StoreDetialEntity storeDetialEntity) {
        String storeName = storeDetialEntity.getStoreName();
        fragment.tvShopName.setText(storeName);
    }
}
