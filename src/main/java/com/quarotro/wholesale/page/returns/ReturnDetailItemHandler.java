/*
 * Handles row actions in the return order detail list. A quantity change marks the order as
 * changed, publishes the row's SKU to skuLiveData and recalculates totals. Tapping a product opens
 * its images in a full-screen preview, or shows a toast when it has none.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ReturnOrderDetialListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class ReturnDetailItemHandler implements ReturnOrderDetialListAdapter.OnProductActionListener {
	final ReturnOrderDetialFragment fragment;

	ReturnDetailItemHandler(ReturnOrderDetialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onQuantityChanged(int position) {
		fragment.hasPendingChange = true;
		// position indexes fragment.skuList directly, so it must match the adapter's row order.
		ProductInfoListBean.ToPendSkuAttrsBean selectedProduct = fragment.skuList.get(position);
		fragment.skuLiveData.setValue(selectedProduct);
		fragment.updateTotals();
	}

	@Override
	public void onProductSelected(ProductInfoListBean.ToPendSkuAttrsBean laBean) {
		try {
			List<LocalMedia> selectList = new ArrayList<>();
			List<String> imgList = laBean.getImgList();
			if (imgList != null && imgList.size() > 0) {
				for (int i = 0; i < imgList.size(); i++) {
					// Only the part before the first comma is the image path
					String path;
					// For "a.jpg,b.jpg" the path is "a.jpg"; entries without a comma are used
					// whole.
					if (imgList.get(i).contains(",")) {
						path = imgList.get(i).substring(0, imgList.get(i)
								.indexOf(","));
					} else {
						path = imgList.get(i);
					}
					LocalMedia localMedia = new LocalMedia();
					localMedia.setPath(path);
					localMedia.setCut(false);
					selectList.add(localMedia);
				}
				// The preview always opens at the first image.
				PictureSelector.create(fragment)
						.setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
						.loadImageEngine(GlideImageEngine.getInstance())
						.openExternalPreview(0, selectList);
			} else {
				fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
			}
		} catch (Exception ex) {
			// Any failure while building or opening the preview is printed and otherwise ignored.
			ex.printStackTrace();
		}
	}
}
