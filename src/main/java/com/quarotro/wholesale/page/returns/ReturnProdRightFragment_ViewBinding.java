/*
 * Binds the fragment's six view fields from the inflated layout by id, and findRequiredView fails
 * if any view is missing or of the wrong type. The scan button also gets a debouncing click
 * listener that forwards to onClicks. unbind clears every field and that listener, and it can run
 * only once.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ReturnProdRightFragment_ViewBinding implements Unbinder {
    private ReturnProdRightFragment target;
    private View rootView;

    public ReturnProdRightFragment_ViewBinding(final ReturnProdRightFragment target, View source) {
        this.target = target;
        target.edtProdSearch = Utils.findRequiredViewAsType(source, R.id.edt_prod_search, "field 'edtProdSearch'", EditTextWithDel.class);
        target.recyclerProdList = Utils.findRequiredViewAsType(source, R.id.recycler_prod_list, "field 'recyclerProdList'", RefreshRecyclerView.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
        target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
        // The scan button is kept only so that unbind can remove its click listener.
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReturnProdRightFragment target = this.target;
        if (target == null) {
            // target is cleared on the first unbind, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.edtProdSearch = null;
        target.recyclerProdList = null;
        target.notAnyRecord = null;
        target.swiperefresh = null;
        target.checkBoxBcpCode = null;
        target.recyclerViewType = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
