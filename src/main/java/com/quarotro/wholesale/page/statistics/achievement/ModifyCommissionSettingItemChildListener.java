/*
 * Removes a row from ModifyCommissionSettingFragment's list when a child view inside that row is
 * clicked.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ModifyCommissionSettingItemChildListener implements BaseItemAdapter.ChildClickListener {
    final ModifyCommissionSettingFragment fragment;

    ModifyCommissionSettingItemChildListener(ModifyCommissionSettingFragment modifyCommissionSettingFragment) {
        this.fragment = modifyCommissionSettingFragment;
    }

    /**
     * i is the position of the clicked row and must still be valid in the adapter when the click
     * arrives.
     */
    @Override
    public void onItemChildClick(BaseItemAdapter baseItemAdapter, View view, int i) {
        this.fragment.adapter.remove(i);
    }
}
