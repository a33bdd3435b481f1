/*
 * Edits an existing product: onCreate reads the product id, a cost-price visibility flag and an
 * own-store flag from the intent, and afterInit asks ProductDetailPresenter for suppliers and for
 * the product's details. Results return through onPresenterResult by API code: 199 fills the
 * supplier popup, 116 passes the entity to fillProductDetail, and 117 posts a refresh event and
 * closes the screen. Clicks go through onClicks, which opens attribute, unit, image, date,
 * supplier and barcode dialogs; each dialog reports back through a listener object that holds this
 * activity. The colours, sizes, skuStocks and stockAttrs lists are shared by the barcode table
 * (buildStockAttrs, refreshBarCodeList, flattenStockAttrs) and by submitProduct, which builds one
 * SKU per colour and size pair through buildSkuStocks before calling updateProduct.
 */
package com.quarotro.wholesale.page.commodity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.BarCodeListAdapter;
import com.quarotro.wholesale.adapter.quick.ProviderAdapter;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.bean.ProdAttrBean;
import com.quarotro.wholesale.bean.ProductDetailEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.SkuFormBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.AttrSelectDialog;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.PinyinUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;
import com.quarotro.wholesale.page.commodity.dialog.UnitDialog;
import com.quarotro.wholesale.page.commodity.dialog.UploadProductDialog;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.widget.BetterRecyclerView;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.yokeyword.fragmentation.SupportHelper;

public class CommodityDetailsActivity extends BaseActivity implements ProductView {
    EditText etInput;
    ImageView ivAdd;
    ClearEditText etName;
    TextView tvUpperDate;
    /**
     * Sale date string taken from the product details; submitProduct adds it to the request only
     * when it is non-empty.
     */
    String onsalesTime;
    ImageView productCodeAdd;
    ClearEditText etProductCode;
    ClearEditText etBarCode;
    ImageView productSizeAdd;
    ClearEditText etEntryPrice;
    ClearEditText etRetailPrice;

    /**
     * Selected unit; stays null until the details carry a unit name with an id above 0 or a unit
     * is picked. While null, the unit dialog receives -1 and the submit request leaves out unitId
     * and unitName.
     */
    UnitBean unit;
    /**
     * Measured height of the supplier popup content, filled in initProviderPopup and used to place
     * the popup above its anchor.
     */
    private int popupHeight;
    PopupWindow providerPopup;
    ProviderAdapter providerAdapter;
    /**
     * List handed to ProviderAdapter when it is built; its size decides whether the "no data" tips
     * view is shown after suppliers load.
     */
    List<SupplierBean> providers;
    private TextView tvTips;
    private ProductDetailPresenter presenter;
    BetterRecyclerView barCodeRecyclerView;
    ClearEditText etDiscount;
    private int productId;
    /**
     * Entry price from the details, formatted by StringUtil.formatAmountFen2Yuan. When the cost
     * price is hidden, the input shows a mask, so submitProduct sends this value instead of the
     * field text.
     */
    private String entryPriceYuan = "";
    /**
     * Read from the "productViewCostPrice" extra: 0 shows an editable cost price, and any other
     * value masks and disables it.
     */
    private int viewCostPrice = 0;
    ImageView ivAddCommodity;
    TextView tvSeason;
    TextView tvBrand;
    TextView tvGender;
    TextView tvCategory;
    TextView tvProductStandard;
    TextView tvQualityGrade;
    TextView tvWashingMethod;
    TextView tvComponent;
    TextView tvColor;
    TextView tvSize;
    TextView tvGenerate;
    /**
     * Image URLs from the details, sent unchanged as "imgUrl"; imgIndex marks the one shown on the
     * add-image view.
     */
    List<String> imgUrls = new ArrayList<>();
    /**
     * Media entries built from imgUrls in fillProductDetail and handed to the upload dialog so it
     * opens with the current images.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    int imgIndex = 0;
    BarCodeListAdapter barCodeAdapter;
    /**
     * Common attributes, one entry per attribute type (1 to 9). Each show*Dialog looks up the
     * attrId for its type here, and submitProduct sends the list as JSON under "toAttrForms".
     */
    List<NormalAttrBean> normalAttrs = new ArrayList<>();
    /**
     * Supplier id, or -1 for none; submitProduct sends it only when it is above 0.
     */
    int providerId = -1;
    EditText etRemark;
    TextView tvProvider;
    CheckBox upperSwitch;
    TextView tvUnit;
    TextView tvCancel;
    TextView tvPreservation;
    TextView tvBarCode;
    /**
     * Selected colours and sizes. When either list is empty, buildStockAttrs and buildSkuStocks
     * add a single placeholder ("均色" with id 1 or "均码" with id 2) to the list itself, so later
     * calls see that placeholder.
     */
    List<AttrItemBean> colours = new ArrayList<>();
    List<AttrItemBean> sizes = new ArrayList<>();
    /**
     * Created on first use in showAttrSelector and reused for both colour and size selection.
     */
    private AttrSelectDialog attrSelector;
    private List<ProdAttrBean> prodAttrs = new ArrayList<>();
    /**
     * Copy of the SKU entries loaded from the details, filled alongside skuStocks in
     * fillProductDetail.
     */
    private List<SelectStockBean> selectStocks = new ArrayList<>();
    /**
     * Barcode table rows: one StockAttrBean per colour, each holding a row of size cells with
     * barcode and stock. The same list instance backs barCodeAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<StockAttrBean> stockAttrs = new ArrayList<>();
    /**
     * Ids of the current colour and size selections, passed to the selector so it opens with them
     * already chosen.
     */
    private List<Integer> colourIds = new ArrayList<>();
    private List<Integer> sizeIds = new ArrayList<>();
    /**
     * Flat colour/size/barcode/stock entries. They are loaded from the details, appended to by
     * generateSkuStocks, rebuilt by flattenStockAttrs and cleared whenever the colour or size
     * selection changes. buildSkuStocks and buildStockAttrs read existing barcodes from them.
     */
    private List<SelectStockBean> skuStocks = new ArrayList<>();
    String barCodePrefix = "";//条码前缀
    private String productCode = "";//款号（货号）
    private boolean coloursChoice=true;//是否可编辑颜色
    private boolean sizesChoice=true;//是否可编辑尺码
    private boolean hasBarCodes=false;//条码列表是否连接服务器得到
    TextView tvSecurityCategory;
    /**
     * From the "isMyStore" extra; when false, onClicks rejects every click except cancel.
     */
    boolean isMyStore = true;

    /**
     * 季节
     */
    private void showSeasonDialog() {
        // Opens the attribute dialog for type 1 (season). It passes the attrId of the first
        // normalAttrs entry with that type, or -1 when there is none, so the dialog can preselect
        // the current value.
        Bundle args = new Bundle();
        args.putInt("type", 1);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 1) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "seasonDialog");
        dialog.setListener(new CommodityDetailsSeasonAttrListener(this));
    }


    /**
     * 安全类别
     */
    private void showSecurityCategoryDialog() {
        // Same lookup as the season dialog, with attribute type 7 (security category).
        Bundle args = new Bundle();
        args.putInt("type", 7);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 7) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "executiveStandardDialog");
        dialog.setListener(new SecurityCategoryAttrListener(this));

    }
    /**
     * 单位
     */
    private void showUnitDialog() {
        // Passes the current unit id, or -1 when no unit is set, so the dialog can mark the
        // selection.
        UnitDialog dialog = UnitDialog.newInstance(unit != null ? unit.getUnitId() : -1);
        dialog.show(getSupportFragmentManager(), "unitDialog");
        dialog.setListener(new UnitSelectAdapterListener(this));
    }

    /**
     * 上传商品图
     */
    private void showUploadProductDialog() {
        // The cast holds because localMedias is created as an ArrayList, and fillProductDetail
        // only adds to that list and never replaces it.
        UploadProductDialog dialog = UploadProductDialog.newInstance((ArrayList<LocalMedia>) localMedias);
        dialog.show(getSupportFragmentManager(), "uploadProductDialog");
        dialog.setCallback(new CommodityDetailsUploadListener(this));
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Sets the barcode prefix before any barcode is built, then starts the two presenter
        // requests. Their results arrive in onPresenterResult under codes 199 (suppliers) and 116
        // (details).
        barCodePrefix = ChinesePinyinUtils.randomThreeDigits();//条码前缀
        presenter.searchSuppliers(this, "", "");
        presenter.getProductDetail(context, productId);
    }

    /**
     * 品牌
     */
    private void showBrandDialog() {
        // Attribute dialog for type 2 (brand), using the same attrId lookup in normalAttrs as the
        // other attribute dialogs.
        Bundle args = new Bundle();
        args.putInt("type", 2);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 2) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "brandDialog");
        dialog.setListener(new CommodityDetailsBrandAttrListener(this));
    }


    /**
     * 类目
     */
    private void showCategoryDialog() {
        // Attribute dialog for type 4 (category); attrId is -1 when normalAttrs has no entry of
        // that type.
        Bundle args = new Bundle();
        args.putInt("type", 4);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 4) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "categoryDialog");
        dialog.setListener(new CategoryAttrListener(this));
    }

    /**
     * 成分
     */
    private void showComponentDialog() {
        // Attribute dialog for type 5 (component), using the same lookup as the other attribute
        // dialogs.
        Bundle args = new Bundle();
        args.putInt("type", 5);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 5) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "componentDialog");
        dialog.setListener(new ComponentAttrListener(this));
    }

    /**
     * 执行标准
     */
    private void showProductStandardDialog() {
        // Attribute dialog for type 6 (product standard), using the same lookup as the other
        // attribute dialogs.
        Bundle args = new Bundle();
        args.putInt("type", 6);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 6) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "executiveStandardDialog");
        dialog.setListener(new ProductStandardAttrListener(this));

    }

    /**
     * 性别
     */
    private void showGenderDialog() {
        // Attribute dialog for type 3 (gender), using the same lookup as the other attribute
        // dialogs.
        Bundle args = new Bundle();
        args.putInt("type", 3);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 3) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "genderDialog");
        dialog.setListener(new GenderAttrListener(this));
    }

    /**
     * 质量
     */
    private void showQualityGradeDialog() {
        // Attribute dialog for type 8 (quality grade), using the same lookup as the other
        // attribute dialogs.
        Bundle args = new Bundle();
        args.putInt("type", 8);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 8) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "executiveStandardDialog");
        dialog.setListener(new QualityGradeAttrListener(this));
    }

    /**
     * 洗涤
     */
    private void showWashingMethodDialog() {
        // Attribute dialog for type 9 (washing method), using the same lookup as the other
        // attribute dialogs.
        Bundle args = new Bundle();
        args.putInt("type", 9);
        boolean isExist = false;
        for (NormalAttrBean normalAttrBean : normalAttrs) {
            if (normalAttrBean.getAttrType() == 9) {
                int attrId = normalAttrBean.getAttrId();
                args.putInt("attrId", attrId);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            args.putInt("attrId", -1);
        }
        CommodityAttrsDialog dialog = CommodityAttrsDialog.newInstance(args);
        dialog.show(getSupportFragmentManager(), "executiveStandardDialog");
        dialog.setListener(new WashingMethodAttrListener(this));
    }

    /**
     * 设置主窗口的透明度
     *
     * @param alpha:0.0-1.0
     */
    void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window. onClicks dims it to 0.5 when the
        // supplier popup opens, and the popup's dismiss listener sets it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    private void showProviderPopup(View parent) {
        //得到parent显示的位置
        //相对于屏幕
        int[] location = new int[2];
        // Screen coordinates of the anchor's top-left corner.
        parent.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Moves x to the middle of tvProvider and then 45 px left, and subtracts the measured
        // popup height from y so the popup sits above the anchor. Example: anchor at x=100 with
        // width 300 gives x=100+150-45=205.
        x = x + tvProvider.getWidth() / 2 - 45;
        providerPopup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y - popupHeight);
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        ButterKnife.bind(CommodityDetailsActivity.this);

        // The presenter must exist before init() runs, because the init steps and afterInit call
        // into it.
        presenter = new ProductDetailPresenter(this);
        // Missing extras default to product id 0, cost price shown (0) and own store (true).
        productId = getIntent().getIntExtra("product_id", 0);
        viewCostPrice = getIntent().getIntExtra("productViewCostPrice", 0);//0 显示并可编辑成本价，其他值隐藏成本价
        isMyStore = getIntent().getBooleanExtra("isMyStore", true);//是否是本店
        init();
    }

    @SuppressLint("NewApi")
    private void submitProduct() { //提交商品
        // A product name is required; with an empty name the user gets a toast and no request is
        // sent.
        String productName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(productName)) {
            showCustomToast("请先填写商品名称");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("productName", productName);//商品名称
        params.put("autoCheck", true);
        // The field productCode is set here before buildSkuStocks runs, because buildSkuStocks
        // uses it as the barcode suffix. With no style number entered, it is built from the pinyin
        // of the name's first character plus appended digits.
        productCode = etProductCode.getText().toString().trim();
        if (TextUtils.isEmpty(productCode)) {
            String pinyin = PinyinUtils.toPinyin(productName.substring(0, 1), false);
            productCode = ChinesePinyinUtils.appendRandomDigits(pinyin);

        }
        params.put("productCode", productCode);//商品编码
        String barcode = etBarCode.getText().toString().trim();

        // Without a typed barcode, the product barcode is the random prefix set in afterInit
        // followed by the product code.
        if (!TextUtils.isEmpty(barcode)) {
            ChinesePinyinUtils.unchanged(barcode);
        } else {
            ChinesePinyinUtils.unchanged(productCode);
            barcode = barCodePrefix + productCode;
        }
        params.put("barcode", barcode);//商品条码

        String discountRate = etDiscount.getText().toString().trim();
        params.put("discountRate", discountRate);//折扣
        String entryPrice = "";
        // With the cost price visible (0), the typed entry price is used; otherwise the field
        // holds a mask, so the value loaded from the details is sent.
        if (viewCostPrice == 0) {
             entryPrice = etEntryPrice.getText().toString().trim();//进货价
        } else {
            entryPrice = entryPriceYuan;
        }
        // Prices are added only when non-empty, after conversion through StringUtil.parserAmount.
        if (!TextUtils.isEmpty(entryPrice)) {
            params.put("entryPrice", StringUtil.parserAmount(entryPrice));
        }


        String retailPrice = etRetailPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(retailPrice)) {
            params.put("retailPrice", StringUtil.parserAmount(retailPrice));
        }
        params.put("imgIndex", imgIndex);
        params.put("imgUrl", imgUrls);

        if (!TextUtils.isEmpty(onsalesTime)) {
            params.put("onsalesTime", onsalesTime);
        }
        params.put("productId", productId);

        if (providerId > 0) {
            params.put("providerId", providerId);
        }
        params.put("remark", etRemark.getText().toString().trim());
        // Common attributes go as a JSON string, and only when at least one is present.
        if (normalAttrs != null && normalAttrs.size() > 0) {
            params.put("toAttrForms", new Gson().toJson(normalAttrs));//公共属性
        }
        if (unit != null) {
            params.put("unitId", unit.getUnitId());
            params.put("unitName", unit.getUnitName()); //单位名称
        }
        params.put("upper", upperSwitch.isChecked());//上架状态
        // One entry per colour and size pair, each with a barcode filled in by buildSkuStocks.
        List<SelectStockBean> skuStock = buildSkuStocks();

        //每个属性必须对应一个条码信息
        params.put("skuForm", skuStock);

        params.put("sign", randomId);


        // On success the result comes back as API code 117, which posts a refresh event and closes
        // the screen.
        presenter.updateProduct(context, params);
    }

    /**
     * 供应商选择
     */
    private void initProviderPopup() {
        // Builds the supplier popup once. The adapter starts with the empty providers list and no
        // selected row (-1), and is filled when the supplier search returns (code 199).
        View vPopupWindow = LayoutInflater.from(this).inflate(R.layout.window_provider, null);
        providerPopup = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        providerPopup.setOutsideTouchable(true);
        // Dismissing the popup, including by an outside touch, restores full window opacity after
        // the dim applied when it was opened.
        providerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

        providers = new ArrayList<>();
        providerAdapter = new ProviderAdapter(R.layout.item_window_provider, providers);
        tvTips = (TextView) vPopupWindow.findViewById(R.id.tv_tips);
        RecyclerView recyclerView = (RecyclerView) vPopupWindow.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(providerAdapter);
        providerAdapter.setSelectedPosition(-1);

        providerAdapter.setOnItemClickListener(new SupplierSelectListener(this));
        // Measures the content with unspecified bounds before the popup is shown, so popupHeight
        // is known when showProviderPopup places it above the anchor.
        vPopupWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = vPopupWindow.getMeasuredHeight();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The discount, retail price and entry price fields each get a watcher object that holds
        // this activity.
        etDiscount.addTextChangedListener(new DiscountTextWatcher(this));
        etRetailPrice.addTextChangedListener(new RetailPriceTextWatcher(this));
        etEntryPrice.addTextChangedListener(new EntryPriceTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // The provider popup must exist before the supplier result (code 199) writes into
        // providerAdapter and tvTips.
        initProviderPopup();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        SupportHelper.hideSoftInput(getWindow().getDecorView());
    }

    /**
     * 刷新列表，并设置监听
     */
    @SuppressLint("WrongConstant")
    void refreshBarCodeList(boolean isNew) {
        // With isNew set, a fresh adapter is built over stockAttrs; otherwise the existing adapter
        // gets the refilled list through setDatas.
        if(stockAttrs == null) return;
        if (isNew) {
            barCodeAdapter = null;
        }

        if (barCodeAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            barCodeAdapter = new BarCodeListAdapter(this, stockAttrs);
            barCodeRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            layoutManager.setSmoothScrollbarEnabled(true);
            barCodeRecyclerView.setNestedScrollingEnabled(false);
            barCodeRecyclerView.setHasFixedSize(true);
            // Keeps up to 200 off-screen item views cached, with nested scrolling turned off and a
            // fixed size set on the list.
            barCodeRecyclerView.setItemViewCacheSize(200);
            barCodeRecyclerView.setLayoutManager(layoutManager);
            barCodeRecyclerView.setAdapter(barCodeAdapter);

            barCodeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // On each scroll, passes the list's current horizontal and vertical offsets to
                    // the adapter's smoothMoveToPosition.
                    int horizontal = recyclerView.computeHorizontalScrollOffset();
                    barCodeAdapter.smoothMoveToPosition(horizontal, recyclerView.computeVerticalScrollOffset());
                }
            });
        } else {
            barCodeAdapter.setDatas(stockAttrs);
        }
    }

    /**
     * 构建展示颜色尺码表格
     */
    void buildStockAttrs(boolean isNew, String barPostfix) {
        // Rebuilds the barcode table from colours × sizes, taking barcodes from skuStocks. When
        // isNew is false, cells without a barcode also get new numeric codes above the highest
        // existing one that ends in barPostfix.
        stockAttrs.clear();
        if (colours.size() == 0) {
            AttrItemBean itemBean = new AttrItemBean();
            itemBean.setAttrName("均色");
            itemBean.setSpecsAttrId(1);
            colours.add(itemBean);
        }
        if (sizes.size() == 0) {
            AttrItemBean itemBean = new AttrItemBean();
            itemBean.setAttrName("均码");
            itemBean.setSpecsAttrId(2);
            sizes.add(itemBean);
        }
        // The stream filter runs only on API 24 and above; below that barCodeStocks stays null and
        // numbering starts from 1000. It keeps codes that contain barPostfix and have a numeric
        // part before it.
        List<SelectStockBean> barCodeStocks = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (skuStocks != null && skuStocks.size() > 0) {
                barCodeStocks = skuStocks.stream().filter(e -> e.getBarCode().indexOf(barPostfix) != -1).filter(e -> StringUtil.isNumeric(e.getBarCode().substring(0, e.getBarCode().indexOf(barPostfix)))).collect(Collectors.toList());
            }
        }
        int maxBarCode = 1000;//条码初始值
        if (barCodeStocks != null && barCodeStocks.size() > 0) {
            List<String> barCodes = new ArrayList<>();
            for (SelectStockBean stockBean : barCodeStocks) {
                if (!TextUtils.isEmpty(stockBean.getBarCode())) {
                    barCodes.add(stockBean.getBarCode());
                }
            }
            // Sorting by prefix length and then by text, then reversing, puts the greatest number
            // first, and its numeric part is taken as the current maximum.
            Collections.sort(barCodes, AddCommodityActivity.byNumberBefore(barPostfix));
            Collections.reverse(barCodes);
            // The numeric part is the text before the first occurrence of barPostfix in the
            // top-ranked code. Example: codes "1003AB12" and "1010AB12" with postfix "AB12" give
            // maxBarCode 1010.
            String maxBar = barCodes.get(0).substring(0, barCodes.get(0).indexOf(barPostfix));
            if (StringUtil.isNumeric(maxBar)) {
                maxBarCode = Integer.parseInt(maxBar);
            }
        }

        for (int i = 0; i < colours.size(); i++) {

            AttrItemBean colour = colours.get(i);
            List<AttrItemBean> sizeRow = new ArrayList<>();
            StockAttrBean stockAttrBean = new StockAttrBean();
            stockAttrBean.setSpecsAttrId(colour.getSpecsAttrId());
            stockAttrBean.setAttrName(colour.getAttrName());
            stockAttrBean.setSpecsAttrId(stockAttrBean.getSpecsAttrId());//颜色ID，
            for (int j = 0; j < sizes.size(); j++) {
                AttrItemBean attr = sizes.get(j);
                AttrItemBean attrItemBean = new AttrItemBean();
                attrItemBean.setAttrName(attr.getAttrName());
                attrItemBean.setSpecsAttrId(attr.getSpecsAttrId());//尺码
                if (!isNew) {
                    if (skuStocks != null) {
                        // Matches each stock entry against the cell. When both ids are non-zero
                        // and the entry carries both ids, both must match. A zero colour id
                        // matches entries with an empty colour id by size, and a zero size id
                        // matches entries with an empty size id by colour. When several entries
                        // match, the last one with a non-empty barcode wins.
                        for (SelectStockBean stockBean : skuStocks) {
                            boolean flag = false;
                            if (colour.getSpecsAttrId() != 0 && attr.getSpecsAttrId() != 0 && !stockBean.getColourId().equals("") && !stockBean.getSizeId().equals("")) {
                                if (colour.getSpecsAttrId() == Long.parseLong(stockBean.getColourId())
                                        && attr.getSpecsAttrId() == Integer.parseInt(stockBean.getSizeId())) {
                                    flag = true;
                                }
                            } else if (colour.getSpecsAttrId() == 0 && attr.getSpecsAttrId() != 0) {
                                if (stockBean.getColourId().equals("")) {
                                    if (attr.getSpecsAttrId() == Integer.parseInt(stockBean.getSizeId())) {
                                        flag = true;
                                    }
                                }
                            } else if (colour.getSpecsAttrId() != 0 && attr.getSpecsAttrId() == 0) {
                                if (stockBean.getSizeId().equals("")) {
                                    if (colour.getSpecsAttrId() == Integer.parseInt(stockBean.getColourId())) {
                                        flag = true;
                                    }
                                }
                            }
                            if (flag) {
                                if (!TextUtils.isEmpty(stockBean.getBarCode())) {
                                    attrItemBean.setBarCode(stockBean.getBarCode());
                                }
                            }
                        }
                    }
                    // Only in this branch do unmatched cells get a barcode: maxBarCode+1 followed
                    // by barPostfix. Example: after 1010 with "AB12", the next empty cell gets
                    // "1011AB12" and the one after that "1012AB12".
                    if (TextUtils.isEmpty(attrItemBean.getBarCode())) {
                        maxBarCode += 1;//递增当前最大值
                        ChinesePinyinUtils.unchanged(barPostfix);
                        String barCode = maxBarCode + barPostfix;//数字+原后缀
                        attrItemBean.setBarCode(barCode);
                    }

                } else {

                    // In the isNew branch, only barcodes already in skuStocks are copied, and
                    // unmatched cells keep an empty barcode.
                    if (skuStocks != null) {
                        for (SelectStockBean stockBean : skuStocks) {
                            boolean flag = false;
                            if (colour.getSpecsAttrId() != 0 && attr.getSpecsAttrId() != 0 && !stockBean.getColourId().equals("") && !stockBean.getSizeId().equals("")) {
                                if (colour.getSpecsAttrId() == Long.parseLong(stockBean.getColourId())
                                        && attr.getSpecsAttrId() == Integer.parseInt(stockBean.getSizeId())) {
                                    flag = true;
                                }
                            } else if (colour.getSpecsAttrId() == 0 && attr.getSpecsAttrId() != 0) {
                                if (stockBean.getColourId().equals("")) {
                                    if (attr.getSpecsAttrId() == Integer.parseInt(stockBean.getSizeId())) {
                                        flag = true;
                                    }
                                }
                            } else if (colour.getSpecsAttrId() != 0 && attr.getSpecsAttrId() == 0) {
                                if (stockBean.getSizeId().equals("")) {
                                    if (colour.getSpecsAttrId() == Integer.parseInt(stockBean.getColourId())) {
                                        flag = true;
                                    }
                                }
                            }
                            if (flag) {
                                if (!TextUtils.isEmpty(stockBean.getBarCode())) {
                                    attrItemBean.setBarCode(stockBean.getBarCode());
                                }
                            }
                        }
                    }
                }
                sizeRow.add(attrItemBean);
            }
            stockAttrBean.setListRow(sizeRow);
            stockAttrs.add(stockAttrBean);
        }
    }

    /**
     * 创建条码
     *
     * @return
     */
    private List<SelectStockBean> buildSkuStocks() {
        // Builds the list sent as "skuForm": one entry per colour and size pair, in colour-major
        // order, with ids as strings and barcodes filled from skuStocks or generated. Empty colour
        // or size lists first get their placeholder entries.
        if (colours.size() == 0) {
            AttrItemBean itemBean = new AttrItemBean();
            itemBean.setAttrName("均色");
            itemBean.setSpecsAttrId(1);
            colours.add(itemBean);
        }
        if (sizes.size() == 0) {
            AttrItemBean itemBean = new AttrItemBean();
            itemBean.setAttrName("均码");
            itemBean.setSpecsAttrId(2);
            sizes.add(itemBean);
        }

        List<SelectStockBean> stockArrs = new ArrayList<>();
        for (AttrItemBean colour : colours) {
            for (AttrItemBean attr : sizes) {
                SelectStockBean stockBean = new SelectStockBean();
                stockBean.setColorName(colour.getAttrName());
                stockBean.setSizeName(attr.getAttrName());
                stockBean.setBarCode("");
                stockBean.setStock("");
                stockBean.setColourId(colour.getSpecsAttrId() + "");
                stockBean.setSizeId(attr.getSpecsAttrId() + "");
                stockArrs.add(stockBean);
            }
        }

        // When the details contained no barcode, generated entries are appended to skuStocks
        // first, so the matching step below finds a barcode for each pair.
        if(!hasBarCodes){
            generateSkuStocks();
        }
        // The style number, or the pinyin initial of the name's first character plus appended
        // digits, is the suffix for barcodes made from random digits below.
        String barPostfix = etProductCode.getText().toString().trim();
        String productName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(barPostfix)) {
            if (!TextUtils.isEmpty(productName)) {
                String pinyin = ChinesePinyinUtils.getPinyinInitial(productName.substring(0, 1));
                barPostfix = ChinesePinyinUtils.appendRandomDigits( pinyin);
            } else {
                barPostfix = ChinesePinyinUtils.appendRandomDigits( "");
            }
        }
        // A pair matches a skuStocks entry when the colour id and size id strings are equal. A
        // match with an empty barcode gets randomFourDigits plus barPostfix; otherwise its barcode
        // is copied.
        if (this.skuStocks.size() > 0) {
            for (int i = 0; i < stockArrs.size(); i++) {
                SelectStockBean style = stockArrs.get(i);
                for (int j = 0; j < this.skuStocks.size(); j++) {
                    SelectStockBean selectedStyle = this.skuStocks.get(j);
                    if (style.getColourId().equals(selectedStyle.getColourId())) {
                        if (style.getSizeId().equals(selectedStyle.getSizeId())) {
                            if (TextUtils.isEmpty(selectedStyle.getBarCode())) {
                                String digits = ChinesePinyinUtils.randomFourDigits();
                                ChinesePinyinUtils.unchanged(barPostfix);
                                stockArrs.get(i).setBarCode(digits + barPostfix);
                            } else {
                                stockArrs.get(i).setBarCode(selectedStyle.getBarCode());
                            }
                        }
                    }
                }
            }
        }
        // Finds the highest numeric part before productCode among the barcodes built so far (API
        // 24+ only). Pairs still empty are then numbered upward from it.
        List<SelectStockBean> barCodeStocks = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            barCodeStocks = stockArrs.stream()
                    .filter(e -> e.getBarCode().indexOf(productCode) != -1)
                    .filter(e -> StringUtil.isNumeric(e.getBarCode().substring(0, e.getBarCode().indexOf(productCode))))
                    .collect(Collectors.toList());
        }

        int maxBarCode = 1000;//条码初始值
        if (barCodeStocks != null && barCodeStocks.size() > 0) {
            List<String> barCodes = new ArrayList<>();
            for (SelectStockBean stockBean : barCodeStocks) {
                if (!TextUtils.isEmpty(stockBean.getBarCode())) {
                    barCodes.add(stockBean.getBarCode());
                }
            }
            Collections.sort(barCodes, AddCommodityActivity.byNumberBefore(productCode));
            Collections.reverse(barCodes);
            String maxBar = barCodes.get(0).substring(0, barCodes.get(0).indexOf(productCode));
            if (StringUtil.isNumeric(maxBar)) {
                maxBarCode = Integer.parseInt(maxBar);
            }
        }

        // Each pair still without a barcode gets the next number followed by productCode. Example:
        // with an existing "1005AB12" and two empty pairs, they get "1006AB12" and "1007AB12".
        for (int i = 0; i < stockArrs.size(); i++) {
            if (TextUtils.isEmpty(stockArrs.get(i).getBarCode())) {
                maxBarCode += 1;//递增当前最大值
                String barCode = maxBarCode + productCode;//数字+款号
                stockArrs.get(i).setBarCode(barCode);
            }
        }
        return stockArrs;
    }

    //构建颜色尺码属性
    final void buildProdAttrs() {
        // Rebuilds prodAttrs from scratch. With both lists non-empty it holds every colour and
        // size pair; with only colours, only the first id and name are set; with only sizes, only
        // the second; with neither, it stays empty.
        this.prodAttrs.clear();
        if (colours.size() > 0) {
            for (int i = 0; i < colours.size(); i++) {
                if (sizes.size() > 0) {
                    for (int j = 0; j < sizes.size(); j++) {
                        ProdAttrBean bean = new ProdAttrBean();
                        bean.setSpecsAttrId1(colours.get(i).getSpecsAttrId());//第一个规格属性ID
                        bean.setSpecsAttrName1(colours.get(i).getAttrName());//第一个规格属性名
                        bean.setSpecsAttrId2(sizes.get(j).getSpecsAttrId());//第二个规格属性ID
                        bean.setSpecsAttrName2(sizes.get(j).getAttrName());//第二个规格属性名
                        this.prodAttrs.add(bean);
                    }
                } else {
                    ProdAttrBean bean = new ProdAttrBean();
                    bean.setSpecsAttrId1(colours.get(i).getSpecsAttrId());//第一个规格属性ID
                    bean.setSpecsAttrName1(colours.get(i).getAttrName());//第一个规格属性名
                    this.prodAttrs.add(bean);
                }
            }
        } else if (sizes.size() > 0) {
            for (int j = 0; j < sizes.size(); j++) {
                ProdAttrBean bean = new ProdAttrBean();
                bean.setSpecsAttrId2(sizes.get(j).getSpecsAttrId());//第二个规格属性ID
                bean.setSpecsAttrName2(sizes.get(j).getAttrName());//第二个规格属性名
                this.prodAttrs.add(bean);
            }
        }
    }

    /**
     * 属性选择
     *
     * @param selectType
     */
    private void showAttrSelector(SelectAtrsEnum selectType, List<Integer> selectIds) {
        // Shows the selector with the current ids and handles its result for colour or size.
        if (attrSelector == null) {
            attrSelector = new AttrSelectDialog(this);
        }
        attrSelector.showWithIds(selectType, selectIds, new AttrSelectDialog.AttrSelectListener() {
            @Override
            public void onSelect(SelectAtrsEnum type, List<AttrItemBean> attrSelects) {
                // A new colour selection discards all barcode state (skuStocks, stockAttrs, the
                // list's views and adapter data), because the old barcodes belong to the previous
                // combinations. The ids and the ";"-joined label are then rebuilt from the new
                // list, e.g. "Red;Blue".
                if (type == SelectAtrsEnum.ATTR_COLOR) {
                    colours.clear();
                    colourIds.clear();
                    skuStocks.clear();
                    stockAttrs.clear();
                    barCodeRecyclerView.removeAllViews();
                    colourIds.clear();
                    if (barCodeAdapter != null)
                        barCodeAdapter.removeAllDatas();
                    colours.addAll(attrSelects);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < colours.size(); i++) {
                        colourIds.add(colours.get(i).getSpecsAttrId());
                        AttrItemBean colour = colours.get(i);
                        if (i == colours.size() - 1) {
                            builder.append(colour.getAttrName());
                        } else {
                            builder.append(colour.getAttrName()).append(";");
                        }
                    }
                    tvColor.setText(builder.toString());
                    buildProdAttrs();
                } else if (type == SelectAtrsEnum.ATTR_SIZE) {
                    // A size selection resets the same barcode state as a colour selection, then
                    // rebuilds sizeIds and the ";"-joined size label.
                    sizes.clear();
                    sizeIds.clear();
                    skuStocks.clear();
                    stockAttrs.clear();
                    barCodeRecyclerView.removeAllViews();
                    sizeIds.clear();
                    if (barCodeAdapter != null)
                        barCodeAdapter.removeAllDatas();
                    sizes.addAll(attrSelects);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < sizes.size(); i++) {
                        sizeIds.add(sizes.get(i).getSpecsAttrId());
                        AttrItemBean size = sizes.get(i);
                        if (i == sizes.size() - 1) {
                            builder.append(size.getAttrName());
                        } else {
                            builder.append(size.getAttrName()).append(";");
                        }
                    }
                    tvSize.setText(builder.toString());
                    buildProdAttrs();
                }

            }
        },true,productId);
    }

    /**
     * 生成条码
     */
    private void generateSkuStocks() {
        // Appends one entry per colour and size pair to skuStocks, numbered from 1001 in
        // colour-major order with productCode as suffix. Example: 2 colours × 2 sizes with "AB12"
        // give 1001AB12 to 1004AB12. It does not clear skuStocks first.
        int maxBarCode = 1000;//条码初始值
        for (int i = 0; i < colours.size(); i++) {
            AttrItemBean colour = colours.get(i);
            for (int j = 0; j < sizes.size(); j++) {
                AttrItemBean attr = sizes.get(j);
                SelectStockBean selectStockBean = new SelectStockBean();
                selectStockBean.setColourId(colour.getSpecsAttrId() + "");
                selectStockBean.setSizeId(attr.getSpecsAttrId() + "");
                selectStockBean.setColorName(colour.getAttrName());
                selectStockBean.setSizeName(attr.getAttrName());
                String barPostfix = productCode;
                maxBarCode += 1;//递增当前最大值
                ChinesePinyinUtils.unchanged(barPostfix);
                String barCode = maxBarCode + barPostfix;//数字+款号
                selectStockBean.setBarCode(barCode);
                skuStocks.add(selectStockBean);
            }
        }
    }
    /**
     * 点击事件处理
     * @param view
     */
    public void onClicks(View view){
        // For products from another store, every click except cancel only shows a toast.
        if(!isMyStore&&view.getId()!=R.id.tv_cancel){
            showCustomToast("当前商品非本店数据，不能操作");
            return;
        }
        SelectAtrsEnum selectType = null;
        List<Integer> selectIds = null;
        switch (view.getId()){
            case R.id.iv_add_commodity:
                this.showUploadProductDialog();
                break;
            // The product code add button falls through to the colour case and opens the colour
            // selector. When the details forbid colour changes, a toast is shown instead.
            case R.id.product_code_add:
            case R.id.tv_color:
                if(!coloursChoice){
                    showCustomToast("均码已有库存不可修改");
                    return;
                }
            selectType = SelectAtrsEnum.ATTR_COLOR;
            selectIds = colourIds;
            showAttrSelector(selectType, selectIds);
            break;
            // Size selection is blocked the same way when the details forbid size changes.
            case R.id.product_size_add:
            case R.id.tv_size:
                if(!sizesChoice){
                    showCustomToast("均码已有库存不可修改");
                    return;
                }
            selectType = SelectAtrsEnum.ATTR_SIZE;
            selectIds = sizeIds;
            showAttrSelector(selectType, selectIds);
            break;
            case R.id.tv_bar_code://条码设置
            showBarCodeInput();
            break;
            case R.id.tv_brand:
                this.showBrandDialog();
                break;
            case R.id.tv_cancel:
                finish();

                break;
            case R.id.tv_category:
                this.showCategoryDialog();
                break;
            case R.id.tv_component:
                this.showComponentDialog();
                break;
            case R.id.tv_gender:
                this.showGenderDialog();
                break;

            // Generating the product barcode needs a style number with no Chinese characters; the
            // result is barCodePrefix followed by that number.
            case R.id.tv_generate://生成条码
                String proCode = etProductCode.getText().toString().trim();
                if (TextUtils.isEmpty(proCode)) {
                    showCustomToast("请先输入款号");
                    return;
                }
                if (StringUtil.isContainChinese(proCode)) {
                    showCustomToast("款号包含中文，请手动输入条码");
                    return;
                }
                etBarCode.setText(barCodePrefix + proCode);
                break;
            case R.id.tv_preservation:
                // isFastDoubleClick stops a second quick tap from submitting twice.
                if (!isFastDoubleClick()) {
                    submitProduct();
                }

                break;
            case R.id.tv_product_standard:
                this.showProductStandardDialog();
                break;
            case R.id.tv_provider:
                // Shows the supplier popup and dims the window; the popup's dismiss listener
                // restores the window alpha.
                showProviderPopup(tvProvider);
                setWindowAlpha(0.5f);
                break;
            case R.id.tv_quality_grade:
                this.showQualityGradeDialog();
                break;
            case R.id.tv_season:
                this.showSeasonDialog();
                break;
            case R.id.tv_security_category:
                this.showSecurityCategoryDialog();
                break;
            case R.id.tv_unit:
                this.showUnitDialog();
                break;
            case R.id.tv_upper_date:
                if (!isFastDoubleClick()) {
                    DialogUIUtils.showDatePick(context, 17, "上架日期", System.currentTimeMillis(), 1, 0,
                            new CommodityDetailsUpperDateListener(this)).show();
                }
                break;
            case R.id.tv_washing_method:
                this.showWashingMethodDialog();
                break;

        }
    }


    private void showBarCodeInput() {
        // Rebuilds the table with isNew true and an empty suffix, so cells show only barcodes
        // already present in skuStocks. The dialog is then sized to 90% of the screen width and
        // the screen height minus 50.
        buildStockAttrs(true, "");
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        DialogHelper.showTitledDialog(this, R.layout.dialog_input_code,
                (int) (0.90 * width), height - 50, "条码设置", new BarCodeDialogListener(this),
                new BarCodeConfirmListener(this));
    }

    //将条码属性转换为颜色尺码属性
    final void flattenStockAttrs() {
        // Turns the barcode table back into flat skuStocks entries, one per cell, keeping each
        // cell's stock and barcode. A zero colour or size id becomes an empty string, which is the
        // form the zero-id branches of buildStockAttrs match against.
        skuStocks.clear();
        for (StockAttrBean item : stockAttrs) {
            for (AttrItemBean cell : item.getListRow()) {
                SelectStockBean sku = new SelectStockBean();
                if (item.getSpecsAttrId() == 0) {
                    sku.setColourId("");
                } else {
                    sku.setColourId(item.getSpecsAttrId() + "");//颜色ID，
                }
                if (cell.getSpecsAttrId() == 0) {
                    sku.setSizeId("");
                } else {
                    sku.setSizeId(cell.getSpecsAttrId() + "");//尺码
                }
                sku.setColorName(item.getAttrName());
                sku.setSizeName(cell.getAttrName());
                sku.setStock(cell.getStock());//库存
                sku.setBarCode(cell.getBarCode());//条码
                skuStocks.add(sku);
            }
        }
    }

    @Override
    public void onPresenterResult(int apiCode, int baseCode, Bundle bundle) {
        super.onPresenterResult(apiCode, baseCode, bundle);
        // baseCode 0 means success and dispatches on the API code. Any other value shows the "msg"
        // text from the bundle, if it has one.
        if (baseCode == 0) {
            switch (apiCode){
                case 117://修改商品
                    // Posts "prod_sale_refresh" = true on the event bus so that subscribers can
                    // reload, then closes the screen.
                    KeyValue msg = new KeyValue<Boolean>();
                    msg.setKey("prod_sale_refresh");
                    msg.setValue(true);
                    EventBusHelper.post(msg);
                    finish();
                break;
                case 199:
                    //供应商
                    CommonRespBean supplierBean = (CommonRespBean) bundle.getSerializable("key_factory_list");
                    // Passes the supplier list to the popup's adapter and shows the tips view when
                    // the providers list is empty.
                    if(supplierBean!=null){
                        List<SupplierBean> data = (List<SupplierBean>) supplierBean.getData();
                        providerAdapter.setData(data);
                        tvTips.setVisibility(providers.size() == 0 ? View.VISIBLE : View.GONE);//显示提示信息
                    }
                    break;
                case 116:// 查看商品详情信息
                    // Details are applied only when the bundle holds a non-null entity under
                    // ProductDetailPresenter.TAG.
                    if(bundle!=null&&bundle.containsKey(ProductDetailPresenter.TAG)){
                        ProductDetailEntity model = (ProductDetailEntity) bundle.getSerializable(ProductDetailPresenter.TAG);
                        if(model!=null){
                            fillProductDetail(model);
                        }
                    }
                    break;
            }
        } else if (bundle != null && bundle.containsKey("msg")) {
            showCustomToast(bundle.getString("msg"));
        }
    }

    /**
     * Hides the keyboard for the dialog's focused view. With no focused view, the call on the null
     * view throws, and the catch only prints the stack trace.
     */
    public void hideDialogKeyboard(Dialog dialog) {
        try {
            View view = dialog.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * 基本属性填充
     * @param model 实体类
     */
    private void fillProductDetail(ProductDetailEntity model) {
        String productName = model.getProductName();
        if(!TextUtils.isEmpty(productName)){
            etName.setText(productName);
        }
        // Only non-empty name, code and barcode values overwrite the inputs.
        String productCode = model.getProductCode();
        if (!TextUtils.isEmpty(productCode)) {
            etProductCode.setText(productCode);
        }
        String barCode = model.getBarcode();
        if(!TextUtils.isEmpty(barCode)){
            etBarCode.setText(barCode);
        }

        int discountRate = model.getDiscountRate();//折扣

        etDiscount.setText(discountRate+"");
        // When the details forbid editing the style number, the field cannot take focus and a tap
        // only shows a toast.
        boolean nameCodeEdit = model.isNameCodeEdit();
        etProductCode.setFocusable(nameCodeEdit);
        if(!nameCodeEdit){
            etProductCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomToast("该款号已经生产条码不可编辑");
                }
            });
        }
        // These flags decide in onClicks whether the colour and size selectors may open.
        coloursChoice= model.isColoursChoice();
        sizesChoice = model.isSizesChoice();
        onsalesTime = model.getOnsalesTime();
        tvUpperDate.setText("上架日期：" + onsalesTime);
        String entryPriceStr = model.getEntryPrice()+"";
        if(!TextUtils.isEmpty(entryPriceStr)){
            // A zero entry price ("0.00" or "0") leaves the field empty with a "0.00" hint, so the
            // user can type a new value directly.
            entryPriceYuan=StringUtil.formatAmountFen2Yuan(entryPriceStr);

            if (viewCostPrice == 0) {
                if (entryPriceYuan.equals("0.00")||entryPriceYuan.equals("0")) {
                    etEntryPrice.setHint("0.00");
                    etEntryPrice.setText("");
                } else {

                    etEntryPrice.setText(entryPriceYuan);
                }

                etEntryPrice.setEnabled(true);
            } else {
                // With the cost price hidden, the field shows a mask and is disabled;
                // submitProduct then sends entryPriceYuan.
                etEntryPrice.setText("******");
                etEntryPrice.setEnabled(false);
            }
        }
        String retailPriceStr =model.getRetailPrice()+"";
        if(!TextUtils.isEmpty(retailPriceStr)){
            // The zero check runs on the raw string before formatting; non-zero values are
            // formatted through formatAmountFen2Yuan.
            if (retailPriceStr.equals("0.00")||retailPriceStr.equals("0")) {
                etRetailPrice.setHint("0.00");
                etRetailPrice.setText("");
            } else {
                String retailPriceYuan = StringUtil.formatAmountFen2Yuan(retailPriceStr);
                etRetailPrice.setText(retailPriceYuan);
            }
        }
        List<SkuFormBean> skuForms = model.getSkuForm();
        if(skuForms!=null){
            // Each SKU from the details goes into both skuStocks and selectStocks. Any non-empty
            // barcode sets hasBarCodes, which stops buildSkuStocks from generating barcodes.
            for (SkuFormBean skuFormBean : skuForms) {
                SelectStockBean stockBean = new SelectStockBean();
                stockBean.setStock(skuFormBean.getStock());
                stockBean.setSizeId(skuFormBean.getSizeId() + "");
                stockBean.setColourId(skuFormBean.getColourId() + "");
                stockBean.setBarCode(skuFormBean.getBarcode());
                if(!TextUtils.isEmpty(skuFormBean.getBarcode())){
                    hasBarCodes=true;
                }
                skuStocks.add(stockBean);
                selectStocks.add(stockBean);
            }
        }
        String providerName = model.getProviderName();
        // The provider id is taken only when a provider name is present, so providerId otherwise
        // stays -1 and is not submitted.
        if(!TextUtils.isEmpty(providerName)){
            providerId = model.getProviderId();
            tvProvider.setText(providerName);
        }
        String remark = model.getRemark();
        if(!TextUtils.isEmpty(remark)){
            etRemark.setText(remark);
        }
        int onsales = model.getOnsales();
        // onsales 1 checks the sale switch, and 0 hides the sale date.
        upperSwitch.setChecked(onsales==1);
        if(onsales==0){
            tvUpperDate.setVisibility(View.GONE);
        }
        String unitName = model.getUnitName();
        int unitId = model.getUnitId();
        // A unit is created only when it has a name and an id above 0.
        if(!TextUtils.isEmpty(unitName)&&unitId>0){
            unit = new UnitBean();
            unit.setUnitId(unitId);
            unit.setUnitName(unitName);
            tvUnit.setText(unitName);
        }
        if (model.getImgUrl() != null&&model.getImgUrl().size()>0) {
            imgUrls.addAll(model.getImgUrl());
            imgIndex=model.getImgIndex();//显示的下标记录
            // Each URL is cut at its first comma to get the display path, while the full string is
            // kept in the media entry. Only the entry at imgIndex is marked checked and loaded
            // through Glide into the add-image view, with rounded corners and a grey placeholder.
            // Load errors are caught and printed.
            for (int i = 0; i < imgUrls.size(); i++) {
                String imgUrl = imgUrls.get(i);
                String cutPath = "";
                if (imgUrl.contains(",")) {
                    int startIndex = imgUrl.indexOf(",");
                    cutPath = imgUrl.substring(0, startIndex);
                } else {
                    cutPath = imgUrl;
                }
                LocalMedia localMedia = new LocalMedia();
                if(imgIndex == i){
                    localMedia.setChecked(true);
                    com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners((int) context.getResources()
                            .getDimension(R.dimen.dp5)));
                    try {

                        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = (com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(context).load(cutPath)
                                .placeholder(R.drawable.grey_border);
                        requestBuilder = requestBuilder.apply(options);
                        requestBuilder.listener(new GlideImageVisibilityListener(this));
                        requestBuilder.into(ivAddCommodity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                localMedia.setCutPath(imgUrl);
                localMedia.setPath(cutPath);
                localMedia.setCut(false);
                localMedias.add(localMedia);

            }

        }
        //其他属性
        if(model.getAttrForm()!=null){
            // Takes the details' list itself, so the attribute dialogs look up current ids in it
            // and submitProduct sends it.
            normalAttrs = model.getAttrForm();
        }
        if(normalAttrs!=null&&normalAttrs.size()>0){
            for (NormalAttrBean normalAttr : normalAttrs) {
                // Type codes 1 to 9 are the same codes the show*Dialog methods pass, each shown in
                // its own label.
                switch (normalAttr.getAttrType()){
                    case 1://季节
                        tvSeason.setText(normalAttr.getAttrName());
                        break;
                    case 2://品牌
                        tvBrand.setText(normalAttr.getAttrName());
                        break;
                    case 3://性别
                        tvGender.setText(normalAttr.getAttrName());
                        break;
                    case 4://	类目
                        tvCategory.setText(normalAttr.getAttrName());
                         break;
                    case 5://成分
                        tvComponent.setText(normalAttr.getAttrName());
                          break;
                    case 6://产品标准
                        tvProductStandard.setText(normalAttr.getAttrName());
                            break;
                    case 7://安全类别
                        tvSecurityCategory.setText(normalAttr.getAttrName());
                            break;
                    case 8://质量等级
                        tvQualityGrade.setText(normalAttr.getAttrName());
                            break;
                    case 9://洗涤方式
                        tvWashingMethod.setText(normalAttr.getAttrName());
                            break;
                }
            }
        }
        // Replaces colours with the details' list and appends to colourIds and the label. The
        // sizes block below does the same, and each calls buildProdAttrs, which clears prodAttrs
        // before rebuilding.
        if(model.getColours()!=null&&model.getColours().size()>0){
            colours = model.getColours();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < colours.size(); i++) {
                colourIds.add(colours.get(i).getSpecsAttrId());
                AttrItemBean colour = colours.get(i);
                if (i == colours.size() - 1) {
                    builder.append(colour.getAttrName());
                } else {
                    builder.append(colour.getAttrName()).append(";");
                }
            }
            tvColor.setText(builder.toString());
            buildProdAttrs();
        }
        if(model.getSizes()!=null&&model.getSizes().size()>0){
            sizes = model.getSizes();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < sizes.size(); i++) {
                sizeIds.add(sizes.get(i).getSpecsAttrId());
                AttrItemBean size = sizes.get(i);
                if (i == sizes.size() - 1) {
                    builder.append(size.getAttrName());
                } else {
                    builder.append(size.getAttrName()).append(";");
                }
            }
            tvSize.setText(builder.toString());
            buildProdAttrs();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus, if registered, when the activity is destroyed.
        EventBusHelper.unregisterIfPresent(this);
    }

}
