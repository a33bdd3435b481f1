/*
 * Binds store records to rows with a serial number starting at 1, store name, address, contact
 * mobile and an enabled or disabled label.
 */
package com.quarotro.wholesale.adapter.store;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.recyclerView.BaseAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class StoreListAdapter extends BaseAdapter<StoreListBean.Records, BaseViewHolder> {

    public StoreListAdapter(int layoutResId, List<StoreListBean.Records> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListBean.Records item, int position) {
        // Only enabled == 1 shows 启用 (enabled). Every other value, including 0, shows 禁用
        // (disabled).
        helper.setText(R.id.tv_is_delete, item.getEnabled() == 1?"启用":"禁用");
        helper.setText(R.id.tv_serial_number, "" + (position + 1));
        helper.setText(R.id.tv_store_name, item.getStoreName());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_contact_mobile, item.getContactMobile());
    }
}
