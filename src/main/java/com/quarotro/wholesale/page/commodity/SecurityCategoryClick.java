/*
 * Debounced listener on the security-category view. It passes each accepted click to
 * AddCommodityActivity.onClicks and keeps the binding unused.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityCategoryClick extends DebouncingOnClickListener {
    final AddCommodityActivity_ViewBinding binding;
    final AddCommodityActivity activity;

    SecurityCategoryClick(AddCommodityActivity_ViewBinding binding, AddCommodityActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClicks(view);
    }
}
