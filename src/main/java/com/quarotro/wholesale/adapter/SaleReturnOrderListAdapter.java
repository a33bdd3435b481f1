/*
 * Lists sale return orders in a RecyclerView, one row per SaleOrderEntity.RecordsBean.
 * onBindViewHolder copies each record's fields into the row's views, shows or hides the order
 * state icon, and attaches a click handler that passes the row index and record to
 * OnItemClickListener. setData swaps the whole list and redraws it.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleReturnOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    OnItemClickListener itemClickListener;
    /**
     * Replaced, not copied, by the constructor and by setData; it must not be null because
     * getItemCount calls size on it.
     */
    private List<SaleOrderEntity.RecordsBean> records = new ArrayList<>();
    int mode = 0;
    public SaleReturnOrderListAdapter(Context context, boolean editable, List<SaleOrderEntity.RecordsBean> records, int mode) {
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

    public void setData(List<SaleOrderEntity.RecordsBean> records,int mode){
        this.records = records;
        this.mode = mode;
        notifyDataSetChanged();
    }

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
        // Every call sets every view it uses, so a reused row shows nothing left over from an
        // earlier record.
        try {
            SaleOrderEntity.RecordsBean record = records.get(position);
            final ItemHolder itemHolder = (ItemHolder) holder;
            // The handler captures this bind's position and record; a recycled row gets a new
            // handler on its next bind. itemClickListener has to be set before a row is tapped.
            itemHolder.linProductItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position,record);
                }
            });
            // Shows a 1-based row number: position 0 shows 1.
            itemHolder.tvOrderSort.setText(position+1+"");
            itemHolder.tvSaleStaff.setText(record.getStoreEmpName() == null ? "" : ""+record.getStoreEmpName());
            // An empty or null customer name falls back to a fixed label.
            itemHolder.tvMember.setText(TextUtils.isEmpty(record.getCustomerName())?"散客":record.getCustomerName());
            itemHolder.tvSaleNo.setText(record.getSalesOrderNo() == null ? "" : ""+record.getSalesOrderNo());
            itemHolder.tvOrderNo.setText(record.getOrderNo() == null ? "" : ""+record.getOrderNo());
            itemHolder.tvOrderDate.setText(record.getDayTime() == null ? "" : ""+record.getDayTime());
            // getCount can return null, and a null count shows an empty cell.
            itemHolder.tvSaleNum.setText(record.getCount() == null ? "" : ""+record.getCount());
            itemHolder.tvSaleJine.setText(StringUtil.formatAmountFen2Yuan(record.getActualPrice()+""));
            itemHolder.tvSaleStoreName.setText(record.getStoreName() != null ? record.getStoreName() : "");
            // The icon shows only when waste ends in 1, for example "1" or "01"; "0" hides it.
            // Both branches set visibility so a reused row drops the previous record's state.
            if(record.getWaste().endsWith("1")){
                itemHolder.ivOrderState.setVisibility(View.VISIBLE);
            }else {
                itemHolder.ivOrderState.setVisibility(View.GONE);
            }
            itemHolder.tvPayType.setText(record.getPayStr());

        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught, which leaves the row partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.layout_sale_return_order_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnItemClickListener{
        void onItemClick(int position,SaleOrderEntity.RecordsBean records);
    }

    /**
     * An inner, non-static holder; ButterKnife fills its fields through the matching binder when
     * the constructor runs.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_sort)
        TextView tvOrderSort;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_sale_no)
        TextView tvSaleNo;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_member)
        TextView tvMember;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;
        @BindView(R.id.tv_sale_jine)
        TextView tvSaleJine;
        @BindView(R.id.tv_sale_ml)
        TextView tvSaleMl;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_sale_staff)
        TextView tvSaleStaff;
        @BindView(R.id.tv_sale_storename)
        TextView tvSaleStoreName;
        @BindView(R.id.iv_order_state)
        ImageView ivOrderState;
        @BindView(R.id.lin_product_item)
        RelativeLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }



}
