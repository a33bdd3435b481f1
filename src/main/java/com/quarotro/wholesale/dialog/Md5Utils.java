/*
 * Computes MD5 digests: the string form encodes text with the given charset (UTF-8 when null), and
 * the byte form digests with a fresh MessageDigest each call; checked exceptions become a
 * RuntimeException keeping the cause. md5Hex hands the 16-byte digest to HexUtils.toHex.
 */
package com.quarotro.wholesale.dialog;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    public static byte[] md5(String text) {
        return md5(text, StandardCharsets.UTF_8.name());
    }

    public static byte[] md5(String text, String charset) {
        try {
            return md5(text.getBytes(charset == null ? StandardCharsets.UTF_8.name() : charset));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String md5Hex(final String text) {
        return HexUtils.toHex(md5(text));
    }
}
