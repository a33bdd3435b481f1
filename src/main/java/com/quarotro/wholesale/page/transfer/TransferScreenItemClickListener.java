/*
 * Toggles selection of a filter entry when a child view in a row is clicked. The entry's name is
 * the key, and entries whose bean is not shown are ignored.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.bean.DeploymentScreenBean;
import com.quarotro.wholesale.recyclerView.BaseAdapter;

class TransferScreenItemClickListener implements BaseAdapter.OnItemChildClickListener {
    final TransferFragment fragment;

    TransferScreenItemClickListener(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void onItemChildClick(BaseAdapter<?, ?> baseAdapter, View itemView, int position) {
        // The position indexes the fragment's screenItems directly, so that list must match the
        // adapter's rows.
        DeploymentScreenBean bean = this.fragment.screenItems.get(position);
        if (bean.isShow()) {
            // Because the name is the selection key, two entries with the same name are selected
            // and deselected together.
            String dataId = bean.getName();
            if (this.fragment.screenAdapter.isSelected(dataId)) {
                this.fragment.screenAdapter.deselect(dataId);
            } else {
                this.fragment.screenAdapter.select(dataId);
            }
            // The whole list is redrawn, not just the clicked row, so any views tied to the same
            // name update too.
            this.fragment.screenAdapter.notifyDataSetChanged();
        }
    }
}
