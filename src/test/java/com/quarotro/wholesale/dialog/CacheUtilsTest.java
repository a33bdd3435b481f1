/*
 * Tests how CacheUtils formats byte counts and how it measures and empties the app's cache
 * directories under Robolectric. From the expected values, formatSize steps units by 1024 and
 * prints two decimals with the unit. getCacheSize adds up the files in the internal cache dir,
 * nested ones included, plus the external cache dir when the context has one. clearCache empties
 * them, after which the size reads zero again.
 */
package com.quarotro.wholesale.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 设置 - 关于我们：显示缓存大小，清除缓存。
 */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void formatSizeUsesBinaryUnitsWithTwoDecimals() {
        assertEquals("0.00B", CacheUtils.formatSize(0));
        assertEquals("512.00B", CacheUtils.formatSize(512));
        assertEquals("1.00KB", CacheUtils.formatSize(1024));
        assertEquals("1.50KB", CacheUtils.formatSize(1536));
        assertEquals("3.00MB", CacheUtils.formatSize(3L * 1024 * 1024));
        // 2 GiB plus 256 MiB is 2.25 GiB. The L suffixes keep the products in long, since 2 ×
        // 1024³ overflows int.
        assertEquals("2.25GB", CacheUtils.formatSize(2L * 1024 * 1024 * 1024 + 256L * 1024 * 1024));
    }

    @Test
    public void sizeCountsBothCacheDirsAndClearEmptiesThem() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing first makes the starting size zero, whatever an earlier run left in the cache
        // dir.
        CacheUtils.clearCache(context);
        assertEquals("0.00B", CacheUtils.getCacheSize(context));

        write(new File(context.getCacheDir(), "a.bin"), 1024);
        File sub = new File(context.getCacheDir(), "img");
        // mkdirs returns false when the directory already exists, and isDirectory accepts that
        // case.
        assertTrue(sub.mkdirs() || sub.isDirectory());
        write(new File(sub, "b.bin"), 512);
        // Robolectric may or may not give an external cache dir. With it the total is 1024 + 512 +
        // 1024 = 2560 bytes, which is 2.50KB; without it the total is 1536 bytes, which is 1.50KB.
        if (context.getExternalCacheDir() != null) {
            write(new File(context.getExternalCacheDir(), "c.bin"), 1024);
            assertEquals("2.50KB", CacheUtils.getCacheSize(context));
        } else {
            assertEquals("1.50KB", CacheUtils.getCacheSize(context));
        }

        CacheUtils.clearCache(context);
        assertEquals("0.00B", CacheUtils.getCacheSize(context));
        // Clearing removes the contents but keeps the cache directory itself.
        assertTrue(context.getCacheDir().isDirectory());
    }

    /**
     * Writes a file of the given number of zero bytes; only its length matters to the size count.
     */
    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
