/*
 * Singleton pool of 20 threads named with the ThreadPool prefix, with a 20-slot queue and a
 * 200-second keep-alive. addTask submits only while fewer than 20 threads are busy. shutdown stops
 * the pool and clears the singleton, so getInstance builds a new one.
 */
package com.quarotro.wholesale.page.print;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    // 核心线程数
    private static final int CORE_POOL_SIZE = 20;
    // 最大线程数
    private static final int MAX_POOL_SIZE = 20;
    // 存活时间
    private static final long KEEP_ALIVE = 200;

    private ThreadPoolExecutor executor;
    private BlockingQueue<Runnable> queue;
    private ThreadFactory threadFactory;

    private ThreadPoolManager() {
        queue = new ArrayBlockingQueue<>(CORE_POOL_SIZE);
        threadFactory = new NamedThreadFactory("ThreadPool");
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, queue, threadFactory);
    }

    private static ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void addTask(Runnable task) {
        if (task == null) {
            throw new NullPointerException("addTask(Runnable runnable)传入参数为空");
        }
        // A null task throws. With all 20 threads active the task is not submitted, and nothing
        // reports it. After shutdown executor is null on this object, so tasks given to it are
        // skipped as well.
        if (executor != null && executor.getActiveCount() < CORE_POOL_SIZE) {
            executor.execute(task);
        }
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
            instance = null;
        }
    }
}
