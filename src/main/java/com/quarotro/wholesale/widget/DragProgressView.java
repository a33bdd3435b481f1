package com.quarotro.wholesale.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quarotro.wholesale.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Horizontal bar with a draggable bitmap thumb. The thumb's left edge moves between 0 and
 * maxOffset, and the listener gets that position as a fraction of the travel.
 */
public class DragProgressView extends View {

    private Paint backgroundPaint, bitmapPaint;
    private String barColor = "#E7E8FE";
    private float cornerX, cornerY;
    private float thumbWidth, thumbHeight;
    private RectF backgroundRect, thumbRect;
    private Bitmap thumbBitmap;
    /**
     * The height of the background bar.
     */
    private float barHeight = 31.0f;

    /**
     * The default height of Progress View.
     */
    private int defaultHeight = 31;

    private float thumbOffset;
    private float thumbTop, thumbBottom;
    private boolean dragging;
    private float maxOffset;

    private OnSlideListener slideListener;

    public interface OnSlideListener {
        void onSlide(float scrollPercent);
    }


    public DragProgressView(Context context) {
        this(context, null);
    }

    public DragProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The corner radius is half the bar height, so the bar ends are fully rounded: 31 / 2 =
        // 15.5.
        cornerX = barHeight / 2;
        cornerY = barHeight / 2;
        thumbWidth = 93.0f;
        thumbHeight = (float) defaultHeight;
        thumbOffset = 0.0f;
        dragging = false;
        initPaints();
    }

    /**
     * RGB_565 stores no alpha channel and uses 2 bytes per pixel instead of 4.
     */
    private Bitmap decodeBitmap(Resources resources, int id, boolean RGB565) {
        InputStream inputStream = resources.openRawResource(id);
        Bitmap bitmap = null;
        if (RGB565) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream), null, opts);
        } else {
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
        }
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
        return bitmap;
    }

    private void initPaints() {
        backgroundRect = new RectF();
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor(barColor));

        thumbRect = new RectF();
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        thumbBitmap = decodeBitmap(getResources(), R.mipmap.ic_drag_progress, false);
    }

    /**
     * Clamps into [0, maxOffset]. For example, width 300 gives maxOffset 207, and a touch at x =
     * 250 puts the thumb at 207.
     */
    private void setStartingPoint(float newOffset) {
        if (newOffset > maxOffset) {
            thumbOffset = maxOffset;
        } else if (newOffset < 0) {
            thumbOffset = 0;
        } else {
            thumbOffset = newOffset;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(backgroundRect, cornerX, cornerY, backgroundPaint);
        // The thumb rect is rebuilt on every draw, so the ACTION_DOWN hit test uses the position
        // from the last draw.
        thumbRect.set(thumbOffset, thumbTop, thumbOffset + thumbWidth, thumbBottom);
        canvas.drawBitmap(thumbBitmap, null, thumbRect, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int dw = widthSize, dh = heightSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            dw = getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                dw = Math.min(dw, widthSize);
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            dh = getPaddingTop() + defaultHeight + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                dh = Math.min(dh, heightSize);
            }
        }
        // Centres the bar vertically. With dh = 51 and barHeight 31, the bar runs from 10 to 41.
        float startY = (float) dh;
        float endY = barHeight;
        backgroundRect.set(0.0f, (startY - endY) / 2.0f, (float) dw, (startY + endY) / 2.0f);
        thumbTop = ((float) dh - thumbHeight) / 2.0f;
        thumbBottom = ((float) dh + thumbHeight) / 2.0f;
        // The travel range is the view width less the thumb width: 300 - 93 = 207.
        maxOffset = (float) dw - (thumbWidth) + 0;
        setMeasuredDimension(dw, dh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag starts only when the finger lands on the thumb. Returning true here keeps later
        // events of the gesture coming to this view.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            if (thumbRect.contains(event.getX(), event.getY())) {
                dragging = true;
            }
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            if (dragging) {
                // The thumb's left edge, not its centre, follows the finger.
                setStartingPoint(event.getX());
                if (slideListener != null) {
                    slideListener.onSlide(thumbOffset / maxOffset);
                }
                invalidate();
                return false;
            }
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            dragging = false;
            this.performClick();
            return false;
        }
        return true;
    }

    /**
     * Recycles the old bitmap before decoding the replacement.
     */
    public void setImageBitmap(int drawableId) {
        if (thumbBitmap != null) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
        thumbBitmap = decodeBitmap(getResources(), drawableId, false);
        invalidate();
    }

    public void setOnSlideCallback(OnSlideListener onSlideListener) {
        slideListener = onSlideListener;
    }

    /**
     * Takes a fraction from 0 to 1. Until the first measure, maxOffset is 0, so any value places
     * the thumb at 0.
     */
    public void setSlidePercentage(float percentage) {
        setStartingPoint(percentage * maxOffset);
        invalidate();
    }
}
