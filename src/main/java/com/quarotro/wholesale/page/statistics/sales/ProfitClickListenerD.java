/*
 * Routes a debounced click from an OperatingProfitFragment view to its onClicks, so that taps
 * arriving too close together produce a single call.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitClickListenerD extends DebouncingOnClickListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    final OperatingProfitFragment_ViewBinding binding;

    /**
     * <br>Description: 构造方法
     *
     * @param outer OperatingProfitFragment_ViewBinding
     * @param f     OperatingProfitFragment
     */
    ProfitClickListenerD(OperatingProfitFragment_ViewBinding outer, OperatingProfitFragment f) {
        // Despite its name, the first argument is the view binding and the second is the fragment.
        this.binding = outer;
        this.fragment = f;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
