/*
 * Sends a click on the employee editor icon to EmployeeInformationFragment.onClicks. The
 * debouncing base class drops quick repeat taps, and only that icon gets this listener.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeInformationClickListener extends DebouncingOnClickListener {
    final EmployeeInformationFragment_ViewBinding binding;
    final EmployeeInformationFragment fragment;

    EmployeeInformationClickListener(EmployeeInformationFragment_ViewBinding binding, EmployeeInformationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
