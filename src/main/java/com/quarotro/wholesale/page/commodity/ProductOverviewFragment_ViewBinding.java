/*
 * Binds the product overview fragment's views by id and wires their click listeners, then undoes
 * both in unbind. The constructor writes each view into the matching field of the target; four
 * clickable views also get their own listener built with this binding and the target, and are kept
 * here so unbind can detach those listeners. unbind may run only once, and afterwards the
 * fragment's view fields are null.
 */
package com.quarotro.wholesale.page.commodity;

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
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ProductOverviewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already released.
     */
    private ProductOverviewFragment target;
    /**
     * These references exist only so unbind can remove the listeners set in the constructor.
     */
    private View tvSelect;
    private View tvBcp;
    private View cbAll;
    private View checkBoxBcpCode;

    public ProductOverviewFragment_ViewBinding(ProductOverviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type; the quoted text names the field in that error.
        target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", ClearEditText.class);
        target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", ClearEditText.class);
        View view;
        // Clickable views are looked up untyped first so the same View can be cast into the field
        // and also receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClicks'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", ImageView.class);
        tvSelect = view;
        view.setOnClickListener(new OverviewClickListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.tv_bcp, "field 'tvBcp' and method 'onClicks'");
        target.tvBcp = Utils.castView(view, R.id.tv_bcp, "field 'tvBcp'", TextView.class);
        tvBcp = view;
        view.setOnClickListener(new OverviewClickListenerTwo(this, target));
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClicks'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        cbAll = view;
        view.setOnClickListener(new OverviewClickListenerThree(this, target));
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RefreshRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
        target.llFactory = Utils.findRequiredViewAsType(source, R.id.ll_factory, "field 'llFactory'", LinearLayout.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
        target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
        checkBoxBcpCode = view;
        view.setOnClickListener(new BcpCodeClickListener(this, target));
    }

    @Override
    public void unbind() {
        ProductOverviewFragment target = this.target;
        // A second call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are cleared before listeners are detached; after this returns, code
        // reading these fields sees null.
        target.etProduct = null;
        target.etFactory = null;
        target.tvSelect = null;
        target.tvBcp = null;
        target.cbAll = null;
        target.productList = null;
        target.swipeRefresh = null;
        target.notAnyRecord = null;
        target.llProduct = null;
        target.llFactory = null;
        target.tvProductNum = null;
        target.checkBoxBcpCode = null;

        // Removing the listeners drops the listener objects, which hold this binding and the
        // target.
        tvSelect.setOnClickListener(null);
        tvSelect = null;
        tvBcp.setOnClickListener(null);
        tvBcp = null;
        cbAll.setOnClickListener(null);
        cbAll = null;
        checkBoxBcpCode.setOnClickListener(null);
        checkBoxBcpCode = null;
    }
}
