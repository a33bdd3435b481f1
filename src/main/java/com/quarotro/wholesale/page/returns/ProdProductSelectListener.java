/*
 * Routes a tapped product in the return picker: a product with one pending SKU goes straight to
 * fillFirstSku, while several SKUs open the product through onProductLoaded.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.adapter.ProductImageSaleListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class ProdProductSelectListener implements ProductImageSaleListAdapter.ProductImageActionListener {
	final ReturnProdRightFragment fragment;

	ProdProductSelectListener(ReturnProdRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ProductInfoListBean bean) {
		// selectedProd is set before any branch, even when the double-tap guard later drops the
		// tap.
		fragment.selectedProd = bean;
		// A product with exactly one pending SKU is added directly. The flag tells fillFirstSku
		// whether targetSkuList is empty.
		if (fragment.selectedProd.getToPendSkuAttrs().size() == 1 && fragment.selectedProd.getTargetSkuList().size() == 0) {
			fragment.fillFirstSku(true, bean);
		} else if (fragment.selectedProd.getToPendSkuAttrs().size() == 1) {
			fragment.fillFirstSku(false, bean);
		} else {
			// Only the multi-SKU path is guarded against fast double taps; the single-SKU paths
			// run on every tap.
			if (BaseFragment.isFastDoubleClick()) {
				return;
			}
			fragment.onProductLoaded(bean);
		}
	}
}
