/*
 * Binds a newly built stock-entry dialog to InventoryEditFragment for one product, passed in as
 * bean. The dialog, its two checkboxes, the search field, the title and the two SKU RecyclerViews
 * are stored in fragment fields, which the dialog's click listener later reads and sets to null.
 * When stock attributes exist, it fills the SKU grid and shows their total. It then attaches a
 * separate listener object to the search field, the on-screen keypad and both checkboxes, and each
 * listener is built with this handler.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.base.BaseFragment;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class InventoryEditDialogViewHandler implements DialogHelper.ResultListener {
    final InventoryEditFragment fragment;
    final ProductInfoListBean bean;

    InventoryEditDialogViewHandler(InventoryEditFragment fragment, ProductInfoListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(BindViewHolder dialogViewHolder, TDialog tDialog) {
        fragment.selectDialog = tDialog;

        ImageView iv_delete = (ImageView) dialogViewHolder.getView(R.id.iv_delete);
        fragment.checkStockMul = (CheckBox) dialogViewHolder.getView(R.id.check_stock_mul);
        fragment.checkStockAll = (CheckBox) dialogViewHolder.getView(R.id.check_stock_all);
        // Both checkboxes get a larger touch area through BaseFragment.expandTouchArea with an
        // amount of 10.
        BaseFragment.expandTouchArea(fragment.checkStockMul, 10);
        BaseFragment.expandTouchArea(fragment.checkStockAll, 10);

        fragment.etSearchInput = (EditText) dialogViewHolder.getView(R.id.et_prod_code);
        // Any open topPopup is closed before the search field is filled with the chosen product's
        // code and name.
        if (fragment.topPopup != null) {
            fragment.topPopup.dismiss();
        }

        //设置货品
        fragment.etSearchInput.setText(bean.getProductCode() + "," + bean.getProductName());
        fragment.tvTitle = (TextView) dialogViewHolder.getView(R.id.tv_prod_num);
        fragment.skuTitleList = (RecyclerView) dialogViewHolder.getView(R.id.list_sale_sku_title);
        fragment.skuParentList = (RecyclerView) dialogViewHolder.getView(R.id.list_sale_sku);
        // When stockAttrs is null or empty, both lists stay unbound and the title keeps the text
        // from its layout.
        if (fragment.stockAttrs != null && fragment.stockAttrs.size() > 0) {
            fragment.initSkuParentList(fragment.stockAttrs);
            fragment.initSkuTitleList(fragment.stockAttrs);
            // Adds up every numeric cell in all rows and skips cells that are empty or "-". For
            // example, cells "3", "-", "" and "5" give a total of 8.
            long total = 0;
            for (StockAttrBean stockAttr : fragment.stockAttrs) {
                for (AttrItemBean item : stockAttr.getListRow()) {
                    if (!TextUtils.isEmpty(item.getStock()) && !item.getStock().equals("-"))
                        total += Long.parseLong(item.getStock());
                }
            }
            fragment.tvTitle.setText("共计：" + total);
        }

        fragment.etSearchInput.addTextChangedListener(new InventoryEditSearchWatcher(this));
        fragment.etSearchInput.setOnFocusChangeListener(new FocusVisibilityListener(this, iv_delete));

        // The clear icon, the tv_purchase_cancle view and each keypad key get their own listener
        // instance. The listener on tv_purchase_cancle also receives the dialog.
        iv_delete.setOnClickListener(new ClearSearchOnClickListener(this));
        dialogViewHolder.getView(R.id.tv_purchase_cancle).setOnClickListener(new InventoryEditConfirmClickListener(this, tDialog));
        dialogViewHolder.getView(R.id.btn_clean).setOnClickListener(new InventoryEditClearClickListener(this));
        // Digits zero to nine, rl_delete and tv_num_fushu are each bound to one listener. Changing
        // a view id here changes which key fires which listener.
        dialogViewHolder.getView(R.id.tv_num_zero).setOnClickListener(new InventoryEditKeypadZeroListener(this));
        dialogViewHolder.getView(R.id.tv_num_one).setOnClickListener(new InventoryEditKeypadOneListener(this));
        dialogViewHolder.getView(R.id.tv_num_two).setOnClickListener(new InventoryEditKeypadTwoListener(this));
        dialogViewHolder.getView(R.id.tv_num_three).setOnClickListener(new InventoryEditKeypadThreeListener(this));
        dialogViewHolder.getView(R.id.tv_num_four).setOnClickListener(new InventoryEditFirstClickListener(this));
        dialogViewHolder.getView(R.id.tv_num_five).setOnClickListener(new InventoryEditSecondClickListener(this));
        dialogViewHolder.getView(R.id.tv_num_six).setOnClickListener(new InventoryEditCode150ClickListener(this));
        dialogViewHolder.getView(R.id.tv_num_seven).setOnClickListener(new InventoryEditCode151ClickListener(this));
        dialogViewHolder.getView(R.id.tv_num_eight).setOnClickListener(new InventoryEditCode152ClickListener(this));
        dialogViewHolder.getView(R.id.tv_num_nine).setOnClickListener(new InventoryEditCode153ClickListener(this));
        dialogViewHolder.getView(R.id.rl_delete).setOnClickListener(new InventoryEditCode67ClickListener(this));
        dialogViewHolder.getView(R.id.tv_num_fushu).setOnClickListener(new InventoryEditCode70ClickListener(this));//正负切换

        //选择库存是/否
        fragment.checkStockMul.setOnCheckedChangeListener(new InventoryEditCheckedChangeListener(this));
        // Both checkboxes were assigned to the fragment above, so these listeners can only be
        // attached after that.
        fragment.checkStockAll.setOnCheckedChangeListener(new InventoryEditCheckListener(this));
    }
}
