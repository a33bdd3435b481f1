/*
 * Keeps the tab radio buttons in step with the pager. When a page settles, the button for that
 * index is checked. Pages 0, 1 and 2 map to the three buttons; any other index changes nothing.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.viewpager.widget.ViewPager;

class TransferPageChangeListener implements ViewPager.OnPageChangeListener {
    final TransferFragment fragment;

    TransferPageChangeListener(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection matters here; the scroll callbacks are empty.
        switch (position) {
            case 0:
                // Each case returns at once, so exactly one button is checked per selection.
                this.fragment.rbProdTransfer.setChecked(true);
                return;
            case 1:
                this.fragment.rbTransferTo.setChecked(true);
                return;
            case 2:
                this.fragment.rbTreansferGet.setChecked(true);
                return;
            // An index outside 0 to 2 leaves the tabs as they are.
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
