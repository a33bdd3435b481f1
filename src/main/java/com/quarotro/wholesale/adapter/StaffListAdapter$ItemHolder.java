/*
 * Holds the four views of a staff row; the constructor only passes itemView up, so the fields stay
 * null until StaffListAdapter$ItemHolder_ViewBinding assigns them.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class StaffListAdapter$ItemHolder extends RecyclerView.ViewHolder {
    TextView tv_staff_name;
    TextView tv_staff_type;
    LinearLayout lin_staff_item;
    LinearLayout lin_staff_content;

    protected StaffListAdapter$ItemHolder(View itemView) {
        super(itemView);
    }
}
