/*
 * Builds the color rows of the purchase SKU grid. Each row shows a color name, an editable stock
 * number with add and deduce buttons, and a horizontal strip of size cells from
 * PurchaseSkuChildListAdapter. Every bound holder is kept in holders, so ParentScrollSyncListener
 * can scroll all rows together and store the shared offset in scrollX. ParentLayoutListener
 * applies that offset to a holder once, on its first layout. The stock buttons change the bean and
 * report the new value through ParentEventListener, and cell clicks arrive there as
 * onChildItemClick with both positions.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Purchase SKU 父列表适配器，负责颜色行与子尺码列表的渲染。
 */

public class PurchaseSkuParentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The stock click listeners read this by position, and updateData replaces it wholesale.
     */
    List<StockAttrBean> beans = new ArrayList<>();

    /**
     * The forwarding listeners read this when an event happens, so null silences stock, cell and
     * scroll events.
     */
    ParentEventListener itemClickListener;

    ScrollOffsetListener scrollListener;

    /**
     * Each distinct holder is added on its first bind and never removed here, so the list also
     * keeps holders that are off screen, and the scroll sync walks all of them.
     */
    List<ItemHolder> holders = new ArrayList<>();

    /**
     * This is the last horizontal offset, in pixels, reported by any row, and it stays 0 until the
     * first scroll.
     */
    int scrollX = 0;

    boolean stockChangeHidden = false;

    /**
     * When true, the add and deduce controls are hidden on every row.
     */
    boolean hideStockControls = false;

    public PurchaseSkuParentListAdapter(Context context, List<StockAttrBean> beans, boolean stockChangeHidden, boolean hideStockControls) {
        this.context = context;
        this.beans = beans;
        this.stockChangeHidden = stockChangeHidden;
        this.hideStockControls = hideStockControls;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The work is posted to the parent so it runs after layout, when the hit rect is known. The
     * view must already have a View parent, otherwise the cast or the post fails.
     */
    public static void expandTouchArea(View parentView, final int span) {

        ((View) parentView.getParent()).post(new TouchAreaExpander(parentView, span, (View) parentView.getParent()));

    }

    @SuppressLint("WrongConstant")
    private void bindChildList(ItemHolder holder, StockAttrBean attrBean, boolean titleMode, final int position) {

        // A row without a bean or without a size list keeps whatever strip the recycled holder
        // already showed.
        if (attrBean == null || attrBean.getListRow() == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // A new child adapter and layout manager are created on each bind, in stock mode here, and
        // the adapter is kept on the holder.
        holder.childAdapter = new PurchaseSkuChildListAdapter(context, attrBean.getListRow(), titleMode);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // setHasFixedSize tells RecyclerView that adapter changes do not change the strip's own
        // size.
        holder.recycler_view.setNestedScrollingEnabled(false);
        holder.recycler_view.setHasFixedSize(true);
        holder.recycler_view.setLayoutManager(linearLayoutManager);
        holder.recycler_view.setAdapter(holder.childAdapter);
        // The forwarder captures this row's position, so a cell click becomes
        // onChildItemClick(row, cell).
        holder.childAdapter.setItemClickListener(new ChildItemClickForwarder(this, position));
    }

    public void setItemClickListener(ParentEventListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * scrollX and holders are kept across the refresh. Holders already marked restored are not
     * scrolled again by ParentLayoutListener.
     */
    public void updateData(List<StockAttrBean> beans, boolean stockChangeHidden) {
        try {
            this.beans = beans;
            this.stockChangeHidden = stockChangeHidden;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getScrollX() {
        return scrollX;
    }

    /**
     * This returns the live list, not a copy.
     */
    public List<ItemHolder> getHolders() {
        return holders;
    }

    /**
     * 返回颜色行数量.
     */
    @Override
    public int getItemCount() {
        return beans.size();
    }

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int TYPE) {
        View view = inflater.inflate(R.layout.layout_purchase_sku_parent_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The check keeps one entry and one layout listener per holder, even though
            // RecyclerView binds the same holder many times.
            if (!holders.contains(itemHolder)) {
                holders.add(itemHolder);
                itemHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ParentLayoutListener(this, itemHolder));
            }

            StockAttrBean bean = beans.get(position);
            if (hideStockControls) {
                itemHolder.linProdStockChange.setVisibility(View.GONE);
            } else {
                itemHolder.linProdStockChange.setVisibility(View.VISIBLE);
            }
            // The header-only views from the shared layout are hidden, so the row shows the color
            // name and the stock controls.
            itemHolder.tvProdStockChange.setVisibility(View.GONE);
            itemHolder.tv_prod_title.setVisibility(View.GONE);
            itemHolder.tvProdColor.setVisibility(View.VISIBLE);
            itemHolder.tvProdColor.setText(bean.getAttrName());
            // Appending "" turns the stock into text, which the buttons parse back. For example,
            // stock 5 shows "5", and pressing add reports 6.
            itemHolder.tvStockNum.setText(bean.getStock() + "");//库存数量
            bindChildList(itemHolder, bean, false, position);

            // This widens the touch area by 20 pixels on each side of both buttons.
            expandTouchArea(itemHolder.tvStockAdd, 20);
            expandTouchArea(itemHolder.tvStockDeduce, 20);

            // New listeners replace the old ones on each bind, so they carry the current position
            // and holder.
            itemHolder.tvStockAdd.setOnClickListener(new StockAddClickListener(this, itemHolder, position));
            itemHolder.tvStockDeduce.setOnClickListener(new StockDeduceClickListener(this, itemHolder, position));

            // The scroll listener is attached again on each bind; the layout listener is attached
            // once per holder. It checks the holder's scrollRestored flag, so the restore scroll
            // runs once per holder.
            itemHolder.horItemScrollview.setOnCustomScrollChangeListener(new ParentScrollSyncListener(this, itemHolder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 列表子项容器
     * 颜色尺码数量title
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvStockDeduce;
        EditText tvStockNum;
        TextView tvStockAdd;
        LinearLayout linProdStockChange;
        TextView tvProdStockChange;
        TextView tvProdColor;
        TextView tv_prod_title;
        public RecyclerView recycler_view;
        public CustomHorizontalScrollView horItemScrollview;

        /**
         * This is the strip adapter from the latest bind, replaced each time bindChildList runs.
         */
        PurchaseSkuChildListAdapter childAdapter;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * ParentLayoutListener sets this after its first restore, and this code never resets it.
         */
        private boolean scrollRestored;

        public void setScrollRestored(boolean scrollRestored) {
            this.scrollRestored = scrollRestored;
        }

        public boolean isScrollRestored() {
            return scrollRestored;
        }
    }

    /**
     * These are callbacks for row events. The stock callbacks receive the value already written
     * into the bean.
     */
    public interface ParentEventListener {
        void onHorizontalScroll(CustomHorizontalScrollView scroll, int x, int y, int oldx, int oldy);

        void onStockAdded(int position, int stockNum);

        void onStockDeduced(int position, int stockNum);

        void onChildItemClick(int groupPosition, int childPosition);
    }

    /**
     * This receives the shared horizontal offset in pixels.
     */
    public interface ScrollOffsetListener {
        void onScrollOffsetChanged(int offset);
    }

}
