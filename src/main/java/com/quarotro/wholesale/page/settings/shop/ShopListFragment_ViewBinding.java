/*
 * Binds ShopListFragment's fields to the views in its layout. Clicks on the status, search, clean
 * and add-shop views go to the fragment's onClicks through debounced anonymous listeners. unbind
 * nulls the fragment's view fields, detaches those four listeners, and throws if it is called
 * twice.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ShopListFragment_ViewBinding implements Unbinder {

    /**
     * Set to null after unbind, and the check inside unbind relies on that.
     */
    private ShopListFragment target;

    /**
     * The four clickable views are kept in these fields only so that unbind can remove their
     * listeners.
     */
    private View statusView;

    private View searchView;

    private View cleanView;

    private View addShopView;

    public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is missing from source or
        // the view has a different type, so a layout mismatch shows up at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClicks'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        statusView = view;
        // The listener calls the constructor's target parameter rather than the field, so it keeps
        // its reference to the fragment until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClicks tells the four views apart by their id.
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClicks'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClicks'");
        target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shop, "field 'tvAddShop' and method 'onClicks'");
        target.tvAddShop = Utils.castView(view, R.id.tv_add_shop, "field 'tvAddShop'", TextView.class);
        addShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // These three views have no click handlers, so only their fields are set.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind call is stopped by the check above.
        this.target = null;

        target.etPhone = null;
        target.tvStatus = null;
        target.tvSearch = null;
        target.tvClean = null;
        target.tvAddShop = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.notAnyRecord = null;

        // Detaching the listeners releases the anonymous classes, each of which holds the
        // fragment.
        statusView.setOnClickListener(null);
        statusView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        addShopView.setOnClickListener(null);
        addShopView = null;
    }
}
