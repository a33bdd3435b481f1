/*
 * Drives the barcode printer settings screen, which has one row for a Bluetooth barcode printer
 * and one for a USB barcode printer. Clicks reach onClicks. The Bluetooth path may first ask
 * whether to drop a printer already connected in ESC mode, then requests location permission and
 * shows a device picker. The USB path finds an attached printer, asks for USB permission when
 * needed and connects through PrintManager. Two LiveData observers on the activity-scoped
 * MainViewModel repaint the two rows, and a broadcast receiver registered in initViews and
 * unregistered in onDestroyView follows USB, Bluetooth and printer-state broadcasts.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.PrintType;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.gprinter.utils.Command;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 条码打印机
 */
public class BarcodePrinterNewFragment extends BaseFragment {


    /**
     * PrintManager singleton, set in initViews; the connect and disconnect helpers skip their work
     * while it is null.
     */
    PrintManager printerManager;

    /**
     * Activity-scoped, so printer beans published by other fragments of the same activity reach
     * the observers here.
     */
    MainViewModel viewModel;

    TextView tvBack;
    TextView tvConnectionStatus;
    TextView tvConnection;
    TextView tvPrinterName;
    TextView tvConnectionStatusUsb;
    TextView tvConnectionUsb;
    TextView tvPrinterNameUsb;

    /**
     * Set while a Bluetooth connection attempt runs; showPrinterDialog refuses to open the picker
     * while it is true.
     */
    boolean isConnecting = false;
    int printerIndex = 0;
    String printerName = "";
    String printerAddress = "";


    private RxPermissions rxPermissions;
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind finds BarcodePrinterNewFragment_ViewBinding by name; it fills the
        // TextView fields and sets their click listeners.
        View view = inflater.inflate(R.layout.fragment_barcode_printer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The receiver was registered on the activity in initViews and has to be removed here;
        // unregisterReceiver throws IllegalArgumentException if it was never registered.
        super.onDestroyView();
        if (getActivity()!= null)
        getActivity().unregisterReceiver(printerStateReceiver);
        ThreadPoolManager.getInstance().shutdown();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewModel must be assigned before init(), because the observers set up in initViews
        // dereference it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        usbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        printerManager = PrintManager.getInstance();
        if (getActivity() != null)
            rxPermissions = new RxPermissions(getActivity());
        try {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and are added again with the next view.
            viewModel.getPrinter().observe(getViewLifecycleOwner(), new Observer<PrinterBean>() {
                @Override
                public void onChanged(PrinterBean bean) {
                    // When ensureEnabled reports false, the Bluetooth row shows disconnected for
                    // any bean, before the type filter below is reached.
                    if (!BluetoothHelper.getInstance().ensureEnabled(getActivity())){
                        tvConnection.setVisibility(View.VISIBLE);
                        tvPrinterName.setVisibility(View.GONE);
                        tvConnectionStatus.setText(getString(R.string.no_connect));
                        return;
                    }
                    // Beans of any other type leave this row unchanged.
                    if (!"BarcodePrinter".equals(bean.getType())) return;
                    if (bean.isState()) {
                        tvConnection.setVisibility(View.GONE);
                        tvPrinterName.setVisibility(View.VISIBLE);
                        tvPrinterName.setText(bean.getName());
                        tvConnectionStatus.setText(getString(R.string.is_connect));
                    } else {
                        // A bean with state false does not always mean disconnected: if the
                        // Bluetooth manager still holds a connected printer in TSC mode, the row
                        // stays connected. For example, a ("BarcodePrinter", "", false) bean with
                        // a TSC printer connected keeps tvConnection hidden.
                        if (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.TSC) {
                            tvConnection.setVisibility(View.GONE);
                            tvPrinterName.setVisibility(View.VISIBLE);
                            tvConnectionStatus.setText(getString(R.string.is_connect));
                            try {
                                // The shown name comes from the bean; the saved "printerName"
                                // preference only decides whether it is written, so an empty saved
                                // name leaves the earlier text in place.
                                String savedName = SharedPreferencesUtil.getSharedPreferences(context).getString("printerName","");
                                if (!TextUtils.isEmpty(savedName)) {
                                    tvPrinterName.setText(bean.getName());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            tvConnection.setVisibility(View.VISIBLE);
                            tvPrinterName.setVisibility(View.GONE);
                            tvConnectionStatus.setText(getString(R.string.no_connect));
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            viewModel.getThirdPrinter().observe(getViewLifecycleOwner(), new Observer<PrinterBean>() {
                @Override
                public void onChanged(PrinterBean bean) {
                    // USB updates arrive on their own LiveData, filtered on the
                    // "BarcodePrinterUsb" type. The logic mirrors the Bluetooth observer, but it
                    // has no Bluetooth-enabled check and writes the bean's name whenever that name
                    // is non-empty.
                    if (!"BarcodePrinterUsb".equals(bean.getType())) return;
                    if (bean.isState()) {
                        tvConnectionUsb.setVisibility(View.GONE);
                        tvPrinterNameUsb.setVisibility(View.VISIBLE);
                        tvPrinterNameUsb.setText(bean.getName());
                        tvConnectionStatusUsb.setText(getString(R.string.is_connect));
                    } else {
                        if (BarcodeUsbPrinter.getPrinter() != null && BarcodeUsbPrinter.isConnected() && BarcodeUsbPrinter.getCommandType() == Command.TSC) {
                            tvConnectionUsb.setVisibility(View.GONE);
                            tvPrinterNameUsb.setVisibility(View.VISIBLE);
                            tvConnectionStatusUsb.setText(getString(R.string.is_connect));
                            try {
                                if (!TextUtils.isEmpty(bean.getName())) {
                                    tvPrinterNameUsb.setText(bean.getName());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            tvConnectionUsb.setVisibility(View.VISIBLE);
                            tvPrinterNameUsb.setVisibility(View.GONE);
                            tvConnectionStatusUsb.setText(getString(R.string.no_connect));
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A single receiver handles the USB permission reply, USB attach and detach, two custom
        // printer actions and Bluetooth changes. ACTION_USB_PERMISSION must match the
        // PendingIntent built in connectAttachedUsbPrinter.
        IntentFilter usbFilter = new IntentFilter(ACTION_USB_PERMISSION);
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//USB断开
        usbFilter.addAction("action_query_printer_state");//查询打印机状态
        usbFilter.addAction("action_connect_state");//连接断开状态的action
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);//usb连接
        usbFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//手机监听蓝牙开关变化
        // 蓝牙断开连接
        usbFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the activity rather than the fragment, which is why onDestroyView
        // unregisters it through getActivity().
        getActivity().registerReceiver(printerStateReceiver, usbFilter);
    }


    public void onClicks(View view) {
        // Drops rapid repeat clicks through BaseFragment's shared check before any action starts.
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //返回
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            //蓝牙，连接打印机
            case R.id.tv_connection:
            // The connect button and the name label share one action, so tapping the shown name
            // starts the same connection flow.
            case R.id.tv_printer_name:
                connectBluetoothPrinter();
                break;
            //Usb，连接打印机
            case R.id.tv_connection_usb:
            case R.id.tv_printer_name_usb:
                // UsbDevice.getManufacturerName, used to pick the printer, exists only from API
                // 21, so USB clicks do nothing on older devices.
                if (Build.VERSION.SDK_INT >= 21) {
                    connectAttachedUsbPrinter();
                }
                break;
        }
    }

    private void connectBluetoothPrinter() {
        // A Bluetooth printer already connected in ESC mode triggers a confirmation dialog whose
        // listener handles the choice; any other state goes straight to the permission request.
        if (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.ESC) {
            DialogHelper.showPrintNoticeDialog(getActivity(),"您已连接蓝牙小票机\n确定断开蓝牙小票机，连接蓝牙条码机吗？", "不断开蓝牙小票机", "连接蓝牙条码机", new BarcodePrinterDialogListener(this));
        }else {
            requestBluetoothPermission();
        }
    }

    //打印机、USB及蓝牙状态广播
    private BroadcastReceiver printerStateReceiver = new BarcodePrinterStateReceiver(this);

    /**
     * Set in initViews; used to check and request USB permission for the chosen device.
     */
    private UsbManager usbManager;

    private void connectUsb(UsbDevice usbDevice) {
        // Any existing USB barcode connection is closed first; disconnectUsb records errors
        // without rethrowing, so a failed disconnect still lets the new connect go ahead.
        disconnectUsb();
        if (printerManager != null) {
            // 在Usb连接中，将Usb设备直接传递过去
            printerManager.connectUsb(context, PrintType.BAR_USB, usbDevice);
        }
    }

    //Usb打印机授权
    private PendingIntent permissionIntent;

    //若有USB打印机接入则申请权限并连接
    public void connectAttachedUsbPrinter() {

        //获取UsbManager，检查是否存在连接的USB设备
        UsbManager manager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        // Only the first device whose manufacturer name is exactly "PrinterBlue" is used; with no
        // attached devices, or none matching, the method returns without any feedback.
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

        if (deviceList.size() > 0) {
            UsbDevice device;
            String manufacturerName = "";
            while (deviceIterator.hasNext()) {
                device = deviceIterator.next();
                //有可能有几个USB设备接入，需要找到连接到打印机的那个
                manufacturerName = device.getManufacturerName();
                // Devices that report no manufacturer name are skipped, which also keeps equals
                // from being called on null.
                if (!TextUtils.isEmpty(manufacturerName)) {
                    if (manufacturerName.equals("PrinterBlue")) {
                        String deviceName = device.getDeviceName();
                        // The device is looked up again by its device name through UsbDeviceUtils,
                        // and that result is what gets the permission check and the connection.
                        UsbDevice usbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);

                        // Without permission the request is asynchronous: the reply comes back as
                        // an ACTION_USB_PERMISSION broadcast to printerStateReceiver, and this
                        // method returns at once.
                        if (usbManager.hasPermission(usbDevice)) {
                            //有权限，那么打开
                            connectUsb(usbDevice);
                        } else {
                            //没有权限，询问
                            permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                            usbManager.requestPermission(usbDevice, permissionIntent);
                        }
                        // Stops after the first match, so a second printer with the same
                        // manufacturer name is never considered.
                        break;
                    }
                }
            }
        }
    }

    private void disconnectUsb() {
        if (printerManager != null) {
            try {
                printerManager.disconnect(PrintType.BAR_USB);

            } catch (Exception e) {
                // Recorded rather than rethrown, so connectUsb still goes on to connect.
                CrashHandler.getInstance().recordException(e);
            }
        }

    }


    /**
     * Shared by the permission PendingIntent and the receiver's IntentFilter; the permission reply
     * only reaches the receiver because both use this same action.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    /**
     * 蓝牙连接设备
     */
    @SuppressLint("CheckResult")
    final void requestBluetoothPermission() {
        // Only coarse location is requested; the result is observed on the main thread and handed
        // to LocationPermissionConsumer.
        if (rxPermissions != null) {
            rxPermissions.request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocationPermissionConsumer(this));
        } else {
            // Without RxPermissions the picker opens with no permission request at all.
            showPrinterDialog();
        }
    }

    /**
     * 断开蓝牙打印机连接
     */
    final void disconnectBluetooth() {
        if (printerManager != null) {
            // Only the Bluetooth connection type is dropped; a USB barcode connection stays open.
            printerManager.disconnect(PrintType.BLUE);
        }
    }

    /**
     * 蓝牙设备选择弹框
     */
    final void showPrinterDialog() {
        // Blocks a second picker while an earlier selection is still connecting.
        if (isConnecting) {
            showCustomToast(getString(R.string.print_is_connecting));
        } else {
            // When ensureEnabled reports false, nothing is shown here.
            if (BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
                PrinterDialog dialog = PrinterDialog.newInstance();
                dialog.setListener(new BluetoothDeviceSelectListener(this));
                dialog.show(getChildFragmentManager(), "printerDialog");
            }
        }
    }
}
