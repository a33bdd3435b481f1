/*
 * Rebuilds the color filter label after a tap in the color popup, then closes the popup. It reads
 * the check flag of every entry in the fragment's colorList, not just the tapped bean, so the
 * label matches all current checks.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.ApecsAttrEntity;
import com.quarotro.wholesale.page.purchase.ProdaTtrPopListAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

class ColorPopCallback implements ProdaTtrPopListAdapter.OnItemClickListener {
    final ProdSaleDetialListFragment fragment;
    final EasyPopup popup;

    ColorPopCallback(ProdSaleDetialListFragment fragment, EasyPopup popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onItemClick(ApecsAttrEntity.ColorBean bean) {
        fragment.resetPaging();
        // Only checked entries are kept, in colorList order.
        List<ApecsAttrEntity.ColorBean> tem = new ArrayList<>();
        for (int i = 0; i < fragment.colorList.size(); i++) {
            ApecsAttrEntity.ColorBean entry = fragment.colorList.get(i);
            if (entry.isCheck()) {
                tem.add(entry);
            }
        }
        String color = "";
        // Names are joined with ";" and no trailing separator: checked "Red" and "Blue" give
        // "Red;Blue", and a single "Red" gives "Red".
        for (int i = 0; i < tem.size(); i++) {
            ApecsAttrEntity.ColorBean entry = tem.get(i);
            if (i == tem.size() - 1) {
                color = color + entry.getAttrName();
            } else {
                color = color + entry.getAttrName() + ";";
            }
        }
        // With nothing checked, the label falls back to the "颜色" placeholder.
        if (TextUtils.isEmpty(color)) {
            color = "颜色";
        }
        fragment.tvColor.setText(color);
        if (popup != null) {
            popup.dismiss();
        }
    }
}
