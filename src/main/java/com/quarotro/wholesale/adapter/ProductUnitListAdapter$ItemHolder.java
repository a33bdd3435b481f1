/*
 * Holds the check box of one unit-list row; the generated ViewBinding class assigns mCbSub, not
 * this constructor.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public class ProductUnitListAdapter$ItemHolder extends RecyclerView.ViewHolder {
  CheckBox mCbSub;

  protected ProductUnitListAdapter$ItemHolder(View itemView) {
    super(itemView);
  }
}
