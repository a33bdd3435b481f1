/*
 * Turns a tap into the numpad 9 key code, passed to onKeyDown on the fragment that the keypad
 * dialog listener holds.
 */
package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

class SaleRightClickListener1 implements View.OnClickListener {
    final SaleKeypadDialogListener binding;

    SaleRightClickListener1(SaleKeypadDialogListener binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        this.binding.fragment.onKeyDown(KeyEvent.KEYCODE_NUMPAD_9);
    }
}
