/*
 * Shows a paged, filterable list of return orders with a totals row, narrowed by shop, member,
 * staff, date range, pay type and order number. Filter state lives in plain string fields that
 * searchOrders passes to the PaymentPresenter, and its results are handled in onPresenterResult,
 * which branches on the request code. That handler fills the member or staff popup, replaces or
 * appends order rows, or publishes one order's details to an activity-scoped view model. Refresh
 * paths (pull-down, search button, reset, matching EventBus keys) set isRefresh and put
 * currentPage back to 1 before searching, while load-more only advances the page, so the handler
 * knows whether to clear or append. Member and staff popups are built on first show and closed
 * when the page becomes invisible.
 */
package com.quarotro.wholesale.page.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.adapter.SaleReturnOrderListAdapter;
import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnOrderListFragment extends ShopSelectFragment implements PaymentView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    /**
     * 1-based page index sent with every order query; refresh paths reset it to 1, onLoadMore
     * advances it, and a failed later page steps it back.
     */
    int currentPage = 1;
    /**
     * Rows requested per page, sent unchanged with every order query.
     */
    private int pageSize = 20;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.lin_data_bottom)
    LinearLayout linDataBottom;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.et_member)
    EditTextWithDel etMember;
    @BindView(R.id.tv_date_start)
    CheckBox tvDateStart;
    @BindView(R.id.tv_date_end)
    CheckBox tvDateEnd;
    @BindView(R.id.tv_pay_type)
    CheckBox tvPayType;
    @BindView(R.id.et_staff)
    EditTextWithDel etStaff;
    @BindView(R.id.et_sale_order)
    EditTextWithDel etSaleOrder;
    @BindView(R.id.tv_purNum)
    TextView tvPurNum;
    @BindView(R.id.tv_purJine)
    TextView tvPurJine;
    @BindView(R.id.tv_purTotal)
    TextView tvPurTotal;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    VerticalSwipeRefreshLayout swiperefresh;

    /**
     * Created in onCreateView; each search helper checks it for null, so a call made before the
     * view exists sends no request.
     */
    private PaymentPresenter paymentPresenter;


    /**
     * 客户相关变量
     */
    List<MemberDataBean> members;
    /**
     * Created together with tvNoContentCustomer when the customer popup is first inflated, and
     * null until then.
     */
    RecyclerView rvCustomer;
    TextView tvNoContentCustomer;
    PopupWindow popupWindowCustomer;
    SearchCustomerListAdapter customerAdapter;

    /**
     * 店员相关变量
     */
    List<StaffItemBean> staffs;
    /**
     * Created together with tvNoContentStaff when the staff popup is first inflated, and null
     * until then.
     */
    RecyclerView rvStaff;
    TextView tvNoContentStaff;
    PopupWindow popupWindowStaff;
    SearchStaffListAdapter staffAdapter;
    /**
     * order页面 recyclerview 相关变量
     */
    List<SaleOrderEntity.RecordsBean> records;
    /**
     * Built on the first order page that has rows and reused afterwards; it is given the same
     * records list that onPresenterResult clears and appends to.
     */
    SaleReturnOrderListAdapter orderAdapter;
    /**
     * Set by every refresh path so that the next page with rows replaces the list instead of
     * extending it; cleared once that replacement has happened.
     */
    boolean isRefresh = false;

    /**
     * Filter values sent with each order query. An empty string is the unset state: resetFilters
     * returns the ids and pay type to it, and clearing a keyword box returns the matching id to
     * it.
     */
    String memberId = "";
    String dateStart = "";
    String dateEnd = "";
    String payType = "";
    String staffId = "";
    /**
     * Text typed in the member and staff boxes; a non-empty value starts a popup lookup.
     */
    String memberKeyword = "";
    String staffKeyword = "";
    /**
     * Cross-store return flag read from the login menu; any non-zero value locks the shop
     * selector.
     */
    private int crossStorePermission = 0;

    public static ReturnOrderListFragment newInstance() {
        // The attached bundle has no keys, so getArguments() returns an empty, non-null bundle.
        Bundle args = new Bundle();
        ReturnOrderListFragment fragment = new ReturnOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 获取会员列表
    private void searchMembers() {
        // The member list comes back through onPresenterResult, in the branch that assigns
        // members.
        if (paymentPresenter != null) {
            paymentPresenter.searchMember(context, memberKeyword);
        }
    }


    private void searchStaffs() {
        if (paymentPresenter != null) {
            // merchantId is concatenated with an empty string so it is sent as text.
            paymentPresenter.searchStaff(context, staffKeyword, merchantId + "");
        }
    }

    // 展示支付方式
    private void showPayTypePopup() {
        // The popup callback receives this fragment, and the layout passed is the return-order
        // pay-type variant.
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_pur_pay_type_pop_return, new ReturnPayTypePopupCallback(this),
                tvPayType, 2, 0, 0, 10);
    }

    @SuppressLint("WrongConstant")
    private void showCustomerList() {
        try {
            // rvCustomer and tvNoContentCustomer are created by showCustomerPopup, so this expects
            // that popup to exist; anything thrown is caught and printed below.
            if (members == null) return;

            tvNoContentCustomer.setVisibility(View.GONE);
            rvCustomer.setVisibility(View.VISIBLE);

            // The first result builds the adapter around the members list; later results pass the
            // new list to setDatas instead of recreating the adapter.
            if (customerAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                customerAdapter = new SearchCustomerListAdapter(getActivity(), members);
                layoutManager.setSmoothScrollbarEnabled(true);
                rvCustomer.setNestedScrollingEnabled(false);
                rvCustomer.setHasFixedSize(true);
                rvCustomer.setLayoutManager(layoutManager);
                rvCustomer.setAdapter(customerAdapter);
                customerAdapter.setOnCustomerClickListener(new ReturnOrderMemberSelectCallback(this));
            } else {
                customerAdapter.setDatas(members);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("WrongConstant")
    private void showStaffList() {
        try {
            // Same pattern as showCustomerList: it needs the views that showStaffPopup creates,
            // and any exception is printed.
            if (staffs == null) return;

            tvNoContentStaff.setVisibility(View.GONE);
            rvStaff.setVisibility(View.VISIBLE);

            // The adapter is built once with the staff list and a select listener holding this
            // fragment; later results only refresh its data.
            if (staffAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffs);
                layoutManager.setSmoothScrollbarEnabled(true);
                rvStaff.setNestedScrollingEnabled(false);
                rvStaff.setHasFixedSize(true);
                rvStaff.setLayoutManager(layoutManager);
                rvStaff.setAdapter(staffAdapter);
                staffAdapter.setOnStaffClickListener(new ReturnOrderStaffSelectListener(this));
            } else {
                staffAdapter.setDatas(staffs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void onMemberKeywordChanged() {
        // Package-visible and final so helper classes in this package can call it. A non-empty
        // keyword starts a member search; an empty one resets memberId, so the next order query
        // carries no member filter.
        if (!TextUtils.isEmpty(this.memberKeyword)) {
            this.searchMembers();
        } else {
            memberId = "";
        }
    }

    final void onStaffKeywordChanged() {
        // A non-empty keyword starts a staff search; an empty one resets staffId, so the next
        // order query carries no staff filter.
        if (!TextUtils.isEmpty(this.staffKeyword)) {
            this.searchStaffs();
        } else {
            staffId = "";
        }
    }


    // 搜索订单
    final void searchOrders() {
        recordEvent("btn_retreat_receipts_search");
        // The order number is read from its box at query time, not stored, so whatever text is
        // there applies to refreshes and load-more pages as well.
        String saleOrderNo = etSaleOrder.getText().toString().trim();

        if (paymentPresenter != null) {
            // Sends whatever currentPage holds; callers set the page first, and this method never
            // changes paging state itself.
            paymentPresenter.getReturnOrderList(context, currentPage, pageSize, memberId, saleOrderNo, dateStart, dateEnd,
                    payType, staffId, merchantId + "");
        }
    }

    // 重置搜索条件
    private void resetFilters() {
        // Restores the shop label from the inherited selection, then clears every other filter
        // field and the view that shows it.
        this.showSelectedShop(tvShop);
        memberId = "";
        dateStart = "";
        dateEnd = "";
        payType = "";
        staffId = "";

        tvPayType.setText("支付方式");
        etMember.setText("");
        etSaleOrder.setText("");
        etStaff.setText("");

        // A reset behaves as a refresh: page 1 comes back and replaces the rows.
        isRefresh = true;
        currentPage = 1;

        // Both ends are set to the current day as a yyyy-MM-dd string, the same pattern the date
        // pickers parse back out of the two boxes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date(System.currentTimeMillis());

        dateStart = simpleDateFormat.format(today);
        dateEnd = simpleDateFormat.format(today);

        tvDateStart.setText(dateStart);
        tvDateEnd.setText(dateEnd);

        searchOrders();
    }

    void showCustomerPopup(View anchor) {

        // The first call inflates the shared search layout, keeps its views and configures the
        // window; later calls reuse it and return early if it is already on screen.
        if (popupWindowCustomer == null) {
            if (getActivity() == null) return;

            View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            tvNoContentCustomer = v.findViewById(R.id.tv_no_content);
            rvCustomer = v.findViewById(R.id.recycler_view);
            popupWindowCustomer = new PopupWindow();
            popupWindowCustomer.setContentView(v);
            // INPUT_METHOD_NEEDED keeps the popup usable while the soft keyboard is up for typing
            // in the member box.
            popupWindowCustomer.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindowCustomer.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowCustomer.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindowCustomer.setOutsideTouchable(true);
            // The window is dimmed each time the popup opens, and the dismiss listener receives
            // this fragment.
            setWindowAlpha(0.5f);
            popupWindowCustomer.setOnDismissListener(new ReturnOrderWindowDismissListener(this));
        } else {
            if (popupWindowCustomer.isShowing()) return;
            setWindowAlpha(0.5f);
        }

        // The x offset of the anchor width plus 10 px and the y offset of minus its height place
        // the popup to the right of the anchor, top level with the anchor's top.
        popupWindowCustomer.showAsDropDown(anchor, anchor.getWidth() + 10, -anchor.getHeight());
    }

    void showStaffPopup(View anchor) {

        // Built the same way as the customer popup, with its own window, views and dismiss
        // listener.
        if (popupWindowStaff == null) {
            if (getActivity() == null) return;

            View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            tvNoContentStaff = v.findViewById(R.id.tv_no_content);
            rvStaff = v.findViewById(R.id.recycler_view);
            popupWindowStaff = new PopupWindow();
            popupWindowStaff.setContentView(v);
            popupWindowStaff.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindowStaff.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowStaff.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindowStaff.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            popupWindowStaff.setOnDismissListener(new ReturnOrderPopupDismissListener(this));
        } else {
            if (popupWindowStaff.isShowing()) return;
            setWindowAlpha(0.5f);
        }

        popupWindowStaff.showAsDropDown(anchor, anchor.getWidth() + 10, -anchor.getHeight());
    }

    private void updateSummary(SaleOrderEntity.ObjBean objs) {
        // A null summary leaves the previous totals on screen.
        if (objs != null) {
            // The order count gets the 单 suffix, and the total price passes through
            // StringUtil.formatAmountFen2Yuan before display.
            tvPurTotal.setText(objs.getListCount() + "单");
            tvPurNum.setText(objs.getTotalCount());
            tvPurJine.setText(StringUtil.formatAmountFen2Yuan(objs.getTotalPrice()));
        }
    }

    @SuppressLint("WrongConstant")
    private void setupOrderList() {
        // Does nothing until onPresenterResult has created records.
        if (records == null) return;

        // The first call wires the loading and end footers and registers this fragment for
        // load-more; later calls only pass the updated list to the adapter.
        if (orderAdapter == null) {
            ProgressView progressView = new ProgressView(context);
            progressView.setIndicatorId(0);
            progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerView.setFootLoadingView(progressView);
            TextView bottomEnd = new TextView(context);
            bottomEnd.setText(getString(R.string.is_bottom));
            recyclerView.setFootEndView(bottomEnd);
            recyclerView.setLoadMoreListener(this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // The adapter is created over the records list itself, so appending to that list and
            // calling setData is how later pages reach the screen.
            orderAdapter = new SaleReturnOrderListAdapter(getActivity(), false, records, 0);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));

            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(orderAdapter);

            // The item click listener receives this fragment.
            orderAdapter.setOnItemClickListener(new ReturnOrderItemClickListener(this));
        } else {
            orderAdapter.setData(records, 0);
        }
    }

    /**
     * Activity-scoped view models fetched in afterInit; an order-detail result is published only
     * once salesViewModel exists.
     */
    SaleProductViewModel salesViewModel;
    androidx.lifecycle.MutableLiveData<SalesGetOrderEntity> orderLiveData;

    /**
     * The row attached to an order-detail result before that result is published.
     */
    SaleOrderEntity.RecordsBean selectedRecord;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh goes back to page 1 and flags the result to replace the rows.
        isRefresh = true;
        currentPage = 1;
        searchOrders();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed here, and leaving goes through the exit confirmation instead.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        afterStop();
    }

    /**
     * The member and staff popups belong to this page, so they close when it is hidden.
     */
    private void afterStop() {
        if (popupWindowCustomer != null && popupWindowCustomer.isShowing()) {
            popupWindowCustomer.dismiss();
        }
        if (popupWindowStaff != null && popupWindowStaff.isShowing()) {
            popupWindowStaff.dismiss();
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue<Object> event) {
        // Only two keys trigger a reload, each only when at least one date filter is set; any
        // other key, or either key while both dates are empty, is ignored.
        if (event != null && !TextUtils.isEmpty(event.getKey())) {
            String action = event.getKey();
            if (action.equals("refresh_sale_order")) {
                if (TextUtils.isEmpty(dateStart) && TextUtils.isEmpty(dateEnd)) {
                    return;
                }
            } else if (action.equals("order_return_is_success")) {
                if (TextUtils.isEmpty(dateStart) && TextUtils.isEmpty(dateEnd)) {
                    return;
                }
            } else {
                return;
            }

            // A matching event reloads from page 1, replacing the current rows.
            isRefresh = true;
            currentPage = 1;
            searchOrders();
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_date_start, R.id.tv_date_end, R.id.tv_clean,
            R.id.tv_pay_type, R.id.lin_shop})
    public void onClicks(View view) {
        switch (view.getId()) {

            case R.id.lin_shop:

                // With no shops from the base class there is nothing to choose, so a toast is
                // shown and the dropdown stays closed.
                if (shops.size() == 0) {
                    showCustomToast("请先创建目标店铺");
                    return;
                }
                tvShop.setChecked(true);
                // The inherited shop popup opens below the checked label, shifted left by its own
                // width and aligned to the end edge, and the window is dimmed.
                popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                break;

            case R.id.tv_date_start:
                // Fast repeated taps return here, so a second picker does not open.
                if (BaseFragment.isFastDoubleClick()) return;

                tvDateStart.setChecked(true);

                try {
                    // The picker starts from the date now in the box, parsed as yyyy-MM-dd; if
                    // that text does not parse, the exception is printed and no picker opens.
                    DialogUIUtils.showDatePick(context, 17, "选择日期", StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd"), 1, 0, new ReturnOrderStartDateSelected(this))
                            .show().setOnDismissListener(new ReturnOrderStartDateDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_date_end:
                if (BaseFragment.isFastDoubleClick()) return;

                tvDateEnd.setChecked(true);

                try {
                    // The end picker follows the same rule, starting from the end box's text with
                    // its own select and dismiss listeners.
                    DialogUIUtils.showDatePick(context, 17, "选择日期", StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd"), 1, 0, new ReturnOrderListEndDateSelected(this))
                            .show().setOnDismissListener(new ReturnOrderEndDateDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_pay_type:
                // The label stays checked while the pay-type popup is open.
                tvPayType.setChecked(true);
                showPayTypePopup();

                break;

            case R.id.tv_clean:
                resetFilters();
                break;

            case R.id.tv_search:
                // recordEvent runs twice on this path: once here and once more inside searchOrders
                // under the return-receipts name.
                recordEvent("btn_sell_receipts_search");

                isRefresh = true;
                currentPage = 1;
                searchOrders();

                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before the view is bound, so the search helpers find it
        // non-null once listeners fire.
        paymentPresenter = new WholesalePresenter(this);

        View view = inflater.inflate(R.layout.fragment_return_order, container, false);
        ButterKnife.bind(this, view);

        // Paired with unregisterIfPresent in onDestroyView, so events stop arriving once the view
        // is gone.
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBusHelper.unregisterIfPresent(this);

        // Drops any queued handler messages so none run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the failure branch of onPresenterResult steps
        // it back so the same page can be asked for again.
        currentPage++;
        searchOrders();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The callback is a ReturnOrderListHandler holding this fragment; its queue is cleared in
     * onDestroyView.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference<>(new ReturnOrderListHandler(this)).get());

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);

        // resultCode 0 is the success path; the requestCode then picks the branch that fills the
        // member popup, the staff popup, the order list or the order detail.
        if (resultCode == 0) {
            if (requestCode == 124) {

                // The member result replaces members: a non-empty list fills the popup, and an
                // empty one swaps the popup to its empty text.
                if (data != null && data.containsKey(WholesalePresenter.TAG)) {
                    CommonRespBean resp = (CommonRespBean) data.getSerializable(WholesalePresenter.TAG);

                    members = (List) resp.getData();
                    if (members != null && members.size() > 0) {
                        showCustomerList();
                        rvCustomer.setVisibility(View.VISIBLE);
                        tvNoContentCustomer.setVisibility(View.GONE);
                    } else {
                        rvCustomer.setVisibility(View.GONE);
                        tvNoContentCustomer.setVisibility(View.VISIBLE);
                    }
                }
            } else if (requestCode == 147) {


                if (data != null && data.containsKey(WholesalePresenter.TAG)) {

                    CommonRespBean resp = (CommonRespBean) data.getSerializable(WholesalePresenter.TAG);

                    // An empty staff result switches the popup, once built, to its empty text.
                    staffs = (List) resp.getData();
                    if (staffs != null && staffs.size() > 0) {
                        showStaffList();
                    } else if (rvStaff != null) {
                        rvStaff.setVisibility(View.GONE);
                        tvNoContentStaff.setVisibility(View.VISIBLE);
                    }

                }
            } else if (requestCode == 142) {
                // The refresh spinner stops as soon as an order page arrives, whatever it holds.
                swiperefresh.setRefreshing(false);

                if (data != null) {
                    try {
                        if (data.containsKey(WholesalePresenter.TAG)) {
                            SaleOrderEntity e = (SaleOrderEntity) data.getSerializable(WholesalePresenter.TAG);
                            if (e != null) {

                                if (e.getRecords() != null && e.getRecords().size() > 0) {
                                    updateSummary(e.getObj());

                                    if (records == null) {
                                        records = new ArrayList<>();
                                    }

                                    // Rows are replaced when a refresh was asked for or the server
                                    // reports page 1, and appended otherwise. Example: with pages
                                    // 1 and 2 loaded (40 rows), a pull-down sets isRefresh and
                                    // page 1, its 20 rows replace all 40, and the next load-more
                                    // appends page 2 to make 40 again.
                                    if (isRefresh || e.getCurrentPage() == 1) {
                                        records.clear();
                                        isRefresh = false;
                                    }

                                    records.addAll(e.getRecords());

                                    setupOrderList();

                                    notAnyRecord.setVisibility(View.GONE);
                                    linDataBottom.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // The footer goes back to idle so the next load-more can fire.
                                    recyclerView.loadMoreComplete();


                                } else {
                                    if (e.getRecords() != null && e.getRecords().size() != 0) {
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.loadMoreComplete();
                                    } else if (records == null || records.size() <= 0) {
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.loadMoreComplete();
                                    } else {
                                        // With rows already loaded, an empty refresh result
                                        // switches to the empty view, while an empty later page
                                        // keeps the rows and shows the end footer through
                                        // loadMoreEnd.
                                        if (isRefresh) {
                                            linDataBottom.setVisibility(View.GONE);
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            recyclerView.loadMoreComplete();
                                        } else {
                                            // load more

                                            recyclerView.setVisibility(View.VISIBLE);
                                            notAnyRecord.setVisibility(View.GONE);
                                            linDataBottom.setVisibility(View.VISIBLE);
                                            recyclerView.loadMoreEnd();
                                        }
                                    }
                                }

                            } else {
                                // A null entity is handled the same as an empty result.
                                linDataBottom.setVisibility(View.GONE);
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerView.loadMoreComplete();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the page falls back to the empty view.
                        e.printStackTrace();

                        linDataBottom.setVisibility(View.GONE);
                        notAnyRecord.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        recyclerView.loadMoreComplete();
                    }
                }


            } else if (requestCode == 143) {
                // The detail result is published only when the shared view model exists: the
                // selected row is attached, the value is set on the activity-scoped LiveData, and
                // an event keyed sale_order_detial with value false is posted.
                if (data != null) {
                    if (data.containsKey(WholesalePresenter.TAG)) {
                        SalesGetOrderEntity order = (SalesGetOrderEntity) data.getSerializable(WholesalePresenter.TAG);

                        if (salesViewModel != null) {

                            order.setRecordsBean(selectedRecord);

                            orderLiveData.setValue(order);

                            KeyValue<Boolean> key = new KeyValue<>();
                            key.setKey("sale_order_detial");
                            key.setValue(false);
                            EventBusHelper.post(key);
                        }
                    }
                }
            }
        } else {
            // On failure the spinner always stops. For the order list, a failed later page steps
            // the page back and keeps the loaded rows; otherwise the list, the summary and the
            // empty view are all hidden. The server message is toasted when one is present.
            swiperefresh.setRefreshing(false);

            if (requestCode == 142) {
                // Example: if page 3 fails, currentPage drops back to 2, so the next onLoadMore
                // asks for page 3 again.
                if (currentPage > 1) {
                    currentPage--;
                } else {
                    linDataBottom.setVisibility(View.GONE);
                    notAnyRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
                recyclerView.loadMoreComplete();
            }

            // This toast applies to every failed request code, not only to order pages.
            if (data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Both view models are scoped to the activity, so the order detail set on orderLiveData is
        // shared with other fragments of the same activity.
        salesViewModel = ViewModelProviders.of(getActivity()).get(SaleProductViewModel.class);
        orderLiveData = (androidx.lifecycle.MutableLiveData) salesViewModel.getSalesOrder();

        MainViewModel viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        // Shop selection is wired before resetFilters, which reads it through showSelectedShop and
        // then sends the first page-1 query with today as both dates.
        this.setup(false, viewModel, tvShop);
        this.setOnShopSelectedListener(new ReturnOrderShopSearchCallback(this));

        this.resetFilters();


        ((androidx.lifecycle.MutableLiveData) viewModel.getBanner()).observe(getViewLifecycleOwner(), new ReturnOrderDateObserver(this));

        // Each login-info update scans the menu list; the entry with id 5 supplies the cross-store
        // flag, and a non-zero flag disables the shop row and removes the shop label's background.
        // A zero flag leaves the row as it was.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            List<LoginMenuBean> menuBeans = loginInfoBean.getMenuList();
            for (LoginMenuBean menu : menuBeans) {
                int menuId = menu.getMenuId();
                if (menuId == 5) {
                    crossStorePermission = menu.getPerms().getCrossStoreReturnOrder();

                    if (crossStorePermission != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                }
            }
        });


    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The member and staff boxes get text watchers that each receive this fragment.
        etMember.addTextChangedListener(new ReturnOrderListMemberWatcher(this));

        etStaff.addTextChangedListener(new ReturnOrderListStaffWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();

        // The same theme colour is given for all four spinner colours, and this fragment handles
        // the pull-down through onRefresh.
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);

    }
}
