/*
 * When the observed SKU has a return count of 0, resets the first list entry with the same skuId
 * to 0 and redraws the list; any other count is ignored.
 */
package com.quarotro.wholesale.page.returns;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ReturnDetailSkuObserver implements Observer<ProductInfoListBean.ToPendSkuAttrsBean> {
	final ReturnOrderDetialFragment fragment;

	ReturnDetailSkuObserver(ReturnOrderDetialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(ProductInfoListBean.ToPendSkuAttrsBean purchaseProductBean) {
		if (purchaseProductBean.getHasReturnCount() == 0) {
			for (int i = 0; i < fragment.skuList.size(); i++) {
				if (fragment.skuList.get(i).getSkuId()
						.equals(purchaseProductBean.getSkuId())) {
					fragment.skuList.get(i).setHasReturnCount(0);
					fragment.refreshList();
					// Returning here stops after the first matching skuId.
					return;
				}
			}
		}
	}
}
