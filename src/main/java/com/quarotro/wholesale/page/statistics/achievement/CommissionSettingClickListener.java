package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to CommissionSettingFragment.onClicks, which chooses its action by
 * view id.
 */
class CommissionSettingClickListener extends DebouncingOnClickListener {
    final CommissionSettingFragment_ViewBinding binding;

    final CommissionSettingFragment fragment;

    CommissionSettingClickListener(CommissionSettingFragment_ViewBinding binding2, CommissionSettingFragment fragment2) {
        super();
        this.binding = binding2;
        this.fragment = fragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
