/*
 * On a long press of an attribute option, reports the option and its position within its group to
 * the AttrItemListener, if one was given.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.view.View;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.dialog.AttrSelectDialog;

class AttrsChildLongClickListener implements View.OnLongClickListener {
    final AttrsChildHolder holder;
    final AttrSelectDialog.AttrItemListener listener;
    final AttrItemBean bean;
    final int position;

    AttrsChildLongClickListener(AttrsChildHolder holder, AttrSelectDialog.AttrItemListener listener, AttrItemBean bean, int position) {
        this.holder = holder;
        this.listener = listener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemChanged(bean, position);
        }
        // Returning false reports the long press as unhandled, so the view does not treat it as
        // consumed.
        return false;
    }
}
