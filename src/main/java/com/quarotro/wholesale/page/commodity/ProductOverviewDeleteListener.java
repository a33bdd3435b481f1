/*
 * Reacts to a row's delete action by picking a confirmation message from the product's stock and
 * showing a notice dialog. The dialog's buttons are handled by DeleteProductConfirmListener, which
 * receives this listener, the swipe layout and the row's product.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.product.ProductListAdapter2;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

class ProductOverviewDeleteListener implements ProductListAdapter2.OnDeleteClickListener {
    final ProductOverviewFragment fragment;

    ProductOverviewDeleteListener(ProductOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteClick(final SwipeMenuLayout swipeMenuLayout, int position) {

        // The position must be a valid index into fragment.productItems; otherwise get throws.
        final ProductItemBean productItemBean = fragment.productItems.get(position);
        String hasStockString = fragment.getString(R.string.sure_delete_prod_has_stock);
        // A stock of exactly 0 selects the plain confirmation text. Any other value, including a
        // negative one, selects the warning that the product still has stock.
        String tip = productItemBean.getStock() == 0 ? fragment.getString(R.string.sure_delete_prod) : hasStockString;

        DialogHelper.showNoticeDialog(fragment.getActivity(), tip, new DeleteProductConfirmListener(this, swipeMenuLayout, productItemBean));
    }
}
