/*
 * Binds a cloud printer by its serial number. The form is prefilled from the activity view model's
 * cloud print status. The save button sends the entered serial and the selected type through
 * SalePresenter, and the presenter's callbacks drive a two-step flow: a bind result triggers a
 * status query. A successful query stores the new status in the shared view model, shows a toast
 * and pops this page off the parent back stack.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;

public class SweeperGunFragment extends BaseFragment implements UserView {
    TextView tvPreservation;
    TextView tvCancel;
    ClearEditText etPrintSb;
    TextView textView1;
    RadioButton radioButton;
    RadioButton radioButton1;
    RadioGroup radioGroup;

    private UserPresenter presenter;
    private MainViewModel viewModel;
    /**
     * This is the type sent with the bind request: 1 for radioButton and 2 for radioButton1. Only
     * a click on those buttons changes it; the setChecked calls made by the status observer do not
     * fire click handling.
     */
    int printerType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_sweeper_gun, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new SalePresenter(this);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // This observer is tied to the view lifetime. A status type other than 1 or 2 leaves the
        // radio buttons as they are, and an empty serial leaves the field untouched.
        viewModel.getCloudPrintStatus().observe(getViewLifecycleOwner(), status -> {
            if (status != null) {
                if (!TextUtils.isEmpty(status.getPrinterSn())) {
                    etPrintSb.setText(status.getPrinterSn());
                }
                if (status.getType() == 1) {
                    radioButton.setChecked(true);
                } else if (status.getType() == 2) {
                    radioButton1.setChecked(true);
                }
            }
        });
    }

    public void onClicks(View view) {
        // A repeat click that BaseFragment judges too fast is dropped.
        if (isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The page closes by popping the back stack of the manager that added it, which
                // returns to the page underneath.
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_preservation:
                saveSweeperGun();
                break;
            case R.id.radioButton:
                printerType = 1;
                break;
            case R.id.radioButton1:
                printerType = 2;
                break;
            default:
                break;
        }
    }

    private void saveSweeperGun() {
        // The serial is trimmed, so input made only of spaces counts as empty and is rejected with
        // a toast before any request is sent.
        String printerSn = etPrintSb.getText().toString().trim();
        if (TextUtils.isEmpty(printerSn)) {
            showCustomToast("请先输入打印机背部制造编号");
            return;
        }
        // The outcome arrives asynchronously through onPresenterResult.
        presenter.bindPrinter(context, printerSn, printerType);
    }

    @Override
    public void onPresenterResult(int what, int result, Bundle bundle) {
        if(result == 0) {
            // On success, code 258 triggers a status query, and code 259 must carry a
            // CloudPrintStatusBean under SalePresenter.TAG. Any other code is ignored.
            switch (what) {
                case 258:
                    presenter.queryPrinterStatus(context);
                    break;
                case 259:
                    if(bundle!=null && bundle.containsKey(SalePresenter.TAG)) {
                        CloudPrintStatusBean bean = (CloudPrintStatusBean)bundle.getSerializable(SalePresenter.TAG);
                        // The page closes only when a bean was actually present; otherwise the
                        // user stays on the form with no message.
                        if (bean != null) {
                            viewModel.setCloudPrintStatus(bean);
                            showCustomToast("绑定成功");
                            getParentFragmentManager().popBackStack();
                        }
                    }
                    break;
            }
        } else {
            // A failure shows the presenter's message only when it supplied one under msg;
            // otherwise nothing is shown.
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }
}
