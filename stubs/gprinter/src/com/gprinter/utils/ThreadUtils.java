/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * worker the ports hand their callbacks to, so a listener never runs on the caller's thread.
 * One thread, so callbacks arrive in the order they were posted.
 */
package com.gprinter.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gprinter-callback");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
