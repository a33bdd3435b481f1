/*
 * Shows one staff member read-only. Whenever the shared MainViewModel emits a StaffBean, the form
 * fields, post label and permission grid are refreshed from it. An edit icon is shown or hidden
 * based on the login's permissions, and tapping it sets the view model's count to 2. While the
 * view exists, the fragment is registered on the event bus. It applies any "employee_information"
 * map of empMenuId to 0 or 1 to the matching rows, which is how changes saved in
 * EditorialStaffFragment reach this grid.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.store.PermissionMenuAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.JurisdictionBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MenuBean;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeInformationFragment extends BaseFragment {

    ImageView ivEmployeeEditor;
    TextView tvUserLable;
    ClearEditText etUserName;
    EditText tvPassword;
    ClearEditText etName;
    ClearEditText etMobile;
    TextView tvPost;
    ImageView ivPostArrow;
    RecyclerView rvJurisdiction;
    CheckBox tvShop;

    PermissionMenuAdapter jurisdictionAdapter;

    private StaffBean staff;
    private MainViewModel viewModel;
    private int userType;
    private LoginInfoBean loginInfo;

    /**
     * Flat rows as in the editor, each father followed by its children; the adapter built in
     * initJurisdictionList reads this list.
     */
    private List<JurisdictionBean> jurisdictions = new ArrayList<>();
    int spanCount = 3;
    /**
     * modifyEmp value from the login menu entry with menuId 10, as last read by
     * updateEditorVisibility; 0 until then.
     */
    private int modifyPerm = 0;

    public EmployeeInformationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_information, container, false);
        ButterKnife.bind(this, view);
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
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * Runs on the main thread. Each row takes the value of the map entry with its empMenuId, where
     * 0 means checked, and rows with no entry keep their state. Example: a map of 12 to 1 unchecks
     * only the row whose empMenuId is 12. The whole grid is then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onBaseEvent(KeyValue event) {
        if (null != event && !TextUtils.isEmpty(event.getKey())) {
            if (event.getKey().equals("employee_information")) {
                if (null != event.getValue()) {
                    // Unchecked cast: EditorialStaffFragment posts a Map<Long, Integer> under this
                    // key.
                    Map<Long, Integer> map = (Map<Long, Integer>) event.getValue();
                    for (JurisdictionBean jurisdictionBean : jurisdictions) {
                        if (jurisdictionBean.isFather()) {
                            JurisdictionBean.Father fatherBean = jurisdictionBean.getFather();
                            for (Map.Entry<Long, Integer> entry : map.entrySet()) {
                                // The Long key is unboxed and compared with the long id
                                // numerically.
                                if (fatherBean.getEmpMenuId() == entry.getKey()) {
                                    jurisdictionBean.setChecked(isActive(entry.getValue()));
                                }
                            }
                        } else {
                            MenuBean.Perms perms = jurisdictionBean.getPerms();
                            for (Map.Entry<Long, Integer> entry : map.entrySet()) {
                                if (perms.getEmpMenuId() == entry.getKey()) {
                                    jurisdictionBean.setChecked(isActive(entry.getValue()));
                                }
                            }
                        }
                    }
                    jurisdictionAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registered here and dropped in onDestroyView, so events are handled only while this view
        // exists.
        EventBusHelper.registerIfAbsent(this);
        loginInfo = viewModel.getLoginInfo().getValue();
        // Creates the adapter before initListeners starts observing staff, because
        // buildJurisdictions notifies it.
        initJurisdictionList();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        LoginInfoBean loginInfo = viewModel.getLoginInfo().getValue();
        if (loginInfo != null)
            userType = loginInfo.getUserType();
        // Runs for the current value and each change while the view lives; a null staff is
        // ignored, leaving the last one shown.
        viewModel.getStaff().observe(getViewLifecycleOwner(), staff -> {
            if (staff != null) {
                this.staff = staff;
                bindStaffInfo();
                int empType = staff.getEmpType();
                updateEditorVisibility(staff);
                if (empType != 1) {
                    rvJurisdiction.setVisibility(View.VISIBLE);
                    buildJurisdictions(staff.getMenuList());
                } else {
                    rvJurisdiction.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Decides the edit icon from the login menu entry with menuId 10 and its modifyEmp value. When
     * that value is 0, the icon shows for any other non-boss staff and is hidden for oneself or a
     * boss; otherwise it is hidden. In both cases a boss viewing their own record sees it.
     * Example: modifyEmp 1 with logged-in empId 7 viewing boss empId 7 hides it, then makes it
     * visible.
     */
    private void updateEditorVisibility(StaffBean staffBean) {
        LoginInfoBean loginInfo = viewModel.getLoginInfo().getValue();
        if (null != loginInfo) {
            List<LoginMenuBean> menuList = loginInfo.getMenuList();
            // Only the first entry with menuId 10 is used; with none, or with no login info,
            // visibility is left unchanged.
            for (LoginMenuBean menu : menuList) {
                if (menu.getMenuId() == 10) {
                    modifyPerm = menu.getPerms().getModifyEmp();
                    if (modifyPerm == 0) {
                        if (loginInfo.getEmpId() == staffBean.getEmpId()
                                || staffBean.getEmpType() == 1) {
                            ivEmployeeEditor.setVisibility(View.INVISIBLE);
                            if (staffBean.getEmpType() == 1 && loginInfo.getEmpId() == staffBean.getEmpId()) {
                                ivEmployeeEditor.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ivEmployeeEditor.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ivEmployeeEditor.setVisibility(View.INVISIBLE);
                        if (staffBean.getEmpType() == 1 && loginInfo.getEmpId() == staffBean.getEmpId()) {
                            ivEmployeeEditor.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
            }
        }
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_employee_editor:
                // The only signal this fragment sends; the editor sends 1 after a save and 0 on
                // cancel.
                viewModel.setCount(2);
                break;
        }
    }

    private void initJurisdictionList() {
        jurisdictionAdapter = new PermissionMenuAdapter(jurisdictions);
        //声明结成GridLayoutManager
        GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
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
        // Unlike the editor, fathers get no menuId, since nothing here matches on it. The adapter
        // already exists, so the rebuilt rows are announced at the end.
        jurisdictions.clear();
        for (MenuBean dto : menus) {

            JurisdictionBean.Father fatherBean = new JurisdictionBean.Father();

            fatherBean.setName(dto.getMenuName());
            fatherBean.setEmpMenuId(dto.getEmpMenuId());
            jurisdictions.add(new JurisdictionBean(
                    R.layout.item_father_jurisdiction,
                    isActive(dto.getIsDelete()),
                    fatherBean
            ));

            for (MenuBean.Perms perms : dto.getPerms()) {

                jurisdictions.add(new JurisdictionBean(
                        R.layout.item_son_jurisdiction,
                        isActive(perms.getIsDelete()),
                        perms
                ));
            }
        }

        jurisdictionAdapter.notifyDataSetChanged();
    }

    private boolean isActive(int status) {
        return status == 0;
    }

    /***绑定内容*/
    private void bindStaffInfo() {
        String post = "";
        if (null != staff) {
            tvUserLable.setText("登录账号");
            etUserName.setText(staff.getUserName());
            // A fixed mask, not the stored password.
            tvPassword.setText("******");
            etName.setText(staff.getEmpName());
            etMobile.setText(staff.getMobile());
            int empType = staff.getEmpType();
            tvShop.setText(staff.getStoreName());
            ivPostArrow.setVisibility(View.VISIBLE);
            // Type 1 hides the post arrow; types outside 1 to 4 leave the post label empty.
            switch (empType) {
                case 1:
                    post = "老板";
                    ivPostArrow.setVisibility(View.GONE);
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
        } else {
            // With no staff, the fields are blanked and the post label is set to empty below.
            etUserName.setText("");
            tvPassword.setText("");
            etName.setText("");
            etMobile.setText("");
        }
        tvPost.setText(post);
    }
}
