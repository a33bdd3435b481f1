/*
 * Shows a paged and filterable stock list, with dropdown popups for product and factory lookup and
 * a batch selection that feeds a confirm-to-clear-all dialog. Requests go through
 * RemoteDataSource, and their answers return in onPresenterResult, switched on a numeric request
 * code. The stock page result arrives under 152 and is merged into stockRecords, the list backing
 * StockListAdapter. pageNum and resetList decide whether a page is appended or replaces the list.
 * selectedStocks mirrors the checked rows and drives the header checkbox and the clear button.
 * Loading starts once the activity-scoped view model publishes login info, which also sets the
 * merchant ids and the cost and provider visibility.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.adapter.stock.FactoryAdapter;
import com.quarotro.wholesale.adapter.stock.ProductInfoAdapter;
import com.quarotro.wholesale.adapter.stock.StockListAdapter;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.bean.StockSelectBean;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.page.inventory.StockFlowActivity;
import com.quarotro.wholesale.page.inventory.StockWarningActivity;
import com.quarotro.wholesale.widget.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProdStockFragment extends BaseFragment implements ReviewView {

    RefreshRecyclerView rvStockList;
    SwipeRefreshLayout swipeRefresh;
    CheckBox cbStockCost;
    TextView tvStatistics;
    TextView checkBoxBcpCode;
    TextView tvBcp;
    CheckBox checkBoxBcp;
    ImageView tvSelect;
    ClearEditText etProduct;
    TextView tvStockFlow;
    LinearLayout llProduct;
    TextView tvAlertList;

    LinearLayout llFactory;
    ClearEditText etFactory;


    LinearLayout notAnyRecord;

    CheckBox cbStock;


    /**
     * One-based page number sent with every stock request; a failed 152 answer steps it back by
     * one when it is above 1.
     */
    int pageNum = 1;
    private int pageSize = 20;
    PopupWindow productPopup;
    private ProductInfoAdapter productAdapter;
    List<ProductInfoListBean> productList;
    List<FactoryBean> factoryList;

    PopupWindow factoryPopup;
    private FactoryAdapter factoryAdapter;

    String productCode = "";
    String productName = "";
    private String factoryId = "0";
    private String categoryId = "0";
    String keyword = "";
    private String stateFilter = "1";
    private String unitId = "";
    /**
     * Tag ids turned into a comma list by searchStock; applyFilter can swap this for the caller's
     * own list.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    RemoteDataSource presenter;
    private StockListAdapter stockAdapter;
    /**
     * Passed to StockListAdapter as its data list in initRecyclerView, so clearing it here empties
     * what the adapter shows.
     */
    List<StockListEntity.RecordsBean> stockRecords = new ArrayList<>();
    /**
     * One entry per checked row, keyed by product id and holding that row's stock count; the clear
     * button is enabled only while this is non-empty.
     */
    List<StockSelectBean> selectedStocks = new ArrayList<>();

    /**
     * Set by reloadFirstPage so the next stock result replaces the list instead of appending to
     * it.
     */
    private boolean resetList = false;
    private TextView factoryTipsView;
    private TextView productTipsView;
    String productKeyword = "";
    String productIdFilter = "";
    String barcodeText = "";
    String factoryKeyword = "";
    /**
     * Cost permission from the login menu with id 2: 0 shows the formatted stock cost, any other
     * value masks it with asterisks.
     */
    int costVisibility = 0;
    private int seeProvider = -1;
    private MainViewModel viewModel;
    boolean showCostFlag = false;
    private StockRefreshReceiver stockReceiver;
    /**
     * clickEnabled, clickListFlag and hiddenFlag together decide whether a sale_input event may
     * write a barcode into etProduct.
     */
    boolean clickEnabled = true;
    boolean saleInputFlag = false;
    boolean hiddenFlag = false;
    boolean clickListFlag = true;

    String merchantId = "";
    String defaultMerchantId = "";

    /**
     * Messages are handled by ProdStockMessageHandler; onDestroyView removes any still pending.
     */
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new ProdStockMessageHandler(this)).get());

    /**
     * Asks for the first 100 providers that match productIdFilter. It does nothing while presenter
     * is null, which is the case until onCreateView runs.
     */
    final void loadStockPage() {
        if (presenter != null) {
            presenter.listProviders(context, 1, 100, productIdFilter, "0");
        }
    }

    final void searchStock() {
        // Joins the tag ids with a trailing comma, e.g. [3, 7] gives "3,7,", and a null or empty
        // list gives "".
        StringBuilder builder = new StringBuilder();
        if (selectedIds != null && selectedIds.size() > 0) {
            for (int i : selectedIds) {
                builder.append(i).append(",");
            }
        }

        recordEvent("bth_stock_search");

        // Sends the current page and every filter at once; the answer is delivered later through
        // onPresenterResult.
        presenter.fetchPreviewList(context, pageNum, pageSize, productCode, productName, factoryId, categoryId, builder.toString(), keyword, stateFilter, unitId, merchantId);
    }

    final void loadProductsByCode() {
        if (presenter != null) {
            presenter.findShopProducts(context, true, productKeyword, "" + merchantId);
        }
    }


    /**
     * Rebuilds selectedStocks from scratch to match the header checkbox, checking or unchecking
     * every loaded row. A product id or stock count that is not numeric makes Long.parseLong throw
     * NumberFormatException.
     */
    final void updateBatchSelection() {
        boolean isCheck = checkBoxBcp.isChecked();
        selectedStocks.clear();
        for (StockListEntity.RecordsBean tag : stockRecords) {
            tag.setCheck(isCheck);
            if (isCheck) {
                StockSelectBean bean = new StockSelectBean();
                bean.setProductId(Long.parseLong(tag.getProductId()));
                bean.setTotalBeforeStore(Long.parseLong(tag.getStockCount()));
                selectedStocks.add(bean);
            }
        }
        stockAdapter.notifyDataSetChanged();
        if (selectedStocks.size() == 0) {
            tvBcp.setEnabled(false);
        } else {
            tvBcp.setEnabled(true);
        }
    }

    final void showFactoryWindow() {
        // The popup, its list and its adapter are built only once; later calls reuse them, and
        // factoryList is the list the adapter shows.
        if (factoryPopup == null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.window_factory, null);
            factoryPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setOutsideTouchable(true);
            factoryPopup.setOnDismissListener(new StockPopupDismissListener(this));

            factoryList = new ArrayList<>();
            factoryAdapter = new FactoryAdapter(R.layout.item_window_product, factoryList);
            factoryTipsView = (TextView) inflate.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(factoryAdapter);
            factoryAdapter.setOnItemClickListener(new ProdStockFactoryClickListener(this));

        }
        // A failure to show the popup is only logged, and the window is dimmed to half alpha in
        // either case.
        try {
            factoryPopup.showAsDropDown(llFactory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setWindowAlpha(Float.valueOf(0.5F));
    }

    final void showProductWindow() {
        if (productPopup == null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.window_stock_prod, null);
            productPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            productPopup.setOutsideTouchable(true);
            productPopup.setOnDismissListener(new ProdStockPopupDismissListener(this));

            productList = new ArrayList<>();
            productAdapter = new ProductInfoAdapter(R.layout.item_window_product, productList);
            productTipsView = (TextView) inflate.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(productAdapter);
            productAdapter.setOnItemClickListener(new ProdStockProductPickListener(this));
        }
        try {
            productPopup.showAsDropDown(llProduct);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setWindowAlpha(Float.valueOf(0.5F));
    }

    /**
     * Each image path is cut at its first comma, e.g. "a.jpg,b.jpg" becomes "a.jpg". The preview
     * then opens at the first image; a null or empty list only shows a toast.
     */
    void previewImages(StockListEntity.RecordsBean record) {
        List<LocalMedia> selectList = new ArrayList<>();
        List<String> list = record.getImgList();

        if (list != null && list.size() > 0) {
            for (int i=0;i < list.size(); i++) {
                String path = list.get(i);
                if (path.contains(",")){
                    path = path.substring(0,path.indexOf(","));
                }
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setCut(false);
                selectList.add(media);
            }
            PictureSelector.create(this)
                    .setPictureStyle(PictureStyleFactory.createStyle(context))
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(0, selectList);
        }else {
            showCustomToast(getString(R.string.notice_no_picture));
        }
    }

    void toggleItemCheck(StockListEntity.RecordsBean record, int position) {

        // Flips the row first, so the check below sees the new state.
        record.setCheck(!record.isCheck());
        stockAdapter.notifyItemChanged(position);
        if (!record.isCheck()) {
            // Removes only the first entry with a matching product id, so a duplicate id keeps its
            // other entries.
            for (int i = 0; i < selectedStocks.size(); i++) {
                if (Long.parseLong(record.getProductId()) == selectedStocks.get(i).getProductId()) {
                    selectedStocks.remove(i);
                    break;
                }
            }
        } else {
            StockSelectBean bean = new StockSelectBean();
            bean.setProductId(Long.parseLong(record.getProductId()));
            bean.setTotalBeforeStore(Long.parseLong(record.getStockCount()));
            selectedStocks.add(bean);
        }
        // The header box is checked only when every loaded row is selected, e.g. 20 of 20; 19 of
        // 20 leaves it unchecked.
        if (selectedStocks.size() == stockRecords.size()) {
            checkBoxBcp.setChecked(true);
        } else {
            checkBoxBcp.setChecked(false);
        }

        if (selectedStocks.size() == 0) {
            tvBcp.setEnabled(false);
        } else {
            tvBcp.setEnabled(true);
        }
    }

    /**
     * Merges one stock page into the list. The list is cleared first if a pull-to-refresh is
     * running or a reset was asked for. The statistics line is updated, the records are appended,
     * and the empty view and the load-more footer are set to match.
     */
    private void handleStockResult(Bundle bundle) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            stockRecords.clear();
        }
        if (resetList) {
            stockRecords.clear();
            resetList = false;
        }
        if (bundle != null && bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
            StockListEntity entity = (StockListEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
            if (entity != null) {

                StockListEntity.ObjBean summary = entity.getObj();
                // Counts and cost come from the response summary; if the summary or either count
                // is missing, a zero line is shown instead, still masked by costVisibility.
                if (summary != null && summary.getTotalProductCode() != null && summary.getTotalProductNumber() != null) {
                    String totalStock;
                    if (costVisibility == 0) {
                        totalStock = StringUtil.formatAmountFen2Yuan(summary.getTotalStockCost());
                    } else {
                        totalStock = "******";
                    }
                    String statistics = "共" + summary.getTotalProductCode() + "款,"
                            + summary.getTotalProductNumber() + "件,库存成本" + totalStock;
                    tvStatistics.setText(statistics);
                } else {
                    if (costVisibility == 0) {
                        tvStatistics.setText("共0款,0件,库存成本0.00");
                    } else {
                        tvStatistics.setText("共0款,0件,库存成本******");
                    }
                }
                // A first-page answer for a first-page request also clears the list, so page 1
                // replaces the data even without a reset.
                if (pageNum == 1 && entity.getCurrentPage() == 1) {
                    stockRecords.clear();
                }
                List<StockListEntity.RecordsBean> tags = entity.getRecords();
                stockAdapter.addAll(tags);
                if (stockRecords.size() == 0) {
                    notAnyRecord.setVisibility(View.VISIBLE);
                } else {
                    notAnyRecord.setVisibility(View.GONE);
                }
                // A short page beyond the first ends paging: with pageSize 20, a page 3 of 12 rows
                // calls loadMoreEnd. A short first page only completes the load.
                if (tags.size() < pageSize && pageNum != 1) {
                    rvStockList.loadMoreEnd();
                    return;
                }
                rvStockList.loadMoreComplete();
                return;
            }
        }
        // A missing bundle or entity still completes the loading footer, so load-more is not left
        // spinning.
        rvStockList.loadMoreComplete();
    }

    private void confirmClearAll() {
        // The clear itself runs in ProdStockDialogClickListener once the dialog is confirmed.
        DialogHelper.showNoticeDialog(getActivity(), "确认将所有商品盘清?", new ProdStockDialogClickListener(this));
    }

    /**
     * Needs stockAdapter, which initRecyclerView creates; running this before it throws
     * NullPointerException.
     */
    private void bindListeners() {
        swipeRefresh.setOnRefreshListener(new ProdStockRefreshListener(this));
        rvStockList.setLoadMoreListener(new ProdStockLoadMoreListener(this));
        etProduct.addTextChangedListener(new ProdStockSearchTextWatcher(this));
        etFactory.addTextChangedListener(new ProdStockFactoryTextWatcher(this));
        stockAdapter.setChildClickListener(new ProdStockItemChildClickListener(this));
        stockAdapter.setOnItemClickListener(new ProdStockItemClickListener(this));
    }

    /**
     * Sets the loading and end-of-list footers, the vertical layout, the item spacing and the
     * adapter over stockRecords.
     */
    @SuppressLint("WrongConstant")
    private void initRecyclerView() {

        ProgressView progressView = new ProgressView(getContext());
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        rvStockList.setFootLoadingView(progressView);

        TextView loadingEndView = new TextView(getContext());
        loadingEndView.setText(getString(R.string.is_bottom));
        rvStockList.setFootEndView(loadingEndView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStockList.addItemDecoration(new SpaceItemDecoration(0, 2));
        layoutManager.setSmoothScrollbarEnabled(true);

        rvStockList.setNestedScrollingEnabled(false);
        rvStockList.setHasFixedSize(true);
        rvStockList.setLayoutManager(layoutManager);
        stockAdapter = new StockListAdapter(R.layout.item_stock_list, stockRecords);
        rvStockList.setAdapter(stockAdapter);

        swipeRefresh.setColorSchemeResources(R.color.them_color,R.color.them_color,
                R.color.them_color,R.color.them_color);
    }

    /**
     * Raises resetList and returns to page 1 before searching, so the answer replaces the current
     * rows.
     */
    final void reloadFirstPage() {
        resetList = true;
        pageNum = 1;
        searchStock();
    }

    /**
     * Bundle values are taken as-is, including null. The caller's tag list is kept by reference,
     * so resetFilters clearing selectedIds also clears the caller's list.
     */
    public void applyFilter(Bundle bundle, List<Integer> tagIds) {
        stateFilter = bundle.getString("state");
        unitId = bundle.getString("unitId");
        merchantId = bundle.getString("merchantId");
        selectedIds = tagIds;
        reloadFirstPage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the host activity, so it is shared with that activity's
        // other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returning OK reloads from page 1. Request 1 returning OK with data puts its
        // "result" extra into the product field, which fires the text watcher bound there.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            reloadFirstPage();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            String barcode = data.getStringExtra("result");
            etProduct.setText(barcode);
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
            switch (keyValue.getKey()) {
                case "prod_sale_refresh":
                case "order_sale_is_success": {
                    reloadFirstPage();
                }
                break;
                case "stock_click_list": {
                    // The value is cast and unboxed as a boolean, so a null or non-boolean value
                    // throws.
                    clickListFlag = (boolean) keyValue.getValue();
                }
                break;
                case "sale_input": {
                    // The flag is set even when the barcode below is ignored.
                    saleInputFlag = true;
                    // The barcode is written only while searching is allowed and the list accepts
                    // clicks. The text is selected and focused so the next scan overwrites it.
                    if (clickEnabled && clickListFlag) {
                        String barcode = (String) keyValue.getValue();
                        etProduct.setText(barcode);
                        hideKeyboard();
                        etProduct.setEnabled(true);
                        etProduct.setFocusable(true);
                        etProduct.setFocusableInTouchMode(true);
                        etProduct.selectAll();
                        etProduct.setSelectAllOnFocus(true);
                        etProduct.requestFocus();
                    } else {
                        return;
                    }
                }
                break;
                case "stock_click": {
                    //判断可以搜索
                    if (!hiddenFlag) {
                        clickEnabled = (boolean) keyValue.getValue();
                        if (!clickEnabled) {
                            etProduct.setFocusable(false);
                            etProduct.setFocusableInTouchMode(false);
                            etProduct.clearFocus();
                            return;
                        }
                        etProduct.setEnabled(true);
                        etProduct.setFocusable(true);
                        etProduct.setFocusableInTouchMode(true);
                        etProduct.requestFocus();
                    } else {
                        return;
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    public void onClicks(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_stock_flow:
                recordEvent("bth_stock_detailed");
                intent = new Intent(getContext(), StockFlowActivity.class);
                // The flow screen gets the login merchant id, while the warning list below gets
                // the current, possibly filtered, merchantId.
                intent.putExtra("merchantId", defaultMerchantId);
                startActivity(intent);
                break;
            case R.id.tv_select:
                // This button only reports this fragment's name through the view model's setError.
                viewModel.setError("ProdStockFragment");
                break;
            case R.id.tv_alert_list:
                recordEvent("bth_warning_list");
                intent = new Intent(getContext(), StockWarningActivity.class);
                intent.putExtra("merchantId", merchantId);
                startActivity(intent);
                break;
            case R.id.check_box_bcp_code:
                startScan();
                break;
            case R.id.tv_bcp:
                recordEvent("bth_batch_clearing");
                confirmClearAll();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_prod_stock, viewGroup, false);
        ButterKnife.bind(this, view);
        // Other methods skip requests while presenter is null, so it must be created here before
        // any load.
        presenter = new RemoteDataSource(this);
        // Registration is paired with the unregister in onDestroyView.
        EventBusHelper.registerIfAbsent(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
        handler.removeCallbacksAndMessages(null);
        // Undoes the registration made in initViews.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(stockReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again re-enables search and gives focus back to the product field.
        hiddenFlag = hidden;
        if (!hiddenFlag) {
            clickEnabled = true;

            etProduct.setEnabled(true);
            etProduct.setFocusable(true);
            etProduct.setFocusableInTouchMode(true);
            etProduct.requestFocus();
        }
    }

    @Override
    public void onPresenterResult(int what, int status, Bundle data) {
        super.onPresenterResult(what, status, data);
        // Status 0 is taken as success; any other status stops the refresh spinner and shows the
        // bundle's "msg", if present.
        if (status == 0) {
            switch (what) {
                case 114:
                    if (data != null && data.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                        FactoryEntity entity = (FactoryEntity) data.getSerializable(RemoteDataSource.BUNDLE_KEY);
                        if (entity != null) {
                            List<FactoryBean> list = entity.getRecords();
                            factoryAdapter.setData(list);
                            // The empty tip is decided from factoryList after setData, which
                            // assumes the adapter updates that same list.
                            if (factoryList.size() == 0) {
                                factoryTipsView.setVisibility(View.VISIBLE);
                            } else {
                                factoryTipsView.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 140:
                    if (data != null && data.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                        CommonRespBean respBean = (CommonRespBean) data.getSerializable(RemoteDataSource.BUNDLE_KEY);
                        if (respBean != null) {
                            // Unchecked cast of the response data to a product list; the empty tip
                            // then follows the same rule as the factory popup.
                            List<ProductInfoListBean> list = (List<ProductInfoListBean>) respBean.getData();
                            productAdapter.setData(list);
                            if (productList.size() == 0) {
                                productTipsView.setVisibility(View.VISIBLE);
                            } else {
                                productTipsView.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 152:
                    handleStockResult(data);
                    break;
                case 162:
                    // After this request succeeds, the selection is dropped, the header box and
                    // clear button are reset, and the list reloads.
                    selectedStocks.clear();
                    checkBoxBcp.setChecked(false);
                    tvBcp.setEnabled(false);
                    reloadFirstPage();
                    break;
            }
        } else {
            swipeRefresh.setRefreshing(false);
            // For a failed stock page the page number is rolled back, e.g. a failed page 3 leaves
            // pageNum at 2 so the next load asks for page 3 again.
            if (what == 152) {
                rvStockList.loadMoreComplete();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
            if (data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        expandTouchArea(checkBoxBcp, 30);

        // Each login-info emission sets both merchant ids, reloads page 1 and then applies the
        // permissions from the menu list. Menu 2 sets cost masking on the adapter, and menu 8
        // shows the factory filter only when seeProvider is 0.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean infoBean) {
                defaultMerchantId = "" + infoBean.getMerchantId();
                merchantId = "" + infoBean.getMerchantId();

                reloadFirstPage();

                for (LoginMenuBean bean : infoBean.getMenuList()) {
                    if (bean.getMenuId() == 2) {
                        costVisibility = bean.getPerms().getProductViewCostPrice();
                        stockAdapter.setMaskCost(costVisibility);
                        stockAdapter.notifyDataSetChanged();
                    }
                    if (bean.getMenuId() == 4) {
                        bean.getPerms().getStockCountingDocuments();
                    }
                    if (bean.getMenuId() == 8) {
                        seeProvider = bean.getPerms().getSeeProvider();
                        if (seeProvider == 0) {
                            llFactory.setVisibility(View.VISIBLE);
                        } else {
                            llFactory.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
        cbStock.setOnCheckedChangeListener(new ProdStockOrderCheckListener(this));

        cbStockCost.setOnCheckedChangeListener(new ProdStockSortListener(this));
        checkBoxBcp.setOnCheckedChangeListener(new ProdStockCheckedListener(this));
        bindListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        expandTouchArea(checkBoxBcpCode, 30);
        // Listens for the local action "118"; the receiver acts only when the "msg" extra is also
        // 118.
        IntentFilter filter = new IntentFilter("118");
        stockReceiver = new StockRefreshReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(stockReceiver, filter);
        initRecyclerView();
    }

    /**
     * Restores the default state filter, unit and merchant, and clears keyword and tag ids.
     * factoryId, categoryId, productCode and productName keep their values.
     */
    public void resetFilters() {
        keyword = "";
        stateFilter = "1";
        unitId = "";
        selectedIds.clear();
        merchantId = defaultMerchantId;
        reloadFirstPage();
    }

    /**
     * On the matching broadcast, asks the presenter for the product filter data.
     */
    private class StockRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int event = intent.getIntExtra("msg", 0);
            if (event == 118) {
                presenter.getProductFilter(ProdStockFragment.this.getContext());
            }
        }
    }
}
