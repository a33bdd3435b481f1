/*
 * Runs the checkout step of a sale. It takes the products and optional member picked on the parent
 * page, works out the amount due, lets the cashier spread that amount over six payment fields with
 * an on-screen keypad, and submits the order. Product, member, setting and login data come in
 * through shared ViewModels in afterInit. recalculateTotals is the central pricing step: it prices
 * each SKU line, then applies the whole-order rate, points, coupon and wipe-zero rule, and writes
 * the amount due into the field chosen by payType. submitSale checks the entries, sends the order
 * map to the presenter and copies ticket data into saleParams. Results return through
 * onPresenterResult, which either opens scan payment with polling or finishes through
 * onSaleSuccess, which announces, prints and leaves the page.
 */
package com.quarotro.wholesale.page.sale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ModifyProdListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BasicFormEntity;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.ReceiveQueryBean;
import com.quarotro.wholesale.bean.SaleDetailFormEntity;
import com.quarotro.wholesale.bean.SalePayBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DecimalDigitsFilter;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.member.dialog.MemberRechargeDialog;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.SalesTicketPrinter;
import com.quarotro.wholesale.page.sale.adapter.StaffListAdapter;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;
import com.yzy.voice.VoicePlay;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passed as the SaleView to SalePresenterImpl in onCreateView, so every network result returns
 * into onPresenterResult as a request code, a result code and a bundle that holds the payload
 * under SalePresenterImpl.RESULT_KEY. Money fields and locals in this class hold fen, which are
 * hundredths of the yuan shown on screen: typed yuan strings are multiplied by 100 before use, and
 * values are turned back into yuan text with StringUtil.formatAmountFen2Yuan.
 */
public class SaleAccountFragment extends BaseFragment implements SaleView {

    TextView tvTotalAccount;
    ImageButton tvDelete;
    Button tvNumSeven;
    Button tvNumEight;
    Button tvNumNine;
    Button tvNumFour;
    Button tvNumFive;
    Button tvNumSix;
    Button tvNumOne;
    Button tvNumTwo;
    Button tvNumThree;
    Button tvNumZero;
    Button tvNumDot;
    TextView tvAccount;
    RelativeLayout rlAli;
    RelativeLayout rlCarsh;
    RelativeLayout rlYue;
    RelativeLayout rlSao;

    RelativeLayout rlCard;
    RelativeLayout rlWechart;
    EditText edPoint;
    LinearLayout linearLayoutMain;
    RecyclerView listStorer;
    ClearEditText salePs;
    StaffListAdapter staffAdapter;
    RecyclerView modifyList;
    ModifyProdListAdapter modifyAdapter;
    EditTextWithDel etWholeRate;
    EditTextWithDel etWholeRatePeice;
    TextView tvWholeRate;
    CheckBox checkCoupon;
    EditTextWithDel etCouponPrice;
    TextView tvMemberName;
    TextView tvMemberLevel;
    TextView tvMemberYue;
    TextView tvMemberPoint;
    LinearLayout linPoint;
    View viewPoint;
    TextView tvAllPoint;
    EditText etPayCarsh;
    EditText etPayCard;
    EditText etPayWechart;
    EditText etPayAli;
    EditText etPayHui;
    EditText etPaySao;

    TextView tvAmountShould;
    TextView tvAmountShi;
    TextView tvAmountReturn;
    TextView tvDeductPoint;
    TextView tvDeductPeice;
    TextView tvSaleBack;
    HorizontalScrollView horizontalScrollView;
    /**
     * Comes from the parent fragment's ViewModelProvider rather than the activity's, so this page
     * sees the same product list and member that the parent page edits.
     */
    SaleProductViewModel saleDataViewModel;
    MutableLiveData<List<SaleProductListEntity.RecordsBean>> recordsLiveData;
    MutableLiveData<MemberDataBean> memberLiveData;
    MainViewModel settingViewModel;
    MutableLiveData<SettingEntity> settingLiveData;
    MutableLiveData<LoginInfoBean> loginLiveData;
    /**
     * Null means the sale has no member. Every member branch (member discount, points, balance
     * payment, member fields in the request) checks this before reading it.
     */
    MemberDataBean member;
    /**
     * Set together with salesOrderId from the saved-order result (request 212). queryPayResult and
     * the print requests read both afterwards, so they must not be used before that result
     * arrives.
     */
    public String salesOrderNo;
    public String salesOrderId;
    private SaleViewModel saleShareViewModel;
    /**
     * Filled when a scan payment request reports status 0. checkOrderStatus does nothing while
     * this is empty.
     */
    public String receiveOrderNo;
    SalePresenter presenter;
    /**
     * Products being sold. The SKU counts on each record drive both the totals and the detail
     * lines sent on submit, and removeModifiedSkus edits this list in place.
     */
    List<SaleProductListEntity.RecordsBean> selectedProducts = new ArrayList<>();
    /**
     * Filled from the store detail observer and put into saleParams for the printed ticket. It
     * stays empty until that LiveData emits.
     */
    String storeName = "";

    // -------- 数据相关常量 --------
    private static final String WIPE_ZERO_MODE_NONE = "0";
    /**
     * The three mode values match the raw values of the "wipe_zero" setting, so applySettings can
     * copy them straight across.
     */
    private static final String WIPE_ZERO_MODE_YUAN = "1";
    private static final String WIPE_ZERO_MODE_JIAO = "2";

    private static final String IS_OPEN = "1";

    /**
     * Turns on points earned by this sale: submitSale computes the gift points only when this is
     * true and giftRate is not zero.
     */
    boolean pointsEnabled = false;

    /**
     * When true, a product's own discount and the member discount are multiplied together. When
     * false, only the lower of the two is used.
     */
    boolean discountSwitch = false;

    /**
     * When false, submitSale stops with a toast if any SKU count is above that SKU's stock.
     */
    boolean allowNegativeStock = false;

    /**
     * Cap on points per sale, counted in points rather than yuan: applySettings multiplies the
     * configured cap by pointsRatio, so a cap of 50 at ratio 100 gives 5000.
     */
    int pointsLimit = 0;

    /**
     * Points worth one yuan. The deduction in fen is points × 100 / pointsRatio, so 250 points at
     * ratio 100 give 250 fen. A value of 0 makes applyPointsDeduction return early.
     */
    int pointsRatio = 0;

    /**
     * Fen spent per point earned. A "consumption_gift" setting of "10,1" gives 10 × 100 / 1 =
     * 1000, so a 25000 fen sale earns 25 points.
     */
    double giftRate = 0;

    String wipeZeroMode = "0";

    /**
     * Selects rounding instead of truncation for the wipe-zero step, and changes the
     * priceOrderRemnantType sent with the order.
     */
    boolean roundingEnabled = false;

    boolean voiceEnabled = true;

    // -------- 状态变量 --------
    long totalCount = 0;

    /**
     * Sum of all line prices in fen, rounded to a whole fen, before the whole-order rate, points,
     * coupon and wipe-zero are applied.
     */
    long totalPrice = 0;

    /**
     * Amount due in fen after every adjustment, never below 0. Validation, pay-field filling,
     * remainder filling and the request all compare against this value.
     */
    long payablePrice = 0;

    /**
     * Total typed into the six pay fields, in fen. It is refreshed only by calcPaidTotal.
     */
    long paidAmount = 0;

    /**
     * paidAmount minus payablePrice. A positive value is change to give back, a negative value is
     * still owed, and it is sent as balancePrice.
     */
    long changePrice = 0;

    /**
     * Fen taken off by points. applyPointsDeduction recomputes it from edPoint, and it is cleared
     * only when edPoint is empty.
     */
    long pointsDeduction = 0;

    long pointsUsed = 0;

    /**
     * Whole-order rate as a percent, where 100 means no order discount. It is sent as percent ×
     * 100, so 90.5 goes out as 9050.
     */
    double wholeRatePercent = 100;

    /**
     * Coupon value in fen, read from etCouponPrice only while checkCoupon is ticked.
     */
    long couponAmount = 0;

    /**
     * Logged-in employee id from the login info. The settle button refuses to submit while it is
     * -1.
     */
    int empId = -1;

    /**
     * Selects the field the keypad types into: 0 cash, 1 card, 2 etPayAli, 3 etPayWechart, 4
     * etPayHui, 5 whole rate, 6 points, 7 whole-order price, 8 etPaySao, 9 coupon.
     * recalculateTotals also uses 7 to decide which side of the rate/price pair it derives.
     */
    int inputIndex = 0;

    /**
     * Selects which pay field recalculateTotals fills with the amount due: 0 cash, 1 card, 2
     * etPayAli, 3 etPayWechart, 4 etPayHui, 7 etPaySao.
     */
    int payType = 1;

    /**
     * Set in submitSale when a cash amount is sent. The 212 result then puts "openMoney" into
     * saleParams.
     */
    boolean hasCashInput = false;

    private int retryCount = 0;

    List<EmployeeBean> employees;


    /**
     * Sent unchanged as priceOrderType with every order.
     */
    long priceOrderType = 1;

    /**
     * The six flags from here to balancePayEnabled decide which fields updatePayTypeViews enables
     * and which field fillRemainder writes the remainder into. resetPayFields sets the first two
     * again on every recalculation.
     */
    boolean saoPayEnabled = true;

    boolean cashPayEnabled = false;

    boolean cardPayEnabled = false;

    boolean wechatPayEnabled = false;

    boolean aliPayEnabled = false;

    boolean balancePayEnabled = false;

    /**
     * Ticket data built up across submitSale and the 212 result, then handed to
     * SalesTicketPrinter. It is created in afterInit, so any submit or result before that would
     * find it null.
     */
    private Map<String, Object> saleParams;

    private MemberRechargeDialog rechargeDialog;


    private int payTypeSelected = 0;

    /**
     * 2 means split payment. resetPayFields sets it back to 1 on every recalculation.
     */
    int saleMode = 1;

    /**
     * Digits allowed after the dot in filterAmountInput. resetPayFields sets it back to 2.
     */
    private int decimalPlaces = 2;

    /**
     * Re-entry guard for fillRemainder, which flips it on every call. recalculateTotals clears it
     * at the end.
     */
    private boolean suppressWatcher = false;

    ScanPayDialog scanPayDialog;

    /**
     * Created by showScanPayDialog with a 30 s span and 300 ms ticks. onSalePay and onReceiveQuery
     * start and cancel it, so it must exist before a scan payment result arrives.
     */
    public ProgressCountDownTimer payPollTimer;

    /**
     * True only when the payment register audit status is 1, an amount is due, and payment auth is
     * on.
     */
    boolean auditPassed = false;

    /**
     * Starts from the "is_payauth" preference in initViews and is replaced by the 239 result. It
     * decides whether etPaySao is shown and preferred.
     */
    boolean payAuthEnabled = false;

    /**
     * Keeps checkOrderStatus from sending a second query while one is in flight.
     */
    public boolean orderQuerying = false;

    /**
     * Cleared just before presenter.saveSale and set again when the 212 result comes back, whether
     * it succeeded or failed.
     */
    private boolean waitingSaleResult = true;


    Handler handler = new SaleAccountCountdownHandler(this);

    /**
     * Follows the cloud print status LiveData: status 1 turns it on, any other status turns it
     * off. onSaleSuccess uses it when no ESC printer is connected.
     */
    boolean cloudPrintEnabled = false;

    /**
     * Store merchant type from the login info. Type 1 makes applySettings read the points switch
     * from SharedPreferences.
     */
    private int merchantType = -1;

    /**
     * Shows the member block or dashes for no member. The point input hint is built from limit =
     * min(pointsLimit, member points) and deductedPrice = 100 × limit / pointsRatio fen; for
     * example, cap 5000, member 3200 and ratio 100 give limit 3200 and 3200 fen. Any exception is
     * printed and the remaining view updates are skipped.
     */
    final void refreshMemberInfo() {
        try {
            if (member == null) {
                tvMemberName.setText(getString(R.string.member) + ":--");
                tvMemberLevel.setText(getString(R.string.level) + ":--");
                tvMemberYue.setText(getString(R.string.yue) + ":--");
                tvMemberPoint.setText(getString(R.string.point) + ":--");
                // Clearing edPoint here also drops the typed points when the member is removed. If
                // a watcher on edPoint recomputes the deduction, it then sees an empty field.
                edPoint.setText("");
                rlYue.setVisibility(View.INVISIBLE);
                linPoint.setVisibility(View.GONE);
                viewPoint.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(member.getMemberName())) {
                    tvMemberName.setText(getString(R.string.member) + ":" + member.getMemberName());
                }
                tvMemberLevel.setText(getString(R.string.level) + ":" + member.getLevelName());
                tvMemberYue.setText(getString(R.string.yue) + ":" + StringUtil.formatAmountFen2Yuan(member.getTotalAmount() + "") + "元");
                tvMemberPoint.setText(getString(R.string.point) + ":" + member.getTotalPoints());
                rlYue.setVisibility(View.VISIBLE);
                linPoint.setVisibility(View.VISIBLE);
                viewPoint.setVisibility(View.VISIBLE);

                long limit;
                // Uses whichever is smaller, the configured points cap or the member's points, so
                // the hint never offers more than either allows.
                if (pointsLimit < member.getTotalPoints()) {
                    limit = pointsLimit;
                } else {
                    limit = member.getTotalPoints();
                }
                if (limit >= 0) {
                    long deductedPrice = 100L * limit / pointsRatio;
                    edPoint.setHint(limit + getString(R.string.point_dicout) + StringUtil.formatAmountFen2Yuan(deductedPrice + ""));
                    edPoint.setEnabled(true);
                    tvAllPoint.setEnabled(true);
                } else {
                    edPoint.setHint("");
                    edPoint.setEnabled(false);
                    tvAllPoint.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One watcher per pay field, each given this fragment. Called last from initListeners, after
     * the other field watchers.
     */
    private void addPayWatchers() {
        etPaySao.addTextChangedListener(new SaleAccountPaySaoWatcher(this));
        etPayCarsh.addTextChangedListener(new SaleAccountCarshWatcher(this));
        etPayCard.addTextChangedListener(new SaleAccountCardWatcher(this));
        etPayHui.addTextChangedListener(new SaleAccountMemberWatcher(this));
        etPayWechart.addTextChangedListener(new SaleAccountWechatWatcher(this));
        etPayAli.addTextChangedListener(new AliPayTextWatcher(this));
    }
    /**
     * 应用积分抵扣
     */
    final void applyPointsDeduction() {
        // A ratio of 0 would divide by zero, so the deduction keeps its old value and no
        // recalculation happens.
        if (pointsRatio == 0) return;
        String pointStr = edPoint.getText().toString();
        if (!TextUtils.isEmpty(pointStr)) {
            // Integer.parseInt throws on text that is not a whole number. The keypad's dot key can
            // put a dot into edPoint.
            pointsUsed = Integer.parseInt(pointStr);
            pointsDeduction = pointsUsed * 100 / (long) pointsRatio;
        } else {
            pointsDeduction = 0;
        }
        recalculateTotals();
    }

    /**
     * 重新计算各项金额
     */
    final void recalculateTotals() {
        // resetPayFields reads payablePrice before it is recomputed below, so the scan/cash
        // preference it sets reflects the previous total.
        resetPayFields();
        if (selectedProducts != null && selectedProducts.size() > 0) {
            totalCount = 0;
            payablePrice = 0;
            totalPrice = 0;
            double sum = 0;
            // Each record's line count is the sum of its SKU counts, with empty counts skipped.
            // Its line price depends on member presence, discountChange, discountSwitch and
            // priceType.
            for (SaleProductListEntity.RecordsBean record : selectedProducts) {
                long currentCount = 0;
                for (int j = 0; j < record.getSkuList().size(); j++) {
                    SaleProductListEntity.RecordsBean.SkuListBean skuListBean = record.getSkuList().get(j);
                    if (!TextUtils.isEmpty(skuListBean.getCount())) {
                        currentCount += Long.parseLong(skuListBean.getCount());
                    }
                }

                // Discount rates are percents, so 90 becomes 0.9 here. The member discount is
                // converted the same way below.
                double discountValue = MoneyUtils.divide(record.getDiscountRate(), 100);
                double price;
                long retailPrice = record.getRetailPrice();
                if (member != null) {
                    double memberDiscount = MoneyUtils.divide(member.getMemberDiscount(), 100);
                    // discountChange 1 keeps the product's own rate and ignores the member
                    // discount.
                    if (record.getDiscountChange() == 1) {
                        price = MoneyUtils.multiply(retailPrice, discountValue);
                        // priceType 1 prices from the discounted retail price. Any other priceType
                        // uses record.getPrice() per unit and ignores all discounts.
                        if (record.getPriceType() == 1) {
                            price = MoneyUtils.multiply(currentCount, price);
                        } else {
                            price = MoneyUtils.multiply(currentCount, record.getPrice());
                        }
                    } else {
                        // Stacked discount: retail 10000 fen at rate 90 with member rate 80 gives
                        // 0.8 × 90 × 10000 / 100 = 7200 fen per unit.
                        if (discountSwitch) {
                            price = MoneyUtils.multiply(memberDiscount, MoneyUtils.multiply(record.getDiscountRate(), retailPrice));
                            price = MoneyUtils.divide(price, 100);

                            if (record.getPriceType() == 1) {
                                price = MoneyUtils.multiply(currentCount, price);
                            } else {
                                price = MoneyUtils.multiply(currentCount, record.getPrice());
                            }
                        } else {
                            // -------- 普通价 --------
                            if (discountValue > memberDiscount) {
                                discountValue = memberDiscount;
                            }

                            price = MoneyUtils.multiply(retailPrice, discountValue);
                            if (record.getPriceType() == 1) {
                                price = MoneyUtils.multiply(currentCount, price);
                            } else {
                                price = MoneyUtils.multiply(currentCount, record.getPrice());
                            }
                        }
                    }
                } else {
                    if (record.getDiscountChange() == 1) {
                        price = MoneyUtils.multiply(retailPrice, discountValue);
                        if (record.getPriceType() == 1) {
                            price = MoneyUtils.multiply(currentCount, price);
                        } else {
                            price = MoneyUtils.multiply(currentCount, record.getPrice());
                        }
                    } else {
                        // ---------- 折扣开关 ----------
                        if (discountSwitch) {
                            // With no member, the stacked path multiplies by 1.0, so only the
                            // product rate applies.
                            price = MoneyUtils.multiply(1.0, MoneyUtils.multiply(record.getDiscountRate(), retailPrice));
                            price = MoneyUtils.divide(price, 100);

                            if (record.getPriceType() == 1) {
                                price = MoneyUtils.multiply(currentCount, price);
                            } else {
                                price = MoneyUtils.multiply(currentCount, record.getPrice());
                            }
                        } else {
                            // -------- 普通价 --------
                            if (discountValue > 1) {
                                discountValue = 1;
                            }

                            price = MoneyUtils.multiply(retailPrice, discountValue);
                            if (record.getPriceType() == 1) {
                                price = MoneyUtils.multiply(currentCount, price);
                            } else {
                                price = MoneyUtils.multiply(currentCount, record.getPrice());
                            }
                        }
                    }
                }
                sum += price;
                totalCount += currentCount;
            }
            // Rounds the summed line prices to whole fen once, after all lines, rather than per
            // line.
            totalPrice = (long) MoneyUtils.round(sum, 0);
            // When the whole-order price field has focus, the rate is derived from the typed
            // price. Otherwise the price is derived from the rate. Either way, only the side the
            // cashier is not editing gets overwritten.
            if (inputIndex == 7) {
                if (TextUtils.isEmpty(etWholeRatePeice.getText().toString())) {
                    wholeRatePercent = 100;
                    etWholeRate.setText(wholeRatePercent + "");
                } else {
                    // Typed yuan to fen. For example, with a total of 20000 fen and 180 typed:
                    // 18000 / 20000 = 0.9, × 10000 = 9000, / 100 = 90.0 percent.
                    double priceInput = MoneyUtils.multiply(MoneyUtils.parseAmount(etWholeRatePeice.getText().toString()) , 100L);
                    // A zero total would make the ratio meaningless, so the rate falls back to
                    // 100.
                    if (totalPrice == 0) {
                        wholeRatePercent = 100;
                        etWholeRate.setText(wholeRatePercent + "");
                    } else {
                        //用最终的实收价/原价
                        long priceData = totalPrice;
                        double perValue = MoneyUtils.divide(priceInput,priceData);
                        perValue = perValue * 10000;
                        if (perValue == 0) {
                            etWholeRate.setText(0 + "");
                        } else {
                            perValue = MoneyUtils.divide(perValue,100f);
                            wholeRatePercent = MoneyUtils.round(perValue,2);
                            etWholeRate.setText(wholeRatePercent + "");
                        }
                    }
                }
            } else {
                // Rate to price: 90 percent of 20000 fen gives 90 × 20000 / 10000 = 180 yuan,
                // rounded to 2 places and then turned back into fen text for the field.
                double realPrice = MoneyUtils.round(MoneyUtils.divide(MoneyUtils.multiply(wholeRatePercent, totalPrice), 10000), 2);
                realPrice = MoneyUtils.multiply(realPrice, 100);
                etWholeRatePeice.setText(StringUtil.formatAmountFen2Yuan(realPrice + ""));
            }

            // The typed whole-order price, converted to fen, is the base when present; otherwise
            // totalPrice is. Points deduction comes off next.
            payablePrice = (long) MoneyUtils.subtract(TextUtils.isEmpty(etWholeRatePeice.getText().toString()) ? totalPrice : MoneyUtils.multiply(MoneyUtils.parseAmount(etWholeRatePeice.getText().toString()), 100), pointsDeduction);
            // The coupon counts only while the box is ticked. couponAmount keeps its last value
            // when the field is empty.
            if (checkCoupon.isChecked()) {
                if (!TextUtils.isEmpty(etCouponPrice.getText().toString())) {
                    couponAmount = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(etCouponPrice.getText().toString()), 100);
                    payablePrice = (long) MoneyUtils.subtract(payablePrice, couponAmount);
                }
            }


            // Wipe-zero in fen. For 12345 fen, yuan truncation gives 12300 and jiao truncation
            // gives 12340. With rounding on, yuan gives round(123.45) × 100 = 12300 and jiao gives
            // 123.5 × 100 = 12350. Any other mode leaves the amount as it is.
            switch (wipeZeroMode) {
                case WIPE_ZERO_MODE_YUAN:
                    if (!roundingEnabled) {
                        payablePrice = (payablePrice / 100) * 100;
                    } else {
                        double rounded = MoneyUtils.round(MoneyUtils.divide(payablePrice, 100), 0);
                        payablePrice = (long) MoneyUtils.multiply(rounded, 100);
                    }
                    break;
                case WIPE_ZERO_MODE_JIAO:
                    if (!roundingEnabled) {
                        payablePrice = (payablePrice / 10) * 10;
                    } else {
                        double rounded = MoneyUtils.round(MoneyUtils.divide(payablePrice, 100), 1);
                        payablePrice = (long) MoneyUtils.multiply(rounded, 100);
                    }
                    break;
            }

            // Coupon and points can push the amount below zero, so it is clamped here before
            // display and payment.
            if (payablePrice < 0) {
                payablePrice = 0;
            }
            tvAmountShould.setText(getString(R.string.should_price) + StringUtil.formatAmountFen2Yuan(payablePrice + "") + "元");
            String strMoney = StringUtil.formatAmountFen2Yuan(payablePrice + "");
            String str = "共" + totalCount + "件" + "\n实收:" + strMoney + "元";
            SpannableString spanStr = new SpannableString(str);
            // The span starts at the first digit of the amount and ends before the trailing "元",
            // so only the number is colored and drawn at 20 px.
            spanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tv_total_account)), str.length() - (strMoney.length() + 1), str.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new AbsoluteSizeSpan(20, false), str.length() - (strMoney.length() + 1), str.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTotalAccount.setText(spanStr);


            String deductStr = getString(R.string.dicout_money) + "：" + StringUtil.formatAmountFen2Yuan(pointsDeduction + "") + "元";
            tvDeductPeice.setText(deductStr);
            // A zero amount writes the formatted empty string instead of a figure, so no payment
            // is prefilled for a free order.
            if (payablePrice != 0) {
                switch (payType) {
                    case 0:
                        etPayCarsh.setText(StringUtil.formatAmountFen2Yuan(payablePrice + ""));
                        break;
                    case 1:
                        etPayCard.setText(StringUtil.formatAmountFen2Yuan(payablePrice + ""));
                        break;
                    case 2:
                        etPayAli.setText(StringUtil.formatAmountFen2Yuan(payablePrice + ""));
                        break;
                    case 3:
                        etPayWechart.setText(StringUtil.formatAmountFen2Yuan(payablePrice + ""));
                        break;
                    case 4:
                        etPayHui.setText(StringUtil.formatAmountFen2Yuan(payablePrice + ""));
                        break;
                    case 7:
                        etPaySao.setText(StringUtil.formatAmountFen2Yuan(payablePrice + ""));
                        break;
                }
            } else {
                switch (payType) {
                    case 0:
                        etPayCarsh.setText(StringUtil.formatAmountFen2Yuan(""));
                        break;
                    case 1:
                        etPayCard.setText(StringUtil.formatAmountFen2Yuan(""));
                        break;
                    case 2:
                        etPayAli.setText(StringUtil.formatAmountFen2Yuan(""));
                        break;
                    case 3:
                        etPayWechart.setText(StringUtil.formatAmountFen2Yuan(""));
                        break;
                    case 4:
                        etPayHui.setText(StringUtil.formatAmountFen2Yuan(""));
                        break;
                    case 7:
                        etPaySao.setText(StringUtil.formatAmountFen2Yuan(""));
                        break;
                }
            }
        } else {
            // With no products, only the label is reset. payablePrice and the other totals keep
            // their earlier values.
            tvAmountShould.setText(getString(R.string.should_price) + " 0元");
        }
        // Clears any guard left set by fillRemainder during the field writes above, so the
        // cashier's next edit is handled.
        suppressWatcher = false;
    }
    /**
     * In split mode, each method is enabled or disabled by its flag, and every enabled method
     * overwrites payType in turn. The last enabled one in the order scan, cash, card,
     * etPayWechart, etPayAli, balance wins; with cash and etPayWechart enabled, payType ends as 2.
     * Outside split mode, every field is enabled and payType is 7 when payment auth is on and an
     * amount is due, else 0.
     */
    final void updatePayTypeViews() {
        if (isSplitMode()) {
            if (saoPayEnabled) {
                rlSao.setEnabled(true);
                etPaySao.setEnabled(true);
                payType = 7;
            } else {
                rlSao.setEnabled(false);
                etPaySao.setEnabled(false);
            }

            if (cashPayEnabled) {
                rlCarsh.setEnabled(true);
                etPayCarsh.setEnabled(true);
                payType = 0;
            } else {
                rlCarsh.setEnabled(false);
                etPayCarsh.setEnabled(false);
            }

            if (cardPayEnabled) {
                rlCard.setEnabled(true);
                etPayCard.setEnabled(true);
                payType = 1;
            } else {
                rlCard.setEnabled(false);
                etPayCard.setEnabled(false);
            }

            if (wechatPayEnabled) {
                rlWechart.setEnabled(true);
                etPayWechart.setEnabled(true);
                payType = 2;
            } else {
                rlWechart.setEnabled(false);
                etPayWechart.setEnabled(false);
            }

            if (aliPayEnabled) {
                rlAli.setEnabled(true);
                etPayAli.setEnabled(true);
                payType = 3;
            } else {
                rlAli.setEnabled(false);
                etPayAli.setEnabled(false);
            }

            if (balancePayEnabled) {
                rlYue.setEnabled(true);
                etPayHui.setEnabled(true);
                payType = 4;
            } else {
                rlYue.setEnabled(false);
                etPayHui.setEnabled(false);
            }
        } else {
            if (payAuthEnabled && payablePrice > 0) {
                payType = 7;
            } else {
                payType = 0;
            }
            rlSao.setEnabled(true);
            rlCarsh.setEnabled(true);
            rlCard.setEnabled(true);
            rlWechart.setEnabled(true);
            rlYue.setEnabled(true);
            rlAli.setEnabled(true);

            etPaySao.setEnabled(true);
            etPayCarsh.setEnabled(true);
            etPayCard.setEnabled(true);
            etPayWechart.setEnabled(true);
            etPayAli.setEnabled(true);
            etPayHui.setEnabled(true);
        }
    }
    /**
     * True only when all six pay fields are blank after trimming. submitSale uses it to refuse an
     * order with no payment entered.
     */
    private boolean isPayInputEmpty() {
        String sao = etPaySao.getText().toString().trim();
        String cash = etPayCarsh.getText().toString().trim();
        String card = etPayCard.getText().toString().trim();
        String huiyuan = etPayHui.getText().toString().trim();
        String weixin = etPayWechart.getText().toString().trim();
        String zhif = etPayAli.getText().toString().trim();
        return TextUtils.isEmpty(sao)
                && TextUtils.isEmpty(cash)
                && TextUtils.isEmpty(card)
                && TextUtils.isEmpty(huiyuan)
                && TextUtils.isEmpty(weixin)
                && TextUtils.isEmpty(zhif);
    }
    final boolean isSplitMode() {
        return saleMode == 2;
    }



    /**
     * Finishes a saved order that needs no scan payment. It announces the amount by voice if
     * enabled, prints or requests a print, broadcasts "order_sale_is_success" so other pages can
     * react, and pops this page at once. The print thread keeps its own activity reference because
     * the page is gone by the time it runs.
     */
    final void onSaleSuccess() {
        showCustomToast(getString(R.string.sale_success));
        if (voiceEnabled) {
            // The spoken text is the formatted amount due, so payablePrice must still hold this
            // order's total here.
            VoicePlay.with(context)
                    .play(StringUtil.formatAmountFen2Yuan(payablePrice + ""), false);
        }
        // When isEscDisconnected() is false, the ticket prints on a background thread through
        // printTicket. Otherwise a cloud print or a merchant print is requested.
        if (!PrintManager.isEscDisconnected()) {
            new PrintThread(this).start();
        } else {
            if (cloudPrintEnabled) {
                presenter.requestPrintTicket(context, salesOrderId, 1);
            } else {
                showCustomToast("请先连接小票打印机");
                if (context != null) {
                    try {
                        // The merchant id comes from SharedPreferences, and the push request
                        // carries it with this order's id.
                        String id = SharedPreferencesUtil.getString(context,"merchantId");
                        presenter.requestPushPrintMessage(context, id, salesOrderId, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        KeyValue keyValue = new KeyValue();
        keyValue.setKey("order_sale_is_success");
        keyValue.setValue(true);
        EventBusHelper.post(keyValue);
        if (getActivity() != null) {
            try {
                getParentFragmentManager().popBackStackImmediate();
            } catch (Exception e){
                CrashHandler.getInstance().recordException(e);
            }
        }
    }
    /**
     * orderQuerying stops overlapping queries. It is cleared when any 236 result arrives, a failed
     * one too, so the next poll can query again.
     */
    final void checkOrderStatus() {
        if (!TextUtils.isEmpty(receiveOrderNo) && !orderQuerying) {
            orderQuerying = true;
            // The query carries only the receive order number from the scan payment start. Its
            // answer returns as request 236.
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", receiveOrderNo);
            presenter.saveRechargePay(context, map);
        }
    }
    /**
     * The timer is created before the dialog shows, so onSalePay can start it as soon as the
     * payment request reports back.
     */
    private void showScanPayDialog() {
        scanPayDialog = new ScanPayDialog(context, R.layout.dialog_scan_pay, new SaleAccountScanPayListener(this));
        createPayPollTimer();
        scanPayDialog.show();
    }

    /**
     * Validates the payment and builds two things: the order map sent to presenter.saveSale, and
     * ticket data in saleParams. Checks run in this order: paid total and empty fields, coupon
     * against whole-order price, points against cap, member points and price, balance against the
     * member's balance, then stock. Each failed check shows a toast and returns without sending
     * anything.
     */
    private void submitSale() {
        hasCashInput = false;
        // calcPaidTotal also refreshes paidAmount and changePrice, which the request uses below as
        // balancePrice.
        if (payablePrice > calcPaidTotal()) {
            showCustomToast(getString(R.string.notice_money_no_enough));
            return;
        } else {
            if (isPayInputEmpty()) {
                showCustomToast(getString(R.string.notice_money_no_enough));
                return;
            }
        }
        // A coupon larger than the whole-order price is refused: 50 against a price of 30 is
        // stopped.
        if (!TextUtils.isEmpty(etCouponPrice.getText().toString()) && !TextUtils.isEmpty(etWholeRatePeice.getText().toString())) {
            if (MoneyUtils.multiply(MoneyUtils.parseAmount(etCouponPrice.getText().toString()), 100) > MoneyUtils.multiply(MoneyUtils.parseAmount(etWholeRatePeice.getText().toString()), 100)) {
                showCustomToast(getString(R.string.coupon_too_large));
                return;
            }
        }
        if (member != null) {
            if (!TextUtils.isEmpty(edPoint.getText())) {
                // pointsUsed comes from the last applyPointsDeduction, so it reflects edPoint only
                // if that ran after the latest edit.
                if (pointsUsed > pointsLimit) {
                    showCustomToast(getString(R.string.point_too_large));
                    return;
                }
                if (pointsUsed > member.getTotalPoints()) {
                    showCustomToast(getString(R.string.dicout_point_too_large));
                    return;
                }
                // Points may not cover more than the base price: totalPrice when no whole-order
                // price is typed, otherwise the typed price in fen.
                if (TextUtils.isEmpty(etWholeRatePeice.getText().toString())) {
                    if (pointsDeduction > (totalPrice)) {
                        showCustomToast(getString(R.string.dicount_too_pay_price));
                        return;
                    }
                } else {
                    double wholeRateCount = MoneyUtils.multiply(MoneyUtils.parseAmount(etWholeRatePeice.getText().toString()), 100);
                    if (pointsDeduction > wholeRateCount) {
                        showCustomToast(getString(R.string.dicount_too_pay_price));
                        return;
                    }
                }
            }
            // A balance payment above the member's balance opens the recharge dialog with the
            // member's details instead of submitting. For example, 80 yuan against 5000 fen does
            // this.
            if (!TextUtils.isEmpty(etPayHui.getText())) {
                long totalYue = member.getTotalAmount();
                if (MoneyUtils.multiply(MoneyUtils.parseAmount(etPayHui.getText().toString()), 100) > totalYue) {
                    rechargeDialog.setMemberInfo(member.getMemberId(), member.getMemberName(),
                            member.getMobile(), member.getTotalAmount(), member.getTotalPoints());
                    rechargeDialog.show(getChildFragmentManager(), "memberRechargeDialog");
                    return;
                }
            }
        }

        // An order needs products or a member. A member alone lets through an order with no detail
        // lines.
        if (selectedProducts.size() == 0 && member == null) {
            showCustomToast(getString(R.string.notice_add_sale_data));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (selectedProducts.size() > 0) {
            List<SaleDetailFormEntity> detailForms = new ArrayList<>();
            List<ProductInfoListBean> productInfoListBeans = new ArrayList<>();
            boolean isStockOut = false;
            // Each SKU with a count becomes one detail form and one pending SKU entry for the
            // ticket. SKUs with empty counts are skipped.
            for (SaleProductListEntity.RecordsBean record : selectedProducts) {
                ProductInfoListBean productInfoListBean = new ProductInfoListBean();
                productInfoListBean.setProductName(record.getProductName());
                productInfoListBean.setProductCode(record.getProductCode());
                productInfoListBean.setProductId(record.getProductId() + "");
                List<ProductInfoListBean.ToPendSkuAttrsBean> sub = new ArrayList<>();
                List<SaleProductListEntity.RecordsBean.SkuListBean> subData = record.getSkuList();
                if (subData != null && subData.size() > 0) {
                    for (int j = 0; j < subData.size(); j++) {
                        SaleProductListEntity.RecordsBean.SkuListBean skuListBean = subData.get(j);
                        ProductInfoListBean.ToPendSkuAttrsBean pendSkuAttr = new ProductInfoListBean.ToPendSkuAttrsBean();
                        if (!TextUtils.isEmpty(skuListBean.getCount())) {
                            pendSkuAttr.setCount(skuListBean.getCount());
                            pendSkuAttr.setPrice(record.getRetailPrice() + "");
                            pendSkuAttr.setPriceType(record.getPriceType());
                            pendSkuAttr.setSkuId(skuListBean.getSkuId() + "");
                            pendSkuAttr.setColourId(skuListBean.getColourId() + "");
                            pendSkuAttr.setColourName(skuListBean.getColourName());
                            pendSkuAttr.setSizeName(skuListBean.getSizeName());
                            pendSkuAttr.setSizeId(skuListBean.getSizeId() + "");
                            SaleDetailFormEntity saleBean = new SaleDetailFormEntity();
                            if (!TextUtils.isEmpty(salePs.getText())) {
                                saleBean.setRemark(salePs.getText().toString());
                            }
                            saleBean.setCount(Integer.parseInt(skuListBean.getCount()));
                            if (record.getDiscountChange() == 1) {
                                // Detail rates are sent on a 10000 scale: rate 85 with
                                // discountChange 1 becomes 8500.
                                saleBean.setDiscountRate((long) MoneyUtils.multiply(record.getDiscountRate(),100));
                                pendSkuAttr.setDiscountRate((long) MoneyUtils.multiply(record.getDiscountRate(),100));
                            } else {
                                double discount;
                                double memberDiscount = 1;
                                if (member != null) {
                                    memberDiscount = MoneyUtils.divide(member.getMemberDiscount(), 100);
                                }
                                // Uses the same rules as recalculateTotals. Stacked, rate 90 and
                                // member 0.8 give 9000 × 0.8 = 7200. Otherwise the lower of 0.9
                                // and 0.8 gives 8000. With no member, the member factor is 1.
                                if (discountSwitch) {
                                    double dis = MoneyUtils.multiply(record.getDiscountRate(), 100);
                                    saleBean.setDiscountRate((long)MoneyUtils.multiply(dis, memberDiscount));
                                    discount = MoneyUtils.multiply(dis, memberDiscount);
                                } else {
                                    discount = MoneyUtils.divide(record.getDiscountRate(), 100);
                                    if (discount > memberDiscount) {
                                        discount = memberDiscount;
                                    }
                                    saleBean.setDiscountRate((long)MoneyUtils.multiply(discount, 10000));
                                    discount = MoneyUtils.multiply(discount, 10000);
                                }
                                pendSkuAttr.setDiscountRate((long) discount);
                            }
                            int store = skuListBean.getStock();
                            int limit = Integer.parseInt(skuListBean.getCount());
                            // Stock shortage is only recorded here. The loop finishes building
                            // every line, and the check after it aborts the submit.
                            if (!allowNegativeStock && limit > store) {
                                isStockOut = true;
                            }
                            // pendSkuAttr stores the rate on the 10000 scale set just above, and its
                            // getter reads it back as a percent (8500 as 85.0), so the unit price
                            // in fen is retail × percent / 100.
                            double realPrice = pendSkuAttr.getDiscountRate();
                            double price = MoneyUtils.divide(MoneyUtils.multiply(record.getRetailPrice(), realPrice), 100);
                            if (record.getPriceType() == 1) {
                                // priceType 1 stores the rounded discounted unit price and a
                                // rounded line total. Other types copy record.getPrice() and
                                // multiply it by the count.
                                pendSkuAttr.setDiscountPrice((int) MoneyUtils.round(MoneyUtils.multiply(price, limit),0));
                                saleBean.setPrice((long) MoneyUtils.round(price,0));
                            } else {
                                pendSkuAttr.setDiscountPrice((int) MoneyUtils.round(MoneyUtils.multiply(record.getPrice(), limit),0));
                                saleBean.setPrice(record.getPrice());
                            }
                            sub.add(pendSkuAttr);
                            saleBean.setBasicsPrice(record.getRetailPrice());
                            saleBean.setPriceType(record.getPriceType());
                            saleBean.setProductCode(record.getProductCode());
                            saleBean.setProductName(record.getProductName());
                            saleBean.setProductId(record.getProductId());
                            saleBean.setSkuId(skuListBean.getSkuId());
                            saleBean.setDiscountChange(record.getDiscountChange());
                            detailForms.add(saleBean);
                        }
                    }
                }
                productInfoListBean.setToPendSkuAttrs(sub);
                productInfoListBeans.add(productInfoListBean);
            }

            if (detailForms.size() > 0) {
                map.put("detailForms", detailForms);
            }
            // Aborting here leaves map holding detailForms, but the map is discarded because
            // nothing is sent.
            if (isStockOut) {
                showCustomToast(getString(R.string.stock_no_enough_re_select));
                return;
            } else {
                if (productInfoListBeans.size() > 0) {
                    saleParams.put("prodData", productInfoListBeans);
                }
            }
        }
        List<PayAddFormEntity> payFormDetails = new ArrayList<>();
        long yueCount = 0;
        // With nothing due, only the first non-empty field in the order cash, card, etPayHui,
        // etPayWechart, etPayAli, etPaySao is sent, so a zero-amount order carries a single
        // payment line.
        if (payablePrice <= 0) {
            String cash = etPayCarsh.getText().toString().trim();
            String card = etPayCard.getText().toString().trim();
            String huiyuan = etPayHui.getText().toString().trim();
            String weixin = etPayWechart.getText().toString().trim();
            String zhif = etPayAli.getText().toString().trim();
            String sao = etPaySao.getText().toString().trim();

            if (!TextUtils.isEmpty(cash)) {
                hasCashInput = true;
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(cash), 100);
                // Outside split mode, cash is capped at the amount due. A 100 yuan note against
                // 9550 fen is sent as 9550, and the change shows only on screen.
                if (!isSplitMode()) {
                    if (price > payablePrice) {
                        price = payablePrice;
                    }
                }
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                // Pay type codes sent to the server: 1 cash, 2 card, 4 etPayWechart, 5 etPayAli, 6
                // etPayHui, 7 etPaySao. fillRemainder uses the same codes as its mode.
                bean.setPayType("1");
                payFormDetails.add(bean);
            } else if (!TextUtils.isEmpty(card)) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(card), 100);
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("2");
                payFormDetails.add(bean);
            } else if (!TextUtils.isEmpty(huiyuan)) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(huiyuan), 100);
                // yueCount is the balance spent, later taken off the member's balance for the
                // ticket's remaining amount.
                yueCount = price;
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("6");
                payFormDetails.add(bean);
            } else if (!TextUtils.isEmpty(weixin)) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(weixin), 100);
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("4");
                payFormDetails.add(bean);
            } else if (!TextUtils.isEmpty(zhif)) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(zhif), 100);
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("5");
                payFormDetails.add(bean);
            } else if (!TextUtils.isEmpty(sao)) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(sao), 100);
                if (price == 0) {
                    showCustomToast(getString(R.string.select_other_pay_type));
                    return;
                }
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("7");
                payFormDetails.add(bean);
            }
        } else {
            // With an amount due, every field holding a positive amount is sent as its own payment
            // line, so a split between cash and card sends two lines.
            String cash = etPayCarsh.getText().toString().trim();
            if (!TextUtils.isEmpty(cash) && MoneyUtils.parseAmount(cash) > 0) {
                hasCashInput = true;
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(cash), 100);
                if (!isSplitMode()) {
                    if (price > payablePrice) {
                        price = payablePrice;
                    }
                }
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("1");
                payFormDetails.add(bean);
            }

            String card = etPayCard.getText().toString().trim();
            if (!TextUtils.isEmpty(card) && MoneyUtils.parseAmount(card) > 0) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(card), 100);
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("2");
                payFormDetails.add(bean);
            }

            String huiyuan = etPayHui.getText().toString().trim();
            if (!TextUtils.isEmpty(huiyuan) && MoneyUtils.parseAmount(huiyuan) > 0) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(huiyuan), 100);
                yueCount = price;
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("6");
                payFormDetails.add(bean);
            }

            String weixin = etPayWechart.getText().toString().trim();
            if (!TextUtils.isEmpty(weixin) && MoneyUtils.parseAmount(weixin) > 0) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(weixin), 100);
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("4");
                payFormDetails.add(bean);
            }

            String zhif = etPayAli.getText().toString().trim();
            if (!TextUtils.isEmpty(zhif) && MoneyUtils.parseAmount(zhif) > 0) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(zhif), 100);
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("5");
                payFormDetails.add(bean);
            }

            String sao = etPaySao.getText().toString().trim();
            if (!TextUtils.isEmpty(sao) && MoneyUtils.parseAmount(sao) > 0) {
                long price = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(sao), 100);
                if (price == 0) {
                    showCustomToast(getString(R.string.select_other_pay_type));
                    return;
                }
                PayAddFormEntity bean = new PayAddFormEntity();
                bean.setPayPrice(price + "");
                bean.setPayType("7");
                payFormDetails.add(bean);
            }
        }
        if (payFormDetails.size() > 0) {
            map.put("payForms", payFormDetails);
            saleParams.put("payForms", payFormDetails);
        }
        BasicFormEntity basicForm = new BasicFormEntity();
        if (member != null) {
            map.put("memberName", member.getMemberName());
            map.put("memberId", member.getMemberId());
            if (!TextUtils.isEmpty(edPoint.getText().toString())) {
                map.put("deductPoints", edPoint.getText().toString());
                map.put("deductPrice", pointsDeduction);
                saleParams.put("deductPrice", pointsDeduction);
            }
            if (!TextUtils.isEmpty(member.getMemberName())) {
                basicForm.setCustomerName(member.getMemberName() + "(" + member.getLevelName() + ")");
                basicForm.setMemberMobile(member.getMobile());
            }

            // Points earned are payablePrice / giftRate, truncated: 25000 fen at 1000 fen per
            // point gives 25. The remaining points shown are member points + earned − used.
            long point = 0;
            if (giftRate != 0 && pointsEnabled) {
                point = (long) MoneyUtils.divide(payablePrice, giftRate);
            }
            basicForm.setPointCurrent(point);
            basicForm.setResidePoint(member.getTotalPoints() + point - (TextUtils.isEmpty(edPoint.getText().toString()) ? 0 : Integer.parseInt(edPoint.getText().toString())));
            basicForm.setResideAmount(member.getTotalAmount() - yueCount);
        }
        // Should and actual price are both the amount due after wipe-zero. The change goes
        // separately as balancePrice.
        basicForm.setShouldPrice(payablePrice + "");
        basicForm.setActualPrice(payablePrice + "");
        basicForm.setBalancePrice(changePrice + "");
        map.put("basicForm", basicForm);
        map.put("shouldPrice", payablePrice);
        map.put("actualPrice", payablePrice);
        map.put("balancePrice", changePrice);
        map.put("priceOrderType", priceOrderType);
        map.put("totalOrderPrice", totalPrice);
        map.put("cardVoucherPrice", couponAmount);
        // randomId is sent as "sign" with every order.
        map.put("sign", randomId);
        // Remnant type codes: 0 no wipe, 1 yuan truncated, 2 jiao truncated, 3 yuan rounded, 4
        // jiao rounded.
        if (wipeZeroMode.equals(WIPE_ZERO_MODE_NONE)) {
            map.put("priceOrderRemnantType", 0);
        } else if (wipeZeroMode.equals(WIPE_ZERO_MODE_YUAN)) {
            if (roundingEnabled) {
                map.put("priceOrderRemnantType", 3);
            } else {
                map.put("priceOrderRemnantType", 1);
            }
        } else if (wipeZeroMode.equals(WIPE_ZERO_MODE_JIAO)) {
            if (roundingEnabled) {
                map.put("priceOrderRemnantType", 4);
            } else {
                map.put("priceOrderRemnantType", 2);
            }
        }
        map.put("discountRate", (int) MoneyUtils.multiply(wholeRatePercent, 100));
        saleParams.put("discountRate", (int) MoneyUtils.multiply(wholeRatePercent, 100));
        saleParams.put("cardVoucherPrice", couponAmount);
        saleParams.put("isOnlyReturn", false);
        saleParams.put("saleData", map);
        // Only the first employee marked checked is attached. With none checked, no employee
        // fields are sent.
        EmployeeBean checked = null;
        if (employees != null) {
            for (EmployeeBean em : employees) {
                if (em.is_check()) {
                    checked = em;
                    break;
                }
            }
        }
        if (checked != null) {
            map.put("empId", checked.getEmpId());
            map.put("empType", checked.getEmpType());
            // The device id is suffixed with the employee id, as in id-42.
            map.put("deviceId", DeviceUtils.getDeviceId() + "-" + checked.getEmpId());
            saleParams.put("staffName",checked.getEmpName());
        }
        saleParams.put("storeName",storeName);
        if (salePs.getVisibility() == View.VISIBLE) {
            Log.e("salePs",salePs.getText().toString());
            if (!TextUtils.isEmpty(salePs.getText())) {
                saleParams.put("remark",salePs.getText().toString());
                map.put("remark",salePs.getText().toString());
            }
        }
        // Cleared just before sending. onPresenterResult sets it back on either outcome of request
        // 212.
        waitingSaleResult = false;
        map.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        presenter.saveSale(context, map);
    }

    /**
     * Moves an amount into the tapped method's field. If that field already has text, nothing
     * happens. Otherwise, if exactly one other field has text, that text moves into the tapped
     * field and the source is cleared; with cash "50" only, tapping the scan row leaves scan "50"
     * and cash empty. With two or more filled fields, nothing moves.
     */
    private void copyPayAmount(int key) {
        switch (key) {
            case R.id.rl_sao:
                if (!TextUtils.isEmpty(etPaySao.getText().toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPaySao.setText(etPayCarsh.getText().toString());
                    etPayCarsh.setText("");
                } else if (!TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPaySao.setText(etPayCard.getText().toString());
                    etPayCard.setText("");
                } else if (!TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPaySao.setText(etPayHui.getText().toString());
                    etPayHui.setText("");
                } else if (!TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPaySao.setText(etPayWechart.getText().toString());
                    etPayWechart.setText("");
                } else if (!TextUtils.isEmpty(etPayAli.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString())) {
                    etPaySao.setText(etPayAli.getText().toString());
                    etPayAli.setText("");
                }
                break;
            case R.id.rl_carsh:
                if (!TextUtils.isEmpty(etPayCarsh.getText().toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCarsh.setText(etPaySao.getText().toString());
                    etPaySao.setText("");
                } else if (!TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCarsh.setText(etPayCard.getText().toString());
                    etPayCard.setText("");
                } else if (!TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCarsh.setText(etPayHui.getText().toString());
                    etPayHui.setText("");
                } else if (!TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCarsh.setText(etPayWechart.getText().toString());
                    etPayWechart.setText("");
                } else if (!TextUtils.isEmpty(etPayAli.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString())) {
                    etPayCarsh.setText(etPayAli.getText().toString());
                    etPayAli.setText("");
                }
                break;
            case R.id.rl_card:
                if (!TextUtils.isEmpty(etPayCard.getText().toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCard.setText(etPaySao.getText().toString());
                    etPaySao.setText("");
                } else if (!TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCard.setText(etPayCarsh.getText().toString());
                    etPayCarsh.setText("");
                } else if (!TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCard.setText(etPayHui.getText().toString());
                    etPayHui.setText("");
                } else if (!TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayCard.setText(etPayWechart.getText().toString());
                    etPayWechart.setText("");
                } else if (!TextUtils.isEmpty(etPayAli.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString())) {
                    etPayCard.setText(etPayAli.getText().toString());
                    etPayAli.setText("");
                }
                break;
            case R.id.rl_wechart:
                if (!TextUtils.isEmpty(etPayWechart.getText().toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayWechart.setText(etPaySao.getText().toString());
                    etPaySao.setText("");
                } else if (!TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayWechart.setText(etPayCard.getText().toString());
                    etPayCard.setText("");
                } else if (!TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayWechart.setText(etPayHui.getText().toString());
                    etPayHui.setText("");
                } else if (!TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayWechart.setText(etPayCarsh.getText().toString());
                    etPayCarsh.setText("");
                } else if (!TextUtils.isEmpty(etPayAli.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString())) {
                    etPayWechart.setText(etPayAli.getText().toString());
                    etPayAli.setText("");
                }
                break;
            case R.id.rl_ali:
                if (!TextUtils.isEmpty(etPayAli.getText().toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString())) {
                    etPayAli.setText(etPaySao.getText().toString());
                    etPaySao.setText("");
                } else if (!TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString())) {
                    etPayAli.setText(etPayCard.getText().toString());
                    etPayCard.setText("");
                } else if (!TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString())) {
                    etPayAli.setText(etPayHui.getText().toString());
                    etPayHui.setText("");
                } else if (!TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString())) {
                    etPayAli.setText(etPayWechart.getText().toString());
                    etPayWechart.setText("");
                } else if (!TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString())) {
                    etPayAli.setText(etPayCarsh.getText().toString());
                    etPayCarsh.setText("");
                }
                break;
            case R.id.rl_yue:
                if (!TextUtils.isEmpty(etPayHui.getText().toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayHui.setText(etPaySao.getText().toString());
                    etPaySao.setText("");
                } else if (!TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayHui.setText(etPayCard.getText().toString());
                    etPayCard.setText("");
                } else if (!TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayHui.setText(etPayCarsh.getText().toString());
                    etPayCarsh.setText("");
                } else if (!TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString()) && TextUtils.isEmpty(etPayCard.getText().toString()) && TextUtils.isEmpty(etPayAli.getText().toString())) {
                    etPayHui.setText(etPayWechart.getText().toString());
                    etPayWechart.setText("");
                } else if (!TextUtils.isEmpty(etPayAli.getText().toString()) && TextUtils.isEmpty(etPaySao.getText().toString()) && TextUtils.isEmpty(etPayHui.getText().toString()) && TextUtils.isEmpty(etPayWechart.getText().toString()) && TextUtils.isEmpty(etPayCarsh.getText().toString())) {
                    etPayHui.setText(etPayAli.getText().toString());
                    etPayAli.setText("");
                }
                break;
        }
    }
    /**
     * Decides whether scan payment is offered: only audit status 1 with an amount due and payment
     * auth on shows etPaySao and selects it. Anything else hides it and falls back to cash. A null
     * merchant detail changes nothing and skips the recalculation.
     */
    private void onPayRegisterDetail(PayRegisterDetialBean payRegisterDetialBean) {
        if (context == null) {
            return;
        }
        PayRegisterDetialBean.MerchantDetailVOBean merchantDetailVOBean = payRegisterDetialBean.getMerchantDetailVO();
        if (merchantDetailVOBean != null) {
            if (merchantDetailVOBean.getAuditStatus() == 1) {
                if (payablePrice > 0 && payAuthEnabled) {
                    auditPassed = true;
                    payType = 7;
                    rlSao.setVisibility(View.VISIBLE);
                } else {
                    auditPassed = false;
                    payType = 0;
                    rlSao.setVisibility(View.GONE);
                }
            } else {
                auditPassed = false;
                payType = 0;
                rlSao.setVisibility(View.GONE);
            }
            // Recalculating refills the newly chosen pay field with the amount due.
            recalculateTotals();
        }
    }
    /**
     * Copies store settings into the fields used for pricing. Setting values compare as strings,
     * and anything other than "0" turns a switch on. Empty negative-stock and voice values count
     * as on. Unknown wipe-zero values leave the current mode.
     */
    final void applySettings(SettingEntity entity) {
        if (entity == null) return;
        for (SettingEntity.SpecialCostBean.ChildSettingsBean bean : entity.getSpecial_cost().getChildSettings()) {
            // Only the first "wipe_zero" child is read; the break below ends the loop after it.
            if (!bean.getCode().equals("wipe_zero")) {
                continue;
            }
            if (bean != null) {
                switch (bean.getValue()) {
                    case "0":
                        wipeZeroMode = WIPE_ZERO_MODE_NONE;
                        break;
                    case "1":
                        wipeZeroMode = WIPE_ZERO_MODE_YUAN;
                        break;
                    case "2":
                        wipeZeroMode = WIPE_ZERO_MODE_JIAO;
                        break;
                }
            }
            break;
        }
        SettingEntity.DiscountSettingBean discount_setting = entity.getDiscount_setting();
        if (discount_setting != null) {
            discountSwitch = !discount_setting.getValue().equals("0");
        }
        SettingEntity.RoundingBean roundingBean = entity.getRoundingBean();
        if (roundingBean != null) {
            roundingEnabled = !roundingBean.getValue().equals("0");
        }
        SettingEntity.NegativeStockOutBean negative_stock_out = entity.getNegative_stock_out();
        if (negative_stock_out != null) {
            if (negative_stock_out == null || TextUtils.isEmpty(negative_stock_out.getValue())) {
                allowNegativeStock = true;
            } else {
                allowNegativeStock = !negative_stock_out.getValue().equals("0") ? true : false;
            }
        }
        SettingEntity.VoicePlayBean voice_announcements = entity.getVoice_announcements();
        if (voice_announcements != null) {
            if (voice_announcements == null || TextUtils.isEmpty(voice_announcements.getValue())) {
                voiceEnabled = true;
            } else {
                voiceEnabled = !voice_announcements.getValue().equals("0") ? true : false;
            }
        }
        // Ratio, cap and gift settings are matched by name or code. The cap multiplies by the
        // pointsRatio held when the cap entry is reached, so the ratio entry must come before it
        // in the list.
        List<SettingEntity.PrinterSettingBean.LableLayoutAttributeBean> member_points_setting = entity.getMember_points_setting().getChildSettings();
        for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean bean : member_points_setting) {
            if (bean.getName().equals("抵扣")) {
                pointsRatio = Integer.parseInt(bean.getValue());
            }
            if (bean.getName().equals("抵扣上限")) {
                pointsLimit = Integer.parseInt(bean.getValue()) * pointsRatio;
            }
            if (bean.getCode().equals("consumption_gift")) {
                // "consumption_gift" is "spend,points". "10,1" gives giftRate 10 × 100 / 1 = 1000
                // fen per point. A points value of 0 leaves giftRate unchanged.
                String str[] = bean.getValue().split(",");
                if (str.length == 2) {
                    int consAccount = Integer.parseInt(str[0]);
                    int preAccount = Integer.parseInt(str[1]);
                    if (preAccount != 0) {
                        double rate = MoneyUtils.divide(MoneyUtils.multiply(consAccount, 100), preAccount);
                        giftRate = rate;
                    }
                }
            }
            // The points switch is read only when a member is already set. afterInit reads the
            // member before the first call to applySettings for this reason.
            if (member != null) {
                if (bean.getName().equals("积分开关")) {
                    String str = bean.getValue();
                    // For merchant type 1, a non-empty setting value is replaced by the
                    // "points_switch" string saved in SharedPreferences.
                    if (merchantType == 1) {
                        Log.e("points_switch","0");
                        String saved = SharedPreferencesUtil.getString(context, "points_switch", "");
                        Log.e("points_switch",saved);
                        if (!str.isEmpty()) {
                            Log.e("points_switch","1");
                            str = saved;
                        }
                    }
                    // The switch has three comma-separated parts. The first turns on earning
                    // points, the second shows the points input row. Any other number of parts
                    // leaves both as they were.
                    String arr[] = str.split(",");
                    if (arr.length == 3) {
                        if (arr[0].equals(IS_OPEN)) {
                            pointsEnabled = true;
                        } else {
                            pointsEnabled = false;
                        }
                        if (arr[1].equals(IS_OPEN)) {
                            linPoint.setVisibility(View.VISIBLE);
                            viewPoint.setVisibility(View.VISIBLE);
                        } else {
                            linPoint.setVisibility(View.GONE);
                            viewPoint.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
    /**
     * Puts into another field what is left after the typed amount: payable 10000 fen with "30"
     * typed leaves 7000, written as yuan. The target is the first enabled method in the order
     * scan, cash, card, etPayWechart, etPayAli, balance, skipping the field whose code equals
     * mode. The guard flips on every call, so if the write re-enters this method through a
     * watcher, that nested call returns at once and clears it.
     */
    final void fillRemainder(String input, int mode) {
        if (suppressWatcher) {
            suppressWatcher = false;
            return;
        }
        suppressWatcher = true;
        // An emptied field counts as 0, so the whole amount due moves to the other field.
        if (input.length() <= 0) {
            input = "0";
        }
        double inputPrice = MoneyUtils.multiply(MoneyUtils.parseAmount(input), 100);
        double remaining = MoneyUtils.subtract(payablePrice, inputPrice);
        String rs = StringUtil.formatAmountFen2Yuan(remaining + "");
        if (saoPayEnabled && mode != 7) {
            etPaySao.setText(rs);
        } else if (cashPayEnabled && mode != 1) {
            etPayCarsh.setText(rs);
        } else if (cardPayEnabled && mode != 2) {
            etPayCard.setText(rs);
        } else if (wechatPayEnabled && mode != 4) {
            etPayWechart.setText(rs);
        } else if (aliPayEnabled && mode != 5) {
            etPayAli.setText(rs);
        } else if (balancePayEnabled && mode != 6) {
            etPayHui.setText(rs);
        }
    }
    /**
     * Drops the SKUs the server listed as changed. A record whose SKUs are all gone, or whose
     * remaining counts add to 0, is removed. The loop runs over a copy so removing records from
     * selectedProducts does not break the iteration. The updated list is pushed back to the shared
     * LiveData, and the page closes when nothing is left.
     */
    final void removeModifiedSkus(List<ModifyProdBean> modifyList) {
        List<SaleProductListEntity.RecordsBean> tempProducts = new ArrayList<>();
        tempProducts.addAll(selectedProducts);
        for (SaleProductListEntity.RecordsBean record : tempProducts) {
            String prodId = record.getProductId() + "";
            for (ModifyProdBean bean : modifyList) {
                if (bean.getProductId().equals(prodId)) {
                    Iterator<SaleProductListEntity.RecordsBean.SkuListBean> iterator = record.getSkuList().iterator();
                    while (iterator.hasNext()) {
                        SaleProductListEntity.RecordsBean.SkuListBean sku = iterator.next();
                        for (ModifyProdBean.SkuListBean skuListBean : bean.getSkuList()) {
                            // SKU ids are compared as strings because the two beans hold them in
                            // different types.
                            if ((sku.getSkuId() + "").equals(skuListBean.getSkuId())) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            if (record.getSkuList() != null && record.getSkuList().size() > 0) {
                long currentCount = 0;
                for (SaleProductListEntity.RecordsBean.SkuListBean skuListBean : record.getSkuList()) {
                    if (!TextUtils.isEmpty(skuListBean.getCount())) {
                        currentCount = currentCount + Long.parseLong(skuListBean.getCount());
                    }
                }
                if (currentCount == 0) {
                    selectedProducts.remove(record);
                }
            } else {
                selectedProducts.remove(record);
            }
        }
        recordsLiveData.setValue(selectedProducts);
        if (selectedProducts.size() == 0) {
            if (getActivity() != null) {
                getParentFragmentManager().popBackStack();
            }
        }
    }
    /**
     * Trims keypad or typed input in an amount field and returns true when it had to edit the
     * text. It removes a leading dot, removes the first digit beyond decimalPlaces ("12.345"
     * becomes "12.34"), and removes the just-inserted range when the value would exceed
     * payablePrice. A null editable also returns true.
     */
    final boolean filterAmountInput(Editable editable, int start, int lengthAfter) {
        if (editable != null) {
            String str = editable.toString();
            int posDot = str.indexOf(".");
            if (posDot >= 0) {
                if (posDot == 0) {
                    editable.delete(0, 1);
                    return true;
                } else if (str.length() - posDot - 1 > decimalPlaces) {
                    editable.delete(posDot + decimalPlaces + 1, posDot + decimalPlaces + 2);
                    return true;
                }
            }
            double inputmentValue = MoneyUtils.multiply(MoneyUtils.parseAmount(editable.toString()), 100);
            if (inputmentValue > payablePrice) {
                editable.delete(start, start + lengthAfter);
                return true;
            }
            return false;
        }
        return true;
    }
    /**
     * Sends one keypad key to the field chosen by inputIndex. A second dot, a dot at the cursor's
     * start, a ninth character and a delete at position 0 are ignored. Digits insert at the cursor
     * and delete removes the character before it. Focus is requested on the target each time so
     * its cursor stays visible.
     */
    private void inputDigit(int key) {
        EditText target = null;
        switch (inputIndex) {
            case 0:
                target = etPayCarsh;
                break;
            case 1:
                target = etPayCard;
                break;
            case 2:
                target = etPayAli;
                break;
            case 3:
                target = etPayWechart;
                break;
            case 4:
                target = etPayHui;
                break;
            case 5:
                target = etWholeRate;
                break;
            case 6:
                target = edPoint;
                break;
            case 7:
                target = etWholeRatePeice;
                break;
            case 8:
                target = etPaySao;
                break;
            case 9:
                target = etCouponPrice;
                break;
        }
        if (target == null) {
            return;
        }

        if (target.getText().toString().contains(".") && key == KeyEvent.KEYCODE_NUMPAD_DOT) {
            return;
        }
        int start = target.getSelectionStart();
        if (KeyCodeUtil.isNumberKey(key)) {
            if (start == 0 && key == KeyEvent.KEYCODE_NUMPAD_DOT) {
                target.requestFocus();
                return;
            }
            // The length cap is 8 characters including the dot, so "12345.67" already blocks more
            // input.
            if (target.getText().length() == 8) {
                target.requestFocus();
                return;
            }
            Editable editable = target.getText();
            if (editable != null) {
                editable.insert(start, KeyCodeUtil.getKeyText(key));
            } else {
                target.setText(KeyCodeUtil.getKeyText(key));
            }
        } else if (KeyCodeUtil.isDeleteKey(key)) {
            if (start == 0) {
                target.requestFocus();
                return;
            }
            Editable editable = target.getText();
            if (editable != null && start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            return;
        }
        target.requestFocus();
    }
    @SuppressLint("WrongConstant")
    final void setupModifyList(List<ModifyProdBean> modifyProdList) {
        if (modifyProdList == null) {
            return;
        }
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            modifyAdapter = new ModifyProdListAdapter(getActivity(), modifyProdList);
            layoutManager.setSmoothScrollbarEnabled(true);
            modifyList.setNestedScrollingEnabled(false);
            modifyList.setHasFixedSize(true);
            modifyList.setLayoutManager(layoutManager);
            modifyList.setAdapter(modifyAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the polled scan payment status in the dialog. Statuses 2, 6 and 8 end polling.
     */
    private void onReceiveQuery(ReceiveQueryBean bean) {
        updateScanPayStatus(bean.getStatus());
        switch (bean.getStatus()) {
            case 2:
                payPollTimer.cancelTimer();
                // falls through: status 2 cancels the timer a second time
            case 6:
            case 8:
                payPollTimer.cancelTimer();
                break;
        }
    }
    /**
     * Dialog states by status: 9 querying, 6 or 8 failed, 2 paid, anything else loading. A paid
     * status also starts ticket printing on a new thread. scanPayDialog must already exist, which
     * showScanPayDialog ensures.
     */
    final void updateScanPayStatus(int status) {
        switch (status) {
            case 9:
                scanPayDialog.showOrderQuery();
                break;
            case 6:
            case 8:
                scanPayDialog.showPayFailed();
                break;
            case 2:
                scanPayDialog.showPaySuccess();
                new Thread(new PrintRunnable(this)).start();
                break;
            default:
                scanPayDialog.showLoading();
                break;
        }
    }
    /**
     * Handles the answer to starting a scan payment. Status 0 means pending: the receive order
     * number is kept and polling starts. Statuses 6 and 8 stop polling and show failure. Status 2
     * shows success directly. Other statuses change nothing.
     */
    private void onSalePay(SalePayBean bean) {
        switch (bean.getStatus()) {
            case 0:
                receiveOrderNo = bean.getReceiveOrderNo();
                payPollTimer.startTimer(getString(R.string.is_paying));
                break;
            case 6:
            case 8:
                payPollTimer.cancelTimer();
                updateScanPayStatus(bean.getStatus());
                break;
            case 2:
                updateScanPayStatus(bean.getStatus());
                break;
        }
    }
    /**
     * Opens the titled modify dialog sized dp300 × dp275, with one listener for its content and
     * one for its buttons, both given the changed products. An empty list opens nothing.
     */
    private void showModifyDialog(List<ModifyProdBean> modifyList) {
        if (modifyList != null && modifyList.size() > 0) {
            int width = (int) getResources().getDimension(R.dimen.dp300);
            int height = (int) getResources().getDimension(R.dimen.dp275);
            DialogHelper.showTitledDialog(
                    getActivity(),
                    R.layout.dialog_modify_prod,
                    width,
                    height,
                    getString(R.string.modify_prod),
                    new SaleAccountModifyDialogListener(this, modifyList),
                    new SaleAccountDialogListener(this, modifyList)
            );
        }
    }

    public static SaleAccountFragment newInstance() {
        Bundle args = new Bundle();
        SaleAccountFragment fragment = new SaleAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears all six pay fields and returns to single-method mode with two decimals. Scan is
     * preferred over cash only when payment auth is on and the previous payablePrice was above 0.
     */
    private void resetPayFields() {
        etPayCarsh.setText("");
        etPayCard.setText("");
        etPayHui.setText("");
        etPayAli.setText("");
        etPaySao.setText("");
        etPayWechart.setText("");
        saleMode = 1;
        decimalPlaces = 2;
        if (payAuthEnabled && payablePrice > 0) {
            saoPayEnabled = true;
            cashPayEnabled = false;
        } else {
            saoPayEnabled = false;
            cashPayEnabled = true;
        }
    }

    /**
     * Adds the six pay fields in yuan, treating blank or a lone "." as 0, and stores the sum in
     * fen in paidAmount. It updates the change line: payable 9550 with 100 typed gives paidAmount
     * 10000 and change 450, shown with the change label. A shortfall shows its absolute value with
     * the amount-owed label. It returns the same total in fen.
     */
    final double calcPaidTotal() {
        String sao = etPaySao.getText().toString().trim();
        double saoV = 0;
        if (!TextUtils.isEmpty(sao) && !sao.equals(".")) {
            saoV = MoneyUtils.parseAmount(sao);
        }

        String cash = etPayCarsh.getText().toString().trim();
        double cashV = 0;
        if (!TextUtils.isEmpty(cash) && !cash.equals(".")) {
            cashV = MoneyUtils.parseAmount(cash);
        }

        String card = etPayCard.getText().toString().trim();
        double cardV = 0;
        if (!TextUtils.isEmpty(card) && !card.equals(".")) {
            cardV = MoneyUtils.parseAmount(card);
        }

        String huiyuan = etPayHui.getText().toString().trim();
        double huiyuanV = 0;
        if (!TextUtils.isEmpty(huiyuan) && !huiyuan.equals(".")) {
            huiyuanV = MoneyUtils.parseAmount(huiyuan);
        }

        String weixin = etPayWechart.getText().toString().trim();
        double weixinV = 0;
        if (!TextUtils.isEmpty(weixin) && !weixin.equals(".")) {
            weixinV = MoneyUtils.parseAmount(weixin);
        }

        String zhifu = etPayAli.getText().toString().trim();
        double zhifV = 0;
        if (!TextUtils.isEmpty(zhifu) && !zhifu.equals(".")) {
            zhifV = MoneyUtils.parseAmount(zhifu);
        }
        double v = MoneyUtils.add(saoV, zhifV);
        v = MoneyUtils.add(v, cardV);
        v = MoneyUtils.add(v, cashV);
        v = MoneyUtils.add(v, weixinV);
        v = MoneyUtils.add(v, huiyuanV);
        paidAmount = (long) MoneyUtils.multiply(v, 100);
        changePrice = paidAmount - payablePrice;

        if (changePrice > 0) {
            tvAmountReturn.setText(getString(R.string.return_price) + StringUtil.formatAmountFen2Yuan(Math.abs(changePrice) + "") + "元");
        } else if (changePrice < 0) {
            tvAmountReturn.setText(getString(R.string.get_price) + StringUtil.formatAmountFen2Yuan(Math.abs(changePrice) + "") + "元");
        } else {
            tvAmountReturn.setText("");
        }
        if (paidAmount != 0) {
            tvAmountShi.setText(getString(R.string.shifu_price) + StringUtil.formatAmountFen2Yuan(paidAmount + "") + "元");
        } else {
            tvAmountShi.setText(getString(R.string.shifu_price) + "0元");
        }
        return MoneyUtils.multiply(v, 100);

    }
    /**
     * Builds the horizontal staff list on first call, with 30 dp spacing and a selection listener.
     * Later calls only hand the adapter the current employee list.
     */
    @SuppressLint("WrongConstant")
    private void setupStaffList() {
        try {
            if (employees == null) {
                return;
            }
            if (staffAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                staffAdapter = new StaffListAdapter(getActivity(), employees);
                listStorer.addItemDecoration(new SpaceItemDecoration(TransformDpiUtils.dip2px(context, 30),0));
                layoutManager.setSmoothScrollbarEnabled(true);
                listStorer.setNestedScrollingEnabled(false);
                listStorer.setHasFixedSize(true);
                listStorer.setLayoutManager(layoutManager);
                listStorer.setAdapter(staffAdapter);
                staffAdapter.setOnStaffSelectListener(new SaleAccountStaffListener(this));
            } else {
                staffAdapter.setDatas(employees);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server for the pay result of the saved order. A scanned code is added as authCode;
     * without one, only the order id and number are sent.
     */
    public void queryPayResult(String authCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("salesOrderId", salesOrderId);
        params.put("salesOrderNo", salesOrderNo);
        if (!TextUtils.isEmpty(authCode)) {
            params.put("authCode", authCode);
        }
        presenter.saveSaleReturn(context, params);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always shows the exit confirmation and reports the press as handled, so the system
        // never pops this page on back.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        hideSoftInput();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request 1 is the scanner started in startScan, and its
        // "result" extra is the scanned payment code.
        if (resultCode == -1) {
            if (requestCode == 1 && data != null) {
                queryPayResult(data.getStringExtra("result"));
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        // "order_sale_is_pend" tells the other page this account step is over
        // ("order_sale_is_account" false) and closes this page. "sale_input" is received without
        // any action.
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
            String key = keyValue.getKey();
            if (key.equals("order_sale_is_pend")) {
                KeyValue keyValueJump = new KeyValue();
                keyValueJump.setKey("order_sale_is_account");
                keyValueJump.setValue(false);
                EventBusHelper.post(keyValueJump);
                if (getActivity() != null) {
                    getParentFragmentManager().popBackStack();
                }
            }else if (key.equals("sale_input")) {

            }
        }
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_back:
                if (isFastDoubleClick()) {
                    return;
                }

                KeyValue keyValueJump = new KeyValue();
                keyValueJump.setKey("order_sale_is_account");
                keyValueJump.setValue(false);
                EventBusHelper.post(keyValueJump);
                if (getActivity() != null) {
                    getParentFragmentManager().popBackStack();
                }
                break;
            // Fills edPoint with the most points usable, capped by the smaller of pointsLimit and
            // the member's points, and by the price in points. The price in points is totalPrice ×
            // pointsRatio / 100, or typed whole price × pointsRatio: 5000 fen at ratio 100 gives
            // 5000 points. Setting edPoint may in turn recompute the deduction.
            case R.id.tv_all_point:
                long all = 0;
                if (pointsLimit > member.getTotalPoints()) {
                    if (TextUtils.isEmpty(etWholeRatePeice.getText().toString())) {
                        if (member.getTotalPoints() >= totalPrice * pointsRatio / 100) {
                            all = totalPrice * pointsRatio / 100;
                        } else {
                            all = member.getTotalPoints();
                        }
                    } else {
                        double wholeRet = MoneyUtils.parseAmount(etWholeRatePeice.getText().toString());
                        if (member.getTotalPoints() < wholeRet * pointsRatio) {
                            all = member.getTotalPoints();
                        } else {
                            all = (long) (wholeRet * pointsRatio);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(etWholeRatePeice.getText().toString())) {
                        if (pointsLimit < totalPrice * pointsRatio / 100) {
                            all = pointsLimit;
                        } else {
                            all = totalPrice * pointsRatio / 100;
                        }
                        edPoint.setText(all + "");
                    } else {
                        double wholeRet = MoneyUtils.parseAmount(etWholeRatePeice.getText().toString());
                        if (pointsLimit < wholeRet * pointsRatio) {
                            all = pointsLimit;
                        } else {
                            all = (long) (wholeRet * pointsRatio);
                        }
                        edPoint.setText(all + "");
                    }
                }
                edPoint.setText(all + "");
                break;

            case R.id.tv_account:
                if (isFastDoubleClick()) {
                    return;
                }
                // A sale can only be settled once the employee list has loaded and the login gave
                // an employee id.
                if (employees == null || empId == -1) {
                    showCustomToast(getString(R.string.notice_no_emp));
                } else {
                    recordEvent("btn_sell_settle_accounts");
                    submitSale();
                }
                break;
            case R.id.tv_delete:
                inputDigit(KeyEvent.KEYCODE_DEL);
                break;

            case R.id.tv_num_zero:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_0);
                break;

            case R.id.tv_num_one:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_1);
                break;

            case R.id.tv_num_two:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_2);
                break;

            case R.id.tv_num_three:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_3);
                break;

            case R.id.tv_num_four:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_4);
                break;

            case R.id.tv_num_five:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_5);
                break;

            case R.id.tv_num_six:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_6);
                break;

            case R.id.tv_num_seven:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_7);
                break;

            case R.id.tv_num_eight:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_8);
                break;

            case R.id.tv_num_nine:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_9);
                break;

            case R.id.tv_num_dot:
                inputDigit(KeyEvent.KEYCODE_NUMPAD_DOT);
                break;
            // Each payment row tap copies a single filled amount into that row's field.
            // payTypeSelected only records the tap.
            case R.id.rl_ali:
                payTypeSelected = 3;
                copyPayAmount(R.id.rl_ali);
                break;
            case R.id.rl_carsh:
                payTypeSelected = 0;
                copyPayAmount(R.id.rl_carsh);
                break;
            case R.id.rl_yue:
                payTypeSelected = 0;
                copyPayAmount(R.id.rl_yue);
                break;
            case R.id.rl_sao:
                payTypeSelected = 0;
                copyPayAmount(R.id.rl_sao);
                break;
            case R.id.rl_card:
                payTypeSelected = 0;
                copyPayAmount(R.id.rl_card);
                break;
            case R.id.rl_wechart:
                payTypeSelected = 2;
                copyPayAmount(R.id.rl_wechart);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared SaleViewModel is scoped to the activity, so it outlives this page.
        saleShareViewModel = new ViewModelProvider(requireActivity()).get(SaleViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sale_account, container, false);
        ButterKnife.bind(this, view);
        // Registered here and removed in onDestroyView, so events reach this page only while its
        // view exists.
        EventBusHelper.registerIfAbsent(this);
        presenter = new SalePresenterImpl(this);
        return view;
    }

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
     * Dispatches presenter results by request code. On success: 203 employees, 206 member detail,
     * 212 saved order, 237 scan payment start, 236 order query, 239 payment auth, 235 pay register
     * detail, 260 and 232 print notices. On failure: -88 and 174 have their own handling, and
     * others reset flags and toast the message. Results that arrive after the page is detached are
     * ignored.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        if (!isAdded()) {
            return;
        }
        if (resultCode == 0) {
            if (requestCode == 203) {
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    CommonRespBean<List<EmployeeBean>> entity = (CommonRespBean<List<EmployeeBean>>) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (entity != null) {
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            tvAccount.setEnabled(true);
                            if (employees == null) {
                                employees = new ArrayList<>();
                            }
                            // The new employees are added to any already loaded. The one whose id
                            // matches the logged-in empId is marked checked so submitSale attaches
                            // it.
                            employees.addAll(entity.getData());
                            if (employees != null) {
                                for (int i = 0; i < employees.size(); i++) {
                                    if (empId == employees.get(i).getEmpId()) {
                                        employees.get(i).set_check(true);
                                    } else {
                                        employees.get(i).set_check(false);
                                    }
                                }
                                setupStaffList();
                            }
                        }
                    }
                }
            } else if (requestCode == 206) {
                if (bundle != null) {
                    MemberDetailBean entity = (MemberDetailBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (member != null && entity != null) {
                        // Only balance and points are refreshed, both on the member object and on
                        // screen. Name and level stay as they were.
                        member.setTotalAmount(entity.getTotalAmount());
                        member.setTotalPoints(entity.getTotalPoints());
                        tvMemberPoint.setText(getString(R.string.point) + ":" + member.getTotalPoints());
                        tvMemberYue.setText(getString(R.string.yue) + ":" + StringUtil.formatAmountFen2Yuan(member.getTotalAmount() + ""));
                    }
                }
            } else if (requestCode == 212) {
                waitingSaleResult = true;
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    ProdSaleBean entity = (ProdSaleBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    // Completes the ticket data with the server's order number, id and create
                    // time. Make and sale dates are today in yyyy-MM-dd format.
                    saleParams.put("salesOrderNo", entity.getSalesOrderNo());
                    saleParams.put("salesOrderId", entity.getSalesOrderId());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(System.currentTimeMillis());
                    saleParams.put("makeTime", dateFormat.format(date));
                    saleParams.put("saleDate", dateFormat.format(date));
                    saleParams.put("createTime", entity.getCreateTime());
                    if (hasCashInput) {
                        saleParams.put("openMoney",hasCashInput);
                    }
                    salesOrderId = entity.getSalesOrderId();
                    salesOrderNo = entity.getSalesOrderNo();
                    long saoTotal = 0;
                    String strSao = etPaySao.getText().toString().trim();
                    if (!TextUtils.isEmpty(strSao)) {
                        saoTotal = (long) MoneyUtils.multiply(MoneyUtils.parseAmount(strSao), 100);
                    }
                    // Any scan amount above 0 needs an online payment, so the scan dialog opens
                    // and the page stays. Otherwise the order is complete.
                    if (saoTotal > 0) {
                        showScanPayDialog();
                    } else {
                        onSaleSuccess();
                    }
                }
            } else if (requestCode == 237) {
                if (bundle != null) {
                    SalePayBean entity = (SalePayBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (entity != null) {
                        onSalePay(entity);
                    }
                }
            } else if (requestCode == 236) {
                // Cleared before the payload is read, so the next poll can query even if this
                // bundle is empty.
                orderQuerying = false;
                if (bundle != null) {
                    ReceiveQueryBean entity = (ReceiveQueryBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (entity != null) {
                        onReceiveQuery(entity);
                    }
                }
            } else if (requestCode == 239) {
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    payAuthEnabled = bundle.getBoolean(SalePresenterImpl.RESULT_KEY);
                    // With payment auth on, another request follows. With it off, scan payment is
                    // hidden and cash is selected.
                    if (payAuthEnabled) {
                        presenter.requestPendList(context);
                    } else {
                        payType = 0;
                        rlSao.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 235) {
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    PayRegisterDetialBean entity = (PayRegisterDetialBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (entity != null) {
                        onPayRegisterDetail(entity);
                    }
                }

            } else if (requestCode == 260) {
                showCustomToast("正在进行云打印");
            } else if (requestCode == 232) {
                showCustomToast(getString(R.string.is_print_share));
            }
        } else {
            if (resultCode == -88) {
                // -88 shows a single-button dialog saying the order was already submitted, and
                // returns without the message toast.
                DialogHelper.showOneDialog(
                    getActivity(),
                    getString(R.string.order_is_submit),
                    new AccountDialogCallback(this)
                );
                return;
            } else if (resultCode == 174) {
                if (bundle != null && bundle.containsKey("msg")) {
                    String msg = bundle.getString("msg");
                    List<ModifyProdBean> modifyList = new ArrayList<>();
                    // For 174, the "msg" value is a JSON array of changed products. Each element
                    // is read as a ModifyProdBean, and the modify dialog opens if any were read.
                    JsonArray jsonArray = new JsonParser().parse(msg).getAsJsonArray();
                    Gson gson = new Gson();
                    for (JsonElement jsonElement : jsonArray) {
                        modifyList.add(gson.fromJson(jsonElement, ModifyProdBean.class));
                    }
                    if (modifyList.size() > 0) {
                        showModifyDialog(modifyList);
                    }
                }
                return;
            } else if (requestCode == 212) {
                waitingSaleResult = true;
            } else if (requestCode == 236) {
                orderQuerying = false;
            }
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // saleParams is created before any result can arrive, because submitSale and the 212
        // handler both write into it.
        saleParams = new HashMap<>();
        saleDataViewModel = ViewModelProviders.of(getParentFragment()).get(SaleProductViewModel.class);
        recordsLiveData = (MutableLiveData) saleDataViewModel.getProductList();
        memberLiveData = (MutableLiveData) saleDataViewModel.getMember();
        if (recordsLiveData != null) {
            recordsLiveData.observe(getViewLifecycleOwner(), new AccountProductListObserver(this));
        }
        if (memberLiveData != null) {
            // The current member is read before applySettings runs, because the points switch part
            // of the settings is read only when a member is set.
            member = memberLiveData.getValue();
            memberLiveData.observe(getViewLifecycleOwner(), new AccountMemberObserver(this));
        }

        settingViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        settingLiveData = (MutableLiveData) settingViewModel.getSetting();
        loginLiveData = (MutableLiveData) settingViewModel.getLoginInfo();
        if (settingLiveData != null) {
            // Applies the settings already held at once, then again on every change through the
            // observer.
            applySettings(settingLiveData.getValue());
            settingLiveData.observe(getViewLifecycleOwner(), new SaleAccountSettingObserver(this));
        }
        if (loginLiveData != null) {
            LoginInfoBean info = loginLiveData.getValue();
            // The login value is read without a null check. Its employee name goes on the ticket
            // as "makeName", and its employee id gates settling.
            if (info.getStoreInfo() != null) {
                merchantType = info.getStoreInfo().getMerchantType();
            }
            saleParams.put("makeName",info.getEmpName());
            empId = info.getEmpId();
            presenter.requestWorkbench(context);
        }
        refreshMemberInfo();
        // Store name and cloud print status are kept up to date for the life of the view. A null
        // print status leaves cloudPrintEnabled as it was.
        settingViewModel.getStoreDetail().observe(getViewLifecycleOwner(), (StoreDetialEntity storeDetialBeanBaseRespBean) -> {
            storeName = storeDetialBeanBaseRespBean.getStoreName();
        });
        settingViewModel.getCloudPrintStatus().observe(getViewLifecycleOwner(), (CloudPrintStatusBean cloudPrintStatusBean) -> {
            if (cloudPrintStatusBean != null) {
                switch (cloudPrintStatusBean.getStatus()) {
                    case 1:
                        cloudPrintEnabled = true;
                        break;
                    default:
                        cloudPrintEnabled = false;
                        break;
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // One-element arrays give the watchers a shared flag they can change. isCompare is the
        // same array for the whole-order price and coupon watchers, so both see the same value.
        final boolean[] isCompareRate = {true};
        final boolean[] isCompare = {true};
        checkCoupon.setOnCheckedChangeListener(new SaleAccountCouponSwitchListener(this));
        etWholeRate.addTextChangedListener(new SaleAccountWholeRateWatcher(this, isCompareRate));
        etWholeRatePeice.addTextChangedListener(new SaleAccountWholeRatePeiceWatcher(this, isCompare));
        etCouponPrice.addTextChangedListener(new SaleAccountCouponWatcher(this, isCompare));
        edPoint.addTextChangedListener(new PointWatcher(this));
        // rechargeDialog is created in initViews, so that must have run before this line.
        rechargeDialog.setRechargeListener(new MemberRechargeListener(this));
        etPaySao.setOnFocusChangeListener(new AccountFocusMode8Listener(this));
        etPayCarsh.setOnFocusChangeListener(new AccountFocusMode0Listener(this));
        etPayCard.setOnFocusChangeListener(new AccountFocusMode1Listener(this));
        etPayAli.setOnFocusChangeListener(new AccountFocusTwoListener(this));
        etPayWechart.setOnFocusChangeListener(new AccountFocusThreeListener(this));
        etPayHui.setOnFocusChangeListener(new AccountFocusFourListener(this));
        etWholeRate.setOnFocusChangeListener(new AccountFocusFiveListener(this));
        edPoint.setOnFocusChangeListener(new AccountFocusSixListener(this));
        etWholeRatePeice.setOnFocusChangeListener(new AccountFocusSevenListener(this));
        etCouponPrice.setOnFocusChangeListener(new AccountFocusNineListener(this));
        addPayWatchers();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The stored payment auth flag decides the first state of scan payment until the 239
        // result replaces it.
        payAuthEnabled = SharedPreferencesUtil.getBoolean(context, "is_payauth", false);
        if (payAuthEnabled) {
            payType = 7;
            rlSao.setVisibility(View.VISIBLE);
        } else {
            payType = 0;
            rlSao.setVisibility(View.GONE);
            etPaySao.setText("");
        }
        // Enlarges the back button's touch area by 30.
        BaseFragment.expandTouchArea(tvSaleBack,30);
        // Every amount and rate field is limited to two decimals. edPoint gets no filter here.
        etWholeRate.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etWholeRatePeice.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etCouponPrice.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etPaySao.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etPayCarsh.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etPayCard.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etPayWechart.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etPayAli.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        etPayHui.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        // The system keyboard is turned off on all ten input fields, so input comes only from the
        // on-screen keypad through inputDigit.
        disableSoftInput(etPaySao);
        disableSoftInput(etPayCarsh);
        disableSoftInput(etPayCard);
        disableSoftInput(etPayWechart);
        disableSoftInput(etPayAli);
        disableSoftInput(etPayHui);
        disableSoftInput(etWholeRatePeice);
        disableSoftInput(etWholeRate);
        disableSoftInput(edPoint);
        disableSoftInput(etCouponPrice);


        rechargeDialog = MemberRechargeDialog.newInstance();
    }

    @Override
    public void startScan() {
        // Opens the scanner with request code 1 when a camera exists. The scanned code returns
        // through onActivityResult.
        if (CameraUtils.hasAnyCamera()) {
            hideSoftInput();
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
        } else {
            showCustomToast("未检测到摄像头");
        }
    }

    /**
     * Prints the sales ticket from saleParams when isEscDisconnected() is false. The activity is the
     * one taken when the print thread was made: by the time the thread runs, this page may have
     * been popped already (context cleared, getActivity() null).
     */
    public void printTicket(FragmentActivity activity) {
        if (PrintManager.isEscDisconnected()) {
            showCustomToast("请先连接小票打印机");
        } else {
            try {
                SalesTicketPrinter.printSaleTicket(activity, activity, saleParams, true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs printTicket off the main thread. Both references are weak, so the thread does not keep
     * the page or activity alive. If the page has been collected by the time run executes, no
     * ticket is printed.
     */
    private static class PrintThread extends Thread {
        WeakReference<SaleAccountFragment> fragmentRef;
        // 在主线程取好，页面出栈后 getActivity() 为 null
        WeakReference<FragmentActivity> activityRef;

        public PrintThread(SaleAccountFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            activityRef = new WeakReference<>(fragment.getActivity());
        }

        @Override
        public void run() {
            super.run();
            if (fragmentRef == null) {
                return;
            }
            // get() is called twice, so the fragment could be collected between the check and the
            // call.
            if (fragmentRef.get() != null) {
                fragmentRef.get().printTicket(activityRef.get());
            }
        }
    }

    public void createPayPollTimer() {
        // A 30000 ms countdown ticking every 300 ms. Its listener drives polling and timeout for
        // scan payment, and each call replaces the previous timer.
        payPollTimer = new ProgressCountDownTimer(context, 30000L, 300L, new SaleAccountCountdownListener(this));
    }
}
