/*
 * Shows print status as short toasts on the thread that owns the looper passed in. Senders choose
 * the text either directly (what 0) or through a printer status code (what 1). The toast uses the
 * application instance as its context, so it needs no screen to be open.
 */
package com.quarotro.wholesale.page.print;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.quarotro.wholesale.application.BaseApplication;

/**
 * 小票、会员小票和标签打印共用：what 为 1 时 arg1 是打印机状态码，弹出对应提示；
 * what 为 0 时 obj 是要提示的文字。状态 0 不提示，未列出的状态码忽略。
 */
class PrintHandler extends Handler {

    /**
     * Toast must be shown from a thread that has a looper, such as the main one, so the looper
     * passed here decides where the toast can run.
     */
    PrintHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        String text = null;
        switch (msg.what) {
            case 0:
                // obj must be a String or this cast throws; a null obj leaves text null and
                // nothing is shown.
                text = (String) msg.obj;
                break;
            case 1:
                switch (msg.arg1) {
                    case -1:
                        text = "打印机出错，请检查";
                        break;
                    case 1:
                        text = "状态走纸、打印";
                        break;
                    case -2:
                        text = "请安装好打印纸";
                        break;
                    case -3:
                        text = "打印机开盖，请关闭";
                        break;
                    case -4:
                        text = "打印机过热，请稍后在试";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // text stays null for any unmapped what or arg1, which skips the toast; the instance check
        // stops a toast from being built without a context.
        if (text != null && BaseApplication.getInstance() != null) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
