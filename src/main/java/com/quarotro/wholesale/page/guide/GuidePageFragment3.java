/*
 * Shows the third guide page, following the same pattern as the other guide pages. Its views are
 * bound in onCreateView, and the shared MessageViewModel is fetched in onActivityCreated. Each
 * resume reveals the button and plays a one-second fade-and-slide. A click on the bottom area
 * posts "GuidePageFragment4", which makes the host pager move to index 3. The close icon finishes
 * the host activity.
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

public class GuidePageFragment3 extends BaseFragment {

    ImageView ivWhiteFork3;

    TextView tvButton3;

    /**
     * Activity-scoped, so it is the same instance that the host activity observes; it stays null
     * until onActivityCreated.
     */
    private MessageViewModel viewModel;
    public static GuidePageFragment3 newInstance() {
        return new GuidePageFragment3();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(MessageViewModel.class);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_guide_page3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * The binding routes both clickable views here; the view id decides between closing the guide
     * and moving on.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_white_fork3:
                baseActivity.finish();
                break;
            case R.id.fl_bottom3:
                viewModel.setMessage("GuidePageFragment4");
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Runs when the page stops being the current one, because the pager resumes only the
        // visible page, and this resets the button for the next entry animation.
        tvButton3.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        tvButton3.setVisibility(View.VISIBLE);
        fadeSlideIn(tvButton3);
    }
    /**
     * Plays alpha 0 to 1 together with a slide from -100 px to 0 on the X axis, both over 1000 ms.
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
