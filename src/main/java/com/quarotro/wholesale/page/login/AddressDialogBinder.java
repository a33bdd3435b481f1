/*
 * Binds the address dialog's views into UserRegisterFragment fields: the area list and the
 * province, city and county checkboxes. The other picker listeners work through these fields.
 * Previously chosen pending names are shown on their boxes, and each box gets the listener for its
 * level. Dismissal does nothing here.
 */
package com.quarotro.wholesale.page.login;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class AddressDialogBinder implements DialogHelper.ButtonListener {
    final UserRegisterFragment fragment;
    AddressDialogBinder(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onBind(BindViewHolder holder) {
        fragment.areaRecyclerView = (RecyclerView) holder.itemView.findViewById(R.id.recyclerView_address);
        fragment.cbProvince = (CheckBox) holder.itemView.findViewById(R.id.tv_address_province);
        fragment.cbCity = (CheckBox) holder.itemView.findViewById(R.id.tv_address_city);
        fragment.cbCounty = (CheckBox) holder.itemView.findViewById(R.id.tv_address_county);
        if (fragment.pendingProvinceName != "") fragment.cbProvince.setText(fragment.pendingProvinceName);
        if (fragment.pendingCityName != "") fragment.cbCity.setText(fragment.pendingCityName);
        if (fragment.pendingCountyName != "") fragment.cbCounty.setText(fragment.pendingCountyName);
        // Checking a box switches areaLevel through these listeners; the city and county boxes
        // first require their list to be loaded.
        fragment.cbProvince.setOnCheckedChangeListener(new ProvinceCheckListener(this));
        fragment.cbCity.setOnCheckedChangeListener(new CityCheckListener(this));
        fragment.cbCounty.setOnCheckedChangeListener(new CountyCheckListener(this));
        // Fills the list for whatever areaLevel is current when the dialog opens.
        fragment.refreshAreaList();
    }
    @Override public void onDismiss() {}
}
