package com.quarotro.wholesale.page.print;

import com.gprinter.utils.b_2;

/**
 * Forwards port events to PrintManager's callback as PrintType.BAR_USB; each event is skipped when
 * no callback is set.
 */
class BarUsbConnectListener implements b_2 {
    final PrintManager printManager;
    BarUsbConnectListener(PrintManager printManager) {
        this.printManager = printManager;
    }


    @Override
    public void a() {
        if (printManager.callback != null)
            printManager.callback.onFailed(PrintType.BAR_USB);
    }

    @Override
    public void a(c.b.a.b_2 connectParams) {
        if (printManager.callback != null) {
            printManager.callback.onConnecting(PrintType.BAR_USB);
        }
    }

    @Override
    public void b() {
        if (printManager.callback != null) {
            printManager.callback.onConnected(PrintType.BAR_USB);
        }

    }

    @Override
    public void c() {
        if (printManager.callback != null) {
            printManager.callback.onDisconnected(PrintType.BAR_USB);
        }
    }

    /**
     * d() and a(byte[]) do nothing.
     */
    @Override
    public void d() {

    }

    @Override
    public void a(byte[] data) {

    }
}
