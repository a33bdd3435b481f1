/*
 * A themed dialog that shows a given layout and does not cancel on outside touch. Any exception
 * during setup is printed and recorded through CrashHandler rather than thrown, which leaves the
 * dialog without that setup.
 */
package com.quarotro.wholesale.version;

import android.app.Dialog;
import android.content.Context;

import com.quarotro.wholesale.dialog.CrashHandler;

public class BaseDialog extends Dialog {
    private int layoutResId;
    public BaseDialog(Context context, int themeResId,int layoutResId) {
        super(context, themeResId);
        try {
            setContentView(layoutResId);
            this.layoutResId = layoutResId;
            setCanceledOnTouchOutside(false);
        }catch (Exception e){
            e.printStackTrace();
            CrashHandler.getInstance().recordException(e);
        }
    }
}
