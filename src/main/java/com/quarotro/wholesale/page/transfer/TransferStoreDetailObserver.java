/*
 * Shows the store name from store details in the fragment's shop name view each time the observed
 * details change.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.StoreDetialEntity;

class TransferStoreDetailObserver implements Observer<StoreDetialEntity> {
    final TransferFragment fragment;

    TransferStoreDetailObserver(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void onChanged(StoreDetialEntity storeDetialEntity) {
        // TransferShopNameObserver writes the same view, so the last update to arrive wins.
        this.fragment.tvShopName.setText(storeDetialEntity.getStoreName());
    }
}
