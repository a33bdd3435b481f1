/*
 * Settles a product return: it totals the refund for the items chosen for return, lets the user
 * pick the handling employee, submits the return and then prints or pushes a receipt. The original
 * sales order, the pending return items and the member are read from a ViewModel shared with the
 * parent fragment in afterInit, and login data from the activity's MainViewModel. A sticky
 * "return_type" event sets isFromOrder, which chooses between returning against an original order
 * (refund field locked, saveProductReturn) and a free return (keypad-editable refund,
 * savePendSale). Presenter callbacks arrive in onPresenterResult, keyed by action number, and
 * drive the follow-up steps. Progress is reported to the parent through EventBus KeyValue events,
 * such as "order_return_is_success".
 */
package com.quarotro.wholesale.page.returns;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BasicFormEntity;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.dialog.DecimalDigitsFilter;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.SalesTicketPrinter;
import com.quarotro.wholesale.page.sale.adapter.StaffListAdapter;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SalesDetailViewModel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through SaleView.onPresenterResult. Its mutable amount and count
 * fields are shared between afterInit, refreshReturnAmount and the submit methods, so the order in
 * which those run matters.
 */
public class ReturnAccountFragment extends BaseFragment implements SaleView {

    /**
     * Horizontal list of employees, set up by setupStaffList once employees have loaded.
     */
    @BindView(R.id.list_storer)
    RecyclerView listStorer;

    @BindView(R.id.tv_sale_back)
    TextView tvSaleBack;
    @BindView(R.id.tv_delete)
    ImageButton tvDelete;

    //数字按键
    @BindView(R.id.tv_num_one)
    Button tvNumOne;
    @BindView(R.id.tv_num_two)
    Button tvNumTwo;
    @BindView(R.id.tv_num_three)
    Button tvNumThree;
    @BindView(R.id.tv_num_four)
    Button tvNumFour;
    @BindView(R.id.tv_num_five)
    Button tvNumFive;
    @BindView(R.id.tv_num_six)
    Button tvNumSix;
    @BindView(R.id.tv_num_seven)
    Button tvNumSeven;
    @BindView(R.id.tv_num_eight)
    Button tvNumEight;
    @BindView(R.id.tv_num_nine)
    Button tvNumNine;
    @BindView(R.id.tv_num_zero)
    Button tvNumZero;
    @BindView(R.id.tv_num_dot)
    Button tvNumDot;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_weChat)
    RadioButton rbWeChat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.rb_pay_by_card)
    RadioButton rbPayByCard;
    @BindView(R.id.rg_payType)
    RadioGroup rgPayType;
    /**
     * Refund amount field, stored as yuan text. It is disabled in order mode, and in free mode it
     * is edited only through the on-screen keypad, because the soft keyboard is turned off in
     * initViews.
     */
    @BindView(R.id.et_return_ptrice)
    EditText etReturnPtrice;

    @BindView(R.id.tv_prod_artual_price)
    TextView tvProdArtualPrice;
    @BindView(R.id.tv_total_account)
    TextView tvTotalAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;


    /**
     * Replaced in afterInit by the value of the shared pending-items LiveData, so it may become
     * null. refreshReturnAmount treats null and empty the same way and closes the page.
     */
    List<ProductInfoListBean.ToPendSkuAttrsBean> returnItems = new ArrayList<>();

    /**
     * Stays null until an employee result (action 203) arrives with at least one entry. While it
     * is null, the account button refuses to submit.
     */
    List<EmployeeBean> employeeList;

    StaffListAdapter staffAdapter;

    /**
     * Filled from login info in afterInit and only used as the store name on the printed ticket.
     */
    String storeName = "";

    // 实退金额
    long payAmount = 0L;

    // 商品原价
    long shouldAmount = 0L;

    // 退货商品数量
    long totalReturnCount = 0L;

    // 支付方式
    int payType = 1;

    // 订单号
    String orderNo = "";

    // 当前员工
    int empId = -1;
    /**
     * The logged-in employee's name, printed as the ticket maker. staffName is the handling
     * employee and is overwritten with whichever employee is checked at submit time.
     */
    String loginEmpName;
    String staffName;

    /**
     * Keeps only a weak reference, so a queued print does not keep a closed fragment in memory. If
     * the fragment has been collected by the time run() executes, nothing is printed.
     */
    private static class PrintThread extends Thread {
        WeakReference<ReturnAccountFragment> fragmentRef;

        public PrintThread(ReturnAccountFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * printTicket runs on this background thread rather than the main thread.
         */
        @Override
        public void run() {
            super.run();
            if (fragmentRef == null) {
                return;
            }
            if (fragmentRef.get() != null) {
                fragmentRef.get().printTicket();
            }
        }
    }

    /**
     * Ticket content handed to SalesTicketPrinter. Only buildPrintData fills it. The submit
     * methods reset it to an empty map.
     */
    private Map<String, Object> printData;

    private SalePresenter presenter;
    private int retryCount = 0;
    /**
     * True means a submit is allowed. It is set false when a request is sent, and set back to true
     * only when an action 215 result arrives. Result codes 174 and -88 return before that point,
     * so after them the flag stays false.
     */
    private boolean isSubmitting = true;

    SalesDetailViewModel salesDetailViewModel;

    /**
     * All three LiveData come from the parent fragment's SalesDetailViewModel, so this page sees
     * the same order, items and member the parent prepared.
     */
    MutableLiveData<SalesGetOrderEntity> orderLiveData;
    MutableLiveData<List<ProductInfoListBean.ToPendSkuAttrsBean>> productLiveData;
    MutableLiveData<MemberDataBean> memberLiveData;


    // 原单商品数量
    long orderCount = 0L;
    // 已退货数量
    long returnedCount = 0L;
    // 实付金额
    long orderActualPrice = 0L;
    // 已退金额
    long returnedAmount = 0L;

    // 当前销售单是否是会员
    MemberDataBean member;
    // 当前退货模式
    boolean isFromOrder = true;

    /**
     * Arguments are empty. All real input comes from the shared ViewModels and the sticky
     * "return_type" event.
     */
    public static ReturnAccountFragment newInstance() {
        Bundle args = new Bundle();
        ReturnAccountFragment fragment = new ReturnAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the adapter only once. Later calls push the same list object back into the existing
     * adapter, so the decoration and layout manager are never added twice.
     */
    @SuppressLint("WrongConstant")
    private void setupStaffList() {
        if (employeeList == null) {
            return;
        }
        // The item decoration adds 30dp of spacing, converted to pixels for the device, between
        // employee cards.
        if (staffAdapter == null) {
            LinearLayoutManager linearLyManager = new LinearLayoutManager(getActivity());
            linearLyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            staffAdapter = new StaffListAdapter(getActivity(), employeeList);
            listStorer.addItemDecoration(new SpaceItemDecoration(TransformDpiUtils.dip2px(context, 30), 0));
            linearLyManager.setSmoothScrollbarEnabled(true);
            listStorer.setNestedScrollingEnabled(false);
            listStorer.setHasFixedSize(true);
            listStorer.setLayoutManager(linearLyManager);
            listStorer.setAdapter(staffAdapter);
            staffAdapter.setOnStaffSelectListener(new StaffAdapterListener(this));
        } else {
            // employeeList is cleared and refilled in place when action 203 is handled, so the
            // adapter receives the same instance with updated contents.
            staffAdapter.setDatas(employeeList);
        }
    }

    /**
     * 刷新应退款数据，由退货商品相加得到
     */
    final void refreshReturnAmount() {
        // Derives the refund in fen from the return items: the sum of skuActualPrice ×
        // hasReturnCount. An empty list, or a total count of zero, resets both labels and leaves
        // the page through closeAccountPage.
        if (returnItems == null || returnItems.size() <= 0) {
            tvTotalAccount.setText("实退款：0元");
            tvProdArtualPrice.setText("商品原价：   0元");
            closeAccountPage();
            return;
        }
        // 退货的商品原价
        shouldAmount = 0;
        // 退货的实付金额
        payAmount = 0;
        // 退货的商品数量
        totalReturnCount = 0;
        // 当前退货数量
        long currentCount = 0;
        // Example: 2 units at 1250 plus 1 unit at 800 give shouldAmount 3300 fen and
        // totalReturnCount 3.
        if( returnItems != null && returnItems.size() > 0 ) {
            for(int i=0; i< returnItems.size(); i++) {
                ProductInfoListBean.ToPendSkuAttrsBean item = returnItems.get(i);
                shouldAmount += (item.getSkuActualPrice() * item.getHasReturnCount());
                currentCount = item.getHasReturnCount();
                totalReturnCount += currentCount;
            }
        }
        if (totalReturnCount <= 0) {
            tvTotalAccount.setText("实退款：0元");
            tvProdArtualPrice.setText("商品原价：   0元");
            closeAccountPage();
            return;
        }
        // 退货数量等于剩余可退数量时，实退金额等于剩余实付金额
        if (orderCount - returnedCount == totalReturnCount) {
            shouldAmount = orderActualPrice - returnedAmount;
        }
        // 实退款等于商品原价
        payAmount = shouldAmount;
        // Writing the field fires RefundAmountWatcher as well as updating the labels. The field
        // and both labels all show the amount converted from fen to yuan.
        etReturnPtrice.setText(StringUtil.formatAmountFen2Yuan("" + payAmount));
        tvTotalAccount.setText("实退款：" + StringUtil.formatAmountFen2Yuan("" + payAmount) + "元");
        tvProdArtualPrice.setText("商品原价：   " + StringUtil.formatAmountFen2Yuan("" + shouldAmount) + "元");
    }

    /**
     * Tells the parent the account page is no longer showing, then pops this fragment off the
     * parent's back stack.
     */
    private void closeAccountPage() {
        KeyValue<Boolean> keyValue = new KeyValue<Boolean>();
        keyValue.setKey("order_return_is_account");
        keyValue.setValue(false);
        EventBusHelper.post(keyValue);

        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Back is consumed here and shows the exit confirmation instead of popping the fragment.
     */
    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Hides the soft input when the page is covered, so a keyboard opened elsewhere does not
     * linger.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    /**
     * Because the subscription is sticky, a "return_type" value posted before this fragment
     * registers in onCreateView is still delivered. On the main thread that delivery happens
     * during registration, before afterInit reads isFromOrder. A value whose type is not boolean
     * would fail the cast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
            if (keyValue.getKey().equals("return_type")) {
                isFromOrder = (boolean) keyValue.getValue();
            }
        }
    }

    /**
     * 提交退货（不关联原单）
     */
    private void submitOrderReturn() {
        // Free-return submit. Each item with a positive hasReturnCount becomes a detail form
        // carrying its count, skuId, productId and unit price in fen. One pay form carries the
        // whole payAmount under the currently selected payType.
        String priceSt = etReturnPtrice.getText().toString();
        if (TextUtils.isEmpty(priceSt)) {
            showCustomToast("实退金额不能为空");
            return;
        }
        // The empty check uses returnItems directly. A null list never gets this far, because
        // refreshReturnAmount has already closed the page.
        if(returnItems.size() == 0) {
            showCustomToast("请先录入退货数据");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        printData = new HashMap<>();

        if (returnItems != null && returnItems.size() > 0) {
            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrList = new ArrayList<>();
            for (ProductInfoListBean.ToPendSkuAttrsBean item : returnItems) {
                // 退货的商品 hasReturnCount > 0
                if (item.getHasReturnCount() > 0) {
                    ProductInfoListBean.ToPendSkuAttrsBean param = new ProductInfoListBean.ToPendSkuAttrsBean();
                    param.setCount("" + item.getHasReturnCount());
                    param.setSkuId(item.getSkuId());
                    param.setProductId(item.getProductId());
                    param.setPrice("" + item.getSkuActualPrice());
                    skuAttrList.add(param);
                }
            }
            if (skuAttrList.size() > 0) {
                params.put("detailForms", skuAttrList);
            }
        }

        List<PayAddFormEntity> tempPayAddForms = new ArrayList<>();
        PayAddFormEntity form = new PayAddFormEntity();
        form.setPayPrice("" + payAmount);
        form.setPayType("" + payType);
        tempPayAddForms.add(form);
        if (tempPayAddForms.size() > 0) {
            params.put("payForms", tempPayAddForms);
        }
        params.put("totalCount", totalReturnCount);
        params.put("totalPrice", payAmount);

        // 如果是会员销售
        // Member fields are sent only when the member taken from the ViewModel has a non-empty
        // name.
        if (member != null && !TextUtils.isEmpty(member.getMemberName())) {
            params.put("memberId", member.getMemberId());
            params.put("memberName", member.getMemberName());
        }
        // randomId is declared outside this file; it is sent unchanged as the request's sign
        // value.
        params.put("sign", randomId);

        // Only the first checked employee is sent. If none is checked, the request carries no
        // employee fields and staffName keeps its earlier value.
        if (employeeList != null) {
            for (EmployeeBean item : employeeList) {
                if (item.is_check()) {
                    staffName = item.getEmpName();
                    params.put("empId", item.getEmpId());
                    params.put("empType", item.getEmpType());
                    params.put("empName", item.getEmpName());
                    // The device id is made per employee by appending "-" and the employee id.
                    params.put("deviceId", DeviceUtils.getDeviceId() + "-" + item.getEmpId());
                    break;
                }
            }
        }
        // Blocks further taps on the account button until the action 215 result arrives.
        isSubmitting = false;
        presenter.savePendSale(context, params);
    }

    /**
     * 按原单提交退货
     */
    private void submitDirectReturn() {
        // Order-based submit. Each detail form carries count, skuId and a line total from
        // MoneyUtils.multiply(unit price, count), instead of the product id and unit price. The
        // request also sends shouldPrice, actualPrice and the original order's sale id, taken from
        // the order data in afterInit.
        String priceSt = etReturnPtrice.getText().toString();
        if (TextUtils.isEmpty(priceSt)) {
            showCustomToast("实退金额不能为空");
            return;
        }
        if(returnItems.size() == 0) {
            showCustomToast("请先录入退货数据");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        printData = new HashMap<>();

        if (returnItems != null && returnItems.size() > 0) {
            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrList = new ArrayList<>();
            for (ProductInfoListBean.ToPendSkuAttrsBean item : returnItems) {
                // 退货的商品 hasReturnCount > 0
                if (item.getHasReturnCount() > 0) {
                    ProductInfoListBean.ToPendSkuAttrsBean param = new ProductInfoListBean.ToPendSkuAttrsBean();
                    param.setCount("" + item.getHasReturnCount());
                    param.setSkuId(item.getSkuId());
                    param.setTotalReturnPrice(MoneyUtils.multiply(item.getSkuActualPrice(), item.getHasReturnCount()));
                    skuAttrList.add(param);
                }
            }
            if (skuAttrList.size() > 0) {
                params.put("detailForms", skuAttrList);
            }
        }

        List<PayAddFormEntity> tempPayAddForms = new ArrayList<>();
        PayAddFormEntity form = new PayAddFormEntity();
        form.setPayPrice("" + payAmount);
        form.setPayType("" + payType);
        tempPayAddForms.add(form);
        if (tempPayAddForms.size() > 0) {
            params.put("payForms", tempPayAddForms);
        }
        params.put("shouldPrice", shouldAmount);
        params.put("actualPrice", payAmount);
        params.put("orderNo", orderNo);
        params.put("sign", randomId);

        // Unlike the free-return request, empName is not sent here.
        if (employeeList != null) {
            for (EmployeeBean item : employeeList) {
                if (item.is_check()) {
                    staffName = item.getEmpName();
                    params.put("empId", item.getEmpId());
                    params.put("empType", item.getEmpType());
                    params.put("deviceId", DeviceUtils.getDeviceId() + "-" + item.getEmpId());
                    break;
                }
            }
        }
        isSubmitting = false;
        presenter.saveProductReturn(context, params);
    }

    /**
     * 当前点击的键
     *
     * @param keyCode Int
     */
    private void inputKey(int keyCode) {
        // In order mode the refund is fixed by refreshReturnAmount, so keypad input is ignored
        // entirely.
        if (isFromOrder) {
            return;
        }
        EditText editInputGoods = null;

        if (etReturnPtrice.isFocusable()) {
            editInputGoods = etReturnPtrice;
        }

        if (editInputGoods == null) {
            return;
        }

        // A second dot is dropped, so the text holds at most one decimal point.
        if (editInputGoods.getText().toString().contains(".")) {
            // 如果包含小数点，如果在输入小数点，忽略掉
            if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
                return;
            }
        }

        // Edits happen at the cursor position, not at the end of the text, so a digit can be
        // inserted in the middle.
        int cursorPosition = editInputGoods.getSelectionStart();

        //数字键点击
        if (KeyCodeUtil.isNumberKey(keyCode)) {
            // 在位置为0的情况下，不能输入0或者小数点
            if (cursorPosition == 0 && keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
                editInputGoods.requestFocus();
                return;
            } else if (cursorPosition == 0 && keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
                editInputGoods.requestFocus();
                return;
            }
            // Caps the text at 8 characters before inserting, which bounds the largest amount that
            // can be entered.
            if (editInputGoods.getText().length() == 8) {
                editInputGoods.requestFocus();
                return;
            }
            Editable editable = editInputGoods.getText();
            if (editable != null) {
                editable.insert(cursorPosition, KeyCodeUtil.getKeyText(keyCode));
            } else {
                editInputGoods.setText(KeyCodeUtil.getKeyText(keyCode));
            }
        } else if (KeyCodeUtil.isDeleteKey(keyCode)) {
            // Delete removes the character before the cursor. At position 0 there is nothing
            // before it, so it does nothing.
            if (cursorPosition == 0) {
                editInputGoods.requestFocus();
                return;
            }
            Editable editable = editInputGoods.getText();
            if (editable != null && cursorPosition > 0) {
                editable.delete(cursorPosition - 1, cursorPosition);
            }
        } else {
            // 其他键
            return;
        }
        editInputGoods.requestFocus();
    }

    /**
     * 计算退货实体相关信息
     * @param data
     */
    private void calculateReturnTotals(SalesGetOrderEntity data) {
        // Builds the totals that refreshReturnAmount's full-return rule depends on. The counts and
        // returned amount are reset first, so repeated calls do not accumulate. Any exception,
        // such as a null product or SKU list, is logged and leaves the totals partly summed.
        if( null == data ) {
            return;
        }
        orderCount = 0;
        returnedCount = 0;
        returnedAmount = 0;
        try {
            // 订单的总数量
            orderCount = data.getCount();
            // 实际支付
            orderActualPrice = data.getActualPrice();
            List<ProductInfoListBean> prodList = data.getProductInfoList();
            for (ProductInfoListBean productItem : prodList) {
                List<ProductInfoListBean.ToPendSkuAttrsBean> skuList = productItem.getSkuList();
                // Example: one SKU with 2 units already returned at 1500 fen adds 2 to
                // returnedCount and 3000 to returnedAmount.
                for (ProductInfoListBean.ToPendSkuAttrsBean skuattrsItem : skuList) {
                    // 退货总数量
                    returnedCount += skuattrsItem.getReturnCount();
                    // 退货商品总价：商品的实际售价(skuActualPrice) * 退货数量（returnCount）
                    long sumPrice = skuattrsItem.getReturnCount() * skuattrsItem.getSkuActualPrice();
                    // 被退货的的金额
                    returnedAmount += sumPrice;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the receipt map from the order returned after a return and then prints it on a
     * PrintThread. The map holds the order ids, a copy of the product list, the pay forms, the
     * discount data, the dates, and a basic form that carries member details only when a member
     * name is present. It also posts "purchase_order_notice" as false.
     */
    private void buildPrintData(SalesGetOrderEntity data) {
        printData = new HashMap<>();
        Map<String, Object> saleMapObj = new HashMap<>();
        KeyValue<Object> kv = new KeyValue<>();
        kv.setKey("purchase_order_notice");
        kv.setValue(false);
        EventBusHelper.post(kv);

        printData.put("salesOrderNo", data.getSaleOrderNo());
        // A failure reading the sale order id is logged, and an empty id is printed instead.
        try {
            printData.put("salesOrderId", data.getSaleOrderId());
        } catch (Exception ex) {
            Log.e("getSaleOrderId", ex.toString());
            printData.put("salesOrderId", "");
        }
        List<ProductInfoListBean> listProducts = data.getProductInfoList();
        List<ProductInfoListBean> prods = new ArrayList<>();
        if (listProducts != null && listProducts.size() > 0) {
            prods.addAll(listProducts);
            printData.put("prodData", prods);
        }
        for (ProductInfoListBean prod : prods) {
            List<ProductInfoListBean.ToPendSkuAttrsBean> skuList = prod.getSkuList();
            for (ProductInfoListBean.ToPendSkuAttrsBean sku : skuList) {
                if (!TextUtils.isEmpty(prod.getProductId()) && !TextUtils.isEmpty(sku.getCount()) && Integer.parseInt(sku.getCount()) >= 0) {
                    break;
                }
            }
        }
        // 商品退货
        printData.put("isOnlyReturn", true);

        List<SalesGetOrderEntity.PayVOSBean> tempPays = data.getPayVOS();
        List<PayAddFormEntity> payForms = new ArrayList<>();
        if (tempPays != null && tempPays.size() > 0) {
            for (SalesGetOrderEntity.PayVOSBean payItem : tempPays) {
                PayAddFormEntity tempPayForm = new PayAddFormEntity();
                tempPayForm.setPayPrice(payItem.getPayPrice());
                tempPayForm.setPayType(payItem.getPayType());
                payForms.add(tempPayForm);
            }
        }
        if (payForms.size() > 0) {
            printData.put("payForms", payForms);
        }
        printData.put("discountRate", data.getDiscountRate());
        printData.put("deductPrice", data.getDeductPrice());
        printData.put("saleDate", data.getCreateTime());
        printData.put("makeTime", data.getCreateTime());

        BasicFormEntity basicFormEntity = new BasicFormEntity();
        if (!TextUtils.isEmpty(data.getMemberName())) {
            // The customer name is printed as the member name followed by the level in
            // parentheses.
            basicFormEntity.setCustomerName(data.getMemberName() + "(" + data.getLevelName() + ")");
            basicFormEntity.setMemberMobile(data.getMobile());
            basicFormEntity.setPointCurrent(data.getPoints());
            basicFormEntity.setResidePoint(data.getAfterTotalPoints());
            basicFormEntity.setResideAmount(data.getAfterTotalAmount());
        }


        basicFormEntity.setShouldPrice("" + data.getShouldPrice());
        basicFormEntity.setActualPrice("" + data.getActualPrice());

        // 基本信息
        saleMapObj.put("basicForm", basicFormEntity);
        printData.put("saleData", saleMapObj);
        // staffName is the employee chosen at submit time; makeName is always the logged-in user.
        printData.put("staffName", staffName);
        printData.put("makeName", loginEmpName);
        printData.put("storeName", storeName);
        // 打印小票
        new PrintThread(this).start();
    }

    /**
     * Keypad buttons are turned into key codes: KEYCODE_NUMPAD_0–9 for the digits,
     * KEYCODE_NUMPAD_DOT for the dot and KEYCODE_DEL for delete. These are the codes inputKey
     * checks. Any other id leaves keyCode at -1 and nothing happens.
     */
    @OnClick({R.id.tv_account, R.id.tv_sale_back, R.id.tv_delete, R.id.tv_num_zero, R.id.tv_num_dot,
            R.id.tv_num_one, R.id.tv_num_two, R.id.tv_num_three, R.id.tv_num_four, R.id.tv_num_five,
            R.id.tv_num_six, R.id.tv_num_seven, R.id.tv_num_eight, R.id.tv_num_nine})
    public void onClicks(View v) {
        // -1 means no key was mapped, so the non-keypad buttons return before reaching inputKey.
        int keyCode = -1;
        switch (v.getId()) {
            case R.id.tv_account:
                if (isFastDoubleClick()) {
                    return;
                }
                // Submitting needs a loaded employee list and a known empId. empId stays -1 until
                // login info or order data supplies one.
                if (employeeList == null || empId == -1) {
                    showCustomToast("未加载出店员，请返回重试");
                    return;
                }
                // Drops a tap while an earlier submit is still waiting for its result.
                if (!isSubmitting) {
                    return;
                }
                recordEvent("btn_retreat_money");
                if (isFromOrder) {
                    submitDirectReturn();
                } else {
                    submitOrderReturn();
                }
                break;
            case R.id.tv_sale_back:
                if (isFastDoubleClick()) {
                    return;
                }
                // Returning from this page tells the parent with "order_return_account" = true,
                // whereas closeAccountPage posts "order_return_is_account" = false.
                KeyValue<Boolean> keyValue = new KeyValue<>();
                keyValue.setKey("order_return_account");
                keyValue.setValue(true);
                EventBusHelper.post(keyValue);

                if (getActivity() != null) {
                    getParentFragmentManager().popBackStack();
                }
                break;
            case R.id.tv_num_zero:
                keyCode = KeyEvent.KEYCODE_NUMPAD_0;
                break;
            case R.id.tv_num_dot:
                keyCode = KeyEvent.KEYCODE_NUMPAD_DOT;
                break;
            case R.id.tv_num_one:
                keyCode = KeyEvent.KEYCODE_NUMPAD_1;
                break;
            case R.id.tv_num_two:
                keyCode = KeyEvent.KEYCODE_NUMPAD_2;
                break;
            case R.id.tv_num_three:
                keyCode = KeyEvent.KEYCODE_NUMPAD_3;
                break;
            case R.id.tv_num_four:
                keyCode = KeyEvent.KEYCODE_NUMPAD_4;
                break;
            case R.id.tv_num_five:
                keyCode = KeyEvent.KEYCODE_NUMPAD_5;
                break;
            case R.id.tv_num_six:
                keyCode = KeyEvent.KEYCODE_NUMPAD_6;
                break;
            case R.id.tv_num_seven:
                keyCode = KeyEvent.KEYCODE_NUMPAD_7;
                break;
            case R.id.tv_num_eight:
                keyCode = KeyEvent.KEYCODE_NUMPAD_8;
                break;
            case R.id.tv_num_nine:
                keyCode = KeyEvent.KEYCODE_NUMPAD_9;
                break;
            case R.id.tv_delete:
                keyCode = KeyEvent.KEYCODE_DEL;
                break;
        }
        if (keyCode == -1) {
            return;
        }
        inputKey(keyCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding views, registering for EventBus and creating the presenter all happen here. Because
     * of this, the sticky "return_type" event and the presenter are ready before onViewCreated
     * calls init.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_return_account, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        presenter = new SalePresenterImpl(this);
        return view;
    }

    /**
     * Unregistering here matches the registration in onCreateView, so events stop once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only a resultcode of 0 counts as success. Action 143 carries the order detail used for
     * printing. Action 215 is the submit result. Action 203 carries the employee list. Actions 232
     * and 260 only show a toast.
     */
    @Override
    public void onPresenterResult(int action, int resultcode, Bundle result) {
        super.onPresenterResult(action, resultcode, result);
        if (resultcode == 0) {
            if (action == 143) {
                // After printing starts, the parent is told the return succeeded.
                if (result != null && result.containsKey(SalePresenterImpl.KEY_DATA)) {
                    SalesGetOrderEntity data = (SalesGetOrderEntity) result.getSerializable(SalePresenterImpl.KEY_DATA);
                    buildPrintData(data);
                    showCustomToast("退货成功");
                    // 告诉退货主页，退货完成
                    KeyValue<Boolean> keyValue = new KeyValue<Boolean>();
                    keyValue.setKey("order_return_is_success");
                    keyValue.setValue(true);
                    EventBusHelper.post(keyValue);

                }
            } else if (action == 215) {
                // Any 215 success re-enables submitting before the response is inspected.
                isSubmitting = true;
                if (result != null && result.containsKey(SalePresenterImpl.KEY_DATA)) {
                    ProdSaleBean prodSaleBean = (ProdSaleBean) result.getSerializable(SalePresenterImpl.KEY_DATA);
                    if (prodSaleBean == null) {
                        return;
                    }
                    // This local orderNo shadows the field. It is the sales order id in order mode
                    // and the return number in free mode.
                    String orderNo = "";
                    if (isFromOrder) {
                        orderNo = prodSaleBean.getSalesOrderId();
                    } else {
                        orderNo = prodSaleBean.getSalesReturnNo();
                    }
                    // In order mode an empty id ends silently, with no toast and no success event.
                    // In free mode it is still reported as a success without printing.
                    if (TextUtils.isEmpty(orderNo)) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (isFromOrder) {
                            return;
                        }
                        // 不需要打印单据
                        showCustomToast("退货成功");
                        // 告诉退货主页，可变更状态
                        KeyValue<Boolean> keyValue = new KeyValue<Boolean>();
                        keyValue.setKey("order_return_is_success");
                        keyValue.setValue(true);
                        EventBusHelper.post(keyValue);
                        return;
                    }
                    // With no ESC printer connected, the cloud print status picks either printing
                    // by order or printing by the merchantId from preferences. Both paths post
                    // success. Otherwise the order detail is fetched first and printed locally.
                    if (PrintManager.isEscDisconnected()) {
                        if(printerConnected) {
                            presenter.requestPrintTicket(context, orderNo, 2);
                            showCustomToast("退货成功");
                            // 告诉退货主页，可变更状态
                            KeyValue<Boolean> keyValue = new KeyValue<Boolean>();
                            keyValue.setKey("order_return_is_success");
                            keyValue.setValue(true);
                            EventBusHelper.post(keyValue);
                        } else {
                            showCustomToast("请先连接小票打印机");
                            String merchantId = SharedPreferencesUtil.getString(context, "merchantId");
                            presenter.requestPushPrintMessage(context, merchantId, orderNo, 2);
                            // 告诉退货主页，可变更状态
                            KeyValue<Boolean> keyValue = new KeyValue<Boolean>();
                            keyValue.setKey("order_return_is_success");
                            keyValue.setValue(true);
                            EventBusHelper.post(keyValue);
                        }
                    } else {
                        // 获取单据详情后打印小票
                        presenter.requestEmployees(context, orderNo);
                    }
                }
            } else if (action == 203) {
                if (result != null && result.containsKey(SalePresenterImpl.KEY_DATA)) {
                    CommonRespBean resp = (CommonRespBean) result.getSerializable(SalePresenterImpl.KEY_DATA);
                    // An empty or null employee payload leaves the account button and the list as
                    // they were.
                    if (resp != null && resp.getData() != null && ((List<EmployeeBean>) resp.getData()).size() > 0) {
                        tvAccount.setEnabled(true);
                        // Loaded employees replace the list contents. The one whose id equals empId
                        // is pre-checked and all others are unchecked. If none matches, nothing is
                        // checked and submissions carry no employee.
                        if (employeeList == null) {
                            employeeList = new ArrayList<>();
                        }
                        employeeList.clear();
                        employeeList.addAll((List<EmployeeBean>) resp.getData());
                        if (employeeList != null) {
                            for (int i = 0; i < employeeList.size(); i++) {
                                if (empId == employeeList.get(i).getEmpId()) {
                                    // 默认选择一个
                                    employeeList.get(i).set_check(true);
                                } else {
                                    employeeList.get(i).set_check(false);
                                }
                            }
                            setupStaffList();
                        }
                    }
                }
            } else if (action == 232) {
                showCustomToast(getString(R.string.is_print_share));
            } else if (action == 260) {
                showCustomToast("正在进行云打印");
            }
        } else {
            // Result code 174 is ignored without any message.
            if (resultcode == 174) {
                return;
            }
            // For -88 the dialog warns that the document is still processing, and the method
            // returns without resetting isSubmitting.
            if( resultcode == -88 ) {
                DialogHelper.showOneDialog(getActivity(), "单据处理中，稍后可在单据中查看结果,请勿重复提交！", new ConfirmDialogListener( this ) );
                return;
            }
            if (action == 215) {
                isSubmitting = true;
            }
            if (result != null && result.containsKey("msg")) {
                showCustomToast(result.getString("msg"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Order of steps matters here. In free mode the member comes from the shared ViewModel, and in
     * order mode from the order itself. Return items are loaded and totalled, then login info sets
     * empId. In order mode empId is then overwritten with the order's employee, so that employee
     * is pre-checked once the list loads.
     */
    @Override
    public void afterInit() {
        super.afterInit();

        // 获取父Fragment的共享ViewModel
        salesDetailViewModel = ViewModelProviders.of(getParentFragment()).get(SalesDetailViewModel.class);
        // 获取销售单数据（通过LiveData）
        orderLiveData = salesDetailViewModel.getSalesOrder();
        // 待退货商品数据
        productLiveData = salesDetailViewModel.getPendingSkuAttrs();

        memberLiveData = salesDetailViewModel.getMember();

        // 获取当前会员信息
        if( null != memberLiveData && !isFromOrder ) {
            member = memberLiveData.getValue();
            if( member != null && !TextUtils.isEmpty(member.getMemberName())) {
                tvMemberName.setText("会员：" + member.getMemberName());
            }
        }
        if( null != orderLiveData && isFromOrder ) {
            SalesGetOrderEntity data = orderLiveData.getValue();
            // If data is null, the exception from the calls below is logged and recorded by
            // CrashHandler. orderNo then stays empty.
            try {
                // 会员信息
                if( data != null && !TextUtils.isEmpty(data.getMemberName())) {
                    tvMemberName.setText("会员：" + data.getMemberName());
                    rbYue.setVisibility(View.VISIBLE);
                }
                // 计算原单数量及已退数据
                calculateReturnTotals(orderLiveData.getValue());
                orderNo = data.getSaleOrderId();
                if(TextUtils.isEmpty(data.getMemberName())) {
                    rbYue.setVisibility(View.GONE);
                } else {
                    // 支持余额支付
                    rbYue.setVisibility(View.VISIBLE);
                }

                List<SalesGetOrderEntity.PayVOSBean> payVOSBeans = data.getPayVOS();
                // An original order paid with a single payment of type 6 pre-selects that radio
                // button.
                if( payVOSBeans != null && payVOSBeans.size() == 1 ) {
                    if( Integer.parseInt(payVOSBeans.get(0).getPayType()) == 6 ) {
                        rbYue.setChecked(true);
                    }
                }
            } catch (Exception ex) {
                Log.e("getSaleOrderId", ex.toString());
                CrashHandler.getInstance().recordException(ex);
            }
        }
        if( null != productLiveData ) {
            // refreshReturnAmount runs once now with the current value, and SkuAttrsObserver
            // receives later changes for as long as the view exists.
            returnItems = productLiveData.getValue();
            productLiveData.observe(getViewLifecycleOwner(), new SkuAttrsObserver(this));
            // 计算退货金额
            refreshReturnAmount();
        }
        // 登录信息
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData<LoginInfoBean> loginInfo = (MutableLiveData<LoginInfoBean>) mainViewModel.getLoginInfo();
        if (loginInfo != null) {
            // Assumes the login LiveData already holds a value; a null value would fail on the
            // following line.
            LoginInfoBean infoBean = loginInfo.getValue();
            storeName = infoBean.getStoreName();
            empId = infoBean.getEmpId();
            staffName = infoBean.getEmpName();
            loginEmpName = infoBean.getEmpName();
            presenter.requestWorkbench(context);
        }

        if( null != orderLiveData && isFromOrder) {
            SalesGetOrderEntity data = orderLiveData.getValue();
            if( data != null ) {
                empId = data.getEmpId();
                staffName = data.getEmpName();
            }
        }
        mainViewModel.getCloudPrintStatus().observe(getViewLifecycleOwner(), (CloudPrintStatusBean statusBean) -> {
            if (statusBean != null) {
                int status = statusBean.getStatus();
                if (status == 1) {
                    printerConnected = true;
                } else {
                    printerConnected = false;
                }
            }
        });
        // 订单退货
        if(isFromOrder) {
            etReturnPtrice.setEnabled(false);
        } else {
            // 普通退货
            etReturnPtrice.setEnabled(true);
        }
    }

    /**
     * Updated only by the cloud print status observer; false until a status of 1 is seen.
     */
    boolean printerConnected = false;

    @Override
    public void initListeners() {
        super.initListeners();

        // The watcher and the pay-type listener both receive this fragment. payType starts at 1
        // and is sent as-is in the submit requests.
        etReturnPtrice.addTextChangedListener(new RefundAmountWatcher(this));

        rgPayType.setOnCheckedChangeListener(new PayTypeCheckListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        BaseFragment.expandTouchArea(tvSaleBack, 30);
        // The filter is created with 2 and works alongside inputKey's single-dot and 8-character
        // rules.
        etReturnPtrice.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        // 禁用软键盘
        disableSoftInput(etReturnPtrice);
    }

    /**
     * Called from PrintThread. It checks the ESC printer again and prints printData as a ticket,
     * logging an encoding failure without rethrowing it.
     */
    public void printTicket() {
        if (PrintManager.isEscDisconnected()) {
            showCustomToast("请先连接小票打印机");
            return;
        }
        try {
            SalesTicketPrinter.printSaleTicket(context, getActivity(), printData, true);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
