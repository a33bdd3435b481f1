/*
 * Routes taps from a view bound in CommodityFragment_ViewBinding to the fragment's shared onClicks
 * handler, and the debouncing base class filters out repeated rapid taps.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityFilterClickListener extends DebouncingOnClickListener {
    final CommodityFragment_ViewBinding binding;
    final CommodityFragment fragment;

    CommodityFilterClickListener(CommodityFragment_ViewBinding binding, CommodityFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onClicks(v);
    }
}
