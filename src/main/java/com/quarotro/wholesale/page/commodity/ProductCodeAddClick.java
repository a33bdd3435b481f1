/*
 * Debounced listener on the product-code add icon. It forwards accepted clicks to
 * AddCommodityActivity.onClicks and keeps the binding without reading it.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductCodeAddClick extends DebouncingOnClickListener {
    final AddCommodityActivity_ViewBinding binding;
    final AddCommodityActivity activity;

    ProductCodeAddClick(AddCommodityActivity_ViewBinding binding, AddCommodityActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // This runs only for clicks the debouncing base class passes through.
        activity.onClicks(view);
    }
}
