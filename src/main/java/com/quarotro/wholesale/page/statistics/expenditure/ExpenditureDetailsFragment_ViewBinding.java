/*
 * Connects ExpenditureDetailsFragment to its inflated layout and disconnects it again. The
 * constructor finds each id in the source tree, casts the view, and stores it in the fragment's
 * package-private field. The back and delete views also get click listeners and are kept in fields
 * so that unbind can remove those listeners later. unbind clears every field and can run only once
 * per binding.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ExpenditureDetailsFragment_ViewBinding implements Unbinder {
    private ExpenditureDetailsFragment target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View backClickView;
    private View deleteClickView;

    public ExpenditureDetailsFragment_ViewBinding(final ExpenditureDetailsFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView throws an IllegalStateException
        // whose message includes this description.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backClickView = view;
        // Both listener objects are built with this binding and the fragment. The back view and
        // the delete view each get their own listener class.
        view.setOnClickListener(new ExpenditureDetailsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClicks'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteClickView = view;
        view.setOnClickListener(new ExpenditureDetailsTapListener(this, target));
        // Finds and casts in one call, and fails if the view is missing or has a different type.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvExpendType = Utils.findRequiredViewAsType(source, R.id.tv_expend_type, "field 'tvExpendType'", TextView.class);
        target.llExpendType = Utils.findRequiredViewAsType(source, R.id.ll_expend_type, "field 'llExpendType'", LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.llTotalAmount = Utils.findRequiredViewAsType(source, R.id.ll_total_amount, "field 'llTotalAmount'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvOddNumbers = Utils.findRequiredViewAsType(source, R.id.tv_odd_numbers, "field 'tvOddNumbers'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivYiremove = Utils.findRequiredViewAsType(source, R.id.iv_yiremove, "field 'ivYiremove'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExpenditureDetailsFragment target = this.target;
        // The first call sets target to null, so a second call ends up here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears target before the fields, which is why a repeated call is rejected at the check
        // above.
        this.target = null;

        target.tvBack = null;
        target.tvDelete = null;
        target.tvDate = null;
        target.llDate = null;
        target.tvExpendType = null;
        target.llExpendType = null;
        target.tvTotalAmount = null;
        target.llTotalAmount = null;
        target.tvRemark = null;
        target.llRemark = null;
        target.tvOddNumbers = null;
        target.recyclerView = null;
        target.ivYiremove = null;

        // Removes the listeners, which were built with the fragment, so the views no longer refer
        // to them, and then drops the views themselves.
        backClickView.setOnClickListener(null);
        backClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
    }
}
