/*
 * Shows a paged list of stock warnings for one merchant, filtered by warning state, with
 * pull-to-refresh, load-more paging and an image preview. Requests go out through
 * RemoteDataSource.fetchEarlyWarnings with the current pageNum, pageSize, stateFilter and
 * merchantId. Results come back in onPresenterResult; for code 155 handleRecords flattens each
 * product and its SKUs into the shared warningList that backs the adapter. The separate listener
 * classes change the package-visible fields here (pageNum, stateFilter, filterPopup,
 * tvWarningState, warningList) and then call refresh, loadData or previewImages. refresh resets
 * paging, and the swipe state or the reloading flag decides whether the next result replaces the
 * list or is appended to it.
 */
package com.quarotro.wholesale.page.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.adapter.stock.EarlyWarningAdapter;
import com.quarotro.wholesale.bean.EarlyWarningBean;
import com.quarotro.wholesale.bean.StockNoticeEntity;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StockWarningActivity extends BaseActivity implements ReviewView {
    /**
     * Created on first use in showFilterPopup and reused after that; the filter entry listeners
     * dismiss it after picking a filter.
     */
    PopupWindow filterPopup;

    TextView tvBack;
    /**
     * A CheckBox used as a label: checked while the filter popup is open and unchecked on dismiss,
     * with its text set to the current filter.
     */
    CheckBox tvWarningState;
    TextView tvWarningNumber;
    RefreshRecyclerView rvEarlyWarning;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    private EarlyWarningAdapter adapter;
    /**
     * The same list object is handed to the adapter, so any change here must be followed by
     * notifyDataSetChanged.
     */
    List<EarlyWarningBean> warningList = new ArrayList<>();
    private RemoteDataSource presenter;
    /**
     * Set by refresh so that the next handleRecords clears the old rows before adding the page-1
     * rows; cleared once it has been used.
     */
    private boolean reloading = false;
    /**
     * 1-based page index; the load-more listener increments it before loadData, and refresh resets
     * it to 1.
     */
    int pageNum = 1;
    private int pageSize = 20;
    /**
     * "" is used by the whole filter, "1" and "2" by the other two popup entries; it is sent
     * unchanged with each request.
     */
    String stateFilter = "";
    private String merchantId = "";

    /**
     * Clears the list on a swipe refresh or after refresh(); otherwise the page is appended as a
     * load-more result. After adding rows it updates the total label, the empty view and the
     * load-more footer.
     */
    private void handleRecords(Bundle bundle) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            warningList.clear();
        } else {
            if (reloading) {
                warningList.clear();
                reloading = false;
            }
        }
        if (bundle != null) {
            if (bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                StockNoticeEntity entity = (StockNoticeEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                if (entity != null) {
                    List<StockNoticeEntity.RecordsBean> records = entity.getRecords();
                    if (records != null) {
                        for (StockNoticeEntity.RecordsBean rowsBean : records) {
                            // Each product becomes a header row, then a title row, then one child
                            // row per SKU. For example, a product with 3 SKUs adds 5 rows, with
                            // child indexes 0, 1 and 2.
                            warningList.add(new EarlyWarningBean(R.layout.item_early_warning, rowsBean.getProductCode(), rowsBean.getProductName(), rowsBean.getImg(), rowsBean.getImgList()));
                            warningList.add(new EarlyWarningBean(R.layout.item_early_warning_title));
                            int index = 0;
                            // The index restarts at 0 for each product, so it counts SKUs within
                            // one product, not across the list.
                            for (StockNoticeEntity.RecordsBean.SkuListBean skuListBean : rowsBean.getSkuList()) {
                                warningList.add(new EarlyWarningBean(R.layout.item_early_warning_child, skuListBean, index));
                                index++;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        StockNoticeEntity.ObjBean obj = entity.getObj();
                        // The total comes from the response's obj, not from warningList.size(), so
                        // it shows the server count even when only some pages are loaded.
                        tvWarningNumber.setText("共" + obj.getProductCount() + "个库存预警");
                        notAnyRecord.setVisibility(warningList.size() == 0 ? View.VISIBLE : View.GONE);
                        // A short page after page 1 means no more data. For example, 12 records on
                        // page 3 with pageSize 20 ends loading, and the early return skips
                        // loadMoreComplete. A short first page still goes through
                        // loadMoreComplete.
                        if (records.size() < pageSize && pageNum != 1) {
                            rvEarlyWarning.loadMoreEnd();
                            return;
                        }
                    } else {
                        // With no record list, warningList changes only by any clearing done
                        // above, and the adapter is told of it.
                        adapter.notifyDataSetChanged();
                        tvWarningNumber.setText("共0个库存预警");
                    }
                }
            }
        }
        rvEarlyWarning.loadMoreComplete();
    }

    /**
     * Builds one preview entry per image path and opens the external preview at the first image. A
     * path containing a comma is cut at the first comma, so "a.jpg,b.jpg" becomes "a.jpg". A null
     * or empty image list shows a toast instead.
     */
    void previewImages(EarlyWarningBean bean) {
        List<LocalMedia> localMedias = new ArrayList<>();
        List<String> previewList = bean.getImgList();
        if (previewList != null && previewList.size() > 0) {
            for (int i = 0; i < previewList.size(); i++) {
                String imagePath = previewList.get(i);
                if (imagePath.contains(",")) {
                    imagePath = imagePath.substring(0, imagePath.indexOf(","));
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imagePath);
                localMedia.setCut(false);
                localMedias.add(localMedia);
            }
            PictureSelector.create(this)
                    .setPictureStyle(PictureStyleFactory.createStyle(context))
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(0, localMedias);
        } else {
            showCustomToast(getString(R.string.notice_no_picture));
        }
    }

    /**
     * Sets the footer loading and end views of the refreshable list, a vertical layout, and an
     * adapter over warningList. The three layouts registered as item types are the layout ids that
     * handleRecords uses to build rows, so each row finds its view type.
     */
    private void initRecyclerView() {
        ProgressView loadingView = new ProgressView(context);
        loadingView.setIndicatorId(0);
        loadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        rvEarlyWarning.setFootLoadingView(loadingView);
        TextView tvFootEnd = new TextView(context);
        tvFootEnd.setText(getString(R.string.is_bottom));
        rvEarlyWarning.setFootEndView(tvFootEnd);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEarlyWarning.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);//设置平滑滚动
        rvEarlyWarning.setNestedScrollingEnabled(false);
        rvEarlyWarning.setHasFixedSize(true);
        rvEarlyWarning.setLayoutManager(layoutManager);
        adapter = new EarlyWarningAdapter(warningList);
        rvEarlyWarning.setAdapter(adapter);
        adapter.registerItemType(R.layout.item_early_warning);
        adapter.registerItemType(R.layout.item_early_warning_title);
        adapter.registerItemType(R.layout.item_early_warning_child);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    /**
     * The adapter must already exist from initRecyclerView, because the child click listener is
     * set on it here.
     */
    private void bindListeners() {
        swipeRefresh.setOnRefreshListener(new StockWarningRefreshListener(this));
        rvEarlyWarning.setLoadMoreListener(new StockWarningLoadMoreListener(this));
        adapter.setChildClickListener(new StockWarningItemClickListener(this));
    }

    /**
     * Page 1 with reloading set makes handleRecords replace the list rather than append to it.
     */
    final void refresh() {
        reloading = true;
        pageNum = 1;
        loadData();
    }

    /**
     * Does nothing if the presenter is not created yet; the response arrives later through
     * onPresenterResult.
     */
    final void loadData() {
        if (null != presenter)
            presenter.fetchEarlyWarnings(context, pageNum, pageSize, stateFilter, merchantId);
    }

    /**
     * The popup and its three entry listeners are built only once; each later call just shows it
     * again below the state checkbox.
     */
    private void showFilterPopup() {
        if (null == filterPopup) {
            View view = LayoutInflater.from(StockWarningActivity.this).inflate(R.layout.window_early_warning, null);
            filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置点击外部隐藏
            filterPopup.setOutsideTouchable(true);
            filterPopup.setOnDismissListener(new StockWarningDismissListener(this));
            TextView tvWholeFilter = (TextView) view.findViewById(R.id.tv_whole);
            TextView tvBallastFilter = view.findViewById(R.id.tv_ballast);
            TextView tvOutOfStockFilter = view.findViewById(R.id.tv_out_stock);
            tvWholeFilter.setOnClickListener(new WholeFilterClickListener(this, tvWholeFilter, tvBallastFilter, tvOutOfStockFilter));
            tvBallastFilter.setOnClickListener(new BallastFilterClickListener(this, tvBallastFilter, tvWholeFilter, tvOutOfStockFilter));
            tvOutOfStockFilter.setOnClickListener(new OutOfStockFilterClickListener(this, tvOutOfStockFilter, tvWholeFilter, tvBallastFilter));
        }
        filterPopup.showAsDropDown(tvWarningState);
        // The activity window is dimmed to half alpha while the popup is open;
        // StockWarningDismissListener sets it back to 1.
        setWindowAlpha(0.5f);
    }

    /**
     * Changes the alpha of the whole activity window through its layout params; 0.5f dims it while
     * the filter popup shows, and 1f restores it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params =getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // getStringExtra gives null when the intent has no "merchantId" extra, and that value is
        // sent with every request.
        merchantId = getIntent().getStringExtra("merchantId");
        // The first load uses the defaults: page 1, pageSize 20 and the "" state filter.
        loadData();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        bindListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        initRecyclerView();
    }

    /**
     * Receives clicks from the back and state views, which the view binding wires to this method.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_warning_state:
                // Checking the box marks the popup as open; the popup's dismiss listener unchecks
                // it.
                tvWarningState.setChecked(true);
                showFilterPopup();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_warning);
        ButterKnife.bind(this);
        // presenter is created before init() so a load started during setup reaches fetchEarlyWarnings.
        presenter = new RemoteDataSource(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterIfPresent(this);
    }

    /**
     * A result of 0 means success; only code 155 is handled, by handleRecords. On failure for code
     * 155 the refresh spinner and the load-more footer are stopped so the user can retry. Any
     * failure that carries a "msg" shows it as a toast.
     */
    @Override
    public void onPresenterResult(int what, int result, Bundle bundle) {
        super.onPresenterResult(what,result,bundle);
        if (result == 0) {
            switch (what) {
                case 155:
                    handleRecords(bundle);
                    break;
            }
        } else {
            if (what == 155) {
                swipeRefresh.setRefreshing(false);
                rvEarlyWarning.loadMoreComplete();
            }
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }
}
