/*
 * Lists the colour options of the purchase stock dialog, one StockAttrBean per row. Each bind sums
 * the stock of the colour's size rows into a badge and styles the name by the bean's check flag.
 * Taps on a name go to a ColorItemClickListener made with the adapter, bean, position and holder.
 * The selectable flag is set by CheckChangeListener, which also reads getSelectedPosition.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseProdStockColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<StockAttrBean> attrs = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;
    boolean selectable = false;
    /**
     * Starts at 0, so the first colour counts as selected until something changes this.
     */
    int selectedPosition = 0;

    public void setListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    OnColorSelectListener listener;

    public interface OnColorSelectListener {
        void onColorSelect(StockAttrBean bean);
    }

    public PurchaseProdStockColorAdapter(Context context, List<StockAttrBean> attrs) {
        this.context = context;
        this.attrs = attrs;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        StockAttrBean bean = attrs.get(position);
        long count = 0;
        // Stock strings are summed as longs, and empty or null ones are skipped, so "3", "" and
        // "5" give 8. A non-numeric string makes Long.parseLong throw out of the bind.
        for (AttrItemBean attr: bean.getListRow()){
            if (!TextUtils.isEmpty(attr.getStock())){
                count += Long.parseLong(attr.getStock());
            }
        }
        // A total of zero hides the badge; any other total, negative included, is shown.
        if (count != 0){
            itemHolder.tvColorStock.setText(count + "");
            itemHolder.tvColorStock.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvColorStock.setText("0");
            itemHolder.tvColorStock.setVisibility(View.GONE);
        }
        itemHolder.tvItemAttrs.setText(bean.getAttrName());
        if (bean.isCheck()) {
            itemHolder.tvItemAttrs.setTextColor(ContextCompat.getColor(context, R.color.them_color));
            itemHolder.tvItemAttrs.setBackgroundResource(R.drawable.them_stoke_bac);
            // These setCheck calls write back the value just read, so the bean keeps its flag.
            attrs.get(position).setCheck(true);
        } else {
            itemHolder.tvItemAttrs.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            itemHolder.tvItemAttrs.setBackgroundResource(R.drawable.gray_rect);
            attrs.get(position).setCheck(false);
        }
        itemHolder.tvItemAttrs.setOnClickListener(new ColorItemClickListener(this, bean, position, itemHolder));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onColorSelect((StockAttrBean) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.purchase_stock_color_item, parent, false);
        ItemHolder viewHolder = new ItemHolder(itemView);
        return viewHolder;
    }

    /**
     * Keeps the given list by reference and redraws every row; CheckChangeListener passes the
     * dialog's own colorItems here.
     */
    public void setDatas(List<StockAttrBean> attrs) {
        this.attrs = attrs;
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_attrs)
        TextView tvItemAttrs;

        @BindView(R.id.tv_color_stock)
        TextView tvColorStock;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
