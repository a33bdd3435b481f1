package com.quarotro.wholesale.page.login;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * Binds the address dialog's views to fragment fields each time it is shown.
 */
class AddressDialogBinder implements DialogHelper.ButtonListener {
    final UserRegisterFragment fragment;
    AddressDialogBinder(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onBind(BindViewHolder holder) {
        fragment.areaRecyclerView = (RecyclerView) holder.itemView.findViewById(R.id.recyclerView_address);
        fragment.cbOption1 = (CheckBox) holder.itemView.findViewById(R.id.tv_address_province);
        fragment.cbOption2 = (CheckBox) holder.itemView.findViewById(R.id.tv_address_city);
        fragment.cbOption3 = (CheckBox) holder.itemView.findViewById(R.id.tv_address_county);
        // Restores names picked earlier so reopening shows the previous selection instead of
        // placeholders.
        if (fragment.pendingValue6 != "") fragment.cbOption1.setText(fragment.pendingValue6);
        if (fragment.pendingValue2 != "") fragment.cbOption2.setText(fragment.pendingValue2);
        if (fragment.pendingValue4 != "") fragment.cbOption3.setText(fragment.pendingValue4);
        fragment.cbOption1.setOnCheckedChangeListener(new ProvinceCheckListener(this));
        fragment.cbOption2.setOnCheckedChangeListener(new CityCheckListener(this));
        fragment.cbOption3.setOnCheckedChangeListener(new CountyCheckListener(this));
        // Loads the list for the current areaLevel, which is 0 after any confirm, cancel or county
        // pick.
        fragment.refreshAreaList();
    }
    @Override public void onDismiss() {}
}
