/*
 * Edits an existing commission setting: onCreate reads a CommissionSettingBean from the arguments,
 * initViews fills the type, role and rule list from it, and a tap on save validates the rules and
 * sends them through ExpendPresenter. The popup's three type listeners, the role radio listener
 * and the adapter's child listener write straight into package fields such as commissionType,
 * empType and typePopup, so saveSetting uses whatever they last set. Amounts are held divided by
 * 100 for display and multiplied back on save. A successful save sets a warning on the activity's
 * MainViewModel and pops back.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.CommissionFormAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.CommissionForm;
import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyCommissionSettingFragment extends BaseFragment implements GoodsView{

    TextView tvPreservation;
    TextView tvBack;
    CheckBox tvCommissionType;
    RadioButton rbWhole;
    RadioButton rbStoreManager;
    RadioButton rbSalesClerk;
    RadioButton rbCashier;
    RadioGroup radioGroup;
    TextView tvNewSetting;
    RecyclerView recyclerView;

    /**
     * Built once in initViews and shown below tvCommissionType; each type listener dismisses it
     * after a choice.
     */
    PopupWindow typePopup;

    /**
     * -1 means no type has been chosen yet, which saveSetting rejects; 1, 2 and 3 are set by the
     * sales, recharge and store options.
     */
    int commissionType=-1;
    /**
     * Role code for the request; stays 0 unless loadSetting or the role radio listener changes it.
     */
    int empType=0;
    CommissionFormAdapter adapter;
    TextView tvStarColor;
    TextView tvTips;

    private ExpendPresenter presenter;

    /**
     * Refilled on each save with the single empType, because the request takes the roles as a
     * list.
     */
    private List<Integer> empTypes = new ArrayList<>();
    /**
     * Passed to the adapter as its data and checked by saveSetting before anything is sent.
     */
    private List<CommissionForm> commissionForms = new ArrayList<>();
    private CommissionSettingBean settingBean;

    private MainViewModel viewModel;

    /**
     * Set false when the setting belongs to another shop; onClicks then ignores every view except
     * back.
     */
    boolean myShop=true;

    /**
     * The tip and its star marker become visible the first time a tip is shown; after that only
     * the text changes.
     */
    void showTips(String tips){
        if(tvTips.getVisibility()==View.GONE) {
            tvTips.setVisibility(View.VISIBLE);
            tvStarColor.setVisibility(View.VISIBLE);
        }
        tvTips.setText(tips);
    }

    /**
     * Must run after loadSetting so the highlighted option matches commissionType; the popup takes
     * focus, closes on outside touches, and its dismiss listener restores opacity and unchecks the
     * selector.
     */
    private void initTypePopup(){
        View tagContentView = LayoutInflater.from(getActivity()).inflate(R.layout.window_commission_type, null);
        typePopup = new PopupWindow(tagContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setFocusable(true);
        typePopup.setOutsideTouchable(true);
        typePopup.setOnDismissListener(new CommissionTypePopupDismissListener(this));
        TextView tvSales = tagContentView.findViewById(R.id.tv_sales_commission);
        TextView tvRecharge = tagContentView.findViewById(R.id.tv_recharge_commission);
        TextView tvStore = tagContentView.findViewById(R.id.tv_store_commission);
        // Highlights the type already set; with -1 no option is highlighted.
        switch (commissionType){
            case 1:
                tvSales.setTextColor(ContextCompat.getColor(context,R.color.tv_cancel_color));
                break;
            case 2:
                tvRecharge.setTextColor(ContextCompat.getColor(context,R.color.tv_cancel_color));
                break;
            case 3:
                tvStore.setTextColor(ContextCompat.getColor(context,R.color.tv_cancel_color));
                break;
        }
        // Each listener takes its own view first and the other two after, so it can highlight one
        // and reset the rest.
        tvSales.setOnClickListener(new SalesTypeClickListener(this,tvSales,tvRecharge,tvStore));
        tvRecharge.setOnClickListener(new RechargeTypeClickListener(this,tvRecharge,tvSales,tvStore));
        tvStore.setOnClickListener(new StoreTypeClickListener(this,tvStore,tvSales,tvRecharge));
    }

    /**
     * Checks in order and stops with a toast at the first failure: a type must be chosen, at least
     * one rule must exist, each rule needs start, end and rate set (-1 counts as unset) with start
     * not above end, and each rule must start above the previous rule's end.
     */
    private void saveSetting(){
        if(commissionType<0){
            showCustomToast("请选择提成类型");
            return;
        }
        if(commissionForms.size()==0){
            showCustomToast("请填写计算规则");
            return;
        }
        for(CommissionForm form:commissionForms){
            if(form.getMinAmount()==-1){
                showCustomToast("请设置开始金额");
                return;
            }
            if(form.getMaxAmount()==-1){
                showCustomToast("请设置结束金额");
                return;
            }
            if(form.getRate()==-1){
                showCustomToast("请设置提成比例");
                return;
            }
            if(form.getMinAmount()>form.getMaxAmount()){
                showCustomToast("开始金额不能大于结束金额");
                return;
            }
        }
        // Rules must rise without overlapping: 0 to 100 followed by 100 to 200 fails because 100
        // is not above 100, while 0 to 100 followed by 101 to 200 passes.
        for(int i=1;i<commissionForms.size();i++){
            CommissionForm form = commissionForms.get(i);
            CommissionForm perForm = commissionForms.get(i-1);
            if(form.getMinAmount()<=perForm.getMaxAmount()){
                showCustomToast("开始金额需大于上条规则结束金额");
                return;
            }
        }
        // Only one role is sent, wrapped in the list.
        empTypes.clear();
        empTypes.add(empType);
        //金额乘100后提交
        List<CommissionForm> submitForms = new ArrayList<>();
        // Copies carry the scaled values, so the rows on screen keep their display amounts; a rule
        // shown as 50 to 200 is sent as 5000 to 20000 with the rate unchanged.
        for(CommissionForm form:commissionForms){
            CommissionForm newForm = new CommissionForm();
            newForm.setMinAmount(form.getMinAmount()*100);
            newForm.setMaxAmount(form.getMaxAmount()*100);
            newForm.setRate(form.getRate());
            submitForms.add(newForm);
        }
        Map<String,Object> params = new HashMap<>();
        params.put("empType",empTypes);
        params.put("commissionType",commissionType);
        params.put("commissionForm",submitForms);
        params.put("confId",settingBean.getConfId());
        // The outcome comes back through onPresenterResult.
        presenter.modifyCommissionSetting(context,params);
    }

    /**
     * Does nothing without a bean. Otherwise it sets the type, its label and tip, the role and its
     * radio button, and appends the stored rules, scaled down by 100, to commissionForms before
     * initViews hands that list to the adapter.
     */
    private void loadSetting(){
        if(settingBean!=null){
            // A type other than 1, 2 or 3 leaves commissionType at -1, so save will still ask for
            // a type.
            switch (settingBean.getCommissionType()){
                case 1:
                    showTips("月销售额计算不含退款金额");
                    commissionType=1;
                    tvCommissionType.setText("销售提成");
                    break;
                case 2:
                    showTips("月充值额计算不含赠送金额");
                    commissionType=2;
                    tvCommissionType.setText("充值提成");
                    break;
                case 3:
                    showTips("按整店销售额计算");
                    commissionType=3;
                    tvCommissionType.setText("整店提成");
                    break;
            }
            // Only the first stored role is read; any other code leaves empType at 0.
            switch (settingBean.getEmpType().get(0)){
                case 0:
                    empType=0;
                    rbWhole.setChecked(true);
                    break;
                case 2:
                    empType=2;
                    rbStoreManager.setChecked(true);
                    break;
                case 3:
                    empType=3;
                    rbSalesClerk.setChecked(true);
                    break;
                case 4:
                    empType=4;
                    rbCashier.setChecked(true);
                    break;
            }
            //金额除以100后显示
            for(CommissionForm form:settingBean.getCommissionForm()){
                CommissionForm newForm = new CommissionForm();
                newForm.setMaxAmount(form.getMaxAmount()/100);
                newForm.setMinAmount(form.getMinAmount()/100);
                newForm.setRate(form.getRate());
                commissionForms.add(newForm);
            }
        }
    }

    /**
     * Dims the window to half opacity while the popup is open; the popup's dismiss listener puts
     * it back to 1.0.
     */
    private void showTypePopup(){
        typePopup.showAsDropDown(tvCommissionType);
        setWindowAlpha(0.5f);

    }

    /**
     * The view model is scoped to the activity, so the warning set after a successful save is
     * visible to other fragments of the same activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainViewModel mViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel=mViewModel;
        init();
    }

    /**
     * Single entry point for the four bound clicks, chosen by view id; for another shop's setting
     * every id except back returns early, which makes the screen read-only.
     */
    public void onClicks(View view) {
        if(!myShop){
            if(view.getId()!=R.id.tv_back){
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tv_preservation:
                //保存设置
                saveSetting();
                break;
            case R.id.tv_back:
                getParentFragmentManager().popBackStack();
                break;
            // The selector stays checked while the popup is open; the popup's dismiss listener
            // unchecks it.
            case R.id.tv_commission_type:
                tvCommissionType.setChecked(true);
                showTypePopup();
                break;
            case R.id.tv_new_setting:
                //新规则
                adapter.add(new CommissionForm());
                break;
            default:
                break;
        }

    }

    /**
     * Reads the setting to edit from the arguments; with no arguments settingBean stays null and
     * loadSetting fills nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            settingBean = (CommissionSettingBean) bundle.getSerializable("commissionSettingBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife fills the view fields and click handlers here, so those fields can only be
        // used after this call; the presenter reports back to this fragment.
        View view = inflater.inflate(R.layout.fragment_add_commission_setting, container, false);
        ButterKnife.bind(this, view);
        presenter = new ExpendPresenter(this);
        return view;
    }

    /**
     * With code 0 only what 219 is handled, by setting the warning on the view model and returning
     * to the previous screen; any other code shows the msg text from the bundle if it is present.
     */
    @Override
    public void onPresenterResult(int what, int code, Bundle msg) {
        super.onPresenterResult(what, code, msg);
        if(code==0){
            switch (what){
                case 219:
                    viewModel.setWarning("CommissionSettingFragment");
                    getParentFragmentManager().popBackStack();
                    break;
            }
        }else{
            if(msg!=null&&msg.containsKey("msg")){
                showCustomToast(msg.getString("msg"));
            }
        }
    }

    /**
     * adapter must already have been created by initViews, or setting its child listener fails.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        radioGroup.setOnCheckedChangeListener(new EmployeeRoleCheckListener(this));
        adapter.setChildClickListener(new ModifyCommissionSettingItemChildListener(this));
    }

    /**
     * The ownership flag is read before loadSetting, and for another shop the radio group is
     * disabled. loadSetting fills commissionForms before the adapter wraps the list, and
     * initTypePopup runs last so it sees the loaded commissionType.
     */
    @Override
    public void initViews() {
        super.initViews();
        if(settingBean!=null){
            myShop=settingBean.isMyshop();
            if(!myShop){
                radioGroup.setEnabled(false);
            }
        }
        loadSetting();
        adapter = new CommissionFormAdapter(R.layout.item_add_commission_setting,commissionForms);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        initTypePopup();
    }


}
