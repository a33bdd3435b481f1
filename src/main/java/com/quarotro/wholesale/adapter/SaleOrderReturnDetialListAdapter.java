/*
 * Shows the item lines of sale return orders in a RecyclerView, one row per RecordsBean, and keeps
 * each row's horizontally scrollable part at one shared offset. onBindViewHolder fills a row, sets
 * its return badge, loads its picture and registers the holder in holders on first sight. When a
 * row scrolls, its ReturnDetailScrollListener moves the other registered rows to the same x,
 * stores x in position and reports it through OnItemScrollListener. Each holder's global layout
 * listener re-applies position, so rows laid out later line up. Picture clicks go to
 * OnItemClickListener with index and record.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaleOrderReturnDetialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    OnItemClickListener itemClickListener;
    OnItemScrollListener scrollListener;
    /**
     * Replaced, not copied, by the constructor and by setData; getItemCount calls size on it
     * directly, so a null list must not be passed in.
     */
    private List<OrderDetialEntity.RecordsBean> records = new ArrayList<>();
    int mode = 0;

    public SaleOrderReturnDetialListAdapter(Context context,  boolean editable, List<OrderDetialEntity.RecordsBean> records,int mode) {
        this.context = context;
        this.records = records;
        this.editable = editable;
        this.mode = mode;
        inflater = LayoutInflater.from(this.context);
    }

    boolean editable = true;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnScrollListener(OnItemScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

    /**
     * Swaps the list and redraws every row; holders registered earlier stay in holders and keep
     * their layout listeners.
     */
    public void setData(List<OrderDetialEntity.RecordsBean> records,int mode){
        this.records = records;
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Returns the last x offset spread across rows, which is 0 until some row has scrolled.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Shared horizontal offset in pixels, not a list index: written by ReturnDetailScrollListener
     * and read by ReturnDetailLayoutListener.
     */
    int position = 0;

    /**
     * Registered once per holder, so it runs on every layout pass of that row's scroll view for as
     * long as the view tree keeps it.
     */
    class ReturnDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
        ItemHolder holder;
        public ReturnDetailLayoutListener(ItemHolder holder){
            this.holder = holder;
        }

        @Override
        public void onGlobalLayout() {
            // position is read at layout time, not at registration, so a recycled or newly
            // laid-out row snaps to the offset the other rows currently share.
            holder.horItemScrollview.setScrollX(position);

        }
    }

    // Keeps the horizontal scroll position of all rows in sync
    class ReturnDetailScrollListener implements CustomHorizontalScrollView.OnCustomScrollChangeListener{

        ItemHolder holder;
        public ReturnDetailScrollListener(ItemHolder holder){
            this.holder = holder;
        }

        /**
         * The row that raised the event is skipped, so with only that row registered nothing moves
         * and the outer scroll listener is not called.
         */
        @Override
        public void onCustomScrollChangeListener(View view, int x, int y) {
            if (holders != null && holders.size() >= 0) {

                for (int i = 0; i < holders.size(); i++) {
                    // Adds the scrolling holder to holders if it is not there yet; the check
                    // repeats on every pass of the loop.
                    if (!Arrays.asList(holders.toArray()).contains(holder)) {
                        holders.add(holder);
                    }
                    final ItemHolder item = holders.get(i);
                    if (holder == item) {
                        continue;
                    } else {
                        // With three registered rows and row B scrolled to x=120, rows A and C are
                        // moved to 120 and onItemScroll(120) is called twice, once for each other
                        // row.
                        item.horItemScrollview.scrollTo(x, y);
                        position = x;
                        // setOnScrollListener has to be called before any row scrolls while
                        // another row is registered, since scrollListener is used here without a
                        // check.
                        scrollListener.onItemScroll(x);
                    }
                }
            }
        }
    }

    /**
     * Captures index and record at bind time, so a click reports the values from the latest bind
     * of that row; its own position field is that index, not the shared scroll offset.
     */
    class ReturnDetailClickListener implements View.OnClickListener{
        int position;
        OrderDetialEntity.RecordsBean record;
        public ReturnDetailClickListener(int position,OrderDetialEntity.RecordsBean record){
            this.position = position;
            this.record = record;
        }

        @Override
        public void onClick(View view) {
            // itemClickListener has to be set before a picture can be tapped.
            itemClickListener.onItemClick(position,record);
        }
    }

    /**
     * Returns the field itself, so changes made by the caller affect which rows take part in
     * scroll syncing.
     */
    public List<ItemHolder> getHolders() {
        return holders;
    }

    /**
     * Every holder bound so far, in first-bind order; this class adds entries but never removes
     * them.
     */
    List<ItemHolder> holders = new ArrayList<>();

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared outside the try so the image block below can use them; the return in the catch
        // ensures both are assigned past that point.
        OrderDetialEntity.RecordsBean record;
        ItemHolder itemHolder;
        try {
            record = records.get(position);
            itemHolder = (ItemHolder) holder;
            // A fresh click listener on each bind replaces the old one, so the picture always
            // reports this position's record.
            itemHolder.flProductPicture.setOnClickListener(new ReturnDetailClickListener(position,record));
            // The layout listener is attached only on a holder's first bind, because the
            // ViewTreeObserver keeps every listener added and repeated binds would stack them.
            if (!holders.contains(holder)) {
                holders.add((ItemHolder) holder);
                itemHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ReturnDetailLayoutListener(itemHolder));
            }
            // The custom scroll listener is a single slot, so it is simply replaced on every bind.
            itemHolder.horItemScrollview.setOnCustomScrollChangeListener(new ReturnDetailScrollListener(itemHolder));
            // Shows a 1-based row number: position 0 shows 1.
            itemHolder.tvOrderSort.setText(position+1+"");
            itemHolder.tvSaleStaff.setText(record.getEmpName() == null ? "" : ""+record.getEmpName());
            // An empty or null member name shows a fixed fallback label instead.
            itemHolder.tvMember.setText(TextUtils.isEmpty(record.getMemberName())?"散客":record.getMemberName());
            itemHolder.tvOrderNo.setText(record.getSalesOrderNo() == null ? "" : ""+record.getSalesOrderNo());
            itemHolder.tvOrderDate.setText(record.getSalesTime() == null ? "" : ""+record.getSalesTime());
            itemHolder.tvProdCode.setText(record.getProductCode() == null ? "" : ""+record.getProductCode());
            itemHolder.tvProdName.setText(record.getProductName() == null ? "" : ""+record.getProductName());
            itemHolder.tvProdColor.setText(record.getColorName() == null ? "" : ""+record.getColorName());
            itemHolder.tvProdSize.setText(record.getSizeName() == null ? "" : ""+record.getSizeName());
            itemHolder.tvSaleNum.setText(record.getCount()+"");
            // Price, total and discount amounts are turned into strings by concatenation and
            // formatted by StringUtil.formatAmountFen2Yuan.
            itemHolder.tvSaleJine.setText(StringUtil.formatAmountFen2Yuan(record.getPrice()+""));
            // The rate is multiplied by 100 before the percent sign is appended: 0.85 becomes 85
            // followed by %, with the exact digits as MoneyUtils returns them.
            itemHolder.tvSaleDiscout.setText(MoneyUtils.multiply(record.getDiscountRate(),100.0)+"%");
            itemHolder.tvSaleDiscoutPrice.setText(StringUtil.formatAmountFen2Yuan(record.getTotalPrice()+""));
            itemHolder.tvSaleXiaoji.setText(StringUtil.formatAmountFen2Yuan(record.getDiscountPrice()+""));
            itemHolder.tvSaleStore.setText(record.getStoreName() != null ? record.getStoreName() : "");
            // With count 5, a returnCount of 2 shows the partial icon, 5 or more shows the full
            // icon, and 0 or less hides the badge; hiding it explicitly matters because rows are
            // reused.
            int returnCount = record.getReturnCount();
            if (returnCount > 0){
                itemHolder.tv_prd_return_state.setVisibility(View.VISIBLE);
                if(returnCount < record.getCount()){
                    itemHolder.tv_prd_return_state.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_some_return));
                }else {
                    itemHolder.tv_prd_return_state.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_all_return));
                }
            }else {
                itemHolder.tv_prd_return_state.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught; the row then keeps whatever was filled so far
            // and no image is loaded.
            e.printStackTrace();
            return;
        }

        try {
            String url = record.getImg();
            com.squareup.picasso.RequestCreator picassoCreator;
            // A comma-separated value loads only the part before the first comma: "a.jpg,b.jpg"
            // loads "a.jpg".
            if(!TextUtils.isEmpty(url)){
                if(url.contains(",")){
                    picassoCreator= Picasso.with(context)
                            .load(url.substring(0, record.getImg().indexOf(",")));
                    picassoCreator.centerCrop();
                    // The target size comes from the dp28 and dp33 dimension resources, converted
                    // to pixels by getDimension and truncated to int; Picasso needs a resize
                    // before it can apply centerCrop.
                    picassoCreator.resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33));
                    picassoCreator.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                    picassoCreator.into(itemHolder.ivProductPicture);
                }else {
                    picassoCreator =  Picasso.with(context).load(url);
                    picassoCreator.centerCrop();
                    picassoCreator.resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33));
                    picassoCreator.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                    picassoCreator.into(itemHolder.ivProductPicture);
                }
            }else {
                // With no URL the default cloth drawable goes through the same crop and resize
                // steps, so every row gets the same image size.
                picassoCreator = Picasso.with(context).load(R.mipmap.icon_cloth_default);
                picassoCreator.centerCrop();
                picassoCreator.resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33));
                picassoCreator.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                picassoCreator.into(itemHolder.ivProductPicture);
            }
        }catch (Exception e){
            // Any failure while loading the image is printed and ignored, leaving the row's text
            // in place.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = inflater.inflate(R.layout.layout_sale_return_detial_order_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnItemClickListener{
        void onItemClick(int position,OrderDetialEntity.RecordsBean record);
    }
    /**
     * On each scroll event, onItemScroll receives the x offset once for every other registered
     * row.
     */
    public interface OnItemScrollListener{
        void onItemScroll(int x);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter;
     * ButterKnife.bind in the constructor fills the annotated fields, and horItemScrollview is
     * public so users of getHolders can reach it.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_sort)
        TextView tvOrderSort;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_member)
        TextView tvMember;
        @BindView(R.id.iv_product_picture)
        ImageView ivProductPicture;
        @BindView(R.id.fl_product_picture)
        FrameLayout flProductPicture;
        @BindView(R.id.tv_prod_code)
        TextView tvProdCode;
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;
        @BindView(R.id.tv_prod_color)
        TextView tvProdColor;
        @BindView(R.id.tv_prod_size)
        TextView tvProdSize;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;
        @BindView(R.id.tv_sale_jine)
        TextView tvSaleJine;
        @BindView(R.id.tv_sale_discout)
        TextView tvSaleDiscout;
        @BindView(R.id.tv_sale_discout_price)
        TextView tvSaleDiscoutPrice;
        @BindView(R.id.tv_sale_xiaoji)
        TextView tvSaleXiaoji;
        @BindView(R.id.tv_sale_staff)
        TextView tvSaleStaff;
        @BindView(R.id.tv_sale_store)
        TextView tvSaleStore;
        @BindView(R.id.tv_prd_return_state)
        TextView tv_prd_return_state;
        @BindView(R.id.iv_order_state)
        ImageView ivOrderState;
        @BindView(R.id.lin_product_item)
        RelativeLayout linProductItem;
        @BindView(R.id.hor_item_scrollview)
        public CustomHorizontalScrollView horItemScrollview;

        private boolean selected;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /** Set once the shared horizontal offset has been applied to this row. */
        private boolean scrolled;

        public boolean isScrolled() {
            return scrolled;
        }

        public void setScrolled(boolean scrolled) {
            this.scrolled = scrolled;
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
