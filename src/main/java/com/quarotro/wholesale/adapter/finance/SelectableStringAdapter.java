/*
 * Shows plain strings in a single-selection list: each row gets its string as text, and the row at
 * the base adapter's selected position gets the highlight colour.
 */
package com.quarotro.wholesale.adapter.finance;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class SelectableStringAdapter extends BaseItemAdapter<String, BaseViewHolder> {
    public SelectableStringAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.setText(R.id.tv_name, item);
        // Setting the colour in both branches keeps a reused row from carrying over the selected
        // colour.
        if (getSelectedPosition() == position) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.tv_cancel_color));
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.title_text_color));
        }
    }
}
