/*
 * Mirrors the printer manager's connection events for the barcode printer page onto the fragment
 * reached through the owning select listener. Each callback adjusts some of the fragment's
 * isConnecting flag, the view model's PrinterBean, the status text and which of tvConnection or
 * tvPrinterName is visible. onSuccess also records IS_GP_PRINT; when the manager reports TSC it
 * saves the printer name and address and logs the connection, and when it reports ESC it prompts
 * and disconnects. onDisconnect clears the printer and logs the event.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.gprinter.utils.Command;
import com.gprinter.utils.CallbackListener;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class BarcodeConnectionCallback implements CallbackListener {
    /**
     * Gives access to the fragment, whose printerName, printerAddress, isConnecting, viewModel and
     * status views the callbacks read or write directly.
     */
    final BluetoothDeviceSelectListener owner;

    BarcodeConnectionCallback(BluetoothDeviceSelectListener listener) {
        this.owner = listener;
    }

    // Only the MHT-L58G is accepted here as a barcode (TSC) printer
    @Override
    public void onFailure() {
        // The name set by onDeviceSelected decides the outcome. "MHT-L58G" is sent the TSC command
        // and shown as connected despite the failure. Any other name is shown as failed, including
        // null, since equals on the literal does not throw.
        if ("MHT-L58G".equals(owner.fragment.printerName)) {
            BluetoothPrinterManager.sendCommand(Command.TSC);
            owner.fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", owner.fragment.printerName, true));
            // Exceptions from getString or setText are recorded instead of thrown, so the
            // visibility changes that follow still run.
            try {
                owner.fragment.tvConnectionStatus.setText(owner.fragment.getString(R.string.print_is_connected));
            } catch (Exception e) {
                CrashHandler.getInstance().recordException(e);
            }
            owner.fragment.tvConnection.setVisibility(View.GONE);
            owner.fragment.tvPrinterName.setVisibility(View.VISIBLE);
        } else {
            // Clearing isConnecting ends the attempt that onDeviceSelected began, and the view
            // model gets an empty, disconnected PrinterBean.
            owner.fragment.isConnecting = false;
            owner.fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", "", false));
            owner.fragment.tvConnection.setVisibility(View.VISIBLE);
            owner.fragment.tvPrinterName.setVisibility(View.GONE);
            try {
                owner.fragment.tvConnectionStatus.setText(owner.fragment.getString(R.string.print_connect_fail));
            } catch (Exception e) {
                CrashHandler.getInstance().recordException(e);
            }
        }
    }

    /**
     * Shows the in-progress text and the connect view, and leaves isConnecting as onDeviceSelected
     * set it.
     */
    @Override
    public void onConnecting() {
        try {
            owner.fragment.tvConnectionStatus.setText(owner.fragment.getString(R.string.print_is_connect));
        } catch (Exception e) {
            CrashHandler.getInstance().recordException(e);
        }
        owner.fragment.tvConnection.setVisibility(View.VISIBLE);
        owner.fragment.tvPrinterName.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(com.gprinter.bean.PrinterDevices settings) {
        Context context = owner.fragment.context;
        // Without a context nothing is saved and isConnecting stays true.
        if (context == null) return;
        // The name and address are saved only once the printer is accepted as TSC below.
        owner.fragment.isConnecting = false;

        // When the manager has no printer or reports no connection, only isConnecting has changed
        // and the screen stays as it was.
        if (BluetoothPrinterManager.getPrinter() == null || !BluetoothPrinterManager.isConnected()) return;

        // IS_GP_PRINT is written from the name before the command type is checked. It is false for
        // "XP-T202UA" and "MHT-L58G", which are also sent the TSC command, and true for any other
        // name, including one the ESC branch then disconnects.
        if ("XP-T202UA".equals(owner.fragment.printerName) || "MHT-L58G".equals(owner.fragment.printerName)) {
            BluetoothPrinterManager.sendCommand(Command.TSC);
            SharedPreferencesUtil.putBoolean(owner.fragment.context, "IS_GP_PRINT", false);
        }else{
            SharedPreferencesUtil.putBoolean(owner.fragment.context, "IS_GP_PRINT", true);
        }

        // The command type decides the outcome. TSC shows the printer as connected and logs it.
        // ESC asks for a barcode printer and calls disconnectBluetooth(). Other types leave the
        // screen unchanged.
        switch (BluetoothPrinterManager.getCommandType()) {
            case TSC:
                // Both state receivers write these same preference keys, so the latest successful
                // connection on either printer page replaces them.
                SharedPreferencesUtil.getSharedPreferences(context).edit()
                        .putString("printerName", owner.fragment.printerName)
                        .putString("printerAddress", owner.fragment.printerAddress)
                        .apply();
                owner.fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", owner.fragment.printerName, true));
                try {
                    owner.fragment.tvConnectionStatus.setText(owner.fragment.getString(R.string.print_is_connected));
                } catch (Exception e) {
                    CrashHandler.getInstance().recordException(e);
                }
                owner.fragment.tvConnection.setVisibility(View.GONE);
                owner.fragment.tvPrinterName.setVisibility(View.VISIBLE);

                // For a printer named MHT-L58G the record has four lines, ending with
                // "manufacturerName = MHT-L58G" and "Printer instructions = TSC".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("Printer connection mode = Bluetooth");
                stringBuffer.append("\nPrinter connection status = onSuccess");
                stringBuffer.append("\nmanufacturerName = " + owner.fragment.printerName);
                stringBuffer.append("\nPrinter instructions = TSC");
                CrashHandler.getInstance().recordPrinterConnect(stringBuffer.toString());
                break;
            case ESC:
                try {
                    owner.fragment.showCustomToast(owner.fragment.getString(R.string.please_conect_bar_print));
                } catch (Exception e) {
                    CrashHandler.getInstance().recordException(e);
                }
                // disconnectBluetooth runs after the toast is attempted, whether or not showing
                // the toast threw.
                owner.fragment.disconnectBluetooth();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDisconnect() {
        owner.fragment.isConnecting = false;

        // Only IllegalStateException is caught here; any other exception escapes before the
        // disconnect record below is written.
        try {
            owner.fragment.tvConnectionStatus.setText(owner.fragment.getString(R.string.print_no_connect));
            owner.fragment.tvConnection.setVisibility(View.VISIBLE);
            owner.fragment.tvPrinterName.setVisibility(View.GONE);
            owner.fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", "", false));
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", e.toString());
            CrashHandler.getInstance().recordException(e);
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Printer connection mode = Bluetooth");
        stringBuffer.append("\nPrinter connection status = onDisconnect");
        stringBuffer.append("\nmanufacturerName = " + owner.fragment.printerName);
        stringBuffer.append("\nPrinter instructions =  ");
        CrashHandler.getInstance().recordPrinterConnect(stringBuffer.toString());
    }

    @Override
    public void onReceive(byte[] datas) {
    }

    @Override
    public void onCheckCommand() {
    }
}
