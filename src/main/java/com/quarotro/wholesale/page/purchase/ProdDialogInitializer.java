/*
 * Sets up the purchase dialog once its views are bound. It stores the dialog and its widgets on
 * the fragment, fills in the product, price and total, and attaches a listener to each control.
 * Every listener it creates gets this object and reaches the fragment and the product bean through
 * it, so the fields assigned here must be in place before any of them fires. Attaching the
 * listeners comes last for that reason.
 */
package com.quarotro.wholesale.page.purchase;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

/** 采购弹框初始化回调 */
class ProdDialogInitializer implements DialogHelper.ResultListener {
    final ProdPurchcseFragment fragment;
    final ProductInfoListBean bean;

    ProdDialogInitializer(ProdPurchcseFragment fragment, ProductInfoListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(BindViewHolder holder, TDialog dialog) {
        // Stored on the fragment so the dialog can still be reached after this callback returns.
        fragment.stockDialog = dialog;
        ImageView ivClear = (ImageView) holder.getView(R.id.iv_delete);
        fragment.checkBoxZm = (CheckBox) holder.getView(R.id.check_stock_mul);
        fragment.checkBoxDly = (CheckBox) holder.getView(R.id.check_stock_all);
        // Widens the touch area of each checkbox by 10. This must come after both fields are
        // assigned above.
        BaseFragment.expandTouchArea(fragment.checkBoxZm, 10);
        BaseFragment.expandTouchArea(fragment.checkBoxDly, 10);
        fragment.etDeposit = (EditText) holder.getView(R.id.et_prod_code);
        // Closes the top product popup, if one is open, before the dialog content is filled.
        if (fragment.prodTopPopup != null) {
            fragment.prodTopPopup.dismiss();
        }
        // Joins code and name with a comma, so code A12 and name Shirt show "A12,Shirt". The
        // search text watcher is attached only further down, so this setText does not start a
        // search.
        String showContent = bean.getProductCode() + "," + bean.getProductName();
        fragment.etDeposit.setText(showContent);
        fragment.etBack = (EditText) holder.getView(R.id.et_prod_jprice);
        fragment.tvGoodNum = (TextView) holder.getView(R.id.tv_prod_num);
        fragment.tvSizeNum = (TextView) holder.getView(R.id.tv_prod_price);
        fragment.rvSkuTitle = (RecyclerView) holder.getView(R.id.list_sale_sku_title);
        fragment.rvSkuList = (RecyclerView) holder.getView(R.id.list_sale_sku);
        // The SKU header and grid are built only when attributes are already loaded; a null or
        // empty list leaves both RecyclerViews untouched.
        if (fragment.stockAttrList != null && fragment.stockAttrList.size() > 0) {
            fragment.showSkuTitleList(fragment.stockAttrList);
            fragment.showSkuList(fragment.stockAttrList);
        }
        // The total starts at zero each time the dialog is set up.
        fragment.tvGoodNum.setText("共计：0");
        if (!TextUtils.isEmpty(bean.getEntryPrice())) {
            // The entry price is converted from fen to yuan and kept in unitPrice even when it is
            // masked. With an empty price, unitPrice and the price field keep whatever they held
            // before.
            fragment.unitPrice = StringUtil.formatAmountFen2Yuan(bean.getEntryPrice());
            // 隐藏进价时以星号显示
            if (fragment.costPriceMode == 0) {
                fragment.etBack.setText(fragment.unitPrice);
            } else {
                fragment.etBack.setText("******");
            }
        }
        fragment.etDeposit.addTextChangedListener(new ProdPurchaseSearchTextWatcher(this));
        fragment.etDeposit.setOnFocusChangeListener(new ProdPurchaseFocusListener(this, ivClear));
        ivClear.setOnClickListener(new ProdPurchaseSearchClearClickListener(this));
        holder.getView(R.id.tv_purchase_cancle).setOnClickListener(new ProdPurchaseDialogDismissClickListener(this, dialog));
        holder.getView(R.id.btn_clean).setOnClickListener(new ProdClearClickListener(this));
        // Each numpad view gets its own listener instance that shares this initializer. The nine,
        // rl_delete and tv_num_fushu views get the Action, Secondary and Confirm listeners, whose
        // behaviour is set in their own classes.
        holder.getView(R.id.tv_num_zero).setOnClickListener(new ProdKeyZeroListener(this));
        holder.getView(R.id.tv_num_one).setOnClickListener(new ProdKeyOneListener(this));
        holder.getView(R.id.tv_num_two).setOnClickListener(new ProdKeyTwoListener(this));
        holder.getView(R.id.tv_num_three).setOnClickListener(new ProdKeyThreeListener(this));
        holder.getView(R.id.tv_num_four).setOnClickListener(new ProdNumpadKeyClickListener148(this));
        holder.getView(R.id.tv_num_five).setOnClickListener(new ProdNumpadKeyClickListener149(this));
        holder.getView(R.id.tv_num_six).setOnClickListener(new ProdNumpadKeyClickListener150(this));
        holder.getView(R.id.tv_num_seven).setOnClickListener(new ProdNumpadKeyClickListener151(this));
        holder.getView(R.id.tv_num_eight).setOnClickListener(new ProdNumpadKeyClickListener152(this));
        holder.getView(R.id.tv_num_nine).setOnClickListener(new ProdPurchaseActionClickListener(this));
        holder.getView(R.id.rl_delete).setOnClickListener(new ProdPurchaseSecondaryClickListener(this));
        holder.getView(R.id.tv_num_fushu).setOnClickListener(new ProdPurchaseConfirmClickListener(this));
        // These react to checked-state changes rather than clicks, so a setChecked call made in
        // code also fires them.
        fragment.checkBoxZm.setOnCheckedChangeListener(new ProdPurchaseCheckedListener(this));
        fragment.checkBoxDly.setOnCheckedChangeListener(new ProdPurchaseSkuCheckedListener(this));
    }
}
