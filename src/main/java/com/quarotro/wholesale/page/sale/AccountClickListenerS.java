/*
 * Debounced click handler for SaleAccountFragment: ButterKnife's DebouncingOnClickListener drops
 * clicks that arrive before its posted re-enable runs, and each accepted click goes to
 * fragment.onClicks with the clicked view.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountClickListenerS extends DebouncingOnClickListener {
    final SaleAccountFragment_ViewBinding binding;
    final SaleAccountFragment fragment;

    AccountClickListenerS(SaleAccountFragment_ViewBinding binding,
                                        SaleAccountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
         fragment.onClicks(view);
     }
}
