/*
 * Shows one member's order history page by page, with the order count, total amount and paid
 * amount above the list. onCreate reads memberId from the arguments, onCreateView binds the views
 * and creates the ShopPresenter, and onActivityCreated calls init. loadData requests the current
 * page. onPresenterResult, under request code 210, appends each reply to records, updates the
 * totals and the empty view, and ends or completes the load-more footer. Refresh and load-more
 * listeners from this package are attached in initListeners.
 */
package com.quarotro.wholesale.page.member.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.OrderHistoryAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.HistoricalOrdersBean;
import com.quarotro.wholesale.bean.MemberOrdersBean;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoricalOrdersFragment extends BaseFragment implements ShopView {

    /**
     * These six views are assigned by HistoricalOrdersFragment_ViewBinding and set back to null on
     * unbind.
     */
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    TextView tvTotalNumber;
    TextView tvTotalAmount;
    TextView tvPaidAmount;

    private OrderHistoryAdapter adapter;
    private ShopPresenter presenter;
    private String memberId;
    /**
     * Package-visible, like loadData, so other classes in this package can adjust the page. Page 1
     * is the first page.
     */
    int pageNo = 1;
    private int pageSize = 20;
    private String keyword = "";

    /**
     * Handed to the adapter in setupRecyclerView. onPresenterResult clears it on refresh and
     * checks its size after adapter.addAll.
     */
    private List<HistoricalOrdersBean> records = new ArrayList<>();

    final void loadData() {
        // Asks for page pageNo of pageSize orders for memberId. The only request code
        // onPresenterResult handles is 210.
        presenter.getMemberOrders(getContext(), pageNo, pageSize, memberId);
    }

    /**
     * Sets up the loading and end footers, a vertical layout, the adapter over records, and the
     * spinner colours.
     */
    private void setupRecyclerView() {
        ProgressView loadingView = new ProgressView(context);
        loadingView.setIndicatorId(0);
        loadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(loadingView);

        TextView endTv = new TextView(context);
        endTv.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(endTv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        adapter = new OrderHistoryAdapter(R.layout.item_historical_orders, records);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // memberId stays null when there are no arguments or no such key.
            memberId = args.getString("memberId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historical_orders, container, false);
        // The views must be bound and the presenter created before loadData can run.
        ButterKnife.bind(this, view);
        presenter = new ShopPresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the event bus only if it is registered.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle result) {
        super.onPresenterResult(requestCode, resultCode, result);
        // resultCode 0 counts as success. Any other code also shows the server "msg", when one is
        // present.
        if (resultCode == 0) {
            switch (requestCode) {
                case 210: {
                    // A refresh reply stops the spinner and clears old rows. This is the only path
                    // that clears records, so load-more replies always append.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        records.clear();
                    }

                    if (result != null) {
                        MemberOrdersBean ordersBean = (MemberOrdersBean) result.getSerializable(ShopPresenter.TAG);
                        if (ordersBean != null) {
                            MemberOrdersBean.Obj obj = ordersBean.getObj();
                            if (obj != null) {
                                // The count is shown as a plain number, while the two amounts go
                                // through StringUtil's fen-to-yuan formatting.
                                tvTotalNumber.setText(obj.getTotalCount() + "");
                                tvTotalAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalPrice() + ""));
                                tvPaidAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getActualPrice() + ""));
                            } else {
                                // Without a summary object, the count shows 0 and both amounts
                                // show 0.00.
                                tvTotalNumber.setText("0");
                                tvTotalAmount.setText("0.00");
                                tvPaidAmount.setText("0.00");
                            }

                            List<HistoricalOrdersBean> newRecords = ordersBean.getRecords();
                            adapter.addAll(newRecords);

                            // Checked after addAll, so the empty view reflects the merged list.
                            if (records.size() == 0) {
                                notAnyRecord.setVisibility(View.VISIBLE);
                            } else {
                                notAnyRecord.setVisibility(View.GONE);
                            }

                            // Example: with pageSize 20, page 2 returning 12 rows gives 12 < 20
                            // with pageNo 2, so the end footer shows and the return skips
                            // loadMoreComplete. A short page 1 still completes normally.
                            if (newRecords.size() < pageSize && pageNo != 1) {
                                recyclerView.loadMoreEnd();
                                return;
                            }
                        }
                    }
                    // Reached for a null reply or body, a full page, or page 1.
                    recyclerView.loadMoreComplete();
                    break;
                }

            }
        } else {
            // Failures leave records untouched, reset the spinner and footer, and undo a
            // load-more page advance.
            if (requestCode == 210) {
                // Example: if no refresh is running and pageNo is 4, a failure sets it back to 3.
                // Page 1 stays 1.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else if (pageNo > 1) {
                    pageNo--;
                }
                recyclerView.loadMoreComplete();
            }
            // Any failed request shows the server's msg when the bundle carries one.
            if (result != null && result.containsKey("msg")) {
                String message = result.getString("msg");
                showCustomToast(message);
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Loads the first page once, with pageNo 1 from the field initializer.
        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both listeners receive this fragment, so they work on its pageNo and loadData.
        swipeRefresh.setOnRefreshListener(new HistoricalOrdersRefreshListener(this));
        recyclerView.setLoadMoreListener(new HistoricalOrdersLoadMoreListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        setupRecyclerView();
    }

}
