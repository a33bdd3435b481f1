/*
 * Runnable that prints a sale ticket from the order detail fragment's context, host activity and
 * payload, passing true as the final argument.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.page.print.SalesTicketPrinter;

import java.io.UnsupportedEncodingException;

class OrderPrintRunnable implements Runnable {
    final OrderDetialFragment fragment;

    OrderPrintRunnable(OrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            SalesTicketPrinter.printSaleTicket(fragment.context, fragment.getActivity(), fragment.payload, true);
        } catch (UnsupportedEncodingException e) {
            // An UnsupportedEncodingException is logged and swallowed, so run never throws it to
            // whoever runs it.
            e.printStackTrace();
        }
    }
}
