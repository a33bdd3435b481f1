/*
 * Shows a list of ModifyProdBean in a RecyclerView where each row is a horizontal LinearLayout
 * built in code rather than inflated. onCreateViewHolder builds the row and its four TextViews
 * once and hands them to ItemHolder by index. onBindViewHolder then fills those cells from the
 * bean at the row's position. The list is kept by reference, so changes to it show once the caller
 * notifies the adapter.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ModifyProdBean;

import java.util.List;

/**
 * 商品修改提示弹窗（dialog_modify_prod）里的列表：每行一个已被修改或删除的 SKU，
 * 依次显示货号、品名、颜色、尺码。The row is four equal columns built in code.
 */
public class ModifyProdListAdapter extends RecyclerView.Adapter<ModifyProdListAdapter.ItemHolder> {

    private final Context context;
    private final List<ModifyProdBean> datas;

    public ModifyProdListAdapter(Context context, List<ModifyProdBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A direct child of RecyclerView needs RecyclerView.LayoutParams. Full width lets the
        // weighted cells divide the whole row.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8dp converted to pixels for this screen, for example 16px at density 2.0, applied above
        // and below the row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        row.setPadding(0, padding, 0, padding);
        TextView[] cells = new TextView[4];
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            // Width 0 with weight 1 makes the four cells share the width equally, so a 1080px row
            // gives 270px each.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            cells[i] = cell;
        }
        // The order the cells were created in fixes the column order that ItemHolder reads.
        return new ItemHolder(row, cells);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ModifyProdBean bean = datas.get(position);
        // textOf turns missing values into empty text so a blank cell is shown.
        holder.tvProdCode.setText(textOf(bean.getProductCode()));
        holder.tvProdName.setText(textOf(bean.getProductName()));
        holder.tvProdColor.setText(textOf(bean.getColourName()));
        holder.tvProdSize.setText(textOf(bean.getSizeName()));
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView tvProdCode;
        final TextView tvProdName;
        final TextView tvProdColor;
        final TextView tvProdSize;

        ItemHolder(LinearLayout row, TextView[] cells) {
            super(row);
            // The indexes must match creation order: 0 code, 1 name, 2 colour, 3 size.
            tvProdCode = cells[0];
            tvProdName = cells[1];
            tvProdColor = cells[2];
            tvProdSize = cells[3];
        }
    }
}
