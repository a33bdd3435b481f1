/*
 * BaseItemAdapter for multi-type entity lists, where each row's view type is that item's
 * getItemType value.
 */
package com.quarotro.wholesale.recyclerView;

import com.quarotro.wholesale.bean.BaseMultiItemEntity;

import java.util.List;

public abstract class MultiItemAdapter<T extends BaseMultiItemEntity, K extends BaseViewHolder> extends BaseItemAdapter<T, K> {
    public MultiItemAdapter(List<T> list) {
        super((List) list);
    }

    @Override
    public int getItemViewType(int position) {
        return this.data.get(position).getItemType();
    }
}
