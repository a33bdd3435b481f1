/*
 * Hosts the returns screen: a left fragment plus two right-hand pages sharing one frame,
 * ReturnRightFragment and ReturnProdRightFragment. initViews loads them once, reuses existing
 * children after recreation, and keeps both in pages for later show and hide calls. Each view
 * creation posts a sticky return_type event set to true, and afterInit observes login and store
 * data from the activity-scoped MainViewModel. A return success or return_back event brings the
 * order page to the front when its radio button is checked.
 */
package com.quarotro.wholesale.page.returns;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnsFragment extends BaseFragment {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rb_order_return)
    RadioButton rbOrderReturn;
    @BindView(R.id.rb_prod_return)
    RadioButton rbProdReturn;
    @BindView(R.id.rb_purchase)
    RadioGroup rbPurchase;
    /**
     * Index 0 holds the ReturnRightFragment list and index 1 the ReturnProdRightFragment page;
     * both are filled in initViews.
     */
    SupportFragment[] pages = new SupportFragment[2];

    /**
     * Posted sticky, so EventBus keeps the latest value and hands it to subscribers that register
     * later for sticky events.
     */
    void postReturnType(boolean isOrderReturn) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("return_type");
        keyValue.setValue(isOrderReturn);
        EventBusHelper.postSticky(keyValue);
    }

    public static ReturnsFragment newInstance( ) {
        Bundle args = new Bundle();
        ReturnsFragment fragment = new ReturnsFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Consumes the back press and only shows the exit confirmation.
     */
    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity() );
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    /**
     * Acts only while rbOrderReturn is checked; showHideFragment then shows the first page and
     * hides the second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
            return;
        }
        String eventKey = keyValue.getKey();
        if (eventKey.equals("order_return_is_success")  || eventKey.equals("return_back")) {
            if (rbOrderReturn.isChecked()) {
                showHideFragment(pages[0], pages[1]);
            }

            return;
        }

    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

    }

    /**
     * Each view creation posts return_type as true, the order-return mode, which matches the first
     * page that initViews shows.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_return, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        postReturnType(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Both observers take this fragment as their lifecycle owner, so updates stop once it is
     * destroyed; a null LiveData skips its observer.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        MainViewModel model = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData loginInfoData = (MutableLiveData) model.getLoginInfo();
        if (loginInfoData != null) {
            loginInfoData.observe(this, new ShopNameObserver(this));
        }
        LiveData storeDetailLiveData = (MutableLiveData) model.getStoreDetail();
        if (storeDetailLiveData != null) {
            storeDetailLiveData.observe(this, new ShopDetailObserver(this));
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

    }

    @Override
    public void initViews() {
        super.initViews();
        // Children are looked up first, so a recreated fragment reuses the ones the fragment
        // manager restored instead of adding duplicates.
        if (findChildFragment(ReturnLeftFragment.class) == null) {
            loadRootFragment(R.id.frame_layout_left, ReturnLeftFragment.newInstance());
        }

        SupportFragment existingFirst = findChildFragment(ReturnRightFragment.class);
        if (existingFirst == null) {
            pages[0] = ReturnRightFragment.newInstance();
            pages[1] = ReturnProdRightFragment.newInstance();
            // The 0 is the index to show, so the order list is visible and the product page starts
            // hidden.
            loadMultipleRootFragment(R.id.frame_layout_right, 0, pages[0], pages[1]);
        } else {
            pages[0] = existingFirst;
            pages[1] = findChildFragment(ReturnProdRightFragment.class);
        }
        rbPurchase.setOnCheckedChangeListener(new ReturnModeCheckListener(this));
    }


}
