/*
 * Looks up the ticket-printer layout's views and stores them in a TicketPrinterNewFragment's
 * fields, so each field name must match one declared in the fragment. Eight views also get a click
 * listener. Their description strings name onClicks, the fragment method whose switch handles
 * these ids. The constructor must run on an inflated source view. unbind undoes the binding once:
 * it clears the fragment's fields and removes the listeners, and it throws if called a second
 * time.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class TicketPrinterNewFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private TicketPrinterNewFragment target;

    /**
     * Keeps each clickable view so unbind can remove its listener after the fragment's own field
     * has been nulled.
     */
    private View viewBack;

    private View viewRadioButton;

    private View viewRadioButton1;

    private View viewRadioButton2;

    private View viewRadioButton3;

    private View viewRadioButton4;

    private View viewConnection;

    private View viewPrinterName;

    public TicketPrinterNewFragment_ViewBinding(final TicketPrinterNewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id, so a missing id in the
        // layout fails at binding time. castView throws when the view is not of the declared
        // class.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewBack = view;
        // Each listener object receives both this binding and the fragment.
        view.setOnClickListener(new TicketPrinterNewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.radioButton, "field 'radioButton' and method 'onClicks'");
        target.radioButton = Utils.castView(view, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        viewRadioButton = view;
        // In the fragment's onClicks, the five radio buttons map to the copy values "0" to "4".
        view.setOnClickListener(new TicketPrinterClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onClicks'");
        target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
        viewRadioButton1 = view;
        view.setOnClickListener(new TicketPrinterClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onClicks'");
        target.radioButton2 = Utils.castView(view, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
        viewRadioButton2 = view;
        view.setOnClickListener(new TicketPrinterClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onClicks'");
        target.radioButton3 = Utils.castView(view, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
        viewRadioButton3 = view;
        view.setOnClickListener(new TicketPrinterClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onClicks'");
        target.radioButton4 = Utils.castView(view, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
        viewRadioButton4 = view;
        view.setOnClickListener(new TicketPrinterClickListener5(this, target));
        // radioGroup, the status labels and the USB views are bound without listeners. In the
        // fragment, the USB row is only updated from view model data and never handles clicks.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tvConnectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_connection_status, "field 'tvConnectionStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_connection, "field 'tvConnection' and method 'onClicks'");
        target.tvConnection = Utils.castView(view, R.id.tv_connection, "field 'tvConnection'", TextView.class);
        viewConnection = view;
        // tv_connection and tv_printer_name both lead to onConnectClicked in onClicks. The
        // fragment hides one of them whenever it shows the other.
        view.setOnClickListener(new TicketPrinterClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.tv_printer_name, "field 'tvPrinterName' and method 'onClicks'");
        target.tvPrinterName = Utils.castView(view, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
        viewPrinterName = view;
        view.setOnClickListener(new TicketPrinterClickListener7(this, target));
        target.tvConnectionStatusUsb = Utils.findRequiredViewAsType(source, R.id.tv_connection_status_usb, "field 'tvConnectionStatusUsb'", TextView.class);
        target.tvConnectionUsb = Utils.findRequiredViewAsType(source, R.id.tv_connection_usb, "field 'tvConnectionUsb'", TextView.class);
        target.tvPrinterNameUsb = Utils.findRequiredViewAsType(source, R.id.tv_printer_name_usb, "field 'tvPrinterNameUsb'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketPrinterNewFragment target = this.target;
        // A second unbind call throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields means it no longer refers to views of the old layout. Code
        // that touches them before a new binding sees null.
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

        // Listeners are removed so the views stop referring to the listener objects, which hold
        // the binding and the fragment.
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
