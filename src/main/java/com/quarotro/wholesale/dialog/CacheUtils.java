/*
 * Measures and empties the app's internal and external cache directories. getCacheSize walks both
 * trees with folderSize and formats the byte total. clearCache removes the contents of both with
 * deleteContents.
 */
package com.quarotro.wholesale.dialog;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存：内部缓存目录和外部缓存目录（getCacheDir / getExternalCacheDir）。
 */
public class CacheUtils {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private CacheUtils() {
    }

    /**
     * 缓存大小，带单位，保留两位小数：0 字节为 "0.00B"，1536 字节为 "1.50KB"，3 MiB 为 "3.00MB"。
     */
    public static String getCacheSize(Context context) {
        // folderSize returns 0 for a null directory, so a missing external cache adds nothing to
        // the total.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 删除两个缓存目录里的所有文件和子目录，目录本身保留。
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        BigDecimal value = BigDecimal.valueOf(bytes);
        BigDecimal step = BigDecimal.valueOf(1024);
        int unit = 0;
        // Divides by 1024 while the value is at least 1024, stopping at TB. So 2^50 bytes ends as
        // 1024.00TB, and 1023 bytes stays 1023.00B.
        while (value.compareTo(step) >= 0 && unit < units.length - 1) {
            value = value.divide(step, 10, RoundingMode.HALF_UP);
            unit++;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which here counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
