/*
 * Shows a paged list of product sales with totals, filtered by shop, date range, product,
 * supplier, category, brand and season. Clicks, popups, text watchers and sort checkboxes change
 * the filter fields, and loadSaleList sends them with pageNo and pageSize to the presenter. Every
 * presenter reply comes back through onPresenterResult, keyed by an action number, which fills the
 * filter option lists, the search popups, or the sale rows and totals. The records list is shared
 * with the list adapter: a refresh (refreshFlag set or page 1) replaces its rows, while load-more
 * appends to them. afterInit reads permissions from the login info, sets up the shop selector and
 * makes the first request through resetFilters.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ProdSalelListAdapter;
import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.AttrSelectDialog;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.viewmodel.MainViewModel;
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

//销售统计销售清单
public class ProdSaleListFragment extends ShopSelectFragment implements OrderView, ReviewView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, PullToRefreshListener {
    /**
     * Views bound by ButterKnife.bind in onCreateView; they are null before that call, so any code
     * that touches them must run after onCreateView.
     */
    @BindView(R.id.tv_pur_total)TextView tvPurTotal;
    @BindView(R.id.tv_sale_profit_total)TextView tvSaleProfitTotal;
    @BindView(R.id.tv_sale_count_total)TextView tvSaleCountTotal;
    @BindView(R.id.tv_member) EditTextWithDel etMember;
    @BindView(R.id.tv_sale_amount_total)TextView tvSaleAmountTotal;
    @BindView(R.id.lin_data_bottom)LinearLayout linDataBottom;
    @BindView(R.id.tv_no_any_record)LinearLayout notAnyRecord;
    @BindView(R.id.list)PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.tv_product) EditTextWithDel etProduct;
    @BindView(R.id.sort_sale_count_normal)ImageView sortSaleNumNormal;
    @BindView(R.id.sort_sale_amount_normal)ImageView sortSaleAmountNormal;
    @BindView(R.id.sort_sale_profit_normal)ImageView sortSaleProfitNormal;
    @BindView(R.id.sort_sale_count)CheckBox sortSaleNum;
    @BindView(R.id.sort_sale_amount)CheckBox sortSaleAmount;
    @BindView(R.id.sort_sale_profit)CheckBox sortSaleProfit;
    /**
     * Page that loadSaleList asks for next. It starts at 1, is set back to 1 by every reload path,
     * and is raised by onLoadMore; a failed later page steps it back again.
     */
    int pageNo = 1;
    /**
     * Rows per page; every sale-list request asks for 20.
     */
    private int pageSize = 20;
    /**
     * Set before a page-1 reload so that the next sale-list reply with rows clears records instead
     * of appending to them; that reply clears the flag again.
     */
    boolean refreshFlag = false;
    /**
     * Filter values that loadSaleList sends. The popups, date pickers and search listeners set
     * them, and resetFilters empties them (the dates then become today).
     */
    String providerId = "";
    String startDate = "";
    String endDate = "";
    String sortKey = "";

    String categoryId = "";
    String brandId = "";
    String seasonId = "";
    String productId = "";
    String sortOrder = "";
    /**
     * Supplier search text; onFactoryKeywordChanged sends a supplier query only while it is not
     * empty.
     */
    String factoryKeyword = "";
    /**
     * With 0, updateTotals shows the profit total; with any other value it shows *** instead. Read
     * from menu 9 in afterInit and also passed to the list adapter.
     */
    private int profitPermission = 0;
    /**
     * Cost price permission read from menu 2 in afterInit; handed to the adapter through
     * setCurrentOffset only when refreshAdapter first creates it.
     */
    int costPricePermission = 0;
    /**
     * Cross-store value from menu 3; when it is nonzero, afterInit disables the shop selector.
     */
    private int crossStoreFlag = 0;
    boolean dataLoaded = false;

    /**
     * Rows shown in the sale list. onPresenterResult clears and appends to this list in place and
     * then calls refreshAdapter, which hands it to saleAdapter.
     */
    List<ProdSaleDetialEntity.RecordsBean> records;
    ProdSalelListAdapter saleAdapter;
    //搜索产品列表
    PopupWindow productPopup;
    /**
     * Product search popup views, built on the first showProductPopup call and reused after that;
     * they stay null until the popup has been opened once.
     */
    TextView productEmptyView;
    RecyclerView productRecycler;
    List<ProductInfoListBean> products;
    SearchProdListAdapter productAdapter;

    //搜索供应商
    PopupWindow factoryPopup;
    /**
     * Supplier search popup views, built lazily by showFactoryPopup in the same way as the product
     * popup.
     */
    TextView factoryEmptyView;
    RecyclerView factoryRecycler;
    List<FactoryBean> factories;
    SearchFactoryListAdapter factoryAdapter;
    //商品类别筛选
    @BindView(R.id.tv_pay_type) CheckBox tvPayType;
    /**
     * Category options, replaced each time a filter-condition reply (action 118) arrives; brands
     * and seasons below work the same way.
     */
    List<FliterItemBean> categories;
    RecyclerView categoryRecycler;
    ProdTypePopListAdapter categoryAdapter;
    //品牌
    @BindView(R.id.tv_brand) CheckBox tvBrand;
    List<FliterItemBean> brands;
    RecyclerView brandRecycler;
    ProdTypePopListAdapter brandAdapter;
    //季节
    @BindView(R.id.tv_season) CheckBox tvSeason;
    List<FliterItemBean> seasons;
    RecyclerView seasonRecycler;
    ProdTypePopListAdapter seasonAdapter;
    @BindView(R.id.tv_date_start) CheckBox tvDateStart;
    @BindView(R.id.tv_date_end) CheckBox tvDateEnd;
    private AttrSelectDialog filterState;
    /**
     * Created in onCreateView as a ProductPresenter. loadSaleList and loadFactoryList check it for
     * null before they call it.
     */
    OrderPresenter presenter;

    RemoteDataSource stockPresenter;
    StockDetialEntity stockDetail;
    private List<StockAttrBean> stockAttrs=new ArrayList<>();
    private List<AttrItemBean> selectedAttrs= new ArrayList<>();
    private List<AttrItemBean> attrItems= new ArrayList<>();
    private List<SelectStockBean> selectedStocks= new ArrayList<>();

    String sortDirection = "";

    /**
     * Messages posted to this handler are handled by a ProductSearchMessageHandler bound to this
     * fragment. resetFilters removes pending messages with what 3, and onDestroyView removes all
     * of them.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference<>(new ProductSearchMessageHandler(this)).get());

    String selectedType = "0";
    /**
     * Merchant id from the login info, stored as a string by the afterInit observer.
     */
    String loginMerchantId = "";
    //选择店铺
    @BindView(R.id.lin_shop) LinearLayout linShop;
    @BindView(R.id.tv_shop) CheckBox tvShop;
    /**
     * Each of the three filter popups opens the shared layout_prod_type_pop under its own
     * checkbox, with a listener that fills the matching list; the offsets are passed to
     * DialogHelper unchanged.
     */
    private void showCategoryPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, new PayTypePopupListener(this), tvPayType, 2, 0, 0, 10);
    }

    private void showSeasonPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, new SeasonPopupListener(this), tvSeason, 2, 0, 0, 10);
    }

    private void showBrandPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, new BrandPopupListener(this), tvBrand, 2, 0, 0, 10);
    }
    //商品搜索结果的弹窗
    void showProductPopup(View view) {
        // The first call inflates and configures the popup. Later calls reuse it and return early
        // while it is showing, so repeated results do not open a second window. The window is
        // dimmed on both paths before showing.
        if (productPopup == null) {
            if (getActivity() == null) {
                return;
            }
            // Inflated with rl_search as parent only for layout params and not attached (false),
            // since the PopupWindow holds the view.
            View productContentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            productEmptyView = (TextView) productContentView.findViewById(R.id.tv_no_content);
            productRecycler = (RecyclerView) productContentView.findViewById(R.id.recycler_view);
            productPopup = new PopupWindow();
            productPopup.setContentView(productContentView);
            // INPUT_METHOD_NEEDED lets the soft keyboard stay usable while the popup is up, so
            // typing in the search box can go on.
            productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            productPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            productPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            productPopup.setOutsideTouchable(true);
            setWindowAlpha(.5f);
            productPopup.setOnDismissListener(new SaleListPopupDismissListener(this));
        } else {
            if (productPopup.isShowing()) {
                return;
            }
            setWindowAlpha(.5f);
        }
        //将pop显示在点击控件的右侧，与其顶部对齐
        productPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    private void showProductDetailDialog() {
        // Sizes the product detail dialog from the dp710 and dp415 dimensions. It is only called
        // from restoreStockDetail, after stockDetail has been set.
        int width = (int) getResources().getDimension(R.dimen.dp710);
        int height = (int) getResources().getDimension(R.dimen.dp415);
        DialogHelper.showTitledDialogWithDismiss(getActivity(), R.layout.dialog_sale_product_list,
                width, height,
                getString(R.string.prod_detial),
                new ProductItemBinder(this), new DialogCancelClickListener(this), new SaleListDialogDismissListener(this));
    }

    void showFactoryPopup(View view) {
        // Same lazy build-and-reuse pattern as showProductPopup, but for supplier results, with
        // its own popup, views and dismiss listener.
        if (factoryPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View factoryContentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            factoryEmptyView = (TextView) factoryContentView.findViewById(R.id.tv_no_content);
            factoryRecycler = (RecyclerView) factoryContentView.findViewById(R.id.recycler_view);
            factoryPopup = new PopupWindow();
            factoryPopup.setContentView(factoryContentView);
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setOutsideTouchable(true);
            setWindowAlpha(.5f);
            factoryPopup.setOnDismissListener(new SaleListWindowDismissListener(this));
        } else {
            if (factoryPopup.isShowing()) {
                return;
            }
            setWindowAlpha(.5f);
        }
        //将pop显示在点击控件的右侧，与其顶部对齐
        factoryPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    public void setWindowAlpha(Float windowAlpha) {
        // Changes the alpha of the whole activity window; 0.5 dims it while a popup is shown.
        // getActivity() is dereferenced, so the fragment must be attached.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = windowAlpha;
        getActivity().getWindow().setAttributes(params);
    }
    private void loadFactoryList() {
        // Asks for page 1 with up to 100 suppliers matching factoryKeyword; the reply arrives as
        // action 114.
        if (presenter != null)
            presenter.listProviders(context, 1, 100, factoryKeyword, "0");
    }

    final void loadSaleList() {
        // Sends every current filter plus pageNo and pageSize, with the shop taken from the
        // inherited merchantId. The reply arrives as action 261, where refreshFlag and the reply's
        // current page decide whether rows are replaced or appended.
        if (presenter != null) {
            presenter.listProductSales(context, pageNo,pageSize,
                    providerId, brandId,
                    categoryId, seasonId, startDate, endDate, productId, sortOrder,"" + merchantId);
        }
    }

    @SuppressLint("WrongConstant")
    private void showProductList() {
        // Returns quietly when products is null. The layout manager and adapter are built only on
        // the first call, and later results go through setDatas. Because this dereferences the
        // popup views, an exception (a NullPointerException if the popup was never built) is
        // printed and swallowed.
        try {
            if (products == null) return;
            productEmptyView.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);
            if (productAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                productAdapter = new SearchProdListAdapter(getActivity(), products);
                layoutManager.setSmoothScrollbarEnabled(true);
                productRecycler.setNestedScrollingEnabled(false);
                productRecycler.setHasFixedSize(true);
                productRecycler.setLayoutManager(layoutManager);
                productRecycler.setAdapter(productAdapter);
                productAdapter.setOnProdClickListener(new ProductSelectListener(this));
            } else {
                productAdapter.setDatas(products);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void showFactoryList() {
        // Supplier version of showProductList: the adapter is created once, later results go
        // through setDatas, and exceptions are printed and swallowed.
        try {
            if (factories == null) return;
            factoryEmptyView.setVisibility(View.GONE);
            factoryRecycler.setVisibility(View.VISIBLE);
            if (factoryAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                factoryAdapter = new SearchFactoryListAdapter(getActivity(), factories);
                layoutManager.setSmoothScrollbarEnabled(true);
                factoryRecycler.setNestedScrollingEnabled(false);
                factoryRecycler.setHasFixedSize(true);
                factoryRecycler.setLayoutManager(layoutManager);
                factoryRecycler.setAdapter(factoryAdapter);
                factoryAdapter.setOnFactoryClickListener(new FactorySelectListener(this));
            } else {
                factoryAdapter.setDatas(factories);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void updateTotals(ProdSaleDetialEntity.ObjBean result) {
        // A null result leaves the previous totals on screen. The count is shown as is, while
        // amounts pass through StringUtil.formatAmountFen2Yuan.
        if (null != result) {
            tvSaleCountTotal.setText("" + result.getTotalSalesCount());
            tvSaleAmountTotal.setText(StringUtil.formatAmountFen2Yuan("" + result.getTotalSalesAmount()));
            if (profitPermission == 0) {
                tvSaleProfitTotal.setText(StringUtil.formatAmountFen2Yuan("" + result.getTotalProfit()));
            } else {
                tvSaleProfitTotal.setText("***");
            }
        }
    }

    @SuppressLint("WrongConstant")
    void fillCategoryList(EasyPopup easyPopup) {
        // Builds a new adapter every time the popup is filled and marks the current categoryId as
        // selected. The item listener receives both this fragment and the popup. An exception
        // leaves the list unfilled instead of crashing.
        try {
            if (categories == null) return;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            categoryAdapter = new ProdTypePopListAdapter(getActivity(), categories);
            categoryAdapter.setSelectedValue(categoryId);
            layoutManager.setSmoothScrollbarEnabled(true);
            categoryRecycler.setNestedScrollingEnabled(false);
            categoryRecycler.setHasFixedSize(true);
            categoryRecycler.setLayoutManager(layoutManager);
            categoryRecycler.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new PayTypeSelectListener(this, easyPopup));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("WrongConstant")
    void fillBrandList(EasyPopup easyPopup) {
        // Brand version of fillCategoryList: a fresh adapter each time, with brandId preselected.
        try {
            if (brands == null) return;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            brandAdapter = new ProdTypePopListAdapter(getActivity(), brands);
            brandAdapter.setSelectedValue(brandId);
            layoutManager.setSmoothScrollbarEnabled(true);
            brandRecycler.setNestedScrollingEnabled(false);
            brandRecycler.setHasFixedSize(true);
            brandRecycler.setLayoutManager(layoutManager);
            brandRecycler.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(new BrandSelectListener(this, easyPopup));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    void fillSeasonList(EasyPopup easyPopup) {
        // Season version of fillCategoryList: a fresh adapter each time, with seasonId
        // preselected.
        try {
            if (seasons == null) return;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            seasonAdapter = new ProdTypePopListAdapter(getActivity(), seasons);
            seasonAdapter.setSelectedValue(seasonId);
            layoutManager.setSmoothScrollbarEnabled(true);
            seasonRecycler.setNestedScrollingEnabled(false);
            seasonRecycler.setHasFixedSize(true);
            seasonRecycler.setLayoutManager(layoutManager);
            seasonRecycler.setAdapter(seasonAdapter);
            seasonAdapter.setOnItemClickListener(new SeasonSelectListener(this, easyPopup));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void refreshAdapter() {
        // Does nothing until records exists. The first call turns on pull-to-refresh and load
        // more, makes this fragment their listener and creates the adapter. Later calls push
        // records and the current profitPermission through setData.
        if (records == null) return;
        if (saleAdapter == null) {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.displayLastRefreshTime(true);
            recyclerView.setPullToRefreshListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            saleAdapter = new ProdSalelListAdapter(getActivity(), true, records,profitPermission);
            saleAdapter.setCurrentOffset(costPricePermission);
            // Added only in this branch, which runs once while saleAdapter is null, so spacing
            // decorations do not pile up on each refresh.
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(saleAdapter);
            saleAdapter.setOnItemActionListener(new SaleItemListener(this));
        } else {
            saleAdapter.setData(records, profitPermission);
        }
    }
    //重置所有的筛选条件
    private void resetFilters() {
        // Restores defaults and reloads page 1. The shop label, every filter id, the sort icons,
        // the search texts and the chosen attributes are cleared, and then both dates are set to
        // today.
        showSelectedShop(tvShop);
        filterState = null;
        categoryId = "";
        providerId = "";
        startDate = "";
        endDate = "";
        sortSaleNumNormal.setVisibility(View.VISIBLE);
        sortSaleAmountNormal.setVisibility(View.VISIBLE);
        sortSaleProfitNormal.setVisibility(View.VISIBLE);
        productId = "";
        etProduct.setText("");
        handler.removeMessages(3);
        sortKey = "";
        sortOrder = "";
        tvPayType.setText("商品类别");
        tvBrand.setText("品牌");
        tvSeason.setText("季节");
        brandId = "";
        seasonId = "";
        etMember.setText("");
        // refreshFlag with pageNo 1 makes the coming reply replace the shown rows instead of
        // appending.
        refreshFlag = true;
        pageNo = 1;
        attrItems.clear();
        selectedAttrs.clear();
        // Both dates become the current day in yyyy-MM-dd form, overwriting the empty values set
        // above, so the request below always carries a date range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        startDate = format.format(date);
        endDate = format.format(date);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
        loadSaleList();
    }
    /**
     * Handles every bound click. The clean, date and search actions ignore a fast second tap
     * through isFastDoubleClick; the shop, brand, category and season openers do not.
     */
    @OnClick({R.id.lin_shop, R.id.tv_brand, R.id.tv_clean, R.id.tv_date_end, R.id.tv_date_start, R.id.tv_pay_type, R.id.tv_search, R.id.tv_season})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lin_shop:
                // shops, popupWindow and popupWidth come from ShopSelectFragment. With no shops,
                // a toast is shown instead of the popup.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), .5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
            case R.id.tv_brand:
                tvBrand.setChecked(true);
                showBrandPopup();
                break;
            case R.id.tv_clean:
                // Requests fresh filter options, then resets every filter; the reset also reloads
                // page 1 of the list.
                if (BaseFragment.isFastDoubleClick()) return;
                presenter.getFilterCondition(getContext(), "" + merchantId);
                resetFilters();
                break;
            case R.id.tv_date_end:
                if (BaseFragment.isFastDoubleClick()) return;
                // The checkbox is ticked while the picker opens. The picker starts at the date now
                // shown, parsed as yyyy-MM-dd; if the text does not parse, the exception is
                // printed and no picker appears.
                tvDateEnd.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd"), 1, 0, new ProdSaleListEndDateCallback(this)).show().setOnDismissListener(new ProdSaleListEndDateDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_start:
                if (BaseFragment.isFastDoubleClick()) return;
                // Start-date picker, built the same way as the end-date one but with its own
                // callback and dismiss listener.
                tvDateStart.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd"), 1, 0, new ProdSaleListStartDateCallback(this)).show().setOnDismissListener(new DatePickerDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_pay_type:
                tvPayType.setChecked(true);
                showCategoryPopup();
                break;
            case R.id.tv_search:
                if (BaseFragment.isFastDoubleClick()) return;
                // Records an analytics event, then reloads page 1 with the current filters.
                recordEvent("btn_sell_receipts_search");
                refreshFlag = true;
                pageNo = 1;
                loadSaleList();
                break;
            case R.id.tv_season:
                tvSeason.setChecked(true);
                showSeasonPopup();
                break;
        }
    }
    final void onFactoryKeywordChanged() {
        // An empty keyword sends no request and clears providerId instead.
        if (!TextUtils.isEmpty(factoryKeyword)) {
            loadFactoryList();
        } else {
            providerId = "";
        }
    }

    void searchProduct(EditText editText) {
        // A blank keyword sends no request. Results come back as action 140 and fill the product
        // popup.
        String keyword = editText.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            presenter.findShopProductsList(context, false, keyword, "" + merchantId);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both presenters are created before the view is inflated and bound. registerIfAbsent is
        // paired with unregisterIfPresent in onDestroyView.
        presenter = new ProductPresenter(this);
        stockPresenter = new RemoteDataSource(this);
        View view = inflater.inflate(R.layout.fragment_prod_sale_list, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the soft keyboard when the fragment stops being visible, so it does not stay up
        // over another page.
        hideSoftInput();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with refreshFlag set, so the reply replaces the rows.
        refreshFlag = true;
        pageNo = 1;
        loadSaleList();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page. For example, with pages 1 and 2 loaded, pageNo goes from 2 to 3;
        // if that request fails, onPresenterResult sets it back to 2, so the next attempt asks for
        // page 3 again.
        pageNo++;
        loadSaleList();
    }

    private void restoreStockDetail(Bundle bundle) {
        // Acts only when the reply carries RemoteDataSource.BUNDLE_KEY. stockDetail is set before
        // the dialog is shown.
        if (bundle != null && bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
            stockDetail = (StockDetialEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
            showProductDetailDialog();
        }
    }
    @Override
    public void afterInit() {
        super.afterInit();
        // The observers use getViewLifecycleOwner, so they stop receiving updates once this
        // fragment's view is destroyed.
        MainViewModel model = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        ((androidx.lifecycle.MutableLiveData) model.getBanner()).observe(getViewLifecycleOwner(), new DateChangeObserver(this));
        model.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            loginMerchantId = "" + loginInfoBean.getMerchantId();
            List<LoginMenuBean> list = loginInfoBean.getMenuList();
            // Each login info update walks the whole menu list. Menu 9 also pushes the new profit
            // permission to an adapter that already exists, so the visible rows follow at once.
            for (LoginMenuBean item : list) {
                if (item.getMenuId() == 2) {
                    costPricePermission = item.getPerms().getProductViewCostPrice();
                } else if (item.getMenuId() == 3) {
                    crossStoreFlag = item.getPerms().getCrossStorePurchase();
                    if (crossStoreFlag != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                } else if (item.getMenuId() == 9) {
                    profitPermission = item.getPerms().getStatisticsViewOperatingProfit();
                    if (saleAdapter != null) {
                        saleAdapter.setData(records, profitPermission);
                    }
                }
            }
        });
        // The shop selector is set up before resetFilters, which reads it through showSelectedShop
        // and sends the first page-1 request; the filter options are requested after that.
        setup(false, model, tvShop);
        setOnShopSelectedListener(new ShopSearchCallback(this));
        resetFilters();
        presenter.getFilterCondition(getContext(), "" + merchantId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Text watchers drive the product and member searches, and the three checkboxes toggle
        // sorting by count, amount and profit; each listener is given this fragment.
        etProduct.addTextChangedListener(new ProductSearchTextWatcher(this));
        etMember.addTextChangedListener(new MemberSearchTextWatcher(this));
        sortSaleNum.setOnCheckedChangeListener(new SalesCountSortListener(this));
        sortSaleAmount.setOnCheckedChangeListener(new SalesAmountSortListener(this));
        sortSaleProfit.setOnCheckedChangeListener(new SortOrderCheckListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending handler message and leaves EventBus, so no queued message or event
        // reaches the destroyed view.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int action, int code, Bundle bundle) {
        // code 0 means success, and the action number tells which request this reply belongs to.
        // Successful payloads are read from the bundle under ProductPresenter.TAG.
        super.onPresenterResult(action, code, bundle);
        if (code == 0) {
            switch (action) {
                case 140: //新商品列表
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean<List<ProductInfoListBean>> resp = (CommonRespBean<List<ProductInfoListBean>>) bundle.getSerializable(ProductPresenter.TAG);
                        if (resp != null) {
                            products = resp.getData();
                            try {
                                // A null or empty result shows the empty text in the product popup
                                // in place of the list.
                                if (products != null && products.size() > 0) {
                                    showProductList();
                                } else {
                                    productEmptyView.setVisibility(View.VISIBLE);
                                    productRecycler.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 114: //供应商列表
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        FactoryEntity entity = (FactoryEntity) bundle.getSerializable(ProductPresenter.TAG);
                        factories = entity.getRecords();
                        // Supplier rows are shown only when the reply has some; an empty reply
                        // leaves whatever the popup showed before.
                        if (factories != null && factories.size() > 0) {
                            showFactoryList();
                        }
                    }
                    break;
                case 118://商品筛选
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean<List<ProductFliterEntity>> resp = (CommonRespBean<List<ProductFliterEntity>>) bundle.getSerializable(ProductPresenter.TAG);
                        // Only entries named 类别, 品牌 and 季节 are kept. All three lists are first
                        // reset to empty, so a name missing from the reply leaves its list empty.
                        List<ProductFliterEntity> data = resp.getData();
                        if (data != null && data.size() > 0) {
                            categories = new ArrayList<>();
                            brands = new ArrayList<>();
                            seasons = new ArrayList<>();
                            for (ProductFliterEntity entity: data) {
                                if (entity.getName().equals("类别")) {
                                    categories = entity.getVoList();
                                } else if (entity.getName().equals("品牌")) {
                                    brands = entity.getVoList();
                                } else if (entity.getName().equals("季节")) {
                                    seasons = entity.getVoList();
                                }
                            }
                        }
                    }
                    break;
                case 261: //销售批发详情
                    dataLoaded = true;
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        try {
                            ProdSaleDetialEntity entity = (ProdSaleDetialEntity) bundle.getSerializable(ProductPresenter.TAG);
                            if (null != entity) {
                                // A page with rows updates the totals and adds the rows; they
                                // replace the old rows when refreshFlag is set or the reply is
                                // page 1. For example, after page 1 with 20 rows, a page-2 reply
                                // of 20 rows leaves 40 in records.
                                if (entity.getRecords() != null && entity.getRecords().size() > 0) {
                                    updateTotals(entity.getObj());
                                    if (records == null) {
                                        records = new ArrayList<>();
                                    }
                                    if (refreshFlag || entity.getCurrentPage() == 1) {
                                        records.clear();
                                        refreshFlag = false;
                                    }
                                    records.addAll(entity.getRecords());
                                    refreshAdapter();
                                    notAnyRecord.setVisibility(View.GONE);
                                    linDataBottom.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Stops the spinners of whichever gesture started this
                                    // request, and keeps load more on since further pages may
                                    // follow.
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(true);
                                } else if (entity.getRecords() != null && entity.getRecords().size() != 0) {
                                    linDataBottom.setVisibility(View.GONE);
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(false);
                                } else if (records != null && records.size() > 0) {
                                    if (refreshFlag) {
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    } else {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        notAnyRecord.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.VISIBLE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                } else {
                                    // No rows on this page or before it: show the empty view and
                                    // stop load more.
                                    linDataBottom.setVisibility(View.GONE);
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(false);
                                }
                            } else {
                                // A null entity is handled like an empty result.
                                linDataBottom.setVisibility(View.GONE);
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerView.setRefreshComplete();
                                recyclerView.loadMoreEnd();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while reading the reply also falls back to the empty
                            // view with load more off.
                            linDataBottom.setVisibility(View.GONE);
                            notAnyRecord.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            recyclerView.setRefreshComplete();
                            recyclerView.loadMoreEnd();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                    break;
                case 153: //商品库存详情
                    restoreStockDetail(bundle);
                    break;
            }
        } else {
            // On failure, only action 261 (the sale list) touches the list: a failed later page
            // steps the page back and keeps the loaded rows, a failed first page hides the list,
            // the empty view and the totals. Any other failed action leaves the screen as it is
            // and only shows the message, if there is one.
            if (action == 261) {
                if (pageNo > 1) {
                    pageNo--;
                    recyclerView.setRefreshComplete();
                    recyclerView.loadMoreEnd();
                } else {
                    linDataBottom.setVisibility(View.GONE);
                    notAnyRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView.setRefreshComplete();
                    recyclerView.loadMoreEnd();
                    recyclerView.setLoadingMoreEnabled(false);
                }
            }
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }
    @Override
    public void initViews() {
        super.initViews();
    }
    @Override
    public boolean onBackPressedSupport() {
        // Shows the exit confirmation and returns true, so the back press is consumed here.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue eventBean) {
        // Runs on the main thread. The sale-success and purchase-order refresh keys both reload
        // page 1, but only when a start or end date is set; filter_refresh requests the filter
        // options again.
        if (eventBean != null && !TextUtils.isEmpty(eventBean.getKey())) {
            if (eventBean.getKey().equals("order_sale_is_success")) {
                if ((!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate))) {
                    refreshFlag = true;
                    pageNo = 1;
                    loadSaleList();
                }
            } else if(eventBean.getKey().equals("refresh_pur_order")){
                if ((!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate))) {
                    refreshFlag = true;
                    pageNo = 1;
                    loadSaleList();
                }
            } else if (eventBean.getKey().equals("filter_refresh")) {
                presenter.getFilterCondition(getContext(), "" + merchantId);
            }
        }
    }
}
