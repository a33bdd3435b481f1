/*
 * Hosts the settings screen, where a RadioGroup chooses which child fragment is visible in one
 * container. onActivityCreated adds the global child once, gets the activity-scoped MainViewModel
 * and calls init(). Observers on that view model fill the shop name and apply login permissions to
 * tab visibility and the default tab. Checking a tab runs onCheckedChanged, which shows or lazily
 * adds the chosen tagged child and hides the rest in a single transaction.
 */
package com.quarotro.wholesale.page.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.page.settings.shop.ShopListFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.CustomAvatarView;

import java.util.List;

public class SettingsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * These view fields are filled by SettingsFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and unbind() sets them back to null.
     */
    RadioGroup rgSettings;
    RadioButton rbGlobalSettings;
    RadioButton rbBillSetting;
    RadioButton rbStaffManagement;
    RadioButton rbSmsSettings;
    RadioButton rbStoreManagement;
    ImageView ivSmallBell;
    CustomAvatarView userHeadPortrait;
    TextView tvShopName;
    FragmentContainerView fragmentContainerView;
    RadioButton rbSoftwareDownload;
    private MainViewModel viewModel;


    /**
     * Assigned in onActivityCreated. onCheckedChanged reads it on every tab change, so the group
     * listener must not fire before then.
     */
    private FragmentManager childFragmentManager;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        // After recreation the child manager can restore the tagged global fragment, and this
        // check keeps a second copy from being added.
        if (childFragmentManager.findFragmentByTag("GlobalSettingsFragment") == null) {
            transaction.add(R.id.fragmentContainerView, GlobalSettingsFragment.class, null,
                    "GlobalSettingsFragment");
        }
        // commit() only schedules the transaction. Until it runs, findFragmentByTag can still
        // return null, and onCheckedChanged then skips the whole change.
        transaction.commit();
        // Scoped to the activity, so login info, store detail and the warning tag are shared with
        // other fragments of the same activity. It is assigned before init() because initListeners
        // dereferences it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Order matters in each emission. The staff tab is first shown for user types 1 and 2 and
        // hidden otherwise, then updateMenuVisibility may overwrite that. Example: user type 1
        // with empManageView 1 ends with the staff tab gone.
        viewModel.getLoginInfo().observe(this,loginInfo -> {
            tvShopName.setText(loginInfo.getStoreName());
            if(loginInfo.getUserType()==1||loginInfo.getUserType()==2) {
                rbStaffManagement.setVisibility(View.VISIBLE);
            }
            else {
                rbStaffManagement.setVisibility(View.GONE);
            }

            updateMenuVisibility(loginInfo.getMenuList());

        });

        // This also writes tvShopName, so whichever of login info or store detail emits last
        // decides the text shown.
        viewModel.getStoreDetail().observe(this,storeDetialEntity -> {
            tvShopName.setText(storeDetialEntity.getStoreName());
        });

        // The warning tag "SettingsFragment" is passed on as "GlobalSettingsFragment" only while
        // the global tab is checked. Any other tag, or any other checked tab, is ignored.
        viewModel.getWarning().observe(this,tag->{
            if(tag.equals("SettingsFragment")) {
                if (rbGlobalSettings.isChecked()) {
                    viewModel.setWarning("GlobalSettingsFragment");
                }
            }
        });
        // The group listener is attached after the observers, so the tab switching in
        // onCheckedChanged only runs once the view model and child manager exist.
        rgSettings.setOnCheckedChangeListener(this);
    }

    /**
     * 根据菜单权限控制 RadioButton 可见性
     */
    private void updateMenuVisibility(List<LoginMenuBean> menuList) {
        // Only the first entry with menu id 10 is used. If there is none, no visibility changes
        // here, and a null list throws NullPointerException in the loop.
        for (LoginMenuBean menu : menuList) {
            if (menu.getMenuId() == 10) { // 系统配置菜单
                LoginMenuBean.Perms perms = menu.getPerms();
                int globalView = perms.getSystemSettingGlobalView();
                int billManagement = perms.getSystemBillManagement();
                int empManageView = perms.getSystemSettingEmpManageView();
                int storeManageView = perms.getSystemSettingStoreManageView();
                // 判断各菜单权限 (0=可见可操作, 1=不可见)
                boolean hasGlobalSettings = globalView == 0;
                boolean hasBillSetting = billManagement == 0;
                boolean hasStaffManagement = empManageView == 0;
                boolean hasStoreManagement = storeManageView == 0;

                // The first visible tab, in the order global, bill, staff, store, becomes the
                // default. Example: global 1, bill 1, staff 0, store 0 hides global and bill,
                // checks staff, and shows store unchecked.
                boolean isDefaultSet = false;
                // 控制各 RadioButton 可见性
                if (hasGlobalSettings) {
                    rbGlobalSettings.setVisibility(View.VISIBLE);
                    // The global tab counts as the default without setChecked, so whatever check
                    // state the group already holds is kept.
                    isDefaultSet = true;
                } else {
                    rbGlobalSettings.setVisibility(View.GONE);
                }
                if (hasBillSetting) {
                    rbBillSetting.setVisibility(View.VISIBLE);
                    if (!isDefaultSet) {
                        rbBillSetting.setChecked(true);
                        isDefaultSet = true;
                    }
                } else {
                    rbBillSetting.setVisibility(View.GONE);
                }
                if (hasStaffManagement) {
                    rbStaffManagement.setVisibility(View.VISIBLE);
                    if (!isDefaultSet) {
                        rbStaffManagement.setChecked(true);
                        isDefaultSet = true;
                    }
                } else {
                    rbStaffManagement.setVisibility(View.GONE);
                }
                if (hasStoreManagement) {
                    rbStoreManagement.setVisibility(View.VISIBLE);
                    if (!isDefaultSet) {
                        rbStoreManagement.setChecked(true);
                    }
                } else {
                    rbStoreManagement.setVisibility(View.GONE);
                }
                // A value other than 0 or 1 hides a tab without counting here. Example: (1,1,1,2)
                // hides all four tabs but does not check the download tab.
                if(globalView==1&&billManagement==1&&empManageView==1&&storeManageView==1) {
                    rbSoftwareDownload.setChecked(true);
                }
                break; // 找到菜单权限后退出循环
            }
        }
    }

    /**
     * Keeps one child per selection. The selected tab's fragment is added once under its tag if
     * absent, and otherwise passed to show(). Every other existing fragment, always including the
     * global one, is passed to hide().
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 1. 获取所有 Fragment 实例
        GlobalSettingsFragment globalSettingsFragment = (GlobalSettingsFragment)
                childFragmentManager.findFragmentByTag("GlobalSettingsFragment");
        BillSettingFragment billSettingFragment = (BillSettingFragment)
                childFragmentManager.findFragmentByTag("BillSettingFragment");
        StaffManagementFragment staffManagementFragment = (StaffManagementFragment)
                childFragmentManager.findFragmentByTag("StaffManagementFragment");
        SmsSettingsFragment smsSettingsFragment = (SmsSettingsFragment)
                childFragmentManager.findFragmentByTag("SmsSettingsFragment");
        ShopListFragment shopListFragment = (ShopListFragment)
                childFragmentManager.findFragmentByTag("ShopListFragment");
        SoftwareDownloadFragment softwareDownloadFragment = (SoftwareDownloadFragment)
                childFragmentManager.findFragmentByTag("SoftwareDownloadFragment");

        // The whole switch depends on the global child existing. If the initial add is still
        // pending, the tab change is dropped and nothing is shown or hidden.
        if (globalSettingsFragment != null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);

            // 核心逻辑：仅显示当前选中的Fragment，隐藏其他
            switch (checkedId) {
                case R.id.rb_global_settings:
                    // Only the global, staff and store tabs call recordEvent; the bill, sms and
                    // download tabs don't.
                    recordEvent("btn_Global_Settings");
                    if(rbGlobalSettings.isChecked()){
                        // Checking the global tab also pushes the warning tag for the global
                        // fragment through the shared view model.
                        viewModel.setWarning("GlobalSettingsFragment");
                    }
                    transaction.show(globalSettingsFragment);
                    if (billSettingFragment != null) transaction.hide(billSettingFragment);
                    if (staffManagementFragment != null) transaction.hide(staffManagementFragment);
                    if (smsSettingsFragment != null) transaction.hide(smsSettingsFragment);
                    if (shopListFragment != null) transaction.hide(shopListFragment);
                    if (softwareDownloadFragment != null) transaction.hide(softwareDownloadFragment);
                    break;
                case R.id.rb_bill_setting:
                    // 显示子 Fragment（懒加载+复用）
                    transaction.hide(globalSettingsFragment);
                    if (billSettingFragment == null) {
                        // Adding by class lets the child manager create the instance. The tag is
                        // what lets later tab changes find it and call show() instead of adding
                        // another.
                        transaction.add(R.id.fragmentContainerView, BillSettingFragment.class, null, "BillSettingFragment");
                    } else {
                        transaction.show(billSettingFragment);
                    }
                    if (staffManagementFragment != null) transaction.hide(staffManagementFragment);
                    if (smsSettingsFragment != null) transaction.hide(smsSettingsFragment);
                    if (shopListFragment != null) transaction.hide(shopListFragment);
                    if (softwareDownloadFragment != null) transaction.hide(softwareDownloadFragment);
                    break;
                case R.id.rb_staff_management:
                    recordEvent("btn_staff_list");
                    transaction.hide(globalSettingsFragment);
                    if (billSettingFragment != null) transaction.hide(billSettingFragment);
                    if (staffManagementFragment == null) {
                        transaction.add(R.id.fragmentContainerView, StaffManagementFragment.class, null,
                                "StaffManagementFragment");
                    } else {
                        transaction.show(staffManagementFragment);
                    }
                    if (smsSettingsFragment != null) transaction.hide(smsSettingsFragment);
                    if (shopListFragment != null) transaction.hide(shopListFragment);
                    if (softwareDownloadFragment != null) transaction.hide(softwareDownloadFragment);
                    break;
                case R.id.rb_sms_settings:
                    transaction.hide(globalSettingsFragment);
                    if (billSettingFragment != null) transaction.hide(billSettingFragment);
                    if (staffManagementFragment != null) transaction.hide(staffManagementFragment);
                    if (smsSettingsFragment == null) {
                        transaction.add(R.id.fragmentContainerView, SmsSettingsFragment.class, null, "SmsSettingsFragment");
                    } else {
                        transaction.show(smsSettingsFragment);
                    }
                    if (shopListFragment != null) transaction.hide(shopListFragment);
                    if (softwareDownloadFragment != null) transaction.hide(softwareDownloadFragment);
                    break;
                case R.id.rb_store_management:
                    recordEvent("btn_shop_manage_page");
                    transaction.hide(globalSettingsFragment);
                    if (billSettingFragment != null) transaction.hide(billSettingFragment);
                    if (staffManagementFragment != null) transaction.hide(staffManagementFragment);
                    if (smsSettingsFragment != null) transaction.hide(smsSettingsFragment);
                    if (shopListFragment == null) {
                        transaction.add(R.id.fragmentContainerView, ShopListFragment.class, null, "ShopListFragment");
                    } else {
                        transaction.show(shopListFragment);
                    }
                    if (softwareDownloadFragment != null) transaction.hide(softwareDownloadFragment);
                    break;
                case R.id.rb_software_download:
                    transaction.hide(globalSettingsFragment);
                    if (billSettingFragment != null) transaction.hide(billSettingFragment);
                    if (staffManagementFragment != null) transaction.hide(staffManagementFragment);
                    if (smsSettingsFragment != null) transaction.hide(smsSettingsFragment);
                    if (shopListFragment != null) transaction.hide(shopListFragment);
                    if (softwareDownloadFragment == null) {
                        transaction.add(R.id.fragmentContainerView, SoftwareDownloadFragment.class, null, "SoftwareDownloadFragment");
                    } else {
                        transaction.show(softwareDownloadFragment);
                    }
                    break;
            }
            // A checkedId that matches no case, such as -1, commits a transaction holding only the
            // setReorderingAllowed(true) call.
            transaction.commit();
        }
    }
}
