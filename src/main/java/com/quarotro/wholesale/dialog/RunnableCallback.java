/*
 * Runnable that, when run, writes the message given at construction through
 * CrashHandler.writeLogFile on whichever thread executes it.
 */
package com.quarotro.wholesale.dialog;

class RunnableCallback implements Runnable{
     final CrashHandler owner;
     final  String value;
    RunnableCallback(CrashHandler crashHandler,String msg) {
        this.owner = crashHandler;
        this.value = msg;
    }

    @Override
    public void run() {
        owner.writeLogFile(value);
    }
}
