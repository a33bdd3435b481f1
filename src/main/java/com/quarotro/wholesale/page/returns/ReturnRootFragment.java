/*
 * Hosts the returns tab. TabRootFragment asks this class for its root page's class and for a fresh
 * instance of it, and both answers point to ReturnsFragment.
 */
package com.quarotro.wholesale.page.returns;

import android.os.Bundle;

import com.quarotro.wholesale.base.TabRootFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 退货菜单的根页面。
 * MainFragment loads it as a tab; ReturnsFragment is its root page.
 */
public class ReturnRootFragment extends TabRootFragment {

    public static ReturnRootFragment newInstance() {
        // The bundle holds no values, so getArguments returns an empty bundle rather than null.
        Bundle args = new Bundle();
        ReturnRootFragment fragment = new ReturnRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ISupportFragment> rootPageClass() {
        return ReturnsFragment.class;
    }

    @Override
    protected ISupportFragment newRootPage() {
        return ReturnsFragment.newInstance();
    }
}
