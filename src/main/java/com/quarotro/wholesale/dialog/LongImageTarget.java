/*
 * Glide target for preview bitmaps that ends the selector's loading indicator on both success and
 * failure and shows the bitmap in one of two views. MediaUtils.isLongImg decides from width and
 * height: a long image goes into the zoomable SubsamplingScaleImageView and the plain ImageView is
 * hidden, otherwise the reverse. The callback may be null and is checked each time.
 */
package com.quarotro.wholesale.dialog;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class LongImageTarget extends ImageViewTarget<Bitmap> {
    final GlideImageEngine engine;
    final  SubsamplingScaleImageView longImageView;
    /**
     * GlideImageEngine passes the same ImageView here as it passes to super, so this field and the
     * base target's view are one view.
     */
    final ImageView imageView;
    final OnImageCompleteCallback callback;
    LongImageTarget(GlideImageEngine  glideImageEngine, ImageView view, SubsamplingScaleImageView longImageView, ImageView imageView, OnImageCompleteCallback callback) {
        super(view);
        this.engine = glideImageEngine;
        this.longImageView = longImageView;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The super call keeps Glide's standard handling of the error drawable before the loading
        // indicator is hidden.
        super.onLoadFailed(errorDrawable);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (callback != null) {
            callback.onHideLoading();
        }
        // A null bitmap leaves both views' visibility and content unchanged.
        if (resource != null) {
            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            // Visibility is switched before content is set, so exactly one of the two views is
            // visible for a non-null bitmap.
            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
            if (eqLongImage) {
                // 加载长图
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(2);
                longImageView.setDoubleTapZoomDpi(2);
                // The long-image view gets the decoded bitmap directly plus an explicit initial
                // view state, rather than loading from a file or URI itself.
                longImageView.setImage(ImageSource.bitmap(resource),
                        new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                imageView.setImageBitmap(resource);
            }
        }
    }
}
