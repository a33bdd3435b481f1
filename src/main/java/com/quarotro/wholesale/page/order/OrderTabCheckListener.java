/*
 * Radio group listener that moves the order page's pager to one of four pages, one per tab, and
 * records a named event for each switch.
 */
package com.quarotro.wholesale.page.order;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class OrderTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final OrderFragment fragment;

    OrderTabCheckListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The four ids map in order to pages 0, 1, 2 and 3; any other checked id leaves the pager
        // where it is.
        switch (checkedId) {
            case R.id.rb_prod_order_list:
                fragment.recordEvent("btn_sell_receipts_page");
                // Passing false jumps straight to the page without the smooth scroll animation.
                fragment.bodyVpPurchase.setCurrentItem(0, false);
                break;
            case R.id.rb_prod_order_list_detial:
                // This tab and the two below record the same event name, so events alone do not
                // tell these three tabs apart.
                fragment.recordEvent("btn_retreat_receipts_page");
                fragment.bodyVpPurchase.setCurrentItem(1, false);
                break;
            case R.id.rb_return_order_list:
                fragment.recordEvent("btn_retreat_receipts_page");
                fragment.bodyVpPurchase.setCurrentItem(2, false);
                break;
            case R.id.rb_return_order_list_detial:
                fragment.recordEvent("btn_retreat_receipts_page");
                fragment.bodyVpPurchase.setCurrentItem(3, false);
                break;
        }
    }
}
