package com.quarotro.wholesale.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * A menu tab that MainFragment loads: it hosts the tab's root page, and the pages that one opens with start()
 * stack in this fragment's container, so the tab keeps its own back stack.
 */
public abstract class TabRootFragment extends BaseFragment {

    /** The class of the tab's root page. */
    protected abstract Class<? extends ISupportFragment> rootPageClass();

    /** A new instance of the tab's root page. */
    protected abstract ISupportFragment newRootPage();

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
        if (findChildFragment(rootPageClass()) == null) {
            loadRootFragment(R.id.fl_container, newRootPage());
        }
    }

    /**
     * Back closes the page opened last in this tab; with only the root page left it is not
     * consumed here, so MainFragment handles it.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
            return true;
        }
        return false;
    }
}
