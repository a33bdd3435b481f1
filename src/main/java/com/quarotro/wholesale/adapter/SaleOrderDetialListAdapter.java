/*
 * Shows sale-order line items in a RecyclerView, one row per OrderDetialEntity.RecordsBean, with a
 * single row layout for every position. onCreateViewHolder inflates the row and wraps it in
 * ItemHolder, whose views ButterKnife binds. onBindViewHolder then fills those views from the
 * record at that position, formatting amounts and rates, marking returns and loading the product
 * picture with Picasso. Each bound holder is remembered once in itemHolders and given a layout
 * listener and a horizontal-scroll listener, both constructed with this adapter. New data arrives
 * through updateRecords, which forces a full rebind.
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
import com.squareup.picasso.RequestCreator;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderDetialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The constructor and updateRecords replace this with the caller's list itself. It must not be
     * null, because getItemCount calls size on it.
     */
    private List<OrderDetialEntity.RecordsBean> records = new ArrayList<>();

    /**
     * Set through the setters below. Either stays null if its setter is never called.
     */
    OnRecordClickListener recordClickListener;
    OnScrollPositionListener scrollListener;
    int viewMode = 0;
    boolean editable = true;


    /**
     * Each distinct holder that has been bound, kept in first-bind order. getItemHolders returns
     * this same list, not a copy.
     */
    List<ItemHolder> itemHolders = new ArrayList<>();
    int currentPosition = 0;

    public SaleOrderDetialListAdapter(Context context, boolean editable, List<OrderDetialEntity.RecordsBean> records, int viewMode) {
        this.context = context;
        this.records = records;
        this.editable = editable;
        this.viewMode = viewMode;
        inflater = LayoutInflater.from(this.context);
    }

    public void setRecordClickListener(OnRecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    public void setScrollListener(OnScrollPositionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Replaces the list and the mode, then calls notifyDataSetChanged so every visible row is
     * rebound from the new records. itemHolders is left unchanged.
     */
    public void updateRecords(List<OrderDetialEntity.RecordsBean> records, int viewMode) {
        this.records = records;
        this.viewMode = viewMode;

        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<ItemHolder> getItemHolders() {
        return itemHolders;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * One view type is used for every position, which is why onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {
            OrderDetialEntity.RecordsBean recordsBean = records.get(position);
            ItemHolder holder = (ItemHolder) viewHolder;

            // A fresh click listener is set on the picture frame on every bind. This way it
            // carries this bind's position and record, not those of an earlier row the recycled
            // holder showed.
            holder.flProductPicture.setOnClickListener(new SaleOrderDetialItemClickListener(SaleOrderDetialListAdapter.this, position, recordsBean));


            // RecyclerView reuses holders. Without this check a recycled holder would gain another
            // global layout listener on each bind; the contains test keeps it to one per holder.
            if (!itemHolders.contains(holder)) {
                itemHolders.add(holder);
                ViewTreeObserver observer = holder.horItemScrollview.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new SaleOrderDetialLayoutListener(SaleOrderDetialListAdapter.this, holder));
            }
            // Set on every bind. The setter replaces any scroll listener this scroll view already
            // had.
            holder.horItemScrollview.setOnCustomScrollChangeListener(new SaleOrderDetialHorScrollListener(SaleOrderDetialListAdapter.this, holder));

            // Rows are numbered from 1, so position 0 shows "1".
            holder.tvOrderSort.setText(position + 1 + "");
            holder.tvSaleStaff.setText(recordsBean.getEmpName() == null ? "" : recordsBean.getEmpName());
            // An empty or null member name falls back to the fixed label 散客.
            holder.tvMember.setText(TextUtils.isEmpty(recordsBean.getMemberName()) ? "散客" : recordsBean.getMemberName());

            // When the record says the provider may not be shown, the name is masked with
            // asterisks. Otherwise an empty name falls back to the fixed label 零散供货商.
            if (recordsBean.isShowProviderName()) {
                holder.tvProviderName.setText(TextUtils.isEmpty(recordsBean.getProviderName()) ? "零散供货商" : recordsBean.getProviderName());
            } else {
                holder.tvProviderName.setText("******");
            }


            holder.tvOrderNo.setText(recordsBean.getSalesOrderNo() == null ? "" : recordsBean.getSalesOrderNo());
            holder.tvOrderDate.setText(recordsBean.getSalesTime() == null ? "" : recordsBean.getSalesTime());

            holder.tvProdCode.setText(recordsBean.getProductCode() == null ? "" : recordsBean.getProductCode());
            holder.tvProdName.setText(recordsBean.getProductName() == null ? "" : recordsBean.getProductName());
            holder.tvProdColor.setText(recordsBean.getColorName() == null ? "" : recordsBean.getColorName());
            holder.tvProdSize.setText(recordsBean.getSizeName() == null ? "" : recordsBean.getSizeName());


            holder.tvSaleNum.setText(recordsBean.getCount() + "");

            // Each amount is concatenated to a string and passed to
            // StringUtil.formatAmountFen2Yuan. If any formatting in this block throws
            // NumberFormatException, the outer catch logs it, and the rest of the row, picture
            // included, keeps whatever the holder showed before.
            holder.tvSaleJine.setText(StringUtil.formatAmountFen2Yuan("" + recordsBean.getPrice()));
            // The rate is passed with 100 to MoneyUtils.multiply, and a percent sign is appended
            // to the result. The whole-order rate below is shown the same way.
            holder.tvSaleDiscout.setText(MoneyUtils.multiply(recordsBean.getDiscountRate(), 100d) + "%");
            holder.tvSaleDiscoutPrice.setText(StringUtil.formatAmountFen2Yuan("" + recordsBean.getOrderSkuDiscountPrice()));
            holder.tvSaleXiaoji.setText(StringUtil.formatAmountFen2Yuan("" + recordsBean.getDiscountPrice()));

            holder.tvSaleDiscoutWhole.setText(MoneyUtils.multiply(recordsBean.getOrderDiscountRate(), 100d) + "%");
            holder.tvSaleDkPrice.setText(StringUtil.formatAmountFen2Yuan("" + recordsBean.getOrderItemDeductPrice()));
            holder.tvSaleActualPrice.setText(StringUtil.formatAmountFen2Yuan("" + recordsBean.getSkuActualPrice()));
            holder.tvSaleCouponPrice.setText(StringUtil.formatAmountFen2Yuan("" + recordsBean.getOrderItemCardVoucherPrice()));
            holder.tvSaleStore.setText(recordsBean.getStoreName()!=null ? recordsBean.getStoreName():"");
            //退换货标志
            int returnCount = recordsBean.getReturnCount();
            // The return marker shows only when something was returned. For example, count 5 with
            // returnCount 2 gets the partial icon, while returnCount 5 or more gets the full icon.
            if (returnCount > 0) {
                holder.tv_prd_return_state.setVisibility(View.VISIBLE);
                if (returnCount < recordsBean.getCount()) {
                    //部分退换
                    holder.tv_prd_return_state.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_some_return));
                } else {
                    //全部退换
                    holder.tv_prd_return_state.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_all_return));
                }
            } else {
                // GONE must be set explicitly, because a recycled holder may still show the marker
                // from a previous record.
                holder.tv_prd_return_state.setVisibility(View.GONE);
            }

            // Image loading has its own catch, so any exception here is only logged and leaves the
            // text already set in place.
            try {
                String img = recordsBean.getImg();
                if (!TextUtils.isEmpty(img)) {
                    // For a comma-separated value only the text before the first comma is loaded;
                    // for example, "a.jpg,b.jpg" loads "a.jpg".
                    if (img.contains(",")) {
                        RequestCreator frontCacheByPath = Picasso.with(context)
                                .load(recordsBean.getImg().substring(0,recordsBean.getImg().indexOf(",")));
                        frontCacheByPath.centerCrop();
                        // The target size comes from the dp28 and dp33 dimension resources,
                        // truncated to whole pixels by the int cast. Picasso's centerCrop needs
                        // this resize to be set.
                        frontCacheByPath.resize((int) context.getResources().getDimension(R.dimen.dp28),
                                (int) context.getResources().getDimension(R.dimen.dp33));
                        // The default cloth drawable is shown while the image loads.
                        frontCacheByPath.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                        frontCacheByPath.into(holder.ivProductPicture);
                    } else {
                        RequestCreator frontCacheByPath = Picasso.with(context)
                                .load(recordsBean.getImg());
                        frontCacheByPath.centerCrop();
                        frontCacheByPath.resize((int) context.getResources().getDimension(R.dimen.dp28),
                                (int) context.getResources().getDimension(R.dimen.dp33));
                        frontCacheByPath.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                        frontCacheByPath.into(holder.ivProductPicture);

                    }
                } else {
                    // With no image path, the default drawable resource itself goes through
                    // Picasso, so it gets the same crop and size as a real picture.
                    RequestCreator frontCacheByPath = Picasso.with(context)
                            .load(R.mipmap.icon_cloth_default);
                    frontCacheByPath.centerCrop();
                    frontCacheByPath.resize((int) context.getResources().getDimension(R.dimen.dp28),
                            (int) context.getResources().getDimension(R.dimen.dp33));
                    frontCacheByPath.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                    frontCacheByPath.into(holder.ivProductPicture);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }




        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnScrollPositionListener {
        void onScrollPosition(int position);
    }

    public interface OnRecordClickListener {
        void onRecordClick(int position, OrderDetialEntity.RecordsBean recordsBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's root layout params be resolved.
        View view = inflater.inflate(R.layout.layout_sale_detial_order_item, parent, false);
        return new ItemHolder(view);
    }


    /**
     * Holds one row's views. The annotated fields are assigned directly by the generated
     * SaleOrderDetialListAdapter$ItemHolder_ViewBinding, so they must not be made private.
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
        @BindView(R.id.tv_providerName)
        TextView tvProviderName;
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
        @BindView(R.id.tv_prd_return_state)
        TextView tv_prd_return_state;
        @BindView(R.id.iv_order_state)
        ImageView ivOrderState;
        @BindView(R.id.tv_sale_discout_whole)
        TextView tvSaleDiscoutWhole;
        @BindView(R.id.tv_sale_dk_price)
        TextView tvSaleDkPrice;
        @BindView(R.id.tv_sale_coupon_price)
        TextView tvSaleCouponPrice;
        @BindView(R.id.tv_sale_actual_price)
        TextView tvSaleActualPrice;
        @BindView(R.id.tv_sale_store)
        TextView tvSaleStore;

        @BindView(R.id.lin_product_item)
        RelativeLayout linProductItem;
        //水平滚动部分
        @BindView(R.id.hor_item_scrollview)
        public CustomHorizontalScrollView horItemScrollview;

        /**
         * A selection flag stored on the holder object, so it stays with the holder when
         * RecyclerView reuses it for another position.
         */
        private boolean checked;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the generated binding for this holder class. That binding
            // looks up every annotated view in itemView and throws if one is missing.
            ButterKnife.bind(this, itemView);
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }


}
