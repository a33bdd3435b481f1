/*
 * Shows one member's balance history page by page, with three summary amounts above the list.
 * onCreate reads memberId from the arguments, and onCreateView binds the views and creates the
 * ShopPresenter. onActivityCreated takes a StatusViewModel scoped to the parent fragment, then
 * calls init. loadData requests the current page, and onPresenterResult merges each reply into
 * records and updates the totals, the empty view and the load-more footer. Changes to the view
 * model's title or loading value restart from page 1. printBalance queues print work on the shared
 * ThreadPoolManager.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.MemberBalanceDetailAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.quarotro.wholesale.viewmodel.StatusViewModel;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BalanceDetailsFragment extends BaseFragment implements ShopView {

    /**
     * These six views are assigned by BalanceDetailsFragment_ViewBinding and set back to null when
     * it unbinds.
     */
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    TextView tvTotalAmount;
    TextView tvTotalGivenAmount;
    TextView tvTotalConsumption;

    private MemberBalanceDetailAdapter adapter;
    private ShopPresenter presenter;
    private String memberId;
    /**
     * Package-visible, like loadData, so other classes in this package can read or change the
     * page. Page 1 is the first page.
     */
    int pageNo = 1;
    private int pageSize = 20;
    /**
     * Sent with every request. It stays empty until the title observer delivers a value.
     */
    private String operateType = "";
    /**
     * Handed to the adapter in setupRecyclerView. onPresenterResult clears this list and reads its
     * size after adapter.addAll.
     */
    List<MemberBalanceDetail.Records> records = new ArrayList<>();
    private StatusViewModel viewModel;

    /**
     * Set by resetAndLoad so that the next successful reply replaces the list instead of appending
     * to it.
     */
    private boolean needsReload = false;

    String memberName;
    long memberPoints;
    Map<String, Object> printParams;
    private ThreadPoolManager printManager;

    /**
     * Builds the list: a loading footer and an end-of-list footer, a vertical layout, an adapter
     * over records, and item and child click listeners. It also sets the refresh spinner colours.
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

        adapter = new MemberBalanceDetailAdapter(R.layout.item_balance_details, records);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BalanceItemClickListener(this));
        adapter.setChildClickListener(new RemarkClickListener(this));

        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    /**
     * Requests page pageNo of pageSize rows for memberId, filtered by operateType. The only
     * request code onPresenterResult handles is 207.
     */
    final void loadData() {
        presenter.getMemberBalanceDetail(context, pageNo, pageSize, memberId, operateType);
    }

    /**
     * An operate-type change or a loading signal restarts at page 1 and replaces the list.
     */
    private void resetAndLoad() {
        // Resets to page 1 and marks the reply as a replacement before sending the request, so the
        // flag is already set when the reply arrives.
        pageNo = 1;
        needsReload = true;
        loadData();
    }

    /**
     * Only stores the values; it triggers no load and no redraw.
     */
    public void setMemberInfo(String name, long points) {
        memberName = name;
        memberPoints = points;
    }

    /**
     * Queues nothing when PrintManager.isEscDisconnected() is true. Otherwise a PrintRunnable built
     * from params goes to the shared ThreadPoolManager.
     */
    public void printBalance(Map<String, Object> params) {
        // Nothing is queued while PrintManager reports the ESC printer as disconnected.
        if (PrintManager.isEscDisconnected()) {
            return;
        }
        // Fetching the instance here keeps printBalance usable even before onActivityCreated has
        // assigned printManager.
        printManager = ThreadPoolManager.getInstance();
        printManager.addTask(new PrintRunnable(this, params));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to requireParentFragment gives sibling fragments under the same parent one
        // shared StatusViewModel. It throws IllegalStateException if this fragment has no parent
        // fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(StatusViewModel.class);
        printManager = ThreadPoolManager.getInstance();
        // Both viewModel and printManager are assigned before init.
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // memberId stays null when there are no arguments or the key is absent, and it is
            // passed on to the presenter as is.
            memberId = args.getString("memberId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_details, container, false);
        // Binding fills the view fields. Because the presenter is created only here, loadData must
        // not run before onCreateView.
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
                case 207: {
                    // A pull-to-refresh reply stops the spinner and drops the old rows before the
                    // new page is added.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        records.clear();
                    }

                    // The flag is consumed here, so later load-more replies append again.
                    if (needsReload) {
                        needsReload = false;
                        records.clear();
                    }

                    if (result != null) {
                        MemberBalanceDetail balanceDetail = (MemberBalanceDetail) result.getSerializable(ShopPresenter.TAG);
                        if (balanceDetail != null) {
                            MemberBalanceDetail.Obj obj = balanceDetail.getObj();
                            if (obj != null) {
                                // The three amounts are turned into strings with "" + value and
                                // formatted by StringUtil's fen-to-yuan helper.
                                tvTotalAmount.setText(StringUtil.formatAmountFen2Yuan("" + obj.getAmount()));
                                tvTotalGivenAmount.setText(StringUtil.formatAmountFen2Yuan("" + obj.getGivenAmount()));
                                tvTotalConsumption.setText(StringUtil.formatAmountFen2Yuan("" + obj.getAddupConsumeAmount()));
                            } else {
                                // A reply without a summary object shows all three totals as 0.00.
                                tvTotalAmount.setText("0.00");
                                tvTotalGivenAmount.setText("0.00");
                                tvTotalConsumption.setText("0.00");
                            }

                            // A third clear path: when page 1 was requested and the server also
                            // reports page 1, old rows are replaced even without a refresh or
                            // reset.
                            if (pageNo == 1 && balanceDetail.getCurrentPage() == 1) {
                                records.clear();
                            }
                            List<MemberBalanceDetail.Records> newRecords = balanceDetail.getRecords();
                            adapter.addAll(newRecords);

                            // Checked after addAll, so the empty view reflects the merged list.
                            if (records.size() == 0) {
                                notAnyRecord.setVisibility(View.VISIBLE);
                            } else {
                                notAnyRecord.setVisibility(View.GONE);
                            }

                            // Example: with pageSize 20, if page 3 returns 7 rows, then 7 < 20 and
                            // pageNo != 1, so loadMoreEnd shows the end footer and the return
                            // skips loadMoreComplete. A short first page takes the
                            // loadMoreComplete path instead.
                            if (newRecords.size() < pageSize && pageNo != 1) {
                                recyclerView.loadMoreEnd();
                                return;
                            }
                        }
                    }
                    // Reached when the reply or its body is null, when a full page arrives, or
                    // when the page is page 1.
                    recyclerView.loadMoreComplete();
                    break;
                }

            }
        } else {
            // Failures leave records untouched, reset the spinner and footer, and undo a
            // load-more page advance.
            if (requestCode == 207) {
                // Example: with no refresh running and pageNo at 3, a failure sets pageNo to 2.
                // Page 1 is never decremented.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else if (pageNo > 1) {
                    pageNo--;
                }
                recyclerView.loadMoreComplete();
            }
            // A server message, when present, is shown for any failed request code, not only 207.
            if (result != null && result.containsKey("msg")) {
                String message = result.getString("msg");
                showCustomToast(message);
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        loadData();
        // A new operate type resets to page 1 and reloads.
        viewModel.getTitle().observe(getViewLifecycleOwner(), value -> {
            operateType = value;
            resetAndLoad();
        });

        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            // A false value is ignored, and only true restarts the list.
            if (loading) {
                resetAndLoad();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both listeners receive this fragment, so they act on its fields and loadData.
        swipeRefresh.setOnRefreshListener(new BalanceRefreshListener(this));
        recyclerView.setLoadMoreListener(new BalanceLoadMoreListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // The list and adapter are built before any reply can be merged into them.
        setupRecyclerView();
    }

}
