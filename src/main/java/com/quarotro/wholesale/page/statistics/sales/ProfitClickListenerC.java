package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base passes a single tap from a burst to OperatingProfitFragment.onClicks, the
 * operating profit page.
 */
class ProfitClickListenerC extends DebouncingOnClickListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    final OperatingProfitFragment_ViewBinding binding;

    /**
     * <br>Description: 构造方法
     * @param outer OperatingProfitFragment_ViewBinding
     * @param outer1 经营利润页面
     */
    ProfitClickListenerC(OperatingProfitFragment_ViewBinding outer, OperatingProfitFragment outer1) {
        this.binding = outer;
        this.fragment = outer1;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
