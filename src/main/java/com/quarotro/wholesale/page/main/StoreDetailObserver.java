/*
 * Observer that writes the store name from each new store detail entity into the shift fragment's
 * shop name view.
 */
package com.quarotro.wholesale.page.main;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.StoreDetialEntity;

 class StoreDetailObserver implements Observer<StoreDetialEntity> {
     final ChangeShiftsFragment fragment;
     StoreDetailObserver(ChangeShiftsFragment fragment) {
         this.fragment = fragment;
     }

     @Override
    public void onChanged(StoreDetialEntity storeEntity) {
        String shopName = storeEntity.getStoreName();
         fragment.tvShopName.setText(shopName);
    }
}
