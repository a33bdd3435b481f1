/*
 * Shows the logged-in employee's shift handover and submits it. On lazy init the fragment reads
 * the cached login info, asks the presenter for the shift detail and observes live data in the
 * activity's shared view model. A presenter result with request code 213 posts the received bean
 * into that sale-data live data. showShiftData turns one bean into four group rows for the list
 * adapter. Submitting reads the two amount fields, scales them by 100, reflects the bean's fields
 * into a map and sends it. On success (code 218) the fragment either prints the summary or returns
 * to the login screen.
 */
package com.quarotro.wholesale.page.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DecimalDigitsFilter;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *交班界面
 */
public class ChangeShiftsFragment extends BaseFragment implements UserView, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefresh;
    TextView tvShopName;
    TextView tvEmpName;
    TextView tvSubmitTime;
    TextView tvBoxAmount;
    EditText etSjAmount;
    EditText etByjAmount;
    RecyclerView recyclerView;
    CheckBox checkBoxPrint;
    private UserPresenter shiftPresenter;
    MainViewModel viewModel;
    /**
     * Comes from the activity-scoped view model in onLazyInitView, so other fragments of the same
     * activity share it.
     */
    androidx.lifecycle.MutableLiveData<SaleDataBean> saleDataLiveData;
    /**
     * Holds the four group rows built by showShiftData. It stays null until the first shift data
     * arrives, and refreshAdapter does nothing while it is null.
     */
    List<SaleDataBean> saleDataList;
    /**
     * This is the bean that submitShift fills in and sends. submitShift returns at once while it
     * is null.
     */
    SaleDataBean currentSaleData;
    String extraInfo = "";
    String empId;
    String empName;
    private int pageNo = 0;
    /**
     * Created on the first refreshAdapter call that has data. Later calls only replace its groups.
     */
    GroupRecyclerAdapter<SaleDataBean, SaleDataParentHolder, SaleDataChildHolder> adapter;
    String storeName = "";
    private ThreadPoolManager printer;

    public ChangeShiftsFragment() {
    }

    public static ChangeShiftsFragment newInstance() {
        Bundle args = new Bundle();
        ChangeShiftsFragment fragment = new ChangeShiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first call attaches the adapter, a vertical layout manager and a zero-height spacing
     * decoration, all exactly once, so decorations do not stack up on repeated refreshes. Every
     * later call just passes the new list to setGroups.
     */
    @SuppressLint("WrongConstant")
    private void refreshAdapter() {
        if (saleDataList == null) return;
        if (adapter == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            adapter = new SaleDataAdapter(this,saleDataList, inflater);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context, 0)));
        } else {
            adapter.setGroups(saleDataList);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloading needs an employee id, which is set only when cached login info was found in
        // onLazyInitView.
        if (!hidden && !TextUtils.isEmpty(empId)) {
            shiftPresenter.getSubmitDetail(context, empId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_change_shifts, container, false);
        // The presenter reports back through onPresenterResult on this fragment, so it must exist
        // before any request is made.
        shiftPresenter = new SalePresenter(this);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //获取ViewModel
        viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        // Login info is cached per user under the key yidiantong. Without it, no employee fields
        // are set and no detail is requested, but the sale-data observer below is still attached.
        LoginInfoBean infoBean = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
        if (infoBean != null) {
            empId = "" + infoBean.getEmpId();
            empName = infoBean.getEmpName();
            storeName = infoBean.getStoreName();
            shiftPresenter.getSubmitDetail(context, empId);
            // The cached bean is published to the shared login live data before the observer is
            // added. The observer therefore receives that value as soon as the fragment is
            // started.
            androidx.lifecycle.MutableLiveData<LoginInfoBean> loginInfoData = (androidx.lifecycle.MutableLiveData<LoginInfoBean>) viewModel.getLoginInfo();
            loginInfoData.setValue(infoBean);
            loginInfoData.observe(this, new LoginInfoObserver(this));
            LiveData storeDetailLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getStoreDetail();
            if (storeDetailLiveData != null) {
                storeDetailLiveData.observe(this, new StoreDetailObserver(this));
            }
        }
        // The cast assumes the view model exposes mutable live data, since this fragment sets
        // values on it itself.
        saleDataLiveData = (androidx.lifecycle.MutableLiveData<SaleDataBean>) viewModel.getSaleData();
        if (saleDataLiveData != null) {
            saleDataLiveData.observe(this, new SaleDataObserver(this));
        }
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // Zero means success; any other result code takes the failure branch.
        if (resultCode == 0) {
            switch (requestCode){
                // Detail result: the spinner is stopped, the store name from the login cache is
                // stamped onto the bean, and the bean is posted to the sale-data live data. A
                // missing bundle key or a null bean leaves the live data unchanged.
                case 213:
                    swipeRefresh.setRefreshing(false);
                    if (bundle != null && bundle.containsKey(SalePresenter.TAG)) {
                        SaleDataBean saleDataBean = (SaleDataBean) bundle.getSerializable(SalePresenter.TAG);
                        if (saleDataBean != null) {
                            saleDataBean.setStoreName(storeName);
                            saleDataLiveData.setValue(saleDataBean);
                        }
                    }
                    break;
                // Submit result: after the toast, the print check box decides between printing the
                // shift summary and going straight back to the login screen.
                case 218:
                    showCustomToast(getString(R.string.submit_success));
                    if (checkBoxPrint.isChecked()) {
                        printSaleData();
                    } else {
                        LoginActivity.start(getActivity());
                    }
                    break;
            }

        } else {
            // On failure, stop the pull-to-refresh spinner and show the message from the bundle if
            // there is one; otherwise nothing is shown.
            swipeRefresh.setRefreshing(false);
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The same theme color is passed four times, so the spinner does not cycle through colors.
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color,R.color.them_color, R.color.them_color);
        swipeRefresh.setOnRefreshListener(this);
        expandTouchArea(checkBoxPrint, 30);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // LengthFilter caps each amount at eight characters in total; for example, 12345.67 uses
        // all eight.
        etSjAmount.setFilters(new InputFilter[]{new DecimalDigitsFilter(2), new InputFilter.LengthFilter(8)});
        etByjAmount.setFilters(new InputFilter[]{new DecimalDigitsFilter(2), new InputFilter.LengthFilter(8)});
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so this fragment is not popped by it; the exit
        // confirmation takes over instead.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-requests the detail with the stored employee id. The spinner is
        // stopped in onPresenterResult on both success and failure.
        shiftPresenter.getSubmitDetail(context, empId);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, the list is refreshed from the last built rows
        // and the store detail is fetched again.
        refreshAdapter();
        shiftPresenter.fetchStoreDetail(context);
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    public void onClicks(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
                // This guard stops a quick double tap from submitting the shift twice.
                if (isFastDoubleClick()) return;
                submitShift();
                break;
        }
    }

    /**
     * Checks the two amount fields in order and stops at the first empty one with that field's own
     * hint. Text that fails to parse is caught and aborts silently. Each amount is multiplied by
     * 100 and truncated to a long; for example, 12.34 gives 1234 when the product is exact.
     */
    private void submitShift() {
        if (currentSaleData == null) return;
        try {
            String sjAmount = etSjAmount.getText().toString();
            if (TextUtils.isEmpty(sjAmount)) {
                showCustomToast(getString(R.string.hint_submit_amount));
                return;
            }
            double sj =Double.parseDouble(sjAmount);
            currentSaleData.setSubmitAmount((long)MoneyUtils.multiply(sj,100));

            String byjAmount = etByjAmount.getText().toString();
            if (TextUtils.isEmpty(byjAmount)) {
                showCustomToast(getString(R.string.hint_byj_amount));
                return;
            }
            double byj =Double.parseDouble(byjAmount);
            currentSaleData.setReserveAmount((long)MoneyUtils.multiply(byj,100));

            // The device id is suffixed with the employee id; for example, device D1 and employee
            // 42 give D1-42.
            String deivceId = DeviceUtils.getDeviceId() + "-" + empId;
            currentSaleData.setDeviceId(deivceId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        // An IllegalAccessException from reflection is only logged, so a failed conversion sends
        // nothing.
        try {
            if (currentSaleData != null) {
                Map<String,Object> mapJsonParams = toFieldMap(currentSaleData);
                shiftPresenter.saveSubmit(context, mapJsonParams);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts every field declared directly on the object's runtime class, static ones included, into
     * a map keyed by field name, in the order reflection returns them. Inherited fields are left
     * out. Null values become empty strings, so no entry is null.
     */
    public  Map<String, Object> toFieldMap(Object object) throws IllegalAccessException {
        Map<String, Object> map = new LinkedHashMap<>();
        Class<?> clazz = object.getClass();
        System.out.println(clazz);
        for (Field field : clazz.getDeclaredFields()) {
            // Without this, get throws IllegalAccessException for private fields.
            field.setAccessible(true);
            String fieldName = field.getName();
            Object value = field.get(object);
            if (value == null) value = "";
            map.put(fieldName,value);
        }
        return map;
    }

    /**
     * Fills the header from the bean, then builds four rows that are deep copies of it. Each row's
     * child count is the size of one list: index 0 uses empOrders, 1 empSalesOrders, 2
     * empReturnOrders and 3 empRechangeOrders. A null list leaves that row's child count as
     * copied.
     */
    final void showShiftData(SaleDataBean shiftData) {
        if (shiftData == null) return;
        if (!TextUtils.isEmpty(empName)) {
            tvEmpName.setText(getString(R.string.worked) + empName);
        }
        tvSubmitTime.setText(shiftData.getStartTime()+"~"+shiftData.getEndTime());
        tvBoxAmount.setText(getString(R.string.box_amount)+StringUtil.formatAmountFen2Yuan(""+shiftData.getBoxAmount())+getString(R.string.reserve_before_amount)+StringUtil.formatAmountFen2Yuan(""+shiftData.getReserveBeforeAmount())+")");
        saleDataList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Deep copies keep the rows independent, so setting one row's child count changes
            // neither the other rows nor shiftData.
            SaleDataBean item = SerializeUtils.deepCopy(shiftData);
            switch (i) {
                case 0:
                    if (shiftData.getEmpOrders() != null) {
                        item.setChildCount(shiftData.getEmpOrders().size());
                    }
                    break;
                case 1:
                    if (shiftData.getEmpSalesOrders() != null) {
                        item.setChildCount(shiftData.getEmpSalesOrders().size());
                    }
                    break;
                case 2:
                    if (shiftData.getEmpReturnOrders() != null) {
                        item.setChildCount(shiftData.getEmpReturnOrders().size());
                    }
                    break;
                case 3:
                    if (shiftData.getEmpRechangeOrders() != null) {
                        item.setChildCount(shiftData.getEmpRechangeOrders().size());
                    }
                    break;
            }
            saleDataList.add(item);
        }
        refreshAdapter();
    }

    public void printSaleData() {
        // Printing needs the receipt printer to be connected; otherwise a toast is shown and no
        // task is queued.
        if (PrintManager.isEscDisconnected()) {
            showCustomToast("请先连接小票打印机");
            return;
        }
        // The task is queued on the singleton pool manager and keeps a reference to this fragment.
        printer = ThreadPoolManager.getInstance();
        printer.addTask(new PrintSaleDataTask(this));
    }
}
