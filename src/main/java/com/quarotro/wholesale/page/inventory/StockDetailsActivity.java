/*
 * Shows one product's stock per SKU for a merchant and lets the user change SKU counts and stock
 * limits. onCreate reads the productId, merchantId and isMyShop extras, builds the presenter and
 * calls init. initViews settles canModify from the cached login menus and then creates the adapter
 * that initListeners attaches a listener to. afterInit fetches the detail. Replies come back
 * through onPresenterResult: message 153 fills the header, the picture list and the SKU rows,
 * while 121 and 159 report RESULT_OK and fetch again. submitStockUpdate sends a one-SKU stock form
 * to savePd.
 */
package com.quarotro.wholesale.page.inventory;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.stock.StockDetailAdapter;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.bean.StockDetialEntity.SkuListVOSBean;
import com.quarotro.wholesale.bean.StockPdAddDataEntity;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存详情
 */
public class StockDetailsActivity extends BaseActivity implements ReviewView {
    TextView tvBack;
    ImageView ivPicture;
    TextView tvName;
    CheckBox cbFilter;
    CheckBox cbOnsales;
    TextView tvStockFlow;
    TextView tvSubtotal;
    RecyclerView recyclerView;
    LinearLayout notAnyRecord;
    /**
     * Created in onCreate. It is non-null from then on, so the null check in loadStockFlow only
     * matters for calls made before onCreate.
     */
    private RemoteDataSource presenter;
    /**
     * Package-visible. It is sent with every fetchStockDetail call and forwarded to
     * StockFlowActivity.
     */
    String productId;
    /**
     * Comes from the "productViewCostPrice" extra, defaulting to 0. Zero shows the formatted stock
     * cost in the subtotal; any other value shows asterisks instead.
     */
    private int viewCostPrice;
    private StockDetailAdapter adapter;
    /**
     * The same list instance is given to the adapter at construction. submitStockUpdate looks up
     * SKUs here by id, and showStockDetail reads its size to toggle the empty-record view.
     */
    private List<SkuListVOSBean> skuList = new ArrayList<>();
    /**
     * Holds the last loaded detail. submitStockUpdate copies the product id, code and name from
     * it, so a detail must have loaded before an edit is submitted.
     */
    private StockDetialEntity stockDetail;
    /**
     * Sent with every fetchStockDetail request.
     */
    String filterType = "0";
    /**
     * onCreate replaces this with the "merchantId" extra. It is sent as sourceMerchantId, passed
     * to fetchStockDetail, and forwarded to StockFlowActivity.
     */
    private String merchantId = "";
    /**
     * Filled only while empty, from the first detail that has images. Later reloads therefore
     * never duplicate entries. The list feeds the picture preview.
     */
    private List<LocalMedia> pictures = new ArrayList<>();
    /**
     * Package-visible flag. reloadStockDetail clears it and showStockDetail sets it again once a
     * detail has been applied.
     */
    boolean dataLoaded = false;
    /**
     * Stays true unless a cached menu with id 4 has a non-zero stockModify permission. It is
     * passed to the adapter's constructor.
     */
    private boolean canModify = true;
    /**
     * Overwritten from the "isMyShop" extra. When false, both checkboxes are disabled and the
     * adapter receives false.
     */
    private boolean isMyShop = true;//是否是自己的门店详情

    /**
     * Wraps the single itemId in a list under "ids" and adds the merchant and type, then sends a
     * batchUpperOrLower request. Nothing is sent while presenter is still null.
     */
    void loadStockFlow(int type, String itemId) {
        if (null != presenter) {
            List<String> list = new ArrayList<>();
            list.add(itemId);
            Map<String, Object> map = new HashMap<>();
            map.put("sourceMerchantId", merchantId);
            map.put("type", type);
            map.put("ids", list);
            presenter.batchUpperOrLower(context, map);
        }
    }

    private void showStockDetail(Bundle bundle) {
        if (null != bundle && bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
            stockDetail = (StockDetialEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
            if (null != stockDetail) {
                // With viewCostPrice 0 the subtotal line shows the subtotal and the cost passed
                // through StringUtil.formatAmountFen2Yuan; otherwise the cost is masked.
                if (viewCostPrice == 0) {
                    tvSubtotal.setText("小计: " + stockDetail.getSubtotal() + ", " + StringUtil.formatAmountFen2Yuan(stockDetail.getStockCost()));
                } else {
                    tvSubtotal.setText("小计: " + stockDetail.getSubtotal() + ", ******");
                }
                tvName.setText(stockDetail.getProductCode() + "," + stockDetail.getProductName());
                // Only an onsales value of exactly 1 checks the box. setChecked fires the listener
                // added in initListeners when the state changes, and dataLoaded is still false at
                // that moment.
                if (stockDetail.getOnsales() == 1) {
                    cbOnsales.setChecked(true);
                } else {
                    cbOnsales.setChecked(false);
                }
                dataLoaded = true;
                if (0 == pictures.size()) {
                    List<String> imgList = stockDetail.getImgList();
                    if (null != imgList && imgList.size() > 0) {
                        for (int n = 0; n < imgList.size(); n++) {
                            String img = imgList.get(n);
                            // Keeps only the text before the first comma, so "a.jpg,b.jpg" becomes
                            // "a.jpg".
                            if (img.contains(",")) {
                                img = img.substring(0, img.indexOf(","));
                            }
                            LocalMedia media = new LocalMedia();
                            media.setPath(img);
                            media.setCut(false);
                            pictures.add(media);
                        }
                    }
                }
                List<SkuListVOSBean> list = stockDetail.getSkuListVOS();
                adapter.setData(list);
                if (skuList.size() == 0) {
                    notAnyRecord.setVisibility(View.VISIBLE);
                } else {
                    notAnyRecord.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Finds the SKU with skuId in skuList and shows a toast if it is missing. The limits are
     * compared only when both are non-empty and not the literal "null", and upper must be greater
     * than lower: "5" and "5" is rejected. Non-numeric input makes Long.parseLong throw
     * NumberFormatException.
     */
    final void submitStockUpdate(String skuId, String skuCont, String mSkuUpper, String mSkuLower) {
        SkuListVOSBean updateBean = null;
        for (SkuListVOSBean bean : skuList) {
            if (bean.getSkuId().equals(skuId)) {
                updateBean = bean;
                break;
            }
        }
        if (null == updateBean) {
            showCustomToast("数量不符合要求，请重新核对。");
            return;
        }
        if (!TextUtils.isEmpty(mSkuUpper) && !TextUtils.isEmpty(mSkuLower) && !mSkuUpper.equals("null") && !mSkuLower.equals("null")) {
            if (Long.parseLong(mSkuUpper) <= Long.parseLong(mSkuLower)) {
                showCustomToast("库存上限必须大于库存下限。");
                return;
            }
        }
        Map<String, Object> postMap = new HashMap<>();
        List<StockPdAddDataEntity.ProductSkuFormsBean> productSkuForms = new ArrayList<>();
        StockPdAddDataEntity.ProductSkuFormsBean data = new StockPdAddDataEntity.ProductSkuFormsBean();
        data.setProductId(stockDetail.getProductId());
        data.setProductCode(stockDetail.getProductCode());
        data.setProductName(stockDetail.getProductName());
        List<StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean> skuForms = new ArrayList<>();
        StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean skuForm = new StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean();
        long afterStockLong;
        long diffStockLong;
        long totalAfterStockLong;
        long totalBeforeStockLong;
        long totalDiffStockLong;
        // Example: the stored count is "10" and skuCont is "7", so after is 7, before is 10 and
        // diff is -3. An empty skuCont counts as 0.
        String countStr = updateBean.getCount();
        if (TextUtils.isEmpty(skuCont)) {
            afterStockLong = 0;
        } else {
            afterStockLong = Long.parseLong(skuCont);
        }
        long beforeStockLong = Long.parseLong(countStr);
        skuForm.setAfterStock(afterStockLong + "");
        skuForm.setBeforeStock(countStr);
        diffStockLong = afterStockLong - beforeStockLong;
        skuForm.setDiffStock(diffStockLong + "");
        // Each total starts at zero and adds just this one SKU, so the totals always equal the
        // single SKU's values.
        totalAfterStockLong = 0;
        totalAfterStockLong = totalAfterStockLong + afterStockLong;
        totalBeforeStockLong = 0;
        totalBeforeStockLong = totalBeforeStockLong + beforeStockLong;
        totalDiffStockLong = 0;
        totalDiffStockLong = totalDiffStockLong + diffStockLong;
        skuForm.setSizeId(updateBean.getSizeId());
        skuForm.setColourName(updateBean.getColourName());
        skuForm.setSizeName(updateBean.getSizeName());
        skuForm.setColourId(updateBean.getColourId());
        skuForm.setSkuId(updateBean.getSkuId());
        // A limit that is empty or the text "null" is sent as an empty string rather than dropped.
        if (TextUtils.isEmpty(mSkuLower) || mSkuLower.equals("null")) {
            skuForm.setLowerStock("");
        } else {
            skuForm.setLowerStock(mSkuLower);
        }
        if (TextUtils.isEmpty(mSkuUpper) || mSkuUpper.equals("null")) {
            skuForm.setUpperStock("");
        } else {
            skuForm.setUpperStock(mSkuUpper);
        }
        skuForms.add(skuForm);
        data.setSkuForms(skuForms);
        productSkuForms.add(data);
        // The list always holds exactly one product form here, so this key is always present.
        if (productSkuForms.size() > 0) {
            postMap.put("productSkuForms", productSkuForms);
        }
        postMap.put("totalAfterStock", totalAfterStockLong + "");
        postMap.put("totalBeforeStock", totalBeforeStockLong + "");
        postMap.put("totalDiffStock", totalDiffStockLong + "");
        postMap.put("isBatch", 1);
        presenter.savePd(context, postMap);
    }

    /**
     * Clears dataLoaded before the fetch. It stays false until a successful detail reply reaches
     * showStockDetail.
     */
    final void reloadStockDetail() {
        dataLoaded = false;
        presenter.fetchStockDetail(context, productId, filterType, merchantId);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        reloadStockDetail();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    /**
     * Uses adapter, so initViews must already have run. Each listener gets this activity as its
     * only argument.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        cbFilter.setOnCheckedChangeListener(new StockDetailsStatusListener(this));
        cbOnsales.setOnCheckedChangeListener(new StockDetailsToggleListener(this));
        adapter.setListener(new StockDetailsEditListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        String img = getIntent().getStringExtra("img");
        RequestBuilder<Drawable> glide = Glide.with(this).load(img);
        // The placeholder icon shows while the "img" extra loads, or when it is missing.
        glide.placeholder(R.mipmap.icon_cloth_default).into(ivPicture);
        viewCostPrice = getIntent().getIntExtra("productViewCostPrice", 0);
        LoginInfoBean loginData = (LoginInfoBean) CacheManager.getCache(
                context, CacheManager.buildKeyByUser(context, "yidiantong"));
        if (null != loginData) {
            List<LoginMenuBean> menuList = loginData.getMenuList();
            if (null != menuList) {
                // The loop does not break, so any menu entry with id 4 and a non-zero stockModify
                // turns editing off.
                for (LoginMenuBean bean : menuList) {
                    if (bean.getMenuId() == 4) {
                        if (bean.getPerms().getStockModify() != 0) {
                            canModify = false;
                        }
                    }
                }
            }
        }
        // canModify has to be final by this point because the adapter only receives it here, in
        // its constructor.
        adapter = new StockDetailAdapter(R.layout.item_stock_details, skuList, canModify, isMyShop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Click entry point for the back, picture and stock-flow views. The preview opens at the first
     * picture.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_picture:
                if (pictures.size() > 0) {
                    PictureSelector.create(StockDetailsActivity.this)
                            .setPictureStyle(PictureStyleFactory.createStyle(context))
                            .loadImageEngine(GlideImageEngine.getInstance())
                            .openExternalPreview(0, pictures);
                } else {
                    showCustomToast(getString(R.string.notice_no_picture));
                }
                break;
            case R.id.tv_stock_flow:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(StockDetailsActivity.this, StockFlowActivity.class);
                bundle.putString("productId", productId);
                // After a load, this is the "code,name" text that showStockDetail put in tvName.
                bundle.putString("productName", tvName.getText().toString().trim());
                intent.putExtra("merchantId", merchantId);
                // productId and productName travel inside a nested Bundle under "bundle", while
                // merchantId is a direct extra.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_details);
        ButterKnife.bind(this);
        presenter = new RemoteDataSource(this);
        productId = getIntent().getStringExtra("productId");
        merchantId = getIntent().getStringExtra("merchantId");
        isMyShop = getIntent().getBooleanExtra("isMyShop", true);
        if (!isMyShop) {
            cbFilter.setEnabled(false);
            cbOnsales.setEnabled(false);
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int msgId, int resultCode, Bundle bundle) {
        super.onPresenterResult(msgId, resultCode, bundle);
        if (0 == resultCode) {
            switch (msgId) {
                case 153:
                    //库存详情
                    showStockDetail(bundle);
                    break;
                // Both messages return RESULT_OK to the caller, show a toast and refetch so that
                // the rows reflect the change.
                case 121:
                case 159:
                    setResult(RESULT_OK);
                    showCustomToast("修改成功");
                    reloadStockDetail();
                    break;
                // Sets RESULT_OK without a toast or a reload.
                case 120:
                    setResult(RESULT_OK);
                    break;
            }
        } else {
            if (null != bundle && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }
}
