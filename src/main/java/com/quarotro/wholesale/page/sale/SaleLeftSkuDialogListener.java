/*
 * Prepares the left fragment's SKU quantity dialog each time it binds and releases its views when
 * it closes. Binding stores the title and grid recycler views on the fragment. It builds both
 * adapters from fragment.stockAttrs when that list has entries. It also gives each digit key and
 * the delete key its own listener built around this object.
 */
package com.quarotro.wholesale.page.sale;

import android.annotation.SuppressLint;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class SaleLeftSkuDialogListener implements DialogHelper.ButtonListener {
    final SaleLeftFragment fragment;

    SaleLeftSkuDialogListener(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBind(BindViewHolder holder) {

        fragment.recyclerSkuTitle = holder.getView(R.id.list_sale_sku_title);
        fragment.recyclerSku = holder.getView(R.id.list_sale_sku);
        if (fragment.stockAttrs != null && fragment.stockAttrs.size() > 0) {
            fragment.setupSkuTitleAdapter(fragment.stockAttrs);
            fragment.setupSkuAdapter(fragment.stockAttrs);
        }

        // Each key listener holds this object rather than the fragment; the eight key's listener,
        // for instance, reaches fragment.inputCount through this object's fragment field.
        holder.getView(R.id.tv_num_zero).setOnClickListener(new SaleLeftClick144Listener(this));

        holder.getView(R.id.tv_num_one).setOnClickListener(new SaleLeftClick145Listener(this));

        holder.getView(R.id.tv_num_two).setOnClickListener(new SaleLeftClick146Listener(this));

        holder.getView(R.id.tv_num_three).setOnClickListener(new SaleLeftClick147Listener(this));

        holder.getView(R.id.tv_num_four).setOnClickListener(new SaleLeftClick148Listener(this));

        holder.getView(R.id.tv_num_five).setOnClickListener(new LeftAction149Listener(this));

        holder.getView(R.id.tv_num_six).setOnClickListener(new LeftAction150Listener(this));

        holder.getView(R.id.tv_num_seven).setOnClickListener(new LeftAction151Listener(this));

        holder.getView(R.id.tv_num_eight).setOnClickListener(new KeypadEightClickListener(this));

        holder.getView(R.id.tv_num_nine).setOnClickListener(new SaleLeftClick153Listener(this));

        holder.getView(R.id.tv_delete).setOnClickListener(new SaleLeftClick67Listener(this));
    }

    @Override
    public void onDismiss() {
        // Only views and adapters are cleared here; stockAttrs is kept, whereas the confirm path
        // in SaleLeftConfirmDialogListener also clears it.
        fragment.recyclerSku = null;
        fragment.recyclerSkuTitle = null;
        fragment.skuTitleAdapter = null;
        fragment.skuParentAdapter = null;
    }
}
