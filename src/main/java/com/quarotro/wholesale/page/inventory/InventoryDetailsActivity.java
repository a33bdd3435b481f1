/*
 * Shows how one product's stock splits across its colours. onCreate reads the "productCodeOrBar"
 * extra, binds the views and creates a RemoteDataSource presenter, and afterInit sends
 * findShopProducts. The reply comes back through onPresenterResult, where message 140 rebuilds two
 * parallel lists that back the colour adapter and the detail adapter. Both adapters are built in
 * initViews over those same list instances, so the lists are cleared and refilled in place and
 * then redrawn with notifyDataSetChanged.
 */
package com.quarotro.wholesale.page.inventory;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.stock.AttrAdapter;
import com.quarotro.wholesale.adapter.stock.InventoryDetailsAdapter;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.bean.InventoryDetailsBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.ReviewPresenter;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

public class InventoryDetailsActivity extends BaseActivity implements ReviewView {
    /**
     * These three fields are package-visible so that InventoryDetailsActivity_ViewBinding can
     * assign them and later null them.
     */
    ClearEditText etProdCode;
    RecyclerView rvColor;
    RecyclerView recyclerView;
    private InventoryDetailsAdapter detailAdapter;
    private ReviewPresenter presenter;
    /**
     * onCreate overwrites this with the "productCodeOrBar" extra, and message 140 compares it
     * against each returned product's code.
     */
    private String productCode = "";
    private AttrAdapter colorAdapter;
    /**
     * Parallel to detailItems: index i here is a colour, and detailItems at index i holds that
     * colour's SKUs. Index 0 in both lists is a blank placeholder.
     */
    private List<ProductInfoListBean.AttrBean> colorAttrs = new ArrayList<>();
    private List<InventoryDetailsBean> detailItems = new ArrayList<>();

    private void requestDetails() {
        presenter.findShopProducts(context, false, productCode, "");
    }

    @Override
    public void afterInit() {
        super.afterInit();
        requestDetails();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each adapter gets the list instance itself, so later clear/add calls on colorAttrs and
        // detailItems show up after notifyDataSetChanged.
        colorAdapter = new AttrAdapter(R.layout.item_inventory_details_color, colorAttrs);
        rvColor.setLayoutManager(new LinearLayoutManager(this));
        rvColor.setAdapter(colorAdapter);
        detailAdapter = new InventoryDetailsAdapter(R.layout.item_inventory_details, detailItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_details);
        ButterKnife.bind(this);
        presenter = new RemoteDataSource(this);
        productCode = getIntent().getStringExtra("productCodeOrBar");
        init();
    }

    @Override
    public void onPresenterResult(int msgId, int resultCode, Bundle bundle) {
        super.onPresenterResult(msgId, resultCode, bundle);
        // A zero resultCode takes the success path; any other code only shows the bundle's "msg"
        // text, if present.
        if (0 == resultCode) {
            switch (msgId) {
                case 140:
                    if (null != bundle && bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                        CommonRespBean<List<ProductInfoListBean>> respBean = (CommonRespBean<List<ProductInfoListBean>>)
                                bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                        if (null != respBean) {
                            // Every product whose code matches rebuilds both lists from scratch,
                            // so if several match, the last one wins.
                            for (ProductInfoListBean factoryBean : respBean.getData()) {
                                if (productCode.equals(factoryBean.getProductCode())) {
                                    colorAttrs.clear();
                                    detailItems.clear();
                                    // The blank entries at index 0 keep both lists the same length
                                    // and aligned. The SKU loop below starts at 1 so that it never
                                    // compares against this placeholder's id.
                                    colorAttrs.add(new ProductInfoListBean.AttrBean());
                                    detailItems.add(new InventoryDetailsBean());
                                    for (ProductInfoListBean.AttrBean colorBean : factoryBean.getColours()) {
                                        colorAttrs.add(colorBean);
                                        detailItems.add(new InventoryDetailsBean());
                                    }
                                    // Example: colours red (id r) and blue (id b) give colorAttrs
                                    // [blank, red, blue]. A SKU with colourId b goes into
                                    // detailItems[2]. A SKU that matches no colour is dropped, and
                                    // the break stops at the first match.
                                    for (ProductInfoListBean.ToPendSkuAttrsBean skuBean : factoryBean.getToPendSkuAttrs()) {
                                        for (int i = 1; i < colorAttrs.size(); i++) {
                                            if (colorAttrs.get(i).getAttrId().equals(skuBean.getColourId())) {
                                                detailItems.get(i).getToPendSkuAttrsBeans().add(skuBean);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Both adapters are notified even when no product matched; in that
                            // case they redraw the lists unchanged.
                            colorAdapter.notifyDataSetChanged();
                            detailAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } else {
            if (null != bundle && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }
}
