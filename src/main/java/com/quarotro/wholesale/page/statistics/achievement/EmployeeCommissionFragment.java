/*
 * Shows one month's employee commission records for a shop and an optional clerk name as a paged
 * list with summary totals. The date picker, the query and reset buttons, an employee popup pick
 * and pull-to-refresh all call refresh(), which goes back to page 1 and calls loadCommissions();
 * load-more requests the next page instead. ExpendPresenter answers through onPresenterResult with
 * request code 220 for a commission page and 203 for an employee search. That handler, refresh()
 * and the load-more listener share currentPage, refreshing and commissionList.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.EmployeeAdapter;
import com.quarotro.wholesale.adapter.finance.EmployeeCommissionAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.EmployeeCommissionBean;
import com.quarotro.wholesale.bean.EmployeeCommissionEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description:员工提成
 */

public class EmployeeCommissionFragment extends ShopSelectFragment implements GoodsView {
    /**
     * Checkable label whose text is the yyyy-MM month sent with every commission query. It is set
     * checked when the date picker opens and unchecked when the picker is dismissed.
     */
    @BindView(R.id.tv_date)
    CheckBox tvDate;
    @BindView(R.id.et_clerk)
    ClearEditText etClerk;
    @BindView(R.id.ll_clerk)
    LinearLayout llClerk;
    /**
     * These two have no annotation, but EmployeeCommissionFragment_ViewBinding assigns them and
     * attaches their click listeners.
     */
    TextView tvQuery;
    TextView tvEliminate;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.notAnyRecord)
    LinearLayout notAnyRecord;
    /**
     * Shop label; it is checked while the shop popup opens. It loses its background, and linShop
     * is disabled, when either cross-store permission flag of menu 9 is non-zero.
     */
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    /**
     * The five total views show the result summary amounts formatted by
     * StringUtil.formatAmountFen2Yuan, or "0.00" each when the summary object is missing.
     */
    @BindView(R.id.tv_total_wage)
    TextView tvTotalWage;
    @BindView(R.id.tv_total_sale_rate)
    TextView tvTotalSaleRate;
    @BindView(R.id.tv_total_recharde_rate)
    TextView tvTotalRechardeRate;
    @BindView(R.id.tv_total_store_rate)
    TextView tvTotalStoreRate;
    @BindView(R.id.tv_total_amout)
    TextView tvTotalAmout;


    private ExpendPresenter presenter;

    private EmployeeCommissionAdapter employeeCommissionAdapter;
    /**
     * Rows behind employeeCommissionAdapter, which receives this list at construction. The result
     * handler clears the list directly and reads its size after adding a page through the adapter.
     */
    private List<EmployeeCommissionBean> commissionList = new ArrayList<>();
    /**
     * True from refresh() until the next commission result or failure. While set, the result
     * handler drops the old rows first and load-more only completes its footer.
     */
    private boolean refreshing = false;
    /**
     * 1-based page number. Load-more raises it before requesting, and a failed load-more lowers it
     * again.
     */
    int currentPage = 1;//当前页码
    /**
     * With 20 rows per page, load-more on page 2 asks for page 3 only once commissionList holds at
     * least 40 rows. With fewer, the last page was short and the end footer is shown.
     */
    private int pageSize = 20;//每页数量
    /**
     * Employee-name filter. It is assigned by the query button, a popup pick and the reset button,
     * and read by both loads and by ClerkSearchHandlerCallback.
     */
    String clerkKeyword = "";//搜索条件
    private MainViewModel viewModel;

    @Override
    public void afterInit() {
        super.afterInit();
        // First load of page 1 without the refreshing flag, so the result is appended to the
        // still-empty list.
        loadCommissions();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setup(true, viewModel, tvShop);
        // Each banner emission resets the month to the current one. A reload from page 1 follows
        // only once a first commission page has loaded; before that, only the month label changes.
        viewModel.getBanner().observe(getViewLifecycleOwner(), banner -> {
            setCurrentMonth();
            if (loaded) {
                refresh();
            }
        });
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                // Looks only at the first menu with id 9. A non-zero value in either cross-store
                // permission disables the shop row and removes the label's background.
                for (LoginMenuBean bean : loginInfoBean.getMenuList()) {
                    if (bean.getMenuId() == 9) {
                        LoginMenuBean.Perms perms = bean.getPerms();
                        if (perms.getCrossStoreSummary() != 0) {
                            linShop.setEnabled(false);
                            tvShop.setBackground(null);
                        }
                        if (perms.getCrossStoreStaffAchievement() != 0) {
                            linShop.setEnabled(false);
                            tvShop.setBackground(null);
                        }
                        break;
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.setLoadMoreListener(new RefreshRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Three cases. During a refresh the footer is just completed, and while the swipe
                // spinner runs the load-more is marked failed. Otherwise a list shorter than
                // pageSize * currentPage (say 35 < 20 * 2) means there are no more pages, while a
                // full one (40) moves to page 3 and loads it.
                if (!refreshing) {
                    if (swipeRefresh.isRefreshing()) {
                        recyclerView.loadMoreFail();
                    } else if (commissionList.size() < pageSize * currentPage) {
                        recyclerView.loadMoreEnd();
                    } else {
                        currentPage++;
                        loadCommissions();
                    }
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
        etClerk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped when the fragment is detached. Otherwise any pending search message is
                // removed and a new one is posted 200 ms later, so only the last change within
                // that window reaches ClerkSearchHandlerCallback.
                if (getActivity() != null) {
                    handler.removeMessages(1);
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessageDelayed(message, 200);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        setCurrentMonth();
        initRecyclerView();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Page 1 plus the refreshing flag make the next commission result clear the current rows
        // before adding the new page.
        currentPage = 1;
        refreshing = true;
        loadCommissions();
    }

    /**
     * Created together with the popup, so it stays null until showPopup first runs; popupAdapter
     * is built on this list.
     */
    List<EmployeeBean> employeeList;
    private EmployeeAdapter popupAdapter;
    private TextView tvTips;

    /**
     * Built on the first showPopup call and reused afterwards; ClerkSearchHandlerCallback checks
     * it for null before dismissing.
     */
    PopupWindow employeePopup;

    /**
     * 显示弹出框
     */
    final void showPopup() {
        // The first call builds the popup. INPUT_METHOD_NEEDED keeps the keyboard usable while the
        // popup shows, outside touches dismiss it, and every dismissal restores full window alpha.
        if (employeePopup == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_emp_search, null);
            employeePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            employeePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            employeePopup.setOutsideTouchable(true);
            employeePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(Float.valueOf(1f));
                }
            });
            employeeList = new ArrayList<>();
            popupAdapter = new EmployeeAdapter(R.layout.item_window_product, employeeList);
            tvTips = popupView.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(popupAdapter);
            popupAdapter.setOnItemClickListener(new BaseItemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A picked employee becomes both the box text and the keyword; then the popup
                    // closes and page 1 is reloaded for that name.
                    EmployeeBean employeeBean = employeeList.get(position);
                    etClerk.setText(employeeBean.getEmpName());
                    clerkKeyword = employeeBean.getEmpName();
                    employeePopup.dismiss();
                    refresh();
                }
            });
        }
        // Places the popup to the right of etClerk and raised above it. With a 300×40 px field and
        // dp80 resolving to 160 px, the offsets are (310, -180).
        int height = (int) getResources().getDimension(R.dimen.dp80);
        employeePopup.showAsDropDown(etClerk, etClerk.getWidth() + 10, -(etClerk.getHeight() / 2) - height);
        // Dims the window behind the popup; the dismiss listener sets the alpha back to 1.
        setWindowAlpha(0.5f);
    }

    /**
     * 加载数据
     */
    final void loadCommissions() {
        // Sends the month text, current page, page size, keyword and merchantId as a string; the
        // answer arrives as request code 220.
        String yyyyMM = tvDate.getText().toString().trim();
        presenter.getEmployeeCommission(context, currentPage, pageSize, yyyyMM, clerkKeyword, "" + merchantId);
    }

    /**
     * 查询员工
     */
    final void loadClerks() {
        // Searches employees by the keyword within merchantId; the answer arrives as request code
        // 203.
        presenter.searchEmployees(context, clerkKeyword, "" + merchantId);
    }

    private void initRecyclerView() {
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(progressView);
        TextView textView = new TextView(context);
        textView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(textView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        employeeCommissionAdapter = new EmployeeCommissionAdapter(R.layout.item_employee_commission, commissionList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(employeeCommissionAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    /**
     * 设置日期为当前月份
     */
    @SuppressLint("SimpleDateFormat")
    private void setCurrentMonth() {
        // Uses the same yyyy-MM pattern that the date picker case parses back with
        // StringUtil.stringToLong.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        tvDate.setText(sdf.format(new Date(System.currentTimeMillis())));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity, so it is shared with sibling fragments. It is
        // assigned before init() so that listener setup can observe it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_commission, container, false);
        // Views are bound before the presenter is created, so they exist by the time
        // onActivityCreated calls init().
        ButterKnife.bind(this, view);
        presenter = new ExpendPresenter(this);
        return view;
    }

    public void onClicks(View view) {
        // Only the query and reset buttons reach the refresh() at the end. The date picker
        // refreshes from its own save callback, and a fast double tap clears the flag.
        boolean changed = true;
        switch (view.getId()) {
            case R.id.tv_date:
                // The picker starts at the month parsed from the label. A parse failure is only
                // logged, so no picker appears.
                tvDate.setChecked(true);
                changed = false;
                try {
                    long yyyyMm = StringUtil.stringToLong(tvDate.getText().toString(), "yyyy-MM");
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", yyyyMm, 0, 0, new DialogUIDateTimeSaveListener() {
                        @Override
                        public void onSaveSelectedDate(int tag, String selectedDate) {
                            tvDate.setText(selectedDate);
                            refresh();
                        }
                    }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tvDate.setChecked(false);
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_query:
                if (!BaseFragment.isFastDoubleClick()) {
                    clerkKeyword = etClerk.getText().toString().trim();
                }else{
                    changed = false;
                }
                break;
            case R.id.tv_eliminate:
                if (!BaseFragment.isFastDoubleClick()) {
                    // Resets to the current month, the selected shop's label, an empty box and no
                    // keyword. Clearing the box also posts the debounced search; 200 ms later the
                    // keyword is already empty, so the popup and keyboard are closed.
                    setCurrentMonth();
                    showSelectedShop(tvShop);
                    etClerk.setText("");
                    clerkKeyword="";
                }else{
                    changed = false;
                }
                break;
            case R.id.lin_shop:
                // The shop popup needs at least one shop. It opens below tvShop, shifted left by
                // popupWidth, and dims the window.
                if (shops.size() == 0) {
                    showCustomToast("请先创建目标店铺");
                } else {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                }
                changed = false;
                break;
            default:
                changed = false;
                break;
        }
        if (changed) {
            refresh();
        }
    }

    /**
     * Routes what == 1 messages from the clerk box's text watcher to ClerkSearchHandlerCallback;
     * onDestroyView removes any that are still pending.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new ClerkSearchHandlerCallback(this)).get());

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed search so it does not run after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }


    /**
     * Set after a commission result that reaches loadMoreComplete, and it gates the banner-driven
     * reload. A short later page returns early and skips the assignment, but any successful page-1
     * result has set it by then.
     */
    private boolean loaded=false;
    /**
     * presenter回调
     **/
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle resultBundle) {
        super.onPresenterResult(requestCode, resultCode, resultBundle);
        // A resultCode of 0 is treated as success; any other value goes to the failure branch
        // below.
        if (resultCode == 0) {
            switch (requestCode) {
                case 203://搜索员工回调
                    if (resultBundle != null) {
                        CommonRespBean respBean = (CommonRespBean) resultBundle.getSerializable(ExpendPresenter.TAG);
                        if (respBean != null) {
                            List<EmployeeBean> dataList = (List<EmployeeBean>) respBean.getData();
                            popupAdapter.setData(dataList);
                            if (employeeList.size() == 0) {
                                tvTips.setVisibility(View.VISIBLE);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 220:
                    // When this result answers a pull-to-refresh or a refresh(), the spinner stops
                    // and the old rows are dropped.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        commissionList.clear();
                    }
                    if (refreshing) {
                        refreshing = false;
                        commissionList.clear();
                    }
                    if (resultBundle != null) {
                        EmployeeCommissionEntity entity = (EmployeeCommissionEntity) resultBundle.getSerializable(ExpendPresenter.TAG);
                        if (entity != null) {
                            EmployeeCommissionEntity.ObjBean objBean = entity.getObj();
                            if (objBean != null) {
                                tvTotalWage.setText(StringUtil.formatAmountFen2Yuan("" + objBean.getTotalBasicWage()));
                                tvTotalSaleRate.setText(StringUtil.formatAmountFen2Yuan("" + objBean.getTotalSaleRateAmount()));
                                tvTotalRechardeRate.setText(StringUtil.formatAmountFen2Yuan("" + objBean.getTotalRechargeRateAmount()));
                                tvTotalStoreRate.setText(StringUtil.formatAmountFen2Yuan("" + objBean.getTotalWholeRateAmount()));
                                tvTotalAmout.setText(StringUtil.formatAmountFen2Yuan("" + objBean.getTotalAmount()));
                            } else {
                                tvTotalWage.setText("0.00");
                                tvTotalSaleRate.setText("0.00");
                                tvTotalRechardeRate.setText("0.00");
                                tvTotalStoreRate.setText("0.00");
                                tvTotalAmout.setText("0.00");
                            }
                            // A page-1 answer to a page-1 request also replaces the rows rather
                            // than appending to them.
                            if (currentPage == 1 && entity.getCurrentPage() == 1) {
                                commissionList.clear();
                            }
                            List<EmployeeCommissionBean> dataList = entity.getRecords();
                            employeeCommissionAdapter.addAll(dataList);
                            if (commissionList.size() == 0) {
                                notAnyRecord.setVisibility(View.VISIBLE);
                            } else {
                                notAnyRecord.setVisibility(View.GONE);
                            }
                            // A short page beyond the first shows the end footer and returns, for
                            // example page 3 bringing 7 of 20 rows. A short page 1 falls through
                            // to loadMoreComplete, and the load-more listener then sees 7 < 20 * 1
                            // and ends there.
                            if (dataList.size() < pageSize && currentPage != 1) {
                                recyclerView.loadMoreEnd();
                                return;
                            }
                        }
                    }
                    recyclerView.loadMoreComplete();
                    loaded=true;
                    break;
            }
        } else {
            // On failure the spinner stops. For a commission request, a refresh just clears its
            // flag, while a failed load-more rolls the page back (3 to 2) so the next attempt asks
            // for page 3 again. Any "msg" in the bundle is then shown as a toast.
            swipeRefresh.setRefreshing(false);
            if (requestCode == 220) {
                if (refreshing) {
                    refreshing = false;
                } else if (currentPage > 1) {
                    currentPage--;
                    recyclerView.loadMoreFail();
                }
            }
            if (resultBundle != null) {
                if (resultBundle.containsKey("msg")) {
                    showCustomToast(resultBundle.getString("msg"));
                }
            }
        }
    }
}
