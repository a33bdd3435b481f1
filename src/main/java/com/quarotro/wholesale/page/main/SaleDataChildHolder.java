/*
 * Fills one row of a per-employee breakdown in a RecyclerView. The holder's three views are filled
 * by ButterKnife at construction; then bindChildData picks a SaleDataBean by type and the employee
 * entry by position inside it. Type 0 shows order counts, and types 1 to 3 show amounts from
 * getEmpSalesOrders, getEmpReturnOrders and getEmpRechangeOrders, listing in brackets only the
 * payment parts above zero. The divider viewLine shows only under the last entry of the chosen
 * list. Callers must pass a list holding at least type + 1 beans and a position inside the chosen
 * employee list.
 */
package com.quarotro.wholesale.page.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class SaleDataChildHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so that ButterKnife.bind, through SaleDataChildHolder_ViewBinding, can
     * assign these directly.
     */
    TextView tvSaleData;
    View viewLine;
    TextView tvSaleTitle;

    public SaleDataChildHolder(View view) {
        super(view);
        // Must run before bindChildData, which uses these fields without null checks.
        ButterKnife.bind(this, view);
    }

    @SuppressLint("SetTextI18n")
    public void bindChildData(Context context, List<SaleDataBean> dataBeans, int type, int position){
        SaleDataBean bean = dataBeans.get(type);
        switch (type) {
            case 0:
                List<SaleDataBean.EmpOrdersBean> empOder = bean.getEmpOrders();
                // A null or empty list returns without touching the views, so a recycled holder
                // keeps the text and divider state it showed for an earlier row.
                if (empOder == null || empOder.size() <= 0) {
                    return;
                } else {
                    SaleDataBean.EmpOrdersBean mBean = empOder.get(position);
                    // The three counts are summed as a long. Example: sale 3, refund 0, recharge 2
                    // gives 5, and the bracket lists only the sale and recharge parts because the
                    // refund count is not above zero. With all three counts at zero, the text is 0
                    // followed by empty brackets.
                    long total = mBean.getSaleCount() + mBean.getRefundCount() + mBean.getRechangeCount();
                    tvSaleTitle.setText(mBean.getEmpName() + "：");
                    StringBuffer sb = new StringBuffer();
                    if (mBean.getSaleCount() > 0) {
                        sb.append("销售： " + mBean.getSaleCount() + "单  ");
                    }
                    if (mBean.getRefundCount() > 0) {
                        sb.append("退货： " + mBean.getRefundCount() + "单  ");
                    }
                    if (mBean.getRechangeCount() > 0) {
                        sb.append("充值： " + mBean.getRechangeCount() + "单  ");
                    }
                    tvSaleData.setText(total + "单（" + sb.toString() + "）");
                    // Hides the line on every row but the last: with three entries, positions 0
                    // and 1 set GONE and position 2 sets VISIBLE. Both branches set the
                    // visibility, which matters because holders are reused across positions.
                    if (position != empOder.size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                List<SaleDataBean.EmpSalesOrdersBean> saleOrders = bean.getEmpSalesOrders();
                if (saleOrders == null || saleOrders.size() <= 0) {
                    return;
                } else {
                    SaleDataBean.EmpSalesOrdersBean mBean = saleOrders.get(position);
                    tvSaleTitle.setText(mBean.getEmpName() + "：");
                    StringBuffer sb = new StringBuffer();
                    // Each payment part is appended only when above zero, with no separator
                    // between parts beyond what the labels hold. The amount is turned into a
                    // string and passed to StringUtil.formatAmountFen2Yuan.
                    if (mBean.getSaleSmAmount() > 0) {
                        sb.append("扫码：" + StringUtil.formatAmountFen2Yuan(mBean.getSaleSmAmount() + ""));
                    }
                    if (mBean.getSaleXjAmount() > 0) {
                        sb.append(context.getString(R.string.sale_xj_amount) + StringUtil.formatAmountFen2Yuan(mBean.getSaleXjAmount() + ""));
                    }
                    if (mBean.getSaleSkAmount() > 0) {
                        sb.append(context.getString(R.string.sale_sk_amount) + StringUtil.formatAmountFen2Yuan(mBean.getSaleSkAmount() + ""));
                    }
                    if (mBean.getSaleWxAmount() > 0) {
                        sb.append(context.getString(R.string.sale_wx_amount) + StringUtil.formatAmountFen2Yuan(mBean.getSaleWxAmount() + ""));
                    }
                    if (mBean.getSaleZfbAmount() > 0) {
                        sb.append(context.getString(R.string.sale_ali_amount) + StringUtil.formatAmountFen2Yuan(mBean.getSaleZfbAmount() + ""));
                    }
                    if (mBean.getSaleYeAmount() > 0) {
                        sb.append(context.getString(R.string.sale_yue_amount) + StringUtil.formatAmountFen2Yuan(mBean.getSaleYeAmount() + ""));
                    }
                    // When no part is above zero, the getSaleAmount total stands alone without
                    // brackets; otherwise the collected parts follow it in brackets.
                    if (TextUtils.isEmpty(sb.toString())){
                        tvSaleData.setText(StringUtil.formatAmountFen2Yuan(mBean.getSaleAmount() + ""));
                    } else {
                        tvSaleData.setText(StringUtil.formatAmountFen2Yuan(mBean.getSaleAmount() + "") + "  (" + sb.toString() + ")");
                    }
                    if (position != saleOrders.size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                List<SaleDataBean.EmpReturnOrdersBean> returnOrders = bean.getEmpReturnOrders();
                if (returnOrders == null || returnOrders.size() <= 0) {
                    return;
                } else {
                    SaleDataBean.EmpReturnOrdersBean mBean = returnOrders.get(position);
                    tvSaleTitle.setText(mBean.getEmpName() + "：");
                    StringBuffer sb = new StringBuffer();
                    // Unlike types 1 and 3, this type has no Sm part; only the Xj, Sk, Wx, Zfb and
                    // Ye refund amounts are checked, in that order.
                    if (mBean.getRefundXjAmount() > 0) {
                        sb.append(context.getString(R.string.sale_xj_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRefundXjAmount() + ""));
                    }
                    if (mBean.getRefundSkAmount() > 0) {
                        sb.append(context.getString(R.string.sale_sk_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRefundSkAmount() + ""));
                    }
                    if (mBean.getRefundWxAmount() > 0) {
                        sb.append(context.getString(R.string.sale_wx_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRefundWxAmount() + ""));
                    }
                    if (mBean.getRefundZfbAmount() > 0) {
                        sb.append(context.getString(R.string.sale_ali_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRefundZfbAmount() + ""));
                    }
                    if (mBean.getRefundYeAmount() > 0) {
                        sb.append(context.getString(R.string.sale_yue_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRefundYeAmount() + ""));
                    }
                    if (TextUtils.isEmpty(sb.toString())){
                        tvSaleData.setText(StringUtil.formatAmountFen2Yuan(mBean.getRefundAmount() + ""));
                    } else {
                        tvSaleData.setText(StringUtil.formatAmountFen2Yuan(mBean.getRefundAmount() + "") + "  (" + sb.toString() + ")");
                    }
                    if (position != returnOrders.size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                List<SaleDataBean.EmpRechangeOrdersBean> rechangeOrders = bean.getEmpRechangeOrders();
                if (rechangeOrders == null || rechangeOrders.size() <= 0) {
                    return;
                } else {
                    SaleDataBean.EmpRechangeOrdersBean mBean = rechangeOrders.get(position);
                    tvSaleTitle.setText(mBean.getEmpName() + "：");
                    StringBuffer sb = new StringBuffer();
                    // The recharge breakdown has an Sm part but reads no Ye amount.
                    if (mBean.getRechangeSmAmount() > 0) {
                        sb.append("扫码：" + StringUtil.formatAmountFen2Yuan(mBean.getRechangeSmAmount() + ""));
                    }
                    if (mBean.getRechangeXjAmount() > 0) {
                        sb.append(context.getString(R.string.sale_xj_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRechangeXjAmount() + ""));
                    }
                    if (mBean.getRechangeSkAmount() > 0) {
                        sb.append(context.getString(R.string.sale_sk_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRechangeSkAmount() + ""));
                    }
                    if (mBean.getRechangeWxAmount() > 0) {
                        sb.append(context.getString(R.string.sale_wx_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRechangeWxAmount() + ""));
                    }
                    if (mBean.getRechangeZfbAmount() > 0) {
                        sb.append(context.getString(R.string.sale_ali_amount) + StringUtil.formatAmountFen2Yuan(mBean.getRechangeZfbAmount() + ""));
                    }
                    if (TextUtils.isEmpty(sb.toString())){
                        tvSaleData.setText(StringUtil.formatAmountFen2Yuan(mBean.getRechangeAmount() + ""));
                    } else {
                        tvSaleData.setText(StringUtil.formatAmountFen2Yuan(mBean.getRechangeAmount() + "") + "  (" + sb.toString() + ")");
                    }
                    if (position != rechangeOrders.size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
