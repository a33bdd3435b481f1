/*
 * Digit-three key of the stock-check popup: it sends KEYCODE_NUMPAD_3 through the fragment's
 * handleKeyInput and gives the result, with tvTotal, to fillStockAndTotal.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.KeyEvent;
import android.view.View;

class NewInventoryKeypadThreeListener implements View.OnClickListener {
    final NewInventoryPopupBinder holder;
      NewInventoryKeypadThreeListener(NewInventoryPopupBinder holder){
          this.holder = holder;
      }
        @Override
        public void onClick(View v) {
            // A false needRefresh makes the click a no-op, so handleKeyInput is not called.
            if (holder.fragment.needRefresh) {
                String str = holder.fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_3);
                holder.fragment.fillStockAndTotal(holder.fragment.tvTotal, str);
            }
        }
    }
