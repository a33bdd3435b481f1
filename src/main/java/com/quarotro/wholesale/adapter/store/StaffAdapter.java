/*
 * Lists staff with name, store and role label, highlights the row at getSelectedPosition(), and
 * gives each row a swipe menu whose delete button is wired to a DeleteClickListener. setMode
 * switches swipe on or off for rows as they bind. setOnDeleteClickListener supplies the callback
 * that DeleteClickListener forwards to.
 */
package com.quarotro.wholesale.adapter.store;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.product.ProductListAdapter2;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class StaffAdapter extends BaseItemAdapter<StaffBean, BaseViewHolder> {

    /**
     * This is package-private so that DeleteClickListener reads it at click time. It stays null
     * until setOnDeleteClickListener is called.
     */
    ProductListAdapter2.OnDeleteClickListener deleteListener;
    int mode = 0;

    public StaffAdapter(int layoutResId, List<StaffBean> list) {
        super(layoutResId, list);
    }

    public void setOnDeleteClickListener(ProductListAdapter2.OnDeleteClickListener listener){
        deleteListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBean item, int position) {
        // The selected row gets a mipmap image as its background and every other row gets plain
        // white, so a recycled row drops an old highlight.
        if (getSelectedPosition() == position) {
            helper.setBackgroundRes(R.id.cl_staff, R.mipmap.ic_set_selection);
        } else {
            helper.setBackgroundColor(R.id.cl_staff, ContextCompat.getColor(getContext(), R.color.white));
        }
        String typeName;
        // Employee types 1 to 4 map to boss, store manager, salesperson and cashier. Any other
        // value shows an empty label.
        switch (item.getEmpType()) {
            case 1:
                typeName = "老板";
                break;
            case 2:
                typeName = "店长";
                break;
            case 3:
                typeName = "营业员";
                break;
            case 4:
                typeName = "收银员";
                break;
            default:
                typeName = "";
                break;
        }
        helper.setText(R.id.tv_name, item.getEmpName());
        helper.setText(R.id.tv_emp_shop, item.getStoreName());
        helper.setText(R.id.tv_emp_type, typeName);

        helper.addOnClickListener(R.id.cl_staff);
        SwipeMenuLayout swipeMenu = helper.getView(R.id.swipeMenuLayout);
        // A nonzero mode turns swipe off for this row; mode zero turns it back on.
        if (mode != 0) {
            swipeMenu.setSwipeEnable(false);
        } else {
            swipeMenu.setSwipeEnable(true);
        }
        // A new listener is created on each bind, replacing the one a recycled row held, so the
        // click reports this row's current position.
        helper.getView(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this, swipeMenu, position));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
