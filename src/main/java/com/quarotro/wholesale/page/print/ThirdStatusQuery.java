/*
 * Third step of the probe, run four seconds after the ESC query. If neither an ESC nor a TSC reply
 * has set printerCommand, it marks the CPCL query as outstanding and sends it. It then schedules
 * StatusTimeoutTask two seconds later.
 */
package com.quarotro.wholesale.page.print;

import android.util.Log;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

class ThirdStatusQuery implements Runnable {
    final SecondStatusQuery parent;

    ThirdStatusQuery(SecondStatusQuery parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.owner.manager.printerCommand != null && (parent.owner.manager.printerCommand == PrinterCommand.ESC || parent.owner.manager.printerCommand == PrinterCommand.TSC)) {
            return;
        }
        Log.e(DeviceConnFactoryManager.TAG, Thread.currentThread().getName());

        parent.owner.manager.currentQueryCommand = parent.owner.manager.cpclQueryCommand;
        Vector<Byte> data = new Vector<Byte>(parent.owner.manager.cpclQueryCommand.length);
        for (int i = 0; i < parent.owner.manager.cpclQueryCommand.length; i++) {
            data.add(parent.owner.manager.cpclQueryCommand[i]);
        }
        parent.owner.manager.sendData(data);
        // Reuses SecondStatusQuery's scheduler and factory, so every probe step runs on the same
        // one-thread scheduler.
        parent.scheduler.schedule(parent.threadFactory.newThread(new StatusTimeoutTask(this)), 2000L, TimeUnit.MILLISECONDS);

    }
}
