/*
 * Ticket printer settings page. It shows the connection state of the Bluetooth printer in slot 0
 * of DeviceConnFactoryManager and of the USB printer in slot 0 of DeviceConnUsbFactoryManager. It
 * lets the user start a Bluetooth connection through a printer list dialog, and it edits the sales
 * print copies setting. Printer and settings states flow in from MainViewModel LiveData, while
 * device events arrive through a broadcast receiver registered in initViews and unregistered in
 * onDestroyView. Copies changes go to SalePresenter, and its callbacks refetch the settings and
 * push them into the view model, whose observer checks the matching radio button.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbFactoryManager;
import com.quarotro.wholesale.page.print.PrinterCommand;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class TicketPrinterFragment extends BaseFragment implements UserView {

    TextView tvBack;
    TextView tvConnectionStatus;
    TextView tvPrinterName;
    TextView tvConnection;
    TextView tvConnectionStatusUsb;
    TextView tvPrinterNameUsb;
    TextView tvConnectionUsb;
    RadioButton radioButton;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;
    RadioGroup radioGroup;
    MainViewModel viewModel;

    /**
     * While this is true, showPrinterDialog refuses to open a new printer list and shows a toast
     * instead. The field is package-visible, so other classes in this package can set it.
     */
    boolean connecting = false;
    ThreadPoolManager threadPool;
    private RxPermissions permissions;
    private UserPresenter presenter;

    /**
     * This receiver is created with the fragment, registered in initViews and unregistered in
     * onDestroyView. The same instance must be passed to both calls.
     */
    private BroadcastReceiver stateReceiver = new TicketPrinterConnectReceiver(this);
    /**
     * This is the slot in DeviceConnFactoryManager's array that closeConnection and onConnectClick
     * inspect. It stays 0 within this class.
     */
    int printerIndex = 0;
    String printerName = "";
    String printerAddress = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_ticket_printer, container, false);
        ButterKnife.bind(this, mView);
        // The presenter is created with this view so its callbacks reach onPresenterResult. It
        // exists before any click can reach updatePrintCopies.
        presenter = new SalePresenter(this);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewModel is assigned before init() so any observer registration reached from there
        // finds it non-null.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * These are the ids of the copies setting, captured by the settings observer and sent back
     * with each change. Both stay null until the settings LiveData has emitted.
     */
    private String settingsId;
    private String parentId;

    @Override
    public void initListeners() {
        super.initListeners();
        viewModel.getSetting().observe(getViewLifecycleOwner(), setting -> {
            // The emitted setting, its printer_setting and its sales_print_copies parts are
            // assumed to be non-null.
            SettingEntity.PrinterSettingBean printerSetting = setting.getPrinter_setting();
            settingsId = printerSetting.getSales_print_copies().getSettingsId();
            parentId = printerSetting.getSales_print_copies().getParentId();
            RadioButton view;
            // Values 1 to 4 check the button with the same index, and any other value, including
            // 0, checks radioButton. This mirrors the strings onClicks sends: value 3 checks
            // radioButton3, and clicking radioButton3 sends 3.
            switch (printerSetting.getSales_print_copies().getValue()) {
                case "1":
                    view = radioButton1;
                    break;
                case "2":
                    view = radioButton2;
                    break;
                case "3":
                    view = radioButton3;
                    break;
                case "4":
                    view = radioButton4;
                    break;
                default:
                    view = radioButton;
                    break;
            }
            view.setChecked(true);
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        if(getActivity()!=null) {
            // Without an activity no permission helper exists, and checkLocationPermission then
            // opens the dialog directly without asking.
            permissions = new RxPermissions(getActivity());
        }
        try {
            viewModel.getPrinter().observe(getViewLifecycleOwner(), (PrinterBean pb) -> {
                // Connected is shown only when the slot 0 manager exists, is connected and speaks
                // ESC, Bluetooth is enabled, the bean type is TicketPrinter and its state is true.
                // Because && stops at the first false, ensureEnabled is called only after the
                // three printer checks pass. A connected ESC printer with another bean type
                // returns early and leaves the labels as they were. Every other case shows not
                // connected.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                        && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].isConnected()
                        && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC
                        && BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
                    if (!"TicketPrinter".equals(pb.getType())) {
                        return;
                    }
                    if(pb.isState()) {
                        tvConnection.setVisibility(View.GONE);
                        tvPrinterName.setVisibility(View.VISIBLE);
                        tvPrinterName.setText(pb.getName());
                        tvConnectionStatus.setText("已连接");
                        return;
                    }
                }
                tvConnection.setVisibility(View.VISIBLE);
                tvPrinterName.setVisibility(View.GONE);
                tvConnectionStatus.setText("未连接");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            viewModel.getSecondPrinter().observe(getViewLifecycleOwner(), (PrinterBean pb) -> {
                // The same rule applies to the USB slot 0 manager and the TicketPrinterUsb type,
                // without the Bluetooth check.
                if (DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[0] != null
                        && DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[0].isConnected()
                        && DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                    if (!"TicketPrinterUsb".equals(pb.getType())) {
                        return;
                    }
                    if(pb.isState()) {
                        tvConnectionUsb.setVisibility(View.GONE);
                        tvPrinterNameUsb.setVisibility(View.VISIBLE);
                        tvPrinterNameUsb.setText(pb.getName());
                        tvConnectionStatusUsb.setText("已连接");
                        return;
                    }
                }
                tvConnectionUsb.setVisibility(View.VISIBLE);
                tvPrinterNameUsb.setVisibility(View.GONE);
                tvConnectionStatusUsb.setText("未连接");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One receiver covers USB permission replies, attach and detach, the two app actions for
        // printer state and connection, Bluetooth on/off changes and link loss. getActivity() must
        // be non-null at this point.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        getActivity().registerReceiver(stateReceiver, filter);
    }

    // Requests location permission (needed for the Bluetooth scan) before showing the printer list
    @SuppressLint("CheckResult")
    final void checkLocationPermission() {
        if (permissions != null) {
            permissions
                    .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocationPermissionConsumer2(this));
        } else {
            showPrinterDialog();
        }
    }

    /**
     * The reader is cancelled before the port is closed, and then port is cleared. If closePort
     * throws, the exception is printed and port stays set.
     */
    final void closeConnection() {
        try {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex] != null) {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port != null) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].reader.cancel();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port.closePort();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showPrinterDialog() {
        // The method refuses while a connection attempt is flagged, and it returns quietly when
        // ensureEnabled returns false.
        if (connecting) {
            showCustomToast("正在连接打印机，请稍后再试");
            return;
        }
        if(!BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
            return;
        }
        PrinterDialog dialog = PrinterDialog.newInstance();
        dialog.setListener(new TicketPrinterDeviceSelectHandler(this));
        // The chosen device goes to TicketPrinterDeviceSelectHandler, and the child manager ties
        // the dialog to this fragment.
        dialog.show(getChildFragmentManager(),"printerDialog");
    }

    private void onConnectClick() {
        // With no connected printer in the slot, or with a connected printer that is not TSC, the
        // flow goes straight to the permission check and then the list.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].isConnected()) {
            // A Bluetooth barcode (TSC) printer is connected: ask before switching to the ticket printer
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                DialogHelper.showPrintNoticeDialog(getActivity(),
                        "您已连接蓝牙条码机\n确定断开蓝牙条码机，连接蓝牙小票机吗？",
                        "不断开蓝牙条码机",
                        "连接蓝牙小票机",
                        new TicketPrinterDialogClickListener2(this));
                return;
            }
        }
        checkLocationPermission();
    }

    public void onClicks(View view) {
        // A repeat click that BaseFragment judges too fast is dropped.
        if(isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            // Both the printer name label and the connect link start the same connection flow.
            case R.id.tv_printer_name:
            case R.id.tv_connection:
                onConnectClick();
                break;
            case R.id.radioButton:
                // Each copies button sends its copy count as a string, and radioButton sends 0.
                updatePrintCopies("0");
                break;
            case R.id.radioButton1:
                updatePrintCopies("1");
                break;
            case R.id.radioButton2:
                updatePrintCopies("2");
                break;
            case R.id.radioButton3:
                updatePrintCopies("3");
                break;
            case R.id.radioButton4:
                updatePrintCopies("4");
                break;
            default:
                break;
        }
    }

    private void updatePrintCopies(String printCopies) {
        // This uses the ids from the most recent settings emission.
        presenter.checkSettings(context, settingsId, parentId, printCopies);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // This unregisters the receiver registered in initViews. It is skipped when the
            // fragment is no longer attached to an activity.
            getActivity().unregisterReceiver(stateReceiver);
        }
        ThreadPoolManager.getInstance().shutdown();
    }

    @Override
    public void onPresenterResult(int what, int result, Bundle bundle) {
        // Code 177 carries a SettingEntity, which is pushed into the view model and so re-runs the
        // settings observer. Code 179 triggers a settings refetch through reloadDashboard. Other
        // success codes are ignored, and a failure shows the presenter's msg when one is present.
        if(result==0){
            switch (what) {
                case 177:
                    if(bundle!=null && bundle.containsKey(SalePresenter.TAG)) {
                        SettingEntity data = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);
                        if(data!=null) {
                            viewModel.setSetting(data);
                        }
                    }
                    break;
                case 179:
                    reloadDashboard();
                    break;
            }
        }else{
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    public void reloadDashboard() {
        // The reply comes back through onPresenterResult.
        presenter.fetchSettings(context);
    }
}
