package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.page.print.SalesTicketPrinter;

import java.io.UnsupportedEncodingException;

class OrderDetialPrintRunnable implements Runnable {
    final OrderDetialDataFragment fragment;

    OrderDetialPrintRunnable(OrderDetialDataFragment orderDetialDataFragment) {
        this.fragment = orderDetialDataFragment;
    }

    /**
     * dataMap is read when run() executes, not when this is created. An
     * UnsupportedEncodingException is only logged, and no ticket is printed.
     */
    public void run() {
        try {
            SalesTicketPrinter.printSaleTicket(this.fragment.context, this.fragment.getActivity(), this.fragment.dataMap, true);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
