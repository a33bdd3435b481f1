/*
 * Feeds the attribute dialog's grouped data into a RecyclerView, where each AttrBean is a header
 * row followed by one row per entry of its child list. Header holders get an EditTextCallback tied
 * to this adapter. Child holders get the dialog's type, multi-select flag and selection list, plus
 * an AttrAdapterListener for their group. Through that listener, deletes and messages flow back to
 * AttrSelectDialog.
 */
package com.quarotro.wholesale.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.page.commodity.holder.AttrsChildHolder;
import com.quarotro.wholesale.page.commodity.holder.AttrsParentHolder;

import java.util.List;

class AttrGroupAdapter extends GroupRecyclerAdapter<AttrBean, AttrsParentHolder, AttrsChildHolder> {
    final LayoutInflater inflater;
    /**
     * Owning dialog, read on every child bind and reached by the listeners created here through
     * this field.
     */
    final AttrSelectDialog attrDialog;

    AttrGroupAdapter(AttrSelectDialog attrSelectDialog, List list, LayoutInflater layoutInflater) {
        super(list);
        this.attrDialog = attrSelectDialog;
        this.inflater = layoutInflater;
    }

    @Override
    protected int getChildCount(AttrBean attrBean) {
        // The child count is the size of the group's child list, so a group with an empty list
        // shows only its header row. A null list throws here.
        return attrBean.getChildList().size();
    }

    @Override
    protected AttrsChildHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new AttrsChildHolder(this.inflater.inflate(R.layout.item_custom_child_attr, viewGroup, false));
    }

    @Override
    protected void onBindChildViewHolder(AttrsChildHolder attrsChildHolder, int groupPosition, int childPosition) {
        // groupPosition is the group index and childPosition the item index; attrType, multiSelect
        // and attrs come from the dialog, so all items share one selection list.
        attrsChildHolder.bindItem(this.attrDialog.attrType, this.attrDialog.multiSelect, getGroup(groupPosition).getChildList().get(childPosition), this.attrDialog.attrs, groupPosition, childPosition, new AttrAdapterListener(this, groupPosition));
    }

    @Override
    protected void onBindParentViewHolder(AttrsParentHolder attrsParentHolder, int groupPosition) {
        attrsParentHolder.bindItem(getGroup(groupPosition), groupPosition, new EditTextCallback(this));
    }

    @Override
    protected AttrsParentHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        return new AttrsParentHolder(this.inflater.inflate(R.layout.item_custom_attr, viewGroup, false));
    }
}
