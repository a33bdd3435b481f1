/*
 * A plain Dialog subclass whose protected constructor limits creation to subclasses and code in
 * this package.
 */
package com.quarotro.wholesale.widget;

import android.app.Dialog;
import android.content.Context;

public class CommonImageDialog extends Dialog{

    protected CommonImageDialog(Context context) {
        super(context);
    }
}
