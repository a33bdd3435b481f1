/*
 * Binds the print-label fragment's layout views onto its fields and attaches click listeners to
 * the type-code checkbox and the two print buttons; unbind undoes all of it. The constructor looks
 * up each view in the source tree, failing at once when a required id is missing or has the wrong
 * type. The three clickable views are also kept on this binding so unbind can detach their
 * listeners after the fragment's fields are nulled. A binding can be released only once.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class PrintLabelFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means this binding has already been
     * released.
     */
    private PrintLabelFragment target;
    /**
     * These three fields hold the clickable views only so that unbind can reach them, because
     * unbind sets the fragment's matching fields to null.
     */
    private View printView;
    private View prodTypeCodeView;
    private View printSkuView;

    public PrintLabelFragment_ViewBinding(final PrintLabelFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, using the quoted description, when
        // the id is absent or the view has a different class, so a layout change fails at bind
        // time rather than on first use.
        target.rbProductBarcode = Utils.findRequiredViewAsType(source, R.id.rb_product_barcode, "field 'rbProductBarcode'", RadioButton.class);
        target.rbSkuBarcode = Utils.findRequiredViewAsType(source, R.id.rb_sku_barcode, "field 'rbSkuBarcode'", RadioButton.class);
        target.rgpProductCode = Utils.findRequiredViewAsType(source, R.id.rgp_product_code, "field 'rgpProductCode'", RadioGroup.class);
        target.checkBoxBcpCode = Utils.findRequiredViewAsType(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", CheckBox.class);
        target.checkBoxBcpCodeSku = Utils.findRequiredViewAsType(source, R.id.check_box_bcp_code_sku, "field 'checkBoxBcpCodeSku'", CheckBox.class);
        // Clickable views are fetched as a plain View first so a listener can be attached, then
        // cast for the typed field; the description names both the field and the onClicks method
        // for error messages.
        View tvProdTypeCode = Utils.findRequiredView(source, R.id.tv_prod_type_code, "field 'tvProdTypeCode' and method 'onClicks'");
        target.tvProdTypeCode = Utils.castView(tvProdTypeCode, R.id.tv_prod_type_code, "field 'tvProdTypeCode'", CheckBox.class);
        prodTypeCodeView = tvProdTypeCode;
        // Each clickable view gets its own listener class, built with this binding and the
        // fragment.
        tvProdTypeCode.setOnClickListener(new PrintLabelClickListener(this, target));
        target.etProductCode = Utils.findRequiredViewAsType(source, R.id.et_product_code, "field 'etProductCode'", EditTextWithDel.class);
        target.etPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.et_purchase_order, "field 'etPurchaseOrder'", EditTextWithDel.class);
        View tvPrint = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClicks'");
        target.tvPrint = Utils.castView(tvPrint, R.id.tv_print, "field 'tvPrint'", TextView.class);
        printView = tvPrint;
        tvPrint.setOnClickListener(new PrintLabelClickListener2(this, target));
        View tvPrintSku = Utils.findRequiredView(source, R.id.tv_print_sku, "field 'tvPrintSku' and method 'onClicks'");
        target.tvPrintSku = Utils.castView(tvPrintSku, R.id.tv_print_sku, "field 'tvPrintSku'", TextView.class);
        printSkuView = tvPrintSku;
        tvPrintSku.setOnClickListener(new PrintLabelClickListener3(this, target));
        // The remaining views are bound only to fields and get no listeners here.
        target.notAnyRecords = Utils.findRequiredViewAsType(source, R.id.notAnyRecords, "field 'notAnyRecords'", LinearLayout.class);
        target.recyclerViewProdCode = Utils.findRequiredViewAsType(source, R.id.recycler_view_prod_code, "field 'recyclerViewProdCode'", RefreshRecyclerView.class);
        target.swiperefreshCode = Utils.findRequiredViewAsType(source, R.id.swiperefreshCode, "field 'swiperefreshCode'", SwipeRefreshLayout.class);
        target.recyclerViewSkuCode = Utils.findRequiredViewAsType(source, R.id.recycler_view_sku_code, "field 'recyclerViewSkuCode'", RefreshRecyclerView.class);
        target.swiperefreshCodeSku = Utils.findRequiredViewAsType(source, R.id.swiperefreshCodeSku, "field 'swiperefreshCodeSku'", SwipeRefreshLayout.class);
        target.rlBarcode = Utils.findRequiredViewAsType(source, R.id.rl_barcode, "field 'rlBarcode'", RelativeLayout.class);
        target.llFactory = Utils.findRequiredViewAsType(source, R.id.ll_factory, "field 'llFactory'", LinearLayout.class);
        target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the fragment's fields still be cleared after
        // this.target is set to null.
        PrintLabelFragment target = this.target;
        // A second unbind throws rather than running again on null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rbProductBarcode = null;
            target.rbSkuBarcode = null;
            target.rgpProductCode = null;
            target.checkBoxBcpCode = null;
            target.checkBoxBcpCodeSku = null;
            target.tvProdTypeCode = null;
            target.etProductCode = null;
            target.etPurchaseOrder = null;
            target.tvPrint = null;
            target.tvPrintSku = null;
            target.notAnyRecords = null;
            target.recyclerViewProdCode = null;
            target.swiperefreshCode = null;
            target.recyclerViewSkuCode = null;
            target.swiperefreshCodeSku = null;
            target.rlBarcode = null;
            target.llFactory = null;
            target.etFactory = null;
            // Detaching the listeners as well as nulling the fields means the views no longer
            // refer to listeners holding this binding and the fragment.
            prodTypeCodeView.setOnClickListener(null);
            prodTypeCodeView = null;
            printView.setOnClickListener(null);
            printView = null;
            printSkuView.setOnClickListener(null);
            printSkuView = null;
        }
    }
}
