/*
 * Shows ProductFliterEntity entries as selectable rows, each with a name and an arrow that are
 * styled by the entity's checked flag. onCreateViewHolder inflates item_stock_select,
 * onBindViewHolder sets the text, the colours, the arrow and a per-row click listener built from
 * the entity, and ItemHolder gets its views through ButterKnife. The context is used both for
 * inflating and for resolving colours. No method here changes the list or any checked flag.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductFliterEntity;

import java.util.ArrayList;
import java.util.List;

public class StockPdSelectLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ProductFliterEntity> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnFilterClickListener listener;

    public StockPdSelectLeftAdapter(Context context, List<ProductFliterEntity> items) {
        this.context = context;
        // Keeps the caller's list itself; a null list makes getItemCount throw.
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    public interface OnFilterClickListener{
        void onFilterSelected(ProductFliterEntity item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, which keeps the ItemHolder cast valid.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductFliterEntity entity = this.items.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        // A null name shows the fixed label "全部" instead of empty text.
        holder.tv_stock_type_name.setText(entity.getName() == null ? "全部":entity.getName());
        // Both branches set the colour and the arrow, because a recycled holder would otherwise
        // keep the styling of the row it showed before.
        if (entity.isChecked()) {
            holder.tv_stock_type_name.setTextColor(ContextCompat.getColor(context, R.color.tv_cancel_color));
            holder.iv_arrow.setImageResource(R.mipmap.blue_right_arrow);
        } else {
            holder.tv_stock_type_name.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            holder.iv_arrow.setImageResource(R.mipmap.ic_grey_arrow);
        }

        // The listener is made on each bind so that a reused row acts on its current entity.
        holder.linProductItem.setOnClickListener(new StockPdLeftClickListener(this, entity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_stock_select, viewGroup,false);
        return new ItemHolder(view);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_stock_type_name;
        ImageView iv_arrow;
        ConstraintLayout linProductItem;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the three view fields through StockPdSelectLeftAdapter$ItemHolder_ViewBinding;
            // they stay null without this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
