/*
 * Forwards a debounced click from a view bound by ModifyCommissionSettingFragment_ViewBinding to
 * ModifyCommissionSettingFragment.onClicks, the fragment's one shared click handler, which
 * receives the clicked view and decides what to do with it.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyCommissionSettingClickListener extends DebouncingOnClickListener {
    final ModifyCommissionSettingFragment_ViewBinding binding;
    final ModifyCommissionSettingFragment target;

    ModifyCommissionSettingClickListener(ModifyCommissionSettingFragment_ViewBinding modifyCommissionSettingFragment_ViewBinding, ModifyCommissionSettingFragment modifyCommissionSettingFragment) {
        this.binding = modifyCommissionSettingFragment_ViewBinding;
        this.target = modifyCommissionSettingFragment;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClicks
     * only once.
     */
    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
