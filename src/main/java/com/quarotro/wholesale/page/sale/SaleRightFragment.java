/*
 * Runs the product-picking half of the sale screen. SalePresenter loads pages of products into
 * filterProductList, which is shown either as a list or as a picture grid, and the user's picks go
 * into selectedProductList, which is published through a LiveData shared with the parent fragment.
 * Category filters come from ProductDetailPresenter, and activity-wide settings set the discount
 * and negative-stock flags that gate count increments and pricing. A search can start from a scan
 * result or from a "sale_input" EventBus event. afterInit must bind the view models before the
 * first getProducts. showStockDialog must build stockAttrs and reset the cell cursor before
 * onKeyDown and confirmSkuSelection can use them.
 */
package com.quarotro.wholesale.page.sale;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.decoration.GridSpacingDecoration;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.sale.adapter.ProdTypeListAdapter;
import com.quarotro.wholesale.page.sale.adapter.ProductListAdapter;
import com.quarotro.wholesale.page.sale.adapter.ProductListPictureAdapter;
import com.quarotro.wholesale.page.sale.adapter.SkuParentListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SkuParentTitleListAdapter;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as SaleView and ProductView for its two presenters' results, and as the refresh and
 * load-more listener. onRefresh restarts paging at page 1 and onLoadMore moves to the next page;
 * both go through getProducts.
 */
public class SaleRightFragment extends BaseFragment implements SaleView, LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ProductView {

    /**
     * Scan trigger, set INVISIBLE in initViews when the device reports no camera.
     */
    @BindView(R.id.check_box_bcp_code)
    TextView checkBoxBcpCode; // 条码扫描

    /**
     * Search box. Its enabled state follows clickCan, so it starts disabled until a "sale_click"
     * event turns it on.
     */
    @BindView(R.id.edt_prod_search)
    EditTextWithDel edtProdSearch;// 搜索框

    /**
     * Product list for both display modes. Its footer views and load-more listener are installed
     * the first time an adapter is created in refreshProductList.
     */
    @BindView(R.id.recycler_prod_list)
    RefreshRecyclerView recyclerProdList;

    @BindView(R.id.lin_prod_lable)
    LinearLayout linProdLable;

    /**
     * Horizontal category strip, filled by setTypeList from the filter response.
     */
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerViewType;// 产品分类

    @BindView(R.id.rgp_select_prod)
    RadioGroup rgpSelectProd;// 产品筛选类型

    @BindView(R.id.tv_prod_list_select)
    RadioButton tvProdListSelect;

    @BindView(R.id.tv_prod_picture_select)
    RadioButton tvProdPictureSelect;

    /**
     * Shows the item count and amount computed by updateTotalCount.
     */
    @BindView(R.id.tv_total_data)
    TextView tvTotalData;

    /**
     * Pull-to-refresh. Its spinner is stopped by every onPresenterResult branch except the 118
     * success path and resultCode 174.
     */
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Checkout button, handled in onClicks after the stock check.
     */
    @BindView(R.id.tv_sale_save)
    TextView tvSaleSave;// 收款

    /**
     * Empty-state view. It is shown in place of recyclerProdList whenever a load gives nothing to
     * display.
     */
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;// 提示

    /**
     * Created in onCreateView. getProducts and getAllProducts skip the request while it is still
     * null.
     */
    private SalePresenter presenter;
    ProductDetailPresenter productPresenter;
    List<FliterItemBean> typeList;
    ProductListAdapter adapter;
    ProductListPictureAdapter picAdapter;
    ProdTypeListAdapter typeAdapter;
    /**
     * 1-based page index. onRefresh and searches reset it to 1, and onLoadMore increments it.
     */
    int page = 1;
    /**
     * Records requested per page.
     */
    private int pageSize = 30;
    /**
     * When true, a non-empty response replaces filterProductList instead of appending to it, and
     * an empty response clears it and shows the empty state.
     */
    boolean isRefresh = false;
    String keyword = "";

    /**
     * Backing list for both product adapters. The same instance is handed to the adapter
     * constructors and to setDatas, so its contents are what is on screen.
     */
    List<SaleProductListEntity.RecordsBean> filterProductList = new ArrayList<>();
    List<SaleProductListEntity.RecordsBean> allProductList;
    List<SaleProductListEntity.RecordsBean> showProductList;

    boolean isFirstIn = true;
    /**
     * Chooses the picture grid over the list in refreshProductList. Each mode keeps its own
     * adapter, created on first use.
     */
    boolean showPictureModel = false;
    /**
     * Row index (colour) and column index (size) of the dialog cell being edited. -1 means no cell
     * is selected, and showStockDialog resets both to -1. onKeyDown ignores keys until both are
     * set.
     */
    int beginNumber = -1;
    int lastNumber = -1;
    /**
     * Products added to the sale, each a deep copy, with the most recently added or incremented
     * one placed at index 0. Every change is pushed to liveData.
     */
    List<SaleProductListEntity.RecordsBean> selectedProductList = new ArrayList<>();

    /**
     * True when the discount_setting value is anything but "0". In updateTotalCount it multiplies
     * the member and product discounts instead of taking the smaller one.
     */
    boolean isDiscount = false;
    /**
     * Allows counts beyond stock. It is false only when the negative_stock_out value is exactly
     * "0".
     */
    boolean isReduceAllow = false;

    /**
     * Product currently being added or edited. refreshProductList's auto-select sets it, and
     * setCurrentCount, setCurrentCountSku, buildSkuAttrs and confirmSkuSelection all read it.
     */
    SaleProductListEntity.RecordsBean productInfo;
    /**
     * The dialog's title and cell lists must be assigned before setAttrTitleChildList or
     * setAttrChildList runs, since both use them without a null check. releaseLists clears them.
     */
    RecyclerView recyclerView_title;
    RecyclerView recyclerView_list;

    /**
     * Grid built by buildSkuAttrs: one row per colour, each holding one cell per size with that
     * cell's count and stock.
     */
    List<StockAttrBean> stockAttrs;

    SkuParentListAdapter adapter_parent;
    SkuParentTitleListAdapter adapter_title;

    /**
     * Set true just before a scan or "sale_input" search. It is cleared once the next result has
     * been handled or a refresh or load-more starts.
     */
    boolean fromSearch = false;
    /**
     * Lets only one "sale_input" search run at a time. It is cleared when that search is sent and
     * set again on any 246 or 150 result, or on a failure.
     */
    private boolean inputCan = true;
    /**
     * Enabled state of the search box, taken from "sale_click" events. It also gates "sale_input".
     */
    boolean clickCan = false;

    /**
     * Mirrors onHiddenChanged so that scanner input is ignored while the fragment is hidden.
     */
    boolean isHidden = false;

    SaleProductViewModel shareViewModel;
    MutableLiveData<List<SaleProductListEntity.RecordsBean>> liveData;
    MutableLiveData<MemberDataBean> mutableLiveData;
    /**
     * Member whose discount feeds updateTotalCount. When it is null, the member discount factor is
     * 1.
     */
    MemberDataBean memberDataBean;

    MainViewModel mainViewModel;
    MutableLiveData<SettingEntity> settingLiveData;

    /**
     * Selected category id, where "" means none. getProducts turns "0" into "" before sending, and
     * refreshFilterList keeps it in step with the checked category.
     */
    String orderCategoryId = "";

    Handler repeatHandler = new Handler(new SaleRightSearchDebounceHandler(this));

    /**
     * The argument bundle stays empty. All state is loaded later through the presenters and view
     * models.
     */
    public static SaleRightFragment newInstance() {
        Bundle args = new Bundle();
        SaleRightFragment fragment = new SaleRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, then registers for EventBus. onDestroyView undoes the registration, so
        // both follow the view's lifecycle and not the fragment's.
        View view = inflater.inflate(R.layout.layout_sale_right, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        presenter = new SalePresenterImpl(this);
        productPresenter = new ProductDetailPresenter(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();
        // clickCan is still false here, so the box starts disabled.
        setEditTextEnabled(edtProdSearch, clickCan);

        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color); //设置刷新圆圈的颜色，可以为多个颜色
        swiperefresh.setOnRefreshListener(this);

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!CameraUtils.hasAnyCamera()) {
            checkBoxBcpCode.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Asks for the category filters. The 118 branch of onPresenterResult reads a
        // ProductDetailPresenter.TAG payload from the result and passes it to refreshFilterList.
        productPresenter.getProductFilter(context);

        // Scoping to the parent fragment means every fragment that asks the same parent gets the
        // same view model. That shared instance is how the selected products and member pass
        // between them.
        shareViewModel = ViewModelProviders.of(getParentFragment()).get(SaleProductViewModel.class);
        // The casts assume the getters return MutableLiveData. Any other LiveData type would throw
        // ClassCastException here.
        liveData = (MutableLiveData<List<SaleProductListEntity.RecordsBean>>) shareViewModel.getProductList();
        mutableLiveData = (MutableLiveData<MemberDataBean>) shareViewModel.getMember();

        if (liveData != null) {
            liveData.observe(this, new SaleRightProductListObserver(this));
        }

        if (mutableLiveData != null) {
            mutableLiveData.observe(this, new RightMemberDataObserver(this));
        }

        // Settings come from the activity-scoped view model, so they are shared across the
        // activity's fragments.
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        settingLiveData = (MutableLiveData<SettingEntity>) mainViewModel.getSetting();

        if (settingLiveData != null) {
            // Applies the current value at once so the flags are in place before getProducts
            // below. applySettings ignores null, so without a value both flags stay false.
            applySettings(settingLiveData.getValue());
            settingLiveData.observe(this, new RightSettingObserver(this));
        }

        // First load: page 1, an empty keyword, and the current category.
        getProducts(); //获取服务器数据
    }

    // 获取产品列表
    final void getProducts() {
        if (presenter != null) {
            if (orderCategoryId.equals("0")) {
                orderCategoryId = "";
            }
            presenter.requestProductSearch(context, page, pageSize, keyword, orderCategoryId);
        }
    }

    /**
     * Search used by scans and "sale_input". It always sends an empty category, so it searches
     * across all categories whatever orderCategoryId holds.
     */
    private void getAllProducts() {
        if (presenter != null) {
            presenter.requestProductList(context, page, pageSize, keyword, "");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Enlarges the scan button's touch target so it is easier to hit.
        expandTouchArea(checkBoxBcpCode, 30);

        // 监听EdittxtView的变化
        edtProdSearch.addTextChangedListener(new SaleRightSearchTextWatcher(this));
        edtProdSearch.setOnEditorActionListener(new SaleRightSearchEditorActionListener(this));
        // 获取选中按钮对象，添加事件监听
        rgpSelectProd.setOnCheckedChangeListener(new SaleRightFilterCheckListener(this));
    }

    // 服务器请求结果的回调
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle resultBundle) {
        super.onPresenterResult(requestCode, resultCode, resultBundle);
        // resultCode 0 is success. The 246 and 150 branches handle the same product payload, but
        // only 246 passes autoSelect=true, so only its single match is added automatically.
        if (resultCode == 0) {
            if (requestCode == 246) {
                swiperefresh.setRefreshing(false);
                // Unblocks "sale_input" as soon as a result arrives, even when the bundle has no
                // product list.
                inputCan = true;
                if (resultBundle != null && resultBundle.containsKey(SalePresenterImpl.KEY_PRODUCT_LIST)) {
                    try {
                        // 反序列化：把服务器返回的产品列表数据转换成对象
                        SaleProductListEntity data = (SaleProductListEntity) resultBundle.getSerializable(SalePresenterImpl.KEY_PRODUCT_LIST);
                        // 如果有商品的话，就替换首页产品选择列表显示的商品
                        if (data != null) {
                            if (data.getRecords() != null && data.getRecords().size() > 0) {
                                if (filterProductList == null) {
                                    filterProductList = new ArrayList<>();
                                }
                                // Page 1 or a refresh replaces the list; any other page appends.
                                // For example, a page-2 response of 30 records with isRefresh
                                // false grows the list from 30 to 60.
                                if (isRefresh || data.getCurrentPage() == 1) {
                                    filterProductList.clear();
                                }
                                filterProductList.addAll(data.getRecords());
                                refreshProductList(true);
                                notAnyRecord.setVisibility(View.GONE);
                                recyclerProdList.setVisibility(View.VISIBLE);
                                recyclerProdList.loadMoreComplete();
                                // Returns before the fromSearch reset below, which
                                // refreshProductList already did.
                                return;
                            } else {
                                if (data.getRecords() == null || data.getRecords().size() == 0) {
                                    // With an empty page, a non-empty list that was not refreshing
                                    // means paging has run out, so the end footer is shown. A
                                    // refresh clears the list and shows the empty state instead.
                                    if (filterProductList != null && filterProductList.size() > 0) {
                                        if (isRefresh) {
                                            filterProductList.clear();
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerProdList.setVisibility(View.GONE);
                                            recyclerProdList.loadMoreComplete();
                                        } else {
                                            recyclerProdList.loadMoreEnd();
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
                            }
                        } else {
                            notAnyRecord.setVisibility(View.VISIBLE);
                            recyclerProdList.setVisibility(View.GONE);
                            recyclerProdList.loadMoreComplete();
                        }
                        // Reached on every path except the non-empty one, which returns above.
                        fromSearch = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        notAnyRecord.setVisibility(View.VISIBLE);
                        recyclerProdList.setVisibility(View.GONE);
                        recyclerProdList.loadMoreComplete();
                        fromSearch = false;
                    }
                }
            } else if (requestCode == 150) {
                swiperefresh.setRefreshing(false);
                inputCan = true;
                if (resultBundle != null && resultBundle.containsKey(SalePresenterImpl.KEY_PRODUCT_LIST)) {
                    try {
                        SaleProductListEntity data = (SaleProductListEntity) resultBundle.getSerializable(SalePresenterImpl.KEY_PRODUCT_LIST);
                        if (data != null) {
                            if (data.getRecords() != null && data.getRecords().size() > 0) {
                                if (filterProductList == null) {
                                    filterProductList = new ArrayList<>();
                                }

                                if (isRefresh || data.getCurrentPage() == 1) {
                                    filterProductList.clear();
                                }

                                filterProductList.addAll(data.getRecords());
                                refreshProductList(false);
                                notAnyRecord.setVisibility(View.GONE);
                                recyclerProdList.setVisibility(View.VISIBLE);
                                recyclerProdList.loadMoreComplete();
                            } else {
                                if (data.getRecords() == null || data.getRecords().size() == 0) {
                                    if (filterProductList != null && filterProductList.size() > 0) {
                                        if (isRefresh) {
                                            filterProductList.clear();
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerProdList.setVisibility(View.GONE);
                                            recyclerProdList.loadMoreComplete();
                                        } else {
                                            recyclerProdList.loadMoreEnd();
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
            } else if (requestCode == 118) {
                // 拿到服务器的分类查询数据
                if (resultBundle != null && resultBundle.containsKey(ProductDetailPresenter.TAG)) {
                    // Assumes the response wrapper itself is non-null. Its data list then replaces
                    // the category strip.
                    CommonRespBean<List<ProductFliterEntity>> data = (CommonRespBean<List<ProductFliterEntity>>) resultBundle.getSerializable(ProductDetailPresenter.TAG);
                    List<ProductFliterEntity> fliterEntityList = data.getData();
                    refreshFilterList(fliterEntityList);
                }
            }
        } else if (resultCode != 174) {
            swiperefresh.setRefreshing(false);
            if (requestCode == 246) {
                fromSearch = false;
            }
            inputCan = true;
            if (resultBundle != null && resultBundle.containsKey("msg")) {
                showCustomToast(resultBundle.getString("msg"));
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle resultBundle) {
        super.onFragmentResult(requestCode, resultCode, resultBundle);
    }

    // 首页刷新界面使用
    @Override
    public void onRefresh() {
        // Reloads page 1 with the current keyword and category, and the non-empty result replaces
        // the list.
        isRefresh = true;
        page = 1;
        fromSearch = false;
        getProducts();
    }

    public void onClicks(View v) {
        switch (v.getId()) {
            // 弹出扫码实现扫码功能
            case R.id.check_box_bcp_code:
                startScan();
                break;

            // 校验库存后进入收款页
            case R.id.tv_sale_save:
                // A second tap inside the fast-click window is dropped, so checkout cannot open
                // twice.
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                } else {
                    recordEvent("btn_sell_collect");
                    if (selectedProductList.size() == 0) {
                        showCustomToast(getString(R.string.notice_add_sale_data));
                    } else {
                        boolean isGoAccount = true;
                        // 当有选中商品时，在判断选中商品库存的数量，然后保存
                        for (SaleProductListEntity.RecordsBean record : selectedProductList) {
                            List<SaleProductListEntity.RecordsBean.SkuListBean> skuListBeans = record.getSkuList();
                            if (skuListBeans != null && skuListBeans.size() > 0) {
                                for (SaleProductListEntity.RecordsBean.SkuListBean skuListBean : skuListBeans) {
                                    if (!TextUtils.isEmpty(skuListBean.getCount())) {
                                        int stock = skuListBean.getStock();
                                        int count = Integer.parseInt(skuListBean.getCount());

                                        if (!isReduceAllow && count > stock) {
                                            isGoAccount = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Opens the payment page first, then posts "order_sale_is_account" true so
                        // that other subscribers learn checkout has started.
                        if (isGoAccount) {
                            start(SaleAccountFragment.newInstance());
                            KeyValue keyValue = new KeyValue<>();
                            keyValue.setKey("order_sale_is_account");
                            keyValue.setValue(Boolean.valueOf(true));
                            EventBusHelper.post(keyValue);
                        } else {
                            showCustomToast(getString(R.string.stock_no_enough_re_select));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    // 刷新商品列表，搜索到唯一商品时自动选择
    @SuppressLint("WrongConstant")
    final void refreshProductList(boolean autoSelect) {
        // Also clears fromSearch here, because the reset at the end is skipped.
        if (filterProductList == null) {
            fromSearch = false;
            return;
        }

        if (filterProductList.size() > 0) {
            notAnyRecord.setVisibility(View.GONE);
            recyclerProdList.setVisibility(View.VISIBLE);
        } else {
            notAnyRecord.setVisibility(View.VISIBLE);
            recyclerProdList.setVisibility(View.GONE);
        }

        // 判断是否是图片类型
        if (!showPictureModel) {
            if (adapter == null) {
                ProgressView progressView = new ProgressView(context);
                // 设置加载图标
                progressView.setIndicatorId(0);
                // 设置加载图标颜色
                progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
                recyclerProdList.setFootLoadingView(progressView);

                TextView textView = new TextView(context);
                textView.setText(getString(R.string.is_bottom));
                recyclerProdList.setFootEndView(textView);

                //RefreshRecyclerView设置加载更多事件
                recyclerProdList.setLoadMoreListener(this);

                //RecyclerView设置属性
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);

                adapter = new ProductListAdapter(getActivity(), filterProductList);
                manager.setSmoothScrollbarEnabled(true);
                recyclerProdList.setNestedScrollingEnabled(false);
                recyclerProdList.setHasFixedSize(true);
                recyclerProdList.setLayoutManager(manager);
                recyclerProdList.setAdapter(adapter);

                adapter.setOnProductActionListener(new SaleRightProductListener(this));
            } else {
                adapter.setDatas(filterProductList);
            }

        } else {
            if (picAdapter == null) {
                ProgressView progressView = new ProgressView(context);
                // 设置加载图标
                progressView.setIndicatorId(0);
                // 设置加载图标颜色
                progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
                recyclerProdList.setFootLoadingView(progressView);

                TextView textView = new TextView(context);
                textView.setText(getString(R.string.is_bottom));
                recyclerProdList.setFootEndView(textView);

                //RefreshRecyclerView设置加载更多事件
                recyclerProdList.setLoadMoreListener(this);

                //RecyclerView设置属性
                LinearLayoutManager manager;
                // GridLayoutManager is a LinearLayoutManager subclass, which lets one variable
                // hold it. A device whose Build.MODEL contains "HS3" gets 6 columns, and any other
                // device gets 5.
                if (Build.MODEL.contains("HS3")) {
                    manager = new GridLayoutManager(getActivity(), 6);
                } else {
                    manager = new GridLayoutManager(getActivity(), 5);
                }

                manager.setOrientation(LinearLayoutManager.VERTICAL);

                picAdapter = new ProductListPictureAdapter(getActivity(), filterProductList);
                // The spacing decoration is added only when the grid adapter is first created, so
                // repeated refreshes do not stack spacing.
                recyclerProdList.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.dp10), (int) getResources().getDimension(R.dimen.dp10), ContextCompat.getColor(context, R.color.white)));
                manager.setSmoothScrollbarEnabled(true);
                recyclerProdList.setNestedScrollingEnabled(false);
                recyclerProdList.setHasFixedSize(true);
                recyclerProdList.setLayoutManager(manager);
                recyclerProdList.setAdapter(picAdapter);

                recyclerProdList.addOnScrollListener(new SaleRightScrollListener(this));
                picAdapter.setItemClickListener(new SaleRightPictureSelectListener(this));
            }

            else {
                picAdapter.setDatas(filterProductList);
            }
        }

        // Runs only when autoSelect is set and exactly one product matched. One SKU and no target
        // SKU adds that SKU. Exactly one target SKU adds that one. Anything else opens the
        // colour/size dialog. For example, a single-SKU product with stock 0 and isReduceAllow
        // false only shows the out-of-stock toast.
        if (filterProductList != null && filterProductList.size() == 1 && autoSelect) {
            productInfo = filterProductList.get(0);
            // 搜索到一个商品且没有多个颜色、尺码时，自动选择
            if (productInfo.getSkuList().size() == 1 && productInfo.getTargetSkuList().size() == 0) {
                if (isReduceAllow || productInfo.getSkuList().get(0).getStock() > 0) {
                    setCurrentCountSku();
                } else {
                    showCustomToast(getString(R.string.stock_not_enough));
                }
            }// 搜索到一个商品，但有多个颜色、尺码时，自动选择
            else if (productInfo.getTargetSkuList().size() == 1) {
                if (isReduceAllow || productInfo.getTargetSkuList().get(0).getStock() > 0) {
                    setCurrentCountSku();
                } else {
                    showCustomToast(getString(R.string.stock_not_enough));
                }
            } else {
                productInfo = filterProductList.get(0);
                showStockDialog();
            }
        }
        // Consumes the search flag so that later refreshes are not treated as searches.
        fromSearch = false;
    }


    // Dialog弹出的时候按键盘数字获取输入值
    final void onKeyDown(int keyCode) {
        // 当输入数量按键时，而且输入有效
        if (beginNumber != -1 && lastNumber != -1 && stockAttrs != null) {
            String countOut = "";

            // 拿到当前精确输入的位置的值，判断是不是空白，用于判断随后的准确内容输入
            for (int i = 0; i < stockAttrs.size(); i++) {
                List<AttrItemBean> list = stockAttrs.get(i).getListRow();
                for (int j = 0; j < list.size(); j++) {
                    if (beginNumber == i && lastNumber == j) {
                        countOut = stockAttrs.get(i).getListRow().get(j).getCount();
                        break;
                    }
                }
            }

            // 如果该部分为空，并且第一个出入的数字是0，那么直接返回，不给入0
            if (TextUtils.isEmpty(countOut)) {
                if ((keyCode == KeyEvent.KEYCODE_NUMPAD_0)) {
                    return;
                }
            }

            // 只允许数字键输入
            if (KeyCodeUtil.isNumberKey(keyCode)) {
                // 最多5位数
                if (!TextUtils.isEmpty(countOut) && countOut.length() >= 5) {
                    return;
                }

                Log.e("key", "onKeyDown: Num=" + KeyCodeUtil.getKeyText(keyCode));
                if (!TextUtils.isEmpty(countOut)) {
                    if (countOut.contains(".")) {
                        // 小数点后最多两位
                        if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT && countOut.substring(countOut.indexOf(".") + 1).length() < 2) {
                            countOut = countOut + KeyCodeUtil.getKeyText(keyCode);
                        }
                    } else {
                        countOut = countOut + KeyCodeUtil.getKeyText(keyCode);
                    }
                } else {
                    if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                        countOut = countOut + KeyCodeUtil.getKeyText(keyCode);
                    }
                }
            }

            // 删除位数减一个
            else if (KeyCodeUtil.isDeleteKey(keyCode)) {
                if (countOut.length() > 0) {
                    countOut = countOut.substring(0, countOut.length() - 1);
                }
            }

            // 把新数量写回
            for (int i = 0; i < stockAttrs.size(); i++) {
                List<AttrItemBean> list = stockAttrs.get(i).getListRow();
                for (int j = 0; j < list.size(); j++) {
                    if (beginNumber == i && lastNumber == j) {
                        stockAttrs.get(i).getListRow().get(j).setCount(countOut);
                        break;
                    }
                }
            }

            if(adapter_parent != null) {
                adapter_parent.notifyChildChanged(stockAttrs, beginNumber, beginNumber);
            }
        }
    }


    // 弹窗确认后，把选择的数量写回商品，并更新已选商品列表
    final void confirmSkuSelection() {
        for (StockAttrBean stockAttr : stockAttrs) {
            for (AttrItemBean attrItem : stockAttr.getListRow()) {
                for (int i = 0; i < productInfo.getSkuList().size(); i++) {
                    int colourId = productInfo.getSkuList().get(i).getColourId();
                    int sizeId = productInfo.getSkuList().get(i).getSizeId();
                    if (colourId == stockAttr.getSpecsAttrId() && sizeId == attrItem.getSpecsAttrId()) {
                        productInfo.getSkuList().get(i).setCount(attrItem.getCount());
                    }
                }
            }
        }

        // A product already selected gets a copy of the new SKU list and keeps its position in the
        // list. A new product is deep-copied and inserted at index 0.
        boolean found = false;
        for (int i = 0; i < selectedProductList.size(); i++) {
            if (selectedProductList.get(i).getProductId() == productInfo.getProductId()) {
                selectedProductList.get(i).setSkuList(SerializeUtils.copyList(productInfo.getSkuList()));
                found = true;
                break;
            }
        }

        if (!found) {
            // Stores the discount rate times 100, truncated to a long. For example, 85.5 becomes
            // 8550.
            productInfo.setDiscountRateOld((long) MoneyUtils.multiply(productInfo.getDiscountRate(), 100.0));
            selectedProductList.add(0, SerializeUtils.deepCopy(productInfo));
        }
        if (liveData != null) {
            liveData.setValue(selectedProductList);
        }
    }


    /**
     * 点击按钮时自动增加数量
     */
    final void setCurrentCount() {
        boolean changeIsCan = false;
        int indexChanged = 0;
        for (int i = 0; i < selectedProductList.size(); i++) {
            SaleProductListEntity.RecordsBean leftProduct = selectedProductList.get(i);
            if (leftProduct.getProductId() == productInfo.getProductId()) {
                changeIsCan = true;
                indexChanged = i;
                break;
            }
        }

        if (changeIsCan) {
            if (!TextUtils.isEmpty(selectedProductList.get(indexChanged).getSkuList().get(0).getCount())) {
                int countInt = Integer.parseInt(selectedProductList.get(indexChanged).getSkuList().get(0).getCount());

                if (isReduceAllow) {
                    selectedProductList.get(indexChanged).getSkuList().get(0).setCount("" + (countInt + 1));
                } else {
                    if (countInt != productInfo.getSkuList().get(0).getStock()) {
                        selectedProductList.get(indexChanged).getSkuList().get(0).setCount("" + (countInt + 1));
                    } else {
                        showCustomToast(getString(R.string.stock_not_enough));
                        return;
                    }
                }
            }
            // Swaps the item into index 0 rather than shifting the others. For example, [A,B,C]
            // with C incremented becomes [C,B,A]. The swap also happens when the count was empty
            // and nothing was incremented.
            if (indexChanged != 0) {
                Collections.swap(selectedProductList, indexChanged, 0);
            }
        } else {
            // Sets the count on productInfo itself before the deep copy, so the shown product also
            // carries "1".
            productInfo.getSkuList().get(0).setCount("1");
            productInfo.setDiscountRateOld((long) MoneyUtils.multiply( productInfo.getDiscountRate(), 100.0));
            selectedProductList.add(0, SerializeUtils.deepCopy(productInfo));
        }
        if (liveData != null) {
            liveData.setValue(selectedProductList);
        }
    }

    // 一个物品点加号的时候自动增加数字
    private void setCurrentCountSku() {
        boolean changeIsCan = false;
        int indexChanged = 0;
        for (int i = 0; i < selectedProductList.size(); i++) {
            SaleProductListEntity.RecordsBean leftProduct = selectedProductList.get(i);
            if (leftProduct.getProductId() == productInfo.getProductId()) {
                changeIsCan = true;
                indexChanged = i;
                break;
            }
        }

        if (changeIsCan) {
            // 加一个sku的时候
            if (selectedProductList.get(indexChanged).getSkuList().size() == 1 && productInfo.getTargetSkuList().size() == 0) {
                int countInt = Integer.parseInt(selectedProductList.get(indexChanged).getSkuList().get(0).getCount());

                if (isReduceAllow || countInt < productInfo.getSkuList().get(0).getStock()) {
                    selectedProductList.get(indexChanged).getSkuList().get(0).setCount("" + (countInt + 1));
                } else {
                    showCustomToast(getString(R.string.stock_not_enough));
                    return;
                }
            } else {
                // Every selected SKU whose id matches the first target SKU is updated. An empty
                // count starts at "1", allowed only when negative stock is on or the stock is
                // non-zero.
                for (int i = 0; i < selectedProductList.get(indexChanged).getSkuList().size(); i++) {
                    // 找到某一个商品
                    if (productInfo.getTargetSkuList().get(0).getSkuId() == selectedProductList.get(indexChanged).getSkuList().get(i).getSkuId()) {
                        if (!TextUtils.isEmpty(selectedProductList.get(indexChanged).getSkuList().get(i).getCount())) {
                            int countInt = Integer.parseInt(selectedProductList.get(indexChanged).getSkuList().get(i).getCount());
                            if (isReduceAllow) {
                                selectedProductList.get(indexChanged).getSkuList().get(i).setCount("" + (countInt + 1));
                            } else {
                                // 如果不允许负库存,而且库存量已经等于查询库存量，那么就不允许再加
                                if (countInt != productInfo.getTargetSkuList().get(0).getStock()) {
                                    selectedProductList.get(indexChanged).getSkuList().get(i).setCount("" + (countInt + 1));
                                } else {
                                    showCustomToast(getString(R.string.stock_not_enough));
                                    return;
                                }

                            }
                        } else {
                            // 之前没有任何加过数量，加数量就只要判断是否超过库存量，刚开始一定为1
                            if (isReduceAllow) {
                                selectedProductList.get(indexChanged).getSkuList().get(i).setCount("1");
                            } else {
                                // 如果不允许负库存,而且库存为0，那么就不允许再加
                                if (productInfo.getTargetSkuList().get(0).getStock() != 0) {
                                    selectedProductList.get(indexChanged).getSkuList().get(i).setCount("1");
                                } else {
                                    showCustomToast(getString(R.string.stock_not_enough));
                                    return;
                                }
                            }
                        }
                    }
                }

            }
            if (indexChanged != 0) {
                Collections.swap(selectedProductList, indexChanged, 0);
            }
        } else {
            // A new product gets "1" on its single SKU, or on the first SKU in skuList whose id
            // matches the target. It is then copied into the front of the selection.
            if (productInfo.getSkuList().size() == 1 && productInfo.getTargetSkuList().size() == 0) {
                productInfo.getSkuList().get(0).setCount("1");
            } else {
                for (int i = 0; i < productInfo.getSkuList().size(); i++) {
                    if (productInfo.getSkuList().get(i).getSkuId() == productInfo.getTargetSkuList().get(0).getSkuId()) {
                        productInfo.getSkuList().get(i).setCount("1");
                        break;
                    }
                }
            }

            productInfo.setDiscountRateOld((long) MoneyUtils.multiply( productInfo.getDiscountRate(), 100.0));
            selectedProductList.add(0, SerializeUtils.deepCopy(productInfo));
        }
        if (liveData != null) {
            liveData.setValue(selectedProductList);
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        // Asks for exit confirmation, and returning true consumes the back press.
        ExitDialogs.showExitConfirm(getActivity());

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hides the keyboard each time the fragment becomes visible again.
        hideSoftInput();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded for the "sale_input" gate in onBaseEvent.
        isHidden = hidden;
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
        // Request code 1 carries a scanned code in the "result" extra. It runs the same
        // all-category search as "sale_input", but without the clickCan, isHidden or inputCan
        // checks.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        fromSearch = true;
                        keyword = data.getStringExtra("result");
                        edtProdSearch.setText(keyword);
                        isRefresh = true;
                        page = 1;
                        getAllProducts();
                        hideSoftInput();
                        setEditTextEnabled(edtProdSearch, true);
                        // Selects the whole code and keeps select-on-focus, so that the next scan
                        // or keystroke replaces the text instead of appending to it.
                        edtProdSearch.selectAll();//letter select all word
                        edtProdSearch.setSelectAllOnFocus(true);
                        edtProdSearch.requestFocus();//requestFocus after select all is work
                    }
                    break;
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        // Events without a key are ignored. A sale success or an explicit refresh reloads page 1.
        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
            return;
        }
        String key = keyValue.getKey();
        if (key.equals("order_sale_is_success") || key.equals("prod_sale_refresh")) {
            onRefresh();
        } else if (key.equals("sale_click")) {
            // Unboxes the value as a Boolean, so a null value here would throw.
            clickCan = (Boolean) keyValue.getValue();
            setEditTextEnabled(edtProdSearch, clickCan);
        } else if (key.equals("sale_input")) {
            // A scanner string starts a search only when input is enabled, the fragment is
            // showing, and no earlier "sale_input" search is still waiting.
            if (clickCan && !isHidden && inputCan) {
                fromSearch = true;
                inputCan = false;
                keyword = (String) keyValue.getValue();
                edtProdSearch.setText(keyword);
                isRefresh = true;
                page = 1;
                getAllProducts();
                hideSoftInput();
                setEditTextEnabled(edtProdSearch, true);
                edtProdSearch.selectAll();//letter select all word
                edtProdSearch.setSelectAllOnFocus(true);
                edtProdSearch.requestFocus();//requestFocus after select all is work
            }
        } else if (key.equals("filter_refresh")) {
            // Re-requests filter conditions with an empty argument.
            productPresenter.getFilterCondition(context, "");
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is appended because isRefresh is false. It goes through getProducts with
        // orderCategoryId, not through the all-category search.
        page++;
        isRefresh = false;
        fromSearch = false;
        getProducts();
    }

    final void showStockDialog() {
        // Rebuilds the grid from productInfo, so the dialog opens with the SKUs' current counts.
        stockAttrs = buildSkuAttrs();// 获取数据

        // The dialog height shrinks for fewer than 4 colour rows. With 2 rows, numSelectable is 2
        // and the height is dp305 − 2×dp60 + 2×dp60 = dp305. With 1 row it is dp305 − dp60. With 4
        // or more rows it is dp305 + 2×dp60.
        int numSelectable = 0;
        if (stockAttrs.size() > 3) {
            numSelectable = 0;
        } else {
            numSelectable = 4 - stockAttrs.size();
        }

        int center = (int) getResources().getDimension(R.dimen.dp60);
        int value = (int) getResources().getDimension(R.dimen.dp305) - numSelectable * (int) getResources().getDimension(R.dimen.dp60) + 2 * center;

        // Clears any previous cell selection, so keys do nothing until a cell in the new dialog is
        // picked.
        beginNumber = -1;
        lastNumber = -1;

        // 初始化Dialog
        DialogHelper.showSizedDialog(getActivity(), R.layout.dialog_sale_stock, (int) getResources().getDimension(R.dimen.dp690), value, new SaleKeypadDialogListener(this), new SaleSkuConfirmListener(this));
    }

    /**
     * Requires non-null colour and size lists on productInfo. Each cell takes its count (if
     * non-empty) and stock from the SKU matching that colour and size, and the last match wins. A
     * cell with no matching SKU keeps no stock or count.
     */
    private List<StockAttrBean> buildSkuAttrs() {
        List<StockAttrBean> skuAttrs = new ArrayList<>();
        // 分别拿到属性和sku的list赋值给临时变量
        List<AttrItemBean> attrColourList = productInfo.getColours();
        List<AttrItemBean> attrSizeList = productInfo.getSizes();
        List<SaleProductListEntity.RecordsBean.SkuListBean> skuList = productInfo.getSkuList();

        for (int i = 0; i < attrColourList.size(); i++) {
            AttrItemBean attrItemBeanColourTemp = attrColourList.get(i);

            List<AttrItemBean> sizeCells = new ArrayList<>();

            StockAttrBean skuAttrsBeanLeft = new StockAttrBean();
            skuAttrsBeanLeft.setSpecsAttrId(attrItemBeanColourTemp.getSpecsAttrId());
            skuAttrsBeanLeft.setAttrName(attrItemBeanColourTemp.getAttrName());
            skuAttrsBeanLeft.setSpecsAttrId(skuAttrsBeanLeft.getSpecsAttrId());

            // 遍历尺码属性，然后添加到集合中
            for (int j = 0; j < attrSizeList.size(); j++) {
                AttrItemBean attrItemBeanS = attrSizeList.get(j);
                AttrItemBean attrItemBeanSkuTemp = new AttrItemBean();
                attrItemBeanSkuTemp.setAttrName(attrItemBeanS.getAttrName());
                attrItemBeanSkuTemp.setSpecsAttrId(attrItemBeanS.getSpecsAttrId());

                if (skuList != null) {
                    for (SaleProductListEntity.RecordsBean.SkuListBean skuListBean : skuList) {
                        // 匹配属性值，找到数量就更新
                        if (attrItemBeanColourTemp.getSpecsAttrId() == skuListBean.getColourId() && attrItemBeanS.getSpecsAttrId() == skuListBean.getSizeId() && !TextUtils.isEmpty(skuListBean.getCount())) {
                            attrItemBeanSkuTemp.setCount(skuListBean.getCount());
                        }

                        // 匹配显示sku的库存
                        if (attrItemBeanColourTemp.getSpecsAttrId() == skuListBean.getColourId() && attrItemBeanS.getSpecsAttrId() == skuListBean.getSizeId()) {
                            attrItemBeanSkuTemp.setStock("" + skuListBean.getStock());
                        }
                    }
                }

                sizeCells.add(attrItemBeanSkuTemp);
            }

            skuAttrsBeanLeft.setListRow(sizeCells);
            skuAttrs.add(skuAttrsBeanLeft);
        }
        return skuAttrs;
    }


    /**
     * A null setting leaves both flags untouched. The discount flag is true unless its value is
     * "0".
     */
    final void applySettings(SettingEntity data) {
        if (data == null) {
            return;
        }
        SettingEntity.DiscountSettingBean discountSettingBean = data.getDiscount_setting();
        if (discountSettingBean != null) {
            isDiscount = !discountSettingBean.getValue().equals("0");
        }

        SettingEntity.NegativeStockOutBean negativeStockOut = data.getNegative_stock_out();
        // Negative stock is allowed for any value except exactly "0", including an empty one. If
        // the sub-setting is missing, the previous value stays.
        if (negativeStockOut != null) {
            // 是否允许负库存
            if (negativeStockOut != null && !TextUtils.isEmpty(negativeStockOut.getValue()) && negativeStockOut.getValue().equals("0")) {
                isReduceAllow = false;
            } else {
                isReduceAllow = true;
            }
        }
    }

    @SuppressLint("WrongConstant")
    final void setAttrChildList(List<StockAttrBean> list) {
        if (list == null) {
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter_parent = new SkuParentListAdapter(context, list);
        recyclerView_list.addItemDecoration(new SpaceItemDecoration(0, 0));
        manager.setSmoothScrollbarEnabled(true);
        recyclerView_list.setNestedScrollingEnabled(false);
        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setItemViewCacheSize(200);
        recyclerView_list.setLayoutManager(manager);
        recyclerView_list.setAdapter(adapter_parent);

        recyclerView_list.addOnScrollListener( new SaleRightListScrollListener(this));

        // The selection listener gets the same list the adapter shows, so cell picks refer to
        // stockAttrs' rows.
        adapter_parent.setOnScrollListener(new SaleRightAttrSelectListener(this, list));
    }

    @SuppressLint("WrongConstant")
    final void setAttrTitleChildList(List<StockAttrBean> list) {
        if (list == null) {
            return;
        }

        LinearLayoutManager manager;

        // 左边列表展开-设置和初始化和adapter （1） 设置布局管理器
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // adapter （2） 设置recycleView样式和属性
        adapter_title = new SkuParentTitleListAdapter(context, list);
        recyclerView_title.addItemDecoration(new SpaceItemDecoration(0, 0));
        manager.setSmoothScrollbarEnabled(true);
        recyclerView_title.setNestedScrollingEnabled(false);
        recyclerView_title.setHasFixedSize(true);
        recyclerView_title.setItemViewCacheSize(200);
        recyclerView_title.setLayoutManager(manager);
        recyclerView_title.setAdapter(adapter_title);

        recyclerView_title.addOnScrollListener(new  SaleRightTitleScrollListener(this));

        adapter_title.setScrollListener(new SaleRightTitleSelectListener(this));
    }

    // 更新 产品的分类已经选中属性
    private void refreshFilterList(List<ProductFliterEntity> kindList) {
        for (int i = 0; i < kindList.size(); i++) {
            ProductFliterEntity productFliterEntity = kindList.get(i);
            if (productFliterEntity.getName().equals("类别")) {
                typeList = productFliterEntity.getVoList();

                // 选中当前分类，没有则选中第一个
                if (typeList != null && typeList.size() > 0) {
                    boolean changed = false;
                    for (int index = 0; index < typeList.size(); index++) {
                        if (("" + typeList.get(index).getAttrId()).equals(orderCategoryId)) {
                            typeList.get(index).setChecked(true);
                            orderCategoryId = "" + typeList.get(index).getAttrId();
                            changed = true;
                            break;
                        }
                    }

                    if (!changed) {
                        typeList.get(0).setChecked(true);
                        orderCategoryId = "";
                    }
                }
                break;
            }
        }
        setTypeList(typeList);

        // In picture mode, products are reloaded from page 1 once the category has been settled.
        if (showPictureModel) {
            onRefresh();
        }
    }

    // 设置分类列表
    @SuppressLint("WrongConstant")
    private void setTypeList(List<FliterItemBean> typeList) {
        if (typeList == null)
            return;
        // Returns early when the fragment is detached, since the adapter needs an Activity.
        if (getActivity() == null) {
            return;
        }

        if (typeAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            typeAdapter = new ProdTypeListAdapter(getActivity(), typeList);
            manager.setSmoothScrollbarEnabled(true);
            recyclerViewType.setNestedScrollingEnabled(false);
            recyclerViewType.setHasFixedSize(true);
            recyclerViewType.setLayoutManager(manager);
            recyclerViewType.setAdapter(typeAdapter);

            typeAdapter.setOnTypeSelectListener(new RightFilterSelectListener(this));
        } else {
            typeAdapter.setDatas(typeList);
        }
    }

    //清空内存变量
    final void releaseLists() {
        recyclerView_list = null;
        if (stockAttrs != null) {
            stockAttrs = null;
        }
        recyclerView_title = null;

        adapter_title = null;
        adapter_parent = null;
    }

    // 在嵌套列表中调用嵌套列表更新过的数据的统计
    final void updateTotalCount() {
        if (selectedProductList != null && selectedProductList.size() > 0) {
            long skuCount = 0;
            double totalMoney = 0d;
            for (int i = 0; i < selectedProductList.size(); i++) {
                SaleProductListEntity.RecordsBean product = selectedProductList.get(i);
                long countSkuFather = 0;
                for (int j = 0; j < product.getSkuList().size(); j++) {
                    SaleProductListEntity.RecordsBean.SkuListBean skuListBean = product.getSkuList().get(j);
                    if (!TextUtils.isEmpty(skuListBean.getCount())) {
                        countSkuFather = countSkuFather + Long.parseLong(skuListBean.getCount());
                    }
                }
                // 记录sku的数量 sku每个加起来就可以算sku总数
                skuCount = skuCount + countSkuFather;

                double total = 0d;
                // 计算当前商品的总价
                if (product.getPriceType() == 1) {
                    // 真实折扣
                    double realDiscount = MoneyUtils.divide(product.getDiscountRate(), 100.0);
                    // 会员折扣
                    double memberDiscount = 1;

                    long costPrice =  product.getRetailPrice();

                    // 折扣率
                    double discount = 0d;


                    if (memberDataBean != null) {
                        memberDiscount = MoneyUtils.divide(memberDataBean.getMemberDiscount(), 100.0);
                    }

                    if(product.getDiscountChange() == 1) {
                       discount = MoneyUtils.multiply(costPrice, realDiscount);

                        // countSkuFather 是指的每个尺码的子类数量总数
                        total = MoneyUtils.multiply(countSkuFather, discount);

                    } else {
                        // 默认打折时，折扣率等于会员折扣率*单品折扣
                        if (isDiscount) {
                            discount = MoneyUtils.multiply(product.getDiscountRate(), product.getRetailPrice());

                            discount = MoneyUtils.multiply(memberDiscount, discount);
                            discount = MoneyUtils.divide(discount, 100.0);

                            total = MoneyUtils.multiply(countSkuFather, discount);
                        }

                        else {
                            // 取单品折扣和会员折扣中较小的一个
                            if (memberDiscount > realDiscount) {
                                discount = realDiscount;
                            } else {
                                discount = memberDiscount;
                            }
                            discount = MoneyUtils.multiply(costPrice, discount);
                            total = MoneyUtils.multiply(countSkuFather, discount);
                        }
                    }

                } else {
                    // Any other price type is simply count times the product's price.
                    double countNormal = MoneyUtils.multiply(countSkuFather, product.getPrice());
                    total = countNormal;
                }
                // 计算价格
                totalMoney = totalMoney + total;
            }
            long sku = skuCount;
            // The summed amount goes through StringUtil.formatAmountFen2Yuan, and the count is
            // shown unformatted.
            tvTotalData.setText(getString(R.string.total) + sku + "件" + " " + StringUtil.formatAmountFen2Yuan(totalMoney + "") + "元");
        } else {
            // Shown whenever nothing is selected.
            tvTotalData.setText(getString(R.string.total) + "0件" + " 0.00元");
        }
    }
}
