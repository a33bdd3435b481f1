/*
 * Shows purchase orders in a RecyclerView, one row per RecordsBean, all with the same row layout.
 * onCreateViewHolder inflates the row and ItemHolder binds its views; onBindViewHolder fills them
 * from records and attaches a PurchaseOrderClickListener carrying this adapter and the row's item.
 * priceMode, fixed at construction, decides whether amounts are shown or masked, and setDatas
 * swaps the list and redraws every row.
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

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's list and by setDatas; it must not be null, since getItemCount
     * calls size on it.
     */
    private List<PurchaseOrderEntity.RecordsBean> records = new ArrayList<>();

    private List<ItemHolder> holders = new ArrayList<>();
    private int counter = 0;
    /**
     * 0 shows each row's formatted amount; any other value shows a mask instead.
     */
    int priceMode=0;

    public PurchaseOrderListAdapter(Context context, int priceMode, List<PurchaseOrderEntity.RecordsBean> datas) {
        this.context = context;
        this.records = datas;
        this.priceMode=priceMode;
        inflater = LayoutInflater.from(this.context);
    }

    OnOrderClickListener listener;

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderClickListener {
        public void onOrderSelected(PurchaseOrderEntity.RecordsBean bean);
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
        // keep the previous row's values.
        try {
            PurchaseOrderEntity.RecordsBean item = records.get(position);

            ItemHolder holder = ((ItemHolder) viewHolder);
            holder.linProductItem.setOnClickListener(new PurchaseOrderClickListener(this,item));
            // Rows are numbered from 1: position 0 shows "1".
            holder.tvPurSort.setText("" + (position + 1));
            holder.tvPurStaff.setText(item.getStoreEmpName()==null?"":item.getStoreEmpName());

            // A null or empty provider name shows a fixed fallback label, while the other null
            // text fields below show an empty string.
            holder.tvPurFactory.setText(TextUtils.isEmpty(item.getProviderName()) ?"零散供货商": item.getProviderName());
            holder.tvPurOrder.setText(item.getPurchaseOrderNo()==null?"":item.getPurchaseOrderNo());
            holder.tvPurDate.setText(item.getDayTime()==null?"":item.getDayTime());
            holder.tvPurNum.setText(item.getCount()==null?"":item.getCount());
            holder.tvPurShop.setText(item.getStoreName()==null?"":item.getStoreName());
            //priceMode 0-正常显示，1-屏蔽
            if (priceMode == 0) {
                holder.tvPurJine.setText(StringUtil.formatAmountFen2Yuan(item.getPrice()+""));
            }else{
                holder.tvPurJine.setText("******");
            }

            // getWaste must be non-null; a value ending in "1" shows the state icon and anything
            // else, such as "0", hides it. Both branches set visibility, so a reused holder never
            // keeps the previous row's icon state.
            if (item.getWaste().endsWith("1")){
                holder.iv_order_state.setVisibility(View.VISIBLE);
            }else{
                holder.iv_order_state.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        if (null != listener) {
            // The view's tag is cast to RecordsBean; nothing is sent when no listener is set.
            listener.onOrderSelected((PurchaseOrderEntity.RecordsBean) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_purchase_order_item, viewGroup, false);
        return new ItemHolder(view);
    }


    public void setDatas(List<PurchaseOrderEntity.RecordsBean> datas){
        this.records= datas;
        // notifyDataSetChanged rebinds all visible rows, so row numbers and texts follow the new
        // list.
        notifyDataSetChanged();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvPurSort;
        TextView tvPurOrder;
        TextView tvPurDate;
        TextView tvPurFactory;
        TextView tvPurNum;
        TextView tvPurJine;
        TextView tvPurStaff;
        TextView tvPurShop;
        ImageView iv_order_state;
        RelativeLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            // ButterKnife.bind creates PurchaseOrderListAdapter$ItemHolder_ViewBinding, which
            // fills the package-private fields above.
            ButterKnife.bind(this, view);
        }
    }
}
