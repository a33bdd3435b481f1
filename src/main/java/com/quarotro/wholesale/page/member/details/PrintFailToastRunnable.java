/*
 * Shows the recharge receipt print-failure toast on the balance fragment. PrintRunnable posts it
 * to the UI thread after a failed print.
 */
package com.quarotro.wholesale.page.member.details;

class PrintFailToastRunnable implements Runnable {
  final PrintRunnable owner;

  PrintFailToastRunnable(PrintRunnable owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.fragment.showCustomToast("充值小票打印失败");
  }
}
