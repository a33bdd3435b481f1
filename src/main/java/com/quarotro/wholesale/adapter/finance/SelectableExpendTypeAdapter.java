/*
 * Lists expend types with one highlighted row. Each row shows the attribute name, and its colour
 * is chosen by comparing the row's position with the base adapter's selected position.
 */
package com.quarotro.wholesale.adapter.finance;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class SelectableExpendTypeAdapter extends BaseItemAdapter<ExpendTypeBean, BaseViewHolder> {
    public SelectableExpendTypeAdapter(int layoutResId, List<ExpendTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpendTypeBean item, int position) {
        helper.setText(R.id.tv_name, item.getAttrName());
        // Both colours are set explicitly, so a recycled row that was once selected loses the
        // highlight colour when bound at another position.
        if (getSelectedPosition() == position) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.tv_cancel_color));
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.title_text_color));
        }
    }
}
