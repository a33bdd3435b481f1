/*
 * Binds one attribute group header: its name, an add icon, and an EditText for typing a new
 * option. Taps on the icon go through AttrsParentAddClickListener, and editor actions go through
 * AttrsParentEditorActionListener.
 */
package com.quarotro.wholesale.page.commodity.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.dialog.AttrSelectDialog;

//属性分类ViewHolder
public class AttrsParentHolder extends RecyclerView.ViewHolder {
    TextView tv_attr_parent;
    ImageView iv_add_rectangle;
    EditText et_prod_attr;
    RelativeLayout relativeLayout;

    public AttrsParentHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindItem(AttrBean bean, int position, AttrSelectDialog.InputListener listener) {
        try {
            // Only the first group (position 0) shows relativeLayout; every other position hides
            // it with GONE, so it takes no space.
            if (position == 0) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind; any error is printed and swallowed.
            et_prod_attr.setOnEditorActionListener(new AttrsParentEditorActionListener(this));
            tv_attr_parent.setText(bean.getName());
            iv_add_rectangle.setOnClickListener(new AttrsParentAddClickListener(this, listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
