/*
 * Sends rendered labels to a label printer as text commands. printRecords chooses a path by
 * printer model. For the two listed models it builds one LabelRenderer per label through
 * BarCodeLabelBuilder and passes each to printLabel. Other models go to the LabelPrinter in the
 * print package. printLabel wraps the renderer's 1-bit raster in SIZE, GAP, CLS, DIRECTION, BITMAP
 * and PRINT commands, then writes the whole buffer to the connected printer, trying USB first and
 * then Bluetooth.
 */
package com.quarotro.wholesale.page.settings.bill.mhttemplate;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.print.HcPrinterManager;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LabelPrinter {
    public static void printLabel(LabelRenderer renderer, float gap) throws IOException {
        Log.e("PrinterPaper","4");
        LabelSize size = renderer.getSize();

        try (ByteArrayOutputStream data = new ByteArrayOutputStream()) {
            // Label size is given in millimetres, and each command line ends with the CR LF from
            // newLine.
            data.write(String.format(Locale.US, "SIZE %d mm,%d mm", size.getWidth(), size.getHeight()).getBytes());
            data.write(newLine());

            data.write(String.format(Locale.US, "SIZE %d mm,%d mm", size.getWidth(), size.getHeight()).getBytes());
            data.write(newLine());

            // %f prints six decimals, so a gap of 1f becomes "GAP 1.000000 mm,0 mm".
            data.write(String.format(Locale.US, "GAP %f mm,0 mm", gap).getBytes());
            data.write(newLine());

            data.write("CLS".getBytes());
            data.write(newLine());

            data.write("DIRECTION 1 0".getBytes());
            data.write(newLine());

            // BITMAP takes the width in bytes and the height in dots, and the renderer draws at 8
            // dots per millimetre. For example, a 40 by 30 mm label is 320 by 240 dots, which
            // gives 40 bytes per row over 240 rows: "BITMAP 0,0,40,240,0," followed by 9600 raw
            // bytes.
            data.write(String.format(Locale.US, "BITMAP 0,0,%d,%d,0,", size.getWidth(), size.getHeight() * 8).getBytes());
            List<Byte> bytes = renderer.getBytes();
            for (Byte b : bytes) {
                data.write(b);
            }
            data.write(newLine());

            data.write(String.format(Locale.US, "PRINT %d", renderer.getCopies()).getBytes());
            data.write(newLine());
            byte[] datas = data.toByteArray();

            // USB is checked before Bluetooth. If neither is connected, the buffer is built but
            // nothing is sent.
            if (BarcodeUsbPrinter.isConnected()){
                // On a device whose model is HC11, the data goes through HcPrinterManager instead
                // of the USB printer object.
                if (Build.MODEL.equals("HC11")){
                    HcPrinterManager.getInstance().sendData(datas);
                }
                else {
                    // Send failures are recorded with CrashHandler and not rethrown, so the caller
                    // is not told when sending fails.
                    try {
                        BarcodeUsbPrinter.open();
                       boolean isLabelData = BarcodeUsbPrinter.getPrinter().writeDataImmediately(datas);//写入数据
                        CrashHandler.getInstance().recordPrinterMessage("PrinterBarUsb writeDataImmediately = "+isLabelData);

                    } catch (IOException e) {
                        e.printStackTrace();
                        CrashHandler.getInstance().recordException(e);
                    }
                }
            }else if (BluetoothPrinterManager.isTscConnected()){
                try {
                    BluetoothPrinterManager.getInstance();
                    boolean isLabelData = BluetoothPrinterManager.getPrinter().writeDataImmediately(datas);//写入数据
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBlue writeDataImmediately = "+isLabelData);
                } catch (IOException e) {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }

        }
    }


    public static void printRecords(String printerModel, List<BarCodeSkuEntity.RecordsBean> records, Context context, FragmentActivity activity, String[] layoutValues) {
        CrashHandler.getInstance().recordPrinterMessage(new Gson().toJson(records));
        if (printerModel.equals("MHT-L58G")||printerModel.equals("MHT-P18L")){
            Log.e("PrinterPaper","2");
            try {
                // Here true is passed as the second argument of buildLabels, while the other
                // overload forwards its own isCallBack flag.
                for (LabelRenderer labelRender : BarCodeLabelBuilder.create(context, activity).buildLabels(records,true)) {
                    Log.e("PrinterPaper","3");
                    LabelPrinter.printLabel(labelRender,1f);
                }

            } catch (Exception e){
                e.printStackTrace();
                CrashHandler.getInstance().recordException(e);
            }
        }else {
            // Models not listed above use the print package's layout-based path, which is the one
            // that receives layoutValues.
            com.quarotro.wholesale.page.print.LabelPrinter.printLabelsByLayout(context, activity, records,layoutValues);
        }
    }

    public static void printRecords(String printerModel, List<BarCodeSkuEntity.RecordsBean> records, Context context, BaseActivity activity,boolean isCallBack) {
        CrashHandler.getInstance().recordPrinterMessage(new Gson().toJson(records));
        if (printerModel.equals("MHT-L58G")||printerModel.equals("MHT-P18L")){
            Log.e("PrinterPaper","2");
            try {
                for (LabelRenderer labelRender : BarCodeLabelBuilder.create(context, activity).buildLabels(records,isCallBack)) {
                    Log.e("PrinterPaper","3");
                    LabelPrinter.printLabel(labelRender,1f);
                }
            } catch (Exception e){
                CrashHandler.getInstance().recordException(e);
                e.printStackTrace();
            }
        }else {
            com.quarotro.wholesale.page.print.LabelPrinter.printLabels(context, activity, records,isCallBack);
        }
    }

    /**
     * Returns a new CR LF pair, the terminator written after every command.
     */
    private static byte[] newLine() {
        return new byte[]{0x0D, 0x0A,};
    }
}
