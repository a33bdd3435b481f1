/*
 * Digit-zero key of the inventory edit dialog's keypad: it passes KEYCODE_NUMPAD_0 to the
 * fragment's handleKeyInput and hands the returned string, with tvTitle, to setStockForChecked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.KeyEvent;
import android.view.View;

class InventoryEditKeypadZeroListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler holder;
      InventoryEditKeypadZeroListener(InventoryEditDialogViewHandler holder){
          this.holder = holder;
      }
        @Override
        public void onClick(View v) {
            // With keyInputDecimal false the click does nothing, and no key code reaches
            // handleKeyInput.
            if (holder.fragment.keyInputDecimal) {
                String str = holder.fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_0);
                holder.fragment.setStockForChecked(holder.fragment.tvTitle, str);
            }
        }
    }
