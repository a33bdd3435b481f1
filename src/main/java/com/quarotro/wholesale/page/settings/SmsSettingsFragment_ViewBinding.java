/*
 * Connects SmsSettingsFragment's view fields to the views of its inflated layout. The constructor
 * looks up each view by resource id, casts it to the field's type and writes it into the fragment.
 * unbind reverses this by nulling the same ten fields and dropping the fragment reference. A
 * second unbind is rejected with an exception.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class SmsSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private SmsSettingsFragment target;

  public SmsSettingsFragment_ViewBinding(SmsSettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvSendingTime = Utils.findRequiredViewAsType(source, R.id.tv_sending_time, "field 'tvSendingTime'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
    target.tvEliminate = Utils.findRequiredViewAsType(source, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tvSettings'", TextView.class);
    target.tvAvailableSms = Utils.findRequiredViewAsType(source, R.id.tv_available_sms, "field 'tvAvailableSms'", TextView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmsSettingsFragment target = this.target;
    // Guards against unbinding twice; the reference is cleared on the next line before fields are
    // nulled, so a later call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that still runs on the fragment
    // must not touch them.
    target.tvSendingTime = null;
    target.etMobile = null;
    target.tvQuery = null;
    target.tvEliminate = null;
    target.tvPurchase = null;
    target.tvSettings = null;
    target.tvAvailableSms = null;
    target.rvMember = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
  }
}
