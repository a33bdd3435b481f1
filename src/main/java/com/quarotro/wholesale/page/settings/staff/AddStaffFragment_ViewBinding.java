/*
 * ButterKnife-style binding for AddStaffFragment. The constructor looks up each required view in
 * the inflated layout, assigns it to the fragment's fields and routes clicks on save, cancel, post
 * and shop to onClicks. unbind reverses all of this and may be called only once.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class AddStaffFragment_ViewBinding implements Unbinder {
    private AddStaffFragment target;
    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View viewCancel;
    private View viewShop;
    private View viewPost;
    private View viewPreservation;

    /**
     * Each lookup goes through findRequiredView or findRequiredViewAsType, which throw with the
     * quoted description when the id is absent from source. Because of this, a layout missing any
     * of these views fails at bind time rather than on first use.
     */
    public AddStaffFragment_ViewBinding(final AddStaffFragment target, View source) {
        this.target = target;
        target.ivEmployeeEditor = Utils.findRequiredViewAsType(source, R.id.iv_employee_editor, "field 'ivEmployeeEditor'", ImageView.class);
        // The view is fetched once and then cast, so the same instance serves both as the field
        // and as the click target.
        View view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
        target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
        this.viewPreservation = view;
        // An anonymous debounced listener forwards to onClicks. That handler picks the action from
        // v's id, so all four listeners share one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
        target.tvCancel = Utils.castView(view2, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.viewCancel = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The label and the four text fields are bound without click handling.
        target.tvUserLable = Utils.findRequiredViewAsType(source, R.id.tv_user_lable, "field 'tvUserLable'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClicks'");
        target.tvPost = Utils.castView(view3, R.id.tv_post, "field 'tvPost'", CheckBox.class);
        this.viewPost = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The tv_shop view is bound into the checkShop field as a CheckBox, so the field name and
        // the id differ.
        View view4 = Utils.findRequiredView(source, R.id.tv_shop, "field 'checkShop' and method 'onClicks'");
        target.checkShop = Utils.castView(view4, R.id.tv_shop, "field 'checkShop'", CheckBox.class);
        this.viewShop = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, since target is nulled on the first call.
     * Nulling the fields and removing the listeners breaks the references between the views and
     * the fragment.
     */
    @Override
    public void unbind() {
        AddStaffFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivEmployeeEditor = null;
        target.tvPreservation = null;
        target.tvCancel = null;
        target.tvUserLable = null;
        target.etUserName = null;
        target.etPassword = null;
        target.etName = null;
        target.etMobile = null;
        target.tvPost = null;
        target.checkShop = null;
        this.viewPreservation.setOnClickListener(null);
        this.viewPreservation = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewPost.setOnClickListener(null);
        this.viewPost = null;
        this.viewShop.setOnClickListener(null);
        this.viewShop = null;
    }
}
