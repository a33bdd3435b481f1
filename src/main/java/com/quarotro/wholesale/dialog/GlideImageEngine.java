package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h;
import com.bumptech.glide.load.c.b.c_2;
import com.bumptech.glide.request.b.a_2;
import com.bumptech.glide.request.e_2;
import com.quarotro.wholesale.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Shared image loader for the picture selector. Obtain it through getInstance, since the
 * constructor is private.
 */
public class GlideImageEngine implements ImageEngine {

    private GlideImageEngine() {

    }

    private static GlideImageEngine instance;

    /**
     * Builds the instance lazily on the first call. The second null check under the class lock
     * stops two threads from both creating one.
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


    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        h<com.bumptech.glide.load.c.d.c_2> gifRequest = b_2.b(context).c();
        gifRequest.a(url);
        gifRequest.a(imageView);

    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder thumbnails load as bitmaps at 180x180 with 0.5f and the placeholder. They go
        // through RoundedBitmapTarget instead of straight into the view.
        h<Bitmap> bitmapHh = b_2.b(context).a();
        bitmapHh.a(url);
        h<Bitmap> cache = ((h<Bitmap>) bitmapHh.a(180, 180).b()).a(0.5f);
        e_2 requestOptions = new e_2().a(R.drawable.picture_image_placeholder);
        cache.a(requestOptions).a(new RoundedBitmapTarget(this, imageView, context, imageView));
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid images load at 200x200 with the placeholder, using the same builder flag (true) as
        // loadImage.
        a_2.a_3 builder1 = new a_2.a_3();
        builder1.a(true);
        a_2 build = builder1.a();
        e_2 requestOptions = new e_2().a(R.drawable.picture_image_placeholder);
        h<Drawable> drawableHh = b_2.b(context).a(url).a(200, 200);
        h<Drawable> cache = drawableHh.b().a(requestOptions);
        cache.a(c_2.b(build));
        cache.a(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        a_2.a_3 builder2 = new a_2.a_3();
        builder2.a(true);
        a_2 build2 = builder2.a();
        h<Drawable> drawableHh2 = b_2.b(context).a(url);
        drawableHh2.a(c_2.b(build2));
        drawableHh2.a(imageView);


    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Loads as a bitmap so LongImageTarget can compare width and height and choose which view
        // shows it.
        h<Bitmap> bitmapHh = b_2.b(context).a();
        bitmapHh.a(url);
        bitmapHh.a(new LongImageTarget(this, imageView, longImageView, imageView));

    }
}
