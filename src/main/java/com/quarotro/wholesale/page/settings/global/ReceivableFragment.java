/*
 * Shows a three-way choice for the wipe_zero child of the special-cost settings and sends the
 * chosen value back. The MainViewModel observer finds that child, keeps it in childSetting and
 * checks the matching radio button. Clicks routed through the binding's listeners reach onClicks,
 * which submits "0", "1" or "2" through SalePresenter with the child's settings and parent ids.
 * Presenter replies with what 177 store the returned SettingEntity in the view model, and replies
 * with what 179 start a fresh fetch.
 */
package com.quarotro.wholesale.page.settings.global;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class ReceivableFragment extends BaseFragment implements UserView {

    RadioButton radioButton;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioGroup radioGroup;

    private MainViewModel viewModel;

    /**
     * 表现层请求数据类
     */
    private SalePresenter presenter;
    /**
     * The wipe_zero child last seen by the observer; onClicks reads its ids, so it must be set
     * before a button click is handled.
     */
    private SettingEntity.SpecialCostBean.ChildSettingsBean childSetting;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingEntity -> {

            // Stops at the first child whose code is wipe_zero; if none matches, childSetting and
            // the buttons keep their previous state.
            for (SettingEntity.SpecialCostBean.ChildSettingsBean childSettingsBean : settingEntity.getSpecial_cost().getChildSettings()) {
                if (childSettingsBean.getCode().equals("wipe_zero")) {
                    childSetting = childSettingsBean;
                    // For example, value "1" checks radioButton1, and values other than "0", "1"
                    // or "2" check nothing. setChecked does not fire the click listeners, so
                    // rendering sends no request.
                    switch (childSetting.getValue()) {
                        case "0":
                            radioButton.setChecked(true);
                            break;
                        case "1":
                            radioButton1.setChecked(true);
                            break;
                        case "2":
                            radioButton2.setChecked(true);
                            break;
                    }
                    break;
                }
            }

        });
    }

    /**
     * Maps the clicked id to the value sent, the same mapping the observer uses for rendering:
     * radioButton sends "0", radioButton1 sends "1" and radioButton2 sends "2"; any other id sends
     * nothing.
     */
    public void onClicks(View view){
        switch (view.getId()) {
            case R.id.radioButton:
                presenter.checkSettings(context, childSetting.getSettingsId(), childSetting.getParentId(),"0");
                break;
            case R.id.radioButton1:
                presenter.checkSettings(context, childSetting.getSettingsId(), childSetting.getParentId(),"1");
                break;
            case R.id.radioButton2:
                presenter.checkSettings(context, childSetting.getSettingsId(), childSetting.getParentId(),"2");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receivable, container, false);
        ButterKnife.bind(this, view);

        presenter = new SalePresenter(this);

        return view;
    }


    @Override
    public void onPresenterResult(int what, int resultCode, Bundle bundle) {
        super.onPresenterResult(what, resultCode, bundle);
        // A non-zero resultCode counts as failure, and the bundle's "msg" entry, if any, is shown
        // as a toast.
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
                    // On what 179 the settings are fetched again; nothing else on screen changes
                    // here.
                    presenter.fetchSettings(context);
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
