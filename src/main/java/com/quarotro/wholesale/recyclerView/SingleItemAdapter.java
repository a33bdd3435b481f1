/*
 * BaseAdapter built through its entity-list constructor, so multi-type mode is on and each row's
 * getItemType value selects the layout it inflates.
 */
package com.quarotro.wholesale.recyclerView;

import com.quarotro.wholesale.bean.BaseMultiItemEntity;

import java.util.List;

public abstract class SingleItemAdapter<T extends BaseMultiItemEntity, VH extends BaseViewHolder> extends BaseAdapter<T, VH> {
    public SingleItemAdapter(List<T> list) {
        super((List) list);
    }

    @Override
    public int getItemViewType(int position) {
        return this.data.get(position).getItemType();
    }
}
