/*
 * Endless loop on the dispatcher's own thread: it blocks on the deque until a task arrives, then
 * submits it to the dispatcher's executor. An interrupt while waiting is logged and the loop goes
 * on.
 */
package com.quarotro.wholesale.page.print;

class TaskConsumer implements Runnable {
    final PrintTaskDispatcher dispatcher;
    Runnable currentTask;

    TaskConsumer(PrintTaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        currentTask = null;
    }

    @Override
    public void run() {
        for (;;) {
            try {
                currentTask = dispatcher.taskQueue.take();
                synchronized (this) {
                    dispatcher.executor.execute(currentTask);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
