package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.c_2;
import androidx.core.graphics.drawable.d_2;

import com.bumptech.glide.request.a.b_2;

/**
 * Receives the loaded bitmap and shows it in imageView as a drawable built from context resources,
 * with 8.0F applied.
 */
class RoundedBitmapTarget extends b_2{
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
    protected void a(Bitmap resource) {
        c_2 circularBitmapDrawable = d_2.a(context.getResources(), resource);
        circularBitmapDrawable.a(8.0F);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
