/*
 * Shows each store search result as a single text row holding the store name.
 */
package com.quarotro.wholesale.page.transfer.adapter;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.recyclerView.BaseAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class ShopSearchAdapter extends BaseAdapter<ShopSearchBean, BaseViewHolder> {
    public ShopSearchAdapter(int layoutResId, List<ShopSearchBean> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchBean item, int position) {
        // The selected row gets the theme color and every other row the normal text color. The
        // position is read at bind time, so a new selection shows only after convert runs for the
        // affected rows again.
        helper.setTextColorRes(R.id.tv_poup_item, getSelectedPosition() == position ? R.color.them_color : R.color.textColor);
        helper.setText(R.id.tv_poup_item, item.getStoreName());
    }
}
