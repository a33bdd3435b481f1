/*
 * Small stand-in for TDialog (com.timmy.tdialog:tdialog 2.1.1), written from the app's calls: the
 * callback for clicks on the views named with Builder.addOnClickListener(ids).
 */
package com.timmy.tdialog.listener;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
