/*
 * Creates threads named ThreadFactoryBuilder_<prefix>_<n>, with n counting up from 1 for each
 * factory; for example, prefix Timer gives ThreadFactoryBuilder_Timer_1, then _2.
 */
package com.quarotro.wholesale.page.print;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private String namePrefix;
    private int counter;

    public NamedThreadFactory(String str) {
        this.namePrefix = str;
        counter = 1;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, namePrefix);
        thread.setName("ThreadFactoryBuilder_" + namePrefix + "_" + counter++);
        return thread;
    }
}
