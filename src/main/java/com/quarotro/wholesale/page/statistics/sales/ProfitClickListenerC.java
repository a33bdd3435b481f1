/*
 * Hands clicks on an OperatingProfitFragment view to the fragment's onClicks through ButterKnife's
 * debouncing listener, which lets only the first of closely spaced taps through.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitClickListenerC extends DebouncingOnClickListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    final OperatingProfitFragment_ViewBinding binding;

    /**
     * <br>Description: 构造方法
     * @param binding OperatingProfitFragment_ViewBinding
     * @param fragment 经营利润页面
     */
    ProfitClickListenerC(OperatingProfitFragment_ViewBinding binding, OperatingProfitFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so onClicks can tell which bound view was
        // tapped.
        fragment.onClicks(view);
    }
}
