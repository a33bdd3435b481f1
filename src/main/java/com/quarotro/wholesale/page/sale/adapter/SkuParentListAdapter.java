/*
 * Shows a list of StockAttrBean rows, each with a name label and a horizontal RecyclerView of that
 * row's AttrItemBean cells, driven by a SkuChildListAdapter kept on the holder. onBindViewHolder
 * records each holder in itemHolders, sets the label and builds or refreshes the child list in
 * stock mode through bindChildList. It also attaches a SkuParentScrollListener to the row's scroll
 * view and a SkuParentLayoutListener to the child list's layout. notifyChildChanged later uses the
 * recorded holders to refresh the cells of up to two rows without rebinding the parent rows.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class SkuParentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Every holder bound so far, each listed once in bind order. notifyChildChanged looks up rows
     * by the adapter position each holder is bound to.
     */
    List<ItemHolder> itemHolders = new ArrayList<>();
    /**
     * Returned by getSelectedPosition and package-visible. It starts at 0, the first row.
     */
    int selectedPosition = 0;
    private List<StockAttrBean> items = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible, so listener classes in this package can reach it. It stays null until
     * setOnScrollListener is called.
     */
    OnSkuParentScrollListener scrollListener;
    OnPositionChangeListener positionChangeListener;

    public  interface OnSkuParentScrollListener{
        void onScrollChanged(CustomHorizontalScrollView customHorizontalScrollView, int l, int t, int oldl, int oldt);

        void onItemChanged(int oldPosition, int newPosition);
    }

    public  interface OnPositionChangeListener{
        void onPositionChanged(int position);
    }




    public SkuParentListAdapter(Context context, List<StockAttrBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("WrongConstant")
    private void bindChildList(ItemHolder holder, StockAttrBean stockAttrBean, boolean showTitle,int position) {
        // With no bean or no cell list, the holder is left as it was, so a recycled holder keeps
        // the cells of the row it showed before.
        if (stockAttrBean == null || stockAttrBean.getListRow() == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The child adapter is built once per holder and reused through updateData on later binds.
        // So a recycled row keeps its first layout manager; the item listener is set on every bind.
        if (holder.childAdapter == null) {
            holder.childAdapter = new SkuChildListAdapter(context, stockAttrBean.getListRow(),showTitle);
            layoutManager.setSmoothScrollbarEnabled(true);
            holder.recycler_view.setNestedScrollingEnabled(false);
            holder.recycler_view.setHasFixedSize(true);
            holder.recycler_view.setLayoutManager(layoutManager);
            holder.recycler_view.setAdapter(holder.childAdapter);

            // The position given here comes from this bind, and a later bind replaces the listener
            // with one for the new position.
            holder.childAdapter.setOnItemClickListener(new SkuParentItemClickListener(this,position));
        }else{
            holder.childAdapter.updateData(stockAttrBean.getListRow(),showTitle);
            holder.childAdapter.setOnItemClickListener(new SkuParentItemClickListener(this,position));
        }
    }

    public void setOnScrollListener(OnSkuParentScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Refreshes the child cells of the new index and, if it differs, of the old one. An oldIndex
     * of -1 means there is no old row. Indexes are adapter positions and address stockAttrBeans;
     * rows without a bound holder are skipped, and cells always come back in stock mode.
     */
    public void notifyChildChanged(List<StockAttrBean> stockAttrBeans,int oldIndex,int newIndex){
        // A row whose holder is not bound at that position gets null here and is skipped.
        SkuChildListAdapter newAdapter = childAdapterAt(newIndex);
        if(newAdapter != null){
            newAdapter.updateData(stockAttrBeans.get(newIndex).getListRow(),false);
        }
        // For old 2 and new 5, both rows are refreshed. For 3 and 3, the row is refreshed once.
        if(oldIndex != newIndex && oldIndex != -1){
            SkuChildListAdapter oldAdapter = childAdapterAt(oldIndex);
            if(oldAdapter != null){
                oldAdapter.updateData(stockAttrBeans.get(oldIndex).getListRow(),false);
            }
        }
    }

    private SkuChildListAdapter childAdapterAt(int position){
        // Linear scan over every holder bound so far, and the first holder whose current adapter
        // position matches wins. A holder no longer bound reports RecyclerView.NO_POSITION, not a
        // row.
        for (ItemHolder itemHolder : itemHolders) {
            if (itemHolder.getAdapterPosition() == position) {
                return itemHolder.childAdapter;
            }
        }
        return null;
    }

    public  int getSelectedPosition(){
        return selectedPosition;
    }

    public List<ItemHolder> getItemHolders(){
        // Returns the live list, not a copy, so callers see later additions and can change it.
        return itemHolders;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Holders are recycled, so the contains check keeps each one listed once. The list
            // grows with the number of holders created, not with binds.
            if(!itemHolders.contains(itemHolder))itemHolders.add(itemHolder);
            StockAttrBean stockAttrBean = items.get(i);
            itemHolder.tv_prod_title.setVisibility(View.GONE);
            itemHolder.tvProdColor.setVisibility(View.VISIBLE);
            itemHolder.tvProdColor.setText(stockAttrBean.getAttrName());
            // Always passes false, so every parent row shows its cells in stock mode with check
            // boxes.
            bindChildList(itemHolder, stockAttrBean, false,i);

            itemHolder.horItemScrollview.setOnCustomScrollChangeListener(new SkuParentScrollListener(this, itemHolder));
            // A layout listener is added to the child list's view tree on every bind, each one
            // built with this holder.
            itemHolder.recycler_view.getViewTreeObserver().addOnGlobalLayoutListener(new SkuParentLayoutListener(this, itemHolder));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.layout_sku_parent_item, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_prod_color) TextView tvProdColor;
        @BindView(R.id.tv_prod_title) TextView tv_prod_title;
        @BindView(R.id.recycler_view) public RecyclerView recycler_view;
        @BindView(R.id.hor_item_scrollview) public CustomHorizontalScrollView horItemScrollview;
        /**
         * Created on the first bindChildList for this holder and reused after that.
         * notifyChildChanged reaches it through itemHolders.
         */
        SkuChildListAdapter childAdapter;
        /**
         * Selection state belongs to the holder, so when the holder is recycled it follows the
         * view, not the data row.
         */
        private boolean selected;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
