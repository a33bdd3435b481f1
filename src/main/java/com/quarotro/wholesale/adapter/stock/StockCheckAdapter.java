/*
 * Binds stock-check order rows with a one-based serial number, order number and check time. Each
 * row also shows the stock before and after the check, their difference, the employee and the
 * store.
 */
package com.quarotro.wholesale.adapter.stock;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockPdOrderListEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class StockCheckAdapter extends BaseItemAdapter<StockPdOrderListEntity.RecordsBean, BaseViewHolder> {

    public StockCheckAdapter(int layoutResId, List<StockPdOrderListEntity.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockPdOrderListEntity.RecordsBean item, int position) {
        // The number is position plus one, so position 0 shows 1.
        helper.setText(R.id.tv_serial_number, String.valueOf(position + 1));
        helper.setText(R.id.checkOrderNo, item.getCheckFlowNo());
        helper.setText(R.id.stockCheckTime, item.getStockCheckTime());
        // The before, after and difference values are concatenated with an empty string, so
        // setText always receives text.
        helper.setText(R.id.beforeStock, item.getBeforeStock()+"");
        helper.setText(R.id.stockCheckNumber, item.getAfterStock()+"");
        helper.setText(R.id.diffStock, item.getDiffStock()+"");
        helper.setText(R.id.stockCheckEmpName, item.getStockCheckEmpName());
        helper.setText(R.id.stockCheckShopName, item.getStoreName());
    }

}
