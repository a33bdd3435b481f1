/*
 * Classifies Android key codes from a hardware keypad, a scanner or on-screen number buttons as
 * digit, delete or minus keys, and turns digit and dot keys into the text they enter. isNumberKey
 * and getKeyText test the same four ranges, so any code accepted by isNumberKey gives non-empty
 * text.
 */
package com.quarotro.wholesale.dialog;

import android.view.KeyEvent;

/**
 * 数字键盘按键码工具。按键来自外接小键盘 / 扫码枪（KeyEvent 的按键码），或来自页面上的数字键盘按钮，
 * 按钮也用同样的按键码（小键盘 0-9 为 144-153，小数点 158，删除 67，负号 70）。
 */
public class KeyCodeUtil {

    /** 页面数字键盘上“-”按钮使用的按键码 */
    public static final int KEYCODE_KEYPAD_MINUS = 70;

    /**
     * Private so the static helpers are used without an instance.
     */
    private KeyCodeUtil() {
    }

    /**
     * 数字键和小数点键：主键盘 0-9、小键盘 0-9、小键盘小数点、句点。
     */
    public static boolean isNumberKey(int keyCode) {
        // Keep these tests in step with getKeyText; otherwise a key could pass here yet enter
        // nothing.
        return (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)
                || keyCode == KeyEvent.KEYCODE_NUMPAD_DOT
                || keyCode == KeyEvent.KEYCODE_PERIOD;
    }

    /** 删除键（退格和向前删除） */
    public static boolean isDeleteKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL;
    }

    /** 负号键：主键盘减号、小键盘减号、页面键盘的“-”按钮 */
    public static boolean isMinusKey(int keyCode) {
        // The last test uses the constant above, so any key that sends that code also counts as
        // minus.
        return keyCode == KeyEvent.KEYCODE_MINUS
                || keyCode == KeyEvent.KEYCODE_NUMPAD_SUBTRACT
                || keyCode == KEYCODE_KEYPAD_MINUS;
    }

    /**
     * 按键对应的文字："0"-"9" 或 "."；其他按键返回空串。例如 148 (小键盘 4) 得 "4"。
     */
    public static String getKeyText(int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Main-row digit codes are consecutive, so subtracting KEYCODE_0 gives the digit:
            // KEYCODE_7 gives "7".
            return String.valueOf(keyCode - KeyEvent.KEYCODE_0);
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return String.valueOf(keyCode - KeyEvent.KEYCODE_NUMPAD_0);
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT || keyCode == KeyEvent.KEYCODE_PERIOD) {
            return ".";
        }
        // Delete, minus and every other key give the empty string, so appending the result leaves
        // the text unchanged.
        return "";
    }
}
