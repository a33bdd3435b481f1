/*
 * Lets the user pick the receipt template size, single or horizontal, through two radio buttons
 * bound by Butter Knife. A SalePresenter created in onCreateView sends the settings requests. Its
 * answers come back through onPresenterResult, which stores fetched settings in the
 * activity-scoped MainViewModel or fetches settings again after a check.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class TicketTemplateFragment extends BaseFragment implements UserView {
    ImageView ivSizeHorizontal;
    ImageView ivSingleSize;
    RadioButton rbSizeHorizontal;
    RadioButton rbSingleSize;
    SettingEntity.PrinterSettingBean.ReceiptPrintLayoutBean receiptLayout;
    SalePresenter presenter;
    private MainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_template, container,false);
        ButterKnife.bind(this, view);
        presenter=new SalePresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is taken from the activity, so other fragments of the same activity see
        // the settings stored here.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Single size is checked before any listener is attached, so this initial check sends no
        // settings request.
        rbSingleSize.setChecked(true);
        // The horizontal button gets TicketTemplateSingleSizeListener, which sends "0" and
        // unchecks the single button. The single button gets TicketTemplateHorizontalSizeListener,
        // which sends "1" and unchecks the horizontal button.
        rbSizeHorizontal.setOnCheckedChangeListener(new TicketTemplateSingleSizeListener(this)
        );
        rbSingleSize.setOnCheckedChangeListener( new TicketTemplateHorizontalSizeListener(this));
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // A result code of 0 is handled as success. Request 177 carries a SettingEntity under
        // SalePresenter.TAG, and request 179 leads to a fresh settings fetch.
        if (resultCode == 0) {
            switch (requestCode) {
                case 177:
                    if (bundle != null && bundle.containsKey(SalePresenter.TAG)) {
                        SettingEntity data = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);
                        if (data != null){
                            viewModel.setSetting(data);
                        }
                    }
                    break;
                case 179:
                    presenter.fetchSettings(context);
                    break;
            }
        } else {
            // Any non-zero result shows the bundle's "msg" text as a toast, if there is one.
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }
}
