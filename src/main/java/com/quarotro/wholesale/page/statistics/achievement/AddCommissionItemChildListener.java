/*
 * Removes a row from AddCommissionSettingFragment's list when a child view inside that row is
 * clicked.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class AddCommissionItemChildListener implements BaseItemAdapter.ChildClickListener {
    final AddCommissionSettingFragment fragment;

    AddCommissionItemChildListener(AddCommissionSettingFragment addCommissionSettingFragment) {
        this.fragment = addCommissionSettingFragment;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter baseItemAdapter, View view, int i) {
        // i is the clicked row's position and must be valid in the adapter at the moment of the
        // click.
        this.fragment.adapter.remove(i);
    }
}
