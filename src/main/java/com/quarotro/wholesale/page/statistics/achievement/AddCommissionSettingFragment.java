/*
 * Builds the form for a new commission setting. The user picks a commission type from a popup,
 * adds rule rows to a list, and saves. Clicks from the bound views all arrive in onClicks. A pick
 * in the popup writes commissionType and closes it, and save() checks the rows before handing a
 * map to ExpendPresenter. The presenter answers through onPresenterResult, which on success
 * signals CommissionSettingFragment through the activity-scoped MainViewModel and then pops this
 * screen.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.CommissionFormAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.CommissionForm;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCommissionSettingFragment extends BaseFragment implements GoodsView {

    TextView tvPreservation;//保存
    TextView tvBack;//返回
    CheckBox tvCommissionType;//选择提成类型
    RadioButton rbWhole;//整店适用
    RadioButton rbStoreManager;//店长
    RadioButton rbSalesClerk;//导购员
    RadioButton rbCashier;//收银员

    RadioGroup radioGroup;
    TextView tvNewSetting;//+新设置

    RecyclerView recyclerView;



    TextView tvStarColor;
    TextView tvTips;

    /**
     * Selected commission type, where -1 means none has been chosen yet. save() refuses to submit
     * until a popup option replaces it (recharge sets 2, whole store sets 3).
     */
    int commissionType = -1;


    /**
     * Sent as the only entry of the empType list in the save request.
     */
    int empType = 0;
    private MainViewModel viewModel;
    /**
     * Reused on every save: it is cleared and refilled with empType each time save() runs.
     */
    private List<Integer> empTypes = new ArrayList<>();

    CommissionFormAdapter adapter;
    private List<CommissionForm> commissionForms = new ArrayList<>();

    /**
     * Created with this fragment as its view, so its replies come back through onPresenterResult.
     */
    private ExpendPresenter presenter;



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_commission_setting,container,false);
        ButterKnife.bind(this,rootView);
        presenter = new ExpendPresenter(this);
        return rootView;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        radioGroup.setOnCheckedChangeListener(new AddCommissionTypeListener(this));
        // adapter is only assigned in initViews, so initViews has to have run before this line.
        adapter.setChildClickListener(new AddCommissionItemChildListener(this));
    }

    //显示提示
    void showTips(String tips){
        // When the tip is GONE, the tip and its star marker are made visible together. Otherwise
        // only the text changes.
        if (tvTips.getVisibility() == View.GONE){
            tvTips.setVisibility(View.VISIBLE);
            tvStarColor.setVisibility(View.VISIBLE);
        }
        tvTips.setText(tips);
    }

    @Override
    public void initViews() {
        super.initViews();

        // The adapter is built over commissionForms, which is the same list save() validates and
        // submits scaled copies of.
        adapter = new CommissionFormAdapter(R.layout.item_add_commission_setting,commissionForms);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this is the same instance CommissionSettingFragment observes.
        // The success path of onPresenterResult writes to it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    public void onClicks(View view){
        switch (view.getId()){
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_preservation://保存
                save();
                break;
            case R.id.tv_commission_type://选择提成类型
                // The type field is ticked as the popup opens.
                tvCommissionType.setChecked(true);
                showCommissionTypePopup();
                break;
            case R.id.tv_new_setting:
                // Appends a row. save() treats -1 in a row's start, end or rate as not yet set.
                adapter.add(new CommissionForm());
                break;
        }
    }

    //保存
    private void save() {
        // Validation stops at the first failure and shows a single toast. Nothing is sent unless
        // every check passes.
        if (commissionType < 0){
            showCustomToast("请选择提成类型");
            return;
        }
        if (commissionForms.size() == 0){
            showCustomToast("请填写计算规则");
            return;
        }
        // Within a row, the start may equal the end, so a band of 100 to 100 passes, but a start
        // above the end fails.
        for (CommissionForm form : commissionForms){
            if (form.getMinAmount() == -1){
                showCustomToast("请设置开始金额");
                return;
            }
            if (form.getMaxAmount() == -1){
                showCustomToast("请设置结束金额");
                return;
            }
            if (form.getRate() == -1){
                showCustomToast("请设置提成比例");
                return;
            }
            if (form.getMinAmount() > form.getMaxAmount()){
                showCustomToast("开始金额不能大于结束金额");
                return;
            }
        }
        // Rows must climb without overlap: each start must be strictly above the previous row's
        // end. For example, 0–100 followed by 100–200 fails because 100 <= 100, while 0–100
        // followed by 101–200 passes.
        for (int i = 1;i < commissionForms.size();i++){
            CommissionForm current = commissionForms.get(i);
            CommissionForm previous = commissionForms.get(i - 1);
            if (current.getMinAmount() <= previous.getMaxAmount()){
                showCustomToast("开始金额需大于上条规则结束金额");
                return;
            }
        }

        empTypes.clear();
        empTypes.add(empType);

        // Copies scaled by 100 are submitted, so a band entered as 50 goes out as 5000 and the
        // form keeps what was entered.
        List<CommissionForm> submitForms = new ArrayList<>();
        for (CommissionForm form : commissionForms){
            CommissionForm newForm = new CommissionForm();
            newForm.setMinAmount(form.getMinAmount()*100);
            newForm.setMaxAmount(form.getMaxAmount()*100);
            newForm.setRate(form.getRate());
            submitForms.add(newForm);
        }

        // Request body: empType as a one-element list, the chosen commissionType, and the scaled
        // copies under commissionForm.
        Map<String,Object> map = new HashMap<>();

        map.put("empType",empTypes);
        map.put("commissionType",commissionType);
        map.put("commissionForm",submitForms);
        presenter.addCommissionSetting(context,map);
    }

    PopupWindow commissionTypePopup;
    private void showCommissionTypePopup() {
        // Built once and then reused. Each option listener holds all three option views so that a
        // pick can recolour every option.
        if(commissionTypePopup == null){
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.window_commission_type, null);
            commissionTypePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            commissionTypePopup.setFocusable(true);

            commissionTypePopup.setOutsideTouchable(true);
            commissionTypePopup.setOnDismissListener(new AddCommissionDismissListener(this));

            TextView tvSalesCommission = (TextView) contentView.findViewById(R.id.tv_sales_commission);
            TextView tvRechargeCommission = (TextView) contentView.findViewById(R.id.tv_recharge_commission);
            TextView tvWholeStoreCommission = (TextView) contentView.findViewById(R.id.tv_store_commission);

            tvSalesCommission.setOnClickListener(new SalesCommissionClickListener(this,tvSalesCommission, tvRechargeCommission,tvWholeStoreCommission));
            tvRechargeCommission.setOnClickListener(new RechargeCommissionClickListener(this,tvRechargeCommission, tvSalesCommission,tvWholeStoreCommission));
            tvWholeStoreCommission.setOnClickListener(new WholeStoreCommissionClickListener(this,tvWholeStoreCommission, tvSalesCommission,tvRechargeCommission));

        }
        // Opens below the type field and dims the whole activity window to half opacity. The dim
        // is a window attribute, so it stays until setWindowAlpha is called again.
        commissionTypePopup.showAsDropDown(tvCommissionType);
        setWindowAlpha(0.5f);
    }
    public void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }


    @Override
    public void onPresenterResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        // resultCode 0 is the success branch, and only requestCode 218 acts on it. Any other code
        // is ignored there.
        if (resultCode == 0){
            if (requestCode == 218){
                // CommissionSettingFragment reloads its list when it sees this exact string, so
                // the new setting appears there after this screen is popped.
                viewModel.setWarning("CommissionSettingFragment");
                getParentFragmentManager().popBackStack();
            }
        } else {
            // A failure is shown only if the Bundle carries "msg"; otherwise it passes silently.
            if (data != null){
                if (data.containsKey("msg")){
                    showCustomToast(data.getString("msg"));
                }
            }
        }

    }
}
