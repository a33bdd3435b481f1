/*
 * Receives the result of a Bluetooth connection started from the ticket printer picker and updates
 * the ticket printer screen through the listener's fragment. A connected printer must report ESC.
 * On ESC, its name and address are saved, a connected "TicketPrinter" bean is published and the
 * name is shown. TSC is refused with a toast and a disconnect. Disconnects, and failures for other
 * names, publish a disconnected bean; success and disconnect are logged through CrashHandler.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.util.Log;
import android.view.View;

import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.Command;
import com.gprinter.utils.CallbackListener;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class TicketPrinterConnectCallback implements CallbackListener {
  /**
   * Gives access to the fragment through outer.fragment; every callback reads and writes that
   * fragment's fields directly.
   */
  final TicketPrinterDeviceSelectListener outer;

  TicketPrinterConnectCallback(TicketPrinterDeviceSelectListener listener) {
    this.outer = listener;
  }

  @Override
  public void onFailure() {
    // Only "MHT-P58D" is handled as connected here: ESC is sent before the mode is read, and its
    // name and address are saved once it reports ESC. Any other name goes to the failure branch
    // and publishes a disconnected bean.
    this.outer.fragment.isConnecting = false;
    if ("MHT-P58D".equals(this.outer.fragment.printerName)) {
      // Without a context nothing is published, and the views keep their current text.
      if (this.outer.fragment.context == null) {
        return;
      }

      BluetoothPrinterManager.sendCommand(Command.ESC);
      if (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected()) {
        switch(BluetoothPrinterManager.getCommandType()) {
          case TSC:
            this.outer.fragment.showCustomToast("请连接小票打印机");
            // TSC mode is refused: a toast is shown and the fragment's disconnectPrinter drops the
            // connection, with nothing saved.
            this.outer.fragment.disconnectPrinter();
            return;
          case ESC:
            SharedPreferencesUtil.getSharedPreferences(this.outer.fragment.context).edit().putString("printerName", this.outer.fragment.printerName).putString("printerAddress", this.outer.fragment.printerAddress).apply();
            PrinterBean bean = new PrinterBean("TicketPrinter", this.outer.fragment.printerName, true);
            this.outer.fragment.viewModel.setPrinter(bean);
            this.outer.fragment.tvConnectionStatus.setText("\u6253\u5370\u673a\u5df2\u8fde\u63a5");
            this.outer.fragment.tvConnection.setVisibility(View.GONE);
            this.outer.fragment.tvPrinterName.setVisibility(View.VISIBLE);
          default:
        }
      }
    } else {
      PrinterBean bean = new PrinterBean("TicketPrinter", "", false);
      this.outer.fragment.viewModel.setPrinter(bean);
      this.outer.fragment.tvConnectionStatus.setText("\u8fde\u63a5\u5931\u8d25\uff01");
      this.outer.fragment.tvConnection.setVisibility(View.VISIBLE);
      this.outer.fragment.tvPrinterName.setVisibility(View.GONE);
    }
  }

  @Override
  public void onReceive(byte[] data) {
  }

  @Override
  public void onSuccess(PrinterDevices device) {
    // Without a context nothing happens, and isConnecting is not cleared either.
    if (this.outer.fragment.context == null) {
      return;
    }

    this.outer.fragment.isConnecting = false;
    // Only this model gets an explicit ESC command before the mode check; other printers are
    // checked in the mode they report.
    if ("MHT-P58D".equals(this.outer.fragment.printerName)) {
      BluetoothPrinterManager.sendCommand(Command.ESC);
    }

    // If the manager holds no connected printer, the callback ends without any UI update.
    if (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected()) {
      Command commandType = BluetoothPrinterManager.getCommandType();
      Log.e("onSuccess", commandType.name());
      switch(BluetoothPrinterManager.getCommandType()) {
        case TSC:
          this.outer.fragment.showCustomToast("请连接小票打印机");
          this.outer.fragment.disconnectPrinter();
          return;
        case ESC:
          Log.e("onSuccess", "4");
          // Saved under "printerName" and "printerAddress"; the barcode screen reads the same
          // "printerName" key to decide whether to show a name.
          SharedPreferencesUtil.getSharedPreferences(this.outer.fragment.context).edit().putString("printerName", this.outer.fragment.printerName).putString("printerAddress", this.outer.fragment.printerAddress).apply();

          PrinterBean bean = new PrinterBean("TicketPrinter", this.outer.fragment.printerName, true);
          this.outer.fragment.viewModel.setPrinter(bean);
          this.outer.fragment.tvConnectionStatus.setText("\u6253\u5370\u673a\u5df2\u8fde\u63a5");
          this.outer.fragment.tvConnection.setVisibility(View.GONE);
          this.outer.fragment.tvPrinterName.setVisibility(View.VISIBLE);
          // Builds the text for CrashHandler.recordPrinterConnect, with one key = value pair on
          // each line.
          StringBuffer stringBuffer = new StringBuffer();
          stringBuffer.append("Printer connection mode = Bluetooth");
          stringBuffer.append("\nPrinter connection status = onSuccess");
          stringBuffer.append("\nmanufacturerName = " + this.outer.fragment.printerName);

          stringBuffer.append("\nPrinter instructions = ESC");
          CrashHandler.getInstance().recordPrinterConnect(stringBuffer.toString());
        default:
      }
    }
  }

  @Override
  public void onConnecting() {
    // While connecting, the connect button stays visible and the name label stays hidden.
    this.outer.fragment.tvConnectionStatus.setText("\u6253\u5370\u673a\u8fde\u63a5\u4e2d");
    this.outer.fragment.tvConnection.setVisibility(View.VISIBLE);
    this.outer.fragment.tvPrinterName.setVisibility(View.GONE);
  }

  @Override
  public void onDisconnect() {
    this.outer.fragment.isConnecting = false;
    // A disconnected bean with an empty name resets observers of the printer LiveData; the log
    // entry leaves the instruction field blank.
    PrinterBean bean = new PrinterBean("TicketPrinter", "", false);
    this.outer.fragment.viewModel.setPrinter(bean);
    this.outer.fragment.tvConnectionStatus.setText("\u6253\u5370\u673a\u672a\u8fde\u63a5");
    this.outer.fragment.tvConnection.setVisibility(View.VISIBLE);
    this.outer.fragment.tvPrinterName.setVisibility(View.GONE);
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append("Printer connection mode = Bluetooth");
    stringBuffer.append("\nPrinter connection status = onDisconnect");
    stringBuffer.append("\nmanufacturerName = " + this.outer.fragment.printerName);
    stringBuffer.append("\nPrinter instructions =  ");
    CrashHandler.getInstance().recordPrinterConnect(stringBuffer.toString());
  }

  @Override
  public void onCheckCommand() {
  }
}
