/*
 * Debounced click listener that forwards each click passing DebouncingOnClickListener's filter to
 * ReceivableFragment.onClicks, which tells the buttons apart by view id.
 */
package com.quarotro.wholesale.page.settings.global;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceivableClickListenerOne extends DebouncingOnClickListener {
    final ReceivableFragment_ViewBinding binding;

    final ReceivableFragment fragment;

    ReceivableClickListenerOne(final ReceivableFragment_ViewBinding binding, final ReceivableFragment target) {
        super();
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
