/*
 * Draws a bitmap as a circle. The largest centred square of the avatar is scaled onto the largest
 * centred square of the view in an offscreen buffer, and that buffer, used as a shader, fills a
 * circle across the view's shorter side. The avatar comes from the first attribute of the
 * CustomAvatarView styleable or a default mipmap, and setBitmap swaps it. Measurement caps both
 * dimensions at the screen size read at construction and uses the avatar's size when a dimension
 * is not exact.
 */
package com.quarotro.wholesale.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.quarotro.wholesale.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/*圆形头像显示View*/
public class CustomAvatarView extends View {

    /**
     * Read once by loadScreenSize; if the window manager is unavailable both stay 0 and onMeasure
     * then yields 0 by 0.
     */
    private int screenWidth;
    private int screenHeight;

    private Paint paint;
    private Canvas bufferCanvas;
    /**
     * Offscreen bitmap sized to the view at its first draw; the shader samples it, so whatever is
     * drawn into bufferCanvas is what the circle shows.
     */
    private Bitmap buffer;
    private BitmapShader shader;
    private Bitmap avatar;
    private Rect dstRect, srcRect;

    public CustomAvatarView(Context context) {
        this(context, null);
    }

    public CustomAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAvatarView);
        initAttributes(typedArray);

    }

    private void loadScreenSize() {
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            this.screenWidth = point.x;
            this.screenHeight = point.y;
        }
    }

    private void initAttributes(TypedArray typedArray) {
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Index 0 is the first attribute of the CustomAvatarView styleable; without it the
        // ic_base_info mipmap is used.
        int res = typedArray.getResourceId(0, R.mipmap.ic_base_info);
        avatar = decodeBitmap(getResources(), res, false);
        // The array is returned for reuse right after the last read and must not be read
        // afterwards.
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        srcRect = new Rect();
        dstRect = new Rect();
        loadScreenSize();
    }

    /**
     * format true decodes as RGB_565, with no alpha and 2 bytes per pixel; false uses the decoder
     * default. The raw stream is closed in finally whether decoding succeeds or throws, and a
     * close failure is ignored.
     */
    public Bitmap decodeBitmap(Resources r, int resources, boolean format) {
        InputStream is = r.openRawResource(resources);
        try {
            if (format) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                return BitmapFactory.decodeStream(new BufferedInputStream(is), null, opts);
            } else {
                return BitmapFactory.decodeStream(new BufferedInputStream(is));
            }
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // r is the shorter view side and vi the shorter avatar side, so both rectangles are
        // centred squares. Example: a 200x100 avatar gives vi 100 and source (50,0,150,100); a
        // 300x200 view gives r 200 and destination (50,0,250,200), and the circle is centred at
        // (150,100) with radius 100.
        int r = Math.min(this.getWidth(), this.getHeight());
        int vi = Math.min(avatar.getWidth(), avatar.getHeight());

        // Created once on the first draw with the size at that time and reused afterwards; later
        // draws paint over it and the shader keeps sampling this same bitmap.
        if (buffer == null) {
            buffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
            shader = new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }

        srcRect.set((avatar.getWidth() - vi) / 2, (avatar.getHeight() - vi) / 2, (avatar.getWidth() + vi) / 2, (avatar.getHeight() + vi) / 2);
        dstRect.set((getWidth() - r) / 2, (getHeight() - r) / 2, (getWidth() + r) / 2, (getHeight() + r) / 2);

        bufferCanvas.drawBitmap(avatar, srcRect, dstRect, paint);
        // With no local matrix the shader maps buffer pixels one to one onto the canvas, so the
        // circle shows exactly the part of dstRect it covers.
        paint.setShader(shader);
        //画Canvas
        canvas.drawCircle((float) getWidth() / 2, (float) getHeight() / 2, (float) r / 2, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int in_width = MeasureSpec.getSize(widthMeasureSpec);
        final int in_height = MeasureSpec.getSize(heightMeasureSpec);
        final int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        final int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact size is capped by the screen; any other mode uses the avatar's own size, also
        // capped. Example: wrap_content with a 1200-pixel-wide avatar on a 1080-wide screen
        // measures 1080.
        int width = width_mode == MeasureSpec.EXACTLY ? Math.min(in_width, screenWidth) : Math.min(avatar.getWidth(), screenWidth);
        int height = height_mode == MeasureSpec.EXACTLY ? Math.min(in_height, screenHeight) : Math.min(avatar.getHeight(), screenHeight);
        this.setMeasuredDimension(width, height);
    }

    public void setBitmap(Bitmap bitmap){
        // Only invalidates, so the view keeps the size measured for the previous avatar until
        // another layout pass; the bitmap must not be null because onDraw and onMeasure read its
        // size.
        this.avatar = bitmap;
        invalidate();
    }
}
