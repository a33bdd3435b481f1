/*
 * Handles a tap on one attribute checkbox, either refusing the change with a message or toggling
 * it. For sizes and colours it first applies the stock rules below. It then flips both the
 * CheckBox and the AttrItemBean found in attrList by parentIndex and childIndex, keeping the view
 * and the list in step.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.view.View;

import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.dialog.AttrSelectDialog;
import com.quarotro.wholesale.page.commodity.SelectAtrsEnum;

import java.util.List;

class AttrsChildClickListener implements View.OnClickListener {
    final AttrsChildHolder holder;
    final SelectAtrsEnum sae;
    final AttrItemBean bean;
    final AttrSelectDialog.AttrItemListener listener;
    final boolean exclusive;
    /**
     * Raw List whose element at parentIndex is cast to AttrBean; a non-AttrBean element or an
     * out-of-range index throws.
     */
    final List attrList;
    final int parentIndex;
    final int childIndex;

    AttrsChildClickListener(AttrsChildHolder holder, SelectAtrsEnum sae, AttrItemBean bean, AttrSelectDialog.AttrItemListener listener, boolean exclusive, List attrList, int parentIndex, int childIndex) {
        this.holder = holder;
        this.sae = sae;
        this.bean = bean;
        this.listener = listener;
        this.exclusive = exclusive;
        this.attrList = attrList;
        this.parentIndex = parentIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View v) {
        //有库存的尺码与颜色不能被取消；均码/均色已有库存时，不能选择其他尺码/颜色
        switch (sae) {
            case ATTR_SIZE://尺码
                if (!bean.isCanCancel()) {
                    if (listener != null)
                        listener.onMessage("该尺码已有库存，无法取消");
                    // The CheckBox has already toggled itself by the time onClick runs, so this
                    // puts the tick back instead of leaving a stocked item unchecked.
                    holder.mCbSub.setChecked(true);
                    return;
                }
                // When exclusive is false the tap is refused, and both the box and the list entry
                // are forced to unchecked whatever their state was.
                if (!exclusive) {
                    if (listener != null)
                        listener.onMessage("均码已有库存，无法选择其他尺码");
                    holder.mCbSub.setChecked(false);
                    ((AttrBean) attrList.get(parentIndex)).getChildList().get(childIndex).setCheck(false);
                    return;
                }
                break;
            case ATTR_COLOR://颜色
                if (!bean.isCanCancel()) {
                    if (listener != null)
                        listener.onMessage("该颜色已有库存，无法取消");
                    holder.mCbSub.setChecked(true);
                    return;
                }
                if (!exclusive) {
                    if (listener != null)
                        listener.onMessage("均色已有库存，无法选择其他颜色");
                    holder.mCbSub.setChecked(false);
                    ((AttrBean) attrList.get(parentIndex)).getChildList().get(childIndex).setCheck(false);
                    return;
                }
                break;
        }
        // Any other sae value skips the checks above. The toggle reads bean's state from before
        // the tap: an unchecked bean leaves the box and the list entry both checked, and a checked
        // bean leaves both unchecked.
        if (bean.isCheck()) {
            holder.mCbSub.setChecked(false);
            ((AttrBean) attrList.get(parentIndex)).getChildList().get(childIndex).setCheck(false);
        } else {
            holder.mCbSub.setChecked(true);
            ((AttrBean) attrList.get(parentIndex)).getChildList().get(childIndex).setCheck(true);
        }
    }
}
