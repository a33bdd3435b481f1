/*
 * Lists the commission settings for the selected shop and reloads them on swipe, on shop change,
 * and when the add screen reports success. The merchantId from ShopSelectFragment keys every list
 * request. Requests go to ExpendPresenter, and replies come back through onPresenterResult, which
 * fills the adapter and toggles the empty placeholder. The activity-scoped view model is the
 * channel both ways: AddCommissionSettingFragment posts a warning string to trigger a reload, and
 * the new-setting button only posts a notice string.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.CommissionSettingAdapter;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

//提成设置
public class CommissionSettingFragment extends ShopSelectFragment implements GoodsView {

    LinearLayout linShop;
    CheckBox tvShop;
    TextView tvNewSetting;//新设置

    RecyclerView recyclerView;
    LinearLayout notAnyRecord;
    SwipeRefreshLayout swipeRefresh;
    private CommissionSettingAdapter adapter;
    MainViewModel viewModel;

    /**
     * Stays -1 unless login info already holds a value when the listeners are set up. It is read
     * once there, and the login observer below never updates it.
     */
    long loginMerchantId = -1;

    private ExpendPresenter presenter;

    List<CommissionSettingBean> settingList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commission_setting,container,false);
        ButterKnife.bind(this,rootView);
        presenter = new ExpendPresenter(this);
        return rootView;
    }

    @Override
    public void initListeners() {
        super.initListeners();

        if (viewModel.getLoginInfo().getValue() != null){
            loginMerchantId = viewModel.getLoginInfo().getValue().getMerchantId();
        }

        setup(false,viewModel,tvShop);
        swipeRefresh.setOnRefreshListener(new CommissionSettingRefreshListener(this));
        viewModel.getWarning().observe(getViewLifecycleOwner(), str -> {
            // Matched by exact text; AddCommissionSettingFragment posts this string after a
            // successful save.
            if (str.equals("CommissionSettingFragment")){
                requestList();
            }
        });

        viewModel.getLoginInfo().observe(getViewLifecycleOwner(),loginInfoBean -> {
            List<LoginMenuBean> menuList = loginInfoBean.getMenuList();
            Log.e("crossStoreStaff",loginInfoBean.toString());
            // Only the first menu entry with id 9 is examined. If either cross-store flag is
            // non-zero, the shop row is disabled and its background removed, which locks the shop
            // choice.
            for (LoginMenuBean menuBean : menuList){
                if (menuBean.getMenuId() != 9){
                    continue;
                }
                LoginMenuBean.Perms perms = menuBean.getPerms();
                if (perms.getCrossStoreSummary() != 0){
                    linShop.setEnabled(false);
                    tvShop.setBackground(null);

                }
                int crossStoreStaffAchievement = perms.getCrossStoreStaffAchievement();
                Log.e("crossStoreStaff",crossStoreStaffAchievement+">>>>>>");
                if (crossStoreStaffAchievement != 0){
                    linShop.setEnabled(false);
                    tvShop.setBackground(null);
                }
                break;
            }
        });

        adapter.setOnItemClickListener(new CommissionSettingItemClickListener(this));
        setOnShopSelectedListener(new ShopSelectListener(this));
    }


    //获取列表
    final void requestList(){
        // The request is keyed by the selected shop (ShopSelectFragment.merchantId), sent as text.
        presenter.listCommissionSettings(context, "" + super.merchantId);
    }

    @Override
    public void initViews() {
        super.initViews();

        adapter = new CommissionSettingAdapter(R.layout.item_commission_setting,settingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color,R.color.them_color,R.color.them_color,R.color.them_color);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    public void onClicks(View view){
        switch (view.getId()){
            case R.id.tv_new_setting:
                // Posts a notice string to the shared view model; this fragment opens nothing
                // itself.
                viewModel.setNotice("AddCommissionSettingFragment");
                break;
            case R.id.lin_shop:
                // shops, popupWindow and popupWidth come from ShopSelectFragment. The popup is
                // aligned to the end of tvShop and shifted left by popupWidth, and the window is
                // dimmed to half while it shows.
                if (shops.size() != 0){
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop,-popupWidth,0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(),0.5f);
                }else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
        }
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        if (resultCode == 0){
            // On success only request 217 is handled. The spinner stops, and the list is read from
            // the Serializable stored under ExpendPresenter.TAG.
            if (requestCode == 217){
                if (swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
                if (data != null){
                    CommonRespBean<List<CommissionSettingBean>> respBean = (CommonRespBean<List<CommissionSettingBean>>) data.getSerializable(ExpendPresenter.TAG);
                    if (respBean != null){
                        List<CommissionSettingBean> commissionSettingBeans = respBean.getData();
                        adapter.setData(commissionSettingBeans);
                        // The empty placeholder follows settingList, the list the adapter was
                        // built over.
                        if (settingList.size() == 0) {
                            notAnyRecord.setVisibility(View.VISIBLE);
                        } else {
                            notAnyRecord.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } else {
            // Any failure stops the spinner, then shows the message if the Bundle has "msg".
            swipeRefresh.setRefreshing(false);
            if (data != null){
                if (data.containsKey("msg")){
                    showCustomToast(data.getString("msg"));
                }
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The first load happens here, using whatever merchantId ShopSelectFragment holds at that
        // point.
        requestList();
    }
}
