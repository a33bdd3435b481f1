/*
 * Lets the user connect a barcode printer over Bluetooth or USB and shows each link's state. On
 * Bluetooth, an ESC-mode printer in the slot first triggers a disconnect prompt, then come a
 * location permission request and PrinterDialog for picking a device. On USB, attached devices are
 * scanned and a matching one is connected, or permission is requested first. State comes back
 * through two MainViewModel LiveData sources and one broadcast receiver, set up in initViews and
 * unregistered in onDestroyView. Connections live in the static manager arrays at printerIndex and
 * usbPrinterIndex.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbBarFactoryManager;
import com.quarotro.wholesale.page.print.PrinterCommand;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.HashMap;
import java.util.Iterator;

public class BarcodePrinterFragment extends BaseFragment {

    TextView tvConnection;
    TextView tvConnectionStatus;
    TextView tvPrinterName;
    TextView tvConnectionUsb;
    TextView tvConnectionStatusUsb;
    TextView tvPrinterNameUsb;
    TextView tvBack;
    /**
     * Broadcast PendingIntent for USB permission requests, rebuilt on each request in
     * connectAttachedUsbPrinter.
     */
    private PendingIntent permissionIntent;

    private UsbManager usbManager;

    /**
     * Created in initViews only when an activity is attached.
     */
    private RxPermissions rxPermissions;
    ThreadPoolManager threadPool;

    /**
     * While true, showPrinterSelectDialog refuses to open the picker and shows a toast instead.
     */
    boolean isConnecting = false;

    MainViewModel viewModel;

    public void onClicks(View view) {
        // Clicks that isFastDoubleClick deems too rapid are dropped before any dispatch.
        if (isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_back:
                // Returns to the previous screen by popping the parent fragment manager's back
                // stack.
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_connection:
            // The connect label and the printer-name label both start the Bluetooth flow, so
            // tapping a shown printer name opens it again.
            case R.id.tv_printer_name:
                handleBluetoothConnect();
                break;
            case R.id.tv_connection_usb:
            case R.id.tv_printer_name_usb:
                // UsbDevice.getManufacturerName, used in connectAttachedUsbPrinter, exists only from
                // API 21, so older devices do nothing on a USB click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    connectAttachedUsbPrinter();
                }
            default:
                break;
        }
    }

    /**
     * 蓝牙连接
     */
    private void handleBluetoothConnect() {
        // Only a connected ESC-mode manager in slot printerIndex (0) leads to the prompt, whose
        // buttons go to BarcodePrinterDialogClickListener. An empty slot, a disconnected one or a
        // TSC-mode printer goes straight to the permission step.
        if (DeviceConnFactoryManager.getManagers()[printerIndex] != null && DeviceConnFactoryManager.getManagers()[printerIndex].isConnected()
                && DeviceConnFactoryManager.getManagers()[printerIndex].getPrinterCommand() == PrinterCommand.ESC) {
            DialogHelper.showPrintNoticeDialog(getActivity(),
                    "您已连接蓝牙小票机\n确定断开蓝牙小票机，连接蓝牙条码机吗？",
                    "不断开蓝牙小票机", "连接蓝牙条码机", new BarcodePrinterDialogClickListener(this));
        } else {
            requestBluetoothPermission();
        }
    }

    /**
     * Index into DeviceConnFactoryManager.getManagers() for the Bluetooth printer; it is 0, the
     * same slot the printer observer in initViews reads directly.
     */
    int printerIndex = 0;

    String printerName = "";

    /**
     * Closes any open port in slot usbPrinterIndex, builds a USB connection for the given device
     * in that slot with the application context, then queues BarcodePrinterUsbCloseRunnable on the
     * ThreadPoolManager singleton.
     */
    private void connectUsbPrinter(UsbDevice usbDevice) {
        // Closing first means the old port is cancelled and released before the slot is rebuilt
        // for the new device.
        closeUsbPrinter();
        DeviceConnUsbBarFactoryManager.Builder builder = new DeviceConnUsbBarFactoryManager.Builder();
        //设置打印机编号
        builder.setId(usbPrinterIndex);
        //设置连接方式
        builder.setConnMethod(DeviceConnUsbBarFactoryManager.CONN_METHOD.USB);
        //设置USB设备
        builder.setUsbDevice(usbDevice);
        //设置上下文
        builder.setContext(getActivity().getApplicationContext());
        builder.build();
        // Uses the singleton pool, which onDestroyView shuts down.
        ThreadPoolManager.getInstance().addTask(new BarcodePrinterUsbCloseRunnable(this));
    }

    String printerAddress = "";

    /**
     * Index into DeviceConnUsbBarFactoryManager.getManagers() for the USB printer; it is 0,
     * matching the slot the USB observer reads.
     */
    int usbPrinterIndex = 0;
    private String connectedName = "";
    private String connectedAddress = "";

    @SuppressLint("CheckResult")
    final void requestBluetoothPermission() {
        // With no rxPermissions, the permission request is skipped and the picker opens directly.
        // Only coarse location is requested here.
        if (rxPermissions != null) {
            // The request runs on the io scheduler and its result is observed on the main thread,
            // where BarcodePrinterLocationPermissionConsumer receives it.
            rxPermissions
                    .request(
                            new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BarcodePrinterLocationPermissionConsumer(this));
        } else {
            showPrinterSelectDialog();
        }
    }

    /**
     * Cancels the reader and closes the port in the Bluetooth slot, then nulls the port so later
     * checks see no open port; it does nothing when the slot or its port is null.
     */
    final void closeBluetoothPrinter() {
        try {
            if (DeviceConnFactoryManager.getManagers()[printerIndex] != null && DeviceConnFactoryManager.getManagers()[printerIndex].port != null) {
                /*** 连接前，关闭已经打开的端口 ***/
                /*** Before connecting, close the port that has been opened. ***/
                DeviceConnFactoryManager.getManagers()[printerIndex].reader.cancel();
                DeviceConnFactoryManager.getManagers()[printerIndex].port.closePort();
                DeviceConnFactoryManager.getManagers()[printerIndex].port = null;
            }
        } catch (Exception e) {
            // Failures are printed and swallowed so callers carry on; if cancel or closePort
            // throws, the port field is left set.
            e.printStackTrace();

        }
    }


    /**
     * Works like closeBluetoothPrinter on the USB slot, but it also requires a non-null reader
     * before touching anything.
     */
    private void closeUsbPrinter() {
        try {
            if (DeviceConnUsbBarFactoryManager.getManagers()[usbPrinterIndex] != null && DeviceConnUsbBarFactoryManager.getManagers()[usbPrinterIndex].port != null
                    && DeviceConnUsbBarFactoryManager.getManagers()[usbPrinterIndex].reader != null) {
                /*** 连接前，关闭已经打开的端口 ***/
                /*** Before connecting, close the port that has been opened. ***/
                DeviceConnUsbBarFactoryManager.getManagers()[usbPrinterIndex].reader.cancel();
                DeviceConnUsbBarFactoryManager.getManagers()[usbPrinterIndex].port.closePort();
                DeviceConnUsbBarFactoryManager.getManagers()[usbPrinterIndex].port = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示打印机选择界面
     */
    final void showPrinterSelectDialog() {
        if (isConnecting) {
            showCustomToast(getString(R.string.print_is_connecting));
            return;
        }

        // The picker opens only when BluetoothHelper.ensureEnabled returns true for this activity;
        // otherwise nothing more happens here.
        if (BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
            PrinterDialog printerDialog = PrinterDialog.newInstance();
            // The chosen device is passed to BarcodePrinterDeviceSelectListener, which holds this
            // fragment.
            printerDialog.setListener(new BarcodePrinterDeviceSelectListener(this));
            printerDialog
                    .show(getChildFragmentManager(), "printerDialog");
        }
    }

    /**
     * Lists fine and coarse location and Bluetooth; requestBluetoothPermission builds its own
     * one-entry array instead of using this one.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this screen shares the printer LiveData with any other
        // fragment in the same activity that asks for MainViewModel.
        viewModel = new ViewModelProvider(requireActivity())
                .get(MainViewModel.class);
        // viewModel must be assigned before init runs.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_printer, container, false);
        // Binding here sets the view fields and click listeners before onActivityCreated, and so
        // before initViews reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so initViews must have registered statusReceiver before this runs.
            getActivity().unregisterReceiver(statusReceiver);
        }

        // Stops the ThreadPoolManager singleton that connectUsbPrinter queues work on.
        ThreadPoolManager.getInstance().shutdown();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }


    @Override
    public void initViews() {
        super.initViews();
        // getActivity() is used here before the null check below, so an activity must be attached
        // when initViews runs.
        usbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);

        if (getActivity() != null) {
            rxPermissions = new RxPermissions(getActivity());

        }
        try {
            // The Bluetooth row shows "connected" only when slot 0 holds a connected TSC-mode
            // manager, Bluetooth is enabled, and the bean has type BarcodePrinter with state true.
            // A bean of another type leaves the row unchanged, and every other case shows the
            // connect label and the not-connected text.
            viewModel.getPrinter().observe(getViewLifecycleOwner(), printerBean -> {
                if (DeviceConnFactoryManager.getManagers()[0] != null && DeviceConnFactoryManager.getManagers()[0].isConnected()
                        && DeviceConnFactoryManager.getManagers()[0].getPrinterCommand() == PrinterCommand.TSC) {

                    if (BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
                        if (!"BarcodePrinter".equals(printerBean.getType())) {
                            return;
                        }
                        if (printerBean.isState()) {
                            tvConnection.setVisibility(View.GONE);
                            tvPrinterName.setVisibility(View.VISIBLE);
                            tvPrinterName.setText(printerBean.getName());
                            tvConnectionStatus.setText(getString(R.string.is_connect));
                        } else {

                            tvConnection.setVisibility(View.VISIBLE);
                            tvPrinterName.setVisibility(View.GONE);
                            tvConnectionStatus.setText(getString(R.string.no_connect));
                        }
                    } else {
                        tvConnection.setVisibility(View.VISIBLE);
                        tvPrinterName.setVisibility(View.GONE);
                        tvConnectionStatus.setText(getString(R.string.no_connect));
                    }
                } else {
                    tvConnection.setVisibility(View.VISIBLE);
                    tvPrinterName.setVisibility(View.GONE);
                    tvConnectionStatus.setText(getString(R.string.no_connect));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            viewModel.getThirdPrinter().observe(getViewLifecycleOwner(), printerBean -> {
                // The USB row follows the same rules with DeviceConnUsbBarFactoryManager slot 0
                // and type BarcodePrinterUsb, but without any Bluetooth-enabled check.
                if (DeviceConnUsbBarFactoryManager.getManagers()[0] != null && DeviceConnUsbBarFactoryManager.getManagers()[0].isConnected()
                        && DeviceConnUsbBarFactoryManager.getManagers()[0].getPrinterCommand() == PrinterCommand.TSC) {

                    if (!"BarcodePrinterUsb".equals(printerBean.getType())) {
                        return;
                    }
                    if (printerBean.isState()) {
                        tvConnectionUsb.setVisibility(View.GONE);
                        tvPrinterNameUsb.setVisibility(View.VISIBLE);
                        tvPrinterNameUsb.setText(printerBean.getName());
                        tvConnectionStatusUsb.setText(getString(R.string.is_connect));
                    } else {

                        tvConnectionUsb.setVisibility(View.VISIBLE);
                        tvPrinterNameUsb.setVisibility(View.GONE);
                        tvConnectionStatusUsb.setText(getString(R.string.no_connect));
                    }
                } else {
                    tvConnectionUsb.setVisibility(View.VISIBLE);
                    tvPrinterNameUsb.setVisibility(View.GONE);
                    tvConnectionStatusUsb.setText(getString(R.string.no_connect));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One receiver handles USB permission replies, attach and detach, printer state queries,
        // connection state and Bluetooth changes. The permission action must match the Intent
        // built in connectAttachedUsbPrinter.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//USB拔出广播
        filter.addAction("action_query_printer_state");//查询状态广播
        filter.addAction("action_connect_state");//连接状态广播
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);//USB插入广播
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // Registered on the activity; onDestroyView removes it there.
        getActivity().registerReceiver(statusReceiver, filter);
    }

    /**
     * Created with the fragment, so the same receiver instance, which holds this fragment, is
     * registered in initViews and unregistered in onDestroyView.
     */
    private BroadcastReceiver statusReceiver = new BarcodePrinterConnectReceiver(this);

    /**
     * Walks the attached USB devices in the map's iteration order and acts on the first whose
     * manufacturer name is exactly PrinterBlue. Empty or other names are skipped, and an empty
     * list does nothing. The device is looked up again by name through UsbDeviceUtils, then
     * connected if permission is held; otherwise permission is requested.
     */
    public void connectAttachedUsbPrinter() {
        // This local manager only lists devices; permission checks and requests go through the
        // field set in initViews.
        UsbManager usbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        String manufacturerName;
        Iterator<UsbDevice> iterator = usbDeviceList.values().iterator();
        //默认只取第一个打印机并且打开
        if (usbDeviceList.size() > 0) {
            while (iterator.hasNext()) {
                UsbDevice attachedDevice = iterator.next();
                manufacturerName = attachedDevice.getManufacturerName();
                if (!TextUtils.isEmpty(manufacturerName)) {
                    if(manufacturerName.equals("PrinterBlue")){
                        //判断是否为打印机
                        String deviceName = attachedDevice.getDeviceName();
                        UsbDevice usbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                        if (this.usbManager.hasPermission(usbDevice)) {
                            //已经有权限直接关闭端口连接，重新连接
                            connectUsbPrinter(usbDevice);
                        } else {
                            // The system answers with a broadcast carrying this action, which
                            // statusReceiver's filter includes.
                            permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(
                                    "com.android.example.USB_PERMISSION"), 0);
                            //没有权限询问请求
                            this.usbManager.requestPermission(usbDevice, permissionIntent);
                        }

                        // Stops after the first matching printer, whether it was connected or only
                        // asked for permission.
                        break;
                    }
                }


            }
        }


    }

}
