/*
 * Small stand-in for TDialog (com.timmy.tdialog:tdialog 2.1.1), written from the app's calls: the
 * callback that fills the dialog's views once its layout is inflated.
 */
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
