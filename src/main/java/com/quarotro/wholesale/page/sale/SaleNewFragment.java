/*
 * Hosts the sale screen: it inflates its own layout, binds two header views and places
 * SaleLeftFragment and SaleRightFragment as children in the left and right frames. afterInit
 * subscribes two observers to the activity-scoped MainViewModel's login info and store detail,
 * tied to the view lifecycle. Presenter results that carry a message are shown as a toast unless
 * their code is 0 or 174.
 */
package com.quarotro.wholesale.page.sale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class SaleNewFragment extends BaseFragment {


    /**
     * Package-visible so SaleNewFragment_ViewBinding can assign them; filled when onCreateView
     * binds the inflated view.
     */
    ImageView ivHead;
    TextView tvShopName;

    public static SaleNewFragment newInstance() {
        Bundle args = new Bundle();
        SaleNewFragment fragment = new SaleNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sale_new, container, false);
        // ButterKnife.bind locates SaleNewFragment_ViewBinding for this class and fills ivHead and
        // tvShopName from the new view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // A toast needs a non-null bundle holding "msg" and a result code other than 0 or 174; for
        // example, code 1 with msg "x" shows "x", while code 174 with the same bundle shows
        // nothing.
        if (resultCode != 0 && resultCode != 174 && null != bundle && bundle.containsKey("msg")) {
            showCustomToast(bundle.getString("msg"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // ViewModelProviders.of(getActivity()) scopes MainViewModel to the activity, so these
        // observers read the same instance as other fragments of that activity; it needs the
        // fragment to be attached.
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData liveLoginInfo = (MutableLiveData) mainViewModel.getLoginInfo();
        if (null != liveLoginInfo) {
            // The observer is registered with the view as the lifecycle owner, so it is removed
            // when the view is destroyed.
            liveLoginInfo.observe(getViewLifecycleOwner(), new SaleNewUserInfoObserver(this));
        }
        // A null store LiveData only skips this observer; the login observer registered above is
        // unaffected.
        LiveData liveStore = (MutableLiveData) mainViewModel.getStoreDetail();
        if (null != liveStore) {
            liveStore.observe(getViewLifecycleOwner(), new SaleNewStoreObserver(this));
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each child is added only when no fragment of that class is found, so running initViews
        // again does not stack a second left or right fragment.
        if (null == findChildFragment(SaleLeftFragment.class)) {
            loadRootFragment(R.id.frame_layout_left, SaleLeftFragment.newInstance());
        }
        if (null == findChildFragment(SaleRightFragment.class)) {
            loadRootFragment(R.id.frame_layout_right, SaleRightFragment.newInstance());
        }
    }
}
