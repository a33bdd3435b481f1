/*
 * Opens a full-screen preview of a sales-detail row's images when the row is tapped. onItemClick
 * drops rapid repeat taps and turns each entry of the row's image list into a LocalMedia whose
 * path is the text before any comma. It passes that list to PictureSelector, hosted by the stored
 * fragment and styled from that fragment's context. A null or empty image list shows the
 * fragment's no-picture toast instead, and any exception thrown along the way is printed and
 * otherwise swallowed.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ProdSaleDetialListAdapter;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.base.BaseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class ProdSaleDetialImageClickListener implements ProdSaleDetialListAdapter.OnItemClickListener {
    /**
     * The host fragment: PictureSelector is created from it, its context drives the preview style,
     * and it shows the empty-list toast.
     */
    final ProdSaleDetialListFragment fragment;

    ProdSaleDetialImageClickListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final int position, final ProdSaleDetialEntity.RecordsBean item) {
        // When BaseFragment.isFastDoubleClick returns true, the tap is dropped before any list is
        // built.
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        try {
            List<LocalMedia> list = new ArrayList<>();
            List<String> imgList = item.getImgList();
            if (imgList != null && imgList.size() > 0) {
                String path = "";
                for (int i = 0; i < imgList.size(); i++) {
                    path = imgList.get(i);
                    // keep only the part before the first comma
                    if (imgList.get(i).contains(",")) {
                        // For example "a.jpg,b.jpg" yields "a.jpg", and an entry that starts with
                        // a comma yields an empty path.
                        path = path.substring(0, imgList.get(i).indexOf(","));
                    } else {
                        path = imgList.get(i);
                    }
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    media.setCut(false);
                    list.add(media);
                }
                // The preview starts at index 0, the first image, and pages through the entries in
                // imgList order.
                PictureSelector.create(fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, list);
            } else {
                fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            // The failure only reaches the log, so the tap has no visible result.
            e.printStackTrace();
        }
    }
}
