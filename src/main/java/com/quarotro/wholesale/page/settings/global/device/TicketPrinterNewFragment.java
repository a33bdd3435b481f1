/*
 * Shows the connection state of a Bluetooth ticket printer and a USB ticket printer, shows the
 * chosen sales-print-copies setting, and starts a Bluetooth printer connection on request.
 * Settings come from the presenter through onPresenterResult into the activity-scoped
 * MainViewModel. The view model's observer in initListeners checks the matching radio button and
 * remembers the setting ids that saveCopies sends back when another button is clicked. Printer
 * state reaches the screen through the view model's getPrinter and getSecondPrinter data and
 * through a broadcast receiver registered in initViews and unregistered in onDestroyView.
 * Connecting starts in onConnectClicked, which either asks about a connected Bluetooth barcode
 * printer or goes on to requestLocationThenConnect.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.print.UsbPrinterManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.gprinter.utils.Command;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TicketPrinterNewFragment extends BaseFragment implements UserView {
    private UserPresenter presenter;
    TextView tvBack;
    RadioButton radioButton;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;
    RadioGroup radioGroup;
    TextView tvConnectionStatus;
    TextView tvConnection;
    TextView tvPrinterName;
    TextView tvConnectionStatusUsb;
    TextView tvConnectionUsb;
    TextView tvPrinterNameUsb;
    MainViewModel viewModel;
    private String settingsId, parentId;
    private RxPermissions permissions;

    /**
     * Read by showPrinterDialog, which refuses to open the device picker and shows a toast while
     * this is true.
     */
    boolean isConnecting = false;
    /**
     * Slot of the shared DeviceConnFactoryManager array that disconnectPrinter closes. It defaults
     * to the first slot.
     */
    int printerIndex = 0;
    String printerName = "";
    String printerAddress = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment shares the MainViewModel instance, with its
        // setting and printer data, with other fragments of the same activity. It is assigned
        // before init() so anything init triggers finds it set.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    public void onClicks(View view) {
        // Ignores a click that comes too soon after the previous one, so a double tap does not
        // send the setting twice or open two connection flows.
        if (isFastDoubleClick()) return;
        switch (view.getId()) {
            // Each radio button stores its copy count as a string: radioButton gives "0" and
            // radioButtonN gives "N".
            case R.id.radioButton:
                saveCopies("0");
                break;
            case R.id.radioButton1:
                saveCopies("1");
                break;
            case R.id.radioButton2:
                saveCopies("2");
                break;
            case R.id.radioButton3:
                saveCopies("3");
                break;
            case R.id.radioButton4:
                saveCopies("4");
                break;
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            // Tapping either the connect label or the shown printer name starts the same
            // connection flow.
            case R.id.tv_connection:
            case R.id.tv_printer_name:
                onConnectClicked();
                break;
        }
    }

    /**
     * Only the setting observer in initListeners fills settingsId and parentId, so a click before
     * the first setting arrives sends them as null.
     */
    private void saveCopies(String copies) {
        presenter.checkSettings(context, settingsId, parentId, copies);
    }



    @SuppressLint("CheckResult")
    final void requestLocationThenConnect() {
        // permissions is null when initViews ran without an activity. In that case the dialog
        // opens without asking for location permission.
        if (permissions != null) {
            permissions.request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PermissionResultConsumer(this));
        } else {
            showPrinterDialog();
        }
    }

    final void disconnectPrinter() {
        try {
            // Nothing happens unless the slot holds a manager with an open port. An index outside
            // the array throws, and the outer catch handles it.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port != null) {
                // The reader is cancelled before the port is closed, so it stops using the port
                // first.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].reader.cancel();
                try {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port.closePort();
                } catch (Exception e) {
                    CrashHandler.getInstance().recordException(e);
                }
                // The port is cleared even when closing failed, so the check above no longer
                // treats this slot as connected.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showPrinterDialog() {
        if (isConnecting) {
            // Wrapped because getString throws once the fragment is no longer attached.
            try {
                showCustomToast(getString(R.string.print_is_connecting));
            } catch (Exception e) {
                CrashHandler.getInstance().recordException(e);
            }
            return;
        }
        // The picker opens only when BluetoothHelper reports Bluetooth as enabled for the
        // activity.
        if (BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
            PrinterDialog dialog = PrinterDialog.newInstance();
            // The chosen device goes to TicketPrinterDeviceSelectListener, which holds this
            // fragment.
            dialog.setListener(new TicketPrinterDeviceSelectListener(this));
            dialog.show(getChildFragmentManager(), "printerDialog");
        }
    }

    private void onConnectClicked() {
        // A connected Bluetooth printer using TSC commands is treated as a barcode printer, so the
        // user is asked whether to disconnect it and connect a ticket printer instead. Otherwise
        // the flow goes straight to the permission step.
        if (BluetoothPrinterManager.getPrinter() != null
                && BluetoothPrinterManager.isConnected()
                && BluetoothPrinterManager.getCommandType() == Command.TSC) {
            DialogHelper.showPrintNoticeDialog(getActivity(), "您已连接蓝牙条码机\n确定断开蓝牙条码机，连接蓝牙小票机吗？", "不断开蓝牙条码机", "连接蓝牙小票机", new TicketPrinterDialogClickListener(this));
        } else {
            requestLocationThenConnect();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_printer, container, false);
        // ButterKnife fills the view fields here, so they are null until onCreateView has run.
        ButterKnife.bind(this, view);
        // The presenter is created here, so saveCopies and reloadDashboard need the view to exist
        // first.
        presenter = new SalePresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Balances the registerReceiver call in initViews. It is skipped when the activity is
            // gone.
            getActivity().unregisterReceiver(connectionReceiver);
        }
        ThreadPoolManager.getInstance().shutdown();
    }

    @Override
    public void onPresenterResult(int requestType, int resultCode, Bundle bundle) {

        // A resultCode of 0 means success. Any other code only shows the bundle's "msg" string, if
        // present.
        if (resultCode == 0) {
            switch (requestType) {
                // Request 177 carries a SettingEntity under SalePresenter.TAG. Putting it into the
                // view model fires the observer in initListeners, which updates the radio buttons.
                case 177:
                    if (bundle != null && bundle.containsKey(SalePresenter.TAG)) {
                        SettingEntity entity = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);
                        if (entity != null) {
                            viewModel.setSetting(entity);
                        }
                    }
                    break;
                // Request 179 leads to a new fetchSettings call, so the shown setting is read
                // again from the presenter.
                case 179:
                    reloadDashboard();
                    break;
            }
        } else {
            if (bundle != null && bundle.containsKey("msg"))
                try {
                    showCustomToast(bundle.getString("msg"));
                } catch (Exception e) {
                    CrashHandler.getInstance().recordException(e);
                }
        }
    }

    /**
     * Created with the fragment, registered in initViews and unregistered in onDestroyView.
     */
    private BroadcastReceiver connectionReceiver = new TicketPrinterStateReceiver(this);

    @Override
    public void initListeners() {
        super.initListeners();
        // Runs for each new SettingEntity while the view is alive, reading the sales-print-copies
        // entry of its printer setting.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingEntity -> {
            SettingEntity.PrinterSettingBean printerSetting = settingEntity.getPrinter_setting();

            settingsId = printerSetting.getSales_print_copies().getSettingsId();
            parentId = printerSetting.getSales_print_copies().getParentId();
            // Values "1".."4" check radioButton1..radioButton4, anything else checks radioButton
            int checkedIndex = -1;
            switch (printerSetting.getSales_print_copies().getValue()) {
                case "1":
                    checkedIndex = 0;
                    break;
                case "2":
                    checkedIndex = 1;
                    break;
                case "3":
                    checkedIndex = 2;
                    break;
                case "4":
                    checkedIndex = 3;
                    break;
            }
            RadioButton radioButton;
            switch (checkedIndex) {
                case 0:
                    radioButton = this.radioButton1;
                    break;
                case 1:
                    radioButton = this.radioButton2;
                    break;
                case 2:
                    radioButton = this.radioButton3;
                    break;
                case 3:
                    radioButton = this.radioButton4;
                    break;
                default:
                    radioButton = this.radioButton;
                    break;
            }
            // setChecked does not fire the click listener, so showing a stored value does not send
            // it through onClicks and save it again.
            radioButton.setChecked(true);
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        if (getActivity() != null) {
            // Created only when an activity exists. Otherwise permissions stays null and
            // requestLocationThenConnect skips the permission request.
            permissions = new RxPermissions(getActivity());
        }
        try {
            viewModel.getPrinter().observe(getViewLifecycleOwner(), bean -> {
                // While Bluetooth is not reported enabled, the Bluetooth row shows not connected,
                // whatever the bean says.
                if (BluetoothHelper.getInstance().ensureEnabled(getActivity())) {
                    // Only beans of type "TicketPrinter" update this row. Others are ignored.
                    if (!"TicketPrinter".equals(bean.getType())) {
                        return;
                    }

                    if (bean.isState() == true) {

                        tvConnection.setVisibility(View.GONE);
                        tvPrinterName.setVisibility(View.VISIBLE);
                        tvPrinterName.setText(bean.getName());
                        tvConnectionStatus.setText(getString(R.string.is_connect));
                    } else {
                        // When the bean reports no connection, the row still shows connected if
                        // BluetoothPrinterManager holds a connected printer using ESC commands.
                        if (BluetoothPrinterManager.getPrinter() != null
                                && BluetoothPrinterManager.isConnected()
                                && BluetoothPrinterManager.getCommandType() == Command.ESC) {
                            tvConnection.setVisibility(View.GONE);
                            tvPrinterName.setVisibility(View.VISIBLE);
                            tvConnectionStatus.setText(getString(R.string.is_connect));
                            String name = SharedPreferencesUtil.getSharedPreferences(context).getString("printerName", "");
                            // The stored printerName only decides whether the label is set. The
                            // text itself comes from the bean.
                            if (!TextUtils.isEmpty(name)) {
                                tvPrinterName.setText(bean.getName());
                            }
                        } else {
                            tvConnection.setVisibility(View.VISIBLE);
                            tvPrinterName.setVisibility(View.GONE);
                            tvConnectionStatus.setText(getString(R.string.no_connect));
                        }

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
        viewModel.getSecondPrinter().observe(getViewLifecycleOwner(), bean -> {
            try {
                // The USB row reacts only to beans of type "TicketPrinterUsb". Unlike the
                // Bluetooth row, it does not depend on Bluetooth being enabled.
                if (!"TicketPrinterUsb".equals(bean.getType())) {
                    return;
                }

                if (bean.isState() == true) {
                    tvConnectionUsb.setVisibility(View.GONE);
                    tvPrinterNameUsb.setVisibility(View.VISIBLE);
                    tvPrinterNameUsb.setText(bean.getName());
                    tvConnectionStatusUsb.setText(getString(R.string.is_connect));
                } else {
                    // Same fallback as the Bluetooth row, checked against UsbPrinterManager and
                    // ESC commands.
                    if (UsbPrinterManager.getPrinter() != null
                            && UsbPrinterManager.isConnected()
                            && UsbPrinterManager.getCommandType() == Command.ESC) {
                        tvConnectionUsb.setVisibility(View.GONE);
                        tvPrinterNameUsb.setVisibility(View.VISIBLE);
                        tvConnectionStatusUsb.setText(getString(R.string.is_connect));

                        // An empty bean name leaves the previous printer name text in place.
                        if (!TextUtils.isEmpty(bean.getName())) {
                            tvPrinterNameUsb.setText(bean.getName());
                        }
                    } else {
                        tvConnectionUsb.setVisibility(View.VISIBLE);
                        tvPrinterNameUsb.setVisibility(View.GONE);
                        tvConnectionStatusUsb.setText(getString(R.string.no_connect));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // One receiver listens for the USB permission action, USB attach and detach, the two
        // printer actions, and Bluetooth adapter state and link-loss changes.
        IntentFilter intentFilter = new IntentFilter("com.android.example.USB_PERMISSION");
        //usb设备连接断开状态
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction("action_query_printer_state");
        intentFilter.addAction("action_connect_state");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        getActivity().registerReceiver(connectionReceiver, intentFilter);


    }

    public void reloadDashboard() {
        // Called for request 179 in onPresenterResult, and public so that other code can trigger
        // the same reload.
        presenter.fetchSettings(context);
    }
}
