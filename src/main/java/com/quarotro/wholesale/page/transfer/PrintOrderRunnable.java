/*
 * Runnable that prints the dispatch ticket for the fragment's orderInfo and passes the fragment's
 * activity and showCostPrice flag to SalesTicketPrinter.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.page.print.SalesTicketPrinter;

import java.io.UnsupportedEncodingException;

class PrintOrderRunnable implements Runnable {
    final TransferOrderDetialFragment fragment;

    PrintOrderRunnable(TransferOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        // An UnsupportedEncodingException from the printer is only printed as a stack trace, so
        // the caller of run never sees the failure.
        try {
            SalesTicketPrinter.printDispatchTicket(this.fragment.getActivity(), this.fragment.showCostPrice, this.fragment.orderInfo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
