/*
 * Shows a paged grid of products for the returns screen, filtered by category and keyword, and
 * turns a product tap, a typed search, a scan result or a "sale_input" event into a product
 * lookup. afterInit requests the filter groups and the first page. Results come back through
 * onPresenterResult, keyed by presenter code: filter groups go to applyFilters, which refreshes
 * the list; list pages go into prodList; a lookup result either publishes one SKU to the parent's
 * SalesDetailViewModel or opens a colour-by-size quantity dialog. pageNo, isRefresh, keyword and
 * categoryId are shared by every list request, and inputEnabled blocks a second lookup until the
 * first one answers.
 */
package com.quarotro.wholesale.page.returns;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ProductImageSaleListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SalesProductListEntity;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.decoration.GridSpacingDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.returns.dialog.PurchaseStockDialog;
import com.quarotro.wholesale.page.sale.adapter.ProdTypeListAdapter;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.viewmodel.SalesDetailViewModel;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnProdRightFragment extends BaseFragment implements OrderView, LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ProductView {

    EditTextWithDel edtProdSearch;
    RefreshRecyclerView recyclerProdList;
    LinearLayout notAnyRecord;
    SwipeRefreshLayout swiperefresh;
    TextView checkBoxBcpCode;
    RecyclerView recyclerViewType;

    /**
     * One-based page sent with the next list request; refreshes reset it to 1 and onLoadMore
     * raises it by one.
     */
    int pageNo = 1;
    private int pageSize = 30;
    /**
     * When true, the next non-empty list result replaces prodList instead of being appended; it is
     * cleared only once such a page has been applied.
     */
    boolean isRefresh = false;//是否下拉刷新
    List<ProductInfoListBean> prodList;
    ProductImageSaleListAdapter prodAdapter;
    ProdTypeListAdapter typeAdapter;


    private OrderPresenter productPresenter;//商品presenter
    private ProductDetailPresenter filterPresenter;//商品信息分类
    List<FliterItemBean> filterItems;
    boolean fromSearch = false;
    /**
     * Gate against overlapping lookups: cleared when a tap or a "sale_input" event starts a
     * lookup, and set again on a lookup result (code 247) or on any failed result.
     */
    private boolean inputEnabled = true;
    /**
     * Updated by "return_type" events; the account page is opened only while this is false, and it
     * starts true.
     */
    boolean returnTypeSet = true;
    /**
     * Mirrors onHiddenChanged, so "sale_input" events are ignored while the fragment is hidden.
     */
    boolean isHidden = false;
    /**
     * Empty means no category filter; requestProdList also turns "0" into empty before sending.
     */
    String categoryId = "";

    public static ReturnProdRightFragment newInstance() {
        // The arguments bundle is set but holds no entries.
        Bundle args = new Bundle();
        ReturnProdRightFragment fragment = new ReturnProdRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_return_prod_right, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregisterIfPresent in onDestroyView, so each new view registers again.
        EventBusHelper.registerIfAbsent(this);
        // Both presenters are created here, before afterInit and requestProdList use them;
        // requestProdList does nothing while productPresenter is still null.
        productPresenter = new ProductPresenter(this);
        filterPresenter = new ProductDetailPresenter(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Its result (code 118) reaches applyFilters, which calls onRefresh, so page 1 is
        // requested again once the filters arrive, besides the request made below.
        filterPresenter.getProductFilter(context);
        // The view model is taken from the parent fragment, so fragments under the same parent
        // share the pending-SKU LiveData; this fragment must have a parent here.
        viewModel = ViewModelProviders.of(this.getParentFragment()).get(SalesDetailViewModel.class);
        skuLiveData = viewModel.getPendingSkuAttr();
        requestProdList();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        expandTouchArea(checkBoxBcpCode, 30);
        edtProdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                fromSearch = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box goes back to the first page with no keyword and replaces the
                // list; non-empty edits do not reload anything.
                if (TextUtils.isEmpty(s)) {
                    isRefresh = true;
                    pageNo = 1;
                    keyword = "";
                    requestProdList();
                } else {
                    fromSearch = true;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtProdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: it is consumed even when the box is blank, so
                // nothing else reacts, while other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(edtProdSearch.getText().toString().trim())) {
                        DialogHelper.dismissDialog();
                        fromSearch = true;
                        // requestProdSearch searches the keyword field: take the typed text
                        keyword = edtProdSearch.getText().toString().trim();
                        requestProdSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void initViews() {
        super.initViews();
        // The search box follows isReturnMode, which starts false, so the box stays disabled until
        // a "return_click" event with true arrives.
        setEditTextEnabled(edtProdSearch, isReturnMode);
        swiperefresh.setColorSchemeResources(R.color.them_color,
                R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);
        // INVISIBLE hides the scan button without a camera but keeps its space in the layout.
        if (!CameraUtils.hasAnyCamera()) checkBoxBcpCode.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes the filter group whose name equals the literal below and re-checks the item whose id
     * matches categoryId, so the chosen category survives a filter reload. Example: categoryId
     * "12" with item ids 0, 12, 15 checks item 12; categoryId "99" finds nothing, so the first
     * item is checked and categoryId becomes empty. If no group has that name, filterItems keeps
     * its earlier value. types must not be null, since it is iterated.
     */
    private void applyFilters(List<ProductFliterEntity> types) {
        for (ProductFliterEntity filterBean : types) {
            if (filterBean.getName().equals("类别")) {
                filterItems = filterBean.getVoList();
                if (filterItems != null && filterItems.size() > 0) {
                    boolean find = false;
                    for (int i = 0; i < filterItems.size(); i++) {
                        if ((filterItems.get(i).getAttrId() + "").equals(categoryId)) {
                            filterItems.get(i).setChecked(true);
                            find = true;
                            categoryId = filterItems.get(i).getAttrId() + "";
                            break;
                        }
                    }
                    if (!find) {
                        filterItems.get(0).setChecked(true);
                        categoryId = "";
                    }
                }
                break;
            }
        }
        // The type bar is only made visible here, never hidden again, so it stays shown once any
        // group has items.
        if (filterItems != null && filterItems.size() > 0) {
            recyclerViewType.setVisibility(View.VISIBLE);
        }
        setupTypeList();
        // Reloads from page 1 so the list matches the category that was just checked.
        onRefresh();
    }

    /**
     * A single list reused by every buildStockAttrs call: it is cleared, refilled and returned, so
     * the dialog receives this same instance.
     */
    List<StockAttrBean> stockAttrs = new ArrayList<>();

    /**
     * 多属性组织库存商品
     */
    private List<StockAttrBean> buildStockAttrs(ProductInfoListBean product) {
        // Builds the quantity grid: one row per colour and, in each row, one cell per size, whose
        // count is copied from the pending SKU with the same colour and size ids when its count is
        // not empty; if several match, the last one wins. Example: colours A(1), B(2), sizes
        // S(10), M(11), pending {colour 1, size 11, count "3"} gives row A with S blank and M "3",
        // and row B all blank. getColours and getSizes must not be null, and every id must parse
        // as an int, or a NumberFormatException is thrown.
        List<ProductInfoListBean.AttrBean> attrs = new ArrayList<>(); //属性
        List<ProductInfoListBean.AttrBean> sizes = new ArrayList<>();//尺寸、型号
        attrs.clear();
        sizes.clear();
        attrs.addAll(product.getColours());
        sizes.addAll(product.getSizes());
        List<ProductInfoListBean.ToPendSkuAttrsBean> pendSkuAttrs = product.getToPendSkuAttrs();
        stockAttrs.clear();
        for (ProductInfoListBean.AttrBean attr : attrs) {
            List<AttrItemBean> rowAttrs = new ArrayList<>();
            StockAttrBean stockAttr = new StockAttrBean();
            stockAttr.setAttrName(attr.getAttrName());
            stockAttr.setSpecsAttrId(Integer.parseInt(attr.getAttrId()));
            for (ProductInfoListBean.AttrBean size : sizes) {
                AttrItemBean item = new AttrItemBean();
                item.setAttrName(size.getAttrName());
                item.setSpecsAttrId(Integer.parseInt(size.getAttrId()));
                if (pendSkuAttrs != null) {
                    for (ProductInfoListBean.ToPendSkuAttrsBean pendAttr : pendSkuAttrs) {
                        String attrStock = pendAttr.getCount();
                        if (attr.getAttrId().equals(pendAttr.getColourId()) && size.getAttrId().equals(pendAttr.getSizeId()) && !TextUtils.isEmpty(attrStock)) {
                            item.setCount(pendAttr.getCount());
                        }
                    }
                }
                rowAttrs.add(item);
            }
            stockAttr.setListRow(rowAttrs);
            stockAttrs.add(stockAttr);
        }
        return stockAttrs;
    }





    //商品对象
    ProductInfoListBean selectedProd;
    //viewModel
    SalesDetailViewModel viewModel;
    /**
     * The parent view model's pending-SKU LiveData; fillFirstSku publishes the chosen SKU through
     * it.
     */
    androidx.lifecycle.MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> skuLiveData;

    private void showSkuDialog(List<StockAttrBean> stockAttrs, ProductInfoListBean product) {
        // The dialog size is read from dimension resources and cast to whole pixels.
        int dw = (int) getResources().getDimension(R.dimen.dp630);
        int dh = (int) getResources().getDimension(R.dimen.dp400);
        PurchaseStockDialog purchaseSkuDialog = new PurchaseStockDialog(getActivity());
        // The listener is given both this fragment and the product, so it can act on the
        // quantities for that product.
        purchaseSkuDialog.show(dw, dh, true, stockAttrs, product, new ProdStockAttrsListener(this, product));
    }


    /**
     * Fills the first SKU of the pending list (pend true) or of the target list (pend false) with
     * quantity "1" and the product's name, id and images. The chosen list must not be empty. The
     * retail price (fen) is read as a number and its fraction dropped: "120" and "120.5" give 120.
     */
    void fillFirstSku(boolean pend, ProductInfoListBean product) {
        // The SKU is changed in place inside the product's own list, then that same object is
        // published, so observers and the product hold one shared instance.
        if (pend) {
            product.getToPendSkuAttrs().get(0).setStock("1");
            product.getToPendSkuAttrs().get(0).setProductName(product.getProductName());
            product.getToPendSkuAttrs().get(0).setProductId(product.getProductId());
            product.getToPendSkuAttrs().get(0).setImg(product.getImg());
            product.getToPendSkuAttrs().get(0).setImgList(product.getImgList());
            if (!TextUtils.isEmpty(product.getRetailPrice())) {
                product.getToPendSkuAttrs().get(0).setSkuActualPrice((int) Double.parseDouble(product.getRetailPrice()));
            }
            skuLiveData.setValue(product.getToPendSkuAttrs().get(0));
        } else {
            product.getTargetSkuList().get(0).setStock("1");
            product.getTargetSkuList().get(0).setProductName(product.getProductName());
            product.getTargetSkuList().get(0).setProductId(product.getProductId());
            product.getTargetSkuList().get(0).setImg(product.getImg());
            product.getTargetSkuList().get(0).setImgList(product.getImgList());
            if (!TextUtils.isEmpty(product.getRetailPrice())) {
                product.getTargetSkuList().get(0).setSkuActualPrice((int) Double.parseDouble(product.getRetailPrice()));
            }
            skuLiveData.setValue(product.getTargetSkuList().get(0));
        }
    }



    void onProductLoaded(ProductInfoListBean product) {
        // A null product does nothing, and any loading dialog stays open.
        if (product == null) return;
        stockAttrs = buildStockAttrs(product);
        // Any loading dialog is dismissed before the quantity dialog is opened.
        DialogHelper.dismissDialog();
        showSkuDialog(stockAttrs, product);
    }


    @SuppressLint("WrongConstant")
    private void setupProdList() {
        // The first call builds the adapter and the list's footer views and layout; later calls
        // only pass the updated list to the adapter.
        if (prodList == null) return;
        if (prodAdapter == null) {
            ProgressView footView = new ProgressView(context);
            footView.setIndicatorId(0);
            footView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerProdList.setFootLoadingView(footView);
            TextView footEndView = new TextView(context);
            footEndView.setText(getString(R.string.is_bottom));
            recyclerProdList.setFootEndView(footEndView);

            recyclerProdList.setLoadMoreListener(ReturnProdRightFragment.this);
            String model = Build.MODEL;
            // Six columns when Build.MODEL contains "HS3", otherwise five.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), model.contains("HS3") ? 6 : 5);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            prodAdapter = new ProductImageSaleListAdapter(getActivity(), prodList);
            prodAdapter.setPriceMode(0);
            prodAdapter.setPriceType(1);
            recyclerProdList.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.dp10), (int) getResources().getDimension(R.dimen.dp10), ContextCompat.getColor(context, R.color.white)));
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerProdList.setNestedScrollingEnabled(false);
            recyclerProdList.setHasFixedSize(true);
            recyclerProdList.setLayoutManager(gridLayoutManager);
            recyclerProdList.setAdapter(prodAdapter);
            prodAdapter.setListener(new ProductImageSaleListAdapter.ProductImageActionListener() {

                @Override
                public void onItemClick(ProductInfoListBean product) {
                    // Taps are ignored while a lookup is pending; the product is looked up by its
                    // code with the flag false, while typed searches pass true.
                    if (inputEnabled) {
                        inputEnabled = false;
                        selectedProd = product;
                        productPresenter.findProductsForLookup(context, false, selectedProd.getProductCode());
                    }
                }
            });
        } else {
            prodAdapter.setDatas(prodList);
        }
    }

    @SuppressLint("WrongConstant")
    private void setupTypeList() {
        // Needs filter items and an attached activity; like the product list, the adapter is built
        // once and only refreshed with data after that.
        if (filterItems == null || getActivity() == null) return;
        if (typeAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // GridLayoutManager.HORIZONTAL is the constant inherited from RecyclerView, the same
            // value LinearLayoutManager uses, which is why the lint check is suppressed.
            linearLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            typeAdapter = new ProdTypeListAdapter(getActivity(), filterItems);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerViewType.setNestedScrollingEnabled(false);
            recyclerViewType.setHasFixedSize(true);
            recyclerViewType.setLayoutManager(linearLayoutManager);
            recyclerViewType.setAdapter(typeAdapter);
            // The adapter keeps the single choice checked; the listener sets the filter and reloads
            // from page 1.
            typeAdapter.setOnTypeSelectListener(new ProdTypeSelectListener(this));
        } else {
            typeAdapter.setDatas(filterItems);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed here: an exit confirmation is shown instead of leaving the page.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }


    //关键字
    String keyword = "";
    //是否退货(退货模式才请求)
    boolean isReturnMode = false;
    Handler handler = new Handler(new ProdSearchHandler(this));

    /**
     * Sends the current page, a page size of 30, the keyword and the category, with every other
     * filter empty; the answer comes back as code 112.
     */
    final void requestProdList() {
        if (productPresenter != null) {
            if (categoryId.equals("0")) categoryId = "";
            productPresenter.listPurchaseProductsFiltered(context, pageNo, pageSize, keyword, "", "", "", "", categoryId, "");
        }
    }

    /**
     * Looks up products by the current keyword; the answer comes back as code 247, the same as for
     * a tapped product.
     */
    private void requestProdSearch() {
        if (productPresenter != null) {
            productPresenter.findProductsForLookup(context, true, keyword);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        fromSearch = false;
        requestProdList();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the keyboard whenever the fragment stops being visible.
        hideSoftInput();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; the "result" extra becomes the keyword
        // and is searched at once.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                fromSearch = true;
                keyword = data.getStringExtra("result");
                // setText fires the TextWatcher; with text present it only sets fromSearch. If the
                // extra is absent, the keyword is null, setText clears the box, and the watcher
                // resets keyword to empty and reloads the list before the search below runs.
                edtProdSearch.setText(keyword);
                isRefresh = true;
                pageNo = 1;
                requestProdSearch();
                hideSoftInput();
                setEditTextEnabled(edtProdSearch, true);
                edtProdSearch.selectAll();
                edtProdSearch.setSelectAllOnFocus(true);
                edtProdSearch.requestFocus();
            }
        }
    }

    //eventbus 基础事件分发接收
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        // Values are cast to boolean or String according to the key, so a value of another type
        // throws ClassCastException. The "order_return_is_account" check is a separate if, so it
        // is tested for every key, even after a key in the first chain has matched.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getKey())) {
                String key = event.getKey();
                if (key.equals("order_sale_is_success") || key.equals("prod_sale_refresh")) {
                    onRefresh();
                } else if (key.equals("return_click")) {
                    // The value is unboxed, so a null value throws; the search box is enabled or
                    // disabled to match.
                    isReturnMode = (boolean) event.getValue();
                    setEditTextEnabled(edtProdSearch, isReturnMode);
                } else if (key.equals("sale_input")) {
                    // A "sale_input" value is searched only in return mode, while the fragment is
                    // visible and no lookup is pending; it then acts like a typed search.
                    if (isReturnMode && !isHidden && inputEnabled) {
                        fromSearch = true;
                        inputEnabled = false;
                        keyword = (String) event.getValue();
                        edtProdSearch.setText(keyword);
                        isRefresh = true;
                        pageNo = 1;
                        requestProdSearch();
                        hideSoftInput();
                        setEditTextEnabled(edtProdSearch, true);
                        edtProdSearch.selectAll();
                        edtProdSearch.setSelectAllOnFocus(true);
                        edtProdSearch.requestFocus();
                    }
                } else if (key.equals("filter_refresh")) {
                    filterPresenter.getFilterCondition(context, "");
                }
                if (key.equals("order_return_is_account")) {
                    boolean ret = (boolean) event.getValue();
                    if (ret && !returnTypeSet) {
                        // Opened over this page (added, this one hidden), so that neither right
                        // page loses its view and its context while the account page is up.
                        start(ReturnAccountFragment.newInstance());
                    }
                }
                else if (key.equals("return_type")) {
                    // Read back by the "order_return_is_account" case above.
                    returnTypeSet = (boolean) event.getValue();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 of 30 items, page 2 is requested and, since isRefresh is false,
        // its items are appended, giving 60.
        pageNo += 1;
        isRefresh = false;
        fromSearch = false;
        requestProdList();
    }

    @Override
    public void onPresenterResult(int presenterCode, int resultCode, Bundle result) {
        super.onPresenterResult(presenterCode, resultCode, result);
        // A resultCode of 0 is success; any other code takes the failure branch at the bottom.
        if (resultCode == 0) {
            switch (presenterCode) {
                //请求商品信息分类
                case 118:
                    if (result != null) {
                        if (result.containsKey(ProductDetailPresenter.TAG)) {
                            // The data list must not be null, because applyFilters iterates it.
                            CommonRespBean<List<ProductFliterEntity>> commonRespBean = (CommonRespBean<List<ProductFliterEntity>>) result.getSerializable(ProductDetailPresenter.TAG);
                            List<ProductFliterEntity> datas = commonRespBean.getData();
                            applyFilters(datas);
                        }
                    }
                    break;
                case 112:
                    // The refresh spinner stops on every list result, whether or not it holds
                    // items.
                    swiperefresh.setRefreshing(false);
                    if (result != null) {
                        if (result.containsKey(ProductPresenter.TAG)) {
                            try {
                                SalesProductListEntity entity = (SalesProductListEntity) result.getSerializable(ProductPresenter.TAG);
                                if (entity != null) {
                                    if (entity.getRecords() != null && entity.getRecords().size() > 0) {
                                        if (prodList == null) prodList = new ArrayList<>();
                                        // The list is replaced when a refresh was asked for or
                                        // when the server reports page 1; otherwise the page is
                                        // appended. Example: isRefresh false with currentPage 3
                                        // appends.
                                        if (isRefresh || entity.getCurrentPage() == 1) {
                                            prodList.clear();
                                            isRefresh = false;
                                        }
                                        prodList.addAll(entity.getRecords());
                                        setupProdList();
                                        notAnyRecord.setVisibility(View.GONE);
                                        recyclerProdList.setVisibility(View.VISIBLE);
                                        recyclerProdList.loadMoreComplete();
                                    } else if (entity.getRecords() != null && entity.getRecords().size() != 0) {
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerProdList.setVisibility(View.GONE);
                                        recyclerProdList.loadMoreComplete();
                                    } else if (prodList != null && prodList.size() > 0) {
                                        if (!isRefresh) {
                                            recyclerProdList.loadMoreEnd();
                                        } else {
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerProdList.setVisibility(View.GONE);
                                            recyclerProdList.loadMoreComplete();
                                        }
                                    } else {
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerProdList.setVisibility(View.GONE);
                                        recyclerProdList.loadMoreComplete();
                                    }
                                } else {
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerProdList.setVisibility(View.GONE);
                                    recyclerProdList.loadMoreComplete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerProdList.setVisibility(View.GONE);
                                recyclerProdList.loadMoreComplete();
                            }
                        }
                    }
                    break;
                case 247:
                    // Input is re-enabled first, whatever the lookup returned.
                    inputEnabled = true;
                    if (result != null) {
                        if (result.containsKey(ProductPresenter.TAG)) {
                            CommonRespBean<List<ProductInfoListBean>> entity = (CommonRespBean<List<ProductInfoListBean>>) result.getSerializable(ProductPresenter.TAG);
                            if (entity != null) {
                                // Exactly one product must match; no match or several matches show
                                // the toast instead.
                                if (entity.getData().size() == 1) {
                                    ProductInfoListBean product = entity.getData().get(0);
                                    // One pending SKU and no target SKUs publishes the pending
                                    // SKU; otherwise one target SKU publishes that SKU; anything
                                    // else opens the quantity dialog. Example: 1 pending with an
                                    // empty target list publishes the pending SKU; 3 pending with
                                    // 1 target publishes the target; 2 targets open the dialog.
                                    if (product.getToPendSkuAttrs() != null && product.getToPendSkuAttrs().size() == 1
                                            && (product.getTargetSkuList() == null || product.getTargetSkuList().size() == 0)) {
                                        fillFirstSku(true, product);
                                    } else if (product.getTargetSkuList() != null && product.getTargetSkuList().size() == 1) {
                                        product.getTargetSkuList().get(0).setStock("1");
                                        fillFirstSku(false, product);
                                    } else {
                                        onProductLoaded(product);
                                    }
                                } else {
                                    showCustomToast("未查询到商品");
                                }
                                fromSearch = false;
                            }
                        }
                    }
                    break;
            }
        } else {
            // Every failed result, whatever its code, stops the spinner, re-enables input and
            // shows the "msg" text when there is one.
            swiperefresh.setRefreshing(false);
            if (presenterCode == 246)
                fromSearch = false;
            inputEnabled = true;
            if (result != null && result.containsKey("msg"))
                showCustomToast(result.getString("msg"));
        }
    }

    public void onClicks(View view) {
        // Reached through the click listener that the view binding sets on the scan button.
        switch (view.getId()){
            case R.id.check_box_bcp_code:
                startScan();
                break;
        }

    }
}
