/*
 * Rebuilds the size filter label after a tap in the size popup, then closes it. Sizes use the same
 * ColorBean type as colors, and every entry in sizeList is read, not only the tapped one.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.ApecsAttrEntity;
import com.quarotro.wholesale.page.purchase.ProdaTtrPopListAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

class SizePopCallback implements ProdaTtrPopListAdapter.OnItemClickListener {
    final ProdSaleDetialListFragment fragment;
    final EasyPopup popup;

    SizePopCallback(ProdSaleDetialListFragment fragment, EasyPopup popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onItemClick(ApecsAttrEntity.ColorBean bean) {
        fragment.resetPaging();
        // Checked sizes are kept in sizeList order.
        List<ApecsAttrEntity.ColorBean> tem = new ArrayList<>();
        for (int i = 0; i < fragment.sizeList.size(); i++) {
            ApecsAttrEntity.ColorBean entry = fragment.sizeList.get(i);
            if (entry.isCheck()) {
                tem.add(entry);
            }
        }
        String color = "";
        // Names are joined with ";" between entries and none at the end: checked "S", "M" and "L"
        // give "S;M;L".
        for (int i = 0; i < tem.size(); i++) {
            ApecsAttrEntity.ColorBean entry = tem.get(i);
            if (i == tem.size() - 1) {
                color = color + entry.getAttrName();
            } else {
                color = color + entry.getAttrName() + ";";
            }
        }
        // When no size is checked, the label goes back to the "尺码" placeholder.
        if (TextUtils.isEmpty(color)) {
            color = "尺码";
        }
        fragment.tvSize.setText(color);
        if (popup != null) {
            popup.dismiss();
        }
    }
}
