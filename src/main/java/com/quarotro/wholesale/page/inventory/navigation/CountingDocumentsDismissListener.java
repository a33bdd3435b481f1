/*
 * When the dialog this listener is attached to is dismissed, in any way, the fragment's start-time
 * view is set back to unchecked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.DialogInterface;

class CountingDocumentsDismissListener implements DialogInterface.OnDismissListener {
   final CountingDocumentsFragment f;
   CountingDocumentsDismissListener(CountingDocumentsFragment f) { this.f = f; }
   @Override public void onDismiss(DialogInterface d) { f.tvStartTime.setChecked(false); } }
