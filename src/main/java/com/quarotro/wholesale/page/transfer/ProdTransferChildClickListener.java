/*
 * Child-row click listener for ProdTransferFragment's grouped list. Its handler has an empty body,
 * so clicks on child rows have no effect.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ChildItemClickListener;

class ProdTransferChildClickListener implements ChildItemClickListener {

    @Override
    public void onChildItemClick(View view, int i, int j) {
    }

    final ProdTransferFragment fragment;

    ProdTransferChildClickListener(ProdTransferFragment prodtransferfragment) {
        fragment = prodtransferfragment;
    }
}
