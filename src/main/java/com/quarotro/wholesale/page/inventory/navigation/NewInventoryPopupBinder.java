/*
 * Sets up the stock-check dialog once the dialog helper hands over its views. onResult stores the
 * dialog, both checkboxes, the search box, the total label and the two SKU lists in fields of the
 * shared NewInventoryFragment. The keypad, search and checkbox listeners created here receive this
 * binder and reach those fields through its fragment field. When the fragment already holds stock
 * attributes, it refreshes both lists and shows the summed stock total before wiring every
 * control.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * Description: 库存核对弹框
 */
class NewInventoryPopupBinder implements DialogHelper.ResultListener{
    /**
     * Fragment whose view fields this binder fills; every listener made here reads and writes
     * state through it.
     */
    final NewInventoryFragment fragment;
    /**
     * Product whose code and name are written into the search box.
     */
    final ProductInfoListBean bean;
    NewInventoryPopupBinder(NewInventoryFragment fragment, ProductInfoListBean bean){
        this.fragment = fragment;
        this.bean = bean;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(BindViewHolder viewHandler, TDialog dialog) {
        // The dialog is stored on the fragment so code outside this callback can reach it later.
        fragment.stockDialog = dialog;
        ImageView iv_delete = viewHandler.getView(R.id.iv_delete);
        fragment.cbSelectAll = viewHandler.getView(R.id.check_stock_mul);
        fragment.cbAutoFill = viewHandler.getView(R.id.check_stock_all);
        // Both checkboxes get the same touch-area expansion of 10.
        BaseFragment.expandTouchArea(fragment.cbSelectAll, 10);
        BaseFragment.expandTouchArea(fragment.cbAutoFill, 10);
        fragment.etSearch = viewHandler.getView(R.id.et_prod_code);

        // An open small search popup is dismissed before the search text is set; a null popup is
        // skipped.
        if (fragment.searchSmallPopup != null) {
            fragment.searchSmallPopup.dismiss();
        }
        // Code and name are joined by a comma, so code A12 and name Shirt give "A12,Shirt".
        fragment.etSearch.setText(bean.getProductCode() + "," + bean.getProductName());
        fragment.tvTotal = viewHandler.getView(R.id.tv_prod_num);
        fragment.rvSkuTitle = viewHandler.getView(R.id.list_sale_sku_title);
        fragment.rvSkuParent = viewHandler.getView(R.id.list_sale_sku);
        // Lists and total are filled only when stockAttrs is non-null and non-empty; otherwise
        // tvTotal keeps its layout text.
        if (fragment.stockAttrs != null && fragment.stockAttrs.size() > 0) {
            fragment.refreshSkuTitle(fragment.stockAttrs);
            fragment.refreshSkuParent(fragment.stockAttrs);
            // The total is a long summed over each row of each attribute, skipping empty and "-"
            // stock strings, so rows "5", "-", "" and "12" give 17.
            long total = 0;
            for (StockAttrBean stockAttrBean : fragment.stockAttrs) {
                for (AttrItemBean attrItemBean : stockAttrBean.getListRow()) {
                    String stock = attrItemBean.getStock();
                    if (!TextUtils.isEmpty(stock) && !stock.equals("-")) {
                        // Any other non-numeric stock text makes Long.parseLong throw
                        // NumberFormatException, which this method does not catch.
                        total += Long.parseLong(stock);
                    }
                }
            }
            fragment.tvTotal.setText("共计：" + total );
        }

        // The watcher, focus listener and delete-icon listener all take this binder, so they act
        // on the same fragment fields set above.
        fragment.etSearch.addTextChangedListener(new NewInventorySearchWatcher(this));
        fragment.etSearch.setOnFocusChangeListener(new ClearIconFocusListener(this, iv_delete));
        iv_delete.setOnClickListener(new ClearTextOnClickListener(this));
        viewHandler.getView(R.id.tv_purchase_cancle).setOnClickListener(new InventoryDialogDismissListener(this, dialog));
        viewHandler.getView(R.id.btn_clean).setOnClickListener(new NewInventoryClearClickListener(this));
        viewHandler.getView(R.id.tv_num_zero).setOnClickListener(new NewInventoryKeypadZeroListener(this));
        viewHandler.getView(R.id.tv_num_one).setOnClickListener(new NewInventoryKeypadOneListener(this));
        viewHandler.getView(R.id.tv_num_two).setOnClickListener(new NewInventoryKeypadTwoListener(this));
        viewHandler.getView(R.id.tv_num_three).setOnClickListener(new NewInventoryKeypadThreeListener(this));
        // Keys four to nine, rl_delete and tv_num_fushu use separately named listener classes,
        // each built with this binder like the zero-to-three keys.
        viewHandler.getView(R.id.tv_num_four).setOnClickListener(new NewInventoryFirstClickListener(this));
        viewHandler.getView(R.id.tv_num_five).setOnClickListener(new NewInventorySecondClickListener(this));
        viewHandler.getView(R.id.tv_num_six).setOnClickListener(new NewInventoryCode150ClickListener(this));
        viewHandler.getView(R.id.tv_num_seven).setOnClickListener(new NewInventoryCode151ClickListener(this));
        viewHandler.getView(R.id.tv_num_eight).setOnClickListener(new NewInventoryCode152ClickListener(this));
        viewHandler.getView(R.id.tv_num_nine).setOnClickListener(new NewInventoryCode153ClickListener(this));
        viewHandler.getView(R.id.rl_delete).setOnClickListener(new NewInventoryCode67ClickListener(this));
        viewHandler.getView(R.id.tv_num_fushu).setOnClickListener(new NewInventoryCode70ClickListener(this));

        // Change listeners are attached only after the setup above, so a checked state set earlier
        // fires no callback.
        fragment.cbSelectAll.setOnCheckedChangeListener(new ExclusiveCheckListener(this));
        fragment.cbAutoFill.setOnCheckedChangeListener(new NewInventoryCheckListener(this));
    }
}
