/*
 * Binds the layout's cb_warehousing CheckBox into DiscountSettingsFragment and clears that field
 * again on unbind; the constructor runs from ButterKnife.bind in onCreateView.
 */
package com.quarotro.wholesale.page.settings.global;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class DiscountSettingsFragment_ViewBinding implements Unbinder {
    private DiscountSettingsFragment target;

    public DiscountSettingsFragment_ViewBinding(DiscountSettingsFragment target, View source) {
        this.target = target;

        target.cbWarehousing = Utils.findRequiredViewAsType(source, R.id.cb_warehousing, "field 'cbWarehousing'", CheckBox.class);
    }

    @Override
    public void unbind() {
        DiscountSettingsFragment target = this.target;
        // unbind may run once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbWarehousing = null;
    }
}
