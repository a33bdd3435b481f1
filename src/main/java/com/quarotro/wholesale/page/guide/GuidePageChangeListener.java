/*
 * Keeps the guide's radio indicator in step with the activity's ViewPager: the scrolling and
 * selection callbacks do nothing, and only the settling phase of a scroll updates which button is
 * checked.
 */
package com.quarotro.wholesale.page.guide;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener{
    final GuidePageActivity activity;

    GuidePageChangeListener(GuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    // Checks the radio button matching the page the pager is settling on.
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            RadioButton button;
            // Positions 0 to 5 map to radioButton1 to radioButton6; any other position returns
            // early, so button is always assigned whenever setChecked runs.
            switch (activity.viewPager.getCurrentItem()) {
                case 0 :
                    button = activity.radioButton1;
                    break;
                case 1 :
                    button = activity.radioButton2;
                    break;
                case 2 :
                    button = activity.radioButton3;
                    break;
                case 3 :
                    button = activity.radioButton4;
                    break;
                case 4 :
                    button = activity.radioButton5;
                    break;
                case 5 :
                    button = activity.radioButton6;
                    break;
                default:
                    return;
            }
            // Checking a button that is already checked changes nothing, so no radio group
            // callback fires for it.
            button.setChecked(true);
        }
    }
}
