/*
 * Hosts a six-page ViewPager of guide fragments and moves it forward when a page asks to. The
 * activity and every fragment get the same MessageViewModel, because each call to
 * ViewModelProvider is scoped to this activity. A fragment posts the name of the next page, and
 * the observer set up in initViews turns that name into a pager index. The adapter resumes only
 * the visible page, so each fragment's onResume and onPause run as it is shown and left, which
 * drives their entry animations. ButterKnife.bind fills the view fields in onCreate before init
 * runs.
 */
package com.quarotro.wholesale.page.guide;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.fragment.FragmentPagerListAdapter;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.viewmodel.MessageViewModel;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
    /**
     * Holds the six page fragments in pager order, so index i is page i+1; the adapter is built on
     * this same list, and onDestroy empties it.
     */
    private List<Fragment> fragments;

    /**
     * These view fields are package-private so the generated binding class can assign them; they
     * are null before bind and after unbind.
     */
    ViewPager viewPager;

    RadioButton radioButton1;

    RadioButton radioButton2;

    RadioButton radioButton3;

    RadioButton radioButton4;

    RadioButton radioButton5;

    RadioButton radioButton6;

    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // Keyed to this activity, so each fragment's ViewModelProvider(requireActivity()) returns
        // this same instance and its setMessage calls reach the observer below.
        MessageViewModel messageViewModel = viewModelProvider.get(MessageViewModel.class);
        // Each guide page posts the name of the next page; switch the pager to it
        messageViewModel.getMessage().observe(this, fragmentName -> {
            // Maps a name to an index: "GuidePageFragment2" gives 1, and so on up to
            // "GuidePageFragment6", which gives 5. Any other name, including the first page's,
            // leaves the pager where it is, and a null value would throw from the String switch.
            switch (fragmentName) {
                case "GuidePageFragment2":
                    viewPager.setCurrentItem(1);
                    break;
                case "GuidePageFragment3":
                    viewPager.setCurrentItem(2);
                    break;
                case "GuidePageFragment4":
                    viewPager.setCurrentItem(3);
                    break;
                case "GuidePageFragment5":
                    viewPager.setCurrentItem(4);
                    break;
                case "GuidePageFragment6":
                    viewPager.setCurrentItem(5);
                    break;
            }
        });

        GuidePageFragment1 fragment1 = GuidePageFragment1.newInstance();
        GuidePageFragment2 fragment2 = GuidePageFragment2.newInstance();
        GuidePageFragment3 fragment3 = GuidePageFragment3.newInstance();
        GuidePageFragment4 fragment4 = GuidePageFragment4.newInstance();
        GuidePageFragment5 fragment5 = GuidePageFragment5.newInstance();
        GuidePageFragment6 fragment6 = GuidePageFragment6.newInstance();

        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragments.add(fragment6);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED and holds
        // the others at STARTED, so the fragments' onResume and onPause track which page is on
        // screen.
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);

        viewPager.setAdapter(adapter);

        //调用ViewPager的这个方法设置setOffscreenPageLimit，目的是将页面缓存个数设置成fragment的总个数，
        // 这样在切换fragment的时候，就不会执行销毁和重建的方法
        viewPager.setOffscreenPageLimit(fragments.size());

        //设置viewPager默认显示的界面
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        radioGroup.setOnCheckedChangeListener(new GuideRadioCheckListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list shared with the adapter once the activity is being destroyed.
        fragments.clear();
    }
}
