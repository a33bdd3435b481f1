/*
 * Binds NewCategoryDialog's four view fields to their layout ids and sends clicks on the sign-out
 * and add views to the dialog's onClicks through debounced listeners. A required view that is
 * missing or of the wrong type makes the constructor throw. unbind reverses all of this: it nulls
 * the fields, detaches both click listeners and drops its own references, and it can run only
 * once.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class NewCategoryDialog_ViewBinding implements Unbinder {
    private NewCategoryDialog target;

    private View ivSignOutView;
    private View ivAddRectangleView;

    public NewCategoryDialog_ViewBinding(final NewCategoryDialog target, View source) {
        this.target = target;

        View view;
        // The error text names both the field and the click method, so a missing id tells which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.iv_sign_out, "field 'ivSignOut' and method 'onClicks'");
        target.ivSignOut = Utils.castView(view, R.id.iv_sign_out, "field 'ivSignOut'", ImageView.class);
        // Kept so unbind can remove the click listener from this exact view.
        ivSignOutView = view;
        view.setOnClickListener(new SignOutClickListener(this, target));
        target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_rectangle, "field 'ivAddRectangle' and method 'onClicks'");
        target.ivAddRectangle = Utils.castView(view, R.id.iv_add_rectangle, "field 'ivAddRectangle'", ImageView.class);
        ivAddRectangleView = view;
        view.setOnClickListener(new AddRectangleClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewCategoryDialog target = this.target;
        // target is set to null by the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSignOut = null;
        target.etCategory = null;
        target.ivAddRectangle = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from sending clicks to the dialog after unbind.
        ivSignOutView.setOnClickListener(null);
        ivSignOutView = null;
        ivAddRectangleView.setOnClickListener(null);
        ivAddRectangleView = null;
    }
}
