/*
 * Connects a MainFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id under source and stores it straight into a field of the fragment, and unbind
 * later clears the same fields so the fragment no longer holds the views. The fragment's fields
 * must be reachable from this package, since they are assigned directly. Construction needs the
 * layout to exist already, and unbind may run only once per instance. Most entries come as a
 * CheckBox named iv… and a RadioButton named rb…, each with a RelativeLayout container, alongside
 * a MyRadioGroup, blank views and the loading and home containers.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.MyRadioGroup;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private MainFragment target;

    /**
     * source must contain every id used here. Each ButterKnife lookup throws IllegalStateException
     * if the id is absent or the view has another type, so a layout change that drops or retypes
     * any of these views fails at bind time instead of later.
     */
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // Lookups run in this order; a failure part-way leaves the earlier fields already assigned
        // on the fragment.
        target.rbWorker = Utils.findRequiredViewAsType(source, R.id.rb_worker, "field 'rbWorker'", RadioButton.class);
        target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", CheckBox.class);
        target.rbSale = Utils.findRequiredViewAsType(source, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
        target.ivProd = Utils.findRequiredViewAsType(source, R.id.iv_prod, "field 'ivProd'", CheckBox.class);
        target.rbProd = Utils.findRequiredViewAsType(source, R.id.rb_prod, "field 'rbProd'", RadioButton.class);
        target.ivPurchase = Utils.findRequiredViewAsType(source, R.id.iv_purchase, "field 'ivPurchase'", CheckBox.class);
        target.rbPurchase = Utils.findRequiredViewAsType(source, R.id.rb_purchase, "field 'rbPurchase'", RadioButton.class);
        target.ivStock = Utils.findRequiredViewAsType(source, R.id.iv_stock, "field 'ivStock'", CheckBox.class);
        target.rbStock = Utils.findRequiredViewAsType(source, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", CheckBox.class);
        target.rbOrder = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", CheckBox.class);
        target.rbReturn = Utils.findRequiredViewAsType(source, R.id.rb_return, "field 'rbReturn'", RadioButton.class);
        target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", CheckBox.class);
        target.rbMember = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'rbMember'", RadioButton.class);
        target.ivSupply = Utils.findRequiredViewAsType(source, R.id.iv_supply, "field 'ivSupply'", CheckBox.class);
        target.rbSupply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'rbSupply'", RadioButton.class);
        // rbPower is looked up under the tv_power id, unlike its neighbours, whose ids share their
        // field's prefix; the layout id and this line have to change together.
        target.rbPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'rbPower'", RadioButton.class);
        target.rbTransfer = Utils.findRequiredViewAsType(source, R.id.rb_transfer, "field 'rbTransfer'", RadioButton.class);
        target.ivTransfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'ivTransfer'", CheckBox.class);
        target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", CheckBox.class);
        target.rbData = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rbData'", RadioButton.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", CheckBox.class);
        target.rbSetting = Utils.findRequiredViewAsType(source, R.id.rb_setting, "field 'rbSetting'", RadioButton.class);
        // The group is bound as MyRadioGroup, so the layout must declare that widget class or the
        // typed lookup throws.
        target.rgpMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'rgpMenu'", MyRadioGroup.class);
        // The ll… and lin… containers are all bound as RelativeLayout regardless of prefix, so the
        // layout must declare them with that class.
        target.llProd = Utils.findRequiredViewAsType(source, R.id.ll_prod, "field 'llProd'", RelativeLayout.class);
        target.llSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'llSale'", RelativeLayout.class);
        target.llPurchase = Utils.findRequiredViewAsType(source, R.id.ll_purchase, "field 'llPurchase'", RelativeLayout.class);
        target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", RelativeLayout.class);
        target.linOrder = Utils.findRequiredViewAsType(source, R.id.lin_order, "field 'linOrder'", RelativeLayout.class);
        target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", RelativeLayout.class);
        target.llSupply = Utils.findRequiredViewAsType(source, R.id.ll_supply, "field 'llSupply'", RelativeLayout.class);
        target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", RelativeLayout.class);
        target.linMember = Utils.findRequiredViewAsType(source, R.id.lin_member, "field 'linMember'", RelativeLayout.class);
        target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", RelativeLayout.class);
        target.linTransfer = Utils.findRequiredViewAsType(source, R.id.lin_transfer, "field 'linTransfer'", RelativeLayout.class);
        // The blank views are fetched untyped as plain View, so any view class in the layout
        // satisfies these lookups.
        target.blank1 = Utils.findRequiredView(source, R.id.blank1, "field 'blank1'");
        target.blank2 = Utils.findRequiredView(source, R.id.blank2, "field 'blank2'");
        target.blank3 = Utils.findRequiredView(source, R.id.blank3, "field 'blank3'");
        target.blank4 = Utils.findRequiredView(source, R.id.blank4, "field 'blank4'");
        target.blank5 = Utils.findRequiredView(source, R.id.blank5, "field 'blank5'");
        target.blank6 = Utils.findRequiredView(source, R.id.blank6, "field 'blank6'");
        target.blank7 = Utils.findRequiredView(source, R.id.blank7, "field 'blank7'");
        target.blank8 = Utils.findRequiredView(source, R.id.blank8, "field 'blank8'");
        target.blank9 = Utils.findRequiredView(source, R.id.blank9, "field 'blank9'");
        target.blank10 = Utils.findRequiredView(source, R.id.blank10, "field 'blank10'");
        target.blank12 = Utils.findRequiredView(source, R.id.blank12, "field 'blank12'");
        // homeVersion must be a TextView, loading and home LinearLayouts and loadVector an
        // ImageView, all required like the rest.
        target.homeVersion = Utils.findRequiredViewAsType(source, R.id.home_version, "field 'homeVersion'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
        target.loadVector = Utils.findRequiredViewAsType(source, R.id.load_vector, "field 'loadVector'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local first so the null check and the clearing act on the same
        // value.
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment's fields, so that any later unbind throws even while those
        // fields are still being reset.
        this.target = null;

        // Every field assigned in the constructor is reset to null here, in the same order. A
        // field added to the constructor needs a matching line here, or the fragment keeps holding
        // that view after unbind.
        target.rbWorker = null;
        target.ivSale = null;
        target.rbSale = null;
        target.ivProd = null;
        target.rbProd = null;
        target.ivPurchase = null;
        target.rbPurchase = null;
        target.ivStock = null;
        target.rbStock = null;
        target.ivOrder = null;
        target.rbOrder = null;
        target.ivReturn = null;
        target.rbReturn = null;
        target.ivMember = null;
        target.rbMember = null;
        target.ivSupply = null;
        target.rbSupply = null;
        target.rbPower = null;
        target.rbTransfer = null;
        target.ivTransfer = null;
        target.ivData = null;
        target.rbData = null;
        target.ivSetting = null;
        target.rbSetting = null;
        target.rgpMenu = null;
        target.llProd = null;
        target.llSale = null;
        target.llPurchase = null;
        target.llStock = null;
        target.linOrder = null;
        target.llReturn = null;
        target.llSupply = null;
        target.llSetting = null;
        target.linMember = null;
        target.linData = null;
        target.linTransfer = null;
        target.blank1 = null;
        target.blank2 = null;
        target.blank3 = null;
        target.blank4 = null;
        target.blank5 = null;
        target.blank6 = null;
        target.blank7 = null;
        target.blank8 = null;
        target.blank9 = null;
        target.blank10 = null;
        target.blank12 = null;
        target.homeVersion = null;
        target.loading = null;
        target.home = null;
        target.loadVector = null;
    }
}
