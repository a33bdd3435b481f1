/*
 * Advances the address picker one level per tapped item. A province or city pick stores its code
 * and name as pending and clears deeper pending choices when the code changed. It then empties the
 * list and asks the presenter for that area's children by code. A county pick closes the dialog,
 * copies all pending codes and names into the fragment's saved fields and writes the joined
 * address. A tap at any other level is ignored.
 */
package com.quarotro.wholesale.page.login;

import android.text.TextUtils;
import android.util.Log;

import com.quarotro.wholesale.adapter.SearchAreaListAdapter;
import com.quarotro.wholesale.bean.AreaBean;
import com.quarotro.wholesale.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * Three-step picker: level 0 province, 1 city, 2 county. Each level keeps a pending code/name
 * pair.
 */
class AreaSelectListener implements SearchAreaListAdapter.OnItemClickListener {
    final UserRegisterFragment fragment;
    AreaSelectListener(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onItemClick(AreaBean bean) {
        Log.e("mSearchAdapter",String.valueOf(bean.getName()));
        if (fragment.areaLevel == 0) {
            // Picking the same province code again keeps the chosen city and county. A different
            // code clears both and resets their boxes to the placeholder labels.
            if(!TextUtils.equals(fragment.pendingProvinceId, bean.getCode())){
                fragment.pendingCityId = "";
                fragment.pendingCityName = "";
                fragment.pendingCountyId = "";
                fragment.pendingCountyName = "";
                fragment.cbCity.setText("市");
                fragment.cbCounty.setText("区/县");
            }
            fragment.pendingProvinceId = bean.getCode();
            fragment.pendingProvinceName = bean.getName();
            fragment.cbProvince.setText(fragment.pendingProvinceName);
            fragment.cbProvince.setChecked(false);
            fragment.areaLevel = 1;
            // The list is emptied before the query so items of the old level are not shown, or
            // tapped, under the new level.
            fragment.areaAdapter.setDatas(new ArrayList<>());
            fragment.areaAdapter.notifyDataSetChanged();
            fragment.presenter.queryAreaList(fragment.context,bean.getCode());
        } else if (fragment.areaLevel == 1) {
            // A different city code clears only the county; the province stays as chosen.
            if(!TextUtils.equals(fragment.pendingCityId, bean.getCode())){
                fragment.pendingCountyId = "";
                fragment.pendingCountyName = "";
                fragment.cbCounty.setText("区/县");
            }
            fragment.pendingCityId = bean.getCode();
            fragment.pendingCityName = bean.getName();
            fragment.cbCity.setText(fragment.pendingCityName);
            fragment.cbCity.setChecked(false);
            fragment.areaLevel = 2;
            fragment.areaAdapter.setDatas(new ArrayList<>());
            fragment.areaAdapter.notifyDataSetChanged();
            fragment.presenter.queryAreaList(fragment.context,bean.getCode());
        } else if (fragment.areaLevel == 2) {
            fragment.pendingCountyId = bean.getCode();
            fragment.pendingCountyName = bean.getName();
            fragment.cbCounty.setText(fragment.pendingCountyName);
            fragment.cbCounty.setChecked(false);
            // Pending values become saved only here. For example, province A, city B and county C
            // give the address text "ABC", with their three codes stored alongside.
            DialogHelper.dismissDialog();
            fragment.cityId = fragment.pendingCityId;
            fragment.cityName = fragment.pendingCityName;
            fragment.countyId = fragment.pendingCountyId;
            fragment.countyName = fragment.pendingCountyName;
            fragment.provinceId = fragment.pendingProvinceId;
            fragment.provinceName = fragment.pendingProvinceName;
            fragment.etAddress.setText(fragment.pendingProvinceName + fragment.pendingCityName + fragment.pendingCountyName);
            // Back to level 0 so the next dialog starts at province selection.
            fragment.areaLevel = 0;
            fragment.areaAdapter = null;
        }
    }
}
