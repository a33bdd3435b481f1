/*
 * Edits an existing inventory-count order: it loads the order by stockCheckFlowId, lets the user
 * add or correct per-SKU counted stock, and submits the edited order or voids it. Every server
 * reply comes back through onPresenterResult, which switches on the request code and fills the
 * shared state: selectedProducts (the counted products, each with its SKU list), stockAttrs (the
 * colour-by-size grid of the open stock dialog), and the search result lists. Scans, typed
 * searches and picks all end by merging into selectedProducts and then calling refreshProductList,
 * which redraws the list and the totals. EventBus events switch scanning on or off, and the
 * fragment posts a refresh event after a successful save or void.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.adapter.ModifyProdListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.adapter.StockPdSelectLeftAdapter;
import com.quarotro.wholesale.adapter.StockPdSelectRightAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.bean.StockPdAddDataEntity;
import com.quarotro.wholesale.bean.StockPdOrderDetialEntity;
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
import com.quarotro.wholesale.page.inventory.holder.StockPdChildHolder;
import com.quarotro.wholesale.page.inventory.holder.StockPdParentHolder;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.viewmodel.MainViewModel;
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
import com.timmy.tdialog.TDialog;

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

public class InventoryEditFragment extends BaseFragment implements ReviewView, OrderView {
    ReviewPresenter stockCheckPresenter;

    /**
     * What gets posted under this code is the pending clerk search (see pendingKey); the code
     * paths that fill in the clerk name remove it straight afterwards, so setting that text does
     * not start a staff lookup.
     */
    private static final int MSG_ACTIVE_INPUT = 1;

    // Main Content
    LinearLayout drawerLayout;

    RecyclerView prodList;

    TextView tvStockPdNum;

    TextView tvSelect;

    TextView tvCancleAdd;

    TextView tvSaveAdd;

    TextView tvCancleRemove;

    CheckBox checkBoxBcpCode;

    ClearEditText etClerk;

    EditTextWithDel etProd;

    ClearEditText etRemark;

    RecyclerView modifyProdList;

    RecyclerView filterRightList;

    RelativeLayout linProdSearch;

    RecyclerView filterLeftList;

    LinearLayout linearLayout;

    ImageView ivOrderState;

    ImageView ivProductAdd;

    TextView tvFactorySort;

    TextView tvPodImg;

    TextView tvPrdPrice;

    TextView tvPrdXj;

    TextView tvProdColor;

    TextView tvProdName;

    TextView tvProdSize;

    TextView tvStockNumPre;

    // Stock dialog views
    EditText etSearchInput;
    TextView tvTitle;
    CheckBox checkStockMul;
    CheckBox checkStockAll;
    RecyclerView skuParentList;
    RecyclerView skuTitleList;

    private OrderPresenter staffSearchPresenter;

    // Adapters
    GroupRecyclerAdapter<ProductInfoListBean, StockPdParentHolder, StockPdChildHolder> productGroupAdapter;
    StockPdSelectLeftAdapter filterLeftAdapter;
    PurchaseSkuParentListAdapter skuParentAdapter;
    PurchaseSkuParentTitleListAdapter skuTitleAdapter;
    ModifyProdListAdapter modifyProdAdapter;
    SearchProdListAdapter searchProdAdapter;

    // Popups & dialogs
    TDialog selectDialog;
    TDialog selectDialogTop;

    PopupWindow topPopup;
    PopupWindow searchPopup;
    PopupWindow searchPopupTop;
    TextView tvSearchEmpty;
    RecyclerView searchStaffList;
    SearchStaffListAdapter staffAdapter;
    TextView tvSearchProdEmpty;
    RecyclerView searchProdList;

    // Data
    private MainViewModel mainViewModel;
    List<StaffItemBean> staffList;
    private List<ProductFliterEntity> categoryFilters;
    List<ProductInfoListBean> searchProdResults;
    String stockCheckFlowId;
    String sign;
    ProductInfoListBean currentProduct;
    /**
     * -1 means no clerk is chosen, and submitStockCheck then leaves checkEmpId out of the request;
     * searchClerk puts it back to -1 when the clerk field is emptied.
     */
    int checkEmpId = -1;
    /**
     * Set from the loaded order; "1" and "2" lock the order and any other value leaves it editable
     * (see bindOrderDetail).
     */
    String checkStatus = "";
    int productIndex = -1;
    int skuIndex = -1;
    /**
     * colourAttrs and sizeAttrs are the rows and the columns of the grid that buildStockAttrs
     * rebuilds for each stock dialog.
     */
    List<ProductInfoListBean.AttrBean> colourAttrs = new ArrayList<>();
    List<ProductInfoListBean.AttrBean> sizeAttrs = new ArrayList<>();
    /**
     * Holds one StockAttrBean per colour, and each of those holds one AttrItemBean per size.
     * buildStockAttrs clears and refills this same list, and the two SKU lists in the stock dialog
     * are bound to it.
     */
    List<StockAttrBean> stockAttrs = new ArrayList<>();
    /**
     * The products counted on this order, newest or most recently changed first. Each product's
     * getToPendSkuAttrs list carries count (stock before counting), stock (counted) and xiaoji
     * (difference) as strings that are parsed with Long.parseLong.
     */
    List<ProductInfoListBean> selectedProducts = new ArrayList<>();

    // State
    boolean canSubmit = true;
    /**
     * When true, setStockForChecked writes the entered value into every grid cell instead of only
     * the checked ones; showStockDialog resets it for each product.
     */
    boolean selectAllStock = false;
    boolean skuStockEdited = false;
    /**
     * Marks the next product search reply (code 140) as a scan: one hit is merged or opened at
     * once instead of being listed in the popup. Scans and the scanner event set it, and it is
     * cleared once that reply, or a failed 140, is handled.
     */
    boolean scanResultPending = false;
    /**
     * Digits typed on the hardware keypad build up in numberInput through handleKeyInput.
     */
    boolean keyInputActive = false;
    boolean keyInputDecimal = false;
    /**
     * Passed to the SKU grid adapter when it is created and on each update.
     */
    boolean showEmptyStock = true;
    private boolean needsReload = true;
    /**
     * Turned off by a "stock_click" event whose value is false and turned back on when the
     * fragment is shown again; while it is false, scan results and scanner input are ignored.
     */
    boolean canScan = true;
    /**
     * Mirrors onHiddenChanged; while the fragment is hidden, "stock_click" events are ignored so
     * that they cannot change canScan.
     */
    boolean hidden = false;
    boolean orderEditable = true;
    /**
     * Set only by the "stock_click_pd_order" event; when false, scanner input ("sale_input") is
     * dropped.
     */
    boolean canEditOrder = true;
    /**
     * Keypad entry for the stock dialog, at most 8 characters, with at most two decimals and a
     * leading minus only; it is reset for each new product.
     */
    String numberInput = "";
    /**
     * Clerk text typed last, searched by message 1.
     */
    String pendingKey = "";

    private LoginInfoBean loginInfo;

    /**
     * Handles message 1 (MSG_ACTIVE_INPUT) for this fragment; onDestroy clears its queue so that
     * nothing runs after the fragment is gone.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference<>(new InventoryEditMessageHandler(this)).get());

    /**
     * The back key never leaves the screen directly; it always opens the exit confirmation and
     * reports the press as handled.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (getActivity() != null) {
            ExitDialogs.showExitConfirm(getActivity());
        }
        return true;
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // When a cached login exists, the signed-in employee becomes the default clerk.
        // loadOrderDetail runs after this, so the clerk saved on the order (set in bindOrderDetail
        // when code 161 arrives) replaces this default.
        loginInfo = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
        if (loginInfo != null) {
            checkEmpId = loginInfo.getEmpId();
            etClerk.setText(loginInfo.getEmpName());
            handler.removeMessages(MSG_ACTIVE_INPUT);
        }
        loadOrderDetail();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // mainViewModel is assigned in onActivityCreated before init() is called. Each new string
        // list clears the form, including every counted product, and then starts one product
        // search per string.
        mainViewModel.getStringList().observe(getViewLifecycleOwner(), list -> {
            resetForm();
            for (String s : list) {
                stockCheckPresenter.searchProductsV2(context, "", s);
            }
        });
        etProd.addTextChangedListener(new TextInputWatcher(this));
        etClerk.addTextChangedListener(new StaffSearchWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // The scan checkbox is hidden on devices with no camera; expandTouchArea makes it easier
        // to hit.
        if (!CameraUtils.hasAnyCamera()) {
            checkBoxBcpCode.setVisibility(View.GONE);
        }
        BaseFragment.expandTouchArea(checkBoxBcpCode, 30);
    }

    @SuppressLint("WrongConstant")
    private void showSearchProdResult() {
        // Called for a product search that is not a scan and found results. The adapter is created
        // on the first call only and fed new data on later calls; useSearchList and the popup
        // builders set it back to null when a different popup's list takes over, so the adapter is
        // always built on the list currently on screen.
        try {
            if (searchProdResults == null) return;
            tvSearchProdEmpty.setVisibility(View.GONE);
            searchProdList.setVisibility(View.VISIBLE);

            if (searchProdAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                searchProdAdapter = new SearchProdListAdapter(context, searchProdResults);

                linearLayoutManager.setSmoothScrollbarEnabled(true);
                searchProdList.setNestedScrollingEnabled(false);
                searchProdList.setHasFixedSize(true);
                searchProdList.setLayoutManager(linearLayoutManager);
                searchProdList.setAdapter(searchProdAdapter);

                searchProdAdapter.setOnProdClickListener(new InventoryEditSearchSelectListener(this));

            } else {
                searchProdAdapter.setDatas(searchProdResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void showSearchStaffResult() {
        try {
            if (staffList == null) return;
            tvSearchEmpty.setVisibility(View.GONE);
            searchStaffList.setVisibility(View.VISIBLE);

            if (staffAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(context, staffList);

                linearLayoutManager.setSmoothScrollbarEnabled(true);
                searchStaffList.setNestedScrollingEnabled(false);
                searchStaffList.setHasFixedSize(true);
                searchStaffList.setLayoutManager(linearLayoutManager);
                searchStaffList.setAdapter(staffAdapter);

                staffAdapter.setOnStaffClickListener(new InventoryEditStaffSelectListener(this));

            } else {
                staffAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void initCategoryFilter() {
        // Keeps only the filter groups whose names match the three listed names, in server order.
        // The first group kept is checked and its items are shown on the right; a left-list click
        // is handled by InventoryEditLeftFilterListener.
        if (categoryFilters == null && categoryFilters.size() == 0) return;
        List<ProductFliterEntity> mFilters = new ArrayList<>();
        for (int i = 0; i < categoryFilters.size(); i++) {
            if (categoryFilters.get(i).getName().equals("类别") || categoryFilters.get(i).getName().equals("品牌") || categoryFilters.get(i).getName().equals("季节")) {
                mFilters.add(categoryFilters.get(i));
            }
        }
        if (mFilters.size() == 0) return;
        mFilters.get(0).setChecked(true);
        initRightFilterList(mFilters.get(0).getVoList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filterLeftAdapter = new StockPdSelectLeftAdapter(context, mFilters);
        filterLeftList.addItemDecoration(new SpaceItemDecoration(0, 0));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        filterLeftList.setNestedScrollingEnabled(false);
        filterLeftList.setHasFixedSize(true);
        filterLeftList.setLayoutManager(linearLayoutManager);
        filterLeftList.setAdapter(filterLeftAdapter);

        filterLeftAdapter.setOnFilterClickListener(new InventoryEditLeftFilterListener(this));
    }

    private void loadOrderDetail() {
        // The reply arrives as code 161 in onPresenterResult, which binds the header and replaces
        // selectedProducts.
        stockCheckPresenter.fetchInvoiceDetail(context, stockCheckFlowId);
    }

    private void confirmDiscardOrder() {
        // Confirming the dialog is handled in InventoryEditDialogClickListener2; a successful void
        // comes back as code 164, which closes the page and posts refresh_pd_order.
        DialogHelper.showNoticeDialog(getActivity(), "确定作废该单据？", new InventoryEditDialogClickListener2(this));
    }

    /**
     * Builds and sends the edited order. totalBeforeStock sums count, totalAfterStock sums stock
     * and totalDiffStock sums the stored xiaoji of every SKU. For example, SKUs with
     * count/stock/xiaoji of 5/7/2 and 3/1/-2 give 8, 8 and 0. Each value must be a whole number,
     * or Long.parseLong throws.
     */
    private void submitStockCheck() {
        long beforStack = 0L;
        long beforAfter = 0L;
        long beforDifference = 0L;
        int isEmpty = 0;
        for (ProductInfoListBean listBean : selectedProducts) {
            for (ProductInfoListBean.ToPendSkuAttrsBean item : listBean.getToPendSkuAttrs()) {
                // One empty counted stock cancels the whole submit with a toast; break only leaves
                // the current product's SKU loop, but isEmpty stays set.
                if (TextUtils.isEmpty(item.getStock())) {
                    isEmpty = 1;
                    break;
                }
                String beforCount = item.getCount();
                if (!TextUtils.isEmpty(beforCount)) {
                    beforStack = beforStack + Long.parseLong(beforCount);
                }
                String cause = item.getStock();
                if (!TextUtils.isEmpty(cause))
                    beforAfter += Long.parseLong(cause);
                String chaju = item.getXiaoji();
                if (!TextUtils.isEmpty(chaju))
                    beforDifference += Long.parseLong(chaju);
            }
        }
        if (isEmpty != 0) {
            showCustomToast("数量不能为空，请重新核对。");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        String remark = etRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark))
            param.put("remark", remark);
        param.put("totalAfterStock", beforAfter + "");
        param.put("totalBeforeStock", beforStack + "");
        param.put("totalDiffStock", beforDifference + "");

        // One form per product. A product with an empty productId still adds a form with nothing
        // set, and only SKUs that have a skuId are listed.
        List<StockPdAddDataEntity.ProductSkuFormsBean> orders = new ArrayList<>();
        if (selectedProducts != null) {
            for (ProductInfoListBean stockAttr : selectedProducts) {
                StockPdAddDataEntity.ProductSkuFormsBean moledParam = new StockPdAddDataEntity.ProductSkuFormsBean();
                if (!TextUtils.isEmpty(stockAttr.getProductId())) {
                    moledParam.setProductId(stockAttr.getProductId());
                    moledParam.setProductCode(stockAttr.getProductCode());
                    moledParam.setProductName(stockAttr.getProductName());
                    List<StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean> params = new ArrayList<>();
                    for (ProductInfoListBean.ToPendSkuAttrsBean childAttr : stockAttr.getToPendSkuAttrs()) {
                        if (!TextUtils.isEmpty(childAttr.getSkuId())) {
                            StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean order = new StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean();
                            order.setAfterStock(childAttr.getStock());
                            order.setBeforeStock(childAttr.getCount());
                            String xiaoji;
                            // When no difference is stored, it is worked out as stock minus count
                            // when both are present, e.g. stock 7 and count 5 give "2". That value
                            // goes only into the SKU form, not into totalDiffStock.
                            if (TextUtils.isEmpty(childAttr.getXiaoji())) {
                                if (!TextUtils.isEmpty(childAttr.getStock()) && !TextUtils.isEmpty(childAttr.getCount())) {
                                    long beforeCount = Long.parseLong(childAttr.getCount());
                                    xiaoji = (Long.parseLong(childAttr.getStock()) - beforeCount) + "";
                                    order.setDiffStock(xiaoji);
                                }
                            } else {
                                xiaoji = childAttr.getXiaoji();
                                order.setDiffStock(xiaoji);
                            }
                            order.setSizeId(childAttr.getSizeId());
                            order.setColourName(childAttr.getColourName());
                            order.setSizeName(childAttr.getSizeName());
                            order.setColourId(childAttr.getColourId());
                            order.setSkuId(childAttr.getSkuId());
                            params.add(order);
                        }
                    }
                    moledParam.setSkuForms(params);
                }
                orders.add(moledParam);
            }
        }

        if (orders.size() > 0) param.put("productSkuForms", orders);
        if (checkEmpId != -1)
            param.put("checkEmpId", checkEmpId);
        // randomId goes out as sign and is replaced here only after a successful save (code 159),
        // so resending after a failure reuses the same value.
        param.put("sign", randomId);
        param.put("stockCheckFlowId", stockCheckFlowId);
        // The reply comes back as code 159 on success. Code 158 merges category products into the
        // list, -88 reports the order as still in processing, and status 174 opens the
        // modified-product dialog.
        canSubmit = false;
        stockCheckPresenter.savePdNew(context, param);
    }

    private void showSelectProductDialog() {
        if (getActivity() == null) return;
        // The filter lists arrive later as code 118 and are placed into the dialog's
        // filterLeftList and filterRightList through initCategoryFilter.
        stockCheckPresenter.getProductFilter(context);
        int width = (int) getResources().getDimension(R.dimen.dp305);
        int height = (int) getResources().getDimension(R.dimen.dp372);

        DialogHelper.showNonCancelableDialog(getActivity(), R.layout.dialog_select_type2, width, height, "选择", new InventoryEditDialogBinder(this), new InventoryEditDialogClickListener3(this));
    }

    /**
     * Applies one keypad key to numberInput and returns the text to display, or "0" while it is
     * empty (numberInput itself then stays empty). At 8 characters only a delete key still has an
     * effect. After a dot, at most two digits are accepted: "12.3" plus 4 gives "12.34", and a
     * further 5 is ignored. A numpad dot is never the first character, and a minus is accepted
     * only as the first character.
     */
    String handleKeyInput(int keyCode) {
        if (numberInput.length() >= 8 && !KeyCodeUtil.isDeleteKey(keyCode)) {
            return numberInput;
        }

        if (KeyCodeUtil.isNumberKey(keyCode)) {
            Log.e("key", "onKeyDown: Num=" + KeyCodeUtil.getKeyText(keyCode));
            // A key reaching this branch on a non-empty value that has no dot yet is appended as
            // it is, so a numpad dot can start the decimal part here.
            if (!TextUtils.isEmpty(numberInput)) {
                if (numberInput.contains(".")) {
                    if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                        // at most two decimal places
                        if (numberInput.substring(numberInput.indexOf(".") + 1).length() < 2) {
                            numberInput = numberInput + KeyCodeUtil.getKeyText(keyCode);
                        }
                    }
                } else {
                    numberInput = numberInput + KeyCodeUtil.getKeyText(keyCode);
                }
            } else {
                if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                    numberInput = numberInput + KeyCodeUtil.getKeyText(keyCode);
                }
            }
        } else if (KeyCodeUtil.isDeleteKey(keyCode)) {
            if (numberInput.length() > 0) {
                numberInput = numberInput.substring(0, numberInput.length() - 1);
            }
        } else if (KeyCodeUtil.isMinusKey(keyCode) && numberInput.length() == 0) {
            numberInput = numberInput + "-";
        }

        if (TextUtils.isEmpty(numberInput))
            return "0";
        return numberInput;
    }

    void showSearchPopup(View v) {
        // The clerk popup is inflated once and reused. Each time it opens from a closed state the
        // window is dimmed to 0.5, and InventoryEditPopupRestoreListener is attached for its
        // dismissal. Calling this while it is already showing does nothing.
        if (searchPopup == null) {
            if (getActivity() == null) return;
            ViewGroup mViewRoot = (ViewGroup) getActivity().findViewById(R.id.rl_search);
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, mViewRoot, false);
            tvSearchEmpty = (TextView) popView.findViewById(R.id.tv_no_content);
            searchStaffList = (RecyclerView) popView.findViewById(R.id.recycler_view);
            searchPopup = new PopupWindow();
            searchPopup.setContentView(popView);
            searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            searchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setOutsideTouchable(true);
            setWindowAlphaIfAttached(0.5f);
            searchPopup.setOnDismissListener(new InventoryEditPopupRestoreListener(this));
        } else {
            if (!searchPopup.isShowing())
                setWindowAlphaIfAttached(0.5f);
            else return;
        }
        // The popup opens 10 px to the right of the anchor and is lifted by the anchor's height,
        // so its top lines up with the anchor's top.
        searchPopup.showAsDropDown(v, v.getWidth() + 10, -v.getHeight());
    }

    /**
     * Writes the keypad value into every grid cell when selectAllStock is set, or else only into
     * checked cells. It then rebuilds both SKU lists and shows the grid total. Empty cells and "-"
     * are skipped, so cells "2", "3" and "-" show 5; any other value that is not a whole number
     * makes Long.parseLong throw.
     */
    void setStockForChecked(TextView textViews, String stock) {
        if (selectAllStock) {
            for (int i = 0; i < stockAttrs.size(); i++) {
                for (int j = 0; j < stockAttrs.get(i).getListRow().size(); j++) {
                    stockAttrs.get(i).getListRow().get(j).setStock(stock);
                }
            }
        } else {
            for (int i = 0; i < stockAttrs.size(); i++) {
                for (int j = 0; j < stockAttrs.get(i).getListRow().size(); j++) {
                    if (stockAttrs.get(i).getListRow().get(j).isCheck()) {
                        stockAttrs.get(i).getListRow().get(j).setStock(stock);
                    }
                }
            }
        }
        if (stockAttrs != null && stockAttrs.size() > 0) {
            initSkuTitleList(stockAttrs);
            initSkuParentList(stockAttrs);
            long totalStock = 0;
            for (StockAttrBean tempAttr : stockAttrs) {
                for (AttrItemBean attr : tempAttr.getListRow()) {
                    if (!TextUtils.isEmpty(attr.getStock()) && !attr.getStock().equals("-")) {
                        totalStock += Long.parseLong(attr.getStock());
                    }
                }
            }
            textViews.setText("共计：" + totalStock);
        }
        skuParentAdapter.updateData(stockAttrs, showEmptyStock);
    }

    /**
     * Folds a scanned product into selectedProducts. When the product is already present, each
     * incoming SKU that has a stock refreshes the product's images and prices and adds its stock
     * to the SKU with the same id. It is added only into a stock of the same sign, or into any
     * stock when the incoming value is 0. A non-zero value that finds no SKU to add into is
     * appended as a new SKU entry.
     */
    private void mergeScannedProduct(ProductInfoListBean p) {
        boolean isExistPd = false;
        int exChangeIndex = 0;
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (!TextUtils.isEmpty(selectedProducts.get(i).getProductId()) && selectedProducts.get(i).getProductId().equals(p.getProductId())) {
                isExistPd = true;
                exChangeIndex = i;
                for (int j = 0; j < p.getToPendSkuAttrs().size(); j++) {
                    boolean isAdd = false;
                    String skuId = p.getToPendSkuAttrs().get(j).getSkuId();
                    if (!TextUtils.isEmpty(p.getToPendSkuAttrs().get(j).getStock())) {
                        long addValue = Long.parseLong(p.getToPendSkuAttrs().get(j).getStock());
                        selectedProducts.get(i).setImgList(p.getImgList());
                        selectedProducts.get(i).setImg(p.getImg());
                        selectedProducts.get(i).setDefaultPrice(p.getDefaultPrice());
                        selectedProducts.get(i).setDefaultPriceType(p.getDefaultPriceType());
                        selectedProducts.get(i).setMerchantPrice(p.getMerchantPrice());
                        selectedProducts.get(i).setRetailPrice(p.getRetailPrice());
                        selectedProducts.get(i).setWholesalePrice(p.getWholesalePrice());
                        // A positive amount is added only into a stock of 0 or more: for example 3
                        // plus 1 gives "4", while 1 scanned against an existing -2 leaves -2 as it
                        // is and falls through to the append below.
                        if (addValue > 0) {
                            for (int k = 0; k < selectedProducts.get(i).getToPendSkuAttrs().size(); k++) {
                                // An empty stock already held for the matched product counts as 0;
                                // any other must parse as a whole number, or Long.parseLong throws
                                // here before the skuId is even compared.
                                long sotkeValue = TextUtils.isEmpty(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock()) ? 0 : Long.parseLong(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock());
                                if (skuId.equals(selectedProducts.get(i).getToPendSkuAttrs().get(k).getSkuId())) {
                                    if (sotkeValue >= 0) {
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setStock((addValue + sotkeValue) + "");
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setBackCount(p.getToPendSkuAttrs().get(j).getBackCount());
                                        isAdd = true;
                                    }
                                }
                            }
                        } else if (addValue < 0) {
                            for (int k = 0; k < selectedProducts.get(i).getToPendSkuAttrs().size(); k++) {
                                long sotkeValue = TextUtils.isEmpty(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock()) ? 0 : Long.parseLong(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock());
                                if (skuId.equals(selectedProducts.get(i).getToPendSkuAttrs().get(k).getSkuId())) {
                                    if (sotkeValue <= 0) {
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setStock((addValue + sotkeValue) + "");
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setBackCount(p.getToPendSkuAttrs().get(j).getBackCount());
                                        isAdd = true;
                                    }
                                }
                            }
                        } else {
                            for (int k = 0; k < selectedProducts.get(i).getToPendSkuAttrs().size(); k++) {
                                long sotkeValue = TextUtils.isEmpty(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock()) ? 0 : Long.parseLong(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock());
                                if (skuId.equals(selectedProducts.get(i).getToPendSkuAttrs().get(k).getSkuId())) {
                                    selectedProducts.get(i).getToPendSkuAttrs().get(k).setStock((addValue + sotkeValue) + "");
                                    selectedProducts.get(i).getToPendSkuAttrs().get(k).setBackCount(p.getToPendSkuAttrs().get(j).getBackCount());
                                    isAdd = true;
                                }
                            }
                        }
                        if (!isAdd && addValue != 0) {
                            selectedProducts.get(i).getToPendSkuAttrs().add(p.getToPendSkuAttrs().get(j));
                        }
                    }
                }
                // Sorting compares stock as strings, from highest to lowest, so "9" comes before
                // "10". This step runs only on API 24 and above, and a null stock would make the
                // comparator throw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    selectedProducts.get(i).getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                }
                break;
            }
        }
        if (!isExistPd) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                p.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
            }
            // A new product goes in at the front. An existing one is swapped with the front entry,
            // so [A, B, C] after merging into C becomes [C, B, A]; this is a swap, not a shift.
            selectedProducts.add(0, p);
        } else {
            if (exChangeIndex != 0) {
                Collections.swap(selectedProducts, exChangeIndex, 0);
            }
        }
    }

    /**
     * Shows the loaded order's clerk, remark and totals, and sets the edit mode from checkStatus.
     * The status values "1" and "2" show their stamp image, lock editing and hide the product
     * search bar; any other value hides the stamp and leaves the order editable. pdStore then
     * decides whether save and void can be pressed.
     */
    private void bindOrderDetail(StockPdOrderDetialEntity order) {
        if (order == null) return;
        List<StockPdOrderDetialEntity.DetailProductVOSBean> logs = order.getDetailProductVOS();
        checkEmpId = order.getStockCheckEmpId();
        etClerk.setText(order.getStockCheckEmpName());
        // The clerk text was just set from the order, so the clerk search message is dropped and
        // the saved clerk stays as it is.
        handler.removeMessages(MSG_ACTIVE_INPUT);
        tvStockPdNum.setText("已盘：" + logs.size() + "款, 盘点数：" + order.getAfterStock() + "件, 盈亏：" + order.getDiffStock());

        String remark = order.getRemark() == null ? "" : order.getRemark();
        etRemark.setText(remark);

        checkStatus = order.getCheckStatus();
        int pdStore = order.getIsThisStore();
        switch (checkStatus) {
            case "1":
                ivOrderState.setImageResource(R.mipmap.ic_order_yichuli);
                ivOrderState.setVisibility(View.VISIBLE);
                orderEditable = false;
                updateActionButtons(false, pdStore);
                linProdSearch.setVisibility(View.GONE);
                break;
            case "2":
                ivOrderState.setImageResource(R.mipmap.ic_yiremove);
                ivOrderState.setVisibility(View.VISIBLE);
                orderEditable = false;
                updateActionButtons(false, pdStore);
                linProdSearch.setVisibility(View.GONE);
                break;
            case "0":
            default:
                ivOrderState.setVisibility(View.GONE);
                orderEditable = true;
                updateActionButtons(true, pdStore);
                linProdSearch.setVisibility(View.VISIBLE);
                break;
        }
    }

    void showSearchPopupTop(View v) {
        // Built once, without dimming the window. On the first build searchProdAdapter is set to
        // null so that the next results create an adapter on this popup's list; on later opens
        // useSearchList claims the shared list views again.
        if (searchPopupTop == null) {
            if (getActivity() == null) return;
            searchProdAdapter = null;
            ViewGroup mViewRoot = (ViewGroup) getActivity().findViewById(R.id.rl_search);
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, mViewRoot, false);
            tvSearchProdEmpty = (TextView) popView.findViewById(R.id.tv_no_content);
            searchProdList = (RecyclerView) popView.findViewById(R.id.recycler_view);
            searchPopupTop = new PopupWindow();
            searchPopupTop.setContentView(popView);
            searchPopupTop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            searchPopupTop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopupTop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopupTop.setOutsideTouchable(true);
            searchPopupTop.setOnDismissListener(new InventoryEditDismissListener(this));
        } else {
            if (searchPopupTop.isShowing()) return;
            useSearchList(searchPopupTop);
        }
        searchPopupTop.showAsDropDown(v, v.getWidth() + 10, -v.getHeight());
    }

    /**
     * A typed search that is not a scan; its results come back as code 140 and are listed in
     * whichever product popup currently owns searchProdList.
     */
    void searchByText(EditText etSearch) {
        String key = etSearch.getText().toString();
        if (!TextUtils.isEmpty(key))
            stockCheckPresenter.findShopProducts(context, false, key, "");
    }

    /**
     * Same merge as mergeScannedProduct, but the incoming SKUs come from getTargetSkuList. Code
     * 140 calls it for a scan that matched exactly one SKU, after setting that SKU's stock to "1",
     * so each scan counts one unit. A product not yet in the list takes its target list as its SKU
     * list, with the first SKU selected.
     */
    void mergeTargetSku(ProductInfoListBean p) {
        boolean isExistPd = false;
        int exChangeIndex = 0;
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (!TextUtils.isEmpty(selectedProducts.get(i).getProductId()) && selectedProducts.get(i).getProductId().equals(p.getProductId())) {
                isExistPd = true;
                exChangeIndex = i;
                for (int j = 0; j < p.getTargetSkuList().size(); j++) {
                    boolean isAdd = false;
                    String skuId = p.getTargetSkuList().get(j).getSkuId();
                    if (!TextUtils.isEmpty(p.getTargetSkuList().get(j).getStock())) {
                        long addValue = Long.parseLong(p.getTargetSkuList().get(j).getStock());
                        selectedProducts.get(i).setImgList(p.getImgList());
                        selectedProducts.get(i).setImg(p.getImg());
                        selectedProducts.get(i).setDefaultPrice(p.getDefaultPrice());
                        selectedProducts.get(i).setDefaultPriceType(p.getDefaultPriceType());
                        selectedProducts.get(i).setMerchantPrice(p.getMerchantPrice());
                        selectedProducts.get(i).setRetailPrice(p.getRetailPrice());
                        selectedProducts.get(i).setWholesalePrice(p.getWholesalePrice());

                        if (addValue > 0) {
                            for (int k = 0; k < selectedProducts.get(i).getToPendSkuAttrs().size(); k++) {
                                long sotkeValue = TextUtils.isEmpty(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock()) ? 0 : Long.parseLong(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock());
                                if (skuId.equals(selectedProducts.get(i).getToPendSkuAttrs().get(k).getSkuId())) {
                                    if (sotkeValue >= 0) {
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setStock((addValue + sotkeValue) + "");
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setBackCount(p.getTargetSkuList().get(j).getBackCount());
                                        isAdd = true;
                                    }
                                }
                            }
                        } else if (addValue < 0) {
                            for (int k = 0; k < selectedProducts.get(i).getToPendSkuAttrs().size(); k++) {
                                long sotkeValue = TextUtils.isEmpty(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock()) ? 0 : Long.parseLong(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock());
                                if (skuId.equals(selectedProducts.get(i).getToPendSkuAttrs().get(k).getSkuId())) {
                                    if (sotkeValue <= 0) {
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setStock((addValue + sotkeValue) + "");
                                        selectedProducts.get(i).getToPendSkuAttrs().get(k).setBackCount(p.getTargetSkuList().get(j).getBackCount());
                                        isAdd = true;
                                    }
                                }
                            }
                        } else {
                            for (int k = 0; k < selectedProducts.get(i).getToPendSkuAttrs().size(); k++) {
                                long sotkeValue = TextUtils.isEmpty(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock()) ? 0 : Long.parseLong(selectedProducts.get(i).getToPendSkuAttrs().get(k).getStock());
                                if (skuId.equals(selectedProducts.get(i).getToPendSkuAttrs().get(k).getSkuId())) {
                                    selectedProducts.get(i).getToPendSkuAttrs().get(k).setStock((addValue + sotkeValue) + "");
                                    selectedProducts.get(i).getToPendSkuAttrs().get(k).setBackCount(p.getTargetSkuList().get(j).getBackCount());
                                    isAdd = true;
                                }
                            }
                        }
                        if (!isAdd && addValue != 0) {
                            selectedProducts.get(i).getToPendSkuAttrs().add(p.getTargetSkuList().get(j));
                        }
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    selectedProducts.get(i).getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                }
                break;
            }
        }
        if (!isExistPd) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                p.getTargetSkuList().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
            }
            // The list was sorted just before this, so "first" means the highest stock string;
            // get(0) requires the list to have at least one entry.
            p.getTargetSkuList().get(0).setSelected(true);
            p.setToPendSkuAttrs(p.getTargetSkuList());
            selectedProducts.add(0, p);
        } else {
            if (exChangeIndex != 0) {
                Collections.swap(selectedProducts, exChangeIndex, 0);
            }
        }

        // mark only the scanned sku as selected
        try {
            // Every SKU of every product is deselected, and then each SKU whose id matches the
            // first target SKU is selected, so that the last scanned SKU stands out in the list.
            if (selectedProducts == null) return;
            for (int i = 0; i < selectedProducts.size(); i++) {
                for (int j = 0; j < selectedProducts.get(i).getToPendSkuAttrs().size(); j++) {
                    selectedProducts.get(i).getToPendSkuAttrs().get(j).setSelected(false);
                    if (p.getTargetSkuList().get(0).getSkuId().equals(selectedProducts.get(i).getToPendSkuAttrs().get(j).getSkuId())) {
                        selectedProducts.get(i).getToPendSkuAttrs().get(j).setSelected(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A pick or an emptied search ends the search: the next result counts as a typed search and
     * the window is no longer dimmed.
     */
    final void resetSearchState() {
        scanResultPending = false;
        setWindowAlphaIfAttached(1f);
    }

    /**
     * Dims the whole activity window (0.5) behind a popup and restores it (1f); it does nothing
     * when the fragment is detached.
     */
    private void setWindowAlphaIfAttached(Float alpha) {
        if (getActivity() != null) {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = alpha;
            getActivity().getWindow().setAttributes(params);
        }
    }

    /**
     * Removes every SKU named in the server's modify list from the matching product, and drops
     * products left with no SKUs. The loop walks over a copy because selectedProducts changes
     * inside it, which would otherwise throw ConcurrentModificationException.
     */
    void removeModifiedSkus(List<ModifyProdBean> mData) {
        List<ProductInfoListBean> tempProd = new ArrayList<>();
        tempProd.addAll(selectedProducts);
        for (ProductInfoListBean p : tempProd) {
            if (!TextUtils.isEmpty(p.getProductId())) {
                for (ModifyProdBean s : mData) {
                    if (s.getProductId().equals(p.getProductId())) {
                        Iterator<ProductInfoListBean.ToPendSkuAttrsBean> it = p.getToPendSkuAttrs().iterator();
                        while (it.hasNext()) {
                            ProductInfoListBean.ToPendSkuAttrsBean x = it.next();
                            for (ModifyProdBean.SkuListBean y : s.getSkuList()) {
                                if (x.getSkuId().equals(y.getSkuId())) {
                                    it.remove();
                                }
                            }
                        }
                    }
                }
                if (p.getToPendSkuAttrs() == null || p.getToPendSkuAttrs().size() <= 0) {
                    selectedProducts.remove(p);
                }
            }
        }
        refreshProductList();
    }

    /**
     * editable enables the product picker. Save and void are enabled only when the order is
     * editable and pdStore is non-zero. A locked order hides both buttons and changes the cancel
     * button's label.
     */
    private void updateActionButtons(boolean editable, int pdStore) {
        tvSelect.setEnabled(editable);
        if (editable) {
            if (pdStore != 0) {
                tvCancleRemove.setEnabled(true);
                tvSaveAdd.setEnabled(true);
            } else {
                tvCancleRemove.setEnabled(false);
                tvSaveAdd.setEnabled(false);
            }
        } else {
            tvSaveAdd.setEnabled(false);
            tvCancleRemove.setEnabled(false);
        }
        if (editable) {
            tvCancleRemove.setVisibility(View.VISIBLE);
            tvCancleAdd.setText("取消");
        } else {
            tvCancleRemove.setVisibility(View.GONE);
            tvSaveAdd.setVisibility(View.GONE);
            tvCancleAdd.setText("返回");
        }
    }

    /**
     * Builds the stock grid with one row per colour and one cell per size, in the order the
     * product lists them. For example, 2 colours and 3 sizes give 2 rows of 3 cells. A cell takes
     * count and stock from the SKU whose colour and size ids match. A stock of "0" is left unset
     * so that the cell shows blank. Attribute ids must parse as ints.
     */
    List<StockAttrBean> buildStockAttrs(ProductInfoListBean model) {
        stockAttrs.clear();
        colourAttrs.clear();
        sizeAttrs.clear();
        colourAttrs.addAll(model.getColours());
        sizeAttrs.addAll(model.getSizes());
        List<ProductInfoListBean.ToPendSkuAttrsBean> pdAttrs = model.getToPendSkuAttrs();
        // A new grid starts a fresh keypad entry.
        numberInput = "";
        stockAttrs.clear();
        for (ProductInfoListBean.AttrBean attr : colourAttrs) {
            List<AttrItemBean> list = new ArrayList<>();
            StockAttrBean stock = new StockAttrBean();
            stock.setAttrName(attr.getAttrName());
            stock.setSpecsAttrId(Integer.parseInt(attr.getAttrId()));
            for (ProductInfoListBean.AttrBean size : sizeAttrs) {
                AttrItemBean attritem = new AttrItemBean();
                attritem.setAttrName(size.getAttrName());
                attritem.setSpecsAttrId(Integer.parseInt(size.getAttrId()));
                if (pdAttrs != null) {
                    for (ProductInfoListBean.ToPendSkuAttrsBean item : pdAttrs) {
                        String zhubuCount = item.getCount();
                        String pandianCount = item.getStock();
                        if (attr.getAttrId().equals(item.getColourId()) && size.getAttrId().equals(item.getSizeId())) {
                            if (!TextUtils.isEmpty(zhubuCount))
                                attritem.setCount(zhubuCount);
                            if (!TextUtils.isEmpty(pandianCount) && !pandianCount.equals("0")) {
                                attritem.setStock(pandianCount);
                            }
                        }
                    }
                }
                list.add(attritem);
            }
            stock.setListRow(list);
            stockAttrs.add(stock);
        }
        // This returns the field itself, so assigning the result to stockAttrs keeps the same list
        // that the adapters already hold.
        return stockAttrs;
    }

    void showTopPopup(View v) {
        // The small product popup is built once and dims the window each time it is shown; it is
        // placed 20 px right of the anchor and moved up by the dp163 dimension.
        if (topPopup == null && getActivity() != null) {
            searchProdAdapter = null;
            ViewGroup mViewRoot = (ViewGroup) getActivity().findViewById(R.id.rl_search);
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup_top_small, mViewRoot, false);
            tvSearchProdEmpty = (TextView) popView.findViewById(R.id.tv_no_content);
            searchProdList = (RecyclerView) popView.findViewById(R.id.recycler_view);
            topPopup = new PopupWindow();
            topPopup.setContentView(popView);
            topPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            topPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            topPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            topPopup.setOutsideTouchable(true);
            topPopup.setOnDismissListener(new InventoryEditPopupDismissListener(this));
            topPopup.showAsDropDown(v, v.getWidth() + 20, (int) -getResources().getDimension(R.dimen.dp163));
        }
        useSearchList(topPopup);
        setWindowAlphaIfAttached(0.5f);
        int[] outLoc = new int[2];
        v.getLocationOnScreen(outLoc);
        topPopup.showAsDropDown(v, v.getWidth() + 20, (int) -getResources().getDimension(R.dimen.dp163));
    }

    /**
     * The two product popups share tvSearchProdEmpty and searchProdList: the one being shown takes
     * them over, so the next results land in the popup the user sees.
     */
    private void useSearchList(PopupWindow popup) {
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        if (searchProdList != list) {
            searchProdAdapter = null;
            tvSearchProdEmpty = popup.getContentView().findViewById(R.id.tv_no_content);
            searchProdList = list;
        }
    }

    @SuppressLint("WrongConstant")
    void initSkuParentList(List<StockAttrBean> mDatas) {
        // The adapter is created once; after that the grid is only handed new data. A view cache
        // of 200 keeps rows bound while scrolling, and InventoryEditRowListener receives the same
        // mDatas list for cell clicks.
        if (mDatas == null || skuParentList == null) return;
        if (skuParentAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            skuParentAdapter = new PurchaseSkuParentListAdapter(context, mDatas, showEmptyStock, true);
            skuParentList.addItemDecoration(new SpaceItemDecoration(0, 0));
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            skuParentList.setNestedScrollingEnabled(false);
            skuParentList.setHasFixedSize(true);
            skuParentList.setItemViewCacheSize(200);
            skuParentList.setLayoutManager(linearLayoutManager);
            skuParentList.setAdapter(skuParentAdapter);

            skuParentList.addOnScrollListener(new InventoryEditRowScrollListener(this));

            skuParentAdapter.setItemClickListener(new InventoryEditRowListener(this, mDatas));
        } else {
            skuParentAdapter.updateData(mDatas, showEmptyStock);
        }
    }

    /**
     * Opens the stock entry dialog for one product. If the product is already on the order, each
     * of its SKUs first takes the stock already counted for the same skuId, matched by position in
     * p's list. After that, the select-all, edited and keypad state are reset and the grid is
     * rebuilt.
     */
    void showStockDialog(ProductInfoListBean p) {
        if (getActivity() == null) return;
        // carry over the stock already counted for this product
        if (selectedProducts != null && selectedProducts.size() > 0 && p != null)
            for (ProductInfoListBean item : selectedProducts) {
                if (p.getProductId().equals(item.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> lastSetting = p.getToPendSkuAttrs();
                    List<ProductInfoListBean.ToPendSkuAttrsBean> currentSetting = item.getToPendSkuAttrs();
                    for (int i = 0; i < lastSetting.size(); i++) {
                        ProductInfoListBean.ToPendSkuAttrsBean lastAttr = lastSetting.get(i);
                        for (ProductInfoListBean.ToPendSkuAttrsBean currentAttr : currentSetting) {
                            if (lastAttr.getSkuId().equals(currentAttr.getSkuId())) {
                                p.getToPendSkuAttrs().get(i).setStock(currentAttr.getStock());
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        selectAllStock = false;
        skuStockEdited = false;
        numberInput = "";
        stockAttrs = buildStockAttrs(p);

        WindowManager wm = getActivity().getWindowManager();
        // The dialog width is 90% of the screen width and the height is the screen height minus 50
        // px; on a 1080 x 1920 screen that gives 972 x 1870.
        double dialogWidth = wm.getDefaultDisplay().getWidth() * 0.9;
        int statusBarHeight = 50;
        int dialogHeight = wm.getDefaultDisplay().getHeight() - statusBarHeight;

        DialogHelper.showNonCancelableDialog(getActivity(), R.layout.dialog_input_stock_pd, (int) dialogWidth, dialogHeight, "盘点明细", new InventoryEditDialogViewHandler(this, p), new InventoryEditDialogClickListener(this));

    }

    @SuppressLint("WrongConstant")
    void initSkuTitleList(List<StockAttrBean> mDatas) {
        // Header list for the stock grid; it is set up like initSkuParentList, and the two lists
        // get the scroll listeners InventoryEditTitleScrollListener and
        // InventoryEditTitleOffsetListener.
        if (mDatas == null || skuTitleList == null) return;
        if (skuTitleAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            skuTitleAdapter = new PurchaseSkuParentTitleListAdapter(context, mDatas, true);
            skuTitleList.addItemDecoration(new SpaceItemDecoration(0, 0));
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            skuTitleList.setNestedScrollingEnabled(false);
            skuTitleList.setHasFixedSize(true);
            skuTitleList.setItemViewCacheSize(200);
            skuTitleList.setLayoutManager(linearLayoutManager);
            skuTitleList.setAdapter(skuTitleAdapter);

            skuTitleList.addOnScrollListener(new InventoryEditTitleScrollListener(this));

            skuTitleAdapter.setScrollListener(new InventoryEditTitleOffsetListener(this));
        } else {
            skuTitleAdapter.setDatas(mDatas);
        }
    }

    @SuppressLint("WrongConstant")
    final void initModifyProdList(List<ModifyProdBean> mDatas) {
        // Unlike the other list setups, a new adapter is created on every call, so each modify
        // dialog shows only its own list.
        if (mDatas == null) return;
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            modifyProdAdapter = new ModifyProdListAdapter(context, mDatas);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            modifyProdList.setNestedScrollingEnabled(false);
            modifyProdList.setHasFixedSize(true);
            modifyProdList.setLayoutManager(linearLayoutManager);
            modifyProdList.setAdapter(modifyProdAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    final void initRightFilterList(List<FliterItemBean> mDatas) {
        // Called for the first filter group when the filters load, and again whenever the left
        // filter changes; each call sets a new adapter on the same list view.
        if (mDatas == null || mDatas.size() == 0) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        StockPdSelectRightAdapter rightAdapter = new StockPdSelectRightAdapter(context, mDatas);
        filterRightList.addItemDecoration(new SpaceItemDecoration(0, 0));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        filterRightList.setNestedScrollingEnabled(false);
        filterRightList.setHasFixedSize(true);
        filterRightList.setLayoutManager(linearLayoutManager);
        filterRightList.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new InventoryEditRightFilterListener(this));
    }

    private void showModifyProdDialog(List<ModifyProdBean> mData) {
        if (getActivity() == null) return;
        if (mData == null && mData.size() <= 0) return;
        int width = (int) getResources().getDimension(R.dimen.dp300);
        int height = (int) getResources().getDimension(R.dimen.dp275);

        // Confirming is handled by InventoryEditConfirmListener with the same list, which can pass
        // it on to removeModifiedSkus.
        DialogHelper.showTitledDialog(getActivity(), R.layout.dialog_modify_prod, width, height, "商品修改", new InventoryEditModifyListDialog(this, mData), new InventoryEditConfirmListener(this, mData));
    }

    /**
     * Shows the number of products and the sum of every SKU's counted stock. For example, two
     * products with stocks 3, 4 and 5 show 2 products and 12 pieces; empty stock is skipped.
     */
    final void updateStockTotal() {
        int quantity = selectedProducts.size();
        long totalStack = 0;
        for (ProductInfoListBean p : selectedProducts) {
            List<ProductInfoListBean.ToPendSkuAttrsBean> lists = new ArrayList<>();
            lists = p.getToPendSkuAttrs();
            if (lists != null && lists.size() > 0) {
                for (int i = 0; i < lists.size(); i++) {
                    String modify = lists.get(i).getStock();
                    if (!TextUtils.isEmpty(modify)) {
                        totalStack += Long.parseLong(modify);
                    }
                }
            }
        }
        tvStockPdNum.setText("已盘:" + quantity + "款," + totalStack + "件");
    }

    final void searchClerk() {
        // An empty clerk field clears the chosen clerk, so submit leaves checkEmpId out; otherwise
        // the staff search reply comes back as code 147.
        String EtString = etClerk.getText().toString();
        if (!TextUtils.isEmpty(EtString))
            staffSearchPresenter.searchStaff(context, EtString, "");
        else
            checkEmpId = -1;
    }

    /**
     * Clears remark, product input and every counted product, puts the signed-in user back as
     * clerk, and redraws the now empty list.
     */
    final void resetForm() {
        etRemark.setText("");
        etProd.setText("");
        etRemark.setText("");
        tvStockPdNum.setText("已盘:--款,--件");
        selectedProducts.clear();
        if (loginInfo != null) {
            checkEmpId = loginInfo.getEmpId();
            etClerk.setText(loginInfo.getEmpName());
            handler.removeMessages(MSG_ACTIVE_INPUT);
        }
        refreshProductList();
    }

    @SuppressLint("WrongConstant")
    final void refreshProductList() {
        // The grouped adapter is built once on selectedProducts. Code 161 sets it to null to force
        // a rebuild after it replaces the list. Each later call only hands over the list again,
        // and every call updates the totals.
        if (selectedProducts == null) return;
        if (productGroupAdapter == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            productGroupAdapter = new InventoryEditProductAdapter(this, selectedProducts, inflater);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);

            prodList.setLayoutManager(linearLayoutManager);
            prodList.setAdapter(productGroupAdapter);
            prodList.setNestedScrollingEnabled(false);
            prodList.setHasFixedSize(true);
            prodList.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context, 0.0F)));

            productGroupAdapter.setOnItemClickListener(new InventoryEditItemClickListener(this));
            productGroupAdapter.setOnChildClickListener(new InventoryEditChildClickListener(this));
        } else {
            productGroupAdapter.setGroups(selectedProducts);
        }
        updateStockTotal();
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
        hideSoftInput();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so the string list observed in initListeners
        // comes from there. The flow id must be read before init(), because afterInit uses it to
        // load the order.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            stockCheckFlowId = arguments.getString("stockCheckFlowId");
        }
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result (resultCode -1 is RESULT_OK) for request 1 that carries data is
        // read. Its result string is searched as a scan, so one hit is merged or opened at once.
        if (resultCode == -1 && requestCode == 1 && data != null) {
            String result = data.getStringExtra("result");
            if (canScan && !TextUtils.isEmpty(result)) {
                scanResultPending = true;
                stockCheckPresenter.findShopProducts(context, scanResultPending, result, "");
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        if (event != null && !TextUtils.isEmpty(event.getKey())) {
            String key = event.getKey();
            if (key.equals("sale_input")) {
                if (!canScan || !canEditOrder) {
                    return;
                }
                scanResultPending = true;
                String code = (String) event.getValue();
                etProd.setText(code);
                if (!TextUtils.isEmpty(code)) {
                    stockCheckPresenter.findShopProducts(context, scanResultPending, code, "");
                }
                hideSoftInput();
                etProd.setEnabled(true);
                etProd.setFocusable(true);
                etProd.setFocusableInTouchMode(true);
                // Selecting the whole text means the next scan replaces the old code instead of
                // adding to it.
                etProd.selectAll();
                etProd.setSelectAllOnFocus(true);
            } else {
                if (!key.equals("stock_click")) {
                    if (key.equals("stock_click_pd_order")) {
                        canEditOrder = (Boolean) event.getValue();
                    }
                    return;
                }
                if (hidden) {
                    return;
                }
                canScan = (Boolean) event.getValue();
                if (!canScan) {
                    etProd.setFocusable(false);
                    etProd.setFocusableInTouchMode(false);
                    etProd.clearFocus();
                    return;
                }
                etProd.setEnabled(true);
                etProd.setFocusable(true);
                etProd.setFocusableInTouchMode(true);
            }
            etProd.requestFocus();
        }
    }

    public void onClicks(View view) {
        // A second tap that comes too soon after the first is ignored.
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.check_box_bcp_code:
                startScan();
                break;
            case R.id.tv_cancle_add:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_cancle_remove:
                confirmDiscardOrder();
                break;
            case R.id.tv_save_add: {
                recordEvent("bth_check_add_save");
                if (selectedProducts.size() <= 0) {
                    showCustomToast("请先录入盘点信息");
                    break;
                }
                // The same empty-stock check as in submitStockCheck, so the toast shows up before
                // any request is built. A zero stock ends the check of that product's remaining
                // SKUs.
                int isEmpty = 0;
                for (ProductInfoListBean listBean : selectedProducts) {
                    for (ProductInfoListBean.ToPendSkuAttrsBean item : listBean.getToPendSkuAttrs()) {
                        if (TextUtils.isEmpty(item.getStock())) {
                            isEmpty = 1;
                            break;
                        }
                        String stock = item.getStock();
                        if (!TextUtils.isEmpty(stock) && Long.parseLong(stock) == 0L) {
                            break;
                        }
                    }
                }
                if (isEmpty != 0) {
                    showCustomToast("数量不能为空，请重新核对。");
                    return;
                }
                submitStockCheck();
                break;
            }
            case R.id.tv_select:
                recordEvent("bth_check_select_goods");
                showSelectProductDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_inventory, container, false);
        ButterKnife.bind(this, view);
        // Two presenters report to this fragment: RemoteDataSource serves order, product and
        // filter requests under RemoteDataSource.BUNDLE_KEY, and ProductPresenter serves staff
        // searches under ProductPresenter.TAG.
        stockCheckPresenter = new RemoteDataSource(this);
        staffSearchPresenter = new ProductPresenter(this);
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every queued message, so that a pending clerk search does not run after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Showing the fragment again turns scanning back on and gives focus to the product field,
        // whatever the last "stock_click" event said.
        if (!this.hidden) {
            canScan = true;
            etProd.setEnabled(true);
            etProd.setFocusable(true);
            etProd.setFocusableInTouchMode(true);
            etProd.requestFocus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int code, int status, Bundle bundle) {
        super.onPresenterResult(code, status, bundle);
        String message;
        if (status == 0) {
            if (code == 118) {
                if (bundle != null && bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    categoryFilters = (List<ProductFliterEntity>) ((CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY)).getData();
                    if (categoryFilters != null && categoryFilters.size() > 0) {
                        initCategoryFilter();
                        return;
                    }
                }
                return;
            }
            if (code == 140) {
                if (bundle == null || !bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    return;
                }
                searchProdResults = (List<ProductInfoListBean>) ((CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY)).getData();
                // A scan with exactly one product and exactly one SKU adds one unit directly. One
                // product with several SKUs opens the stock dialog. Zero or several products show
                // a not-found toast.
                if (scanResultPending) {
                    if (searchProdResults != null && searchProdResults.size() == 1) {
                        ProductInfoListBean bean = searchProdResults.get(0);
                        if (bean.getTargetSkuList() != null && bean.getTargetSkuList().size() == 1) {
                            bean.getTargetSkuList().get(0).setStock("1");
                            mergeTargetSku(bean);
                            refreshProductList();
                        } else {
                            currentProduct = bean;
                            showStockDialog(bean);
                        }
                    } else {
                        showCustomToast("未查询到商品");
                    }
                    scanResultPending = false;
                    return;
                }
                if (searchProdResults != null && searchProdResults.size() > 0) {
                    showSearchProdResult();
                    return;
                }
                // A typed search with no results shows the empty text in the current product
                // popup.
                tvSearchProdEmpty.setVisibility(View.VISIBLE);
                searchProdList.setVisibility(View.GONE);
                return;
            }
            if (code == 147) {
                if (bundle == null || !bundle.containsKey(ProductPresenter.TAG)) {
                    return;
                }
                staffList = (List<StaffItemBean>) ((CommonRespBean) bundle.getSerializable(ProductPresenter.TAG)).getData();
                if (staffList != null && staffList.size() > 0) {
                    showSearchStaffResult();
                    return;
                }
                tvSearchEmpty.setVisibility(View.VISIBLE);
                searchStaffList.setVisibility(View.GONE);
                return;
            }
            if (code == 149) {
                if (bundle != null && bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    CommonRespBean resp = (CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    if (resp.getData() != null && ((List) resp.getData()).size() > 0) {
                        currentProduct = (ProductInfoListBean) ((List) resp.getData()).get(0);
                        showStockDialog((ProductInfoListBean) ((List) resp.getData()).get(0));
                        return;
                    }
                }
                return;
            }
            // The order's products are rebuilt as list beans: after stock is the counted stock,
            // before stock is count and diff stock is xiaoji. This replaces selectedProducts
            // entirely. An order with no products returns before the header is bound.
            if (code == 161) {
                StockPdOrderDetialEntity detail = (StockPdOrderDetialEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                if (detail == null || detail.getDetailProductVOS() == null
                        || detail.getDetailProductVOS().size() <= 0) {
                    return;
                }
                bindOrderDetail(detail);
                List<ProductInfoListBean> products = new ArrayList<>();
                for (StockPdOrderDetialEntity.DetailProductVOSBean vo : detail.getDetailProductVOS()) {
                    ProductInfoListBean product = new ProductInfoListBean();
                    product.setProductId(vo.getProductId());
                    product.setProductName(vo.getProductName());
                    product.setProductCode(vo.getProductCode());
                    product.setImg(vo.getImg());
                    product.setImgList(vo.getImgList());
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skus = new ArrayList<>();
                    for (StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean form : vo.getSkuForms()) {
                        ProductInfoListBean.ToPendSkuAttrsBean sku = new ProductInfoListBean.ToPendSkuAttrsBean();
                        sku.setXiaoji(form.getDiffStock());
                        sku.setStock(form.getAfterStock());
                        sku.setCount(form.getBeforeStock());
                        sku.setSizeName(form.getSizeName());
                        sku.setSizeId(form.getSizeId());
                        sku.setColourName(form.getColourName());
                        sku.setColourId(form.getColourId());
                        sku.setSkuId(form.getSkuId());
                        skus.add(sku);
                    }
                    product.setToPendSkuAttrs(skus);
                    products.add(product);
                }
                selectedProducts.clear();
                selectedProducts.addAll(products);
                productGroupAdapter = null;
                refreshProductList();
                return;
            }
            KeyValue event;
            if (code == 164) {
                showCustomToast("作废成功");
                getParentFragmentManager().popBackStack();
                event = new KeyValue<>();
                event.setKey("refresh_pd_order");
                event.setValue(null);
                EventBusHelper.post(event);
                return;
            }
            if (code != 158) {
                if (code != 159) {
                    return;
                }
                // A new sign is generated only after a successful save, so a later submit counts
                // as a new request.
                randomId = StringUtil.getRandomString(10);
                canSubmit = true;
                showCustomToast("编辑盘点成功");
                getParentFragmentManager().popBackStack();
                event = new KeyValue<>();
                event.setKey("refresh_pd_order");
                event.setValue(null);
                EventBusHelper.post(event);
                return;
            }
            // Products from a category pick are merged: for a product already on the order, only
            // SKUs with new ids are added to it, and products not yet listed are put in front in
            // the order returned. For example, with [A] listed and [A, B, C] returned, the list
            // becomes [B, C, A].
            if (bundle == null || !bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                return;
            }
            List data = (List) ((CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY)).getData();
            if (data != null && data.size() > 0) {
                List<ProductInfoListBean> newProducts = new ArrayList<>();
                if (selectedProducts == null) {
                    selectedProducts = new ArrayList<>();
                }
                // merge skus into products already in the list, collect the rest
                for (ProductInfoListBean bean : (List<ProductInfoListBean>) data) {
                    boolean exists = false;
                    for (ProductInfoListBean item : selectedProducts) {
                        if (bean.getProductId().equals(item.getProductId())) {
                            for (ProductInfoListBean.ToPendSkuAttrsBean sku : bean.getToPendSkuAttrs()) {
                                boolean hasSku = false;
                                for (ProductInfoListBean.ToPendSkuAttrsBean existing : item.getToPendSkuAttrs()) {
                                    if (sku.getSkuId().equals(existing.getSkuId())) {
                                        hasSku = true;
                                        break;
                                    }
                                }
                                if (!hasSku) {
                                    item.getToPendSkuAttrs().add(sku);
                                }
                            }
                            exists = true;
                        }
                    }
                    if (!exists) {
                        newProducts.add(bean);
                    }
                }
                selectedProducts.addAll(0, newProducts);
                refreshProductList();
                return;
            }
            // A successful reply with no data falls through to this toast.
            message = "该类别没有商品";
        } else {
            if (status == -88) {
                DialogHelper.showOneDialog(getActivity(),
                        "单据处理中，稍后可在单据中查看结果,请勿重复提交！",
                        new InventoryEditConfirmClickListener2(this));
                return;
            }
            if (status == 174) {
                // the modified products come back as a JSON array in "msg"
                if (bundle != null && bundle.containsKey("msg")) {
                    String json = bundle.getString("msg");
                    List<ModifyProdBean> modifyList = new ArrayList<>();
                    // The string is parsed with Gson, and each array element becomes one
                    // ModifyProdBean; msg must hold a JSON array, or getAsJsonArray throws.
                    JsonArray asJsonArray = new JsonParser().parse(json).getAsJsonArray();
                    Gson gson = new Gson();
                    for (JsonElement element : asJsonArray) {
                        modifyList.add(gson.fromJson(element, ModifyProdBean.class));
                    }
                    if (modifyList.size() > 0) {
                        showModifyProdDialog(modifyList);
                        return;
                    }
                }
                return;
            }
            // A failed save (code 159) allows submitting again; a failed product search (code 140)
            // ends any pending scan and sets needsReload.
            if (code != 140) {
                if (code == 159) {
                    canSubmit = true;
                }
            } else {
                scanResultPending = false;
                needsReload = true;
            }
            if (bundle == null || !bundle.containsKey("msg")) {
                return;
            }
            message = bundle.getString("msg");
        }
        showCustomToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
