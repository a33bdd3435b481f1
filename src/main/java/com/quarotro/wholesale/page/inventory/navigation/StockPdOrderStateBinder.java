/*
 * Sets up the order-state filter popup each time it is shown. It colors the entry that matches the
 * fragment's current purState with the theme color. It then gives each of the four entries a click
 * listener built with this binder and the popup. Those listeners write the chosen state back to
 * the fragment, as the void-state listener does with "2".
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class StockPdOrderStateBinder implements DialogHelper.PopupListener{
    final StockPdOrderFragment fragment;
    StockPdOrderStateBinder(StockPdOrderFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        final TextView tv_pd_state_all = easyPopup.findViewById(R.id.tv_pd_state_all);
        final TextView tv_pd_state_nochuli = easyPopup.findViewById(R.id.tv_pd_state_nochuli);
        TextView tv_pd_state_yichuli = easyPopup.findViewById(R.id.tv_pd_state_yichuli);
        TextView tv_pd_state_yizuofei = easyPopup.findViewById(R.id.tv_pd_state_yizuofei);
        // "" maps to the all entry and "0", "1", "2" to the next three; any other value highlights
        // nothing. Only the match is recolored and the other entries keep their layout color.
        switch (fragment.purState) {
            case "":
                tv_pd_state_all.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "0":
                tv_pd_state_nochuli.setTextColor(ContextCompat.getColor(fragment.context,R.color.them_color));
                break;
            case "1":
                tv_pd_state_yichuli.setTextColor(ContextCompat.getColor(fragment.context,R.color.them_color));
                break;
            case "2":
                tv_pd_state_yizuofei.setTextColor(ContextCompat.getColor(fragment.context,R.color.them_color));
                break;
        }
        // Listeners are set on every showing, replacing any set before on the same views.
        tv_pd_state_all.setOnClickListener(new PurStateResetListener(this, easyPopup));
        tv_pd_state_nochuli.setOnClickListener(new UnhandledChoiceListener(this, easyPopup));
        tv_pd_state_yichuli.setOnClickListener(new HandledChoiceListener(this, easyPopup));
        tv_pd_state_yizuofei.setOnClickListener(new StockPdOrderCancelStateClickListener(this, easyPopup));
    }

    /**
     * Dismissal changes no state; the chosen state is already written by the entry's listener.
     */
    @Override
    public void onDismiss() {

    }
}
