/*
 * Binds the views of the add-commodity layout into fields of AddCommodityActivity and attaches
 * click listeners, then undoes all of it. The constructor looks up each view in the source view by
 * id. A missing view or a view of the wrong type throws at once. For each clickable view it stores
 * the view in a private field and attaches a listener built from this binding and the activity.
 * unbind clears the activity's fields, removes the listeners through the stored views and nulls
 * them. It may run only once.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class AddCommodityActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and a null value marks the
     * bindings as already cleared.
     */
    private AddCommodityActivity target;

    /**
     * Each of these 22 view fields keeps a clickable view so that unbind can remove its listener
     * from the same view object, even after the activity's own field for it has been nulled.
     */
    private View viewProductCodeAdd;

    private View viewColor;

    private View viewProductSizeAdd;

    private View viewSize;

    private View viewGenerate;

    private View viewBarCode;

    private View viewAddInitialInventory;

    private View viewAddCommodity;

    private View viewSeason;

    private View viewBrand;

    private View viewGender;

    private View viewUnit;

    private View viewCategory;

    private View viewProvider;

    private View viewComponent;

    private View viewOnsalesTime;

    private View viewPreservation;

    private View viewCancel;

    private View viewProductStandard;

    private View viewSecurityCategory;

    private View viewQualityGrade;

    private View viewWashingMethod;

    /**
     * The source view must contain every id used below. If a lookup throws partway through, the
     * fields assigned before it stay set and the later ones are never assigned.
     */
    public AddCommodityActivity_ViewBinding(AddCommodityActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup: it holds the found view long enough to cast it into
        // the activity field, keep it for unbind and attach its listener.
        View view;
        // Views that only need a field and no click handling are found and cast in one call. The
        // description string is used only in the error message when the lookup fails.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etProductCode = Utils.findRequiredViewAsType(source, R.id.et_product_code, "field 'etProductCode'", ClearEditText.class);
        target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", ClearEditText.class);
        // Clickable views are first found as plain View so the same reference can serve the
        // activity's typed field, the stored field and the listener. The description names both
        // the field and the click method for the error text.
        view = Utils.findRequiredView(source, R.id.product_code_add, "field 'productCodeAdd' and method 'onClicks'");
        target.productCodeAdd = Utils.castView(view, R.id.product_code_add, "field 'productCodeAdd'", ImageView.class);
        viewProductCodeAdd = view;
        // ProductCodeAddClick is a debounced listener that passes the clicked view to the
        // activity's onClicks.
        view.setOnClickListener(new ProductCodeAddClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onClicks'");
        target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", TextView.class);
        viewColor = view;
        // Each clickable view gets its own listener instance. The class differs from view to view,
        // but each one is constructed with this binding and the target activity.
        view.setOnClickListener(new AddCommodityClickDelegate2(this, target));
        view = Utils.findRequiredView(source, R.id.product_size_add, "field 'productSizeAdd' and method 'onClicks'");
        target.productSizeAdd = Utils.castView(view, R.id.product_size_add, "field 'productSizeAdd'", ImageView.class);
        viewProductSizeAdd = view;
        view.setOnClickListener(new AddCommodityClickDelegate3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClicks'");
        target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        viewSize = view;
        view.setOnClickListener(new AddCommodityClickDelegate4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_generate, "field 'tvGenerate' and method 'onClicks'");
        target.tvGenerate = Utils.castView(view, R.id.tv_generate, "field 'tvGenerate'", TextView.class);
        viewGenerate = view;
        view.setOnClickListener(new AddCommodityClickDelegate5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_bar_code, "field 'tvBarCode' and method 'onClicks'");
        target.tvBarCode = Utils.castView(view, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        viewBarCode = view;
        view.setOnClickListener(new AddCommodityClickDelegate6(this, target));
        view = Utils.findRequiredView(source, R.id.add_initial_inventory, "field 'addInitialInventory' and method 'onClicks'");
        target.addInitialInventory = Utils.castView(view, R.id.add_initial_inventory, "field 'addInitialInventory'", ImageView.class);
        viewAddInitialInventory = view;
        view.setOnClickListener(new AddCommodityClickDelegate7(this, target));
        // The stock and price inputs that follow are field-only bindings with no listener, so
        // unbind only nulls them and keeps no stored view for them.
        target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", ClearEditText.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.etEntryPrice = Utils.findRequiredViewAsType(source, R.id.et_entry_price, "field 'etEntryPrice'", ClearEditText.class);
        target.etRetailPrice = Utils.findRequiredViewAsType(source, R.id.et_retail_price, "field 'etRetailPrice'", ClearEditText.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_commodity, "field 'ivAddCommodity' and method 'onClicks'");
        target.ivAddCommodity = Utils.castView(view, R.id.iv_add_commodity, "field 'ivAddCommodity'", ImageView.class);
        viewAddCommodity = view;
        view.setOnClickListener(new AddCommodityClickDelegate8(this, target));
        // ivAdd gets a field but no click listener, unlike ivAddCommodity just above, so no stored
        // view is kept for it.
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onClicks'");
        target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", TextView.class);
        viewSeason = view;
        view.setOnClickListener(new AddCommodityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClicks'");
        target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        viewBrand = view;
        view.setOnClickListener(new AddCommodityFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClicks'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        viewGender = view;
        view.setOnClickListener(new AddCommoditySecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onClicks'");
        target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        viewUnit = view;
        view.setOnClickListener(new AddCommodityThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClicks'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        viewCategory = view;
        view.setOnClickListener(new AddCommodityFourthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_provider, "field 'tvProvider' and method 'onClicks'");
        target.tvProvider = Utils.castView(view, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        viewProvider = view;
        view.setOnClickListener(new AddCommodityFifthClickListener(this, target));
        // The two stock-limit inputs are field-only bindings, like the other ClearEditText fields.
        target.etStockUp = Utils.findRequiredViewAsType(source, R.id.et_stock_up, "field 'etStockUp'", ClearEditText.class);
        target.etStockDown = Utils.findRequiredViewAsType(source, R.id.et_stock_down, "field 'etStockDown'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_component, "field 'tvComponent' and method 'onClicks'");
        target.tvComponent = Utils.castView(view, R.id.tv_component, "field 'tvComponent'", TextView.class);
        viewComponent = view;
        view.setOnClickListener(new AddCommoditySixthClickListener(this, target));
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_onsales_time, "field 'tvOnsalesTime' and method 'onClicks'");
        target.tvOnsalesTime = Utils.castView(view, R.id.tv_onsales_time, "field 'tvOnsalesTime'", TextView.class);
        viewOnsalesTime = view;
        view.setOnClickListener(new AddCommoditySeventhClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
        target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
        viewPreservation = view;
        view.setOnClickListener(new AddCommodityEighthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new AddCommodityNinthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_product_standard, "field 'tvProductStandard' and method 'onClicks'");
        target.tvProductStandard = Utils.castView(view, R.id.tv_product_standard, "field 'tvProductStandard'", TextView.class);
        viewProductStandard = view;
        view.setOnClickListener(new AddCommodityClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_security_category, "field 'tvSecurityCategory' and method 'onClicks'");
        target.tvSecurityCategory = Utils.castView(view, R.id.tv_security_category, "field 'tvSecurityCategory'", TextView.class);
        viewSecurityCategory = view;
        // SecurityCategoryClick debounces the click and forwards the view to the activity's
        // onClicks, the same way ProductCodeAddClick does.
        view.setOnClickListener(new SecurityCategoryClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_quality_grade, "field 'tvQualityGrade' and method 'onClicks'");
        target.tvQualityGrade = Utils.castView(view, R.id.tv_quality_grade, "field 'tvQualityGrade'", TextView.class);
        viewQualityGrade = view;
        // QualityGradeClick follows the same pattern: a debounced click that is forwarded to
        // onClicks.
        view.setOnClickListener(new QualityGradeClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_washing_method, "field 'tvWashingMethod' and method 'onClicks'");
        target.tvWashingMethod = Utils.castView(view, R.id.tv_washing_method, "field 'tvWashingMethod'", TextView.class);
        viewWashingMethod = view;
        // This is the last listener attached. Once the constructor returns, all 22 stored view
        // fields are non-null, and unbind relies on that when it calls setOnClickListener on each
        // one.
        view.setOnClickListener(new AddCommodityClickDelegate(this, target));
    }

    /**
     * Releases everything the constructor set up. A second call throws IllegalStateException
     * instead of running again.
     */
    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target has already been
        // set to null.
        AddCommodityActivity target = this.target;
        // This check is what makes a repeated unbind fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call reaches the throw above.
        this.target = null;

        // Every field assigned in the constructor is nulled, including the field-only inputs, so
        // the activity holds no view references afterwards. Code that reads these fields after
        // unbind gets null.
        target.etName = null;
        target.etProductCode = null;
        target.etBarCode = null;
        target.productCodeAdd = null;
        target.tvColor = null;
        target.productSizeAdd = null;
        target.tvSize = null;
        target.tvGenerate = null;
        target.tvBarCode = null;
        target.addInitialInventory = null;
        target.etStock = null;
        target.tvStock = null;
        target.etEntryPrice = null;
        target.etRetailPrice = null;
        target.etDiscount = null;
        target.ivAddCommodity = null;
        target.ivAdd = null;
        target.tvSeason = null;
        target.tvBrand = null;
        target.tvGender = null;
        target.tvUnit = null;
        target.tvCategory = null;
        target.tvProvider = null;
        target.etStockUp = null;
        target.etStockDown = null;
        target.tvComponent = null;
        target.etRemark = null;
        target.tvOnsalesTime = null;
        target.tvPreservation = null;
        target.tvCancel = null;
        target.tvProductStandard = null;
        target.tvSecurityCategory = null;
        target.tvQualityGrade = null;
        target.tvWashingMethod = null;

        // Listeners are removed through the stored views because the activity's fields were nulled
        // just above. Using those fields here would throw NullPointerException.
        viewProductCodeAdd.setOnClickListener(null);
        // Each stored view is dropped right after its listener is removed, and the other 21 pairs
        // are handled the same way.
        viewProductCodeAdd = null;
        viewColor.setOnClickListener(null);
        viewColor = null;
        viewProductSizeAdd.setOnClickListener(null);
        viewProductSizeAdd = null;
        viewSize.setOnClickListener(null);
        viewSize = null;
        viewGenerate.setOnClickListener(null);
        viewGenerate = null;
        viewBarCode.setOnClickListener(null);
        viewBarCode = null;
        viewAddInitialInventory.setOnClickListener(null);
        viewAddInitialInventory = null;
        viewAddCommodity.setOnClickListener(null);
        viewAddCommodity = null;
        viewSeason.setOnClickListener(null);
        viewSeason = null;
        viewBrand.setOnClickListener(null);
        viewBrand = null;
        viewGender.setOnClickListener(null);
        viewGender = null;
        viewUnit.setOnClickListener(null);
        viewUnit = null;
        viewCategory.setOnClickListener(null);
        viewCategory = null;
        viewProvider.setOnClickListener(null);
        viewProvider = null;
        viewComponent.setOnClickListener(null);
        viewComponent = null;
        viewOnsalesTime.setOnClickListener(null);
        viewOnsalesTime = null;
        viewPreservation.setOnClickListener(null);
        viewPreservation = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewProductStandard.setOnClickListener(null);
        viewProductStandard = null;
        viewSecurityCategory.setOnClickListener(null);
        viewSecurityCategory = null;
        viewQualityGrade.setOnClickListener(null);
        viewQualityGrade = null;
        viewWashingMethod.setOnClickListener(null);
        viewWashingMethod = null;
    }
}
