/*
 * Binds the transfer fragment's views by resource id and wires their click handlers in the
 * ButterKnife style. The constructor looks up each required view under the source root, casts it
 * and stores it on the target fragment. For clickable views it also keeps the view in a local
 * field and attaches a listener object built with this binding and the target. unbind reverses all
 * of this by nulling every fragment view field and detaching each stored listener. It may run only
 * once, because a second call throws. Lookups use findRequiredView, so a layout lacking any of
 * these ids fails during construction rather than later.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ProdTransferFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ProdTransferFragment target;

    /**
     * Each view that received a click listener is kept here so unbind can remove the listener; all
     * are set by the constructor.
     */
    private View viewCheckBoxBcpCode;
    private View viewLinProdImageList;
    private View viewLinTransfer;
    private View viewTvProdList;
    private View viewTvDate;
    private View viewTvPurchaseCancle;
    private View viewTvPurchaseComit;

    public ProdTransferFragment_ViewBinding(final ProdTransferFragment target, View source) {
        this.target = target;

        target.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditText.class);
        target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
        // Scratch variable reused for each clickable view: the lookup result is assigned here,
        // cast into its fragment field, then saved to its own view field.
        View view;
        // castView checks that the found view is a CheckBox; the description string only appears
        // in the exception if the id is missing or the type is wrong.
        target.tvDate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClicks'"), R.id.tv_date, "field 'tvDate'", CheckBox.class);
        viewTvDate = view;
        view.setOnClickListener(new ProdTransferClickListener1(this, target));
        target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
        target.edtMark = Utils.findRequiredViewAsType(source, R.id.edt_mark, "field 'edtMark'", EditText.class);
        target.linMark = Utils.findRequiredViewAsType(source, R.id.lin_mark, "field 'linMark'", LinearLayout.class);
        target.tvPurchaseCancle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_purchase_cancle, "field 'tvPurchaseCancle' and method 'onClicks'"), R.id.tv_purchase_cancle, "field 'tvPurchaseCancle'", TextView.class);
        viewTvPurchaseCancle = view;
        view.setOnClickListener(new ProdTransferClickListener2(this, target));
        target.tvPurchaseComit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_purchase_comit, "field 'tvPurchaseComit' and method 'onClicks'"), R.id.tv_purchase_comit, "field 'tvPurchaseComit'", TextView.class);
        viewTvPurchaseComit = view;
        view.setOnClickListener(new ProdTransferBindClick1(this, target));
        target.etProd = Utils.findRequiredViewAsType(source, R.id.et_prod, "field 'etProd'", EditText.class);
        target.prod_list = Utils.findRequiredViewAsType(source, R.id.prod_list, "field 'prod_list'", RecyclerView.class);
        // checkBoxBcpCode is bound as a TextView, so the cast succeeds for any TextView subclass
        // the layout uses, including a CheckBox.
        target.checkBoxBcpCode = Utils.castView(view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'"), R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
        viewCheckBoxBcpCode = view;
        view.setOnClickListener(new ProdTransferBindClick2(this, target));
        target.tvProdList = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_prod_list, "field 'tvProdList' and method 'onClicks'"), R.id.tv_prod_list, "field 'tvProdList'", TextView.class);
        viewTvProdList = view;
        view.setOnClickListener(new ProdTransferBindClick3(this, target));
        target.tvProdNum = Utils.findRequiredViewAsType(source, R.id.tv_prod_num, "field 'tvProdNum'", TextView.class);
        target.tvProdImageList = Utils.findRequiredViewAsType(source, R.id.tv_prod_image_list, "field 'tvProdImageList'", TextView.class);
        target.etProdImg = Utils.findRequiredViewAsType(source, R.id.et_prod_img, "field 'etProdImg'", EditText.class);
        target.linProdImageList = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_prod_image_list, "field 'linProdImageList' and method 'onClicks'"), R.id.lin_prod_image_list, "field 'linProdImageList'", LinearLayout.class);
        viewLinProdImageList = view;
        view.setOnClickListener(new ProdTransferBindClick4(this, target));
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        // prodListImage must be the library's RefreshRecyclerView, unlike prod_list above, which
        // accepts any RecyclerView.
        target.prodListImage = Utils.findRequiredViewAsType(source, R.id.prod_list_image, "field 'prodListImage'", RefreshRecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.rlImageProdList = Utils.findRequiredViewAsType(source, R.id.rl_image_prod_list, "field 'rlImageProdList'", RelativeLayout.class);
        target.linProdTitle = Utils.findRequiredViewAsType(source, R.id.lin_prod_title, "field 'linProdTitle'", LinearLayout.class);
        target.linProdSearch = Utils.findRequiredViewAsType(source, R.id.lin_prod_search, "field 'linProdSearch'", LinearLayout.class);
        target.checkShop = Utils.findRequiredViewAsType(source, R.id.check_shop, "field 'checkShop'", CheckBox.class);
        target.checkTransferType = Utils.findRequiredViewAsType(source, R.id.check_transfer_type, "field 'checkTransferType'", CheckBox.class);
        target.tvTransferShop = Utils.findRequiredViewAsType(source, R.id.tv_transfer_shop, "field 'tvTransferShop'", TextView.class);

        // lin_transfer gets a click handler but no fragment field, so viewLinTransfer is its only
        // reference here; unbind still clears its listener.
        view = Utils.findRequiredView(source, R.id.lin_transfer, "method 'onClicks'");
        viewLinTransfer = view;
        view.setOnClickListener(new ProdTransferBindClick5(this, target));
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the null-outs below still reach
        // the fragment while a second call sees null and throws.
        ProdTransferFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every fragment reference to the bound views so the fragment no longer holds the
        // old view hierarchy.
        target.etStaff = null;
        target.tvPurchaseNum = null;
        target.tvDate = null;
        target.linDate = null;
        target.edtMark = null;
        target.linMark = null;
        target.tvPurchaseCancle = null;
        target.tvPurchaseComit = null;
        target.etProd = null;
        target.prod_list = null;
        target.checkBoxBcpCode = null;
        target.tvProdList = null;
        target.tvProdNum = null;
        target.tvProdImageList = null;
        target.etProdImg = null;
        target.linProdImageList = null;
        target.notAnyRecord = null;
        target.prodListImage = null;
        target.swiperefresh = null;
        target.rlImageProdList = null;
        target.linProdTitle = null;
        target.linProdSearch = null;
        target.checkShop = null;
        target.checkTransferType = null;
        target.tvTransferShop = null;

        // Each view field was assigned in the constructor, so these calls run on non-null views
        // whenever construction completed.
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewTvPurchaseCancle.setOnClickListener(null);
        viewTvPurchaseCancle = null;
        viewTvPurchaseComit.setOnClickListener(null);
        viewTvPurchaseComit = null;
        viewCheckBoxBcpCode.setOnClickListener(null);
        viewCheckBoxBcpCode = null;
        viewTvProdList.setOnClickListener(null);
        viewTvProdList = null;
        viewLinProdImageList.setOnClickListener(null);
        viewLinProdImageList = null;
        viewLinTransfer.setOnClickListener(null);
        viewLinTransfer = null;
    }
}
