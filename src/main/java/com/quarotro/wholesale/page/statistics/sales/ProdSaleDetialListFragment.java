/*
 * Shows a paged, filterable list of per-SKU sale records for the selected shop, with totals for
 * count, amount and profit. Filter widgets (dates, product or member text, category, brand,
 * season, color, size and three sort boxes) write into string fields, and requestSaleList sends
 * all of them, plus page and pageSize, in one presenter call. Results come back through
 * onPresenterResult keyed by an integer tag, where the sale-list branch appends or replaces rows,
 * updates totals and switches between the list and the no-record panel. Text typed in the product
 * or member box is debounced through a Handler message, and picking a product fetches its colors
 * and sizes, which the color and size filters need. The clear button, shop changes and first setup
 * all go through resetFilters, which restores defaults with today as the date range and reloads
 * page 1.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quarotro.wholesale.adapter.ProdSaleDetialListAdapter;
import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ApecsAttrEntity;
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
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.AttrSelectDialog;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.quarotro.wholesale.page.purchase.ProdaTtrPopListAdapter;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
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
 * Acts as its own OrderView for presenter callbacks and as refresh and load-more listener for the
 * pulled list; merchantId, shops, the shop popup and its width come from its superclasses.
 */
public class ProdSaleDetialListFragment extends ShopSelectFragment implements OrderView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, PullToRefreshListener {

    @BindView(R.id.et_product)
    EditTextWithDel etProduct;
    @BindView(R.id.et_member)
    EditTextWithDel etMember;
    @BindView(R.id.tv_brand)
    CheckBox tvBrand;
    @BindView(R.id.tv_color)
    CheckBox tvColor;
    @BindView(R.id.tv_size)
    CheckBox tvSize;
    @BindView(R.id.tv_season)
    CheckBox tvSeason;
    @BindView(R.id.tv_date_start)
    CheckBox tvDateStart;
    @BindView(R.id.tv_date_end)
    CheckBox tvDateEnd;
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.tv_pay_type)
    CheckBox tvPayType;
    @BindView(R.id.tv_sale_count_total)
    TextView tvSaleCountTotal;
    @BindView(R.id.tv_sale_amount_total)
    TextView tvSaleAmountTotal;
    @BindView(R.id.tv_sale_profit_total)
    TextView tvSaleProfitTotal;
    @BindView(R.id.tv_pur_total)
    TextView tvPurTotal;
    @BindView(R.id.lin_data_bottom)
    LinearLayout linDataBottom;
    @BindView(R.id.sort_sale_num)
    CheckBox sortSaleNum;
    @BindView(R.id.sort_sale_num_normal)
    ImageView sortSaleNumNormal;
    @BindView(R.id.sort_sale_amount)
    CheckBox sortSaleAmount;
    @BindView(R.id.sort_sale_amount_normal)
    ImageView sortSaleAmountNormal;
    @BindView(R.id.sort_sale_profit)
    CheckBox sortSaleProfit;
    @BindView(R.id.sort_sale_profit_normal)
    ImageView sortSaleProfitNormal;
    @BindView(R.id.recycler_view)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;

    /**
     * Created in onCreateView as a ProductPresenter; requestSaleList skips its call while this is
     * still null.
     */
    OrderPresenter presenter;
    /**
     * 1-based number of the page the next sale-list request asks for; onLoadMore raises it, filter
     * changes set it back to 1, and a failed later page lowers it again.
     */
    int page = 1;
    private int pageSize = 20;
    /**
     * When true, the next non-empty sale-list result clears saleRecords before appending; the 262
     * branch sets it back to false after clearing.
     */
    boolean isRefresh = false;
    /**
     * Filter values read by requestSaleList, each an empty string when unset; resetFilters empties
     * most of them and sets both dates to today's date.
     */
    String memberId = "";
    String timeStart = "";
    String timeEnd = "";
    String keyword = "";
    String categoryId = "";
    String brandId = "";
    String seasonId = "";
    String shopId = "";
    /**
     * Holds the sort choice from the three sort boxes: "1" from the count box, "2" from the amount
     * box, "3" from the profit box, or empty when none is checked.
     */
    String payType = "";
    /**
     * Set when a product is picked from the search popup and emptied whenever the product box
     * becomes empty.
     */
    String productId = "";

    // 商品成本价查看权限
    private int costPriceVisible = 0;
    // 跨店采购权限，非0时禁用店铺切换
    private int crossStorePurchase = 0;
    // 登录人员类别
    private int userType = 0;


    /**
     * Rows loaded so far across pages; created on the first non-empty result and handed to the
     * adapter on creation and on each setData.
     */
    List<ProdSaleDetialEntity.RecordsBean> saleRecords;
    ProdSaleDetialListAdapter saleAdapter;

    PopupWindow productPopup;
    TextView productNoContent;
    RecyclerView productRecycler;
    List<ProductInfoListBean> productList;
    SearchProdListAdapter productAdapter;

    PopupWindow factoryPopup;
    TextView factoryNoContent;
    RecyclerView factoryRecycler;
    List<FactoryBean> factoryList;
    SearchFactoryListAdapter factoryAdapter;

    RecyclerView categoryRecycler;
    List<FliterItemBean> categoryList;
    ProdTypePopListAdapter categoryAdapter;

    RecyclerView brandRecycler;
    List<FliterItemBean> brandList;
    ProdTypePopListAdapter brandAdapter;

    RecyclerView seasonRecycler;
    List<FliterItemBean> seasonList;
    ProdTypePopListAdapter seasonAdapter;

    RecyclerView colorRecycler;
    ProdaTtrPopListAdapter colorAdapter;
    RecyclerView sizeRecycler;
    ProdaTtrPopListAdapter sizeAdapter;
    /**
     * Becomes true with the first successful sale-list result; until then the sort box listeners
     * ignore changes.
     */
    boolean isLoad = false;
    /**
     * Color and size options of the picked product, filled by the 263 result and emptied by
     * resetFilters; the check flag on each entry decides whether its id is sent as a filter.
     */
    List<ApecsAttrEntity.ColorBean> colorList = new ArrayList<>();
    List<ApecsAttrEntity.ColorBean> sizeList = new ArrayList<>();
    private List<StockAttrBean> stockAttrList = new ArrayList<>();
    private List<AttrItemBean> colorAttrList = new ArrayList<>();
    private List<AttrItemBean> sizeAttrList = new ArrayList<>();
    private List<SelectStockBean> selectedStockList = new ArrayList<>();
    private AttrSelectDialog selectedShop;

    @OnClick({R.id.lin_shop, R.id.tv_brand, R.id.tv_clean, R.id.tv_color, R.id.tv_date_end, R.id.tv_date_start,
            R.id.tv_pay_type, R.id.tv_search, R.id.tv_season, R.id.tv_size})
    public void onClicks(View v) {
        // One handler for all filter-bar taps; only the clear, date and search cases are guarded
        // against fast double taps.
        switch (v.getId()) {
            case R.id.tv_clean:
                if (BaseFragment.isFastDoubleClick()) return;
                // Filter options are fetched again with the reset so the category, brand and
                // season lists match the current merchantId; resetFilters itself requests page 1.
                presenter.getFilterCondition(getContext(), "" + merchantId);
                resetFilters();
                break;
            case R.id.tv_date_start:
                //初始日期
                if (BaseFragment.isFastDoubleClick()) return;
                tvDateStart.setChecked(true);
                try {
                    // The picker opens at the date already shown in the box, parsed with
                    // yyyy-MM-dd; if that text fails to parse, the ParseException is caught below
                    // and no picker appears.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new DialogUIDateTimeSaveListener() {
                                @Override
                                public void onSaveSelectedDate(int tag, String selectedDate) {
                                    // Picking a date only stores it; the list reloads when search
                                    // is tapped or when another trigger requests page 1.
                                    tvDateStart.setText(selectedDate);
                                    timeStart = selectedDate;
                                }
                            }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Unchecking on dismiss, whether or not a date was saved, ends the
                            // checked state set when the picker opened.
                            tvDateStart.setChecked(false);
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_end:
                if (BaseFragment.isFastDoubleClick()) return;
                tvDateEnd.setChecked(true);

                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new DialogUIDateTimeSaveListener() {
                                @Override
                                public void onSaveSelectedDate(int tag, String selectedDate) {
                                    tvDateEnd.setText(selectedDate);
                                    timeEnd = selectedDate;
                                }
                            }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tvDateEnd.setChecked(false);
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_shop:
                // With no shops the popup is not shown and a toast is raised instead.
                if(shops.size() != 0){
                    tvShop.setChecked(true);
                    // Opens the shop popup offset by minus its width with END gravity, so it sits
                    // toward the start of tvShop, and dims the activity window to half alpha.
                    popupWindow.showAsDropDown(tvShop,-popupWidth,  0,Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(),0.5f);
                } else{
                    showCustomToast("请先创建目标店铺");
                }

                break;
            case R.id.tv_color:
                // A tap has already toggled the CheckBox, so when no product specs are loaded the
                // check is reverted and a toast shown; colorList is filled only after a product is
                // picked.
                if(null == colorList || colorList.size() ==0){
                    showCustomToast("请先选择商品");
                    tvColor.setChecked(false);
                    return;
                }
                showColorPopup();
                break;
            case R.id.tv_size:
                if(null == sizeList || sizeList.size() ==0){
                    showCustomToast("请先选择商品");
                    tvSize.setChecked(false);
                    return;
                }
                showSizePopup();
                break;
            case R.id.tv_brand:
                // These three popups open without a double-tap guard; their option lists stay null
                // until the filter-condition result arrives, and the list methods return early in
                // that case.
                tvBrand.setChecked(true);
                showBrandPopup();
                break;
            case R.id.tv_season:
                tvSeason.setChecked(true);
                showSeasonPopup();
                break;
            case R.id.tv_pay_type:
                tvPayType.setChecked(true);
                showPayTypePopup();
                break;
            case R.id.tv_search:
                if (BaseFragment.isFastDoubleClick()) return;
                recordEvent("btn_sell_receipts_search");
                // Search always restarts from page 1 and replaces the rows, using every filter
                // value currently held.
                isRefresh = true;
                page = 1;
                requestSaleList();
                break;
        }
    }

    private int profitHidden =0;    //0不隐藏，非0隐藏

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue msg) {
        // Both list-refresh keys reload page 1 only when at least one date bound is set;
        // filter_refresh only fetches filter options again.
        if (msg == null || TextUtils.isEmpty(msg.getKey())) return;
        String key = msg.getKey();
        if (key.equals("refresh_pur_order")) {
            if (TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeEnd))
                return;
            isRefresh = true;
            page = 1;
            requestSaleList();
        } else if (key.equals("order_sale_is_success")) {
            if (TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeEnd))
                return;
            isRefresh = true;
            page = 1;
            requestSaleList();
        } else if (key.equals("filter_refresh")) {
            presenter.getFilterCondition(getContext(), "" + merchantId);
        }
    }




    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, leaving the exit confirmation to decide what
        // happens.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new ProductPresenter(this);
        View view = inflater.inflate(R.layout.fragment_prod_sale_detial_list, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregistering in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBusHelper.registerIfAbsent(this);

        return view;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the tab becomes visible the list reloads from page 1 with the current filters.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending debounced search message so its callback cannot reach the views after
        // they are destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);

    }

    @Override
    public void initViews() {
        super.initViews();

    }

    /**
     * Dispatches presenter results by tag; code 0 means success and the payload sits in data under
     * ProductPresenter.TAG. Tag 140 carries product search matches, 118 filter option groups, 114
     * factory matches, 262 a page of sale records and 263 a product's colors and sizes.
     */
    @Override
    public void onPresenterResult(int Tag, int code, Bundle data) {
        super.onPresenterResult(Tag, code, data);
        if (code == 0) {
            switch (Tag) {
                case 140: {
                    if (data != null && data.containsKey(ProductPresenter.TAG)) {
                        // Product matches fill the search popup, and an empty list shows the
                        // popup's no-content text; the try keeps a failure while touching those
                        // popup views inside this branch.
                        CommonRespBean bean = (CommonRespBean) data.getSerializable(ProductPresenter.TAG);
                        if (bean != null) {
                            productList = (List<ProductInfoListBean>) bean.getData();
                            try {
                                if (null != productList && productList.size() > 0) {
                                    showProductList();
                                } else {
                                    productNoContent.setVisibility(View.VISIBLE);
                                    productRecycler.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                case 118: {
                    if(null != data && data.containsKey(ProductPresenter.TAG)){
                        // Each option group is matched by its name string; the three lists are
                        // replaced only when the response has at least one group, so an empty
                        // response keeps the previous options, and a group absent from a non-empty
                        // response leaves its list empty.
                        List<ProductFliterEntity> items= (List<ProductFliterEntity>) ((CommonRespBean) data.getSerializable(ProductPresenter.TAG)).getData();
                        if(null != items && items.size() > 0){
                            categoryList = new ArrayList<>();
                            brandList = new ArrayList<>();
                            seasonList = new ArrayList<>();
                            for (ProductFliterEntity item : items) {
                                if(item.getName().equals("类别")){
                                    categoryList = item.getVoList();
                                }else  if(item.getName().equals("品牌")){
                                    brandList = item.getVoList();
                                }else  if(item.getName().equals("季节")){
                                    seasonList = item.getVoList();
                                }
                            }
                        }

                    }
                    break;
                }
                case 114: {
                    if (data != null && data.containsKey(ProductPresenter.TAG)) {
                        FactoryEntity bean = (FactoryEntity) data.getSerializable(ProductPresenter.TAG);
                        // Factory matches are shown only when there are some; an empty result
                        // leaves the popup as it was.
                        factoryList = bean.getRecords();
                        if(null != factoryList && factoryList.size() > 0){
                            showFactoryList();
                        }
                    }
                    break;
                }
                case 262:{
                    // Marking data as loaded lets later taps on the sort boxes start requests.
                    isLoad = true;
                    if(null != data){
                        try {
                            if(data.containsKey(ProductPresenter.TAG)){
                                ProdSaleDetialEntity bean = (ProdSaleDetialEntity) data.getSerializable(ProductPresenter.TAG);
                                if(null == bean){//信息数据体为null
                                    linDataBottom.setVisibility(View.GONE);
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(false);
                                }else if(null != bean.getRecords() && bean.getRecords().size() >0){//有符合条件的信息数据
                                    // Totals change only from a page that has rows, so an empty
                                    // later page leaves the last totals on screen.
                                    updateTotals(bean.getObj());
                                    if (null == saleRecords) {
                                        saleRecords = new ArrayList<>();
                                    }
                                    // Rows are replaced when a refresh was asked for or the result
                                    // reports page 1, and appended otherwise; for example page 2
                                    // with 20 rows after page 1 with 20 rows gives 40 rows.
                                    if (isRefresh || bean.getCurrentPage() == 1) {
                                        saleRecords.clear();
                                        isRefresh = false;
                                    }
                                    saleRecords.addAll(bean.getRecords());
                                    refreshSaleList();

                                    notAnyRecord.setVisibility(View.GONE);
                                    linDataBottom.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    // Load-more is turned back on with every non-empty page,
                                    // undoing the end-of-list state an earlier empty page set.
                                    recyclerView.setLoadingMoreEnabled(true);

                                }else if(null != bean.getRecords() && bean.getRecords().size() != 0){
                                    linDataBottom.setVisibility(View.GONE);
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(false);

                                }else{//不存在符合的条件的信息数据
                                    if(null == saleRecords || saleRecords.size() <=0){//已加载的数据为空
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(false);

                                    }else{
                                        // After a refresh that came back empty the no-record panel
                                        // shows, while the old rows stay in saleRecords and
                                        // isRefresh stays true, so the next non-empty result still
                                        // replaces them.
                                        if(isRefresh){
                                            linDataBottom.setVisibility(View.GONE);
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            recyclerView.setRefreshComplete();
                                            recyclerView.loadMoreEnd();
                                            recyclerView.setLoadingMoreEnabled(false);
                                        }else{
                                            // An empty later page keeps the loaded rows and turns
                                            // load-more off; with 45 records and page size 20,
                                            // pages 1 to 3 bring 20, 20 and 5 rows and an empty
                                            // page 4 ends the list.
                                            recyclerView.setVisibility(View.VISIBLE);
                                            notAnyRecord.setVisibility(View.GONE);
                                            linDataBottom.setVisibility(View.VISIBLE);
                                            recyclerView.setRefreshComplete();
                                            recyclerView.loadMoreEnd();
                                            recyclerView.setLoadingMoreEnabled(false);
                                        }

                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while applying the page, such as a payload of another
                            // type in the cast, falls back to the no-record state.
                            e.printStackTrace();
                            linDataBottom.setVisibility(View.GONE);
                            notAnyRecord.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            recyclerView.setRefreshComplete();
                            recyclerView.loadMoreEnd();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }



                    break;
                }
                case 263:{
                    if(null != data && data.containsKey(ProductPresenter.TAG)){
                        ApecsAttrEntity bean = (ApecsAttrEntity) data.getSerializable(ProductPresenter.TAG);
                        if(null != bean){
                            // New option lists replace the old ones, so check flags from a
                            // previous product are not carried over.
                            colorList = bean.getColor();
                            sizeList = bean.getSize();
                        }

                    }
                    break;
                }
            }

        } else {
            // A failed later page steps the page back and keeps the loaded rows. After a failed
            // first page of 262 even the empty view is hidden, so the screen shows neither rows
            // nor the no-record panel.
            if(262 == Tag){
                if (page > 1) {
                    page--;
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
            // The presenter's failure message is shown as a toast for every tag, not only the sale
            // list.
            if (null != data && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }

        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Any non-empty product text becomes the keyword and schedules a search message 800 ms
        // later; each keystroke removes the older pending message first, so only text left
        // unchanged for 800 ms is searched.
        etProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if(!TextUtils.isEmpty(etProduct.getText().toString())){
                    keyword = etProduct.getText().toString();
                    handler.removeMessages(3);
                    Message message = new Message();
                    message.what = 3;
                    message.arg1 = 1;
                    message.obj = etProduct;
                    handler.sendMessageDelayed(message, 800);
                }else {
                    // Clearing the product box re-enables both boxes and drops the picked product;
                    // keyword keeps its last value.
                    etProduct.setEnabled(true);
                    etMember.setEnabled(true);
                    productId = "";

                }
            }
        });
        etMember.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Typing a member clears the product box first, which runs the product watcher's
                // empty branch and re-enables that box, so disabling the product box has to come
                // after the setText.
                if(!TextUtils.isEmpty(etMember.getText().toString())){
                    etProduct.setText("");
                    etProduct.setEnabled(false);
                    keyword = "";
                    memberId = etMember.getText().toString();
                    handler.removeMessages(3);
                    Message message = new Message();
                    message.what = 3;
                    // arg1 2 tells the handler the message came from the member box; the product
                    // box uses 1.
                    message.arg1 = 2;
                    message.obj = etMember;
                    handler.sendMessageDelayed(message, 800);
                }else {
                    etProduct.setEnabled(true);
                    etMember.setEnabled(true);
                    memberId = "";

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The sort boxes act as one choice that can also be off: checking a box stores its code in
        // payType, hides its neutral icon, unchecks the other two and reloads page 1. The
        // isPressed check limits this to user taps, so the setChecked(false) calls here and in
        // resetFilters start no requests of their own.
        sortSaleNum.setOnCheckedChangeListener( (buttonView,  isChecked)-> {
            if(isLoad && sortSaleNum.isPressed()){
                isRefresh =true;
                page = 1;
                if(isChecked){
                    payType = "1";
                    sortSaleNumNormal.setVisibility(View.GONE);
                }else{
                    payType = "";
                    sortSaleNumNormal.setVisibility(View.VISIBLE);
                }
                sortSaleAmount.setChecked(false);
                sortSaleAmountNormal.setVisibility(View.VISIBLE);
                sortSaleProfit.setChecked(false);
                sortSaleProfitNormal.setVisibility(View.VISIBLE);
                requestSaleList();
            }
        });
        // Same pattern as the count box, storing code "2".
        sortSaleAmount.setOnCheckedChangeListener( (buttonView,  isChecked)-> {
            if(isLoad && sortSaleAmount.isPressed()){
                isRefresh =true;
                page = 1;
                if(isChecked){
                    payType = "2";
                    sortSaleAmountNormal.setVisibility(View.GONE);
                }else{
                    payType = "";
                    sortSaleAmountNormal.setVisibility(View.VISIBLE);
                }
                sortSaleNum.setChecked(false);
                sortSaleNumNormal.setVisibility(View.VISIBLE);
                sortSaleProfit.setChecked(false);
                sortSaleProfitNormal.setVisibility(View.VISIBLE);
                requestSaleList();
            }
        });
        // Same pattern as the count box, storing code "3".
        sortSaleProfit.setOnCheckedChangeListener( (buttonView,  isChecked)-> {
            if(isLoad && sortSaleProfit.isPressed()){
                isRefresh =true;
                page = 1;
                if(isChecked){
                    payType = "3";
                    sortSaleProfitNormal.setVisibility(View.GONE);
                }else{
                    payType = "";
                    sortSaleProfitNormal.setVisibility(View.VISIBLE);
                }
                sortSaleAmount.setChecked(false);
                sortSaleAmountNormal.setVisibility(View.VISIBLE);
                sortSaleNum.setChecked(false);
                sortSaleNumNormal.setVisibility(View.VISIBLE);
                requestSaleList();
            }
        });

    }



    @Override
    public void afterInit() {
        super.afterInit();
        // The view model is scoped to the activity, so any non-null value posted to its banner
        // data by anything holding that activity reloads page 1 with the current filters.
        MainViewModel viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        androidx.lifecycle.MutableLiveData dateObserver = (androidx.lifecycle.MutableLiveData) viewModel.getBanner();
        dateObserver.observe(getViewLifecycleOwner(), item -> {
            if(null != item){
                isRefresh =true;
                page = 1;
                requestSaleList();
            }
        });
        // Reads permissions from the login's menus: menu 2 sets cost-price visibility, menu 3 may
        // lock the shop selector, and menu 9 sets whether profit is hidden and re-renders existing
        // rows with it.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), (item) -> {
            userType = item.getUserType();
            List<LoginMenuBean> lists = item.getMenuList();
            for (LoginMenuBean menu : lists) {
               if(menu.getMenuId() == 2){ //商品
                    costPriceVisible =  menu.getPerms().getProductViewCostPrice();
                }else if(menu.getMenuId() == 3){ //采购
                   crossStorePurchase = menu.getPerms().getCrossStorePurchase();
                   if(crossStorePurchase != 0){
                       // With linShop disabled its click never reaches onClicks, so the shop popup
                       // cannot be opened from the filter bar.
                       linShop.setEnabled(false);
                       tvShop.setBackground(null);
                   }
               }else if(menu.getMenuId() == 9){//统计
                   profitHidden= menu.getPerms().getStatisticsViewOperatingProfit();
                   // costPriceVisible, by contrast, reaches the adapter only when refreshSaleList
                   // creates it.
                   if(null != saleAdapter){
                       saleAdapter.setData(saleRecords, profitHidden);
                   }
               }
            }
        });
        //设置店铺信息
        setup(false, viewModel, tvShop);
        //绑定店铺切换后将会执行的动作
        setOnShopSelectedListener(item -> {
            // A shop change resets the filters, which reloads page 1, and fetches the filter
            // options for the new merchantId.
            resetFilters();
            presenter.getFilterCondition(getContext(), "" + merchantId);
        });
        //第一次加载重置筛选框
        resetFilters();

        presenter.getFilterCondition(getContext(), "" + merchantId);
    }

    String factoryName= "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * 重置筛选框所有筛选内容
     */
    private void resetFilters() {
        // Runs on first setup, on the clear button and on every shop change; each call ends with a
        // page-1 request.
        showSelectedShop(tvShop);
        selectedShop = null;
        categoryId = "";
        memberId="";
        timeStart ="";
        timeEnd="";
        sortSaleNumNormal.setVisibility(View.VISIBLE);
        sortSaleAmountNormal.setVisibility(View.VISIBLE);
        sortSaleProfitNormal.setVisibility(View.VISIBLE);
        sortSaleNum.setChecked(false);
        sortSaleAmount.setChecked(false);
        sortSaleProfit.setChecked(false);
        shopId = "";
        // Emptying the product box runs its watcher, which clears productId and re-enables both
        // boxes; removeMessages then cancels any search still pending from earlier typing.
        etProduct.setText("");
        handler.removeMessages(3);
        factoryName = "";
        payType ="";
        tvPayType.setText("商品类别");
        tvColor.setText("颜色");
        tvSize.setText("尺码");
        tvBrand.setText("品牌");
        tvSeason.setText("季节");
        brandId = "";
        seasonId = "";
        // Emptying the member box clears memberId through its watcher.
        etMember.setText("");
        isRefresh = true;
        page = 1;
        // Emptying the option lists also makes the color and size buttons refuse to open until
        // another product is picked.
        colorList.clear();
        sizeList.clear();
        // Both dates default to today in yyyy-MM-dd, so a reset always requests a single day's
        // sales.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(System.currentTimeMillis());
        timeStart = format.format(d);
        timeEnd = format.format(d);
        tvDateStart.setText(timeStart);
        tvDateEnd.setText(timeEnd);
        requestSaleList();
    }
    /**
     * 查询条件
     */
    final void requestSaleList() {
        // Collects the ids of checked color entries and joins them with commas and no trailing
        // comma: checked ids 12 and 15 give "12,15", a single id gives just that id, and none
        // gives an empty string.
        List<ApecsAttrEntity.ColorBean> colorBeans = new ArrayList<>();
        String dkeys = "";
        if(null != colorList && colorList.size() >0){
            for (int i = 0; i < colorList.size(); i++) {
                ApecsAttrEntity.ColorBean item =colorList.get(i);
                if(item.isCheck()){
                    colorBeans.add(item);
                }
            }
        }
        if(colorBeans.size() > 0){
            for (int i = 0; i < colorBeans.size(); i++) {
                ApecsAttrEntity.ColorBean item= colorBeans.get(i);
                if(i == colorBeans.size() -1){
                    dkeys = dkeys + item.getSpecsAttrId() ;
                }else{
                    dkeys = dkeys + item.getSpecsAttrId() + ",";

                }

            }
        }
        // Checked sizes are joined the same way into skeys.
        List<ApecsAttrEntity.ColorBean> sizeBeans = new ArrayList<>();
        String skeys = "";
        if(null != sizeList && sizeList.size() >0){
            for (int i = 0; i < sizeList.size(); i++) {
                ApecsAttrEntity.ColorBean item =sizeList.get(i);
                if(item.isCheck()){
                    sizeBeans.add(item);
                }
            }
        }
        if(sizeBeans.size() > 0){
            for (int i = 0; i < sizeBeans.size(); i++) {
                ApecsAttrEntity.ColorBean item= sizeBeans.get(i);
                if(i == sizeBeans.size() -1){
                    skeys = skeys + item.getSpecsAttrId() ;
                }else{
                    skeys = skeys + item.getSpecsAttrId() + ",";

                }

            }
        }

        if(null != presenter){
            // Page and pageSize travel with every filter and the merchant id, so a load-more
            // request repeats the same filters for the next page.
            presenter.listSkuSales(context, page, pageSize, memberId, brandId, categoryId, seasonId, timeStart, timeEnd, productId, dkeys, skeys, payType, "" + merchantId);
        }

    }


    /**
     * Starts the next request at page 1 and makes its result replace the rows.
     */
    final void resetPaging() {
        isRefresh = true;
        page = 1;
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; if that page fails, the error branch steps page back, so the
        // next load-more asks for the same page again.
        page++;
        requestSaleList();
    }

    @Override
    public void onRefresh() {
        // Also called each time the tab becomes visible, not only on pull.
        isRefresh = true;
        page = 1;
        requestSaleList();
    }

    final void showProductPopup(View view) {
        // Built once and then reused; a call while it is already showing does nothing, so the
        // window is not dimmed twice.
        if (null == productPopup) {
            if (getActivity() == null) {
                return;
            }
            // Inflated against rl_search only for layout parameters; attachToRoot is false, so the
            // view is not added there.
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            productNoContent = contentView.findViewById(R.id.tv_no_content);
            productRecycler = contentView.findViewById(R.id.recycler_view);

            productPopup = new PopupWindow();
            productPopup.setContentView(contentView);
            productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            productPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            productPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            productPopup.setOutsideTouchable(true);
            // Dimming happens on every show, and the dismiss listener restores full alpha and
            // re-enables both text boxes.
            setWindowAlpha(.5f);
            productPopup.setOnDismissListener(  () ->  {
                etProduct.setEnabled(true);
                etMember.setEnabled(true);
                setWindowAlpha(1f);
            });
        } else if (productPopup.isShowing()) {
            return;
        } else {
            setWindowAlpha(.5f);
        }

        // Placed to the right of the anchor with a 10 px gap and raised by the anchor's height, so
        // its top lines up with the anchor's top instead of its bottom.
        productPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    // 输入停顿后处理 what 为 3 的搜索消息
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks what-3 messages as handled; any other message is left
            // unhandled.
            if (msg.what == 3) {
                switch (msg.arg1) {
                    case 1:
                        //假如是填写款号搜索
                        if (etProduct.isEnabled()) {
                            // Showing the popup before the request returns gives the 140 result
                            // the popup views it fills.
                            showProductPopup(etProduct);
                            searchByText(etProduct);
                        }
                        break;
                    case 2:
                        //是填写会员
                        if (etMember.isEnabled()) {
                            // A member search is skipped once a picked product has disabled the
                            // member box.
                            searchByText(etMember);
                        }
                        break;
                }
                return true;
            }
            return false;
        }
    }).get());

    final void searchByText(EditText tv) {
        // Both text boxes search through findShopProductsList with their raw text; empty text
        // sends nothing.
        String text = tv.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            presenter.findShopProductsList(context, false, text, "" + merchantId);
        }
    }

    /**
     * Each opening inflates a fresh popup; the callback grabs its recycler before the list method
     * binds an adapter to it.
     */
    private void showBrandPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, popup -> {
            brandRecycler = popup.findViewById(R.id.recycler_view);
            showBrandList(popup);
        }, tvBrand,2, 0, 0, 10);
    }

    private void showSeasonPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, popup -> {
            seasonRecycler = popup.findViewById(R.id.recycler_view);
            showSeasonList(popup);
        }, tvSeason,2, 0, 0, 10);
    }

    /**
     * The category popup is anchored on tvPayType, whose text shows the chosen category name.
     */
    private void showPayTypePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, popup -> {
            categoryRecycler = popup.findViewById(R.id.recycler_view);
            showCategoryList(popup);
        }, tvPayType,2, 0, 0, 10);
    }

    private void showColorPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, popup -> {
            colorRecycler = popup.findViewById(R.id.recycler_view);
            showColorList(popup);
        }, tvColor,2, 0, 0, 10);
    }

    private void showSizePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, popup -> {
            sizeRecycler = popup.findViewById(R.id.recycler_view);
            showSizeList(popup);
        }, tvSize,2, 0, 0, 10);
    }

    final void showFactoryPopup(View tvSearch) {
        // Built once like the product popup, but its dismiss listener only restores window alpha.
        if (null == factoryPopup) {
            if (getActivity() == null) {
                return;
            }
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            factoryNoContent = contentView.findViewById(R.id.tv_no_content);
            factoryRecycler = contentView.findViewById(R.id.recycler_view);

            factoryPopup = new PopupWindow();
            factoryPopup.setContentView(contentView);
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            factoryPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            factoryPopup.setOutsideTouchable(true);
            setWindowAlpha(.5f);
            factoryPopup.setOnDismissListener( ()-> setWindowAlpha(1f));
        } else if (factoryPopup.isShowing()) {
            return;
        } else {
            setWindowAlpha(.5f);
        }

        factoryPopup.showAsDropDown(tvSearch, tvSearch.getWidth() + 10, -tvSearch.getHeight());
    }


    private void showProductList() {
        try {
            if (null == productList) {
                return;
            }
            productNoContent.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);
            // The adapter and its click handler are created on the first result; later results
            // only swap in the new list.
            if (null == productAdapter) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                productAdapter = new SearchProdListAdapter(getActivity(), productList);
                manager.setSmoothScrollbarEnabled(true);
                productRecycler.setNestedScrollingEnabled(false);
                productRecycler.setHasFixedSize(true);
                productRecycler.setLayoutManager(manager);
                productRecycler.setAdapter(productAdapter);
                productAdapter.setOnProdClickListener(item -> {
                    ProductInfoListBean bean = item;
                    // Setting the name runs the product watcher, which schedules another search;
                    // removing message 3 right after cancels it so the popup does not reopen for
                    // the chosen text.
                    etProduct.setText(bean.getProductName());
                    handler.removeMessages(3);
                    productId = bean.getProductId();
                    // Emptying the member box re-enables both boxes through its watcher, so the
                    // member box is disabled only after that.
                    etMember.setText("");
                    etMember.setEnabled(false);
                    keyword = etProduct.getText().toString();
                    // The specs arrive as the 263 result and fill colorList and sizeList; the sale
                    // list itself is not reloaded here, so productId takes effect on the next
                    // request.
                    presenter.getProductSpecs(context, productId);

                    if (productPopup.isShowing()) {
                        productPopup.dismiss();
                    }
                });
            } else {
                productAdapter .setDatas(productList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void refreshProductSearch() {
        // With a keyword it reloads provider matches; with none it only clears memberId.
        if(!TextUtils.isEmpty(keyword)){
            loadProducts();
        }else{
            memberId = "";
        }
    }

    private void loadProducts() {
        if(null != presenter){
            // Asks for the first page of up to 100 matches for the keyword.
            presenter.listProviders(context, 1, 100, keyword, "0");
        }
    }

    private void showFactoryList() {
        try {
            if (null == factoryList) {
                return;
            }
            factoryNoContent.setVisibility(View.GONE);
            factoryRecycler.setVisibility(View.VISIBLE);
            if (null == factoryAdapter) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                factoryAdapter = new SearchFactoryListAdapter(getActivity(), factoryList);
                manager.setSmoothScrollbarEnabled(true);
                factoryRecycler.setNestedScrollingEnabled(false);
                factoryRecycler.setHasFixedSize(true);
                factoryRecycler.setLayoutManager(manager);
                factoryRecycler.setAdapter(factoryAdapter);
                factoryAdapter.setOnFactoryClickListener(item -> {
                    FactoryBean bean = item;
                    // The factory id is kept as the product box's tag and the factory name becomes
                    // the keyword; productId is left as it was.
                    etProduct.setText(bean.getFactoryName());
                    etProduct.setTag(bean.getId());
                    keyword = etProduct.getText().toString();
                    etMember.setText("");
                    etMember.setEnabled(false);
                    if (factoryPopup.isShowing()) {
                        factoryPopup.dismiss();
                    }
                });
            } else {
                factoryAdapter.setDatas(factoryList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    final void showCategoryList(EasyPopup popup) {
        try {
            // Returns without binding an adapter when the options have not arrived yet, leaving
            // the popup empty.
            if (null == categoryList) {
                return;
            }

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // A new adapter is made on each opening and marked with the current categoryId, so the
            // previous choice shows as selected.
            categoryAdapter = new ProdTypePopListAdapter(getActivity(), categoryList);
            categoryAdapter.setSelectedValue(categoryId);
            manager.setSmoothScrollbarEnabled(true);
            categoryRecycler.setNestedScrollingEnabled(false);
            categoryRecycler.setHasFixedSize(true);
            categoryRecycler.setLayoutManager(manager);
            categoryRecycler.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(o -> {
                FliterItemBean bean = o;
                // The id is kept as a string, so attrId 7 becomes "7", and the same value marks
                // the row selected before page 1 reloads.
                categoryId = bean.getAttrId() + "";
                categoryAdapter.setSelectedValue(categoryId);
                tvPayType.setText(bean.getAttrName());
                isRefresh =true;
                page = 1;
                requestSaleList();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    final void showBrandList(EasyPopup popup) {
        try {
            if (null == brandList) {
                return;
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            brandAdapter = new ProdTypePopListAdapter(getActivity(), brandList);
            brandAdapter.setSelectedValue(brandId);
            manager.setSmoothScrollbarEnabled(true);
            brandRecycler.setNestedScrollingEnabled(false);
            brandRecycler.setHasFixedSize(true);
            brandRecycler.setLayoutManager(manager);
            brandRecycler.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(o -> {
                FliterItemBean bean = o;
                // Same flow as the category list, writing brandId and the tvBrand label.
                brandId = bean.getAttrId() + "";
                brandAdapter.setSelectedValue(brandId);
                tvBrand.setText(bean.getAttrName());
                isRefresh =true;
                page = 1;
                requestSaleList();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    final void showSeasonList(EasyPopup popup) {
        try {
            if (null == seasonList) {
                return;
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            seasonAdapter = new ProdTypePopListAdapter(getActivity(), seasonList);
            seasonAdapter.setSelectedValue(seasonId);
            manager.setSmoothScrollbarEnabled(true);
            seasonRecycler.setNestedScrollingEnabled(false);
            seasonRecycler.setHasFixedSize(true);
            seasonRecycler.setLayoutManager(manager);
            seasonRecycler.setAdapter(seasonAdapter);
            seasonAdapter.setOnItemClickListener(o -> {
                FliterItemBean bean = o;
                // Same flow as the category list, writing seasonId and the tvSeason label.
                seasonId = bean.getAttrId() + "";
                seasonAdapter.setSelectedValue(seasonId);
                tvSeason.setText(bean.getAttrName());
                isRefresh =true;
                page = 1;
                requestSaleList();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    final void showColorList(EasyPopup popup) {
        try {
            if(null == colorList) return;
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // Rows come from colorList, and requestSaleList reads the check flag on each entry of
            // that list.
            colorAdapter = new ProdaTtrPopListAdapter(getActivity(), colorList);
            manager.setSmoothScrollbarEnabled(true);
            colorRecycler.setNestedScrollingEnabled(false);
            colorRecycler.setHasFixedSize(true);
            colorRecycler.setLayoutManager(manager);
            colorRecycler.setAdapter(colorAdapter);
            colorAdapter.setOnItemClickListener(o -> {
                // The adapter's row click has already flipped the entry's check flag.
                colorAdapter.notifyDataSetChanged();
                // This request keeps the current page and isRefresh as they are; rows are still
                // replaced when the result reports page 1.
                requestSaleList();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @SuppressLint("WrongConstant")
    final void showSizeList(EasyPopup popup) {
        try {
            if (null == sizeList) {
                return;
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            sizeAdapter = new ProdaTtrPopListAdapter(getActivity(),  sizeList);
            manager.setSmoothScrollbarEnabled(true);
            sizeRecycler.setNestedScrollingEnabled(false);
            sizeRecycler.setHasFixedSize(true);
            sizeRecycler.setLayoutManager(manager);
            sizeRecycler.setAdapter(sizeAdapter);
            sizeAdapter.setOnItemClickListener(o -> {
                // The adapter's row click has already flipped the entry's check flag.
                sizeAdapter.notifyDataSetChanged();
                // As with colors, this request keeps the current page and relies on the result
                // reporting page 1 to replace rows.
                requestSaleList();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void updateTotals(ProdSaleDetialEntity.ObjBean bean) {
        // A missing totals object leaves the previous numbers on screen.
        if(null == bean) return;
        tvSaleCountTotal.setText(bean.getTotalSalesCount()  + "");
        tvSaleAmountTotal.setText(StringUtil.formatAmountFen2Yuan(bean.getTotalSalesAmount()  + ""));
        // Profit is shown only when profitHidden is 0; any other value masks it with asterisks,
        // while count and amount are always shown.
        if(profitHidden == 0){
            tvSaleProfitTotal.setText(StringUtil.formatAmountFen2Yuan(bean.getTotalProfit()  + ""));
        }else{
            tvSaleProfitTotal.setText("***");
        }
    }

    /**
     * The adapter, pull and load-more listeners and item decoration are set up only on the first
     * data. Later calls hand saleRecords to setData, so the decoration is added only once.
     */
    private void refreshSaleList() {
        if(null == saleRecords) return;
            if(null == saleAdapter){
                // Enabling pull refresh and load-more and registering this fragment as the pull
                // listener happens once, together with creating the adapter.
                recyclerView.setPullRefreshEnabled(true);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.displayLastRefreshTime(true);
                recyclerView.setPullToRefreshListener(this);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                saleAdapter = new ProdSaleDetialListAdapter(getActivity(), true, saleRecords,profitHidden);
                // Cost-price visibility is applied only here, so a later permission change does
                // not reach an existing adapter.
                saleAdapter.setCostPriceVisible(costPriceVisible);
                recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
                manager.setSmoothScrollbarEnabled(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(saleAdapter);
                saleAdapter.setOnItemClickListener((view, item) ->{
                });
            }else{
                saleAdapter.setData(saleRecords,profitHidden);
            }
    }

}
