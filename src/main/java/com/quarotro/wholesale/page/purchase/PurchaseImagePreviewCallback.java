/*
 * Opens a full-screen preview of the product images at the captured position when a SKU in its
 * parent row is clicked. The image list comes from fragment.productList at that position, and each
 * entry is cut at its first comma before it becomes a LocalMedia item.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdParentDetialHolder;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class PurchaseImagePreviewCallback implements PurchaseProdParentDetialHolder.SkuSelectListener {
    final PurchaseOrderDetialAdapter adapter;
    final int position;

    PurchaseImagePreviewCallback(PurchaseOrderDetialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSkuClick(ProductInfoListBean.ToPendSkuAttrsBean bean) {
        // Any exception, such as a position no longer present in productList, is printed and the
        // click does nothing further.
        try {
            String imgUrl = "";
            List<LocalMedia> selectList = new ArrayList<>();
            List<String> imgUrlList = adapter.fragment.productList.get(position).getImgList();
            if (imgUrlList != null && imgUrlList.size() > 0) {
                for (int i = 0; i < imgUrlList.size(); i++) {
                    imgUrl = imgUrlList.get(i);
                    // Only the text before the first comma is kept: "a.jpg,b.jpg" becomes "a.jpg";
                    // an entry without a comma is used whole.
                    if (imgUrlList.get(i).contains(",")) {
                        imgUrl = imgUrl.substring(0, imgUrlList.get(i).indexOf(","));
                    } else {
                        imgUrl = imgUrlList.get(i);
                    }
                    LocalMedia media = new LocalMedia();
                    media.setPath(imgUrl);
                    media.setCut(false);
                    selectList.add(media);
                }
                // The preview opens at index 0, the first image, using the Glide image engine and
                // the shared picture style.
                PictureSelector.create(adapter.fragment).setPictureStyle(PictureStyleFactory.createStyle(adapter.fragment.context)).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, selectList);
            } else {
                // A null or empty image list shows the no-picture toast instead of an empty
                // preview.
                adapter.fragment.showCustomToast(adapter.fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
