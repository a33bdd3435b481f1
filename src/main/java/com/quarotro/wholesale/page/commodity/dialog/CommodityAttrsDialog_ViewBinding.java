/*
 * Butter Knife view binding for CommodityAttrsDialog. The constructor looks up each required view
 * in the inflated layout, assigns it to the dialog's field, and attaches click actions to the
 * close, confirm and add buttons; unbind reverses that. The button views are kept here so their
 * listeners can be cleared later.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class CommodityAttrsDialog_ViewBinding implements Unbinder {
    private CommodityAttrsDialog target;

    private View ivSignOutView;
    private View ivConfirmView;
    private View ivAddRectangleView;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
     * contain every view listed.
     */
    public CommodityAttrsDialog_ViewBinding(CommodityAttrsDialog target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_sign_out, "field 'ivSignOut' and method 'onClicks'");
        target.ivSignOut = Utils.castView(view, R.id.iv_sign_out, "field 'ivSignOut'", ImageView.class);
        ivSignOutView = view;
        view.setOnClickListener(new AttrsSignOutClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onClicks'");
        target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
        ivConfirmView = view;
        view.setOnClickListener(new AttrsConfirmClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.iv_add_rectangle, "field 'ivAddRectangle' and method 'onClicks'");
        target.ivAddRectangle = Utils.castView(view, R.id.iv_add_rectangle, "field 'ivAddRectangle'", ImageView.class);
        ivAddRectangleView = view;
        view.setOnClickListener(new AttrsAddClickAction(this, target));
        target.etAddAttr = Utils.findRequiredViewAsType(source, R.id.et_add_attr, "field 'etAddAttr'", ClearEditText.class);
        target.tvAttrsTips = Utils.findRequiredViewAsType(source, R.id.tv_attrs_tips, "field 'tvAttrsTips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommodityAttrsDialog target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.ivSignOut = null;
        target.ivConfirm = null;
        target.ivAddRectangle = null;
        target.etAddAttr = null;
        target.tvAttrsTips = null;
        target.recyclerView = null;

        // Clearing the listeners removes the views' references to the click actions, so the
        // buttons no longer call back into the released dialog.
        ivSignOutView.setOnClickListener(null);
        ivSignOutView = null;
        ivConfirmView.setOnClickListener(null);
        ivConfirmView = null;
        ivAddRectangleView.setOnClickListener(null);
        ivAddRectangleView = null;
    }
}
