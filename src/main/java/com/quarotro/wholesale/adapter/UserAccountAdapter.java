/*
 * Binds a list of user accounts to a single row layout, filling each row's tv_name with the
 * account's user name; nothing else on the row is set here.
 */
package com.quarotro.wholesale.adapter;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.bean.UserAccout;

import java.util.List;

public class UserAccountAdapter extends BaseItemAdapter<UserAccout, BaseViewHolder> {
    public UserAccountAdapter(int layoutResId, List<UserAccout> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccout item,int position) {
        helper.setText(R.id.tv_name,item.getUserName());

    }
}
