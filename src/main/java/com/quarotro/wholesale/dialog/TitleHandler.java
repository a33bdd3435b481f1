package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.a.a_2;
import com.timmy.tdialog.base.c_2;

class TitleHandler implements a_2 {
    final String title;
    final DialogHelper.ButtonListener callback;
    TitleHandler(String title, DialogHelper.ButtonListener callback) {
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void a(c_2 holder) {
        holder.setText(R.id.tv_title, title);
        View button = holder.a.findViewById(R.id.beta_confirm_button);
        DialogHelper.postOnParent(button, 20);
        button = holder.a.findViewById(R.id.beta_cancel_button);
        DialogHelper.postOnParent(button, 20);
        if (callback != null) {
            callback.onBind(holder);
        }
    }
}
