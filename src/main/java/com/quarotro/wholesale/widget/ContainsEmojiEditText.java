/*
 * An EditText that attaches an EmojiTextWatcher built with itself in every constructor, and offers
 * a static check that reports whether a string holds characters outside an allowed set.
 */
package com.quarotro.wholesale.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class ContainsEmojiEditText extends EditText
{
    private Context context;
    String text;
    int inputLimit;
    boolean containsEmoji = false;

    public ContainsEmojiEditText(Context context)
    {
        super(context);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addEmojiWatcher();
    }


    private void addEmojiWatcher() {
        addTextChangedListener(new EmojiTextWatcher(this));
    }

    /**
     * Allows NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and 0xE000–0xFFFD.
     * Surrogate halves 0xD800–0xDFFF, which encode characters above the Basic Multilingual Plane
     * such as most emoji, fall outside, as do other control characters and 0xFFFE–0xFFFF.
     */
    private static boolean isAllowedChar(char c) {
        return c == 0x0
                || c == 0x9
                || c == 0xA
                || c == 0xD
                || c >= 0x20 && c <= 0xD7FF
                || c >= 0xE000 && c <= 0xFFFD
                || c >= 0x10000 && c <= 0x10FFFF;
    }

    /**
     * Returns true at the first disallowed char, and an empty string returns false; "a😀" returns
     * true because the emoji is stored as a surrogate pair.
     */
    public static boolean containsEmoji(String source) {
        for (int i = 0, len = source.length(); i < len; i++) {
            if (!isAllowedChar(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
