/*
 * Drives the left-hand pane of a sale screen: member search, a colour-by-size quantity grid for
 * one product, the cart of chosen products with its totals, held (pending) orders and sale
 * submission. User actions call SalePresenter, and each reply comes back through
 * onPresenterResult, where a method code picks the branch that updates state. The cart lives in
 * selectedProducts and is published through productListLive of a SaleProductViewModel owned by the
 * parent fragment; settings, sale data and login info come from the activity's MainViewModel.
 * EventBus KeyValue events switch the pane between account mode and normal entry. The LiveData
 * fields stay null until afterInit assigns them.
 */
package com.quarotro.wholesale.page.sale;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.PendDetialEntity;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.bean.SaleDetailFormEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.sale.adapter.SaleDataListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SalesPendListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SearchMemberListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SkuParentListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SkuParentTitleListAdapter;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the SaleView of a SalePresenterImpl built in onCreateView; results of its requests come
 * back through onPresenterResult.
 */
public class SaleLeftFragment extends BaseFragment implements SaleView {
    /**
     * tvNoContent and recyclerSearchMember are assigned only when showSearchPopup first inflates
     * the popup, so any code that touches them needs that call to have run.
     */
    TextView tvNoContent;
    RecyclerView recyclerSearchMember;
    /**
     * The only assignment to recyclerPendList and linPendList in this class sets them to null
     * after a held order's detail arrives; showPendList needs both to be set.
     */
    RecyclerView recyclerPendList;

    LinearLayout linPendList;

    @BindView(R.id.edt_member_search)
    EditTextWithDel edtMemberSearch;

    /**
     * recyclerSku shows the rows of stockAttrs through skuParentAdapter, and recyclerSkuTitle
     * shows the same data through skuTitleAdapter.
     */
    RecyclerView recyclerSku;
    RecyclerView recyclerSkuTitle;

    @BindView(R.id.iv_change_sale)
    ImageView ivChangeSale;
    @BindView(R.id.iv_delete_prod)
    ImageView ivDeleteProd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_pend_save)
    TextView tvPendSave;
    @BindView(R.id.tv_pend_ordernum)
    TextView tvPendOrdernum;

    /**
     * Cart list, fed by saleDataAdapter in refreshSaleList.
     */
    @BindView(R.id.recycler_select_prod_list)
    RecyclerView recyclerSelectProdList;
    @BindView(R.id.fram_pend_order)
    FrameLayout framPendOrder;
    @BindView(R.id.iv_pend_order)
    ImageView ivPendOrder;
    @BindView(R.id.lin_member_search)
    LinearLayout linMemberSearch;
    // 折扣弹框（et_discout 折扣率，et_discout_price 折后价）
    ClearEditText edtDiscount;
    /**
     * Price field of the single-product discount dialog; updatePriceFields converts between it and
     * edtDiscount.
     */
    ClearEditText edtSalePrice;
    /**
     * Totals line that refreshTotals rewrites.
     */
    @BindView(R.id.tv_original_selling_price)
    TextView originalSellingPrice;
    @BindView(R.id.linear_layout_original)
    LinearLayout linearLayoutOriginal;

    /**
     * Created once in showSearchPopup and reused afterwards; it is dismissed when a member's
     * detail arrives.
     */
    PopupWindow searchPopup;
    SalePresenter presenter;

    /**
     * Row (colour index in stockAttrs) and column (size index within that row) of the grid cell
     * that inputCount edits. A value of -1 in either means no cell is selected, and
     * showStockDialog resets both.
     */
    int selectedRow = -1;
    int selectedCol = -1;

    /**
     * Latest member-search and held-order results; each reply replaces the whole list.
     */
    List<MemberDataBean> memberList;
    List<PendListBean> pendList;
    SearchMemberListAdapter searchMemberAdapter;

    PendDetialEntity pendDetail;
    SalesPendListAdapter pendListAdapter;

    SkuParentTitleListAdapter skuTitleAdapter;
    SkuParentListAdapter skuParentAdapter;

    private SaleViewModel saleViewModel;
    MainViewModel mainViewModel;

    /**
     * The cart. The same list object goes to productListLive and to SaleDataListAdapter, so
     * in-place edits here are what they see; clearSelection empties it without replacing it.
     */
    List<SaleProductListEntity.RecordsBean> selectedProducts = new ArrayList<>();
    /**
     * Product whose grid is open. buildStockAttrs reads it, and addSelectedProduct writes counts
     * back into its SKUs before putting it in the cart.
     */
    SaleProductListEntity.RecordsBean selectedProduct;
    SaleDataListAdapter saleDataAdapter;

    SaleProductViewModel sharedViewModel;
    /**
     * Cast to MutableLiveData in afterInit so this fragment can set values; each is null before
     * then.
     */
    androidx.lifecycle.MutableLiveData<List<SaleProductListEntity.RecordsBean>> productListLive;
    androidx.lifecycle.MutableLiveData<MemberDataBean> memberLive;
    androidx.lifecycle.MutableLiveData<SaleDataBean> saleDataLive;
    androidx.lifecycle.MutableLiveData<SettingEntity> settingLive;

    /**
     * Grid for selectedProduct: one StockAttrBean per colour, each holding one AttrItemBean per
     * size, with count and stock stored as strings.
     */
    List<StockAttrBean> stockAttrs;
    /**
     * Set by applySettings from the discount_setting and negative_stock_out settings; both stay
     * false until a setting arrives.
     */
    boolean discountSetting = false;
    boolean allowNegativeStock = false;

    /**
     * reloadSearch does nothing while this is empty.
     */
    String searchKeyword = "";

    /**
     * Chosen member, or null for a sale without one; it is replaced each time member detail
     * arrives.
     */
    MemberDataBean member;
    /**
     * Products of the held order being restored; mergePendDetails copies their SKU counts into the
     * cart.
     */
    List<PendDetialEntity.ProductListBean> pendProducts;

    /**
     * Callback-backed handler. All of its messages are removed in onDestroyView, and message 1 is
     * removed once a member is chosen.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference(new SaleLeftSearchHandler(this)).get());

    boolean allChecked = false;
    /**
     * True while an order_sale_is_account event with the value true is in effect.
     */
    boolean isAccountMode = false;

    String placeholderText = "";
    String currentText = "";

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static SaleLeftFragment newInstance() {
        Bundle args = new Bundle();
        SaleLeftFragment fragment = new SaleLeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so only the exit confirmation appears.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Closes any common progress bar left open when the pane stops being visible.
        DialogUtil.closeCommonProgressBar();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is scoped to the activity, so every fragment of that activity that asks for
        // SaleViewModel gets the same instance.
        saleViewModel = new ViewModelProvider(requireActivity()).get(SaleViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views, registers for EventBus and creates the presenter; onDestroyView undoes the
        // EventBus registration, which keeps the two paired for each view.
        View view = inflater.inflate(R.layout.layout_sale_left, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        presenter = new SalePresenterImpl(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
        // Drops queued messages so none of them runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int method, int errCode, Bundle bundle) {
        super.onPresenterResult(method, errCode, bundle);
        if (errCode == 0) {
            // Adds the returned records to the cart. When a held order is being restored, its SKU
            // counts are merged in afterwards.
            if (method == 149) {
                if (bundle != null && bundle.containsKey(SalePresenterImpl.KEY_DATA)) {
                    CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable(SalePresenterImpl.KEY_DATA);
                    // addAll keeps the earlier cart entries, so the returned records are appended
                    // rather than swapped in.
                    selectedProducts.addAll((Collection) commonRespBean.getData());
                    if (selectedProducts != null && selectedProducts.size() > 0) {
                        if (pendProducts != null) {
                            mergePendDetails();
                        }
                    }
                }
            } else if (method == 201) {
                // Member search results for the popup. A non-empty list is shown; an empty one
                // shows the no-content text. This relies on showSearchPopup having created these
                // views.
                if (bundle != null && bundle.containsKey(SalePresenterImpl.KEY_DATA)) {
                    CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable(SalePresenterImpl.KEY_DATA);
                    memberList = (List<MemberDataBean>) commonRespBean.getData();
                    if (memberList != null && memberList.size() > 0) {
                        showSearchMembers();
                        recyclerSearchMember.setVisibility(View.VISIBLE);
                        tvNoContent.setVisibility(View.GONE);
                    } else {
                        recyclerSearchMember.setVisibility(View.GONE);
                        tvNoContent.setVisibility(View.VISIBLE);
                    }
                }
            } else if (method == 225) {
                if (bundle != null) {
                    // Work-bench data is read under SalePresenterImpl.TAG, not KEY_DATA, and
                    // passed on to mainViewModel.
                    WorkBenchBean workBenchBean = (WorkBenchBean) bundle.getSerializable(SalePresenterImpl.TAG);
                    if (workBenchBean != null) {
                        mainViewModel.setWorkBench(workBenchBean);
                    }
                }
            } else if (method == 206) {
                if (bundle != null) {
                    // Member detail is copied field by field into a MemberDataBean, the type that
                    // the cart adapter and memberLive use.
                    MemberDetailBean memberDetailBean = (MemberDetailBean) bundle.getSerializable(SalePresenterImpl.KEY_DATA);
                    if (memberDetailBean != null) {
                        member = new MemberDataBean();
                        member.setMobile(memberDetailBean.getMobile());
                        member.setMemberId(memberDetailBean.getMemberId());
                        member.setMemberName(memberDetailBean.getMemberName());
                        member.setMemberLevel(memberDetailBean.getMemberLevel());
                        member.setTotalPoints(memberDetailBean.getTotalPoints());
                        member.setMemberDiscount(memberDetailBean.getMemberDiscount());
                        member.setTotalAmount(memberDetailBean.getTotalAmount());
                        member.setLevelName(memberDetailBean.getLevelName());
                        memberLive.setValue(member);

                        edtMemberSearch.setText(member.getMemberName() + "(" + member.getMobile() + ")");
                        // Because this runs after setText, it also drops any message 1 that was
                        // queued while the text was being set.
                        handler.removeMessages(1);
                        if (searchPopup != null) {
                            searchPopup.dismiss();
                        }
                        // Republishing the cart and refreshing the list lets the shown prices
                        // reflect the new member, since SaleDataListAdapter receives member in
                        // setDatas.
                        productListLive.setValue(selectedProducts);
                        refreshSaleList();
                    }
                }
            } else if (method == 136) {
                if (bundle != null && bundle.containsKey(SalePresenterImpl.KEY_DATA)) {
                    CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable(SalePresenterImpl.KEY_DATA);
                    pendList = (List<PendListBean>) commonRespBean.getData();
                    if (pendList != null && pendList.size() > 0) {
                        int pendSize = pendList.size();
                        // Badge for held orders. Counts from 1 to 99 show the number, 100 or more
                        // show 99+, and none hides the badge while keeping its space (INVISIBLE).
                        if (pendSize >= 100) {
                            tvPendOrdernum.setText("99+");
                        } else {
                            tvPendOrdernum.setText(pendSize + "");
                        }
                        tvPendOrdernum.setVisibility(View.VISIBLE);
                    } else {
                        tvPendOrdernum.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (method == 138) {
                // Detail of one held order. The dialog is dismissed, the pend-list view references
                // are dropped, and loadPendProducts starts restoring the order's products.
                if (bundle != null && bundle.containsKey(SalePresenterImpl.KEY_DATA)) {
                    presenter.requestSubmitDetail(context);
                    pendDetail = (PendDetialEntity) bundle.getSerializable(SalePresenterImpl.KEY_DATA);
                    DialogHelper.dismissDialog();
                    linPendList = null;
                    recyclerPendList = null;
                    pendListAdapter = null;
                    loadPendProducts();
                }
            } else if (method == 137) {
                // A new random sign is made after a hold is saved, so the next submitSale sends a
                // different sign value.
                randomId = StringUtil.getRandomString(10);
                if (errCode == 0) {
                    DialogUtil.closeCommonProgressBar();
                    showCustomToast(getString(R.string.add_pend_success));
                    // After a hold, the cart and search box are cleared, detail is requested
                    // again, and order_sale_is_pend is posted with the value true.
                    clearSelection();
                    presenter.requestSubmitDetail(context);
                    KeyValue keyValue = new KeyValue<>();
                    keyValue.setKey("order_sale_is_pend");
                    keyValue.setValue(Boolean.valueOf(true));
                    EventBusHelper.post(keyValue);
                } else {
                    if (bundle != null && bundle.containsKey("msg")) {
                        showCustomToast(bundle.getString("msg"));
                    }
                }
            } else if (method == 213) {
                if (bundle != null && bundle.containsKey(SalePresenterImpl.KEY_DATA)) {
                    // Sale data is handed to saleDataLive only when it is non-null.
                    SaleDataBean saleDataBean = (SaleDataBean) bundle.getSerializable(SalePresenterImpl.KEY_DATA);
                    if (saleDataBean != null) {
                        saleDataLive.setValue(saleDataBean);
                    }
                }
            }
        } else if (errCode != 174 && bundle != null && bundle.containsKey("msg")) {
            showCustomToast(bundle.getString("msg"));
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

        // The parent fragment's ViewModel, so the cart and member are shared with any fragment
        // that asks the same parent's provider; getParentFragment must be non-null here.
        sharedViewModel = ViewModelProviders.of(getParentFragment()).get(SaleProductViewModel.class);
        productListLive = (androidx.lifecycle.MutableLiveData) sharedViewModel.getProductList();
        memberLive = (androidx.lifecycle.MutableLiveData) sharedViewModel.getMember();
        if (productListLive != null) {
            // The observers follow this fragment's lifecycle and receive the current value when
            // they become active.
            productListLive.observe(this, new SaleProductsObserver(this));
        }

        if (memberLive != null) {
            memberLive.observe(this, new MemberDataObserver(this));
        }
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        saleDataLive = (androidx.lifecycle.MutableLiveData) mainViewModel.getSaleData();

        settingLive = (androidx.lifecycle.MutableLiveData) mainViewModel.getSetting();
        if (settingLive != null) {
            // The current setting is applied at once, so discountSetting and allowNegativeStock
            // are set before any later change reaches SettingObserver.
            applySettings(settingLive.getValue());
            settingLive.observe(this, new SettingObserver(this));
        }

        ((androidx.lifecycle.MutableLiveData) mainViewModel.getLoginInfo()).observe(this, new LoginInfoObserver(this));
        presenter.requestSubmitDetail(context);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each change to the member search text goes to MemberSearchTextWatcher.
        edtMemberSearch.addTextChangedListener(new MemberSearchTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Enlarges the tap areas of the two small icons, by the 50 and 30 passed to
        // expandTouchArea.
        BaseFragment.expandTouchArea(ivChangeSale, 50);
        BaseFragment.expandTouchArea(ivDeleteProd, 30);
    }

    @SuppressLint("WrongConstant")
    private void showSearchMembers() {
        try {
            if (memberList == null) {
                return;
            }
            tvNoContent.setVisibility(View.GONE);
            recyclerSearchMember.setVisibility(View.VISIBLE);
            if (searchMemberAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                searchMemberAdapter = new SearchMemberListAdapter(getActivity(), memberList);
                layoutManager.setSmoothScrollbarEnabled(true);
                recyclerSearchMember.setNestedScrollingEnabled(false);
                recyclerSearchMember.setHasFixedSize(true);
                recyclerSearchMember.setLayoutManager(layoutManager);
                recyclerSearchMember.setAdapter(searchMemberAdapter);
                searchMemberAdapter.setOnItemClickListener(new MemberSearchSelectListener(this));
            } else {
                searchMemberAdapter.setDatas(memberList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    final void refreshSaleList() {
        if (selectedProducts == null) {
            return;
        }
        if (selectedProducts.size() > 0) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        if (saleDataAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            saleDataAdapter = new SaleDataListAdapter(getActivity(), selectedProducts, member, discountSetting);
            refreshTotals();
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerSelectProdList.setNestedScrollingEnabled(false);
            recyclerSelectProdList.setHasFixedSize(true);
            recyclerSelectProdList.setLayoutManager(linearLayoutManager);
            recyclerSelectProdList.setAdapter(saleDataAdapter);
            saleDataAdapter.setItemClickListener(new SaleProductItemListener(this));
        } else {
            saleDataAdapter.setDatas(selectedProducts, member, discountSetting);
            refreshTotals();
        }
    }

    @SuppressLint("WrongConstant")
    final void setupSkuTitleAdapter(List<StockAttrBean> data) {
        if (data == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        skuTitleAdapter = new SkuParentTitleListAdapter(context, data);
        recyclerSkuTitle.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerSkuTitle.setNestedScrollingEnabled(false);
        recyclerSkuTitle.setHasFixedSize(true);
        // Keeps up to 200 off-screen rows bound, so scrolling back to them does not rebind them.
        recyclerSkuTitle.setItemViewCacheSize(200);
        recyclerSkuTitle.setLayoutManager(layoutManager);
        recyclerSkuTitle.setAdapter(skuTitleAdapter);
        recyclerSkuTitle.addOnScrollListener(new SaleLeftTitleScrollListener(this));
        skuTitleAdapter.setScrollListener(new SaleLeftSkuTitleListener(this));
    }

    @SuppressLint("WrongConstant")
    final void setupSkuAdapter(List<StockAttrBean> data) {
        if (data == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        skuParentAdapter = new SkuParentListAdapter(context, data);
        recyclerSku.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerSku.setNestedScrollingEnabled(false);
        recyclerSku.setHasFixedSize(true);
        recyclerSku.setItemViewCacheSize(200);
        recyclerSku.setLayoutManager(layoutManager);
        recyclerSku.setAdapter(skuParentAdapter);
        recyclerSku.addOnScrollListener(new SaleLeftSkuScrollListener(this));
        skuParentAdapter.setOnScrollListener(new SaleLeftSkuListener(this, data));
    }

    /**
     * Starts restoring a held order, so pendDetail must be non-null. If the order has products,
     * their IDs are joined with a trailing comma, for example 12 and 34 give "12,34,", and sent
     * through requestMemberSearch. If it has none, only the member is looked up, unless the member
     * id is -99.
     */
    private void loadPendProducts() {
        pendProducts = pendDetail.getProductList();
        if (pendProducts != null && pendProducts.size() > 0) {

            StringBuffer stringBuilder = new StringBuffer();
            for (PendDetialEntity.ProductListBean p : pendProducts) {
                stringBuilder.append(p.getProductId() + ",");
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                presenter.requestMemberSearch(context, stringBuilder.toString());
            }
        } else {
            int memberId = pendDetail.getMemberId();
            if (memberId != -99) {
                presenter.requestSubmitDetailById(context, memberId + "");
            }
        }
    }

    /**
     * For each held product that matches a cart product by id, and each held SKU that matches a
     * cart SKU by id and has a non-zero count, writes that count into the cart as a string,
     * together with the product's discountChange. The SKU's discount rate is copied only when
     * discountChange is 1. Example: held SKU 7 with count 3 sets cart SKU 7's count to "3";
     * zero-count SKUs keep their cart values.
     */
    private void mergePendDetails() {
        for (PendDetialEntity.ProductListBean pendProduct : pendProducts) {
            for (int i = 0; i < selectedProducts.size(); i++) {
                SaleProductListEntity.RecordsBean recordsBean = selectedProducts.get(i);
                if (pendProduct.getProductId() == recordsBean.getProductId()) {
                    List<PendDetialEntity.ProductListBean.SkuListBean> pendSkus = pendProduct.getSkuList();
                    List<SaleProductListEntity.RecordsBean.SkuListBean> cartSkus = recordsBean.getSkuList();
                    if (pendSkus != null && cartSkus != null) {
                        for (PendDetialEntity.ProductListBean.SkuListBean pendSku : pendSkus) {
                            for (int j = 0; j < cartSkus.size(); j++) {
                                SaleProductListEntity.RecordsBean.SkuListBean cartSku = cartSkus.get(j);
                                if (pendSku.getSkuId() == cartSku.getSkuId()) {
                                    if (pendSku.getCount() != 0) {
                                        selectedProducts.get(i).getSkuList().get(j).setCount(pendSku.getCount() + "");
                                        if (pendProduct.getDiscountChange() == 1) {
                                            selectedProducts.get(i).setDiscountRate(pendSku.getDiscountRate());
                                        }
                                        selectedProducts.get(i).setDiscountChange(pendProduct.getDiscountChange());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When there is a member (an id other than -99), the member lookup is started instead of
        // publishing here; without a member, the cart is published and shown directly.
        int memberId = pendDetail.getMemberId();
        if (memberId != -99) {
            presenter.requestSubmitDetailById(context, memberId + "");
        } else {
            productListLive.setValue(selectedProducts);
            refreshSaleList();
        }
    }

    /**
     * Looks up member detail for the given text, and does nothing before onCreateView has made the
     * presenter.
     */
    private void searchMember(String mobile) {
        if (presenter != null) {
            presenter.requestMemberDetail(context, mobile);
        }
    }

    final void reloadSearch() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchMember(searchKeyword);
        }
    }

    /**
     * Empties the cart in place, keeping the list object shared with productListLive and the
     * adapter, and clears the search box. member is not reset here, and nothing is republished.
     */
    final void clearSelection() {
        selectedProducts.clear();
        edtMemberSearch.setText("");
    }

    /**
     * Builds the grid for selectedProduct: one row per colour, one cell per size. A cell takes its
     * count and stock from the SKU whose colour id and size id both match, and a SKU with an empty
     * count leaves the cell's count unset. Example: 2 colours and 3 sizes give 2 rows of 3 cells.
     * selectedProduct and its colour and size lists must be non-null; a null SKU list gives cells
     * with no count or stock.
     */
    private List<StockAttrBean> buildStockAttrs() {
        List<StockAttrBean> stockAttrs = new ArrayList<>();
        List<AttrItemBean> colorAttrList = selectedProduct.getColours();
        List<AttrItemBean> sizeAttrList = selectedProduct.getSizes();
        List<SaleProductListEntity.RecordsBean.SkuListBean> skuList = selectedProduct.getSkuList();
        for (int i = 0; i < colorAttrList.size(); i++) {
            AttrItemBean colorAttrBean = colorAttrList.get(i);
            List<AttrItemBean> rowAttrs = new ArrayList<>();
            StockAttrBean stockAttr = new StockAttrBean();
            stockAttr.setSpecsAttrId(colorAttrBean.getSpecsAttrId());
            stockAttr.setAttrName(colorAttrBean.getAttrName());
            stockAttr.setSpecsAttrId(stockAttr.getSpecsAttrId());
            for (int j = 0; j < sizeAttrList.size(); j++) {
                AttrItemBean sizeAttrBean = sizeAttrList.get(j);
                AttrItemBean item = new AttrItemBean();
                item.setAttrName(sizeAttrBean.getAttrName());
                item.setSpecsAttrId(sizeAttrBean.getSpecsAttrId());
                if (skuList != null) {
                    for (SaleProductListEntity.RecordsBean.SkuListBean skuListBean : skuList) {
                        if (colorAttrBean.getSpecsAttrId() == skuListBean.getColourId()
                                && sizeAttrBean.getSpecsAttrId() == skuListBean.getSizeId()) {
                            if (!TextUtils.isEmpty(skuListBean.getCount())) {
                                item.setCount(skuListBean.getCount());
                            }
                        }
                        if (colorAttrBean.getSpecsAttrId() == skuListBean.getColourId()
                                && sizeAttrBean.getSpecsAttrId() == skuListBean.getSizeId()) {
                            // Stock is stored as a string, so addSelectedProduct has to parse it
                            // back.
                            item.setStock(skuListBean.getStock() + "");
                        }
                    }
                }
                rowAttrs.add(item);
            }
            stockAttr.setListRow(rowAttrs);
            stockAttrs.add(stockAttr);
        }
        return stockAttrs;
    }

    private void confirmClear() {
        // Asks before clearing; the clearing itself happens in SaleLeftDialogClickListener.
        DialogHelper.showNoticeDialog(getActivity(), getString(R.string.notice_clean_data), new SaleLeftDialogClickListener(this));
    }

    private void submitSale() {
        // Builds the sale request and needs at least one product or a member. Each SKU with a
        // non-empty count becomes a SaleDetailFormEntity, and counts must be whole-number strings,
        // since Integer.parseInt and Long.parseLong throw otherwise. detailForms and shouldPrice
        // are sent only when at least one SKU has a count, member fields only when there is a
        // member, and sign always.
        if (selectedProducts.size() == 0 && member == null) {
            showCustomToast(getString(R.string.notice_add_sale_data));
            return;
        }
        Map<String, Object> param = new HashMap<>();
        double shouldPrice = 0;
        if (selectedProducts.size() > 0) {
            List<SaleDetailFormEntity> detailForms = new ArrayList<>();
            for (SaleProductListEntity.RecordsBean recordsBean : selectedProducts) {
                List<SaleProductListEntity.RecordsBean.SkuListBean> skuList = recordsBean.getSkuList();
                double discountFinalPrice = 0;
                long totalCount = 0;
                if (skuList != null && skuList.size() > 0) {
                    for (SaleProductListEntity.RecordsBean.SkuListBean skuListBean : skuList) {
                        if (!TextUtils.isEmpty(skuListBean.getCount())) {
                            SaleDetailFormEntity detailFormEntity = new SaleDetailFormEntity();
                            detailFormEntity.setCount(Integer.parseInt(skuListBean.getCount()));
                            double salePrice;
                            // A manually changed discount is sent as the rate × 100, so 85 becomes
                            // 8500.
                            if (recordsBean.getDiscountChange() == 1) {
                                salePrice = MoneyUtils.multiply(recordsBean.getDiscountRate(), 100.0);
                                detailFormEntity.setDiscountRate((long) salePrice);
                            } else {
                                double discount = 1.0D;
                                if (member != null) {
                                    discount = MoneyUtils.divide(member.getMemberDiscount(), 100.0);
                                }
                                // When discountSetting is off, the member discount (or 1.0 with no
                                // member) is compared with rate / 100. The smaller one is sent,
                                // scaled by 10000. For example, a rate of 85 and a member
                                // discount of 90 give 0.85 × 10000 = 8500.
                                if (!discountSetting) {
                                    salePrice = MoneyUtils.divide(recordsBean.getDiscountRate(), 100.0);
                                    double finalSalePrice = salePrice > discount ? discount : salePrice;
                                    detailFormEntity.setDiscountRate((long) MoneyUtils.multiply(finalSalePrice, 10000.0));
                                } else {
                                    // When discountSetting is on, the product rate and the member
                                    // discount are multiplied. For example, 85 × 0.9 = 76.5, which
                                    // is sent scaled by 100 as 7650.
                                    salePrice = MoneyUtils.multiply(MoneyUtils.multiply(recordsBean.getDiscountRate(), discount), 100.0);
                                    detailFormEntity.setDiscountRate((long) salePrice);
                                }
                            }
                            detailFormEntity.setPrice(recordsBean.getRetailPrice());
                            detailFormEntity.setProductCode(recordsBean.getProductCode());
                            detailFormEntity.setProductName(recordsBean.getProductName());
                            detailFormEntity.setProductId(recordsBean.getProductId());
                            detailFormEntity.setSkuId(skuListBean.getSkuId());
                            detailFormEntity.setDiscountChange(recordsBean.getDiscountChange());
                            detailForms.add(detailFormEntity);
                            totalCount += Long.parseLong(skuListBean.getCount());
                        }
                    }
                    // Below, each product's amount is worked out and then added into shouldPrice.
                    // dboleDisCount is the member discount as a fraction, or 1 when there is no
                    // member.
                    double dboleDisCount = 1;
                    if (member != null) {
                        dboleDisCount = MoneyUtils.divide(member.getMemberDiscount(), 100.0);
                    }
                    long retailPrice = recordsBean.getRetailPrice();
                    double salePrice;
                    // With a manual discount, priceType 1 uses retail × rate / 100 per piece, so
                    // retail 10000 at rate 80 for 2 pieces gives 16000. Other price types use
                    // totalCount × getPrice.
                    if (recordsBean.getDiscountChange() == 1) {
                        if (recordsBean.getPriceType() != 1) {
                            discountFinalPrice = MoneyUtils.multiply(totalCount, recordsBean.getPrice());
                        } else {
                            salePrice = MoneyUtils.multiply(retailPrice, MoneyUtils.divide(recordsBean.getDiscountRate(), 100.0));
                            discountFinalPrice += MoneyUtils.multiply(totalCount, salePrice);
                        }
                    } else {
                        // With no manual discount and discountSetting off, the lower of rate / 100
                        // and the member fraction applies. Example: retail 10000, rate 85, member
                        // 90 and 2 pieces give 8500 × 2 = 17000 with priceType 1.
                        if (!discountSetting) {
                            double disCount = MoneyUtils.divide(recordsBean.getDiscountRate(), 100.0);
                            disCount = disCount > dboleDisCount ? dboleDisCount : disCount;
                            salePrice = MoneyUtils.multiply(retailPrice, disCount);
                            if (recordsBean.getPriceType() == 1) {
                                discountFinalPrice += MoneyUtils.multiply(totalCount, salePrice);
                            } else {
                                discountFinalPrice += MoneyUtils.multiply(totalCount, recordsBean.getPrice());
                            }

                        } else {
                            // With discountSetting on, the unit price is member fraction × rate ×
                            // retail / 100, for example 0.9 × 85 × 10000 / 100 = 7650.
                            salePrice = MoneyUtils.divide(MoneyUtils.multiply(dboleDisCount, MoneyUtils.multiply(recordsBean.getDiscountRate(), retailPrice)), 100.0);
                            if (recordsBean.getPriceType() != 1) {
                                discountFinalPrice += MoneyUtils.multiply(totalCount, recordsBean.getPrice());
                            } else {
                                discountFinalPrice += MoneyUtils.multiply(totalCount, salePrice);
                            }
                        }
                    }
                }
                shouldPrice += discountFinalPrice;
            }
            if (detailForms.size() > 0) {
                param.put("detailForms", detailForms);
                // The total goes through MoneyUtils.round with 0 places and is then cast to long.
                param.put("shouldPrice", (long) MoneyUtils.round(shouldPrice, 0));
            }
        }

        if (member != null) {
            param.put("memberName", member.getMemberName());
            param.put("memberId", member.getMemberId());
        }
        // sign is randomId, which is renewed after a hold succeeds.
        param.put("sign", randomId);
        presenter.queryReceiveStatus(context, param);
    }

    final void addSelectedProduct() {
        // Copies the grid counts into selectedProduct's SKUs, then puts the product in the cart.
        // An empty count or stock counts as 0. Unless negative stock is allowed, a cell whose
        // count exceeds its stock stops the method with a toast; cells handled before it have
        // already written their counts to selectedProduct. Example: stock 2 with count 3 stops,
        // while stock 2 with count 2 passes.
        for (StockAttrBean stockAttrBean : stockAttrs) {
            for (AttrItemBean item : stockAttrBean.getListRow()) {
                for (int i = 0; i < selectedProduct.getSkuList().size(); i++) {
                    int stock = 0;
                    if (!TextUtils.isEmpty(item.getStock())) {
                        stock = Integer.parseInt(item.getStock());
                    }
                    int selectedCount = 0;
                    if (!TextUtils.isEmpty(item.getCount())) {
                        selectedCount = Integer.parseInt(item.getCount());
                    }
                    if (!allowNegativeStock && selectedCount > stock) {
                        showCustomToast(getString(R.string.stock_not_enough));
                        return;
                    }
                    int colorId = selectedProduct.getSkuList().get(i).getColourId();
                    int sizeId = selectedProduct.getSkuList().get(i).getSizeId();
                    int colorParentId = stockAttrBean.getSpecsAttrId();
                    int sizeParentId = item.getSpecsAttrId();
                    if (colorId == colorParentId && sizeId == sizeParentId) {
                        selectedProduct.getSkuList().get(i).setCount(item.getCount());
                    }
                }
            }
        }

        // A product already in the cart (same product id) takes the new SKU list and is swapped
        // with the first entry, while a new product is inserted at the front. Example: re-adding C
        // to [A, B, C] gives [C, B, A].
        int productIndex = 0;
        boolean isDuplicate = false;
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (selectedProducts.get(i).getProductId() == selectedProduct.getProductId()) {
                selectedProducts.get(i).setSkuList(selectedProduct.getSkuList());
                productIndex = i;
                isDuplicate = true;
                break;
            }
        }
        if (!isDuplicate) {
            selectedProducts.add(0, selectedProduct);
        } else {
            if (productIndex != 0) {
                Collections.swap(selectedProducts, productIndex, 0);
            }
        }
        if (productListLive != null) {
            productListLive.setValue(selectedProducts);
        }
        refreshSaleList();
    }

    final void showSingleDiscountDialog(final int position) {
        // Opens the single-product discount dialog for a cart position, and both
        // DiscountInputDialogBinder and SaleLeftDiscountConfirmListener receive that position.
        int width = (int) getResources().getDimension(R.dimen.dp470);
        int height = (int) getResources().getDimension(R.dimen.dp200);
        DialogHelper.showTitledDialog(getActivity(), R.layout.dialog_modify_discout,
                width, height, getString(R.string.discout_single),
                new DiscountInputDialogBinder(this, position),
                new SaleLeftDiscountConfirmListener(this, position));
    }

    private void showDiscountDialog() {
        // Opens the whole-cart discount dialog, sized from the dimension resources.
        int width = (int) getResources().getDimension(R.dimen.dp470);
        int height = (int) getResources().getDimension(R.dimen.dp253);
        DialogHelper.showTitledDialog(getActivity(), R.layout.dialog_all_modify_discout,
                width, height,
                "折扣设置",
                new DiscountDialogBinder(this),
                new DiscountDialogClickListener(this));
    }

    final void applySettings(SettingEntity settingEntity) {
        // Null settings change nothing, and an absent setting keeps its previous flag.
        // discount_setting "0" turns discountSetting off and any other value turns it on.
        // negative_stock_out "0" forbids negative stock, while an empty or any other value allows
        // it.
        if (settingEntity == null) {
            return;
        }
        SettingEntity.DiscountSettingBean discountSettingBean = settingEntity.getDiscount_setting();
        if (discountSettingBean != null) {
            discountSetting = !discountSettingBean.getValue().equals("0");
        }
        SettingEntity.NegativeStockOutBean negativeStockOutBean = settingEntity.getNegative_stock_out();
        if (negativeStockOutBean != null) {
            if (negativeStockOutBean != null
                    && !TextUtils.isEmpty(negativeStockOutBean.getValue()) &&
                   negativeStockOutBean.getValue().equals("0")) {
                allowNegativeStock = false;
            } else {
                allowNegativeStock = true;
            }
        }
    }

    final void showStockDialog() {
        // Rebuilds the grid and sizes the dialog by row count. With n rows up to 3, the height is
        // dp305 − (4 − n) × dp60 + 2 × dp60, so 1 row gives dp305 − dp60; with 4 or more rows it
        // is dp305 + 2 × dp60.
        stockAttrs = buildStockAttrs();
        int skuSize = 0;
        if (stockAttrs.size() > 3) {
            skuSize = 0;
        } else {
            skuSize = 4 - stockAttrs.size();
        }
        int width = (int) getResources().getDimension(R.dimen.dp690);
        int height = (int) getResources().getDimension(R.dimen.dp305) - skuSize * (int) getResources().getDimension(R.dimen.dp60) + (int) getResources().getDimension(R.dimen.dp60) * 2;
        // Clears the selected cell, so no cell is edited until one is picked in the new dialog.
        selectedRow = -1;
        selectedCol = -1;
        DialogHelper.showSizedDialog(getActivity(), R.layout.dialog_sale_stock, width, height,
                new SaleLeftSkuDialogListener(this),
                new SaleLeftConfirmDialogListener(this));
    }

    private void showPendOrderDialog() {
        // Held-order dialog: PendListBinder fills it and PendDismissListener runs when it closes.
        int width = (int) getResources().getDimension(R.dimen.dp710);
        int height = (int) getResources().getDimension(R.dimen.dp415);
        DialogHelper.showTitledDialogWithDismiss(getActivity(), R.layout.dialog_sale_pend_list, width, height, getString(R.string.all_pend),
                new PendListBinder(this),
                new PendDialogClickListener(this),
                new PendDismissListener(this));
    }

    final void inputCount(int keyCode) {
        // Edits the count of the selected grid cell from a key code. Number keys append, up to 5
        // characters: "12" plus 5 gives "125", and "12345" takes no more. Delete keys drop the
        // last character. The cell is then written back and the SKU adapter is told. Nothing
        // happens without a selected cell or a grid.
        if (selectedRow == -1 || selectedCol == -1) {
            return;
        }
        if (stockAttrs == null) {
            return;
        }
        String changeValue = "";
        // The break leaves only the inner loop; the outer loop keeps going but cannot match again.
        for (int i = 0; i < stockAttrs.size(); i++) {
            List<AttrItemBean> attrItemBeans = stockAttrs.get(i).getListRow();
            for (int j = 0; j < attrItemBeans.size(); j++) {
                if (selectedRow == i && selectedCol == j) {
                    changeValue = stockAttrs.get(i).getListRow().get(j).getCount();
                    break;
                }
            }
        }
        // KEYCODE_NUMPAD_0 on a cell with an empty count is ignored. Every other key goes on to the
        // checks below.
        if (!TextUtils.isEmpty(changeValue) || keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
            if (KeyCodeUtil.isNumberKey(keyCode)) {
                if (!TextUtils.isEmpty(changeValue)) {
                    if (changeValue.length() >= 5) {
                        return;
                    }
                }
                Log.e("key", "onKeyDown: Num=" + KeyCodeUtil.getKeyText(keyCode));
                if (!TextUtils.isEmpty(changeValue)) {
                    // A dot is not taken, since counts are parsed as whole numbers.
                    if (changeValue.contains(".")) {
                        // If a dot is already present, digits are added only while fewer than two
                        // follow it, so "1.2" takes one more digit and "1.25" takes none.
                        if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                            int afterLength = changeValue.substring(changeValue.indexOf(".") + 1).length();
                            if (afterLength < 2) {
                                changeValue = changeValue + KeyCodeUtil.getKeyText(keyCode);
                            }
                        }
                    } else if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                        changeValue = changeValue + KeyCodeUtil.getKeyText(keyCode);
                    }
                } else if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
                    changeValue = changeValue + KeyCodeUtil.getKeyText(keyCode);
                }
            } else if (KeyCodeUtil.isDeleteKey(keyCode)) {
                // Deleting on an empty value keeps it empty.
                if (changeValue.length() > 0) {
                    changeValue = changeValue.substring(0, changeValue.length() - 1);
                }
            }


            // The value is written back even when unchanged, for example after a key that is
            // neither a number nor a delete key.
            for (int i = 0; i < stockAttrs.size(); i++) {
                List<AttrItemBean> attrItemBeans = stockAttrs.get(i).getListRow();
                for (int j = 0; j < attrItemBeans.size(); j++) {
                    if (selectedRow == i && selectedCol == j) {
                        stockAttrs.get(i).getListRow().get(j).setCount(changeValue);
                        break;
                    }
                }
            }
            if (skuParentAdapter != null) {
                skuParentAdapter.notifyChildChanged(stockAttrs, selectedRow, selectedRow);
            }
        }
    }

    final void showSearchPopup(View view) {
        // Shows member results under the view. The popup is built once: its layout is inflated,
        // its two views are kept in tvNoContent and recyclerSearchMember, and the window is dimmed
        // to 0.5 alpha. Later calls only dim and show it, and do nothing while it is already
        // showing. It opens 10 pixels below the anchor.
        if (getActivity() == null || context == null || getActivity().isDestroyed()) {
            return;
        }
        if (searchPopup == null) {
            if (getActivity() == null) {
                return;
            }
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View popView = layoutInflater.inflate(R.layout.dialog_search_poup_bottom, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            tvNoContent = popView.findViewById(R.id.tv_no_content);
            recyclerSearchMember = popView.findViewById(R.id.recycler_view);
            searchPopup = new PopupWindow();
            searchPopup.setContentView(popView);
            // INPUT_METHOD_NEEDED lets the popup work while the soft keyboard is shown.
            searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            searchPopup.setHeight((int) getResources().getDimension(R.dimen.dp160));
            searchPopup.setWidth((int) getResources().getDimension(R.dimen.dp200));
            searchPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            searchPopup.setOnDismissListener(new MemberSearchDismissListener(this));
        } else {
            if (searchPopup.isShowing()) {
                return;
            }
            setWindowAlpha(0.5f);
        }
        searchPopup.showAsDropDown(view, 0, 10);
    }

    @SuppressLint("WrongConstant")
    final void showPendList() {
        try {
            if (pendList == null) {
                return;
            }
            linPendList.setVisibility(View.GONE);
            recyclerPendList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            pendListAdapter = new SalesPendListAdapter(getActivity(), pendList);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerPendList.setNestedScrollingEnabled(false);
            recyclerPendList.setHasFixedSize(true);
            recyclerPendList.setLayoutManager(layoutManager);
            recyclerPendList.setAdapter(pendListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    final void ignoreAmount(double amount) {

    }

    public void onClicks(View v) {
        // Routes clicks for the four bound controls; any other view id is ignored.
        switch (v.getId()) {
            case R.id.iv_change_sale:
                // Streams need API 24 (N), so on older devices this button does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (selectedProducts.size() > 0) {
                        // The map flips each record's showChecked in place and returns the same
                        // record, so selectedData holds the cart's own objects, and allChecked
                        // ends as the last record's new value. If the first record is now checked,
                        // the discount dialog opens; for example, records that were all unchecked
                        // become all checked and the dialog opens.
                        List<SaleProductListEntity.RecordsBean> selectedData = selectedProducts.stream().map(new Function<SaleProductListEntity.RecordsBean, SaleProductListEntity.RecordsBean>() {
                            @Override
                            public SaleProductListEntity.RecordsBean apply(SaleProductListEntity.RecordsBean recordsBean) {
                                allChecked = !recordsBean.isShowChecked();
                                recordsBean.setShowChecked(allChecked);
                                return recordsBean;
                            }
                        }).collect(Collectors.toList());
                        saleDataAdapter.setDatas(selectedData, member, discountSetting);
                        if (selectedData.size() > 0) {
                            if (selectedData.get(0).isShowChecked()) {
                                showDiscountDialog();
                            }
                        }
                    } else {
                        showCustomToast("请先选择商品");
                    }
                }
                break;
            case R.id.iv_delete_prod:
                recordEvent("btn_sell_shopcart_delete");
                // Clearing is offered only when there is a member or at least one product.
                if (member != null || selectedProducts.size() > 0) {
                    confirmClear();
                }
                break;
            case R.id.fram_pend_order:
                showPendOrderDialog();
                break;
            case R.id.tv_pend_save:
                recordEvent("btn_sell_register");
                submitSale();
                break;
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue == null) {
            return;
        }
        if (TextUtils.isEmpty(keyValue.getKey())) {
            return;
        }
        String key = keyValue.getKey();
        if (key.equals("order_sale_is_account")) {
            isAccountMode = (Boolean) keyValue.getValue();
            if (isAccountMode) {
                edtMemberSearch.setEnabled(false);
                edtMemberSearch.setFocusable(false);
                framPendOrder.setEnabled(false);
                linMemberSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_rect));
            } else {
                edtMemberSearch.setFocusable(true);
                edtMemberSearch.setFocusableInTouchMode(true);
                edtMemberSearch.requestFocus();
                edtMemberSearch.findFocus();
                edtMemberSearch.setEnabled(true);
                framPendOrder.setEnabled(true);
                linMemberSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_rect_edt));
            }
        } else if (key.equals("order_sale_is_success")) {
            edtMemberSearch.setEnabled(true);
            edtMemberSearch.setFocusable(true);
            edtMemberSearch.setFocusableInTouchMode(true);
            edtMemberSearch.requestFocus();
            edtMemberSearch.findFocus();
            framPendOrder.setEnabled(true);
            linMemberSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_rect_edt));
            clearSelection();
            presenter.requestPayPermission(context);
        }
    }

    /**
     * Recomputes the totals line: piece count, original total and
     * discounted total. Only each product's own discount rate enters it. For example, retail 10000
     * × 2 pieces at rate 80 gives 20000 and 16000 before formatting.
     */
    public void refreshTotals() {
        double selePrice = 0;//商品折后售价
        double originalPrice = 0;//商品原售价
        long goodsCount = 0;//商品总件数
        // The original-price line is made visible on the first refresh and stays visible
        // afterwards.
        if (linearLayoutOriginal.getVisibility() == View.GONE) {
            linearLayoutOriginal.setVisibility(View.VISIBLE);
        }
        for (SaleProductListEntity.RecordsBean recordsBean : selectedProducts) {
            long count = 0;
            List<SaleProductListEntity.RecordsBean.SkuListBean> skuList = recordsBean.getSkuList();
            // Each product's skuList must be non-null; empty counts add nothing to the piece
            // count.
            if (skuList.size() > 0) {
                for (int i = 0; i < recordsBean.getSkuList().size(); i++) {
                    SaleProductListEntity.RecordsBean.SkuListBean skuListBean = recordsBean.getSkuList().get(i);
                    if (!TextUtils.isEmpty(skuListBean.getCount())) {
                        count += Long.parseLong(skuListBean.getCount());
                    }
                }
            }
            goodsCount += count;
            double discountRate = recordsBean.getDiscountRate();//商品折扣
            double retailPrice = recordsBean.getRetailPrice();//实际零售价格
            selePrice += MoneyUtils.multiply(MoneyUtils.multiply(retailPrice, count), discountRate / 100);//计算每个商品折后售价总和
            originalPrice += MoneyUtils.multiply(recordsBean.getRetailPrice(), count);//获取价格总和
        }
        Log.e("sealePrice&&salePrice", originalPrice+">>>"+selePrice);
        // Shows the piece count and both totals on two lines, with the amounts formatted by
        // StringUtil.formatAmountFen2Yuan.
        originalSellingPrice.setText(goodsCount + "件，" + StringUtil.formatAmountFen2Yuan(originalPrice+"") + "元"
                + "\n" + "商品折后价 " + StringUtil.formatAmountFen2Yuan(selePrice+"") + "元");
    }

    /**
     * edtSalePrice holds an amount and edtDiscount holds a percent of retail. With retail
     * 10000, typing 85 into edtSalePrice gives 85 × 100 / 10000 × 100 = 85.0 in edtDiscount.
     * An empty field or a zero retail price gives 100.0.
     */
    final void updatePriceFields(int position, double count) {
        long retailPrice = selectedProducts.get(position).getRetailPrice();
        // Focus tells which field the user is editing. Outside edtDiscount, the price field drives
        // the rate and priceType becomes 0, so submitSale uses getPrice. Inside edtDiscount, the
        // rate drives the price and priceType becomes 1, so submitSale uses retail × rate.
        if (!edtDiscount.isFocused()) {
            selectedProducts.get(position).setPriceType(0L);
            if (TextUtils.isEmpty(edtSalePrice.getText().toString())) {
                edtDiscount.setText(100.0 + "");
            } else {
                double discountRate = MoneyUtils.parseAmount(edtSalePrice.getText().toString()) * 100.0;
                if (retailPrice == 0L) {
                    edtDiscount.setText(100.0 + "");
                } else {
                    double discountPrice = MoneyUtils.divide(discountRate, retailPrice);
                    discountPrice = MoneyUtils.multiply(discountPrice, 10000.0);
                    // A zero result is shown as "0" rather than 0.0.
                    if (discountPrice == 0) {
                        edtDiscount.setText("0");
                    } else {
                        discountPrice = MoneyUtils.divide(discountPrice, 100.0);
                        discountPrice = MoneyUtils.round(discountPrice, 2);
                        edtDiscount.setText(discountPrice + "");
                    }
                }
            }

        } else {
            // Here count is the rate: rate 85 with retail 10000 gives 85 × 10000 / 10000 = 85.0,
            // rounded to two places.
            selectedProducts.get(position).setPriceType(1L);
            double price = MoneyUtils.multiply(count, retailPrice);
            double priceDiscount = MoneyUtils.divide(price, 10000.0);
            priceDiscount = MoneyUtils.round(priceDiscount, 2);
            edtSalePrice.setText(priceDiscount + "");
        }
    }

}
