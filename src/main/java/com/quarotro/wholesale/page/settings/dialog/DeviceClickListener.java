/*
 * Handles a tap on a row of PrinterDialog's device list by passing the device at that position to
 * the dialog's listener and then closing the dialog.
 */
package com.quarotro.wholesale.page.settings.dialog;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class DeviceClickListener implements BaseItemAdapter.ItemClickListener {
  final PrinterDialog dialog;
  
  DeviceClickListener(PrinterDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(View view, int position) {
    BluetoothDevice device= dialog.devices.get(position);
    // Requires setListener to have been called before any tap, since the field is used without a
    // null check.
    dialog.listener.onDeviceSelected(device);
    dialog.dismiss();
  }
}
