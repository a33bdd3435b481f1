/*
 * Fills the product-transfer quantity dialog once it is shown and connects its controls to the
 * owning fragment. onResult stores the dialog and its views in fragment fields, prefills the
 * product and price fields, builds the SKU lists when attributes exist, and then attaches one
 * listener per control. Each listener receives this binder and reaches the fragment through
 * binder.fragment. The digit keys (for example KeypadOneClickListener) call fragment.applyStock
 * with tvStockSum and tvAmountSum, but only while fragment.dirty is true, so those views must be
 * assigned here before any key is pressed.
 */
package com.quarotro.wholesale.page.transfer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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

class ProdTransferItemBinder implements DialogHelper.ResultListener{
    final ProdTransferFragment fragment;
    final ProductInfoListBean bean;

    ProdTransferItemBinder(ProdTransferFragment fragment, ProductInfoListBean bean){
        this.fragment = fragment;
        this.bean = bean;
    }

    /**
     * Runs once per dialog bind. Every fragment field set below is replaced on each bind, so the
     * views from a previously shown dialog are not reused.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onResult(BindViewHolder holder, TDialog tDialog) {
        // The dialog is stored so other code can reach it; SkuDialogButtonListener clears this
        // field back to null when the dialog is cancelled.
        fragment.inputDialog = tDialog;
        ImageView mIvDelete = holder.getView(R.id.iv_delete);
        fragment.checkAllStock = holder.getView(R.id.check_stock_mul);
        fragment.checkAllPrice = holder.getView(R.id.check_stock_all);
        // Both check boxes get a larger hit area, using the same argument of 10 for each.
        BaseFragment.expandTouchArea(fragment.checkAllStock, 10);
        BaseFragment.expandTouchArea(fragment.checkAllPrice, 10);
        fragment.etSearchProd = (EditText) holder.getView(R.id.et_prod_code);
        // Any top popup that is still open is closed as the dialog is bound.
        if (fragment.topPopup != null) {
            fragment.topPopup.dismiss();
        }
        // The field is prefilled as "code,name"; for example, code A01 and name Shirt give
        // "A01,Shirt". This text is set before the search watcher is attached further down, so
        // prefilling does not trigger a search.
        String prodloc = bean.getProductCode()+","+bean.getProductName();
        fragment.etSearchProd.setText(prodloc);
        fragment.etSearchProdImg = (EditText) holder.getView(R.id.et_prod_jprice);
        fragment.tvStockSum = (TextView) holder.getView(R.id.tv_prod_num);
        fragment.tvAmountSum = (TextView) holder.getView(R.id.tv_prod_price);
        fragment.rvSkuTitle = (RecyclerView) holder.getView(R.id.list_sale_sku_title);
        fragment.rvSku = (RecyclerView) holder.getView(R.id.list_sale_sku);
        // SKU adapters are built only when stockAttrs is non-null and non-empty. Otherwise the two
        // lists are left without new adapters.
        if (fragment.stockAttrs!=null&&fragment.stockAttrs.size()>0){
            fragment.setupTitleAdapter(fragment.stockAttrs);
            fragment.setupSkuAdapter(fragment.stockAttrs);
        }
        // The total label is reset to a zero count on every bind, so the total from a previous
        // dialog does not carry over.
        fragment.tvStockSum.setText("共计：0");
        // If there is no entry price, the price field is left as it is and unitPrice is not
        // updated.
        if (!TextUtils.isEmpty(bean.getEntryPrice())) {
            // unitPrice is updated whenever an entry price exists, even when the field below shows
            // a mask instead of the value.
            fragment.unitPrice = StringUtil.formatAmountFen2Yuan(bean.getEntryPrice());
            // Non-zero flag masks the entry price
            if (fragment.priceMode==0) {
                fragment.etSearchProdImg.setText(fragment.unitPrice);
            }else {
                fragment.etSearchProdImg.setText("******");
            }
        }
        fragment.etSearchProd.addTextChangedListener(new ProdTransferSearchWatcher(this));
        fragment.etSearchProd.setOnFocusChangeListener(new TransferClearIconFocusListener(this, mIvDelete));
        mIvDelete.setOnClickListener(new ProdTransferClearClickListener(this));
        // This cancel-named view gets ProdTransferDialogConfirmListener, which is the only
        // listener here that also receives the dialog.
        holder.getView(R.id.tv_purchase_cancle).setOnClickListener(new ProdTransferDialogConfirmListener(this, tDialog));
        holder.getView(R.id.btn_clean).setOnClickListener(new ProdTransferResetClickListener(this));
        holder.getView(R.id.tv_num_zero).setOnClickListener(new ProdTransferClickListener(this));
        // The digit listeners each pass a fixed NUMPAD key code through fragment.keyInput into
        // applyStock.
        holder.getView(R.id.tv_num_one).setOnClickListener(new KeypadOneClickListener(this));
        holder.getView(R.id.tv_num_two).setOnClickListener(new KeypadTwoClickListener(this));
        holder.getView(R.id.tv_num_three).setOnClickListener(new KeypadThreeClickListener(this));
        holder.getView(R.id.tv_num_four).setOnClickListener(new ProdTransferKey148Listener(this));
        holder.getView(R.id.tv_num_five).setOnClickListener(new ProdTransferKey149Listener(this));
        holder.getView(R.id.tv_num_six).setOnClickListener(new ProdTransferKey150Listener(this));
        holder.getView(R.id.tv_num_seven).setOnClickListener(new ProdTransferKey151Listener(this));
        holder.getView(R.id.tv_num_eight).setOnClickListener(new ProdTransferKey152Listener(this));
        holder.getView(R.id.tv_num_nine).setOnClickListener(new ProdTransferKey153Listener(this));
        holder.getView(R.id.rl_delete).setOnClickListener(new ProdTransferKey67Listener(this));
        holder.getView(R.id.tv_num_fushu).setOnClickListener(new ProdTransferKey70Listener(this));
        fragment.checkAllStock.setOnCheckedChangeListener(new ProdTransferSwitchListener(this));
        fragment.checkAllPrice.setOnCheckedChangeListener(new ProdTransferAttrCheckListener(this));
    }
}
