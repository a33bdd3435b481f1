/*
 * Form for adding an employee to a merchant. A post picker popup sets postType, and the shop
 * dropdown comes from ShopSelectFragment. Saving validates mobile, password, name and post in that
 * order, then sends the data through StaffPresenter. When the presenter reports request 130
 * succeeded, the fragment draws a fresh sign, tells the shared MainViewModel a count of 1 and
 * clears the form. The fragment's view fields are assigned by AddStaffFragment_ViewBinding, so
 * they are null before binding and after unbind.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.StaffPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AddStaffFragment extends ShopSelectFragment implements AddressView {
    ClearEditText etMobile;

    ClearEditText etName;

    ClearEditText etPassword;

    ClearEditText etUserName;

    ImageView ivEmployeeEditor;

    private LoginInfoBean loginInfo;
    private MainViewModel viewModel;
    private StaffPresenter presenter;
    /**
     * The chosen post code is written by the post option listeners. The value -1 means nothing is
     * chosen; submitStaff refuses to send while it is -1, and resetForm puts it back.
     */
    int postType = -1;
    /**
     * Built lazily on the first showPostPopup call and reused afterwards, so the options'
     * visibility and listeners are fixed by the login info at that first call.
     */
    PopupWindow postPopup;

    CheckBox checkShop;

    TextView tvCancel;

    CheckBox tvPost;

    TextView tvPreservation;

    TextView tvUserLable;

    /**
     * Changes the transparency of the whole hosting activity window, for example 0.5f to dim it
     * behind a popup. It needs an attached activity, since getActivity() is used directly.
     */
    public void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Each check stops at the first empty field and toasts about that field only. Example: if
     * mobile and name are both blank, only the mobile prompt shows. The mobile, password and name
     * fields are trimmed first, so whitespace-only input counts as empty.
     */
    private void submitStaff(){

        String mobile = etMobile.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)){
            showCustomToast(getString(R.string.hint_input_mobile));
            return;
        }

        String password = etPassword.getText().toString().trim();
        if(TextUtils.isEmpty(password)){
            showCustomToast("请输入密码");
            return;
        }

        String realName = etName.getText().toString().trim();
        if(TextUtils.isEmpty(realName)){
            showCustomToast("请输入员工姓名");
            return;
        }

        if(postType==-1){
            showCustomToast("请选择岗位");
            return;
        }

        Map<String,Object> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("merchantId",merchantId);
        // The password goes out as an MD5 hex digest of the trimmed text, not as typed.
        params.put("password", Md5Utils.md5Hex(password));
        params.put("empName",realName);
        params.put("empType",postType);
        params.put("enable",1);
        // The sign is the inherited randomId, which onPresenterResult replaces after a successful
        // save so the next request carries a new value.
        params.put("sign",randomId);
        presenter.addStaff(context,params);


    }

    /**
     * The form clears mobile, name and password, but the user name field is left as it is. The
     * post resets to unselected with its placeholder label, and the base class redraws the
     * selected shop on the shop checkbox.
     */
    private void resetForm(){
        etMobile.setText("");
        etName.setText("");
        etPassword.setText("");
        postType=-1;
        tvPost.setText("必选");
        showSelectedShop(checkShop);
    }

    private void showPostPopup() {
        if (postPopup == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.window_staff_post, null);
            postPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            postPopup.setOutsideTouchable(true);
            postPopup.setOnDismissListener(new AddStaffDismissListener(this));
            TextView tvManager = contentView.findViewById(R.id.tv_store_manager);
            View viewManager = contentView.findViewById(R.id.view_store_manager);
            TextView tvClerk = contentView.findViewById(R.id.tv_sales_clerk);
            TextView tvCashier = contentView.findViewById(R.id.tv_cashier);
            // Login user type 2 hides the store manager option and its view_store_manager view.
            // Since the popup is built only once, a later change of user type is not reflected.
            tvManager.setVisibility(loginInfo.getUserType()==2? View.GONE:View.VISIBLE);
            viewManager.setVisibility(loginInfo.getUserType()==2? View.GONE:View.VISIBLE);
            tvManager.setOnClickListener(new AddStaffManagerPostClickListener(this, tvManager, tvClerk, tvCashier));
            tvClerk.setOnClickListener(new AddStaffSalesPostClickListener(this, tvManager, tvClerk, tvCashier));
            tvCashier.setOnClickListener(new AddStaffCashierPostClickListener(this, tvManager, tvClerk, tvCashier));
        }
        // The popup opens below the post checkbox and the window is dimmed to half opacity.
        postPopup.showAsDropDown(tvPost);
        setWindowAlpha(0.5f);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * A single handler for the four bound views, chosen by id. Cancel reports a count of 0 to the
     * view model. Save runs submitStaff, and the post field checks itself and opens the post
     * popup.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                viewModel.setCount(0);
                break;
            case R.id.tv_preservation:
                submitStaff();
                break;
            case R.id.tv_post:
                tvPost.setChecked(true);
                showPostPopup();
                break;
            case R.id.tv_shop:
                // The shop dropdown only opens when the inherited shops list is non-empty. It is
                // shifted left by popupWidth and aligned to the END gravity. Otherwise a toast
                // asks for a target shop to be created first.
                if(shops.size()!=0) {
                    checkShop.setChecked(true);
                    popupWindow.showAsDropDown(checkShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                }else{
                    showCustomToast("请先创建目标店铺");
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_add_staff, container, false);
        // Binding must happen before any click or form method runs, because it fills the view
        // fields those methods read.
        ButterKnife.bind(this, contentView);
        presenter=new StaffPresenter(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The EventBus registration is removed together with the view.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);

        // A resultCode of 0 is treated as success and dispatched by request code. Any other code
        // shows the bundle's "msg" text if present, and stays silent for a null bundle or a
        // missing key.
        if (resultCode == 0) {
            switch (requestCode) {
                // employee saved: new sign for the next request, then clear the form
                case 130:
                    randomId = StringUtil.getRandomString(10);
                    viewModel.setCount(1);
                    resetForm();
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
        // The view model is scoped to the activity, so the count set here is visible to other
        // screens sharing it. loginInfo is read once here and later used by showPostPopup, so that
        // popup relies on this having run first.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        loginInfo=viewModel.getLoginInfo().getValue();
        setup(false,viewModel,checkShop);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

}
