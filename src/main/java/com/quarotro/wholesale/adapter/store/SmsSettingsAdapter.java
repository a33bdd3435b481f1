/*
 * Colours SMS-settings rows alternately, white at even positions and sales_count_color at odd
 * ones. The colour goes on the view with id "view", and nothing else on the row is set.
 */
package com.quarotro.wholesale.adapter.store;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SmsSettingsBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class SmsSettingsAdapter extends BaseItemAdapter<SmsSettingsBean, BaseViewHolder> {

    public SmsSettingsAdapter(int layoutResId, List<SmsSettingsBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsSettingsBean item, int position) {
        // Position 0 is even, so the first row is white.
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), R.color.sales_count_color));
        }
    }
}
