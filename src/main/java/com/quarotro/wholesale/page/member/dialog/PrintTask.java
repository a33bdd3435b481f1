/*
 * Prints a member recharge ticket as a Runnable, using the dialog's context and the activity
 * registered under MainActivity's simple name. Encoding and null-pointer failures are logged and
 * then reported by posting a toast task to the UI thread.
 */
package com.quarotro.wholesale.page.member.dialog;

import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.print.MemberTicketPrinter;
import com.valnono.haide.lib_common.base.ActivityContainer;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class PrintTask implements Runnable {
    final MemberRechargeDialog dialog;
    final Map params;

    PrintTask(MemberRechargeDialog dialog, Map params){
        this.dialog=dialog;
        this.params=params;
    }

    @Override
    public void run() {

        try {
            MemberTicketPrinter.printMemberTicket(dialog.getContext(),(FragmentActivity) ActivityContainer.findActivity(MainActivity.class.getSimpleName()),params);
        } catch (UnsupportedEncodingException | NullPointerException  e) {
            e.printStackTrace();
            // report the failure on the UI thread
            try {
                // Skipped when the dialog has no activity; an exception while posting is only
                // logged.
                if (dialog.getActivity() != null) dialog.getActivity().runOnUiThread(new PrintFailToastTask(this));
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
