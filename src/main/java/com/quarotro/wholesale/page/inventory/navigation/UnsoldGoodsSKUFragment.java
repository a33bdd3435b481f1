/*
 * Shows a paged list of unsold SKU records filtered by a date range, a category, a product keyword
 * and the selected shop, and lets the user tick records and hand them to the shared MainViewModel
 * to start a stock count. Filters are read from the views and fields each time requestSkuList
 * runs. Results come back asynchronously through onPresenterResult, keyed by request id: 118 fills
 * the category popup, 140 fills the product popup and 266 is an SKU page, which handleSkuResult
 * merges into skuRecords, the list the adapter is built on. Selection is kept in step across each
 * record's checked flag, selectedProductIds, checkedRecords and the select-all box. initListeners
 * dereferences mainViewModel, so onActivityCreated must have assigned it first.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.stock.FilterAdapter;
import com.quarotro.wholesale.adapter.stock.ProductInfoAdapter;
import com.quarotro.wholesale.adapter.stock.SkuRecordsAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The fragment passes itself to RemoteDataSource as its view, and each request outcome is handled
 * in onPresenterResult by request id.
 */
public class UnsoldGoodsSKUFragment extends ShopSelectFragment implements ReviewView {
    /**
     * Used as a date label rather than a real checkbox: its text is a yyyy-MM-dd date sent as-is
     * with each query, and it stays checked only while the date picker is open.
     */
    @BindView(R.id.tv_start_time)
    CheckBox tvStartTime;
    @BindView(R.id.tv_end_time)
    CheckBox tvEndTime;

    /**
     * Its text is the chosen category name ("全部" after Clear), and it is checked only while the
     * category popup is open.
     */
    @BindView(R.id.tv_category)
    CheckBox tvCategory;
    @BindView(R.id.tv_eliminate)
    TextView tvEliminate;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    /**
     * Given to setup and showSelectedShop; its background is removed when the login's permissions
     * lock the shop picker.
     */
    @BindView(R.id.tv_shop)
    CheckBox tvShop;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;
    /**
     * Select-all box. Besides ticking the loaded rows, its checked state makes every later page
     * arrive already ticked in handleSkuResult.
     */
    @BindView(R.id.check_prod)
    CheckBox checkProd;
    @BindView(R.id.tv_continue_count)
    TextView tvContinueCount;

    /**
     * Scan button, hidden when no camera is available; the scanned text comes back through
     * onActivityResult.
     */
    @BindView(R.id.check_box_bcp_code)
    TextView checkBoxBcpCode;
    /**
     * Summary line, rebuilt from the server totals plus the local selected-product count whenever
     * data or selection changes.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Source of searchKeyword; typing only stores the keyword, and the list is not queried again
     * until Query, Clear or another reload.
     */
    @BindView(R.id.et_product)
    ClearEditText etProduct;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    /**
     * Compared with merchantId before a count is started, so only the login's own merchant can be
     * counted.
     */
    long loginMerchantId;//归属商家id

    //类别弹窗
    PopupWindow categoryPopup;
    private TextView tvCategoryEmpty;
    /**
     * Backed by categoryList; the 118 result replaces its data through setData.
     */
    FilterAdapter categoryPopupAdapter;
    private MainViewModel mainViewModel;

    //商品弹窗
    PopupWindow stockPopup;
    List<FliterItemBean> categoryList;
    private ProductInfoAdapter productPopupAdapter;

    private TextView tvProductEmpty;
    /**
     * Backing list for productPopupAdapter, created together with the popup, so it is null until
     * showProductPopup has run.
     */
    List<ProductInfoListBean> productList;
    private SkuRecordsAdapter skuAdapter;

    /**
     * Created in onCreateView, so afterInit and the listeners can use it without a null check.
     */
    private RemoteDataSource presenter;

    /**
     * One-based page index: load-more increments it, a failed page request decrements it back, and
     * refresh or resetToFirstPage set it to 1.
     */
    int pageNum = 1;
    /**
     * A page beyond the first with fewer than this many rows ends load-more.
     */
    private int pageSize = 20;
    /**
     * Trimmed product text, stored on every edit; Clear sets this and categoryId back to empty.
     */
    String searchKeyword = "";
    String categoryId = "";
    /**
     * Makes the next SKU result clear the old rows and selection before adding, so the previous
     * list stays on screen until the response arrives.
     */
    private boolean needReload = false;// 仅当需要刷新数据时设为 true
    /**
     * The adapter is constructed on this same list, so clearing it here also clears what the
     * adapter holds.
     */
    List<SKURecordsBean.RecordsBeans> skuRecords = new ArrayList<>();
    /**
     * A set, so records sharing a product id are counted once: three ticked records with ids A, A
     * and B show "已选2款".
     */
    private HashSet<String> selectedProductIds = new HashSet<>();// 已选中的商品id
    /**
     * Copied from the server's obj; "0" when the server sends null.
     */
    private String totalQuantity = "";//全部总库存
    /**
     * Count of distinct product ids loaded so far (allProductIds), not a server total.
     */
    private String skuCount = "";//全部款数
    /**
     * Built by appending the server cost to an empty string and formatted with
     * StringUtil.formatAmountFen2Yuan only when cost viewing is allowed.
     */
    private String totalCost = "";//全部总成本

    /**
     * The permission fields hold -1 until login info arrives. newInventoryPerm 1 blocks starting a
     * count, costPricePerm 0 is the only value that shows costs, and a non-zero
     * crossStoreNoCheckPerm locks shop switching.
     */
    private int newInventoryPerm = -1;//新建盘点
    private int costPricePerm = -1;//查看成本
    private int crossStoreNoCheckPerm = -1;//全部店铺中包含非当前店铺的商品时不可盘点

    /**
     * Set after an SKU result is handled, so banner updates only re-query once a result has come
     * back.
     */
    private boolean dataLoaded = false;// 标记数据是否已加载
    boolean loading = false;
    /**
     * Its callback returns false for every message; pending messages are removed in onDestroyView.
     */
    Handler handler = new Handler(new WeakReference<Handler.Callback>(msg -> {
        return false;
    }).get());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unsold_goods_sku, container, false);
        ButterKnife.bind(this, view);
        // Created here, before afterInit issues the first requests through it.
        presenter = new RemoteDataSource(this);
        return view;
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // First page and category filters are requested together; their results come back as 266
        // and 118.
        requestSkuList();
        presenter.getProductFilter(context);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setup(false, mainViewModel, tvShop);
        // Only the "UnsoldGoodsFragment" warning reloads the category list.
        mainViewModel.getWarning().observe(getViewLifecycleOwner(), s -> {
            if (s.equals("UnsoldGoodsFragment")) {
                presenter.getProductFilter(context);
            }
        });
        // Each banner update resets both dates to today and refetches categories; page 1 is
        // reloaded only if an SKU result was already handled.
        mainViewModel.getBanner().observe(getViewLifecycleOwner(),s->{
            initDefaultDates();
            if (dataLoaded) {
                resetToFirstPage();
            }
            presenter.getProductFilter(context);
        });
        // The two perms are reset to -1 and then rescanned from the menu list, so a re-login
        // cannot keep stale values.
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(),info->{
            loginMerchantId = info.getMerchantId();//归属商家id
            costPricePerm = -1;
            newInventoryPerm = -1;
            List<LoginMenuBean> menuList = info.getMenuList();
            for (LoginMenuBean loginMenuBean : menuList) {
                // Menu 2 carries the cost permission and menu 4 the counting permissions; any
                // other menu ids are skipped.
                if (loginMenuBean.getMenuId() == 2) {
                    costPricePerm = loginMenuBean.getPerms().getProductViewCostPrice();//查看成本
                }if ((loginMenuBean.getMenuId() == 4)) {
                    LoginMenuBean.Perms perms = loginMenuBean.getPerms();
                    newInventoryPerm = perms.getStockNewInventory();//新建盘点
                    crossStoreNoCheckPerm = perms.getCrossStoreNoCheckStockOrder();//全部店铺中包含非当前店铺的商品时不可盘点
                    if (crossStoreNoCheckPerm != 0) {//不可切换店铺
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }

                }if (costPricePerm != -1 && newInventoryPerm != -1){
                    break;
                }
            }
        });
        // Needs skuAdapter, which initRecyclerView creates.
        initSkuListListeners();//添加各种监听器
        etProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Also runs for programmatic setText calls (a scan result, a product popup pick,
            // Clear), so each of these updates searchKeyword.
            @Override
            public void afterTextChanged(Editable s) {
                // Any open product popup is closed so it does not cover the field while the text
                // changes.
                if (stockPopup != null && stockPopup.isShowing()){
                    stockPopup.dismiss();
                }
                searchKeyword = etProduct.getText().toString().trim();
            }
        });

    }


    /**
     * Only flags the reload; the old rows and selection are cleared when the response is handled,
     * not here.
     */
    void resetToFirstPage() {
        pageNum = 1;
        needReload = true;
        requestSkuList();
    }

    /**
     * Dates are read from the labels at call time, and the shop filter is the merchantId field as
     * a string. The event name is recorded before every request, including refresh and load-more.
     */
    final void requestSkuList() {
        String startDateStr = tvStartTime.getText().toString().trim();
        String endDateStr = tvEndTime.getText().toString().trim();
        recordEvent("btn_no_check_goods_search");
        presenter.fetchNoPdSkuList(context, pageNum, pageSize, categoryId, searchKeyword, startDateStr, endDateStr, "" + merchantId);
    }


    /**
     * The result comes back as request 140 and fills the product popup; it needs the popup to have
     * been built, because the handler uses productPopupAdapter.
     */
    final void requestProductPopup() {
        if (presenter != null) {
            presenter.findShopProducts(context, false, categoryId, "" + merchantId);
        }
    }

    // 处理全选逻辑
    private void toggleSelectAll() {
        boolean isSelectAll = checkProd.isChecked();
        selectedProductIds.clear();
        checkedRecords.clear();
        for (SKURecordsBean.RecordsBeans record : skuRecords) {
            record.setChecked(isSelectAll);
            if (isSelectAll) {
                String productId = record.getProductId();
                selectedProductIds.add(productId);
                checkedRecords.add(record);
            }
        }
        skuAdapter.notifyDataSetChanged();
        // The cost shows only when costPricePerm is 0; any other value, including -1 before login
        // info, masks it as "******".
        String totalCd = (costPricePerm == 0) ? StringUtil.formatAmountFen2Yuan(totalCost) : "******";
        String selectedSizsStr = "已选" + selectedProductIds.size() + "款";
        tvTips.setText("共" + skuCount + "款 " + selectedSizsStr + "," + totalQuantity + "件，库存成本" + totalCd);
    }

    /**
     * Builds the popup once; later calls only show it again below llProduct and dim the window,
     * and dismissing restores full alpha.
     */
    final void showProductPopup() {
        if (stockPopup == null) {
            // 1. 加载布局
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_stock_prod, null);

            // 2. 创建 PopupWindow
            stockPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not made focusable, unlike the category popup; it can be closed by an outside touch.
            stockPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            stockPopup.setOutsideTouchable(true);
            stockPopup.setOnDismissListener(() -> {
                setWindowAlpha(1f);
            });
            // 3. 初始化 Adapter
            productList = new ArrayList<>();
            productPopupAdapter = new ProductInfoAdapter(R.layout.item_window_product, productList);

            // 4. 初始化提示 TextView
            tvProductEmpty = view.findViewById(R.id.tv_tips);

            // 5. 初始化 RecyclerView 并绑定 Adapter
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(productPopupAdapter);

            // 6. 监听item click
            productPopupAdapter.setOnItemClickListener((itemView, position) -> {
                productPopupAdapter.selectPosition(position);
                stockPopup.dismiss();
                ProductInfoListBean item = productPopupAdapter.getItem(position);
                etProduct.setText(item.getProductName());
            });

        }
        stockPopup.showAsDropDown(llProduct);
        setWindowAlpha(0.5f);
    }

    /**
     * Each image string is cut at its first comma, so "a.jpg,b.jpg" previews as "a.jpg". The
     * preview opens at index 0, and a null or empty list shows a toast instead.
     */
    void openImagePreview(SKURecordsBean.RecordsBeans item) {
        List<LocalMedia> mediaList = new ArrayList<>();
        List<String> imgList = item.getImgList();
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                String img = imgList.get(i);
                if (img.contains(",")) {
                    img = img.substring(0, img.indexOf(","));
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(img);
                localMedia.setCut(false);
                mediaList.add(localMedia);
            }
            PictureSelector.create(this).setPictureStyle(PictureStyleFactory.createStyle(context)).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, mediaList);
        } else {
            showCustomToast(getString(R.string.notice_no_picture));
        }
    }

    /**
     * Holds the ticked record objects themselves; these are what get handed to the view model when
     * a count is started.
     */
    private HashSet<SKURecordsBean.RecordsBeans> checkedRecords = new HashSet<>();
    /**
     * Distinct product ids across all loaded pages; its size is the "共N款" figure. It is cleared
     * only when page 1 arrives and the server reports page 1.
     */
    HashSet<String> allProductIds = new HashSet<>();// 已加载的全部商品id

    /**
     * The ticked id set is rebuilt from every loaded record rather than adjusted by one id, so
     * unticking one of two records with id A keeps A selected while the other record is still
     * ticked.
     */
    void toggleItemChecked(SKURecordsBean.RecordsBeans item, int position) {
        // 更新状态
        item.setChecked(!item.isChecked());
        skuAdapter.notifyItemChanged(position);

        // 同步更新数据源
        selectedProductIds.clear();
        if (item.isChecked()){
            checkedRecords.add(item);
        }else {
            checkedRecords.remove(item);
        }
        int checkedCount = 0;
        for (SKURecordsBean.RecordsBeans record : skuRecords) {
            if (record.isChecked()) {
                checkedCount++;
                String productId = record.getProductId();
                selectedProductIds.add(productId);
            }
        }
        String totalCd = (costPricePerm == 0) ? StringUtil.formatAmountFen2Yuan(totalCost) : "******";
        String selectedSizsStr = "已选" + selectedProductIds.size() + "款";
        tvTips.setText("共" + skuCount + "款 " + selectedSizsStr + "," + totalQuantity + "件，库存成本" + totalCd);
        // The select-all box follows whether every loaded record is ticked; this changes only the
        // box, not the rows.
        if (checkedCount == skuRecords.size()) {
            checkProd.setChecked(true);
        } else {
            checkProd.setChecked(false);
        }
    }

    @OnClick({R.id.check_box_bcp_code, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_category,R.id.tv_eliminate, R.id.tv_query,R.id.lin_shop,R.id.check_prod,R.id.tv_continue_count})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.check_box_bcp_code:
                startScan();
                break;
            case R.id.check_prod:
                toggleSelectAll();
                break;
            case R.id.tv_continue_count:
                // A value of 1 blocks the count; -1, meaning login info has not arrived yet, is
                // let through.
                if (newInventoryPerm == 1){
                    showCustomToast("没有新增盘点权限");
            }else {
                // Counts are only allowed when the selected shop's merchant is the login's own
                // merchant (loginMerchantId).
                if (loginMerchantId == merchantId){//只能盘点本店商家的商品
                    if (selectedProductIds.size() == 0) {
                        showCustomToast("选择商品");
                    } else {
                        // The selection is copied into new lists, so later ticking does not change
                        // what the view model received; the string list is always set to an empty
                        // list.
                        ArrayList<String> sIds = new ArrayList<>(selectedProductIds);
                        mainViewModel.setStringList(new ArrayList<>());
                        mainViewModel.setSkuRecords(new ArrayList(checkedRecords));
                    }
                }else {
                    showCustomToast("不能盘点其他店铺商品");
                }
            }
                break;
            case R.id.lin_shop:
                // The shop popup opens only when at least one shop exists; otherwise the user is
                // asked to create one.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
            case R.id.tv_category:
                tvCategory.setChecked(true);
                // Opens shifted left by half the label's width.
                categoryPopup.showAsDropDown(tvCategory, -tvCategory.getWidth() / 2, 0);
                setWindowAlpha(0.5f);
                break;
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                try {
                    // The current label text is the picker's initial date; if it cannot be parsed,
                    // the stack trace is printed and no picker opens.
                    long time = StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd");
                    // Picking a date only updates the label; the query uses it the next time
                    // requestSkuList runs.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", time, 1, 0, new DialogUIDateTimeSaveListener() {
                        @Override
                        public void onSaveSelectedDate(int tag, String selectedDate) {
                            tvStartTime.setText(selectedDate);
                        }
                    }).show().setOnDismissListener(dialog -> {
                        tvStartTime.setChecked(false);
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    long endTime = StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd");
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", endTime, 1, 0, new DialogUIDateTimeSaveListener() {
                        @Override
                        public void onSaveSelectedDate(int tag, String selectedDate) {
                            tvEndTime.setText(selectedDate);
                        }
                    }).show().setOnDismissListener(dialog -> {
                        tvEndTime.setChecked(false);
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Resets every filter to its default (empty keyword and category, current shop label,
            // today's dates, "全部") and reloads page 1. isFastDoubleClick drops rapid repeats.
            case R.id.tv_eliminate:
                if (!BaseFragment.isFastDoubleClick()) {
                    searchKeyword = "";
                    categoryId = "";
                    showSelectedShop(tvShop);
                    initDefaultDates();
                    tvCategory.setText("全部");
                    etProduct.setText("");
                    resetToFirstPage();
                }
                break;

            case R.id.tv_query:
                // Runs with whatever filters are on screen now; rapid repeated taps are ignored.
                if (!BaseFragment.isFastDoubleClick()) {
                    resetToFirstPage();
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the same MainViewModel instance is shared with other
        // fragments of that activity.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();//初始化
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果回填到商品输入框
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            String result = data.getStringExtra("result");
            etProduct.setText(result);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Widens the small scan button's touch target by 30.
        BaseFragment.expandTouchArea(checkBoxBcpCode, 30);
        initDefaultDates();
        initRecyclerView();
        initCategoryPopup();
        checkBoxBcpCode.setVisibility(isCameraAvailable() ? View.VISIBLE : View.GONE);
    }
    /**
     * Merges one SKU page. A pull-to-refresh or a needReload first wipes the rows and the
     * selection. Page 1 with server page 1 also resets the loaded product ids. When select-all is
     * on, the new rows arrive ticked. The method then refreshes the totals and the empty view.
     */
    private void handleSkuResult(Bundle bundle) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            skuRecords.clear();
            checkProd.setChecked(false);
            selectedProductIds.clear();
            checkedRecords.clear();
            // Placeholder summary until the totals below are recomputed from the new page.
            tvTips.setText("共0件 已选0件,库存成本0.00");
        }
        if (needReload) {
            needReload = false;
            skuRecords.clear();
            checkProd.setChecked(false);
            selectedProductIds.clear();
            checkedRecords.clear();
            tvTips.setText("共0件 已选0件,库存成本0.00");
        }
        if (bundle != null) {
            String re = bundle.getString("KEY_DISPOSABLE_RE");
            Gson gson = new Gson();
            // The page arrives as a JSON string under "KEY_DISPOSABLE_RE" and is parsed with Gson;
            // a missing or empty string leaves the bean null, so nothing is added.
            SKURecordsBean skuRecordsBean = gson.fromJson(re, SKURecordsBean.class);
            if (skuRecordsBean != null) {
                List<SKURecordsBean.RecordsBeans> list = skuRecordsBean.getRecords();
                if (list != null) {
                    // Rows are cleared only when both the local and the server page are 1, so a
                    // late page-1 reply cannot wipe rows that were loaded after it.
                    if (pageNum == 1) {
                        int currentPage = skuRecordsBean.getCurrentPage();
                        if (currentPage == 1) {
                            skuRecords.clear();
                            allProductIds.clear();
                        }
                    }
                    if (checkProd.isChecked()) {
                        for (SKURecordsBean.RecordsBeans record : list) {
                            record.setChecked(true);
                            String productId = record.getProductId();
                            selectedProductIds.add(productId);
                            checkedRecords.add(record);
                        }
                    }
                    for (SKURecordsBean.RecordsBeans record : list) {
                        String productId = record.getProductId();
                        allProductIds.add(productId);
                    }
                    skuAdapter.addAll(list);

                    try {
                        SKURecordsBean.ObjBean obj = skuRecordsBean.getObj();
                        if (obj != null){
                            totalQuantity = obj.getTotalNumber();
                            if (totalQuantity == null){
                                totalQuantity = "0";
                            }
                            // Two loaded pages of 20 rows covering 35 distinct product ids show
                            // "共35款".
                            skuCount = allProductIds.size() + "";
                            if (skuCount == null){
                                skuCount = "0";
                            }
                            totalCost = obj.getCost() + "";
                            String totalCd = (costPricePerm == 0) ? StringUtil.formatAmountFen2Yuan(totalCost) : "******";
                            String selectedSizsStr = "已选" + selectedProductIds.size() + "款";
                            tvTips.setText("共" + skuCount + "款 " + selectedSizsStr + "," + totalQuantity + "件，库存成本" + totalCd);
                        }else {
                            String s = (costPricePerm == 0) ? "共0款 已选0款,0件,库存成本0.00" : "共0款 已选0款,0件,库存成本******";
                            tvTips.setText(s);
                        }

                    }catch (Exception e){
                        Log.e("getProductId", e.toString());
                    }
                    if (skuRecords.size() == 0) {
                        notAnyRecord.setVisibility(View.VISIBLE);
                    } else {
                        notAnyRecord.setVisibility(View.GONE);
                    }

                    // Only pages after the first can end load-more: with pageSize 20, page 3
                    // returning 7 rows calls loadMoreEnd and returns before dataLoaded is set,
                    // while page 1 returning 7 rows falls through to loadMoreComplete.
                    if (list.size() < pageSize && pageNum != 1) {
                        recyclerView.loadMoreEnd();
                        return;
                    }
                }

            }
        }
        // Also reached when the bundle, the bean or its record list is null, so the footer and
        // dataLoaded are still updated.
        recyclerView.loadMoreComplete();
        dataLoaded = true;
    }

    @Override
    public void onPresenterResult(int requestId, int code, Bundle bundle) {
        super.onPresenterResult(requestId, code, bundle);
        // A code of 0 means success, and the result is routed by request id; any other code stops
        // the refresh spinner and shows the bundle's "msg", if one is present.
        if (code == 0) {
            switch (requestId) {
                case 118://筛选条件
                    if (bundle != null) {
                        if (bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                            CommonRespBean respBean = (CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                            List<ProductFliterEntity> data = (List<ProductFliterEntity>) respBean.getData();
                            if (data != null && data.size() > 0) {
                                for (ProductFliterEntity entity : data) {
                                    // Only the first entity named "类别" fills the category popup,
                                    // and the method returns right after it.
                                    if (entity.getName().equals("类别")) {
                                        List<FliterItemBean> categoryList = entity.getVoList();
                                        categoryPopupAdapter.setData(categoryList);
                                        if (this.categoryList.size() == 0) {
                                            tvCategoryEmpty.setVisibility(View.VISIBLE);
                                        } else {
                                            tvCategoryEmpty.setVisibility(View.GONE);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    break;

                case 140://商品弹窗
                    if (bundle != null) {
                        if (bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                            CommonRespBean respBean = (CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                            // A missing response body leaves the popup's current items unchanged.
                            if (respBean == null) {
                                return;
                            }
                            List<ProductInfoListBean> data = (List<ProductInfoListBean>) respBean.getData();
                            productPopupAdapter.setData(data);
                            if (productList.size() == 0) {
                                tvProductEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvProductEmpty.setVisibility(View.GONE);
                            }

                        }
                    }
                    break;
                case 266:
                    handleSkuResult(bundle);
                    break;
            }
        } else {
            swipeRefresh.setRefreshing(false);
            // A failed load-more steps pageNum back, so the next scroll asks for the same page
            // again: if page 3 fails, pageNum returns to 2 and the next load-more requests 3.
            if (requestId == 266 && pageNum > 1) {
                pageNum--;
                recyclerView.loadMoreComplete();
            }
            if (bundle != null) {
                if (bundle.containsKey("msg")) {
                    String msg = bundle.getString("msg");
                    showCustomToast(msg);
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the event bus and drops pending handler messages, so nothing arrives
        // for a view that no longer exists.
        com.quarotro.wholesale.event.EventBusHelper.unregisterIfPresent(this);
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Both labels are set to today's date in the default locale, so the default query covers a
     * single day.
     */
    private void initDefaultDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        String fomratDate = sdf.format(date);
        String format = sdf.format(date);
        tvStartTime.setText(fomratDate);
        tvEndTime.setText(format);
    }
    /**
     * Guarded by the null check, so the popup and its adapter are created only once. Unlike the
     * product pick, choosing a category sets categoryId and reloads page 1 at once.
     */
    private void initCategoryPopup() {
        if (categoryPopup == null) {
            View categoryView = LayoutInflater.from(getActivity()).inflate(R.layout.window_category, null);
            categoryPopup = new PopupWindow(categoryView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            categoryPopup.setFocusable(true);
            categoryPopup.setOutsideTouchable(true);
            categoryPopup.setOnDismissListener(() -> {
                tvCategory.setChecked(false);
                setWindowAlpha(1f);
            });

            categoryList = new ArrayList<>();
            categoryPopupAdapter = new FilterAdapter(R.layout.item_window_product2, categoryList);

            tvCategoryEmpty = categoryView.findViewById(R.id.tv_tips);
            RecyclerView categoryRecycler = categoryView.findViewById(R.id.recyclerView);
            categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            categoryRecycler.setAdapter(categoryPopupAdapter);
            categoryPopupAdapter.setOnItemClickListener((itemView, position) -> {
                categoryPopupAdapter.selectPosition(position);
                categoryPopup.dismiss();
                FliterItemBean item = categoryPopupAdapter.getItem(position);
                categoryId = item.getCodeId();
                tvCategory.setText(item.getName());
                resetToFirstPage();
            });
        }
    }

    /**
     * Sets up the loading and end footers, a vertical layout manager and the adapter. The adapter
     * must be ready before initSkuListListeners attaches its listeners.
     */
    private void initRecyclerView() {
        // 1. 创建加载更多视图
        ProgressView footLoadingView = new ProgressView(getContext());
        footLoadingView.setIndicatorId(0);
        footLoadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(footLoadingView);

        // 2. 创建到底底部视图
        TextView footEndView = new TextView(getContext());
        footEndView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(footEndView);

        // 3. 配置RecyclerView布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 4. 添加装饰器（间距0）
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));

        // 5. 设置滚动条交互
        layoutManager.setSmoothScrollbarEnabled(true);

        // Nested scrolling is turned off and the item size is marked fixed.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter is built on skuRecords itself. It must exist before initSkuListListeners attaches
        // its click listeners.
        skuAdapter = new SkuRecordsAdapter(R.layout.item_unsold_goods_sku, skuRecords);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(skuAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }
    /**
     * Pull-to-refresh only resets pageNum, since handleSkuResult clears old rows when it sees the
     * spinner still running; load-more bumps pageNum, a row tap toggles its tick and a child view
     * opens the image preview.
     */
    private void initSkuListListeners() {
            swipeRefresh.setOnRefreshListener(() -> {
                pageNum = 1;
                requestSkuList();
            });
            recyclerView.setLoadMoreListener(() -> {
                pageNum++;
                requestSkuList();
            });
            skuAdapter.setOnItemClickListener((view, position) -> {
                SKURecordsBean.RecordsBeans item = skuAdapter.getItem(position);
                toggleItemChecked(item, position);
            });
            skuAdapter.setChildClickListener((adapter, view, position) -> {
                SKURecordsBean.RecordsBeans item = (SKURecordsBean.RecordsBeans) adapter.getItem(position);
                openImagePreview(item);
            });
    }

}
