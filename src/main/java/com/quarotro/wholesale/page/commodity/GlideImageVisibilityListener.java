/*
 * Toggles the add-image placeholder ivAdd of CommodityDetailsActivity by the outcome of a Glide
 * image load: it is hidden once a drawable is ready and shown again when loading fails.
 */
package com.quarotro.wholesale.page.commodity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideImageVisibilityListener implements RequestListener<Drawable> {
    final CommodityDetailsActivity activity;

    GlideImageVisibilityListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.ivAdd.setVisibility(android.view.View.GONE);
        // Returning false lets Glide go on and put the drawable into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.activity.ivAdd.setVisibility(android.view.View.VISIBLE);
        // Returning false here also leaves Glide's own failure handling for the target in place.
        return false;
    }
}
