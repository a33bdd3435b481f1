/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * byte helpers the SDK's ports (and the app's copy of them in app.usbprinter) use.
 */
package com.gprinter.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class ByteUtils {

    public static byte[] toByteArray(Vector<Byte> data) {
        byte[] out = new byte[data.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = data.get(i);
        }
        return out;
    }

    /** Bytes [from, to) of src. */
    public static byte[] copyOfRange(byte[] src, int from, int to) {
        return Arrays.copyOfRange(src, from, to);
    }

    /** src in pieces of at most size bytes, in order. */
    public static List<byte[]> split(byte[] src, int size) {
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; i < src.length; i += size) {
            out.add(Arrays.copyOfRange(src, i, Math.min(src.length, i + size)));
        }
        return out;
    }

    /** The bytes as space-separated hex, for logs. */
    public static String bytesToString(byte[] src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : src) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
