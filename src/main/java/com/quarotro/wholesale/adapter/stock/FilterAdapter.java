/*
 * Binds filter options as plain names. The option at the base adapter's selected position is
 * coloured tv_cancel_color, and all others title_text_color.
 */
package com.quarotro.wholesale.adapter.stock;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class FilterAdapter extends BaseItemAdapter<FliterItemBean, BaseViewHolder> {

    public FilterAdapter(int layoutResId, List<FliterItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FliterItemBean item, int position) {

        helper.setText(R.id.tv_name, item.getAttrName());

        // Both colours are set explicitly, so a recycled row that was selected loses its
        // highlight. A changed selection shows only after the rows rebind.
        helper.setTextColor(R.id.tv_name, getSelectedPosition()==position ? ContextCompat.getColor(getContext(), R.color.tv_cancel_color) : ContextCompat.getColor(getContext(), R.color.title_text_color));

    }
}
