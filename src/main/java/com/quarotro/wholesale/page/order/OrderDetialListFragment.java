/*
 * Shows a paged list of sales-order detail rows under a filter bar (dates, pay state, product
 * category, shop, member, staff, product, provider, order text), with a totals footer. Search,
 * pull-to-refresh, load-more, reset and EventBus messages all set pageNumber and refreshPending
 * and then call loadOrderPage, which sends every current filter value to the WholesalePresenter.
 * The answer comes back through onPresenterResult under request code 241, where records are merged
 * into orderRecords, totals are bound and the list or the empty view is shown. Typing in the
 * member, staff, product and provider boxes sends lookup requests whose results come back under
 * other request codes and fill lazily built PopupWindows. Login info from MainViewModel sets
 * permission fields that control the profit columns, provider names, the provider search row and
 * whether the shop picker can be used.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.SaleOrderDetialListAdapter;
import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.zyyoona7.popup.EasyPopup;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetialListFragment extends ShopSelectFragment implements OrderView, PaymentView, SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, PullToRefreshListener {
    /**
     * One-based page number sent with each order request. Search, refresh, reset and events set it
     * back to 1, onLoadMore raises it, and a failed later page lowers it again.
     */
    int pageNumber = 1;
    /**
     * Fixed page size for every order request. The provider lookup passes its own literal 20
     * instead of this field.
     */
    private int pageSize = 20;
    /**
     * Set before any request whose rows should replace the current list. When rows arrive, the 241
     * handler clears orderRecords once and resets the flag. When no rows arrive, the flag decides
     * between the empty view and keeping the rows already shown.
     */
    boolean refreshPending = false;
    @BindView(R.id.recycler_view)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.recycler_no_content)
    LinearLayout notAnyRecord;

    @BindView(R.id.lin_pur_order)
    LinearLayout linPurOrder;

    @BindView(R.id.drag_progress_view)
    DragProgressView dragProgressView;

    /**
     * ProductPresenter created in onCreateView. Used here only for the provider lookup, whose
     * result comes back as request code 114.
     */
    private OrderPresenter factoryPresenter;
    @BindView(R.id.tv_pur_total)
    TextView tvPurTotal;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_code_count)
    TextView tvCodeCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_price_dis)
    TextView tvTotalPriceDis;
    @BindView(R.id.tv_total_sku_price)
    TextView tvTotalSkuPrice;
    @BindView(R.id.tv_total_price_dk)
    TextView tvTotalPriceDk;
    @BindView(R.id.tv_total_price_coupon)
    TextView tvTotalPriceCoupon;
    @BindView(R.id.tv_total_price_actual)
    TextView tvTotalPriceActual;

    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.et_member)
    EditTextWithDel etMember;
    @BindView(R.id.et_product)
    EditTextWithDel etProduct;
    @BindView(R.id.et_sale_order)
    EditTextWithDel etSaleOrder;
    @BindView(R.id.et_staff)
    EditTextWithDel etStaff;

    @BindView(R.id.tv_pay_type)
    CheckBox tvPayType;

    @BindView(R.id.tv_pay_state)
    CheckBox tvPayState;

    @BindView(R.id.tv_date_start)
    CheckBox tvDateStart;

    @BindView(R.id.tv_date_end)
    CheckBox tvDateEnd;

    @BindView(R.id.tv_shop)
    CheckBox tvShop;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tv_clean)
    TextView tvClean;



    @BindView(R.id.lin_data_bottom)
    LinearLayout linDataBottom;

    boolean dataLoaded = false;
    /**
     * Filter values read by loadOrderPage. All start empty. resetFilters empties them again,
     * except the two dates, which it sets to today, and payStatus.
     */
    String factoryId = "";
    String memberId = "";
    String startDate = "";
    String endDate = "";
    String pendingFilter = "";
    /**
     * Reset always restores this "2" together with the pay-state label text, so the label and the
     * value sent stay matched.
     */
    String payStatus = "2";
    String staffEmpId = "";
    String productTypeId = "";
    String productId = "";

    /**
     * Member lookup views. showMemberPopup builds them and showMemberList fills them. The 124
     * branch uses memberRecycler and memberNoContent directly, so the popup must be built before
     * member results arrive.
     */
    SearchCustomerListAdapter memberAdapter;
    List<MemberDataBean> memberList;
    RecyclerView memberRecycler;
    TextView memberNoContent;
    PopupWindow memberPopup;


    /**
     * Operating-profit permission from menu 9. It is passed to the adapter when the adapter is
     * built and on every updateRecords call.
     */
    private int profitPermission = 0;
  /**
   * Cross-store permission from menu 5. Any nonzero value disables the shop row in afterInit.
   */
  private int crossStorePermission = 0;

   @BindView(R.id.provider_search)
    LinearLayout providerSearch;

    /**
     * Starts at -1, so rows loaded before login info arrives get showProviderName(false). Only the
     * value 0 shows provider names and the provider search row.
     */
    private int providerPermission = -1;


    /**
     * resetFilters removes message 3 from this handler, and onDestroyView removes all pending
     * messages and callbacks.
     */
    Handler handler  = new Handler(new WeakReference<Handler.Callback>(new OrderDetialMessageHandler(this)).get());


    /**
     * Click handler for the filter chips, the search and clear buttons, and the shop row bound by
     * ButterKnife.
     */
    @OnClick({R.id.tv_search,R.id.tv_clean,R.id.tv_pay_type, R.id.tv_pay_state, R.id.tv_date_start, R.id.tv_date_end,R.id.lin_shop})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Double-click guard so a fast second tap does not send the same page-1 request
                // twice.
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                recordEvent("btn_sell_receipts_search");
                // A search restarts at page 1 and marks a refresh, so the answer replaces the rows
                // instead of being appended.
                refreshPending = true;
                pageNumber = 1;
                loadOrderPage();
                break;
            case R.id.tv_pay_type:
                // Checks the chip before its popup is built.
                tvPayType.setChecked(true);
                showProductTypePopup();
                break;
            case R.id.tv_pay_state:
                tvPayState.setChecked(true);
                showPayStatePopup();
                break;
            case R.id.tv_date_start:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                tvDateStart.setChecked(true);
                try {
                    // The picker starts at the date parsed from the chip text as yyyy-MM-dd. If
                    // the text does not parse, ParseException is caught below and no picker is
                    // shown.
                    DialogUIUtils.showDatePick(context, 17, "选择日期", StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd"),1, 0, new DateStartPickListener(this)).show().setOnDismissListener(new OrderDetialListStartDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_end:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                tvDateEnd.setChecked(true);
                try {
                    // Same as the start-date chip, but it reads tvDateEnd and uses the end-date
                    // pick and dismiss listeners.
                    DialogUIUtils.showDatePick(context, 17, "选择日期", StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd"),1, 0, new DateEndPickListener(this)).show().setOnDismissListener(new DateEndDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();

                }
                break;
            case R.id.lin_shop:
                // shops comes from ShopSelectFragment. With no shops, only a toast is shown, and
                // the chip stays unchecked.
                if (shops.size() == 0) {
                    showCustomToast("请先创建目标店铺");
                    return;
                }
                tvShop.setChecked(true);
                // Drops the base class's shop popup below tvShop, shifted left by popupWidth and
                // aligned to the END edge. The window is then dimmed to half alpha.
                popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                break;
            case R.id.tv_clean:
                if (BaseFragment.isFastDoubleClick()){
                    return;
                }
                // Clear asks again for the product filter lists (answered as 118) and then resets
                // every filter. The reset itself loads page 1.
                orderPresenter.getProductFilter(getContext(), merchantId+"");
                resetFilters();
                break;
        }
    }

    PopupWindow productPopup;

    SearchProdListAdapter productAdapter;
    List<ProductInfoListBean> productList;
    RecyclerView productRecycler;
    TextView productNoContent;


    PopupWindow staffPopup;

    SearchStaffListAdapter staffAdapter;
    List<StaffItemBean> staffList;
    RecyclerView staffRecycler;
    TextView staffNoContent;
    PaymentPresenter orderPresenter;

    SaleOrderDetialListAdapter saleOrderAdapter;

    List<OrderDetialEntity.RecordsBean> orderRecords;


    PopupWindow factoryPopup;

    SearchFactoryListAdapter factoryAdapter;
    List<FactoryBean> factoryList;
    RecyclerView factoryRecycler;
    TextView factoryNoContent;
    List<FliterItemBean> productTypeList;

    ProdTypePopListAdapter productTypeAdapter;
    @BindView(R.id.hor_item_scrollview_top)
    CustomHorizontalScrollView horItemScrollviewTitle;
    @BindView(R.id.hor_item_scrollview_bottom)
    CustomHorizontalScrollView horItemScrollviewBottom ;
    @BindView(R.id.hor_item_scrollview_view)
    CustomHorizontalScrollView horItemScrollviewView ;

    String factoryKeyword = "";
    String staffKeyword = "";
    String memberKeyword = "";
    @BindView(R.id.product_type_recycler)
    RecyclerView productTypeRecycler;

    @BindView(R.id.lin_shop)
    LinearLayout linShop;

    private MainViewModel userViewModel;

    /**
     * Factory with an empty arguments bundle. All state is set later in the lifecycle methods.
     */
    public static OrderDetialListFragment newInstance() {
        Bundle args = new Bundle();
        OrderDetialListFragment fragment = new OrderDetialListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Builds the provider popup on first use and reuses it afterwards. If it is already showing,
     * the method returns without dimming again. Otherwise it dims the window and places the popup
     * to the right of the anchor (anchor width plus 10 px), with its top level with the anchor's
     * top.
     */
    void showFactoryPopup(View view) {
        if (factoryPopup == null) {
            // With no host activity there is nothing to inflate into, so the popup is not created
            // or shown.
            if (getActivity() == null) return;
            // Inflates with rl_search as the parent so its layout params apply, but with
            // attachToRoot false so the view is not added there.
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            factoryNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            factoryRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            factoryPopup = new PopupWindow();
            factoryPopup.setContentView(contentView);
            // 1 is PopupWindow.INPUT_METHOD_NEEDED, so the keyboard stays usable while the popup
            // is open. The -2 sizes below are WRAP_CONTENT.
            factoryPopup.setInputMethodMode(1);
            factoryPopup.setHeight(-2);
            factoryPopup.setWidth(-2);
            // A touch outside the popup dismisses it, which runs the dismiss listener set below.
            factoryPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5F);
            factoryPopup.setOnDismissListener(new OrderDetailPopupDismissListener(this));
        } else {
            if (!factoryPopup.isShowing()) {
                setWindowAlpha(0.5F);
            } else {
                return;
            }
        }
        // The y offset of minus the anchor height lifts the drop-down so its top is level with the
        // anchor's top.
        factoryPopup.showAsDropDown(view, 10 + view.getWidth(), -view.getHeight());
    }


    /**
     * Staff version of the same lazy popup, with its own views from the shared dialog_search_poup
     * layout and its own dismiss listener.
     */
    void showStaffPopup(View view) {
        if (staffPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            staffNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            staffRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            staffPopup = new PopupWindow();
            staffPopup.setContentView(contentView);
            staffPopup.setInputMethodMode(1);
            staffPopup.setHeight(-2);
            staffPopup.setWidth(-2);
            staffPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5F);
            staffPopup.setOnDismissListener(new OrderDetailPopupDismissListenerC(this));
        } else {
            if (!staffPopup.isShowing()) {
                setWindowAlpha(0.5F);
            } else {
                return;
            }
        }
        staffPopup.showAsDropDown(view, 10 + view.getWidth(), -view.getHeight());
    }

    /**
     * Product version of the same lazy popup. Its views are filled by showProductList or set to
     * the no-content state by the 140 handler.
     */
    final void showProductPopup(View view) {
        if (productPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            productNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            productRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            productPopup = new PopupWindow();
            productPopup.setContentView(contentView);
            productPopup.setInputMethodMode(1);
            productPopup.setHeight(-2);
            productPopup.setWidth(-2);
            productPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5F);
            productPopup.setOnDismissListener(new OrderDetailPopupDismissListenerB(this));
        } else {
            if (!productPopup.isShowing()) {
                setWindowAlpha(0.5F);
            } else {
                return;
            }
        }
        productPopup.showAsDropDown(view, 10 + view.getWidth(), -view.getHeight());
    }

    /**
     * Writes the totals footer from the summary object. A null summary leaves the previous totals
     * on screen.
     */
    private void bindOrderSummary(OrderDetialEntity.ObjBean obj) {
        if (obj != null) {
            // The order count is wrapped in label text. For example, an order count of 12 becomes
            // "合计12单".
            tvPurTotal.setText("合计" + obj.getOrderCount() + "单");
            tvCodeCount.setText(obj.getCodeCount() + "款");
            tvCount.setText(obj.getCount() + "");
            // Each amount goes through StringUtil.formatAmountFen2Yuan as a string. The numbers
            // are not changed in this class.
            tvTotalPrice.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalDiscountPrice() + ""));
            tvTotalSkuPrice.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalSkuPrice() + ""));
            tvTotalPriceDk.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalDeductPrice() + ""));
            tvTotalPriceActual.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalActualPrice() + ""));
            tvTotalPriceDis.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalOrderDiscountPrice() + ""));
          tvTotalPriceCoupon.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalCardVoucherPrice() + ""));

        }
    }

    /**
     * The first call with rows sets up the pull-to-refresh list, the adapter and all scroll and
     * drag listeners. Later calls only push the same list object and the current profit permission
     * into the adapter. When orderRecords is null, nothing happens.
     */
    @SuppressLint("WrongConstant")
    private void initOrderList() {
        if (orderRecords == null) return;
        if(saleOrderAdapter==null){
            // Pull-refresh and load-more on this view call back onRefresh and onLoadMore through
            // the PullToRefreshListener set below.
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.displayLastRefreshTime(true);
            recyclerView.setPullToRefreshListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // The adapter is built over orderRecords itself, so records added to or cleared from
            // that list are what the adapter shows after updateRecords.
            saleOrderAdapter = new SaleOrderDetialListAdapter( getActivity(),true, orderRecords, profitPermission);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0,0));
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(saleOrderAdapter);
            // Each listener object is given this fragment. The title scroll view uses its own
            // listener class, and the body and bottom scroll views share
            // OrderDetailScrollListenerB.
            saleOrderAdapter.setRecordClickListener(new OrderDetialImagePreviewListener(this));
            recyclerView.addOnScrollListener(new OrderDetialScrollListener(this));
            saleOrderAdapter.setScrollListener(new OrderDetialHorScrollListener(this));
            dragProgressView.setOnSlideCallback(new OrderDetailDragListener(this));

            horItemScrollviewTitle.setOnCustomScrollChangeListener(new OrderDetailScrollListener(this));
            horItemScrollviewView.setOnCustomScrollChangeListener(new OrderDetailScrollListenerB(this));
            horItemScrollviewBottom.setOnCustomScrollChangeListener(new OrderDetailScrollListenerB(this));

        }else {
            saleOrderAdapter.updateRecords(orderRecords, profitPermission);
        }
    }




    /**
     * Sends a product search only when the box has text. The result comes back as request code 140
     * and fills the product popup.
     */
    void searchByInput(EditText editText) {
        String search = editText.getText().toString();
        if (TextUtils.isEmpty(search)) return;
        orderPresenter.searchProduct(this.context, false, search, "", merchantId + "");
    }


    /**
     * With a keyword, a provider lookup is sent. With an empty keyword, factoryId is cleared so
     * the next order load has no provider filter.
     */
    final void reloadFactory() {
        if (!TextUtils.isEmpty(factoryKeyword)) {
            requestFactoryPage();
        } else {
            factoryId = "";
        }
    }


    /**
     * With a keyword, a staff lookup is sent (answered as 147). With an empty keyword, the chosen
     * staff filter is cleared.
     */
    final void reloadStaff() {
        if (!TextUtils.isEmpty(staffKeyword)) {
            requestStaffPage();
        } else {
            // staffEmpId holds the picked staff member's empId; it is sent as storeEmpId.
            staffEmpId = "";
        }
    }


    /**
     * With a keyword, a member lookup is sent (answered as 124). With an empty keyword, memberId
     * is cleared.
     */
    final void reloadMember() {
        if (!TextUtils.isEmpty(memberKeyword)) {
            requestMemberPage();
        } else {
            memberId = "";
        }
    }


    /**
     * Requests provider page 1 of size 20 for the current keyword with the extra argument "0".
     * Nothing is sent until onCreateView has created the presenters.
     */
    private void requestFactoryPage() {
        if (orderPresenter != null) {
            factoryPresenter.listProviders(this.context, 1, 20, factoryKeyword, "0");
        }
    }


    /**
     * Staff lookup scoped to the current merchantId, sent as a string.
     */
    private void requestStaffPage() {
        if (orderPresenter != null) {
            orderPresenter.searchStaff(this.context, staffKeyword, merchantId + "");
        }
    }


    private void requestMemberPage() {
        if (orderPresenter != null) {
            orderPresenter.searchMember(this.context, memberKeyword);
        }
    }

    /**
     * Wires shop selection and permissions once the base class has finished initialising.
     * resetFilters here also triggers the first page-1 load for today's dates.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        setup(false,mainViewModel, tvShop);
        setOnShopSelectedListener(new OrderDetialShopSearchCallback(this));
        resetFilters();
        ((MutableLiveData) mainViewModel.getBanner()).observe(this, new OrderDetialDateObserver(this));
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            // Walks every menu entry. Only menu ids 9 and 5 are used here, and menu 8 is handled
            // in initListeners.
            for (LoginMenuBean menuBean : loginInfoBean.getMenuList()) {
                if (menuBean.getMenuId() == 9) {
                    profitPermission = menuBean.getPerms().getStatisticsViewOperatingProfit();
                    // Pushes the current rows again so rows already shown use the new profit
                    // permission.
                    if (saleOrderAdapter != null) {
                        saleOrderAdapter.updateRecords(orderRecords, profitPermission);
                    }
                }

                if (menuBean.getMenuId() == 5) {
                    crossStorePermission = menuBean.getPerms().getCrossStoreOrder();
                    // A nonzero cross-store permission disables the shop row and clears the chip
                    // background, so the shop popup cannot be opened.
                    if (crossStorePermission != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                }
            }

        });
        // A second shop-selected listener is set after the first one, with a different callback
        // class.
        setOnShopSelectedListener(new OrderDetialShopSelectCallback(this));
        // Loads the product filter lists. The 118 handler keeps the category entries for the
        // category popup.
        orderPresenter.getProductFilter(getContext(), merchantId+"");
    }

    /**
     * Puts every filter back to its default, clears the search boxes and labels, and loads page 1
     * as a refresh. Because resetFilters ends with loadOrderPage, every caller also gets a fresh
     * list.
     */
    private void resetFilters() {

        showSelectedShop(tvShop);
        productTypeId = "";
        memberId = "";
        startDate = "";
        factoryId = "";
        endDate = "";
        productId = "";
        etProduct.setText("");
        etFactory.setText("");
        // Runs after the product and provider boxes are cleared, and drops any message 3 still
        // queued on the handler.
        handler.removeMessages(3);
        staffEmpId = "";
        payStatus = "2";
        tvPayState.setText("已支付");
        tvPayType.setText("商品类别");
        etMember.setText("");
        etSaleOrder.setText("");
        etStaff.setText("");
        refreshPending = true;
        pageNumber = 1;
        // Uses the device's default time zone and locale. Start and end are set to the same
        // yyyy-MM-dd string, so the default query covers one day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        startDate = sdf.format(curDate);
        endDate = sdf.format(curDate);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
        loadOrderPage();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Pull-to-refresh does the same as Search but without the double-click guard.
     */
    @Override
    public void onRefresh() {
        refreshPending = true;
        pageNumber = 1;
        loadOrderPage();
    }

    /**
     * Back always shows the exit confirmation and reports the event as handled, so the fragment is
     * never popped here.
     */
    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onSupportInvisible() {
        // Hiding the page also dismisses any open lookup popup, through handleInvisible.
        super.onSupportInvisible();
        handleInvisible();
    }

    /**
     * The search popups belong to this page, so they close when it is hidden.
     */
    private void handleInvisible() {
        // Popups not yet built are null and are skipped.
        PopupWindow[] popups = {memberPopup, staffPopup, productPopup, factoryPopup};
        for (PopupWindow popup : popups) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    /**
     * Delivered on the main thread because the handlers touch views and send requests.
     * Registration happens in onCreateView and ends in onDestroyView.
     */
    @Subscribe(
            sticky = false,
            threadMode = ThreadMode.MAIN
    )
    public void onBaseEvent(KeyValue message) {
        if (message != null && !TextUtils.isEmpty(message.getKey())) {
            String action = message.getKey();
            if (action.equals("refresh_sale_order")) {
                // Both dates are empty only before resetFilters has run, so a message arriving
                // that early is ignored instead of loading an undated list.
                if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    return;
                }
                refreshPending = true;
                pageNumber = 1;
                loadOrderPage();
            }
            // This is a separate if rather than else-if, so both keys are checked.
            // "filter_refresh" is tested only when the key is not "order_sale_is_success".
            if(action.equals("order_sale_is_success")){
                if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    return;
                }
                refreshPending = true;
                pageNumber = 1;
                loadOrderPage();
            }
            else if (action.equals("filter_refresh")) {

                orderPresenter.getProductFilter(getContext(), merchantId+"");
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Presenters are created before anything else. loadOrderPage and the lookup requests do
        // nothing while orderPresenter is null.
        orderPresenter = new WholesalePresenter(this);
        factoryPresenter = new ProductPresenter(this);
        View view = inflater.inflate(R.layout.fragment_sale_detial_list, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregisterIfPresent in onDestroyView, so the fragment gets events only while
        // its view exists.
        EventBusHelper.registerIfAbsent(this);
        // initListeners observes this view model, so it must run after this line has set it.
        userViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued handler work so none of it runs against views that no longer exist.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);

    }

    /**
     * The page is raised before the request. If the request fails, the 241 error branch lowers it
     * again, so the next load-more asks for the same page.
     */
    @Override
    public void onLoadMore() {
        pageNumber++;
        loadOrderPage();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * resultCode 0 is the only value that goes to the result handlers. Any other value goes to the
     * error branch, and a "msg" from it is shown as a toast.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            CommonRespBean commonRespBean;
            switch (requestCode) {
                case 241:
                    dataLoaded = true;
                    if (data != null) {
                        try {
                            if (data.containsKey(WholesalePresenter.TAG)) {
                                // An unexpected type here throws ClassCastException, which the
                                // catch below turns into the empty view.
                                OrderDetialEntity entity = (OrderDetialEntity) data.getSerializable(WholesalePresenter.TAG);
                                if (entity != null) {
                                    if (entity.getRecords() != null && entity.getRecords().size() > 0) {
                                        // Totals are bound only when the page has rows. An empty
                                        // page leaves the previous totals.
                                        this.bindOrderSummary(entity.getObj());
                                        if (this.orderRecords == null) {
                                            this.orderRecords = new ArrayList();
                                        }

                                        // Both the refresh flag and a server-reported page 1 wipe
                                        // the old rows. For example, after loading pages 1 to 3, a
                                        // search clears them once and adds only the new page 1.
                                        if (this.refreshPending) {
                                            this.orderRecords.clear();
                                            this.refreshPending = false;
                                        }

                                        if (entity.getCurrentPage() == 1) {
                                            this.orderRecords.clear();
                                        }
                                        List<OrderDetialEntity.RecordsBean> list = entity.getRecords();
                                        for (int i = 0; i < list.size(); i++) {
                                            OrderDetialEntity.RecordsBean bean = list.get(i);
                                            // Only providerPermission 0 shows provider names. Both
                                            // -1 (not loaded yet) and any other value hide them.
                                            // The flag is set on each record before it is added.
                                            if (providerPermission == 0) {
                                                bean.setShowProviderName(true);
                                            } else {
                                                bean.setShowProviderName(false);
                                            }
                                            list.set(i, bean);
                                        }
                                        this.orderRecords.addAll(list);

                                        this.initOrderList();

                                        this.notAnyRecord.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.VISIBLE);
                                        this.recyclerView.setVisibility(View.VISIBLE);
                                        dragProgressView.setVisibility(View.VISIBLE);

                                        // Stops the refresh spinner and the load-more footer, then
                                        // allows another load-more because this page had rows.
                                        this.recyclerView.setRefreshComplete();
                                        this.recyclerView.loadMoreEnd();
                                        this.recyclerView.setLoadingMoreEnabled(true);
                                    } else if (entity.getRecords() != null && entity.getRecords().size() != 0) {
                                        dragProgressView.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.GONE);
                                        this.notAnyRecord.setVisibility(View.VISIBLE);
                                        this.recyclerView.setVisibility(View.GONE);

                                        this.recyclerView.setRefreshComplete();
                                        this.recyclerView.loadMoreEnd();
                                        this.recyclerView.setLoadingMoreEnabled(false);
                                    } else {

                                        // The page came back with no rows. If rows are already on
                                        // screen and this was not a refresh, such as a load-more
                                        // past the last page, the rows stay and load-more is
                                        // turned off. If it was a refresh, the empty view replaces
                                        // them. refreshPending is left set in both cases.
                                        if (this.orderRecords != null && this.orderRecords.size() > 0) {
                                            if (this.refreshPending) {
                                                dragProgressView.setVisibility(View.GONE);
                                                linDataBottom.setVisibility(View.GONE);
                                                this.notAnyRecord.setVisibility(View.VISIBLE);
                                                this.recyclerView.setVisibility(View.GONE);

                                                this.recyclerView.setRefreshComplete();
                                                this.recyclerView.loadMoreEnd();
                                                this.recyclerView.setLoadingMoreEnabled(false);
                                            } else {

                                                dragProgressView.setVisibility(View.VISIBLE);
                                                this.recyclerView.setVisibility(View.VISIBLE);
                                                this.notAnyRecord.setVisibility(View.GONE);
                                                linDataBottom.setVisibility(View.VISIBLE);
                                                this.recyclerView.setRefreshComplete();
                                                this.recyclerView.loadMoreEnd();
                                                this.recyclerView.setLoadingMoreEnabled(false);
                                            }
                                        } else {
                                            dragProgressView.setVisibility(View.GONE);

                                            linDataBottom.setVisibility(View.GONE);
                                            this.notAnyRecord.setVisibility(View.VISIBLE);
                                            this.recyclerView.setVisibility(View.GONE);

                                            this.recyclerView.setRefreshComplete();
                                            this.recyclerView.loadMoreEnd();
                                            this.recyclerView.setLoadingMoreEnabled(false);
                                        }
                                    }
                                } else {
                                    dragProgressView.setVisibility(View.GONE);

                                    linDataBottom.setVisibility(View.GONE);
                                    this.notAnyRecord.setVisibility(View.VISIBLE);
                                    this.recyclerView.setVisibility(View.GONE);

                                    this.recyclerView.setRefreshComplete();
                                    this.recyclerView.loadMoreEnd();
                                    this.recyclerView.setLoadingMoreEnabled(false);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            linDataBottom.setVisibility(View.GONE);
                            this.notAnyRecord.setVisibility(View.VISIBLE);
                            this.recyclerView.setVisibility(View.GONE);
                            dragProgressView.setVisibility(View.GONE);

                            this.recyclerView.setRefreshComplete();
                            this.recyclerView.loadMoreEnd();
                            this.recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                    break;
                case 124:
                    // Member results replace memberList. A null or empty list shows the no-content
                    // text in the member popup instead of the list.
                    if (data != null && data.containsKey(WholesalePresenter.TAG)) {
                        commonRespBean = (CommonRespBean) data.getSerializable(WholesalePresenter.TAG);
                        memberList = (List<MemberDataBean>) commonRespBean.getData();
                        if (memberList != null && memberList.size() > 0) {
                            showMemberList();
                            memberRecycler.setVisibility(View.VISIBLE);
                            memberNoContent.setVisibility(View.GONE);
                        } else {
                            memberRecycler.setVisibility(View.GONE);
                            memberNoContent.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 114:
                    // Provider results replace factoryList, but only a non-empty list refreshes
                    // the popup, so an empty result leaves the previous entries visible.
                    if (data != null && data.containsKey(ProductPresenter.TAG)) {
                        FactoryEntity entity = (FactoryEntity) data.getSerializable(ProductPresenter.TAG);
                        factoryList = entity.getRecords();
                        if (factoryList != null && factoryList.size() > 0) {
                            showFactoryList();
                        }
                    }
                    break;
                case 147:
                    // Staff results follow the same rule as providers: only a non-empty list
                    // refreshes the staff popup.
                    if (data != null && data.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean staffResp;
                        staffResp = (CommonRespBean) data.getSerializable(WholesalePresenter.TAG);
                        staffList = (List<StaffItemBean>) staffResp.getData();
                        if (staffList != null && staffList.size() > 0) {
                            showStaffList();
                        }
                    }
                    break;
                case 140:
                    if (data != null && data.containsKey(WholesalePresenter.TAG)) {
                        commonRespBean = (CommonRespBean) data.getSerializable(WholesalePresenter.TAG);
                        // A null response returns from the whole method, skipping the rest of this
                        // branch.
                        if (commonRespBean == null) return;
                        productList = (List<ProductInfoListBean>) commonRespBean.getData();
                        try {
                            // An empty product result shows the no-content text. The catch covers
                            // the product popup views not being built yet.
                            if (productList != null && productList.size() > 0) {
                                showProductList();
                            } else {
                                productNoContent.setVisibility(View.VISIBLE);
                                productRecycler.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 118:
                    if (data != null && data.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean  filterResp = (CommonRespBean) data.getSerializable(WholesalePresenter.TAG);
                        List<ProductFliterEntity> filterList = (List<ProductFliterEntity>) filterResp.getData();
                        // When the filter response has entries, productTypeList is replaced with
                        // the voList of the entry named "类别". If no entry has that name, it
                        // becomes an empty list. An empty or null response keeps the previous
                        // list.
                        if(filterList!=null&&filterList.size()>0) {
                            productTypeList =new ArrayList<>();
                            for (ProductFliterEntity productFliterEntity : filterList) {
                                if (productFliterEntity.getName().equals("类别")) {
                                    productTypeList = productFliterEntity.getVoList();
                                }
                            }
                        }
                    }
                    break;
            }
        } else {
            if (requestCode == 241) {
                // A failed later page steps the page back and keeps the loaded rows. When the
                // first page fails, the list, the totals bar, the drag bar and even the
                // empty-state view are all hidden.
                if (pageNumber > 1) {
                    pageNumber--;
                    this.recyclerView.setRefreshComplete();
                    this.recyclerView.loadMoreEnd();
                } else {
                    linDataBottom.setVisibility(View.GONE);
                    this.notAnyRecord.setVisibility(View.GONE);
                    this.recyclerView.setVisibility(View.GONE);
                    dragProgressView.setVisibility(View.GONE);

                    this.recyclerView.setRefreshComplete();
                    this.recyclerView.loadMoreEnd();
                    this.recyclerView.setLoadingMoreEnabled(false);
                }
            }

            // Any failed request carrying a "msg" shows it as a toast, including order pages and
            // lookups.
            if (data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    /**
     * Opens the pay-state popup from the layout_pur_pay_state_pop layout anchored to tvPayState.
     * The listener class gets this fragment to set the filter.
     */
    private void showPayStatePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_pur_pay_state_pop,
                new OrderDetialPayTypePopupListener(this), tvPayState, 2, 0, 0, 10);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Shows the provider results. The first call builds the adapter over factoryList, and later
     * calls hand the new list to setDatas. Any exception is printed and the popup keeps its
     * previous state.
     */
    @SuppressLint("WrongConstant")
    private void showFactoryList() {
        try {
            if (factoryList == null) return;
            factoryNoContent.setVisibility(View.GONE);
            factoryRecycler.setVisibility(View.VISIBLE);
            if (factoryAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                factoryAdapter = new SearchFactoryListAdapter(getActivity(), factoryList);
                layoutManager.setSmoothScrollbarEnabled(true);
                factoryRecycler.setNestedScrollingEnabled(false);
                factoryRecycler.setHasFixedSize(true);
                factoryRecycler.setLayoutManager(layoutManager);
                factoryRecycler.setAdapter(factoryAdapter);
                // Provider picks are handled by a listener that is given this fragment.
                factoryAdapter.setOnFactoryClickListener(new OrderDetailFactorySelectListener(this));
            } else {
                factoryAdapter.setDatas(factoryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike the other lookups, this builds a new category adapter on every call. It preselects
     * the current productTypeId and gives the item listener the EasyPopup. It uses the recycler
     * bound from the fragment layout, and does nothing until the 118 result has filled
     * productTypeList.
     */
    @SuppressLint("WrongConstant")
    void showProductTypeList(EasyPopup popupWindow) {
        try {
            if (productTypeList == null) return;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
                productTypeAdapter = new ProdTypePopListAdapter(getActivity(), productTypeList);
            productTypeAdapter.setSelectedValue(productTypeId);
            layoutManager.setSmoothScrollbarEnabled(true);
            productTypeRecycler.setNestedScrollingEnabled(false);
            productTypeRecycler.setHasFixedSize(true);
            productTypeRecycler.setLayoutManager(layoutManager);
            productTypeRecycler.setAdapter(productTypeAdapter);
            productTypeAdapter.setOnItemClickListener(new FilterItemSelectListener(this,popupWindow));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the category popup from the layout_prod_type_pop layout anchored to the category chip.
     */
    private void showProductTypePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop,
                new FilterPopupListener(this), tvPayType, 2, 0, 0, 10);
    }


    /**
     * Sends one order page with every filter field. The order-number text is read and trimmed from
     * its box on each call, while the other filters come from fields set elsewhere. Nothing is
     * sent before onCreateView creates the presenter.
     */
    final void loadOrderPage() {
        String _date_store = etSaleOrder.getText().toString().trim();
        if (orderPresenter != null) {
            orderPresenter.getSaleOrderDetailList(this.context, pageNumber, pageSize, memberId, _date_store,
                    startDate, endDate, staffEmpId, payStatus,productTypeId,productId, merchantId + "",factoryId);
        }
    }

    /**
     * Shows the product lookup results. The first call builds the adapter, and later calls pass
     * the new list through setDatas.
     */
    @SuppressLint("WrongConstant")
    private void showProductList() {
        try {
            if (productList == null) return;
            productNoContent.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);
            if (productAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                productAdapter = new SearchProdListAdapter(getActivity(), productList);
                layoutManager.setSmoothScrollbarEnabled(true);
                productRecycler.setNestedScrollingEnabled(false);
                productRecycler.setHasFixedSize(true);
                productRecycler.setLayoutManager(layoutManager);
                productRecycler.setAdapter(productAdapter);
                productAdapter.setOnProdClickListener(new OrderDetialProductSelectListener(this));
            } else {
                productAdapter.setDatas(productList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the staff lookup results, using the same build-once-then-setDatas pattern as the
     * provider and product lists.
     */
    @SuppressLint("WrongConstant")
    private void showStaffList() {
        try {
            if (staffList == null) return;
            staffNoContent.setVisibility(View.GONE);
            staffRecycler.setVisibility(View.VISIBLE);
            if (staffAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffList);
                layoutManager.setSmoothScrollbarEnabled(true);
                staffRecycler.setNestedScrollingEnabled(false);
                staffRecycler.setHasFixedSize(true);
                staffRecycler.setLayoutManager(layoutManager);
                staffRecycler.setAdapter(staffAdapter);
                staffAdapter.setOnStaffClickListener(new OrderDetailStaffSelectListener(this));
            } else {
                staffAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the menu 8 provider permission and wires the four search boxes. Rows already loaded
     * keep their provider-name flag until the next order page is loaded.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        userViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            for (LoginMenuBean menuBean : loginInfoBean.getMenuList()) {
                if (menuBean.getMenuId() == 8) {
                    providerPermission = menuBean.getPerms().getSeeProvider();
                    // Only 0 shows the provider search row. Any other value hides it, so the
                    // provider filter cannot be typed in.
                    if (providerPermission == 0) {
                        providerSearch.setVisibility(View.VISIBLE);
                    } else {
                        providerSearch.setVisibility(View.GONE);
                    }
                }
            }

        });
        // Each watcher is given this fragment. The watchers call the reload and popup methods
        // above.
        etFactory.addTextChangedListener(new OrderDetailFactoryTextWatcher(this));
        etProduct.addTextChangedListener(new OrderDetailProductTextWatcher(this));
        etMember.addTextChangedListener(new OrderDetialMemberWatcher(this));
        etStaff.addTextChangedListener(new OrderDetialStaffWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
    }







      /**
       * Shows the member lookup results, using the same build-once-then-setDatas pattern. The 124
       * handler sets the list and no-content visibility again after this runs.
       */
      @SuppressLint("WrongConstant")
      private void showMemberList() {
          try {
              if (memberList == null) {
                  return;
              }
              memberNoContent.setVisibility(View.GONE);
              memberRecycler.setVisibility(View.VISIBLE);
              if (memberAdapter == null) {
                  LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                  layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                  memberAdapter = new SearchCustomerListAdapter(getActivity(), memberList);
                  layoutManager.setSmoothScrollbarEnabled(true);
                  memberRecycler.setNestedScrollingEnabled(false);
                  memberRecycler.setHasFixedSize(true);
                  memberRecycler.setLayoutManager(layoutManager);
                  memberRecycler.setAdapter(memberAdapter);
                  memberAdapter.setOnCustomerClickListener(new OrderDetailMemberSelectListener(this));
              } else {
                  memberAdapter.setDatas(memberList);
              }

          } catch (Exception e) {
              e.printStackTrace();
          }
      }


    /**
     * Member version of the lazy lookup popup. It must be built before member results arrive,
     * because the 124 handler uses its views directly.
     */
    void showMemberPopup(View view) {
        if (memberPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            memberNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            memberRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            memberPopup = new PopupWindow();
            memberPopup.setContentView(contentView);
            memberPopup.setInputMethodMode(1);
            memberPopup.setHeight(-2);
            memberPopup.setWidth(-2);
            memberPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5F);
            memberPopup.setOnDismissListener(new OrderDetialListDismissListener(this));
        } else {
            if (!memberPopup.isShowing()) {
                setWindowAlpha(0.5F);
            } else {
                return;
            }
        }
        memberPopup.showAsDropDown(view, 10 + view.getWidth(), -view.getHeight());
    }
}
