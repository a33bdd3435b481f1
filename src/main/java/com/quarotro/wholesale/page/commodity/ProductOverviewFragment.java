/*
 * Shows one merchant's products as a paged, pull-to-refresh list with filters, multi-select batch
 * actions, and drop-down search popups for products and suppliers. searchProducts sends the
 * current page and filter fields to ProductDetailPresenter, and replies come back through
 * onPresenterResult; product pages go to handleProductResult, which merges them into productItems
 * behind ProductListAdapter2. selectedProductIds is the selection state. toggleSelectAll,
 * toggleItemCheck and handleProductResult all change it, and the batch requests copy it. The
 * presenter is created in onCreateView and the view model in onActivityCreated. onLazyInitView
 * then binds listeners, which needs the adapter built in initProductList, and waits for login info
 * before the first search.
 */
package com.quarotro.wholesale.page.commodity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.adapter.product.FactoryListAdapter;
import com.quarotro.wholesale.adapter.product.ProductListAdapter2;
import com.quarotro.wholesale.adapter.product.ProductSearchAdapter;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.bean.ProductSearchBean;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.log.LogUtils;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProductView, so presenter replies arrive in onPresenterResult, keyed by request type,
 * with a result type of 0 meaning success.
 */
public class ProductOverviewFragment extends BaseFragment implements ProductView {

    CheckBox cbAll;
    LinearLayout llProduct;
    RefreshRecyclerView productList;
    SwipeRefreshLayout swipeRefresh;
    TextView tvProductNum;
    TextView tvBcp;
    LinearLayout notAnyRecord;
    ClearEditText etProduct;
    ImageView tvSelect;
    LinearLayout llFactory;
    ClearEditText etFactory;
    EditText etFirstCode;
    ProductDetailPresenter productPresenter;
    PopupWindow productPopup;
    List<ProductSearchBean> productSearchList;
    TextView checkBoxBcpCode;
    /**
     * Total record count reported by the server for the whole query, not the number of rows
     * loaded; only the summary label shows it.
     */
    private int totalCount = 0;
    /**
     * One-based page index; refreshProducts resets it to 1, and handleProductResult treats page 1
     * specially when merging and when deciding the list has ended.
     */
    int pageNo = 1;
    private int pageSize = 20;
    String keyword = "";
    String categoryId = "";
    String brandId = "";
    private String orderBy = "";
    /**
     * Default state filter; resetFilters restores this same "1".
     */
    private String stateFilter = "1";
    private String unitIdFilter = "";
    private List<Integer> categoryIds = new ArrayList<>();
    List<ProductItemBean> productItems = new ArrayList<>();
    /**
     * Set by refreshProducts so the next product result clears the old list and selection before
     * appending, instead of adding to them.
     */
    private boolean reloadFlag = false;
    /**
     * Product ids currently ticked; a set, so ticking the same product twice counts once. Batch
     * requests copy it into selectedIdList.
     */
    HashSet<Integer> selectedProductIds = new HashSet<>();
    /**
     * Reused request payload; each batch method clears it and refills it from selectedProductIds
     * before sending.
     */
    List<Integer> selectedIdList = new ArrayList<>();
    EditText etMaxStock;
    private ProductSearchAdapter productSearchAdapter;
    private ProductListAdapter2 productListAdapter;
    /**
     * 0 when all three code fields are empty, otherwise 1, 2 or 3 for the field that holds text,
     * as set by updateEditTextEnabled.
     */
    int searchMode = 0;

    EditText etMinStock;
    EditText etSecondCode;
    EditText etThirdCode;
    EditText etFourthCode;
    String factoryKeyword = "";
    private TextView factoryTipsView;
    private FactoryListAdapter factoryListAdapter;
    PopupWindow factoryPopup;
    List<SupplierBean> factoryList;
    private TextView productTipsView;
    private String factorySortType = "0";
    private RefreshReceiver refreshReceiver;
    /**
     * Permission values stay -1 until the login info observer in onLazyInitView fills them from
     * the menu list.
     */
    int canImportProduct = -1;
    int canModifyProduct = -1;
    int canViewCostPrice = -1;
    /**
     * Combined with the merchant match in refreshEditableState; it starts true but is overwritten
     * once the login permissions arrive.
     */
    boolean deleteAllowed = true;
    /**
     * 0 shows the supplier row and marks each loaded product with setShowProductName(true); any
     * other value, including the initial -1, hides both.
     */
    private int seeProvider = -1;
    boolean searchFocused = false;
    /**
     * Raised by every sale_input event, even one ignored because the search box had no focus.
     */
    boolean saleInputPending = false;
    /**
     * Mirrors onHiddenChanged; while true, prod_click events are ignored.
     */
    boolean hidden = false;
    private MainViewModel loginViewModel;
    /**
     * merchantId is the merchant whose products are listed and sent in requests; currentMerchantId
     * is the logged-in one. They differ only after applyFilter picks another shop, and then
     * editing is switched off.
     */
    String merchantId = "";
    String currentMerchantId = "";
    private List<NormalAttrBean> attrList = new ArrayList<>();

    /**
     * Messages posted here are handled by ProductOverviewMessageHandler; onDestroy drops any still
     * pending.
     */
    Handler uiHandler = new Handler(new WeakReference<Handler.Callback>(new ProductOverviewMessageHandler(this)).get());

    /**
     * Listens on the local broadcast registered in initViews and reloads the product filter data
     * when the int extra "msg" is 118. A missing extra reads as 0 and, like any other value, is
     * ignored.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int msg = intent.getIntExtra("msg", 0);

            switch (msg) {
                case 118:
                    productPresenter.getProductFilter(getContext());
                    break;

            }
        }


    }

    /**
     * Batch-action popup sized from dimension resources and anchored to tvBcp; its choices go to
     * ProductOverviewPopupCallback. onClicks only opens it when at least one product is selected.
     */
    private void showBatchPopup() {
        int dialogW, dialogH;
        dialogW = (int) getResources().getDimension(R.dimen.dp110);
        dialogH = (int) getResources().getDimension(R.dimen.dp250);
        DialogHelper.showAnchoredPopup(getActivity(), R.layout.layout_batch, dialogW, dialogH,
                new ProductOverviewPopupCallback(this),
                tvBcp, 2, 0, 0, 10);
    }

    /**
     * Sets up the product RecyclerView: a coloured progress footer while loading, a "bottom
     * reached" footer at the end, a vertical layout with 2-unit spacing, and ProductListAdapter2
     * over productItems. handleProductResult later clears productItems directly and appends
     * through the adapter's addAll.
     */
    @SuppressLint("WrongConstant")
    private void initProductList() {
        final ProgressView loadingView = new ProgressView(context);
        loadingView.setIndicatorId(0);
        loadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        productList.setFootLoadingView(loadingView);
        final TextView endView = new TextView(context);
        endView.setText(getString(R.string.is_bottom));
        productList.setFootEndView(endView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productList.addItemDecoration(new SpaceItemDecoration(0, 2));
        layoutManager.setSmoothScrollbarEnabled(true);
        productList.setNestedScrollingEnabled(false);
        productList.setHasFixedSize(true);
        productListAdapter = new ProductListAdapter2(R.layout.item_slide_product_overview, productItems);
        ((SimpleItemAnimator) productList.getItemAnimator()).setSupportsChangeAnimations(false);
        productList.setHasFixedSize(true);
        productList.setLayoutManager(layoutManager);
        productList.setAdapter(productListAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color,
                R.color.them_color, R.color.them_color
        );
    }

    /**
     * Must run after initProductList, because it attaches item, child and delete listeners to
     * productListAdapter, which is null until then.
     */
    private void bindListeners() {
        swipeRefresh.setOnRefreshListener(new ProductOverviewRefreshListener(this));
        productList.setLoadMoreListener(new ProductOverviewLoadMoreListener(this));
        etProduct.addTextChangedListener(new ProductSearchTextWatcher(this));
        etFactory.addTextChangedListener(new SupplierSearchTextWatcher(this));
        productListAdapter.setOnItemClickListener(new ProductOverviewItemClickListener(this));
        productListAdapter.setChildClickListener(new ProductOverviewItemChildClickListener(this));
        productListAdapter.setOnDeleteClickListener(new ProductOverviewDeleteListener(this));
    }

    /**
     * Does nothing while the presenter is null, that is before onCreateView has run; the same
     * guard is used by every other request method.
     */
    final void loadFactories() {
        if (productPresenter != null) {
            productPresenter.searchSuppliers(context, factoryKeyword, factorySortType);
        }

    }

    /**
     * Sends the full current query: page number and size, category, brand, order, state, unit,
     * category id list, keyword and the merchant being viewed. It also records the
     * "btn_goods_search" event on every call, including load-more pages.
     */
    final void searchProducts() {
        if (productPresenter != null) {
            recordEvent("btn_goods_search");
            productPresenter.listProductsByMerchant(
                    context,
                    pageNo,
                    pageSize,
                    categoryId,
                    brandId,
                    orderBy,
                    stateFilter,
                    unitIdFilter,
                    categoryIds,
                    keyword,
                    merchantId
            );
        }
    }

    final void loadSuggestions() {
        if (productPresenter != null) {
            productPresenter.searchProducts(context, categoryId, stateFilter, "" + merchantId);
        }
    }

    /**
     * Rebuilds the selection from the loaded rows only. For example, with 20 of 45 products loaded
     * and the box checked, all 20 rows are ticked and the label reads 共45款 plus the selected text
     * and 20款. Unchecking empties the set and unticks every row.
     */
    private void toggleSelectAll() {
        boolean isSelectAll = cbAll.isChecked();

        selectedProductIds.clear();
        for (int i = 0; i < productItems.size(); i++) {
            productItems.get(i).setCheck(isSelectAll);
            LogUtils.logD("productIdSet", i + "=" + isSelectAll);
            if (isSelectAll) {
                selectedProductIds.add(productItems.get(i).getProductId());
                LogUtils.logD("productIdSet", selectedProductIds.size() + "");
            }
        }

        productListAdapter.notifyDataSetChanged();
        tvProductNum.setText(
                "共" + totalCount + "款 " + getString(R.string.has_select) + selectedProductIds.size() + "款"
        );
    }

    /**
     * Rows are editable only when the list shows the logged-in merchant's own products and delete
     * permission is granted. After applyFilter switches to another shop, merchantId no longer
     * equals currentMerchantId, so editing is off whatever the permission.
     */
    private void refreshEditableState() {
        if (this.productListAdapter != null) {
            boolean canEdit = this.currentMerchantId.equals(this.merchantId) && this.deleteAllowed;
            this.productListAdapter.setEditable(canEdit);
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        bindListeners();
        // Runs on every login info emission. Each run resets both merchant ids to the logged-in
        // merchant, so any shop chosen in a filter is dropped, and then issues a fresh search with
        // the other filters unchanged.
        loginViewModel.getLoginInfo().observe(getViewLifecycleOwner(), bean -> {
            currentMerchantId = "" + bean.getMerchantId();
            merchantId = "" + bean.getMerchantId();
            searchProducts();

            //菜单权限
            List<LoginMenuBean> list = bean.getMenuList();
            for (LoginMenuBean b : list) {
                if (b.getMenuId() == 2) {
                    LoginMenuBean.Perms perms = b.getPerms();
                    canModifyProduct = perms.getProductModifyProduct();
                    canViewCostPrice = perms.getProductViewCostPrice();
                    // A delete permission value of 0 grants deletion; any other value removes it.
                    boolean canRemove = perms.getProductViewDelete() == 0;
                    canImportProduct = perms.getImportProduct();
                    deleteAllowed = canRemove;
                    refreshEditableState();
                    // Redraws all rows so the new permission and editable flags show at once.
                    productListAdapter.notifyDataSetChanged();
                } else if (b.getMenuId() == 8) {
                    LoginMenuBean.Perms perms = b.getPerms();
                    seeProvider = perms.getSeeProvider();
                    Log.e("LoginMenuBean", perms.getSeeProvider() + "==查看供应商");

                    // seeProvider 0 shows the supplier row; any other value hides it.
                    if (this.seeProvider == 0) {
                        this.llFactory.setVisibility(View.VISIBLE);
                    } else {
                        this.llFactory.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the hosting activity, so other fragments of that activity share this login
        // info. It must exist before onLazyInitView observes it.
        loginViewModel = new ViewModelProvider(this.requireActivity()).get(MainViewModel.class);
        init();
    }


    /**
     * On an OK result for request code 1, the "result" text replaces the product search text,
     * which also fires ProductSearchTextWatcher. Other codes and cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                String deCode = data.getStringExtra("result");
                etProduct.setText(deCode);

            }
        }

    }

    /**
     * Handles three keys. prod_sale_refresh reloads the list. prod_click carries a Boolean that
     * turns search-box focus on or off. sale_input carries a String code that fills the search
     * box, but only while it has focus. Empty keys and unknown keys return without touching focus.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.getKey())) {
            return;
        }

        switch (event.getKey()) {
            case "prod_sale_refresh":
                refreshProducts();
                return;
            case "prod_click":
                // A hidden fragment must not take keyboard focus from the visible one.
                if (hidden) {
                    return;
                }

                // The value must be a Boolean here; another type throws ClassCastException.
                searchFocused = (boolean) event.getValue();
                if (!searchFocused) {
                    etProduct.setFocusable(false);
                    etProduct.setFocusableInTouchMode(false);
                    etProduct.clearFocus();
                    return;
                }

                etProduct.setFocusable(true);
                etProduct.setFocusableInTouchMode(true);
                break;
            case "sale_input":
                saleInputPending = true;

                if (!searchFocused) {
                    return;
                }

                // The value must be a String for this key.
                String code = (String) event.getValue();
                etProduct.setText(code);
                hideKeyboard();
                etProduct.setEnabled(true);
                etProduct.setFocusable(true);
                etProduct.setFocusableInTouchMode(true);
                // Selecting the whole text means the next scanned code replaces the previous one
                // instead of being appended to it.
                etProduct.selectAll();
                etProduct.setSelectAllOnFocus(true);
                break;
            default:
                return;
        }

        // Reached only by prod_click with true and by sale_input while the search box is focused.
        etProduct.requestFocus();
    }

    /**
     * The tv_bcp branch refuses to open the batch popup with an empty selection and shows a toast
     * instead.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                toggleSelectAll();
                break;
            case R.id.tv_bcp:
                if (selectedProductIds.size() == 0) {
                    showCustomToast(getString(R.string.notice_select_prod));
                    return;
                }
                showBatchPopup();
                break;
            case R.id.check_box_bcp_code:
                startScan();
                break;
            case R.id.tv_select:
                loginViewModel.setError("ProductOverviewFragment");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_overview, container, false);
        ButterKnife.bind(this, view);
        productPresenter = new ProductDetailPresenter(this);
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterIfPresent(this);
        uiHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            searchFocused = true;
            etProduct.setFocusable(true);
            etProduct.setFocusableInTouchMode(true);
            etProduct.requestFocus();
        }
    }

    @Override
    public void onPresenterResult(int requestType, int resultType, Bundle bundle) {
        super.onPresenterResult(requestType, resultType, bundle);
        if (!isAdded()) {
            return;
        }
        if (resultType == 0) {
            switch (requestType) {
                // Product suggestions: the bundle's CommonRespBean data is treated as a list of
                // ProductSearchBean and handed to the suggestion popup's adapter, and the "no
                // results" tip shows while the popup list is empty.
                case 172:
                    if (bundle == null || !bundle.containsKey("key_prod_info")) {
                        return;
                    }
                    CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable("key_prod_info");
                    if (commonRespBean == null) {
                        return;
                    }

                    List<ProductSearchBean> searchResults = (List<ProductSearchBean>) commonRespBean.getData();

                    productSearchAdapter.setData(searchResults);

                    if (productSearchList.size() == 0) {
                        productTipsView.setVisibility(View.VISIBLE);
                    } else {
                        productTipsView.setVisibility(View.GONE);
                    }

                    break;

                case 112:
                    handleProductResult(bundle);
                    break;
                // After a batch delete, this posts prod_sale_refresh, the key onBaseEvent answers
                // with refreshProducts, and confirms with a toast.
                case 226:
                    KeyValue refreshEvent = new KeyValue();
                    refreshEvent.setKey("prod_sale_refresh");
                    refreshEvent.setValue(true);
                    EventBusHelper.post(refreshEvent);
                    showCustomToast("删除成功");
                    break;
                // These request types trigger the same list refresh as a delete, but with no
                // toast.
                case 120:
                case 121:
                case 122:
                case 256:
                case 257:

                    KeyValue item = new KeyValue();
                    item.setKey("prod_sale_refresh");
                    item.setValue(true);
                    EventBusHelper.post(item);
                    break;
                // Supplier search results: the list goes to the supplier popup's adapter, and its
                // tip view shows while the popup list is empty.
                case 199:
                    if (bundle == null || !bundle.containsKey("key_factory_list")) {
                        return;
                    }

                    CommonRespBean res = (CommonRespBean) bundle.getSerializable("key_factory_list");
                    if (res == null) {
                        return;
                    }

                    List<SupplierBean> orderBeanList = (List<SupplierBean>) res.getData();

                    factoryListAdapter.setData(orderBeanList);
                    if (factoryList.size() == 0) {
                        factoryTipsView.setVisibility(View.VISIBLE);
                    } else {
                        factoryTipsView.setVisibility(View.GONE);
                    }

                    break;

            }
        } else {
            swipeRefresh.setRefreshing(false);
            if (bundle == null || !bundle.containsKey("msg")) {
                return;
            }
            String msg = bundle.getString("msg");
            showCustomToast(msg);
        }

    }

    /**
     * Merges one page into the list. A pull-to-refresh or a pending reload first clears the rows,
     * the select-all box, the selection and the label. A first page answered as page 1 also
     * replaces the rows.
     */
    private void handleProductResult(Bundle bundle) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            this.productItems.clear();
            this.cbAll.setChecked(false);
            this.selectedProductIds.clear();
            this.tvProductNum.setText("共0款 已选0款");
        }
        if (this.reloadFlag) {
            this.productItems.clear();
            this.reloadFlag = false;
            this.cbAll.setChecked(false);
            this.selectedProductIds.clear();
            this.tvProductNum.setText("共0款 已选0款");
        }
        if ((bundle != null) && (bundle.containsKey("key_prod_info"))) {
            ProductEntity card = (ProductEntity) bundle.getSerializable("key_prod_info");
            if (card != null) {
                if ((this.pageNo == 1) && (card.getCurrentPage() == 1)) {
                    this.productItems.clear();
                }
                List<ProductItemBean> plans = card.getRecords();
                int i;
                // While select-all is on, newly loaded rows arrive ticked and join the selection,
                // so "all" still means every loaded row.
                if (this.cbAll.isChecked()) {
                    for (ProductItemBean bean : plans) {
                        bean.setCheck(true);
                        selectedProductIds.add(bean.getProductId());
                    }
                }
                for (i = 0; i < plans.size(); i++) {
                    ProductItemBean bean = plans.get(i);
                    if (seeProvider == 0) {
                        bean.setShowProductName(true);
                    } else {
                        bean.setShowProductName(false);
                    }
                    plans.set(i, bean);
                }

                this.productListAdapter.addAll(plans);
                this.totalCount = card.getTotalRecords();
                // Any exception while building the summary label is recorded through CrashHandler,
                // so the rest of the update still runs.
                try {
                    this.tvProductNum.setText("共" + totalCount + "款 " + getString(R.string.has_select) + selectedProductIds.size() + "款");
                } catch (Exception e) {
                    com.quarotro.wholesale.dialog.CrashHandler.getInstance().recordException(e);
                }

                // The empty view depends on the rows now held, not on this page alone.
                this.notAnyRecord.setVisibility(this.productItems.size() == 0 ? View.VISIBLE : View.GONE);

                // A short page ends paging only past page 1. With a page size of 20, page 3
                // returning 7 rows calls loadMoreEnd, while page 1 returning 7 rows calls
                // loadMoreComplete.
                if ((plans.size() < this.pageSize) && (pageNo != 1)) {
                    productList.loadMoreEnd();
                } else {
                    productList.loadMoreComplete();
                }
            } else {
                productList.loadMoreComplete();
            }
        } else {
            productList.loadMoreComplete();
        }
    }

    /**
     * Sends every selected id under "ids"; the set's order is not kept, so the id order in the
     * request is arbitrary.
     */
    final void deleteSelected() {
        if (productPresenter != null) {
            selectedIdList.clear();
            selectedIdList.addAll(selectedProductIds);
            Map<String, Object> params = new HashMap<>();
            params.put("ids", selectedIdList);
            productPresenter.batchDelete(
                    context,
                    params
            );
        }
    }

    /**
     * Only one of the three code fields can be used at a time: the first non-empty one in order
     * stays enabled and the other two are disabled. For example, an empty first field and "A1" in
     * the second gives mode 2. Clearing all three re-enables them and gives mode 0.
     */
    final void updateEditTextEnabled() {
        String firstCode = this.etFirstCode.getText().toString();
        String secondCode = this.etSecondCode.getText().toString();
        String thirdCode = this.etThirdCode.getText().toString();
        if (TextUtils.isEmpty(firstCode) && TextUtils.isEmpty(secondCode) && TextUtils.isEmpty(thirdCode)) {
            this.etFirstCode.setEnabled(true);
            this.etSecondCode.setEnabled(true);
            this.etThirdCode.setEnabled(true);
            this.searchMode = 0;
        } else if (!TextUtils.isEmpty(firstCode)) {
            this.etFirstCode.setEnabled(true);
            this.etSecondCode.setEnabled(false);
            this.etThirdCode.setEnabled(false);
            this.searchMode = 1;
        } else if (!TextUtils.isEmpty(secondCode)) {
            this.etFirstCode.setEnabled(false);
            this.etSecondCode.setEnabled(true);
            this.etThirdCode.setEnabled(false);
            this.searchMode = 2;
        } else if (!TextUtils.isEmpty(thirdCode)) {
            this.etFirstCode.setEnabled(false);
            this.etSecondCode.setEnabled(false);
            this.etThirdCode.setEnabled(true);
            this.searchMode = 3;
        }
    }

    /**
     * Imports the selected products from the merchant currently being viewed into the caller's
     * shop, sent as "sourceMerchantId" with "productIds".
     */
    final void transferProducts() {
        if (productPresenter != null) {
            selectedIdList.clear();
            selectedIdList.addAll(selectedProductIds);

            Map<String, Object> params = new HashMap<>();
            params.put("sourceMerchantId", this.merchantId);
            params.put("productIds", this.selectedIdList);
            productPresenter.importMerchantProduct(
                    context,
                    params
            );
        }
    }

    public void applyFilter(Bundle bundle, List<Integer> recordIds) {
        // Each key replaces the current filter. A missing key yields null from Bundle.getString,
        // except merchantId: without a shop option the list stays the logged-in merchant's, so
        // editing stays available.
        this.orderBy = bundle.getString("order");
        this.stateFilter = bundle.getString("state");
        this.unitIdFilter = bundle.getString("unitId");
        this.merchantId = bundle.getString("merchantId", currentMerchantId);
        // Recomputed before reloading, so rows from another shop arrive already non-editable.
        this.refreshEditableState();
        // Keeps the caller's list object as the category filter rather than a copy.
        this.categoryIds = recordIds;
        this.refreshProducts();
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The receiver is unregistered in onDestroy. Without a camera the scan button is hidden,
        // and the list is built here, before onLazyInitView binds its listeners.
        IntentFilter intentFilter = new IntentFilter("118");
        refreshReceiver = new RefreshReceiver();

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
        if (!CameraUtils.hasAnyCamera()) {
            checkBoxBcpCode.setVisibility(View.GONE);
        }
        initProductList();
    }

    /**
     * Starts again from page 1; reloadFlag makes the next result replace the rows and selection
     * instead of appending.
     */
    public void refreshProducts() {
        reloadFlag = true;
        pageNo = 1;
        searchProducts();
    }

    /**
     * Restores the same defaults as the field initializers, switches back to the logged-in
     * merchant (which can re-enable editing), empties the category ids, and reloads.
     */
    public void resetFilters() {
        orderBy = "";
        stateFilter = "1";
        unitIdFilter = "";
        merchantId = currentMerchantId;
        refreshEditableState();
        categoryIds.clear();
        refreshProducts();
    }


    /**
     * Opens the attribute dialog with type 4 and attrId -1, and hands its choices to
     * ProductOverviewAttrListener.
     */
    final void showCategoryDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        bundle.putInt("attrId", -1);
        CommodityAttrsDialog commodityAttrsDialog = CommodityAttrsDialog.newInstance(bundle);
        commodityAttrsDialog.show(getParentFragmentManager(), "categoryDialog");
        commodityAttrsDialog.setListener(new ProductOverviewAttrListener(this));
    }

    /**
     * The popup, its adapter and its list are built on the first call only, and later calls show
     * the same instance again. Showing it dims the activity window to half opacity.
     */
    final void showFactoryPopup() {
        if (getActivity() == null) {
            return;
        }

        if (factoryPopup == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_factory, null);
            factoryPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setOutsideTouchable(true);
            factoryPopup.setOnDismissListener(new ProductOverviewDismissListener(this));
            this.factoryList = new ArrayList<>();
            this.factoryListAdapter = new FactoryListAdapter(R.layout.item_window_product, factoryList);
            this.factoryTipsView = view.findViewById(R.id.tv_tips);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(factoryListAdapter);

            factoryListAdapter.setOnItemClickListener(new SupplierItemClickListener(this));
        }

        factoryPopup.showAsDropDown(llFactory);
        setWindowAlphaIfAttached(0.5f);

    }

    /**
     * Same lazy build-once pattern as the supplier popup, anchored under llProduct. Any exception
     * while building or showing it is printed, not thrown.
     */
    final void showProductPopup() {
        if (getActivity() == null) {
            return;
        }

        try {
            if (productPopup == null) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_product, null);
                productPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                productPopup.setOutsideTouchable(true);
                productPopup.setOnDismissListener(new ProductOverviewPopupDismissListener(this));

                this.productSearchList = new ArrayList<>();
                this.productSearchAdapter = new ProductSearchAdapter(R.layout.item_window_product, productSearchList);
                this.productTipsView = view.findViewById(R.id.tv_tips);

                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(productSearchAdapter);

                productSearchAdapter.setOnItemClickListener(new ProductSearchItemClickListener(this));
            }

            productPopup.showAsDropDown(llProduct);
            setWindowAlphaIfAttached(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises or lowers all selected products; the type value is passed through unchanged under
     * "type", next to "ids".
     */
    void submitBatch(int type) {
        if (productPresenter != null) {
            selectedIdList.clear();
            selectedIdList.addAll(selectedProductIds);
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("ids", selectedIdList);
            productPresenter.batchUpperOrLower(context, params);

        }

    }

    /**
     * Each image entry is cut at its first comma, so "a.jpg,b.jpg" previews as "a.jpg". The
     * preview opens at the first image. A product with a null or empty image list gets a toast
     * instead.
     */
    void previewImages(ProductItemBean item) {
        List<LocalMedia> selectList = new ArrayList<>();
        List<String> imgList = item.getImgList();
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                String path = imgList.get(i);
                if (path.contains(",")) {
                    path = path.substring(0, path.indexOf(","));
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                localMedia.setCut(false);
                selectList.add(localMedia);
            }
            PictureSelector.create(this)
                    .setPictureStyle(PictureStyleFactory.createStyle(context))
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(0, selectList);

        } else {
            showCustomToast(getString(R.string.notice_no_picture));
        }
    }

    @SuppressLint("SetTextI18n")
    void toggleItemCheck(ProductItemBean item, int position) {
        item.setCheck(!item.isCheck());
        productListAdapter.notifyItemChanged(position);

        if (item.isCheck()) {
            selectedProductIds.add(item.getProductId());
        } else {
            selectedProductIds.remove(item.getProductId());
        }
        tvProductNum.setText("共" + totalCount + " 款" + getString(R.string.has_select) + selectedProductIds.size() + "款");

        if (selectedProductIds.size() == productItems.size()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
    }

    /**
     * Sets the activity window's opacity, for example 0.5 while a popup is shown; does nothing
     * once the fragment is detached.
     */
    void setWindowAlphaIfAttached(Float alpha) {
        if (getActivity() != null) {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.alpha = alpha; //0.0-1.0
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }


}
