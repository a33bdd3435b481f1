/*
 * Applies a product picked from the search suggestion list. It hides the keyboard, stores the
 * product id, puts the product name in the product field and closes the popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class OrderDetialProductSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final OrderDetialListFragment fragment;

    OrderDetialProductSelectListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProdSelected(ProductInfoListBean customer) {
        fragment.hideSoftInput();
        // Case 3 of OrderDetialMessageHandler resets productId to "" when the product field is
        // emptied.
        fragment.productId = customer.getProductId();
        fragment.etProduct.setText(customer.getProductName());
        // Dropping pending what-3 messages stops the product case of OrderDetialMessageHandler
        // from running a search on the name that was just set.
        fragment.handler.removeMessages(3);
        // productPopup may not have been created yet, hence the null check.
        if (fragment.productPopup != null) {
            fragment.productPopup.dismiss();
        }
    }
}
