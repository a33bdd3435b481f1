/*
 * Lists label field codes as check boxes that the user can reorder by dragging, working directly
 * on the labels array it was given. Each row shows the field name from labelFor and is checked
 * when its code has no minus sign. Drag callbacks from SwipeTouchCallback reach onMove, which
 * shifts array entries in place and moves the row on screen; when the drag ends onClearView
 * rebinds every row and asks the listener to refresh. Row taps go to a LableRightItemClickListener
 * holding this adapter and the row position.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.page.settings.bill.touch.SwipeTouchCallback;
import com.valnono.haide.lib_common.util.log.LogUtils;

public class LableRightListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, SwipeTouchCallback.SwipeActions {
    private Context context;
    /**
     * The array passed in, not a copy: onMove writes into it, so whoever passed it sees the new
     * order.
     */
    String[] labels ;
    String labelSize;

    private LayoutInflater inflater;
    /**
     * Receives onRefresh after each drag ends.
     */
    OnLabelActionListener listener;

    public LableRightListAdapter(Context context, String[] labels,String labelSize){
        this.context =context;
        this.labels =labels ;
        this.labelSize =labelSize;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onSwiped(int pos) {
    }

    @Override
    public void onMove(int srcPosition, int targetPosition) {
        // the first and the last rows stay in place
        if(srcPosition ==0||targetPosition ==0){
            return;
        }
        // Moving from or onto the last index is refused too, so only rows 1 to length-2 can be
        // reordered.
        if(srcPosition ==labels.length-1||targetPosition==labels.length-1){
            return;
        }

        // Shifts rather than swaps: with labels [a,b,c,d,e] and a move from 1 to 3, i=1 gives
        // [a,c,b,d,e] and i=2 gives [a,c,d,b,e], so b lands at 3 and c, d move up one.
        if(srcPosition < targetPosition) {
            String fromLabel =labels[srcPosition];
            for (int i = srcPosition; i < targetPosition; i++) {
                labels[i]=labels[i+1];
                labels[i+1]=fromLabel;
            }
        }else{
            // Mirror case: moving 3 to 1 in [a,b,c,d,e] gives [a,b,d,c,e] then [a,d,b,c,e].
            String fromLabel =labels[srcPosition];
            for(int i = srcPosition; i > targetPosition; i--) {
                labels[i]=labels[i-1];
                labels[i-1]=fromLabel;
            }
        }
        // Only the moved row is animated here; the positions stored in row click listeners are
        // refreshed later by onClearView.
        notifyItemMoved(srcPosition, targetPosition);
        LogUtils.logE("PRINT",labels.toString());
    }


    @Override
    public void onClearView() {
        // Guarded because RecyclerView throws IllegalStateException when notified while it is
        // computing a layout or scrolling, which can coincide with the end of a drag.
        try {
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Called after the rebind, so the listener sees the final order in labels.
        if(null!=listener){
            listener.onRefresh();
        }
    }
    public  void setListener(OnLabelActionListener actionListener){
        this.listener =actionListener;
    }

    /**
     * This replaces both the array and the label size, then rebinds every row.
     */
    public  void setData(String[]  datas, String labelSize){
        // Keeps the passed array itself; later drags reorder that same array.
        this.labels =datas;
        this.labelSize=labelSize;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if labels is null.
        return labels.length;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so viewType is ignored in onCreateViewHolder.
        return  0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindNormalHolder(holder,position);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens while no listener is set; the row is always reported as position 0.
        if(null!=listener){
            listener.onItemClick((StaffBean)view.getTag(),0);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View   view =inflater.inflate(R.layout.layout_lable_right_item, parent, false);
       return  new ItemHolder(view);
    }


    public interface OnLabelActionListener{
        void  onItemClick(StaffBean bean, int position);
        void  onSelect(String item);
        void  onRefresh();
    }

    /**
     * cbLableName shows the field name and state, lin_item is the tappable row; both are filled by
     * ButterKnife.bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        CheckBox cbLableName;
         LinearLayout lin_item;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }




    private void bindNormalHolder(RecyclerView.ViewHolder holder,int position) {
        // The array entry is read at bind time, so a row shows whatever onMove left at this index.
        final   String  item  =labels[position];
        // Empty or null codes return early, so a recycled row keeps its previous text and checked
        // state.
        if(TextUtils.isEmpty(item)){
            return;
        }
        ItemHolder itemHolder =(ItemHolder) holder;
        itemHolder.cbLableName.setText(labelFor(item));

        // a leading "-" marks a hidden field
        if(!item.contains("-")){
            // Checked state is set in both branches because holders are recycled and would
            // otherwise keep the previous row's state.
            itemHolder.cbLableName.setChecked(true);
        }else{
            itemHolder.cbLableName.setChecked(false);
        }

        // A new listener on each bind captures this row's position, which is why every row is
        // rebound after a drag.
        itemHolder.lin_item.setOnClickListener(new LableRightItemClickListener(this,position));

    }




    private String labelFor(String label){

        // Names only, without the sample values the left preview adds; a code and its minus form
        // share a case, and unknown codes give empty text.
        switch (label){
            case "0" :
            case "-0" :
                return context.getString(R.string.shop);
            case "1" :
            case "-1" :
                return context.getString(R.string.prod_code);
            case "2" :
            case "-2" :
                return context.getString(R.string.name);
            case "3" :
            case "-3" :
                return context.getString(R.string.color);
            case "4" :
            case "-4" :
                return context.getString(R.string.size);
            case "5" :
            case "-5" :
                return context.getString(R.string.sale_price);
            case "6" :
            case "-6" :
                return context.getString(R.string.diccount_price);
            case "7" :
            case "-7" :
                return context.getString(R.string.component);
            case "8" :
            case "-8" :
                return context.getString(R.string.prod_stand);
            case "9" :
            case "-9" :
                return context.getString(R.string.safe_level);
            case "10" :
            case "-10" :
                return context.getString(R.string.quality_level);
            case "11" :
            case "-11" :
                return context.getString(R.string.laundry_guide);
            case "12" :
            case "-12" :
                return context.getString(R.string.bar_code);
            case "13" :
            case "-13" :
                return context.getString(R.string.brand);
            case "14" :
            case "-14" :
                return context.getString(R.string.special_offer);
            case "15" :
            case "-15" :
                return context.getString(R.string.member_price);
            case "16" :
            case "-16" :
                return context.getString(R.string.ground);
            case "17" :
            case "-17" :
                return context.getString(R.string.dealer);

            default:
                return "";
        }
    }



}
