package com.gprinter.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 打印机端口不连真机：按端口设置写到本机的文件或回环 socket。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PortTest {
    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PortManager port;

    @After
    public void tearDown() {
        System.clearProperty("gprinter.bluetooth." + MAC);
        if (port != null) {
            port.closePort();
        }
    }

    /** 把回调按到达顺序记下来 */
    static class Events implements CallbackListener {
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        volatile PrinterDevices success;

        @Override
        public void onConnecting() {
            queue.add("connecting");
        }

        @Override
        public void onCheckCommand() {
            queue.add("checkCommand");
        }

        @Override
        public void onSuccess(PrinterDevices devices) {
            success = devices;
            queue.add("success");
        }

        @Override
        public void onReceive(byte[] data) {
        }

        @Override
        public void onFailure() {
            queue.add("failure");
        }

        @Override
        public void onDisconnect() {
            queue.add("disconnect");
        }

        String next() throws InterruptedException {
            String e = queue.poll(5, TimeUnit.SECONDS);
            assertNotNull("no callback", e);
            return e;
        }
    }

    static Vector<Byte> vector(byte... bytes) {
        Vector<Byte> v = new Vector<>();
        for (byte b : bytes) {
            v.add(b);
        }
        return v;
    }

    @Test
    public void serialPort_writesToTheFileItsSettingsName() throws Exception {
        File out = new File(tmp.getRoot(), "ttyS1");
        Events events = new Events();
        PrinterDevices devices = new PrinterDevices.Build()
                .setConnMethod(ConnMethod.SERIALPORT)
                .setSerialPort(out.getPath())
                .setCommand(Command.ESC)
                .setCallbackListener(events)
                .build();
        port = new SerialPort(devices);

        assertTrue(port.openPort());
        assertEquals("connecting", events.next());
        assertEquals("success", events.next());
        assertEquals(Command.ESC, port.getCommand());

        Vector<Byte> data = vector((byte) 0x1B, (byte) 0x40, (byte) 'O', (byte) 'K', (byte) 0x0A);
        assertTrue(port.writeDataImmediately(data));
        assertTrue("the vector is emptied after sending", data.isEmpty());
        assertTrue(port.writeDataImmediately(new byte[]{'!'}));

        assertArrayEquals(new byte[]{0x1B, 0x40, 'O', 'K', 0x0A, '!'}, Files.readAllBytes(out.toPath()));
        // 文件不会回应状态查询
        assertEquals(-1, port.getPrinterStatus(Command.ESC));
    }

    @Test
    public void bluetoothPort_withoutCommand_failsDetectionButStaysOpen() throws Exception {
        File out = new File(tmp.getRoot(), "bt.bin");
        System.setProperty("gprinter.bluetooth." + MAC, out.getPath());
        Events events = new Events();
        port = new BluetoothPort(new PrinterDevices.Build()
                .setConnMethod(ConnMethod.BLUETOOTH)
                .setMacAddress(MAC)
                .setCallbackListener(events)
                .build());

        assertTrue(port.openPort());
        assertEquals("connecting", events.next());
        assertEquals("checkCommand", events.next());
        assertEquals("failure", events.next());
        assertTrue(port.getConnectStatus());

        // 应用随后按打印机名设定指令类型再打印
        port.setCommand(Command.TSC);
        assertTrue(port.writeDataImmediately("CLS\r\n".getBytes("US-ASCII")));
        assertEquals("CLS\r\n", new String(Files.readAllBytes(out.toPath()), "US-ASCII"));
    }

    @Test
    public void bluetoothPort_invalidAddress_fails() throws Exception {
        Events events = new Events();
        port = new BluetoothPort(new PrinterDevices.Build()
                .setConnMethod(ConnMethod.BLUETOOTH)
                .setMacAddress("not-a-mac")
                .setCallbackListener(events)
                .build());

        assertFalse(port.openPort());
        assertEquals("connecting", events.next());
        assertEquals("failure", events.next());
        assertFalse(port.getConnectStatus());
        assertFalse(port.writeDataImmediately(new byte[]{1}));
    }

    @Test
    public void ethernetPort_detectsEscFromALoopbackPrinter() throws Exception {
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread printer = new Thread(() -> {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                OutputStream o = s.getOutputStream();
                int b;
                int last1 = -1;
                int last2 = -1;
                while ((b = in.read()) >= 0) {
                    synchronized (printed) {
                        printed.write(b);
                    }
                    // DLE EOT 2 -> 0x12: ESC printer, ready
                    if (last2 == 0x10 && last1 == 0x04 && b == 0x02) {
                        o.write(0x12);
                        o.flush();
                    }
                    last2 = last1;
                    last1 = b;
                }
            } catch (Exception ignored) {
            }
        });
        printer.start();

        Events events = new Events();
        PrinterDevices devices = new PrinterDevices.Build()
                .setConnMethod(ConnMethod.WIFI)
                .setIp("127.0.0.1")
                .setPort(server.getLocalPort())
                .setCallbackListener(events)
                .build();
        port = new EthernetPort(devices);

        assertTrue(port.openPort());
        assertEquals("connecting", events.next());
        assertEquals("checkCommand", events.next());
        assertEquals("success", events.next());
        assertEquals(Command.ESC, port.getCommand());
        assertEquals(Command.ESC, events.success.getCommand());
        assertEquals(0, port.getPrinterStatus(Command.ESC));

        assertTrue(port.writeDataImmediately(new byte[]{'H', 'i'}));
        long end = System.currentTimeMillis() + 5000;
        byte[] got;
        do {
            Thread.sleep(20);
            synchronized (printed) {
                got = printed.toByteArray();
            }
        } while (got.length < 8 && System.currentTimeMillis() < end);
        // two status queries, then the data
        assertArrayEquals(new byte[]{0x10, 0x04, 0x02, 0x10, 0x04, 0x02, 'H', 'i'}, got);

        port.closePort();
        port = null;
        server.close();
    }
}
