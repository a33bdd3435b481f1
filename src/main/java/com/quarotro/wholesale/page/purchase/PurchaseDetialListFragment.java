/*
 * Shows a paged list of purchase order detail rows for the selected shop, filtered by date range,
 * product type, member, order number, stock flag and pay type. Every list request goes through
 * requestPurchaseList, which reads the filter fields, pageNum and the inherited merchantId at call
 * time; answers come back in onPresenterResult, keyed by a numeric flag. pageNum and isRefreshing
 * decide whether an arriving page replaces or extends records. Three lazily built popups show
 * product, staff and factory search hits, and two helper popups pick pay state and product type.
 * Events and lifecycle callbacks reload page 1.
 */
package com.quarotro.wholesale.page.purchase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;
import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ProductPresenter;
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

/**
 * Receives presenter results through OrderView and routes the pull-to-refresh and load-more
 * callbacks to onRefresh and onLoadMore.
 */
public class PurchaseDetialListFragment extends ShopSelectFragment implements OrderView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, PullToRefreshListener {


    /**
     * View references for the list area and the filter bar; the methods below use them without
     * null checks.
     */
    PullToRefreshRecyclerView recyclerView;
    LinearLayout linPurOrder;
    LinearLayout linShop;
    CustomHorizontalScrollView horItemScrollviewTitle;
    DragProgressView dragProgressView;
    CustomHorizontalScrollView horItemScrollviewView;
    LinearLayout linDataBottom;
    CustomHorizontalScrollView horItemScrollviewBottom;
    CheckBox tvStockFkc;
    CheckBox tvShop;
    EditTextWithDel etProduct;
    EditTextWithDel etStaff;
    CheckBox tvPayState;
    EditTextWithDel etSaleOrder;
    CheckBox tvPayType;
    CheckBox tvDateStart;
    CheckBox tvDateEnd;
    TextView tvSearch;
    TextView tvClean;
    TextView tvPurTotal;
    EditTextWithDel etMember;
    LinearLayout notAnyRecord;

    /**
     * Rows gathered across all loaded pages. The same list instance is handed to the adapter, and
     * later updates pass it again.
     */
    List<PurchaseOrderDetialEntity.RecordsBean> records;
    PurchaseOrderDetialListAdapter recordAdapter;
    OrderPresenter presenter;
    /**
     * 1-based page to request. Refresh, search and reset set it to 1 and load-more increments it;
     * a failed later page decrements it so the same page is asked for again.
     */
    int pageNum = 1;
    private int pageSize = 20;
    /**
     * Set before a first-page request so that the next 243 result replaces records instead of
     * appending to them; cleared once a non-empty page has replaced the list.
     */
    boolean isRefreshing = false;
    /**
     * Filter values passed to listPurchaseDetails; resetFilters writes these defaults back.
     */
    String memberFilter = "";
    String startDate = "";
    String endDate = "";
    String staffFilter = "";
    String payStateFilter = "2";
    String productFilter = "";
    String prodTypeFilter = "";
    String factoryFilter = "";
    String payTypeFilter = "0";
    /**
     * 1 when tvStockFkc is checked, else 0. It is sent as the last argument of the list request.
     */
    Integer stockFkcFlag = 0;
    /**
     * Search keywords checked by onMemberFilterChanged and onProductFilterChanged; an empty
     * keyword clears the matching filter.
     */
    String memberKeyword = "";
    String productKeyword = "";
    /**
     * Permission values read from the login menu list in afterInit. They stay 0 until login info
     * arrives.
     */
    private int operatingProfitPerm = 0;
    private int costPricePerm = 0;
    private int crossStorePurchasePerm = 0;
    /**
     * Set to true whenever a successful 243 result arrives, even one that carries no payload.
     */
    boolean dataLoaded = false;
    /**
     * resetFilters removes message 3 from this handler, and onDestroyView drops every pending
     * message.
     */
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new PurchaseMessageHandler(this)).get());
    
    /**
     * Product search popup state: showProductPopup builds the popup once, and showProductList
     * fills it when flag 140 returns.
     */
    PopupWindow productPopup;
    List<ProductInfoListBean> productList;
    SearchProdListAdapter productAdapter;
    TextView noProductText;
    RecyclerView productRecycler;
    
    /**
     * Staff search popup state, filled by showStaffList when flag 147 returns.
     */
    PopupWindow staffPopup;
    List<StaffItemBean> staffList;
    SearchStaffListAdapter staffAdapter;
    TextView noStaffText;
    RecyclerView staffRecycler;
    
    /**
     * Factory popup state filled on flag 114, plus the product type list that flag 118 supplies to
     * setupProdTypeList.
     */
    PopupWindow factoryPopup;
    List<FliterItemBean> prodTypeList;
    SearchFactoryListAdapter factoryAdapter;
    ProdTypePopListAdapter prodTypeAdapter;
    TextView noFactoryText;
    RecyclerView factoryRecycler;
    RecyclerView prodTypeRecycler;
    List<FactoryBean> factoryList;

    //显示工厂列表
    @SuppressLint("WrongConstant")
    private void showFactoryList() {
        // Does nothing until a factory list has arrived. The first call builds the layout manager,
        // adapter and click listener; later calls only swap the data, so the listener is attached
        // once. If the popup views are not inflated yet, the resulting exception is caught and
        // printed, and nothing is shown.
        try {
            if (factoryList == null) {
                return;
            }
            // Hides the "no content" text and shows the recycler for a list that has entries.
            noFactoryText.setVisibility(View.GONE);
            factoryRecycler.setVisibility(View.VISIBLE);
            if (factoryAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                factoryAdapter = new SearchFactoryListAdapter(getActivity(), factoryList);
                manager.setSmoothScrollbarEnabled(true);
                factoryRecycler.setNestedScrollingEnabled(false);
                factoryRecycler.setHasFixedSize(true);
                factoryRecycler.setLayoutManager(manager);
                factoryRecycler.setAdapter(factoryAdapter);
                factoryAdapter.setOnFactoryClickListener(new PurchaseDetialFactorySelectListener(this));
            } else {
                factoryAdapter.setDatas(factoryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示员工列表
    @SuppressLint("WrongConstant")
    private void showStaffList() {
        // Same build-once-then-setDatas pattern as the factory list. It relies on showStaffPopup
        // having inflated noStaffText and staffRecycler.
        try {
            if (staffList == null) {
                return;
            }
            noStaffText.setVisibility(View.GONE);
            staffRecycler.setVisibility(View.VISIBLE);
            if (staffAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffList);
                manager.setSmoothScrollbarEnabled(true);
                staffRecycler.setNestedScrollingEnabled(false);
                staffRecycler.setHasFixedSize(true);
                staffRecycler.setLayoutManager(manager);
                staffRecycler.setAdapter(staffAdapter);
                staffAdapter.setOnStaffClickListener(new StaffSelectListener(this));
            } else {
                staffAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示商品列表
    @SuppressLint("WrongConstant")
    private void showProductList() {
        // Builds the product hit list on the first call and swaps data afterwards. The 140 handler
        // reverses this visibility switch when a search returns no products.
        try {
            if (productList == null) {
                return;
            }
            noProductText.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);
            if (productAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                productAdapter = new SearchProdListAdapter(getActivity(), productList);
                manager.setSmoothScrollbarEnabled(true);
                productRecycler.setNestedScrollingEnabled(false);
                productRecycler.setHasFixedSize(true);
                productRecycler.setLayoutManager(manager);
                productRecycler.setAdapter(productAdapter);
                productAdapter.setOnProdClickListener(new ProductSearchSelectListener(this));
            } else {
                productAdapter.setDatas(productList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示商品停留的弹框
    void showProductPopup(View view) {
        // The popup is inflated once and reused. A call while it is already showing returns early
        // without changing the window alpha, and a call with no activity attached does nothing.
        if (productPopup == null) {
            if (getActivity() == null) {
                return;
            }
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View v = inflater.inflate(R.layout.dialog_search_poup,
                    (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            noProductText = (TextView) v.findViewById(R.id.tv_no_content);
            productRecycler = (RecyclerView) v.findViewById(R.id.recycler_view);
            productPopup = new PopupWindow();
            productPopup.setContentView(v);
            productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            productPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            productPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            productPopup.setOutsideTouchable(true);
            // Dims the host window to half opacity while the popup is open; the next show dims it
            // again.
            setWindowAlpha(0.5f);
            productPopup.setOnDismissListener(new PurchaseDetailListDismissOne(this));
        } else if (productPopup.isShowing()) {
            return;
        } else {
            setWindowAlpha(0.5f);
        }

        // Drops down to the right of the anchor with a 10 px gap, and the negative y offset lifts
        // it to the anchor's top edge. For example, a 200×40 anchor gives offsets (210, −40).
        productPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    //显示员工停留的弹框
    void showStaffPopup(View view) {
        // Inflates its own copy of dialog_search_poup, so the staff recycler and "no content" text
        // stay separate from the product and factory ones.
        if (staffPopup == null) {
            if (getActivity() == null) {
                return;
            }
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View v = inflater.inflate(R.layout.dialog_search_poup,
                    (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            noStaffText = (TextView) v.findViewById(R.id.tv_no_content);
            staffRecycler = (RecyclerView) v.findViewById(R.id.recycler_view);
            staffPopup = new PopupWindow();
            staffPopup.setContentView(v);
            staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            staffPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            staffPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            staffPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            staffPopup.setOnDismissListener(new PurchaseDetailListDismissTwo(this));
        } else if (staffPopup.isShowing()) {
            return;
        } else {
            setWindowAlpha(0.5f);
        }

        staffPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    //显示工厂停留的
    void showFactoryPopup(View view) {
        // Same lazy build and position as the other search popups; the results shown come from the
        // flag 114 handler.
        if (factoryPopup == null) {
            if (getActivity() == null) {
                return;
            }
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View v = inflater.inflate(R.layout.dialog_search_poup,
                    (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            noFactoryText = (TextView) v.findViewById(R.id.tv_no_content);
            factoryRecycler = (RecyclerView) v.findViewById(R.id.recycler_view);
            factoryPopup = new PopupWindow();
            factoryPopup.setContentView(v);
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            factoryPopup.setOnDismissListener(new PurchaseDetailListDismissThree(this));
        } else if (factoryPopup.isShowing()) {
            return;
        } else {
            setWindowAlpha(0.5f);
        }

        factoryPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    //显示付款状态列表
    private void showPayStatePopup() {
        // Opens the pay state choices anchored under tvPayState; PurchaseDetialPayStateCallback
        // receives this fragment.
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_pur_state_pop,
                new PurchaseDetialPayStateCallback(this), tvPayState, 2,
                0, 0, 10);
    }

    //显示商品类别选择弹框
    private void showProdTypePopup() {
        // Opens the product type popup anchored to tvPayType, which resetFilters labels as the
        // product category picker; PurchaseDetialPopupCallback receives this fragment.
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop,
                new PurchaseDetialPopupCallback(this), tvPayType, 2,
                0, 0, 10);
    }

    //商品类别弹框数据
    @SuppressLint("WrongConstant")
    void setupProdTypeList(EasyPopup popup) {
        // Unlike the search lists, this builds a new adapter on every call and marks the current
        // prodTypeFilter as selected, so reopening the popup shows the last choice. It does
        // nothing until flag 118 has supplied prodTypeList. The item listener is given the popup
        // as well as the fragment.
        try {
            if (prodTypeList == null) {
                return;
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            prodTypeAdapter = new ProdTypePopListAdapter(getActivity(), prodTypeList);
            prodTypeAdapter.setSelectedValue(prodTypeFilter);
            manager.setSmoothScrollbarEnabled(true);
            prodTypeRecycler.setNestedScrollingEnabled(false);
            prodTypeRecycler.setHasFixedSize(true);
            prodTypeRecycler.setLayoutManager(manager);
            prodTypeRecycler.setAdapter(prodTypeAdapter);
            prodTypeAdapter.setOnItemClickListener(new PurchaseDetialFilterSelectListener(this, popup));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PurchaseDetialListFragment newInstance( ) {
        // Passes an empty argument bundle; the fragment reads no arguments.
        Bundle args = new Bundle();
        PurchaseDetialListFragment fragment = new PurchaseDetialListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every request path uses presenter, so it is created together with the view, before
        // onViewCreated runs init().
        presenter = new ProductPresenter(this);
        View view = inflater.inflate(R.layout.fragment_purchase_detial_list, container, false);
        ButterKnife.bind(this, view);
        // Registers for onBaseEvent; onDestroyView unregisters, so events are received only while
        // the view exists.
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onPresenterResult(int flag, int code, Bundle params) {
        super.onPresenterResult(flag, code, params);
        // code 0 means success, and each flag names which request answered. Every success payload
        // is read from ProductPresenter.TAG.
        if (code == 0) {
            switch (flag) {
                case 114:
                    if (params != null && params.containsKey(ProductPresenter.TAG)) {
                        factoryList = ((FactoryEntity) params.getSerializable(ProductPresenter.TAG)).getRecords();
                        // An empty factory result leaves the popup as it was.
                        if (factoryList != null && factoryList.size() > 0) {
                            showFactoryList();
                        }
                    }
                    break;
                case 140:
                    if (params != null && params.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean data = (CommonRespBean) params.getSerializable(ProductPresenter.TAG);
                        if (data != null) {
                            productList = (List<ProductInfoListBean>) data.getData();
                            try {
                                if (productList != null && productList.size() > 0) {
                                    showProductList();
                                } else {
                                    noProductText.setVisibility(View.VISIBLE);
                                    productRecycler.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 147:
                    if (params != null && params.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean data = (CommonRespBean) params.getSerializable(ProductPresenter.TAG);
                        staffList = (List<StaffItemBean>) data.getData();
                        // An empty staff result leaves any earlier hits on screen.
                        if (staffList != null && staffList.size() > 0)
                            showStaffList();
                    }
                    break;
                case 118:
                    if (params != null && params.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean data = (CommonRespBean) params.getSerializable(ProductPresenter.TAG);
                        List<ProductFliterEntity> fliterList = (List<ProductFliterEntity>) data.getData();
                        if (fliterList != null && fliterList.size() > 0) {
                            // prodTypeList is reset to an empty list and then replaced by the
                            // entries of the item named "类别"; if several items match, the last one
                            // wins. If fliterList itself is empty, the previous prodTypeList is
                            // kept.
                            prodTypeList = new ArrayList<>();
                            for (ProductFliterEntity item : fliterList) {
                                if (item.getName().equals("类别"))
                                    prodTypeList = item.getVoList();
                            }

                        }
                    }
                    break;
                case 243:
                    dataLoaded = true;
                    if (params != null && params.containsKey(ProductPresenter.TAG)) {
                        try {
                            PurchaseOrderDetialEntity data = (PurchaseOrderDetialEntity) params.getSerializable(ProductPresenter.TAG);
                            if (data != null) {
                                if (data.getRecords() != null && data.getRecords().size() > 0) {
                                    // The order total is updated only for non-empty pages, so an
                                    // empty result leaves the previous text in the hidden footer.
                                    updateTotalCount(data.getObj());
                                    if (records == null) {
                                        records = new ArrayList<>();
                                    }
                                    // Decides replace versus append. For example, after pages 1
                                    // and 2 of 20 rows each, records holds 40; a pull-to-refresh
                                    // returning page 1 clears it back to 20.
                                    if (isRefreshing || data.getCurrentPage() == 1) {
                                        records.clear();
                                        isRefreshing = false;
                                    }
                                    records.addAll(data.getRecords());
                                    setupRecyclerView();
                                    notAnyRecord.setVisibility(View.GONE);
                                    linDataBottom.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    dragProgressView.setVisibility(View.VISIBLE);
                                    // Stops the refresh and load-more indicators and re-enables
                                    // load-more, so the next scroll to the bottom asks for pageNum
                                    // + 1.
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(true);
                                } else if (data.getRecords() == null || data.getRecords().size() == 0) {
                                    // An empty page after rows were loaded is either a new query
                                    // with no hits (isRefreshing is set, so the empty view shows)
                                    // or the end of the list (the rows stay and load-more is
                                    // turned off). In the first case records keeps its old rows
                                    // until the next non-empty page clears them.
                                    if (records != null && records.size() > 0) {
                                        if (isRefreshing) {
                                            dragProgressView.setVisibility(View.GONE);
                                            linDataBottom.setVisibility(View.GONE);
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            recyclerView.setRefreshComplete();
                                            recyclerView.loadMoreEnd();
                                            recyclerView.setLoadingMoreEnabled(false);
                                        } else {
                                            dragProgressView.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            notAnyRecord.setVisibility(View.GONE);
                                            linDataBottom.setVisibility(View.VISIBLE);
                                            recyclerView.setRefreshComplete();
                                            recyclerView.loadMoreEnd();
                                            recyclerView.setLoadingMoreEnabled(false);
                                        }
                                    } else {
                                        // Nothing was ever loaded, so the empty view shows.
                                        dragProgressView.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                } else {
                                    dragProgressView.setVisibility(View.GONE);
                                    linDataBottom.setVisibility(View.GONE);
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(false);
                                }
                            } else {
                                // A missing payload is treated like an empty result.
                                dragProgressView.setVisibility(View.GONE);
                                linDataBottom.setVisibility(View.GONE);
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerView.setRefreshComplete();
                                recyclerView.loadMoreEnd();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        } catch (Exception e) {
                            // Any failure while applying the page also ends in the empty view,
                            // with the indicators stopped.
                            e.printStackTrace();
                            linDataBottom.setVisibility(View.GONE);
                            notAnyRecord.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            dragProgressView.setVisibility(View.GONE);
                            recyclerView.setRefreshComplete();
                            recyclerView.loadMoreEnd();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Only a failed 243 (the detail list) touches the list: a failed later page steps the
            // page back and keeps the loaded rows, a failed first page hides the list, the footer
            // and the "no record" view together. Any failure that carries a "msg" is shown as a
            // toast.
            if (flag == 243) {
                if (pageNum > 1) {
                    // For example, if page 3 fails, pageNum goes back to 2 and the next onLoadMore
                    // asks for page 3 again, while the rows already loaded stay on screen.
                    pageNum--;
                    recyclerView.setRefreshComplete();
                    recyclerView.loadMoreEnd();
                } else {
                    linDataBottom.setVisibility(View.GONE);
                    notAnyRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    dragProgressView.setVisibility(View.GONE);
                    recyclerView.setRefreshComplete();
                    recyclerView.loadMoreEnd();
                    recyclerView.setLoadingMoreEnabled(false);
                }
            }
            if (params != null && params.containsKey("msg")) {
                showCustomToast(params.getString("msg"));
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The ViewModel is scoped to the activity, so banner and login data are shared with other
        // fragments of the same activity.
        final MainViewModel model = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        model.getBanner().observe(getViewLifecycleOwner(), new PurchaseDateObserver(this));

        // 是否有查看进价权限竟
        model.getLoginInfo().observe(getViewLifecycleOwner(), new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfo) {
                // Each menu entry contributes one permission: menu 2 the cost-price view, menu 3
                // cross-store purchase, menu 9 operating-profit view. If login info arrives more
                // than once, the later values overwrite the earlier ones.
                for (LoginMenuBean bean : loginInfo.getMenuList()) {
                    if (bean.getMenuId() == 2) {
                        costPricePerm = bean.getPerms().getProductViewCostPrice();
                    }
                    else if (bean.getMenuId() == 3) {
                        crossStorePurchasePerm = bean.getPerms().getCrossStorePurchase();
                        // A non-zero cross-store permission disables the shop selector and removes
                        // its checkbox background.
                        if (crossStorePurchasePerm != 0) {
                            linShop.setEnabled(false);
                            tvShop.setBackground(null);
                        }
                    }
                    else if (bean.getMenuId() == 9) {
                        operatingProfitPerm = bean.getPerms().getStatisticsViewOperatingProfit();
                        // 权限设置完成展示view
                        if (recordAdapter != null) {
                            // Only an existing adapter is refreshed here; otherwise
                            // setupRecyclerView reads operatingProfitPerm when it creates the
                            // adapter. costPricePerm is applied only when the adapter is created.
                            recordAdapter.updateDatas(records, operatingProfitPerm);
                        }
                    }
                }
            }
        });

        setup(false, model, tvShop);
        setOnShopSelectedListener(new ShopSearchClearCallback(this));
        setOnShopSelectedListener(new ShopSearchSelectCallback(this));

        // resetFilters issues the first page-1 list request; the filter conditions that fill the
        // product types (flag 118) are requested right after it.
        resetFilters();
        presenter.getFilterCondition(getContext(), "" + merchantId);
    }

    private void resetFilters() {
        // Restores every filter, label and input to its default, then loads page 1. Both dates
        // become today's date in yyyy-MM-dd form, so the default query covers one day.
        showSelectedShop(tvShop);

        prodTypeFilter = "";
        memberFilter = "";
        startDate = "";
        endDate = "";
        factoryFilter = "";
        etProduct.setText("");
        // drop a pending product search triggered by clearing the text
        handler.removeMessages(3);
        productFilter = "";
        payStateFilter = "2";
        payTypeFilter = "0";
        stockFkcFlag = 0;
        tvStockFkc.setChecked(false);
        tvPayState.setText("成交");
        tvPayType.setText("商品类别");
        etMember.setText("");
        etSaleOrder.setText("");
        etStaff.setText("");

        // Paging state and dates must be set before requestPurchaseList, which reads them at call
        // time.
        isRefreshing = true;
        pageNum = 1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        startDate = sdf.format(date);
        endDate = sdf.format(date);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
        requestPurchaseList();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        // Only the first call creates the adapter and wires the listeners; later pages just push
        // records in. This matters because item decorations and scroll listeners add up on a
        // RecyclerView if they are added again.
        if (records == null)
            return;
        if (recordAdapter == null) {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.displayLastRefreshTime(true);
            recyclerView.setPullToRefreshListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // The adapter is given the shared records list together with the current profit
            // permission, and costPricePerm sets its price mode.
            recordAdapter = new PurchaseOrderDetialListAdapter(getActivity(), true, records, operatingProfitPerm);
            recordAdapter.setPriceMode(costPricePerm);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            manager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(recordAdapter);
            recordAdapter.setOnItemClickListener(new ItemImagePreviewListener(this));
            // The header, row and footer horizontal scrollers and the drag bar each get their own
            // listener bound to this fragment.
            recyclerView.addOnScrollListener(new SkuScrollSyncListener(this));
            recordAdapter.setOnPositionListener(new ItemScrollSyncListener(this));
            dragProgressView.setOnSlideCallback(new DragScrollListener(this));
            horItemScrollviewTitle.setOnCustomScrollChangeListener(new DetialScrollSyncListener(this));
            horItemScrollviewView.setOnCustomScrollChangeListener(new DetialDragScrollListener(this));
            horItemScrollviewBottom.setOnCustomScrollChangeListener(new DetialBottomScrollListener(this));
        } else {
            recordAdapter.updateDatas(records, operatingProfitPerm);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Text watchers for the product, member and staff inputs, each bound to this fragment.
        etProduct.addTextChangedListener(new ProductSearchWatcher(this));
        etMember.addTextChangedListener(new MemberSearchWatcher(this));
        etStaff.addTextChangedListener(new StaffSearchWatcher(this));
    }

    //显示总单数
    private void updateTotalCount(PurchaseOrderDetialEntity.ObjBean obj) {
        if (obj != null) {
            // For example, an orderCount of 12 shows "合计12单". A null obj leaves the previous text.
            tvPurTotal.setText("合计" + obj.getOrderCount() + "单");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads page 1 with the current filters every time the fragment becomes visible again.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending messages keeps queued handler work from running after the view is gone.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always opens the exit confirmation and is consumed here.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and marks the request as a refresh, so the result replaces the list.
        isRefreshing = true;
        pageNum = 1;
        requestPurchaseList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; the 243 failure branch lowers it again.
        pageNum++;
        requestPurchaseList();
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lin_shop:
                // shops, popupWindow and popupWidth are inherited from ShopSelectFragment. With no
                // shops, a toast asks for a target shop to be created first; otherwise the shop
                // popup opens shifted left by its width and the window is dimmed.
                if(shops.size() == 0) {
                    showCustomToast("请先创建目标店铺");
                } else {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop,-popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                }
                break;
            case R.id.tv_clean:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                //叫服务器再查一遍
                presenter.getFilterCondition(getContext(), "" + merchantId);
                resetFilters();
                break;
            case R.id.tv_date_end:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                tvDateEnd.setChecked(true);
                try {
                    // The picker starts at the date currently shown. If that text does not parse
                    // as yyyy-MM-dd, a ParseException is printed and no picker opens.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new DateEndPickerListener(this)).show().setOnDismissListener(new DateEndDismissListener2(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_start:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                tvDateStart.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new PurchaseStartDateCallback(this)).show().setOnDismissListener(new PurchaseDateDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_pay_state:
                tvPayState.setChecked(true);
                showPayStatePopup();
                break;
            case R.id.tv_pay_type: //商品类别
                tvPayType.setChecked(true);
                showProdTypePopup();
                break;
            case R.id.tv_search:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                recordEvent("btn_sell_receipts_search");
                // Searches with the filters as they stand, from page 1, replacing the list.
                isRefreshing = true;
                pageNum = 1;
                requestPurchaseList();
                break;
            case R.id.tv_stock_fkc:
                Log.e("initStockFkcPOP", "-1");
                // Only records the flag; it takes effect with the next list request.
                stockFkcFlag = tvStockFkc.isChecked() ? 1 : 0;
                break;
                default:break;
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        // Delivered on the main thread. Events with no key are ignored.
        if (event == null || TextUtils.isEmpty(event.getKey())) {
            return;
        }

        String key = event.getKey();
        if (key.equals("refresh_pur_order")) {
            // Both reload keys are skipped when both dates are empty. After resetFilters both
            // dates hold a value, so this skip applies only once they have been cleared elsewhere.
            if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                return;
            }

            isRefreshing = true;
            pageNum = 1;
            requestPurchaseList();
        }
        else if (key.equals("order_sale_is_success")) {
            if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                return;
            }

            isRefreshing = true;
            pageNum = 1;
            requestPurchaseList();
        }
        else if (key.equals("filter_refresh")) {
            // Re-requests the filter conditions, which refreshes prodTypeList through flag 118.
            presenter.getFilterCondition(getContext(), "" + merchantId);
        }
    }

    final void onMemberFilterChanged() {
        // An empty keyword clears memberFilter right away; a non-empty keyword starts a provider
        // search, page 1 with up to 100 hits.
        if (!TextUtils.isEmpty(memberKeyword)) {
            searchMembers();
        } else {
            memberFilter = "";
        }
    }

    private void searchMembers() {
        if (presenter != null) {
            presenter.listProviders(context, 1, 100, memberKeyword, "0");
        }
    }

    final void onProductFilterChanged() {
        // Clears productFilter when the keyword is empty; otherwise it starts the search in
        // searchProducts.
        if (!TextUtils.isEmpty(productKeyword)) {
            searchProducts();
        } else {
            productFilter = "";
        }
    }


    private void searchProducts() {
        if (presenter != null) {
            // productKeyword holds the staff name typed in etStaff; the staff hits come back as 147.
            presenter.searchStaff(context, productKeyword, "" + merchantId);
        }
    }

    final void requestPurchaseList() {
        // The search event is recorded on every list request, including load-more and refresh. The
        // order number is read and trimmed from its field at request time, and merchantId is sent
        // as a string.
        recordEvent("btn_sell_receipts_search");
        String saleOrderNo = etSaleOrder.getText().toString().trim();
        if (presenter != null) {
            presenter.listPurchaseDetails(context, pageNum, pageSize, memberFilter, saleOrderNo,
                    startDate, endDate, productFilter, prodTypeFilter, factoryFilter,
                    payTypeFilter, "" + merchantId, stockFkcFlag);
        }
    }


    /**
     * 查询会员
     * @param editText
     */
    void searchMemberByText(EditText editText) {
        // Searches shop products with the raw text of the given field; empty text sends no
        // request.
        String searchKey = editText.getText().toString();
        if (!TextUtils.isEmpty(searchKey)) {
            presenter.findShopProductsList(context, false, searchKey, "" + merchantId);
        }
    }
}
