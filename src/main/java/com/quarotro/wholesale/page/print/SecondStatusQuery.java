/*
 * Second step of the command probe, run two seconds after the ESC query. Unless an ESC reply has
 * already set printerCommand, it marks the TSC query as outstanding and sends it. It then
 * schedules ThirdStatusQuery two more seconds out on the same scheduler.
 */
package com.quarotro.wholesale.page.print;

import android.util.Log;

import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class SecondStatusQuery implements Runnable {
    final InitialStatusQuery owner;
    final ScheduledExecutorService scheduler;
    final NamedThreadFactory threadFactory;

    SecondStatusQuery(InitialStatusQuery owner, ScheduledExecutorService scheduler, NamedThreadFactory threadFactory) {

        this.owner = owner;
        this.scheduler = scheduler;
        this.threadFactory = threadFactory;
    }

    @Override
    public void run() {
        if (owner.manager.printerCommand != null && owner.manager.printerCommand == PrinterCommand.ESC) {
            return;
        }
        // The wrapping Thread from threadFactory is never started. The scheduler's worker calls
        // its run, so this logs the worker's name.
        Log.e(DeviceConnFactoryManager.TAG, Thread.currentThread().getName());
        owner.manager.currentQueryCommand = owner.manager.tscQueryCommand;
        Vector<Byte> data = new Vector<Byte>(owner.manager.tscQueryCommand.length);
        for (int i = 0; i < owner.manager.tscQueryCommand.length; i++) {
            data.add(owner.manager.tscQueryCommand[i]);
        }

        owner.manager.sendData(data);
        scheduler.schedule(threadFactory.newThread(new ThirdStatusQuery(this)), 2000L, TimeUnit.MILLISECONDS);
    }
}
