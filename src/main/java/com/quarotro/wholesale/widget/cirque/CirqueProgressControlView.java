/*
 * Draws a grey track circle, then a progress arc whose sweep is progressDegrees clamped to 0–360
 * and started at 12 o'clock. A filled dot sits at the arc's end, positioned by CirclePointUtil.
 * Ring and dot are sized from one stroke width, and the radius shrinks by it so both fit inside
 * the view.
 */
package com.quarotro.wholesale.widget.cirque;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quarotro.wholesale.widget.cirque.geometry.CirclePointUtil;

/**
 * 圆环进度：灰色底环上画出 progressDegrees 度的进度弧（从 12 点钟方向顺时针），弧的末端画一个圆点。
 * progressDegrees is written by CirqueAnimationListener while an animation runs.
 */
public class CirqueProgressControlView extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock.
     */
    private static final float START_ANGLE = 270f;

    /** 进度角度，0 到 360 */
    float progressDegrees = 0f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth;

    public CirqueProgressControlView(Context context) {
        this(context, null);
    }

    public CirqueProgressControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirqueProgressControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp in pixels, e.g. 24 px at density 3; it is both the ring width and the dot radius.
        strokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E7E8FE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#5B6CF9"));
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#5B6CF9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200×120 view with a 24 px stroke: cx 100, cy 60, radius 60 − 24 = 36.
        float radius = Math.min(cx, cy) - strokeWidth;
        // A view no larger than twice the stroke on its shorter side draws nothing.
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // Out-of-range values draw an empty arc or a full ring instead of wrapping.
        float sweep = Math.max(0f, Math.min(360f, progressDegrees));
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        // The dot is placed at the end of the sweep, so at 0 it sits at 12 o'clock.
        PointF thumb = CirclePointUtil.pointAtAngleOffset(cx, cy, radius, START_ANGLE, sweep);
        canvas.drawCircle(thumb.x, thumb.y, strokeWidth, thumbPaint);
    }
}
