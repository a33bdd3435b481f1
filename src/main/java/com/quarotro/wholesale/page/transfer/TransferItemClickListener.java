/*
 * Routes a tap on a row of the screen list to the fragment's screenAdapter. The clicked view is
 * ignored, and checkOption acts on the index alone.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseAdapter;

/**
 * A row click passes only its position to checkOption.
 */
class TransferItemClickListener implements BaseAdapter.OnItemClickListener {
    final TransferFragment fragment;

    TransferItemClickListener(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position comes from the adapter's click dispatch and is used as is, with no bounds
        // check.
        this.fragment.screenAdapter.checkOption(position);
    }
}
