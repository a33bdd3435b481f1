/*
 * Shows which settlement mode is active and lets the user switch among none, proportion, amount
 * and fixed amount. The observer in afterInit resets all four indicators and then marks the one
 * named by the first field of the shared setting's value. Choosing none saves "0,0" at once
 * through SalePresenter.checkSettings. The other three rows only post a fragment name through
 * MainViewModel.setNotice, and whatever observes that notice does the navigation. Presenter
 * replies publish the saved setting to the view model, and the kept Unbinder is released in
 * onDestroyView.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class SettlementFragment extends BaseFragment implements UserView {
    /**
     * Obtained from the activity, so the editor screens update the same instance this screen
     * observes.
     */
    private MainViewModel viewModel;
    private SalePresenter presenter;
    /**
     * Kept so onDestroyView can clear the injected views and listeners. It is null afterwards.
     */
    private Unbinder unbinder;

    /**
     * Visible only when mode 0 is active. onClicks reads its visibility to tell whether none is
     * already selected.
     */
    ImageView ivNoSettlement;

    TextView tvSettlementProportion;

    TextView tvSettlementAmount;

    TextView tvSettlementFixedAmount;

    /**
     * Null until the observer sees a setting that has a settlement method. The none row does
     * nothing while it is null.
     */
    SettingEntity.LowestSalesPriceBean settlementMethod;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.init();

    }


    /**
     * All four rows route here, and the view id selects the branch.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_no_settlement:
                // When none is already shown, the tap sends no request.
                if (ivNoSettlement.getVisibility() == View.GONE) {
                    if(null==settlementMethod){
                        return;
                    }
                    // The display switches to none before the request completes, and the three
                    // figure labels are cleared.
                    ivNoSettlement.setVisibility(View.VISIBLE);
                    tvSettlementProportion.setText("");
                    tvSettlementAmount.setText("");
                    tvSettlementFixedAmount.setText("");
                    // Mode 0 still carries a second field, 0, so the value keeps the "mode,figure"
                    // shape the observers split.
                    this.presenter.checkSettings(context, settlementMethod.getSettingsId(), null, "0,0");
                }
                break;
            case R.id.rl_settlement_proportion: //按比例结算
                // This only posts a screen name; no fragment transaction happens in this class.
                viewModel.setNotice("SettlementProportionFragment");
                break;
            case R.id.rl_settlement_amount: //按金额结算
                viewModel.setNotice("SettlementAmountFragment");
                break;
            case R.id.rl_settlement_fixed_amount: //按固定金额
                viewModel.setNotice("SettlementFixAmountFragment");
                break;
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_settlement_method,container,false);
        // The Unbinder is an instance of SettlementFragment_ViewBinding.
        unbinder = ButterKnife.bind(this,view);
        this.presenter=new SalePresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null guard and reset matter because unbind throws if it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Bindings are cleared before the superclass tears the view down.
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPresenterResult(int type, int status, Bundle bundle) {
        super.onPresenterResult(type, status, bundle);
        // Nonzero status shows the bundle's "msg" text, if any, and changes nothing else.
        if(status==0){
            switch (type){
                // The returned SettingEntity is published but the screen stays open, because it is
                // the list the editors return to.
                case 177 : {
                    if(bundle!=null&&bundle.containsKey(SalePresenter.TAG)){
                        SettingEntity settingsBean=(SettingEntity)bundle.getSerializable(SalePresenter.TAG);
                        if(null!=settingsBean){
                            viewModel.setSetting(settingsBean);
                        }
                    }
                }
                    break;
                case 179: {
                 // Type 179 requests the settings again through fetchSettings.
                 this.presenter.fetchSettings(context);
                }
                    break;
            }
        }else{
            if(bundle!=null&&bundle.containsKey("msg")){
                showCustomToast(bundle.getString("msg"));
            }
        }
    }


    @Override
    public void afterInit() {
        super.afterInit();
        viewModel= new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The observer is tied to the view lifecycle, so it stops before onDestroyView nulls the
        // bound views.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingsBean-> {
            settlementMethod=settingsBean.getSettlement_method();
            if(null!=settlementMethod){
                // All indicators are reset first, so only the current mode ends up marked.
                ivNoSettlement.setVisibility(View.GONE);
                tvSettlementProportion.setText("");
                tvSettlementAmount.setText("");
                tvSettlementFixedAmount.setText("");
                // For example, "1,5" splits into "1" and "5", and mode 1 shows 5 next to
                // proportion. Modes 1 to 3 read the second element.
                String[] settlement_methods=settlementMethod.getValue().split(",");
                // An unrecognised mode leaves every indicator cleared and the none marker hidden.
                switch (settlement_methods[0]){
                    case "0":   //NO
                        ivNoSettlement.setVisibility(View.VISIBLE);
                        break;
                    case "1":   //按proportion
                        tvSettlementProportion.setText(settlement_methods[1]);
                        break;
                    case "2":   //按 amount
                        tvSettlementAmount.setText(settlement_methods[1]);
                        break;
                    case "3":   //按 FixedAmount
                        tvSettlementFixedAmount.setText(settlement_methods[1]);
                        break;
                }
            }
        });
    }
}
