package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.a.a_2;
import com.timmy.tdialog.base.c_2;

/**
 * Sets tv_title first, then applies postOnParent with 20 to the confirm and cancel buttons.
 */
class TitleDialogBinder implements a_2 {
    final String title;

    TitleDialogBinder(String title) {
        this.title = title;
    }

    @Override
    public void a(c_2 dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, title);
        DialogHelper.postOnParent(dialogViewHolder.a.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.a.findViewById(R.id.beta_cancel_button), 20);
    }
}
