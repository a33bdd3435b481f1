/*
 * Switches the pager to the checked tab. Each of three radio ids maps to page 0, 1 or 2, and the
 * move is made without animation. Checking the first tab also posts transfer_click with the value
 * true on the event bus.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;

class TransferTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TransferFragment fragment;

    TransferTabCheckListener(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_prod_transfer:
                // The pager moves first, and the event is posted after it.
                this.fragment.bodyVpTransfer.setCurrentItem(0, false);
                // Only the first tab posts an event; the other two just move the pager.
                KeyValue<Boolean> keyValue = new KeyValue<Boolean>();
                keyValue.setKey("transfer_click");
                keyValue.setValue(Boolean.valueOf(true));
                EventBusHelper.post(keyValue);
                return;
            case R.id.rb_transfer_to:
                this.fragment.bodyVpTransfer.setCurrentItem(1, false);
                return;
            case R.id.rb_treansfer_get:
                this.fragment.bodyVpTransfer.setCurrentItem(2, false);
                return;
            // An unknown id leaves the pager where it is.
            default:
                return;
        }
    }
}
