/*
 * Shows one saved expenditure order and lets the user delete it. onCreate reads the order number
 * and an editable flag from the fragment arguments. The view setup puts the order number in a
 * label, turns off the delete button when editing is not allowed, and attaches the list adapter.
 * After that, afterInit asks ExpendPresenter for the details. The presenter replies through
 * onPresenterResult: action 193 fills the fields and the list, and action 194, which follows a
 * delete, tells the shared MainViewModel and leaves the screen.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.ExpendDetailAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.ExpendDetialBean;
import com.quarotro.wholesale.bean.ExpenditureDetialBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GoodsView so that ExpendPresenter, which is built with this fragment, can send its
 * results back through onPresenterResult.
 */
public class ExpenditureDetailsFragment extends BaseFragment implements GoodsView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_expend_type)
    TextView tvExpendType;
    @BindView(R.id.ll_expend_type)
    LinearLayout llExpendType;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_total_amount)
    LinearLayout llTotalAmount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_odd_numbers)
    TextView tvOddNumbers;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown in place of the delete button when the loaded order has tradeStatus 1.
     */
    @BindView(R.id.iv_yiremove)
    ImageView ivYiremove;


    private ExpendPresenter presenter;
    private MainViewModel viewModel;
    /**
     * Filled from the arguments in onCreate. Only its order number and isMyShop flag are read.
     */
    ExpenditureDetialBean detailBean;
    /**
     * Stays 0 if the arguments have no bean. The load request and the delete request both use this
     * value.
     */
    private int orderNo;
    /**
     * Starts true. When it is false, initViews disables the delete button.
     */
    boolean canEdit = true;
    private ExpendDetailAdapter detailAdapter;
    private List<ExpendDetialBean.BusExpendDetailEntitylistBean> detailList =
            new ArrayList<>();
    /**
     * Starts at 1 and is replaced by each detail result that arrives as action 193.
     */
    private int expendType = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is scoped to the activity, so every fragment in the same activity gets the
        // same MainViewModel instance.
        viewModel = new ViewModelProvider(requireActivity())
                .get(MainViewModel.class);

        init();
    }

    @OnClick({R.id.tv_back, R.id.tv_delete})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_delete:
                deleteDetail();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one the caller used when building the arguments. If the key
            // is missing, the defaults for orderNo and canEdit stay in place.
            detailBean = (ExpenditureDetialBean) bundle.getSerializable("expenditureDetialBean");
            if (detailBean != null) {
                orderNo = detailBean.getExpendOrderNo();
                canEdit = detailBean.isMyShop();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expenditure_details, container, false);
        // Fills the @BindView fields. onPresenterResult and initViews use these fields, so this
        // must happen before they run.
        ButterKnife.bind(this, view);

        presenter = new ExpendPresenter(this);

        return view;
    }

    @Override
    public void onPresenterResult(int action, int code, Bundle bundle) {
        super.onPresenterResult(action, code, bundle);
        // A code of 0 means success. Any other code goes to the toast branch below.
        if (code == 0) {
            switch (action) {
                // expenditure detail loaded
                case 193:
                    if (bundle != null) {
                        ExpendDetialBean expendDetialBean = (ExpendDetialBean) bundle.getSerializable(ExpendPresenter.TAG);
                        if (expendDetialBean != null) {
                            // A tradeStatus of 1 hides delete and shows the image, and any other
                            // value does the opposite. Only visibility changes here, so the
                            // disabled state set from canEdit still holds.
                            if (expendDetialBean.getTradeStatus() == 1) {
                                tvDelete.setVisibility(View.GONE);
                                ivYiremove.setVisibility(View.VISIBLE);
                            } else {
                                tvDelete.setVisibility(View.VISIBLE);
                                ivYiremove.setVisibility(View.GONE);
                            }
                            tvDate.setText(expendDetialBean.getExpendTime());
                            // The total is turned into a string by concatenation before it is
                            // formatted, so a total of 1250 is passed in as "1250".
                            String formatAmount = StringUtil.formatAmountFen2Yuan(expendDetialBean.getTotalAmount() + "");
                            tvTotalAmount.setText(formatAmount);
                            tvRemark.setText(expendDetialBean.getRemark());
                            expendType = expendDetialBean.getExpendType();
                            // Codes 1 to 5 map to the same five labels, in the same order, as the
                            // type popup in NewExpenditureFragment. Any other code leaves the
                            // label unchanged.
                            switch (expendType) {
                                case 1:
                                    tvExpendType.setText("现金");
                                    break;
                                case 2:
                                    tvExpendType.setText("刷卡");
                                    break;
                                case 3:
                                    tvExpendType.setText("汇款");
                                    break;
                                case 4:
                                    tvExpendType.setText("微信");
                                    break;
                                case 5:
                                    tvExpendType.setText("支付宝");
                                    break;
                            }

                            List<ExpendDetialBean.BusExpendDetailEntitylistBean> detailEntityList =
                                    expendDetialBean.getBusExpendDetailEntitylist();

                            // detailAdapter is created in initRecyclerView, so the views must be
                            // set up before a 193 result arrives.
                            detailAdapter.setData(detailEntityList);
                        }
                    }
                    break;
                // expenditure deleted
                case 194:
                    // Passes this name to the shared view model first, then removes this screen
                    // from the back stack.
                    viewModel.setWarning("ExpenditureSummaryFragment");
                    getParentFragmentManager().popBackStack();
                    break;
            }
        } else {
            // On failure a toast appears only when the bundle has a "msg" entry. Otherwise the
            // error is silent.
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
        // Starts the load. The data comes back as action 193.
        loadDetails();
    }


    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();

        if (!canEdit) {
            // This only disables the button. A later 193 result still decides whether it is
            // visible.
            tvDelete.setEnabled(false);
        }

        // The label is the fixed prefix, a space and the number, so orderNo 1024 ends with "
        // 1024".
        String text = "单号 " + orderNo;
        tvOddNumbers.setText(text);

        initRecyclerView();
    }

    private void deleteDetail() {
        // Uses the same orderNo as the load. Success comes back as action 194.
        presenter.removeExpend(context, orderNo);
    }

    private void initRecyclerView() {
        // The adapter starts with an empty detailList. Action 193 replaces its contents through
        // setData.
        detailAdapter = new ExpendDetailAdapter(R.layout.item_expenditure_details, detailList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(detailAdapter);
    }

    private void loadDetails() {
        presenter.getExpendDetail(context, orderNo);
    }


}
