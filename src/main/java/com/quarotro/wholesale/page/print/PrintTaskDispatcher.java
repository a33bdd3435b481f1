/*
 * Runs printer tasks in two stages. enqueue puts them on an unbounded deque, and a TaskConsumer
 * thread started in the constructor moves them into a thread pool. RejectedTaskHandler puts back
 * on the deque any task the pool refuses. shutdown stops the pool, clears the deque and the
 * singleton.
 */
package com.quarotro.wholesale.page.print;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrintTaskDispatcher {
    private static PrintTaskDispatcher instance;
    String tag = PrintTaskDispatcher.class.getSimpleName();
    LinkedBlockingDeque<Runnable> taskQueue = new LinkedBlockingDeque();
    ThreadPoolExecutor executor;
    public Runnable taskRunner = new TaskConsumer(this);

    private PrintTaskDispatcher() {
        try {
            // With one core thread and a 100-slot queue, extra threads (up to 100) start only once
            // 100 tasks are waiting. For example, with one task running and 100 queued, the next
            // task gets a second thread. Idle extra threads exit after 15 seconds.
            executor = new ThreadPoolExecutor(1,
                    100, 15, TimeUnit.SECONDS,
                    new ArrayBlockingQueue(100),
                    new RejectedTaskHandler(this));

            Thread thread = new Thread(taskRunner);
            thread.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static PrintTaskDispatcher getInstance() {
        if (instance == null) {
            instance = new PrintTaskDispatcher();
        }
        return instance;
    }

    public void enqueue(Runnable task) {
        if (task != null) {
            Log.e(tag, task.getClass().getSimpleName());
            try {
                taskQueue.put(task);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
            taskQueue.clear();
            executor = null;
            instance = null;
        }
    }

}
