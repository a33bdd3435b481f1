/*
 * Shows the global settings screen, which pairs a menu of entries with eight child settings pages
 * stacked in one container. Tapping an entry hides every page, shows the matching one and moves
 * the selection background. onActivityCreated attaches the activity-scoped MainViewModel and adds
 * the child pages once. initListeners observes the login info to hide manager-only entries, and
 * observes the settings object to fill the labels and checkboxes. SalePresenter, created in
 * onCreateView, fetches settings, and onPresenterResult passes a fetched SettingEntity to the view
 * model. The menu index 0–7 is shared by onClicks, currentTab and both switches in selectTab, so
 * all four must change together.
 */
package com.quarotro.wholesale.page.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.page.settings.global.DiscountSettingsFragment;
import com.quarotro.wholesale.page.settings.global.ReceivableFragment;
import com.quarotro.wholesale.page.settings.global.device.DeviceConnectionFragment;
import com.quarotro.wholesale.page.settings.global.level.MemberLevelFragment;
import com.quarotro.wholesale.page.settings.global.points.MemberPointsFragment;
import com.quarotro.wholesale.page.settings.global.user.UserContainerFragment;
import com.quarotro.wholesale.page.settings.transfer.SettlementContainerFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

/**
 * Implements UserView so SalePresenter can be built with this fragment as its view.
 */
public class GlobalSettingsFragment extends BaseFragment implements UserView {
    /**
     * The view fields are package-private because GlobalSettingsFragment_ViewBinding writes them
     * when onCreateView calls ButterKnife.bind, and its unbind sets them back to null.
     */
    ImageView ivUserProfile;
    TextView tvUserName;
    TextView tvStoreName;
    TextView tvDeviceConnection;
    TextView tvMemberLevel;
    TextView tvMemberPoints;
    TextView tvDiscountSettings;
    TextView tvReceivable;
    TextView tvReceivableType;
    CheckBox cbWarehousing;
    CheckBox cbSalehousing;
    CheckBox cbSswr;
    CheckBox cbCommission;
    TextView tvAboutUs;
    TextView tvTransferType;
    View userInfo;
    FragmentContainerView fragmentContainerView;
    CheckBox cbSalevoice;
    TextView textView1;
    TextView textView9;
    RelativeLayout rlTransferContent;
    CheckBox cbSwitchLanguage;
    private MainViewModel viewModel;
    /**
     * Index of the highlighted menu entry. It starts at 0, the user info entry, so the first
     * selectTab call whitens userInfo before it highlights the new entry.
     */
    private int currentTab = 0;
    private FragmentManager fragmentManager;
    /**
     * These hold the latest beans taken from the settings observer. Each is null when the
     * SettingEntity carries none.
     */
    SettingEntity.RoundingBean rounding;
    SettingEntity.NegativeStockInBean commission, negativeStockIn;
    SettingEntity.VoicePlayBean voicePlay;
    SettingEntity.NegativeStockOutBean negativeStockOut;
    SettingEntity.LowestSalesPriceBean settlementMethod;
    /**
     * True only when the login info's user type is 1. Non-managers lose the settlement, member
     * level, member points and discount entries.
     */
    private boolean isManager = false;

    /**
     * Click target that the view binding wires to the eight menu views. Each id maps to the index
     * that selectTab expects; for example, tv_member_points gives 3, which shows
     * MemberPointsFragment. Any other id returns without changing the tab.
     */
    public void onClicks(View view) {
        int index = 0;
        switch (view.getId()) {
            case R.id.user_info:
                index = 0;
                break;
            case R.id.tv_device_connection:
                index = 1;
                break;
            case R.id.tv_member_level:
                index = 2;
                break;
            case R.id.tv_member_points:
                index = 3;
                break;
            case R.id.tv_discount_settings:
                index = 4;
                break;
            case R.id.tv_receivable:
                index = 5;
                break;
            case R.id.tv_about_us:
                index = 6;
                break;
            case R.id.rl_transfer_content:
                index = 7;
                break;
            default:
                return;
        }
        selectTab(index);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so every fragment of that activity that asks the same way gets
        // this same MainViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // The pages are children of this fragment, so they are saved and restored together with
        // it.
        fragmentManager = getChildFragmentManager();

        // The user page is the last one added in the same transaction, so finding it means all
        // eight were already added, for example after the child fragments were restored. Adding
        // them again would stack duplicates in the container.
        if (fragmentManager.findFragmentByTag("UserFragment") == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            // All eight pages share one container and stay attached. selectTab switches between
            // them with hide and show instead of replace, so each page keeps its own state.
            fragmentTransaction.add(R.id.fragmentContainerView, ReceivableFragment.class, null, "ReceivableFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, DiscountSettingsFragment.class, null, "DiscountSettingsFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, MemberPointsFragment.class, null, "MemberPointsFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, MemberLevelFragment.class, null, "MemberLevelFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, DeviceConnectionFragment.class, null, "DeviceConnectionFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, AboutUsFragment.class, null, "AboutUsFragment");
            // This tag differs from the class name, and selectTab looks the page up by this exact
            // tag.
            fragmentTransaction.add(R.id.fragmentContainerView, SettlementContainerFragment.class, null, "SettlementRootFragment");
            fragmentTransaction.add(R.id.fragmentContainerView, UserContainerFragment.class, null, "UserFragment");

            fragmentTransaction.commit();
        }

        init();
    }

    /**
     * Hides every child, returns the previous menu entry to a white background, then shows the
     * child and selection image for index. If any of the six children in the null check is not
     * found yet, nothing changes, not even currentTab.
     */
    private void selectTab(int index) {
        UserContainerFragment userFragment = (UserContainerFragment) fragmentManager.findFragmentByTag("UserFragment");
        DeviceConnectionFragment deviceConnectionFragment = (DeviceConnectionFragment) fragmentManager.findFragmentByTag("DeviceConnectionFragment");
        MemberLevelFragment memberLevelFragment = (MemberLevelFragment) fragmentManager.findFragmentByTag("MemberLevelFragment");
        MemberPointsFragment memberPointsFragment = (MemberPointsFragment) fragmentManager.findFragmentByTag("MemberPointsFragment");
        DiscountSettingsFragment discountSettingsFragment = (DiscountSettingsFragment) fragmentManager.findFragmentByTag("DiscountSettingsFragment");
        ReceivableFragment receivableFragment = (ReceivableFragment) fragmentManager.findFragmentByTag("ReceivableFragment");
        SettlementContainerFragment settlementRootFragment = (SettlementContainerFragment) fragmentManager.findFragmentByTag("SettlementRootFragment");
        AboutUsFragment aboutUsFragment = (AboutUsFragment) fragmentManager.findFragmentByTag("AboutUsFragment");

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (userFragment != null && deviceConnectionFragment != null && memberLevelFragment != null && memberPointsFragment != null && discountSettingsFragment != null && receivableFragment != null) {

            transaction.setReorderingAllowed(true);
            transaction.hide(userFragment);
            transaction.hide(deviceConnectionFragment);
            transaction.hide(memberLevelFragment);
            transaction.hide(memberPointsFragment);
            transaction.hide(discountSettingsFragment);
            transaction.hide(receivableFragment);
            transaction.hide(settlementRootFragment);
            transaction.hide(aboutUsFragment);

            // currentTab still holds the previous index here, so that entry is reset to white
            // first. For example, moving from 5 to 1 whitens tvReceivable, then gives
            // tvDeviceConnection the selection image.
            switch (currentTab) {
                case 0:
                    userInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 1:
                    tvDeviceConnection.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 2:
                    tvMemberLevel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 3:
                    tvMemberPoints.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 4:
                    tvDiscountSettings.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 5:
                    tvReceivable.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 6:
                    tvAboutUs.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 7:
                    rlTransferContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
            }
            currentTab = index;

            // Only the chosen page is shown. An index outside 0–7 leaves every page hidden and no
            // entry highlighted, though currentTab still takes that index.
            switch (currentTab) {
                case 0:
                    transaction.show(userFragment);
                    userInfo.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                case 1:
                    transaction.show(deviceConnectionFragment);
                    tvDeviceConnection.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                case 2:
                    transaction.show(memberLevelFragment);
                    tvMemberLevel.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                case 3:
                    transaction.show(memberPointsFragment);
                    tvMemberPoints.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                case 4:
                    transaction.show(discountSettingsFragment);
                    tvDiscountSettings.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                case 5:
                    transaction.show(receivableFragment);
                    tvReceivable.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                case 6:
                    transaction.show(aboutUsFragment);
                    tvAboutUs.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                case 7:
                    transaction.show(settlementRootFragment);
                    rlTransferContent.setBackgroundResource(R.mipmap.ic_set_selection);
                    break;
                default:
                    break;
            }

            // commit is asynchronous: the hide and show take effect when the child manager runs
            // its pending transactions.
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment framework adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.fragment_global_settings, container, false);
        // This fills the view fields and menu click listeners through
        // GlobalSettingsFragment_ViewBinding, so it must run before anything reads those fields.
        ButterKnife.bind(this, view);
        // A new presenter, bound to this fragment as its UserView, is created with every new view.
        presenter = new SalePresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    SalePresenter presenter;
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle resultData) {
        super.onPresenterResult(requestCode, resultCode, resultData);
        // resultCode 0 is the success path. Request 177 carries fetched settings, and request 179
        // leads only to a refetch.
        if (resultCode == 0) {
            // settings fetched
            if (requestCode == 177) {
                // The fetched SettingEntity arrives as a Serializable under SalePresenter.TAG. A
                // missing key or a null value leaves the view model unchanged.
                if (resultData != null && resultData.containsKey(SalePresenter.TAG)) {
                    SettingEntity settingFormat = (SettingEntity) resultData.getSerializable(SalePresenter.TAG);
                    if (settingFormat != null) {
                        viewModel.setSetting(settingFormat);
                    }
                }
            }
            else if (requestCode == 179) {
                // After request 179 succeeds, settings are fetched again instead of being patched
                // locally.
                presenter.fetchSettings(context);
            }
        } else {
            // Failures show the optional msg string as a toast. A failure without that key is
            // silent.
            if (resultData != null && resultData.containsKey("msg")) {
                showCustomToast(resultData.getString("msg"));
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Unchecked only when the stored language is "ch", which is also the default when nothing
        // is stored. It is set before LanguageSwitchListener is attached at the end, so this
        // initial state does not fire that listener.
        cbSwitchLanguage.setChecked(!SharedPreferencesUtil.getString(context, "language", "ch").equals("ch"));

        // Bound to the view lifecycle, so this observer stops when the view is destroyed.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), it -> {
            isManager = it.getUserType() == 1;

            // Nothing here makes these views visible again. Once hidden, they stay hidden for this
            // view even if a later login value is a manager.
            if (!isManager) {
                textView1.setVisibility(View.GONE);
                textView9.setVisibility(View.GONE);
                rlTransferContent.setVisibility(View.GONE);// 交收方式

                tvMemberLevel.setVisibility(View.GONE);// 会员等级
                tvMemberPoints.setVisibility(View.GONE);// 会员积分
                tvDiscountSettings.setVisibility(View.GONE);// 折扣设置
            }

            tvUserName.setText(it.getEmpName());
            tvStoreName.setText(it.getStoreName());
        });

        // Observed with the fragment itself as owner, unlike the other two observers. A warning
        // string equal to "GlobalSettingsFragment" triggers a settings refetch.
        viewModel.getWarning().observe(this, s -> {
            if (s.equals("GlobalSettingsFragment")) {
                presenter.fetchSettings(context);
            }
        });
        viewModel.getSetting().observe(getViewLifecycleOwner(), it -> {
            // Expects special_cost and its child list to be present. Only the child with code
            // wipe_zero sets the receivable label: values 0, 1 and 2 each pick a string, and any
            // other value keeps the previous text.
            for (SettingEntity.SpecialCostBean.ChildSettingsBean childSetting : it.getSpecial_cost().getChildSettings()) {
                if (childSetting.getCode().equals("wipe_zero")) {
                    // A null value makes the string switch throw NullPointerException, which is
                    // recorded and skipped instead of escaping the observer.
                    try {
                        switch (childSetting.getValue()) {
                            case "0":
                                tvReceivableType.setText(getString(R.string.no_zero));
                                break;
                            case "1":
                                tvReceivableType.setText(getString(R.string.no_jiao));
                                break;
                            case "2":
                                tvReceivableType.setText(getString(R.string.no_fen));
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        CrashHandler.getInstance().recordException(e);
                    }
                }
            }

            settlementMethod = it.getSettlement_method();
            if (settlementMethod != null) {
                // Only the first comma-separated part decides the label. A value of "3,1" shows
                // gu_price, and "" splits to one empty part that matches no case, so the text
                // stays as it was.
                String[] temp = settlementMethod.getValue().split(",");
                try {
                    switch (temp[0]) {
                        case "0":
                            tvTransferType.setText(getString(R.string.no_pay));
                            break;
                        case "1":
                            tvTransferType.setText(getString(R.string.gu_discount));
                            break;
                        case "2":
                            tvTransferType.setText(getString(R.string.add_gu_price));
                            break;
                        case "3":
                            tvTransferType.setText(getString(R.string.gu_price));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    CrashHandler.getInstance().recordException(e);
                }
            }

            // Each bean is kept in a field after this observer runs.
            rounding = it.getRoundingBean();
            // Each checkbox below is checked unless its bean exists with a value of exactly "0". A
            // missing bean, an empty value or "1" all check it; only "0" unchecks it.
            if (rounding == null || TextUtils.isEmpty(rounding.getValue()) || !rounding.getValue().equals("0")) {
                cbSswr.setChecked(true);
            } else {
                cbSswr.setChecked(false);
            }

            negativeStockIn = it.getNegative_stock_in();
            if (negativeStockIn == null || TextUtils.isEmpty(negativeStockIn.getValue()) || !negativeStockIn.getValue().equals("0")) {
                cbWarehousing.setChecked(true);
            } else {
                cbWarehousing.setChecked(false);
            }

            negativeStockOut = it.getNegative_stock_out();
            if (negativeStockOut == null || TextUtils.isEmpty(negativeStockOut.getValue()) || !negativeStockOut.getValue().equals("0")) {
                cbSalehousing.setChecked(true);
            } else {
                cbSalehousing.setChecked(false);
            }

            commission = it.getCalculate_commission();
            if (commission == null || TextUtils.isEmpty(commission.getValue()) || !commission.getValue().equals("0")) {
                cbCommission.setChecked(true);
            } else {
                cbCommission.setChecked(false);
            }

            voicePlay = it.getVoice_announcements();
            if (voicePlay == null || TextUtils.isEmpty(voicePlay.getValue()) || !voicePlay.getValue().equals("0")) {
                cbSalevoice.setChecked(true);
            } else {
                cbSalevoice.setChecked(false);
            }
        });

        // These listeners are attached here, so any later run of the settings observer that flips
        // a checkbox through setChecked also calls the matching listener.
        cbSswr.setOnCheckedChangeListener(new GlobalSettingsToggleOne(this));
        cbWarehousing.setOnCheckedChangeListener(new GlobalSettingsToggleTwo(this));
        cbSalehousing.setOnCheckedChangeListener(new GlobalSettingsToggleThree(this));
        cbCommission.setOnCheckedChangeListener(new GlobalSettingsToggleFour(this));
        cbSalevoice.setOnCheckedChangeListener(new GlobalSettingsToggleFive(this));



        // Attached last, after the stored language has already been applied to the checkbox.
        cbSwitchLanguage.setOnCheckedChangeListener(new LanguageSwitchListener(this));
    }

    @Override
    public void initViews() {
        // Adds no view setup beyond the base class, because the views come from the binding.
        super.initViews();

    }
}
