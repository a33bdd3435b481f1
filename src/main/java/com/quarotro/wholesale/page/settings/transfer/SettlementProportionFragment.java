/*
 * Edits the settle-by-proportion setting: it restores the stored figure when the shared setting's
 * mode is "1" and saves a new one through SalePresenter. MainViewModel, taken from the activity,
 * holds the SettingEntity, and the observer set up in afterInit keeps settlementMethod and the
 * input current. Save sends "1,<proportion>" via checkSettings. A type 177 reply publishes the
 * saved entity and pops back, and type 179 triggers a fetch. viewModel is assigned in afterInit
 * and read in onPresenterResult.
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
import com.quarotro.wholesale.widget.RegionNumberEditText;

public class SettlementProportionFragment extends BaseFragment implements UserView {
    /**
     * Shared with the list screen and the other editors because it is scoped to the activity.
     */
    private MainViewModel viewModel;
    private SalePresenter presenter;

    /**
     * Typed as RegionNumberEditText, which the binding checks when it injects the field.
     */
    RegionNumberEditText edtSettlementProportion;

    /**
     * Null until the observer delivers a settlement method. Save returns silently while it is
     * null.
     */
    SettingEntity.LowestSalesPriceBean settlementMethod;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.init();

    }


    /**
     * The save and cancel views both call this method, and the view id picks the branch.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_settlement_proportion_save:    //保存
                if(null==settlementMethod){
                    return;
                }
                // Only an empty field is refused, with a toast. Any other text is sent as typed.
                String settlement_proportion = edtSettlementProportion.getText().toString();
                if (settlement_proportion.length() == 0) {
                    showCustomToast("加收固定比例不能为空");
                    return;
                }
                // A proportion of 10 is sent as "1,10", matching the "mode,figure" form the
                // observers split.
                this.presenter.checkSettings(context, settlementMethod.getSettingsId(), null, "1," + settlement_proportion);
                break;
            case R.id.tv_settlement_proportion_cancel:  //返回
                // Cancel leaves without a request, so the shared setting is unchanged.
                getParentFragmentManager().popBackStack();
                break;
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.layout_settlement_method_proportion,container,false);
        // The generated binding injects edtSettlementProportion and attaches the save and cancel
        // listeners.
        ButterKnife.bind(this,view);
        // The fragment acts as the presenter's view, so replies arrive in onPresenterResult.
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
        // Nonzero status is treated as an error and only shows the bundle's "msg" text when
        // present.
        if(status==0){
            switch (type){
                // A non-null SettingEntity under SalePresenter.TAG is published and then closes
                // the screen; anything else keeps it open.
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
                    // Type 179 re-requests the settings and changes nothing here.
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
        // The observer is removed when the view lifecycle ends, so it never writes to a destroyed
        // input.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingsBean-> {
            settlementMethod=settingsBean.getSettlement_method();
            // A setting without a settlement method leaves the input as it is.
            if(null==settlementMethod){
                return;
            }
            // For example, "1,8" splits into "1" and "8", and mode 1 shows 8. Only mode 1 reads
            // the second element.
            String[] settlement_methods=settlementMethod.getValue().split(",");
            // Any mode other than "1", including unknown ones, empties the field.
            switch (settlement_methods[0]){
                case "0":   //NO
                    edtSettlementProportion.setText("");
                    break;
                case "1":   //按proportion
                    edtSettlementProportion.setText(settlement_methods[1]);
                    // The cursor goes after the restored figure.
                    edtSettlementProportion.setSelection(edtSettlementProportion.length());
                    break;
                case "2":   //按 amount
                    edtSettlementProportion.setText("");
                    break;
                case "3":   //按 FixedAmount
                    edtSettlementProportion.setText("");
                    break;
                default:
                    edtSettlementProportion.setText("");
                    break;
            }
        });
    }
}
