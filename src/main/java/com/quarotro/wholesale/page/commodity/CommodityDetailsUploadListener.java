/*
 * Handles the upload dialog's result on the commodity details page. Success replaces the
 * activity's imgUrls with the returned list, stores the index and loads that image into the cover
 * view. CommodityImageRequestListener toggles the add icon on load or failure. Errors only show a
 * toast.
 */
package com.quarotro.wholesale.page.commodity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.commodity.dialog.UploadProductDialog;

import java.util.List;

class CommodityDetailsUploadListener implements UploadProductDialog.UploadCallback {
  final CommodityDetailsActivity activity;

  CommodityDetailsUploadListener(CommodityDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUploadSuccess(List<String> urls, int position) {
    activity.imgUrls.clear();
    activity.imgUrls.addAll(urls);
    activity.imgIndex = position;
    RequestBuilder<Drawable> requestBuilder;
    // An empty list or an out-of-range index shows the grey border and the add icon instead. For
    // example, 3 urls with position 3 take this branch.
    if (activity.imgUrls.size() > 0 && activity.imgUrls.size() > activity.imgIndex) {
      String imgUrl = activity.imgUrls.get(activity.imgIndex);
      // Keeps only the text before the first comma, so "x.png,y.png" loads "x.png".
      if (imgUrl.contains(","))
        imgUrl = imgUrl.substring(0, imgUrl.indexOf(","));
      requestBuilder = Glide.with(activity.context).load(imgUrl).placeholder(R.drawable.grey_border);
      requestBuilder.listener(new CommodityImageRequestListener(this));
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
