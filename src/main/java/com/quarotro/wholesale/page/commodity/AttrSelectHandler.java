/*
 * Receives the result of an attribute picker for AddCommodityActivity; both callbacks call
 * logScreenMetrics first. On confirm it joins the picked names, shows them in the color or size
 * text view chosen by selectType, replaces that list in the activity and rebuilds the SKU stock
 * view.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.dialog.AttrSelectDialog;

import java.util.List;

class AttrSelectHandler implements AttrSelectDialog.SelectCallback {

    private final AddCommodityActivity activity;
    private final SelectAtrsEnum selectType;

    AttrSelectHandler(AddCommodityActivity activity, SelectAtrsEnum sae) {
        this.activity = activity;
        this.selectType = sae;
    }

    @Override
    public void onCancel() {
        activity.logScreenMetrics();
    }

    @Override
    public void onConfirm(List<AttrItemBean> listRow) {
        activity.logScreenMetrics();
        String attrName = "";
        // Names are joined with ';' and no trailing separator: Red, Blue, Green gives
        // "Red;Blue;Green", one item gives just its name, and an empty list gives "".
        for (int i = 0; i < listRow.size(); ++i) {
            AttrItemBean attr = listRow.get(i);
            if (i == listRow.size() - 1) {
                attrName += attr.getAttrName();
            } else {
                attrName += (attr.getAttrName() + ";");
            }
        }

        switch (selectType) {
            case ATTR_COLOR:
                activity.tvColor.setText(attrName);
                // Clearing before addAll replaces the previous selection instead of appending to
                // it.
                activity.colorAttrs.clear();
                activity.colorAttrs.addAll(listRow);
                break;
            case ATTR_SIZE:
                activity.tvSize.setText(attrName);
                activity.sizeAttrs.clear();
                activity.sizeAttrs.addAll(listRow);
                break;
            // Any other selectType returns before refreshSkuStockView, so the text views and lists
            // stay as they were.
            default:
                return;
        }
        activity.refreshSkuStockView();
    }
}
