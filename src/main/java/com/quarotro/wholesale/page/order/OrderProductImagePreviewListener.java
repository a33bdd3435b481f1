/*
 * Opens an image preview when the parent row's SKU callback fires. It looks up the product at the
 * stored index in the fragment's product list; the SKU passed in is not used. Each image entry is
 * cut at its first comma, wrapped as a LocalMedia with cut set to false, and handed to
 * PictureSelector. When there are no images, a no-picture toast is shown instead. Any exception
 * during lookup or preview is printed and swallowed.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.page.sale.holder.SaleProdParentDetialHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览商品图片，无图片时提示。
 */
class OrderProductImagePreviewListener implements SaleProdParentDetialHolder.SkuSelectListener {

    final OrderDetialProductAdapter owner;
    final int index;

    OrderProductImagePreviewListener(OrderDetialProductAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onSkuSelected(ProductInfoListBean.ToPendSkuAttrsBean sku) {
        try {
            List<LocalMedia> localMedias = new ArrayList<>();
            // The index is the adapter position captured at construction and must still be within
            // productList, or the exception path below is taken.
            List<String> imgList = owner.fragment.productList.get(index).getImgList();
            // Both a null list and an empty list lead to the toast branch.
            if (imgList != null && imgList.size() > 0) {
                // For example, "a.jpg,b.jpg" yields "a.jpg", and an entry with no comma is used
                // whole.
                for (int i = 0; i < imgList.size(); i++) {
                    // 取逗号前的第一段作为图片地址
                    String real = imgList.get(i).contains(",")
                            ? imgList.get(i).substring(0, imgList.get(i).indexOf(","))
                            : imgList.get(i);
                    LocalMedia media = new LocalMedia();
                    media.setPath(real);
                    media.setCut(false);
                    localMedias.add(media);
                }
                // Preview opens at position 0, the first image, styled from the fragment's context
                // and loaded through the shared Glide engine.
                PictureSelector.create(owner.fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(owner.fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, localMedias);
            } else {
                owner.fragment.showCustomToast(owner.fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
