/*
 * Handles taps on the right fragment's product list. Choosing a product stores it as
 * fragment.productInfo and resets its SKU counts when it is not yet in selectedProductList. A
 * single-SKU product then goes to setCurrentCount, and a product with several SKUs opens the stock
 * dialog. Tapping a picture opens an external preview of the product's images, or shows a notice
 * when there are none.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.page.sale.adapter.ProductListAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class SaleRightProductListener implements ProductListAdapter.OnProductActionListener {
    final SaleRightFragment fragment;

    SaleRightProductListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductSelected(SaleProductListEntity.RecordsBean bean) {
        // Rapid repeat taps, and taps made while a dialog is showing, are ignored.
        if (BaseFragment.isFastDoubleClick() || DialogHelper.isDialogShowing()) {
            return;
        }
        fragment.productInfo = bean;
        boolean isContain = false;
        for (int i = 0; i < fragment.selectedProductList.size(); i++) {
            if (fragment.productInfo.getProductId() == fragment.selectedProductList.get(i).getProductId()) {
                isContain = true;
                break;
            }
        }
        // A product already in selectedProductList keeps its entered counts; a new one starts with
        // an empty count on every SKU.
        if (!isContain) {
            for (int i = 0; i < fragment.productInfo.getSkuList().size(); i++) {
                fragment.productInfo.getSkuList().get(i).setCount("");
            }
        }
        if (fragment.productInfo.getSkuList().size() == 1) {
            // A single SKU with stock 0 or below is refused with a toast unless
            // fragment.isReduceAllow is set.
            if (fragment.isReduceAllow || fragment.productInfo.getSkuList().get(0).getStock() > 0) {
                fragment.setCurrentCount();
            } else {
                fragment.showCustomToast(fragment.getString(R.string.stock_not_enough));
            }
        } else {
            fragment.showStockDialog();
        }
    }

    @Override
    public void onProductPicClicked(SaleProductListEntity.RecordsBean bean) {
        try {
            List<LocalMedia> selectedImages = new ArrayList<>();
            List<String> imgList = bean.getImgList();
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    String imgUrl = imgList.get(i);
                    // Only the text before the first comma is used, so an entry "a.jpg,b.jpg" is
                    // previewed as "a.jpg".
                    if (imgList.get(i).contains(",")) {
                        imgUrl = imgList.get(i).substring(0, imgList.get(i).indexOf(","));
                    } else {
                        imgUrl = imgList.get(i);
                    }
                    LocalMedia media = new LocalMedia();
                    media.setPath(imgUrl);
                    media.setCut(false);
                    selectedImages.add(media);
                }
                // The preview opens at index 0. Any exception while building or opening it is
                // printed and swallowed.
                PictureSelector.create(fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, selectedImages);
            } else {
                fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
