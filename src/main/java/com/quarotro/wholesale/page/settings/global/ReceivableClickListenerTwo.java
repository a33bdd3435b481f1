/*
 * Set on radioButton1 by ReceivableFragment_ViewBinding; clicks that pass the debounce go to
 * ReceivableFragment.onClicks, which picks the value by view id.
 */
package com.quarotro.wholesale.page.settings.global;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceivableClickListenerTwo extends DebouncingOnClickListener {
    final ReceivableFragment_ViewBinding binding;

    final ReceivableFragment fragment;

    ReceivableClickListenerTwo(final ReceivableFragment_ViewBinding binding, final ReceivableFragment target) {
        super();
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
