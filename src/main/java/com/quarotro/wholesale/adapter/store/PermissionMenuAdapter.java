/*
 * Draws a two-level permission list in which each row's view type is its layout id. Parent rows
 * show getFather().getName() and child rows show getPerms().getMenuName(). Both kinds show one of
 * two icons depending on isChecked.
 */
package com.quarotro.wholesale.adapter.store;

import android.widget.ImageView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.JurisdictionBean;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.recyclerView.MultiItemAdapter;

import java.util.List;

public class PermissionMenuAdapter extends MultiItemAdapter<JurisdictionBean, BaseViewHolder>{

    public PermissionMenuAdapter(List<JurisdictionBean> items) {
        super(items);
    }

    @Override
    protected void convert(BaseViewHolder holder, JurisdictionBean item, int position) {
        switch (holder.getItemViewType()) {
            case R.layout.item_father_jurisdiction:
                ImageView ivPermissionSelection = holder.getView(R.id.iv_permission_selection);
                // Checked rows get ic_jurisdiction and unchecked rows get ic_jurisdiction2. The
                // image is set on every bind, so a recycled row does not keep the previous item's
                // state.
                if (item.isChecked()) {
                    ivPermissionSelection.setImageResource(R.mipmap.ic_jurisdiction);
                } else {
                    ivPermissionSelection.setImageResource(R.mipmap.ic_jurisdiction2);
                }
                // 父级
                holder.setText(R.id.tv_name, item.getFather().getName());
                break;
            case R.layout.item_son_jurisdiction:
                // The child layout uses the same iv_permission_selection id, so both layouts need
                // a view with that id.
                ImageView ivChildSelection = holder.getView(R.id.iv_permission_selection);
                if (item.isChecked()) {
                    ivChildSelection.setImageResource(R.mipmap.ic_jurisdiction);
                } else {
                    ivChildSelection.setImageResource(R.mipmap.ic_jurisdiction2);
                }
                // 子级
                holder.setText(R.id.tv_name, item.getPerms().getMenuName());
                break;
            // Any other view type leaves the holder as it is.
            default:
                break;
        }
    }
}
