/*
 * Binds the detail fragment's views for ButterKnife. The constructor looks up each required view
 * by id, assigns it to the fragment field and attaches a click listener to the five action views.
 * Those views are also kept in fields, so unbind can detach the listeners and null the fragment's
 * references. After one unbind, a second call throws.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

/**
 * Bound by ButterKnife.bind in the fragment's onCreateView.
 */
public class TransferOrderDetialFragment_ViewBinding implements Unbinder {
    private TransferOrderDetialFragment target;

    /**
     * Kept only so unbind can clear the click listeners they hold.
     */
    private View viewReject;
    private View viewTransfer;
    private View viewPurchaseRemove;
    private View viewPrint;
    private View viewBack;

    /**
     * findRequiredView throws if an id is missing from the layout, so each of these ids must exist
     * in the inflated view.
     */
    public TransferOrderDetialFragment_ViewBinding(final TransferOrderDetialFragment target, View source) {
        this.target = target;

        View view;
        target.tvDispatchOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_order_no, "field 'tvDispatchOrderNo'", TextView.class);
        target.tvDispatchCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_count, "field 'tvDispatchCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvDispatchInfo = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_info, "field 'tvDispatchInfo'", TextView.class);
        target.tvDispatchTargetInfo = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_target_info, "field 'tvDispatchTargetInfo'", TextView.class);
        // For clickable views, the raw view is looked up first. It is cast for the field, stored
        // for unbind and given its own listener class.
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClicks'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        viewReject = view;
        view.setOnClickListener(new TransferOrderDetialClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClicks'");
        target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
        viewTransfer = view;
        view.setOnClickListener(new TransferOrderDetialClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_purchase_remove, "field 'tvPurchaseRemove' and method 'onClicks'");
        target.tvPurchaseRemove = Utils.castView(view, R.id.tv_purchase_remove, "field 'tvPurchaseRemove'", TextView.class);
        viewPurchaseRemove = view;
        view.setOnClickListener(new TransferOrderDetialClickListener3(this, target));
        target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClicks'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        viewPrint = view;
        view.setOnClickListener(new TransferOrderDetialClickListener4(this, target));
        // The back view has no field in the fragment and is kept only here, for its listener.
        this.viewBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onClicks'");
        this.viewBack.setOnClickListener(new TransferOrderDetialClickListener5(this, target));
    }

    @Override
    public void unbind() {
        TransferOrderDetialFragment target = this.target;
        // Nulling target first makes any repeated call fail with this exception.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every fragment field set in the constructor, so the fragment no longer holds
        // views after unbinding.
        target.tvDispatchOrderNo = null;
        target.tvDispatchCount = null;
        target.recyclerView = null;
        target.tvRemark = null;
        target.tvDispatchInfo = null;
        target.tvDispatchTargetInfo = null;
        target.tvReject = null;
        target.tvTransfer = null;
        target.tvPurchaseRemove = null;
        target.ivOrderState = null;
        target.tvPrint = null;

        // Listeners are detached through the stored views, because the fragment fields were
        // already nulled above.
        viewReject.setOnClickListener(null);
        viewReject = null;
        viewTransfer.setOnClickListener(null);
        viewTransfer = null;
        viewPurchaseRemove.setOnClickListener(null);
        viewPurchaseRemove = null;
        viewPrint.setOnClickListener(null);
        viewPrint = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
