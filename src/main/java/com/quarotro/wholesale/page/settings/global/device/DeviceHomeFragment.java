/*
 * Shows whether a ticket printer (ESC commands) and a barcode printer (TSC commands) are
 * connected, and reconnects to them over USB and Bluetooth. When the activity is created the
 * fragment takes the activity's shared view model, registers one receiver for USB, printer-state
 * and Bluetooth broadcasts, reconnects the last saved Bluetooth printer, scans attached USB
 * devices and starts a five-minute poll. Connection state lives in the manager arrays from each
 * manager class's getManagers(), read at slots bluetoothIndex and usbIndex (both 0), and
 * refreshConnectionStates turns it into the two labels. Port work is queued on the shared
 * ThreadPoolManager, which onDestroyView shuts down after unregistering the receiver.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbBarFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbFactoryManager;
import com.quarotro.wholesale.page.print.PrinterCommand;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class DeviceHomeFragment extends BaseFragment implements UserView {
    TextView tvTicketPrinter;
    TextView tvTicketState;
    TextView tvBarcodePrinter;
    TextView tvBarcodeState;
    TextView tvSweeperGun;
    TextView tvSweeperGunState;
    private UsbManager usbManager;
    private PendingIntent permissionIntent;
    /**
     * Slot used for the Bluetooth connection in DeviceConnFactoryManager's array;
     * connectBluetoothPrinter builds into it and every state check reads it.
     */
    int bluetoothIndex = 0;
    /**
     * MAC address of the last Bluetooth printer, loaded from preferences in registerReceivers;
     * empty means none is saved.
     */
    private String printerAddress;
    String printerName = "";
    /**
     * Slot used for both USB managers, ticket and barcode, so each class keeps its own entry at
     * index 0.
     */
    int usbIndex = 0;
    /**
     * Manufacturer name of the last USB device routed to the ticket path.
     */
    String gprinterManufacturer = "";
    /**
     * Manufacturer name of the last USB device routed to the barcode path, so far only ever
     * "Printer".
     */
    String printerManufacturer = "";
    MainViewModel viewModel;
    private UserPresenter userPresenter;

    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest
            .permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH};
    /**
     * Token read from preferences in onActivityCreated.
     */
    String ummToken = "";
    io.reactivex.disposables.Disposable disposable;
    /** 状态轮询间隔（毫秒） */
    long pollIntervalMillis = 5 * 60 * 1000;
    /** 小票打印机连接状态 */
    boolean ticketConnected = true;
    /** 条码打印机连接状态 */
    boolean barcodeConnected = true;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the labels pick up connections made on the printer detail pages.
        refreshConnectionStates();
    }

    /**
     * Handles the ButterKnife click bindings: the three rows post the name of a detail fragment to
     * the shared view model, and the refresh button re-reads the managers.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_ticket_printer:
                viewModel.setNotice("TicketPrinterFragment");
                break;
            case R.id.tv_barcode_printer:
                viewModel.setNotice("BarcodePrinterFragment");
                break;
            case R.id.tv_sweeper_gun:
                viewModel.setNotice("SweeperGunFragment");
                break;
            case R.id.btn_fresh:
                // 刷新打印机的连接状态
                refreshConnectionStates();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_home, container, false);
        // Creates DeviceHomeFragment_ViewBinding, which fills the TextView fields and click
        // listeners; every later label update depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userPresenter = new SalePresenter(this);
        // Scoped to the activity, so the notices and printer events are shared with the other
        // fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Has to be set before scanUsbDevices, which calls hasPermission on it.
        usbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        ummToken = SharedPreferencesUtil.getString(context, "umm_token");
        // Registers the receiver before the USB scan, so the permission result broadcast from a
        // request made during the scan can be received.
        registerReceivers();
        scanUsbDevices();

        // 启动状态轮询，每5分钟触发一次
        startStatusPolling();

        try {
            // Acts only when the Bluetooth slot already holds a manager. refreshConnectionStates
            // runs last and rebuilds both labels from the managers' live state, so bean.isState()
            // alone changes only the boolean fields. For example, a true state with no ESC manager
            // connected leaves ticketConnected true but ends with the "未连接" label.
            viewModel.getPrinter().observe(getViewLifecycleOwner(), bean -> {
                if (DeviceConnFactoryManager.getManagers()[bluetoothIndex] != null) {
                    if (BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
                        switch (bean.getType()) {
                            case "TicketPrinter":
                                // && binds tighter than ||, so this reads: bean.isState() OR (USB
                                // ticket slot present AND connected AND using ESC).
                                if (bean.isState() || DeviceConnUsbFactoryManager.getManagers()[usbIndex] != null && DeviceConnUsbFactoryManager.getManagers()[usbIndex].isConnected() && DeviceConnUsbFactoryManager.getManagers()[usbIndex].getPrinterCommand() == PrinterCommand.ESC) {
                                    tvTicketState.setText("已连接");

                                    onStateChanged(1);

                                    ticketConnected = true;
                                } else {

                                    tvTicketState.setText("未连接");
                                    ticketConnected = false;
                                }
                                break;
                            case "BarcodePrinter":
                                if (bean.isState() || DeviceConnUsbBarFactoryManager.getManagers()[usbIndex] != null && DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].isConnected() && DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].getPrinterCommand() == PrinterCommand.TSC) {
                                    tvBarcodeState.setText("已连接");

                                    onStateChanged(2);

                                    barcodeConnected = true;
                                } else {
                                    tvBarcodeState.setText("未连接");
                                    barcodeConnected = false;
                                }
                                break;
                        }


                    } else {
                        tvBarcodeState.setText("未连接");
                        tvTicketState.setText("未连接");

                        barcodeConnected = false;
                        ticketConnected = false;
                    }

                    // 更新连接状态显示
                    refreshConnectionStates();
                }
            });
            // Handles USB ticket events only when the USB ticket slot exists. Unlike the first
            // observer it does not call refreshConnectionStates, so the label set here stays until
            // the next refresh.
            viewModel.getSecondPrinter().observe(getViewLifecycleOwner(), bean -> {
                if (DeviceConnUsbFactoryManager.getManagers()[usbIndex] != null) {
                    switch (bean.getType()) {
                        case "TicketPrinterUsb":
                            if (bean.isState() || DeviceConnFactoryManager.getManagers()[bluetoothIndex] != null && DeviceConnFactoryManager.getManagers()[bluetoothIndex].isConnected() && DeviceConnFactoryManager.getManagers()[usbIndex].getPrinterCommand() == PrinterCommand.ESC) {
                                tvTicketState.setText("已连接");

                                onStateChanged(1);

                                ticketConnected = true;
                            } else {

                                tvTicketState.setText("未连接");
                                ticketConnected = false;
                            }
                            break;
                    }
                }
            });
            // Same pattern as the stream above, for USB barcode events, which count as connected
            // when they use TSC.
            viewModel.getThirdPrinter().observe(getViewLifecycleOwner(), bean -> {
                if (DeviceConnUsbBarFactoryManager.getManagers()[usbIndex] != null) {
                    switch (bean.getType()) {
                        case "BarcodePrinterUsb":
                            if (bean.isState() || DeviceConnFactoryManager.getManagers()[bluetoothIndex] != null && DeviceConnFactoryManager.getManagers()[bluetoothIndex].isConnected() && DeviceConnFactoryManager.getManagers()[usbIndex].getPrinterCommand() == PrinterCommand.TSC) {
                                tvBarcodeState.setText("已连接");

                                onStateChanged(2);

                                barcodeConnected = true;
                            } else {
                                tvBarcodeState.setText("未连接");
                                barcodeConnected = false;
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show/hide transactions do not resume the fragment, so becoming visible triggers its own
        // refresh.
        if (!hidden) {
            // 页面显示时刷新连接状态
            refreshConnectionStates();
        }
    }

    /**
     * 启动状态轮询
     * 每 5 分钟触发一次打印机状态轮询
     */
    private void startStatusPolling() {
        // interval waits the full 300000 ms before its first tick, so the first poll comes five
        // minutes after creation. Ticks are produced on the io scheduler and delivered on the main
        // thread to DeviceHomeRefreshObserver, which holds this fragment.
        io.reactivex.Observable
                .interval(pollIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new com.quarotro.wholesale.page.settings.global.device.DeviceHomeRefreshObserver(this));
    }

    /**
     * 刷新所有连接状态显示
     * 检查条码打印机和小票打印机的连接状态并更新 UI
     */
    private void refreshConnectionStates() {
        // A type counts as connected if either its USB manager or the Bluetooth manager is
        // connected and uses that type's command set. So a single Bluetooth printer on TSC lights
        // the barcode label, and on ESC the ticket label. Any exception, for example from unbound
        // labels, is only logged.
        try {
            // 条码打印机
            if ((DeviceConnUsbBarFactoryManager.getManagers()[usbIndex] != null
                    && DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].isConnected()
                    && DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].getPrinterCommand() == PrinterCommand.TSC)
                    || (DeviceConnFactoryManager.getManagers()[bluetoothIndex] != null
                    && DeviceConnFactoryManager.getManagers()[bluetoothIndex].isConnected()
                    && DeviceConnFactoryManager.getManagers()[bluetoothIndex].getPrinterCommand() == PrinterCommand.TSC)) {
                tvBarcodeState.setText("已连接");
            } else {
                tvBarcodeState.setText("未连接");
            }

            // 小票打印机
            if ((DeviceConnUsbFactoryManager.getManagers()[usbIndex] != null
                    && DeviceConnUsbFactoryManager.getManagers()[usbIndex].isConnected()
                    && DeviceConnUsbFactoryManager.getManagers()[usbIndex].getPrinterCommand() == PrinterCommand.ESC)
                    || (DeviceConnFactoryManager.getManagers()[bluetoothIndex] != null
                    && DeviceConnFactoryManager.getManagers()[bluetoothIndex].isConnected()
                    && DeviceConnFactoryManager.getManagers()[bluetoothIndex].getPrinterCommand() == PrinterCommand.ESC)) {
                tvTicketState.setText("已连接");
            } else {
                tvTicketState.setText("未连接");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook called with 1 when the ticket printer connects and 2 when the barcode printer
     * connects.
     */
    void onStateChanged(int status) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(getActivity() != null)
            getActivity().unregisterReceiver(usbReceiver);
        try {
            // Closes only when the USB barcode manager has both an open port and a reader.
            if (DeviceConnUsbBarFactoryManager.getManagers()[usbIndex] != null && DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].port != null && DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].reader != null) {
                DeviceConnUsbBarFactoryManager.getManagers()[bluetoothIndex].closePort();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        disposable.dispose();
        // Shuts down the pool that the connect methods queue their tasks on.
        ThreadPoolManager.getInstance().shutdown();
    }

    private void scanUsbDevices() {
        // Keyed by device name; an empty map skips the loop entirely.
        HashMap<String, UsbDevice> deviceList = ((UsbManager) getActivity().getSystemService(Context.USB_SERVICE)).getDeviceList();//获取扫描到的USB设备对应的集合
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        if (deviceList.size() > 0) {//判断集合里面的元素是否有数量
            while (iterator.hasNext()){//通过循环遍历逐个获取USB设备
                UsbDevice usbDevice = iterator.next();
                // getManufacturerName needs API 21; on older devices the name is empty and neither
                // branch matches.
                String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && usbDevice != null ? usbDevice.getManufacturerName() : "";

                // An exact match on "Printer" goes to the barcode manager; three other exact names
                // go to the ticket manager, and any other device is ignored.
                if(!TextUtils.isEmpty(name) && name.equals("Printer")) {
                    String deviceName = usbDevice.getDeviceName();
                    printerManufacturer = name;
                    // Looks the device up again by its device name before checking permission.
                    UsbDevice finalUsbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                    if (!usbManager.hasPermission(finalUsbDevice)){//如果没有设置权限则申请权限
                        // Asks for permission through a broadcast carrying ACTION_USB_PERMISSION;
                        // the answer comes back to usbReceiver and not to this method.
                        permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                        usbManager.requestPermission(finalUsbDevice, permissionIntent);
                    }else {//反之连接设备
                        connectUsbBarcodePrinter(finalUsbDevice);
                    }
                } else {
                    if(!TextUtils.isEmpty(name) && (name.equals("Gprinter") || name.equals("GPrinter") || name.equals("ZHU HAI SUNCSW Receipt PrinterBlue Co.,Ltd"))) {
                        String deviceName = usbDevice.getDeviceName();
                        gprinterManufacturer = name;
                        UsbDevice finalUsbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                        if (!usbManager.hasPermission(finalUsbDevice)){//如果没有设置权限则申请权限
                            permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                            usbManager.requestPermission(finalUsbDevice, permissionIntent);
                        }else {//反之连接设备
                            connectUsbPrinter(finalUsbDevice);
                        }
                    }
                }

            }
        }
    }

    /**
     * Closes any open Bluetooth port first, then builds a new connection in slot bluetoothIndex
     * for the saved MAC address. The queued task runs on the shared pool thread, not on the
     * caller's thread.
     */
    final void connectBluetoothPrinter() {
        disconnectBluetoothPrinter();
        // 初始化连接配置
        DeviceConnFactoryManager.DeviceConnectionBuilder builder = new DeviceConnFactoryManager.DeviceConnectionBuilder();
        builder.setId(bluetoothIndex);
        builder.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
        builder.setMacAddress(printerAddress);
        builder.build();
        Log.d("", "onActivityResult: 连接蓝牙" + bluetoothIndex);
        // 打开端口
        ThreadPoolManager.getInstance().addTask(new PrinterDisconnectTask(this));
    }

    /**
     * Same steps as the Bluetooth path, for the USB ticket manager at slot usbIndex; it receives
     * the application context.
     */
    void connectUsbPrinter(UsbDevice usbDevice) {
        disconnectUsbTicketPrinter();
        DeviceConnUsbFactoryManager.DeviceConnectionBuilder builder = new DeviceConnUsbFactoryManager.DeviceConnectionBuilder();
        builder.setId(usbIndex);
        builder.setConnMethod(DeviceConnUsbFactoryManager.CONN_METHOD.USB);
        builder.setUsbDevice(usbDevice);
        builder.setContext(getActivity().getApplicationContext());
        builder.build();
        // 打开端口
        ThreadPoolManager.getInstance().addTask(new UsbFactoryStopTask(this));
    }

    /**
     * USB counterpart for the barcode manager, queuing UsbBarFactoryStopTask.
     */
    private void connectUsbBarcodePrinter(UsbDevice usbDevice) {
        disconnectUsbBarcodePrinter();
        DeviceConnUsbBarFactoryManager.DeviceConnectionBuilder builder = new DeviceConnUsbBarFactoryManager.DeviceConnectionBuilder();
        builder.setId(usbIndex);
        builder.setConnMethod(DeviceConnUsbBarFactoryManager.CONN_METHOD.USB);
        builder.setUsbDevice(usbDevice);
        builder.setContext(getActivity().getApplicationContext());
        builder.build();
        // 打开端口
        ThreadPoolManager.getInstance().addTask(new UsbBarFactoryStopTask(this));
    }

    /**
     * Cancels the reader before closing the port, then clears the port so later null checks treat
     * it as closed. Nothing happens unless the manager, the port and the reader all exist;
     * exceptions are only logged.
     */
    private void disconnectUsbTicketPrinter() {
        try {
            if (DeviceConnUsbFactoryManager.getManagers()[usbIndex] != null) {
                if (DeviceConnUsbFactoryManager.getManagers()[usbIndex].port != null) {
                    if (DeviceConnUsbFactoryManager.getManagers()[usbIndex].reader != null) {
                        DeviceConnUsbFactoryManager.getManagers()[usbIndex].reader.cancel();
                        DeviceConnUsbFactoryManager.getManagers()[usbIndex].port.closePort();
                        DeviceConnUsbFactoryManager.getManagers()[usbIndex].port = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same teardown sequence as the USB ticket version, applied to the barcode manager.
     */
    private void disconnectUsbBarcodePrinter() {
        try {
            if (DeviceConnUsbBarFactoryManager.getManagers()[usbIndex] != null) {
                if (DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].port != null) {
                    if (DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].reader != null) {
                        DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].reader.cancel();
                        DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].port.closePort();
                        DeviceConnUsbBarFactoryManager.getManagers()[usbIndex].port = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same teardown sequence for the Bluetooth slot; connectBluetoothPrinter calls it before every
     * rebuild.
     */
    private void disconnectBluetoothPrinter() {
        try {
            if (DeviceConnFactoryManager.getManagers()[bluetoothIndex] != null) {
                if (DeviceConnFactoryManager.getManagers()[bluetoothIndex].port != null) {
                    if (DeviceConnFactoryManager.getManagers()[bluetoothIndex].reader != null) {
                        DeviceConnFactoryManager.getManagers()[bluetoothIndex].reader.cancel();
                        DeviceConnFactoryManager.getManagers()[bluetoothIndex].port.closePort();
                        DeviceConnFactoryManager.getManagers()[bluetoothIndex].port = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must match both the receiver's filter action and the intents inside the permission
     * PendingIntents.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Created when the fragment is constructed and holds a reference to it; registered in
     * registerReceivers and unregistered in onDestroyView.
     */
    private BroadcastReceiver usbReceiver = new DeviceHomeReceiver(this);

    /**
     * Runs the same manufacturer routing as scanUsbDevices for the device in the broadcast. If
     * permission is still missing, the request is issued again; otherwise the matching printer is
     * connected. A broadcast without a device does nothing.
     */
    void handleUsbPermissionIntent(Intent intent) {
        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (usbDevice != null) {
            String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? usbDevice.getManufacturerName() : "";

            if(!TextUtils.isEmpty(name) && name.equals("Printer")) {
                String deviceName = usbDevice.getDeviceName();
                printerManufacturer = name;
                UsbDevice finalUsbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                if (!usbManager.hasPermission(finalUsbDevice)){//如果没有设置权限则申请权限
                    permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                    usbManager.requestPermission(finalUsbDevice, permissionIntent);
                }else {//反之连接设备
                    connectUsbBarcodePrinter(finalUsbDevice);
                }
            } else {
                if(!TextUtils.isEmpty(name) && (name.equals("Gprinter") || name.equals("GPrinter") || name.equals("ZHU HAI SUNCSW Receipt PrinterBlue Co.,Ltd"))) {
                    String deviceName = usbDevice.getDeviceName();
                    gprinterManufacturer = name;
                    UsbDevice finalUsbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                    if (!usbManager.hasPermission(finalUsbDevice)){//如果没有设置权限则申请权限
                        permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                        usbManager.requestPermission(finalUsbDevice, permissionIntent);
                    }else {//反之连接设备
                        connectUsbPrinter(finalUsbDevice);
                    }
                }
            }

        }
    }

    /**
     * One filter covers USB permission, attach and detach, four printer-state actions, and
     * Bluetooth state and ACL disconnect, all delivered to usbReceiver.
     */
    private void registerReceivers() {
        // USB 权限、拔插与打印机连接状态广播
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        filter.addAction("action_connect_state_usb");
        filter.addAction("action_connect_state_usb_bar");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // 蓝牙相关
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the activity, so onDestroyView must unregister from the same activity.
        getActivity().registerReceiver(usbReceiver, filter);

        // 从持久化存储读取上次连接的蓝牙打印机
        SharedPreferences sp = SharedPreferencesUtil.getSharedPreferences(context);
        // An empty default means no printer is saved, and no Bluetooth connection is attempted.
        printerAddress = sp.getString("printerAddress","");
        if (!TextUtils.isEmpty(printerAddress)) {
            // Connects only when ensureEnabled reports Bluetooth available; otherwise the saved
            // address is kept but not used.
            if (BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
                printerName = sp.getString("printerName","");
                connectBluetoothPrinter();
            }
        }
    }
}
