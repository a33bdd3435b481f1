/*
 * Shows sale order records in a RecyclerView, one row per record, all from one layout.
 * onCreateViewHolder inflates a row and ItemHolder binds its view fields through ButterKnife.
 * onBindViewHolder then fills the row from the record at that position: order data, the amount for
 * each pay type, a status label and a marker icon. It also attaches click, remark, layout and
 * scroll listeners that are given this adapter. Every holder bound at least once is kept in
 * holders, which getHolders exposes, and setData swaps the records and refreshes all rows.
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
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Replaced by the list passed to the constructor and to setData, so it must not be null:
     * getItemCount calls size() on it.
     */
    private List<SaleOrderEntity.RecordsBean> records=new ArrayList<>();

    private LayoutInflater inflater;

    OnItemClickListener onItemClickListener;
    OnSelectionChangeListener selectionChangeListener;
    Context context;

    int mode=0;
    boolean editable=true;
    /**
     * Each distinct holder that has been bound, in first-bind order; entries are added but never
     * removed here.
     */
    List<ItemHolder> holders=new ArrayList<>();
    int selectedPosition=0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectionChangeListener(OnSelectionChangeListener selectionChangeListener) {
        this.selectionChangeListener = selectionChangeListener;
    }
    /**
     * Reads the inflater from the given context once and keeps the caller's list itself rather
     * than a copy.
     */
    public SaleOrderListAdapter(Context context,boolean editable, List<SaleOrderEntity.RecordsBean> records,int mode) {
        super();
        this.context = context;
        this.records = records;
        this.editable=editable;
        this.mode=mode;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so row numbers and amounts follow the new
     * list.
     */
    public void setData(List<SaleOrderEntity.RecordsBean> records,int mode){
        this.records=records;
        this.mode=mode;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * Returns the live list, so callers see holders added by later binds.
     */
    public List<ItemHolder> getHolders(){
        return holders;
    }
    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * A single view type, so every row comes from the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final int position) {
        try{
            final SaleOrderEntity.RecordsBean bean=records.get(position);
            final ItemHolder holder=(ItemHolder)viewHolder;
            // Set anew on every bind so that a recycled row reports its current position and
            // record, not the ones from an earlier bind.
            holder.linProductItem.setOnClickListener(new SaleOrderItemClickListener(this,position,bean));
            // A recycled holder is bound many times; this check adds it once and registers the
            // global layout listener only on the first bind, so listeners don't pile up on the
            // same view tree.
            if(!holders.contains(holder)){
                holders.add(holder);
                holder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new SaleOrderLayoutListener(this,holder));
            }
            holder.horItemScrollview.setOnCustomScrollChangeListener(new SaleOrderHorScrollListener(this,holder));
            // Integer addition runs before the string concatenation, so position 4 shows "5".
            holder.tvOrderSort.setText(position+1+"");
            holder.tvSaleStaff.setText(bean.getStoreEmpName()==null?"":bean.getStoreEmpName());
            holder.tvMember.setText(TextUtils.isEmpty(bean.getCustomerName())? "散客" :bean.getCustomerName());
            holder.tvOrderNo.setText(bean.getSalesOrderNo()==null?"":bean.getSalesOrderNo());
            holder.tvOrderDate.setText(bean.getDayTime()==null?"":bean.getDayTime());
            holder.tvSaleNum.setText(bean.getCount()==null?"":bean.getCount());
            holder.tvSaleJine.setText(StringUtil.formatAmountFen2Yuan(bean.getActualPrice()+""));
            holder.tvPayShop.setText(bean.getStoreName()==null?"":bean.getStoreName());
            holder.tvRemarks.setText(bean.getRemark()==null?"":bean.getRemark());
            holder.tvRemarks.setOnClickListener(new RemarkClickListener(this,bean));
            // The icon shows when the waste string ends in "1" (for example "1" or "01") and is
            // hidden for any other ending, such as "0".
            if(bean.getWaste().endsWith("1")){
                holder.ivOrderState.setVisibility(View.VISIBLE);
            }
            else{
                holder.ivOrderState.setVisibility(View.GONE);
            }
            // Every payment column is cleared first, because a recycled row would otherwise keep
            // amounts from the order it showed before.
            holder.tvSaleCarsh.setText("");
            holder.tvSaleCard.setText("");
            holder.tvSaleYue.setText("");
            holder.tvSaleWechart.setText("");
            holder.tvSaleAli.setText("");
            holder.tvSaleScan.setText("");
            List<SaleOrderEntity.RecordsBean.PayVOSBean> payVOSList=bean.getPayVOS();
            if(payVOSList!=null&&payVOSList.size()>0){
                for(SaleOrderEntity.RecordsBean.PayVOSBean payBean:payVOSList){
                    // Each pay type code writes its amount into one column, and codes with no case
                    // leave all columns unchanged. When two entries share a code, the later one
                    // overwrites the earlier one.
                    switch (payBean.getPayType()){
                        case "1":
                            holder.tvSaleCarsh.setText(StringUtil.formatAmountFen2Yuan(payBean.getPayPrice()));
                            break;
                        case "2":
                            holder.tvSaleCard.setText(StringUtil.formatAmountFen2Yuan(payBean.getPayPrice()));
                            break;
                        case "4":
                            holder.tvSaleWechart.setText(StringUtil.formatAmountFen2Yuan(payBean.getPayPrice()));
                            break;
                        case "5":
                            holder.tvSaleAli.setText(StringUtil.formatAmountFen2Yuan(payBean.getPayPrice()));
                            break;
                        case "6":
                            holder.tvSaleYue.setText(StringUtil.formatAmountFen2Yuan(payBean.getPayPrice()));
                            break;
                        case "7":
                            holder.tvSaleScan.setText(StringUtil.formatAmountFen2Yuan(payBean.getPayPrice()));
                            break;
                    }
                }
            }
            // Maps status codes 0, 2, 4, 6 and 8 to fixed labels; no other value changes
            // tvPayType.
            switch (bean.getStatus()){
                case 0:
                    holder.tvPayType.setText("待支付");
                    break;
                case 2:
                    holder.tvPayType.setText("已支付");
                    break;
                case 4:
                    holder.tvPayType.setText("已取消");
                    break;
                case 6:
                    holder.tvPayType.setText("部分退");
                    break;
                case 8:
                    holder.tvPayType.setText("已退款");
                    break;
            }
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView adds
        // the row view itself.
        View view = inflater.inflate(R.layout.layout_sale_order_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The listener callback gets the row position together with the record shown in that row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,SaleOrderEntity.RecordsBean bean);
    }
    public interface OnSelectionChangeListener{
        void onSelectionChanged(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        TextView tvOrderSort;
        TextView tvOrderNo;
        TextView tvOrderDate;
        TextView tvMember;
        TextView tvSaleNum;
        TextView tvSaleJine;
        TextView tvSaleScan;
        TextView tvSaleYue;
        TextView tvSaleCarsh;
        TextView tvSaleCard;
        TextView tvSaleWechart;
        TextView tvSaleAli;
        TextView tvSaleStaff;
        TextView tvPayType;
        TextView tvPayShop;
        TextView tvRemarks;
        ImageView ivOrderState;

        RelativeLayout linProductItem;
        public CustomHorizontalScrollView horItemScrollview;

        // 方法中自己设置一个变量
        private boolean checked;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
        public boolean isChecked() {
            return checked;
        }

        /**
         * ButterKnife.bind fills the holder's view fields from the row through its binding class,
         * so they are usable as soon as construction returns.
         */
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
