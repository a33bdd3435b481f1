package com.quarotro.wholesale.page.login;

import android.text.TextUtils;
import android.util.Log;

import com.quarotro.wholesale.adapter.SearchAreaListAdapter;
import com.quarotro.wholesale.bean.AreaBean;
import com.quarotro.wholesale.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * Three-step picker: level 0 province, 1 city, 2 county. Pending pairs are 5/6 province, 1/2 city,
 * 3/4 county (code/name).
 */
class AreaSelectListener implements SearchAreaListAdapter.OnItemClickListener {
    final UserRegisterFragment fragment;
    AreaSelectListener(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onItemClick(AreaBean bean) {
        Log.e("mSearchAdapter",String.valueOf(bean.getName()));
        if (fragment.areaLevel == 0) {
            // A different province invalidates the chosen city and county; re-picking the same one
            // keeps them. TextUtils.equals tolerates null.
            if(!TextUtils.equals(fragment.pendingValue5, bean.getCode())){
                fragment.pendingValue1 = "";
                fragment.pendingValue2 = "";
                fragment.pendingValue3 = "";
                fragment.pendingValue4 = "";
                fragment.cbCity.setText("市");
                fragment.cbCounty.setText("区/县");
            }
            fragment.pendingValue5 = bean.getCode();
            fragment.pendingValue6 = bean.getName();
            fragment.cbProvince.setText(fragment.pendingValue6);
            fragment.cbProvince.setChecked(false);
            fragment.areaLevel = 1;
            // The list is emptied before loading the next level, so the previous level's entries
            // never show meanwhile.
            fragment.areaAdapter.setDatas(new ArrayList<>());
            fragment.areaAdapter.notifyDataSetChanged();
            fragment.presenter.sendByAccount(fragment.context,bean.getCode());
        } else if (fragment.areaLevel == 1) {
            // A new city clears only the county; the province stays.
            if(!TextUtils.equals(fragment.pendingValue1, bean.getCode())){
                fragment.pendingValue3 = "";
                fragment.pendingValue4 = "";
                fragment.cbCounty.setText("区/县");
            }
            fragment.pendingValue1 = bean.getCode();
            fragment.pendingValue2 = bean.getName();
            fragment.cbCity.setText(fragment.pendingValue2);
            fragment.cbCity.setChecked(false);
            fragment.areaLevel = 2;
            fragment.areaAdapter.setDatas(new ArrayList<>());
            fragment.areaAdapter.notifyDataSetChanged();
            fragment.presenter.sendByAccount(fragment.context,bean.getCode());
        } else if (fragment.areaLevel == 2) {
            fragment.pendingValue3 = bean.getCode();
            fragment.pendingValue4 = bean.getName();
            fragment.cbCounty.setText(fragment.pendingValue4);
            fragment.cbCounty.setChecked(false);
            // Only at county level are pending values committed to the real id/name fields and the
            // dialog closed.
            DialogHelper.dismissDialog();
            fragment.cityId = fragment.pendingValue1;
            fragment.cityName = fragment.pendingValue2;
            fragment.countyId = fragment.pendingValue3;
            fragment.countyName = fragment.pendingValue4;
            fragment.provinceId = fragment.pendingValue5;
            fragment.provinceName = fragment.pendingValue6;
            // Address joins province, city and county names with no separator, e.g. "A"+"B"+"C"
            // gives "ABC".
            fragment.etAddress.setText(fragment.pendingValue6 + fragment.pendingValue2 + fragment.pendingValue4);
            // Reset so the next opening starts at provinces with a fresh adapter.
            fragment.areaLevel = 0;
            fragment.areaAdapter = null;
        }
    }
}
