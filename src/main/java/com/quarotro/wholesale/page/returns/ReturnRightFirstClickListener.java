/*
 * Forwards each debounced click on a bound view to the right fragment's shared onClicks handler,
 * which tells the views apart by id, and keeps the binding alongside it.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnRightFirstClickListener extends DebouncingOnClickListener {
    final ReturnRightFragment_ViewBinding binding;
    final ReturnRightFragment fragment;

    ReturnRightFirstClickListener(ReturnRightFragment_ViewBinding bind, ReturnRightFragment frag) {
        this.binding = bind;
        this.fragment = frag;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
