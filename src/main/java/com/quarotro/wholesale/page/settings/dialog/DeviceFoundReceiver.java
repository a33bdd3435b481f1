/*
 * Receives Bluetooth discovery broadcasts for PrinterDialog and appends each newly found device to
 * its list through the adapter. Devices with an empty name are dropped, and so are devices whose
 * name matches one already listed, so duplicates are judged by name rather than by address. Any
 * exception inside the handling is caught and its stack trace printed.
 */
package com.quarotro.wholesale.page.settings.dialog;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class DeviceFoundReceiver extends BroadcastReceiver {
  final PrinterDialog dialog;
  
  DeviceFoundReceiver(PrinterDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    String intentAction = intent.getAction();
    try {
        if(BluetoothDevice.ACTION_FOUND.equals(intentAction)) {
            //停止刷新
            if(dialog.refreshLayout.isRefreshing()){
                dialog.refreshLayout.setRefreshing(false);
            }

            BluetoothDevice device= intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (TextUtils.isEmpty(device.getName())){
                return;
            }
            if (dialog.devices.size()>0) {
                // A bonded device listed by loadDevices also blocks a discovered device of the
                // same name.
                for (BluetoothDevice listedDevice:dialog.devices)
                if (!TextUtils.isEmpty(listedDevice.getName()) && listedDevice.getName().equals(device.getName())) {
                    return;
                }
            }
            dialog.adapter.add(device);
            // Checked after the add, so it reflects the list as it now stands.
            if(dialog.devices.size()==0){
                dialog.emptyView.setVisibility(View.VISIBLE);
            }else {
                dialog.emptyView.setVisibility(View.GONE);
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
  }
}
