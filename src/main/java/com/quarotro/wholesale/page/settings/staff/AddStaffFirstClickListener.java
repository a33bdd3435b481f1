/*
 * Sends a click on one bound view of the add-staff screen to AddStaffFragment.onClicks, which
 * tells the views apart by the View it receives.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddStaffFirstClickListener extends DebouncingOnClickListener {
    final AddStaffFragment_ViewBinding binding;
    final AddStaffFragment fragment;

    AddStaffFirstClickListener(AddStaffFragment_ViewBinding binding, AddStaffFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class drops repeated clicks before doClick is called.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
