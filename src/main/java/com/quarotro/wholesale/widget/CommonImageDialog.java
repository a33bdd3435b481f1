package com.quarotro.wholesale.widget;

import android.app.Dialog;

public class CommonImageDialog extends Dialog{

    protected CommonImageDialog() {
        super(null);
    }
}
