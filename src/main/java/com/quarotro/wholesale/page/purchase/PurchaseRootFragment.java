/*
 * Hosts the purchase tab. TabRootFragment asks this class for its root page's class and for a
 * fresh instance of it, and both answers point to PurchaseFragment.
 */
package com.quarotro.wholesale.page.purchase;

import android.os.Bundle;

import com.quarotro.wholesale.base.TabRootFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 采购菜单的根页面（商品采购、采购单列表与详情）。
 * MainFragment loads it as a tab; PurchaseFragment is its root page.
 */
public class PurchaseRootFragment extends TabRootFragment {

    public static PurchaseRootFragment newInstance() {
        // The bundle holds no values, so getArguments returns an empty bundle rather than null.
        Bundle args = new Bundle();
        PurchaseRootFragment fragment = new PurchaseRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ISupportFragment> rootPageClass() {
        return PurchaseFragment.class;
    }

    @Override
    protected ISupportFragment newRootPage() {
        return PurchaseFragment.newInstance();
    }
}
