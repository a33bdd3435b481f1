/*
 * Runs ProdSaleListFragment's delayed searches from Handler messages: what 2 drives the factory
 * box and what 3 drives the product box. For each, text opens the popup, while an empty box closes
 * it and hides the keyboard; the search then runs in both cases.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.os.Handler;
import android.os.Message;

class ProductSearchMessageHandler implements Handler.Callback {
    final ProdSaleListFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param frag ProdSaleListFragment
     */
    ProductSearchMessageHandler(ProdSaleListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2) {
            if (fragment.factoryKeyword.length() > 0) {
                fragment.showFactoryPopup(fragment.etMember);
            } else {
                if (fragment.factoryPopup != null) {
                    fragment.factoryPopup.dismiss();
                }
                fragment.hideKeyboard();
            }
            fragment.onFactoryKeywordChanged();
        } else if (msg.what == 3) {
            if (fragment.etProduct.getText().length() > 0) {
                fragment.showProductPopup(fragment.etProduct);
            } else {
                if (fragment.productPopup != null) {
                    fragment.productPopup.dismiss();
                }
                // Clearing the product box also clears productId, so no earlier product stays
                // selected.
                fragment.productId = "";
                fragment.hideKeyboard();
            }
            fragment.searchProduct(fragment.etProduct);
        }
        // Returning false lets the Handler run its own handleMessage as well.
        return false;
    }
}
