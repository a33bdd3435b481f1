/*
 * Looks up the views of a ticket-printer layout and stores them in a TicketPrinterFragment's
 * package-visible fields, attaching a click listener to each of the eight clickable views. The
 * constructor does every lookup at once and keeps the clickable views in its own fields, so unbind
 * can later detach their listeners. unbind clears the fragment's fields and those listeners. It
 * may run only once per binding, since it nulls target and throws if target is already null.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class TicketPrinterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TicketPrinterFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still remove
   * their listeners after the fragment fields are nulled.
   */
  private View viewBack;

  private View viewRadioButton;

  private View viewRadioButton1;

  private View viewRadioButton2;

  private View viewRadioButton3;

  private View viewRadioButton4;

  private View viewConnection;

  private View viewPrinterName;

  public TicketPrinterFragment_ViewBinding(TicketPrinterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with this id, so a layout missing any of these ids
    // fails here rather than on first use. The description string names the field and the handler
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewBack = view;
    // Every clickable view gets its own listener object, which holds both this binding and the
    // fragment.
    view.setOnClickListener(new TicketPrinterClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.radioButton, "field 'radioButton' and method 'onClicks'");
    target.radioButton = Utils.castView(view, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    viewRadioButton = view;
    view.setOnClickListener(new TicketPrinterClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onClicks'");
    target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    viewRadioButton1 = view;
    view.setOnClickListener(new TicketPrinterClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onClicks'");
    target.radioButton2 = Utils.castView(view, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    viewRadioButton2 = view;
    view.setOnClickListener(new TicketPrinterClickListenerFour(this, target));
    view = Utils.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onClicks'");
    target.radioButton3 = Utils.castView(view, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    viewRadioButton3 = view;
    view.setOnClickListener(new TicketPrinterClickListenerFive(this, target));
    view = Utils.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onClicks'");
    target.radioButton4 = Utils.castView(view, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    viewRadioButton4 = view;
    view.setOnClickListener(new TicketPrinterClickListenerSix(this, target));
    // radioGroup and the three USB views are bound without listeners. Only the individual radio
    // buttons, the back view, the connection view and the printer-name view react to clicks.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvConnectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_connection_status, "field 'tvConnectionStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connection, "field 'tvConnection' and method 'onClicks'");
    target.tvConnection = Utils.castView(view, R.id.tv_connection, "field 'tvConnection'", TextView.class);
    viewConnection = view;
    view.setOnClickListener(new TicketPrinterClickListenerSeven(this, target));
    view = Utils.findRequiredView(source, R.id.tv_printer_name, "field 'tvPrinterName' and method 'onClicks'");
    target.tvPrinterName = Utils.castView(view, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    viewPrinterName = view;
    view.setOnClickListener(new TicketPrinterClickListenerEight(this, target));
    target.tvConnectionStatusUsb = Utils.findRequiredViewAsType(source, R.id.tv_connection_status_usb, "field 'tvConnectionStatusUsb'", TextView.class);
    target.tvConnectionUsb = Utils.findRequiredViewAsType(source, R.id.tv_connection_usb, "field 'tvConnectionUsb'", TextView.class);
    target.tvPrinterNameUsb = Utils.findRequiredViewAsType(source, R.id.tv_printer_name_usb, "field 'tvPrinterNameUsb'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local before the field is nulled, so this call keeps clearing the
    // fragment while any second call already sees null and throws.
    TicketPrinterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, so the fragment no longer refers to views of the old
    // layout.
    target.tvBack = null;
    target.radioButton = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioGroup = null;
    target.tvConnectionStatus = null;
    target.tvConnection = null;
    target.tvPrinterName = null;
    target.tvConnectionStatusUsb = null;
    target.tvConnectionUsb = null;
    target.tvPrinterNameUsb = null;

    // Removing each listener breaks the reference from the view to the listener object, which
    // holds this binding and the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRadioButton.setOnClickListener(null);
    viewRadioButton = null;
    viewRadioButton1.setOnClickListener(null);
    viewRadioButton1 = null;
    viewRadioButton2.setOnClickListener(null);
    viewRadioButton2 = null;
    viewRadioButton3.setOnClickListener(null);
    viewRadioButton3 = null;
    viewRadioButton4.setOnClickListener(null);
    viewRadioButton4 = null;
    viewConnection.setOnClickListener(null);
    viewConnection = null;
    viewPrinterName.setOnClickListener(null);
    viewPrinterName = null;
  }
}
