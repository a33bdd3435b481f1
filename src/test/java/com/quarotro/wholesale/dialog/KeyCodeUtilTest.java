/*
 * Pins the key-code table that KeyCodeUtil applies for the pages' number keyboard. It covers which
 * codes count as number keys, what text each one adds to the input, and which codes mean delete or
 * minus. This is plain JUnit without Robolectric, since only int codes are passed in.
 */
package com.quarotro.wholesale.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 数字键盘：小键盘 144-153 为 0-9，158 为小数点，67 删除，70 负号。
 */
public class KeyCodeUtilTest {

    @Test
    public void digitsAndDotAreNumberKeys() {
        // The numpad codes map to digits by their offset from 144, so 144 gives "0" and 153 gives
        // "9".
        for (int code = 144; code <= 153; code++) {
            assertTrue(KeyCodeUtil.isNumberKey(code));
            assertEquals(String.valueOf(code - 144), KeyCodeUtil.getKeyText(code));
        }
        // The main-row digit codes, Android's KEYCODE_0 to KEYCODE_9, are accepted too, with 7
        // giving "0".
        for (int code = 7; code <= 16; code++) {
            assertTrue(KeyCodeUtil.isNumberKey(code));
            assertEquals(String.valueOf(code - 7), KeyCodeUtil.getKeyText(code));
        }
        assertTrue(KeyCodeUtil.isNumberKey(158));
        assertEquals(".", KeyCodeUtil.getKeyText(158));
        // 56, Android's KEYCODE_PERIOD, yields "." as well as 158 does.
        assertEquals(".", KeyCodeUtil.getKeyText(56));
    }

    @Test
    public void otherKeysAreNotNumbers() {
        assertFalse(KeyCodeUtil.isNumberKey(67));
        assertFalse(KeyCodeUtil.isNumberKey(70));
        assertFalse(KeyCodeUtil.isNumberKey(66));
        // Keys that are not numbers give an empty string, so appending their text leaves the input
        // unchanged.
        assertEquals("", KeyCodeUtil.getKeyText(67));
        assertEquals("", KeyCodeUtil.getKeyText(70));
    }

    @Test
    public void deleteAndMinusKeys() {
        assertTrue(KeyCodeUtil.isDeleteKey(67));
        // Two different codes both count as delete, while a numpad digit does not.
        assertTrue(KeyCodeUtil.isDeleteKey(112));
        assertFalse(KeyCodeUtil.isDeleteKey(148));
        assertTrue(KeyCodeUtil.isMinusKey(70));
        assertTrue(KeyCodeUtil.isMinusKey(69));
        // Three codes count as minus, and neither delete nor a digit does.
        assertTrue(KeyCodeUtil.isMinusKey(156));
        assertFalse(KeyCodeUtil.isMinusKey(67));
        assertFalse(KeyCodeUtil.isMinusKey(144));
    }

    @Test
    public void typingBuildsAmount() {
        // 与各页面 handleKeyInput 相同：依次按 1 2 . 5 得 "12.5"
        String input = "";
        for (int code : new int[]{145, 146, 158, 149}) {
            input += KeyCodeUtil.getKeyText(code);
        }
        assertEquals("12.5", input);
    }
}
