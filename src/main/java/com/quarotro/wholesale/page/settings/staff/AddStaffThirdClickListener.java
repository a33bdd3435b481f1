/*
 * Routes a click from one bound add-staff view into AddStaffFragment.onClicks, where the View
 * argument decides what happens.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddStaffThirdClickListener extends DebouncingOnClickListener {
    final AddStaffFragment_ViewBinding binding;
    final AddStaffFragment fragment;

    AddStaffThirdClickListener(AddStaffFragment_ViewBinding binding, AddStaffFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener filters rapid repeat taps, so one tap gives one onClicks call.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
