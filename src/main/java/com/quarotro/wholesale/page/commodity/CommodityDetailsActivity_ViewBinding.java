/*
 * Binds the views of a CommodityDetailsActivity layout to the activity's fields and gives each
 * clickable view a click listener. Unbinding undoes both. The constructor finds every view in the
 * given source view by resource id, casts it to the field's widget type and stores it on the
 * target. For clickable views it also keeps the view in a private field of this class, so that its
 * listener can be detached later. unbind may be called only once; after that the activity's view
 * fields are null and those views hold no listeners.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

/**
 * Implements Butterknife's Unbinder, so whoever holds the returned object can release all of the
 * activity's view references with one call.
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private CommodityDetailsActivity target;

    /**
     * Each of these fields keeps the raw View of one clickable widget so that unbind can remove
     * the listener attached in the constructor. Views bound without a listener, such as the edit
     * texts, the switch and ivAdd, have no such field.
     */
    private View productCodeAddView;
    private View tvColorView;
    private View productSizeAddView;
    private View tvSizeView;
    private View tvGenerateView;
    private View tvBarCodeView;
    private View ivAddCommodityView;
    private View tvSeasonView;
    private View tvBrandView;
    private View tvGenderView;
    private View tvUnitView;
    private View tvCategoryView;
    private View tvProviderView;
    private View tvComponentView;
    private View tvUpperDateView;
    private View tvPreservationView;
    private View tvCancelView;
    private View tvProductStandardView;
    private View tvSecurityCategoryView;
    private View tvQualityGradeView;
    private View tvWashingMethodView;

    /**
     * Every lookup is required. If an id is absent from source, Butterknife's Utils throws with
     * the quoted description naming the field, so the layout must contain all the ids below.
     */
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
        this.target = target;

        // Views without click handling are found and cast in one step with findRequiredViewAsType.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etProductCode = Utils.findRequiredViewAsType(source, R.id.et_product_code, "field 'etProductCode'", ClearEditText.class);
        // Reused for each clickable view: the view is found once, cast into the activity field,
        // stored in this binding's own field and then given its listener. The same View instance
        // is therefore both the activity field and the one detached in unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.product_code_add, "field 'productCodeAdd' and method 'onClicks'");
        // castView checks that the found view is an ImageView; a widget of another type under this
        // id makes it throw with the given description.
        target.productCodeAdd = Utils.castView(view, R.id.product_code_add, "field 'productCodeAdd'", ImageView.class);
        productCodeAddView = view;
        // Each clickable view gets its own listener instance, built from this binding and the
        // activity. The listener class differs per view, so which handler serves which view is
        // decided in those classes, not here.
        view.setOnClickListener(new CommodityDetailsSeventhClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onClicks'");
        target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", TextView.class);
        tvColorView = view;
        view.setOnClickListener(new CommodityDetailsClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.product_size_add, "field 'productSizeAdd' and method 'onClicks'");
        target.productSizeAdd = Utils.castView(view, R.id.product_size_add, "field 'productSizeAdd'", ImageView.class);
        productSizeAddView = view;
        view.setOnClickListener(new CommodityDetailsOnClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClicks'");
        target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        tvSizeView = view;
        view.setOnClickListener(new CommodityDetailsOnClickTwo(this, target));
        // etBarCode sits between the size and generate controls in lookup order, but it gets no
        // listener and no private View field.
        target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_generate, "field 'tvGenerate' and method 'onClicks'");
        target.tvGenerate = Utils.castView(view, R.id.tv_generate, "field 'tvGenerate'", TextView.class);
        tvGenerateView = view;
        view.setOnClickListener(new CommodityDetailsOnClickThree(this, target));
        view = Utils.findRequiredView(source, R.id.tv_bar_code, "field 'tvBarCode' and method 'onClicks'");
        target.tvBarCode = Utils.castView(view, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        tvBarCodeView = view;
        view.setOnClickListener(new CommodityDetailsClickDelegate(this, target));
        target.etEntryPrice = Utils.findRequiredViewAsType(source, R.id.et_entry_price, "field 'etEntryPrice'", ClearEditText.class);
        target.etRetailPrice = Utils.findRequiredViewAsType(source, R.id.et_retail_price, "field 'etRetailPrice'", ClearEditText.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_commodity, "field 'ivAddCommodity' and method 'onClicks'");
        target.ivAddCommodity = Utils.castView(view, R.id.iv_add_commodity, "field 'ivAddCommodity'", ImageView.class);
        ivAddCommodityView = view;
        view.setOnClickListener(new CommodityDetailsClickDelegate2(this, target));
        // ivAdd is bound as a plain field. Unlike ivAddCommodity just above, it gets no listener
        // here, so this binding does not handle clicks on it.
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onClicks'");
        target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", TextView.class);
        tvSeasonView = view;
        view.setOnClickListener(new CommodityDetailsClickDelegate3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClicks'");
        target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        tvBrandView = view;
        view.setOnClickListener(new CommodityDetailsClickDelegate4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClicks'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        tvGenderView = view;
        view.setOnClickListener(new CommodityDetailsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onClicks'");
        target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        tvUnitView = view;
        view.setOnClickListener(new CommodityDetailsClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClicks'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        tvCategoryView = view;
        view.setOnClickListener(new CommodityDetailsClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_provider, "field 'tvProvider' and method 'onClicks'");
        target.tvProvider = Utils.castView(view, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        tvProviderView = view;
        view.setOnClickListener(new CommodityDetailsClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_component, "field 'tvComponent' and method 'onClicks'");
        target.tvComponent = Utils.castView(view, R.id.tv_component, "field 'tvComponent'", TextView.class);
        tvComponentView = view;
        view.setOnClickListener(new CommodityDetailsFirstClickListener(this, target));
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // upperSwitch is a CheckBox bound without any listener; this binding attaches no change or
        // click handling to it.
        target.upperSwitch = Utils.findRequiredViewAsType(source, R.id.upper_switch, "field 'upperSwitch'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_upper_date, "field 'tvUpperDate' and method 'onClicks'");
        target.tvUpperDate = Utils.castView(view, R.id.tv_upper_date, "field 'tvUpperDate'", TextView.class);
        tvUpperDateView = view;
        // tvUpperDate comes after the unlistened remark field and switch; every clickable view
        // from here on follows the same find, cast, store and listen steps.
        view.setOnClickListener(new CommodityDetailsSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
        target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
        tvPreservationView = view;
        view.setOnClickListener(new CommodityDetailsThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new CommodityDetailsFourthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_product_standard, "field 'tvProductStandard' and method 'onClicks'");
        target.tvProductStandard = Utils.castView(view, R.id.tv_product_standard, "field 'tvProductStandard'", TextView.class);
        tvProductStandardView = view;
        view.setOnClickListener(new CommodityDetailsFifthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_security_category, "field 'tvSecurityCategory' and method 'onClicks'");
        target.tvSecurityCategory = Utils.castView(view, R.id.tv_security_category, "field 'tvSecurityCategory'", TextView.class);
        tvSecurityCategoryView = view;
        view.setOnClickListener(new CommodityDetailsSixthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_quality_grade, "field 'tvQualityGrade' and method 'onClicks'");
        target.tvQualityGrade = Utils.castView(view, R.id.tv_quality_grade, "field 'tvQualityGrade'", TextView.class);
        tvQualityGradeView = view;
        view.setOnClickListener(new CommodityDetailsEighthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_washing_method, "field 'tvWashingMethod' and method 'onClicks'");
        target.tvWashingMethod = Utils.castView(view, R.id.tv_washing_method, "field 'tvWashingMethod'", TextView.class);
        tvWashingMethodView = view;
        view.setOnClickListener(new CommodityDetailsNinthClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the null assignments below
        // still reach the activity.
        CommodityDetailsActivity target = this.target;
        // A second call finds target null and throws IllegalStateException instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulls every field the constructor assigned on the activity, including those without a
        // listener, so the activity no longer refers to the inflated views.
        target.etName = null;
        target.etProductCode = null;
        target.productCodeAdd = null;
        target.tvColor = null;
        target.productSizeAdd = null;
        target.tvSize = null;
        target.etBarCode = null;
        target.tvGenerate = null;
        target.tvBarCode = null;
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
        target.tvComponent = null;
        target.etRemark = null;
        target.upperSwitch = null;
        target.tvUpperDate = null;
        target.tvPreservation = null;
        target.tvCancel = null;
        target.tvProductStandard = null;
        target.tvSecurityCategory = null;
        target.tvQualityGrade = null;
        target.tvWashingMethod = null;

        // Detaching each listener drops the view's reference to a listener object that holds this
        // binding and the activity; the binding's own reference is cleared next. The constructor
        // set all of these fields, so none is null on the first call.
        productCodeAddView.setOnClickListener(null);
        productCodeAddView = null;
        tvColorView.setOnClickListener(null);
        tvColorView = null;
        productSizeAddView.setOnClickListener(null);
        productSizeAddView = null;
        tvSizeView.setOnClickListener(null);
        tvSizeView = null;
        tvGenerateView.setOnClickListener(null);
        tvGenerateView = null;
        tvBarCodeView.setOnClickListener(null);
        tvBarCodeView = null;
        ivAddCommodityView.setOnClickListener(null);
        ivAddCommodityView = null;
        tvSeasonView.setOnClickListener(null);
        tvSeasonView = null;
        tvBrandView.setOnClickListener(null);
        tvBrandView = null;
        tvGenderView.setOnClickListener(null);
        tvGenderView = null;
        tvUnitView.setOnClickListener(null);
        tvUnitView = null;
        tvCategoryView.setOnClickListener(null);
        tvCategoryView = null;
        tvProviderView.setOnClickListener(null);
        tvProviderView = null;
        tvComponentView.setOnClickListener(null);
        tvComponentView = null;
        tvUpperDateView.setOnClickListener(null);
        tvUpperDateView = null;
        tvPreservationView.setOnClickListener(null);
        tvPreservationView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvProductStandardView.setOnClickListener(null);
        tvProductStandardView = null;
        tvSecurityCategoryView.setOnClickListener(null);
        tvSecurityCategoryView = null;
        tvQualityGradeView.setOnClickListener(null);
        tvQualityGradeView = null;
        tvWashingMethodView.setOnClickListener(null);
        tvWashingMethodView = null;
    }
}
