/*
 * Glide listener for the add-commodity cover image. It hides the add icon once the image has
 * loaded and shows it again when loading fails. It reaches the icon through the upload listener
 * that created it.
 */
package com.quarotro.wholesale.page.commodity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class AddCommodityImageRequestListener implements RequestListener<Drawable> {
  final AddCommodityUploadListener parent;

  AddCommodityImageRequestListener(AddCommodityUploadListener parent) {
    this.parent = parent;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource, boolean isFirstResource) {
    parent.activity.ivAdd.setVisibility(View.GONE);
    // Returning false lets Glide still deliver the drawable to the target itself.
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    parent.activity.ivAdd.setVisibility(View.VISIBLE);
    return false;
  }
}
