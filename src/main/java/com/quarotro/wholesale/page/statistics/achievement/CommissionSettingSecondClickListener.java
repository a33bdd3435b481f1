/*
 * Does the same forwarding as CommissionSettingClickListener but as a separate class: a debounced
 * click reaches CommissionSettingFragment.onClicks together with the clicked view.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommissionSettingSecondClickListener extends DebouncingOnClickListener {
    final CommissionSettingFragment_ViewBinding binding;

    final CommissionSettingFragment fragment;

    CommissionSettingSecondClickListener(CommissionSettingFragment_ViewBinding binding, CommissionSettingFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
