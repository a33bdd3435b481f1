/*
 * Swaps the commodity fragment's child container between the product overview and the print-label
 * fragment when the radio group's checked button changes. Fragments are found in the child
 * fragment manager by tag, and each switch logs an event and calls postClickEvent.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.quarotro.wholesale.R;

// 商品页面 切换TAB
class CommodityTabListener implements RadioGroup.OnCheckedChangeListener {
    final CommodityFragment fragment;

    CommodityTabListener(CommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Lookups go by tag, so these strings must match the tags used when the fragments were
        // added; the print-label tag is the one added below.
        ProductOverviewFragment productOverviewFragment = (ProductOverviewFragment) fragment.childFragmentManager.findFragmentByTag("ProductOverviewFragment");
        PrintLabelFragment printLabelFragment = (PrintLabelFragment) fragment.childFragmentManager.findFragmentByTag("PrintLabelFragment");
        FragmentTransaction beginTransaction = fragment.childFragmentManager.beginTransaction();
        beginTransaction.setReorderingAllowed(true);
        // Nothing happens until the overview fragment has been added under its tag.
        if (productOverviewFragment != null) {
            if (checkedId == R.id.rb_print_barcode) {
                fragment.recordEvent("btn_goodscode_page");
                // The print-label fragment is created on the first switch and only shown or hidden
                // after that, so its views and state last across tab changes.
                if (printLabelFragment == null) {
                    beginTransaction.add(R.id.fragmentContainerView, PrintLabelFragment.class, null, "PrintLabelFragment");
                } else {
                    beginTransaction.show(printLabelFragment);
                }
                // The overview is hidden rather than removed, so it keeps its state for the return
                // switch.
                beginTransaction.hide(productOverviewFragment);
                beginTransaction.commit();
                fragment.postClickEvent(false);
            } else {
                // Switching back commits only when a print-label fragment exists to hide, but
                // postClickEvent(true) runs either way.
                if (checkedId == R.id.rb_product_list) {
                    fragment.recordEvent("btn_goods_page");
                    if (printLabelFragment != null) {
                        beginTransaction.hide(printLabelFragment);
                        beginTransaction.show(productOverviewFragment);
                        beginTransaction.commit();
                    }
                    fragment.postClickEvent(true);
                }
            }
        }
    }
}
