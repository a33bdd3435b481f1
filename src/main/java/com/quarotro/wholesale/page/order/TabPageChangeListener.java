package com.quarotro.wholesale.page.order;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the tab radio buttons in step with the pager. The position-to-radio mapping must match
 * OrderTabCheckListener.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final OrderFragment fragment;

    TabPageChangeListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 to 3: sale orders, sale details, return orders, return details. Any other
        // position leaves the buttons unchanged.
        switch (position) {
            case 0:
                fragment.rbProdOrderList.setChecked(true);
                break;
            case 1:
                fragment.rbProdOrderListDetial.setChecked(true);
                break;
            case 2:
                fragment.rbReturnOrderList.setChecked(true);
                break;
            case 3:
                fragment.rbReturnOrderListDetial.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
