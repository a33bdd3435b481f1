/*
 * Updates the worker page's shop title from store details when the name is non-empty. Any
 * exception, such as one from a null entity, is caught and logged. LoginInfoObserver2 also writes
 * tvShopName, so the later update wins.
 */
package com.quarotro.wholesale.page.main;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.StoreDetialEntity;

class StoreDetailObserver2 implements Observer<StoreDetialEntity> {

    final WorkerFragment fragment;

    StoreDetailObserver2(WorkerFragment workerFragment) {
        this.fragment = workerFragment;
    }

    @Override
    public void onChanged(StoreDetialEntity storeDetialEntity) {
        try {
            if (!TextUtils.isEmpty(storeDetialEntity.getStoreName())) {
                String storeName = storeDetialEntity.getStoreName();
                fragment.tvShopName.setText(storeName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
