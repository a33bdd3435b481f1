package com.quarotro.wholesale.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rejects a source equal to a single space. Returning null keeps any other input as typed.
        if (" ".contentEquals(source)) {
            return "";
        }
        return null;
    }
}
