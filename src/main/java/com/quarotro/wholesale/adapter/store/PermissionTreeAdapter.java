/*
 * Renders permission rows at two levels, choosing the binding by view type, which is the row's
 * layout id. Parent rows take their label from getFather().getName() and child rows from
 * getPerms().getMenuName(). Each row's selection icon reflects isChecked.
 */
package com.quarotro.wholesale.adapter.store;

import android.widget.ImageView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.JurisdictionBean;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.recyclerView.MultiItemAdapter;

import java.util.List;

public class PermissionTreeAdapter extends MultiItemAdapter<JurisdictionBean, BaseViewHolder>{
    public PermissionTreeAdapter(List<JurisdictionBean> items) {
        super(items);
    }

    @Override
    protected void convert(BaseViewHolder holder, JurisdictionBean item, int position) {
        switch (holder.getItemViewType()) {
            case R.layout.item_father_jurisdiction:
                ImageView ivPermissionSelection = holder.getView(R.id.iv_permission_selection);
                // The icon is reset on every bind in both directions, so a recycled row shows the
                // current item's checked state, not an earlier one.
                if (item.isChecked()) {
                    ivPermissionSelection.setImageResource(R.mipmap.ic_jurisdiction);
                } else {
                    ivPermissionSelection.setImageResource(R.mipmap.ic_jurisdiction2);
                }
                // 父级
                holder.setText(R.id.tv_name, item.getFather().getName());
                break;
            case R.layout.item_son_jurisdiction:
                // Child rows look up iv_permission_selection too, so item_son_jurisdiction must
                // contain a view with that id.
                ImageView ivChildSelection = holder.getView(R.id.iv_permission_selection);
                if (item.isChecked()) {
                    ivChildSelection.setImageResource(R.mipmap.ic_jurisdiction);
                } else {
                    ivChildSelection.setImageResource(R.mipmap.ic_jurisdiction2);
                }
                // 子级
                holder.setText(R.id.tv_name, item.getPerms().getMenuName());
                break;
                // View types other than the two layouts bind nothing.
                default:
                    break;
        }
    }
}
