/*
 * Shows one discount checkbox, keeps it in step with the activity-scoped MainViewModel and sends
 * toggles back through SalePresenter. The view is bound and the presenter made in onCreateView,
 * then the observer and listener are attached in onActivityCreated, so both run against a bound
 * checkbox. Presenter replies with what 177 carry a SettingEntity that is written into the view
 * model, which the observer renders again; replies with what 179 start a new fetchSettings.
 */
package com.quarotro.wholesale.page.settings.global;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class DiscountSettingsFragment extends BaseFragment implements UserView {

    CheckBox cbWarehousing;

    private MainViewModel viewModel;

    SalePresenter presenter;

    /**
     * Last discount setting taken from the view model and read by DiscountCheckedListener for its
     * settings id; null until the first emission.
     */
    SettingEntity.DiscountSettingBean discountSetting;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingEntity -> {
            discountSetting = settingEntity.getDiscount_setting();
            // The listener is detached while the box is set from data, so the setChecked call does
            // not fire a checkSettings request back to the presenter.
            cbWarehousing.setOnCheckedChangeListener(null);
            // Only an explicit value "0" unchecks the box; a missing setting, an empty value or
            // any other value such as "1" leaves it checked.
            if (discountSetting != null && !TextUtils.isEmpty(discountSetting.getValue()) && discountSetting.getValue().equals("0")){
                cbWarehousing.setChecked(false);
            }else {
                cbWarehousing.setChecked(true);
            }
            cbWarehousing.setOnCheckedChangeListener(new DiscountCheckedListener(this));
        });

        // Attached here as well so toggles work before the view model has emitted anything; the
        // listener itself sends nothing while discountSetting is null.
        cbWarehousing.setOnCheckedChangeListener(new DiscountCheckedListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount_settings, container, false);
        ButterKnife.bind(this,view);

        presenter = new SalePresenter(this);

        return view;
    }


    @Override
    public void onPresenterResult(int what, int resultCode, Bundle bundle) {
        super.onPresenterResult(what, resultCode, bundle);
        // A non-zero resultCode is treated as failure, and the bundle's "msg" entry, when present,
        // is shown as a toast.
        if (resultCode == 0) {
            switch (what) {
                case 177:
                    if (bundle != null) {
                        if (bundle.containsKey(SalePresenter.TAG)) {
                            SettingEntity settingEntity = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);
                            if (settingEntity != null) {
                                viewModel.setSetting(settingEntity);
                            }
                        }

                    }
                    break;
                case 179:
                    // context comes from BaseFragment; the refetch is skipped when it is null.
                    if (context != null){
                        presenter.fetchSettings(context);
                    }
                    break;
            }
        } else {
            if (bundle != null) {
                if (bundle.containsKey("msg")) {
                    showCustomToast(bundle.getString("msg"));
                }
            }

        }
    }


}
