/*
 * Pages through the goods a member has bought. loadData asks ShopPresenter for the current page of
 * memberId's goods. onPresenterResult appends each successful 209 result through the adapter,
 * toggles the empty view and ends load-more on a short page. The swipe listener resets page to 1,
 * the load-more listener advances it, and a failed load-more rolls it back. Tapping a child view
 * of a row opens that row's images in an external preview through showPictures.
 */
package com.quarotro.wholesale.page.member.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.PurchasedGoodsAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.PurchasedGoodsBean;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PurchasedGoodsFragment extends BaseFragment implements ShopView{

    /**
     * Assigned by PurchasedGoodsFragment_ViewBinding during ButterKnife.bind and set to null by
     * its unbind.
     */
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;

    LinearLayout notAnyRecord;

    private ShopPresenter presenter;
    private String memberId;
    private PurchasedGoodsAdapter adapter;
    /**
     * Read by loadData. PurchasedGoodsLoadMoreListener increments it and
     * PurchasedGoodsRefreshListener resets it to 1.
     */
    int page = 1;
    /**
     * Past page 1, a page with fewer rows than this ends load-more.
     */
    private int pageSize = 20;
    /**
     * The adapter is built over this list. PurchasedGoodsItemClickListener reads the tapped row
     * from it.
     */
    List<PurchasedGoodsBean> goodsList = new ArrayList<PurchasedGoodsBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased_goods, container, false);
        ButterKnife.bind(this, view);
        presenter = new ShopPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, memberId stays null and is still sent with requests.
        Bundle bundle = getArguments();
        if(bundle != null){
            memberId = bundle.getString("memberId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int code, int result, Bundle resultData) {
        super.onPresenterResult(code, result, resultData);
        // result 0 means success; code 209 is the purchased goods request
        if (result == 0) {
            if (code == 209) {
                // During a swipe refresh, stop the spinner and drop the old rows before the first
                // page is appended.
                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                    goodsList.clear();
                }
                if(resultData != null){
                    CommonRespBean commonRespBean = (CommonRespBean) resultData.getSerializable(ShopPresenter.TAG);
                    if(commonRespBean != null){
                        // The payload's data is read as this page's list of goods.
                        List<PurchasedGoodsBean> list = (List<PurchasedGoodsBean>) commonRespBean.getData();
                        // Rows are appended through the adapter. goodsList is then checked to
                        // decide whether the empty view shows.
                        adapter.addAll(list);
                        if(goodsList.size() == 0){
                            notAnyRecord.setVisibility(View.VISIBLE);
                        }else{
                            notAnyRecord.setVisibility(View.GONE);
                        }
                        // With pageSize 20, page 3 returning 20 rows keeps load-more open, while 5
                        // rows shows the end footer. Page 1 keeps load-more open at any size.
                        if(list.size() >= pageSize || page == 1){
                            recyclerView.loadMoreComplete();
                        }else{
                            recyclerView.loadMoreEnd();
                        }
                        return;
                    }
                }
                // Reached when resultData or its payload is null. The footer stops and the list
                // stays as it was.
                recyclerView.loadMoreComplete();
            }
        } else {
            if (code == 209) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else if (page > 1) {
                    page--;
                }
                recyclerView.loadMoreComplete();
            }
            // Any failed result carrying msg is shown as a toast, not only code 209.
            if(resultData != null && resultData.containsKey("msg")){
                String msg = resultData.getString("msg");
                showCustomToast(msg);
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The first request uses page 1 and the memberId read in onCreate.
        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        swipeRefresh.setOnRefreshListener(new PurchasedGoodsRefreshListener(this));
        recyclerView.setLoadMoreListener(new PurchasedGoodsLoadMoreListener(this));
        // Uses the adapter created in initRecyclerView, so initViews must have run before this.
        adapter.setChildClickListener(new PurchasedGoodsItemClickListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        initRecyclerView();
    }

    private void initRecyclerView(){
        // Footer shown while a page loads. The end footer below replaces it after loadMoreEnd.
        ProgressView footLoadingView = new ProgressView(context);
        footLoadingView.setIndicatorId(0);
        footLoadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(footLoadingView);

        TextView footEndView = new TextView(context);
        footEndView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(footEndView);

        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);//是否滑动平顺
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // 创建Adapter，并指定数据集
        adapter = new PurchasedGoodsAdapter(R.layout.item_purchased_goods, goodsList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    final void loadData(){
        // The result comes back in onPresenterResult with code 209.
        presenter.listMemberPurchasedGoods(getContext(), page, pageSize, memberId);
    }

    /**
     * Turns each image string into a LocalMedia entry and opens an external preview starting at
     * the first image. A null or empty list shows the no-picture toast instead.
     */
    void showPictures(List<String> imageList){
        if(imageList != null && imageList.size() > 0){
            List<LocalMedia> result = new ArrayList<LocalMedia>();
            for(int i = 0; i < imageList.size(); i++){
                String path = imageList.get(i);
                // Only the text before the first comma is kept, e.g. "a.jpg,b.jpg" becomes
                // "a.jpg".
                if(path.contains(",")) {
                    path = path.substring(0, path.indexOf(","));
                }
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setCut(false);
                result.add(media);
            }
            PictureSelector.create(this)
                    .setPictureStyle(PictureStyleFactory.createStyle(context))
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(0, result);
        }else{
            showCustomToast(getString(R.string.notice_no_picture));
        }

    }

}
