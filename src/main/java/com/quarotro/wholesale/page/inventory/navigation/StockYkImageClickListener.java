/*
 * Opens a full-screen preview of a detail row's images when its picture is tapped, or shows a
 * toast when the row has no images. Each image string becomes a LocalMedia with cutting turned
 * off.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.bean.StockYkTableDetialEntity;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class StockYkImageClickListener implements StockYkTableDetialAdapter.OnImageClickListener {
   final StockYkTableFragment f;
   StockYkImageClickListener(StockYkTableFragment f) { this.f = f; }
   @Override public void onImageClick(StockYkTableDetialEntity.RecordsBean item) {
       // Any exception while building or opening the preview is printed and swallowed, so the tap
       // ends without a preview.
       try { List<LocalMedia> list = new ArrayList<>();
           List<String> imgs = item.getImgList();
           if (imgs != null && imgs.size() > 0) {
               // Only the part before the first comma is used as the image path
               for (int i = 0; i < imgs.size(); i++) { String p = imgs.get(i).contains(",") ? imgs.get(i).substring(0, imgs.get(i).indexOf(",")) : imgs.get(i);
                   // For example, "a.jpg,b.jpg" gives the path a.jpg. A string without a comma is
                   // used whole.
                   LocalMedia m = new LocalMedia(); m.setPath(p); m.setCut(false); list.add(m); }
               // The preview opens at index 0, the first image in the list.
               PictureSelector.create(f).setPictureStyle(PictureStyleFactory.createStyle(f.context)).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, list);
           } else f.showCustomToast("该商品没有图片");
       } catch (Exception e) { e.printStackTrace(); }
   }
}
