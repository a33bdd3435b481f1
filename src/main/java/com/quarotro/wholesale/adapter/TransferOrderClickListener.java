/*
 * Forwards a click on a transfer order row to TransferOrderListAdapter's listener with the bound
 * record. The listener is read at click time, and the call is skipped while none is set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.DeploymentDocumentsBean;

class TransferOrderClickListener implements View.OnClickListener {
   final TransferOrderListAdapter adapter;
   final DeploymentDocumentsBean.RecordsBean record;

   TransferOrderClickListener(TransferOrderListAdapter adapter, DeploymentDocumentsBean.RecordsBean record) {
      this.adapter = adapter;
      this.record = record;
   }

   @Override
   public void onClick(View v) {
      if (adapter.listener != null) {
         adapter.listener.onItemClick(record);
      }
   }
}
