/*
 * Reacts to events from the SKU code list of PrintLabelFragment. onItemCountChanged opens a
 * full-screen preview of the SKU's images through PictureSelector, and onCheckAll unticks the SKU
 * select-all box when no SKU record is checked. onItemClick does nothing.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ProductSkuCodeListAdapter;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class SkuItemActionListener implements ProductSkuCodeListAdapter.OnSkuItemListener {
    final PrintLabelFragment fragment;

    SkuItemActionListener(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void onItemClick(BarCodeSkuEntity.RecordsBean skuItem) {
    }

    @Override
    public void onItemCountChanged(BarCodeSkuEntity.RecordsBean skuItem) {
        try {
            List<LocalMedia> selectList = new ArrayList<>();
            List<String> imgArray = skuItem.getImgList();
            // A null or empty image list shows the no-picture toast, and no preview opens.
            if (imgArray == null || imgArray.size() <= 0) {
                PrintLabelFragment printLabelFragment = this.fragment;
                printLabelFragment.showCustomToast(printLabelFragment.getString(R.string.notice_no_picture));
                return;
            }
            for (int i = 0; i < imgArray.size(); i++) {
                String imgUrl = imgArray.get(i);
                // Each entry is cut at its first comma, so "a.jpg,b.jpg" becomes "a.jpg"; an entry
                // without a comma is used whole.
                if (imgArray.get(i).contains(",")) {
                    imgUrl = imgUrl.substring(0, imgArray.get(i).indexOf(","));
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgUrl);
                localMedia.setCut(false);
                selectList.add(localMedia);
            }
            // The preview opens at index 0, the first image. An exception anywhere above is
            // printed and otherwise ignored.
            PictureSelector.create(this.fragment).setPictureStyle(PictureStyleFactory.createStyle(this.fragment.context)).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, selectList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckAll() {
        List<Integer> list = new ArrayList<>();
        // Only the number of checked records matters for the decision below.
        for (BarCodeSkuEntity.RecordsBean bcb : this.fragment.skuRecords) {
            if (bcb.isCheck()) {
                list.add(Integer.valueOf(bcb.getProductId()));
            }
        }
        // When no record is checked the select-all box is cleared; when any is checked the box is
        // left as it is, so this method never ticks it.
        if (list.size() <= 0) {
            this.fragment.checkBoxBcpCodeSku.setChecked(false);
        }
    }
}
