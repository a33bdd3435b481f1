/*
 * Handles the two buttons of a confirm dialog on the product purchase page. Cancel only closes it.
 * Confirm closes it, starts a fresh order by drawing a new randomId, re-enables submitting and
 * clears the page, then posts two events on the event bus. Views with other ids are ignored.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.dialog.DialogHelper.ViewButtonListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

class ProdRefreshDialogListener implements ViewButtonListener {
    final ProdPurchcseFragment fragment;

    ProdRefreshDialogListener(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        @Override
        public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
            switch (view.getId()) {
                case R.id.beta_cancel_button:

                    dialog.dismiss();

                    break;
                case R.id.beta_confirm_button:

                    dialog.dismiss();

                    // A new 10-character randomId is drawn and submitting is allowed again before the
                    // page is cleared for the next order.
                    fragment.randomId = StringUtil.getRandomString(10);
                    fragment.canSubmit = true;
                    fragment.clearAll();
                    // The refresh_pur_order event carries a null value, so its key alone is the
                    // signal.
                    KeyValue<Object> event = new KeyValue<>();
                    event.setKey("refresh_pur_order");
                    event.setValue(null);
                    EventBusHelper.post(event);

                    // The second event, prod_sale_refresh, carries true rather than null and is
                    // built as a raw KeyValue.
                    KeyValue keyValue = new KeyValue();
                    keyValue.setKey("prod_sale_refresh");
                    keyValue.setValue(true);
                    EventBusHelper.post(keyValue);
                    break;
            }
        }


}
