/*
 * Shows a dialog listing Bluetooth devices so the user can pick a printer. onCreateView inflates
 * the layout; onActivityCreated then finds the views, builds the adapter over the devices list,
 * registers DeviceFoundReceiver for discovery results and calls loadDevices. The helper classes in
 * this package work directly on the package-private fields: the receiver and the refresh listener
 * change devices and the adapter, and the click listener sends the chosen device to listener and
 * dismisses. onStart sizes the window, and onDestroyView unregisters the receiver.
 */
package com.quarotro.wholesale.page.settings.dialog;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.store.BluetoothDeviceAdapter;
import com.quarotro.wholesale.dialog.BluetoothHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 打印机选择器
 */
public class PrinterDialog extends DialogFragment {
    /**
     * Handed to the adapter at construction; the other classes read it to look for duplicate names
     * and to pick the tapped position.
     */
    List<BluetoothDevice> devices = new ArrayList<>();
    BluetoothDeviceAdapter adapter;

    /**
     * Created along with the fragment, so registration and unregistration use the same instance.
     */
    BroadcastReceiver receiver= new DeviceFoundReceiver(this);

    OnDeviceSelectedListener listener;

    LinearLayout emptyView;
    SwipeRefreshLayout refreshLayout;
    private View rootView;

    public static PrinterDialog newInstance() {
        return new PrinterDialog();
    }

    /**
     * 调整窗口大小
     */
    private void resizeWindow() {
        // Reads the default display size and sets the window to half its width and half its height
        // with integer division, e.g. 1080x1920 gives 540x960. If there is no dialog, no window or
        // no WindowManager, nothing changes.
        Dialog d = getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Point size = new Point();
                if (wm != null) {
                    wm.getDefaultDisplay().getSize(size);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.height = size.y / 2;
                    layoutParams.width = size.x / 2;
                    window.setLayout(layoutParams.width, layoutParams.height);
                }
            }
        }
    }

    /**
     * 加载设备列表
     */
     final void loadDevices() {
        // If ensureEnabled returns false, nothing loads, a pull's spinner stops and the empty view
        // keeps its current state. Bonded devices are listed first. Discovery then adds more
        // through DeviceFoundReceiver.
        if(BluetoothHelper.getInstance().ensureEnabled(getActivity())){
            Set<BluetoothDevice> deviceSet = BluetoothHelper.getInstance().getBondedDevices();
            if (deviceSet != null) {
                adapter.addAll(deviceSet);
                // Bonded devices are added without the empty-name and duplicate-name checks that
                // the receiver applies to discovered ones.
                emptyView.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
            }
            BluetoothHelper.getInstance().startDiscovery();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    public void setListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on rootView having been set in onCreateView.
        emptyView = rootView.findViewById(R.id.notAnyRecord);
        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        //这里的颜色是下拉旋转刷新的颜色
        refreshLayout.setColorSchemeResources(R.color.them_color,
                R.color.them_color,
                R.color.them_color,
                R.color.them_color);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_printer_list);
        adapter = new BluetoothDeviceAdapter(R.layout.print_item, devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Registered before loadDevices starts discovery, so no found-device broadcast arrives
        // before the receiver is in place.
        getActivity().registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));

        loadDevices();

        // A pull to refresh goes to PrinterRefreshListener, which clears the list and calls
        // loadDevices again.
        adapter.setOnItemClickListener(new DeviceClickListener(this));
        refreshLayout.setOnRefreshListener(new PrinterRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_printer, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getActivity can be null once the fragment is detached, and then no unregistration takes
        // place.
        if (getActivity()!=null)
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onStart() {
        // Done in onStart, when the dialog window exists, and repeated each time the dialog
        // starts.
        super.onStart();
        // Resize the window
        resizeWindow();
    }

    /**
     * Implemented by the caller to receive the device tapped in the list.
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(BluetoothDevice device);
    }
}
