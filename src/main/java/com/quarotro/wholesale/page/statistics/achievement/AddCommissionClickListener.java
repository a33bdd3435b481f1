/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through to doClick,
 * unchanged, on to AddCommissionSettingFragment.onClicks along with the clicked view. Clicks that
 * arrive before the debounce resets are dropped, so they never reach the fragment.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommissionClickListener extends DebouncingOnClickListener {
    final AddCommissionSettingFragment_ViewBinding binding;

    final AddCommissionSettingFragment fragment;

    AddCommissionClickListener(AddCommissionSettingFragment_ViewBinding binding, AddCommissionSettingFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
