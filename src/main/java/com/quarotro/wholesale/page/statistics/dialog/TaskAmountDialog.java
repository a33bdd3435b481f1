/*
 * Shows a paged list of staff in a dialog so wages and task amounts can be submitted through
 * StaffPresenter. onCreateView binds the views and creates the presenter. onActivityCreated builds
 * the list and hooks up the refresh, load-more and row-tap listeners, and onViewStateRestored then
 * clears the list and asks for page 1. pageNo is shared with the refresh and load-more listeners,
 * which set it or raise it before calling requestPage. onPresenterResult adds each page, ends
 * paging on a short page and lowers pageNo again on failure. Confirm checks every row, sends all
 * rows at once, and on success tells TaskAmountListener and closes the dialog.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.StaffWageAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.bean.StaffEntity;
import com.quarotro.wholesale.bean.merchantMissionForms;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.presenter.StaffPresenter;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskAmountDialog extends DialogFragment implements AddressView {

    TextView tvConfirm;
    TextView tvBack;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;

    StaffPresenter presenter;
    private StaffWageAdapter adapter;
    /**
     * Page to request next. Refresh and onViewStateRestored set it to 1, load-more raises it, and
     * a failed page lowers it again.
     */
    int pageNo = 1;
    /**
     * Rows asked for per request; a later page that returns fewer rows than this ends paging.
     */
    private int pageSize = 20;
    /**
     * Passed unchanged to listStaff as its last argument.
     */
    private String shopFilter = "0";

    // 员工列表
    private List<StaffBean> staffList = new ArrayList<>();
    /**
     * Optional; when it is null, a successful submit only dismisses the dialog.
     */
    private TaskAmountListener listener;
    private boolean reloadPending = false;

    public static TaskAmountDialog newInstance() {
        return new TaskAmountDialog();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setupRecyclerView();
        bindListeners();
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        // Footer shown while a further page loads, tinted with the theme color.
        ProgressView footView = new ProgressView(getContext());
        footView.setIndicatorId(0);
        footView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.them_color));
        recyclerView.setFootLoadingView(footView);

        //设置底部数据全部加载完毕的样式
        TextView textView = new TextView(getContext());
        textView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(textView);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Built over staffList, the list that onClicks later reads for submission.
        adapter = new StaffWageAdapter(R.layout.item_task_amount, staffList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The same color is given four times, so every step of the spinner animation uses the
        // theme color.
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard() {
        // Hides the keyboard using the window token of whichever view in the dialog has focus.
        View focusView = getDialog().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * 对宿主Activity的DecorView调用Fragmentation工具方法
     */
    private void adjustDecorView() {
        Activity activity = getActivity();
        if (null == activity) return;
        // Called from onPause so the keyboard is hidden when the dialog leaves the foreground;
        // nothing happens once the fragment has no activity.
        me.yokeyword.fragmentation.SupportHelper.hideSoftInput(activity.getWindow().getDecorView());
    }

    /**
     * 设置监听器
     */
    private void bindListeners() {
        // Pull to refresh resets pageNo to 1 and reloads, load-more raises pageNo by one, and a
        // row tap only hides the keyboard.
        swipeRefresh.setOnRefreshListener(new TaskAmountRefreshListener(this));

        recyclerView.setLoadMoreListener(new TaskAmountLoadMoreListener(this));

        adapter.setOnItemClickListener(new TaskAmountItemClickListener(this));
    }

    public void onClicks(View view) {
        switch (view.getId()) {

            case R.id.tv_confirm: //确定
                Map<String, Object> param = new HashMap<>();
                //将list数据封装一下添加到param中
                List<merchantMissionForms> forms = new ArrayList<>();
                // Stops at the first row whose basic wage or task amount is -1, which counts as
                // not filled in. It shows the matching toast and sends nothing. For example, with
                // three rows where only the second has no task amount, no request is made. An
                // empty staffList sends an empty form list.
                for (StaffBean bean : staffList) {
                    if (bean.getBasicWage() != -1) {
                        if (bean.getPrepareWorkAmount() != -1) {
                            forms.add(new merchantMissionForms(bean.getEmpId(), bean.getBasicWage(), bean.getPrepareWorkAmount()));
                        } else {
                            showCustomToast("月度任务额不能为空");
                            return;
                        }
                    } else {
                        showCustomToast("基本工资不能为空");
                        return;
                    }
                }
                // All rows go in a single request under this key.
                param.put("merchantMissionForms", forms);
                presenter.updateEmployeeMission(getContext(), param);
                break;

            case R.id.tv_back: //返回
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_task_amount, container, false);
        ButterKnife.bind(this, view);
        //业务逻辑控制模块
        presenter = new StaffPresenter(this);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        adjustDecorView();
    }

    @Override
    public void onPresenterResult(int action, int code_or_percent, Bundle resultBundle) {

        // Replies that arrive after the host activity is gone or destroyed are dropped, so no view
        // is touched then.
        if (getActivity() != null && !getActivity().isDestroyed()) {

            if (code_or_percent == 0) {
                switch (action) {
                    case 129:
                        // A reply to pull to refresh stops the spinner and replaces the list
                        // instead of adding to it.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                            staffList.clear();
                        }
                        if (reloadPending) {
                            reloadPending = false;
                            staffList.clear();
                        }
                        if (resultBundle != null) {
                            StaffEntity entity = (StaffEntity) resultBundle.getSerializable(StaffPresenter.EMPLOYEE_KEY);
                            if (entity != null) {
                                // Clears again when page 1 is both asked for and returned, so a
                                // first page that arrives after rows were already shown does not
                                // duplicate them.
                                if (pageNo == 1 && entity.getCurrentPage() == 1) {
                                    staffList.clear();
                                }
                                List<StaffBean> response = entity.getRecords();
                                adapter.addAll(response);

                                // The empty view shows only when staffList is still empty after
                                // this page is added.
                                if (staffList.size() == 0) {
                                    this.notAnyRecord.setVisibility(View.VISIBLE);
                                } else {
                                    this.notAnyRecord.setVisibility(View.GONE);
                                }

                                // A short page after the first ends paging and skips
                                // loadMoreComplete. For example, with pageSize 20, page 3
                                // returning 7 rows calls loadMoreEnd, while page 1 returning 7
                                // rows still calls loadMoreComplete.
                                if (response.size() < pageSize && pageNo != 1) {
                                    recyclerView.loadMoreEnd();
                                    return;
                                }
                            }
                        }
                        // Also reached when the bundle or the entity is missing, so the footer
                        // still stops loading.
                        recyclerView.loadMoreComplete();

                        break;
                    case 217:
                        if (listener != null) {
                            listener.onTaskAmountFinished();
                        }
                        // Dismisses after the listener is told, and also when no listener is set.
                        dismiss();
                        break;
                }
            } else {
                // Only a failed list load resets the spinner and the footer; a failed submit
                // leaves the dialog open with its rows.
                if (action == 129) {
                    swipeRefresh.setRefreshing(false);
                    // A failed load-more asks for the same page again next time.
                    if (pageNo > 1) {
                        // For example, if page 3 fails, pageNo drops to 2 and the next load-more
                        // asks for 3 again; page 1 is never lowered.
                        pageNo--;
                    }
                    recyclerView.loadMoreComplete();
                }
                if (resultBundle != null && resultBundle.containsKey("msg")) {
                    showCustomToast(resultBundle.getString("msg"));
                }
            }
        }
    }

    @Override
    public void showCustomToast(String message) {
        // Uses the application context, so showing the toast does not need the dialog to be
        // attached.
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        //重置列表
        staffList.clear();
        // This runs after onActivityCreated, so the adapter already exists; notifying it empties
        // the shown list before page 1 arrives.
        adapter.notifyDataSetChanged();

        //请求数据
        pageNo = 1;
        requestPage();
    }

    /**
     * 请求查询列表
     */
    final void requestPage() {
        // Sends the current pageNo, so callers must set pageNo before calling this.
        presenter.listStaff(getContext(), pageNo, pageSize, shopFilter);
    }

    /**
     * 设置监听器
     */
    public void setListener(TaskAmountListener listener) {
        this.listener = listener;
    }

    /**
     * 任务额监听器接口
     */
    public interface TaskAmountListener {
        void onTaskAmountFinished();
    }
}
