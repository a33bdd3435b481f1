/*
 * Shows the detail of one cashier handover record passed in the arguments under
 * "cashierHandoverBean". afterInit reads the record's submitId and asks SalePresenter for the
 * detail, and also snapshots the store name from MainViewModel. The detail returns to
 * onPresenterResult as request code 213. showDetail then fills two header lines and builds four
 * group copies, and refreshAdapter creates ChangeShiftsAdapter once and later swaps its groups.
 * Pull-to-refresh repeats the same request, and the print button queues a ChangeShiftsPrintTask
 * when a receipt printer is connected.
 */
package com.quarotro.wholesale.page.statistics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.page.main.SaleDataChildHolder;
import com.quarotro.wholesale.page.main.SaleDataParentHolder;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeShiftsDetialFragment extends BaseFragment implements UserView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays an empty string when no record arrives in the arguments; onRefresh sends whatever
     * value is here.
     */
    String submitId = "";
    private UserPresenter presenter;
    MainViewModel viewModel;
    CashierHandoverBean.Record record;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    TextView tvSubmitTime;
    TextView tvBoxAmount;
    /**
     * Created on the first refreshAdapter call and reused afterwards through setGroups.
     */
    GroupRecyclerAdapter<SaleDataBean, SaleDataParentHolder, SaleDataChildHolder> groupAdapter;
    /**
     * Rebuilt by each showDetail call with exactly four deep copies, one per group.
     */
    List<SaleDataBean> saleDataList;

    /**
     * tv_print runs printSaleSummary and then shows a toast in every case, including after a task
     * was queued or the printer toast was already shown.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_print:
                printSaleSummary();
                showCustomToast("敬请期待");
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_detial, container, false);
        // SalePresenter is held through the UserPresenter type; it reports back through this
        // fragment's onPresenterResult.
        presenter = new SalePresenter(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Without arguments or a record, no request is sent and the list stays empty until a
        // refresh, which then sends an empty submitId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            record = (CashierHandoverBean.Record) bundle.getSerializable("cashierHandoverBean");
            if (record != null) {
                submitId = record.getSubmitId();
                presenter.getSubmitDetailById(context, submitId);
            }
        }
        // Activity-scoped model. getValue reads the login info once at this moment, so a later
        // change to it does not update storeName.
        viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LoginInfoBean loginInfoBean = viewModel.getLoginInfo().getValue();
        if (loginInfoBean != null) {
            storeName = loginInfoBean.getStoreName();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Stamped onto every detail result before it is shown or kept for printing.
     */
    String storeName = "";

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * resultCode 0 means success and only request code 213 is handled. Both branches stop the
     * refresh spinner, and failures show the server message when one is present.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        if (resultCode == 0) {
            switch (requestCode) {
                case 213:
                    swipeRefresh.setRefreshing(false);
                    if (bundle != null && bundle.containsKey(SalePresenter.TAG)) {
                        SaleDataBean saleDataBean = (SaleDataBean) bundle.getSerializable(SalePresenter.TAG);

                        if (saleDataBean != null) {
                            // The latest detail is kept in the field saleDataBean after the store
                            // name is set on it.
                            this.saleDataBean = saleDataBean;
                            this.saleDataBean.setStoreName(storeName);
                            showDetail(saleDataBean);
                        }
                    }
                    break;
            }
        } else {
            swipeRefresh.setRefreshing(false);
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showDetail(SaleDataBean saleDataBean) {
        // Returns early when the bean is null or the fragment has no activity, since getString
        // below needs an attached fragment.
        if (saleDataBean == null || getActivity() == null)
            return;
        // The handover time shown is the same end time used as the end of the business period.
        tvSubmitTime.setText("营业时间：" + saleDataBean.getStartTime() + "~" + saleDataBean.getEndTime() + "  交接人：" + saleDataBean.getEmpName() + "  交接时间：" + saleDataBean.getEndTime());
        // Each amount is turned into a string with + "" and then formatted by
        // StringUtil.formatAmountFen2Yuan before being joined into one line.
        tvBoxAmount.setText("前交接预留金：" + StringUtil.formatAmountFen2Yuan(saleDataBean.getReserveBeforeAmount() + "") + "  " + getString(R.string.box_amount) + StringUtil.formatAmountFen2Yuan(saleDataBean.getBoxAmount() + "") + "  "
                + getString(R.string.submit_amount) + "：" + StringUtil.formatAmountFen2Yuan(saleDataBean.getSubmitAmount() + "") + "  " + getString(R.string.byj_amount) + "：" + StringUtil.formatAmountFen2Yuan(saleDataBean.getReserveAmount() + ""));
        // 四个分组各复制一份数据，并记录各自的子项数量
        saleDataList = new ArrayList<>();
        // Groups by index: 0 is empOrders, 1 empSalesOrders, 2 empReturnOrders, 3
        // empRechangeOrders. For 3 and 5 entries in the first two lists, copies 0 and 1 get
        // childCount 3 and 5.
        for (int i = 0; i < 4; i++) {
            // Each group gets its own deep copy, so setting childCount on one copy leaves the
            // others and the original untouched. When a list is null, the copy keeps whatever
            // childCount deepCopy carried over.
            SaleDataBean copy = SerializeUtils.deepCopy(saleDataBean);
            List<?> cashier;
            switch (i) {
                case 0:
                    if (saleDataBean.getEmpOrders() != null) {
                        cashier = saleDataBean.getEmpOrders();
                        copy.setChildCount(cashier.size());
                    }
                    break;
                case 1:
                    if (saleDataBean.getEmpSalesOrders() != null) {
                        cashier = saleDataBean.getEmpSalesOrders();
                        copy.setChildCount(cashier.size());
                    }
                    break;
                case 2:
                    if (saleDataBean.getEmpReturnOrders() != null) {
                        cashier = saleDataBean.getEmpReturnOrders();
                        copy.setChildCount(cashier.size());
                    }
                    break;
                case 3:
                    if (saleDataBean.getEmpRechangeOrders() != null) {
                        cashier = saleDataBean.getEmpRechangeOrders();
                        copy.setChildCount(cashier.size());
                    }
                    break;
            }
            // The copy is added even when its list is null, so saleDataList always ends with four
            // entries.
            this.saleDataList.add(copy);
        }
        refreshAdapter();

    }

    @SuppressLint("WrongConstant")
    private void refreshAdapter() {
        if (saleDataList == null) return;

        // The first call wires the layout manager, adapter and decoration. Later calls only hand
        // the new four groups to the existing adapter, so the decoration is not added twice.
        if (groupAdapter == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            groupAdapter = new ChangeShiftsAdapter(this, saleDataList, inflater);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(groupAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context, 0.0F)));
        } else {
            groupAdapter.setGroups(saleDataList);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        presenter.getSubmitDetailById(context, submitId);
    }

    /**
     * The last detail shown, set in onPresenterResult.
     */
    SaleDataBean saleDataBean;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    private ThreadPoolManager printer;
    private int count = 0;

    /**
     * Returns early with a toast when the ESC receipt printer is disconnected. Otherwise it queues
     * a ChangeShiftsPrintTask built from this fragment on the shared ThreadPoolManager instance.
     */
    public void printSaleSummary() {
        if (PrintManager.isEscDisconnected()) {
            showCustomToast("请先连接小票打印机");
            return;
        }
        printer = ThreadPoolManager.getInstance();
        printer.addTask(new ChangeShiftsPrintTask(this));
    }

}
