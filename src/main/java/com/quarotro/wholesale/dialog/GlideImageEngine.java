/*
 * Supplies the picture selector's ImageEngine with Glide loaders through one lazily created shared
 * instance. Folder thumbnails load as 180 by 180 bitmaps with a placeholder and are drawn with
 * rounded corners by RoundedBitmapTarget; grid cells load as 200 by 200 center-cropped drawables
 * that cross-fade in; the simple loadImage only cross-fades at the view's size. The preview
 * overload fetches a bitmap and hands it to LongImageTarget, which picks the ordinary or the
 * long-image view and ends the selector's loading indicator.
 */
package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.quarotro.wholesale.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {

    /**
     * Private so the only way to obtain an engine is getInstance.
     */
    private GlideImageEngine() {

    }

    private static volatile GlideImageEngine instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * creating two engines.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }


    /**
     * Not part of the selector's ImageEngine in the version used; kept for loading GIFs directly.
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif makes Glide decode the source as an animated GifDrawable; with no override the
        // target view's size decides the decode size.
        RequestBuilder<GifDrawable> gifRequest = Glide.with(context).asGif();
        gifRequest.load(url);
        gifRequest.into(imageView);

    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest.load(url);
        // sizeMultiplier 0.5 scales the 180 by 180 override, so thumbnails are decoded at about 90
        // by 90 pixels.
        RequestBuilder<Bitmap> cache = bitmapRequest.override(180, 180).centerCrop().sizeMultiplier(0.5f);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.picture_image_placeholder);
        cache.apply(requestOptions).into(new RoundedBitmapTarget(this, imageView, context, imageView));
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory build = builder.build();
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.picture_image_placeholder);
        // Unlike loadImage, the grid request fixes the size at 200 by 200 and center-crops it, so
        // every cell shows a square crop.
        RequestBuilder<Drawable> drawableRequest = Glide.with(context).load(url).override(200, 200);
        RequestBuilder<Drawable> cache = drawableRequest.centerCrop().apply(requestOptions);
        cache.transition(DrawableTransitionOptions.withCrossFade(build));
        cache.into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory build = builder.build();
        // No override or crop here, so the decode size follows the ImageView and the whole image
        // is kept.
        RequestBuilder<Drawable> drawableRequest = Glide.with(context).load(url);
        drawableRequest.transition(DrawableTransitionOptions.withCrossFade(build));
        drawableRequest.into(imageView);


    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads as a bitmap so LongImageTarget can compare width and height and choose which view
        // shows it. The selector's loading indicator shows until the bitmap is set or fails.
        if (callback != null) {
            callback.onShowLoading();
        }
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest.load(url);
        bitmapRequest.into(new LongImageTarget(this, imageView, longImageView, imageView, callback));

    }
}
