package com.quarotro.wholesale.page.settings.shop;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class ShopFilterPopupListener implements DialogHelper.PopupListener {
    final ShopListFragment fragment;

    ShopFilterPopupListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        TextView textView = (TextView) easyPopup.findViewById(R.id.tv_type_all);
        TextView textView1 = (TextView) easyPopup.findViewById(R.id.tv_type_open);
        TextView textView2 = (TextView) easyPopup.findViewById(R.id.tv_type_close);
        String status = fragment.statusText;
        switch (status) {
            case "":
                textView.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "0":
                textView2.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "1":
                textView1.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
        }
        textView.setOnClickListener(new ShopFilterAllListener(this, easyPopup));
        textView1.setOnClickListener(new ShopFilterEnableListener(this, easyPopup));
        textView2.setOnClickListener(new ShopFilterDisableListener(this, easyPopup));
    }

    @Override
    public void onDismiss() {
    }
}
