/*
 * Last guide page: it inflates its layout, binds views through ButterKnife, and closes the hosting
 * activity when the white fork or the bottom area is tapped. Each time the page resumes, the
 * button text is shown again and animated in; pausing hides it, so the next resume replays the
 * animation from a hidden start.
 */
package com.quarotro.wholesale.page.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;

public class GuidePageFragment6 extends BaseFragment{
    TextView tvButton;
    ImageView ivWhiteFork;
    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment GuidePageFragment6.
     */
    public static GuidePageFragment6 newInstance() {
        GuidePageFragment6 fragment = new GuidePageFragment6();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            // Both ids share one branch, so tapping either one finishes baseActivity, which is
            // inherited rather than declared here.
            case R.id.fl_bottom:
            case R.id.iv_white_fork:
                baseActivity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_guide_page6, container, false);
        // Binding here fills tvButton before onResume dereferences it.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        tvButton.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        tvButton.setVisibility(View.VISIBLE);
        animateIn(tvButton);
    }

    // Fades the view in while sliding it in from the left.
    private void animateIn(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        // The view starts 100 pixels left of its laid-out spot at zero alpha, and both animators
        // run together over the 1000 ms set below.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", -100f, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(alpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }
}
