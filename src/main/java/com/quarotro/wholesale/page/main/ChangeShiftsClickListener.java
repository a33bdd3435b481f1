/*
 * Click listener for the shift fragment's bound views: ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks, and each accepted click is forwarded to
 * ChangeShiftsFragment.onClicks.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class ChangeShiftsClickListener extends DebouncingOnClickListener {
    final ChangeShiftsFragment_ViewBinding binding;
    final ChangeShiftsFragment fragment;
    ChangeShiftsClickListener(ChangeShiftsFragment_ViewBinding binding, ChangeShiftsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
