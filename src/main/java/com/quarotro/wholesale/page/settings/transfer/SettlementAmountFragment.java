/*
 * Edits the settle-by-amount setting: it fills the input from the shared setting when its mode is
 * "2" and saves a new amount through SalePresenter. The activity-scoped MainViewModel holds the
 * SettingEntity, and the observer registered in afterInit copies its settlement method into
 * settlementMethod. Save sends "2,<amount>" via checkSettings. onPresenterResult then either
 * requests a settings fetch or publishes the returned entity and pops back. afterInit is what
 * assigns viewModel, and onPresenterResult dereferences it for type 177.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.RegionNumberLitEditText;

public class SettlementAmountFragment extends BaseFragment implements UserView {
    /**
     * The instance is obtained from the activity, so settlement fragments hosted by the same
     * activity share it.
     */
    private MainViewModel viewModel;
    private SalePresenter presenter;

    RegionNumberLitEditText edtSettlementAmount;
    /**
     * This holds the last settlement setting seen by the observer. It is null until one arrives,
     * and save does nothing while it is null.
     */
    SettingEntity.LowestSalesPriceBean settlementMethod;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.init();

    }


    /**
     * Both debounced listeners call this method, and the view id picks the action.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_settlement_amount_save:
                if(null==settlementMethod){
                    return;
                }
                // The text is sent as typed; only an empty field is rejected, with a toast.
                String settlement_amount = edtSettlementAmount.getText().toString();
                if (settlement_amount.length() == 0) {
                    showCustomToast("加收固定金额不能为空");
                    return;
                }
                // The mode and the amount are joined by a comma, so 12.5 becomes "2,12.5", the
                // same shape the observer splits.
                this.presenter.checkSettings(context, settlementMethod.getSettingsId(), null, "2," + settlement_amount);
                break;
            case R.id.iv_settlement_amount_cancel:  //返回
                // Leaving here sends nothing, so the shared setting is unchanged.
                getParentFragmentManager().popBackStack();
                break;
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.layout_settlement_amount,container,false);
        // ButterKnife locates SettlementAmountFragment_ViewBinding, which fills
        // edtSettlementAmount and attaches the save and cancel listeners.
        ButterKnife.bind(this,view);
        // The fragment acts as the presenter's UserView, so replies come back through
        // onPresenterResult.
        this.presenter=new SalePresenter(this);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPresenterResult(int type, int status, Bundle bundle) {
        super.onPresenterResult(type, status, bundle);
        // Status 0 counts as success. Any other status only shows the bundle's "msg" text, if
        // present.
        if(status==0){
            switch (type){
                // Type 177 carries a SettingEntity under SalePresenter.TAG. It is handed to the
                // shared view model before this screen pops, and nothing happens when it is
                // missing.
                case 177 : {
                    if(bundle!=null&&bundle.containsKey(SalePresenter.TAG)){
                        SettingEntity settingsBean=(SettingEntity)bundle.getSerializable(SalePresenter.TAG);
                        if(null!=settingsBean){
                            viewModel.setSetting(settingsBean);
                            getParentFragmentManager().popBackStack();
                        }
                    }
                }
                    break;
                case 179: {
                // Type 179 only triggers fetchSettings; nothing is updated locally.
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
        // Observing with the view lifecycle owner ties the observer to the view, so it is removed
        // once the view is destroyed.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingsBean-> {
            settlementMethod=settingsBean.getSettlement_method();
            // A setting without a settlement method leaves the input untouched.
            if(null==settlementMethod){
                return;
            }
            if(null==settlementMethod){
                return;
            }
            if(null==settlementMethod){
                return;
            }
            // The value has the form "mode,figure". For example, "2,30" splits into "2" and "30",
            // so mode 2 puts 30 in the field. Only mode 2 reads the second element here.
            String[] settlement_methods=settlementMethod.getValue().split(",");
            // Every mode other than "2", including unknown ones, clears the field.
            switch (settlement_methods[0]){
                case "0":   //NO
                    edtSettlementAmount.setText("");
                    break;
                case "1":   //按proportion
                    edtSettlementAmount.setText("");
                    break;
                case "2":   //按 amount
                    edtSettlementAmount.setText(settlement_methods[1]);
                    // The cursor is placed after the restored amount so typing continues at the
                    // end.
                    edtSettlementAmount.setSelection(edtSettlementAmount.length());
                    break;
                case "3":   //按 FixedAmount
                    edtSettlementAmount.setText("");
                    break;
                default:
                    edtSettlementAmount.setText("");
                    break;
            }
        });
    }
}
