/*
 * Forwards clicks from the UnsoldGoodsFragment binding to the fragment's onClicks, passing along
 * the clicked view.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsoldGoodsClickListener extends DebouncingOnClickListener {
    final UnsoldGoodsFragment_ViewBinding binding;
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsClickListener(UnsoldGoodsFragment_ViewBinding binding, UnsoldGoodsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks it does not drop as coming too soon
     * after an earlier one.
     */
    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
