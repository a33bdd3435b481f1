/*
 * Shows the single title row above the SKU grid: the row holds a horizontal child list of the
 * first attribute's values inside a custom horizontal scroll view. Every bound holder is kept in
 * holders, and a scroll on any of them moves all the others to the same x, stores it in scrollX
 * and passes it to an outside listener. A layout listener puts a newly laid-out holder at the
 * stored scrollX once, so rows created after scrolling start aligned.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
 * The adapter is a View.OnClickListener, but its onClick does nothing; taps in the row are handled
 * by the child list adapter.
 */
public class SkuParentTitleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private List<StockAttrBean> stockAttrs=new ArrayList<>();
    /**
     * Every holder ever bound; it only grows, and is exposed by getHolders so other code can
     * scroll them along with this row.
     */
    List<ItemHolder> holders=new ArrayList<>();
    /**
     * Last horizontal offset in pixels reported by any row's scroll view; 0 until the user
     * scrolls.
     */
    int scrollX=0;
    /**
     * Receives each scroll after all rows have been synced and scrollX updated.
     */
    OnScrollListener scrollListener;
    OnPositionChangeListener positionListener;
    /**
     * The passed list replaces the field's empty default, so a null argument would make stockAttrs
     * null.
     */
    public SkuParentTitleListAdapter(Context context, List<StockAttrBean> stockAttrs){
        this.context=context;
        this.stockAttrs=stockAttrs;
        inflater=LayoutInflater.from(context);
    }
    /**
     * Gives the holder a fresh horizontal LinearLayoutManager and a new SkuChildListAdapter over
     * the attribute's values each time it is called; a null bean or value list leaves the child
     * list as it was.
     */
    @SuppressLint("WrongConstant")
    private void bindChildRecycler(ItemHolder holder, StockAttrBean bean,boolean isFirst){
        if (bean==null || bean.getListRow()==null)return;
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SkuChildListAdapter skuChildListAdapter=new SkuChildListAdapter(context, bean.getListRow(),isFirst);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Nested scrolling is turned off so the child list does not take part in nested scrolling
        // with the views around it.
        holder.recycler_view.setNestedScrollingEnabled(false);
        holder.recycler_view.setHasFixedSize(true);
        holder.recycler_view.setLayoutManager(linearLayoutManager);
        holder.recycler_view.setAdapter(skuChildListAdapter);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ItemHolder holder=(ItemHolder) viewHolder;
            // Rebinding the same holder must not add it twice, or the scroll sync would scroll it
            // twice per event.
            if (!holders.contains(holder)){
                holders.add(holder);
            }
            // getItemCount is 1, so position is always 0 and this branch always runs; it shows the
            // title text, hides the color label and binds the first attribute's values with
            // isFirst true.
            if (position==0) {
                // An empty stockAttrs yields null here, and bindChildRecycler then leaves the
                // child list empty.
                StockAttrBean bean = position < stockAttrs.size() ? stockAttrs.get(position) : null;
                holder.tv_prod_title.setVisibility(View.VISIBLE);
                holder.tvProdColor.setVisibility(View.GONE);
                bindChildRecycler(holder, bean,true);
            }
            // Setting the scroll listener on each bind replaces the previous one, so a holder
            // never has more than one scroll handler from this adapter.
            holder.horItemScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
            /*滑动时，使list所有item同时滑动*/
                    for (int i = 0; i < holders.size(); i++) {
                        ItemHolder itemHolder = holders.get(i);
                        if (itemHolder != holder) {
                            itemHolder.horItemScrollview.scrollTo(x, 0);
                        }
                    }
                    if (positionListener!=null){
                        positionListener.onPositionChanged(x);
                    }
                    scrollX=x;
                    /*将滑动事件传递给外部监听*/
                    if (scrollListener!=null)
                        scrollListener.onScrolled(scrollView, x, y, oldx, oldy);
                }
            });
            // Unlike the scroll listener, a new layout listener is added on every bind; the
            // initialized flag makes sure only the first layout moves the scroll position.
            holder.recycler_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                /*确保初始化时，定位到当前滚动位置*/
                    if (!holder.isInitialized()) {
                        holder.horItemScrollview.scrollTo(scrollX, 0);
                        holder.setInitialized(true);
                    }
                }
            });
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    public int getScrollX() {
        return scrollX;
    }

    public List<ItemHolder> getHolders() {
        return holders;
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one row, whatever the size of stockAttrs.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemNaVi =inflater.inflate(R.layout.layout_sku_parent_item, parent,false);
        return new ItemHolder(itemNaVi);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inner (non-static) class so it belongs to this adapter; fields are filled by the generated
     * ViewBinding in the constructor.
     */
    public class ItemHolder extends RecyclerView.ViewHolder{
        TextView tvProdColor;
        TextView tv_prod_title;
        public RecyclerView recycler_view;
        public CustomHorizontalScrollView horItemScrollview;
        /**
         * Becomes true after the first global layout scrolled this holder to scrollX; never reset,
         * so a recycled holder keeps it.
         */
        private boolean initialized;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        public void setInitialized(boolean initialized) {
            this.initialized = initialized;
        }

        public boolean isInitialized() {
            return initialized;
        }
    }
    public interface OnScrollListener {
        void onScrolled(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }
    public interface OnPositionChangeListener {
        void onPositionChanged(int position);
    }

}
