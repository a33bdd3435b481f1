/*
 * Binds one attribute option row: a single CheckBox that shows the option's name and tick state.
 * Taps are wired to AttrsChildClickListener and long presses to AttrsChildLongClickListener.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.dialog.AttrSelectDialog;
import com.quarotro.wholesale.page.commodity.SelectAtrsEnum;

import java.util.List;

//属性项ViewHolder
public class AttrsChildHolder extends RecyclerView.ViewHolder {
    /**
     * Set from the layout by ButterKnife.bind and cleared to null by unbind.
     */
    CheckBox mCbSub;

    public AttrsChildHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * New listeners are built on every bind, so a recycled holder acts on the current bean and
     * indexes. An exception here is only printed, and the row keeps whatever was set before it.
     */
    public void bindItem(SelectAtrsEnum sae, boolean exclusive, AttrItemBean bean, List<AttrBean> attrList, int parentIndex, int childIndex, AttrSelectDialog.AttrItemListener listener) {
        try {
            mCbSub.setChecked(bean.isCheck());
            mCbSub.setText(bean.getAttrName());
            mCbSub.setOnClickListener(new AttrsChildClickListener(this, sae, bean, listener, exclusive, attrList, parentIndex, childIndex));
            mCbSub.setOnLongClickListener(new AttrsChildLongClickListener(this, listener, bean, childIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
