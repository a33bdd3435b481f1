/*
 * Connects each view field of the parent holder to its view in a row layout by id, and later
 * disconnects them. Construction has to find all thirteen views before bindData can use them.
 * unbind can be called only once and leaves the holder with null view fields.
 */
package com.quarotro.wholesale.page.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SaleProdParentDetialHolder_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; setting it to null also serves as the
     * already-cleared marker.
     */
    private SaleProdParentDetialHolder target;

    public SaleProdParentDetialHolder_ViewBinding(SaleProdParentDetialHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes this throw IllegalStateException with
        // the field text as its description, so every id listed here must exist in the holder's
        // layout.
        target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
        target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
        target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
        target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
        target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
        target.tv_prd_num = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tv_prd_num'", TextView.class);
        target.tv_prd_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tv_prd_price'", TextView.class);
        target.tv_prd_xj = Utils.findRequiredViewAsType(source, R.id.tv_prd_xj, "field 'tv_prd_xj'", TextView.class);
        target.tv_prd_discout = Utils.findRequiredViewAsType(source, R.id.tv_prd_discout, "field 'tv_prd_discout'", TextView.class);
        target.tv_prd_return_state = Utils.findRequiredViewAsType(source, R.id.tv_prd_return_state, "field 'tv_prd_return_state'", TextView.class);
        target.tv_prd_discout_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_discout_price, "field 'tv_prd_discout_price'", TextView.class);
        target.tv_prd_profit_price = Utils.findRequiredViewAsType(source, R.id.tv_prd_profit_price, "field 'tv_prd_profit_price'", TextView.class);
        target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SaleProdParentDetialHolder target = this.target;
        // A second unbind call lands here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder no longer keeps these views alive, and a later bindData would fail
        // at its first view access and end in its catch.
        target.iv_product_picture = null;
        target.tv_product_sort = null;
        target.tv_product_title = null;
        target.tv_prod_color = null;
        target.tv_prod_size = null;
        target.tv_prd_num = null;
        target.tv_prd_price = null;
        target.tv_prd_xj = null;
        target.tv_prd_discout = null;
        target.tv_prd_return_state = null;
        target.tv_prd_discout_price = null;
        target.tv_prd_profit_price = null;
        target.lin_product_item = null;
    }
}
