/*
 * Item click listener for ProdTransferFragment's grouped list. Its handler has an empty body, so
 * item clicks have no effect.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ItemClickListener;

class ProdTransferItemClickListener implements ItemClickListener {

    @Override
    public void onItemClick(View view, int i) {
    }

    final ProdTransferFragment fragment;

    ProdTransferItemClickListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }
}
