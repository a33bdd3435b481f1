/*
 * Runs the sale fragment's setting-dependent steps whenever the observed SettingEntity changes.
 * Member info is refreshed first, then the settings are applied, and the totals are recalculated
 * last so that they use the new settings.
 */
package com.quarotro.wholesale.page.sale;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SettingEntity;

class SaleAccountSettingObserver implements Observer<SettingEntity> {
    SaleAccountSettingObserver(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable final SettingEntity entity) {
        fragment.refreshMemberInfo();
        // entity is marked @Nullable and is passed to applySettings unchecked.
        fragment.applySettings(entity);
        fragment.recalculateTotals();
    }

    final SaleAccountFragment fragment;
}
