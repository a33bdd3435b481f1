/*
 * Binds the purchase order fragment's views in ButterKnife style. The constructor looks up each
 * required view in the given root, casts it into the matching fragment field, and gives six
 * clickable views their own listener object. unbind reverses this: it nulls every bound fragment
 * field and detaches the six listeners. The constructor runs against an inflated layout, and
 * unbind may run only once afterwards, because a second call throws. A view missing from the
 * layout or of the wrong type makes the constructor throw instead of leaving a field null.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class PurchcseOrderFragment_ViewBinding implements Unbinder
{
   /**
    * The fragment being bound. It is null once unbind has run, which is how a repeated unbind is
    * detected.
    */
   private PurchcseOrderFragment target;
   /**
    * The six clickable views are kept here so unbind can still remove their listeners after the
    * fragment's fields have been cleared.
    */
   private View        dateStartView;
   private View        dateEndView;
   private View        purStateView;
   private View        searchView;
   private View        cleanView;
   private View        shopView;

   public PurchcseOrderFragment_ViewBinding(final PurchcseOrderFragment purchcseOrderFragment, final View view)
   {
      this.target = purchcseOrderFragment;
      purchcseOrderFragment.etFactory = Utils.findRequiredViewAsType(view, R.id.et_factory, "field 'etFactory'", EditText.class);
      purchcseOrderFragment.etStaff = Utils.findRequiredViewAsType(view, R.id.et_staff, "field 'etStaff'", EditText.class);
      // For clickable views the lookup and the cast are split. The raw View is kept for unbind and
      // given a listener, while the cast result fills the fragment field. The description string
      // only appears in the exception thrown when the id is missing.
      View clickView = Utils.findRequiredView(view, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
      purchcseOrderFragment.tvDateStart = Utils.castView(clickView, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
      dateStartView = clickView;
      // Each clickable view gets a listener of its own class, built with this binding and the
      // fragment.
      clickView.setOnClickListener(new OrderClickDelegate(this,
         purchcseOrderFragment));
      clickView = Utils.findRequiredView(view, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
      purchcseOrderFragment.tvDateEnd = Utils.castView(clickView, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
      dateEndView = clickView;
      clickView.setOnClickListener(new OrderClickDelegateB(this,
         purchcseOrderFragment));
      clickView = Utils.findRequiredView(view, R.id.tv_pur_state, "field 'tvPurState' and method 'onClicks'");
      purchcseOrderFragment.tvPurState = Utils.castView(clickView, R.id.tv_pur_state, "field 'tvPurState'", CheckBox.class);
      purStateView = clickView;
      clickView.setOnClickListener(new PurchaseOrderClickListenerOne(this,
         purchcseOrderFragment));
      purchcseOrderFragment.etPurOrder = Utils.findRequiredViewAsType(view, R.id.et_pur_order, "field 'etPurOrder'", EditText.class);
      clickView = Utils.findRequiredView(view, R.id.tv_search, "field 'tvSearch' and method 'onClicks'");
      purchcseOrderFragment.tvSearch = Utils.castView(clickView, R.id.tv_search, "field 'tvSearch'", TextView.class);
      searchView = clickView;
      clickView.setOnClickListener(new PurchaseOrderClickListenerTwo(this,
         purchcseOrderFragment));
      clickView = Utils.findRequiredView(view, R.id.tv_clean, "field 'tvClean' and method 'onClicks'");
      purchcseOrderFragment.tvClean = Utils.castView(clickView, R.id.tv_clean, "field 'tvClean'", TextView.class);
      cleanView = clickView;
      clickView.setOnClickListener(new PurchaseOrderClickListenerThree(this,
         purchcseOrderFragment));
      purchcseOrderFragment.notAnyRecord = Utils.findRequiredViewAsType(view, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
      purchcseOrderFragment.lin_pur_order = Utils.findRequiredViewAsType(view, R.id.lin_pur_order, "field 'lin_pur_order'", LinearLayout.class);
      purchcseOrderFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class);
      purchcseOrderFragment.swiperefresh = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swiperefresh'", VerticalSwipeRefreshLayout.class);
      purchcseOrderFragment.tvPurTotal = Utils.findRequiredViewAsType(view, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
      purchcseOrderFragment.tvPurNum = Utils.findRequiredViewAsType(view, R.id.tv_pur_num, "field 'tvPurNum'", TextView.class);
      purchcseOrderFragment.tvPurJine = Utils.findRequiredViewAsType(view, R.id.tv_pur_jine, "field 'tvPurJine'", TextView.class);
      purchcseOrderFragment.linDataBottom = Utils.findRequiredViewAsType(view, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
      // tvShop gets no listener of its own; linShop, bound next, is the clickable one here.
      purchcseOrderFragment.tvShop = Utils.findRequiredViewAsType(view, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
      clickView = Utils.findRequiredView(view, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
      purchcseOrderFragment.linShop = Utils.castView(clickView, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
      shopView = clickView;
      clickView.setOnClickListener(new PurchaseOrderClickListenerFour(this,
         purchcseOrderFragment));
   }

   @Override
   public void unbind()
   {
      final PurchcseOrderFragment target = this.target;
      // A second unbind throws IllegalStateException instead of quietly doing nothing.
      if (target == null)
      {
         throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are nulled so the fragment keeps no references to these views after unbinding.
      this.target = null;
      target.etFactory = null;
      target.etStaff = null;
      target.tvDateStart = null;
      target.tvDateEnd = null;
      target.tvPurState = null;
      target.etPurOrder = null;
      target.tvSearch = null;
      target.tvClean = null;
      target.notAnyRecord = null;
      target.lin_pur_order = null;
      target.recyclerView = null;
      target.swiperefresh = null;
      target.tvPurTotal = null;
      target.tvPurNum = null;
      target.tvPurJine = null;
      target.linDataBottom = null;
      target.tvShop = null;
      target.linShop = null;
      // Each listener is removed before its view reference is dropped, since afterwards the view
      // could no longer be reached to detach it.
      dateStartView.setOnClickListener(null);
      dateStartView = null;
      dateEndView.setOnClickListener(null);
      dateEndView = null;
      purStateView.setOnClickListener(null);
      purStateView = null;
      searchView.setOnClickListener(null);
      searchView = null;
      cleanView.setOnClickListener(null);
      cleanView = null;
      shopView.setOnClickListener(null);
      shopView = null;
   }
}
