/*
 * Forwards each debounced click on a bound view to the account fragment's shared onClicks handler,
 * which tells the views apart by id, and keeps the binding alongside it.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnAccountClickListener9 extends DebouncingOnClickListener {
    final ReturnAccountFragment_ViewBinding binding;
    final ReturnAccountFragment fragment;

    ReturnAccountClickListener9(ReturnAccountFragment_ViewBinding bind, ReturnAccountFragment frag) {
        this.binding = bind;
        this.fragment = frag;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
