/*
 * Opens a full-screen preview of a return-order item's pictures when its row is clicked, turning
 * each stored image path into a media entry for the picture selector. Rapid repeat clicks are
 * ignored, and a row without images shows a notice instead.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.SaleOrderReturnDetialListAdapter;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.base.BaseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class ItemImagePreviewListener implements SaleOrderReturnDetialListAdapter.OnItemClickListener {
   final ReturnOrderDetialListFragment fragment;

  ItemImagePreviewListener(ReturnOrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onItemClick(int position, OrderDetialEntity.RecordsBean obj) {
    // A click arriving too soon after the previous one returns without opening a second preview.
    if (BaseFragment.isFastDoubleClick()) {
        return;
    }
        try {
          List<LocalMedia> picList = new ArrayList<>();
          List<String> photos=obj.getImgList();
          // A null or empty image list falls through to the no-picture toast.
          if (photos!= null && photos.size()>0) {
            for (int i=0;i<photos.size();i++) {
              String path="";
              // Only the first path of a comma-separated entry is previewed
              if(photos.get(i).contains(",")){
                // For an entry such as "a.jpg,b.jpg" only "a.jpg", the text before the first
                // comma, is used.
                path=photos.get(i).substring(0,photos.get(i).indexOf(","));
              }else{
                path=photos.get(i);
              }
              LocalMedia media=new LocalMedia();
              media.setPath(path);
              media.setCut(false);
              picList.add(media);
            }
            // The preview opens at index 0, the first image of the item.
            PictureSelector.create(fragment)
                    .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(0, picList);
          } else {
            fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
          }
        } catch (Exception e) {
          // Any exception while building or opening the preview is printed and swallowed, so the
          // click has no further effect.
          e.printStackTrace();
        }
  }
}
