package com.quarotro.wholesale.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

/**
 * Flat bar with the progress fraction in one colour and the rest in a second colour. An optional
 * circle marks the boundary.
 */
public class MemberProgressView extends View {

    private Paint progressPaint, levelPaint;
    private RectF rect;
    private float progress = 0;
    private float barTop = 10;
    private boolean showThumb = false;

    public MemberProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {

        progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(getContext(),R.color.member_progress_color));
        progressPaint.setStyle(Paint.Style.FILL);

        levelPaint = new Paint();
        levelPaint.setColor(ContextCompat.getColor(getContext(),R.color.member_level_color));
        levelPaint.setStyle(Paint.Style.FILL);

        rect = new RectF();

    }

    /**
     * Progress is a fraction of the width, from 0 to 1. Neither setter invalidates, so a change
     * appears on the next draw.
     */
    public void setProgress(float progress) {
        setProgressAndThumb(progress, false);
    }

    public void setProgressAndThumb(float progress, boolean showThumb) {
        this.progress = progress;
        this.showThumb = showThumb;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The bar fills the middle half of the height. Height 40 gives a bar from 10 to 30.
        barTop = getHeight() / 4f;

        // the paint may still hold the remaining-part color from the previous draw
        progressPaint.setColor(ContextCompat.getColor(getContext(),R.color.member_progress_color));
        // Exactly 1 draws only the full bar, with no remainder and no circle.
        if (progress == 1f) {
            rect.set(0, barTop, width, height - barTop);
            canvas.drawRect(rect, progressPaint);
        } else {
            rect.set(0, barTop, progress * width, height - barTop);
            canvas.drawRect(rect, progressPaint);

            progressPaint.setColor(ContextCompat.getColor(getContext(),R.color.member_progress_color2));
            rect.set(progress * width, barTop, width, height - barTop);
            canvas.drawRect(rect, progressPaint);

            if (showThumb) {
                float cx = progress * width;
                float cy = height / 2f;
                // The radius is half the view height, so the circle spans the full height, taller
                // than the bar.
                float radius = cy;
                canvas.drawCircle(cx, cy, radius, levelPaint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
