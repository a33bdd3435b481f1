/*
 * Debounced click listener that hands the clicked view to the fragment's onClicks, which picks the
 * action from the view id; the ButterKnife base class ignores further taps until the current one
 * is handled.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeQueryClickListener extends DebouncingOnClickListener {

    final EmployeeCommissionFragment_ViewBinding binding;
    final EmployeeCommissionFragment fragment;

    EmployeeQueryClickListener(EmployeeCommissionFragment_ViewBinding binding, EmployeeCommissionFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }

}
