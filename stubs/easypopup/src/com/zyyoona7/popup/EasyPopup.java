/*
 * Small stand-in for EasyPopup (com.zyyoona7:easypopup 1.1.2), written from the app's calls: the
 * ready-to-use popup (EasyPopup.create()...apply()).
 */
package com.zyyoona7.popup;

import android.view.View;

public class EasyPopup extends BasePopup<EasyPopup> {

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup() {
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
    }
}
