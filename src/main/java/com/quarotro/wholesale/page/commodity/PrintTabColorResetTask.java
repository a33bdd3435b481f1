/*
 * Cancels the fragment's toast and resets one print tab's text color to the them_color state list:
 * position 0 targets tvPrint, any other position tvPrintSku.
 */
package com.quarotro.wholesale.page.commodity;

import android.content.res.ColorStateList;

import com.quarotro.wholesale.R;

class PrintTabColorResetTask implements Runnable {
    final int tabPosition;
    final PrintLabelFragment fragment;

    PrintTabColorResetTask(PrintLabelFragment fragment, int tabPosition) {
        this.fragment = fragment;
        this.tabPosition = tabPosition;
    }

    @Override
    public void run() {
        // toast must be non-null when this runs, as cancel is called on it unchecked.
        fragment.toast.cancel();
        ColorStateList colorStateList = fragment.getResources().getColorStateList(R.color.them_color);
        if (tabPosition == 0) {
            fragment.tvPrint.setTextColor(colorStateList);
        } else {
            fragment.tvPrintSku.setTextColor(colorStateList);
        }
    }
}
