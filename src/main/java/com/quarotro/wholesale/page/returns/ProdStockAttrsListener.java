/*
 * Turns the quantities entered in the stock dialog into return lines for one product. onSelect
 * resets every pending SKU price, then copies each filled grid cell into the SKU whose colour and
 * size ids match. It then publishes a deep copy of every SKU with positive stock to skuLiveData
 * and zeroes that SKU's stock.
 */
package com.quarotro.wholesale.page.returns;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.page.returns.dialog.PurchaseStockDialog;

import java.util.List;

class ProdStockAttrsListener implements PurchaseStockDialog.SelectCallback {
	final ReturnProdRightFragment fragment;
	final ProductInfoListBean bean;

	ProdStockAttrsListener(ReturnProdRightFragment fragment, ProductInfoListBean bean) {
		this.fragment = fragment;
		this.bean = bean;
	}

	@Override
	public void onSelect(List<StockAttrBean> stockAttrBeans) {
		for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
			bean.getToPendSkuAttrs().get(i).setPrice("0");
		}

		// The grid is read from fragment.stockAttrs; a row's specsAttrId is compared with a SKU's
		// colour id and a cell's with its size id, and empty or "-" cells are skipped.
		for (StockAttrBean stockAttrBean : fragment.stockAttrs) {
			for (AttrItemBean attrItemBean : stockAttrBean.getListRow()) {
				if (!TextUtils.isEmpty(attrItemBean.getStock()) && !attrItemBean.getStock().equals("-")) {
					for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
						String colorId = bean.getToPendSkuAttrs().get(i).getColourId();
						String sizeId = bean.getToPendSkuAttrs().get(i).getSizeId();
						String rowColorId = stockAttrBean.getSpecsAttrId() + "";
						String cellSizeId = attrItemBean.getSpecsAttrId() + "";

						if (!TextUtils.isEmpty(colorId) && !TextUtils.isEmpty(sizeId) && (colorId.equals(rowColorId) && sizeId.equals(cellSizeId))) {
							bean.getToPendSkuAttrs().get(i).setStock(attrItemBean.getStock());
							// A matched SKU takes the product's entryPrice; unmatched SKUs keep
							// the "0" set above.
							String price = bean.getEntryPrice();
							if (!TextUtils.isEmpty(price)) {
								bean.getToPendSkuAttrs().get(i).setPrice(price);
							}
						}
					}
				}
			}
		}

		for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
			if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(i).getStock())
					&& Integer.parseInt(bean.getToPendSkuAttrs().get(i).getStock()) > 0) {
				ProductInfoListBean.ToPendSkuAttrsBean skuCopy =
						SerializeUtils.deepCopy(bean.getToPendSkuAttrs().get(i));
				skuCopy.setProductName(bean.getProductName());
				skuCopy.setProductId(bean.getProductId());
				skuCopy.setImg(bean.getImg());
				skuCopy.setImgList(bean.getImgList());
				if (!TextUtils.isEmpty(bean.getRetailPrice())) {
					// The retail price is truncated to int, so "99.9" gives 99.
					skuCopy.setSkuActualPrice((int) Double.parseDouble(bean.getRetailPrice()));
				}
				fragment.skuLiveData.setValue(skuCopy);
				// Zeroing the stock after publishing means a later onSelect sends this SKU again
				// only if a grid cell sets its stock anew.
				bean.getToPendSkuAttrs().get(i).setStock("0");
			}
		}
	}
}
