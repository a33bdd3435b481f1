/*
 * Shows a dialog that collects a new supplier's name, mobile, address and remark and passes them
 * as a key-value map to the listener set with setListener. ButterKnife.bind in onCreateView fills
 * the widget fields and routes both icon clicks into onClicks. On confirm, onClicks requires a
 * non-blank trimmed name, builds the map, notifies the listener and then falls through into the
 * cancel branch to dismiss. The soft keyboard is hidden both on dismiss and on pause.
 */
package com.quarotro.wholesale.page.supply.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportHelper;

/**
 * @describe 添加厂商（供应商）
 */
public class AddSupplierDialog extends DialogFragment {
    ImageView ivSupplierHook;
    ImageView ivSupplierFork;
    ClearEditText etName;
    ClearEditText etMobile;
    ClearEditText etAddress;
    ClearEditText etRemark;

    /**
     * Uses the application instance as context, so the toast does not depend on the dialog still
     * being attached.
     */
    private void showToast(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    private OnAddSupplierListener listener;

    public static AddSupplierDialog newInstance() {
        return new AddSupplierDialog();
    }

    public void setListener(OnAddSupplierListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard through the dialog's own window, which is where the edit fields take
        // focus.
        SupportHelper.hideSoftInput(getDialog().getWindow().getDecorView());
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_supplier_hook:
                // 增加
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

                // Only non-blank optional fields get a key, so name "X" with every other field
                // empty yields just {providerName=X}, while providerName is always present.
                Map<String, Object> mMap = new HashMap<>();
                if (!TextUtils.isEmpty(mobile)) mMap.put("mobile", mobile);
                if (!TextUtils.isEmpty(address)) mMap.put("address", address);
                if (!TextUtils.isEmpty(remark)) mMap.put("remark", remark);
                mMap.put("providerName", name);

                // Without a listener the input is discarded, but the dialog still closes.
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
        View view = inflater.inflate(R.layout.dialog_add_supplier, container, false);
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
        // Runs after the framework restores widget state, so any restored text is overwritten and
        // the form always opens empty.
        etName.setText("");
        etRemark.setText("");
        etAddress.setText("");
        etMobile.setText("");
    }

    /**
     * onSubmit receives the map from onClicks, with key providerName and, when filled in, mobile,
     * address and remark.
     */
    public interface OnAddSupplierListener {
        void onSubmit(Map<String, Object> map);
    }
}
