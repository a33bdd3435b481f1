/*
 * Runs the sale-detail fragment's delayed searches as Handler messages: code 2 for the member
 * keyword, code 3 for the product text, and other codes do nothing. If the text is non-empty, the
 * matching suggestion popup opens; if not, the popup closes and related state is cleared. The
 * search then runs in both cases. Returning false lets the Handler's own handleMessage run too.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.os.Handler;
import android.os.Message;

class SearchDelayCallback implements Handler.Callback {
    final ProdSaleDetialListFragment fragment;

    SearchDelayCallback(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2) {
            if (fragment.keyword.length() > 0) {
                fragment.showFactoryPopup(fragment.etMember);
            } else {
                if (fragment.factoryPopup != null) {
                    fragment.factoryPopup.dismiss();
                }
                fragment.resetPaging();
            }
            fragment.refreshProductSearch();
        } else if (msg.what == 3) {
            if (fragment.etProduct.getText().length() > 0) {
                fragment.showProductPopup(fragment.etProduct);
            } else {
                if (fragment.productPopup != null) {
                    fragment.productPopup.dismiss();
                }
                // An empty product field also clears shopId and the color and size lists, and
                // resets both labels to their "颜色" and "尺码" placeholders.
                fragment.shopId = "";
                fragment.colorList.clear();
                fragment.sizeList.clear();
                fragment.tvColor.setText("颜色");
                fragment.tvSize.setText("尺码");
                fragment.resetPaging();
            }
            fragment.searchByText(fragment.etProduct);
        }
        return false;
    }
}
