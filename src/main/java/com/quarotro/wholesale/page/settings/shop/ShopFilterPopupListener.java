/*
 * Prepares the shop status filter popup each time it is shown. It highlights the option matching
 * the fragment's current statusText and wires the three options to listeners that write a new
 * status back into the same fragment.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class ShopFilterPopupListener implements DialogHelper.PopupListener {
    /**
     * Shared with the three option listeners, which reach the fragment's statusText, tvStatus and
     * reload through this field.
     */
    final ShopListFragment fragment;

    ShopFilterPopupListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        TextView tvAll = (TextView) easyPopup.findViewById(R.id.tv_type_all);
        TextView tvEnabled = (TextView) easyPopup.findViewById(R.id.tv_type_open);
        TextView tvDisabled = (TextView) easyPopup.findViewById(R.id.tv_type_close);
        // Three values are recognised: "" for all, "0" for tv_type_close and "1" for tv_type_open.
        // Any other value falls through and highlights no option. Only the colour of the match is
        // set here; the other options keep whatever colour they already have.
        String status = fragment.statusText;
        switch (status) {
            case "":
                tvAll.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "0":
                tvDisabled.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "1":
                tvEnabled.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
        }
        // A new listener set is attached on every show. Each holds this listener and the popup, so
        // a tap can dismiss the popup and update the fragment.
        tvAll.setOnClickListener(new ShopFilterAllListener(this, easyPopup));
        tvEnabled.setOnClickListener(new ShopFilterEnableListener(this, easyPopup));
        tvDisabled.setOnClickListener(new ShopFilterDisableListener(this, easyPopup));
    }

    /**
     * Dismissal needs no cleanup, because the choice is applied by the option listeners
     * themselves.
     */
    @Override
    public void onDismiss() {
    }
}
