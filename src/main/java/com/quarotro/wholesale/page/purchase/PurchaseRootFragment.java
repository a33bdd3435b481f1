package com.quarotro.wholesale.page.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;

/**
 * 采购菜单的根页面（商品采购、采购单列表与详情）。
 * MainFragment loads it as a tab; PurchaseFragment is its root page, and the pages that one opens with start()
 * stack in this fragment's container, so the tab keeps its own back stack.
 */
public class PurchaseRootFragment extends BaseFragment {

    public static PurchaseRootFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseRootFragment fragment = new PurchaseRootFragment();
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
        if (findChildFragment(PurchaseFragment.class) == null) {
            loadRootFragment(R.id.fl_container, PurchaseFragment.newInstance());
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
