/*
 * Sets up the batch-operation popup of ProductOverviewFragment each time it is shown. It finds the
 * eight action labels and enables them in stock_tips_color or disables them in grayS, depending on
 * whether merchantId equals currentMerchantId and on canImportProduct. It then attaches a click
 * listener to each label. Each listener receives this callback and the popup, so it can reach the
 * fragment through this callback and dismiss the popup.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class ProductOverviewPopupCallback implements DialogHelper.PopupListener {
    final ProductOverviewFragment fragment;

    ProductOverviewPopupCallback(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        TextView tvBcpOnsale = easyPopup.findViewById(R.id.tv_bcp_onsale);
        TextView tvBcpUpsale = easyPopup.findViewById(R.id.tv_bcp_upsale);
        TextView tvBcpPrice = easyPopup.findViewById(R.id.tv_bcp_price);
        TextView tvBcpStock = easyPopup.findViewById(R.id.tv_bcp_stock);
        TextView tvBcpDelete = easyPopup.findViewById(R.id.tv_bcp_delete);
        TextView tvBcpDis = easyPopup.findViewById(R.id.tv_bcp_dis);
        TextView tvBcpProd = easyPopup.findViewById(R.id.tv_bcp_prod);
        TextView tvBcpType = easyPopup.findViewById(R.id.tv_bcp_type);
        // A null on either id counts as a mismatch. In that case every action except import is
        // disabled with grayS text, and import ends up enabled in stock_tips_color unless
        // canImportProduct is non-zero. Example: merchantId "A", currentMerchantId "B" and
        // canImportProduct 0 leave only tv_bcp_prod enabled.
        if (this.fragment.currentMerchantId == null || this.fragment.merchantId == null || !this.fragment.merchantId.equals(this.fragment.currentMerchantId)) {
            tvBcpOnsale.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpOnsale.setEnabled(false);
            tvBcpUpsale.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpUpsale.setEnabled(false);
            tvBcpPrice.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpPrice.setEnabled(false);
            tvBcpStock.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpStock.setEnabled(false);
            tvBcpDelete.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpDelete.setEnabled(false);
            // The first pair disables import and the next pair enables it again, so before the
            // canImportProduct check the import label is enabled.
            tvBcpProd.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpProd.setEnabled(false);
            tvBcpProd.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpProd.setEnabled(true);
            tvBcpDis.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpDis.setEnabled(false);
            tvBcpType.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpType.setEnabled(false);
            // Any non-zero canImportProduct disables import again, leaving all eight labels greyed
            // out.
            if (this.fragment.canImportProduct != 0) {
                tvBcpProd.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
                tvBcpProd.setEnabled(false);
            }
        } else {
            // Matching ids reverse the mismatch case: every action except import is enabled, and
            // import is always disabled whatever canImportProduct holds.
            tvBcpOnsale.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpOnsale.setEnabled(true);
            tvBcpUpsale.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpUpsale.setEnabled(true);
            tvBcpPrice.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpPrice.setEnabled(true);
            tvBcpStock.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpStock.setEnabled(true);
            tvBcpDelete.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpDelete.setEnabled(true);
            tvBcpDis.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpDis.setEnabled(true);
            tvBcpType.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.stock_tips_color));
            tvBcpType.setEnabled(true);
            tvBcpProd.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.grayS));
            tvBcpProd.setEnabled(false);
        }
        // Listeners are attached to disabled labels too; a disabled view ignores taps, so only
        // enabled actions respond. New listener objects are created on every show.
        easyPopup.findViewById(R.id.tv_bcp_type).setOnClickListener(new PopupDismissListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_bcp_onsale).setOnClickListener(new BatchUpPopupClickListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_bcp_upsale).setOnClickListener(new BatchDownPopupClickListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_bcp_prod).setOnClickListener(new ImportPopupClickListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_bcp_delete).setOnClickListener(new DeleteClickListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_bcp_price).setOnClickListener(new BatchAdjustClickListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_bcp_dis).setOnClickListener(new BatchDiscountClickListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_bcp_stock).setOnClickListener(new StockButtonClickListener(this, easyPopup));
    }

    /**
     * Nothing needs releasing on dismiss, because each onShow sets up the labels again.
     */
    @Override
    public void onDismiss() {
    }
}
