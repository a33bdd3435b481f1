/*
 * Shows a paged list of expenditure records and their total, filtered by a date range, a type, a
 * closing status and a shop. Filter state lives in the date box texts and in expendTypeFilter and
 * closingStatus. Every fetch goes through search(), which reads that state together with the
 * current page and calls the presenter. Results come back to onPresenterResult: a type-192 success
 * clears the list for a first-page reload and then appends the new records, while a failure rolls
 * a load-more page back. Reset, query, pull refresh, banner changes and view-model warnings all
 * reload from page 1.
 */
package com.quarotro.wholesale.page.statistics;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.ExpendListAdapter;
import com.quarotro.wholesale.adapter.finance.SelectableStringAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ExpendListBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 支出汇总
 */
public class ExpenditureSummaryFragment extends ShopSelectFragment implements GoodsView {


    CheckBox tvStartTime;
    CheckBox tvEndTime;
    CheckBox tvExpendType;
    LinearLayout llExpendType;
    CheckBox tvClosing;
    TextView tvEliminate;
    TextView tvNewExpenditure;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    TextView tvTotalAmount;
    TextView tvQuery;
    CheckBox tvShop;
    LinearLayout linShop;


    /**
     * Page number sent to the presenter, starting at 1. Load-more adds one, every reload sets it
     * back to 1, and a failed load-more subtracts the one it added.
     */
    int page = 1;
    /**
     * On any page after the first, a response with fewer than this many records ends load-more.
     */
    private int pageSize = 20;

    /**
     * Sent as the type filter. Reset stores an empty string here while labelling the box 全部.
     */
    String expendTypeFilter = "";
    /**
     * Sent as the closing status. Reset stores "0" here while labelling the box 正常.
     */
    String closingStatus = "0";

    PopupWindow expendTypePopup;
    SelectableStringAdapter expendTypeAdapter;
    List<String> expendTypes;

    /**
     * Set before a first-page reload so that the next type-192 success clears the old records
     * before the new ones are added.
     */
    private boolean refreshing = false;

    /**
     * Handed to ExpendListAdapter when it is built, and cleared here on refresh.
     */
    List<ExpendListBean.RecordsBean> records = new ArrayList<>();
    private ExpendListAdapter expenditureAdapter;
    private ExpendPresenter presenter;

    MainViewModel viewModel;
    PopupWindow closingPopup;

    /**
     * Set after a type-192 success. Until then a banner change only resets the dates and does not
     * reload.
     */
    private boolean loaded = false;

    /**
     * Keeps -1 when initListeners cannot read the login info.
     */
    long loginMerchantId = -1L;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * Dispatches, by view id, the clicks wired up in the view binding.
     */
    public void onClicks(View view) {
        switch (view.getId()) {

            case R.id.tv_expend_type:
            case R.id.ll_expend_type:
                tvExpendType.setChecked(true);
                showExpendTypePopup();

                break;
            case R.id.tv_closing:
                tvClosing.setChecked(true);
                showClosingPopup();

                break;
            case R.id.tv_eliminate:

                // Reset restores today's dates, the selected shop label, type 全部 and status 正常,
                // then reloads page 1. isFastDoubleClick drops rapid repeat taps.
                if (!BaseFragment.isFastDoubleClick()) {
                    //日期
                    initDateRange();
                    //店铺
                    showSelectedShop(tvShop);
                    //类别

                    expendTypeFilter = "";
                    tvExpendType.setText("全部");

                    closingStatus = "0";
                    tvClosing.setText("正常");
                    reloadFirstPage();
                }

                break;
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                // The picker opens on the date currently shown. If that text does not parse as
                // yyyy-MM-dd, stringToLong throws before showDatePick, so the exception is printed
                // and no dialog appears.
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new StartDatePickerListener(this)).show().setOnDismissListener(new StartTimeDismissListener2(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);

                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new EndDatePickerListener(this)).show().setOnDismissListener(new EndTimeDismissListener2(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;


            case R.id.tv_new_expenditure:
                // Only posts this fragment name as a notice on the shared view model; nothing is
                // opened here.
                viewModel.setNotice("NewExpenditureFragment");

                break;
            case R.id.tv_query:
                if (!BaseFragment.isFastDoubleClick()) {
                    reloadFirstPage();
                }


                break;
            case R.id.lin_shop:
                // The shop dropdown opens only when shops exist. It is shifted left by popupWidth
                // and the activity window is dimmed to 0.5; otherwise a toast asks the user to
                // create a shop first.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);

                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), Float.valueOf(0.5f));
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expenditure_summary, container, false);
        ButterKnife.bind(this, view);
        // The presenter reports back to this fragment through onPresenterResult.
        presenter = new ExpendPresenter(this);
        return view;
    }


    @Override
    public void onPresenterResult(int type, int code, Bundle bundle) {
        super.onPresenterResult(type, code, bundle);
        if (code == 0) {

            // Only type-192 responses touch the list. Other successful types just pass through the
            // super call.
            if (type == 192) {
                //清除刷新动画
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                    records.clear();
                }

                if (refreshing) {//刷新完成
                    refreshing = false;
                    records.clear();
                }

                if (bundle != null) {
                    ExpendListBean expendList = (ExpendListBean) bundle.getSerializable(ExpendPresenter.TAG);
                    if (expendList != null) {

                        ExpendListBean.ObjBean obj = expendList.getObj();

                        // A response without obj shows 0.00 instead of keeping the previous total.
                        if (obj != null) {
                            tvTotalAmount.setText(StringUtil.formatAmountFen2Yuan("" + obj.getTotalAmount()));
                        } else {
                            tvTotalAmount.setText("0.00");

                        }

                        // When page 1 comes back as current page 1, the list is also cleared. This
                        // covers loads made without the refreshing flag, such as afterInit's first
                        // search.
                        if (page == 1) {
                            if (expendList.getCurrentPage() == 1) {
                                records.clear();
                            }
                        }
                        // This local list shadows the field, so this.records below means the list
                        // given to the adapter.
                        List<ExpendListBean.RecordsBean> records = expendList.getRecords();
                        if (records != null) {

                            expenditureAdapter.addAll(records);


                            notAnyRecord.setVisibility(this.records.size() == 0 ? View.VISIBLE : View.GONE);

                            // Example: page 3 returning 7 records (fewer than 20) calls
                            // loadMoreEnd. The return then skips loadMoreComplete and leaves
                            // loaded unchanged. A short first page never triggers this.
                            if (records.size() < pageSize && page != 1) {
                                recyclerView.loadMoreEnd();
                                return;
                            }
                        }
                    }
                }
                // Reached on every other type-192 success, including ones with a null bundle, list
                // or record page.
                recyclerView.loadMoreComplete();
                loaded = true;
            }
        } else {
            // On failure the spinner stops. A failed load-more steps page back, for example from 3
            // to 2, so the next load-more asks for the same page again.
            swipeRefresh.setRefreshing(false);
            if (type == 192 && page > 1) {
                --page;
                recyclerView.loadMoreComplete();
            }
            if (bundle != null) {
                if (bundle.containsKey("msg")) {
                    showCustomToast(bundle.getString("msg"));
                }
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // The first load runs with page 1 and refreshing false, and relies on the page-1 branch in
        // onPresenterResult to clear the list.
        search();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        try {
            // getValue() returns null before any login info has been posted. The exception is then
            // recorded and loginMerchantId keeps -1.
            loginMerchantId = viewModel.getLoginInfo().getValue().getMerchantId();
        } catch (Exception e) {
            CrashHandler.getInstance().recordException(e);
        }

        setup(true, viewModel, tvShop);

        // A banner change resets both dates to today. It reloads only after a first type-192
        // success has set loaded.
        viewModel.getBanner().observe(getViewLifecycleOwner(), o -> {
            initDateRange();
            if (loaded) {
                reloadFirstPage();
            }
        });

        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            // Only the first menu with id 9 is checked. A non-zero getCrossStoreSummary disables
            // the shop selector and removes its background.
            for (LoginMenuBean menu : loginInfoBean.getMenuList()) {
                if (menu.getMenuId() == 9) {
                    if (menu.getPerms().getCrossStoreSummary() != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }

        });

        // Same steps as reloadFirstPage, triggered by a pull gesture.
        swipeRefresh.setOnRefreshListener(() -> {


            refreshing = true;
            page = 1;
            search();
        });


        // search() is called with the new page and with refreshing still false, so the results are
        // appended.
        recyclerView.setLoadMoreListener(() -> {

            ++page;
            search();
        });

        // Another screen can ask for a page-1 reload here by posting this fragment's name as a
        // warning.
        viewModel.getWarning().observe(getViewLifecycleOwner(), s -> {
            if (s.equals("ExpenditureSummaryFragment")) {
                reloadFirstPage();
            }
        });

        // expenditureAdapter is created in initRecyclerView, called from initViews, so initViews
        // has to run before this line.
        expenditureAdapter.setOnItemClickListener(new ExpenditureRecordClickListener(this));
    }


    @Override
    public void initViews() {
        super.initViews();

        //日期
        initDateRange();

        initRecyclerView();

    }

    /*弹出账目状态选择*/
    private void showClosingPopup() {
        // The popup is built on first use and then reused. Later calls only show it again below
        // tvClosing and dim the window.
        if (closingPopup == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_closing, null);

            closingPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //使其聚集
            closingPopup.setFocusable(true);
            //设置允许在外点击消失
            closingPopup.setOutsideTouchable(true);
            closingPopup.setOnDismissListener(new ClosingTypePopupDismissListener(this));

            TextView tvNormal = popupView.findViewById(R.id.tv_normal);
            TextView tvDelete = popupView.findViewById(R.id.tv_delete);
            // Each status option gets both text views, with its own view passed first.
            tvNormal.setOnClickListener(new ClosingTypeNormalClickListener(this, tvNormal, tvDelete));
            tvDelete.setOnClickListener(new ClosingTypeVoidClickListener(this, tvDelete, tvNormal));
        }


        closingPopup.showAsDropDown(tvClosing);
        setWindowAlpha(0.5f);
    }

    private void showExpendTypePopup() {
        // Built once like the closing popup, and shown below llExpendType on every call.
        if (expendTypePopup == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_expend_type, null);

            expendTypePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //使其聚集
            expendTypePopup.setFocusable(true);
            //设置允许在外点击消失
            expendTypePopup.setOutsideTouchable(true);
            expendTypePopup.setOnDismissListener(new ExpendTypeDismissListener(this));
            // Six fixed labels, with 全部 first.
            expendTypes = new ArrayList<>();
            expendTypes.add("全部");
            expendTypes.add("现金");
            expendTypes.add("刷卡");
            expendTypes.add("汇款");
            expendTypes.add("微信");
            expendTypes.add("支付宝");

            expendTypeAdapter = new SelectableStringAdapter(R.layout.item_window_product, expendTypes);
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            //设置LayoutManager
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(expendTypeAdapter);


            expendTypeAdapter.setOnItemClickListener(new ExpendTypeItemClickListener(this));
        }

        expendTypePopup.showAsDropDown(llExpendType);
        setWindowAlpha(0.5f);
    }

    /**
     * Dims or restores the whole activity window by writing alpha into its layout params. Popups
     * here use 0.5.
     */
    public void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);

    }

    /**
     * Builds the request from current state: the trimmed date texts, page, pageSize,
     * closingStatus, expendTypeFilter and the base class's merchantId as a string. It does not
     * change page, so callers set it first.
     */
    final void search() {

        recordEvent("btn_pay_total_search");
        String beginDate = tvStartTime.getText().toString().trim();
        String endDate = tvEndTime.getText().toString().trim();
        presenter.listExpends(context, page, pageSize, beginDate, endDate, closingStatus, expendTypeFilter, "" + merchantId);

    }


    private void initRecyclerView() {
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        // The footer shows a progress indicator while a page loads and the is_bottom text after
        // loadMoreEnd.
        recyclerView.setFootLoadingView(progressView);

        TextView footerView = new TextView(context);
        footerView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(footerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Built on the records field, which onPresenterResult clears on refresh.
        expenditureAdapter = new ExpendListAdapter(R.layout.item_expenditure_summary, records);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(expenditureAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    private void initDateRange() {
        // Both boxes get today's date in yyyy-MM-dd, the same pattern the date pickers parse with
        // stringToLong.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        String startTime = format.format(date);
        String endTime = format.format(date);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }


    /**
     * Setting refreshing makes the next type-192 success replace the list instead of appending to
     * it.
     */
    private void reloadFirstPage() {
        refreshing = true;
        page = 1;
        search();
    }


}
