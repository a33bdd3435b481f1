/*
 * Runs the staff management screen: a paged, pull-to-refresh staff list beside a child container
 * that holds the employee information, add and edit forms. Every list request goes to
 * staffPresenter.listStaffFiltered with the shared page, pageSize, keyword and merchantId. Results
 * return through onPresenterResult, which merges rows, toggles the empty views, publishes the
 * first row to the activity-scoped MainViewModel and closes any open edit form. The ViewModel's
 * count value drives the child forms back. Order matters: presenters are created in onCreateView,
 * then childFragmentManager and viewModel are set in onActivityCreated before init(), because
 * afterInit and initListeners use both.
 */
package com.quarotro.wholesale.page.settings;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.store.StaffAdapter;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.bean.StaffEntity;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.NoticeDialog;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.page.settings.staff.AddStaffFragment;
import com.quarotro.wholesale.page.settings.staff.EditorialStaffFragment;
import com.quarotro.wholesale.page.settings.staff.EmployeeInformationFragment;
import com.quarotro.wholesale.presenter.StaffPresenter;
import com.quarotro.wholesale.presenter.StorePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.Map;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理的页面
 */
public class StaffManagementFragment extends ShopSelectFragment
        implements AddressView, RefundView {

    /**
     * Checked while the status popup is open; the popup's dismiss listener unchecks it.
     */
    CheckBox tvStaffType;
    RefreshRecyclerView rvStaffList;
    LinearLayout notAnyRecord;
    SwipeRefreshLayout swipeRefresh;
    ImageView ivAddStaff;
    FragmentContainerView fragmentContainerView;
    LinearLayout notAnyRecord2;
    CheckBox checkShop;
    LinearLayout linShop;
    private StorePresenter permissionPresenter;
    /**
     * Read from the perms of menu id 10 in afterInit; a nonzero value disables the store selector,
     * and 0 is the default when no such menu is read.
     */
    private int crossStoreEmpPerm;

    /**
     * A nonzero value hides the add button.
     */
    private int saveEmpPerm;

    /**
     * Passed as is to adapter.setMode.
     */
    private int removeEmpPerm;

    /**
     * The row whose swipe menu started the latest confirmed delete; closed when the delete
     * succeeds.
     */
    SwipeMenuLayout swipeMenuLayout;

    /**
     * Built once, on the first showStaffTypeMenu call, and reused afterwards.
     */
    PopupWindow typePopup;
    StaffPresenter staffPresenter;
    androidx.fragment.app.FragmentManager childFragmentManager;

    MainViewModel viewModel;

    StaffAdapter adapter;

    /**
     * Set to the first row after each page-1 load with rows; count value 2 opens the edit form for
     * it.
     */
    StaffBean selectedStaff;
    /**
     * 1-based; load-more increments it before requesting and rolls it back on a fast double click
     * or a failed list request.
     */
    int page = 1;
    private int pageSize = 20;
    /**
     * Sent as the keyword argument on every list request: "" from the all-staff item and store
     * changes, "1" and "2" from the other two status items. The value persists across refresh and
     * load-more.
     */
    String keyword = "";
    /**
     * Set before a page-1 reload; the next successful list result clears staffList and resets the
     * adapter selection to 0, then clears the flag.
     */
    private boolean refreshing = false;

    List<StaffBean> staffList = new ArrayList<>();


    /**
     * Click target for tv_staff_type, iv_add_staff and lin_shop, wired in
     * StaffManagementFragment_ViewBinding; shops, popupWindow and popupWidth are inherited fields.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lin_shop:
                // The store popup opens only when the inherited shop list has entries; otherwise a
                // toast is shown.
                if (shops.size()!=0){
                    checkShop.setChecked(true);
                    popupWindow.showAsDropDown(checkShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                }else {
                    showCustomToast("请先创建目标店铺");
                }

                break;
            case R.id.tv_staff_type:
                tvStaffType.setChecked(true);
                showStaffTypeMenu();
                break;
            case R.id.iv_add_staff:
                // With no staff, the second empty view is hidden so the add form can be seen;
                // count values 0 and 1 show it again while the list is empty.
                if (staffList.size()==0){
                    notAnyRecord2.setVisibility(View.GONE);
                }
                recordEvent("btn_staff_add");

                // An open edit form is popped first so the add form does not stack on top of it.
                EditorialStaffFragment editorialFragment = (EditorialStaffFragment) childFragmentManager.findFragmentByTag("EditorialStaffFragment");

                if (editorialFragment != null) {
                    childFragmentManager.popBackStack();
                }


                androidx.fragment.app.FragmentTransaction addStaffTransaction = childFragmentManager.beginTransaction();
                addStaffTransaction.setReorderingAllowed(true);
                // Uses add rather than replace, so the information fragment stays underneath; the
                // back stack entry lets count 0 close the form with popBackStack.
                addStaffTransaction.add(R.id.fragmentContainerView, AddStaffFragment.class, null, "AddStaffFragment");
                addStaffTransaction.addToBackStack(null);
                addStaffTransaction.commit();
                break;
        }
    }
    /**
     * Needs the bound views, so it is reached through initViews after binding.
     */
    private void initRecyclerView() {
        //进度条
        ProgressView footLoadingView = new ProgressView(context);
        footLoadingView.setIndicatorId(0);
        footLoadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        rvStaffList.setFootLoadingView(footLoadingView);

        TextView footEndView = new TextView(context);
        footEndView.setText(getString(R.string.is_bottom));
        rvStaffList.setFootEndView(footEndView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStaffList.addItemDecoration(new SpaceItemDecoration(0, 24));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvStaffList.setNestedScrollingEnabled(false);
        rvStaffList.setHasFixedSize(true);
        // staffList is handed to the adapter here; onPresenterResult clears staffList and reads
        // its size after adapter.addAll, which relies on the adapter working on this same list.
        adapter = new StaffAdapter(R.layout.item_staff_list2, staffList);
        rvStaffList.setHasFixedSize(true);
        rvStaffList.setLayoutManager(linearLayoutManager);
        rvStaffList.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    public StaffManagementFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_management, container, false);
        ButterKnife.bind(this, view);
        // Both presenters exist before onActivityCreated calls init(), so listeners and afterInit
        // can use them.
        staffPresenter = new StaffPresenter(this);
        permissionPresenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // After recreation the child FragmentManager restores its fragments, so the tag check
        // prevents adding a second information fragment.
        if (childFragmentManager.findFragmentByTag("EmployeeInformationFragment") == null) {
            androidx.fragment.app.FragmentTransaction infoTransaction = childFragmentManager.beginTransaction();
            infoTransaction.setReorderingAllowed(true);
            infoTransaction.add(R.id.fragmentContainerView, EmployeeInformationFragment.class, null, "EmployeeInformationFragment");
            infoTransaction.commit();
        }

        // Scoped to the activity, so other fragments of the same activity see the same staff,
        // count and login data; it must be set before init() registers observers.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int type, int result, Bundle data) {
        super.onPresenterResult(type, result, data);
        switch (result) {
            case 0:
                switch (type) {
                    //员工列表
                    case 129:
                        // A pull-to-refresh result replaces the list rather than appending to it.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                            staffList.clear();
                        }

                        if (refreshing) {
                            refreshing = false;
                            adapter.setSelectedPosition(0);
                            staffList.clear();
                        }

                        // Without the EMPLOYEE_KEY entry the list is left unchanged and only the
                        // loading footer is released.
                        if (data != null && data.containsKey(StaffPresenter.EMPLOYEE_KEY)) {
                            StaffEntity staffPage = (StaffEntity) data.getSerializable(StaffPresenter.EMPLOYEE_KEY);
                            if (staffPage != null) {
                                // Also clears when neither flag is set, as on the load fired by
                                // the login observer. Both page and the returned current page must
                                // be 1, so a load-more page is never wiped.
                                if (page == 1 && staffPage.getCurrentPage()==1) {
                                    staffList.clear();
                                }
                                List<StaffBean> records = staffPage.getRecords();
                                adapter.addAll(records);
                                if (staffList.size()==0) {
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    notAnyRecord2.setVisibility(View.VISIBLE);
                                }else {
                                    notAnyRecord.setVisibility(View.GONE);
                                    notAnyRecord2.setVisibility(View.GONE);
                                }
                                // After page 1 the first row becomes selectedStaff and goes to the
                                // ViewModel. Load-more pages keep the current selection. An empty
                                // list sends null. Count value 2 opens the edit form for selectedStaff.
                                if (page == 1) {
                                    // selectedStaff is assigned only in the non-empty branch; when
                                    // the list is empty it keeps its earlier value.
                                    viewModel.setStaff(staffList.size()>0 ?selectedStaff = staffList.get(0) :null);
                                }
                                // Every successful list load closes an open edit form by popping
                                // the top back stack entry.
                                EditorialStaffFragment editorialFragment = (EditorialStaffFragment) childFragmentManager.findFragmentByTag("EditorialStaffFragment");
                                if (editorialFragment != null) {
                                    childFragmentManager.popBackStack();
                                }
                                // Example with pageSize 20: a page-2 response of 15 rows ends
                                // loading and the break skips loadMoreComplete. A page-1 response
                                // of 15 rows does not end it, because page is 1.
                                if (records.size() < pageSize && page != 1) {
                                    rvStaffList.loadMoreEnd();
                                    break;
                                }
                            }
                        }
                        rvStaffList.loadMoreComplete();
                        break;
                    //删除员工
                    case 131:
                        // A successful delete reloads from page 1 and closes the row's swipe menu
                        // that confirmDeleteStaff remembered.
                        resetAndReload();
                        swipeMenuLayout.quickClose();
                        showCustomToast("删除成功");
                        break;
                }
                break;
            default:
                // Stops the spinner for any failed request, not only list requests.
                swipeRefresh.setRefreshing(false);
                if (type == 129) {
                    // Undoes the load-more increment so the next scroll asks for the same page
                    // again; for example, a failed page 3 leaves page at 2. The guard keeps page
                    // at least 1.
                    if (page > 1) {
                        page--;
                    }
                    rvStaffList.loadMoreComplete();
                }
                // The presenter's error text is shown when it supplies a msg entry.
                if (data != null && data.containsKey("msg")) {
                    showCustomToast(data.getString("msg"));
                }
                break;
        }
    }

    /**
     * Called from StaffSwipeMenuListener when a row's delete button is pressed; empType 1 is
     * refused before any dialog opens.
     */
    void confirmDeleteStaff(StaffBean item, SwipeMenuLayout smvItem) {
        if (item.getEmpType() == 1) {
            showCustomToast("老板账号不能删除");
            return;
        }
        DialogHelper.showNoticeDialog(getActivity(), "确认删除员工吗？", new NoticeDialog.OnDialogClickListener() {

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onSureClick() {
                // The swipe layout is remembered only on confirm, so a cancel leaves the previous
                // value in place.
                swipeMenuLayout = smvItem;
                // Deleting sends the staff's own fields with enable 0, as the delete dialog does.
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", item.getMobile());
                params.put("merchantId", merchantId);
                params.put("empId", item.getEmpId());
                params.put("empName", item.getEmpName());
                params.put("empType", item.getEmpType());
                params.put("enable", 0);
                staffPresenter.updateStaff(context, params);
            }
        });
    }


    /**
     * Dims or restores the whole activity window; the status popup uses 0.5 while shown and 1.0 on
     * dismiss.
     */
    public void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Reads the permissions of menu id 10 from the login info, then sets up store selection and
     * requests the store list.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        try {
            // A missing login value or menu list throws here; the catch records it and the three
            // permissions stay at 0, so nothing is locked or hidden.
            List<LoginMenuBean> menu = viewModel.getLoginInfo().getValue().getMenuList();
            for (LoginMenuBean menuBean : menu) {
                if (menuBean.getMenuId() == 10){
                    LoginMenuBean.Perms perms = menuBean.getPerms();
                    //跨门店员工权限
                    crossStoreEmpPerm = perms.getCrossStoreEmp();
                    //新增、编辑员工权限
                    saveEmpPerm = perms.getSaveEmp();
                    //删除员工权限
                    removeEmpPerm = perms.getRemoveEmp();

                    if (adapter !=null){
                        adapter.setMode(removeEmpPerm);
                    }
                    if (crossStoreEmpPerm !=0){
                        linShop.setEnabled(false);
                        checkShop.setBackground(null);
                    }
                    if (saveEmpPerm !=0){
                        ivAddStaff.setVisibility(View.INVISIBLE);
                    }


                    // Only the first entry with menu id 10 is used.
                    break;
                }
            }
        }catch (Exception e){
            CrashHandler.getInstance().recordException(e);
        }
        setup(false, viewModel, checkShop);
        setOnShopSelectedListener(new OnShopSelectedListener() {
            @Override
            public void onShopSelected(ShopSearchBean shop) {
                // Appending "" turns a null store name into the text null instead of failing.
                checkShop.setText(shop.getStoreName() + "");
                keyword = "";
                // A store change clears the status keyword, switches merchantId and reloads from
                // page 1.
                StaffManagementFragment.this.merchantId = shop.getMerchantId();
                resetAndReload();
            }
        });
        permissionPresenter.searchStores(context);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The delete button of a row's swipe menu asks for confirmation (confirmDeleteStaff).
        adapter.setOnDeleteClickListener(new StaffSwipeMenuListener(this));
        // A tap on a row (cl_staff) selects that staff for the information and edit forms.
        adapter.setChildClickListener(new StaffItemClickListener(this));
        // Count values from the shared ViewModel steer the child container: 0 pops the current
        // form, 1 reloads the list, 2 opens the edit form. The observer uses the view lifecycle,
        // so it stops with the view.
        viewModel.getCount().observe(getViewLifecycleOwner(), integer -> {
            switch (integer){
                case 0:
                    // Restores the second empty view hidden when the add form opened, if there is
                    // still no staff.
                    if (staffList.size()==0){
                        notAnyRecord2.setVisibility(View.VISIBLE);
                    }
                    childFragmentManager.popBackStack();
                    break;
                case 1:
                    if (staffList.size()==0){
                        notAnyRecord2.setVisibility(View.VISIBLE);
                    }
                    resetAndReload();
                    break;
                case 2:
                    //打开选中员工的编辑页
                    if (selectedStaff!=null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("staffBean", selectedStaff);
                        androidx.fragment.app.FragmentTransaction replaceTransaction = childFragmentManager.beginTransaction();
                        replaceTransaction.setReorderingAllowed(true);
                        // The selected staff travels in the arguments Bundle under staffBean; add
                        // with a back stack entry keeps the information fragment beneath.
                        replaceTransaction.add(R.id.fragmentContainerView, EditorialStaffFragment.class, bundle, "EditorialStaffFragment");
                        replaceTransaction.addToBackStack(null);
                        replaceTransaction.commit();
                    }
                    break;
            }
        });

        // Each new login value switches merchantId and loads with the current page and keyword;
        // page is not reset here.
        viewModel.getLoginInfo().observe(this,login->{
            merchantId = login.getMerchantId();
            loadStaffList();
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                resetAndReload();
            }
        });

        // page is incremented before the request; a fast double click reverts it and releases the
        // footer, so no request goes out. Example: page 1 becomes 2 and page 2 is requested.
        rvStaffList.setLoadMoreListener(() -> {
            page++;
            if (isFastDoubleClick()) {
                page--;
                rvStaffList.loadMoreComplete();
                return;
            }
            staffPresenter.listStaffFiltered(context, page, pageSize, keyword, "" + merchantId);
        });
    }

    /**
     * Shows the status filter popup; its three items each reset to page 1, set refreshing, store
     * their keyword and request directly.
     */
    private void showStaffTypeMenu() {
        if (typePopup == null) {
            //popupwindow的布局mPopView填充到PopupWindow中
            View mPopView = LayoutInflater.from(context).inflate(R.layout.window_staff_type, null);
            //创建popupwindow对象
            typePopup = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            typePopup.setOutsideTouchable(true);
            typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                    tvStaffType.setChecked(false);
                }
            });
            //初始化控件
            TextView tvState = (TextView) mPopView.findViewById(R.id.tv_state);
            TextView tvEnable = (TextView) mPopView.findViewById(R.id.tv_enable);
            TextView tvDisable = (TextView) mPopView.findViewById(R.id.tv_disable);
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvStaffType.setText("全部员工");
                    typePopup.dismiss();
                    // The chosen item turns theme_color and the other two black, marking the
                    // active filter.
                    tvState.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.theme_color));
                    tvEnable.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.black));
                    tvDisable.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.black));

                    page = 1;

                    // This calls the presenter directly, so the isFastDoubleClick check in
                    // loadStaffList does not apply. keyword is cleared and merchantId is passed as it is.
                    refreshing = true;
                    keyword = "";
                    staffPresenter.listStaffFiltered(context, page, pageSize, keyword,""+ merchantId);
                }
            });

            tvEnable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    tvStaffType.setText("在职员工");
                    typePopup.dismiss();
                    tvEnable.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.theme_color));
                    tvState.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.black));
                    tvDisable.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.black));

                    page = 1;

                    refreshing = true;
                    keyword = "1";
                    // Unlike the all-staff item and loadStaffList, a merchantId of 0 goes out as
                    // an empty string here.
                    staffPresenter.listStaffFiltered(context, page, pageSize, "1",merchantId == 0 ?"" : "" + merchantId);

                }
            });
            tvDisable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    tvStaffType.setText("离职员工");
                    typePopup.dismiss();
                    tvDisable.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.theme_color));
                    tvState.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.black));
                    tvEnable.setTextColor(getResources().getColor(com.quarotro.wholesale.R.color.black));

                    page = 1;
                    refreshing = true;

                    keyword = "2";
                    staffPresenter.listStaffFiltered(context, page, pageSize, "2",merchantId == 0 ?"" : "" + merchantId);

                }
            });
        }
        // The dismiss listener undoes both the dimming and the checked state of tvStaffType.
        typePopup.showAsDropDown(tvStaffType);
        setWindowAlpha(0.5f);

    }
    /**
     * Used by refresh, store change, delete success and count value 1. If the fast double click
     * check skips the request, refreshing stays true and applies to the next list result.
     */
    final void resetAndReload() {
        page = 1;
        refreshing = true;
        loadStaffList();
    }
    /**
     * Sends nothing when isFastDoubleClick reports a repeat, leaving page and keyword as they are.
     */
    final void loadStaffList() {
        if (!isFastDoubleClick()) {
            staffPresenter.listStaffFiltered(context, page, pageSize, keyword, "" + merchantId);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The list must be set up here, because initListeners later attaches listeners to the
        // adapter.
        initRecyclerView();
    }
}
