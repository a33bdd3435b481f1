package com.quarotro.wholesale.page.returns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;

/**
 * 退货菜单的根页面。
 * MainFragment loads it as a tab; ReturnsFragment is its root page, and the pages that one opens with start()
 * stack in this fragment's container, so the tab keeps its own back stack.
 */
public class ReturnRootFragment extends BaseFragment {

    public static ReturnRootFragment newInstance() {
        Bundle args = new Bundle();
        ReturnRootFragment fragment = new ReturnRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_container, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child is restored by the system; loading again would stack a second
        // root.
        if (findChildFragment(ReturnsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, ReturnsFragment.newInstance());
        }
    }

    /**
     * Back closes the page opened last in this tab; with only the root page left it is not
     * consumed here, so MainFragment handles it.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            popChild();
            return true;
        }
        return false;
    }
}
