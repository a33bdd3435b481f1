/*
 * Shows a paged list of staff performance records, with a total count and amount, for a date
 * range, a shop and a clerk keyword typed by the user. Requests go out through ExpendPresenter and
 * come back in onPresenterResult, keyed by type: 216 is a page of performance records and 203 is a
 * clerk search result. reload, the swipe and load-more listeners and the result handler share
 * currentPage, refreshing and records. reload restarts at page 1 and flags the next result to
 * replace the list rather than append to it. The activity-scoped MainViewModel supplies menu
 * permissions, which show or lock the setting button and shop selector, and a banner value whose
 * change resets the dates and queries again.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.os.Bundle;
import android.os.Handler;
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
import com.quarotro.wholesale.adapter.finance.AchievementAdapter;
import com.quarotro.wholesale.adapter.finance.EmployeeAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.AchievementBean;
import com.quarotro.wholesale.bean.AchievementEntity;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.page.statistics.dialog.TaskAmountDialog;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AchievementFragment extends ShopSelectFragment implements GoodsView {
    CheckBox tvStartTime;
    CheckBox tvEndTime;
    ClearEditText etClerk;
    LinearLayout llClerk;
    TextView tvQuery;
    TextView tvEliminate;
    TextView tvSetting;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    TextView tvTotalCount;
    TextView tvTotalPrice;
    CheckBox tvShop;
    LinearLayout linShop;
    /**
     * One-based page index sent with each query; reload resets it to 1, and a failed type 216
     * result steps it back by one when it is above 1.
     */
    int currentPage = 1;
    /**
     * A page shorter than this, other than page 1, ends load-more: with 20 here, a page 2 holding
     * 7 records calls loadMoreEnd.
     */
    private int pageSize = 20;
    private AchievementAdapter adapter;
    private EmployeeAdapter clerkAdapter;
    String searchKeyword = "";
    /**
     * Set by reload so the next type 216 result clears records before appending; cleared again on
     * that result, success or failure.
     */
    private boolean refreshing = false;
    /**
     * Handed to AchievementAdapter at construction; this class clears it on a refresh and reads
     * its size to toggle the empty-state view.
     */
    private List<AchievementBean> records = new ArrayList<>();
    /**
     * Null until showClerkPopup builds it; the type 203 branch also uses clerkAdapter and
     * tvClerkTips from there, so the popup must exist before a clerk result arrives.
     */
    List<EmployeeBean> clerkList;
    PopupWindow clerkPopup;
    private TextView tvClerkTips;
    /**
     * Becomes true after the first successful type 216 result; until then a banner change only
     * resets the dates and does not reload.
     */
    private boolean dataLoaded = false;
    private ExpendPresenter presenter;
    /**
     * Messages go to AchievementMessageHandler; onDestroyView drops every pending one.
     */
    Handler handler = new Handler(new WeakReference<>(new AchievementMessageHandler(this)).get());
    private MainViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity-scoped, so the login info and banner values come from the same instance that
        // the host activity and its other fragments use.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        init();
    }

    /**
     * Entry point for the taps wired up by AchievementFragment_ViewBinding; each case is picked by
     * the tapped view's id.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                // The picker opens on the date currently in the box; if that text can't be parsed,
                // no picker is shown and only the stack trace is printed.
                try {
                    DialogUIUtils.showDatePick(
                            context,
                            Gravity.CENTER,
                            "选择日期",
                            StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"),
                            1,
                            0,
                            new AchievementStartDatePickListener(this))
                            .show()
                            .setOnDismissListener(new AchievementStartDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(
                            context,
                            Gravity.CENTER,
                            "选择日期",
                            StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"),
                            1,
                            0,
                            new AchievementEndDatePickListener(this))
                            .show()
                            .setOnDismissListener(new AchievementEndDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_query:
                // isFastDoubleClick ignores a second tap that comes too soon, so one press sends
                // one query.
                if (!BaseFragment.isFastDoubleClick()) {
                    reload();
                }
                break;

            // Resets every filter to its default (current month, default shop label, empty clerk
            // keyword) and then reloads from page 1.
            case R.id.tv_eliminate:
                if (!BaseFragment.isFastDoubleClick()) {
                    initDefaultDates();
                    showSelectedShop(tvShop);
                    etClerk.setText("");
                    searchKeyword = "";
                    reload();
                }
                break;

            // Opens the task amount dialog; AchievementTaskAmountListener receives its result.
            case R.id.tv_setting:
                recordEvent("btn_achievement_set");

                TaskAmountDialog dialog = TaskAmountDialog.newInstance();
                dialog.setListener(new AchievementTaskAmountListener(this));
                dialog.show(getChildFragmentManager(), "taskAmountDialog");
                break;
            case R.id.lin_shop:
                // shops, popupWindow and popupWidth come from ShopSelectFragment; the dropdown
                // opens only if at least one shop exists and dims the activity window to half
                // opacity.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and creates the presenter before any query can run; queryAchievements
        // and queryClerks both dereference presenter.
        View contentView = inflater.inflate(R.layout.fragment_achievement, container, false);
        ButterKnife.bind(this, contentView);
        presenter = new ExpendPresenter(this);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending messages stops queued work from touching views of a destroyed layout.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int type, int errorCode, Bundle argBundle) {
        super.onPresenterResult(type, errorCode, argBundle);
        // errorCode 0 means success; any other code goes to the failure branch at the end.
        if (errorCode == 0) {
            if (type == 203) {
                if (argBundle != null) {
                    CommonRespBean commRsp = (CommonRespBean) argBundle.getSerializable(ExpendPresenter.TAG);
                    if (commRsp != null) {
                        // Unchecked cast: the response data is assumed to be a list of
                        // EmployeeBean.
                        List<EmployeeBean> clerkData = (List<EmployeeBean>) commRsp.getData();
                        this.clerkAdapter.setData(clerkData);
                        // The empty-result tip depends on clerkList after setData, so an empty
                        // search shows the tip and a non-empty one hides it.
                        if (this.clerkList.size() == 0) {
                            this.tvClerkTips.setVisibility(View.VISIBLE);
                        } else {
                            this.tvClerkTips.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (type == 216) {
                // A swipe refresh and a reload both discard the old records before the new page is
                // added, so a refresh never mixes old and new rows.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                    records.clear();
                }
                if (refreshing) {
                    refreshing = false;
                    records.clear();
                }
                if (argBundle != null) {
                    AchievementEntity dataObj = (AchievementEntity) argBundle.getSerializable(ExpendPresenter.TAG);
                    if (dataObj != null) {
                        AchievementEntity.Obj obj = dataObj.getObj();
                        if (obj != null) {
                            // The price is passed through StringUtil.formatAmountFen2Yuan; when
                            // the response has no summary object, both totals show zero.
                            tvTotalCount.setText("" + obj.getCount());
                            tvTotalPrice.setText(StringUtil.formatAmountFen2Yuan("" + obj.getPrice()));
                        } else {
                            tvTotalCount.setText("0");
                            tvTotalPrice.setText("0.00");
                        }
                        // A third clear: when both the request and the response are page 1, the
                        // list restarts even without a refresh flag.
                        if (currentPage == 1 && dataObj.getCurrentPage() == 1) {
                            records.clear();
                        }
                        List<AchievementBean> recordList = dataObj.getRecords();
                        if (recordList != null) {
                            adapter.addAll(recordList);
                            // The empty-state view follows records, and only when the response
                            // carried a record list; a null list leaves the view as it was.
                            if (records.size() == 0) {
                                notAnyRecord.setVisibility(View.VISIBLE);
                            } else {
                                notAnyRecord.setVisibility(View.GONE);
                            }
                            // Returns early, skipping loadMoreComplete and dataLoaded. A short
                            // first page (for example 7 of 20) takes the normal completion path
                            // instead.
                            if (recordList.size() < pageSize && currentPage != 1) {
                                recyclerView.loadMoreEnd();
                                return;
                            }
                        }
                    }
                }
                recyclerView.loadMoreComplete();
                dataLoaded = true;
            }
        } else {
            // Every failure stops the swipe spinner; only achievement failures reset the refresh
            // flag and page.
            swipeRefresh.setRefreshing(false);
            if (type == 216) {
                refreshing = false;
                // A failed load-more asks for the same page again next time.
                if (currentPage > 1) {
                    currentPage--;
                }
                recyclerView.loadMoreComplete();
            }
            // The server message, when present, is shown as a toast.
            if (argBundle != null && argBundle.containsKey("msg")) {
                showCustomToast(argBundle.getString("msg"));
            }
        }
    }

    /**
     * Restarts paging at page 1 and sets the refresh flag, so the result replaces the list instead
     * of extending it.
     */
    final void reload() {
        refreshing = true;
        currentPage = 1;
        queryAchievements();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        queryAchievements();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // setup belongs to ShopSelectFragment and is handed the view model and shop label.
        setup(true, viewModel, tvShop);

        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            // Only the first menu entry with id 9 is read, then the loop breaks; if no entry has
            // that id, the button and selector keep their current state.
            for (LoginMenuBean loginMenuBean : loginInfoBean.getMenuList()) {
                if (loginMenuBean.getMenuId() == 9) {
                    LoginMenuBean.Perms perms = loginMenuBean.getPerms();

                    // The setting button is visible only when this permission value is 0.
                    if (perms.getStatisticsTaskQuotaSetting() == 0) {
                        tvSetting.setVisibility(View.VISIBLE);
                    } else {
                        tvSetting.setVisibility(View.GONE);
                    }

                    // Either cross-store flag being nonzero locks the shop selector; nothing in
                    // this class enables it again.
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
        });

        viewModel.getBanner().observe(getViewLifecycleOwner(), value -> {
            initDefaultDates();
            // Resets the dates on every banner change, but reloads only once data has loaded, so
            // this cannot double the first query from afterInit.
            if (dataLoaded) {
                reload();
            }
        });

        swipeRefresh.setOnRefreshListener(new AchievementRefreshListener(this));
        recyclerView.setLoadMoreListener(new AchievementLoadMoreListener(this));
        etClerk.addTextChangedListener(new ClerkTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Dates are filled before the list is set up, so the first query reads valid date text.
        initDefaultDates();
        initRecyclerView();
    }

    final void queryAchievements() {
        // The date texts are sent as shown, trimmed; merchantId is inherited and sent as a string.
        String startTime = this.tvStartTime.getText().toString().trim();
        String endTime = this.tvEndTime.getText().toString().trim();
        this.presenter.getEmployeeAchievement(this.context, currentPage, pageSize, startTime, endTime, searchKeyword, merchantId+"");
    }

    final void showClerkPopup() {
        // The popup, its list and its adapter are built once and reused on later calls.
        if (clerkPopup == null) {
            final View attachedView = LayoutInflater.from(getActivity()).inflate(R.layout.window_emp_search, null);
            clerkPopup = new PopupWindow(attachedView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // INPUT_METHOD_NEEDED keeps the keyboard available while the popup is showing, so
            // typing in etClerk can continue.
            clerkPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            clerkPopup.setOutsideTouchable(true);
            clerkPopup.setOnDismissListener(new AchievementDismissListener(this));

            clerkList = new ArrayList<>();
            clerkAdapter = new EmployeeAdapter(R.layout.item_window_product, clerkList);
            tvClerkTips = attachedView.findViewById(R.id.tv_tips);

            RecyclerView recyclerView = attachedView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(clerkAdapter);

            clerkAdapter.setOnItemClickListener(new AchievementEmployeeClickListener(this));

        }
        int dp80 = (int) getResources().getDimension(R.dimen.dp80);
        // Placed to the right of etClerk (its width plus 10 px) and raised by half its height plus
        // 80dp.
        clerkPopup.showAsDropDown(etClerk, etClerk.getWidth() + 10, -etClerk.getHeight() / 2 - dp80);
        setWindowAlpha(0.5f);
    }

    /**
     * Changes the alpha of the whole activity window; it needs an attached activity, since
     * getActivity() is dereferenced directly.
     */
    public void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().setAttributes(attributes);
    }

    final void queryClerks() {
        // Searches with the current keyword and merchant; the result comes back as type 203.
        this.presenter.searchEmployees(this.context, this.searchKeyword, merchantId+"");
    }

    private void initRecyclerView() {
        // Footer views for the load-more states: a progress indicator while a page loads, and a
        // bottom-reached text after loadMoreEnd.
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(progressView);

        TextView textView = new TextView(context);
        textView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(textView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // The adapter is built on records, the list that onPresenterResult clears.
        adapter = new AchievementAdapter(R.layout.item_achievement, records);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(R.color.them_color,
                R.color.them_color,
                R.color.them_color,
                R.color.them_color);
    }

    private void initDefaultDates() {
        // The end date is today in yyyy-MM-dd form, zero-padded.
        SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date endDate = new Date(System.currentTimeMillis());
        endDateFormat.format(endDate);
        String endTime = endDateFormat.format(endDate);
        this.tvEndTime.setText(endTime);

        Calendar calendar = Calendar.getInstance();
        // Adding zero months leaves the calendar on the current month; setting day 1 moves it to
        // that month's first day.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // The start date uses yyyy-M-d, so a single-digit month or day is not zero-padded, unlike
        // the end date.
        SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-M-d");
        String startTime = startDateFormat.format(calendar.getTime());
        this.tvStartTime.setText(startTime);
    }
}
