/*
 * Takes the tasks the dispatcher's pool refuses and puts them back on the dispatcher's deque,
 * where TaskConsumer takes them and submits them again.
 */
package com.quarotro.wholesale.page.print;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

class RejectedTaskHandler implements RejectedExecutionHandler {
    final PrintTaskDispatcher dispatcher;

    RejectedTaskHandler(PrintTaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        dispatcher.enqueue(r);
    }
}
