/*
 * Binds the attribute dialog's view for size or color: it sets title and hint, stores the
 * RecyclerView on the dialog, and hides the keyboard when the list is touched. If the cached list
 * for the type is empty, it asks the presenter to list specs attributes for the type id and stops
 * there. Otherwise it refreshes stock state, appends the cache to the dialog's attrs and builds
 * the recycler.
 */
package com.quarotro.wholesale.dialog;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.commodity.SelectAtrsEnum;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

class AttrsListBinder implements OnBindViewListener {
    final AttrSelectDialog attrDialog;
    final SelectAtrsEnum type;

    AttrsListBinder(AttrSelectDialog attrSelectDialog, SelectAtrsEnum selectAtrsEnum) {
        this.attrDialog = attrSelectDialog;
        this.type = selectAtrsEnum;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, this.type.getTitle());
        // Stored on the dialog before the type branch, so the reference is set on every path,
        // including the early returns.
        this.attrDialog.recyclerView = (RecyclerView) dialogViewHolder.bindView.findViewById(R.id.attrs_list);
        dialogViewHolder.bindView.findViewById(R.id.attrs_list).setOnTouchListener(new AttrsTouchListener(this));
        switch (this.type) {
            case ATTR_SIZE:
                dialogViewHolder.setText(R.id.textView, "长按可删除尺码");
                // An empty cache sends a request and returns, leaving attrs and the recycler
                // untouched in this call.
                if (this.attrDialog.sizeAttrs.size() <= 0) {
                    this.attrDialog.presenter.listSpecsAttrs(this.attrDialog.activity, this.type.getTypeId());
                    return;
                }
                this.attrDialog.refreshStockState();
                // addAll appends without clearing, so attrs must be empty on entry or cached
                // attributes appear twice.
                this.attrDialog.attrs.addAll(this.attrDialog.sizeAttrs);
                this.attrDialog.setupRecycler();
                return;
            case ATTR_COLOR:
                dialogViewHolder.setText(R.id.textView, "长按可删除颜色");
                if (this.attrDialog.colorAttrs.size() <= 0) {
                    this.attrDialog.presenter.listSpecsAttrs(this.attrDialog.activity, this.type.getTypeId());
                    return;
                }
                this.attrDialog.refreshStockState();
                this.attrDialog.attrs.addAll(this.attrDialog.colorAttrs);
                this.attrDialog.setupRecycler();
                return;
            // Other SelectAtrsEnum values get only the title, the list reference and the touch
            // listener.
            default:
                return;
        }
    }
}
