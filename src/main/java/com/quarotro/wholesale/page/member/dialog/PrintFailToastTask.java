/*
 * Shows the print-failure toast through the dialog held by the given print task.
 */
package com.quarotro.wholesale.page.member.dialog;

class PrintFailToastTask implements Runnable {
    final PrintTask printTask;

    PrintFailToastTask(PrintTask printTask){
        this.printTask=printTask;
    }

    @Override
    public void run() {
        printTask.dialog.showCustomToast("充值小票打印失败");
    }
}
