/*
 * Shows a paged list of sale orders on the returns screen, filtered by member, sale order number
 * and staff, with popup lists for picking a member or staff match. Each request goes through the
 * presenter, and each reply arrives in onPresenterResult by request code: 124 fills the member
 * popup, 147 the staff popup, 142 adds a page of orders, and 143 hands order detail to a shared
 * view model before opening the detail page. Every fresh load sets pageNo to 1 and needRefresh to
 * true before calling loadOrders, so the page reply knows to replace the rows rather than append
 * to them.
 */
package com.quarotro.wholesale.page.returns;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ReturnOrderListAdapter;
import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SalesDetailViewModel;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own swipe-refresh and load-more listener: onRefresh restarts at page 1 and
 * onLoadMore asks for the page after pageNo.
 */
public class ReturnRightFragment extends BaseFragment implements PaymentView, OnRefreshListener, LoadMoreListener {

    @BindView(R.id.et_member)
    EditTextWithDel etMember;
    @BindView(R.id.notAnyRecord)
    LinearLayout notAnyRecord;
    @BindView(R.id.recycler_view)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    VerticalSwipeRefreshLayout swiperefresh;
    @BindView(R.id.et_sale_order)
    EditTextWithDel etSaleOrder;
    @BindView(R.id.et_staff)
    EditTextWithDel etStaff;

    private PaymentPresenter presenter;

    /**
     * Page requested by the next loadOrders call. It starts at 1, rises by one per load-more, and
     * steps back by one when a load-more fails, so the same page is asked for again.
     */
    private int pageNo = 1;
    /**
     * Rows per page, sent with every order request.
     */
    private int pageSize = 20;
    /**
     * Set by every fresh load and cleared only once a non-empty page has replaced the old rows.
     * While it is set, an empty reply shows the empty state instead of keeping the old rows.
     */
    private boolean needRefresh = false;
    /**
     * Filled in afterInit from a view model scoped to the parent fragment; salesOrderData carries
     * the detail reply of request 143, with selectedRecord attached, to whoever observes it.
     */
    SalesDetailViewModel saleOrderViewModel;
    MutableLiveData<SalesGetOrderEntity> salesOrderData;
    MutableLiveData<SaleOrderEntity.RecordsBean> selectedRecordData;
    SaleOrderEntity.RecordsBean selectedRecord;

    /**
     * One list shared with orderAdapter: pages are cleared or added in place and then handed to
     * the adapter through setDatas.
     */
    List<SaleOrderEntity.RecordsBean> records;
    ReturnOrderListAdapter orderAdapter;


    /**
     * The member and staff popups are built lazily on first show. Their recycler and empty views
     * exist only after that, and the list methods and result handling depend on them.
     */
    PopupWindow customerPopup;
    TextView customerEmptyView;
    RecyclerView customerRecycler;
    List<MemberDataBean> memberList;
    SearchCustomerListAdapter cutomerAdapter;

    PopupWindow staffPopup;
    TextView staffEmptyView;
    RecyclerView staffRecycler;
    List<StaffItemBean> staffList;
    SearchStaffListAdapter staffAdapter;

    /**
     * Filter values sent with every order request; resetFilters sets the first five back to empty.
     * merchantId stays 0 unless login info is present in afterInit.
     */
    String memberId = "";
    String beginDate = "";
    String endDate = "";
    String channel = "";
    String staffId = "";
    String memberKeyword = "";
    String staffKeyword = "";
    long merchantId = 0;

    /**
     * Its pending messages and callbacks are dropped in onDestroyView, so none run after the view
     * is gone.
     */
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new ReturnRightSearchCallback(this)).get());

    /**
     * Fills the member popup's list. customerEmptyView and customerRecycler are created by
     * showCustomerPopup, so if the popup was never shown, the resulting NullPointerException is
     * caught and printed here. The adapter and its click listener are built once; later results
     * only swap the list through setDatas, and a null memberList leaves the popup unchanged.
     */
    @SuppressLint("WrongConstant")
    private void showCustomerList() {
        try {
            if (memberList == null) {
                return;
            }
            customerEmptyView.setVisibility(View.GONE);
            customerRecycler.setVisibility(View.VISIBLE);
            if (cutomerAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                cutomerAdapter = new SearchCustomerListAdapter(getActivity(), memberList);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                customerRecycler.setNestedScrollingEnabled(false);
                customerRecycler.setHasFixedSize(true);
                customerRecycler.setLayoutManager(linearLayoutManager);
                customerRecycler.setAdapter(cutomerAdapter);
                CustomerSelectListener listener = new CustomerSelectListener(this);
                cutomerAdapter.setOnCustomerClickListener(listener);
            } else {
                cutomerAdapter.setDatas(memberList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Staff version of showCustomerList: it needs showStaffPopup to have built staffEmptyView and
     * staffRecycler, builds the adapter and StaffSelectListener once, and afterwards only swaps
     * the data.
     */
    @SuppressLint("WrongConstant")
    private void showStaffList() {
        try {
            if (staffList == null) {
                return;
            }
            staffEmptyView.setVisibility(View.GONE);
            staffRecycler.setVisibility(View.VISIBLE);
            if (staffAdapter == null) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffList);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                staffRecycler.setNestedScrollingEnabled(false);
                staffRecycler.setHasFixedSize(true);
                staffRecycler.setLayoutManager(linearLayoutManager);
                staffRecycler.setAdapter(staffAdapter);
                StaffSelectListener listener = new StaffSelectListener(this);
                staffAdapter.setOnStaffClickListener(listener);
            } else {
                staffAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before onCreateView has created the presenter; the reply comes back as request
     * 124.
     */
    private void searchMember() {
        if (presenter != null) {
            presenter.searchMember(context, memberKeyword);
        }
    }

    /**
     * The order number is read from its text field on each call, while member, staff, dates and
     * channel come from the filter fields. merchantId is sent as a decimal string, and the reply
     * comes back as request 142. Callers set pageNo and needRefresh before calling.
     */
    private void loadOrders() {
        String orderNo = etSaleOrder.getText().toString().trim();
        if (presenter != null)
            presenter.getSaleOrderList(context, "", "", pageNo, pageSize, memberId, orderNo, beginDate, endDate, channel, staffId, "2", "1", merchantId + "");
    }

    /**
     * The reply comes back as request 147.
     */
    private void searchStaff() {
        if (presenter != null) {
            presenter.searchStaff(context, staffKeyword, "");
        }
    }

    /**
     * On first use, inflates dialog_search_poup, with rl_search serving only as the parent for
     * layout parameters, builds the popup, and dims the activity window to half alpha; the dismiss
     * listener is given this fragment. If the popup is already showing, it returns without dimming
     * again. If there is no activity on first use, nothing is shown.
     */
    void showCustomerPopup(View view) {

        if (customerPopup == null) {
            if (getActivity() == null) {
                return;
            }
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View linearPayments = inflater.inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            customerEmptyView = (TextView) linearPayments.findViewById(R.id.tv_no_content);
            customerRecycler = (RecyclerView) linearPayments.findViewById(R.id.recycler_view);

            customerPopup = new PopupWindow();
            customerPopup.setContentView(linearPayments);
            customerPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            customerPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            customerPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            customerPopup.setOutsideTouchable(true);
            setBackgroundAlpha(0.5f);
            customerPopup.setOnDismissListener(new WindowAlphaRestoreListener(this));
        } else if (customerPopup.isShowing()) {
            return;
        } else {
            setBackgroundAlpha(0.5f);
        }
        // showAsDropDown offsets from the anchor's bottom-left corner. For a 200 by 40 pixel
        // anchor, x is 210 and y is -40, so the popup's top lines up with the anchor's top and its
        // left edge sits 10 pixels past the anchor's right edge.
        int paddingRight = view.getWidth() + 10;
        int paddingBottom = -view.getHeight();
        customerPopup.showAsDropDown(view, paddingRight, paddingBottom);
    }

    /**
     * Staff version of showCustomerPopup, with its own popup, views and dismiss listener;
     * placement is computed the same way.
     */
    void showStaffPopup(View view) {

        if (staffPopup == null) {
            if (getActivity() == null) {
                return;
            }
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View linearPayments = inflater.inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            staffEmptyView = (TextView) linearPayments.findViewById(R.id.tv_no_content);
            staffRecycler = (RecyclerView) linearPayments.findViewById(R.id.recycler_view);

            staffPopup = new PopupWindow();
            staffPopup.setContentView(linearPayments);
            staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            staffPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            staffPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            staffPopup.setOutsideTouchable(true);
            setBackgroundAlpha(0.5f);
            staffPopup.setOnDismissListener(new WindowAlphaResetListener(this));
        } else if (staffPopup.isShowing()) {
            return;
        } else {
            setBackgroundAlpha(0.5f);
        }
        int paddingRight = view.getWidth() + 10;
        int paddingBottom = -view.getHeight();
        staffPopup.showAsDropDown(view, paddingRight, paddingBottom);
    }


    /**
     * Sets the alpha of the whole activity window, from 0 for transparent to 1 for opaque. It
     * calls getActivity without a null check, so it must run while the fragment is attached.
     */
    void setBackgroundAlpha(Float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0f-1.0f
        getActivity().getWindow().setAttributes(lp);
    }

    public static ReturnRightFragment newInstance() {
        Bundle args = new Bundle();
        ReturnRightFragment fragment = new ReturnRightFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * An empty keyword clears memberId, so the next order load drops the member filter; otherwise
     * it starts a member search whose reply fills the popup.
     */
    final void onMemberTextChanged() {
        if (!TextUtils.isEmpty(memberKeyword))
            searchMember();
        else
            memberId = "";
    }

    /**
     * An empty keyword clears staffId for the next order load; otherwise it starts a staff search.
     */
    final void onStaffTextChanged() {
        if (!TextUtils.isEmpty(staffKeyword))
            searchStaff();
        else
            staffId = "";
    }

    /**
     * Clears the filter values and the three text fields, then loads page 1 as a fresh load.
     * memberKeyword and staffKeyword are left as they are.
     */
    private void resetFilters() {
        memberId = "";
        beginDate = "";
        endDate = "";
        channel = "";
        staffId = "";

        etMember.setText("");
        etSaleOrder.setText("");
        etStaff.setText("");
        needRefresh = true;
        pageNo = 1;
        loadOrders();
    }

    /**
     * The footer loading and end views, the load-more listener, the item decoration and the click
     * listener are attached only while orderAdapter is null, since adding the decoration again
     * would stack it. Later calls only pass records through setDatas. Does nothing while records
     * is null.
     */
    @SuppressLint("WrongConstant")
    private void setupOrderList() {
        if (records == null) {
            return;
        }
        if (orderAdapter == null) {
            ProgressView indicatorView = new ProgressView(context);
            indicatorView.setIndicatorId(0);
            indicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerView.setFootLoadingView(indicatorView);

            TextView emptyView = new TextView(context);
            emptyView.setText(getString(R.string.is_bottom));

            recyclerView.setFootEndView(emptyView);
            recyclerView.setLoadMoreListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            orderAdapter = new ReturnOrderListAdapter(getActivity(), records);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(orderAdapter);
            ReturnOrderClickListener clickListener = new ReturnOrderClickListener(this);
            orderAdapter.setOnReturnOrderClickListener(clickListener);
        } else {
            orderAdapter.setDatas(records);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Pull-to-refresh restarts from page 1; the spinner stops when the reply reaches
     * onPresenterResult, whether it succeeded or failed.
     */
    @Override
    public void onRefresh() {
        needRefresh = true;
        pageNo = 1;
        loadOrders();
    }

    /**
     * Returning true consumes the back press, so the only effect is the exit confirmation.
     */
    @Override
    public boolean onBackPressedSupport() {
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
        hideSoftInput();
    }

    /**
     * Delivered on the main thread because the reload touches views. A successful return or sale
     * reloads page 1, and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
            return;
        }
        String eventKey = keyValue.getKey();
        if (eventKey.equals("order_return_is_success") || eventKey.equals("order_sale_is_success")) {
            needRefresh = true;
            pageNo = 1;
            loadOrders();
            return;
        }
    }


    /**
     * Reached through the debounced click listeners set up by the binding class. The tv_search
     * branch records its event name before loading page 1 as a fresh load.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_clean:
                if (isFastDoubleClick()) {
                    return;
                }
                resetFilters();
                break;
            case R.id.tv_search:
                if (isFastDoubleClick()) {
                    return;
                }
                recordEvent("btn_sell_receipts_search");
                needRefresh = true;
                pageNo = 1;
                loadOrders();

                break;
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    /**
     * The presenter has to exist before any loadOrders call, since each request method silently
     * skips a null presenter. The event bus registration made here is undone in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        presenter = new WholesalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_return_right, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Moves to the next page before loading. With needRefresh clear and a page above 1, the reply
     * is appended to the rows already shown.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        loadOrders();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A resultCode of 0 marks success; any other value goes to the failure branch at the end.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        if (resultCode == 0) {
            switch (requestCode) {
                // member search result
                case 124:
                    // The reply is read from the bundle under WholesalePresenter.TAG. A null or
                    // empty list shows the popup's empty text instead of rows, which assumes the
                    // member popup has already been built.
                    if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean<List<MemberDataBean>> commonRespBean = (CommonRespBean<List<MemberDataBean>>) bundle.getSerializable(WholesalePresenter.TAG);
                        memberList = commonRespBean.getData();
                        if (memberList != null && memberList.size() > 0) {
                            showCustomerList();
                            customerRecycler.setVisibility(View.VISIBLE);
                            customerEmptyView.setVisibility(View.GONE);
                        } else {
                            customerRecycler.setVisibility(View.GONE);
                            customerEmptyView.setVisibility(View.VISIBLE);
                        }

                    }
                    break;

                // staff search result
                case 147:
                    // Unlike member results, an empty staff list leaves the staff popup as it was.
                    if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean<List<StaffItemBean>> commonRespBean = (CommonRespBean<List<StaffItemBean>>) bundle.getSerializable(WholesalePresenter.TAG);
                        staffList = commonRespBean.getData();
                        if (staffList != null && staffList.size() > 0) {
                            showStaffList();
                        }

                    }
                    break;

                // order list page
                case 142:
                    // The spinner stops before the bundle is checked, so it also stops when the
                    // reply carries no data.
                    swiperefresh.setRefreshing(false);
                    if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                        try {
                            SaleOrderEntity entity = (SaleOrderEntity) bundle.getSerializable(WholesalePresenter.TAG);
                            if (entity != null) {
                                if (entity.getRecords() != null && entity.getRecords().size() > 0) {
                                    if (records == null) {
                                        records = new ArrayList<>();
                                    }
                                    // A fresh load or page 1 replaces the rows; any other page is
                                    // appended. Example: a refresh shows 20 rows, load-more asks
                                    // for page 2, and its 20 rows bring the list to 40.
                                    if (needRefresh || entity.getCurrentPage() == 1) {
                                        records.clear();
                                        needRefresh = false;
                                    }
                                    records.addAll(entity.getRecords());
                                    setupOrderList();
                                    notAnyRecord.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    recyclerView.loadMoreComplete();
                                } else {
                                    if ((entity.getRecords() != null) && (entity.getRecords().size() != 0)) {
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.loadMoreComplete();
                                    } else {
                                        // With rows already shown and no fresh load pending, an
                                        // empty page means the list has ended, so loadMoreEnd
                                        // shows the end footer. After a fresh load, an empty reply
                                        // leaves needRefresh set, so the old rows are hidden and
                                        // the next non-empty page replaces them.
                                        if (records != null && records.size() > 0) {
                                            if (!needRefresh) {
                                                notAnyRecord.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.VISIBLE);
                                                recyclerView.loadMoreEnd();
                                            } else {
                                                notAnyRecord.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                                recyclerView.loadMoreComplete();
                                            }
                                        } else {
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            recyclerView.loadMoreComplete();
                                        }
                                    }

                                }
                            } else {
                                // A null entity here, and any exception while reading the reply in
                                // the catch below, both show the empty state and end the load-more
                                // spinner.
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerView.loadMoreComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notAnyRecord.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            recyclerView.loadMoreComplete();
                        }
                    }
                    break;
                // order detail
                case 143:
                    // Returns without opening the detail page when the bundle has no payload or
                    // when the view model from afterInit is not set yet.
                    if (bundle == null || !bundle.containsKey(WholesalePresenter.TAG)) {
                        return;
                    }
                    SalesGetOrderEntity dt = (SalesGetOrderEntity) bundle.getSerializable(WholesalePresenter.TAG);
                    if (saleOrderViewModel == null) {
                        return;
                    } else {
                        // Attaches whatever selectedRecord holds when the reply arrives, so
                        // observers of salesOrderData get both the list row and the fetched
                        // detail.
                        dt.setRecordsBean(selectedRecord);
                        salesOrderData.setValue(dt);
                    }
                    start(ReturnOrderDetialFragment.newInstance());
                    break;
            }

        } else {
            // A failure for any request stops the refresh spinner; only order-list failures change
            // paging and visibility.
            swiperefresh.setRefreshing(false);
            if (requestCode == 142) {
                // A failed load-more keeps the rows already shown and steps back to the last
                // loaded page. Any other failed order load hides both the list and the empty state.
                if (pageNo > 1 && records != null && records.size() > 0) {
                    // Example: a failed request for page 3 while rows are shown sets pageNo back
                    // to 2, so the next load-more asks for page 3 again.
                    pageNo--;
                    notAnyRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    notAnyRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
                recyclerView.loadMoreComplete();
            }
            // The error text is shown only when the bundle carries a msg entry.
            if (bundle == null || !bundle.containsKey("msg")) {
                return;
            }
            showCustomToast(bundle.getString("msg"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * The sales detail view model is scoped to the parent fragment, so other fragments that ask
     * the same parent share salesOrderData. merchantId is read once here, and resetFilters then
     * issues the first order request.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        saleOrderViewModel = ViewModelProviders.of(getParentFragment()).get(SalesDetailViewModel.class);
        salesOrderData = saleOrderViewModel.getSalesOrder();
        selectedRecordData = (MutableLiveData<SaleOrderEntity.RecordsBean>) saleOrderViewModel.getSaleRecord();
        MainViewModel model = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        if (model != null) {
            if (model.getLoginInfo() != null && model.getLoginInfo().getValue() != null) {
                merchantId = model.getLoginInfo().getValue().getMerchantId();
            }
        }
        resetFilters();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        etMember.addTextChangedListener(new MemberTextWatcher(this));
        etStaff.addTextChangedListener(new StaffSearchTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // The same theme color is passed four times, once for each step of the spinner's color
        // cycle.
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);
    }


}
