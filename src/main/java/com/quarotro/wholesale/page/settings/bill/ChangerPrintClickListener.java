/*
 * Click listener that passes each click getting through ButterKnife's debounce to the settings
 * fragment's onClicks, along with the clicked view.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangerPrintClickListener extends DebouncingOnClickListener {
    final ChangerPrintSettingFragment_ViewBinding binding;
    final ChangerPrintSettingFragment fragment;

    ChangerPrintClickListener(ChangerPrintSettingFragment_ViewBinding changerPrintSettingFragment_ViewBinding, ChangerPrintSettingFragment changerPrintSettingFragment) {
        this.binding = changerPrintSettingFragment_ViewBinding;
        this.fragment = changerPrintSettingFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment's onClicks picks the action from the id of the view it is given.
        fragment.onClicks(view);
    }
}
