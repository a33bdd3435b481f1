package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.SerializeUtils;

/**
 * Prints the current tab: tab 0 uses firstTabRecords with true, and any other tab uses
 * secondTabRecords with false.
 */
class PrintLabelTask implements Runnable {
    final PrintLabelFragment fragment;

    PrintLabelTask(PrintLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // An empty or null list prints nothing and shows no message.
            if (fragment.currentTab == 0) {
                if (fragment.firstTabRecords != null && fragment.firstTabRecords.size() > 0) {
                    PrintLabelFragment.printLabels(SerializeUtils.copyList(fragment.firstTabRecords), fragment.context, fragment.baseActivity, true);
                }
            } else {
                if (fragment.secondTabRecords != null && fragment.secondTabRecords.size() > 0) {
                    PrintLabelFragment.printLabels(SerializeUtils.copyList(fragment.secondTabRecords), fragment.context, fragment.baseActivity, false);
                }
            }
        } catch (Exception e) {
            // Any failure while copying or printing is logged and ends in the print error toast.
            e.printStackTrace();
            fragment.showCustomToast(fragment.getString(R.string.print_err_try));
        }
    }
}
