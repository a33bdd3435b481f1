/*
 * Looks up the returns page's header and mode-switch views in the inflated layout and assigns them
 * to the fragment's fields, then sets those fields back to null on unbind.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ReturnsFragment_ViewBinding implements Unbinder {
    private ReturnsFragment target;

    public ReturnsFragment_ViewBinding(ReturnsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name appears in that error message.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.rbProdReturn = Utils.findRequiredViewAsType(source, R.id.rb_prod_return, "field 'rbProdReturn'", RadioButton.class);
        target.rbOrderReturn = Utils.findRequiredViewAsType(source, R.id.rb_order_return, "field 'rbOrderReturn'", RadioButton.class);
        // rbPurchase is bound to the RadioGroup with id rb_purchase, not to a RadioButton.
        target.rbPurchase = Utils.findRequiredViewAsType(source, R.id.rb_purchase, "field 'rbPurchase'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        ReturnsFragment target = this.target;
        // unbind may be called only once, because a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvShopName = null;
        target.rbProdReturn = null;
        target.rbOrderReturn = null;
        target.rbPurchase = null;
    }
}
