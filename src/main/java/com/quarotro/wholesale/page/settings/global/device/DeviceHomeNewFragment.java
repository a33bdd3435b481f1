/*
 * Keeps the labels for a ticket printer, a barcode printer and a cloud print status in step with
 * the real printer connections. On activity creation it sets up the presenter and the
 * activity-scoped MainViewModel, registers usbReceiver, reconnects a saved Bluetooth printer, and
 * sorts attached USB devices by manufacturer name so it can connect them or ask for USB
 * permission. PrintManager reports connection changes back through the PrintCallback methods,
 * which post PrinterBean values into the view model. LiveData observers then recheck the static
 * printer managers, set the labels and report the status through the presenter. Manufacturer names
 * and the isBarcodePrinter flag are fields shared by the scan code, the attach handler, the
 * receiver and the callbacks.
 */
package com.quarotro.wholesale.page.settings.global.device;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.PrintType;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.print.UsbPrinterManager;
import com.gprinter.utils.Command;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Serves both as the presenter's view (onPresenterResult) and as PrintManager's callback.
 * setCallback(this) in onActivityCreated and setCallback(null) in onDestroyView mark the window in
 * which print callbacks reach this fragment.
 */
public class DeviceHomeNewFragment extends BaseFragment implements UserView, PrintManager.PrintCallback {



    @BindView(R.id.tv_ticket_printer)
    TextView tvTicketPrinter;
    @BindView(R.id.tv_barcode_printer)
    TextView tvBarcodePrinter;
    @BindView(R.id.tv_sweeper_gun)
    TextView tvSweeperGun;
    /**
     * Assigned in onActivityCreated before scanUsbDevices runs. scanUsbDevices and handleUsbIntent
     * both call hasPermission and requestPermission on it, so they depend on that order.
     */
    private UsbManager usbManager;

    /**
     * Rebuilt for every permission request, so it holds only the most recent PendingIntent.
     */
    private PendingIntent permissionIntent;
    /**
     * Created in onActivityCreated. refreshConnectionStates, onLazyInitView and
     * reportPrinterStatus call it without a null check, so they must run after that point.
     */
    private UserPresenter presenter;
    /**
     * Obtained from ViewModelProvider(requireActivity()), so any fragment of the same activity
     * gets this instance. It carries the PrinterBean updates, the cloud status and the navigation
     * notices sent by onClicks.
     */
    MainViewModel printerViewModel;
    @BindView(R.id.tv_sweeper_gun_state)
    TextView tvSweeperGunState;
    @BindView(R.id.tv_ticket_state)
    TextView tvTicketState;
    @BindView(R.id.tv_barcode_state)
    TextView tvBarcodeState;

    /**
     * The PrintManager singleton, set in onActivityCreated. The connect and disconnect helpers
     * check it for null, so calls made before that point do nothing.
     */
    PrintManager printManager;
    int bluetoothIndex = 0;
    /**
     * Read from the "printerName" preference only when a saved printerAddress exists. Both
     * Bluetooth beans, ticket and barcode, carry this one name.
     */
    String printerName = "";//蓝牙打印机名称
    int usbIndex = 0;

    /**
     * 小票打印机厂商
     */
    String ticketManufacturerName = "";
    /**
     * 条码打印机厂商
     */
    String barcodeManufacturerName = "";
    /**
     * 判断是否是条码打印机
     */
    boolean isBarcodePrinter = false;
    private String[] requiredPermissions = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.BLUETOOTH,
    };

    /**
     * Read once from the "umm_token" preference in onActivityCreated and sent with every
     * heartbeat. It stays empty if that key is absent.
     */
    String userToken="";

    io.reactivex.disposables.Disposable disposable;

    /**
     * 5 * 1000 = 5000 ms. Observable.interval emits its first tick 5 s after subscribing and then
     * one tick every 5 s.
     */
    long pollIntervalMillis=5*1000;

    /**
     * Both flags start true. The view-model observers set them to true or false. Nothing in this
     * class reads them, and they are package-private so other code holding the fragment can.
     */
    boolean ticketConnected=true;
    boolean barcodeConnected=true;
    /**
     * Handles three cases: the USB permission result, a USB device being attached and a Bluetooth
     * adapter state change. Any other action in the filter passes through the if chain with no
     * effect.
     */
    private BroadcastReceiver usbReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The permission request intent carries no printer type. Routing therefore compares the
            // device's manufacturer name with the barcode name recorded by scanUsbDevices or
            // handleUsbIntent. A missing grant extra defaults to false and counts as a denial.
            if (ACTION_USB_PERMISSION.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // 处理权限请求结果
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    // 权限已授予
                    if (usbDevice != null) {
                        // getManufacturerName exists only from API 21. Older builds fall back to
                        // isBarcodePrinter, which holds the type of the last device classified,
                        // not necessarily this one.
                        boolean barcode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? barcodeManufacturerName.equals(usbDevice.getManufacturerName()) : isBarcodePrinter;
                        if (barcode) {
                            connectBarcodeUsb(usbDevice);//条码打印机
                        } else {
                            connectTicketUsb(usbDevice);//小票打印机
                        }
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {//插入
                handleUsbIntent(intent);
            } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {//蓝牙变化监听
                // BluetoothAdapter.ERROR is the default when the extra is missing. It matches
                // neither branch, so nothing happens. The intermediate TURNING_ON and TURNING_OFF
                // states are also ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    // Uses the printerAddress loaded in registerUsbReceiver, so a saved printer
                    // reconnects once the adapter is back on.
                    reconnectBluetooth();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    // One Bluetooth printer may serve either role, so both labels are set to not
                    // connected.
                    tvTicketState.setText(R.string.no_connect);
                    tvBarcodeState.setText(R.string.no_connect);
                }
            }
        }
    };
    /**
     * The same string is used for the PendingIntent and the IntentFilter. The grant result reaches
     * usbReceiver only while the two match.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    //扫码USB连接USB打印机
    private void scanUsbDevices() {
        // getDeviceList returns a map from device name to UsbDevice. An empty map skips the loop
        // below.
        HashMap<String, UsbDevice> usbDeviceList = ((UsbManager) getActivity().getSystemService(Context.USB_SERVICE)).getDeviceList();
        UsbDevice mUsbDevice = null;
        Iterator<UsbDevice> deviceIterator = usbDeviceList.values().iterator();
        if (usbDeviceList.size() > 0) { // 有设备连接上
            while (deviceIterator.hasNext()) {
                UsbDevice listedDevice = deviceIterator.next();
                // Devices are classified only on API 21 and above, because the manufacturer name
                // is needed. On older builds the scan connects nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && listedDevice != null) {

                    String manufacturerName = listedDevice.getManufacturerName();//设备制造商
                    String manufacturerNameSubs = "";
                    try {
                        // Names longer than 7 characters are cut to their first 7, so any name
                        // that begins with "Printer" matches below. For example, "Printer  " (9
                        // characters) becomes "Printer". A name of exactly "Printer" has length 7,
                        // stays "", and matches through equals instead.
                        if (manufacturerName != null && manufacturerName.length() > 7) {
                            manufacturerNameSubs = manufacturerName.substring(0, 7);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The barcode list is tested first, so a name in this list never reaches the
                    // ticket branch. Names in neither list are skipped.
                    if (!TextUtils.isEmpty(manufacturerName) && (manufacturerNameSubs.equals("Printer") || manufacturerName.equals("Printer  ") || manufacturerName.equals("Printer") || manufacturerName.equals("MHT-L58G") || manufacturerName.equals("Zhuhai Howbest Label Printer Co.,Ltd."))) {//这里主要是根据不同的厂商来设置
                        //标签打印机
                        String deviceName = listedDevice.getDeviceName();
                        // Recorded so that usbReceiver can later route a granted permission to
                        // connectBarcodeUsb by comparing names.
                        barcodeManufacturerName = manufacturerName;
                        isBarcodePrinter = true;
                        // The device connected is the one UsbDeviceUtils returns for this device
                        // name, not listedDevice itself.
                        mUsbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                        //判断是否有权限
                        if (usbManager.hasPermission(mUsbDevice)) {//有直接连接
                            // IS_GP_PRINT is false for the three generic names and true for the
                            // other barcode manufacturer. It is written only when permission is
                            // already held; the permission-granted path in usbReceiver does not
                            // write it.
                            if (manufacturerName.equals("Printer  ") || manufacturerName.equals("MHT-L58G") || manufacturerName.equals("Printer")) {
                                SharedPreferencesUtil.putBoolean(context, "IS_GP_PRINT", false);
                            } else {
                                SharedPreferencesUtil.putBoolean(context, "IS_GP_PRINT", true);
                            }
                            connectBarcodeUsb(mUsbDevice);
                        } else {
                            //没有发送一个广播跳转页面请求权限
                            permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                            // The grant or denial arrives later in usbReceiver as
                            // ACTION_USB_PERMISSION. No connection happens until then.
                            usbManager.requestPermission(mUsbDevice, permissionIntent);
                        }

                    } else if (!TextUtils.isEmpty(manufacturerName) && (manufacturerName.equals("Xprinter") || manufacturerName.equals("Xprinter ") || manufacturerName.equals("mht") || manufacturerName.equals("Gprinter") || manufacturerName.equals("GPrinter") || manufacturerName.equals("ZHU HAI SUNCSW Receipt PrinterBlue Co.,Ltd") || manufacturerName.equals("ZHU HAI SUNCSW Receipt Printer Co.,Ltd") || manufacturerName.equals("MHT"))) {
                        // The "manufacturerNames" preference keeps the name only for one exact
                        // upper-case value. Every other ticket manufacturer, including the
                        // lower-case variant, stores an empty string.
                        if (!TextUtils.isEmpty(manufacturerName) && manufacturerName.equals("MHT")) {
                            SharedPreferencesUtil.putString(context, "manufacturerNames", manufacturerName);
                        } else {
                            SharedPreferencesUtil.putString(context, "manufacturerNames", "");
                        }
                        //小票打印机
                        String deviceName = listedDevice.getDeviceName();
                        // Recorded for the TICKET_USB beans and log lines built in onConnecting
                        // and onDisconnected.
                        ticketManufacturerName = manufacturerName;
                        // Reset to false so that the pre-API-21 routing in usbReceiver treats the
                        // next permission grant as a ticket printer.
                        isBarcodePrinter = false;
                        mUsbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                        //判断是否有权限
                        if (usbManager.hasPermission(mUsbDevice)) {//有直接连接
                            connectTicketUsb(mUsbDevice);
                        } else {
                            //没有发送一个广播跳转页面请求权限
                            permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                            usbManager.requestPermission(mUsbDevice, permissionIntent);
                        }

                    }
                }
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to this view. They stay null until this runs, so
        // label updates depend on onCreateView having completed.
        View v = inflater.inflate(R.layout.fragment_device_home, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Loaded from the "printerAddress" preference in registerUsbReceiver, with an empty string as
     * the default. reconnectBluetooth passes it on unchanged.
     */
    private String printerAddress;
    /**
     * 重连上一次指定的蓝牙打印机
     */
    final void reconnectBluetooth() {
        // Drops any current Bluetooth link first, so the connect below starts from a disconnected
        // state.
        disconnectBluetooth();
        if (printManager != null) {
            printManager.connectBluetooth(context, printerAddress);
        }
    }

    /**
     * The three printer rows post a fragment name as a notice in the shared view model, and the
     * refresh button rechecks the states. Any other id does nothing.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_ticket_printer:
                printerViewModel.setNotice("TicketPrinterFragment");
                break;
            case R.id.tv_barcode_printer:
                printerViewModel.setNotice("BarcodePrinterFragment");
                break;
            case R.id.tv_sweeper_gun:
                printerViewModel.setNotice("SweeperGunFragment");
                break;
            case R.id.btn_fresh:
                refreshConnectionStates();
                break;
            default:
        }
    }

    /**
     * 开启轮询 状态上传
     */
    private void startStatusPolling() {
        // observeOn delivers each tick on the main thread, so the observer may touch views. The
        // observer is given this fragment.
        Observable.interval(pollIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new DeviceHomeNewTimerObserver(this));
    }

    /**
     * 刷新打印机连接状态
     */
    private void refreshConnectionStates() {

            // Asks the presenter for the cloud status first, then sets the two printer labels from
            // the static managers' current state.
            presenter.queryPrinterStatus(context);

        try {


        // The barcode label counts as connected only when a printer with the TSC command type is
        // connected: Bluetooth is checked first, then the barcode USB printer. For example, a
        // connected Bluetooth printer using ESC fails this test but passes the ticket test below.
        if (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.TSC) {
            tvBarcodeState.setText(getString(R.string.is_connect));
        } else if (BarcodeUsbPrinter.getPrinter() != null && BarcodeUsbPrinter.isConnected() && BarcodeUsbPrinter.getCommandType() == Command.TSC) {
            tvBarcodeState.setText(getString(R.string.is_connect));
        } else {
            tvBarcodeState.setText(getString(R.string.no_connect));
        }

        // The ticket label mirrors the barcode check but requires the ESC command type, on
        // Bluetooth or on the ticket USB printer.
        if (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.ESC) {
            tvTicketState.setText(getString(R.string.is_connect));
        } else if (UsbPrinterManager.getPrinter() != null && UsbPrinterManager.isConnected() && UsbPrinterManager.getCommandType() == Command.ESC) {
            tvTicketState.setText(getString(R.string.is_connect));
        } else {
            tvTicketState.setText(getString(R.string.no_connect));
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * status is 1 for the ticket printer and 2 for the barcode printer, as passed by the observers.
     * Returns without reporting once the fragment has no context; presenter errors are only
     * printed.
     */
    void reportPrinterStatus(int status) {
        // context is null once the fragment is detached. Timer ticks after that point then send
        // nothing.
        if (context == null){
            return;
        }
        try {
            // Read from preferences on every call, so a merchantId changed elsewhere is picked up
            // on the next heartbeat.
            String merchantId = SharedPreferencesUtil.getString(context, "merchantId");
            presenter.sendHeartbeat(context, merchantId, userToken, status);

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fills the cloud status and the printer labels when the view is first shown lazily.
        presenter.queryPrinterStatus(context);
        refreshConnectionStates();
    }

    private static final String ACTION_CONNECT_STATE_USB = "action_connect_state_usb";
    private static final String ACTION_CONNECT_STATE_USB_BAR = "action_connect_state_usb_bar";

    //处理插入的USB设备
    void handleUsbIntent(Intent intent) {
        // Applies the same two-list classification as scanUsbDevices, but to the single device in
        // an attach broadcast.
        UsbDevice mUsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (null != mUsbDevice) {
            String manufacturerName = "";
            // Below API 21 the name stays empty. Both TextUtils.isEmpty checks then fail, and the
            // attached device is ignored.
            if (Build.VERSION.SDK_INT >= 21) {
                manufacturerName = mUsbDevice.getManufacturerName();//设备制造商
            }
            // Shows the manufacturer name, which is empty on old builds, before any classification
            // is done.
            showCustomToast(manufacturerName);
            String manufacturerNameSubs = "";
            try {
                if (manufacturerName != null && manufacturerName.length() > 7) {
                    manufacturerNameSubs = manufacturerName.substring(0, 7);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            UsbDevice usbDevice;
            if (!TextUtils.isEmpty(manufacturerName) && (manufacturerNameSubs.equals("Printer") || manufacturerName.equals("Printer  ") || manufacturerName.equals("Printer") || manufacturerName.equals("MHT-L58G") || manufacturerName.equals("Zhuhai Howbest Label Printer Co.,Ltd."))){
                //标签打印机
                String deviceName = mUsbDevice.getDeviceName();
                barcodeManufacturerName = manufacturerName;
                isBarcodePrinter = true;
                usbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                //判断是否有权限
                if (usbManager.hasPermission(usbDevice)) {//有直接连接
                    // Here the IS_GP_PRINT flag is written after connecting, whereas
                    // scanUsbDevices writes it before connecting.
                    connectBarcodeUsb(usbDevice);
                    if (manufacturerName.equals("Printer  ") || manufacturerName.equals("MHT-L58G") || manufacturerName.equals("Printer")){
                        SharedPreferencesUtil.putBoolean(context, "IS_GP_PRINT", false);
                    }else {
                        SharedPreferencesUtil.putBoolean(context, "IS_GP_PRINT", true);
                    }
                } else {
                    //没有发送一个广播跳转页面请求权限
                    permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                    usbManager.requestPermission(usbDevice, permissionIntent);
                }
            }else if (!TextUtils.isEmpty(manufacturerName) && (manufacturerName.equals("Xprinter") || manufacturerName.equals("Xprinter ") || manufacturerName.equals("mht")|| manufacturerName.equals("Gprinter")|| manufacturerName.equals("GPrinter") || manufacturerName.equals("ZHU HAI SUNCSW Receipt PrinterBlue Co.,Ltd")|| manufacturerName.equals("ZHU HAI SUNCSW Receipt Printer Co.,Ltd") || manufacturerName.equals("MHT"))){
                if (!TextUtils.isEmpty(manufacturerName) && manufacturerName.equals("MHT")){
                    SharedPreferencesUtil.putString(context, "manufacturerNames", manufacturerName);
                }else {
                    SharedPreferencesUtil.putString(context, "manufacturerNames", "");
                }
                //小票打印机
                String deviceName = mUsbDevice.getDeviceName();
                ticketManufacturerName = manufacturerName;
                isBarcodePrinter = false;
                usbDevice = UsbDeviceUtils.getUsbDevice(getActivity(), deviceName);
                //判断是否有权限
                if (usbManager.hasPermission(usbDevice)) {//有直接连接
                    connectTicketUsb(usbDevice);
                } else {
                    //没有发送一个广播跳转页面请求权限
                    permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                    usbManager.requestPermission(usbDevice, permissionIntent);
                }
            }
        }
    }
    /**
     * For each type, closes that connection and posts a bean with state false. The observers still
     * recheck the managers. For example, if TICKET_USB drops while a Bluetooth ESC printer is
     * connected, the second-printer observer keeps the ticket label as connected.
     */
    @Override
    public void onDisconnected(PrintType printType) {
        String printerConnectModel = "";
        StringBuffer logText = new StringBuffer();
        String printerState = "onDisconnect";
        String manufacturerName = "";
        String commandType = "";

        switch (printType) {
            case BAR_USB:
                disconnectBarcodeUsb();
                PrinterBean barcodeBeanUsb = new PrinterBean("BarcodePrinterUsb", barcodeManufacturerName, false);
                printerViewModel.setThirdPrinter(barcodeBeanUsb);
                manufacturerName = barcodeManufacturerName;
                printerConnectModel = "USB";
                commandType = "TSC";
                break;
            case TICKET_USB:
                disconnectTicketUsb();
                PrinterBean ticketBeanUsb = new PrinterBean("TicketPrinterUsb", ticketManufacturerName, false);
                printerViewModel.setSecondPrinter(ticketBeanUsb);
                manufacturerName = ticketManufacturerName;
                printerConnectModel = "USB";
                commandType = "ESC";
                break;
            case BLUE:
                disconnectBluetooth();
                // It is not known which role the Bluetooth printer served, so both the ticket bean
                // and the barcode bean are posted as false.
                PrinterBean printerBeanBlu = new PrinterBean("TicketPrinter", printerName, false);
                printerViewModel.setPrinter(printerBeanBlu);
                printerViewModel.setPrinter(new PrinterBean("BarcodePrinter", printerName, false));
                manufacturerName = printerName;
                printerConnectModel = "bluetooth";
                break;
            default:
                break;
        }
        logText.setLength(0);
        logText.append("Printer connection mode = ").append(printerConnectModel)
                .append("\nPrinter connection status = ").append(printerState)
                .append("\nmanufacturerName = ").append(manufacturerName)
                .append("\nPrinter instructions =  ").append(commandType);
        Log.e("onDisconnect", "onDisconnect");
        // Log.d runs through runOnUiThread. getActivity() is dereferenced here, so this line needs
        // the fragment to still be attached.
        getActivity().runOnUiThread(() -> Log.d("onDisconnect", logText.toString()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter, view model and usbManager are set before scanUsbDevices, and the callback
        // and receiver are registered before it too. This way, connection callbacks and permission
        // results from the scan reach this fragment.
        presenter = new SalePresenter(this);
        printerViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        usbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        userToken = SharedPreferencesUtil.getString(context, "umm_token");

        printManager = PrintManager.getInstance();
        printManager.setCallback(this);

        registerUsbReceiver();


        scanUsbDevices();//初始化执行 开启扫码连接。 蓝牙打印机单独连接

        startStatusPolling();

        try {

        printerViewModel.getPrinter()
                .observe(getViewLifecycleOwner(), bean -> {
                    // Beans from getPrinter are acted on only while a Bluetooth printer object
                    // exists; otherwise the update is dropped. If ensureEnabled returns false,
                    // both labels and both flags are set to disconnected.
                    if (BluetoothPrinterManager.getPrinter() != null) {
                        boolean bluetooth = BluetoothHelper.getInstance().ensureEnabled(getActivity());
                        if (bluetooth) {
                            switch (bean.getType()) {
                                case "TicketPrinter":
                                    // The ticket label shows connected if the bean says so or if
                                    // any ESC printer, Bluetooth or USB, is connected. The
                                    // heartbeat with status 1 is sent on every such update.
                                    if (bean.isState() || (BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.ESC) || (UsbPrinterManager.getPrinter() != null && UsbPrinterManager.isConnected() && UsbPrinterManager.getCommandType() == Command.ESC)) {
                                        tvTicketState.setText(getString(R.string.is_connect));
                                        reportPrinterStatus(1);
                                        ticketConnected=true;
                                    } else {
                                        tvTicketState.setText(getString(R.string.no_connect));
                                        ticketConnected=false;
                                    }
                                    break;
                                case "BarcodePrinter":
                                    // The barcode case is the same but uses the TSC command type
                                    // and status 2.
                                    if (bean.isState() || (BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.TSC) || (BarcodeUsbPrinter.getPrinter() != null && BarcodeUsbPrinter.isConnected() && BarcodeUsbPrinter.getCommandType() == Command.TSC)) {
                                        tvBarcodeState.setText(getString(R.string.is_connect));
                                        reportPrinterStatus(2);
                                        barcodeConnected=true;
                                    } else {
                                        tvBarcodeState.setText(getString(R.string.no_connect));
                                        barcodeConnected=false;
                                    }
                                    break;
                                default:
                            }
                        } else {
                            tvBarcodeState.setText(getString(R.string.no_connect));
                            tvTicketState.setText(getString(R.string.no_connect));
                            ticketConnected=false;
                            barcodeConnected=false;
                        }
                    }
                });

        // Handles the USB ticket beans posted by onConnecting and onDisconnected. It also accepts
        // a Bluetooth ESC printer as evidence of a connection.
        printerViewModel.getSecondPrinter().observe(getViewLifecycleOwner(), bean -> {
            switch (bean.getType()) {
                case "TicketPrinterUsb":
                    if (bean.isState() ||(UsbPrinterManager.getPrinter() != null && UsbPrinterManager.isConnected() && UsbPrinterManager.getCommandType() == Command.ESC) || (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.ESC)) {
                        tvTicketState.setText(getString(R.string.is_connect));
                        reportPrinterStatus(1);
                        ticketConnected=true;
                    } else {
                        tvTicketState.setText(getString(R.string.no_connect));
                        ticketConnected=false;
                    }
                default:
            }
        });

        // Handles the USB barcode beans. A connected Bluetooth TSC printer also keeps the label
        // connected.
        printerViewModel.getThirdPrinter().observe(getViewLifecycleOwner(), bean -> {
            switch (bean.getType()) {
                case "BarcodePrinterUsb":
                    if (bean.isState() || (BarcodeUsbPrinter.getPrinter() != null && BarcodeUsbPrinter.isConnected() && BarcodeUsbPrinter.getCommandType() == Command.TSC) || (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.TSC)) {
                        tvBarcodeState.setText(getString(R.string.is_connect));
                        reportPrinterStatus(2);
                        barcodeConnected=true;
                    } else {
                        tvBarcodeState.setText(getString(R.string.no_connect));
                        barcodeConnected=false;
                    }
                default:
            }
        });

        // Status 0 or any unknown value shows "离线" (offline), 1 shows "在线正常" (online, normal) and
        // 2 shows "在线异常" (online, with an error). A null status, posted when the presenter fails,
        // leaves the label unchanged.
        printerViewModel.getCloudPrintStatus().observe(getViewLifecycleOwner(), status -> {
            if (status!=null){
                String stateText="离线";
                switch (status.getStatus()){
                    case 0:
                        stateText="离线";
                        break;
                    case 1:
                        stateText="在线正常";
                        break;
                    case 2:
                        stateText="在线异常";
                        break;
                    default:
                        break;
                }

                tvSweeperGunState.setText(stateText);
            }
        });

        }catch (Exception e){
            // An exception here is only printed, and any observers after the failing call stay
            // unregistered.
            e.printStackTrace();
        }
    }

    /**
     * Besides registering the receiver, reconnects the saved Bluetooth printer, so this call also
     * needs printManager already set.
     */
    private void registerUsbReceiver() {
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        filter.addAction(ACTION_CONNECT_STATE_USB);
        filter.addAction(ACTION_CONNECT_STATE_USB_BAR);
        // USB 插入事件监听
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction( BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the activity, not the fragment. onDestroyView unregisters it there.
        getActivity().registerReceiver(usbReceiver, filter);

        SharedPreferences sPref = SharedPreferencesUtil.getSharedPreferences(context);
        printerAddress = sPref.getString("printerAddress", "");
        // Reconnects only when an address was saved and ensureEnabled reports true. printerName is
        // loaded only in that case.
        if (!TextUtils.isEmpty(printerAddress) && BluetoothHelper.getInstance().ensureEnabled(getActivity())) {//有保存的蓝牙打印机

            printerName = sPref.getString("printerName", "");
            reconnectBluetooth();
        }

    }


    /**
     * Closes any existing barcode USB connection before opening the new one. The outcome arrives
     * through the PrintCallback methods.
     */
    void connectBarcodeUsb(UsbDevice device) {
        disconnectBarcodeUsb();
        if (printManager != null) {
            printManager.connectUsb(context, PrintType.BAR_USB, device);
        }
    }

    /**
     * Exceptions from the disconnect are recorded with CrashHandler instead of being thrown, so a
     * connect that follows still runs.
     */
    private void disconnectTicketUsb() {
        if (printManager != null) {
            try {
                printManager.disconnect(PrintType.TICKET_USB);
            }catch (Exception e){
                CrashHandler.getInstance().recordException(e);
            }
        }
    }

    private void disconnectBarcodeUsb() {
        if (printManager != null) {
            try {
                printManager.disconnect(PrintType.BAR_USB);
            }catch (Exception e){
                CrashHandler.getInstance().recordException(e);
            }

        }
    }

    /**
     * Unlike the USB helpers, this helper does not catch exceptions, so any error goes back to the
     * caller.
     */
    private void disconnectBluetooth() {
        if (printManager != null) {
            printManager.disconnect(PrintType.BLUE);
        }
    }

    void connectTicketUsb(UsbDevice device) {
        disconnectTicketUsb();
        if (printManager != null) {
            printManager.connectUsb(context, PrintType.TICKET_USB, device);
        }
    }



    /**
     * Refreshes the labels, then posts a bean with state true for the given type. For BLUE, a bean
     * is posted only when the manager reports a connection, and the role follows the command type:
     * ESC means ticket, TSC means barcode, and any other type posts nothing.
     */
    @Override
    public void onConnecting(PrintType type) {
        refreshConnectionStates();
        String printerConnectModel = "";
        StringBuffer logText = new StringBuffer();
        String printerState = "onSuccess";
        String manufacturerName = "";
        String commandType = "";

        try {

        switch (type) {
            case BAR_USB:
                printerViewModel.setThirdPrinter(new PrinterBean("BarcodePrinterUsb", barcodeManufacturerName, true));
                manufacturerName = barcodeManufacturerName;
                printerConnectModel = "USB";
                commandType = "TSC";

                break;
            case TICKET_USB:
                printerViewModel.setSecondPrinter(new PrinterBean("TicketPrinterUsb", ticketManufacturerName, true));
                manufacturerName = ticketManufacturerName;
                printerConnectModel = "USB";
                commandType = "ESC";
                break;
            case BLUE:
                if (BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected()) {
                    switch (BluetoothPrinterManager.getCommandType()) {
                        case ESC:
                            printerViewModel.setPrinter(new PrinterBean("TicketPrinter", printerName, true));
                            break;
                        case TSC:
                            printerViewModel.setPrinter(new PrinterBean("BarcodePrinter", printerName, true));
                            break;
                        default:
                            break;
                    }
                    manufacturerName = printerName;
                    printerConnectModel = "bluetooth";
                    // name() gives the enum constant's name, for example "ESC", for the log text.
                    commandType = BluetoothPrinterManager.getCommandType().name();
                }
                break;
            default:
                break;
        }

        logText.setLength(0);

        logText.append("Printer connection mode = ").append(printerConnectModel)
                .append("\nPrinter connection status = ").append(printerState)
                .append("\nmanufacturerName = ").append(manufacturerName)
                .append("\nPrinter instructions =  ").append(commandType);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("onSuccess", logText.toString());
            }
        });
        Log.e("onSuccess", "onSuccess");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Matches the registerReceiver call on the activity in registerUsbReceiver.
            getActivity().unregisterReceiver(usbReceiver);
        }
        try {
            // All printer connections are closed when this view goes away. The callback is cleared
            // afterwards, so no later results reach this fragment.
            PrintManager.getInstance().disconnectAll();
        }catch (Exception e){
            e.printStackTrace();
        }
        PrintManager.getInstance().setCallback(null);
        if (disposable!=null){
            // Disposed only if it was set.
            disposable.dispose();
        }
        // Shuts down the shared ThreadPoolManager singleton, not a pool private to this fragment.
        ThreadPoolManager.getInstance().shutdown();
    }


    @Override
    public void onPresenterResult(int code, int resultCode, Bundle bundle) {
        // resultCode 为 0 表示成功
        switch (resultCode) {
            case 0:
                // Only code 259 with a CloudPrintStatusBean under SalePresenter.TAG updates
                // the cloud print status; other successful codes are ignored here.
                if (code == 259 && bundle!=null && bundle.containsKey(SalePresenter.TAG)) {

                    CloudPrintStatusBean cloudStatus = (CloudPrintStatusBean) bundle.getSerializable(SalePresenter.TAG);
                    if (null != cloudStatus) {
                        printerViewModel.setCloudPrintStatus(cloudStatus);
                    }
                }
                break;
            default:
                // Any non-zero result that carries a "msg" entry posts a null status. The cloud
                // status observer ignores null, so its label keeps its previous text.
                if (bundle!=null && bundle.containsKey("msg")) {
                    printerViewModel.setCloudPrintStatus(null);
                }

        }
    }

    /**
     * Does nothing; the labels change in onConnecting and onDisconnected.
     */
    @Override
    public void onConnected(PrintType type) {

    }

    /**
     * Does nothing, so a failed connection leaves the labels as they were.
     */
    @Override
    public void onFailed(PrintType type) {

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The labels are reread from the managers each time the fragment becomes visible again.
        if (!hidden) {

                refreshConnectionStates();
        }
    }
}
