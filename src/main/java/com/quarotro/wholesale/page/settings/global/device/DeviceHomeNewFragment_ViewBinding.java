/*
 * Binds the device home page's views for DeviceHomeNewFragment. It finds each view by id, assigns
 * the fragment's TextView fields, and attaches DeviceHomeNewClickListener1 to 4 to the ticket
 * printer, barcode printer and scanner rows and the refresh button. The constructor must run
 * before the fragment's fields are used. unbind reverses the binding once: it nulls those fields
 * and detaches the four listeners.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class DeviceHomeNewFragment_ViewBinding implements Unbinder {
  private DeviceHomeNewFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ticketPrinterView;

  private View barcodePrinterView;

  private View sweeperGunView;

  private View freshButtonView;

  public DeviceHomeNewFragment_ViewBinding(final DeviceHomeNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a TextView; the description strings name the field in those errors.
    view = Utils.findRequiredView(source, R.id.tv_ticket_printer, "field 'tvTicketPrinter' and method 'onClicks'");
    target.tvTicketPrinter = Utils.castView(view, R.id.tv_ticket_printer, "field 'tvTicketPrinter'", TextView.class);
    ticketPrinterView = view;
    view.setOnClickListener(new DeviceHomeNewClickListener1(this, target));
    target.tvTicketState = Utils.findRequiredViewAsType(source, R.id.tv_ticket_state, "field 'tvTicketState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_barcode_printer, "field 'tvBarcodePrinter' and method 'onClicks'");
    target.tvBarcodePrinter = Utils.castView(view, R.id.tv_barcode_printer, "field 'tvBarcodePrinter'", TextView.class);
    barcodePrinterView = view;
    view.setOnClickListener(new DeviceHomeNewClickListener2(this, target));
    target.tvBarcodeState = Utils.findRequiredViewAsType(source, R.id.tv_barcode_state, "field 'tvBarcodeState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sweeper_gun, "field 'tvSweeperGun' and method 'onClicks'");
    target.tvSweeperGun = Utils.castView(view, R.id.tv_sweeper_gun, "field 'tvSweeperGun'", TextView.class);
    sweeperGunView = view;
    view.setOnClickListener(new DeviceHomeNewClickListener3(this, target));
    target.tvSweeperGunState = Utils.findRequiredViewAsType(source, R.id.tv_sweeper_gun_state, "field 'tvSweeperGunState'", TextView.class);
    // The refresh button has no fragment field; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_fresh, "method 'onClicks'");
    freshButtonView = view;
    view.setOnClickListener(new DeviceHomeNewClickListener4(this, target));
  }

  @Override
  public void unbind() {
    DeviceHomeNewFragment target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketPrinter = null;
    target.tvTicketState = null;
    target.tvBarcodePrinter = null;
    target.tvBarcodeState = null;
    target.tvSweeperGun = null;
    target.tvSweeperGunState = null;

    // Detaching the listeners stops the views from still referencing the binding and the fragment
    // through them.
    ticketPrinterView.setOnClickListener(null);
    ticketPrinterView = null;
    barcodePrinterView.setOnClickListener(null);
    barcodePrinterView = null;
    sweeperGunView.setOnClickListener(null);
    sweeperGunView = null;
    freshButtonView.setOnClickListener(null);
    freshButtonView = null;
  }
}
