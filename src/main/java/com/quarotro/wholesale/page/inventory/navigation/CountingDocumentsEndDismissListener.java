/*
 * When its dialog is dismissed, the fragment's end-time view is set back to unchecked. The
 * start-time view has its own listener that does the same.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.DialogInterface;

class CountingDocumentsEndDismissListener implements DialogInterface.OnDismissListener {
   final CountingDocumentsFragment f;
   CountingDocumentsEndDismissListener(CountingDocumentsFragment f) { this.f = f; }
   @Override public void onDismiss(DialogInterface d) { f.tvEndTime.setChecked(false); } }
