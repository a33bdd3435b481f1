/*
 * Fills the header row for one kind of total. bindParentData picks the SaleDataBean at index type
 * and writes a title from a string resource plus a data line built by concatenation. Type 0 writes
 * the three order counts and their sum, and types 1 to 3 write a total amount followed by every
 * payment part and a closing bracket. ButterKnife fills the fields in the constructor, so
 * bindParentData works only after construction.
 */
package com.quarotro.wholesale.page.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class SaleDataParentHolder extends RecyclerView.ViewHolder {
    TextView tvSaleData;
    TextView tvSaleTitle;

    public SaleDataParentHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @SuppressLint("SetTextI18n")
    public void bindParentData(Context context, List<SaleDataBean> dataBeans, int type) {
        SaleDataBean bean = dataBeans.get(type);
        switch (type) {
            case 0://单量
                // Unlike the child rows, all three counts are shown even when zero: counts 3, 0
                // and 2 give a total of 5, with the zero refund count still listed.
                long total = bean.getSaleCount() + bean.getRefundCount() + bean.getRechangeCount();
                tvSaleTitle.setText(context.getString(R.string.order_num));
                tvSaleData.setText(total + "单（销售：" + bean.getSaleCount() + "单  退货：" + bean.getRefundCount() + "单  充值：" + bean.getRechangeCount() + "单）");
                break;
            case 1://销售额
                tvSaleTitle.setText(context.getString(R.string.sale_amount));
                // Every part is appended whether or not it is zero, each after its label resource.
                // The only bracket added in code is the closing ')' at the end; any other
                // punctuation comes from the label resources.
                tvSaleData.setText(StringUtil.formatAmountFen2Yuan(bean.getSaleAmount() + "") +
                        context.getString(R.string.sale_sm_amout) +
                        StringUtil.formatAmountFen2Yuan(bean.getSaleSmAmount() + "") +
                        context.getString(R.string.sale_xj_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getSaleXjAmount() + "") +
                        context.getString(R.string.sale_sk_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getSaleSkAmount() + "") +
                        context.getString(R.string.sale_wx_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getSaleWxAmount() + "") +
                        context.getString(R.string.sale_ali_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getSaleZfbAmount() + "") +
                        context.getString(R.string.sale_yue_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getSaleYeAmount() + "") +
                        ")");
                break;
            case 2://退货额
                tvSaleTitle.setText(context.getString(R.string.refund_amount));
                // The refund line has no Sm part. It opens with the refund_xj_amout label instead
                // of sale_sm_amout, then reuses the sale_ labels for the other parts.
                tvSaleData.setText(StringUtil.formatAmountFen2Yuan(bean.getRefundAmount() + "") +
                        context.getString(R.string.refund_xj_amout) +
                        StringUtil.formatAmountFen2Yuan(bean.getRefundXjAmount() + "") +
                        context.getString(R.string.sale_sk_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRefundSkAmount() + "") +
                        context.getString(R.string.sale_wx_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRefundWxAmount() + "") +
                        context.getString(R.string.sale_ali_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRefundZfbAmount() + "") +
                        context.getString(R.string.sale_yue_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRefundYeAmount() + "") +
                        ")");
                break;
            case 3://充值金额
                tvSaleTitle.setText(context.getString(R.string.recharge_amount));
                // The recharge line follows the sale line's order but reads no Ye amount.
                tvSaleData.setText(StringUtil.formatAmountFen2Yuan(bean.getRechangeAmount() + "") +
                        context.getString(R.string.sale_sm_amout) +
                        StringUtil.formatAmountFen2Yuan(bean.getRechangeSmAmount() + "") +
                        context.getString(R.string.sale_xj_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRechangeXjAmount() + "") +
                        context.getString(R.string.sale_sk_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRechangeSkAmount() + "") +
                        context.getString(R.string.sale_wx_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRechangeWxAmount() + "") +
                        context.getString(R.string.sale_ali_amount) +
                        StringUtil.formatAmountFen2Yuan(bean.getRechangeZfbAmount() + "") + ")");
                break;
            default:
                break;
        }

    }
}
