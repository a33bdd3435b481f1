/*
 * Opens a full-screen preview of the product's pictures when the product image is tapped, using
 * PictureSelector with the Glide engine and the dialog's style and starting at the first picture.
 * With no pictures it shows a toast instead, and any exception is printed rather than thrown.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

// 放大预览
class ImagePreviewClickListener implements View.OnClickListener {
  final ProductDialogBinder parent;

  ImagePreviewClickListener(ProductDialogBinder binder) { parent = binder; }

  @Override
  public void onClick(View v) {
    try {
      List<LocalMedia> images = new ArrayList<>();
      List<String> list = parent.bean.getImgList();
      if (list != null && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          // Only the text before the first comma is used as the path, e.g. "a.jpg,b.jpg" becomes
          // "a.jpg"; entries without a comma are used whole.
          String path = list.get(i).contains(",")
              ? list.get(i).substring(0, list.get(i).indexOf(",")) : list.get(i);
          LocalMedia media = new LocalMedia();
          media.setPath(path);
          media.setCut(false);
          images.add(media);
        }
        PictureSelector
            .create(parent.dialog.host).setPictureStyle(PictureStyleFactory.createStyle(parent.dialog.context))
            .loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, images);

      } else {
        parent.dialog.showToast(
            parent.dialog.host.getString(R.string.notice_no_picture));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
