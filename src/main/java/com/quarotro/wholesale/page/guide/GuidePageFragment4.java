/*
 * Shows the fourth guide page. Like the other guide pages, it binds its views, fades and slides
 * its button in on each resume, and hides the button on pause. It also runs an endless alpha blink
 * on the horn image while the page is resumed and cancels the blink when the page pauses. The
 * bottom area posts "GuidePageFragment5" to the shared MessageViewModel, which the activity maps
 * to pager index 4, and the close icon finishes the activity. The animator and the view model are
 * both created in onActivityCreated, before the first onResume uses them.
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

public class GuidePageFragment4 extends BaseFragment {

    ImageView ivWhiteFork4;

    TextView tvButton4;

    ImageView ivGuidePageHorn;
    /**
     * Created once per activity creation and started and cancelled with the page's resume state.
     */
    private ObjectAnimator hornAnimator;

    private MessageViewModel viewModel;

    public static GuidePageFragment4 newInstance() {
        return new GuidePageFragment4();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(MessageViewModel.class);
        // The horn image is already bound here because onCreateView runs before onActivityCreated.
        // Each cycle fades alpha from 0 to 1 over 1000 ms and then restarts at 0, which gives a
        // repeating blink.
        hornAnimator = ObjectAnimator.ofFloat(ivGuidePageHorn, "alpha", 0.0f, 1.0f);
        hornAnimator.setDuration(1000);
        hornAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * Handles the clicks forwarded by the binding; an id without a case is ignored.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_white_fork4:
                baseActivity.finish();
                break;
            case R.id.fl_bottom4:
                viewModel.setMessage("GuidePageFragment5");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_guide_page4, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        tvButton4.setVisibility(View.GONE);
        // Stops the endless loop while the page is off screen; onResume starts it again from alpha
        // 0.
        hornAnimator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        tvButton4.setVisibility(View.VISIBLE);
        fadeSlideIn(tvButton4);
        hornAnimator.start();
    }

    /**
     * Plays alpha 0 to 1 and translationX -100 px to 0 together over 1000 ms.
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
