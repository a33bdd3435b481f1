/*
 * Switches between the order-return and product-return pages when the mode radio button changes:
 * it first posts the chosen return type, then shows one child page and hides the other.
 */
package com.quarotro.wholesale.page.returns;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

import me.yokeyword.fragmentation.SupportFragment;

class ReturnModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ReturnsFragment fragment;

    ReturnModeCheckListener(ReturnsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SupportFragment pageTo;
        SupportFragment pageFrom;
        // pages[0] is shown for order return and pages[1] for product return, and any other id
        // returns early, so nothing is posted or switched.
        if (checkedId == R.id.rb_order_return) {
            fragment.postReturnType(true);
            pageTo = fragment.pages[0];
            pageFrom = fragment.pages[1];
        } else if (checkedId == R.id.rb_prod_return) {
            fragment.postReturnType(false);
            pageTo = fragment.pages[1];
            pageFrom = fragment.pages[0];
        } else {
            return;
        }
        fragment.showHideFragment(pageTo, pageFrom);
    }
}
