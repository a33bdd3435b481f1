/*
 * First step of a command-language probe on a DeviceConnFactoryManager. It marks the ESC query as
 * outstanding, sends it, and schedules SecondStatusQuery two seconds later on a one-thread
 * scheduler. PrinterStatusHandler reads each reply against currentQueryCommand, so that field is
 * set before the bytes go out.
 */
package com.quarotro.wholesale.page.print;

import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class InitialStatusQuery implements Runnable {
    final DeviceConnFactoryManager manager;
    InitialStatusQuery(DeviceConnFactoryManager deviceConnFactoryManager) {
        this.manager = deviceConnFactoryManager;
    }

    @Override
    public void run() {
        manager.currentQueryCommand = manager.escQueryCommand;
        Vector<Byte> data = new Vector<Byte>(manager.escQueryCommand.length);
        for (int i = 0; i < manager.escQueryCommand.length; i++) {
            data.add(manager.escQueryCommand[i]);
        }

        manager.sendData(data);

        NamedThreadFactory threadFactory = new NamedThreadFactory("Timer");
        ScheduledExecutorService service = new ScheduledThreadPoolExecutor(1, threadFactory);
        service.schedule(threadFactory.newThread(new SecondStatusQuery(this, service, threadFactory)), 2000L, TimeUnit.MILLISECONDS);
    }
}
