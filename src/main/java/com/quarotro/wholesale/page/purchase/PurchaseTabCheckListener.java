/*
 * Switches the purchase page between its three tabs when a radio button is checked. Each case
 * records an event key, moves the pager without animation to page 0, 1 or 2, and sets the bottom
 * notice's visibility. Other ids do nothing.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.RadioGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;

class PurchaseTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PurchaseFragment fragment;
    PurchaseTabCheckListener(PurchaseFragment fragment) { this.fragment = fragment; }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_prod_purchase: {
                    fragment.recordEvent("btn_goods_purchase_page");
                    fragment.bodyVpPurchase.setCurrentItem(0, false);
                    fragment.tvBottomNotice.setVisibility(View.GONE);

                    // Only the product purchase tab also posts purchase_click with true on the
                    // event bus.
                    KeyValue<Object> event = new KeyValue<>();
                    event.setKey("purchase_click");
                    event.setValue(true);
                    EventBusHelper.post(event);
                    break;
                }
                case R.id.rb_purchase_order:
                    fragment.recordEvent("btn_purchase_storage_page");
                    fragment.bodyVpPurchase.setCurrentItem(1, false);
                    // The bottom notice is visible only on the purchase order tab, page 1.
                    fragment.tvBottomNotice.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_purchase_order_detial:
                    // This tab records the same event key as the order tab, so the two cannot be
                    // told apart by that key.
                    fragment.recordEvent("btn_purchase_storage_page");
                    fragment.bodyVpPurchase.setCurrentItem(2, false);
                    fragment.tvBottomNotice.setVisibility(View.GONE);
                    break;
            }
        }


}
