/*
 * Shows the fifth guide page. It binds its views in onCreateView and gets the activity-scoped
 * MessageViewModel in onActivityCreated. Each time the page is resumed, it shows the button with a
 * one-second fade and slide, and it hides the button again on pause. Clicking the bottom area
 * posts "GuidePageFragment6", which the host activity maps to pager index 5, the last page.
 * Clicking the close icon finishes the activity.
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

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.viewmodel.MessageViewModel;

public class GuidePageFragment5 extends BaseFragment {

    ImageView ivWhiteFork5;

    TextView tvButton5;

    private MessageViewModel viewModel;

    public static GuidePageFragment5 newInstance() {
        return new GuidePageFragment5();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(MessageViewModel.class);
    }

    /**
     * Called from the binding's listeners, which pass the clicked view; other ids fall through
     * with no effect.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_white_fork5:
                baseActivity.finish();
                break;
            case R.id.fl_bottom5:
                viewModel.setMessage("GuidePageFragment6");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_guide_page5, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden when the pager moves away, so the button reappears with its animation on the next
        // visit.
        tvButton5.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        tvButton5.setVisibility(View.VISIBLE);
        fadeSlideIn(tvButton5);
    }

    /**
     * Runs the fade from alpha 0 to 1 and the slide from -100 px to 0 at once, both lasting 1000
     * ms.
     */
    private void fadeSlideIn(View icon) {
        ObjectAnimator animFadeIn = ObjectAnimator.ofFloat(icon, "alpha", 0.0f, 1.0f);
        ObjectAnimator animSlideIn = ObjectAnimator.ofFloat(icon, "translationX", -100f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.play(animSlideIn).with(animFadeIn);
        set.setDuration(1000);
        set.start();
    }
}
