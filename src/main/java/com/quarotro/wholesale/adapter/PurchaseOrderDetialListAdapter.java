/*
 * Feeds a RecyclerView with purchase-order detail rows, one per
 * PurchaseOrderDetialEntity.RecordsBean, showing order, supplier, product, count, price, store and
 * staff fields plus the product picture. Each bind fills the row and attaches a new picture click
 * listener and a ScrollSyncListener. The first time a holder is bound, it is also recorded in
 * holders, and a layout listener is registered on its horizontal scroll view. These listener
 * objects receive this adapter and the holder, and getHolders exposes the recorded holders.
 * priceMode decides whether prices are printed or masked; updateDatas swaps the list and display
 * mode and redraws.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderDetialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {
    OnOrderItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;
    private List<PurchaseOrderDetialEntity.RecordsBean> records = new ArrayList<>();
    int displayMode = 0;
    boolean editable = true;
    /**
     * 0 prints both price columns through StringUtil.formatAmountFen2Yuan; any other value masks
     * them with asterisks.
     */
    private int priceMode = 0;
    int selectedIndex = 0;
    /**
     * Each distinct holder is added once, on its first bind, and never removed here; because
     * RecyclerView reuses holders, the list grows only as new holders are created.
     */
    List<ItemHolder> holders = new ArrayList<>();
    OnPositionListener positionListener;

    public PurchaseOrderDetialListAdapter(Context context, boolean editable,
                                          List<PurchaseOrderDetialEntity.RecordsBean> records, int mode) {
        this.context = context;
        this.records = records;
        this.editable = editable;
        this.displayMode = mode;
        inflater = LayoutInflater.from(this.context);
    }

    public void setOnItemClickListener(OnOrderItemClickListener l) {
        this.listener = l;
    }

    public void setOnPositionListener(OnPositionListener l) {
        this.positionListener = l;
    }

    /**
     * Keeps the caller's list itself and redraws all rows with the new mode.
     */
    public void updateDatas(List<PurchaseOrderDetialEntity.RecordsBean> records, int mode) {
        this.records = records;
        this.displayMode = mode;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their price text until they are
     * rebound.
     */
    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * A non-static inner class, so every holder keeps a reference to its adapter.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private boolean selected;

        TextView tvOrderSort;
        TextView tvOrderNo;
        TextView tvOrderDate;
        TextView tvMember;
        ImageView ivProductPicture;
        FrameLayout flProductPicture;
        TextView tvProdCode;
        TextView tvProdName;
        TextView tvProdColor;
        TextView tvProdSize;
        TextView tvSaleNum;
        TextView tvSaleJine;
        TextView tvSaleXiaoji;
        TextView tvSaleStaff;
        TextView tvSaleShop;
        ImageView ivOrderState;
        RelativeLayout linProductItem;
        public CustomHorizontalScrollView horItemScrollview;


        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setSelected(boolean mode) {
            this.selected = mode;
        }

        public boolean isSelected() {
            return this.selected;
        }

        /** Set once the shared horizontal offset has been applied to this row. */
        private boolean scrolled;

        public boolean isScrolled() {
            return scrolled;
        }

        public void setScrolled(boolean scrolled) {
            this.scrolled = scrolled;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Returns the live list, not a copy; changes made through it change the adapter's own record
     * of holders.
     */
    public List<ItemHolder> getHolders() {
        return holders;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only NumberFormatException is caught here; other exceptions from the bind propagate,
        // while image errors are handled by the inner try.
        try {
            final PurchaseOrderDetialEntity.RecordsBean bean = records.get(position);
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Built on every bind with the current position and bean, so the listener always
            // matches the row's present data.
            itemHolder.flProductPicture.setOnClickListener(new PurchaseOrderDetailClickListener(this,position,bean));

            //获取所有holder
            if (!holders.contains(itemHolder)) {
                holders.add(itemHolder);
                itemHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new PurchaseOrderDetailLayoutListener(this,itemHolder));
            }

            itemHolder.horItemScrollview.setOnCustomScrollChangeListener(new ScrollSyncListener(this, itemHolder));
            //绘制View:序号
            itemHolder.tvOrderSort.setText((position + 1) + "");
            //绘制View:商品基本信息
            itemHolder.tvSaleStaff.setText(bean.getEmpName() == null ? "" : bean.getEmpName());
            // Null or empty supplier names show a fixed fallback label instead of blank text.
            itemHolder.tvMember.setText(TextUtils.isEmpty(bean.getProviderName()) ? "零散供货商" : bean.getProviderName());
            itemHolder.tvOrderNo.setText(bean.getPurchaseOrderNo() == null ? "" : bean.getPurchaseOrderNo());
            itemHolder.tvOrderDate.setText(bean.getPurchaseTime() == null ? "" : bean.getPurchaseTime());
            itemHolder.tvProdCode.setText(bean.getProductCode() == null ? "" : bean.getProductCode());
            itemHolder.tvProdName.setText(bean.getProductName() == null ? "" : bean.getProductName());
            itemHolder.tvProdColor.setText(bean.getColorName() == null ? "" : bean.getColorName());
            itemHolder.tvProdSize.setText(bean.getSizeName() == null ? "" : bean.getSizeName());
            // Appending an empty string passes a String, because setText(int) would treat the
            // count as a string resource id.
            itemHolder.tvSaleNum.setText(bean.getCount() + "");
            itemHolder.tvSaleShop.setText(bean.getStoreName() == null ? "" : bean.getStoreName());
            if (priceMode == 0) {
                itemHolder.tvSaleJine.setText(StringUtil.formatAmountFen2Yuan(bean.getPrice() + ""));
                itemHolder.tvSaleXiaoji.setText(StringUtil.formatAmountFen2Yuan(bean.getDiscountPrice() + ""));
            } else {
                itemHolder.tvSaleJine.setText("******");
                itemHolder.tvSaleXiaoji.setText("******");
            }
            //绘制View:商品图片

            try {
                String imgUrl = bean.getImg();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Only the text before the first comma is loaded, e.g. "a.jpg,b.jpg" loads
                    // "a.jpg"; every branch center-crops to the pixel sizes of dp28 by dp33, and
                    // the int cast truncates the float dimensions.
                    if (imgUrl.contains(",")) {
                        Picasso.with(context)
                                .load(imgUrl.substring(0, bean.getImg().indexOf(",")))
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33))
                                .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                                .into(itemHolder.ivProductPicture);
                    } else {
                        Picasso.with(context)
                                .load(imgUrl)
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33))
                                .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                                .into(itemHolder.ivProductPicture);
                    }
                } else {
                    Picasso.with(context)
                            .load(R.mipmap.icon_cloth_default)
                            .centerCrop()
                            .resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33))

                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(itemHolder.ivProductPicture);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves all rows, so there is a single view type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_purchase_detial_order_item,
                parent, false);
        return new ItemHolder(view);
    }

    public interface OnPositionListener {
        void onPositionChanged(int position);
    }

    /**
     * Receives the row position and that row's bean.
     */
    public interface OnOrderItemClickListener {
        void onItemClick(int position,PurchaseOrderDetialEntity.RecordsBean entity);
    }
}
