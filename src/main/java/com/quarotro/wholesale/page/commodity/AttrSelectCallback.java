/*
 * Applies the result of an attribute picker to the product details screen. The constructor fixes
 * whether this callback serves colours or sizes. Confirm joins the picked names with ";", writes
 * them to the matching label, replaces the matching list on the activity, and then rebuilds the
 * product attributes.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.dialog.AttrSelectDialog;

import java.util.List;

class AttrSelectCallback implements AttrSelectDialog.SelectCallback {
    final CommodityDetailsActivity activity;
    final SelectAtrsEnum attrType;

    AttrSelectCallback(CommodityDetailsActivity activity,
                       SelectAtrsEnum attrType) {
        this.activity = activity;
        this.attrType = attrType;
    }

    @Override
    public void onCancel() {
        activity.hideSoftInput();
    }

    @Override
    public void onConfirm(List<AttrItemBean> attrList) {

        // Separators go only between names: "Red" and "Blue" give "Red;Blue", one item gives just
        // its name, and an empty list gives "".
        StringBuilder attrText = new StringBuilder();
        for(int i = 0; i < attrList.size(); i++){
            AttrItemBean item = attrList.get(i);
            if(i == attrList.size()-1){
                attrText.append(item.getAttrName());
            }else{
                attrText.append(item.getAttrName()).append(";");
            }
        }

        switch (attrType) {
            case ATTR_COLOR:
                activity.tvColor.setText(attrText.toString());
                // The list is cleared and refilled rather than reassigned, so any holder of the
                // activity's list sees the new selection.
                activity.colours.clear();
                activity.colours.addAll(attrList);
                break;
            case ATTR_SIZE:
                activity.tvSize.setText(attrText.toString());
                activity.sizes.clear();
                activity.sizes.addAll(attrList);
                break;
            default:
                // An attribute type other than colour or size returns here, so buildProdAttrs is
                // not called.
                return;
        }

        activity.buildProdAttrs();
    }
}
