package com.quarotro.wholesale.page.settings.global.device;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.fragment;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.settings.GlobalSettingsFragment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

/**
 * Printers for the device, print and bill tests: USB printers on Robolectric's UsbManager and a
 * paired Bluetooth printer on its BluetoothAdapter, each reached through the Gprinter stand-in's
 * ports (system properties gprinter.usb.&lt;device name&gt; and gprinter.bluetooth.&lt;MAC&gt;): a USB
 * printer writes to a file, the Bluetooth one is a loopback socket that answers status queries
 * like a ticket (ESC) or label (TSC) printer.
 */
public final class DeviceTestSupport {

    private static final byte[] ESC_STATUS_QUERY = {0x10, 0x04, 0x02};
    private static final byte[] TSC_STATUS_QUERY = {0x1B, '!', '?'};

    private DeviceTestSupport() {
    }

    /**
     * Attaches a USB printer of this manufacturer (the device screens tell ticket and label printers
     * apart by it) with the app's permission; what is printed on it lands in the file.
     */
    public static UsbDevice attachUsbPrinter(String deviceName, String manufacturer, int vendorId, int productId, File printed) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        UsbDevice device = (UsbDevice) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", deviceName);
        ReflectionHelpers.setField(device, "mManufacturerName", manufacturer);
        ReflectionHelpers.setField(device, "mProductName", manufacturer + " printer");
        ReflectionHelpers.setField(device, "mVendorId", vendorId);
        ReflectionHelpers.setField(device, "mProductId", productId);
        System.setProperty("gprinter.usb." + deviceName, printed.getPath());
        UsbManager usb = (UsbManager) ApplicationProvider.getApplicationContext().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** Bluetooth on, the printer paired under this name, and the location permission the scan asks for. */
    public static BluetoothDevice pairBluetoothPrinter(String name, String mac, FakePrinter printer) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        System.setProperty("gprinter.bluetooth." + mac, printer.target());
        return device;
    }

    /** Opens the settings tab and its 设备连接 page; answers the device home page. */
    public static DeviceHomeNewFragment openDevices(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.rb_setting));
        GlobalSettingsFragment settings = waitFind(main, GlobalSettingsFragment.class);
        click(settings.getView().findViewById(R.id.tv_device_connection));
        return waitFind(main, DeviceHomeNewFragment.class);
    }

    /** Taps a row of a list (its item view, where the adapters put their click listeners). */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A click after BaseFragment's 500 ms double-click guard, then the main looper runs. */
    public static void click(View view) throws InterruptedException {
        assertNotNull("no view to click", view);
        Thread.sleep(600);
        view.performClick();
        idle(150);
    }

    public static <T extends Fragment> T waitFind(FragmentActivity main, Class<T> cls) throws InterruptedException {
        return fragment(main, cls);
    }

    /** What has been printed into the file so far. */
    public static byte[] bytes(File file) {
        try {
            return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int count(byte[] data, byte[] part) {
        int n = 0;
        for (int i = indexOf(data, part, 0); i >= 0; i = indexOf(data, part, i + part.length)) {
            n++;
        }
        return n;
    }

    public static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * A printer on a loopback socket: keeps what it receives and answers the status queries of its
     * command language (a ticket printer ESC with "ready" 0x12, a label printer TSC with 0x00), so
     * the port detects its language as on a device.
     */
    public static final class FakePrinter implements Closeable {
        private final ServerSocket server;
        private final boolean label;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private volatile Socket socket;

        public FakePrinter(boolean label) throws IOException {
            this.label = label;
            server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            Thread t = new Thread(this::serve, "fake-printer");
            t.setDaemon(true);
            t.start();
        }

        String target() {
            return "tcp://127.0.0.1:" + server.getLocalPort();
        }

        private void serve() {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    socket = s;
                    InputStream in = s.getInputStream();
                    OutputStream out = s.getOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        byte[] chunk = Arrays.copyOf(buffer, n);
                        synchronized (received) {
                            received.write(chunk, 0, n);
                        }
                        if (indexOf(chunk, label ? TSC_STATUS_QUERY : ESC_STATUS_QUERY, 0) >= 0) {
                            out.write(label ? 0x00 : 0x12);
                            out.flush();
                        }
                    }
                } catch (IOException closed) {
                    // dropped or closed by the test
                }
            }
        }

        public byte[] received() {
            synchronized (received) {
                return received.toByteArray();
            }
        }

        /** The printer goes away (switched off): the app's connection is lost. */
        public void drop() throws IOException {
            if (socket != null) {
                socket.close();
            }
        }

        @Override
        public void close() throws IOException {
            drop();
            server.close();
        }
    }
}
