/*
 * Keeps the purchase tab radio buttons in step with the ViewPager: when page 0, 1 or 2 becomes
 * selected, the matching radio button is checked. The scroll callbacks do nothing.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.viewpager.widget.ViewPager;

class PurchasePageChangeListener implements ViewPager.OnPageChangeListener {
    final PurchaseFragment fragment;

    PurchasePageChangeListener(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any position beyond 2 matches no case and leaves the checked button unchanged.
        switch (position) {
            case 0:
                fragment.rbProdPurchase.setChecked(true);
                break;
            case 1:
                fragment.rbPurchaseOrder.setChecked(true);
                break;
            case 2:
                fragment.rbPurchaseOrderDetial.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
