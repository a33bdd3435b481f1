/*
 * Runs a stock-count entry page: products arrive from scans, typed searches, category picks and
 * view-model string lists, and are queued in pendingProds, each with per-SKU before and after
 * counts. Remote calls go through presenter and productPresenter, and their replies are handled in
 * onPresenterResult. That method, by result and request code, merges products, opens the
 * per-product count dialog, fills the search and staff popups, or shows errors. The count dialog
 * edits stockAttrs, a colour-by-size grid built from one product and filled through handleKeyInput
 * and fillStockAndTotal. Saving checks pendingProds, sums the counts, sends them with empId and
 * the randomId sign, and on success clears the form and posts a refresh event.
 */
package com.quarotro.wholesale.page.inventory.navigation;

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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.adapter.ModifyProdListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.adapter.StockPdSelectLeftAdapter;
import com.quarotro.wholesale.adapter.StockPdSelectRightAdapter;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.bean.StockPdAddDataEntity;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.ReviewPresenter;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.page.inventory.holder.StockPdChildHolder;
import com.quarotro.wholesale.page.inventory.holder.StockPdParentHolder;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ReviewView and OrderView so the two presenters built in onCreateView can report back;
 * the helper listeners, watchers, dialog binders and the message handler are each constructed with
 * a reference to this fragment.
 */
public class NewInventoryFragment extends BaseFragment implements ReviewView, OrderView {


    EditText etSearch;

    TextView tvTotal;

    CheckBox cbSelectAll;

    CheckBox cbAutoFill;


    com.timmy.tdialog.TDialog stockDialog;

    PurchaseSkuParentListAdapter parentSkuAdapter;
    PurchaseSkuParentTitleListAdapter parentTitleAdapter;

    RecyclerView rvSkuTitle;

    RecyclerView rvSkuParent;


    private MainViewModel viewModel;

    /**
     * Staff popup and its two views, built on the first showSearchPopup call and filled by
     * showStaffResults from staffList.
     */
    PopupWindow popupWindow;
    TextView tvStaffEmpty;
    RecyclerView mRvStaffSearch;
    List<StaffItemBean> staffList;
    SearchStaffListAdapter searchStaffListAdapter;

    @BindView(R.id.check_box_bcp_code)
    CheckBox checkBoxBcpCode;

    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;
    String scannedCode;
    @BindView(R.id.et_clerk)
    ClearEditText etClerk;
    @BindView(R.id.et_prod)
    EditTextWithDel etProd;
    @BindView(R.id.et_remark)
    ClearEditText etRemark;

    RecyclerView rvModifyProd;

    ModifyProdListAdapter modifyProdListAdapter;


    private LoginInfoBean mLoginInfoBean;
    ReviewPresenter presenter;
    private OrderPresenter productPresenter;

    @BindView(R.id.iv_product_add)
    ImageView ivProductAdd;

    // 右边分类筛选
    RecyclerView rvRightFilter;

    RecyclerView rvLeftFilter;


    /**
     * Filter groups from the last filter reply; setupFilterLeft picks its left-column entries from
     * this list.
     */
    private List<ProductFliterEntity> filterList;

    @BindView(R.id.ll_filter)
    LinearLayout linearLayout;
    StockPdSelectLeftAdapter stockPdSelectLeftAdapter;


    @BindView(R.id.tv_select)
    TextView tvSelect;

    com.timmy.tdialog.TDialog confirmDialog;


    /**
     * Products queued for the count, newest first: new products are inserted at index 0 and a
     * product merged again is swapped to the front. Cleared by resetForm, summed by
     * updateStockSummary and turned into the save request by submitStockCheck.
     */
    List<ProductInfoListBean> pendingProds = new ArrayList<>();
    GroupRecyclerAdapter<ProductInfoListBean, StockPdParentHolder, StockPdChildHolder> groupAdapter;

    //声明recyclerview
    @BindView(R.id.rv_prod_outer)
    RecyclerView prodList;


    /**
     * Two product result popups, each built on first use by showDrowMenuPopup or showTopSmallPopup
     * and reused afterwards.
     */
    PopupWindow searchPopup;
    PopupWindow searchSmallPopup;
    TextView tvSearchEmpty;
    RecyclerView mRvStockdeSearch;
    SearchProdListAdapter searchProdListAdapter;
    /**
     * Latest product list from a successful product search reply, replaced on each such reply
     * before it is listed or merged.
     */
    List<ProductInfoListBean> stockProdList;

    /**
     * When true, fillStockAndTotal writes the typed value into every grid cell; when false, only
     * into cells marked checked. Reset to false each time showStockDetailDialog opens.
     */
    boolean isAllRows = false;
    /**
     * Set once a cell (or a check mode) is chosen in the count dialog; the key pad works only then.
     */
    boolean needRefresh = false;
    /**
     * Passed to the body SKU adapter when it is created and again on every updateData call.
     */
    boolean showStockColumn = true;
    /**
     * Multi-select mode of the count dialog (check_stock_mul): a tap toggles one cell.
     */
    boolean rowsChecked = false;
    /**
     * True while the search text comes from the count dialog's field, false for the page's etProd.
     */
    boolean keepFlag = false;
    /**
     * Clerk text typed last, searched by message 1.
     */
    String pendingKey = "";
    boolean isShowDialog = false;
    boolean isEditing = false;
    /**
     * Chooses how the next product search reply is handled: true adds a single match directly or
     * opens its count dialog, false lists the matches in the product popup. Cleared after a
     * handled reply, after a failed reply and by resetSearchState.
     */
    boolean isFromScan = false;
    /**
     * Mirrors onHiddenChanged; while true, stock_click events are ignored.
     */
    boolean hidden = false;

    /**
     * Updated by stock_click_pd events; while false, sale_input codes are dropped before they
     * reach etProd.
     */
    boolean productClick = true;
    /**
     * Cleared when a save request is sent and set again by either the success or the failure reply
     * for request code 159.
     */
    boolean subBtnEnable = true;
    private boolean updateOrderListFlag = true;

    /**
     * Set by stock_click events and forced back to true when the fragment is shown; while false,
     * scan results and sale_input codes are ignored and etProd cannot take focus.
     */
    boolean powerRuKu = true;


    /**
     * -1 means no clerk is chosen, and submitStockCheck then leaves checkEmpId out of the request.
     * Filled from the cached login info and set back to -1 when the clerk field is searched while
     * empty.
     */
    int empId = -1;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so every fragment of that activity asking for
        // MainViewModel gets this same instance. It is set before init() because initListeners
        // observes its data and would fail on a null field.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null Intent is handled; the code is read
        // from the "result" extra, and an empty one or a revoked powerRuKu stops here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            String scanResult = data.getStringExtra("result");
            if (!powerRuKu || TextUtils.isEmpty(scanResult)) {
                return;
            }
            // Marks the lookup as a scan, so onPresenterResult, which reads isFromScan when the
            // product list comes back, adds or opens the product instead of listing it.
            isFromScan = true;
            presenter.findShopProducts(context, isFromScan, scanResult, "");
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onBaseEvent(KeyValue keyValue) {
        // Events without a key are ignored. Values are cast per key, so a sale_input value must be
        // a String and stock_click or stock_click_pd values must be non-null Booleans, or the cast
        // or the unboxing throws.
        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
            return;
        }
        String key = keyValue.getKey();
        if (key.equals("sale_input")) {
            if (!powerRuKu || !productClick) {
                return;
            }
            // Set before the text goes into etProd, so the watcher takes it as a scan, not a search.
            isFromScan = true;
            String code = (String) keyValue.getValue();
            etProd.setText(code);
            // An empty code still replaces etProd's text but sends no lookup.
            if (!TextUtils.isEmpty(code)) {
                presenter.findShopProducts(context, isFromScan, code, "");
            }
            hideSoftInput();
            // etProd stays editable with its whole text selected, so the next input typed into it
            // replaces the code instead of being appended to it.
            etProd.setEnabled(true);
            etProd.setFocusable(true);
            etProd.setFocusableInTouchMode(true);
            etProd.selectAll();
            etProd.setSelectAllOnFocus(true);
        } else if (key.equals("stock_click")) {
            // A hidden instance neither changes powerRuKu nor takes focus.
            if (hidden) {
                return;
            }
            powerRuKu = (boolean) keyValue.getValue();
            // Losing the permission removes etProd's focus and returns before the requestFocus at
            // the end of the method.
            if (!powerRuKu) {
                etProd.setFocusable(false);
                etProd.setFocusableInTouchMode(false);
                etProd.clearFocus();
                return;
            }
            etProd.setEnabled(true);
            etProd.setFocusable(true);
            etProd.setFocusableInTouchMode(true);

        } else {
            // stock_click_pd only stores productClick; this branch and any unknown key return
            // early, so only sale_input and an enabled stock_click reach requestFocus.
            if (key.equals("stock_click_pd")) {
                productClick = (boolean) keyValue.getValue();
            }
            return;
        }


        etProd.requestFocus();

    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Each emitted list first clears the whole pending form, then calls searchProductsV2 once per
        // string. An empty list only clears the form.
        viewModel.getStringList().observe(getViewLifecycleOwner(), strings -> {
            resetForm();
            for (String s : strings) {
                presenter.searchProductsV2(context, "", s);
            }
        });
        // Sku record lists go to ProductGroupObserver, and both text fields get watchers built
        // with this fragment, so their edits run back into its methods.
        viewModel.getSkuRecords().observe(getViewLifecycleOwner(), new ProductGroupObserver(this));
        etProd.addTextChangedListener(new NewInventoryProdWatcher(this));
        etClerk.addTextChangedListener(new NewInventoryClerkWatcher(this));


    }


    @SuppressLint("WrongConstant")
    private void showSearchResults() {
        try {
            // Does nothing until a product reply has filled stockProdList. The result views must
            // already come from one of the two product popups; if they are still null, the
            // exception is caught and only printed.
            if (stockProdList == null) {
                return;
            }

            tvSearchEmpty.setVisibility(View.GONE);
            mRvStockdeSearch.setVisibility(View.VISIBLE);
            // The adapter is built once per list view. useSearchList and the popup builders set it
            // back to null when the shared result views move to another popup, so a new adapter is
            // then bound to that popup's list.
            if (searchProdListAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                searchProdListAdapter = new SearchProdListAdapter(context, stockProdList);
                layoutManager.setSmoothScrollbarEnabled(true);
                mRvStockdeSearch.setNestedScrollingEnabled(false);
                mRvStockdeSearch.setHasFixedSize(true);

                mRvStockdeSearch.setLayoutManager(layoutManager);
                mRvStockdeSearch.setAdapter(searchProdListAdapter);
                searchProdListAdapter.setOnProdClickListener(new NewInventorySearchSelectListener(this));
            } else {
                searchProdListAdapter.setDatas(stockProdList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void showStaffResults() {
        try {
            // Staff results follow the same pattern: the adapter is created on the first non-null
            // list and only gets new data afterwards. The views come only from the popup built in
            // showSearchPopup.
            if (staffList == null) {
                return;
            }

            tvStaffEmpty.setVisibility(View.GONE);
            mRvStaffSearch.setVisibility(View.VISIBLE);
            if (searchStaffListAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                searchStaffListAdapter = new SearchStaffListAdapter(context, staffList);
                layoutManager.setSmoothScrollbarEnabled(true);
                mRvStaffSearch.setNestedScrollingEnabled(false);
                mRvStaffSearch.setHasFixedSize(true);

                mRvStaffSearch.setLayoutManager(layoutManager);
                mRvStaffSearch.setAdapter(searchStaffListAdapter);
                searchStaffListAdapter.setOnStaffClickListener(new NewInventoryStaffSelectListener(this));
            } else {
                searchStaffListAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载左侧分类数据
    @SuppressLint("WrongConstant")
    private void setupFilterLeft() {
        if (filterList == null && filterList.size() == 0) {
            return;
        }

        // Filter groups arriving before rvLeftFilter is available are not shown; the method
        // returns without building anything.
        if (rvLeftFilter == null) {
            return;
        }
        List<ProductFliterEntity> leftData = new ArrayList<>();
        for (ProductFliterEntity fliterEntity : filterList) {
            // Only the groups whose names equal one of these three literals go to the left column,
            // in reply order; all other groups are dropped.
            if (fliterEntity.getName().equals("类别") || fliterEntity.getName().equals("品牌") || fliterEntity.getName().equals("季节")) {
                leftData.add(fliterEntity);
            }
        }

        if (leftData.size() == 0) {
            return;
        }
        // The first kept group starts checked and its values fill the right column, so the dialog
        // opens with that group already listed on the right.
        leftData.get(0).setChecked(true);
        refreshRightFilter(leftData.get(0).getVoList());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // A new adapter and click listener are built on each call, replacing any earlier ones.
        stockPdSelectLeftAdapter = new StockPdSelectLeftAdapter(context, leftData);
        rvLeftFilter.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        rvLeftFilter.setNestedScrollingEnabled(false);
        rvLeftFilter.setHasFixedSize(true);

        rvLeftFilter.setLayoutManager(layoutManager);


        rvLeftFilter.setAdapter(stockPdSelectLeftAdapter);
        stockPdSelectLeftAdapter.setOnFilterClickListener(new NewInventoryLeftFilterListener(this));


    }

    //数量盘点功能
    private void submitStockCheck() {
        // Totals are summed as longs from string fields: count gives the before total, stock the
        // after total and getXiaoji the diff. Example: SKU one count "5", stock "3", xiaoji "-2";
        // SKU two count empty, stock "4", xiaoji empty; totals are before 5, after 7, diff -2.
        long totalBeforeStock = 0;
        long totalDiffStock = 0;
        long totalAfterStock = 0;


        boolean emptyStock = false;
        for (ProductInfoListBean product : pendingProds) {
            for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : product.getToPendSkuAttrs()) {
                // An empty stock on any SKU sets emptyStock, which stops the save below with a
                // toast. Every non-empty count, stock and xiaoji must be a whole number, or
                // Long.parseLong throws.
                if (TextUtils.isEmpty(skuAttr.getStock())) {
                    emptyStock = true;
                    break;
                } else {
                    String beforeStock = skuAttr.getCount();
                    if (!TextUtils.isEmpty(beforeStock)) {
                        totalBeforeStock = totalBeforeStock + Long.parseLong(beforeStock);
                    }
                    String afterStock = skuAttr.getStock();
                    if (!TextUtils.isEmpty(afterStock)) {
                        totalAfterStock = totalAfterStock + Long.parseLong(afterStock);
                    }
                    String diffStock = skuAttr.getXiaoji();
                    if (!TextUtils.isEmpty(diffStock)) {
                        totalDiffStock = totalDiffStock + Long.parseLong(diffStock);
                    }
                }
            }
        }

        if (emptyStock) {
            showCustomToast("数量不能为空，请重新核对。");
            return;
        }


        // Totals are sent as decimal strings; the remark is added only when it is non-blank after
        // trimming.
        Map<String, Object> params = new HashMap<String, Object>();
        String remark = etRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        params.put("totalAfterStock", totalAfterStock + "");
        params.put("totalBeforeStock", totalBeforeStock + "");
        params.put("totalDiffStock", totalDiffStock + "");
        List<StockPdAddDataEntity.ProductSkuFormsBean> productForms = new ArrayList<>();
        if (pendingProds != null) {
            for (ProductInfoListBean product : pendingProds) {
                StockPdAddDataEntity.ProductSkuFormsBean productSkuFormsBean = new StockPdAddDataEntity.ProductSkuFormsBean();
                // A product without a productId still adds a form bean to the list, but one with
                // no id, code, name or SKU list set.
                if (!TextUtils.isEmpty(product.getProductId())) {
                    productSkuFormsBean.setProductId(product.getProductId());

                    productSkuFormsBean.setProductCode(product.getProductCode());
                    productSkuFormsBean.setProductName(product.getProductName());

                    List<StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean> skuForms = new ArrayList<>();
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : product.getToPendSkuAttrs()) {
                        // SKUs without a skuId are left out of the product's SKU list.
                        if (!TextUtils.isEmpty(skuAttr.getSkuId())) {

                            StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean skuFormsBean = new StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean();
                            skuFormsBean.setAfterStock(skuAttr.getStock());
                            skuFormsBean.setBeforeStock(skuAttr.getCount());
                            // With an empty xiaoji the diff is computed as stock minus count:
                            // count "5" and stock "3" give "-2". If either field is empty, no diff
                            // is set for that SKU.
                            if (!TextUtils.isEmpty(skuAttr.getXiaoji())) {
                                skuFormsBean.setDiffStock(skuAttr.getXiaoji());
                            } else {
                                if (!TextUtils.isEmpty(skuAttr.getStock()) && !TextUtils.isEmpty(skuAttr.getCount())) {
                                    long count = Long.parseLong(skuAttr.getCount());
                                    long stock = Long.parseLong(skuAttr.getStock());
                                    skuFormsBean.setDiffStock("" + (stock - count));
                                }
                            }
                            skuFormsBean.setSizeId(skuAttr.getSizeId());
                            skuFormsBean.setColourName(skuAttr.getColourName());
                            skuFormsBean.setSizeName(skuAttr.getSizeName());
                            skuFormsBean.setColourId(skuAttr.getColourId());
                            skuFormsBean.setSkuId(skuAttr.getSkuId());


                            skuForms.add(skuFormsBean);
                        }
                    }

                    productSkuFormsBean.setSkuForms(skuForms);
                }
                productForms.add(productSkuFormsBean);

            }
        }
        // The key is sent only when pendingProds held at least one product; the save button path
        // in onClicks already requires that.
        if (productForms.size() > 0) {
            params.put("productSkuForms", productForms);
        }
        // The clerk id is sent only when one is chosen.
        if (empId != -1) {
            params.put("checkEmpId", empId);
        }

        // randomId changes only in the success branch for request code 159, so a save retried
        // after a failure sends the same sign again.
        params.put("sign", randomId);

        // The flag stays false until the reply for request code 159 arrives; both its success and
        // failure branches set it back to true.
        subBtnEnable = false;
        presenter.savePdNew(context, params);
    }


    @OnClick({R.id.check_box_bcp_code,  R.id.tv_save_add, R.id.tv_select, R.id.tv_cancle_add})
    public void onClicks(View view) {
        // Fast repeated taps are dropped before any button branch runs.
        if (isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.check_box_bcp_code:
                startScan();
                break;
            // Clearing asks for confirmation only when products are pending; with nothing pending
            // a toast asks for entries first.
            case R.id.tv_cancle_add:
                if (pendingProds.size() > 0) {
                    confirmClear();
                } else {
                    showCustomToast("请先录入盘点信息");
                }
                break;

            case R.id.tv_save_add:
                recordEvent("bth_check_add_save");

                // The save path runs the empty-stock check here too, so the toast shows before any
                // request data is built; submitStockCheck repeats the same check before sending.
                if (pendingProds.size() > 0) {

                    boolean emptyStock = false;
                    for (ProductInfoListBean product : pendingProds) {
                        for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : product.getToPendSkuAttrs()) {
                            if (TextUtils.isEmpty(skuAttr.getStock())) {
                                emptyStock = true;
                                break;
                            } else {
                                String afterStockStr = skuAttr.getStock();
                                if (!TextUtils.isEmpty(afterStockStr)) {
                                    if (Long.parseLong(afterStockStr) == 0) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (emptyStock) {
                        showCustomToast("数量不能为空，请重新核对。");
                        return;
                    }
                    submitStockCheck();
                } else {
                    showCustomToast("请先录入盘点信息");
                }
                break;
            case R.id.tv_select:
                recordEvent("bth_check_select_goods");

                // Opens the product filter dialog; both tap paths record their own analytics event
                // first.
                selectGoods();
                break;
        }
    }





    //选择商品对话框
    private void selectGoods() {
        if (getActivity() == null) {
            return;
        }
        //发送网络请求获取左边接口
        presenter.getProductFilter(context);

        // Sizes come from the dp305 and dp372 dimension resources, converted to pixels by
        // getDimension and truncated to int.
        int screenWidth = (int) getResources().getDimension(R.dimen.dp305);
        int screenHeight = (int) getResources().getDimension(R.dimen.dp372);
        // The dialog cannot be cancelled by touching outside. The filter reply fills its columns
        // only once rvLeftFilter is available, since setupFilterLeft returns while it is null.
        DialogHelper.showNonCancelableDialog(getActivity(), R.layout.dialog_select_type2, screenWidth, screenHeight, "选择", new NewInventoryDialogBinder(this), new NewInventoryDialogClickListener3(this));
    }

    /**
     * Text typed so far on the count dialog's key pad; cleared whenever a grid is built or a count
     * dialog opens.
     */
    String mStrKey = "";

    int lastPos = -1;
    int lastSection = -1;




    /**
     * Builds the key-pad value in mStrKey one key at a time and returns it, or "0" when it is
     * empty. At most 8 characters are kept; at 8 only delete still works, so "12345678" plus a 9
     * stays "12345678".
     */
    String handleKeyInput(int keyCode) {
        String mStrKeyTemp = mStrKey;
        if (mStrKeyTemp.length() < 8 || KeyCodeUtil.isDeleteKey(keyCode)) {

            // If the numpad dot comes through this branch, it is skipped when the value is empty
            // or already holds a point, and at most two digits may follow the point: "3.5" plus 7
            // gives "3.57", and one more digit leaves "3.57".
            if (KeyCodeUtil.isNumberKey(keyCode)) {
                Log.e("key", "onKeyDown: Num=" + KeyCodeUtil.getKeyText(keyCode));
                if (!TextUtils.isEmpty(mStrKeyTemp)) {
                    if (mStrKeyTemp.contains(".")) {
                        if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                            String substring = mStrKeyTemp.substring(mStrKeyTemp.indexOf(".") + 1);
                            if (substring.length() < 2) {
                                mStrKeyTemp = mStrKeyTemp + KeyCodeUtil.getKeyText(keyCode);
                            }
                        }
                    } else {
                        mStrKeyTemp = mStrKeyTemp + KeyCodeUtil.getKeyText(keyCode);
                    }
                } else {
                    if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                        mStrKeyTemp = mStrKeyTemp + KeyCodeUtil.getKeyText(keyCode);
                    }
                }

            } else if (KeyCodeUtil.isDeleteKey(keyCode)) {
                //删除
                if (mStrKeyTemp.length() > 0) {
                    // Delete drops the last character, including a lone "-"; on an empty value it
                    // changes nothing.
                    mStrKeyTemp = mStrKeyTemp.substring(0, mStrKeyTemp.length()-1);
                }
            } else if (KeyCodeUtil.isMinusKey(keyCode)) {
                //负号，仅添加一次
                if (mStrKeyTemp.length() == 0) {
                    // The minus can only lead the value: "-" then 5 gives "-5", while a minus
                    // after any digit is ignored.
                    mStrKeyTemp = mStrKeyTemp + "-";
                }
            }
        }
        mStrKey = mStrKeyTemp;
        // An empty value is reported as "0" while mStrKey stays empty, so the next digit starts a
        // new number instead of following a zero.
        if (TextUtils.isEmpty(mStrKey)) {
            return "0";
        }
        return mStrKey;
    }


    /**
     * Shows the staff popup beside the anchor view. It is built once and reused, the window is
     * dimmed to half alpha, and a call while the popup is already showing is ignored.
     */
    void showSearchPopup(View view) {
        if (popupWindow == null) {
            if (getActivity() == null)
                return;
            // Inflated against rl_search only for its layout params, not attached; its empty-text
            // view and list become the staff result views.
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            tvStaffEmpty = contentView.findViewById(R.id.tv_no_content);
            mRvStaffSearch = contentView.findViewById(R.id.recycler_view);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(contentView);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);    // 设置要求输入法方式，否则弹出的菜单会被输入法挡住
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            setWindowAlphaIfAttached(0.5f);
            popupWindow.setOnDismissListener(new NewInventoryPopupRestoreListener(this));
        } else {
            if (popupWindow.isShowing()) {
                return;
            }
            setWindowAlphaIfAttached(0.5f);
        }
        // The offsets put the popup 10 px right of the anchor's right edge and level with its top:
        // for a 200 by 48 px anchor, x is 210 and y is -48.
        popupWindow.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    /**
     * 填充数量并更新总数
     */
    void fillStockAndTotal(TextView mTvStockTotal, String strStock) {
        //全行
        if (isAllRows) {
            // All-rows mode writes the value into every cell of every colour row, whether or not
            // the cell is checked.
            for (int i = 0; i < stockAttrs.size(); i++) {
                for (int j = 0; j < stockAttrs.get(i).getListRow().size(); j++) {
                    stockAttrs.get(i).getListRow().get(j).setStock(strStock);
                }
            }
        } else {
            // Otherwise only cells marked checked take the value; unchecked cells keep theirs.
            for (int i = 0; i < stockAttrs.size(); i++) {
                for (int j = 0; j < stockAttrs.get(i).getListRow().size(); j++) {
                    if (stockAttrs.get(i).getListRow().get(j).isCheck()) {
                        stockAttrs.get(i).getListRow().get(j).setStock(strStock);
                    }
                }
            }
        }

        if (stockAttrs != null && stockAttrs.size() > 0) {
            refreshSkuTitle(stockAttrs);
            refreshSkuParent(stockAttrs);
            long totalStock = 0;
            for (StockAttrBean pa : stockAttrs) {
                for (AttrItemBean ai : pa.getListRow()) {
                    // Empty cells and cells holding "-" are skipped because Long.parseLong cannot
                    // read them; cells "3", "-", "" and "12" total 15.
                    if (!TextUtils.isEmpty(ai.getStock()) && !ai.getStock().equals("-")) {
                        totalStock += Long.parseLong(ai.getStock());
                    }
                }
            }
            mTvStockTotal.setText("共计：" + totalStock);
        }
        // parentSkuAdapter must already exist here: the refresh above creates it when rvSkuParent
        // is set, and with an empty grid that refresh is skipped.
        parentSkuAdapter.updateData(stockAttrs, showStockColumn);
    }


    private void mergeScanResult(ProductInfoListBean beanExcel) {
        int targetIndex = 0;
        boolean flagLabel = false;
        for (int index = 0; index < pendingProds.size(); index++) {
            ProductInfoListBean bean = pendingProds.get(index);
            if (!TextUtils.isEmpty(bean.getProductId()) && bean.getProductId().equals(beanExcel.getProductId())) {
                for (int canshu = 0; canshu < beanExcel.getToPendSkuAttrs().size(); canshu++) {
                    String skuId = beanExcel.getToPendSkuAttrs().get(canshu).getSkuId();
                    if (!TextUtils.isEmpty(beanExcel.getToPendSkuAttrs().get(canshu).getStock())) {
                        long siteStock = Long.parseLong(beanExcel.getToPendSkuAttrs().get(canshu).getStock());
                        bean.setImgList(beanExcel.getImgList());
                        bean.setImg(beanExcel.getImg());
                        bean.setDefaultPrice(beanExcel.getDefaultPrice());
                        bean.setDefaultPriceType(beanExcel.getDefaultPriceType());

                        bean.setMerchantPrice(beanExcel.getMerchantPrice());
                        bean.setRetailPrice(beanExcel.getRetailPrice());
                        bean.setWholesalePrice(beanExcel.getWholesalePrice());

                        boolean isSkuExist = false;

                        if (siteStock > 0) {
                            for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
                                if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(i).getStock())) {
                                    long existStock = Long.parseLong(bean.getToPendSkuAttrs().get(i).getStock());
                                    if (skuId.equals(bean.getToPendSkuAttrs().get(i).getSkuId())) {
                                        if (existStock >= 0) {
                                            isSkuExist = true;

                                            //录入数量与原有盘点数量同为非负时,数量叠加
                                            String stockStr = "" + (siteStock + existStock);
                                            bean.getToPendSkuAttrs().get(i).setStock(stockStr);

                                            bean.getToPendSkuAttrs().get(i).setBackCount(beanExcel.getToPendSkuAttrs().get(canshu).getBackCount());
                                        }
                                    }
                                }
                            }
                        } else if (siteStock < 0) {
                            for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
                                if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(i).getStock())) {
                                    long existStock = Long.parseLong(bean.getToPendSkuAttrs().get(i).getStock());
                                    if (skuId.equals(bean.getToPendSkuAttrs().get(i).getSkuId())) {
                                        if (existStock <= 0) {
                                            isSkuExist = true;
                                            String stockStr = "" + (siteStock + existStock);
                                            bean.getToPendSkuAttrs().get(i).setStock(stockStr);
                                            bean.getToPendSkuAttrs().get(i).setBackCount(beanExcel.getToPendSkuAttrs().get(canshu).getBackCount());
                                        }
                                    }
                                }
                            }
                        } else {
                            //如果目前录入数量为0,直接保持数量不变
                            for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
                                if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(i).getStock())) {
                                    long existStock = Long.parseLong(bean.getToPendSkuAttrs().get(i).getStock());
                                    if (skuId.equals(bean.getToPendSkuAttrs().get(i).getSkuId())) {
                                        isSkuExist = true;
                                        String stockStr = "" + (siteStock + existStock);
                                        bean.getToPendSkuAttrs().get(i).setStock(stockStr);
                                        bean.getToPendSkuAttrs().get(i).setBackCount(beanExcel.getToPendSkuAttrs().get(canshu).getBackCount());
                                    }
                                }
                            }
                        }

                        if (!isSkuExist && siteStock != 0) {
                            bean.getToPendSkuAttrs().add(beanExcel.getToPendSkuAttrs().get(canshu));
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bean.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                }
                flagLabel = true;
                targetIndex = index;
                break;
            }
        }

        if (!flagLabel) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                beanExcel.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
            }
            pendingProds.add(0, beanExcel);
        } else if (targetIndex != 0) {
            Collections.swap(pendingProds, targetIndex, 0);
        }
    }

    /**
     * Shows the product result popup beside the anchor. On first build the adapter is reset so
     * results bind to this popup's new list; later calls hand the shared result views back to it
     * through useSearchList.
     */
    void showDrowMenuPopup(View view) {
        if (searchPopup == null) {
            if (getActivity() == null)
                return;
            searchProdListAdapter = null;
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            tvSearchEmpty = contentView.findViewById(R.id.tv_no_content);
            mRvStockdeSearch = contentView.findViewById(R.id.recycler_view);

            searchPopup = new PopupWindow();
            searchPopup.setContentView(contentView);
            searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);    // 设置要求输入法方式，否则弹出的菜单会被输入法挡住
            searchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setOutsideTouchable(true);
            searchPopup.setOnDismissListener(new NewInventoryDismissListener(this));

        } else {
            if (searchPopup.isShowing()) {
                return;
            }
            useSearchList(searchPopup);
        }
        searchPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
    }

    /**
     * A typed lookup sends nothing for empty text and passes false as the scan flag; how the reply
     * is handled still depends on the isFromScan field.
     */
    void searchProduct(EditText etSearch) {
        String key = etSearch.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            presenter.findShopProducts(context, false, key, "");
        }
    }

    /**
     * Merges a product's target SKUs into pendingProds and marks its first target SKU as selected.
     * An existing product with the same productId gets its images and prices replaced and each
     * amount added to a matching SKU; a new product goes to the front with its target list as its
     * SKUs.
     */
    void mergeTargetSku(ProductInfoListBean beanExcel) {

        int targetIndex = 0;
        boolean flagLabel = false;
        for (int index = 0; index < pendingProds.size(); index++) {
            ProductInfoListBean bean = pendingProds.get(index);
            if (!TextUtils.isEmpty(bean.getProductId()) && bean.getProductId().equals(beanExcel.getProductId())) {
                for (int canshu = 0; canshu < beanExcel.getTargetSkuList().size(); canshu++) {
                    String skuId = beanExcel.getTargetSkuList().get(canshu).getSkuId();
                    // Target SKUs with an empty stock are skipped entirely, so they neither change
                    // counts nor replace images and prices.
                    if (!TextUtils.isEmpty(beanExcel.getTargetSkuList().get(canshu).getStock())) {
                        long siteStock = Long.parseLong(beanExcel.getTargetSkuList().get(canshu).getStock());
                        bean.setImgList(beanExcel.getImgList());
                        bean.setImg(beanExcel.getImg());

                        bean.setDefaultPrice(beanExcel.getDefaultPrice());
                        bean.setDefaultPriceType(beanExcel.getDefaultPriceType());

                        bean.setMerchantPrice(beanExcel.getMerchantPrice());
                        bean.setRetailPrice(beanExcel.getRetailPrice());
                        bean.setWholesalePrice(beanExcel.getWholesalePrice());
                        boolean isSkuExist = false;

                        if (siteStock > 0) {
                            // Positive amounts join only a matching SKU whose stock is zero or
                            // more: "4" plus "1" gives "5". If the matching SKU is negative and no
                            // other entry with that skuId qualifies, the amount is appended as a
                            // separate entry below.
                            for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
                                if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(i).getStock())) {
                                    long existStock = Long.parseLong(bean.getToPendSkuAttrs().get(i).getStock());

                                    if (skuId.equals(bean.getToPendSkuAttrs().get(i).getSkuId())) {
                                        if (existStock >= 0) {
                                            isSkuExist = true;

                                            //录入数量与原有盘点数量同为非负时,数量叠加
                                            String stockStr = "" + (siteStock + existStock);
                                            bean.getToPendSkuAttrs().get(i).setStock(stockStr);
                                            bean.getToPendSkuAttrs().get(i).setBackCount(beanExcel.getTargetSkuList().get(canshu).getBackCount());

                                        }
                                    }
                                }
                            }
                        } else if (siteStock < 0) {
                            // Negative amounts join only a matching SKU at zero or below: "-2"
                            // plus "-1" gives "-3".
                            for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
                                if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(i).getStock())) {
                                    long existStock = Long.parseLong(bean.getToPendSkuAttrs().get(i).getStock());
                                    if (skuId.equals(bean.getToPendSkuAttrs().get(i).getSkuId())) {
                                        if (existStock <= 0) {
                                            isSkuExist = true;

                                            //小于0,新增数量为负数，进行减法
                                            String stockStr = "" + (siteStock + existStock);
                                            bean.getToPendSkuAttrs().get(i).setStock(stockStr);
                                            bean.getToPendSkuAttrs().get(i).setBackCount(beanExcel.getTargetSkuList().get(canshu).getBackCount());

                                        }
                                    }
                                }
                            }
                        } else {

                            //如果目前录入数量为0,直接保持数量不变
                            for (int i = 0; i < bean.getToPendSkuAttrs().size(); i++) {
                                // A zero amount matches any SKU with that id whatever its sign and
                                // leaves its stock unchanged, but still copies the back count.
                                if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(i).getStock())) {
                                    long existStock = Long.parseLong(bean.getToPendSkuAttrs().get(i).getStock());
                                    if (skuId.equals(bean.getToPendSkuAttrs().get(i).getSkuId())) {
                                        isSkuExist = true;
                                        String stockStr = "" + (siteStock + existStock);

                                        bean.getToPendSkuAttrs().get(i).setStock(stockStr);
                                        bean.getToPendSkuAttrs().get(i).setBackCount(beanExcel.getTargetSkuList().get(canshu).getBackCount());

                                    }
                                }
                            }
                        }

                        // An unmatched SKU is appended only for a non-zero amount; a zero amount
                        // never adds an entry.
                        if (!isSkuExist && siteStock != 0) {
                            bean.getToPendSkuAttrs().add(beanExcel.getTargetSkuList().get(canshu));
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The comparator orders stock strings as text, so the order is descending by
                    // text, not by number: "9" comes before "10". The sort runs only on Android N
                    // and newer.
                    bean.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                }
                flagLabel = true;
                targetIndex = index;


                break;
            }
        }

        // A new product enters at index 0; an existing one at index k swaps places with index 0,
        // so merging into C in [A, B, C] gives [C, B, A].
        if (!flagLabel) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                beanExcel.getTargetSkuList().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
            }
            // The target list must hold at least one SKU here, since get(0) on an empty list
            // throws.
            beanExcel.getTargetSkuList().get(0).setSelected(true);
            beanExcel.setToPendSkuAttrs(beanExcel.getTargetSkuList());
            pendingProds.add(0, beanExcel);
        } else if (targetIndex != 0) {
            Collections.swap(pendingProds, targetIndex, 0);
        }
        try {
            if (pendingProds != null) {
                // Selection is then reset across all pending products: only SKUs whose id equals
                // the first target SKU's id stay selected. An exception here is caught and
                // printed, and the merge above stays in place.
                for (int i = 0; i < pendingProds.size(); i++) {
                    for (int j = 0; j < pendingProds.get(i).getToPendSkuAttrs().size(); j++) {
                        pendingProds.get(i).getToPendSkuAttrs().get(j).setSelected(false);
                        if (beanExcel.getTargetSkuList().get(0).getSkuId().equals(pendingProds.get(i).getToPendSkuAttrs().get(j).getSkuId())) {
                            pendingProds.get(i).getToPendSkuAttrs().get(j).setSelected(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the compact product popup 20 px right of the anchor and dp163 above its bottom, dims
     * the window, and through useSearchList makes it the popup that receives results.
     */
    void showTopSmallPopup(View view) {


        if (searchSmallPopup == null && getActivity() != null) {
            searchProdListAdapter = null;
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup_top_small, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            tvSearchEmpty = contentView.findViewById(R.id.tv_no_content);
            // This popup and the drop-down popup share tvSearchEmpty and mRvStockdeSearch.
            // The one shown last receives the results (useSearchList).
            mRvStockdeSearch = contentView.findViewById(R.id.recycler_view);
            searchSmallPopup = new PopupWindow();
            searchSmallPopup.setContentView(contentView);
            searchSmallPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);    // 设置要求输入法方式，否则弹出的菜单会被输入法挡住
            searchSmallPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchSmallPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchSmallPopup.setOutsideTouchable(true);
            searchSmallPopup.setOnDismissListener(new NewInventoryPopupDismissListener(this));
            searchSmallPopup.showAsDropDown(view, view.getWidth() + 20, (int) -getResources().getDimension(R.dimen.dp163));

        }
        useSearchList(searchSmallPopup);
        setWindowAlphaIfAttached(0.5f);
        int[] location = new int[2];
        //  获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        searchSmallPopup.showAsDropDown(view, view.getWidth() + 20, (int) -getResources().getDimension(R.dimen.dp163));
    }

    /**
     * The two product popups share tvSearchEmpty and mRvStockdeSearch: the one being shown takes
     * them over, so the next results land in the popup the user sees.
     */
    private void useSearchList(PopupWindow popup) {
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        // Views are compared by identity; when the shared list already belongs to this popup, the
        // adapter and its rows are kept.
        if (mRvStockdeSearch != list) {
            searchProdListAdapter = null;
            tvSearchEmpty = popup.getContentView().findViewById(R.id.tv_no_content);
            mRvStockdeSearch = list;
        }
    }

    /**
     * Sets the activity window's alpha: 0.5 dims the page behind a popup and 1 restores it. Does
     * nothing while the fragment has no activity.
     */
    private void setWindowAlphaIfAttached(Float alpha) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (getActivity() != null) {
            ExitDialogs.showExitConfirm(getActivity());
        }
        return true;
    }


    /**
     * Drops the SKUs listed in modified from pending products with the same productId, removes
     * products left without SKUs, then redraws the list and summary.
     */
    void removeModifiedSkus(List<ModifyProdBean> modified) {
        List<ProductInfoListBean> tempList = new ArrayList<>();
        // Iterating a copy lets pendingProds.remove run inside the loop without a
        // ConcurrentModificationException.
        tempList.addAll(pendingProds);
        for (ProductInfoListBean bean : tempList) {
            if (!TextUtils.isEmpty(bean.getProductId())) {
                for (ModifyProdBean modifyProdBean : modified) {
                    if (modifyProdBean.getProductId().equals(bean.getProductId())) {
                        // The SKU list is trimmed through its iterator for the same reason; every
                        // pending SKU needs a non-null skuId here.
                        Iterator<ProductInfoListBean.ToPendSkuAttrsBean> iterator = bean.getToPendSkuAttrs().iterator();
                        for (; iterator.hasNext(); ) {
                            ProductInfoListBean.ToPendSkuAttrsBean skuAttr = iterator.next();
                            for (ModifyProdBean.SkuListBean expiredSku : modifyProdBean.getSkuList()) {
                                if (skuAttr.getSkuId().equals(expiredSku.getSkuId())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }

                // Products without a productId are never checked or removed.
                if (bean.getToPendSkuAttrs() == null || bean.getToPendSkuAttrs().size() <= 0) {
                    pendingProds.remove(bean);
                }
            }
        }

        refreshList();


    }

    /**
     * The colour-by-size grid shown in the count dialog. buildStockAttrs clears and refills this
     * same list object, so references to it taken earlier see the new grid.
     */
    List<StockAttrBean> stockAttrs = new ArrayList<>();
    List<ProductInfoListBean.AttrBean> columnAttrs = new ArrayList<>();
    List<ProductInfoListBean.AttrBean> rowAttrs = new ArrayList<>();

    /**
     * Builds one StockAttrBean per colour, each holding one AttrItemBean per size: 2 colours and 3
     * sizes give 2 rows of 3 cells. Each cell takes count and stock from the pending SKU with that
     * colourId and sizeId.
     */
    List<StockAttrBean> buildStockAttrs(ProductInfoListBean fsvo) {
        stockAttrs.clear();
        columnAttrs.clear();
        rowAttrs.clear();


        columnAttrs.addAll(fsvo.getColours());
        rowAttrs.addAll(fsvo.getSizes());
        List<ProductInfoListBean.ToPendSkuAttrsBean> pasList = fsvo.getToPendSkuAttrs();

        mStrKey = "";
        stockAttrs.clear();
        for (ProductInfoListBean.AttrBean columnBean : columnAttrs) {
            List<AttrItemBean> listRow = new ArrayList<>();
            StockAttrBean stockAttr = new StockAttrBean();
            stockAttr.setAttrName(columnBean.getAttrName());
            // Attribute ids must be numeric strings, since they are parsed with Integer.parseInt.
            stockAttr.setSpecsAttrId(Integer.parseInt(columnBean.getAttrId()));
            for (ProductInfoListBean.AttrBean rowBean : rowAttrs) {
                AttrItemBean attrItemBean = new AttrItemBean();
                attrItemBean.setAttrName(rowBean.getAttrName());
                attrItemBean.setSpecsAttrId(Integer.parseInt(rowBean.getAttrId()));
                if (pasList != null) {
                    for (ProductInfoListBean.ToPendSkuAttrsBean pasBean : pasList) {
                        String beforeStockStr = pasBean.getCount();
                        String afterStockStr = pasBean.getStock();
                        // When several SKUs share a colour and a size, the last one with non-empty
                        // values wins.
                        if (columnBean.getAttrId().equals(pasBean.getColourId()) && rowBean.getAttrId().equals(pasBean.getSizeId())) {
                            if (!TextUtils.isEmpty(beforeStockStr)) {
                                attrItemBean.setCount(beforeStockStr);
                            }


                            // A stock of "0" is left unset, the same as an empty stock, while
                            // count is copied even when it is "0".
                            if (!TextUtils.isEmpty(afterStockStr) && !afterStockStr.equals("0")) {
                                attrItemBean.setStock(afterStockStr);
                            }
                        }
                    }
                }

                listRow.add(attrItemBean);
            }
            stockAttr.setListRow(listRow);
            stockAttrs.add(stockAttr);
        }
        return stockAttrs;
    }

    @SuppressLint("WrongConstant")
    void refreshSkuParent(List<StockAttrBean> listParent) {
        if (listParent == null) {
            return;
        }
        if (rvSkuParent == null) {
            return;
        }

        if (parentSkuAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            parentSkuAdapter = new PurchaseSkuParentListAdapter(context, listParent, showStockColumn, true);
            rvSkuParent.addItemDecoration(new SpaceItemDecoration(0, 0));
            layoutManager.setSmoothScrollbarEnabled(true);
            rvSkuParent.setNestedScrollingEnabled(false);
            rvSkuParent.setHasFixedSize(true);
            // A 200-item view cache keeps off-screen rows bound instead of rebinding them while
            // scrolling.
            rvSkuParent.setItemViewCacheSize(200);

            rvSkuParent.setLayoutManager(layoutManager);
            rvSkuParent.setAdapter(parentSkuAdapter);

            rvSkuParent.addOnScrollListener(new NewInventorySkuScrollListener(this));

            // The row listener keeps the list from this first call. buildStockAttrs refills the
            // same stockAttrs object, so the listener still reads the current grid when that list
            // is the one passed.
            parentSkuAdapter.setItemClickListener(new NewInventoryRowListener(this, listParent));
        } else {

            parentSkuAdapter.updateData(listParent, showStockColumn);
        }
    }


    /**
     * Product shown in the count dialog, set from search replies right before
     * showStockDetailDialog is called.
     */
    ProductInfoListBean selectedProduct;

    /**
     * Opens the count dialog for bean: copies counts already pending for the same product onto it,
     * resets the key-pad state, and builds the grid before the dialog is shown.
     */
    void showStockDetailDialog(ProductInfoListBean bean) {
        //待盘点集合中已有当前商品时，带入已盘点数量
        if (getActivity() == null) {
            return;
        }
        if (pendingProds != null && pendingProds.size() > 0 && bean != null) {
            for (ProductInfoListBean listBean : pendingProds) {
                // SKUs of bean take the stock of pending SKUs with the same skuId, while SKUs not
                // yet pending keep their own stock; bean itself is changed.
                if (bean.getProductId().equals(listBean.getProductId())) {

                    List<ProductInfoListBean.ToPendSkuAttrsBean> pendBeanSkuList = bean.getToPendSkuAttrs();
                    List<ProductInfoListBean.ToPendSkuAttrsBean> pendModifyBeanSkuList = listBean.getToPendSkuAttrs();
                    for (int i = 0; i < pendBeanSkuList.size(); i++) {

                        ProductInfoListBean.ToPendSkuAttrsBean skuBean = pendBeanSkuList.get(i);
                        for (ProductInfoListBean.ToPendSkuAttrsBean modifySkuBean : pendModifyBeanSkuList) {
                            if (skuBean.getSkuId().equals(modifySkuBean.getSkuId())) {
                                ProductInfoListBean.ToPendSkuAttrsBean shuJu = bean.getToPendSkuAttrs().get(i);
                                shuJu.setStock(modifySkuBean.getStock());
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

        // Mode flags and mStrKey are cleared so each new dialog starts with no cell chosen and an
        // empty key-pad value.
        isAllRows = false;
        needRefresh = false;
        rowsChecked = false;
        mStrKey = "";
        // Assigning the result keeps stockAttrs pointing at the same list object, which
        // buildStockAttrs has just refilled.
        stockAttrs = buildStockAttrs(bean);


        WindowManager wm = getActivity().getWindowManager();
        // The dialog takes 90% of the display width and the display height minus 50 px: a 1280 by
        // 800 display gives 1152 by 750.
        double width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight() - 50;
        DialogHelper.showNonCancelableDialog(getActivity(), R.layout.dialog_input_stock_pd, (int)(width * 0.9), height, "盘点明细", new NewInventoryPopupBinder(this, bean), new NewInventoryDialogClickListener(this));
    }

    @SuppressLint("WrongConstant")
    void refreshSkuTitle(List<StockAttrBean> listParent) {
        if (listParent == null) {
            return;
        }
        if (rvSkuTitle == null) {
            return;
        }

        if (parentTitleAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            parentTitleAdapter = new PurchaseSkuParentTitleListAdapter(context, listParent, true);
            rvSkuTitle.addItemDecoration(new SpaceItemDecoration(0, 0));
            layoutManager.setSmoothScrollbarEnabled(true);
            rvSkuTitle.setNestedScrollingEnabled(false);
            rvSkuTitle.setHasFixedSize(true);
            rvSkuTitle.setItemViewCacheSize(200);

            rvSkuTitle.setLayoutManager(layoutManager);
            rvSkuTitle.setAdapter(parentTitleAdapter);

            rvSkuTitle.addOnScrollListener(new NewInventoryTitleScrollListener(this));

            parentTitleAdapter.setScrollListener(new NewInventoryTitleScrollCallback(this));
        } else {
            parentTitleAdapter.setDatas(listParent);
        }
    }

    @SuppressLint("WrongConstant")
    final void refreshList() {
        if (pendingProds == null) {
            return;
        }

        if (groupAdapter == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            groupAdapter = new NewInventoryProductAdapter(this, pendingProds, inflater);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            prodList.setLayoutManager(layoutManager);
            prodList.setAdapter(groupAdapter);
            prodList.setNestedScrollingEnabled(false);
            prodList.setHasFixedSize(true);
            prodList.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context, 0)));


            groupAdapter.setOnItemClickListener(new NewInventoryItemClickListener(this));
            groupAdapter.setOnChildClickListener(new NewInventoryChildClickListener(this));
        } else {

            groupAdapter.setGroups(pendingProds);
        }

        updateStockSummary();
    }


    @SuppressLint("WrongConstant")
    final void refreshModifyList(List<ModifyProdBean> modifyProdBeanList) {
        if (modifyProdBeanList == null) {
            return;
        }

        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            modifyProdListAdapter = new ModifyProdListAdapter(context, modifyProdBeanList);
            layoutManager.setSmoothScrollbarEnabled(true);
            rvModifyProd.setNestedScrollingEnabled(false);
            rvModifyProd.setHasFixedSize(true);

            rvModifyProd.setLayoutManager(layoutManager);
            rvModifyProd.setAdapter(modifyProdListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("WrongConstant")
    final void refreshRightFilter(List<FliterItemBean> filterItemBeans) {
        if (filterItemBeans == null || filterItemBeans.size() == 0) {
            return;
        }
        if (rvRightFilter == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        StockPdSelectRightAdapter stockPdSelectRightAdapter = new StockPdSelectRightAdapter(context, filterItemBeans);
        rvRightFilter.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        rvRightFilter.setNestedScrollingEnabled(false);
        rvRightFilter.setHasFixedSize(true);

        rvRightFilter.setLayoutManager(layoutManager);
        rvRightFilter.setAdapter(stockPdSelectRightAdapter);

        stockPdSelectRightAdapter.setOnItemClickListener(new NewInventoryRightFilterListener(this));


    }

    //商品修改对话框
    private void showModifyDialog(List<ModifyProdBean> modifyProdBeanList) {
        if (getActivity() == null) {
            return;
        }
        if (modifyProdBeanList == null && modifyProdBeanList.size() <= 0) {
            return;
        }
        int dialogWidth = (int) getResources().getDimension(R.dimen.dp300);
        int dialogHeight = (int) getResources().getDimension(R.dimen.dp275);
        DialogHelper.showTitledDialog(getActivity(), R.layout.dialog_modify_prod, dialogWidth, dialogHeight, "商品修改", new NewInventoryModifyListDialog(this, modifyProdBeanList), new NewInventoryConfirmListener(this, modifyProdBeanList));
    }

    //确认清空数据
    private void confirmClear() {
        if (getActivity() == null) {
            return;
        }
        DialogHelper.showNoticeDialog(getActivity(), "您确定清除数据吗？", new NewInventoryDialogClickListener2(this));
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle resultData) {
        super.onFragmentResult(requestCode, resultCode, resultData);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The soft keyboard is hidden every time the fragment becomes visible.
        hideSoftInput();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On being shown, the scan permission is restored and etProd is made focusable and focused
        // again, undoing what a stock_click with false left behind.
        this.hidden = hidden;
        if (!hidden) {
            powerRuKu = true;
            etProd.setEnabled(true);
            etProd.setFocusable(true);
            etProd.setFocusableInTouchMode(true);
            etProd.requestFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_inventory, container, false);
        // Views are bound before the presenters are created; the event bus registration here is
        // undone in onDestroyView, so events are handled only while the view exists.
        ButterKnife.bind(this, view);
        this.presenter = new RemoteDataSource(this);
        this.productPresenter = new ProductPresenter(this);

        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @BindView(R.id.tv_cancle_add)
    TextView tvCancleAdd;
    @BindView(R.id.tv_factory_sort)
    TextView tvFactorySort;
    @BindView(R.id.tv_pod_img)
    TextView tvPodImg;
    @BindView(R.id.tv_prd_price)
    TextView tvPrdPrice;
    @BindView(R.id.tv_prd_xj)
    TextView tvPrdXj;
    @BindView(R.id.tv_prod_color)
    TextView tvProdColor;
    @BindView(R.id.tv_prod_name)
    TextView tvProdName;
    @BindView(R.id.tv_prod_size)
    TextView tvProdSize;
    @BindView(R.id.tv_save_add)
    TextView tvSaveAdd;
    @BindView(R.id.tv_stock_num_pre)
    TextView tvStockNumPre;
    @BindView(R.id.tv_stock_pd_num)
    TextView tvStockPdNum;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending handler message, including a queued clerk search, once the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Login info comes from the per-user cache; when it is missing, empId stays -1 and the
        // clerk field is left as it is.
        this.mLoginInfoBean = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
        if (mLoginInfoBean != null) {
            empId = mLoginInfoBean.getEmpId();
            etClerk.setText(mLoginInfoBean.getEmpName());
            // Message 1 runs the clerk search; removing it right after the name is filled drops
            // any clerk search still queued at this point.
            handler.removeMessages(1);
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        // Without any camera the scan toggle is hidden; its touch area is widened by 30 in either
        // case.
        if (!CameraUtils.hasAnyCamera()) {
            checkBoxBcpCode.setVisibility(View.GONE);
        }
        expandTouchArea(checkBoxBcpCode, 30);


    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle resultData) {
        super.onPresenterResult(requestCode, resultCode, resultData);
        String errorMsg = null;
        if (resultCode == 0) {
            if (requestCode == 118) {
                // Filter groups: the left column is set up only for a non-empty list.
                if (resultData != null && resultData.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    CommonRespBean commonRespBean = (CommonRespBean) resultData.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    filterList = (List<ProductFliterEntity>) commonRespBean.getData();
                    if (filterList != null && filterList.size() > 0) {
                        setupFilterLeft();
                        return;
                    }
                }

            } else if (requestCode == 140) {
                // Product search results; the list replaces stockProdList before either the scan
                // or the typed handling below.
                if (resultData == null || !resultData.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    return;
                }
                CommonRespBean commonRespBean = (CommonRespBean) resultData.getSerializable(RemoteDataSource.BUNDLE_KEY);
                stockProdList = (List<ProductInfoListBean>) commonRespBean.getData();


                // From a scan exactly one product is needed. With one target SKU it is added at
                // count 1, so a second scan of that SKU turns "1" into "2"; with several SKUs its
                // count dialog opens. Zero or several products only show a toast.
                if (isFromScan) {
                    if (stockProdList != null && stockProdList.size() == 1) {
                        //如果单款商品只有一个SKU,直接加入待盘点商品列表
                        //否则点击商品选择SKU后再加入待盘点列表


                        ProductInfoListBean bean = stockProdList.get(0);
                        if (bean.getTargetSkuList() != null && bean.getTargetSkuList().size() == 1) {
                            ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean = bean.getTargetSkuList().get(0);
                            toPendSkuAttrsBean.setStock("1");
                            mergeTargetSku(bean);
                            refreshList();
                        } else {
                            selectedProduct = bean;
                            showStockDetailDialog(selectedProduct);
                        }


                    } else {
                        showCustomToast("未查询到商品");
                    }

                    isFromScan = false;
                } else {
                    // From a typed search, matches fill the popup shown last; an empty list shows
                    // its empty text instead.
                    if (stockProdList != null && stockProdList.size() > 0) {
                        showSearchResults();
                    } else {

                        tvSearchEmpty.setVisibility(View.VISIBLE);
                        mRvStockdeSearch.setVisibility(View.GONE);
                    }
                }

            } else if (requestCode == 149) {
                // Only the first returned product opens in the count dialog; an empty or null list
                // does nothing.
                if (resultData == null || !resultData.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    return;
                }
                CommonRespBean commonRespBean = (CommonRespBean) resultData.getSerializable(RemoteDataSource.BUNDLE_KEY);
                if (commonRespBean.getData() != null && ((List<ProductInfoListBean>) commonRespBean.getData()).size() > 0) {
                    selectedProduct = ((List<ProductInfoListBean>) commonRespBean.getData()).get(0);
                    showStockDetailDialog(((List<ProductInfoListBean>) commonRespBean.getData()).get(0));
                }


            } else if (requestCode == 158) {
                // Adds a category's products: a product already pending only gains SKUs it lacks,
                // existing SKUs keep their counts, and new products go to the front in reply
                // order. Pending [A with s1] and reply [A with s1 and s2, B] give [B, A with s1
                // and s2].
                if (resultData == null || !resultData.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    return;
                }
                CommonRespBean commonRespBean = (CommonRespBean) resultData.getSerializable(RemoteDataSource.BUNDLE_KEY);

                if ((List<ProductInfoListBean>) commonRespBean.getData() == null || ((List<ProductInfoListBean>) commonRespBean.getData()).size() <= 0) {
                    showCustomToast("该类别没有商品");
                    return;
                }
                if (pendingProds == null) {
                    pendingProds = new ArrayList<>();
                }
                List<ProductInfoListBean> prodExcelList = new ArrayList<>();
                for (ProductInfoListBean beanExcel : (List<ProductInfoListBean>) commonRespBean.getData()) {
                    boolean sameEvent = false;


                    for (ProductInfoListBean bean : pendingProds) {
                        if (beanExcel.getProductId().equals(bean.getProductId())) {
                            sameEvent = true;
                            List<ProductInfoListBean.ToPendSkuAttrsBean> beanExcelSkuList = beanExcel.getToPendSkuAttrs();
                            List<ProductInfoListBean.ToPendSkuAttrsBean> beanInListSkuList = bean.getToPendSkuAttrs();
                            for (ProductInfoListBean.ToPendSkuAttrsBean beanExcelSku : beanExcelSkuList) {

                                boolean sameSkuEvent = false;
                                for (ProductInfoListBean.ToPendSkuAttrsBean beanSkuInList : beanInListSkuList) {
                                    if (beanExcelSku.getSkuId().equals(beanSkuInList.getSkuId())) {
                                        sameSkuEvent = true;
                                        break;

                                    }
                                }
                                if (!sameSkuEvent) {
                                    bean.getToPendSkuAttrs().add(beanExcelSku);
                                }
                            }
                        }
                    }


                    if (!sameEvent) {
                        prodExcelList.add(beanExcel);
                    }
                }
                //校验完成后再加入商品
                pendingProds.addAll(0, prodExcelList);
                refreshList();


            } else if (requestCode == 159) {
                // Save succeeded: the submit flag is restored, a new 10-character sign is made for
                // the next save, the form is cleared, and a refresh_pd_order event is posted with
                // a null value.
                subBtnEnable = true;
                randomId = StringUtil.getRandomString(10);
                showCustomToast("单据保存成功，已生成未处理盘点单据");
                resetForm();

                KeyValue keyValue = new KeyValue();
                keyValue.setKey("refresh_pd_order");
                keyValue.setValue(null);

                EventBusHelper.post(keyValue);

            } else if (requestCode == 147) {
                if (resultData == null || !resultData.containsKey(ProductPresenter.TAG)) {
                    return;
                }
                // Staff search results are read under ProductPresenter.TAG rather than
                // RemoteDataSource.BUNDLE_KEY.
                CommonRespBean commonRespBean = (CommonRespBean) resultData.getSerializable(ProductPresenter.TAG);
                staffList = (List<StaffItemBean>) commonRespBean.getData();
                if (staffList != null && staffList.size() > 0) {
                    showStaffResults();
                } else {
                    tvStaffEmpty.setVisibility(View.VISIBLE);
                    mRvStaffSearch.setVisibility(View.GONE);
                }
            }

            return;
        } else if (resultCode == -88) {
            // This code shows a one-button notice instead of a toast and returns.
            DialogHelper.showOneDialog(getActivity(), "单据处理中，稍后可在单据中查看结果,请勿重复提交！", new NewInventoryConfirmClickListener(this));
            return;
        } else if (resultCode == 174) {
            if (resultData == null || !resultData.containsKey("msg")) {
                return;
            }
            // The message is read as a JSON array of ModifyProdBean; a non-empty array opens the
            // modify dialog and an empty one ends without any message.
            String excelJson = resultData.getString("msg");
            List<ModifyProdBean> modifyProdExcelList = new ArrayList<>();

            try {
                JsonParser jsonParser = new JsonParser();
                JsonArray array = jsonParser.parse(excelJson).getAsJsonArray();
                Gson gson = new Gson();
                for (JsonElement elem : array) {
                    ModifyProdBean bean = gson.fromJson(elem, ModifyProdBean.class);
                    modifyProdExcelList.add(bean);
                }
                if (modifyProdExcelList.size() > 0) {
                    showModifyDialog(modifyProdExcelList);
                }

                return;
            } catch (Exception e) {
                // 解析失败时直接提示原消息
            }
            // A parse failure falls through here, so the raw message is shown as the toast.
            errorMsg = resultData.getString("msg");
        } else {
            // A failed product search clears isFromScan so the next reply is not handled as a
            // scan; a failed save sets the submit flag back.
            if (requestCode == 140) {
                isFromScan = false;
                updateOrderListFlag = true;
            } else if (requestCode == 159) {
                subBtnEnable = true;
            }
            if (resultData == null || !resultData.containsKey("msg")) {
                return;
            }
            errorMsg = resultData.getString("msg");
        }
        showCustomToast(errorMsg);
    }


    /**
     * Shows the product count and the sum of all pending SKU stocks: products with stocks 3 and 2,
     * and 5, give "已盘:2款,10件". Empty stocks add nothing, and a non-numeric stock makes
     * Long.parseLong throw.
     */
    final void updateStockSummary() {
        int totalCategory = pendingProds.size();
        long totalStock = 0;
        List<ProductInfoListBean.ToPendSkuAttrsBean> tempList;
        for (ProductInfoListBean productInfoListBean : pendingProds) {
            tempList = new ArrayList<>();

            tempList = productInfoListBean.getToPendSkuAttrs();
            if (tempList != null && tempList.size() > 0) {
                for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : tempList) {
                    String stockStr = skuAttr.getStock();
                    if (!TextUtils.isEmpty(stockStr)) {
                        totalStock = totalStock + Long.parseLong(stockStr);
                    }

                }
            }

        }
        tvStockPdNum.setText("已盘:" + totalCategory + "款," + totalStock + "件");
    }

    //按输入内容查询店员
    final void searchClerk() {
        String key = etClerk.getText().toString();

        // Searching an empty field clears the chosen clerk, so the next save leaves checkEmpId
        // out.
        if (!TextUtils.isEmpty(key)) {
            productPresenter.searchStaff(context, key, "");
        } else {
            empId = -1;
        }
    }

    /**
     * A pick or an emptied search ends the search: the next result counts as a typed search and
     * the window is no longer dimmed.
     */
    final void resetSearchState() {
        isFromScan = false;
        setWindowAlphaIfAttached(1f);
    }

    //点击清空重置信息
    final void resetForm() {

        etRemark.setText("");
        etProd.setText("");
        etRemark.setText("");
        tvStockPdNum.setText("已盘:--款,--件");
        pendingProds.clear();

        // Restoring the clerk also cancels any queued message 1, as afterInit does.
        if (mLoginInfoBean != null) {
            empId = mLoginInfoBean.getEmpId();
            etClerk.setText(mLoginInfoBean.getEmpName());
            handler.removeMessages(1);
        }

        refreshList();
    }


    /**
     * Handler whose callback is a NewInventoryMessageHandler built with this fragment; message 1
     * is the clerk search. As a field initializer it exists before afterInit, resetForm and
     * onDestroy use it.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference(new NewInventoryMessageHandler(this)).get());



}
