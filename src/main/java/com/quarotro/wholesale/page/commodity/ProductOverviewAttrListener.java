/*
 * Attribute-dialog listener for the product overview page. Choosing an attribute opens a notice
 * dialog, and that dialog's confirm button applies the attribute to the selected products.
 * Deletion does nothing.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

class ProductOverviewAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
  final ProductOverviewFragment fragment;

  ProductOverviewAttrListener(ProductOverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAttrSelected(NormalAttrBean bean) {
    DialogHelper.showNoticeDialog(fragment.getActivity(), fragment.getString(R.string.suce_bcp_type), new ProductOverviewAttrConfirmListener(this, bean));
  }

  @Override
  public void onAttrDeleted(int attrId) {
  }
}
