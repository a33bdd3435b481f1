/*
 * Fills a dialog row from ProdSaleListFragment.stockDetail with the product code, name and
 * subtotal, plus unit and total cost when the cost permission allows. stockDetail must be set
 * before the dialog binds.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.TextView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

class ProductItemBinder implements DialogHelper.ButtonListener {
    final ProdSaleListFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param frag ProdSaleListFragment
     */
    ProductItemBinder(ProdSaleListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onBind(BindViewHolder v) {
        ((TextView) v.itemView.findViewById(R.id.tv_check_box_bcp)).setText("1");
        ((TextView) v.itemView.findViewById(R.id.product_code)).setText(fragment.stockDetail.getProductCode());
        ((TextView) v.itemView.findViewById(R.id.name)).setText(fragment.stockDetail.getProductName());
        ((TextView) v.itemView.findViewById(R.id.stock)).setText(fragment.stockDetail.getSubtotal());

        TextView tvCost = v.itemView.findViewById(R.id.single_stocj_cost);
        TextView tvTotal = v.itemView.findViewById(R.id.stocj_cost);
        // A costPricePermission of 0 shows both cost figures; any other value masks them with ***.
        if (fragment.costPricePermission == 0) {
            String cost = "0.00";
            // Empty or "0" strings keep the unit cost at 0.00, which also keeps the Long division
            // from dividing by zero.
            if (!"".equals(fragment.stockDetail.getSubtotal())
                    && !"".equals(fragment.stockDetail.getStockCost())
                    && !fragment.stockDetail.getSubtotal().equals("0")
                    && !fragment.stockDetail.getStockCost().equals("0")) {
                // Unit cost is stock cost divided by subtotal in whole numbers, then formatted, so
                // 1050 over 4 gives 262 with the remainder dropped. Both strings must hold
                // integers, since Long.parseLong throws otherwise.
                cost = StringUtil.formatAmountFen2Yuan("" +
                        Long.parseLong(fragment.stockDetail.getStockCost()) /
                        Long.parseLong(fragment.stockDetail.getSubtotal()));
            }
            tvCost.setText(cost);
            tvTotal.setText(StringUtil.formatAmountFen2Yuan(fragment.stockDetail.getStockCost()));
        } else {
            tvCost.setText("***");
            tvTotal.setText("***");
        }
    }

    @Override
    public void onDismiss() {

    }
}
