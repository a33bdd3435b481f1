package com.quarotro.wholesale.adapter.GroupAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表：每个分组是一行父项，后面跟着它的子项，全部铺平在一个 RecyclerView 里。
 * For groups [A(2 children), B(0), C(1)] the rows are A, A0, A1, B, C, C0.
 * Parent rows have view type 1 (so a grid can let them span the whole row), child rows 2.
 *
 * @param <G>  分组数据
 * @param <PH> 父项 ViewHolder
 * @param <CH> 子项 ViewHolder
 */
public abstract class GroupRecyclerAdapter<G, PH extends RecyclerView.ViewHolder, CH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 1;
    public static final int TYPE_CHILD = 2;

    private List<G> groups;
    private ItemClickListener itemClickListener;
    private ChildItemClickListener childClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups == null ? new ArrayList<G>() : groups;
    }

    /** 分组下的子项个数 */
    protected abstract int getChildCount(G group);

    protected abstract PH onCreateParentViewHolder(ViewGroup parent);

    protected abstract CH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindParentViewHolder(PH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CH holder, int groupPosition, int childPosition);

    /**
     * Shows these groups from now on and redraws every row. The list is kept, not copied, so a
     * caller that changes it and calls this again sees the change.
     */
    public void setGroups(List<G> groups) {
        this.groups = groups == null ? new ArrayList<G>() : groups;
        notifyDataSetChanged();
    }

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnChildClickListener(ChildItemClickListener listener) {
        this.childClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            return onCreateParentViewHolder(parent);
        }
        return onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        final int groupPosition = place[0];
        final int childPosition = place[1];
        // The row click is set before binding, so a holder that sets its own itemView listener
        // while binding keeps it.
        if (childPosition < 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, groupPosition);
                    }
                }
            });
            onBindParentViewHolder((PH) holder, groupPosition);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.onChildItemClick(v, groupPosition, childPosition);
                    }
                }
            });
            onBindChildViewHolder((CH) holder, groupPosition, childPosition);
        }
    }

    /**
     * Row position to {groupPosition, childPosition}; childPosition is -1 for a parent row.
     */
    int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int children = getChildCount(groups.get(g));
            if (position == start) {
                return new int[]{g, -1};
            }
            if (position <= start + children) {
                return new int[]{g, position - start - 1};
            }
            start += 1 + children;
        }
        throw new IndexOutOfBoundsException("position " + position + ", rows " + start);
    }
}
