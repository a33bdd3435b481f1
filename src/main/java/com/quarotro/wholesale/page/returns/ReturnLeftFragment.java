/*
 * Keeps the list of items being returned in the left pane of a return screen, shows its piece
 * count and amount total, and publishes that list to sibling pages through a view model shared
 * with the parent fragment. EventBus events switch the return type, load a fetched order's
 * still-returnable SKUs, reset the pane, and lock or unlock member search while settlement runs.
 * Each method that changes the list ends by calling refreshReturnList, which builds the adapter on
 * first use, recomputes totals and hasReturnItems, and pushes the list into the shared LiveData.
 * Member search answers arrive in onPresenterResult and fill a drop-down popup opened by
 * showSearchPopup.
 */
package com.quarotro.wholesale.page.returns;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.returns.adapter.ReturnDataListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SearchMemberListAdapter;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.viewmodel.SalesDetailViewModel;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that also serves as the SaleView for its SalePresenterImpl, so presenter answers come
 * back through onPresenterResult.
 */
public class ReturnLeftFragment extends BaseFragment implements SaleView {

    EditTextWithDel edtMemberSearch;
    LinearLayout linMemberSearch;
    RecyclerView recyclerSelectProdList;
    ImageView ivDeleteProd;
    TextView tvReturnSave;
    TextView tvTotalReturn;
    LinearLayout notAnyRecord;
    View viewOne;

    /**
     * Never reassigned in this class, only cleared and refilled in place, so the adapter and the
     * shared LiveData always hold this same instance.
     */
    List<ProductInfoListBean.ToPendSkuAttrsBean> returnSkuList = new ArrayList<>();
    TextView tvNoContent;
    RecyclerView recyclerMemberList;
    PopupWindow popupWindow;
    ReturnDataListAdapter returnAdapter;
    SearchMemberListAdapter memberAdapter;

    /**
     * All LiveData fields below are fetched in afterInit; any method that reads them needs
     * afterInit to have run first.
     */
    SalesDetailViewModel viewModel;
    MutableLiveData<MemberDataBean> memberData;
    MutableLiveData<List<ProductInfoListBean.ToPendSkuAttrsBean>> returnListData;
    MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> skuReturnData;
    MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> skuData;
    MutableLiveData<Boolean> returnFlagData;
    MutableLiveData<SalesGetOrderEntity> orderData;

    List<MemberDataBean> memberList;
    String searchKeyword = "";
    MemberDataBean selectedMember;
    private SalePresenter presenter;
    /**
     * True while the return is being settled; it hides the save button and locks member search,
     * and save clicks are ignored while it is set.
     */
    boolean isAccountMode = false;
    /**
     * Order figures filled by calculateOrderTotals: counts in pieces, prices in fen, the unit
     * formatAmountFen2Yuan is given.
     */
    long totalCount = 0;
    long returnedCount = 0;
    long totalActualPrice = 0;
    long returnedAmount = 0;
    /**
     * When true the member search row is hidden and order_return_is_success events are ignored.
     */
    boolean isReturnTypeNormal = true;
    /**
     * Set only by refreshReturnList: true when the summed return count is above zero; it gates the
     * delete and save clicks.
     */
    boolean hasReturnItems = false;

    /**
     * Handler on the looper of the creating thread whose messages go to LeftSearchCallback.
     */
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new LeftSearchCallback(this)).get());


    public static ReturnLeftFragment newInstance() {
        ReturnLeftFragment fragment = new ReturnLeftFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterInit() {
        super.afterInit();
        //获取父Fragment共享的viewModel
        viewModel = ViewModelProviders.of(getParentFragment()).get(SalesDetailViewModel.class);
        memberData = viewModel.getMember();
        returnListData = viewModel.getPendingSkuAttrs();
        skuData = viewModel.getPendingSkuAttr();
        skuReturnData = viewModel.getSkuAttr();
        returnFlagData = viewModel.getReady();
        if (skuData != null) {
            // Observers use this fragment as lifecycle owner, so they get values only while it is
            // at least started.
            skuData.observe(this, new LeftSkuObserver(this));
        }
        orderData = viewModel.getSalesOrder();
        if (orderData != null) {
            orderData.observe(this, new LeftOrderObserver(this));
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 首次可见时建好（空的）退货列表并发布给兄弟页面
        refreshReturnList(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // LeftSearchTextWatcher reacts to every edit, including the setText("") done in
        // resetFragmentState.
        edtMemberSearch.addTextChangedListener(new LeftSearchTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_return_left, container, false);
        ButterKnife.bind(this, view);
        //注册订阅者
        EventBusHelper.registerIfAbsent(this);
        presenter = new SalePresenterImpl(this);
        return view;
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
        //解除订阅
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onBackPressedSupport() {
        //show dialog
        ExitDialogs.showExitConfirm(getActivity());
        // Returning true consumes the back press, leaving the exit decision to the dialog.
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        // Result code 0 is success; request code 201 carries the member list under
        // KEY_MEMBER_LIST.
        if (resultCode == 0) {
            if (requestCode == 201 && data != null && data.containsKey(SalePresenterImpl.KEY_MEMBER_LIST)) {
                CommonRespBean<List<MemberDataBean>> detailResp = (CommonRespBean<List<MemberDataBean>>) data.getSerializable(SalePresenterImpl.KEY_MEMBER_LIST);
                memberList = detailResp.getData();
                if (memberList != null && memberList.size() > 0) {
                    showMemberResults();
                    recyclerMemberList.setVisibility(View.VISIBLE);
                    tvNoContent.setVisibility(View.GONE);
                } else {
                    recyclerMemberList.setVisibility(View.GONE);
                    tvNoContent.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //其他，错误
            if (data != null && data.containsKey("msg")) {
                // Any non-zero result shows the message only if the bundle carries one.
                showCustomToast(data.getString("msg"));
            }
        }
    }

    /**
     * Reached through the click listeners set up by ReturnLeftFragment_ViewBinding.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_prod:
                //remove all
                if (returnSkuList != null && returnSkuList.size() > 0 && hasReturnItems) {
                    showClearCartDialog();
                }
                break;
            case R.id.tv_return_save:
                if (!isAccountMode) {
                    // Save posts order_return_is_account=true; this fragment is itself subscribed,
                    // so onBaseEvent then hides save and locks the search.
                    if (returnSkuList != null && returnSkuList.size() > 0 && hasReturnItems) {
                        KeyValue keyValue = new KeyValue();
                        keyValue.setKey("order_return_is_account");
                        keyValue.setValue(true);
                        EventBusHelper.post(keyValue);
                    }
                }
                return;
        }
    }

    private void showClearCartDialog() {
        DialogHelper.showNoticeDialog(getActivity(), "确认清空已选商品？", new LeftConfirmDialogListener(this));
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(final KeyValue key) {
        // Values for every key handled here are unboxed as boolean, so they must be a non-null
        // Boolean or the cast throws.
        if (key != null && !TextUtils.isEmpty(key.getKey())) {
            switch (key.getKey()) {
                case "return_type":
                    isReturnTypeNormal = (boolean) key.getValue();
                    if (isReturnTypeNormal) {
                        linMemberSearch.setVisibility(View.GONE);
                    } else {
                        linMemberSearch.setVisibility(View.VISIBLE);
                    }
                    // Switching type starts over with an empty list and no member or order.
                    resetFragmentState();
                    break;
                case "return_change":
                    boolean hasReload = (boolean) key.getValue();
                    loadOrderSkus(hasReload);
                    break;
                case "return_back":
                    resetFragmentState();
                    break;
                case "order_return_is_success":
                    // In normal return mode a success event leaves the pane untouched.
                    if (isReturnTypeNormal) return;
                    isAccountMode = false;
                    resetFragmentState();
                    break;
                case "order_return_account":
                    // Unlocks the pane like the false branch of order_return_is_account, and also
                    // sets the flag to false.
                    isAccountMode = false;
                    viewOne.setVisibility(View.VISIBLE);
                    tvReturnSave.setVisibility(View.VISIBLE);
                    //能编辑，有效
                    edtMemberSearch.setFocusable(true);
                    edtMemberSearch.setFocusableInTouchMode(true);
                    edtMemberSearch.requestFocus();
                    edtMemberSearch.findFocus();
                    //灰
                    edtMemberSearch.setEnabled(true);
                    linMemberSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_rect_edt));
                    break;
                case "order_return_is_account":
                    isAccountMode = (boolean) key.getValue();
                    // False unlocks the search and shows save; true hides save and the divider and
                    // greys out a disabled, unfocusable search field.
                    if (!isAccountMode) {
                        //能编辑，有效
                        edtMemberSearch.setFocusable(true);
                        edtMemberSearch.setFocusableInTouchMode(true);
                        edtMemberSearch.requestFocus();
                        edtMemberSearch.findFocus();
                        //灰
                        edtMemberSearch.setEnabled(true);
                        linMemberSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_rect_edt));
                        tvReturnSave.setVisibility(View.VISIBLE);
                        viewOne.setVisibility(View.VISIBLE);
                    } else {
                        tvReturnSave.setVisibility(View.GONE);
                        viewOne.setVisibility(View.GONE);

                        edtMemberSearch.setEnabled(false);
                        edtMemberSearch.setFocusable(false);
                        linMemberSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_rect));
                    }
                    break;
            }
        }
    }

    /**
     * Returns the pane to its starting state: totals zeroed, list emptied, search unlocked, and
     * member and order set to null in the shared view model so observing siblings see them cleared
     * too.
     */
    private void resetFragmentState() {
        totalCount = 0;
        returnedCount = 0;
        totalActualPrice = 0;
        returnedAmount = 0;
        returnSkuList.clear();
        isAccountMode = false;
        edtMemberSearch.setEnabled(true);
        edtMemberSearch.setFocusable(true);
        edtMemberSearch.setFocusableInTouchMode(true);
        linMemberSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_rect_edt));
        memberData.setValue(null);
        edtMemberSearch.setText("");
        orderData.setValue(null);
        // Republishes the now empty list and hides the total row.
        refreshReturnList(false);
        tvReturnSave.setVisibility(View.VISIBLE);
        viewOne.setVisibility(View.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    void refreshReturnList(boolean isAdd) {
        if (returnSkuList == null) return;
        // The first call builds the layout manager and adapter over returnSkuList; later calls
        // only hand the same list back through setDatas.
        if (returnAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //传入相应的数据
            returnAdapter = new ReturnDataListAdapter(getActivity(), returnSkuList);
            recyclerSelectProdList.addItemDecoration(new SpaceItemDecoration(0, 0));
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerSelectProdList.setHasFixedSize(true);
            recyclerSelectProdList.setLayoutManager(linearLayoutManager);
            recyclerSelectProdList.setAdapter(returnAdapter);
            returnAdapter.setListener(new ReturnItemListener(this));
        } else {
            returnAdapter.setDatas(returnSkuList);
        }
        // Sums price × hasReturnCount and hasReturnCount per SKU. Example: 2 at 1250 and 1 at 800
        // give count 3 and totalPrice 3300 fen.
        long count = 0;
        long totalPrice = 0;
        if (returnSkuList != null && returnSkuList.size() > 0) {
            for (int i = 0; i < returnSkuList.size(); i++) {
                ProductInfoListBean.ToPendSkuAttrsBean productBean = returnSkuList.get(i);
                totalPrice += productBean.getSkuActualPrice() * productBean.getHasReturnCount();
                count += productBean.getHasReturnCount();
            }
        }
        if (count > 0) {
            hasReturnItems = true;
            notAnyRecord.setVisibility(View.GONE);
            tvTotalReturn.setVisibility(View.VISIBLE);

            // When every still-returnable piece of the order is selected, the total shown is the
            // order's actual price minus the amount already returned instead of the per-SKU sum.
            // Example: totalCount 10, returnedCount 4, totalActualPrice 9000, returnedAmount 3000;
            // selecting all 6 shows 6000 fen.
            if (count == (totalCount - returnedCount)) {
                tvTotalReturn.setText("合计：" + count + "件 " + StringUtil.formatAmountFen2Yuan((totalActualPrice - returnedAmount) + "") + "元");
            } else {
                tvTotalReturn.setText("合计：" + count + "件 " + StringUtil.formatAmountFen2Yuan(totalPrice + "") + "元");
            }
        } else {
            // An empty selection also restores the save button and divider, whatever account mode
            // has hidden.
            hasReturnItems = false;
            notAnyRecord.setVisibility(View.VISIBLE);
            tvTotalReturn.setVisibility(View.GONE);
            tvTotalReturn.setText("");
            viewOne.setVisibility(View.VISIBLE);
            tvReturnSave.setVisibility(View.VISIBLE);
        }
        // Publishes on every call, so observers receive the same list instance each time it
        // changes.
        returnListData.setValue(returnSkuList);
    }

    /**
     * A null product or SKU list throws inside the try and leaves the totals partly filled.
     * returnedCount is recounted from zero here.
     */
    void calculateOrderTotals(SalesGetOrderEntity order) {
        // totalActualPrice is overwritten but not zeroed first. Example: returnCount 1 at 500 and
        // 2 at 300 give returnedCount 3 and returnedAmount 1100.
        if (order == null) return;
        totalCount = 0;
        returnedCount = 0;
        returnedAmount = 0;
        try {
            totalCount = order.getCount();
            totalActualPrice = order.getActualPrice();
            List<ProductInfoListBean> productList = order.getProductInfoList();

            for (ProductInfoListBean product : productList) {
                List<ProductInfoListBean.ToPendSkuAttrsBean> skuList = product.getSkuList();
                for (ProductInfoListBean.ToPendSkuAttrsBean sku : skuList) {
                    returnedCount += sku.getReturnCount();//已经退货的数量
                    long skuAmount = sku.getReturnCount() * sku.getSkuActualPrice();
                    returnedAmount += skuAmount;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isChange and an order present, the list is rebuilt from the order's SKUs that still
     * have pieces to return. With a null order value, it returns before touching the list. If
     * nothing is returnable, the cleared list is refreshed, shown and published before returning.
     */
    private void loadOrderSkus(boolean isChange) {
        // With isChange false or no order LiveData, the list is emptied and refreshed.
        if (orderData != null && isChange) {
            SalesGetOrderEntity order = orderData.getValue();
            if (order == null) {
                return;
            }
            returnSkuList.clear();
            List<ProductInfoListBean> productList = order.getProductInfoList();
            // Only the outer list is copied; the SKU beans edited below are the order's own
            // objects, so the order held in orderData changes too.
            List<ProductInfoListBean> currentProdList = new ArrayList<>();
            if (productList != null && productList.size() > 0) {
                currentProdList.addAll(productList);
                for (ProductInfoListBean bean : currentProdList) {
                    for (int j = 0; j < bean.getSkuList().size(); j++) {
                        //sku 需要有 商品 信息
                        bean.getSkuList().get(j).setImgList(bean.getImgList());
                        bean.getSkuList().get(j).setImg(bean.getImg());
                        bean.getSkuList().get(j).setProductCode(bean.getProductCode());
                        bean.getSkuList().get(j).setProductName(bean.getProductName());
                        // Remaining pieces = ordered count, parsed from a String, minus pieces
                        // already returned. Example: count "5" with returnCount 2 gives 3 and the
                        // SKU is listed; "2" with 2 gives 0 and it is left out. A non-numeric
                        // count throws NumberFormatException.
                        int hasReturnCount = Integer.parseInt(bean.getSkuList().get(j).getCount()) - bean.getSkuList().get(j).getReturnCount();
                        bean.getSkuList().get(j).setHasReturnCount(hasReturnCount);
                        if (hasReturnCount > 0) {
                            returnSkuList.add(bean.getSkuList().get(j));
                        }
                    }
                }
            }
            if (returnSkuList == null || returnSkuList.size() <= 0) {
                refreshReturnList(false);
                return;
            }
        } else {
            returnSkuList.clear();
        }

        refreshReturnList(true);
    }

    /**
     * 同一 sku 累加数量，不存在时以库存数新增
     *
     * @param item
     */
    void addReturnSku(ProductInfoListBean.ToPendSkuAttrsBean item) {
        if (item == null) return;
        //sku id 唯一
        int indexSku = -1;
        // Matches by skuId with equals, so a listed SKU whose id is null throws here.
        for (int i = 0; i < returnSkuList.size(); i++) {
            if (returnSkuList.get(i).getSkuId().equals(item.getSkuId())) {
                indexSku = i;
                break;
            }
        }
        if (indexSku != -1) {
            // Adds the incoming item's stock to the listed count. Example: listed 2, stock "3"
            // gives 5. The incoming object itself is not stored in this case.
            int count = Integer.parseInt(item.getStock()) + returnSkuList.get(indexSku).getHasReturnCount();
            returnSkuList.get(indexSku).setHasReturnCount(count);
        }
        if (indexSku == -1) {
            // New SKUs start with their whole stock as the return count.
            item.setHasReturnCount(Integer.parseInt(item.getStock()));
            returnSkuList.add(item);
        }
        refreshReturnList(true);
    }

    /**
     * Replaces the listed SKU that has the same skuId with the incoming object, moved to the top
     * of the list, or drops it when its count is zero or less. Example: count 0 removes the row.
     * An id not yet listed is appended at the end whatever its count.
     */
    void updateReturnSku(ProductInfoListBean.ToPendSkuAttrsBean item) {
        if (item == null) return;
        //sku id 唯一
        int indexSku = -1;
        for (int i = 0; i < returnSkuList.size(); i++) {
            if (returnSkuList.get(i).getSkuId().equals(item.getSkuId())) {
                indexSku = i;
                break;
            }
        }
        if (indexSku != -1) {
            returnSkuList.remove(indexSku);
            //如果还有就加回去 如果没有就不需要加回去
            if (item.getHasReturnCount() > 0) {
                returnSkuList.add(0, item);
            }
        } else {
            returnSkuList.add(item);
        }
        refreshReturnList(true);
    }


    void showSearchPopup(View relativeView) {
        //防止Activity销魂后引起的空指针异常
        if (getActivity() != null && context != null && !getActivity().isDestroyed()) {
            // The first call inflates the popup and keeps its no-content text and member list
            // views in fields for onPresenterResult and showMemberResults.
            if (popupWindow == null) {
                if (getActivity() == null) {
                    return;
                }
                LayoutInflater inflater = getActivity().getLayoutInflater();
                //需要置顶的view
                View view_valueSelect = inflater.inflate(R.layout.dialog_search_poup_bottom, (ViewGroup) getActivity().findViewById(R.id.rl_search),
                        false);
                tvNoContent = view_valueSelect.findViewById(R.id.tv_no_content);
                recyclerMemberList = view_valueSelect.findViewById(R.id.recycler_view);
                popupWindow = new PopupWindow();
                popupWindow.setContentView(view_valueSelect);
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                // Size comes from dimension resources, converted to whole pixels.
                popupWindow.setHeight((int) getResources().getDimension(R.dimen.dp160));
                popupWindow.setWidth((int) getResources().getDimension(R.dimen.dp200));
                //点击空白位置隐藏屏幕
                popupWindow.setOutsideTouchable(true);
                //背景颜色
                setWindowAlpha(0.5f);
                // PopupDismissListener runs on every dismiss of this popup.
                popupWindow.setOnDismissListener(new PopupDismissListener(this));
            } else {
                if (!popupWindow.isShowing()) {
                    setWindowAlpha(0.5f);
                } else {
                    // An already showing popup is left alone, so the window is not dimmed twice.
                    return;
                }
            }
            //以下拉的方式显示出来
            popupWindow.showAsDropDown(relativeView, 0, 10);
        }
    }

    final void clearReturnState() {
        // Clears the shared ready flag before emptying and republishing the list.
        returnFlagData.setValue(false);
        returnSkuList.clear();
        refreshReturnList(false);
    }


    private void searchMember(String searchKeyWord) {
        if (presenter != null) {
            // onPresenterResult handles member lists under request code 201.
            presenter.requestMemberDetail(context, searchKeyWord);
        }
    }

    final void searchByKeyword() {
        // Reads the stored keyword rather than the field's current text; an empty keyword sends no
        // request.
        String searchWord = searchKeyword;
        if (!TextUtils.isEmpty(searchWord)) {
            searchMember(searchWord);
        }
    }

    @SuppressLint("WrongConstant")
    private void showMemberResults() {
        try {
            // The adapter is built once over the first member list; later results are passed in
            // with setDatas. Exceptions are caught and only printed, such as when the popup views
            // were never created.
            if (memberList == null) return;
            tvNoContent.setVisibility(View.GONE);
            recyclerMemberList.setVisibility(View.VISIBLE);
            if (memberAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                //传入相应的数据
                memberAdapter = new SearchMemberListAdapter(getActivity(), memberList);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                recyclerMemberList.setNestedScrollingEnabled(false);
                recyclerMemberList.setHasFixedSize(true);
                recyclerMemberList.setLayoutManager(linearLayoutManager);
                recyclerMemberList.setAdapter(memberAdapter);
                memberAdapter.setOnItemClickListener(new MemberSelectHandler(this));
            } else {
                memberAdapter.setDatas(memberList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
