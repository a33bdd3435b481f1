/*
 * Handles the actions on a product header row in the new-inventory list. It works on the product
 * at the stored position in the fragment's pendingProds list. Picture taps open a full-screen
 * preview, a product tap asks for details, and the delete actions change the list, show the groups
 * again and recompute the stock summary.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.page.inventory.holder.StockPdParentHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class NewInventoryParentHolderListener implements StockPdParentHolder.ParentActionListener {
    final int position;

    final NewInventoryProductAdapter outer;

    NewInventoryParentHolderListener(NewInventoryProductAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override // com.quarotro.wholesale.page.inventory.holder.StockPdParentHolder.ParentActionListener
    public void onSkuClick(ProductInfoListBean.ToPendSkuAttrsBean sku) {
        try {
            List<LocalMedia> selectList = new ArrayList<>();
            List<String> imgList = outer.fragment.pendingProds.get(position).getImgList();
            // No image list, or an empty one, gives a toast instead of an empty preview.
            if (imgList == null || imgList.size() <= 0) {
                outer.fragment.showCustomToast(outer.fragment.getString(R.string.notice_no_picture));
                return;
            }
            int i = 0;
            while (i < imgList.size()) {
                String path = imgList.get(i);
                // An entry holding several paths keeps only the part before the first comma:
                // "a.jpg,b.jpg" becomes "a.jpg".
                String picPath = !imgList.get(i).contains(",") ? path : path.substring(0, imgList.get(i).indexOf(","));
                LocalMedia media = new LocalMedia();
                media.setPath(picPath);
                media.setCut(false);
                selectList.add(media);
                i++;
            }
            PictureSelector.create(outer.fragment).setPictureStyle(PictureStyleFactory.createStyle(outer.fragment.context)).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, selectList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProductClick(ProductInfoListBean parent) {
        // Products with no SKUs are not sent to searchProductsV2ForDetail.
        if (parent.getToPendSkuAttrs().size() >= 1) {
            // Asks for details with an empty first value and the product id through the fragment's
            // presenter.
            outer.fragment.presenter.searchProductsV2ForDetail(outer.fragment.context, "", parent.getProductId());
        }
    }

    @Override
    public void onSkuPictureClick(ProductInfoListBean.ToPendSkuAttrsBean sku) {
        // Removes the whole product at the stored position, whatever the sku argument holds.
        outer.fragment.pendingProds.remove(position);
        outer.fragment.groupAdapter.setGroups(outer.fragment.pendingProds);
        outer.fragment.updateStockSummary();
    }

    @Override
    public void onSkuDelete(ProductInfoListBean.ToPendSkuAttrsBean sku) { 
        // With one SKU or none the whole product goes; otherwise only the first SKU is dropped, so
        // a product with 3 SKUs keeps its last 2.
        if (outer.fragment.pendingProds.get(position).getToPendSkuAttrs().size() <= 1) {
            outer.fragment.pendingProds.remove(position);
        } else {
            outer.fragment.pendingProds.get(position).getToPendSkuAttrs().remove(0);
        }
        outer.fragment.groupAdapter.setGroups(outer.fragment.pendingProds);
        outer.fragment.updateStockSummary();
    }

    @Override
    public void onAddProduct() {
         // Adding only changes quantities, so only the summary is recomputed.
         outer.fragment.updateStockSummary();
    }

}
