/*
 * Forwards a click on one bound view of AddCommodityActivity to the activity's shared onClicks
 * handler, after ButterKnife's base class filters out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommodityFirstClickListener extends DebouncingOnClickListener {
    final AddCommodityActivity_ViewBinding binding;
    final AddCommodityActivity target;

    AddCommodityFirstClickListener(AddCommodityActivity_ViewBinding viewBinding, AddCommodityActivity activity) {
        this.binding = viewBinding;
        this.target = activity;
    }

    @Override
    public void doClick(View v) {
        this.target.onClicks(v);
    }
}
