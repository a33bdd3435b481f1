/*
 * Passes each SettingEntity update to fragment.applySettings unchanged. The observer keeps no
 * state of its own.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SettingEntity;

class SettingObserver implements Observer<SettingEntity> {

    final SaleLeftFragment fragment;

    SettingObserver(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onChanged(SettingEntity t) {

        fragment.applySettings(t);
    }
}
