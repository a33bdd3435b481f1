/*
 * Passes a click from one bound edit-staff view to EditorialStaffFragment.onClicks, which works
 * out from the View argument what to do.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorialStaffSecondClickListener extends DebouncingOnClickListener {
    final EditorialStaffFragment_ViewBinding binding;
    final EditorialStaffFragment fragment;

    EditorialStaffSecondClickListener(EditorialStaffFragment_ViewBinding binding, EditorialStaffFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat taps before this is reached.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
