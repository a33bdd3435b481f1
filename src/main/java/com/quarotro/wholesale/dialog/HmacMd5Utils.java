/*
 * Computes HMAC-MD5 tags: the string overloads encode text and key with a charset (UTF-8 when
 * null) and delegate to the byte-array overload, which builds a SecretKeySpec and a fresh Mac on
 * each call, so calls share no state. Any checked failure is rethrown as a RuntimeException that
 * keeps the cause. hmacMd5Hex passes the 16-byte result to HexUtils.toHex.
 */
package com.quarotro.wholesale.dialog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class HmacMd5Utils {

    public static byte[] hmacMd5(final String text, final String key) {
        return hmacMd5(text, key, StandardCharsets.UTF_8.name());
    }

    public static byte[] hmacMd5(final String text, final String key, final String charset) {
        try {
            return hmacMd5(text.getBytes(charset == null ? StandardCharsets.UTF_8.name() : charset),
                    key.getBytes(charset == null ? StandardCharsets.UTF_8.name() : charset));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static byte[] hmacMd5(final byte[] data, final byte[] key) {
        try {
            // An empty key array makes SecretKeySpec throw IllegalArgumentException, which the
            // catch below wraps like any other failure.
            SecretKey secretKey = new SecretKeySpec(key, "HmacMD5");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String hmacMd5Hex(String text, String key) {
        return HexUtils.toHex(hmacMd5(text, key));
    }
}
