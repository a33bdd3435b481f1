/*
 * Binds SupplierFragment's layout views to its fields and routes clicks on five of them to
 * onClicks, then undoes both in unbind. The constructor looks each view up by id, failing if one
 * is absent or of the wrong type, and keeps the five clickable views so their listeners can be
 * removed later. Each clickable view gets its own debouncing listener that only forwards the view
 * to onClicks, so the branch taken depends on the view id. The state popup's option views are not
 * bound here; initStateWindow finds them in the popup layout.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

/**
 * 供应商列表页面
 */
public class SupplierFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private SupplierFragment fragment;

    /**
     * These five are kept only so unbind can detach the click listeners set in the constructor.
     */
    private View stateView;
    private View eliminateView;
    private View newSupplierView;
    private View queryView;
    private View shopView;

    public SupplierFragment_ViewBinding(SupplierFragment fragment, View view) {
        this.fragment = fragment;
        // Views read with findRequiredViewAsType get no listener; clickable ones are first fetched
        // as plain Views so the same object can be cast into a field and given a listener.
        fragment.etFactory = Utils.findRequiredViewAsType(view, R.id.et_factory, "field 'etFactory'", ClearEditText.class);
        fragment.llFactory = Utils.findRequiredViewAsType(view, R.id.ll_factory, "field 'llFactory'", LinearLayout.class);
        View target = Utils.findRequiredView(view, R.id.tv_state, "field 'tvState' and method 'onClicks'");
        fragment.tvState = Utils.castView(target, R.id.tv_state, "field 'tvState'", CheckBox.class);
        stateView = target;
        target.setOnClickListener(new StateClickListener(this, fragment));
        View target2 = Utils.findRequiredView(view, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
        fragment.tvEliminate = Utils.castView(target2, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
        eliminateView = target2;
        target2.setOnClickListener(new EliminateClickListener(this, fragment));
        View target3 = Utils.findRequiredView(view, R.id.tv_new_supplier, "field 'tvNewSupplier' and method 'onClicks'");
        fragment.tvNewSupplier = Utils.castView(target3, R.id.tv_new_supplier, "field 'tvNewSupplier'", TextView.class);
        newSupplierView = target3;
        target3.setOnClickListener(new NewSupplierClickListener(this, fragment));
        fragment.rvSupplier = Utils.findRequiredViewAsType(view, R.id.rv_supplier, "field 'rvSupplier'", RefreshRecyclerView.class);
        fragment.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        fragment.notAnyRecord = Utils.findRequiredViewAsType(view, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        fragment.ivSmallBell = Utils.findRequiredViewAsType(view, R.id.iv_small_bell, "field 'ivSmallBell'", ImageView.class);
        fragment.userHeadPortrait = Utils.findRequiredViewAsType(view, R.id.user_head_portrait, "field 'userHeadPortrait'", CustomAvatarView.class);
        fragment.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        View target4 = Utils.findRequiredView(view, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
        fragment.tvQuery = Utils.castView(target4, R.id.tv_query, "field 'tvQuery'", TextView.class);
        queryView = target4;
        target4.setOnClickListener(new QueryClickListener(this, fragment));
        fragment.tvShop = Utils.findRequiredViewAsType(view, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
        View target5 = Utils.findRequiredView(view, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
        fragment.linShop = Utils.castView(target5, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
        shopView = target5;
        // lin_shop is wired like the others; onClicks shows the shop popup there, or a toast when
        // no shop exists.
        target5.setOnClickListener(new SupplierFragmentClickListener(this, fragment));
    }

    @Override
    public void unbind() {
        SupplierFragment target = fragment;
        // A second call throws rather than doing nothing, because the first call cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        // Drops the fragment's references to every bound view, so fragment code that touches them
        // after unbind fails with a NullPointerException.
        target.etFactory = null;
        target.llFactory = null;
        target.tvState = null;
        target.tvEliminate = null;
        target.tvNewSupplier = null;
        target.rvSupplier = null;
        target.swipeRefresh = null;
        target.notAnyRecord = null;
        target.ivSmallBell = null;
        target.userHeadPortrait = null;
        target.tvShopName = null;
        target.tvQuery = null;
        target.tvShop = null;
        target.linShop = null;
        // Each listener is detached before its reference is dropped, so the views no longer point
        // back at the fragment through them.
        stateView.setOnClickListener(null);
        stateView = null;
        eliminateView.setOnClickListener(null);
        eliminateView = null;
        newSupplierView.setOnClickListener(null);
        newSupplierView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        shopView.setOnClickListener(null);
        shopView = null;
    }
}
