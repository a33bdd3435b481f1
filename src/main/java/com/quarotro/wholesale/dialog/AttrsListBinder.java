package com.quarotro.wholesale.dialog;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.commodity.SelectAtrsEnum;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

/**
 * Binds the attribute picker: title from the type, list view stored on the dialog, hint text per
 * type.
 */
class AttrsListBinder implements OnBindViewListener {
    final AttrSelectDialog presenter;
    final SelectAtrsEnum type;

    AttrsListBinder(AttrSelectDialog attrSelectDialog, SelectAtrsEnum selectAtrsEnum) {
        this.presenter = attrSelectDialog;
        this.type = selectAtrsEnum;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, this.type.getTitle());
        this.presenter.recyclerView = (RecyclerView) dialogViewHolder.bindView.findViewById(R.id.attrs_list);
        dialogViewHolder.bindView.findViewById(R.id.attrs_list).setOnTouchListener(new AttrsTouchListener(this));
        // Types other than size and color get only the title and touch listener.
        switch (this.type) {
            case ATTR_SIZE:
                dialogViewHolder.setText(R.id.textView, "长按可删除尺码");
                // An empty cache triggers a load instead; setupRecycler is not called on this
                // path.
                if (this.presenter.sizeAttrs.size() <= 0) {
                    this.presenter.presenter.removeProduct(this.presenter.activity, this.type.getTypeId());
                    return;
                }
                // refreshStockState runs before the cached items are copied into attrs.
                this.presenter.refreshStockState();
                // addAll appends, so any items already in attrs would appear twice.
                this.presenter.attrs.addAll(this.presenter.sizeAttrs);
                this.presenter.setupRecycler();
                return;
            case ATTR_COLOR:
                dialogViewHolder.setText(R.id.textView, "长按可删除颜色");
                if (this.presenter.colorAttrs.size() <= 0) {
                    this.presenter.presenter.removeProduct(this.presenter.activity, this.type.getTypeId());
                    return;
                }
                this.presenter.refreshStockState();
                this.presenter.attrs.addAll(this.presenter.colorAttrs);
                this.presenter.setupRecycler();
                return;
            default:
                return;
        }
    }
}
