/*
 * Handles connection events for the Bluetooth printer and forwards them to PrintManager's callback
 * as PrintType.BLUE. It picks the port's command language from the printer name saved under
 * printerName in shared preferences. MHT-P58D is given ESC and MHT-L58G is given TSC, both on
 * success and on failure, so for those two a failed connect is still reported as onConnecting. Any
 * other name reports failure through onFailed.
 */
package com.quarotro.wholesale.page.print;

import android.content.Context;
import android.util.Log;

import com.gprinter.utils.Command;
import com.gprinter.utils.CallbackListener;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class BluetoothConnectListener implements CallbackListener {

    final Context context;
    final PrintManager printManager;

    BluetoothConnectListener(PrintManager printManager, Context context) {
        this.printManager = printManager;
        this.context = context;
    }

    @Override
    public void onFailure() {
        String name = SharedPreferencesUtil.getSharedPreferences(context).getString("printerName","");
        if (name.equals("MHT-P58D")) {
            // sendCommand returns without effect while BluetoothPrinterManager has no port, so the
            // command is set only if a port object already exists.
            BluetoothPrinterManager.sendCommand(Command.ESC);
            if (printManager.callback == null) {
                return;
            }else {
                printManager.callback.onConnecting(PrintType.BLUE);
            }
        }else if (name.equals("MHT-L58G")){
            BluetoothPrinterManager.sendCommand(Command.TSC);
            if (printManager.callback == null) {
                return;
            }
            printManager.callback.onConnecting(PrintType.BLUE);
        }else {
            if (printManager.callback != null)
                printManager.callback.onFailed(PrintType.BLUE);
        }

    }

    /**
     * Everything here runs only while a callback is set. Without one, neither IS_GP_PRINT nor the
     * command is updated. XP-T202UA alone stores false and is switched to TSC; every other name
     * stores true.
     */
    @Override
    public void onSuccess(com.gprinter.bean.PrinterDevices connectParams) {
        if (printManager.callback != null) {
            String name = SharedPreferencesUtil.getSharedPreferences(context).getString("printerName","");
            Log.e("aoto",name);
            if (name.equals("XP-T202UA")) {
                BluetoothPrinterManager.sendCommand(Command.TSC);
                SharedPreferencesUtil.putBoolean(context,"IS_GP_PRINT",false);
            }else {
                SharedPreferencesUtil.putBoolean(context,"IS_GP_PRINT",true);
            }
            if (name.equals("MHT-P58D")) {
                BluetoothPrinterManager.sendCommand(Command.ESC);
            }
            if (name.equals("MHT-L58G")){
                BluetoothPrinterManager.sendCommand(Command.TSC);
            }
            printManager.callback.onConnecting(PrintType.BLUE);
        }
    }

    @Override
    public void onConnecting() {
        if (printManager.callback != null) {
            printManager.callback.onConnected(PrintType.BLUE);
        }
    }

    @Override
    public void onDisconnect() {
        if (printManager.callback != null) {
            printManager.callback.onDisconnected(PrintType.BLUE);
        }
    }

    @Override
    public void onCheckCommand() {

    }

    @Override
    public void onReceive(byte[] data) {

    }
}
