/*
 * Prints bar codes for the record list matching the fragment's search mode: mode 0 uses
 * prodRecords with the flag true, any other mode uses skuRecords with false.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.SerializeUtils;

class PrintLabelTask implements Runnable {
    final PrintLabelFragment fragment;

    PrintLabelTask(PrintLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (fragment.searchMode == 0) {
                if (fragment.prodRecords != null && fragment.prodRecords.size() > 0) {
                    // The list goes through SerializeUtils.copyList before printing; a null or
                    // empty list prints nothing.
                    PrintLabelFragment.printBarCodes(SerializeUtils.copyList(fragment.prodRecords), fragment.context, fragment.baseActivity, true);
                }
            } else {
                if (fragment.skuRecords != null && fragment.skuRecords.size() > 0) {
                    PrintLabelFragment.printBarCodes(SerializeUtils.copyList(fragment.skuRecords), fragment.context, fragment.baseActivity, false);
                }
            }
        } catch (Exception e) {
            // Any exception while copying or printing is logged and reported with the print error
            // toast instead of propagating.
            e.printStackTrace();
            fragment.showCustomToast(fragment.getString(R.string.print_err_try));
        }
    }
}
