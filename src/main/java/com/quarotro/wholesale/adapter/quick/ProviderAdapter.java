/*
 * Binds supplier picker rows, showing each provider name and marking the row at the base adapter's
 * selected position.
 */
package com.quarotro.wholesale.adapter.quick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 供应商选择弹窗的列表：每行显示供应商名称（tv_name），当前选中的供应商那一行处于选中状态
 * (View.setSelected, for the row's selector). -1 selects none.
 */
public class ProviderAdapter extends BaseItemAdapter<SupplierBean, BaseViewHolder> {

    public ProviderAdapter(int layoutResId, List<SupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierBean item, int position) {
        helper.setText(R.id.tv_name, item.getProviderName());
        // Set on every bind, not only when true, so a recycled row that was selected before is
        // cleared.
        helper.itemView.setSelected(position == getSelectedPosition());
    }
}
