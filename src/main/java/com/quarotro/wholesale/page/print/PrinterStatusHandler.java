/*
 * Reads replies to status queries for a DeviceConnFactoryManager on the Handler's thread. While
 * printerCommand is still null, the first reply to whichever query is outstanding fixes the
 * command language as ESC, TSC or CPCL. It then broadcasts CONN_STATE_CONNECTED, which also makes
 * the pending probe steps return early. Later replies have their status bits checked, and only
 * some paths reach the final action_query_printer_state broadcast carrying the manager's id.
 */
package com.quarotro.wholesale.page.print;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quarotro.wholesale.application.BaseApplication;

class PrinterStatusHandler extends Handler {
    final DeviceConnFactoryManager manager;
    PrinterStatusHandler(DeviceConnFactoryManager manager) {
        this.manager = manager;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 10000:
                // Only message 10000 is handled; its Bundle carries the read count and the
                // received bytes.
                int cnt = msg.getData().getInt("read_data_cnt");
                byte[] buffer = msg.getData().getByteArray("read_buffer_array");
                if (buffer == null) {
                    return;
                }

                String status = "打印机连接正常";
                int result = manager.judgeResponseType(buffer[0]);

                // A reply is matched by reference to the query array last sent. The order in which
                // the probe tasks set currentQueryCommand therefore decides how each reply is
                // read.
                if (manager.currentQueryCommand == manager.escQueryCommand) {
                    // 初始化状态查询
                    if (manager.printerCommand == null) {
                        manager.printerCommand = PrinterCommand.ESC;
                        manager.sendStateBroadcast(DeviceConnFactoryManager.CONN_STATE_CONNECTED);
                        return;
                    }
                    // Result 0 breaks out and reaches the query-state broadcast; result 1 and any
                    // other value return without it.
                    switch (result) {
                        case 0:
                            break;
                        case 1:
                            // With escStatusEnabled false, the reply is dropped before any bit is
                            // tested.
                            if (!DeviceConnFactoryManager.escStatusEnabled) {
                                if (buffer[0] == 49) {
                                } else if (buffer[0] == 50) {
                                } else if (buffer[0] == 51) {
                                } else {
                                }
                                return;
                            }
                            // Bits 0x20, 0x04 and 0x40 of the first byte each append their own
                            // text to status.
                            if ((buffer[0] & 0x20) > 0)
                                status += " 打印机缺纸";

                            if ((buffer[0] & 0x04) > 0)
                                status += "打印机开盖";

                            if ((buffer[0] & 0x40) > 0)
                                status += "打印机出错";

                            return;
                        default:
                            return;
                    }

                } else if (manager.currentQueryCommand == manager.tscQueryCommand) {
                    if (manager.printerCommand == null) {
                        manager.printerCommand = PrinterCommand.TSC;
                        manager.sendStateBroadcast(DeviceConnFactoryManager.CONN_STATE_CONNECTED);
                        return;
                    }
                    // A one-byte TSC reply has bits 0x04, 0x01 and 0x80 checked and returns. Any
                    // longer reply, for example cnt 2, falls through to the broadcast.
                    if (cnt == 1) {
                        if ((buffer[0] & 0x04) > 0)
                            status += "缺纸 ";

                        if ((buffer[0] & 0x01) > 0)
                            status += "开盖 ";

                        if ((buffer[0] & 0x80) > 0)
                            status += "打印机报错 ";

                        return;
                    }

                } else if (manager.currentQueryCommand == manager.cpclQueryCommand) {
                    // CPCL初次查询状态
                    if (manager.printerCommand == null) {
                        manager.printerCommand = PrinterCommand.CPCL;
                        manager.sendStateBroadcast(DeviceConnFactoryManager.CONN_STATE_CONNECTED);
                        return;
                    }

                    // CPCL replies follow the same rule as TSC: cnt 1 returns after the bit
                    // checks, and any other count reaches the broadcast.
                    if (cnt == 1) {
                        if ((buffer[0] & 0x04) > 0)
                            status += "缺纸 ";

                        if ((buffer[0] & 0x01) > 0)
                            status += "开盖 ";

                        if ((buffer[0] & 0x80) > 0)
                            status += "打印机报错 ";

                        return;
                    }

                } else {
                    return;
                }
                Intent intent = new Intent("action_query_printer_state");
                intent.putExtra("id", manager.id);
                BaseApplication.getInstance().sendBroadcast(intent);
                break;
        }
    }
}
