/*
 * Shows printer status as errors through the builder, running on the Looper passed to the
 * constructor. A message with what 0 carries its text in obj. A message with what 1 carries a
 * status code in arg1. Other what values are ignored.
 */
package com.quarotro.wholesale.page.settings.bill.mhttemplate;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PrintMessageHandler extends Handler {

    final BarCodeLabelBuilder builder;

    PrintMessageHandler(BarCodeLabelBuilder builder,Looper looper) {
        super(looper);
        this.builder = builder;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                builder.showError((String)msg.obj);
                break;
            case 1:
                // Code 0 shows nothing, and codes not listed here are ignored as well.
                switch (msg.arg1){

                    case -1:
                        builder.showError("打印机出错，请检查");
                        break;
                    case 1:
                        builder.showError("状态走纸、打印");
                        break;
                    case 0:
                        break;
                    case -2:
                        builder.showError("请安装好打印纸");
                        break;
                    case -3:
                        builder.showError("打印机开盖，请关闭");
                        break;
                    case -4:
                        builder.showError("打印机过热，请稍后在试");
                        break;
                }

                break;

        }
    }
}
