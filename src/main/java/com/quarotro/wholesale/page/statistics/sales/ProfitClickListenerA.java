/*
 * Forwards clicks on an OperatingProfitFragment view to its onClicks. Being a
 * DebouncingOnClickListener, it drops a click that comes too soon after the previous one.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitClickListenerA extends DebouncingOnClickListener {

    final OperatingProfitFragment_ViewBinding binding;

    final OperatingProfitFragment fragment;

    ProfitClickListenerA(OperatingProfitFragment_ViewBinding viewBinding, OperatingProfitFragment outer) {
        this.binding = viewBinding;
        this.fragment = outer;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
