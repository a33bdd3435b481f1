/*
 * Opens a full-screen preview of an order line's pictures when the item is tapped, ignoring taps
 * that come too fast. Each image entry is cut at its first comma, wrapped in a LocalMedia and
 * passed to PictureSelector's external preview, which starts at the first image. If the item has
 * no images, a toast says so instead.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** 商品图片预览 点击监听器 */
class ItemImagePreviewListener implements PurchaseOrderDetialListAdapter.OnOrderItemClickListener {
    final PurchaseDetialListFragment fragment;

    ItemImagePreviewListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, PurchaseOrderDetialEntity.RecordsBean item) {
        // Returns early when isFastDoubleClick reports a repeated tap, so a double tap cannot open
        // two previews.
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        try {
            List<LocalMedia> selectList = new ArrayList<>();
            List<String> imgList = item.getImgList();
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    String imgSrc = imgList.get(i);
                    // Only the text before the first comma is used, so "a.jpg,b.jpg" becomes
                    // "a.jpg". Entries without a comma are used whole.
                    if (imgList.get(i).contains(",")) {
                        imgSrc = imgList.get(i).substring(0, imgList.get(i).indexOf(","));
                    }
                    LocalMedia media = new LocalMedia();
                    media.setPath(imgSrc);
                    media.setCut(false);
                    selectList.add(media);
                }
                PictureSelector.create(fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, selectList);
            } else {
                fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
