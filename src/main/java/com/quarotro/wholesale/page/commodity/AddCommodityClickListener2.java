/*
 * Click handler for the add-commodity screen: each click that the Butter Knife base class lets
 * through its debounce is passed unchanged to the activity's onClicks.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 添加商品页面普通点击事件
 */
class AddCommodityClickListener2 extends DebouncingOnClickListener {

    private final AddCommodityActivity_ViewBinding binding;

    private final AddCommodityActivity activity;

    AddCommodityClickListener2(AddCommodityActivity_ViewBinding binding, AddCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicks(view);
    }
}
