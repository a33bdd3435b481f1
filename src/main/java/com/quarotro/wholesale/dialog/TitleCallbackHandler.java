package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.a.a_2;
import com.timmy.tdialog.base.c_2;

class TitleCallbackHandler implements a_2 {
    final String title;
    final DialogHelper.ResultListener callback;

    TitleCallbackHandler(String s, DialogHelper.ResultListener callback) {
        this.title = s;
        this.callback = callback;
    }

    @Override
    public void a(c_2 holder) {
        holder.setText(R.id.tv_title, title);
        View confirm = holder.a.findViewById(R.id.beta_confirm_button);
        DialogHelper.postOnParent(confirm, 20);
        confirm = holder.a.findViewById(R.id.beta_cancel_button);
        DialogHelper.postOnParent(confirm, 20);

        if (callback != null) {
            callback.onResult(holder, DialogHelper.dialogFragment);
        }
    }
}
