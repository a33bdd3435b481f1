/*
 * Shows a paged list of goods for the selected shop, filtered by category, product keyword and a
 * start/end date, and lets the user tick rows whose product IDs are then handed to the activity's
 * shared MainViewModel. Requests go out through RemoteDataSource, and replies come back to
 * onPresenterResult keyed by request id. The list reply is merged by handleListResult, which uses
 * pageNo and needReload to decide whether to replace the rows or append them. Selection is held
 * both in each record's checked flag and in selectedProductIds, and every path that changes it
 * also rewrites the summary line in tvTips. Login permissions decide whether cost is shown,
 * whether the continue action runs and whether the shop can be switched.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.adapter.stock.FilterAdapter;
import com.quarotro.wholesale.adapter.stock.ProductInfoAdapter;
import com.quarotro.wholesale.adapter.stock.StockNoPdAdapter;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockNoPdEntity;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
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
 * Results of presenter requests started here arrive in onPresenterResult, because the presenter is
 * built with this fragment as its view.
 */
public class UnsoldGoodsFragment extends ShopSelectFragment implements ReviewView {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.tv_category)
    CheckBox tvCategory;
    @BindView(R.id.tv_eliminate)
    TextView tvEliminate;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_start_time)
    CheckBox tvStartTime;
    @BindView(R.id.tv_end_time)
    CheckBox tvEndTime;
    @BindView(R.id.et_product)
    ClearEditText etProduct;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.check_prod)
    CheckBox checkProd;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_continue_count)
    TextView tvContinueCount;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;
    @BindView(R.id.check_box_bcp_code)
    TextView checkBoxBcpCode;

    private MainViewModel mainViewModel;
    /**
     * One-based page index; set back to 1 for a fresh query, and rolled back on a failed
     * load-more.
     */
    int pageNo = 1;
    /**
     * Used both as the request size and as the threshold in handleListResult that detects the last
     * page.
     */
    private int pageSize = 20;

    /**
     * Empty values go with the cleared filter state; tv_eliminate resets categoryId to "" while
     * showing the label "全部".
     */
    String keyword = "";
    String categoryId = "";
    /**
     * Merchant of the logged-in user, compared with the currently selected merchantId before
     * continuing to a stock count.
     */
    long loginMerchantId;

    PopupWindow categoryPopup;
    FilterAdapter categoryAdapter;
    List<FliterItemBean> categoryList;
    PopupWindow productPopup;
    private ProductInfoAdapter productAdapter;
    List<ProductInfoListBean> productList;
    private TextView productEmptyTips;
    private TextView categoryEmptyTips;
    /**
     * Set by resetAndReload and consumed once by handleListResult, which then clears the old rows
     * before adding the new page.
     */
    private boolean needReload = false;

    List<StockNoPdEntity.RecordsBean> records = new ArrayList<>();
    private StockNoPdAdapter unsoldAdapter;
    /**
     * Product IDs of ticked rows; rows sharing a product ID count once, so the selected count can
     * be lower than the number of ticked rows.
     */
    private HashSet<String> selectedProductIds = new HashSet<>();

    /**
     * Summary values from the last list reply's obj block, reused whenever the selection changes
     * and the tip line is rebuilt.
     */
    private String totalQuantity = "";
    private String totalStyleCount = "";
    private String totalCost = "";
    /**
     * The three permission values stay -1 until login info supplies them; only newInventoryPerm
     * equal to 1 blocks continuing, and only viewCostPerm equal to 0 reveals cost.
     */
    private int newInventoryPerm = -1;
    private int viewCostPerm = -1;
    private int crossStoreNoCheckPerm = -1;
    private RemoteDataSource presenter;
    /**
     * Becomes true once a list reply has been handled, so the banner observer only reloads after
     * the first load has finished.
     */
    private boolean dataLoaded = false;

    /**
     * Both flags are set before the request, so the reply replaces the current rows instead of
     * being appended to them.
     */
    void resetAndReload() {
        pageNo = 1;
        needReload = true;
        requestList();
    }

    /**
     * Dates are read straight from the check box labels in yyyy-MM-dd form; merchantId + "" sends
     * the selected shop's id as decimal text.
     */
    final void requestList() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();

        recordEvent("btn_no_check_goods_search");
        presenter.fetchNoPdList(context, pageNo, pageSize, keyword, categoryId, startTime, endTime, merchantId + "");
    }

    /**
     * The null check is needed because presenter only exists after onCreateView has run.
     */
    final void requestTotals() {
        if (presenter != null) {
            presenter.findShopProducts(context, false, categoryId, merchantId + "");
        }
    }
    boolean pendingFlag = false;

    /**
     * Messages go to an UnsoldGoodsHandler bound to this fragment; onDestroyView removes any that
     * are still pending.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference<>(new UnsoldGoodsHandler(this)).get());

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // mainViewModel is scoped to the activity, so other screens see the same LiveData values
        // and the product list set on continue.
        super.onActivityCreated(savedInstanceState);
        // init runs only after the shared view model is in place.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with an OK result and data is handled; setting etProduct's text also
        // fires the text watcher added in initListeners.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            String keyword = data.getStringExtra("result");
            etProduct.setText(keyword);
        }
    }

    @OnClick({R.id.lin_shop, R.id.tv_category, R.id.tv_eliminate, R.id.tv_query, R.id.tv_start_time, R.id.tv_end_time, R.id.check_prod, R.id.check_box_bcp_code, R.id.tv_continue_count})
    public void onClicks(View view) {
        // The whole switch sits in this try because parsing the current label for a date picker
        // can throw ParseException; that failure is only logged, and the picker does not open.
        try {
            switch (view.getId()) {
                case R.id.tv_start_time:
                    tvStartTime.setChecked(true);
                    // Use the current value of the tvStartTime control as the initial value
                    String currentstartTime = tvStartTime.getText().toString();

                    // The picker opens on the date now shown, parsed with the same pattern
                    // resetDateToToday writes, so the two stay compatible.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                            StringUtil.stringToLong(currentstartTime, "yyyy-MM-dd"), 1, 0, new UnsoldStartDateSelectListener(this))
                            .show().setOnDismissListener(new UnsoldGoodsDismissListener2(this));
                    break;
                case R.id.tv_end_time:
                    tvEndTime.setChecked(true);
                    // Use the current value of the tvEndTime control as the initial value
                    currentstartTime = tvEndTime.getText().toString();

                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                            StringUtil.stringToLong(currentstartTime, "yyyy-MM-dd"), 1, 0, new UnsoldEndDateSelectListener(this))
                            .show().setOnDismissListener(new UnsoldEndDateDismissListener(this));
                    break;
                case R.id.tv_category:
                    tvCategory.setChecked(true);
                    // A negative x offset of half the anchor's width shifts the popup left; for
                    // example, a 200 px wide label gives an offset of -100.
                    categoryPopup.showAsDropDown(tvCategory, -tvCategory.getWidth() / 2, 0);
                    setWindowAlpha(0.5f);
                    break;
                case R.id.tv_eliminate:
                    // Fast repeat taps are ignored so one reset does not start several reloads.
                    if (BaseFragment.isFastDoubleClick()) return;

                    // Resetting clears keyword, category, shop label, dates and product text, then
                    // reloads from page 1.
                    keyword = "";
                    categoryId = "";
                    showSelectedShop(tvShop);
                    resetDateToToday();
                    tvCategory.setText("全部");
                    etProduct.setText("");
                    resetAndReload();
                    break;
                case R.id.tv_continue_count:
                    // Checks run in order: inventory permission, then whether the selected shop is
                    // the user's own shop, then whether anything is selected; only passing all
                    // three publishes the IDs.
                    if (newInventoryPerm == 1) {
                        showCustomToast("没有新增盘点权限");
                    } else {
                        if (loginMerchantId != merchantId) {
                            showCustomToast("不能盘点其他店铺商品");
                        } else {
                            if (selectedProductIds.size() == 0) {
                                showCustomToast("选择商品");
                            } else {
                                // The set is copied into a list for the view model, so its order
                                // follows HashSet iteration, not the order of rows on screen.
                                ArrayList list = new ArrayList<>(selectedProductIds);
                                mainViewModel.setStringList(list);
                            }
                        }
                    }
                    break;
                case R.id.tv_query:
                    if (BaseFragment.isFastDoubleClick()) return;

                    resetAndReload();
                    break;
                case R.id.check_prod:
                    toggleSelectAll();
                    break;
                case R.id.check_box_bcp_code:
                    startScan();
                    break;
                case R.id.lin_shop:
                    // shops, popupWindow and popupWidth come from ShopSelectFragment; with no
                    // shops, the user is told to create one instead of being shown an empty popup.
                    if (shops.size() != 0) {
                        tvShop.setChecked(true);
                        popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                        PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                    } else {
                        showCustomToast("请先创建目标店铺");
                    }
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // presenter is created here, before onActivityCreated calls init, so afterInit can issue
        // requests with it.
        View view = inflater.inflate(R.layout.fragment_unsold_goods, container, false);
        ButterKnife.bind(this, view);
        presenter = new RemoteDataSource(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the event bus and drops queued handler messages, so nothing touches the
        // destroyed views afterwards.
        EventBusHelper.unregisterIfPresent(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPresenterResult(int reqId, int resultCode, Bundle payload) {
        super.onPresenterResult(reqId, resultCode, payload);
        // resultCode 0 marks success; any other code goes to the failure branch below.
        if (resultCode == 0) {
            switch (reqId) {
                case 169:
                    // Request 169 carries the paged list.
                    handleListResult(payload);
                    break;
                case 118:
                    // Request 118 returns filter groups; only the group named "类别" feeds the
                    // category popup, and the loop stops at the first match.
                    if (payload == null || !payload.containsKey(RemoteDataSource.BUNDLE_KEY)) return;

                    CommonRespBean categoryResp = (CommonRespBean) payload.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    List<ProductFliterEntity> filterGroups = (List<ProductFliterEntity>) categoryResp.getData();
                    if (filterGroups != null && filterGroups.size() > 0) {
                        for (ProductFliterEntity itemBean : filterGroups) {
                            if (itemBean.getName().equals("类别")) {
                                categoryAdapter.setData(itemBean.getVoList());
                                // The empty tip is decided from categoryList, the list given to
                                // categoryAdapter when it was built.
                                if (categoryList.size() == 0) {
                                    categoryEmptyTips.setVisibility(View.VISIBLE);
                                } else {
                                    categoryEmptyTips.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                    break;
                case 140:
                    if (payload == null || !payload.containsKey(RemoteDataSource.BUNDLE_KEY)) return;

                    // Request 140 fills the product popup; productAdapter and productList exist
                    // only after showProductPopup has built that popup.
                    CommonRespBean respBean = (CommonRespBean) payload.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    if (respBean == null) return;

                    List<ProductInfoListBean> products = (List<ProductInfoListBean>) respBean.getData();
                    productAdapter.setData(products);
                    if (productList.size() == 0) {
                        productEmptyTips.setVisibility(View.VISIBLE);
                    } else {
                        productEmptyTips.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            // On failure the spinner stops; for a failed load-more, pageNo goes back by one so it
            // names the last page shown, e.g. a failed page 3 leaves pageNo at 2.
            swipeRefresh.setRefreshing(false);
            if (reqId == 169 && pageNo > 1) {
                pageNo--;
                recyclerView.loadMoreComplete();
            }
            // The server message, when present under "msg", is shown as a toast.
            if (payload != null && payload.containsKey("msg")) {
                showCustomToast(payload.getString("msg"));
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // First list load plus the filter groups that feed the category popup.
        requestList();
        presenter.getProductFilter(context);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // setup, from ShopSelectFragment, wires shop selection to tvShop and the shared view
        // model.
        setup(false, mainViewModel, tvShop);
        // A warning value equal to this class's simple name triggers only a filter reload.
        mainViewModel.getWarning().observe(getViewLifecycleOwner(), s -> {
            if (s.equals("UnsoldGoodsFragment")) {
                presenter.getProductFilter(context);
            }
        });
        // A banner change resets both dates to today and reloads the list only once an earlier
        // load has finished, then refreshes filters.
        mainViewModel.getBanner().observe(getViewLifecycleOwner(), item -> {
            resetDateToToday();
            if (dataLoaded) resetAndReload();
            presenter.getProductFilter(context);
        });
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), (LoginInfoBean info) -> {
            // Permissions are reset to -1 first, so values from an earlier login do not carry over
            // when a menu is missing.
            loginMerchantId = info.getMerchantId();
            viewCostPerm = -1;
            newInventoryPerm = -1;

            // Menu 2 supplies the cost-view permission, and menu 4 supplies the inventory and
            // cross-store permissions; the loop stops once both of the first two are known.
            for (LoginMenuBean loginMenuBean : info.getMenuList()) {
                if (loginMenuBean.getMenuId() == 2) {
                    viewCostPerm = loginMenuBean.getPerms().getProductViewCostPrice();
                }
                if (loginMenuBean.getMenuId() == 4) {
                    LoginMenuBean.Perms perms = loginMenuBean.getPerms();
                    //新增盘点权限
                    newInventoryPerm = perms.getStockNewInventory();
                    //跨店盘点权限，不为0时禁止切换店铺
                    crossStoreNoCheckPerm = perms.getCrossStoreNoCheckStockOrder();
                    // Any non-zero cross-store value disables the shop selector and removes its
                    // background; nothing in this class turns it back on.
                    if (crossStoreNoCheckPerm != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                }
                if (viewCostPerm != -1 && newInventoryPerm != -1) break;
            }
        });
        bindListeners();
        etProduct.addTextChangedListener(new UnsoldGoodsProductTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // The scan button's touch area is widened by 30, and it is shown only when a camera is
        // available.
        BaseFragment.expandTouchArea(checkBoxBcpCode, 30);
        // Dates must be set before the first requestList in afterInit reads them.
        resetDateToToday();
        initRecyclerView();
        initCategoryPopup();
        checkBoxBcpCode.setVisibility(isCameraAvailable() ? View.VISIBLE : View.GONE);
    }

    private void initCategoryPopup() {
        // Built once; being focusable and touchable outside, it closes when the user taps
        // elsewhere, and its dismiss listener runs.
        if (categoryPopup == null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.window_category, null);
            categoryPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            categoryPopup.setFocusable(true);
            categoryPopup.setOutsideTouchable(true);
            categoryPopup.setOnDismissListener(new UnsoldGoodsCategoryDismissListener(this));
            categoryList = new ArrayList<>();
            categoryAdapter = new FilterAdapter(R.layout.item_window_product2, categoryList);
            categoryEmptyTips = v.findViewById(R.id.tv_tips);

            RecyclerView categoryRecyclerView = v.findViewById(R.id.recyclerView);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            categoryRecyclerView.setLayoutManager(layoutManager);
            categoryRecyclerView.setAdapter(categoryAdapter);
            // Taps on a category are handled by UnsoldGoodsCategoryClickListener, bound to this
            // fragment.
            categoryAdapter.setOnItemClickListener(new UnsoldGoodsCategoryClickListener(this));
        }
    }

    private void initRecyclerView() {
        // The footer shows a progress view while a page loads and an "is bottom" text once
        // loadMoreEnd is called.
        ProgressView progressView = new ProgressView(getContext());
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(progressView);
        TextView tv_end = new TextView(getContext());
        tv_end.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(tv_end);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(0, 0);
        recyclerView.addItemDecoration(decoration);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter is built with the records list, which handleListResult clears and
        // toggleSelectAll and toggleItemChecked walk.
        unsoldAdapter = new StockNoPdAdapter(R.layout.item_unsold_goods, records);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(unsoldAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    private void bindListeners() {
        // Pull-to-refresh, load-more, row taps and child-view taps each go to a listener object
        // bound to this fragment.
        swipeRefresh.setOnRefreshListener(new UnsoldGoodsRefreshListener(this));
        recyclerView.setLoadMoreListener(new UnsoldGoodsLoadMoreListener(this));
        unsoldAdapter.setOnItemClickListener(new UnsoldGoodsItemClickListener(this));
        unsoldAdapter.setChildClickListener(new UnsoldGoodsItemChildClickListener(this));
    }

    private void toggleSelectAll() {
        // checkProd has already flipped when this runs, so its new state decides whether every row
        // is ticked or cleared.
        boolean isChecked = checkProd.isChecked();
        // The set is rebuilt from scratch, so IDs from rows no longer listed do not linger.
        selectedProductIds.clear();
        for (StockNoPdEntity.RecordsBean record : records) {
            record.setChecked(isChecked);
            if (isChecked) {
                String productId = record.getProductId();
                selectedProductIds.add(productId);
            }
        }
        unsoldAdapter.notifyDataSetChanged();

        String formatAmountFen2Yuan = "";
        // Cost is shown only with viewCostPerm 0; otherwise, including the -1 not-yet-known case,
        // it is masked with asterisks.
        if (viewCostPerm == 0) formatAmountFen2Yuan = StringUtil.formatAmountFen2Yuan(totalCost);
        else formatAmountFen2Yuan = "******";
        // The style count, quantity and cost are server totals for the whole query, while the
        // selected count comes from the local set.
        tvTips.setText("共" + totalStyleCount + "款 已选" + selectedProductIds.size() + "款,"
                + totalQuantity + "件，库存成本" + formatAmountFen2Yuan);
    }

    final void showProductPopup() {
        // Built lazily on first use; unlike the category popup it is not made focusable, and it
        // allows the input method while shown.
        if (productPopup == null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.window_stock_prod, null);
            productPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            productPopup.setOutsideTouchable(true);
            productPopup.setOnDismissListener(new UnsoldGoodsDismissListener(this));
            productList = new ArrayList<>();
            productAdapter = new ProductInfoAdapter(R.layout.item_window_product, productList);
            productEmptyTips = v.findViewById(R.id.tv_tips);

            RecyclerView rv = v.findViewById(R.id.recyclerView);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(productAdapter);
            productAdapter.setOnItemClickListener(new UnsoldGoodsProductClickListener(this));
        }

        // The popup drops below the product field, and the window is dimmed to half alpha while it
        // shows.
        productPopup.showAsDropDown(llProduct);
        setWindowAlpha(0.5f);
    }

    void previewImages(StockNoPdEntity.RecordsBean item) {
        List<LocalMedia> selectList = new ArrayList<>();

        List<String> imgList = item.getImgList();
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                String url = imgList.get(i);
                // Only the part before the first comma is kept; for example, "a.jpg,b.jpg" becomes
                // "a.jpg".
                if (url.contains(",")) {
                    int index = url.indexOf(",");
                    url = url.substring(0, index);
                }
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                media.setCut(false);
                selectList.add(media);
            }
            // Preview opens at index 0 with all collected images; a null or empty image list shows
            // a no-picture toast instead.
            PictureSelector.create(this)
                    .setPictureStyle(PictureStyleFactory.createStyle(context))
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(0, selectList);
        } else {
            showCustomToast(getString(R.string.notice_no_picture));
        }
    }

    void toggleItemChecked(StockNoPdEntity.RecordsBean item, int position) {
        item.setChecked(!item.isChecked());
        // Only the changed row is redrawn, then the set, the tip and the select-all box are
        // brought in line with it.
        unsoldAdapter.notifyItemChanged(position);

        if (item.isChecked()) selectedProductIds.add(item.getProductId());
        else selectedProductIds.remove(item.getProductId());

        String formatAmountFen2Yuan = "";
        if (viewCostPerm == 0) formatAmountFen2Yuan = StringUtil.formatAmountFen2Yuan(totalCost);
        else formatAmountFen2Yuan = "******";
        tvTips.setText("共" + totalStyleCount + "款 已选" + selectedProductIds.size() + "款,"
                + totalQuantity + "件，库存成本" + formatAmountFen2Yuan);

        // The select-all box ends up ticked only when every loaded row is ticked; unticking one
        // row clears it.
        boolean allChecked = true;
        for (StockNoPdEntity.RecordsBean record : records) {
            if (!record.isChecked()) allChecked = false;
        }
        checkProd.setChecked(allChecked);
    }

    private void handleListResult(Bundle payload) {
        // A pull-to-refresh or a filter reload replaces the list, so rows, selection and tip are
        // cleared before the new page is merged.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            records.clear();
            checkProd.setChecked(false);
            selectedProductIds.clear();
            tvTips.setText("共0款 已选0款,0件,库存成本0.00");
        }
        if (needReload) {
            needReload = false;
            records.clear();
            checkProd.setChecked(false);
            selectedProductIds.clear();
            tvTips.setText("共0款 已选0款,0件,库存成本0.00");
        }
        // A reply without data still finishes the load-more footer and counts as a completed load.
        if (payload == null || !payload.containsKey(RemoteDataSource.BUNDLE_KEY)) {
            recyclerView.loadMoreComplete();
            dataLoaded = true;
            return;
        }
        StockNoPdEntity info = (StockNoPdEntity) payload.getSerializable(RemoteDataSource.BUNDLE_KEY);
        if (info != null) {
            List<StockNoPdEntity.RecordsBean> entities = info.getRecords();
            if (entities != null) {
                // Rows are cleared again only when both the local and the server page are the
                // first page.
                if (pageNo == 1 && info.getCurrentPage() == 1) {
                    records.clear();
                }
                // While select-all is on, newly loaded pages arrive already ticked, so the
                // selection extends across pages.
                if (checkProd.isChecked()) {
                    for (StockNoPdEntity.RecordsBean record : entities) {
                        record.setChecked(true);
                        String productId = record.getProductId();
                        selectedProductIds.add(productId);
                    }
                }
                unsoldAdapter.addAll(entities);

                StockNoPdEntity.ObjBean objBean = info.getObj();
                if (objBean != null) {
                    totalQuantity = objBean.getTotalNumber();
                    // Missing counts fall back to "0" so the tip never shows null.
                    if (totalQuantity == null) totalQuantity = "0";

                    totalStyleCount = objBean.getTotalCount();
                    if (totalStyleCount == null) totalStyleCount = "0";

                    totalCost = objBean.getCost() + "";
                    String formatAmountFen2Yuan = "";
                    if (viewCostPerm == 0) formatAmountFen2Yuan = StringUtil.formatAmountFen2Yuan(totalCost);
                    else formatAmountFen2Yuan = "******";
                    tvTips.setText("共" + totalStyleCount + "款 已选" + selectedProductIds.size() + "款,"
                            + totalQuantity + "件，库存成本" + formatAmountFen2Yuan);
                } else {
                    if (viewCostPerm == 0) tvTips.setText("共0款 已选0款,0件,库存成本0.00");
                    else tvTips.setText("共0款 已选0款,0件,库存成本******");
                }

                // The empty-state view follows the row count after merging.
                if (records.size() == 0) notAnyRecord.setVisibility(View.VISIBLE);
                else notAnyRecord.setVisibility(View.GONE);

                // A short page after the first marks the end; for example, 7 rows on page 3
                // against a pageSize of 20 shows the end footer, while a short first page just
                // completes loading.
                if (entities.size() < pageSize && pageNo != 1) {
                    recyclerView.loadMoreEnd();
                    return;
                }
            }
        }
        recyclerView.loadMoreComplete();
        dataLoaded = true;
    }

    private void resetDateToToday() {
        // Start and end are both set to today's date in the default locale, so the default range
        // covers a single day.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date slt = new Date(System.currentTimeMillis());
        String startTime = s.format(slt);
        String endTime = s.format(slt);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }
}
