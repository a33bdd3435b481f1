/*
 * Lists Bluetooth devices one per row. Each row shows only the device's name from
 * BluetoothDevice.getName(); no other device property is displayed.
 */
package com.quarotro.wholesale.adapter.store;

import android.bluetooth.BluetoothDevice;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 蓝牙打印机
 */
public class BluetoothDeviceAdapter extends BaseItemAdapter<BluetoothDevice, BaseViewHolder> {

    public BluetoothDeviceAdapter(int layoutResId, List<BluetoothDevice> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item, int position) {
        helper.setText(R.id.tv_print, item.getName());
    }
}
