/*
 * Whenever its dialog is dismissed, by any means, sets the fragment's start-time view back to
 * unchecked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.DialogInterface;

class UnsoldGoodsDismissListener3 implements DialogInterface.OnDismissListener {
   final UnsoldGoodsSKUFragment f;
   UnsoldGoodsDismissListener3(UnsoldGoodsSKUFragment f) { this.f = f; }
   @Override public void onDismiss(DialogInterface d) { f.tvStartTime.setChecked(false); } }
