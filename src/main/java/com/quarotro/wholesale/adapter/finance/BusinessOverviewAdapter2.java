/*
 * Binds one finance summary row per StatisticsDAO. The item's type picks the icon, the labels and
 * which views appear, and every row then gets the same four payment-method amounts. Amounts are
 * turned into strings and passed through StringUtil.formatAmountFen2Yuan. Two int flags, set from
 * outside, decide whether the sales detail figures and the sales amount are shown or replaced by
 * asterisks. A flag of 0 shows the value, and any other value masks it.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class BusinessOverviewAdapter2 extends BaseItemAdapter<BusinessOverviewBean.StatisticsDAO, BaseViewHolder> {

    /**
     * A nonzero value masks the sales amount (tv_price) on type 0 rows. It is read only during
     * convert, so a change shows only on rows bound after it.
     */
    private int maskPrice=0;
    /**
     * A nonzero value masks the entry value and the yylr figure on type 0 rows. It is read only
     * during convert.
     */
    private int maskDetail=0;

    public BusinessOverviewAdapter2(int layoutResId, List<BusinessOverviewBean.StatisticsDAO> data) {
        super(layoutResId, data);

    }

    /**
     * Each case sets the visibility of every view it touches, because a recycled holder may still
     * carry views shown or hidden by a row of another type. Types other than 0, 1 and 2 match no
     * case, so the header views keep what the previous bind left and only the payment amounts are
     * written.
     */
    @Override
    protected void convert(BaseViewHolder helper, BusinessOverviewBean.StatisticsDAO item, int position) {
        //0 销售统计，1退货，2充值

        switch (item.getType()) {
            case 0:
                helper.setImageResource(R.id.iv_picture, R.mipmap.ic_sales_statistics);
                helper.setVisible(R.id.tv_scan);
                helper.setVisible(R.id.tv_scan2);
                helper.setText(R.id.tv_scan, StringUtil.formatAmountFen2Yuan(item.getSm() + ""));
                helper.setText(R.id.tv_name, getContext().getString(R.string.sale_lable));
                helper.setText(R.id.tv_returns, "实销数  " + item.getCount());
                helper.setText(R.id.tv_price, "实销额  " + StringUtil.formatAmountFen2Yuan(item.getPrice() + ""));
                helper.setVisible(R.id.tv_balance);
                helper.setVisible(R.id.tv_balance2);
                helper.setText(R.id.tv_balance, StringUtil.formatAmountFen2Yuan(item.getYe() + ""));
                helper.setVisible(R.id.tv_profit_margin);
                helper.setVisible(R.id.tv_entry);
                // A null entry shows 0.00 instead of formatting the text null. When masked, the
                // label stays and only the figure becomes ******.
                helper.setText(R.id.tv_entry, maskDetail==0 ? (getContext().getString(R.string.entry_value) + " " + (item.getEntry()!=null?StringUtil.formatAmountFen2Yuan(item.getEntry()+""):"0.00")) : (getContext().getString(R.string.entry_value) + " ******"));
                helper.setText(R.id.tv_profit_margin, maskDetail==0 ? (getContext().getString(R.string.yylr) + " " + StringUtil.formatAmountFen2Yuan(item.getProfitMargin()+"")) : (getContext().getString(R.string.yylr) + " ******"));
                // This replaces the tv_price text set a few lines up, so this masked-or-plain form
                // is what type 0 rows finally display.
                helper.setText(R.id.tv_price, maskPrice==0 ? "实销额  " + StringUtil.formatAmountFen2Yuan(item.getPrice() + "") : "实销额 ******");
                break;
            case 1:
                helper.setImageResource(R.id.iv_picture, R.mipmap.ic_return_goods);
                // Returns rows hide the tv_scan pair and the profit and entry views but keep the
                // balance pair visible.
                helper.setGone(R.id.tv_scan);
                helper.setGone(R.id.tv_scan2);
                helper.setText(R.id.tv_name, getContext().getString(R.string.return_prod));
                helper.setText(R.id.tv_returns, "退货数  " + item.getCount());
                helper.setText(R.id.tv_price, "退货额  " + StringUtil.formatAmountFen2Yuan(item.getPrice() + ""));
                helper.setVisible(R.id.tv_balance);
                helper.setVisible(R.id.tv_balance2);
                helper.setText(R.id.tv_balance, StringUtil.formatAmountFen2Yuan(item.getYe() + ""));
                helper.setGone(R.id.tv_profit_margin);
                helper.setGone(R.id.tv_entry);
                break;
            case 2:
                helper.setImageResource(R.id.iv_picture, R.mipmap.ic_recharge);
                helper.setVisible(R.id.tv_scan);
                helper.setVisible(R.id.tv_scan2);
                helper.setText(R.id.tv_scan, StringUtil.formatAmountFen2Yuan(item.getSm() + ""));
                helper.setText(R.id.tv_name, getContext().getString(R.string.recharge_lable));
                helper.setText(R.id.tv_returns, "充值数  " + item.getCount());
                helper.setText(R.id.tv_price, "充值额  " + StringUtil.formatAmountFen2Yuan(item.getPrice() + ""));
                // Recharge rows show the tv_scan pair but hide the balance pair and the profit and
                // entry views.
                helper.setGone(R.id.tv_balance);
                helper.setGone(R.id.tv_balance2);
                helper.setGone(R.id.tv_profit_margin);
                helper.setGone(R.id.tv_entry);
                break;
        }

        //现金
        helper.setText(R.id.tv_cash, StringUtil.formatAmountFen2Yuan(item.getXj() + ""));
        //刷卡
        helper.setText(R.id.tv_pay_card, StringUtil.formatAmountFen2Yuan(item.getSk() + ""));
        //微信
        helper.setText(R.id.tv_we_chat, StringUtil.formatAmountFen2Yuan(item.getWx() + ""));
        //支付宝
        helper.setText(R.id.tv_alipay, StringUtil.formatAmountFen2Yuan(item.getZfb() + ""));

    }

    public void setMaskPrice(int maskPrice) {
        this.maskPrice=maskPrice;
    }

    public void setMaskDetail(int maskDetail) {
        this.maskDetail=maskDetail;
    }
}
