/*
 * Pages through a member's points records. loadData sends the request to ShopPresenter, and
 * onPresenterResult appends each successful page through the adapter, clears old rows when a fresh
 * first page is due, and toggles the empty view. The swipe listener resets page to 1, the
 * load-more listener moves it forward one page, and a failed load-more moves it back. reload()
 * also resets page to 1, and it sets clearOnLoad so the next successful result drops the existing
 * rows. memberId comes from the arguments in onCreate and the shared view model is set in
 * onActivityCreated. afterInit then starts the first load and the LiveData observers.
 */
package com.quarotro.wholesale.page.member.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.MemberPointsDetailAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.MemberPointsDetail;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.quarotro.wholesale.viewmodel.StatusViewModel;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a member's points detail records, 20 per page. The list reloads from page 1 when the
 * parent's subtitle (the operate type) changes, when the loading flag turns true, or when an
 * "order_sale_is_success" event arrives.
 */
public class IntegralRecordFragment extends BaseFragment implements ShopView{

    /**
     * Assigned by IntegralRecordFragment_ViewBinding during ButterKnife.bind and set to null by
     * its unbind, so they are only usable while the view exists.
     */
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;

    private ShopPresenter presenter;
    private StatusViewModel viewModel;
    private String memberId;
    private MemberPointsDetailAdapter adapter;
    /**
     * Read by loadData. IntegralRecordLoadMoreListener increments it and
     * IntegralRecordRefreshListener sets it back to 1.
     */
    int page = 1;
    /**
     * Past page 1, a page shorter than this ends load-more.
     */
    private int pageSize = 20;
    /**
     * Sent with every request. It stays empty until the subtitle LiveData delivers a value.
     */
    private String operateType = "";
    /**
     * The adapter is built over this list. onPresenterResult clears it directly but adds new rows
     * only through adapter.addAll.
     */
    private List<MemberPointsDetail.Records> records = new ArrayList<MemberPointsDetail.Records>();
    /**
     * Set by reload and cleared by the next successful 208 result. A failed request leaves it set,
     * so the next success still drops the old rows.
     */
    private boolean clearOnLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_record, container, false);
        // Must run before anything touches recyclerView, swipeRefresh or notAnyRecord.
        ButterKnife.bind(this, view);
        presenter = new ShopPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregisterIfPresent in onDestroyView, so events arrive only while the view
        // exists.
        EventBusHelper.registerIfAbsent(this);
        // Scoped to the parent fragment so sibling pages share the operate type and loading state.
        // requireParentFragment throws if this fragment is not nested.
        viewModel = new ViewModelProvider(requireParentFragment()).get(StatusViewModel.class);
        // viewModel has to be assigned before this call, because afterInit observes it.
        init();
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue status){
        if(status == null || TextUtils.isEmpty(status.getKey())) return;
        switch (status.getKey()){
            case "order_sale_is_success":
                reload();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, memberId stays null and is still passed to every request.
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
        // result 0 means success; code 208 is the member points detail request
        if (result == 0) {
            if (code == 208) {
                // While a swipe refresh is showing, stop the spinner and drop the old rows before
                // this page is appended.
                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                    records.clear();
                }
                if(clearOnLoad){
                    clearOnLoad = false;
                    records.clear();
                }
                if(resultData != null){
                    MemberPointsDetail memberPointsDetail = (MemberPointsDetail) resultData.getSerializable(ShopPresenter.TAG);
                    if(memberPointsDetail != null){
                        // A further way the list gets cleared: a page 1 request answered as page 1
                        // starts the list over even when neither refresh nor clearOnLoad applied.
                        if(page == 1 && memberPointsDetail.getCurrentPage() == 1){
                            records.clear();
                        }
                        List<MemberPointsDetail.Records> list = memberPointsDetail.getRecords();
                        // New rows go in through the adapter. The empty check below then reads
                        // records to decide whether to show notAnyRecord.
                        adapter.addAll(list);
                        if(records.size() == 0){
                            notAnyRecord.setVisibility(View.VISIBLE);
                        }else{
                            notAnyRecord.setVisibility(View.GONE);
                        }
                        // With pageSize 20, page 2 returning 20 rows keeps load-more open, while 7
                        // rows shows the end footer. Page 1 always keeps load-more open, even with
                        // 7 rows.
                        if(list.size() >= pageSize || page == 1){
                            recyclerView.loadMoreComplete();
                        }else{
                            recyclerView.loadMoreEnd();
                        }
                        return;
                    }
                }
                // Reached when resultData or its payload is null. The load-more footer stops and
                // the list is left unchanged.
                recyclerView.loadMoreComplete();
            }
        } else {
            if (code == 208) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else if (page > 1) {
                    page--;
                }
                recyclerView.loadMoreComplete();
            }
            // The server message is shown for any failed result that carries msg, not only for
            // code 208.
            if(resultData != null && resultData.containsKey("msg")){
                String msg = resultData.getString("msg");
                showCustomToast(msg);
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The first request goes out before the observers attach. If the LiveData already holds a
        // value, observe delivers it at once, and reload sends another page 1 request.
        loadData();
        // Each subtitle value becomes the operate type and restarts paging from page 1 with
        // clearing.
        viewModel.getSubtitle().observe(getViewLifecycleOwner(), operateType -> {
            this.operateType = operateType;
            reload();
        });
        viewModel.getLoading().observe(getViewLifecycleOwner(), aBoolean -> {
            // Only true triggers a reload; false does nothing.
            if (aBoolean){
                reload();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both listeners change page on this fragment and then call loadData.
        swipeRefresh.setOnRefreshListener(new IntegralRecordRefreshListener(this));
        recyclerView.setLoadMoreListener(new IntegralRecordLoadMoreListener(this));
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
        adapter = new MemberPointsDetailAdapter(R.layout.item_integral_record, records);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    /**
     * Sends the current page, page size, member and operate type. The result arrives in
     * onPresenterResult with code 208.
     */
    final void loadData(){
        presenter.getMemberPointsDetail(context, page, pageSize, memberId, operateType);
    }

    private void reload(){
        // page and clearOnLoad are set before the request goes out, so the result handler knows to
        // drop the existing rows.
        page = 1;
        clearOnLoad = true;
        loadData();
    }

}
