/*
 * Connects a MemberPointsFragment to its inflated layout. The constructor looks up twenty-five
 * views under source by resource id and stores each in a field of the fragment. It attaches a
 * separate debouncing listener to thirteen of them, and every one of those listeners calls the
 * fragment's onClicks. The thirteen clickable views are also kept in this object so that unbind
 * can detach their listeners after nulling the fragment's fields. Build one binding per inflated
 * layout and call unbind once; a second call throws.
 */
package com.quarotro.wholesale.page.settings.global.points;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class MemberPointsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private MemberPointsFragment target;

    /**
     * Each clickable view is kept here as well as in the fragment, so unbind can still reach it
     * after it has cleared the fragment's fields.
     */
    private View tvDateView;
    private View tvPreservationView;
    private View cbGiveView;
    private View cbDeductionView;
    private View tvDeductionPreservationView;
    private View tvCancelView;
    private View tvDeductionCancelView;
    private View ivGiveView;
    private View ivDeductionView;
    private View tvClearPreservationView;
    private View tvClearCancelView;
    private View cbClearView;
    private View ivClearView;

    /**
     * source must contain every id used below. A missing id, or a view of another class, makes the
     * lookup throw, so the constructor stops partway with the earlier fragment fields already
     * assigned.
     */
    public MemberPointsFragment_ViewBinding(MemberPointsFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message when the lookup fails. The
        // twelve views in this run get no listener and are not kept in the binding.
        target.etConsumption = Utils.findRequiredViewAsType(source, R.id.et_consumption, "field 'etConsumption'", EditText.class);
        target.etConsumptionGive = Utils.findRequiredViewAsType(source, R.id.et_consumption_give, "field 'etConsumptionGive'", EditText.class);
        target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
        target.tvConsumptionGive = Utils.findRequiredViewAsType(source, R.id.tv_consumption_give, "field 'tvConsumptionGive'", TextView.class);
        target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'etRecharge'", EditText.class);
        target.etRechargeGive = Utils.findRequiredViewAsType(source, R.id.et_recharge_give, "field 'etRechargeGive'", EditText.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        target.tvRechargeGive = Utils.findRequiredViewAsType(source, R.id.tv_recharge_give, "field 'tvRechargeGive'", TextView.class);
        target.etDeduction = Utils.findRequiredViewAsType(source, R.id.et_deduction, "field 'etDeduction'", EditText.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
        target.etUpperLimit = Utils.findRequiredViewAsType(source, R.id.et_upper_limit, "field 'etUpperLimit'", EditText.class);
        target.tvUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_upper_limit, "field 'tvUpperLimit'", TextView.class);
        // From here, each of the thirteen clickable views goes through the same four steps: find
        // it, cast it into the fragment field, keep it here, and attach its own listener.
        View view;
        // The untyped View is found first and cast separately, so the same object can be stored
        // untyped in this binding and typed in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClicks'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // Each listener holds this binding and the fragment. A click reaches onClicks with this
        // view as its argument, so the fragment tells the thirteen sources apart by the view it
        // receives.
        view.setOnClickListener(new DateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
        target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
        tvPreservationView = view;
        view.setOnClickListener(new PreservationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cb_give, "field 'cbGive' and method 'onClicks'");
        // Cast to CheckBox, so a layout that uses a different widget class under this id fails
        // here at binding time rather than on first use.
        target.cbGive = Utils.castView(view, R.id.cb_give, "field 'cbGive'", CheckBox.class);
        cbGiveView = view;
        view.setOnClickListener(new GiveCheckClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cb_deduction, "field 'cbDeduction' and method 'onClicks'");
        target.cbDeduction = Utils.castView(view, R.id.cb_deduction, "field 'cbDeduction'", CheckBox.class);
        cbDeductionView = view;
        view.setOnClickListener(new DeductionCheckClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_deduction_preservation, "field 'tvDeductionPreservation' and method 'onClicks'");
        target.tvDeductionPreservation = Utils.castView(view, R.id.tv_deduction_preservation, "field 'tvDeductionPreservation'", TextView.class);
        tvDeductionPreservationView = view;
        view.setOnClickListener(new DeductionPreservationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new CancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_deduction_cancel, "field 'tvDeductionCancel' and method 'onClicks'");
        target.tvDeductionCancel = Utils.castView(view, R.id.tv_deduction_cancel, "field 'tvDeductionCancel'", TextView.class);
        tvDeductionCancelView = view;
        view.setOnClickListener(new DeductionCancelClickListener(this, target));
        // Image views get their own listener here, separate from the one on the neighbouring check
        // box, though both lead to the same onClicks.
        view = Utils.findRequiredView(source, R.id.iv_give, "field 'ivGive' and method 'onClicks'");
        target.ivGive = Utils.castView(view, R.id.iv_give, "field 'ivGive'", ImageView.class);
        ivGiveView = view;
        view.setOnClickListener(new GiveIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_deduction, "field 'ivDeduction' and method 'onClicks'");
        target.ivDeduction = Utils.castView(view, R.id.iv_deduction, "field 'ivDeduction'", ImageView.class);
        ivDeductionView = view;
        view.setOnClickListener(new DeductionIconClickListener(this, target));
        // The clear group follows the same four-view pattern as the deduction group: a
        // preservation text, a cancel text, a check box and an image, each with its own listener
        // class.
        view = Utils.findRequiredView(source, R.id.tv_clear_preservation, "field 'tvClearPreservation' and method 'onClicks'");
        target.tvClearPreservation = Utils.castView(view, R.id.tv_clear_preservation, "field 'tvClearPreservation'", TextView.class);
        tvClearPreservationView = view;
        view.setOnClickListener(new ClearPreservationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_clear_cancel, "field 'tvClearCancel' and method 'onClicks'");
        target.tvClearCancel = Utils.castView(view, R.id.tv_clear_cancel, "field 'tvClearCancel'", TextView.class);
        tvClearCancelView = view;
        view.setOnClickListener(new ClearCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cb_clear, "field 'cbClear' and method 'onClicks'");
        target.cbClear = Utils.castView(view, R.id.cb_clear, "field 'cbClear'", CheckBox.class);
        cbClearView = view;
        view.setOnClickListener(new ClearCheckClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClicks'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // This is the last listener attached. From this point, thirteen views hold a listener that
        // references the fragment until unbind removes it.
        view.setOnClickListener(new ClearIconClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the rest of the method can still use it after
        // the field is cleared. A null field means unbind already ran, so a second call throws.
        MemberPointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later step failed, any further unbind call
        // would still be rejected.
        this.target = null;

        // All twenty-five fragment fields that the constructor assigned are reset: the twelve
        // plain views as well as the thirteen clickable ones.
        target.etConsumption = null;
        target.etConsumptionGive = null;
        target.tvConsumption = null;
        target.tvConsumptionGive = null;
        target.etRecharge = null;
        target.etRechargeGive = null;
        target.tvRecharge = null;
        target.tvRechargeGive = null;
        target.etDeduction = null;
        target.tvDeduction = null;
        target.etUpperLimit = null;
        target.tvUpperLimit = null;
        target.tvDate = null;
        target.tvPreservation = null;
        target.cbGive = null;
        target.cbDeduction = null;
        target.tvDeductionPreservation = null;
        target.tvCancel = null;
        target.tvDeductionCancel = null;
        target.ivGive = null;
        target.ivDeduction = null;
        target.tvClearPreservation = null;
        target.tvClearCancel = null;
        target.cbClear = null;
        target.ivClear = null;

        // Removing the listener drops the view's reference to it, and through it to the fragment
        // and this binding. The view reference held here is then released too.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvPreservationView.setOnClickListener(null);
        tvPreservationView = null;
        cbGiveView.setOnClickListener(null);
        cbGiveView = null;
        cbDeductionView.setOnClickListener(null);
        cbDeductionView = null;
        tvDeductionPreservationView.setOnClickListener(null);
        tvDeductionPreservationView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvDeductionCancelView.setOnClickListener(null);
        tvDeductionCancelView = null;
        ivGiveView.setOnClickListener(null);
        ivGiveView = null;
        ivDeductionView.setOnClickListener(null);
        ivDeductionView = null;
        tvClearPreservationView.setOnClickListener(null);
        tvClearPreservationView = null;
        tvClearCancelView.setOnClickListener(null);
        tvClearCancelView = null;
        cbClearView.setOnClickListener(null);
        cbClearView = null;
        // This is the thirteenth and last pair, so every view that was given a listener in the
        // constructor has now been detached and released.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
