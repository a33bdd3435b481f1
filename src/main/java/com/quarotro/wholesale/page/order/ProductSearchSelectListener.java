/*
 * Handles a pick from the product search list on the return order detail page: it stores the
 * product as the filter, shows its name and closes the results popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class ProductSearchSelectListener implements SearchProdListAdapter.OnProdClickListener {

    final ReturnOrderDetialListFragment fragment;

    ProductSearchSelectListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The chosen product's id is stored in productId, and its name fills the search field.
     */
    @Override
    public void onProdSelected(ProductInfoListBean entity) {
        fragment.hideSoftInput();
        fragment.productId = entity.getProductId();
        fragment.etProduct.setText(entity.getProductName());
        // Pending messages with what 3 are dropped so none queued before the pick is handled
        // afterwards.
        fragment.messageHandler.removeMessages(3);
        // productPopup may not have been created, so it is dismissed only when set.
        if (null != fragment.productPopup) {
            fragment.productPopup.dismiss();
        }
    }
}
