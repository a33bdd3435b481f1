/*
 * Handles row events from the left sale fragment's product list adapter. Selecting a row opens the
 * single-item discount dialog, and the check box sets the product's checked flag. Deleting resets
 * the product and removes it, clicking previews its images, and editing opens the stock dialog.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.sale.adapter.SaleDataListAdapter;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class SaleProductItemListener implements SaleDataListAdapter.OnSaleItemListener {
    final SaleLeftFragment fragment;

    SaleProductItemListener(SaleLeftFragment host) {
        this.fragment = host;
    }

    @Override
    public void onItemSelected(int position, SaleProductListEntity.RecordsBean product) {
        fragment.showSingleDiscountDialog(position);
    }

    @Override
    public void onCheckChanged(int position, boolean isChecked) {
        fragment.selectedProducts.get(position).setChecked(isChecked);
    }

    @Override
    public void onItemDelete(int position, SaleProductListEntity.RecordsBean product) {
        // Before removal the product's rate is reset to its old rate, its price to the entry
        // price, its price type to 1 and discountChange to 0, so the removed object leaves with
        // its starting values.
        fragment.selectedProducts.get(position).setDiscountRate(product.getDiscountRateOld());
        fragment.selectedProducts.get(position).setPrice(product.getEntryPrice());
        fragment.selectedProducts.get(position).setPriceType(1);
        fragment.selectedProducts.get(position).setDiscountChange(0);
        fragment.selectedProducts.remove(position);
        // After removal the adapter is refreshed first, then productListLive is published, and the
        // totals are refreshed last.
        fragment.saleDataAdapter.setDatas(fragment.selectedProducts, fragment.member, fragment.discountSetting);
        fragment.productListLive.setValue(fragment.selectedProducts);
        // When the list becomes empty, an event with key order_sale_is_pend and value true is
        // posted on the event bus.
        if (fragment.selectedProducts.size() == 0) {
            KeyValue<Object> kv = new KeyValue<>();
            kv.setKey("order_sale_is_pend");
            kv.setValue(true);
            EventBusHelper.post(kv);
        }
        fragment.refreshTotals();
    }

    @Override
    public void onItemClick(SaleProductListEntity.RecordsBean product) {
        try {
            List<LocalMedia> images = new ArrayList<>();
            List<String> pictures = product.getImgList();
            if (pictures != null && pictures.size() > 0) {
                // Each path is cut at its first comma, so "a.jpg,b.jpg" becomes "a.jpg". The
                // preview then opens at image 0.
                for (int i = 0; i < pictures.size(); i++) {
                    String path = pictures.get(i);
                    if (pictures.get(i).contains(",")) {
                        path = path.substring(0, pictures.get(i).indexOf(","));
                    }
                    LocalMedia img = new LocalMedia();
                    img.setPath(path);
                    img.setCut(false);
                    images.add(img);
                }
                PictureSelector.create(fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, images);
            } else {
                fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemEdit(int position, SaleProductListEntity.RecordsBean product) {
        // The stock dialog opens only when the click is not a fast double click and no dialog is
        // already showing. The product is stored in selectedProduct before the dialog opens.
        if (!BaseFragment.isFastDoubleClick()) {
            if (!DialogHelper.isDialogShowing()) {
                fragment.selectedProduct = product;
                fragment.showStockDialog();
            }
        }
    }
}
