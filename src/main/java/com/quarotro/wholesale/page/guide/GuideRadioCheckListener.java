/*
 * Moves the guide activity's ViewPager to the page matching whichever radio button was checked,
 * the opposite direction to GuidePageChangeListener.
 */
package com.quarotro.wholesale.page.guide;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.quarotro.wholesale.R;

class GuideRadioCheckListener implements RadioGroup.OnCheckedChangeListener{
    final GuidePageActivity activity;

    GuideRadioCheckListener(GuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radioButtonN selects page N minus 1, so radioButton3 shows index 2; any other id, such
        // as the -1 a cleared group reports, leaves the pager alone.
        switch (checkedId) {
            case R.id.radioButton1:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.radioButton2:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.radioButton3:
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.radioButton4:
                activity.viewPager.setCurrentItem(3);
                break;
            case R.id.radioButton5:
                activity.viewPager.setCurrentItem(4);
                break;
            case R.id.radioButton6:
                activity.viewPager.setCurrentItem(5);
                break;
            default:
                break;
        }
    }
}
