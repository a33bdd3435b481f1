package com.quarotro.wholesale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of bar codes. Row 0 is a header of attribute names built from beans.get(0); each later row
 * is one StockAttrBean with its bar codes. Every row has its own horizontal scroll view, kept in
 * step with the others.
 */
public class BarCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private LayoutInflater inflater;
    private Context context;
    private List<StockAttrBean> beans = new ArrayList<>();

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    OnPositionSelectedListener listener;

    /**
     * Every holder ever bound, used to keep scrolling in sync; entries are never removed.
     */
    List<ItemHolder> holders = new ArrayList<>();

    public int getSelectedPosition() {
        return selectedPosition;
    }

    int selectedPosition = 0;

    public List<ItemHolder> getHolders() {
        return holders;
    }

    public BarCodeListAdapter(Context context, List<StockAttrBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. For example, 3 beans give 4 rows: the header from
        // beans[0], then beans[0..2]. The header is built from beans[0], so an empty list shows
        // no rows at all.
        return beans.isEmpty() ? 0 : beans.size() + 1;
    }

    boolean firstLoad = true;

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("WrongConstant")
    private void bindRow(ItemHolder holder, StockAttrBean prod, boolean isRowHeader) {
        // A missing bean or cell list leaves the reused row's previous inner adapter in place.
        if (prod == null || prod.getListRow() == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new inner adapter on every bind; isRowHeader chooses attribute names or bar codes.
        BarCodeItemAdapter adapter = new BarCodeItemAdapter(context, prod.getListRow(), isRowHeader);
        layoutManager.setSmoothScrollbarEnabled(true);
        holder.recycler_view.setNestedScrollingEnabled(false);
        holder.recycler_view.setHasFixedSize(true);
        holder.recycler_view.setLayoutManager(layoutManager);
        holder.recycler_view.setAdapter(adapter);
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The contains check keeps a reused holder from being listed twice.
            if (!holders.contains(itemHolder)) {
                holders.add(itemHolder);
            }
            if (position == 0) {
                StockAttrBean prod = beans.get(0);
                itemHolder.tv_prod_title.setVisibility(View.VISIBLE);
                itemHolder.tvProdColor.setVisibility(View.GONE);
                bindRow(itemHolder, prod, true);
            } else {
                // position - 1 because row 0 is the header.
                StockAttrBean prod = beans.get(position - 1);
                itemHolder.tv_prod_title.setVisibility(View.GONE);
                itemHolder.tvProdColor.setVisibility(View.VISIBLE);
                itemHolder.tvProdColor.setText(prod.getAttrName());
                bindRow(itemHolder, prod, false);
            }
            // Scroll changes spread to the other rows.
            itemHolder.horItemScrollview.setOnCustomScrollChangeListener(new BarCodeScrollListener(this, itemHolder));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_bar_code_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        // One layout listener per holder, added once: it applies the shared offset once this row
        // has been laid out.
        itemHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new BarCodeLayoutListener(this, itemHolder));
        return itemHolder;
    }

    /**
     * Replaces the list reference and rebinds every row, including the header.
     */
    public void setDatas(List<StockAttrBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Empties the table: no rows, no tracked holders, offset back to 0. The list given before is
     * not touched.
     */
    public void removeAllDatas() {
        beans = new ArrayList<>();
        holders.clear();
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Called on every scroll of the list (its horizontal and vertical offsets, not used here): the
     * rows on screen are put back at the shared horizontal offset, so a recycled row scrolling in
     * lines up with the others.
     */
    public void smoothMoveToPosition(int listOffsetX, int listOffsetY) {
        for (ItemHolder holder : holders) {
            holder.horItemScrollview.scrollTo(selectedPosition, 0);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvProdColor;
        TextView tv_prod_title;
        public RecyclerView recycler_view;
        public CustomHorizontalScrollView horItemScrollview;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Set once this holder has taken the shared offset after layout, so it is applied only
         * once.
         */
        private boolean scrolled;
        public void setScrolled(boolean scrolled) {
            this.scrolled = scrolled;
        }
        public boolean isScrolled() {
            return scrolled;
        }
    }
}
