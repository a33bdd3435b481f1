/*
 * Background job that prints barcode labels for a list of records. It works on the list returned
 * by SerializeUtils.copyList rather than the caller's list. It then picks a printer, USB first and
 * a connected Bluetooth TSC printer second, and passes the printer name, context and preview flag
 * to LabelPrinter.printRecords. When neither printer is ready, nothing is printed. Exceptions are
 * logged and never leave run.
 */
package com.quarotro.wholesale.page.main;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.settings.bill.mhttemplate.LabelPrinter;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import java.util.List;

 class BarCodePrintTask implements Runnable {
    final MainActivity activity;
    final List list;
    final boolean showPreview;
    BarCodePrintTask(MainActivity activity, List list, boolean showPreview) {
        this.activity = activity;
        this.list = list;
        this.showPreview = showPreview;
    }

    @Override
    public void run() {
        try {
            List cloneList = SerializeUtils.copyList(list);
            try {
                String printerName = null;
                boolean status = true;
                Context context = null;
                if (BarcodeUsbPrinter.isPrintReady()) {
                    // UsbDevice.getManufacturerName exists only from API 21, so on older devices
                    // the USB path prints with a null printer name.
                    if (Build.VERSION.SDK_INT >= 21) {
                        BarcodeUsbPrinter.init();
                        printerName = BarcodeUsbPrinter.getInstance().getPort().getUsbDevice().getManufacturerName();
                    }
                    context = activity.context;

                } else if (BluetoothPrinterManager.isTscConnected()) {
                    // For Bluetooth the name comes from the stored "printerName" preference, which
                    // defaults to empty.
                    printerName = SharedPreferencesUtil.getSharedPreferences(activity.context).getString("printerName", "");
                    context = activity.context;
                } else {
                    status = false;
                }

                if (status)
                    LabelPrinter.printRecords(printerName, cloneList, context, activity, showPreview);
            }catch (Exception e){
                Log.e("printBarCode", e.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
