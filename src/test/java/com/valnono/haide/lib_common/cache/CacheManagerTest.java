/*
 * Checks that saveUserData writes the login name, password and merchant id to the settings store.
 * It also checks that cache keys from buildKeyByUser depend on the user last saved. A value stored
 * with saveCache must still be readable after closeDiskCache, and a different user's key must find
 * nothing.
 */
package com.valnono.haide.lib_common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * 登录信息按用户缓存，closeDiskCache 后仍能从磁盘读出
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void saveUserData_storesLoginSettings() {
        // The flag is set before saveUserData, which is the state in which this test expects the
        // password to be stored.
        SharedPreferencesUtil.putBoolean(context, "input_psw", true); // 勾选了“记住密码”
        CacheManager.saveUserData(context, "boss", "pwd", "88");
        assertEquals("boss", SharedPreferencesUtil.getString(context, "userLoginName"));
        assertEquals("pwd", SharedPreferencesUtil.getString(context, "userLoginPwd"));
        assertEquals("88", SharedPreferencesUtil.getString(context, "merchantId"));
    }

    @Test
    public void cache_isPerUser_andSurvivesClose() {
        CacheManager.saveUserData(context, "boss", "pwd", "88");
        // The key comes from the currently saved user, so it has to be built after saveUserData.
        String key = CacheManager.buildKeyByUser(context, "yidiantong");
        ArrayList<String> value = new ArrayList<>();
        value.add("login");
        CacheManager.saveCache(context, key, value);

        // The cache is closed before the read, so getCache must reload the value from disk.
        CacheManager.closeDiskCache(context);
        assertEquals(value, CacheManager.getCache(context, key));

        // Saving a different user changes the key built from the same name, and nothing was cached
        // under that key.
        CacheManager.saveUserData(context, "clerk", "pwd", "88");
        String otherKey = CacheManager.buildKeyByUser(context, "yidiantong");
        assertNotEquals(key, otherKey);
        assertNull(CacheManager.getCache(context, otherKey));
    }
}
