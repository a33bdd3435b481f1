/*
 * Turns an Android KeyEvent into a one-character string using only its key code. Top-row digits 0
 * to 9 map to themselves, letters A to Z map to lowercase, and slash, backslash and minus map to
 * their characters; every other code gives an empty string. Each call also stores its result in
 * the static lastKey, so other code can see the most recent mapping without keeping the return
 * value.
 */
package com.quarotro.wholesale.util;

import android.view.KeyEvent;

/**
 * 键值映射工具类
 **/
public class KeyCharMapper {

    /**
     * Shared static state, overwritten on every call, including with "" for an unmapped key. For
     * example, pressing B and then Space leaves lastKey as "". No synchronization is applied here.
     */
    public static String lastKey = "";

    /**
     * 将键值映射成字符，无法识别的键返回空字符串
     */
    public static String mapKeyToChar(KeyEvent event) {
        String value = "";
        int deviceId = event.getDeviceId();
        // Only the key code is read, not the meta state or the action. So Shift+A still gives "a",
        // and the down and up events of one key each map to the same character.
        int keyCode = event.getKeyCode();

        switch (keyCode) {
            // Only the main-row KEYCODE_0 to KEYCODE_9 are listed, so numeric keypad codes such as
            // KEYCODE_NUMPAD_5 fall to default and return "".
            case KeyEvent.KEYCODE_0:
                value = "0";
                break;
            case KeyEvent.KEYCODE_1:
                value = "1";
                break;
            case KeyEvent.KEYCODE_2:
                value = "2";
                break;
            case KeyEvent.KEYCODE_3:
                value = "3";
                break;
            case KeyEvent.KEYCODE_4:
                value = "4";
                break;
            case KeyEvent.KEYCODE_5:
                value = "5";
                break;
            case KeyEvent.KEYCODE_6:
                value = "6";
                break;
            case KeyEvent.KEYCODE_7:
                value = "7";
                break;
            case KeyEvent.KEYCODE_8:
                value = "8";
                break;
            case KeyEvent.KEYCODE_9:
                value = "9";
                break;
            case KeyEvent.KEYCODE_A:
                value = "a";
                break;
            case KeyEvent.KEYCODE_B:
                value = "b";
                break;
            case KeyEvent.KEYCODE_C:
                value = "c";
                break;
            case KeyEvent.KEYCODE_D:
                value = "d";
                break;
            case KeyEvent.KEYCODE_E:
                value = "e";
                break;
            case KeyEvent.KEYCODE_F:
                value = "f";
                break;
            case KeyEvent.KEYCODE_G:
                value = "g";
                break;
            case KeyEvent.KEYCODE_H:
                value = "h";
                break;
            case KeyEvent.KEYCODE_I:
                value = "i";
                break;
            case KeyEvent.KEYCODE_J:
                value = "j";
                break;
            case KeyEvent.KEYCODE_K:
                value = "k";
                break;
            case KeyEvent.KEYCODE_L:
                value = "l";
                break;
            case KeyEvent.KEYCODE_M:
                value = "m";
                break;
            case KeyEvent.KEYCODE_N:
                value = "n";
                break;
            case KeyEvent.KEYCODE_O:
                value = "o";
                break;
            case KeyEvent.KEYCODE_P:
                value = "p";
                break;
            case KeyEvent.KEYCODE_Q:
                value = "q";
                break;
            case KeyEvent.KEYCODE_R:
                value = "r";
                break;
            case KeyEvent.KEYCODE_S:
                value = "s";
                break;
            case KeyEvent.KEYCODE_T:
                value = "t";
                break;
            case KeyEvent.KEYCODE_U:
                value = "u";
                break;
            case KeyEvent.KEYCODE_V:
                value = "v";
                break;
            case KeyEvent.KEYCODE_W:
                value = "w";
                break;
            case KeyEvent.KEYCODE_X:
                value = "x";
                break;
            case KeyEvent.KEYCODE_Y:
                value = "y";
                break;
            case KeyEvent.KEYCODE_Z:
                value = "z";
                break;
            case KeyEvent.KEYCODE_SLASH:
                value = "/";
                break;
            case KeyEvent.KEYCODE_BACKSLASH:
                // The Java literal "\\" is a single backslash character.
                value = "\\";
                break;
            case KeyEvent.KEYCODE_MINUS:
                value = "-";
                break;
            // Unlisted codes such as KEYCODE_ENTER or KEYCODE_SPACE leave value at its starting
            // "".
            default:
                break;
        }

        // lastKey is assigned before the return, so it always matches the value returned by the
        // latest call.
        lastKey = value;

        return lastKey;
    }
}
