/*
 * Handles taps and selections on rows of the product sales list in ProdSaleListFragment. A tap
 * opens a full-screen preview of the row's images through PictureSelector, or shows a toast when
 * there are none. A select asks the fragment's stock presenter for that product's stock detail,
 * using the fragment's current type and merchant.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ProdSalelListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class SaleItemListener implements ProdSalelListAdapter.OnItemActionListener {
    final ProdSaleListFragment fragment;

    SaleItemListener(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, ProdSaleDetialEntity.RecordsBean bean) {
        // Rapid repeat taps are dropped before any preview work.
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        //点击查看图片

        try {
            List<LocalMedia> localMedia = new ArrayList<>();
            List<String> imgList = bean.getImgList();
            // A null or empty image list goes straight to the no-picture toast.
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    String url = imgList.get(i);

                    LocalMedia media;
                    media = new LocalMedia();
                    String path;
                    // Keep only the part before the first comma
                    if (imgList.get(i).contains(",")) {
                        // For instance, an entry "a.jpg,b.jpg" becomes "a.jpg"; an entry with no
                        // comma is used whole.
                        path = url.substring(0, imgList.get(i).indexOf(","));
                    } else {
                        path = imgList.get(i);
                    }
                    media.setPath(path);
                    media.setCut(false);
                    localMedia.add(media);
                }
                // The preview always opens at the first image.
                PictureSelector.create(fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, localMedia);
            } else {
                fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
            }
        } catch (
                Exception e) {
            // Any failure while building or opening the preview is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelect(ProdSaleDetialEntity.RecordsBean bean) {
        // Product and merchant ids are passed in their string forms.
        fragment.stockPresenter.fetchStockDetail(fragment.context, "" + bean.getProductId(),
                fragment.selectedType, "" + fragment.merchantId);
    }
}
