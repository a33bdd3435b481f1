/*
 * Gives TabRootFragment the order tab's root page: rootPageClass names OrderFragment and
 * newRootPage builds one.
 */
package com.quarotro.wholesale.page.order;

import android.os.Bundle;

import com.quarotro.wholesale.base.TabRootFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 订单菜单的根页面（销售单、退货单列表与详情）。
 * MainFragment loads it as a tab; OrderFragment is its root page.
 */
public class OrderRootFragment extends TabRootFragment {

    public static OrderRootFragment newInstance() {
        // An empty Bundle still makes getArguments() return a Bundle rather than null.
        Bundle args = new Bundle();
        OrderRootFragment fragment = new OrderRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keep this in step with newRootPage; both name OrderFragment.
     */
    @Override
    protected Class<? extends ISupportFragment> rootPageClass() {
        return OrderFragment.class;
    }

    @Override
    protected ISupportFragment newRootPage() {
        return OrderFragment.newInstance();
    }
}
