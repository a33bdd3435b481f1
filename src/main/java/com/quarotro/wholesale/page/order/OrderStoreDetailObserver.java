/*
 * Observer that shows the store name from each store detail update in the order page's shop label,
 * the same label the login info observer writes.
 */
package com.quarotro.wholesale.page.order;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.StoreDetialEntity;

class OrderStoreDetailObserver implements Observer<StoreDetialEntity> {

    final OrderFragment fragment;

    OrderStoreDetailObserver(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(StoreDetialEntity storeDetialEntity) {
        // As with the login info observer, a null value would fail here.
        String nickName = storeDetialEntity.getStoreName();
        fragment.tvShopName.setText(nickName);
    }
}
