/*
 * Binds the views of a NewExpenditureFragment layout to the fragment's fields and routes clicks on
 * seven of them to the fragment's onClicks, in the Butter Knife style. The constructor looks up
 * each required view by id and casts it to the field's type. For the clickable views it also
 * installs a debounced listener and keeps the raw view in a private field. unbind reverses this by
 * clearing the fragment's fields and detaching every listener, and it may run only once per
 * binding.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class NewExpenditureFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private NewExpenditureFragment target;

  /**
   * Private copies of the clickable views, kept so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View tvDateView;
  private View llDateView;
  private View tvExpendTypeView;
  private View llExpendTypeView;
  private View tvPreservationView;
  private View tvBackView;
  private View tvNewCategoryView;

  /**
   * source must contain every id looked up here, because findRequiredView fails on a missing view
   * and the description string names the field in its error.
   */
  public NewExpenditureFragment_ViewBinding(final NewExpenditureFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClicks'");
    // castView checks the found view against CheckBox and fails with the field name if the layout
    // uses another type.
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", CheckBox.class);
    tvDateView = view;
    // Each clickable view gets its own debouncing wrapper, so rapid repeated taps are filtered
    // before reaching onClicks; every wrapper calls the same method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClicks'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expend_type, "field 'tvExpendType' and method 'onClicks'");
    target.tvExpendType = Utils.castView(view, R.id.tv_expend_type, "field 'tvExpendType'", CheckBox.class);
    tvExpendTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expend_type, "field 'llExpendType' and method 'onClicks'");
    target.llExpendType = Utils.castView(view, R.id.ll_expend_type, "field 'llExpendType'", LinearLayout.class);
    llExpendTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // These five views are bound without click handling, so findRequiredViewAsType does the lookup
    // and the cast in one step and no private copy is kept.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.llTotalAmount = Utils.findRequiredViewAsType(source, R.id.ll_total_amount, "field 'llTotalAmount'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    tvPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_category, "field 'tvNewCategory' and method 'onClicks'");
    target.tvNewCategory = Utils.castView(view, R.id.tv_new_category, "field 'tvNewCategory'", TextView.class);
    tvNewCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewExpenditureFragment target = this.target;
    // A second unbind throws rather than silently repeating the work; target is cleared first so
    // this check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to the views, and any later use
    // of them fails with a NullPointerException.
    target.tvDate = null;
    target.llDate = null;
    target.tvExpendType = null;
    target.llExpendType = null;
    target.tvTotalAmount = null;
    target.llTotalAmount = null;
    target.etRemark = null;
    target.llRemark = null;
    target.recyclerView = null;
    target.tvPreservation = null;
    target.tvBack = null;
    target.tvNewCategory = null;

    // Listeners are removed through the private copies, since the fragment's own fields are
    // already null at this point.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvExpendTypeView.setOnClickListener(null);
    tvExpendTypeView = null;
    llExpendTypeView.setOnClickListener(null);
    llExpendTypeView = null;
    tvPreservationView.setOnClickListener(null);
    tvPreservationView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvNewCategoryView.setOnClickListener(null);
    tvNewCategoryView = null;
  }
}
