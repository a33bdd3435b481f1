/*
 * Copies views from a fragment's inflated layout into that fragment's fields and attaches click
 * listeners, then undoes all of it in unbind. The constructor looks up each id under source with
 * ButterKnife's Utils, which throws with the given description if an id is missing or has the
 * wrong type, so the layout must contain every listed id. Six clicked views are also kept in this
 * binding's own fields, because unbind needs them to detach listeners after the fragment's fields
 * are cleared. unbind works once, and a second call throws.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class MemberDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private MemberDetailsFragment target;
    /**
     * Clicked views are held here, not only in the fragment, so their listeners can still be
     * removed in unbind; tvMemberEditorPointView has no matching fragment field at all.
     */
    private View tvBackView;
    private View tvMemberRechargeView;
    private View tvMemberEditorView;
    private View tvOperateTypeView;
    private View tvOperateType2View;
    private View tvMemberEditorPointView;

    public MemberDetailsFragment_ViewBinding(MemberDetailsFragment _this, View source) {
        this.target = _this;
        // findRequiredView followed by castView keeps the untyped View for later listener removal,
        // while the fragment field gets the typed TextView.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
        _this.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        this.tvBackView = view;
        view.setOnClickListener(new MemberDetailsClickListener(this, _this));
        // Views without a click handler are found and cast in one call, and nothing about them is
        // kept here.
        _this.ivMemberPortrait = Utils.findRequiredViewAsType(source, R.id.iv_member_portrait, "field 'ivMemberPortrait'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_member_recharge, "field 'tvMemberRecharge' and method 'onClicks'");
        _this.tvMemberRecharge = Utils.castView(view2, R.id.tv_member_recharge, "field 'tvMemberRecharge'", TextView.class);
        this.tvMemberRechargeView = view2;
        view2.setOnClickListener(new MemberDetailsClickListener2(this, _this));
        View view3 = Utils.findRequiredView(source, R.id.tv_member_editor, "field 'tvMemberEditor' and method 'onClicks'");
        _this.tvMemberEditor = Utils.castView(view3, R.id.tv_member_editor, "field 'tvMemberEditor'", TextView.class);
        this.tvMemberEditorView = view3;
        view3.setOnClickListener(new MemberDetailsClickListener3(this, _this));
        _this.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        _this.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
        _this.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        _this.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
        _this.rvMemberLevel = Utils.findRequiredViewAsType(source, R.id.rv_member_level, "field 'rvMemberLevel'", RecyclerView.class);
        _this.rbHistoricalOrders = Utils.findRequiredViewAsType(source, R.id.rb_historical_orders, "field 'rbHistoricalOrders'", RadioButton.class);
        _this.rbPurchasedGoods = Utils.findRequiredViewAsType(source, R.id.rb_purchased_goods, "field 'rbPurchasedGoods'", RadioButton.class);
        _this.rbBalanceDetails = Utils.findRequiredViewAsType(source, R.id.rb_balance_details, "field 'rbBalanceDetails'", RadioButton.class);
        _this.rbIntegralRecord = Utils.findRequiredViewAsType(source, R.id.rb_integral_record, "field 'rbIntegralRecord'", RadioButton.class);
        _this.rbMember = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'rbMember'", RadioGroup.class);
        _this.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_operate_type, "field 'tvOperateType' and method 'onClicks'");
        _this.tvOperateType = Utils.castView(view4, R.id.tv_operate_type, "field 'tvOperateType'", TextView.class);
        this.tvOperateTypeView = view4;
        view4.setOnClickListener(new MemberDetailsClickListener4(this, _this));
        View view5 = Utils.findRequiredView(source, R.id.tv_operate_type2, "field 'tvOperateType2' and method 'onClicks'");
        _this.tvOperateType2 = Utils.castView(view5, R.id.tv_operate_type2, "field 'tvOperateType2'", TextView.class);
        this.tvOperateType2View = view5;
        view5.setOnClickListener(new MemberDetailsClickListener5(this, _this));
        // Only a listener is attached for this id; the fragment gets no field, so the description
        // names just the method.
        View view6 = Utils.findRequiredView(source, R.id.tv_member_editor_point, "method 'onClicks'");
        this.tvMemberEditorPointView = view6;
        view6.setOnClickListener(new MemberDetailsClickListener6(this, _this));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A null target means unbind already ran; the first call clears it, so any later call
        // reaches the throw below.
        MemberDetailsFragment _this = this.target;
        if (_this != null) {
            this.target = null;
            // The fragment's view fields are nulled so the fragment keeps no references into the
            // destroyed view hierarchy.
            _this.tvBack = null;
            _this.ivMemberPortrait = null;
            _this.tvMemberRecharge = null;
            _this.tvMemberEditor = null;
            _this.tvMemberName = null;
            _this.tvConsumption = null;
            _this.tvTotalAmount = null;
            _this.tvTotalPoints = null;
            _this.rvMemberLevel = null;
            _this.rbHistoricalOrders = null;
            _this.rbPurchasedGoods = null;
            _this.rbBalanceDetails = null;
            _this.rbIntegralRecord = null;
            _this.rbMember = null;
            _this.fragmentContainerView = null;
            _this.tvOperateType = null;
            _this.tvOperateType2 = null;
            // Each listener is removed before its view is dropped, so the view no longer refers to
            // a listener that was built with this binding and the fragment.
            this.tvBackView.setOnClickListener(null);
            this.tvBackView = null;
            this.tvMemberRechargeView.setOnClickListener(null);
            this.tvMemberRechargeView = null;
            this.tvMemberEditorView.setOnClickListener(null);
            this.tvMemberEditorView = null;
            this.tvOperateTypeView.setOnClickListener(null);
            this.tvOperateTypeView = null;
            this.tvOperateType2View.setOnClickListener(null);
            this.tvOperateType2View = null;
            this.tvMemberEditorPointView.setOnClickListener(null);
            this.tvMemberEditorPointView = null;
            return;
        }
        // Reached only when unbind is called again after a completed unbind, because the
        // constructor always sets target to the bound fragment.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
