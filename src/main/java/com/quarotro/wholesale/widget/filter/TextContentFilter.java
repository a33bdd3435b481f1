/*
 * Only the inserted range is tested, never dest. A clean range returns null and is kept as typed;
 * otherwise each char is tested on its own.
 */
package com.quarotro.wholesale.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.quarotro.wholesale.widget.ContainsEmojiEditText;

/**
 * 输入过滤器：去掉表情等 ContainsEmojiEditText.containsEmoji 认为不允许的字符（代理对等），
 * 其余文字原样保留。"ab😀c" 输入后得到 "abc"。
 */
public class TextContentFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (!ContainsEmojiEditText.containsEmoji(input)) {
            // null keeps the input as typed
            return null;
        }
        // The built String replaces the whole inserted range, so spans in source are dropped, and
        // input made only of rejected chars inserts nothing.
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (!ContainsEmojiEditText.containsEmoji(String.valueOf(c))) {
                kept.append(c);
            }
        }
        return kept.toString();
    }
}
