/*
 * Binds the SKU keypad dialog for the right sale fragment. On bind it stores the dialog's title
 * and list RecyclerViews in the fragment and fills them from stockAttrs when that holds entries.
 * It also gives each digit key and the delete key its own listener. On dismiss it nulls the stored
 * views and both adapters, so the fragment keeps no references into the closed dialog.
 */
package com.quarotro.wholesale.page.sale;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class SaleKeypadDialogListener implements DialogHelper.ButtonListener {
    final SaleRightFragment fragment;

    SaleKeypadDialogListener(SaleRightFragment host) {
        this.fragment = host;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBind(BindViewHolder viewHolder) {
        fragment.recyclerView_title = (RecyclerView) viewHolder.getView(R.id.list_sale_sku_title);
        fragment.recyclerView_list = (RecyclerView) viewHolder.getView(R.id.list_sale_sku);
        // The lists are filled only for a non-null, non-empty stockAttrs; otherwise both views
        // stay empty.
        if (fragment.stockAttrs != null && fragment.stockAttrs.size() > 0) {
            fragment.setAttrTitleChildList(fragment.stockAttrs);
            fragment.setAttrChildList(fragment.stockAttrs);
        }
        // Each listener holds this object and reaches the fragment through its fragment field.
        viewHolder.getView(R.id.tv_num_zero).setOnClickListener(new SaleRightClickListener3(this));
        viewHolder.getView(R.id.tv_num_one).setOnClickListener(new SaleRightClickListener4(this));
        viewHolder.getView(R.id.tv_num_two).setOnClickListener(new SaleKeypadTwoClickListener(this));
        viewHolder.getView(R.id.tv_num_three).setOnClickListener(new SaleKeypadThreeClickListener(this));
        viewHolder.getView(R.id.tv_num_four).setOnClickListener(new SaleKeypadFourClickListener(this));
        viewHolder.getView(R.id.tv_num_five).setOnClickListener(new SaleKeypadFiveClickListener(this));
        viewHolder.getView(R.id.tv_num_six).setOnClickListener(new SaleKeypadSixClickListener(this));
        viewHolder.getView(R.id.tv_num_seven).setOnClickListener(new SaleKeypadSevenClickListener(this));
        viewHolder.getView(R.id.tv_num_eight).setOnClickListener(new SaleKeypadEightClickListener(this));
        viewHolder.getView(R.id.tv_num_nine).setOnClickListener(new SaleRightClickListener1(this));
        viewHolder.getView(R.id.tv_delete).setOnClickListener(new SaleRightClickListener2(this));
    }

    @Override
    public void onDismiss() {
        // After dismissal these four fields are null until the next bind, so any later use of them
        // must allow for null.
        fragment.recyclerView_list = null;
        fragment.recyclerView_title = null;
        fragment.adapter_parent = null;
        fragment.adapter_title = null;
    }
}
