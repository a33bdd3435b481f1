/*
 * Handles the upload dialog's result on the add-commodity page. On success it replaces the
 * activity's imageUrls with the returned list and records the chosen index. It then loads that
 * image into the cover view, with AddCommodityImageRequestListener toggling the add icon. Errors
 * only show a toast.
 */
package com.quarotro.wholesale.page.commodity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.commodity.dialog.UploadProductDialog;

import java.util.List;

class AddCommodityUploadListener implements UploadProductDialog.UploadCallback {
  final AddCommodityActivity activity;

  AddCommodityUploadListener(AddCommodityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUploadSuccess(List<String> urls, int position) {
    activity.imageUrls.clear();
    activity.imageUrls.addAll(urls);
    activity.imgIndex = position;
    RequestBuilder<Drawable> requestBuilder;
    // An empty list or an index past the end falls back to the grey border. For example, 2 urls
    // with position 2 show the border and the add icon.
    if (activity.imageUrls.size() > 0 && activity.imageUrls.size() > activity.imgIndex) {
      String imgUrl = activity.imageUrls.get(activity.imgIndex);
      // Only the text before the first comma is loaded, so "a.jpg,b.jpg" loads "a.jpg".
      if (imgUrl.contains(","))
        imgUrl = imgUrl.substring(0, imgUrl.indexOf(","));
      requestBuilder = Glide.with(activity.context).load(imgUrl).placeholder(R.drawable.grey_border);
      requestBuilder.listener(new AddCommodityImageRequestListener(this));
    }
    else {
      activity.ivAdd.setVisibility(View.VISIBLE);
      requestBuilder = Glide.with(activity.context).load(R.drawable.grey_border);
    }
    requestBuilder.into(activity.ivAddCommodity);
  }

  @Override
  public void onError(String errorMsg) {
    activity.showCustomToast(errorMsg);
  }
}
