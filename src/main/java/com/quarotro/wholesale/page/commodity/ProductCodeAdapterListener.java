/*
 * Reacts to events from the print label code list. A code change previews the record's images; the
 * views are passed to the picture library with the first one shown first. A data change rechecks
 * the fragment's record list and unchecks the header checkbox when no record is checked. Item
 * clicks are ignored.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ProductCodeListAdapter;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class ProductCodeAdapterListener implements ProductCodeListAdapter.ProductCodeActionListener {
    final PrintLabelFragment fragment;

    ProductCodeAdapterListener(PrintLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCodeChanged(BarCodeSkuEntity.RecordsBean productEntity) {
        try {
            // Each stored image entry is cut at its first comma, so "a.jpg,b.jpg" becomes "a.jpg",
            // and an entry without a comma is used as is.
            List<LocalMedia> localList = new ArrayList();
            List<String> imageList = productEntity.getImgList();
            if (imageList != null && imageList.size() > 0) {
                String url;
                for (int index = 0; index < imageList.size(); index++) {
                    if (imageList.get(index).contains(",")) {
                        url = imageList.get(index).substring(0, imageList.get(index).indexOf(","));
                    } else {
                        url = imageList.get(index);
                    }
                    LocalMedia media = new LocalMedia();
                    media.setPath(url);
                    // Each path goes into a LocalMedia item marked as not cut, which is the form
                    // openExternalPreview takes.
                    media.setCut(false);
                    localList.add(media);
                }
                PictureSelector.create(this.fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(this.fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, localList);
            } else {
                // A null or empty image list shows a toast and opens no preview.
                this.fragment.showCustomToast(this.fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BarCodeSkuEntity.RecordsBean recordsBean) {
    }

    @Override
    public void onDataChanged() {
        // Checked product ids are collected only to count them; the list itself is not used
        // afterwards.
        List<Integer> list = new ArrayList();
        for (BarCodeSkuEntity.RecordsBean item : this.fragment.prodRecords) {
            if (item.isCheck()) {
                list.add(item.getProductId());
            }
        }
        // This only ever clears the checkbox; checking every record does not set it here.
        if (list.size() <= 0) {
            this.fragment.checkBoxBcpCode.setChecked(false);
        }
    }
}
