/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: where
 * the ports hand their callbacks. As in the SDK, listeners run on the main (UI) thread, posted in
 * order, so they never run inside the caller's call and may touch views and LiveData; the vendor's
 * demos update their views straight from onConnecting/onSuccess. Without an Android main looper
 * (plain JVM) one worker thread keeps the order.
 */
package com.gprinter.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gprinter-callback");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (RuntimeException e) {
            // android.jar stubs on a plain JVM
        }
        if (main != null) {
            new Handler(main).post(task);
        } else {
            EXECUTOR.execute(task);
        }
    }
}
