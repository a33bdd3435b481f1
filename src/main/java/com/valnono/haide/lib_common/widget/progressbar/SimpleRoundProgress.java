/*
 * Draws a ring progress view: a full base circle plus an arc for progress out of 100, starting at
 * 12 o'clock. The ring is a square fitted into the padded content area and centred there, with
 * both strokes 4dp wide. setProgress clamps its value and redraws only when the value changes.
 */
package com.valnono.haide.lib_common.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上画出 progress / 100 的彩色圆弧（从 12 点方向顺时针）
 */
public class SimpleRoundProgress extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The same RectF is reused on every draw so that onDraw allocates nothing.
     */
    private final RectF oval = new RectF();

    /**
     * Starts at 0, so only the base ring shows until setProgress is called with a positive value.
     */
    private int progress;

    public SimpleRoundProgress(Context context) {
        this(context, null);
    }

    public SimpleRoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share this width, so the arc lies exactly on top of the base ring.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF7F24"));
    }

    /**
     * 设置进度（0-100，超出范围时取边界值）
     */
    public void setProgress(int progress) {
        // The value is clamped to 0..100 and invalidate is skipped when it is unchanged:
        // setProgress(150) stores 100, and a later setProgress(120) does nothing.
        int value = Math.max(0, Math.min(MAX, progress));
        if (value != this.progress) {
            this.progress = value;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because a stroke is centred on the path; without
        // the inset, the outer half of the ring would be clipped at the view's edge.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The square is centred on the longer axis. For example, 200x100 with no padding gives
        // size 100, left 50 and top 0; with a 4px stroke the oval is (52, 2, 148, 98).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (progress > 0) {
            // A start angle of -90 puts the arc at 12 o'clock, and the sweep grows clockwise, so
            // progress 25 sweeps 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        }
    }
}
