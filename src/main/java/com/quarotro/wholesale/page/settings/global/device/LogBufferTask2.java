/*
 * Records the buffer's contents through the CrashHandler singleton's recordPrinterConnect; the
 * text is taken when run executes, so appends made up to that moment are included.
 */
package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.dialog.CrashHandler;

class LogBufferTask2 implements Runnable {
    final DeviceHomeNewFragment fragment;
    final StringBuffer buffer;

    LogBufferTask2(DeviceHomeNewFragment fragment, StringBuffer buffer) {
        this.fragment = fragment;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        CrashHandler.getInstance().recordPrinterConnect(buffer.toString());
    }
}
