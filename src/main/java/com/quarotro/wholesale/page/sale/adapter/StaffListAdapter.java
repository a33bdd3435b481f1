/*
 * Lists employees as selectable labels for a sale. Each bind styles the label from the employee's
 * is_check flag, checked in the theme color with the selected background, unchecked in the hint
 * color with a gray outline, and attaches a StaffClickListener that moves the check to the tapped
 * employee and redraws. setDatas swaps the whole list and redraws.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.StaffBean;

import java.util.ArrayList;
import java.util.List;

public class StaffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Shared with StaffClickListener, which flips the is_check flags of these same objects in
     * place.
     */
    List<EmployeeBean> staffList=new ArrayList<>();
    private LayoutInflater inflater;
    private StaffListAdapter.OnStaffSelectListener listener;

    /**
     * The list is used as given, not copied, so changes the caller makes to it show after the next
     * redraw.
     */
    public StaffListAdapter(Context context, List<EmployeeBean> staffList) {
        this.staffList = staffList;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }
    public void setOnStaffSelectListener(StaffListAdapter.OnStaffSelectListener listener){
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return staffList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmployeeBean data=staffList.get(position);
        ItemHolder holder=(ItemHolder) viewHolder;
        // The whole look of a row comes from is_check alone, so a redraw after changing flags is
        // enough to move the highlight.
        if (data.is_check()){
            holder.check_emp.setTextColor(ContextCompat.getColor(context, R.color.them_color));
            holder.check_emp.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_staff_select));
        }else {
            holder.check_emp.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            holder.check_emp.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_stoke_edit_bac));
        }
        holder.check_emp.setText(data.getEmpName());
        // A new click handler is created per bind so it carries the current position and employee.
        holder.check_emp.setOnClickListener(new StaffClickListener(this,data,position));
    }

    @Override
    public void onClick(View v) {
        // Expects the tapped view's tag to hold a StaffBean; any other tag type makes the cast
        // throw, and the index passed is always 0.
        if (listener!=null){
            StaffBean staffBean= (StaffBean) v.getTag();
            listener.onStaffSelected(staffBean,0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemNaVi =inflater.inflate(R.layout.layout_sale_staff_manager_item, parent,false);
        return new ItemHolder(itemNaVi);
    }
    /**
     * Replaces the list reference; StaffClickListener reads the adapter's field on each tap, so
     * later taps act on the new list.
     */
    public void setDatas(List<EmployeeBean> staffList) {
        this.staffList = staffList;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by the generated ViewBinding when the holder is constructed.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView check_emp;
        LinearLayout lin_staff_item;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Callback that receives a chosen staff entry and an index.
     */
    public interface OnStaffSelectListener{
        void onStaffSelected(StaffBean bean,int index);
    }
}
