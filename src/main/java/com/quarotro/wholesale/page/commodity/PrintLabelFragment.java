/*
 * Lists product-code and SKU-code barcode records and prints them as labels on a USB or Bluetooth
 * label printer. Filter inputs (factory, product code, purchase order) and load-more paging call
 * ProductPresenter. The results come back through onPresenterResult and fill prodRecords and
 * skuRecords, which the two list adapters display. searchMode picks which list a refresh, filter
 * change or page load acts on, and the prodReset/skuReset flags decide whether an incoming page
 * replaces the list or is appended to it. Print clicks check the selection and the printer state.
 * They then either queue an upload task when no label printer is connected or hand a
 * PrintLabelTask to ThreadPoolManager.
 */
package com.quarotro.wholesale.page.commodity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.adapter.ProductCodeListAdapter;
import com.quarotro.wholesale.adapter.ProductSkuCodeListAdapter;
import com.quarotro.wholesale.adapter.SearchProductListAdapter;
import com.quarotro.wholesale.adapter.product.FactoryListAdapter;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.contract.ProductPresenter;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.PrintTaskDispatcher;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.ParentPageViewModel;
import com.quarotro.wholesale.page.settings.bill.mhttemplate.LabelPrinter;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment acting as the view for two presenters and as the load-more listener for both record
 * lists. Many fields are package-private, so the helper listener and task classes built with this
 * fragment can reach them.
 */
public class PrintLabelFragment extends BaseFragment implements ProductView, LoadMoreListener, PaymentView {

    /**
     * Created in onCreateView, so every reload helper that checks it for null does nothing before
     * the view is inflated.
     */
    private ProductPresenter productPresenter;
    PaymentPresenter paymentPresenter;

    @BindView(R.id.rl_barcode)
    RelativeLayout rlBarcode;
    @BindView(R.id.rbProductBarcode)
    RadioButton rbProductBarcode;
    @BindView(R.id.rbSkuBarcode)
    RadioButton rbSkuBarcode;
    @BindView(R.id.ll_factory)
    LinearLayout llFactory;
    @BindView(R.id.et_factory)
    ClearEditText etFactory;
    @BindView(R.id.et_product_code)
    EditTextWithDel etProductCode;
    @BindView(R.id.et_purchase_order)
    EditTextWithDel etPurchaseOrder;
    @BindView(R.id.rgpProductCode)
    RadioGroup rgpProductCode;
    @BindView(R.id.tv_prod_type_code)
    CheckBox tvProdTypeCode;

    @BindView(R.id.checkBoxBcpCode)
    CheckBox checkBoxBcpCode;
    @BindView(R.id.checkBoxBcpCodeSku)
    CheckBox checkBoxBcpCodeSku;

    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_print_sku)
    TextView tvPrintSku;
    @BindView(R.id.recyclerViewProdCode)
    RefreshRecyclerView recyclerViewProdCode;
    @BindView(R.id.recyclerViewSkuCode)
    RefreshRecyclerView recyclerViewSkuCode;

    @BindView(R.id.not_any_records)
    LinearLayout notAnyRecords;

    @BindView(R.id.swiperefresh_code)
    SwipeRefreshLayout swiperefreshCode;
    @BindView(R.id.swiperefresh_code_sku)
    SwipeRefreshLayout swiperefreshCodeSku;
    /**
     * Singleton fetched on every printLabels call; it runs the queued PrintLabelTask.
     */
    private ThreadPoolManager threadPoolManager;
    private MainViewModel mainViewModel;
    ProductCodeListAdapter prodCodeAdapter;
    ProductSkuCodeListAdapter skuCodeAdapter;
    /**
     * prodPage and skuPage are 1-based pages for the two lists. searchMode 0 means the
     * product-code list and 1 the SKU list; most methods treat any nonzero value as the SKU list.
     */
    int prodPage = 1, skuPage = 1, searchMode;
    /**
     * Page size sent with both list requests; reloadSkuCodes also uses this value.
     */
    private int pageSize = 20;
    private int skuPageSize = 20;
    /**
     * When true, the next page received for that list replaces the records and clears the
     * select-all box. When false, the page is appended.
     */
    boolean prodReset = false, skuReset = false;
    private int pendingCount = 0;
    /**
     * Current filter values that are sent with every list request; an empty string is passed
     * through as it is.
     */
    String factoryName = "", prodCodeKeyword = "", purchaseOrderNo = "";
    private ParentPageViewModel parentPageViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the parent fragment, so it is shared with other children of
        // that parent; requireParentFragment throws if this fragment has no parent fragment.
        parentPageViewModel = new ViewModelProvider(requireParentFragment()).get(ParentPageViewModel.class);
    }

    /**
     * Event bus handler on the main thread. Only the "prod_sale_refresh" key is acted on, and it
     * reloads the list chosen by searchMode from page 1 with reset on. Null events and empty keys
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onBaseEvent(KeyValue evt) {
        if (evt == null || TextUtils.isEmpty(evt.getKey())) return;
        String key = evt.getKey();
        switch (key) {
            case "prod_sale_refresh":
                if (searchMode == 0) {
                    prodReset = true;
                    prodPage = 1;
                    reloadProductCodes();
                } else if (searchMode == 1) {
                    skuReset = true;
                    skuPage = 1;
                    reloadSkuCodes();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Backing lists for the two adapters. The adapters are created with these same list objects,
     * and later pages are added to them in place.
     */
    List<BarCodeSkuEntity.RecordsBean> prodRecords = new ArrayList<>(), skuRecords = new ArrayList<>();
    /**
     * Created with the factory popup and passed to its adapter; onPresenterResult reads its size
     * to decide whether the tips view shows.
     */
    List<SupplierBean> suppliers;
    private TextView tipsView;
    PopupWindow factoryPopup;
    PopupWindow searchPopup;
    TextView noContentView;
    RecyclerView searchRecyclerView;
    List<ProductItemBean> searchItems;
    SearchProductListAdapter searchAdapter;
    private FactoryListAdapter factoryListAdapter;
    /**
     * Period in milliseconds, chosen in afterInit from the label layout setting. The 10000 default
     * stays when the setting is absent, empty or not one of "0" to "3".
     */
    long period = 10000L;
    /**
     * Sent along with the typed text on each supplier search.
     */
    private String factoryCode = "0";
    String keyword = "";

    @Override
    public void afterInit() {
        super.afterInit();
        // Reads the current setting value from the activity-scoped MainViewModel once; if LiveData
        // has no value yet, period keeps its default.
        SettingEntity settingEntity = ViewModelProviders.of(baseActivity).get(MainViewModel.class).getSetting().getValue();
        if (settingEntity != null && settingEntity.getPrinter_setting() != null && settingEntity.getPrinter_setting().getLable_layout() != null) {
            SettingEntity.PrinterSettingBean.LableLayoutBean lable_layout = settingEntity.getPrinter_setting().getLable_layout();
            String labelValue = lable_layout.getValue();
            if (!TextUtils.isEmpty(labelValue)) {
                // Maps the label layout value to the period: "0" gives 10000, "1" 15000, "2" 20000
                // and "3" 6000; any other value leaves period unchanged.
                switch (labelValue) {
                    case "0":
                        period = 10 * 1000;
                        break;
                    case "1":
                        period = 15 * 1000;
                        break;
                    case "2":
                        period = 20 * 1000;
                        break;
                    case "3":
                        period = 6000;
                        break;
                }
            }
        }
        // Both lists are loaded at start, so switching searchMode later shows data without a new
        // request.
        reloadProductCodes();
        reloadSkuCodes();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, registers for event bus events and creates the presenters and the
        // MainViewModel. All of these must exist before any reload or listener setup uses them.
        View view = inflater.inflate(R.layout.fragment_print_label, container, false);
        ButterKnife.bind(this, view);
        // Registration here pairs with unregisterIfPresent in onDestroyView, so events stop once
        // the view is gone.
        EventBusHelper.registerIfAbsent(this);
        productPresenter = new ProductDetailPresenter(this);
        paymentPresenter = new WholesalePresenter(this);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    Toast toast;

    @Override
    public void initViews() {
        super.initViews();
        // Each list has its own swipe layout and its own refresh listener object; both are given
        // this fragment so they can reach its paging state.
        swiperefreshCode.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefreshCode.setOnRefreshListener(new PrintLabelRefreshListener2(this));
        swiperefreshCodeSku.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefreshCodeSku.setOnRefreshListener(new PrintLabelRefreshListener(this));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The observer is tied to the view lifecycle, so it is removed with the view. A null menu
        // list from the login info would throw here.
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            for (LoginMenuBean bean : loginInfoBean.getMenuList()) {
                // Only the menu entry with id 8 matters. Its seeProvider permission value 0 shows
                // the factory filter row, and any other value hides it.
                if (bean.getMenuId() == 8) {
                    if (bean.getPerms().getSeeProvider() == 0) {
                        llFactory.setVisibility(View.VISIBLE);
                    } else {
                        llFactory.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Each input and selection widget gets a listener that calls back into this fragment, for
        // example onProductCodeInput or onPurchaseOrderInput.
        etFactory.addTextChangedListener(new FactoryCodeTextWatcher(this));
        etProductCode.addTextChangedListener(new ProductCodeTextWatcher(this));
        etPurchaseOrder.addTextChangedListener(new PurchaseOrderTextWatcher(this));
        rgpProductCode.setOnCheckedChangeListener(new ProductTypeCheckedListener(this));
        checkBoxBcpCode.setOnCheckedChangeListener(new SelectAllCheckListener(this));
        checkBoxBcpCodeSku.setOnCheckedChangeListener(new PrintLabelCheckAllListener(this));
    }

    private void showProdTypePopup() {
        // Shows the product-type popup anchored on the type checkbox, with the offset and gravity
        // values passed to DialogHelper.
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_code_pop, new PrintLabelPopupListener(this),
                tvProdTypeCode, 2, 0, 0, 10);
    }

    @SuppressLint("WrongConstant")
    private void showSearchResults() {
        // noContentView and searchRecyclerView exist only after showSearchPopup has built the
        // popup. Any exception raised here is printed and swallowed.
        try {
            // No results have arrived yet, so nothing is shown.
            if (searchItems == null) return;
            noContentView.setVisibility(View.GONE);
            searchRecyclerView.setVisibility(View.VISIBLE);
            // The adapter is built on the first call with searchItems. Later calls pass the
            // refilled list through setDatas instead of creating a new adapter.
            if (searchAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                searchAdapter = new SearchProductListAdapter(getActivity(), searchItems);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                searchRecyclerView.setNestedScrollingEnabled(false);
                searchRecyclerView.setHasFixedSize(true);
                searchRecyclerView.setLayoutManager(linearLayoutManager);
                searchRecyclerView.setAdapter(searchAdapter);
                searchAdapter.setOnProductClickListener(new SearchProductSelectListener(this));
            } else {
                searchAdapter.setDatas(searchItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the supplier popup once and reuses it afterwards. Each call shows it below the
     * factory row and dims the activity window to half opacity.
     */
    final void showFactoryPopup() {
        if (getActivity() == null) return;
        if (factoryPopup == null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.window_factory, null);
            factoryPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // INPUT_METHOD_NEEDED keeps the soft keyboard usable while the popup is open, so
            // typing in the factory field can continue.
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setOutsideTouchable(true);
            factoryPopup.setOnDismissListener(new PrintLabelPopupDismissListener2(this));

            // A fresh empty list shared with the adapter; supplier results later go to the adapter
            // through setData.
            suppliers = new ArrayList<>();
            factoryListAdapter = new FactoryListAdapter(R.layout.item_window_product, suppliers);
            tipsView = view.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(factoryListAdapter);

            factoryListAdapter.setOnItemClickListener(new PrintLabelSupplierClickListener(this));
        }
        try {
            // Failures while showing, such as a window that is no longer valid, are recorded
            // through CrashHandler instead of crashing.
            factoryPopup.showAsDropDown(llFactory);
        } catch (Exception e) {
            CrashHandler.getInstance().recordException(e);
        }
        // The dimming runs even if showing the popup failed.
        setPopupAlpha(0.5f);
    }

    /**
     * Starts local label printing for the product list (type 0) or the SKU list (type 1). The
     * printer name decides how the print button color is restored, and a PrintLabelTask is always
     * queued once the connection check passes.
     */
    @SuppressLint("CheckResult")
    private void printLabels(int type) {
        // With no label (TSC) printer connected, the screen only shows a notice and does not run its
        // own print task.
        if (PrintManager.isTscDisconnected()) {
            showCustomToast(getString(R.string.notice_connect_bar_print));
            return;
        }
        try {
            // printerName stays null when USB is connected on an API below 21, so the immediate
            // color reset in the else branch is used.
            String printerName = null;
            if (BarcodeUsbPrinter.isConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    BarcodeUsbPrinter.prepare();
                    printerName = BarcodeUsbPrinter.getInstance().getConnection().getUsbDevice().getManufacturerName();
                }
            } else if (BluetoothPrinterManager.isTscConnected()) {
                // For Bluetooth the name comes from the "printerName" preference, which defaults
                // to "".
                printerName = SharedPreferencesUtil.getSharedPreferences(context).getString("printerName", "");
            }
            // For this one model name the button color is not restored at once. A short toast
            // shows, and after a 1 second timer PrintTabColorResetTask runs on the UI thread with
            // the same type.
            if ("MHT-L58G".equals(printerName)) {
                toast = Toast.makeText(context, "打印中请稍候...", Toast.LENGTH_SHORT);
                toast.show();
                // Observable.timer emits on a background scheduler, so the UI work is posted
                // through runOnUiThread. A detached fragment, where getActivity is null, skips it.
                io.reactivex.Observable.timer(1, TimeUnit.SECONDS)
                        .subscribe(n -> {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new PrintTabColorResetTask(this, type));
                            }
                        });
            } else {
                // For any other printer name, the button that onClicks greyed out gets the theme
                // color back right away: type 0 restores tvPrint and any other type restores
                // tvPrintSku.
                ColorStateList cslYellow = getResources().getColorStateList(R.color.them_color);
                if (type == 0) {
                    tvPrint.setTextColor(cslYellow);
                } else {
                    tvPrintSku.setTextColor(cslYellow);
                }
            }
        } catch (Exception e) {
            Log.e("printBarCode", e.toString());
        }

        // This runs after the try block, so the task is queued even when reading the printer name
        // threw.
        threadPoolManager = ThreadPoolManager.getInstance();
        threadPoolManager.addTask(new PrintLabelTask(this));
    }

    /**
     * Shows a product search popup beside the given input and creates it on first use. A later
     * call while the popup is already showing does nothing.
     */
    void showSearchPopup(@NonNull View inputView) {
        if (getActivity() == null) return;
        if (searchPopup == null) {
            // This second null check covers the activity going away between calls; if there is no
            // inflater, no popup is built.
            LayoutInflater inflater = getActivity() == null ? null : getActivity().getLayoutInflater();
            if (inflater == null) return;
            // rl_search is used only as the parent for layout parameters; the view is not attached
            // to it.
            View layout = inflater.inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            noContentView = layout.findViewById(R.id.tv_no_content);
            searchRecyclerView = layout.findViewById(R.id.recycler_view);
            searchPopup = new PopupWindow();
            searchPopup.setContentView(layout);
            searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            searchPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            searchPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            searchPopup.setOutsideTouchable(true);
            setPopupAlpha(0.5f);
            searchPopup.setOnDismissListener(new PrintLabelPopupDismissListener(this));
            try {
                // The offsets place the popup to the right of the input with its top aligned to
                // the input's top. For a 300x48 input, x moves by 310 and y by -48 from the
                // drop-down position.
                searchPopup.showAsDropDown(inputView, inputView.getWidth() + 10, -inputView.getHeight());
            } catch (Exception e) {
                CrashHandler.getInstance().recordException(e);
            }
        } else if (!searchPopup.isShowing()) {
            setPopupAlpha(0.5f);
            try {
                searchPopup.showAsDropDown(inputView, inputView.getWidth() + 10, -inputView.getHeight());
            } catch (Exception e) {
                CrashHandler.getInstance().recordException(e);
            }
        }
    }

    /**
     * Static entry point that prints the given records without a fragment instance. It picks the
     * printer name the same way printLabels does, and isItemCode is passed through to LabelPrinter
     * unchanged.
     */
    public static void printBarCodes(List<BarCodeSkuEntity.RecordsBean> list, Context context, BaseActivity activity, boolean isItemCode) {
        try {
            String printerName = null;
            if (BarcodeUsbPrinter.isConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    BarcodeUsbPrinter.prepare();
                    printerName = BarcodeUsbPrinter.getInstance().getConnection().getUsbDevice().getManufacturerName();
                }
            } else if (BluetoothPrinterManager.isTscConnected()) {
                printerName = SharedPreferencesUtil.getSharedPreferences(context).getString("printerName", "");
            } else {
                // With neither a USB nor a Bluetooth label printer connected, it returns silently
                // without printing or showing any message.
                return;
            }
            // printerName can be null here when USB is connected below API 21. Exceptions from
            // printing are logged under the "printBarCode" tag.
            LabelPrinter.printRecords(printerName, list, context, activity, isItemCode);
        } catch (Exception e) {
            Log.e("printBarCode", e.toString());
        }
    }

    /**
     * Handles the product-type selector and the two print buttons. Both print paths run the same
     * checks in order: fast double click, at least one checked record, a positive print quantity,
     * the USB busy status, then the TSC connection. They differ only in the list, the event name,
     * the queued task and the type passed to printLabels.
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({
            R.id.tv_print_sku, R.id.tv_prod_type_code,
            R.id.tv_print})
    public void onClicks(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_prod_type_code:
                // The type checkbox is forced on while the popup is open.
                tvProdTypeCode.setChecked(true);
                showProdTypePopup();
                break;
            case R.id.tv_print:
                // A quick repeated tap is dropped before any check runs, so only one print starts.
                if (isFastDoubleClick()) {
                    return;
                }
                // Example: three records with only the second checked passes this check; with none
                // checked, a toast shows and printing stops.
                boolean checked = false;
                for (BarCodeSkuEntity.RecordsBean b : prodRecords) {
                    if (b.isCheck()) {
                        checked = true;
                        break;
                    }
                }
                if (!checked) {
                    showCustomToast("请选择需要打印的标签");
                    return;
                }
                // A quantity is checked only on checked records. Checked records whose printNum
                // values are "0" and "" both parse to 0, so the quantity toast shows.
                boolean printable = false;
                for (BarCodeSkuEntity.RecordsBean n : prodRecords) {
                    // A printNum that does not parse as an integer, including "", counts
                    // as 0.
                    if (n.isCheck() && parsePrintNum(n.getPrintNum()) > 0) {
                        printable = true;
                        break;
                    }
                }
                if (!printable) {
                    showCustomToast("打印数量不能为0");
                    return;
                }
                // A USB status read of 1 shows the is_print string and stops. An IOException from
                // the read is only printed, and the click goes on.
                try {
                    if (BarcodeUsbPrinter.isConnected()) {
                        int status = BarcodeUsbPrinter.readStatus(BarcodeUsbPrinter.getInstance().getPort(), 10L);
                        if (status == 1) {
                            showCustomToast(getString(R.string.is_print));
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The analytics event is recorded only after all the checks have passed, whether
                // the labels are then queued or printed.
                recordEvent("btn_goodscode_printing");
                // With no label (TSC) printer connected, the product-code labels are handed to
                // PrintTaskDispatcher and local printing is skipped.
                if (PrintManager.isTscDisconnected()) {
                    showCustomToast(getString(R.string.notice_connect_bar_print));
                    PrintTaskDispatcher.getInstance().enqueue(
                            new PrintLabelSkuUploadTask(PrintLabelFragment.this));
                    return;
                } else {
                    // The button is greyed out here; printLabels restores the theme color either
                    // at once or after the 1 second timer.
                    tvPrint.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                    printLabels(0);
                }
                break;

            case R.id.tv_print_sku:
                if (isFastDoubleClick()) {
                    return;
                }
                // The SKU path repeats the product checks on skuRecords.
                boolean checkRecord = false;
                for (BarCodeSkuEntity.RecordsBean r : skuRecords) {
                    if (r.isCheck()) {
                        checkRecord = true;
                        break;
                    }
                }
                if (!checkRecord) {
                    showCustomToast("请选择需要打印的标签");
                    return;
                }
                // As on the product path, an unparsable or zero printNum on a checked record does
                // not count as printable.
                boolean mPrintable = false;
                for (BarCodeSkuEntity.RecordsBean r : skuRecords) {
                    if (r.isCheck() && parsePrintNum(r.getPrintNum()) > 0) {
                        mPrintable = true;
                        break;
                    }
                }
                if (!mPrintable) {
                    showCustomToast("打印数量不能为0");
                    return;
                }
                // Same USB busy check as the product path, using the same 10L argument.
                try {
                    if (BarcodeUsbPrinter.isConnected()) {
                        int status = BarcodeUsbPrinter.readStatus(BarcodeUsbPrinter.getInstance().getPort(), 10L);
                        if (status == 1) {
                            showCustomToast(getString(R.string.is_print));
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                recordEvent("btn_itemcode_printing");
                // With no label (TSC) printer connected, PrintLabelAllUploadTask is queued instead of
                // printing locally.
                if (PrintManager.isTscDisconnected()) {
                    showCustomToast(getString(R.string.notice_connect_bar_print));
                    PrintTaskDispatcher.getInstance().enqueue(
                            new PrintLabelAllUploadTask(PrintLabelFragment.this));
                    return;
                } else {
                    // The SKU button is greyed out here and restored by printLabels(1).
                    tvPrintSku.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                    printLabels(1);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns 0 for null and for any text that Integer.parseInt rejects, since parseInt(null) also
     * throws NumberFormatException. For example "5" gives 5, and "abc" or " 5" give 0. Negative
     * text such as "-2" parses to -2, so the callers' > 0 test rejects it.
     */
    private static int parsePrintNum(String printNum) {
        try {
            return Integer.parseInt(printNum);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sets the alpha of the whole activity window, where 1 is opaque. This needs an attached
     * activity, because getActivity() is not checked for null.
     */
    void setPopupAlpha(Float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Sends the typed text with the stored factoryCode; results are handled in the 199 branch of
     * onPresenterResult.
     */
    void searchFactory(String code) {
        if (productPresenter != null) {
            productPresenter.searchSuppliers(context, code, factoryCode);
        }
    }

    /**
     * Requests prodPage of the product-code list with all current filters; the page is merged
     * according to prodReset when it arrives.
     */
    final void reloadProductCodes() {
        if (productPresenter != null) {
            productPresenter.listBarcodeSkus(context, factoryName, prodPage, pageSize, prodCodeKeyword, purchaseOrderNo);
        }
    }

    /**
     * Requests skuPage of the SKU list with the same filters and pageSize.
     */
    final void reloadSkuCodes() {
        if (productPresenter != null) {
            productPresenter.listSkuBarcodes(context, factoryName, skuPage, pageSize, prodCodeKeyword, purchaseOrderNo);
        }
    }

    // Loads the products matching the entered code for the search popup
    private void reloadFirstPage() {
        // Asks for page 1 of up to 100 products using only the keyword. Unlike the reload helpers,
        // this call does not check productPresenter for null.
        productPresenter.listProducts(context, 1, 100, prodCodeKeyword, null, null, null, null, null, null);
    }

    /**
     * Non-empty text runs a product search for the popup. Clearing the field reloads the current
     * list from page 1 with reset on, so the empty keyword also drops that filter from the list.
     */
    final void onProductCodeInput() {
        prodCodeKeyword = etProductCode.getText().toString();
        if (!TextUtils.isEmpty(prodCodeKeyword)) {
            reloadFirstPage();
        } else if (searchMode == 0) {
            prodPage = 1;
            prodReset = true;
            reloadProductCodes();
        } else {
            skuPage = 1;
            skuReset = true;
            reloadSkuCodes();
        }
    }

    /**
     * Every change, including clearing the field, reloads the list chosen by searchMode from page
     * 1 and replaces its records.
     */
    final void onPurchaseOrderInput() {
        purchaseOrderNo = etPurchaseOrder.getText().toString();
        if (searchMode == 0) {
            prodPage = 1;
            prodReset = true;
            reloadProductCodes();
        } else {
            skuPage = 1;
            skuReset = true;
            reloadSkuCodes();
        }
    }

    /**
     * Moves the active list to its next page with reset off. Example: after page 1 with 20
     * records, page 2 is requested and its records are added to the end.
     */
    @Override
    public void onLoadMore() {
        if (searchMode == 0) {
            ++prodPage;
            prodReset = false;
            reloadProductCodes();
        } else {
            ++skuPage;
            skuReset = false;
            reloadSkuCodes();
        }
    }

    /**
     * Handles presenter results. Any nonzero resultCode stops both spinners, shows a "msg" if one
     * is present and skips all per-request handling.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        if (resultCode != 0) {
            swiperefreshCode.setRefreshing(false);
            swiperefreshCodeSku.setRefreshing(false);
            if (data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
            return;
        }

        // Each branch is chosen by requestCode: 199 fills the supplier popup, 197 the product-code
        // list, 198 the SKU list, 172 the search popup, and 232 shows a toast.
        switch (requestCode) {
            case 199:
                if (data != null && data.containsKey("key_factory_list")) {
                    CommonRespBean commRespBean = (CommonRespBean) data.getSerializable("key_factory_list");
                    if (commRespBean != null) {
                        // This is an unchecked cast of the response data to a supplier list.
                        List<SupplierBean> list = (List<SupplierBean>) commRespBean.getData();
                        factoryListAdapter.setData(list);
                        // Shows the tips view when suppliers is empty and hides it otherwise.
                        if (suppliers.size() == 0) {
                            tipsView.setVisibility(View.VISIBLE);
                        } else {
                            tipsView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 197:
                // Both spinners stop whichever list refreshed, since either swipe layout may have
                // started the request.
                swiperefreshCode.setRefreshing(false);
                swiperefreshCodeSku.setRefreshing(false);
                if (data != null && data.containsKey(ProductDetailPresenter.TAG)) {
                    try {
                        BarCodeSkuEntity barCodeSkuEntity = (BarCodeSkuEntity) data.getSerializable(ProductDetailPresenter.TAG);
                        if (barCodeSkuEntity != null) {
                            if (barCodeSkuEntity.getRecords() != null && barCodeSkuEntity.getRecords().size() > 0) {
                                // prodRecords is assigned at declaration; this check covers a
                                // reassignment to null.
                                if (prodRecords == null) {
                                    prodRecords = new ArrayList<>();
                                }
                                // On reset the select-all box is cleared before the loop below, so
                                // a fresh first page arrives unchecked.
                                if (prodReset) {
                                    checkBoxBcpCode.setChecked(false);
                                    prodRecords.clear();
                                }
                                List<BarCodeSkuEntity.RecordsBean> list = barCodeSkuEntity.getRecords();
                                for (int j = 0; j < list.size(); j++) {
                                    // A stock of 0 or more becomes the default print quantity, for
                                    // example 7 gives "7". A negative stock keeps the printNum the
                                    // server sent.
                                    if (list.get(j).getStock() >= 0) {
                                        list.get(j).setPrintNum("" + list.get(j).getStock());
                                    }
                                    // While select-all is still on, an appended page comes in
                                    // already checked, so the whole list stays selected.
                                    if (checkBoxBcpCode.isChecked()) {
                                        list.get(j).setCheck(true);
                                    }
                                }
                                // New records are added in place to the list the adapter holds,
                                // then setupProdCodeList creates the adapter or refreshes it.
                                prodRecords.addAll(list);
                                setupProdCodeList();
                                notAnyRecords.setVisibility(View.GONE);
                                recyclerViewProdCode.setVisibility(View.VISIBLE);
                            } else if (barCodeSkuEntity.getRecords() != null && barCodeSkuEntity.getRecords().size() != 0) {
                                checkBoxBcpCode.setChecked(false);
                                notAnyRecords.setVisibility(View.VISIBLE);
                                recyclerViewProdCode.setVisibility(View.GONE);
                            } else {
                                // An empty page while records already exist either clears
                                // everything on a reset or marks the end of paging on a load-more.
                                if (prodRecords != null && prodRecords.size() > 0) {
                                    if (prodReset) {
                                        checkBoxBcpCode.setChecked(false);
                                        notAnyRecords.setVisibility(View.VISIBLE);
                                        recyclerViewProdCode.setVisibility(View.GONE);
                                        recyclerViewProdCode.loadMoreComplete();
                                        if (prodRecords != null) {
                                            prodRecords.clear();
                                            setupProdCodeList();
                                        }
                                    } else {
                                        // loadMoreEnd shows the end footer. The return then skips
                                        // the loadMoreComplete call at the end of the branch.
                                        recyclerViewProdCode.loadMoreEnd();
                                    }
                                    return;
                                } else {
                                    // An empty first load with nothing to show clears select-all
                                    // and shows the empty view.
                                    checkBoxBcpCode.setChecked(false);
                                    notAnyRecords.setVisibility(View.VISIBLE);
                                    recyclerViewProdCode.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            checkBoxBcpCode.setChecked(false);
                            notAnyRecords.setVisibility(View.VISIBLE);
                            recyclerViewProdCode.setVisibility(View.GONE);
                        }
                        // Finishes the load-more footer for every path that did not return early.
                        recyclerViewProdCode.loadMoreComplete();
                    } catch (Exception e) {
                        // A failed cast or processing error is treated like an empty result: the
                        // list is hidden and the empty view shows.
                        e.printStackTrace();
                        checkBoxBcpCode.setChecked(false);
                        notAnyRecords.setVisibility(View.VISIBLE);
                        recyclerViewProdCode.setVisibility(View.GONE);
                        recyclerViewProdCode.loadMoreComplete();
                    }
                }
                break;

            case 198:
                // Mirror of the 197 branch for the SKU list, using skuRecords, skuReset,
                // checkBoxBcpCodeSku and recyclerViewSkuCode.
                swiperefreshCode.setRefreshing(false);
                swiperefreshCodeSku.setRefreshing(false);
                if (data != null && data.containsKey(ProductDetailPresenter.TAG)) {
                    try {
                        BarCodeSkuEntity barCodeSkuEntity = (BarCodeSkuEntity) data.getSerializable(ProductDetailPresenter.TAG);
                        if (barCodeSkuEntity != null) {
                            if (barCodeSkuEntity.getRecords() != null && barCodeSkuEntity.getRecords().size() > 0) {
                                if (skuRecords == null) {
                                    skuRecords = new ArrayList<>();
                                }
                                if (skuReset) {
                                    checkBoxBcpCodeSku.setChecked(false);
                                    skuRecords.clear();
                                }
                                List<BarCodeSkuEntity.RecordsBean> list = barCodeSkuEntity.getRecords();
                                for (int j = 0; j < list.size(); j++) {
                                    // Same rule as the product list: a stock of 0 or more sets the
                                    // print quantity.
                                    if (list.get(j).getStock() >= 0) {
                                        list.get(j).setPrintNum("" + list.get(j).getStock());
                                    }
                                    if (checkBoxBcpCodeSku.isChecked()) {
                                        list.get(j).setCheck(true);
                                    }
                                }
                                skuRecords.addAll(list);
                                setupSkuCodeList();
                                notAnyRecords.setVisibility(View.GONE);
                                recyclerViewSkuCode.setVisibility(View.VISIBLE);
                            } else if (barCodeSkuEntity.getRecords() != null && barCodeSkuEntity.getRecords().size() != 0) {
                                checkBoxBcpCodeSku.setChecked(false);
                                notAnyRecords.setVisibility(View.VISIBLE);
                                recyclerViewSkuCode.setVisibility(View.GONE);
                            } else {
                                // The same empty-page rule as the product list: clear on reset,
                                // otherwise mark the end of the SKU list.
                                if (skuRecords != null && skuRecords.size() > 0) {
                                    if (skuReset) {
                                        checkBoxBcpCodeSku.setChecked(false);
                                        notAnyRecords.setVisibility(View.VISIBLE);
                                        recyclerViewSkuCode.setVisibility(View.GONE);
                                        recyclerViewSkuCode.loadMoreComplete();
                                        if (skuRecords != null) {
                                            skuRecords.clear();
                                            setupSkuCodeList();
                                        }
                                    } else {
                                        recyclerViewSkuCode.loadMoreEnd();
                                    }
                                    return;
                                } else {
                                    checkBoxBcpCodeSku.setChecked(false);
                                    notAnyRecords.setVisibility(View.VISIBLE);
                                    recyclerViewSkuCode.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            checkBoxBcpCodeSku.setChecked(false);
                            notAnyRecords.setVisibility(View.VISIBLE);
                            recyclerViewSkuCode.setVisibility(View.GONE);
                        }
                        recyclerViewSkuCode.loadMoreComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        checkBoxBcpCodeSku.setChecked(false);
                        notAnyRecords.setVisibility(View.VISIBLE);
                        recyclerViewSkuCode.setVisibility(View.GONE);
                        recyclerViewSkuCode.loadMoreComplete();
                    }
                }
                break;

            case 172:
                if (data != null && data.containsKey("key_prod_info")) {
                    // productEntity is used without a null check, unlike the list branches.
                    ProductEntity productEntity = (ProductEntity) data.getSerializable("key_prod_info");
                    if (productEntity.getRecords() != null && productEntity.getRecords().size() > 0) {
                        if (searchItems == null) {
                            searchItems = new ArrayList<>();
                        }
                        // Results replace the previous search in the same list object, which the
                        // search adapter may already hold.
                        searchItems.clear();
                        searchItems.addAll(productEntity.getRecords());
                        showSearchResults();
                    } else {
                        // An empty result shows the no-content text inside the search popup.
                        noContentView.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            case 232:
                // Only a toast with the is_print_share string is shown for this result.
                showCustomToast(getString(R.string.is_print_share));
                break;
            default:
                break;
        }
    }

    /**
     * Creates the product-code adapter, footers and layout on the first call, and only passes the
     * current list on later calls. An item decoration is added just once, so repeated calls do not
     * stack spacing.
     */
    @SuppressLint("WrongConstant")
    private void setupProdCodeList() {
        if (prodRecords == null) return;
        if (prodCodeAdapter == null) {
            ProgressView progress = new ProgressView(context);
            progress.setIndicatorId(0);
            progress.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            // The loading footer uses the theme color, and the end footer shows the is_bottom text
            // once loadMoreEnd is called.
            recyclerViewProdCode.setFootLoadingView(progress);

            TextView tv = new TextView(context);
            tv.setText(getString(R.string.is_bottom));
            recyclerViewProdCode.setFootEndView(tv);
            // This fragment is the load-more listener, so scrolling to the end calls onLoadMore,
            // which uses searchMode to pick the list.
            recyclerViewProdCode.setLoadMoreListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            prodCodeAdapter = new ProductCodeListAdapter(getActivity(), prodRecords);

            recyclerViewProdCode.addItemDecoration(new SpaceItemDecoration(0, 0));

            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerViewProdCode.setNestedScrollingEnabled(false);
            recyclerViewProdCode.setHasFixedSize(true);
            recyclerViewProdCode.setLayoutManager(linearLayoutManager);
            recyclerViewProdCode.setAdapter(prodCodeAdapter);
            // The adapter listener is given this fragment, so item actions can reach the
            // fragment's records and state.
            prodCodeAdapter.setListener(new ProductCodeAdapterListener(this));
        } else {
            // The list object is the same one the adapter was built with, so setDatas hands over
            // the records already updated in place.
            prodCodeAdapter.setDatas(prodRecords);
        }
    }

    /**
     * Mirror of setupProdCodeList for the SKU list. It also registers this fragment for load-more
     * and attaches SkuItemActionListener on the first call.
     */
    @SuppressLint("WrongConstant")
    private void setupSkuCodeList() {
        if (skuRecords == null) return;
        if (skuCodeAdapter == null) {
            ProgressView progress = new ProgressView(context);
            progress.setIndicatorId(0);
            progress.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerViewSkuCode.setFootLoadingView(progress);

            TextView tv = new TextView(context);
            tv.setText(getString(R.string.is_bottom));
            recyclerViewSkuCode.setFootEndView(tv);
            recyclerViewSkuCode.setLoadMoreListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            skuCodeAdapter = new ProductSkuCodeListAdapter(getActivity(), skuRecords);

            recyclerViewSkuCode.addItemDecoration(new SpaceItemDecoration(0, 0));

            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerViewSkuCode.setNestedScrollingEnabled(false);
            recyclerViewSkuCode.setHasFixedSize(true);
            recyclerViewSkuCode.setLayoutManager(linearLayoutManager);
            recyclerViewSkuCode.setAdapter(skuCodeAdapter);
            skuCodeAdapter.setOnSkuItemListener(new SkuItemActionListener(this));
        } else {
            skuCodeAdapter.setDatas(skuRecords);
        }
    }

}
