/*
 * Tab root page for the transfer menu: newInstance builds it with an empty argument bundle, and
 * its two TabRootFragment hooks both name TransferFragment as the root page.
 */
package com.quarotro.wholesale.page.transfer;

import android.os.Bundle;

import com.quarotro.wholesale.base.TabRootFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 调拨菜单的根页面（调拨、调出单、调入单与详情）。
 * MainFragment loads it as a tab; TransferFragment is its root page.
 */
public class TransferRootFragment extends TabRootFragment {

    public static TransferRootFragment newInstance() {
        Bundle args = new Bundle();
        TransferRootFragment fragment = new TransferRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ISupportFragment> rootPageClass() {
        return TransferFragment.class;
    }

    /**
     * Returns a new TransferFragment on each call, the same class that rootPageClass reports.
     */
    @Override
    protected ISupportFragment newRootPage() {
        return TransferFragment.newInstance();
    }
}
