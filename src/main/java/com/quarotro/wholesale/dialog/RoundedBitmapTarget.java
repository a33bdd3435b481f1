/*
 * Glide target that wraps each loaded bitmap in a RoundedBitmapDrawable with an 8-pixel corner
 * radius and sets it on the stored ImageView instead of the plain bitmap. The context supplies the
 * Resources from which the drawable takes its target density.
 */
package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTarget extends BitmapImageViewTarget {
    final  GlideImageEngine engine;
    final Context context;
    final ImageView imageView;
    RoundedBitmapTarget(GlideImageEngine glideImageEngine, ImageView view, Context context, ImageView imageView) {
        super(view);
        this.engine = glideImageEngine;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(8.0F);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
