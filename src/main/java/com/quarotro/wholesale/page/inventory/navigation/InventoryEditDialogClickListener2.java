/*
 * Handles the buttons of a two-button dialog. Cancel only closes it. Confirm closes it and calls
 * the presenter's removePdOrder with the fragment's stockCheckFlowId. Clicks from any other view
 * id do nothing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class InventoryEditDialogClickListener2 implements DialogHelper.ViewButtonListener {
   final InventoryEditFragment f;
   InventoryEditDialogClickListener2(InventoryEditFragment f) { this.f = f; }
   @Override public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
       switch (v.getId()) {
           case R.id.beta_cancel_button: dialog.dismiss(); break;
           case R.id.beta_confirm_button:
               // The dialog is dismissed before the id check, so it closes even when there is
               // nothing to send.
               dialog.dismiss();
               // A null or empty id shows a toast instead of calling the presenter.
               if (!TextUtils.isEmpty(f.stockCheckFlowId)) {
                   Map<String, Object> params = new HashMap<>();
                   // The request map holds a single entry, keyed stockCheckFlowId.
                   params.put("stockCheckFlowId", f.stockCheckFlowId);
                   f.stockCheckPresenter.removePdOrder(f.context, params);
               } else f.showCustomToast("当前没有未处理单号");
               break; } }
}
