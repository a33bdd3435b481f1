/*
 * Keeps objects in one static in-memory map and also in one file per key under the app cache
 * directory, with each file named by the MD5 hex of its key. saveCache writes both layers while
 * holding the map's lock. getCache answers from memory first; on a miss it deserializes the file
 * and puts the result back into memory. closeDiskCache only empties the map, so later reads fall
 * back to disk. buildKeyByUser appends the login name and merchant id that saveUserData stored, so
 * saveUserData has to run first or the per-user key gets empty parts.
 */
package com.valnono.haide.lib_common.cache;

import android.content.Context;

import com.valnono.haide.lib_common.base.BaseConst;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象缓存：内存中一份，磁盘（应用缓存目录 lib_common_cache/）一份。
 * 可序列化（Serializable）的对象才会写入磁盘，进程重启后仍可读出。
 */
public class CacheManager {

    private static final String TAG = "CacheManager";

    private static final String CACHE_DIR = "lib_common_cache";

    /**
     * 内存缓存，closeDiskCache 时清空，之后从磁盘重新读取
     */
    private static final Map<String, Object> sMemoryCache = new HashMap<>();

    private CacheManager() {
    }

    /**
     * 生成与当前登录用户相关的缓存 key：key_登录账号_商户id，
     * 账号和商户 id 是 {@link #saveUserData} 保存的值
     */
    public static String buildKeyByUser(Context context, String key) {
        String user = SharedPreferencesUtil.getString(context, BaseConst.SHP_KEY_USER_LOGIN_NAME, "");
        String merchantId = SharedPreferencesUtil.getString(context, BaseConst.SHP_KEY_USER_MERCHANTID, "");
        // With key "order", user "a" and merchant id "7" the key is "order_a_7"; before any login
        // both parts read as "", which gives "order__".
        return key + "_" + user + "_" + merchantId;
    }

    /**
     * 保存登录用户的账号和商户 id；密码只在勾选了“记住密码”时保存（登录页用它回填），否则清空
     */
    public static void saveUserData(Context context, String userName, String password, String merchantId) {
        SharedPreferencesUtil.putString(context, BaseConst.SHP_KEY_USER_LOGIN_NAME, userName);
        // The flag is read with default false, so the stored password stays "" unless that flag
        // was saved as true.
        SharedPreferencesUtil.putString(context, BaseConst.SHP_KEY_USER_LOGIN_PWD,
                SharedPreferencesUtil.getBoolean(context, BaseConst.SHP_KEY_INPUT_PSW, false) ? password : "");
        SharedPreferencesUtil.putString(context, BaseConst.SHP_KEY_USER_MERCHANTID, merchantId);
    }

    /**
     * 缓存对象，value 为 null 时删除该缓存
     */
    public static void saveCache(Context context, String key, Object value) {
        // Every read and write of the map and the cache files locks the same map object, so a save
        // and a load of one key never interleave.
        synchronized (sMemoryCache) {
            File file = getCacheFile(context, key);
            if (value == null) {
                sMemoryCache.remove(key);
                // The file goes too, otherwise a later getCache after closeDiskCache would bring
                // the removed value back from disk.
                file.delete();
                return;
            }
            sMemoryCache.put(key, value);
            if (!(value instanceof Serializable)) {
                // 不能序列化的对象只保存在内存中
                file.delete();
                return;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(value);
            } catch (IOException e) {
                LogUtils.logE(TAG, "saveCache " + key + " failed: " + e);
                // A failed write, for example a non-serializable object nested inside the value
                // (NotSerializableException is an IOException), removes the partial file; the
                // value then lives only in memory.
                file.delete();
            }
        }
    }

    /**
     * 读取缓存，没有时返回 null
     */
    public static Object getCache(Context context, String key) {
        synchronized (sMemoryCache) {
            // The map never holds a null value because saveCache removes keys for null, so a hit
            // here means a real value.
            if (sMemoryCache.containsKey(key)) {
                return sMemoryCache.get(key);
            }
            File file = getCacheFile(context, key);
            if (!file.exists()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                Object value = in.readObject();
                // The loaded value goes back into memory so the next read of this key skips the
                // disk.
                sMemoryCache.put(key, value);
                return value;
            } catch (IOException | ClassNotFoundException e) {
                LogUtils.logE(TAG, "getCache " + key + " failed: " + e);
                // An unreadable file, or one whose class no longer loads, gives null but stays on
                // disk until the next saveCache for that key replaces or deletes it.
                return null;
            }
        }
    }

    /**
     * 关闭缓存：释放内存中的缓存，磁盘上的数据保留
     */
    public static void closeDiskCache(Context context) {
        synchronized (sMemoryCache) {
            // Disk files are kept, so each key is read back from disk on its next getCache; values
            // that were only in memory (non-serializable ones) are gone.
            sMemoryCache.clear();
        }
    }

    private static File getCacheFile(Context context, String key) {
        // Hashing the key gives a valid file name whatever characters the key holds.
        return new File(new File(context.getCacheDir(), CACHE_DIR), md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, so the 16-byte digest gives a
                // 32-character name.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // Only reached if MD5 or UTF-8 is unavailable; the name is then the key's decimal
            // hashCode.
            return String.valueOf(key.hashCode());
        }
    }
}
