/*
 * Builds a stock-in (purchase) order on one screen. A paged product image grid, popup searches for
 * products, suppliers and staff, and a colour-by-size entry dialog or a barcode scan all add SKU
 * quantities to purchaseList. Presenter replies reach onPresenterResult under numeric type codes
 * and fill the lists. mergeProduct or mergeScannedProduct folds new SKU lines into purchaseList,
 * refreshPurchaseList redraws the detail list, and refreshSummary recomputes totals and copies
 * per-product quantities back into the grid. submitPurchase validates every line and sends detail,
 * payment and header forms. A type 141 success resets the page and posts refresh events, and
 * listener objects in this package share the fragment's fields, such as stockAttrList, inputText
 * and the dialog views.
 */
package com.quarotro.wholesale.page.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.adapter.ModifyProdListAdapter;
import com.quarotro.wholesale.adapter.ProductImageSaleListAdapter;
import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.DetailAddFormEntity;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.PendAddFormEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SalesProductListEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.decoration.GridSpacingDecoration;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdChildHolder;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdParentHolder;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's OrderView, so every network reply lands in onPresenterResult. It also
 * handles swipe-to-refresh and load-more paging for the image grid. Most state lives in
 * package-visible fields so the listener, watcher and dialog classes in this package can read and
 * change it directly.
 */
public class ProdPurchcseFragment extends BaseFragment implements OrderView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    @BindView(R.id.prod_list)
    RecyclerView prod_list;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.tv_purchase_cancle)
    TextView tvPurchaseCancle;//清除
    @BindView(R.id.tv_purchase_comit)
    TextView tvPurchaseComit;//确定

    /**
     * Created in onCreateView as a ProductPresenter before the views are bound; several methods
     * skip their request while it is still null.
     */
    OrderPresenter presenter;
    List<FactoryBean> factoryList;
    SearchFactoryListAdapter factoryAdapter;

    /**
     * Order lines. A line with a productId carries real SKUs priced per unit. A line without one
     * is an amount-only line, whose value is the subtotal on its first pending SKU.
     */
    List<ProductInfoListBean> purchaseList = new ArrayList<>();
    GroupRecyclerAdapter<ProductInfoListBean, PurchaseProdParentHolder, PurchaseProdChildHolder> purchaseAdapter;
    /**
     * Product whose quantity-entry dialog is open, set from type 149 or type 247 results.
     */
    ProductInfoListBean currentProduct;
    SearchProdListAdapter searchProdAdapter;
    List<ProductInfoListBean> searchProdList;
    /**
     * Each popup is created lazily on first show and reused afterwards. prodPopup and prodTopPopup
     * both write into rvSearchProd and tvProdNoContent, so those fields point at whichever of the
     * two was inflated last.
     */
    PopupWindow prodPopup, prodTopPopup, factoryPopup;
    RecyclerView rvSearchProd, rvFactory;
    TextView tvProdNoContent, tvFactoryNoContent;
    /**
     * factoryId is what submitPurchase checks: it must be non-empty before lines with negative
     * quantities can be submitted.
     */
    String factoryName = "", factoryId = "", filterText = "";

    /**
     * Scratch copies of the current product's colours and sizes, cleared and refilled by
     * buildStockAttrs for each dialog.
     */
    List<ProductInfoListBean.AttrBean> colourList = new ArrayList<>();
    List<ProductInfoListBean.AttrBean> sizeList = new ArrayList<>();
    @BindView(R.id.tv_purchase_money)
    TextView tvPurchaseMoney; //总金额
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;//总数量
    @BindView(R.id.tv_prod_num)
    TextView tvProdNum;

    @BindView(R.id.check_box_bcp_code)
    TextView checkBoxBcpCode;//扫条形码
    @BindView(R.id.rb_pay_carsh)
    RadioButton rbPayCarsh;
    @BindView(R.id.rb_pay_card)
    RadioButton rbPayCard;
    @BindView(R.id.rb_pay_wechart)
    RadioButton rbPayWechart;
    @BindView(R.id.rb_pay_hui)
    RadioButton rbPayHui;
    @BindView(R.id.rb_pay_ali)
    RadioButton rbPayAli;
    @BindView(R.id.rgp_pay_type)
    RadioGroup rgpPayType;
    @BindView(R.id.tv_date)
    CheckBox tvDate;
    @BindView(R.id.lin_date)
    LinearLayout linDate;
    @BindView(R.id.lin_mark)
    LinearLayout linMark;
    @BindView(R.id.et_prod)
    EditText etProd;
    @BindView(R.id.et_prod_img)
    EditText etProdImg;
    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.et_staff)
    EditText etStaff;
    @BindView(R.id.edt_mark)
    EditText edtMark;
    /**
     * totalAmount is a sum of integer price times integer quantity and is shown through
     * formatAmountFen2Yuan. shouldPrice mirrors totalAmount, and actualPrice is zeroed here and in
     * updateShouldPrice.
     */
    long actualPrice = 0, shouldPrice = 0, totalAmount = 0, totalCount = 0, extraCount = 0;
    /**
     * fillAll chooses whether fillStock writes every cell or only checked cells.
     * allowNegativeStock comes from the negative-stock setting and is passed to the SKU grid
     * adapter.
     */
    boolean fillAll = false, multiSelect = false, isEditingStock = false, isLoading = false, isLoadEnd = false, allowNegativeStock = false;
    /**
     * Quantity being typed on a hardware keypad. It is built by handleKeyInput and reset whenever
     * a new entry dialog opens.
     */
    String inputText = "";
    @BindView(R.id.lin_prod_title)
    LinearLayout linProdTitle;
    @BindView(R.id.lin_prod_search)
    LinearLayout linProdSearch;
    RecyclerView rvSkuTitle;
    RecyclerView rvSkuList;
    EditText etDeposit, etBack;
    TextView tvSizeNum, tvGoodNum;
    CheckBox checkBoxZm, checkBoxDly;

    com.timmy.tdialog.TDialog stockDialog;
    RecyclerView rvModifyProd;
    ModifyProdListAdapter modifyProdAdapter;
    @BindView(R.id.tv_prod_list)
    TextView tvProdList;//商品列表
    @BindView(R.id.tv_prod_image_list)
    TextView tvProdImageList;//商品图片列表
    @BindView(R.id.lin_prod_image_list)
    LinearLayout linProdImageList;
    @BindView(R.id.rl_image_prod_list)
    RelativeLayout rlImageProdList;
    @BindView(R.id.prod_list_image)
    RefreshRecyclerView prodListImage;//商品图片列表
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;

    List<StaffItemBean> staffList;
    SearchStaffListAdapter staffAdapter;
    TextView tvStaffNoContent;
    RecyclerView rvStaff;
    PopupWindow staffPopup;

    /**
     * Rows of the entry grid, one per colour, each holding one cell per size. buildStockAttrs
     * returns this same list instance.
     */
    List<StockAttrBean> stockAttrList = new ArrayList<>(); //商品规格组
    PurchaseSkuParentListAdapter skuParentAdapter;
    PurchaseSkuParentTitleListAdapter skuTitleAdapter;
    MainViewModel mainViewModel;
    androidx.lifecycle.MutableLiveData<SettingEntity> settingLiveData;
    SettingEntity settingEntity;
    /**
     * -1 means no staff member is chosen, and in that state the submit button only shows a toast.
     */
    int staffId = -1;//员工id
    String staffName = "";//员工姓名
    /**
     * Toggled by the "purchase_click" event; while false, scan results from the camera or the
     * "sale_input" event are ignored.
     */
    boolean scanEnabled = true;//是否允许条码搜索
    boolean isScan = false;
    /**
     * Set to false when a scanned code is sent for lookup and back to true when the type 247 reply
     * arrives, successful or not. This stops a second scan from starting a lookup while one is
     * pending.
     */
    private boolean scanReady = true;
    int parentPosition = -1, childPosition = -1;
    /**
     * Cleared when the save request is sent and set again on the type 141 success or failure
     * reply.
     */
    boolean canSubmit = true;
    ProductImageSaleListAdapter prodImageAdapter;
    /**
     * Grid paging starts at page 1 with 36 items per request; onRefresh and resetPage set pageNum
     * back to 1.
     */
    int pageNum = 1;
    private int pageSize = 36;
    boolean isRefresh = false;
    private boolean isLoadingMore = false;
    List<ProductInfoListBean> prodImageList;
    String prodQueryKey = "";
    String unitPrice = "";
    /**
     * 0 shows money totals and grid prices. Any other value masks them with asterisks. It is read
     * from the login menu entry with id 2.
     */
    int costPriceMode = 0;        //商品进货价是否可见
    /**
     * Payment type sent with the order. resetPage restores it to "1", and the pay-type radio
     * listener may change it.
     */
    String payType = "1";
    boolean isScanMode = false;

    /**
     * Message 1 on this handler is removed whenever a staff name is set programmatically, and all
     * its messages are cleared in onDestroyView.
     */
    Handler popupSearchHandler = new Handler(new WeakReference<Handler.Callback>(new ProdPurchaseMessageHandler(this)).get());
    Handler purchaseHandler = new Handler(new ProdSearchDelayHandler(this));

    /**
     * 处理键盘输入的数量
     */
    String handleKeyInput(int keyCode) {
        // Caps the text at 6 characters, but delete still works at the cap. Worked trace: "" plus
        // 1 gives "1", a dot gives "1.", 2 gives "1.2", 5 gives "1.25", and a further 7 is ignored
        // because two decimals already exist.
        if (inputText.length() >= 6 && !KeyCodeUtil.isDeleteKey(keyCode)) {
            return inputText;
        }
        if (KeyCodeUtil.isNumberKey(keyCode)) {
            Log.e("key", "onKeyDown: Num=" + KeyCodeUtil.getKeyText(keyCode));
            if (!TextUtils.isEmpty(inputText)) {
                if (inputText.contains(".")) {
                    // Once a dot is present, a second dot is refused and at most two digits may
                    // follow it.
                    if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT && inputText.substring(inputText.indexOf(".") + 1).length() < 2) {
                        inputText = inputText + KeyCodeUtil.getKeyText(keyCode);
                    }
                } else {
                    inputText = inputText + KeyCodeUtil.getKeyText(keyCode);
                }
            } else if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                inputText = inputText + KeyCodeUtil.getKeyText(keyCode);
            }
        } else if (KeyCodeUtil.isDeleteKey(keyCode)) {
            if (inputText.length() > 0) {
                inputText = inputText.substring(0, inputText.length() - 1);
            }
        } else if (KeyCodeUtil.isMinusKey(keyCode) && inputText.length() == 0) {
            inputText = inputText + "-";
        }

        if (TextUtils.isEmpty(inputText)) {
            return "";
        }
        return inputText;
    }

    @Override
    public void onRefresh() {
        // isRefresh tells the type 112 handler to clear the grid before adding page 1 instead of
        // appending.
        isRefresh = true;
        pageNum = 1;
        loadProducts();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Consumes the back key and asks for exit confirmation instead of leaving the screen.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    public static ProdPurchcseFragment newInstance() {
        Bundle args = new Bundle();
        ProdPurchcseFragment fragment = new ProdPurchcseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideKeyboard();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理一维码/二维码扫描的结果
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (null != data) {
                isScan = true;

                if (scanEnabled) {
                    String code = data.getStringExtra("result");
                    etProdImg.setText(code);

                    if (!TextUtils.isEmpty(code)) {
                        presenter.findProductsForLookup(context, isScan, code);
                    }
                }
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Requests the first grid page and stamps today's date in yyyy-MM-dd format on the date
        // box.
        loadProducts();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());

        String str = formatter.format(curDate);
        tvDate.setText(str);

        // The ViewModel is activity-scoped, so settings, login info and counters are shared with
        // the hosting activity and its other fragments.
        mainViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
        settingLiveData = (androidx.lifecycle.MutableLiveData) mainViewModel.getSetting();
        settingLiveData.observe(getViewLifecycleOwner(), new NegativeStockObserver(this));
        LiveData settingData = settingLiveData;
        // Besides observing later changes, reads the current setting once. A negative_stock_in
        // value other than "0" allows negative quantities, so "1" sets allowNegativeStock to true.
        // Any exception, such as a missing value, is printed and the flag keeps its previous
        // value.
        if (settingData != null) {
            try {
                settingEntity = (SettingEntity) settingData.getValue();
                if (settingEntity != null) {
                    SettingEntity.NegativeStockInBean negativeStockIn = settingEntity.getNegative_stock_in();

                    if (negativeStockIn != null) {
                        allowNegativeStock = !negativeStockIn.getValue().equals("0");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), tokenBean -> {
            // Takes the cost-price permission from the first menu entry whose id is 2; if none
            // matches, costPriceMode keeps its value.
            for (LoginMenuBean item : tokenBean.getMenuList()) {
                if (item.getMenuId() == 2) {
                    costPriceMode = item.getPerms().getProductViewCostPrice();
                    break;
                }
            }
        });

        ((androidx.lifecycle.MutableLiveData) mainViewModel.getBanner()).observe(getViewLifecycleOwner(), new ProdDateObserver(this));

        mainViewModel.getCount().observe(getViewLifecycleOwner(), state -> {
            // A count state of 1 reloads the selected staff member's details, and the type 229
            // reply rewrites the staff field.
            if (state.intValue() == 1) {
                if (staffId != -1 && presenter != null) {
                    presenter.getStaffDetail(context, staffId);
                }
            }
        });
    }

    /**
     * 按颜色、尺码组装规格数据
     */
    List<StockAttrBean> buildStockAttrs(ProductInfoListBean product) {
        // Builds one row per colour and, inside it, one cell per size. For 2 colours and 3 sizes
        // that is 2 rows of 3 cells. Each cell takes the count of the pending SKU with the same
        // colourId and sizeId, and a later match overwrites an earlier one. Attribute ids are
        // parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException.
        stockAttrList.clear();
        colourList.clear();
        sizeList.clear();
        colourList.addAll(product.getColours());
        sizeList.addAll(product.getSizes());

        List<ProductInfoListBean.ToPendSkuAttrsBean> skuBeans = product.getToPendSkuAttrs();

        // Clears the keypad buffer so a quantity typed for a previous product does not carry into
        // this dialog.
        inputText = "";
        stockAttrList.clear();
        for (ProductInfoListBean.AttrBean colour : colourList) {
            StockAttrBean stockAttrBean = new StockAttrBean();
            List<AttrItemBean> listRow = new ArrayList<>();
            stockAttrBean.setAttrName(colour.getAttrName());
            stockAttrBean.setSpecsAttrId(Integer.parseInt(colour.getAttrId()));
            for (ProductInfoListBean.AttrBean size : sizeList) {

                AttrItemBean cell = new AttrItemBean();
                cell.setAttrName(size.getAttrName());
                cell.setSpecsAttrId(Integer.parseInt(size.getAttrId()));
                if (skuBeans != null) {
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : skuBeans) {
                        String info = skuBean.getCount();
                        if (colour.getAttrId().equals(skuBean.getColourId()) && size.getAttrId().equals(skuBean.getSizeId()) && !TextUtils.isEmpty(info)) {
                            cell.setCount(info);
                        }

                    }
                }

                listRow.add(cell);
            }
            stockAttrBean.setListRow(listRow);
            stockAttrList.add(stockAttrBean);
        }

        return stockAttrList;
    }


    @Override
    public void onLoadMore() {
        // Paging starts only after the first page has created prodImageList; the reply for the
        // next page is appended by the type 112 handler.
        if (prodImageList != null) {
            pageNum++;
            loadProducts();
        }
    }

    /**
     * 刷新商品图片列表
     */
    @SuppressLint("WrongConstant")
    private void refreshImageList() {
        // Nothing can be drawn until a grid page has arrived.
        if (prodImageList == null) return;


        // Writes each product line's entered quantity into the grid item with the same product
        // code. For example, SKU stocks "3" and "-1" give a count of "2". Amount-only lines are
        // skipped, and empty stocks count as 0.
        if (purchaseList != null && purchaseList.size() > 0) {
            for (ProductInfoListBean b : purchaseList) {
                if (!TextUtils.isEmpty(b.getProductId())) {
                    long quantity = 0;
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : b.getToPendSkuAttrs()) {
                        if (!TextUtils.isEmpty(skuBean.getStock())) {
                            quantity = quantity + Long.parseLong(skuBean.getStock());
                        }
                    }

                    if (prodImageList != null && prodImageList.size() > 0) {
                        for (ProductInfoListBean r : prodImageList) {
                            if (b.getProductCode().equals(r.getProductCode())) {
                                r.setCount("" + quantity);
                            }
                        }
                    }
                }
            }

        }

        // The first call builds the load-more footer, end marker and adapter; later calls only
        // hand the new list to the existing adapter.
        if (prodImageAdapter == null) {
            ProgressView footView = new ProgressView(context);
            footView.setIndicatorId(0);
            footView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            prodListImage.setFootLoadingView(footView);
            // 自定义末尾提示View
            TextView endView = new TextView(context);
            endView.setText(getString(R.string.is_bottom));
            prodListImage.setFootEndView(endView);
            prodListImage.setLoadMoreListener(this);

            // Uses 7 columns on screens matched by isTargetScreen and 9 on others.
            LinearLayoutManager prodLayoutManager = new GridLayoutManager(getActivity(), isTargetScreen() ? 7 : 9);
            prodLayoutManager.setOrientation(RecyclerView.VERTICAL);

            prodImageAdapter = new ProductImageSaleListAdapter(getActivity(), prodImageList);
            prodImageAdapter.setPriceMode(costPriceMode);

            prodListImage.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.dp10), (int) getResources().getDimension(R.dimen.dp10), ContextCompat.getColor(context, R.color.white)));
            prodLayoutManager.setSmoothScrollbarEnabled(true);

            prodListImage.setNestedScrollingEnabled(false);
            prodListImage.setHasFixedSize(true);
            prodListImage.setLayoutManager(prodLayoutManager);
            prodListImage.setAdapter(prodImageAdapter);

            prodImageAdapter.setListener(new ProdSaleItemClickListener(this));
        } else {
            prodImageAdapter.setDatas(prodImageList);
        }


    }

    /**
     * 刷新明细
     */
    @SuppressLint("WrongConstant")
    final void refreshPurchaseList() {
        // The first call creates the grouped adapter with its click, child-click and scroll
        // listeners; later calls only pass the current groups in.
        if (purchaseList == null) return;

        if (purchaseAdapter == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            purchaseAdapter = new PurchaseProdAdapter(this, purchaseList, inflater);

            LinearLayoutManager prodLayoutManager = new LinearLayoutManager(getActivity());

            prodLayoutManager.setOrientation(RecyclerView.VERTICAL);

            prodLayoutManager.setSmoothScrollbarEnabled(true);
            prod_list.setLayoutManager(prodLayoutManager);
            prod_list.setAdapter(purchaseAdapter);
            prod_list.setNestedScrollingEnabled(false);
            prod_list.setHasFixedSize(true);

            prod_list.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context, 0F)));

            purchaseAdapter.setOnItemClickListener(new ProdPurchaseItemClickListener(this));
            purchaseAdapter.setOnChildClickListener(new ProdItemClickListener(this));

            prod_list.addOnScrollListener(new ProdScrollListener(this));

        } else {
            purchaseAdapter.setGroups(purchaseList);
        }

        // The summary runs after every list refresh, so totals, badge and grid counts always
        // follow purchaseList.
        refreshSummary();//刷新汇总信息
    }


    final void refreshSummary() {
        // Totals are rebuilt from zero on each call. For a product line, every SKU adds price
        // times stock to the amount and stock to the count, with empty strings counted as 0. For
        // example, SKUs (1500, 2) and (800, -1) give an amount of 2200 and a count of 1.
        totalCount = 0;
        totalAmount = 0;
        extraCount = 0;
        if (purchaseList.size() > 0) {
            for (ProductInfoListBean infoBean : purchaseList) {
                if (!TextUtils.isEmpty(infoBean.getProductId())) {
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : infoBean.getToPendSkuAttrs()) {
                        long stock = 0;
                        if (!TextUtils.isEmpty(skuBean.getStock())) {
                            stock = Long.parseLong(skuBean.getStock());
                        }

                        long price = 0;
                        if (!TextUtils.isEmpty(skuBean.getPrice())) {
                            price = Long.parseLong(skuBean.getPrice());
                        }
                        totalAmount = totalAmount + price * stock;

                        totalCount = totalCount + stock;
                    }
                } else {
                    // An amount-only line adds its first SKU's subtotal, parsed as a double and
                    // truncated to long, to the amount but not to the count. The line must have at
                    // least one SKU for get(0).
                    if (!TextUtils.isEmpty(infoBean.getToPendSkuAttrs().get(0).getXiaoji())) {
                        long xiaoji = (long) Double.parseDouble(infoBean.getToPendSkuAttrs().get(0).getXiaoji());
                        totalAmount = totalAmount + xiaoji;
                    }
                }

            }
        }


        // Pushes the new per-product quantities into the image grid.
        refreshImageList();


        tvPurchaseNum.setText("总数量  " + totalCount);  //总数量

        // The badge is hidden when the count is 0 and shows "999+" above 999. extraCount is zeroed
        // at the start of this method and added to totalCount here.
        if ((totalCount + extraCount) != 0) {
            tvProdNum.setVisibility(View.VISIBLE);
            if ((totalCount + extraCount) > 999) {
                tvProdNum.setText("999+");
            } else {
                tvProdNum.setText("" + (totalCount + extraCount));
            }
        } else {
            tvProdNum.setVisibility(View.GONE);
        }

        // Money is shown only when cost prices are visible; otherwise it is masked.
        if (costPriceMode == 0) {
            tvPurchaseMoney.setText("总金额  " + StringUtil.formatAmountFen2Yuan("" + totalAmount));  //总金额
        } else {
            tvPurchaseMoney.setText("总金额  ******");  //总金额
        }

        updateShouldPrice();
    }


    final void searchFactory() {
        // An empty supplier name sends no query, so the popup keeps its previous results.
        if (!TextUtils.isEmpty(factoryName)) {
            queryFactory();
        }
    }

    /**
     * 获取员工信息
     */
    final void searchStaff() {
        // Clearing the staff name also clears staffId, and that blocks submission until a staff
        // member is picked again.
        if (!TextUtils.isEmpty(staffName)) {
            queryStaff();
        } else {
            staffId = -1;
        }
    }


    /**
     * 清除全部
     */
    final void clearAll() {
        filterText = "";
        resetPage();
    }

    final void updateShouldPrice() {
        // The amount due always equals the summed total. A negative total, such as a pure return,
        // also zeroes actualPrice.
        shouldPrice = totalAmount;
        if (shouldPrice < 0) {
            actualPrice = 0;
        }
    }


    void showFactoryPopup(View anchor) {
        // A null anchor or a detached activity shows nothing.
        if (anchor == null) return;


        if (factoryPopup == null) {
            if (getActivity() == null) {
                return;
            }
            // Inflates the shared search-popup layout, whose empty-state text and recycler view
            // are kept for showFactoryList.
            View contentView = getActivity().getLayoutInflater()
                    .inflate(R.layout.dialog_search_poup,
                            (ViewGroup) getActivity()
                                    .findViewById(R.id.rl_search), false);


            tvFactoryNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            rvFactory = (RecyclerView) contentView.findViewById(R.id.recycler_view);


            factoryPopup = new PopupWindow();
            factoryPopup.setContentView(contentView);
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setOutsideTouchable(true);

            // Dims the activity window to half opacity while the popup is up; the dismiss listener
            // is set right after.
            setWindowAlpha(0.5f);
            factoryPopup.setOnDismissListener(new ProdFilterPopupDismissListener(this));
        } else {
            // A popup that is already showing is left alone, so repeated typing does not re-show
            // or re-dim it.
            if (factoryPopup.isShowing()) {
                return;
            } else {
                setWindowAlpha(0.5f);
            }
        }
        // Places the popup to the right of the anchor, its width plus 10 px, and lifts it by the
        // anchor's height so both tops line up.
        factoryPopup.showAsDropDown(anchor, anchor.getWidth() + 10, -anchor.getHeight());
    }

    void showStaffPopup(View anchor) {
        if (anchor == null) return;

        // Built in the same way as the supplier popup, but with its own views and its own dismiss
        // listener.
        if (staffPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View contentView = getActivity().getLayoutInflater()
                    .inflate(R.layout.dialog_search_poup,
                            (ViewGroup) getActivity()
                                    .findViewById(R.id.rl_search), false);

            tvStaffNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            rvStaff = (RecyclerView) contentView.findViewById(R.id.recycler_view);

            staffPopup = new PopupWindow();
            staffPopup.setContentView(contentView);
            staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            staffPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            staffPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            staffPopup.setOutsideTouchable(true);

            setWindowAlpha(0.5f);
            staffPopup.setOnDismissListener(new ProdPayPopupDismissListener(this));
        } else {
            if (staffPopup.isShowing()) {
                return;
            } else {
                setWindowAlpha(0.5f);
            }
        }
        staffPopup.showAsDropDown(anchor, anchor.getWidth() + 10, -anchor.getHeight());
    }

    @SuppressLint("WrongConstant")
    private void showFactoryList() {
        try {
            // Nothing happens before a supplier reply exists. Exceptions are printed, for example
            // when the popup views have not been inflated yet.
            if (factoryList == null) {
                return;
            } else {
                tvFactoryNoContent.setVisibility(View.GONE);
                rvFactory.setVisibility(View.VISIBLE);
            }


            // The adapter is created once with its selection listener; later replies only replace
            // its data.
            if (factoryAdapter == null) {
                LinearLayoutManager prodLayoutManager = new LinearLayoutManager(getActivity());
                prodLayoutManager.setOrientation(RecyclerView.VERTICAL);
                factoryAdapter = new SearchFactoryListAdapter(getActivity(), factoryList);
                prodLayoutManager.setSmoothScrollbarEnabled(true);

                rvFactory.setNestedScrollingEnabled(false);
                rvFactory.setHasFixedSize(true);

                rvFactory.setLayoutManager(prodLayoutManager);
                rvFactory.setAdapter(factoryAdapter);

                factoryAdapter.setOnFactoryClickListener(new ProdFactorySelectListener(this));
            } else {
                factoryAdapter.setDatas(factoryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    void showProdPopup(View anchor) {
        if (anchor == null) return;


        if (prodPopup == null) {
            if (getActivity() == null) {
                return;
            }
            // Dropping the adapter forces showSearchProdList to attach a new one to the newly
            // inflated recycler view.
            searchProdAdapter = null;
            View contentView = getActivity().getLayoutInflater()
                    .inflate(R.layout.dialog_search_poup,
                            (ViewGroup) getActivity()
                                    .findViewById(R.id.rl_search), false);

            tvProdNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            rvSearchProd = (RecyclerView) contentView.findViewById(R.id.recycler_view);


            prodPopup = new PopupWindow();
            prodPopup.setContentView(contentView);
            prodPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            prodPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            prodPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            prodPopup.setOutsideTouchable(true);
            // Unlike the supplier and staff popups, this popup does not dim the window.
            prodPopup.setOnDismissListener(new ProdPopupEmptyDismissListener(this));
        } else {
            if (prodPopup.isShowing()) {
                return;
            }
        }
        prodPopup.showAsDropDown(anchor, anchor.getWidth() + 10, -anchor.getHeight());
    }

    void showProdTopPopup(View anchor) {
        if (anchor == null) return;

        // The top variant has a fixed 230 by 220 dp size and is offset upward by 220 dp from the
        // anchor's bottom edge.
        if (prodTopPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View contentView = getActivity().getLayoutInflater()
                    .inflate(R.layout.dialog_search_poup_top,
                            (ViewGroup) getActivity()
                                    .findViewById(R.id.rl_search), false);

            tvProdNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            rvSearchProd = (RecyclerView) contentView.findViewById(R.id.recycler_view);

            prodTopPopup = new PopupWindow();
            prodTopPopup.setContentView(contentView);
            prodTopPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            prodTopPopup.setHeight((int) getResources().getDimension(R.dimen.dp220));
            prodTopPopup.setWidth((int) getResources().getDimension(R.dimen.dp230));
            prodTopPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            prodTopPopup.setOnDismissListener(new ProdSkuPopupDismissListener(this));
        } else {
            if (prodTopPopup.isShowing()) {
                return;
            } else {
                setWindowAlpha(0.5f);
            }
        }
        prodTopPopup.showAsDropDown(anchor, anchor.getWidth() + 10, (int) -getResources().getDimension(R.dimen.dp220));
    }


    @SuppressLint("WrongConstant")
    private void showSearchProdList() {
        try {
            // Works like the supplier list, using whichever recycler view the last product popup
            // inflated.
            if (searchProdList == null) {
                return;
            } else {
                tvProdNoContent.setVisibility(View.GONE);
                rvSearchProd.setVisibility(View.VISIBLE);
            }

            if (searchProdAdapter == null) {
                LinearLayoutManager prodLayoutManager = new LinearLayoutManager(getActivity());
                prodLayoutManager.setOrientation(RecyclerView.VERTICAL);
                searchProdAdapter = new SearchProdListAdapter(getActivity(), searchProdList);

                prodLayoutManager.setSmoothScrollbarEnabled(true);

                rvSearchProd.setNestedScrollingEnabled(false);
                rvSearchProd.setHasFixedSize(true);

                rvSearchProd.setLayoutManager(prodLayoutManager);
                rvSearchProd.setAdapter(searchProdAdapter);

                searchProdAdapter.setOnProdClickListener(new ProdProductSelectListener(this));
            } else {
                searchProdAdapter.setDatas(searchProdList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("WrongConstant")
    private void showStaffList() {
        try {
            // Shows staff results in the staff popup, creating the adapter and its selection
            // listener on first use.
            if (staffList == null) {
                return;
            } else {
                tvStaffNoContent.setVisibility(View.GONE);
                rvStaff.setVisibility(View.VISIBLE);
            }

            if (staffAdapter == null) {
                LinearLayoutManager prodLayoutManager = new LinearLayoutManager(getActivity());
                prodLayoutManager.setOrientation(RecyclerView.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffList);

                prodLayoutManager.setSmoothScrollbarEnabled(true);

                rvStaff.setNestedScrollingEnabled(false);
                rvStaff.setHasFixedSize(true);

                rvStaff.setLayoutManager(prodLayoutManager);
                rvStaff.setAdapter(staffAdapter);

                staffAdapter.setOnStaffClickListener(new ProdStaffSelectListener(this));
            } else {
                staffAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量填写数量并刷新数量、金额
     */
    void fillStock(TextView tvNum, TextView tvMoney, String stock) {
        // With fillAll set, the value goes into every cell of the grid; otherwise only cells
        // marked checked receive it.
        if (fillAll) {
            for (int i = 0; i < stockAttrList.size(); i++) {
                for (int j = 0; j < stockAttrList.get(i).getListRow().size(); j++) {
                    stockAttrList.get(i).getListRow().get(j).setStock(stock);
                }
            }
        } else {
            for (int i = 0; i < stockAttrList.size(); i++) {
                for (int j = 0; j < stockAttrList.get(i).getListRow().size(); j++) {
                    if (stockAttrList.get(i).getListRow().get(j).isCheck()) {
                        stockAttrList.get(i).getListRow().get(j).setStock(stock);
                    }
                }
            }
        }

        // Sums all cells, skipping empty ones and a lone "-" that is still being typed. Cells "3",
        // "-2" and "-" give 1. Values are parsed as Long.
        if (stockAttrList.size() > 0) {
            long sum = 0;
            for (StockAttrBean row : stockAttrList) {
                for (AttrItemBean cell : row.getListRow()) {
                    if (!TextUtils.isEmpty(cell.getStock()) && !cell.getStock().equals("-")) {
                        sum = sum + Long.parseLong(cell.getStock());
                    }
                }
            }

            String s = "数量：" + sum;
            if (tvNum != null) {
                tvNum.setText(s);
            }

            // The amount is the unit price times the summed quantity through MoneyUtils. It shows
            // "0" when no unit price is known and asterisks when cost prices are hidden.
            if (!TextUtils.isEmpty(unitPrice)) {
                if (costPriceMode == 0) {
                    String money = "金额：" + MoneyUtils.multiply(MoneyUtils.multiply(Double.parseDouble(unitPrice), 1.0), sum);
                    if (tvMoney != null) {
                        tvMoney.setText(money);
                    }
                } else if (tvMoney != null) {
                    tvMoney.setText("金额：******");
                }
            } else if (tvMoney != null) {
                tvMoney.setText("金额：0");
            }
        }

        // Redraws the grid so the filled cells appear.
        if (skuParentAdapter != null) {
            skuParentAdapter.updateData(stockAttrList, allowNegativeStock);
        }
    }

    /**
     * 新增颜色组显示对应的尺码列表
     *
     * @param product
     */
    @SuppressLint("WrongConstant")
    void showStockInputDialog(ProductInfoListBean product) {
        // Drops the previous dialog's adapters and view references so showSkuList and
        // showSkuTitleList build fresh adapters on the new dialog's recycler views.
        clearDialogViews();

        fillAll = false;
        multiSelect = false;
        isEditingStock = false;
        inputText = "";
        // Resets the entry flags and rebuilds the grid from the product's colours, sizes and
        // already-pending counts.
        stockAttrList = buildStockAttrs(product);
        int dialogWidth = 0;
        int dialogHeight = 0;


        try {
            if (getActivity() != null) {
                WindowManager wm = getActivity().getWindowManager();
                // Sizes the dialog to 90% of the display width and the display height minus 50 px;
                // a 1920 px wide display gives 1728 px. If sizing fails, both dimensions stay 0.
                dialogWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.9);

                dialogHeight = wm.getDefaultDisplay().getHeight() - 50;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog cannot be cancelled by touch or back; the initializer binds its views, and
        // the click listener acts on this product.
        DialogHelper.showNonCancelableDialog(getActivity(), R.layout.dialog_input_stock_purchase_new, dialogWidth, dialogHeight, "明细录入",
                new ProdDialogInitializer(this, product), new PurchaseDialogClickListener(this, product)
        );
    }

    final void clearDialogViews() {
        // Leaves skuParentAdapter and skuTitleAdapter null so the next show builds new ones.
        skuParentAdapter = null;
        skuTitleAdapter = null;
        etDeposit = null;
        etBack = null;
        tvGoodNum = null;
        tvSizeNum = null;
        checkBoxZm = null;
        checkBoxDly = null;
        rvSkuTitle = null;
        rvSkuList = null;
        stockDialog = null;
    }

    @SuppressLint("WrongConstant")
    void showSkuList(List<StockAttrBean> list) {
        // The first call builds the adapter with the current negative-stock flag and caches up to
        // 200 item views. Later calls push new data together with the flag.
        if (list == null) {
            return;
        }
        if (skuParentAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            skuParentAdapter = new PurchaseSkuParentListAdapter(context, list, allowNegativeStock, false);
            rvSkuList.addItemDecoration(new SpaceItemDecoration(0, 0));
            manager.setSmoothScrollbarEnabled(true);
            rvSkuList.setNestedScrollingEnabled(false);
            rvSkuList.setHasFixedSize(true);
            rvSkuList.setItemViewCacheSize(200);
            rvSkuList.setLayoutManager(manager);
            rvSkuList.setAdapter(skuParentAdapter);
            rvSkuList.addOnScrollListener(new SkuParentScrollListener(this));
            skuParentAdapter.setItemClickListener(new SkuSelectionListener(this, list));
        } else if (skuParentAdapter != null) {
            skuParentAdapter.updateData(list, allowNegativeStock);
        }
    }

    @SuppressLint("WrongConstant")
    void showSkuTitleList(List<StockAttrBean> list) {
        // Builds the title column adapter on first use. Failures while attaching its scroll
        // listeners are printed, and the list stays usable.
        if (list == null) {
            return;
        }
        if (skuTitleAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            skuTitleAdapter = new PurchaseSkuParentTitleListAdapter(context, list, false);
            rvSkuTitle.addItemDecoration(new SpaceItemDecoration(0, 0));
            manager.setSmoothScrollbarEnabled(true);
            rvSkuTitle.setNestedScrollingEnabled(false);
            rvSkuTitle.setHasFixedSize(true);
            rvSkuTitle.setItemViewCacheSize(200);
            rvSkuTitle.setLayoutManager(manager);
            rvSkuTitle.setAdapter(skuTitleAdapter);
            try {
                rvSkuTitle.addOnScrollListener(new SkuTitleScrollListener(this));
                skuTitleAdapter.setScrollListener(new SkuTitleClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            skuTitleAdapter.setDatas(list);
        }
    }

    private void resetPage() {
        // Returns the form to its start state: today's date, zero totals, no supplier, empty
        // fields, an empty order, pay type "1" and no payment radio checked.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());

        String str = formatter.format(curDate);
        tvDate.setText(str);

        actualPrice = 0;
        shouldPrice = 0;
        totalAmount = 0;
        totalCount = 0;

        etFactory.setText("");
        etProd.setText("");
        tvPurchaseNum.setText("总数量");  //总金额和总数量
        tvPurchaseMoney.setText("总金额");  //总金额和总数量

        tvProdNum.setVisibility(View.GONE);
        edtMark.setText("");
        factoryName = "";//供货商
        factoryId = "";//供货商

        purchaseList.clear();

        payType = "1";
        rbPayCarsh.setChecked(false);
        rbPayCard.setChecked(false);
        rbPayHui.setChecked(false);
        rbPayWechart.setChecked(false);
        rbPayAli.setChecked(false);

        // Redraws the empty list, and the summary it triggers rewrites the number and money labels
        // with zero totals.
        refreshPurchaseList();

        try {
            // Makes the logged-in employee, read from the user cache, the default staff member
            // again.
            LoginInfoBean user = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
            if (user != null) {
                staffName = user.getEmpName();
                staffId = user.getEmpId();

                etStaff.setText(user.getEmpName());
                // Removing message 1 and closing the staff popup right after the programmatic
                // setText keeps the preset name from leaving a search pending or a popup open.
                popupSearchHandler.removeMessages(1);
                if (staffPopup != null) staffPopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The next grid load starts again from page 1 and replaces the grid contents.
        isRefresh = true;
        pageNum = 1;
        etProdImg.setText("");
    }

    public void setWindowAlpha(Float alpha) {
        // Changes the alpha of the whole activity window; this is used to dim the screen behind
        // the popups.
        if (getActivity() == null) return;
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue<Object> event) {
        // Events arrive on the main thread through EventBus while the view exists, since
        // registration happens in onCreateView and unregistration in onDestroyView.
        if (event != null && !TextUtils.isEmpty(event.getKey())) {
            switch (event.getKey()) {
                case "sale_input":
                    isScan = true;
                    // Accepts a scanner code only when scanning is on and no lookup is pending,
                    // then locks further scans until the type 247 reply. The field is refocused
                    // with its text selected so the next scan replaces it.
                    if (scanEnabled && scanReady) {
                        String code = (String) event.getValue();
                        etProdImg.setText(code);
                        if (!TextUtils.isEmpty(code)) {
                            presenter.findProductsForLookup(context, isScan, code);
                            scanReady = false;
                        }
                        hideKeyboard();
                        etProdImg.setEnabled(true);
                        etProdImg.setFocusable(true);
                        etProdImg.setFocusableInTouchMode(true);
                        etProdImg.selectAll();
                        etProdImg.setSelectAllOnFocus(true);
                        etProdImg.requestFocus();
                    }
                    break;
                case "purchase_click":
                    // Focuses the image-search field when scanning is enabled and that field is
                    // visible, and the plain product field otherwise.
                    scanEnabled = (Boolean) event.getValue();
                    setEditTextEnabled(scanEnabled && etProdImg.getVisibility() == View.VISIBLE ? etProdImg : etProd, true);
                    break;
                // A completed sale or an explicit refresh request reloads the grid from page 1.
                case "order_sale_is_success":
                case "prod_sale_refresh":
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.check_box_bcp_code, R.id.lin_prod_image_list, R.id.tv_date, R.id.tv_prod_list,
            R.id.tv_purchase_cancle, R.id.tv_purchase_comit})
    public void onClicks(View v) {
        // Ignores a second tap that comes too quickly after the first.
        if (BaseFragment.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.check_box_bcp_code:
                startScan();

                break;
            case R.id.lin_prod_image_list:
                switchListMode(true);
                break;
            case R.id.tv_date:
                // The current date text is parsed as yyyy-MM-dd to preselect the picker; a
                // ParseException is printed and no picker opens.
                tvDate.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDate.getText().toString(), "yyyy-MM-dd"), 1, 0, new ProdDateSelectCallback(this)).show()
                            .setOnDismissListener(new ProdDateDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_prod_list:
                switchListMode(false);
                break;
            case R.id.tv_purchase_cancle:
                // Clears at once when nothing has been entered, and asks for confirmation
                // otherwise.
                if (TextUtils.isEmpty(factoryId) && TextUtils.isEmpty(factoryName) && purchaseList.size() <= 0) {
                    clearAll();
                } else {
                    showClearDialog();
                }

                break;
            case R.id.tv_purchase_comit:
                // Submission needs at least one line and a selected staff member.
                if (purchaseList.size() <= 0) {
                    showCustomToast("请先录入入库信息");
                    return;
                } else if (staffId == -1 || TextUtils.isEmpty(staffName)) {
                    showCustomToast("请先选择店员");
                    return;
                } else {
                    recordEvent("btn_goods_purchase_accounts");
                    submitPurchase();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Swaps tab styling and visibility between the image grid with its scan field and the detail
     * list with its search row, then focuses the search field that matches.
     */
    private void switchListMode(boolean isImage) {
        if (isImage) {
            linProdImageList.setBackgroundResource(R.drawable.upper_half_r5_blue);
            tvProdList.setBackgroundResource(R.drawable.upper_half_r5);
            tvProdList.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            tvProdImageList.setTextColor(ContextCompat.getColor(context, R.color.red_text));

            etProdImg.setVisibility(View.VISIBLE);
            rlImageProdList.setVisibility(View.VISIBLE);
            linProdTitle.setVisibility(View.GONE);
            linProdSearch.setVisibility(View.GONE);
            prod_list.setVisibility(View.GONE);
            setEditTextEnabled(etProdImg, true);
        } else {
            tvProdList.setBackgroundResource(R.drawable.upper_half_r5_blue);
            linProdImageList.setBackgroundResource(R.drawable.upper_half_r5);
            tvProdList.setTextColor(ContextCompat.getColor(context, R.color.red_text));
            tvProdImageList.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));

            etProdImg.setVisibility(View.GONE);
            rlImageProdList.setVisibility(View.GONE);
            linProdTitle.setVisibility(View.VISIBLE);
            linProdSearch.setVisibility(View.VISIBLE);
            prod_list.setVisibility(View.VISIBLE);
            setEditTextEnabled(etProd, true);
        }
    }


    private void showClearDialog() {
        // The confirmation listener receives the answer to the clear prompt.
        DialogHelper.showNoticeDialog(getActivity(), "您确定清除数据吗？", new ProdConfirmDialogListener(this));
    }

    /**
     * 入库
     */
    private void submitPurchase() {
        // Runs four checks in order: quantity, unit price, subtotal, and a supplier for returns.
        // The first check that fails shows a toast and stops. Each break only leaves the inner
        // loop, but the flag stays set.
        boolean hasInvalidStock = false;

        for (ProductInfoListBean infoBean : purchaseList) {
            for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : infoBean.getToPendSkuAttrs()) {
                // Any SKU line with an empty or "0" quantity blocks the order.
                if (TextUtils.isEmpty(skuBean.getStock()) || skuBean.getStock().equals("0")) {
                    hasInvalidStock = true;
                    break;
                }
            }
        }

        if (hasInvalidStock) {
            showCustomToast("数量不符合要求，请重新核对。");
            return;
        }


        boolean hasInvalidPrice = false;
        for (ProductInfoListBean infoBean : purchaseList) {
            for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : infoBean.getToPendSkuAttrs()) {
                // Product lines must carry a unit price; amount-only lines are exempt.
                if (!TextUtils.isEmpty(infoBean.getProductId()) && TextUtils.isEmpty(skuBean.getPrice())) {
                    hasInvalidPrice = true;
                    break;
                }
            }
        }

        if (hasInvalidPrice) {
            showCustomToast("单价不符合要求，请重新核对。");
            return;
        }


        boolean hasInvalidTotalPrice = false;

        for (ProductInfoListBean infoBean : purchaseList) {
            for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : infoBean.getToPendSkuAttrs()) {

                // Amount-only lines are rejected when their first SKU's subtotal is "0".
                if (TextUtils.isEmpty(infoBean.getProductId()) && (infoBean.getToPendSkuAttrs().get(0).getXiaoji().equals("0") || infoBean.getToPendSkuAttrs().get(0).getXiaoji().equals("0"))) {
                    hasInvalidTotalPrice = true;
                    break;
                }
            }
        }

        if (hasInvalidTotalPrice) {
            showCustomToast("小计不符合要求，请重新核对。");
            return;
        }


        boolean hasNegativeStock = false;

        for (ProductInfoListBean infoBean : purchaseList) {
            for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : infoBean.getToPendSkuAttrs()) {
                // Negative quantities on product lines count as returns, and a supplier must be
                // chosen before they can be submitted.
                if (!TextUtils.isEmpty(infoBean.getProductId()) && !TextUtils.isEmpty(skuBean.getStock()) && Integer.parseInt(skuBean.getStock()) < 0) {
                    hasNegativeStock = true;
                    break;
                }
            }
        }


        if (hasNegativeStock) {
            if (TextUtils.isEmpty(factoryId)) {
                showCustomToast("有退货请先选择供货商。");
                return;
            }
        }


        // The request map holds detailAddForm, payAddForm, pendAddForm and sign. detailAddForm is
        // left out when no product SKU has a skuId.
        Map<String, Object> map = new HashMap<>();

        if (purchaseList != null) {
            List<DetailAddFormEntity> detailAddForms = new ArrayList<>();
            for (ProductInfoListBean infoBean : purchaseList) {
                if (!TextUtils.isEmpty(infoBean.getProductId())) {
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : infoBean.getToPendSkuAttrs()) {
                        // Only SKUs with a skuId become detail rows; amount-only lines add no
                        // rows.
                        if (!TextUtils.isEmpty(skuBean.getSkuId())) {
                            DetailAddFormEntity detailAddForm = new DetailAddFormEntity();
                            detailAddForm.setCount(skuBean.getStock());
                            detailAddForm.setPrice(skuBean.getPrice());
                            detailAddForm.setSkuId(skuBean.getSkuId());
                            detailAddForm.setRemark(skuBean.getRemark());
                            detailAddForm.setProductId(infoBean.getProductId());
                            detailAddForm.setProductName(infoBean.getProductName());
                            detailAddForm.setProductCode(infoBean.getProductCode());
                            detailAddForms.add(detailAddForm);
                        }
                    }
                }

            }
            if (detailAddForms.size() > 0) {
                map.put("detailAddForm", detailAddForms);
            }
        }


        // A single payment entry carries the whole amount due with the chosen pay type.
        List<PayAddFormEntity> payAddForm = new ArrayList<>();
        PayAddFormEntity payAddFormEntity = new PayAddFormEntity();
        payAddFormEntity.setPayPrice("" + shouldPrice);
        payAddFormEntity.setPayType(payType);//支付方式
        payAddForm.add(payAddFormEntity);

        map.put("payAddForm", payAddForm);


        // Supplier fields are set only when a supplier id exists. The header also carries the
        // remark, amounts, staff and the date text.
        PendAddFormEntity pendAddFormEntity = new PendAddFormEntity();
        if (!TextUtils.isEmpty(factoryId)) {
            pendAddFormEntity.setProviderId(factoryId);//供货商id
            pendAddFormEntity.setProviderName(factoryName);//供货商名称
        }
        pendAddFormEntity.setRemark(edtMark.getText().toString());//备注
        pendAddFormEntity.setShouldPrice("" + shouldPrice);//应收金额
        pendAddFormEntity.setActualPrice("" + actualPrice);//实际金额
        pendAddFormEntity.setEmpId(staffId);//员工id
        pendAddFormEntity.setEmpName(staffName);//员工名字
        pendAddFormEntity.setPurchaseTime(tvDate.getText().toString());//进货时间
        pendAddFormEntity.setIsBalance(0);

        map.put("pendAddForm", pendAddFormEntity);
        // In this class randomId is replaced only in the type 141 success branch, so a
        // resubmission after a failure sends the same sign.
        map.put("sign", randomId);
        canSubmit = false;
        presenter.savePurchaseOrder(context, map);
    }


    /**
     * 获取最近进货供货商
     */
    private void queryFactory() {
        if (presenter != null) {
            // Asks for page 1 with up to 100 suppliers matching the typed name; the reply arrives
            // as type 114.
            presenter.listProviders(context, 1, 100, factoryName, "0");
        }
    }


    /**
     * 刷新有销售的商品
     */
    final void loadProducts() {
        if (presenter != null) {
            String keyWord = "";
            // Requests the current page of the grid filtered by prodQueryKey; the reply arrives as
            // type 112.
            presenter.listPurchaseProductsFiltered(context, pageNum, pageSize, prodQueryKey, "", "", "", "", null, keyWord);
        }


    }

    /**
     * 查询员工
     */
    private void queryStaff() {
        if (presenter != null) {
            // Searches staff by the typed name; the reply arrives as type 147.
            presenter.searchStaff(context, staffName, "");
        }
    }

    void removeModifiedSkus(List<ModifyProdBean> m) {
        // Iterates over a copy so whole lines can be removed from purchaseList during the loop.
        List<ProductInfoListBean> cloneProdList = new ArrayList<>(purchaseList);
        for (ProductInfoListBean infoBean : cloneProdList) {
            if (!TextUtils.isEmpty(infoBean.getProductId())) {
                for (ModifyProdBean bean : m) {
                    if (bean.getProductId().equals(infoBean.getProductId())) {
                        // Removes every pending SKU whose skuId appears in the matching
                        // ModifyProdBean. A line with SKUs A and B loses A when the bean lists A,
                        // and the whole line goes when both are listed.
                        Iterator<ProductInfoListBean.ToPendSkuAttrsBean> fix_skuBeans = infoBean.getToPendSkuAttrs().iterator();
                        while (fix_skuBeans.hasNext()) {
                            ProductInfoListBean.ToPendSkuAttrsBean skuBean = fix_skuBeans.next();

                            for (ModifyProdBean.SkuListBean modifiedSku : bean.getSkuList()) {
                                if (skuBean.getSkuId().equals(modifiedSku.getSkuId())) {
                                    fix_skuBeans.remove();
                                }

                            }
                        }


                    }
                }

                // A product line left with no SKUs is dropped from the order.
                if (infoBean.getToPendSkuAttrs() == null || infoBean.getToPendSkuAttrs().size() <= 0) {
                    purchaseList.remove(infoBean);
                }
            }

        }

        refreshPurchaseList();
    }


    /**
     * 修改商品提示框
     *
     * @param m 开单获取的库存 和 实际库存不符合的商品
     */
    private void showModifyProdDialog(List<ModifyProdBean> m) {
        // Opens only for a non-empty list from a status 174 reply, in a fixed 300 by 275 dp titled
        // dialog.
        if (m != null && m.size() > 0) {
            int dialogWidth = (int) getResources().getDimension(R.dimen.dp300);

            int dialogHeight = (int) getResources().getDimension(R.dimen.dp275);

            DialogHelper.showTitledDialog(getActivity(), R.layout.dialog_modify_prod, dialogWidth, dialogHeight, "商品修改",
                    new ModifyProdDialogListener(this, m), new ProdDeleteDialogListener(this, m));
        }
    }

    @SuppressLint("WrongConstant")
    void showModifyProdList(List<ModifyProdBean> m) {
        // Creates a new adapter each time on rvModifyProd; an exception, for example a null view,
        // is printed.
        if (m == null) return;

        try {
            LinearLayoutManager prodLayoutManager = new LinearLayoutManager(getActivity());
            prodLayoutManager.setOrientation(RecyclerView.VERTICAL);
            modifyProdAdapter = new ModifyProdListAdapter(getActivity(), m);
            prodLayoutManager.setSmoothScrollbarEnabled(true);

            rvModifyProd.setNestedScrollingEnabled(false);
            rvModifyProd.setHasFixedSize(true);

            rvModifyProd.setLayoutManager(prodLayoutManager);
            rvModifyProd.setAdapter(modifyProdAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter must exist before any request, so it is created before layout inflation
        // and binding.
        presenter = new ProductPresenter(this);
        // Registers for events only if not already registered, which keeps repeated view creation
        // from double-registering.
        EventBusHelper.registerIfAbsent(this);
        View view = inflater.inflate(R.layout.fragment_prod_purchase, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordEvent("btn_goods_purchase_page");
    }

    @Override
    public void initViews() {
        super.initViews();
        // The scan button is hidden on devices without a camera.
        if (!CameraUtils.hasAnyCamera()) {
            checkBoxBcpCode.setVisibility(View.GONE);
        }
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);

        swiperefresh.setOnRefreshListener(this);

        try {
            // Preloads the logged-in employee as the default staff so an order can be submitted
            // without picking one.
            LoginInfoBean user = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
            if (user != null) {
                staffName = user.getEmpName();
                staffId = user.getEmpId();

                etStaff.setText(user.getEmpName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Enlarges the scan button's touch area by 30.
        BaseFragment.expandTouchArea(checkBoxBcpCode, 30);
        etProd.addTextChangedListener(new ProdTextWatcher(this));

        etProdImg.addTextChangedListener(new ProdSearchTextWatcher(this));

        etFactory.addTextChangedListener(new ProdFactoryTextWatcher(this));

        etStaff.addTextChangedListener(new ProdStaffTextWatcher(this));

        rgpPayType.setOnCheckedChangeListener(new ProdPayTypeCheckedListener(this));

    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending handler messages so none run against a destroyed view.
        popupSearchHandler.removeCallbacksAndMessages(null);

        EventBusHelper.unregisterIfPresent(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 处理接口返回结果
     */
    @Override
    public void onPresenterResult(int type, int status, Bundle bundle) {
        super.onPresenterResult(type, status, bundle);

        // Status 0 is success and is handled per request type. Status 174 carries a JSON list of
        // products whose quantities need changing, and -88 means the order is still processing.
        // Any other status is a failure that shows the returned message.
        if (status == 0) {
            switch (type) {
                case 112:
                    swiperefresh.setRefreshing(false);
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        try {
                            SalesProductListEntity appBean = (SalesProductListEntity) bundle.getSerializable(ProductPresenter.TAG);
                            if (appBean != null) {
                                if (appBean.getRecords() != null && appBean.getRecords().size() > 0) {
                                    if (prodImageList == null) {
                                        prodImageList = new ArrayList<>();
                                    }

                                    // A refresh or a page-1 reply replaces the grid; any other
                                    // page is appended.
                                    if (isRefresh || appBean.getCurrentPage() == 1) {
                                        prodImageList.clear();
                                        isRefresh = false;
                                    }
                                    prodImageList.addAll(appBean.getRecords());
                                    refreshImageList();

                                    notAnyRecord.setVisibility(View.GONE);
                                    prodListImage.setVisibility(View.VISIBLE);

                                } else if (appBean.getRecords() != null && appBean.getRecords().size() != 0) {
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    prodListImage.setVisibility(View.GONE);
                                } else if (prodImageList != null && prodImageList.size() > 0) {
                                    if (!isRefresh) {
                                        prodListImage.loadMoreEnd();
                                        return;
                                    }
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    prodListImage.setVisibility(View.GONE);
                                } else {
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    prodListImage.setVisibility(View.GONE);
                                }
                            } else {
                                notAnyRecord.setVisibility(View.VISIBLE);
                                prodListImage.setVisibility(View.GONE);
                            }

                            prodListImage.loadMoreComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            notAnyRecord.setVisibility(View.VISIBLE);
                            prodListImage.setVisibility(View.GONE);
                            prodListImage.loadMoreComplete();
                        }
                    }
                    break;
                case 114:
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        FactoryEntity appBean = (FactoryEntity) bundle.getSerializable(ProductPresenter.TAG);
                        if (appBean != null) {
                            // Supplier results go into the popup list, or the no-content text is
                            // shown when empty.
                            factoryList = appBean.getRecords();
                            if (factoryList != null && factoryList.size() > 0) {
                                showFactoryList();
                                rvFactory.setVisibility(View.VISIBLE);

                                tvFactoryNoContent.setVisibility(View.GONE);
                            } else {
                                rvFactory.setVisibility(View.GONE);
                                tvFactoryNoContent.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 147:
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean appBean = (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
                        if (appBean != null) {
                            // Staff results fill the staff popup, or its empty state is shown.
                            staffList = (List) appBean.getData();
                            if (staffList != null && staffList.size() > 0) {
                                showStaffList();
                            } else {
                                tvStaffNoContent.setVisibility(View.VISIBLE);
                                rvStaff.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 149:
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean appBean = (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
                        if (appBean != null) {
                            List data = (List) appBean.getData();
                            if (data != null && data.size() > 0) {
                                currentProduct = null;
                                // Opens the entry dialog for the first returned product.
                                currentProduct = (ProductInfoListBean) data.get(0);
                                showStockInputDialog(currentProduct);
                            }
                        }
                    }
                    break;
                case 229:
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        StaffItemBean appBean = (StaffItemBean) bundle.getSerializable(ProductPresenter.TAG);
                        if (appBean != null) {
                            // Rewrites the staff field with the reloaded name and suppresses the
                            // search the text change would start.
                            etStaff.setText(appBean.getEmpName());
                            popupSearchHandler.removeMessages(1);
                            if (staffPopup != null) staffPopup.dismiss();
                        }
                    }
                    break;
                case 247:
                    // Scanning unlocks as soon as the lookup reply arrives.
                    scanReady = true;

                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean appBean = (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
                        if (appBean != null) {
                            searchProdList = (List) appBean.getData();
                            // Exactly one product is required. If it has a single target SKU, that
                            // SKU is added with quantity "1" straight away; otherwise the entry
                            // dialog opens so sizes can be chosen. No results or several results
                            // show a not-found toast.
                            if (searchProdList.size() == 1) {
                                ProductInfoListBean infoBean = searchProdList.get(0);
                                if (infoBean.getTargetSkuList() != null && infoBean.getTargetSkuList().size() == 1) {
                                    infoBean.getTargetSkuList().get(0).setStock("1");
                                    mergeScannedProduct(infoBean);
                                    refreshPurchaseList();
                                } else {
                                    currentProduct = infoBean;
                                    showStockInputDialog(infoBean);
                                }
                            } else {
                                showCustomToast("未查询到商品");
                            }
                            isScan = false;
                        }
                    }
                    break;
                case 140:
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean appBean = (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
                        if (appBean != null) {
                            searchProdList = (List) appBean.getData();
                            try {
                                if (searchProdList != null && searchProdList.size() > 0) {
                                    showSearchProdList();
                                } else {
                                    tvProdNoContent.setVisibility(View.VISIBLE);
                                    rvSearchProd.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 141:
                    // A new sign is drawn before the page is cleared, so the next order is sent
                    // with a different sign.
                    randomId = StringUtil.getRandomString(10);
                    canSubmit = true;
                    showCustomToast("结账成功");
                    clearAll();
                    KeyValue refreshOrder = new KeyValue<>();
                    refreshOrder.setKey("refresh_pur_order");
                    refreshOrder.setValue(null);
                    EventBusHelper.post(refreshOrder);
                    // This fragment is also subscribed to "prod_sale_refresh", so the post reloads
                    // its own grid as well as other listeners.
                    KeyValue refreshProd = new KeyValue<>();
                    refreshProd.setKey("prod_sale_refresh");
                    refreshProd.setValue(Boolean.valueOf(true));
                    EventBusHelper.post(refreshProd);
                    break;
                default:

                    break;
            }
        } else if (status == 174) {
            if (bundle != null && bundle.containsKey("msg")) {
                String msg = bundle.getString("msg");
                if (msg != null) {
                    List<ModifyProdBean> modifyProdBeans = new ArrayList<>();
                    // Parses the message as a JSON array and maps each element to ModifyProdBean
                    // with Gson.
                    JsonArray jsonArray = new JsonParser().parse(msg).getAsJsonArray();

                    Gson gson = new Gson();
                    for (JsonElement prodBean : jsonArray) {
                        modifyProdBeans.add(gson.fromJson(prodBean, ModifyProdBean.class));
                    }


                    if (modifyProdBeans.size() > 0) {
                        showModifyProdDialog(modifyProdBeans);
                    }
                }
            }
        } else if (status == -88) {
            DialogHelper.showOneDialog(getActivity(), "单据处理中，稍后可在单据中查看结果,请勿重复提交！", new ProdRefreshDialogListener(this));
        } else {
            // On failure, the submit button is re-enabled for a save request and scanning is
            // unlocked for a lookup, so the user can retry.
            swiperefresh.setRefreshing(false);
            if (type == 141) {
                canSubmit = true;
            } else if (type == 247) {
                isScan = false;
                scanReady = true;
            }

            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }

        }
    }

    void searchByInput(EditText et_content) {
        // Sends a lookup for non-empty text, marked as not coming from a scan.
        String contentId = et_content.getText().toString();
        if (!TextUtils.isEmpty(contentId)) {
            presenter.findProducts(context, false, contentId);
        }
    }

    /**
     * 入库商品已存在 对比添加数据
     *
     * @param productInfoListBean
     */
    void mergeScannedProduct(ProductInfoListBean productInfoListBean) {
        boolean isExist = false;
        int index = 0;


        // Finds the existing line with the same productId, skipping amount-only lines, and
        // refreshes its image and price fields from the new data.
        for (int n = 0; n < purchaseList.size(); n++) {
            ProductInfoListBean infoBean = purchaseList.get(n);
            if (TextUtils.isEmpty(infoBean.getProductId())) {
                continue;
            }

            if (infoBean.getProductId().equals(productInfoListBean.getProductId())) {
                isExist = true;

                infoBean.setImgList(productInfoListBean.getImgList());
                infoBean.setImg(productInfoListBean.getImg());
                infoBean.setDefaultPrice(productInfoListBean.getDefaultPrice());
                infoBean.setDefaultPriceType(productInfoListBean.getDefaultPriceType());
                infoBean.setMerchantPrice(productInfoListBean.getMerchantPrice());
                infoBean.setRetailPrice(productInfoListBean.getRetailPrice());
                infoBean.setWholesalePrice(productInfoListBean.getWholesalePrice());

                for (int j = 0; j < productInfoListBean.getTargetSkuList().size(); j++) {
                    long stock;
                    String skuId = productInfoListBean.getTargetSkuList().get(j).getSkuId();
                    if (!TextUtils.isEmpty(productInfoListBean.getTargetSkuList().get(j).getStock())) {
                        stock = Long.parseLong(productInfoListBean.getTargetSkuList().get(j).getStock());
                    } else {
                        stock = 0;
                    }

                    boolean havaSame = false;


                    // Positive incoming quantities add only to same-SKU lines that are not
                    // negative. Negative ones add only to lines that are not positive. Zero
                    // touches every same-SKU line. This keeps purchases and returns of one SKU on
                    // separate lines: existing 2 plus incoming 1 gives 3, while existing -2 plus
                    // incoming 1 gives a new line of 1.
                    if (stock > 0) {
                        for (int i = 0; i < infoBean.getToPendSkuAttrs().size(); i++) {
                            long lineStock;
                            if (!TextUtils.isEmpty(infoBean.getToPendSkuAttrs().get(i).getStock())) {
                                lineStock = Long.parseLong(infoBean.getToPendSkuAttrs().get(i).getStock());
                            } else {
                                lineStock = 0;
                            }


                            if (skuId.equals(infoBean.getToPendSkuAttrs().get(i).getSkuId()) && lineStock >= 0) {
                                infoBean.getToPendSkuAttrs().get(i).setStock("" + (stock + lineStock));
                                infoBean.getToPendSkuAttrs().get(i).setPrice(productInfoListBean.getTargetSkuList().get(j).getPrice());
                                havaSame = true;
                            }
                        }
                    } else if (stock < 0) {
                        for (int i = 0; i < infoBean.getToPendSkuAttrs().size(); i++) {
                            long lineStock;
                            if (!TextUtils.isEmpty(infoBean.getToPendSkuAttrs().get(i).getStock())) {
                                lineStock = Long.parseLong(infoBean.getToPendSkuAttrs().get(i).getStock());
                            } else {
                                lineStock = 0;
                            }


                            if (skuId.equals(infoBean.getToPendSkuAttrs().get(i).getSkuId()) && lineStock <= 0) {
                                infoBean.getToPendSkuAttrs().get(i).setStock("" + (lineStock + stock));
                                infoBean.getToPendSkuAttrs().get(i).setPrice(productInfoListBean.getTargetSkuList().get(j).getPrice());
                                havaSame = true;
                            }
                        }
                    } else {
                        for (int i = 0; i < infoBean.getToPendSkuAttrs().size(); i++) {
                            long lineStock;
                            if (!TextUtils.isEmpty(infoBean.getToPendSkuAttrs().get(i).getStock())) {
                                lineStock = Long.parseLong(infoBean.getToPendSkuAttrs().get(i).getStock());
                            } else {
                                lineStock = 0;
                            }


                            if (skuId.equals(infoBean.getToPendSkuAttrs().get(i).getSkuId())) {
                                infoBean.getToPendSkuAttrs().get(i).setStock("" + (lineStock + stock));
                                infoBean.getToPendSkuAttrs().get(i).setPrice(productInfoListBean.getTargetSkuList().get(j).getPrice());
                                havaSame = true;
                            }
                        }
                    }
                    // A non-zero incoming SKU with no compatible line is appended as its own line.
                    if (!havaSame && stock != 0) {
                        infoBean.getToPendSkuAttrs().add(productInfoListBean.getTargetSkuList().get(j));
                    }
                }

                // On Android N (API 24) and above, SKU lines are ordered by their stock text in
                // descending order; older devices keep insertion order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(infoBean.getToPendSkuAttrs(), Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                }

                index = n;

                break;
            }


        }


        // A new product is inserted at the top with its target SKUs as its pending lines.
        if (!isExist) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(productInfoListBean.getTargetSkuList(), Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
            }
            if (purchaseList.size() == 0) {
                // For the first line of an order, checking card and then cash leaves cash selected
                // in the radio group and fires the group's change listener for each change.
                rbPayCard.setChecked(true);
                rbPayCarsh.setChecked(true);
            }
            productInfoListBean.setToPendSkuAttrs(productInfoListBean.getTargetSkuList());
            purchaseList.add(0, productInfoListBean);

        } else {
            // An updated existing line is swapped with the first line: matching Z in [X, Y, Z]
            // gives [Z, Y, X].
            if (index != 0) {
                Collections.swap(purchaseList, index, 0);
            }
        }
    }

    /**
     * 入库商品已存在 对比添加数据
     *
     * @param productInfoListBean
     */
    void mergeProduct(ProductInfoListBean productInfoListBean) {
        // Follows the same merge rules as mergeScannedProduct, but the incoming SKUs come from the
        // product's own pending list, so a new product is added without reassigning its lines.
        boolean isExist = false;
        int index = 0;


        for (int n = 0; n < purchaseList.size(); n++) {
            ProductInfoListBean infoBean = purchaseList.get(n);
            if (TextUtils.isEmpty(infoBean.getProductId())) {
                continue;
            }

            if (infoBean.getProductId().equals(productInfoListBean.getProductId())) {
                isExist = true;

                infoBean.setImgList(productInfoListBean.getImgList());
                infoBean.setImg(productInfoListBean.getImg());
                infoBean.setDefaultPrice(productInfoListBean.getDefaultPrice());
                infoBean.setDefaultPriceType(productInfoListBean.getDefaultPriceType());
                infoBean.setMerchantPrice(productInfoListBean.getMerchantPrice());
                infoBean.setRetailPrice(productInfoListBean.getRetailPrice());
                infoBean.setWholesalePrice(productInfoListBean.getWholesalePrice());

                for (int j = 0; j < productInfoListBean.getToPendSkuAttrs().size(); j++) {
                    long stock;
                    String skuId = productInfoListBean.getToPendSkuAttrs().get(j).getSkuId();
                    if (!TextUtils.isEmpty(productInfoListBean.getToPendSkuAttrs().get(j).getStock())) {
                        stock = Long.parseLong(productInfoListBean.getToPendSkuAttrs().get(j).getStock());
                    } else {
                        stock = 0;
                    }

                    boolean havaSame = false;


                    // Positive quantities join same-SKU lines that are not negative, negative ones
                    // join lines that are not positive, and zero joins all same-SKU lines.
                    if (stock > 0) {
                        for (int i = 0; i < infoBean.getToPendSkuAttrs().size(); i++) {
                            long lineStock;
                            if (!TextUtils.isEmpty(infoBean.getToPendSkuAttrs().get(i).getStock())) {
                                lineStock = Long.parseLong(infoBean.getToPendSkuAttrs().get(i).getStock());
                            } else {
                                lineStock = 0;
                            }


                            if (skuId.equals(infoBean.getToPendSkuAttrs().get(i).getSkuId()) && lineStock >= 0) {
                                infoBean.getToPendSkuAttrs().get(i).setStock("" + (stock + lineStock));
                                infoBean.getToPendSkuAttrs().get(i).setPrice(productInfoListBean.getToPendSkuAttrs().get(j).getPrice());
                                havaSame = true;
                            }
                        }
                    } else if (stock < 0) {

                        for (int i = 0; i < infoBean.getToPendSkuAttrs().size(); i++) {
                            long lineStock;
                            if (!TextUtils.isEmpty(infoBean.getToPendSkuAttrs().get(i).getStock())) {
                                lineStock = Long.parseLong(infoBean.getToPendSkuAttrs().get(i).getStock());
                            } else {
                                lineStock = 0;
                            }


                            if (skuId.equals(infoBean.getToPendSkuAttrs().get(i).getSkuId()) && lineStock <= 0) {
                                infoBean.getToPendSkuAttrs().get(i).setStock("" + (stock + lineStock));
                                infoBean.getToPendSkuAttrs().get(i).setPrice(productInfoListBean.getToPendSkuAttrs().get(j).getPrice());
                                havaSame = true;
                            }
                        }
                    } else {
                        for (int i = 0; i < infoBean.getToPendSkuAttrs().size(); i++) {
                            long lineStock;
                            if (!TextUtils.isEmpty(infoBean.getToPendSkuAttrs().get(i).getStock())) {
                                lineStock = Long.parseLong(infoBean.getToPendSkuAttrs().get(i).getStock());
                            } else {
                                lineStock = 0;
                            }


                            if (skuId.equals(infoBean.getToPendSkuAttrs().get(i).getSkuId())) {
                                infoBean.getToPendSkuAttrs().get(i).setStock("" + (stock + lineStock));
                                infoBean.getToPendSkuAttrs().get(i).setPrice(productInfoListBean.getToPendSkuAttrs().get(j).getPrice());
                                havaSame = true;
                            }
                        }
                    }
                    // Unmatched non-zero SKUs are appended as new lines.
                    if (!havaSame && stock != 0) {
                        infoBean.getToPendSkuAttrs().add(productInfoListBean.getToPendSkuAttrs().get(j));
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(infoBean.getToPendSkuAttrs(), Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                }

                index = n;
                break;
            }


        }


        if (!isExist) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(productInfoListBean.getToPendSkuAttrs(), Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
            }
            if (purchaseList.size() == 0) {
                rbPayCard.setChecked(true);
                rbPayCarsh.setChecked(true);
            }
            // New products go to the top of the order; an existing match is swapped to the top
            // below.
            purchaseList.add(0, productInfoListBean);

        } else {
            if (index != 0) {
                Collections.swap(purchaseList, index, 0);
            }
        }
    }
}
