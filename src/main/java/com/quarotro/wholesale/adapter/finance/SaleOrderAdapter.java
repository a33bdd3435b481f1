/*
 * Binds one sales order row per record with a one-based serial number, customer, order number,
 * time, actual price, count, store and employee. Profit is shown only while it is not masked.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextUtils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class SaleOrderAdapter extends BaseItemAdapter<SaleOrderEntity.RecordsBean, BaseViewHolder> {

    private int maskProfit=0;

    public SaleOrderAdapter(int layoutResId, List<SaleOrderEntity.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOrderEntity.RecordsBean item, int position) {
        // TextUtils.isEmpty treats both null and empty names as missing, and these fall back to
        // the fixed label 散客.
        helper.setText(R.id.tv_member_name, TextUtils.isEmpty(item.getCustomerName()) ? "散客" : item.getCustomerName());
        helper.setText(R.id.tv_serial_number, String.valueOf(position + 1));
        helper.setText(R.id.tv_sales_order_no, item.getSalesOrderNo());
        helper.setText(R.id.tv_sales_time, item.getDayTime());
        helper.setText(R.id.tv_actual_price, StringUtil.formatAmountFen2Yuan(item.getActualPrice()));
        helper.setText(R.id.tv_total_count, item.getCount());
        helper.setText(R.id.tv_shop,item.getStoreName());
        helper.setText(R.id.tv_emp,item.getEmpName());
        // A maskProfit of 0 shows the formatted profit, and any other value shows ******.
        helper.setText(R.id.tv_profit, maskProfit==0 ? StringUtil.formatAmountFen2Yuan(item.getProfit()) : "******");
    }


    public void setMaskProfit(int maskProfit) {
        this.maskProfit=maskProfit;
        // Rebinds every row, so the new mask applies at once to rows already on screen.
        notifyDataSetChanged();
    }


}
