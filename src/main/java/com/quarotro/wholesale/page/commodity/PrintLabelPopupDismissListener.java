/*
 * Sets the print label fragment's popup alpha back to 1.0 whenever its popup is dismissed.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.PopupWindow;

class PrintLabelPopupDismissListener implements PopupWindow.OnDismissListener{
    final PrintLabelFragment fragment;

    PrintLabelPopupDismissListener(PrintLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setPopupAlpha(1.0F);
    }
}
