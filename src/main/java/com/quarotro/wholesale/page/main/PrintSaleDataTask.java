/*
 * Runnable that prints the shift's sales summary through SalesTicketPrinter. It reads
 * fragment.currentSaleData when it runs, not when it is created, so it prints whatever
 * SaleDataObserver stored last. An encoding failure is only logged.
 */
package com.quarotro.wholesale.page.main;

import com.quarotro.wholesale.page.print.SalesTicketPrinter;

import java.io.UnsupportedEncodingException;

 class PrintSaleDataTask implements Runnable {
    final ChangeShiftsFragment fragment;
    PrintSaleDataTask(ChangeShiftsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            SalesTicketPrinter.printSaleSummary(fragment.getActivity(), fragment.currentSaleData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
