/*
 * Collects and submits a new expenditure order. When the views are set up, it shows today's date,
 * builds the rows and two category popups (one opening below a row, one above), and records the
 * screen height. afterInit requests the category list, and the reply, action 190, fills both
 * popups with the same data. showAttrPopup picks the popup that fits on screen, and updateTotal
 * rebuilds the total label from the rows. submit checks the rows, turns amounts into whole units
 * of one hundredth, and sends the order. On success, action 188, it tells the shared MainViewModel
 * and pops back.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.ExpendAdapter;
import com.quarotro.wholesale.adapter.finance.SelectableExpendTypeAdapter;
import com.quarotro.wholesale.adapter.finance.SelectableStringAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.DataAddZcBean;
import com.quarotro.wholesale.bean.ExpendDetailQueries;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.page.statistics.dialog.NewCategoryDialog;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Form for a new expenditure order: a date, a payment type, ten category rows with amounts, and a
 * remark. It is saved through presenter.addExpend.
 */
public class NewExpenditureFragment extends BaseFragment implements GoodsView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_preservation)
    TextView tvPreservation;
    @BindView(R.id.tv_new_category)
    TextView tvNewCategory;
    /**
     * Declared as a CheckBox. It is checked when the date picker opens, and its text is the date
     * that submit sends.
     */
    @BindView(R.id.tv_date)
    CheckBox tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_expend_type)
    CheckBox tvExpendType;
    @BindView(R.id.ll_expend_type)
    LinearLayout llExpendType;
    /**
     * updateTotal writes this text and submit parses it back with Double.parseDouble, so it must
     * stay a plain decimal number.
     */
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_total_amount)
    LinearLayout llTotalAmount;
    @BindView(R.id.et_remark)
    ClearEditText etRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private MainViewModel viewModel;
    private ExpendPresenter presenter;
    /**
     * Stays 0 until measureScreen runs. showAttrPopup compares popup positions against it.
     */
    private int screenHeight;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity())
                .get(MainViewModel.class);

        init();
    }

    @OnClick({R.id.tv_back, R.id.ll_date, R.id.ll_expend_type, R.id.tv_date, R.id.tv_expend_type, R.id.tv_new_category, R.id.tv_preservation})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.ll_date:
            case R.id.tv_date:
                // The picker opens at the current time. Its select and dismiss listeners are both
                // built with this fragment.
                tvDate.setChecked(true);
                DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                        System.currentTimeMillis(), 1, 0,
                        new DateSelectListener(this)).show().setOnDismissListener(new DateDialogDismissListener(this));
                break;
            case R.id.ll_expend_type:
            case R.id.tv_expend_type:
                tvExpendType.setChecked(true);
                showTypePopup();
                break;
            case R.id.tv_new_category:
                NewCategoryDialog businessDialog = NewCategoryDialog.newInstance();
                // The dialog goes into the child fragment manager under the tag
                // "newCategoryDialog".
                businessDialog.setListener(new CategoryDialogListener(this));
                businessDialog.show(getChildFragmentManager(), "newCategoryDialog");

                break;
            case R.id.tv_preservation:
                submit();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_expenditure, container, false);
        ButterKnife.bind(this, view);

        presenter = new ExpendPresenter(this);

        return view;
    }

    @Override
    public void onPresenterResult(int action, int code, Bundle bundle) {
        super.onPresenterResult(action, code, bundle);
        if (code == 0) {
            switch (action) {
                // expenditure categories loaded
                case 190:
                    if (bundle != null) {
                        CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable(ExpendPresenter.TAG);
                        if (commonRespBean != null) {
                            // This is an unchecked cast of the response data. Both adapters get
                            // the same list, so the two popups always offer the same categories.
                            List<ExpendTypeBean> result = (List<ExpendTypeBean>) commonRespBean.getData();
                            attrAdapter.setData(result);
                            attrAdapterAbove.setData(result);

                            // Each popup's tip is visible only when the loaded list is empty.
                            attrTips.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
                            attrTipsAbove.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                    break;
                // expenditure saved
                case 188:
                    // Passes two fragment names to the activity-scoped view model, then leaves the
                    // screen.
                    viewModel.setWarning("ExpenditureSummaryFragment");
                    viewModel.setWarning("BusinessOverviewFragment");

                    getParentFragmentManager().popBackStack();
                    break;
            }
        } else {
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
        requestAttributes();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // queryAdapter is created by initQueryList inside initViews, so initViews must run before
        // this method.
        queryAdapter.setChildClickListener(new ExpendItemLongClickListener(this));
        queryAdapter.setOnAmountChangedListener(new ExpendDataRefreshListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();

        // initAttrPopupAbove records the popup size and measureScreen records the screen height.
        // showAttrPopup needs both.
        setDefaultDate();
        initQueryList();
        initAttrPopup();
        initAttrPopupAbove();
        measureScreen();
    }

    PopupWindow typePopup;
    SelectableStringAdapter typeAdapter;
    List<String> typeNames;
    private void showTypePopup() {
        // The popup is built on the first call and reused afterwards, so the list of labels is
        // made only once.
        if (typePopup == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_expend_type, null);
            typePopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            typePopup.setFocusable(true);
            typePopup.setOutsideTouchable(true);
            typePopup.setOnDismissListener(new ExpendTypeDismissListener(this));

            typeNames = new ArrayList<>();
            // These positions, 0 to 4, show the labels that ExpenditureDetailsFragment uses for
            // codes 1 to 5.
            typeNames.add("现金");
            typeNames.add("刷卡");
            typeNames.add("汇款");
            typeNames.add("微信");
            typeNames.add("支付宝");

            typeAdapter = new SelectableStringAdapter(R.layout.item_window_product, typeNames);
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new ExpendTypeItemClickListener(this));
        }

        // Opens below the payment type row and dims the activity window to half opacity.
        typePopup.showAsDropDown(llExpendType);
        setWindowAlpha(0.5f);
    }

    ExpendAdapter queryAdapter;
    List<ExpendDetailQueries> queries = new ArrayList<>();
    private void initQueryList() {
        // Exactly ten empty rows are added to queries, and the adapter works directly on that
        // list.
        for (int i = 0; i < 10; i++) {
            ExpendDetailQueries query = new ExpendDetailQueries();
            queries.add(query);
        }

        queryAdapter = new ExpendAdapter(
                R.layout.item_expend_detail_queries, queries);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(queryAdapter);
    }

    private void setDefaultDate() {
        // The default locale's digits are used. The pattern gives a four-digit year, then month
        // and day, separated by dashes, and this text is sent as expendTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String orderTime = sdf.format(new Date(System.currentTimeMillis()));
        tvDate.setText(orderTime);
    }

    private int popupWidth;
    PopupWindow attrPopup, attrPopupAbove;
    TextView attrTips, attrTipsAbove;
    SelectableExpendTypeAdapter attrAdapter, attrAdapterAbove;
    /**
     * Starts at -1, meaning no row is chosen. showAttrPopup uses it as an index into queries.
     */
    int selectedPos = -1;
    private int popupHeight;
    /**
     * Both category adapters are built with this same list, and showAttrPopup searches it for the
     * row's current category.
     */
    List<ExpendTypeBean> attrList = new ArrayList<>();
    private void initAttrPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_modify_expend, null);
        attrPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        attrPopup.setFocusable(true);
        attrPopup.setOutsideTouchable(true);
        attrPopup.setOnDismissListener(new ExpendPopupAlphaDismissListener(this));

        attrAdapter = new SelectableExpendTypeAdapter(R.layout.item_window_product, attrList);
        attrTips = popupView.findViewById(R.id.tv_tips);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(attrAdapter);
        // -1 starts the popup with no category highlighted.
        attrAdapter.setSelectedPosition(-1);
        attrAdapter.setOnItemClickListener(new ExpendAttrItemClickListener(this));
    }

    private void initAttrPopupAbove() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_modify_expend2, null);
        attrPopupAbove = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        attrPopupAbove.setFocusable(true);
        attrPopupAbove.setOutsideTouchable(true);
        attrPopupAbove.setOnDismissListener(new ExpendPopupResetDismissListener(this));

        attrAdapterAbove = new SelectableExpendTypeAdapter(R.layout.item_window_product, attrList);
        attrTipsAbove = popupView.findViewById(R.id.tv_tips);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(attrAdapterAbove);
        attrAdapterAbove.setSelectedPosition(-1);
        attrAdapterAbove.setOnItemClickListener(new ExpendAttrDialogItemClickListener(this));
        // measure the popup content so it can be placed above the anchor
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = popupView.getMeasuredHeight();
        popupWidth = popupView.getMeasuredWidth();
    }

    /**
     * Not called from inside this class. It rebuilds the sum from all rows each time, so it can
     * run after any row change.
     */
    final void updateTotal() {
        // Each amount goes through String.valueOf into a BigDecimal, so 0.1 and 0.2 add up to
        // exactly 0.3 rather than the double sum 0.30000000000000004. With no counted rows the
        // label reads "0".
        BigDecimal result = new BigDecimal("0");
        for (ExpendDetailQueries item: queries) {
            if (item.getExpendAttrName() != null) {
                double amount = item.getAmount();
                // Rows with no category name, or with an amount of 0 or less (including -1), add
                // nothing.
                if (amount > 0) {
                    BigDecimal subtotal = new BigDecimal(String.valueOf(amount));
                    result = result.add(subtotal);
                }
            }
        }

        tvTotalAmount.setText(result.toString());
    }

    private void measureScreen() {
        WindowManager wm = (WindowManager)getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // If there is no WindowManager, screenHeight stays 0. The check in showAttrPopup then
        // always passes, so the above-anchor popup is always used.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenHeight = point.y;
        }
    }

    public void setWindowAlpha(Float alpha) {
        // Alpha applies to the whole activity window. The change takes effect only when the
        // attributes are set back on the window.
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().setAttributes(attributes);
    }

    final void showAttrPopup(View view) {
        // selectedPos must be a valid index into the ten rows. At its starting value of -1, this
        // call would be out of range.
        ExpendDetailQueries queryItem = queries.get(selectedPos);
        int expendAttrId = queryItem.getExpendAttrId();
        int selectedId = -1;
        // A linear search finds the row's category in attrList. If nothing matches, selectedId
        // stays -1 and the adapter's earlier selection is left as it was.
        for (int i = 0; i < attrList.size(); i++) {
            ExpendTypeBean item = attrList.get(i);
            if (item.getExpendAttrId() == expendAttrId) {
                selectedId = i;
                break;
            }
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // show above the anchor when there is no room below it
        int j = loc[1] + popupHeight + view.getHeight();
        if (j > screenHeight) {
            if (selectedId != -1) {
                attrAdapterAbove.selectPosition(selectedId);
            }
            // The popup is centred on the anchor. Example: an anchor at x 0 with width 1080 and a
            // popup width of 300 gives 540 − 150 = 390.
            int startX = loc[0] + view.getWidth() / 2 - popupWidth / 2;
            int startY = loc[1] - popupHeight;
            attrPopupAbove.showAtLocation(view, Gravity.NO_GRAVITY, startX, startY);
        } else {
            if (selectedId != -1) {
                attrAdapter.selectPosition(selectedId);
            }
            attrPopup.showAsDropDown(view);
        }
        setWindowAlpha(0.5f);
    }

    private void submit() {
        boolean canSubmit = true;
        // The first pass only checks the rows. It stops at the first row that has a name and an
        // amount of exactly -1, and shows a toast.
        for (ExpendDetailQueries item : queries) {
            if (item.getExpendAttrName() != null) {
                if (item.getAmount() == -1) {
                    canSubmit = false;
                    showCustomToast("请先录入支出信息");
                    break;
                }
            }
        }

        if (canSubmit) {
            List<DataAddZcBean> datas = new ArrayList<>();
            for (ExpendDetailQueries item : queries) {
                if (item.getExpendAttrName() != null) {
                    DataAddZcBean zcBean = new DataAddZcBean();
                    zcBean.setExpendAttrName(item.getExpendAttrName());
                    zcBean.setExpendAttrId(item.getExpendAttrId());
                    zcBean.setRemark(item.getRemark());
                    // The amount is scaled by 100 and then cast to int, which drops any remaining
                    // fraction. For example, 12.34 becomes 1234.
                    zcBean.setAmount((int) (MoneyUtils.multiply(item.getAmount(), 100.0)));
                    datas.add(zcBean);
                }
            }
            // If no row has a category name, nothing is sent and the same toast appears.
            if (datas.size() != 0) {
                String orderTime = tvDate.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();
                String totalAmountStr = tvTotalAmount.getText().toString().trim();
                // The total is read back from the label, not from datas, so "12.34" becomes 1234.
                int totalAmount = (int) (MoneyUtils.multiply(Double.parseDouble(totalAmountStr), 100.0));

                Map<String, Object> params = new HashMap<>();
                params.put("expendDetailQueries", datas);
                params.put("expendTime", orderTime);
                // Sends the value of the expendType field.
                params.put("expendType", expendType);
                params.put("remark", remark);
                params.put("totalAmount", totalAmount);

                // Success comes back as action 188.
                presenter.addExpend(context, params);
            } else {
                showCustomToast("请先录入支出信息");
            }
        }
    }

    private void requestAttributes() {
        presenter.listExpendTypes(context);
    }

    /**
     * The payment type code that submit sends. It starts at 1, which matches the first label in
     * the type popup.
     */
    int expendType = 1;
}
