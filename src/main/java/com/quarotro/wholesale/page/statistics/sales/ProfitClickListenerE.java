/*
 * Relays clicks from an OperatingProfitFragment view to onClicks with the view itself; the
 * debouncing base class drops a tap that follows the previous one too soon.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitClickListenerE extends DebouncingOnClickListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    final OperatingProfitFragment_ViewBinding binding;

    ProfitClickListenerE(OperatingProfitFragment_ViewBinding binding, OperatingProfitFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
