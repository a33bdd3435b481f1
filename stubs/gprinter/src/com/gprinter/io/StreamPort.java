/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * work shared by the stand-in ports. Instead of a printer, a port opens a target on this machine:
 *   "tcp://host:port"  a socket (e.g. a test's loopback server, which may answer status queries),
 *   anything else      a file path; the bytes are appended to it (parent folders are made).
 * Each port class says where its target comes from. Events go to the settings' CallbackListener
 * on the SDK's callback thread: onConnecting, then onFailure when the target can't be opened;
 * otherwise onSuccess when the command language is set, or, when it is not, onCheckCommand and the
 * ESC/TSC/CPCL status queries in turn: onSuccess when one is answered, onFailure when none is (the
 * port stays open, as with a printer that doesn't answer). A file never answers.
 * The wait for an answer is gprinter.status.timeout ms (system property, default 2000).
 */
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.ByteUtils;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.LogUtils;
import com.gprinter.utils.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

abstract class StreamPort extends PortManager {
    static final byte[] ESC_STATUS_QUERY = {0x10, 0x04, 0x02};
    static final byte[] TSC_STATUS_QUERY = {0x1B, '!', '?'};
    static final byte[] CPCL_STATUS_QUERY = {0x1B, 'h'};

    final PrinterDevices devices;
    final CallbackListener callback;
    private volatile Command command;
    private volatile boolean connected;

    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private Thread readThread;

    private final Object lock = new Object();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    StreamPort(PrinterDevices devices) {
        this.devices = devices;
        this.callback = devices == null ? null : devices.getCallbackListener();
        this.command = devices == null ? null : devices.getCommand();
    }

    /** Where this port writes on this machine, or null when its settings name no printer. */
    abstract String target();

    /** A system property for key, or def. */
    static String property(String key, String def) {
        String value = System.getProperty(key);
        return value == null || value.isEmpty() ? def : value;
    }

    /** The default target file of a port kind: <java.io.tmpdir>/gprinter/<name>.bin */
    static String defaultFile(String name) {
        return new File(new File(System.getProperty("java.io.tmpdir"), "gprinter"),
                name.replaceAll("[^A-Za-z0-9._-]", "_") + ".bin").getPath();
    }

    private void post(Runnable event) {
        if (callback != null) {
            ThreadUtils.execute(event);
        }
    }

    @Override
    public boolean openPort() {
        post(() -> callback.onConnecting());
        String target = target();
        try {
            if (target == null) {
                throw new IOException("no printer named in the port settings");
            }
            openTarget(target);
        } catch (IOException e) {
            LogUtils.e("open " + target + " failed: " + e.getMessage());
            closeStreams();
            post(() -> callback.onFailure());
            return false;
        }
        connected = true;
        if (inputStream != null) {
            readThread = new Thread(this::readLoop, "gprinter-read");
            readThread.setDaemon(true);
            readThread.start();
        }
        if (command != null) {
            post(() -> callback.onSuccess(devices));
        } else {
            post(() -> callback.onCheckCommand());
            Command detected = detectCommand();
            if (detected != null) {
                setCommand(detected);
                post(() -> callback.onSuccess(devices));
            } else {
                post(() -> callback.onFailure());
            }
        }
        return true;
    }

    private void openTarget(String target) throws IOException {
        if (target.startsWith("tcp://")) {
            String hostPort = target.substring("tcp://".length());
            int colon = hostPort.lastIndexOf(':');
            if (colon < 0) {
                throw new IOException("no port in " + target);
            }
            socket = new Socket();
            socket.connect(new InetSocketAddress(hostPort.substring(0, colon),
                    Integer.parseInt(hostPort.substring(colon + 1))), 3000);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } else {
            File file = new File(target);
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("can't make " + parent);
            }
            outputStream = new FileOutputStream(file, true);
        }
    }

    private Command detectCommand() {
        if (inputStream == null) {
            return null;
        }
        try {
            for (Command cmd : new Command[]{Command.ESC, Command.TSC, Command.CPCL}) {
                if (getPrinterStatus(cmd) != -1) {
                    return cmd;
                }
            }
        } catch (IOException e) {
            LogUtils.e("status query failed: " + e.getMessage());
        }
        return null;
    }

    private void readLoop() {
        byte[] buffer = new byte[256];
        try {
            while (connected) {
                int len = inputStream.read(buffer);
                if (len < 0) {
                    break;
                }
                if (len > 0) {
                    byte[] data = ByteUtils.copyOfRange(buffer, 0, len);
                    synchronized (lock) {
                        received.write(data, 0, data.length);
                        lock.notifyAll();
                    }
                    post(() -> callback.onReceive(data));
                }
            }
        } catch (IOException e) {
            // closed or lost
        }
        if (connected) {
            connected = false;
            post(() -> callback.onDisconnect());
        }
    }

    @Override
    public boolean closePort() {
        boolean wasOpen = outputStream != null;
        connected = false;
        closeStreams();
        if (readThread != null) {
            readThread.interrupt();
            readThread = null;
        }
        return wasOpen;
    }

    private void closeStreams() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            LogUtils.e("close: " + e.getMessage());
        }
        outputStream = null;
        inputStream = null;
        socket = null;
    }

    @Override
    public boolean writeDataImmediately(Vector<Byte> data) throws IOException {
        if (data == null) {
            return false;
        }
        try {
            return writeDataImmediately(ByteUtils.toByteArray(data));
        } finally {
            data.clear();
        }
    }

    @Override
    public boolean writeDataImmediately(byte[] data) throws IOException {
        OutputStream out = outputStream;
        if (!connected || out == null || data == null) {
            return false;
        }
        try {
            synchronized (this) {
                out.write(data);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            connected = false;
            post(() -> callback.onDisconnect());
            throw e;
        }
    }

    @Override
    public int getPrinterStatus(Command cmd) throws IOException {
        if (cmd == null || !connected) {
            return -1;
        }
        synchronized (lock) {
            received.reset();
        }
        byte[] query = cmd == Command.ESC ? ESC_STATUS_QUERY : cmd == Command.TSC ? TSC_STATUS_QUERY : CPCL_STATUS_QUERY;
        writeDataImmediately(query);
        if (inputStream == null) {
            return -1;
        }
        byte[] answer;
        long end = System.currentTimeMillis() + Long.parseLong(property("gprinter.status.timeout", "2000"));
        synchronized (lock) {
            while (received.size() == 0 && System.currentTimeMillis() < end) {
                try {
                    lock.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            answer = received.toByteArray();
            received.reset();
        }
        if (answer.length == 0) {
            return -1;
        }
        int b = answer[0] & 0xFF;
        switch (cmd) {
            case ESC:
                if (b == 0x12) return 0;
                if ((b & 0x20) != 0) return -2;
                if ((b & 0x04) != 0) return -3;
                if ((b & 0x40) != 0) return -4;
                break;
            case TSC:
            case CPCL:
                if (b == 0x00) return 0;
                if ((b & 0x20) != 0) return 1;
                if ((b & 0x04) != 0) return -2;
                if ((b & 0x01) != 0) return -3;
                if ((b & 0x80) != 0) return -4;
                break;
            default:
                break;
        }
        return b;
    }

    @Override
    public int readData(byte[] buffer) throws IOException {
        if (!connected) {
            throw new IOException("port closed");
        }
        synchronized (lock) {
            if (received.size() == 0) {
                try {
                    lock.wait(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] all = received.toByteArray();
            int n = Math.min(all.length, buffer.length);
            System.arraycopy(all, 0, buffer, 0, n);
            received.reset();
            received.write(all, n, all.length - n);
            return n;
        }
    }

    @Override
    public boolean getConnectStatus() {
        return connected;
    }

    @Override
    public Command getCommand() {
        return command;
    }

    @Override
    public void setCommand(Command command) {
        this.command = command;
        if (devices != null) {
            devices.setCommand(command);
        }
    }
}
