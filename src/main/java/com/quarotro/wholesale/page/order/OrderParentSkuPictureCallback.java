/*
 * When a parent row's callback fires, builds a PictureSelector preview from the image list of the
 * product at groupIndex, read through the adapter's fragment. Each image string becomes a
 * LocalMedia item that is not marked cut, and the preview opens on the first picture. A product
 * with no images shows a toast instead.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.sale.holder.SaleProdParentDetialHolder;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a preview of the product's pictures for the given group.
 */
class OrderParentSkuPictureCallback implements SaleProdParentDetialHolder.SkuSelectListener {
    final OrderDetialProductAdapter2 adapter;
    final int groupIndex;

    OrderParentSkuPictureCallback(OrderDetialProductAdapter2 adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onSkuSelected(ProductInfoListBean.ToPendSkuAttrsBean sku) {
        // Any exception is printed and swallowed, so a failure leaves the screen unchanged with no
        // message.
        try {
            List<LocalMedia> localMedia = new ArrayList<>();
            // Images are read from prodData by groupIndex; the sku passed in is not used to pick
            // them.
            List<String> picturestr = adapter.fragment.prodData.get(groupIndex).getImgList();
            if (picturestr != null && picturestr.size() > 0) {
                for (int i = 0; i < picturestr.size(); i++) {
                    String pictures = picturestr.get(i);
                    // only the part before the first comma is used as the path
                    if (picturestr.get(i).contains(",")) {
                        // For example "a.jpg,b.jpg" becomes "a.jpg"; a string with no comma is
                        // used whole.
                        pictures = picturestr.get(i).substring(0, picturestr.get(i).indexOf(","));
                    }
                    LocalMedia item = new LocalMedia();
                    item.setPath(pictures);
                    item.setCut(false);
                    localMedia.add(item);
                }
                // Index 0 makes the preview start on the first image in list order.
                PictureSelector.create(adapter.fragment).setPictureStyle(PictureStyleFactory.createStyle(adapter.fragment.context)).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, localMedia);
            } else {
                // A null or empty image list shows only this notice.
                adapter.fragment.showCustomToast(adapter.fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
