/*
 * Shows the header row above the color rows. It is a single row built from the first StockAttrBean
 * that reuses the color-row layout and fills its horizontal strip with size names from
 * PurchaseSkuChildListAdapter in title mode. Like the row adapter, it keeps every bound holder in
 * holders. It registers a layout listener once per holder and a scroll listener on each bind, and
 * both receive this adapter.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Purchase SKU 标题列表适配器，用于展示顶部尺码表头。
 */

public class PurchaseSkuParentTitleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;

    private LayoutInflater inflater;

    /**
     * setDatas replaces this list, and binding reads only its first bean.
     */
    private List<StockAttrBean> beans = new ArrayList<>();

    TitleScrollListener scrollListener;

    TitleScrollOffsetListener scrollOffsetListener;

    /**
     * Each distinct holder is added on its first bind and never cleared here; getHolders returns
     * this live list.
     */
    List<ItemHolder> holders = new ArrayList<>();

    /**
     * This starts at 0 and is returned by getScrollX.
     */
    int scrollX = 0;

    /**
     * When true, the header hides tvProdStockChange. The add and deduce block is hidden in the
     * header either way.
     */
    boolean stockChangeHidden;

    public PurchaseSkuParentTitleListAdapter(Context context, List<StockAttrBean> beans, boolean stockChangeHidden) {
        this.context = context;
        this.beans = beans;
        this.stockChangeHidden = stockChangeHidden;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("WrongConstant")
    private void bindChildList(ItemHolder holder, StockAttrBean attrBean, boolean titleMode) {

        // No header strip is built when the bean or its size list is missing.
        if (attrBean == null || attrBean.getListRow() == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // In title mode each cell shows the attribute name. No click listener is set, so header
        // cells report no clicks.
        PurchaseSkuChildListAdapter childAdapter = new PurchaseSkuChildListAdapter(context, attrBean.getListRow(), titleMode);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        holder.recycler_view.setNestedScrollingEnabled(false);
        holder.recycler_view.setHasFixedSize(true);
        holder.recycler_view.setLayoutManager(linearLayoutManager);
        holder.recycler_view.setAdapter(childAdapter);
    }

    public void setScrollListener(TitleScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public int getScrollX() {
        return scrollX;
    }

    public List<ItemHolder> getHolders() {
        return holders;
    }

    /**
     * 只有一行标题.
     */
    @Override
    public int getItemCount() {
        // The title has exactly one row, or none when the beans list is empty.
        return beans.isEmpty() ? 0 : 1;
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
            if (!holders.contains(itemHolder)) {
                holders.add(itemHolder);
                // This is registered only once per holder, as in the row adapter.
                itemHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ItemLayoutListener(this, itemHolder));
            }

            // getItemCount is at most 1, so a bind always arrives with position 0.
            if (position == 0) {
                //显示尺码列表
                StockAttrBean bean = beans.get(0);
                itemHolder.tv_prod_title.setVisibility(View.VISIBLE);
                itemHolder.tvProdColor.setVisibility(View.GONE);
                if (stockChangeHidden) {
                    itemHolder.tvProdStockChange.setVisibility(View.GONE);
                } else {
                    itemHolder.tvProdStockChange.setVisibility(View.VISIBLE);
                }
                // The header does not use the stock controls of the shared layout.
                itemHolder.linProdStockChange.setVisibility(View.GONE);

                bindChildList(itemHolder, bean, true);
            }

            //监听水平滑动
            itemHolder.horItemScrollview.setOnCustomScrollChangeListener(new ItemScrollListener(this, itemHolder));
        } catch (NumberFormatException e) {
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
        TextView tvProdStockChange;
        TextView tvProdColor;
        LinearLayout linProdStockChange;
        TextView tv_prod_title;
        public RecyclerView recycler_view;
        public CustomHorizontalScrollView horItemScrollview;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private boolean scrollRestored;

        public void setScrollRestored(boolean scrollRestored) {
            this.scrollRestored = scrollRestored;
        }

        public boolean isScrollRestored() {
            return scrollRestored;
        }
    }

    /**
     * An empty list makes the row count 0, which removes the header.
     */
    public void setDatas(List<StockAttrBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public interface TitleScrollListener {
        void onHorizontalScroll(CustomHorizontalScrollView scroll, int x, int y, int oldx, int oldy);
    }

    public interface TitleScrollOffsetListener {
        void onScrollOffsetChanged(int offset);
    }

}
