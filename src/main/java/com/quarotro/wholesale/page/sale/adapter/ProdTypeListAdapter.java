/*
 * Shows a list of FliterItemBean filter types as rows of text. Checked entries are drawn in the
 * main text colour with a visible underline view, and the rest in the hint colour with the
 * underline hidden. The adapter keeps the caller's list itself, so setDatas swaps the reference
 * and redraws everything, and getItemCount follows whichever list is current. Row clicks go
 * through ProdTypeItemClickListener, built on each bind from this adapter, the item and its
 * position. onClick forwards a view's tag to the OnTypeSelectListener when one is set.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FliterItemBean;

import java.util.ArrayList;
import java.util.List;

public class ProdTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Replaced by the constructor's list, which must not be null because getItemCount calls size
     * on it.
     */
    List<FliterItemBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnTypeSelectListener listener;

    public ProdTypeListAdapter(Context context, List<FliterItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener){
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so onCreateViewHolder ignores viewType and always inflates
        // layout_prod_type_item.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FliterItemBean item = items.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvTypeName.setText(item.getAttrName());
        if (item.isChecked()){
            itemHolder.tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            itemHolder.viewBottom.setVisibility(View.VISIBLE);
        }else{
            itemHolder.tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            // INVISIBLE rather than GONE keeps the underline's space, so the row layout does not
            // shift when the checked state changes.
            itemHolder.viewBottom.setVisibility(View.INVISIBLE);
        }
        // A new listener is created on every bind, so a recycled row captures its current item and
        // position.
        itemHolder.linProductItem.setOnClickListener(new ProdTypeItemClickListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.layout_prod_type_item, parent, false);
        return new ItemHolder(item);
    }

    /**
     * Keeps the given list by reference and redraws every row; a null list would make getItemCount
     * throw.
     */
    public void setDatas(List<FliterItemBean> records){
        this.items = records;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold a FliterItemBean or the cast throws; with no listener
        // set, the click does nothing.
        if (listener != null){
            listener.onTypeSelected((FliterItemBean) v.getTag());
        }
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvTypeName;

        View viewBottom;

        LinearLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTypeSelectListener{
        void onTypeSelected(FliterItemBean record);
    }
}
