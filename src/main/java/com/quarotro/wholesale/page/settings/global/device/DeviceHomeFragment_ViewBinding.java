/*
 * Connects the fragment's layout views to its fields and click handlers through ButterKnife. The
 * constructor looks up six TextViews by id, stores them on the fragment, and attaches four
 * listeners (DeviceHomeClickListener1–4), each holding this binding and the fragment. unbind
 * clears the fields, detaches the listeners and can run only once.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class DeviceHomeFragment_ViewBinding implements Unbinder {
  private DeviceHomeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View viewTicketPrinter;

  private View viewBarcodePrinter;

  private View viewSweeperGun;

  private View viewFresh;

  public DeviceHomeFragment_ViewBinding(final DeviceHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with this text in the message;
    // the same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_ticket_printer, "field 'tvTicketPrinter' and method 'onClicks'");
    target.tvTicketPrinter = Utils.castView(view, R.id.tv_ticket_printer, "field 'tvTicketPrinter'", TextView.class);
    viewTicketPrinter = view;
    view.setOnClickListener(new DeviceHomeClickListener1(this, target));
    target.tvTicketState = Utils.findRequiredViewAsType(source, R.id.tv_ticket_state, "field 'tvTicketState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_barcode_printer, "field 'tvBarcodePrinter' and method 'onClicks'");
    target.tvBarcodePrinter = Utils.castView(view, R.id.tv_barcode_printer, "field 'tvBarcodePrinter'", TextView.class);
    viewBarcodePrinter = view;
    view.setOnClickListener(new DeviceHomeClickListener2(this, target));
    target.tvBarcodeState = Utils.findRequiredViewAsType(source, R.id.tv_barcode_state, "field 'tvBarcodeState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sweeper_gun, "field 'tvSweeperGun' and method 'onClicks'");
    target.tvSweeperGun = Utils.castView(view, R.id.tv_sweeper_gun, "field 'tvSweeperGun'", TextView.class);
    viewSweeperGun = view;
    view.setOnClickListener(new DeviceHomeClickListener3(this, target));
    target.tvSweeperGunState = Utils.findRequiredViewAsType(source, R.id.tv_sweeper_gun_state, "field 'tvSweeperGunState'", TextView.class);
    // The refresh button has no field on the fragment, only a click listener.
    view = Utils.findRequiredView(source, R.id.btn_fresh, "method 'onClicks'");
    viewFresh = view;
    view.setOnClickListener(new DeviceHomeClickListener4(this, target));
  }

  @Override
  public void unbind() {
    DeviceHomeFragment target = this.target;
    // A second call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketPrinter = null;
    target.tvTicketState = null;
    target.tvBarcodePrinter = null;
    target.tvBarcodeState = null;
    target.tvSweeperGun = null;
    target.tvSweeperGunState = null;

    // Detaching the listeners drops their references to this binding and the fragment.
    viewTicketPrinter.setOnClickListener(null);
    viewTicketPrinter = null;
    viewBarcodePrinter.setOnClickListener(null);
    viewBarcodePrinter = null;
    viewSweeperGun.setOnClickListener(null);
    viewSweeperGun = null;
    viewFresh.setOnClickListener(null);
    viewFresh = null;
  }
}
