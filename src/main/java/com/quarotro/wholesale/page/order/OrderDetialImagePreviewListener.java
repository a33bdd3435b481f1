/*
 * Opens a full-screen preview of a record's images when the adapter reports a tap on a record.
 * Each string in the record's image list is cut at its first comma and wrapped in a LocalMedia.
 * The list is then handed to PictureSelector's external preview, which starts at the first image.
 * An empty or null list shows a toast instead.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.SaleOrderDetialListAdapter;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.base.BaseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class OrderDetialImagePreviewListener implements SaleOrderDetialListAdapter.OnRecordClickListener {
    final OrderDetialListFragment fragment;

    OrderDetialImagePreviewListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecordClick(int position, OrderDetialEntity.RecordsBean itemsBean) {
        // Drops the tap when BaseFragment.isFastDoubleClick reports a rapid repeat tap.
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        try {
            List<LocalMedia> selectList = new ArrayList<>();
            List<String> imgList = itemsBean.getImgList();
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    String imgUrl = imgList.get(i);
                    // Only the part before the first comma is the image path
                    if (imgList.get(i).contains(",")) {
                        // Worked example: "a.jpg,120" becomes "a.jpg", and a string that starts
                        // with a comma becomes "".
                        imgUrl = imgUrl.substring(0, imgList.get(i).indexOf(","));
                    } else {
                        imgUrl = imgList.get(i);
                    }
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgUrl);
                    // The item is not flagged as cut, so the preview works from the plain path set
                    // just above.
                    localMedia.setCut(false);
                    selectList.add(localMedia);
                }
                // Index 0 opens the preview on the first image, and selectList keeps the same
                // order as imgList.
                PictureSelector.create(fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, selectList);
            } else {
                // This branch covers both a null list and an empty list.
                fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
