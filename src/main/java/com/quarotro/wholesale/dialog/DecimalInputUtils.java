/*
 * Trims decimal input in an Editable in place, removing at most one character per call: a
 * redundant leading zero (also right after a minus sign), a point typed first, or the first digit
 * past the allowed decimals.
 */
package com.quarotro.wholesale.dialog;

import android.text.Editable;

public class DecimalInputUtils {
    public static void limitDecimals(Editable editable) {
        limitDecimals(editable, 2);
    }

    public static void limitDecimals(Editable editable, int maxDecimals) {
        if (editable.length() <= 0) return;
        String text = editable.toString().trim();
        // When handleSign has deleted a zero, stop here, because text and its indexes no longer
        // match the Editable.
        if (!handleSign(editable, text)) return;
        int indexOfPoint = text.indexOf(".");
        if (indexOfPoint < 0) return;

        // A point typed into the first position is removed, so ".5" becomes "5".
        if (indexOfPoint == 0) {
            editable.delete(0, 1);
            return;
        }
        // Example with maxDecimals 2: "1.234" gives indexOfPoint 1 and decimalDigits 3, so delPos
        // is 3 and the '4' at index 4 is deleted, leaving "1.23".
        int decimalDigits = text.length() - indexOfPoint - 1;
        if (decimalDigits > maxDecimals) {
            int delPos = indexOfPoint + maxDecimals;
            editable.delete(delPos + 1, delPos + 2);
        }
    }

    /**
     * Returns false after deleting one zero: "05" becomes "5" and "-05" becomes "-5"; "0.5", "-"
     * and "-0" are left as they are.
     */
    public static boolean handleSign(Editable editable, CharSequence charSequence) {
        boolean continueProcess = true;
        if (charSequence.length() > 1 && charSequence.subSequence(0, 1).toString().equals("-")) {
            if (charSequence.length() >= 3 && isValidTwoDigits(charSequence, 1)) {
                continueProcess = false;
                editable.delete(1, 2);
            }
        } else if (charSequence.length() >= 2 && isLeadingTwoDigitsValid(charSequence)) {
            continueProcess = false;
            editable.delete(0, 1);
        }
        return continueProcess;
    }

    public static boolean isLeadingTwoDigitsValid(CharSequence charSequence) {
        return isValidTwoDigits(charSequence, 0);
    }

    /**
     * True only for a zero followed by a digit at startIndex; callers check the length first so
     * the two-character subSequence is in range.
     */
    public static boolean isValidTwoDigits(CharSequence charSequence, int startIndex) {
        switch (charSequence.subSequence(startIndex, startIndex + 2).toString()) {
            case "00":
            case "01":
            case "02":
            case "03":
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
            case "09":
                return true;
        }

        return false;
    }
}
