/*
 * Popup helpers: inflate a layout with no parent, build a wrap-content PopupWindow that closes on
 * an outside touch, dim a window by setting its alpha, and measure a view's natural width before
 * layout.
 */
package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupUtils {
    public static View inflateView(Context context, int resource) {
        // With a null root the layout's own root layout parameters are not applied, so size comes
        // from the popup's wrap-content settings.
        return LayoutInflater.from(context).inflate(resource, null);
    }

    public static PopupWindow createPopupWindow(View view) {
        return createPopupWindow(view, false);
    }

    public static PopupWindow createPopupWindow(View view, boolean soft) {
        PopupWindow popup = new PopupWindow(
                view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // In soft mode the popup requests the input method instead of focus so the keyboard does
        // not cover it; otherwise it is made focusable so it receives key events and touches.
        if (soft) {
            // 软键盘不会挡着popupwindow
            popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        } else {
            popup.setFocusable(true);
        }
        //点击外部消失
        popup.setOutsideTouchable(true);
        return popup;
    }


    /**
     * 设置窗口透明度
     *
     * @param alpha  值为0~1
     * @param window 当前窗口
     */
    public static void setWindowAlpha(Window window, Float alpha) {
        // The modified attributes must be written back with setAttributes; changing the returned
        // params alone does not update the window.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //0~1
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    public static int measureWidth(View view) {
        // An unspecified measure spec lets the view report its desired width, for example to
        // position a popup before it has ever been shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }


}
