/*
 * A dismiss listener with an empty callback; the two-button update dialog installs it.
 */
package com.quarotro.wholesale.version;

import android.content.DialogInterface;

class NoOpDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
