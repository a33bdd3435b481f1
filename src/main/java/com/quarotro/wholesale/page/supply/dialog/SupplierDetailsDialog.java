/*
 * Shows an editable form for an existing supplier and passes the changed values, as a key-value
 * map, to the listener set with setListener. setSupplier must be called before the view is built.
 * onViewStateRestored copies that supplier into the fields and the state checkbox. On confirm,
 * onClicks requires a non-blank trimmed name, builds the map including the supplier's id, notifies
 * the listener and falls through to dismiss. The soft keyboard is hidden on dismiss and on pause.
 */
package com.quarotro.wholesale.page.supply.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportHelper;

/**
 * @describe 修改供应商详情
 */
public class SupplierDetailsDialog extends DialogFragment {
    ImageView ivSupplierHook;
    ImageView ivSupplierFork;
    ClearEditText etName;
    ClearEditText etMobile;
    ClearEditText etAddress;
    ClearEditText etRemark;
    CheckBox cbState;

    private OnSupplierUpdateListener listener;
    /**
     * Holds the record being edited, which is read both when filling the form and when building
     * the update map.
     */
    private FactoryBean supplier;

    private void showToast(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static SupplierDetailsDialog newInstance() {
        return new SupplierDetailsDialog();
    }

    /**
     * Call this before the view is created, because onViewStateRestored and the confirm branch of
     * onClicks both dereference the supplier.
     */
    public void setSupplier(FactoryBean supplier) {
        this.supplier = supplier;
    }

    public void setListener(OnSupplierUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        SupportHelper.hideSoftInput(getDialog().getWindow().getDecorView());
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_supplier_hook:
                // 修改
                String name = etName.getText().toString().trim();
                // A blank name shows a toast and returns early, so the listener is not called and
                // the dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.notice_supply_name));
                    return;
                }

                String mobile = etMobile.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();

                Map<String, Object> mMap = new HashMap<>();
                // providerName, providerId and state are always sent, while mobile, address and
                // remark are sent only when non-blank.
                mMap.put("providerName", name);
                mMap.put("providerId", supplier.getProviderId());
                if (!TextUtils.isEmpty(mobile)) mMap.put("mobile", mobile);
                if (!TextUtils.isEmpty(address)) mMap.put("address", address);
                if (!TextUtils.isEmpty(remark)) mMap.put("remark", remark);
                // Checked maps to "0" and unchecked to "1", mirroring onViewStateRestored, which
                // checks the box only for state 0. A supplier with state 1 that is left untouched
                // therefore submits "1" again.
                mMap.put("state", cbState.isChecked() ? "0" : "1");

                // Without a listener the edits are discarded, but the dialog still closes.
                if (null != listener) listener.onSubmit(mMap);
                // 提交后继续执行关闭
            case R.id.iv_supplier_fork:
                // 退出
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.dialog_supplier_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the host activity's window here, whereas dismiss uses the dialog's window.
        SupportHelper.hideSoftInput(getActivity().getWindow().getDecorView());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the framework restores widget state, so any restored text is replaced by the
        // supplier's stored values each time.
        etName.setText(supplier.getProviderName());
        String mobile = supplier.getMobile();
        // TextUtils.isEmpty treats null as empty, so a missing value becomes an empty field.
        if (TextUtils.isEmpty(mobile)) etMobile.setText("");
        else etMobile.setText(mobile);
        String address = supplier.getAddress();
        if (TextUtils.isEmpty(address)) etAddress.setText("");
        else etAddress.setText(address);
        String remark = supplier.getRemark();
        if (TextUtils.isEmpty(remark)) etRemark.setText("");
        else etRemark.setText(remark);
        cbState.setChecked(supplier.getState() == 0);
    }

    /**
     * onSubmit receives the map from onClicks, with keys providerName, providerId and state, plus
     * mobile, address and remark when they are filled in.
     */
    public interface OnSupplierUpdateListener {
        void onSubmit(Map<String, Object> map);
    }
}
