/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * SDK's conversion helpers.
 */
package com.gprinter.utils;

public class SDKUtils {

    /** Upper-case hex, two digits a byte, no separators; null gives "". */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0x0F, 16)));
        }
        return sb.toString();
    }
}
