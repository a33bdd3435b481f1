/*
 * Binds the pending-orders dialog: finds the recycler view and the empty-record layout in the
 * dialog's view, stores both on the fragment, and then calls showPendList. PendDismissListener and
 * the cancel button null these references again.
 */
package com.quarotro.wholesale.page.sale;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class PendListBinder implements DialogHelper.ButtonListener {
    final SaleLeftFragment fragment;

    PendListBinder(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onBind(BindViewHolder viewHolder) {
        fragment.recyclerPendList = (RecyclerView) viewHolder.itemView.findViewById(R.id.recycler_view_pend);
        fragment.linPendList = (LinearLayout) viewHolder.itemView.findViewById(R.id.notAnyRecord);
        fragment.showPendList();
    }

    @Override
    public void onDismiss() {
    }
}
