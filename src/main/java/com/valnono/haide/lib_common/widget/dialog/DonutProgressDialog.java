/*
 * Shows a non-cancelable countdown dialog: a 96dp SimpleRoundProgress ring with a seconds label
 * centred over it, inside a white rounded card with 16dp padding. The caller drives both views
 * through setProgress, passing a running count and the seconds that remain.
 */
package com.valnono.haide.lib_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnono.haide.lib_common.util.TransformDpiUtils;
import com.valnono.haide.lib_common.widget.progressbar.SimpleRoundProgress;

/**
 * 圆环倒计时进度框：圆环随计时次数转动，中间显示剩余秒数
 */
public class DonutProgressDialog extends Dialog {

    private final SimpleRoundProgress roundProgress;

    private final TextView tvSecond;

    public DonutProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The ring's side and the card padding are converted from dp so the dialog is the same
        // physical size on any screen density.
        int size = TransformDpiUtils.dip2px(context, 96);
        int padding = TransformDpiUtils.dip2px(context, 16);
        FrameLayout layout = new FrameLayout(context);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(TransformDpiUtils.dip2px(context, 8));
        layout.setBackground(background);

        roundProgress = new SimpleRoundProgress(context);
        layout.addView(roundProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        tvSecond = new TextView(context);
        tvSecond.setTextSize(18);
        tvSecond.setTextColor(Color.DKGRAY);
        layout.addView(tvSecond, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setContentView(layout);
        // The back key and outside taps do not close the dialog, so the caller has to dismiss it
        // in code.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the card show instead of
            // the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * @param progress 已计时的次数，圆环每 100 次转满一圈
     * @param second   剩余秒数
     */
    public void setProgress(int progress, int second) {
        // The count wraps every 100 ticks, so the ring refills each lap: 250 draws 50 (half a
        // circle), and 100 draws an empty ring. A negative count gives a negative remainder, which
        // the ring clamps to 0.
        roundProgress.setProgress(progress % 100);
        tvSecond.setText(second + "s");
    }
}
