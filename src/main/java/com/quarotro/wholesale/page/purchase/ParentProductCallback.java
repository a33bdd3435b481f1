/*
 * Handles the actions raised by a product group header in the purchase list. Every action reaches
 * the fragment's shared state through the adapter: purchaseList, prodImageList, purchaseAdapter
 * and presenter. Deletions edit purchaseList in place and reset the matching count in
 * prodImageList. They then pass the list back to purchaseAdapter through setGroups and call
 * refreshSummary, in that order.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.TextUtils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.ProductInfoListBean.ToPendSkuAttrsBean;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdParentHolder;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions from a product group header. position is the group index captured at bind time and
 * indexes purchaseList directly.
 */
class ParentProductCallback implements PurchaseProdParentHolder.OnProductActionListener {
  /**
   * Used only to reach its fragment, which owns every list, view and presenter touched here.
   */
  final PurchaseProdAdapter adapter;

  final int position;

  ParentProductCallback(PurchaseProdAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onRefresh() {
    adapter.fragment.refreshSummary();
  }

  @Override
  public void onPictureClick(ToPendSkuAttrsBean skuBean) {
    // Any exception while building or opening the preview is printed and swallowed, so the tap
    // then shows nothing.
    try {
      List<LocalMedia> imageSelectList = new ArrayList<>();
      List<String> images = adapter.fragment.purchaseList.get(position).getImgList();
      if (images != null && images.size() > 0) {
        for (int i = 0; i < images.size(); i++) {
          // Only the text before the first comma is kept as the path, e.g. "a.jpg,b.jpg" gives
          // "a.jpg"; entries without a comma pass through unchanged.
          String imagePath =
              images.get(i).contains(",") ? images.get(i).substring(0, images.get(i).indexOf(
                  ",")) : images.get(i);
          LocalMedia media = new LocalMedia();
          media.setPath(imagePath);
          media.setCut(false);
          imageSelectList.add(media);
        }
        // The preview opens on index 0, the first image, with a style built from the fragment's
        // context and images loaded through the Glide engine.
        PictureSelector.create(adapter.fragment)
            .setPictureStyle(PictureStyleFactory.createStyle(adapter.fragment.context))
            .loadImageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(0, imageSelectList);

      } else {
        // A null or empty image list shows a toast instead of the preview.
        adapter.fragment.showCustomToast(adapter.fragment.getString(R.string.notice_no_picture));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAddProduct(ProductInfoListBean bean) {
    // The lookup runs only when the group already holds at least one SKU, passing an empty string
    // and the product id; an empty SKU list makes the tap do nothing.
    if (bean.getToPendSkuAttrs().size() >= 1) {
      adapter.fragment.presenter.findProductsV2(adapter.fragment.context, "", bean.getProductId());
    }
  }

  @Override
  public void onSkuDelete(ToPendSkuAttrsBean skuBean) {
    // The first entry in prodImageList with the same product code gets its count reset to "0"; later
    // matches are left as they are.
    if (adapter.fragment.prodImageList != null && adapter.fragment.prodImageList.size() > 0) {
      // An empty product code skips the search, so no prodImageList entry is reset.
      if (!TextUtils.isEmpty(adapter.fragment.purchaseList.get(position).getProductCode())) {
        for (ProductInfoListBean infoListBean : adapter.fragment.prodImageList) {
          if (adapter.fragment.purchaseList.get(position).getProductCode().equals(
              infoListBean.getProductCode())) {
            infoListBean.setCount("0");
            break;
          }
        }
      }
    }

    // A group with one SKU, or none, is removed whole; with three SKUs only the entry at index 0
    // is removed and two remain.
    if (adapter.fragment.purchaseList.get(position).getToPendSkuAttrs().size() <= 1) {
      //如果只有一个sku 则直接删除
      adapter.fragment.purchaseList.remove(position);
    } else {
      //如果有多个sku 则 删除子sku
      adapter.fragment.purchaseList.get(position).getToPendSkuAttrs().remove(0);
    }
    // The edited list goes to the adapter before the summary is refreshed.
    adapter.fragment.purchaseAdapter.setGroups(adapter.fragment.purchaseList);
    adapter.fragment.refreshSummary();
  }

  @Override
  public void onSkuDeleteAll(ToPendSkuAttrsBean skuBean) {
    // Resets the count of the first prodImageList entry whose product code matches this group's.
    if (adapter.fragment.prodImageList != null && adapter.fragment.prodImageList.size() > 0) {
      for (ProductInfoListBean infoListBean : adapter.fragment.prodImageList) {
        if (adapter.fragment.purchaseList.get(position).getProductCode().equals(
            infoListBean.getProductCode())) {
          infoListBean.setCount("0");
          break;
        }
      }
    }
    // Unlike onSkuDelete, the whole group is removed whatever its SKU count.
    adapter.fragment.purchaseList.remove(position);
    adapter.fragment.purchaseAdapter.setGroups(adapter.fragment.purchaseList);
    adapter.fragment.refreshSummary();
  }
}
