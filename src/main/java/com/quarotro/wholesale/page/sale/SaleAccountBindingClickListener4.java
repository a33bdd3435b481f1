/*
 * Forwards each click let through by ButterKnife's debouncing base class to the account fragment's
 * onClicks, passing the clicked view so that method can tell sources apart.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAccountBindingClickListener4 extends DebouncingOnClickListener {
    final SaleAccountFragment_ViewBinding binding;
    final SaleAccountFragment fragment;
    SaleAccountBindingClickListener4(SaleAccountFragment_ViewBinding saleAccountFragment_ViewBinding, SaleAccountFragment sale) {
        binding = saleAccountFragment_ViewBinding;
        fragment = sale;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
