/*
 * Wraps the default BluetoothAdapter in a lazily created singleton. init() must run before the
 * other methods, because it fetches the adapter and the application context used for toasts. When
 * the device has no adapter, supported is cleared, and ensureEnabled reports this with a toast
 * instead of touching the adapter.
 */
package com.quarotro.wholesale.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quarotro.wholesale.application.BaseApplication;

import java.util.Set;

public class BluetoothHelper {

    private static volatile BluetoothHelper instance;
    private BluetoothAdapter bluetoothAdapter;
    private Context context;
    private boolean supported = true;

    private BluetoothHelper() { }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Double-checked locking on the volatile field creates the single instance once, even when
     * several threads call this at the same time.
     */
    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance = new BluetoothHelper();
                }
            }
        }
        return instance;
    }

    public Set<BluetoothDevice> getBondedDevices() {
        Set<BluetoothDevice> set = bluetoothAdapter.getBondedDevices();
        // An empty bonded set is returned as null, so callers must check for null rather than for
        // emptiness.
        return set.size() > 0 ? set : null;
    }

    public boolean ensureEnabled(Activity activity) {
        if (!supported) {
            showToast("该设备不支持蓝牙！");
            return false;
        }
        // When Bluetooth is off, the system enable request is started and false is returned, so
        // the caller has to check again after the user answers.
        if (!bluetoothAdapter.isEnabled()) {
            //弹出Intent, 让用户选择打开
            Intent mBlueTooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivity(mBlueTooth);
            return false;
        }
        return true;
    }

    public BluetoothHelper init() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            supported = false;
        }
        context = BaseApplication.getInstance();
        return this;
    }

    public void startDiscovery() {
        // A running scan is cancelled first, so each call starts a fresh discovery.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }
}
