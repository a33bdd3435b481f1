/*
 * Runnable that prints a sale ticket through SalesTicketPrinter. It passes the activity's context,
 * the MainActivity looked up by simple name in ActivityContainer, the stored map and the flag
 * unchanged.
 */
package com.quarotro.wholesale.page.main;

import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.page.print.SalesTicketPrinter;
import com.valnono.haide.lib_common.base.ActivityContainer;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class PrintTask implements Runnable {

    final MainActivity activity;

    final Map params;

    final boolean flag;

    PrintTask(MainActivity mainActivity, Map map, boolean isReprint) {
        this.activity = mainActivity;
        this.params = map;
        this.flag = isReprint;
    }

    @Override
    public void run() {
        try {
            SalesTicketPrinter.printSaleTicket(activity.context, (FragmentActivity) ActivityContainer.findActivity(MainActivity.class.getSimpleName()), this.params, this.flag);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only logged, so run still returns normally.
            e.printStackTrace();
        }
    }
}
