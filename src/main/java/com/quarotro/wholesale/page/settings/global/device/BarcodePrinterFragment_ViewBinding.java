/*
 * Binds the barcode printer fragment's layout views into its TextView fields and puts a click
 * listener on five of them. The constructor looks each view up by id in the inflated root. It also
 * keeps the clickable views here so unbind can detach their listeners and clear every field. The
 * constructor and unbind form a pair, and unbind may run once only.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

/**
 * 条码打印机
 */
public class BarcodePrinterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BarcodePrinterFragment target;

  private View viewBack;

  private View viewConnection;

  private View viewPrinterName;

  private View viewConnectionUsb;

  private View viewPrinterNameUsb;

  public BarcodePrinterFragment_ViewBinding(final BarcodePrinterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    // castView fails with an error naming the field if the view found is not a TextView.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so unbind can still remove the listener after the fragment's own field has been nulled.
    viewBack = view;
    view.setOnClickListener(new BarcodePrinterClickListenerOne(this, target));
    // Status labels take no clicks, so they are only looked up, cast and assigned, with no copy
    // kept here.
    target.tvConnectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_connection_status, "field 'tvConnectionStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connection, "field 'tvConnection' and method 'onClicks'");
    target.tvConnection = Utils.castView(view, R.id.tv_connection, "field 'tvConnection'", TextView.class);
    viewConnection = view;
    view.setOnClickListener(new BarcodePrinterClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.tv_printer_name, "field 'tvPrinterName' and method 'onClicks'");
    target.tvPrinterName = Utils.castView(view, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    viewPrinterName = view;
    view.setOnClickListener(new BarcodePrinterClickListener(this, target));
    target.tvConnectionStatusUsb = Utils.findRequiredViewAsType(source, R.id.tv_connection_status_usb, "field 'tvConnectionStatusUsb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connection_usb, "field 'tvConnectionUsb' and method 'onClicks'");
    target.tvConnectionUsb = Utils.castView(view, R.id.tv_connection_usb, "field 'tvConnectionUsb'", TextView.class);
    viewConnectionUsb = view;
    view.setOnClickListener(new BarcodePrinterFragmentConnectionUsbListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_printer_name_usb, "field 'tvPrinterNameUsb' and method 'onClicks'");
    target.tvPrinterNameUsb = Utils.castView(view, R.id.tv_printer_name_usb, "field 'tvPrinterNameUsb'", TextView.class);
    viewPrinterNameUsb = view;
    view.setOnClickListener(new BarcodePrinterFragmentPrinterNameUsbListener(this, target));
  }

  @Override
  public void unbind() {
    BarcodePrinterFragment target = this.target;
    // A second unbind fails fast instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvConnectionStatus = null;
    target.tvConnection = null;
    target.tvPrinterName = null;
    target.tvConnectionStatusUsb = null;
    target.tvConnectionUsb = null;
    target.tvPrinterNameUsb = null;

    // Detaching the listeners drops the references from the views to the listeners, which hold
    // this binding and the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConnection.setOnClickListener(null);
    viewConnection = null;
    viewPrinterName.setOnClickListener(null);
    viewPrinterName = null;
    viewConnectionUsb.setOnClickListener(null);
    viewConnectionUsb = null;
    viewPrinterNameUsb.setOnClickListener(null);
    viewPrinterNameUsb = null;
  }
}
