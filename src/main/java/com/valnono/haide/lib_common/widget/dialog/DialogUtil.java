/*
 * Shows at most one loading dialog at a time, tracked in static fields together with its message
 * TextView, plus a two-button AlertDialog. Both progress methods re-post themselves to the main
 * thread when called from another thread, so the static fields are only touched there. A Context
 * is unwrapped to its Activity through ContextWrapper base contexts; if no activity is found, or
 * it is finishing, nothing is shown. showCommonProgressBar updates the text in place when the
 * visible dialog belongs to the same activity; otherwise it closes the old dialog and builds a new
 * layout in code.
 */
package com.valnono.haide.lib_common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnono.haide.lib_common.util.TransformDpiUtils;

/**
 * 通用对话框：加载中进度框、两个按钮的提示框
 */
public class DialogUtil {

    /**
     * null when no progress dialog is tracked; set just before show() and cleared by
     * closeCommonProgressBar or when show() throws.
     */
    private static Dialog sProgressDialog;

    /**
     * Message view of sProgressDialog; always set and cleared together with it.
     */
    private static TextView sProgressText;

    /**
     * Bound to the main looper, so calls posted from other threads run where views may be touched.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private DialogUtil() {
    }

    /**
     * 显示加载中进度框（同一时间只有一个，再次调用时更新文字）。context 不是页面（Activity）时不显示。
     */
    public static void showCommonProgressBar(final Context context, final String msg) {
        // Off the main thread the call is re-posted, so the dialog appears later and this call
        // returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCommonProgressBar(context, msg);
                }
            });
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Comparing activities lets a request from another page replace a dialog still shown over
        // the previous page.
        if (sProgressDialog != null && sProgressDialog.isShowing()
                && findActivity(sProgressDialog.getContext()) == activity) {
            sProgressText.setText(msg);
            return;
        }
        // Also drops a tracked dialog that is no longer showing, for example one closed with the
        // back key.
        closeCommonProgressBar();

        // Sizes are given in dp and converted; at density 2 the 20 dp padding becomes 40 px.
        int padding = TransformDpiUtils.dip2px(activity, 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        // The white rounded card is the layout's own background; the window background is made
        // transparent below, so only the card is visible.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(TransformDpiUtils.dip2px(activity, 8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(activity);
        int size = TransformDpiUtils.dip2px(activity, 36);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView textView = new TextView(activity);
        textView.setText(msg);
        textView.setTextColor(Color.DKGRAY);
        textView.setTextSize(16);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = TransformDpiUtils.dip2px(activity, 12);
        layout.addView(textView, textParams);

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Outside taps do not close it, but the dialog stays cancelable, so the back key can
        // dismiss it; the static fields then still point at it until the next show or close.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The fields are set before show() so the catch can reset them if showing fails.
        sProgressDialog = dialog;
        sProgressText = textView;
        try {
            // show() throws when the activity's window token is no longer valid.
            dialog.show();
        } catch (RuntimeException e) {
            // 页面已销毁（BadTokenException）时不显示
            sProgressDialog = null;
            sProgressText = null;
        }
    }

    /**
     * 关闭加载中进度框
     */
    public static void closeCommonProgressBar() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    closeCommonProgressBar();
                }
            });
            return;
        }
        // The fields are cleared before dismissing, so even if dismiss throws, the next show
        // starts from nothing.
        Dialog dialog = sProgressDialog;
        sProgressDialog = null;
        sProgressText = null;
        // A dialog that is already dismissed or cancelled is just dropped.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // 页面已销毁时窗口已不存在
            }
        }
    }

    /**
     * 两个按钮的提示框：第一个按钮（确定位置）用 listener1，第二个按钮（取消位置）用 listener2
     */
    public static void showTwoBtnMsgDialog(Context context, String title, String msg,
                                           String btnText1, String btnText2,
                                           DialogInterface.OnClickListener listener1,
                                           DialogInterface.OnClickListener listener2) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // setCancelable(false) means back presses and outside taps do nothing; only a button
        // closes the dialog, and a null listener simply closes it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btnText1, listener1)
                .setNegativeButton(btnText2, listener2)
                .show();
    }

    private static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is checked inside the loop; an application
        // context ends at a base context that is not a wrapper, which gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
