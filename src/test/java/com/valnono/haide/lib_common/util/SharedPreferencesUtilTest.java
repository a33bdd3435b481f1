/*
 * Round-trips strings, ints, booleans and lists of account objects through SharedPreferencesUtil.
 * It checks the default returned for each kind of missing key and confirms that values land in the
 * "settingInfo" preferences file.
 */
package com.valnono.haide.lib_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valnono.haide.lib_common.base.BaseConst;
import com.valnono.haide.lib_common.bean.UserAccout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置保存在 SharedPreferences 文件 "settingInfo" 中
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void values_areStoredInSettingInfoFile() {
        // The value is written under BaseConst.SERVER_URL and read back under the literal
        // "SERVER_URL", so the constant must equal that literal.
        SharedPreferencesUtil.putString(context, BaseConst.SERVER_URL, "http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080", SharedPreferencesUtil.getString(context, "SERVER_URL"));
        // The same value is read straight from the preferences file, without going through the
        // utility.
        assertEquals("http://127.0.0.1:8080", context.getSharedPreferences("settingInfo", Context.MODE_PRIVATE)
                .getString("SERVER_URL", null));
    }

    @Test
    public void defaults_whenMissing() {
        // A missing string with no default given comes back as "", not null.
        assertEquals("", SharedPreferencesUtil.getString(context, "nothing"));
        assertEquals("ch", SharedPreferencesUtil.getString(context, "language", "ch"));
        // A missing int with no default given comes back as 0.
        assertEquals(0, SharedPreferencesUtil.getInt(context, "no_notice"));
        assertEquals(5, SharedPreferencesUtil.getInt(context, "update_force", 5));
        assertTrue(SharedPreferencesUtil.getBoolean(context, "is_boss", true));
        // A missing list comes back empty, not null.
        assertTrue(SharedPreferencesUtil.getDataList(context, "boss_list").isEmpty());
    }

    @Test
    public void intBooleanRoundTrip() {
        SharedPreferencesUtil.putInt(context, "no_notice", 2931600);
        SharedPreferencesUtil.putBoolean(context, "input_psw", true);
        assertEquals(2931600, SharedPreferencesUtil.getInt(context, "no_notice"));
        assertTrue(SharedPreferencesUtil.getBoolean(context, "input_psw", false));
        // After false is stored, it is read back even when the default is true, so a stored false
        // is not treated as missing.
        SharedPreferencesUtil.putBoolean(context, "input_psw", false);
        assertFalse(SharedPreferencesUtil.getBoolean(context, "input_psw", true));
    }

    @Test
    public void accountList_roundTrip() {
        List<UserAccout> list = new ArrayList<>();
        UserAccout accout = new UserAccout();
        accout.setUserName("13800000000");
        accout.setUserType(1);
        list.add(accout);
        // The list of account objects is written under one key and read back as the same objects;
        // the test checks the size and the user name.
        SharedPreferencesUtil.setDataList(context, "boss_list", list);

        List<UserAccout> read = SharedPreferencesUtil.getDataList(context, "boss_list");
        assertEquals(1, read.size());
        assertEquals("13800000000", read.get(0).getUserName());
    }
}
