/*
 * Keeps the fragment's allowNegativeStock flag in step with the negative_stock_in setting each
 * time the settings change.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SettingEntity;

class NegativeStockObserver implements Observer<SettingEntity> {
    final ProdPurchcseFragment fragment;
    NegativeStockObserver(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        @Override
        public void onChanged(SettingEntity settingEntity) {
            SettingEntity.NegativeStockInBean stockBean = settingEntity.getNegative_stock_in();
            if (stockBean != null) {
                // Any value other than "0" allows negative stock. A missing setting leaves the
                // flag as it was.
                fragment.allowNegativeStock = !stockBean.getValue().equals("0");
            }
        }


}
