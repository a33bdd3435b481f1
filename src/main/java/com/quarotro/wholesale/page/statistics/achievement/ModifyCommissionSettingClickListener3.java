/*
 * Relays a debounced click from a view bound by ModifyCommissionSettingFragment_ViewBinding to
 * ModifyCommissionSettingFragment.onClicks, which gets the clicked view and handles every bound
 * view from that single method.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyCommissionSettingClickListener3 extends DebouncingOnClickListener {
    final ModifyCommissionSettingFragment_ViewBinding binding;
    final ModifyCommissionSettingFragment target;

    ModifyCommissionSettingClickListener3(ModifyCommissionSettingFragment_ViewBinding modifyCommissionSettingFragment_ViewBinding, ModifyCommissionSettingFragment modifyCommissionSettingFragment) {
        this.binding = modifyCommissionSettingFragment_ViewBinding;
        this.target = modifyCommissionSettingFragment;
    }

    /**
     * Quick repeat taps are filtered by DebouncingOnClickListener, so the fragment sees one click
     * per burst.
     */
    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
