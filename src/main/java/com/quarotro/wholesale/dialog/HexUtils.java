/*
 * Turns bytes into lowercase hex, two digits per byte with the high nibble first; null gives an
 * empty string.
 */
package com.quarotro.wholesale.dialog;

/**
 * 数据处理工具类
 */
public final class HexUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 将字节数组转为十六进制字符串
     */
    public static String toHex(byte[] bytes) {
        bytes = (bytes == null ? new byte[]{} : bytes);

        final StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign extension, so byte -1 (0xFF) yields 'f' and
            // then 'f'.
            ret.append(HEX_DIGITS[(b >> 4) & 0x0F]);
            ret.append(HEX_DIGITS[b & 0x0F]);
        }
        return ret.toString();
    }
}
