/*
 * Forwards each emitted settings entity straight to the fragment's applySettings, with no
 * filtering or caching here.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SettingEntity;

class RightSettingObserver implements Observer<SettingEntity> {
    final SaleRightFragment fragment;

    RightSettingObserver(SaleRightFragment saleRightFragment) {
        this.fragment = saleRightFragment;
    }

    @Override
    public void onChanged(SettingEntity settingEntity) {
        this.fragment.applySettings(settingEntity);
    }
}
