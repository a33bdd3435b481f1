package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.a.a_2;
import com.timmy.tdialog.base.c_2;

/**
 * Applies postOnParent with the same value 20 to both the confirm and cancel buttons.
 */
class PrintRunnable implements a_2 {
    @Override
    public void a(c_2 dialogViewHolder) {
        DialogHelper.postOnParent(dialogViewHolder.a.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.a.findViewById(R.id.beta_cancel_button), 20);
    }
}
