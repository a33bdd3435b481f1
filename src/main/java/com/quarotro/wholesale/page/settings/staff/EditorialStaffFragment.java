/*
 * Edits one staff member, passed in the "staffBean" argument. It fills the form from that
 * StaffBean and lays out the member's permissions as a grid: each father row is followed by its
 * child rows. It also lets the user pick a post from a popup and set a new password, then sends
 * everything through StaffPresenter.updateStaff. Permission taps are collected in menuMap, keyed
 * by empMenuId. After request 131 succeeds, that same map is posted on the event bus under
 * "employee_information", the key EmployeeInformationFragment subscribes to. The shared
 * MainViewModel supplies login info and receives the count and warning signals.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.store.PermissionTreeAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.JurisdictionBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.MenuBean;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.settings.dialog.ResetPasswordDialog;
import com.quarotro.wholesale.presenter.StaffPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorialStaffFragment extends BaseFragment implements AddressView {
    ImageView ivEmployeeEditor;
    TextView tvPreservation;
    TextView tvCancel;
    TextView tvUserLable;
    ClearEditText etUserName;
    TextView tvResetPassword;
    ClearEditText etName;
    ClearEditText etMobile;
    CheckBox tvPost;
    CheckBox cbPostArrow;
    RecyclerView rvJurisdiction;
    CheckBox tvShop;

    /**
     * Flat row list in menu order, each father followed by its own children; the two set…Checked
     * methods change these beans in place and the adapter is built over this list.
     */
    List<JurisdictionBean> jurisdictions = new ArrayList<>();
    /**
     * Created in initJurisdictionList, which must run before initListeners attaches the click
     * listener to it.
     */
    PermissionTreeAdapter jurisdictionAdapter;
    private StaffPresenter presenter;

    private StaffBean staff;
    private MainViewModel viewModel;
    private LoginInfoBean loginInfo;
    /**
     * New password from the reset dialog; stays null until the dialog confirms, and saveStaff
     * sends it only when non-empty.
     */
    String password;
    /**
     * Grid column count: father rows span all columns so each starts a new line, while child rows
     * take one column each, giving three per line.
     */
    int spanCount = 3;
    /**
     * Built on first use by showPostPopup and reused afterwards, so its option listeners are set
     * only once.
     */
    PopupWindow postPopup;
    /**
     * Only the permissions toggled in this session, mapping empMenuId to 0 when checked and 1 when
     * unchecked, the same encoding as the isDelete flag read by isActive. Repeated toggles
     * overwrite the same key, so the last state wins.
     */
    Map<Long, Integer> menuMap = new HashMap<>();
    /**
     * Post code sent by saveStaff; -1 until initJurisdictionList copies it from staff, then
     * overwritten by a popup choice of 2, 3 or 4.
     */
    int empType = -1;

    public EditorialStaffFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Later steps such as bindStaffInfo and initJurisdictionList dereference staff with no
            // null check, so this argument is a precondition.
            staff = (StaffBean) arguments.getSerializable("staffBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editorial_staff, container, false);
        ButterKnife.bind(this, view);
        presenter = new StaffPresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched before init() because initViews reads login info from it, and onClicks and
        // onPresenterResult signal through it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onPresenterResult(int requestCode, int rspCode, Bundle values) {
        super.onPresenterResult(requestCode, rspCode, values);
        // Only rspCode 0 for request 131 has an effect: it broadcasts menuMap, sets count 1 and,
        // when the edited staff is the logged-in employee, raises the "UserInfoFragment" warning.
        // Any other rspCode shows the response's "msg" if present, and rspCode 0 for other
        // requests does nothing.
        switch (rspCode) {
            case 0:
                if (requestCode == 131) {
                    KeyValue<Map<Long, Integer>> keyValue = new KeyValue<>();
                    keyValue.setKey("employee_information");
                    keyValue.setValue(menuMap);
                    // The posted map is the same object saveStaff sent, so the receiver applies
                    // exactly the toggles that were submitted.
                    EventBusHelper.post(keyValue);
                    viewModel.setCount(1);
                    if (staff.getEmpId() == loginInfo.getEmpId())
                        viewModel.setWarning("UserInfoFragment");
                }
                break;
            default:
                if (null != values && values.containsKey("msg")) {
                    showCustomToast(values.getString("msg"));
                }
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Read before bindStaffInfo, whose boss case checks it, and kept for saveStaff's
        // merchantId and the self-edit check on success.
        loginInfo = viewModel.getLoginInfo().getValue();
        bindStaffInfo();
        // Creates jurisdictionAdapter, which initListeners then attaches its listener to.
        initJurisdictionList();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // A tap toggles the row, records it in menuMap and carries the change to its children
        // (a father, matched by menuId) or to its father (a child).
        jurisdictionAdapter.setOnItemClickListener(new EditorialStaffItemClickListener(this));
    }

    /**
     * Pushes a father's new state down to its children. Position is the father's menuId, matched
     * against each child's parentId, and every matching child gets isChecked plus a menuMap entry.
     * Checking father 7 or 8 leaves their children alone, while unchecking them cascades. Example:
     * with children a and b under parentId 5, setChildChecked(5, false) unchecks both and stores 1
     * for each of their empMenuIds.
     */
    final void setChildChecked(int position, boolean isChecked) {
        if (isChecked) {
            if (position == 7)
                return;
            if (position == 8)
                return;
        }
        for (JurisdictionBean jurisdictionBean : jurisdictions) {
            // Father rows are skipped because buildJurisdictions gives them a Father rather than a
            // Perms.
            if (jurisdictionBean.isFather())
                continue;
            MenuBean.Perms perms = jurisdictionBean.getPerms();
            if (perms.getParentId() == position) {
                jurisdictionBean.setChecked(isChecked);
                long empMenuId = perms.getEmpMenuId();
                menuMap.put(empMenuId, isChecked ? 0 : 1);
            }
        }
    }

    /**
     * Pulls a child's change up to its father, the row whose menuId equals position. Father 2 is
     * never changed, and fathers 7 and 8 are never unchecked this way. Otherwise the father
     * follows only when all its children agree. Example: with child x checked and y unchecked,
     * setFatherChecked(p, true) stops at y and the father stays as it was. Once y is checked too,
     * the father is checked and gets 0 in menuMap.
     */
    final void setFatherChecked(int position, boolean isChecked) {
        if (position == 2)
            return;
        if (!isChecked) {
            if (position == 7)
                return;
            if (position == 8)
                return;
        }
        // Any child whose state differs from isChecked aborts before the father is touched; a
        // father with no children passes straight through.
        for (JurisdictionBean jurisdictionBean : jurisdictions) {
            if (jurisdictionBean.isFather())
                continue;
            MenuBean.Perms perm = jurisdictionBean.getPerms();
            if (perm.getParentId() == position) {
                if (isChecked) {
                    if (!jurisdictionBean.isChecked()) {
                        return;
                    }
                } else {
                    if (jurisdictionBean.isChecked()) {
                        return;
                    }
                }
            }
        }
        for (JurisdictionBean jurisdictionBean : jurisdictions) {
            if (!jurisdictionBean.isFather())
                continue;
            JurisdictionBean.Father fatherBean = jurisdictionBean.getFather();
            // Matches on the menuId that buildJurisdictions sets on each Father; only the first
            // match is updated.
            if (fatherBean.getMenuId() == position) {
                jurisdictionBean.setChecked(isChecked);
                long empMenuId = fatherBean.getEmpMenuId();
                menuMap.put(empMenuId, isChecked ? 0 : 1);
                return;

            }
        }
    }

    private void initJurisdictionList() {
        // Staff of type 1 get no permission rows: the list stays empty and the grid is hidden, but
        // the adapter is still created so initListeners has one to attach to.
        empType = staff.getEmpType();
        if (empType != 1) {
            rvJurisdiction.setVisibility(View.VISIBLE);
            buildJurisdictions(staff.getMenuList());
        } else {
            rvJurisdiction.setVisibility(View.GONE);
        }
        // No notifyDataSetChanged is needed because the rows were filled before the adapter was
        // built.
        jurisdictionAdapter = new PermissionTreeAdapter(jurisdictions);
        //声明结成GridLayoutManager
        GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The view type compared here is the layout id each bean was built with in
                // buildJurisdictions, so father rows take the full width.
                if (jurisdictionAdapter.getItemViewType(position) == R.layout.item_father_jurisdiction) {
                    return spanCount;
                }
                return 1;
            }
        });
        rvJurisdiction.setLayoutManager(manager);
        rvJurisdiction.setAdapter(jurisdictionAdapter);

        jurisdictionAdapter.registerItemType(R.layout.item_father_jurisdiction);
        jurisdictionAdapter.registerItemType(R.layout.item_son_jurisdiction);
    }

    private void buildJurisdictions(List<MenuBean> menus) {
        // Clearing first keeps a rebuild from appending a second copy. Example: menus M1 (perms
        // p1, p2) and M2 (p3) give F1, p1, p2, F2, p3, laid out as F1 / p1 p2 / F2 / p3.
        jurisdictions.clear();
        for (MenuBean dto : menus) {

            JurisdictionBean.Father fatherBean = new JurisdictionBean.Father();

            fatherBean.setName(dto.getMenuName());
            fatherBean.setEmpMenuId(dto.getEmpMenuId());
            // menuId is what setFatherChecked matches to find this row.
            fatherBean.setMenuId(dto.getMenuId());

            jurisdictions.add(new JurisdictionBean(
                    R.layout.item_father_jurisdiction,
                    isActive(dto.getIsDelete()),
                    fatherBean
            ));

            for (MenuBean.Perms perms : dto.getPerms()) {

                jurisdictions.add(new JurisdictionBean(
                        R.layout.item_son_jurisdiction,
                        isActive(perms.getIsDelete()),
                        perms));
            }
        }
    }

    /**
     * Turns an isDelete flag into checked state: 0 means checked, and any other value means
     * unchecked.
     */
    private boolean isActive(int status) {
        return status == 0;
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_preservation:
                saveStaff();
                break;
            case R.id.tv_cancel:
                // Count 0 leaves without saving; neither menuMap nor the new password is sent.
                viewModel.setCount(0);
                break;
            case R.id.tv_reset_password:
                ResetPasswordDialog dialog = ResetPasswordDialog.newInstance();
                dialog.setCallback(new ResetPasswordDialog.OnPasswordConfirmListener() {
                    @Override
                    public void onPasswordConfirmed(String pwd) {
                        // Only stored here; the new password goes out with the next saveStaff.
                        password = pwd;
                    }
                });
                dialog.show(getChildFragmentManager(), "resetPasswordDialog");
                break;
            case R.id.tv_post:
            case R.id.cb_post_arrow:
                // The arrow is set checked before the boss test, so it changes even when no popup
                // opens.
                cbPostArrow.setChecked(true);
                // Tests staff's stored type rather than the field, so a boss never gets the post
                // popup.
                if (staff.getEmpType() == 1)
                    return;
                showPostPopup();
                break;
        }
    }

    private void saveStaff() {
        // Mobile is validated before name, so only the first missing field is reported.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showCustomToast(getString(R.string.hint_input_mobile));
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showCustomToast("请输入员工姓名");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        if (!TextUtils.isEmpty(password)) {
            param.put("password", password);
        }
        param.put("merchantId", loginInfo.getMerchantId());
        param.put("empId", staff.getEmpId());
        param.put("empName", name);
        // The field, which reflects any popup choice, rather than staff's original type.
        param.put("empType", this.empType);
        // An empty map is left out, so untouched permissions are not sent.
        if (menuMap.size() > 0)
            param.put("menuMap", menuMap);

        param.put("enable", 1);
        presenter.updateStaff(context, param);
    }

    /***绑定内容*/
    private void bindStaffInfo() {
        tvUserLable.setText("登录账号");
        etUserName.setText(staff.getUserName());
        etName.setText(staff.getEmpName());
        etMobile.setText(staff.getMobile());
        // This local shadows the empType field and only picks the post label; a type outside 1 to
        // 4 leaves the label empty.
        int empType = staff.getEmpType();
        String post = "";
        tvShop.setText(staff.getStoreName());
        cbPostArrow.setVisibility(View.VISIBLE);
        switch (empType) {
            case 1:
                post = "老板";
                // For a boss, the account name and post are locked and the arrow hidden, but only
                // when loginInfo was non-null when initViews read it.
                if (loginInfo != null) {
                    etUserName.setEnabled(false);
                    tvPost.setEnabled(false);
                    cbPostArrow.setVisibility(View.GONE);
                }
                break;
            case 2:
                post = "店长";
                break;
            case 3:
                post = "营业员";
                break;
            case 4:
                post = "收银员";
                break;
        }
        tvPost.setText(post);
    }

    private void showPostPopup() {
        // Built once; later calls reuse this window and the listeners below, which write to tvPost
        // and the empType field.
        if (postPopup == null) {

            View contentView = LayoutInflater.from(context).inflate(R.layout.window_staff_post, null);

            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            postPopup = new PopupWindow(contentView, width, height);
            postPopup.setOutsideTouchable(true);
            // Pairs with setWindowAlpha(0.5f) below: showing the popup dims the window, and any
            // dismissal restores full opacity.
            postPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {//在dismiss中恢复透明度

                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });

            TextView tvStoreManager = (TextView) contentView.findViewById(R.id.tv_store_manager);
            TextView tvSalesClerk = (TextView) contentView.findViewById(R.id.tv_sales_clerk);
            TextView tvCashier = (TextView) contentView.findViewById(R.id.tv_cashier);

            tvStoreManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPost.setText("店长");
                    tvStoreManager.setSelected(true);
                    tvSalesClerk.setSelected(false);
                    tvCashier.setSelected(false);
                    postPopup.dismiss();
                    // Sets the code saveStaff will send; the other two options do the same with 3
                    // and 4.
                    empType = 2;
                }
            });

            tvSalesClerk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPost.setText("营业员");
                    tvStoreManager.setSelected(false);
                    tvSalesClerk.setSelected(true);
                    tvCashier.setSelected(false);
                    postPopup.dismiss();
                    empType = 3;
                }
            });

            tvCashier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPost.setText("收银员");
                    tvStoreManager.setSelected(false);
                    tvSalesClerk.setSelected(false);
                    tvCashier.setSelected(true);
                    postPopup.dismiss();
                    empType = 4;
                }
            });

        }

        // Opens below tvPost, shifted 42 pixels right, then dims the window to half opacity.
        postPopup.showAsDropDown(tvPost, 42, 0);
        setWindowAlpha(0.5f);
    }
}
