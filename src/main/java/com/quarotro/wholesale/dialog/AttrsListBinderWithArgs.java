/*
 * Binds the size or color attribute dialog while carrying a list and a position. With an empty
 * cache it calls presenter.checkSpecsAttr with the type id and those two values. Otherwise it
 * appends the cached size or color attributes to attrs and builds the recycler. Compared with
 * AttrsListBinder, it installs no keyboard-hiding touch listener and never calls
 * refreshStockState.
 */
package com.quarotro.wholesale.dialog;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.commodity.SelectAtrsEnum;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

import java.util.List;

class AttrsListBinderWithArgs implements OnBindViewListener {
    /**
     * Handed unchanged to checkSpecsAttr together with position; this class does not read its
     * contents.
     */
    final List list;
    final int position;
    final AttrSelectDialog attrDialog;
    final SelectAtrsEnum type;

    AttrsListBinderWithArgs(AttrSelectDialog attrSelectDialog, SelectAtrsEnum selectAtrsEnum, List list, int position) {
        this.attrDialog = attrSelectDialog;
        this.type = selectAtrsEnum;
        this.list = list;
        this.position = position;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, this.type.getTitle());
        // Stored before the switch, so the dialog holds the list reference even when the type
        // falls to the default branch.
        this.attrDialog.recyclerView = (RecyclerView) dialogViewHolder.bindView.findViewById(R.id.attrs_list);
        switch (this.type) {
            case ATTR_SIZE:
                dialogViewHolder.setText(R.id.textView, "长按可删除尺码");
                // Nothing cached yet: the presenter is asked to check specs attributes, and attrs
                // stays as it is.
                if (this.attrDialog.sizeAttrs.size() <= 0) {
                    this.attrDialog.presenter.checkSpecsAttr(this.attrDialog.activity, this.type.getTypeId(), this.list, this.position);
                    return;
                } else {
                    // attrs is appended to rather than replaced, so it has to be empty when the
                    // dialog is bound to avoid duplicate rows.
                    this.attrDialog.attrs.addAll(this.attrDialog.sizeAttrs);
                    this.attrDialog.setupRecycler();
                    return;
                }
            case ATTR_COLOR:
                dialogViewHolder.setText(R.id.textView, "长按可删除颜色");
                if (this.attrDialog.colorAttrs.size() <= 0) {
                    this.attrDialog.presenter.checkSpecsAttr(this.attrDialog.activity, this.type.getTypeId(), this.list, this.position);
                    return;
                } else {
                    this.attrDialog.attrs.addAll(this.attrDialog.colorAttrs);
                    this.attrDialog.setupRecycler();
                    return;
                }
            // Other types get only the title and the stored list reference.
            default:
                return;
        }
    }
}
