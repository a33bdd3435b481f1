/*
 * Lists SaleOrderEntity records in a RecyclerView, one row per record with a single row layout.
 * onBindViewHolder writes the order's number, date, customer, count, amount, pay type and staff
 * into the row and attaches a ReturnOrderItemClickListener carrying this adapter, the row position
 * and the item. setDatas swaps the list and redraws all rows.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Must stay non-null: getItemCount calls size on whatever list the constructor or setDatas
     * last stored.
     */
    private List<SaleOrderEntity.RecordsBean> records = new ArrayList<>();

    public ReturnOrderListAdapter(Context context, List<SaleOrderEntity.RecordsBean> datas) {
        this.context = context;
        this.records = datas;
        inflater = LayoutInflater.from(this.context);
    }

    OnReturnOrderClickListener listener;

    public void setOnReturnOrderClickListener(OnReturnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnReturnOrderClickListener {
        public void onReturnOrderSelected(int position, SaleOrderEntity.RecordsBean bean);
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only NumberFormatException is caught; if it is thrown partway, views not yet written
        // keep the previous row's text.
        try {
            SaleOrderEntity.RecordsBean item = records.get(position);

            ItemHolder holder = ((ItemHolder) viewHolder);
            // The listener keeps the position from this bind together with the item.
            holder.linProductItem.setOnClickListener(new ReturnOrderItemClickListener(this, position, item));
            holder.tvOrderSort.setText("" + (position + 1));
            holder.tvSaleStaff.setText(item.getStoreEmpName() == null ? "" : item.getStoreEmpName());
            // A null or empty customer name shows a fixed fallback label instead.
            holder.tvMember.setText(TextUtils.isEmpty(item.getCustomerName()) ? "散客" : item.getCustomerName());
            holder.tvOrderNo.setText(item.getSalesOrderNo() == null ? "" : item.getSalesOrderNo());
            holder.tvOrderDate.setText(item.getDayTime() == null ? "" : item.getDayTime());
            holder.tvSaleNum.setText(item.getCount() == null ? "" : item.getCount());
            // The amount is always formatted and shown; this list has no price masking.
            holder.tvSaleJine.setText(StringUtil.formatAmountFen2Yuan(item.getPrice() + ""));
            holder.tvPayType.setText(item.getPayStr());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_return_order_item, viewGroup, false);
        return new ItemHolder(view);
    }


    public void setDatas(List<SaleOrderEntity.RecordsBean> datas) {
        this.records = datas;
        notifyDataSetChanged();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to the adapter; ButterKnife fills
     * its fields through ReturnOrderListAdapter$ItemHolder_ViewBinding.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvOrderSort;
        TextView tvOrderNo;
        TextView tvOrderDate;
        TextView tvMember;
        TextView tvSaleNum;
        TextView tvSaleJine;
        TextView tvPayType;
        TextView tvSaleStaff;
        RelativeLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
