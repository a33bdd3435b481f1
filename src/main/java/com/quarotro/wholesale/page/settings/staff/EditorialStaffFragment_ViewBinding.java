/*
 * Binds EditorialStaffFragment to its layout. The constructor looks up each required view by id in
 * source, casts it and stores it in the fragment's package-private fields. It also attaches a
 * click listener to the five views whose descriptions name onClicks. unbind reverses this by
 * nulling every bound field and detaching those listeners, and it can run only once.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class EditorialStaffFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private EditorialStaffFragment target;

    /**
     * Clickable views kept here only so unbind can remove their listeners after the fragment's own
     * fields are nulled.
     */
    private View preservationView;
    private View cancelView;
    private View resetPasswordView;
    private View postView;
    private View postArrowView;

    public EditorialStaffFragment_ViewBinding(final EditorialStaffFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if the id is absent from the inflated
        // layout, so a layout missing any of these views stops binding here.
        target.ivEmployeeEditor = Utils.findRequiredViewAsType(source, R.id.iv_employee_editor, "field 'ivEmployeeEditor'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
        target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
        preservationView = view;
        view.setOnClickListener(new EditorialStaffFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new EditorialStaffSecondClickListener(this, target));
        target.tvUserLable = Utils.findRequiredViewAsType(source, R.id.tv_user_lable, "field 'tvUserLable'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword' and method 'onClicks'");
        target.tvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
        resetPasswordView = view;
        view.setOnClickListener(new EditorialStaffThirdClickListener(this, target));
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClicks'");
        // tv_post is cast to CheckBox, matching the type of the fragment's tvPost field.
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", CheckBox.class);
        postView = view;
        view.setOnClickListener(new EditorialStaffFourthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cb_post_arrow, "field 'cbPostArrow' and method 'onClicks'");
        target.cbPostArrow = Utils.castView(view, R.id.cb_post_arrow, "field 'cbPostArrow'", CheckBox.class);
        postArrowView = view;
        view.setOnClickListener(new EditorialStaffFifthClickListener(this, target));
        target.rvJurisdiction = Utils.findRequiredViewAsType(source, R.id.rv_jurisdiction, "field 'rvJurisdiction'", RecyclerView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    }

    @Override
    public void unbind() {
        EditorialStaffFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEmployeeEditor = null;
        target.tvPreservation = null;
        target.tvCancel = null;
        target.tvUserLable = null;
        target.etUserName = null;
        target.tvResetPassword = null;
        target.etName = null;
        target.etMobile = null;
        target.tvPost = null;
        target.cbPostArrow = null;
        target.rvJurisdiction = null;
        target.tvShop = null;

        // Listeners are removed through the kept references, since the fragment fields they were
        // also stored in have been nulled above.
        preservationView.setOnClickListener(null);
        preservationView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        postView.setOnClickListener(null);
        postView = null;
        postArrowView.setOnClickListener(null);
        postArrowView = null;
    }

}
