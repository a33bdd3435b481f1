package com.quarotro.wholesale.page.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;

/**
 * 订单菜单的根页面（销售单、退货单列表与详情）。
 * MainFragment loads it as a tab; OrderFragment is its root page, and the pages that one opens with start()
 * stack in this fragment's container, so the tab keeps its own back stack.
 */
public class OrderRootFragment extends BaseFragment {

    public static OrderRootFragment newInstance() {
        Bundle args = new Bundle();
        OrderRootFragment fragment = new OrderRootFragment();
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
        if (findChildFragment(OrderFragment.class) == null) {
            loadRootFragment(R.id.fl_container, OrderFragment.newInstance());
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
