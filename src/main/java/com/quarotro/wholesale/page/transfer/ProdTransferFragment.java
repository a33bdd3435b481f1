/*
 * Drives a stock-transfer order form: the user picks a target shop and a transfer mode, adds
 * products by barcode scan, keyword search or a paged image grid, enters per-colour and per-size
 * quantities in a matrix dialog, and submits the order through the presenter. Every server call
 * goes out through presenter and comes back in onPresenterResult, where the result tag picks the
 * handler. Product hits are folded into selectedProds by mergeProd or mergeTargetSku; then
 * refreshProdList redraws the list, updateTotals recounts quantities and refreshImageList copies
 * per-product totals onto the image tiles. dispatchType decides whether lookups and paging use the
 * user's own merchantId (value 1) or targetMerchantId, and while selectedProds is non-empty both
 * the mode switch and the shop picker are locked. onCreateView must run before anything that calls
 * presenter, and clearViews makes each quantity dialog get freshly built views and adapters.
 */
package com.quarotro.wholesale.page.transfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.adapter.ModifyProdListAdapter;
import com.quarotro.wholesale.adapter.ProductImageSaleListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.DetailAddFormEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SalesProductListEntity;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.decoration.GridSpacingDecoration;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.page.transfer.adapter.ShopSearchAdapter;
import com.quarotro.wholesale.page.transfer.holder.TransProdChildHolder;
import com.quarotro.wholesale.page.transfer.holder.TransProdParentHolder;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (OrderView, RefundView) and as the refresh and load-more listener
 * for the image grid; onRefresh and onLoadMore both go through requestProdPage, with pageNum as
 * the only paging cursor.
 */
public class ProdTransferFragment extends BaseFragment
    implements OrderView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RefundView {
  @BindView(R.id.edt_mark)
  EditText edtMark;
  @BindView(R.id.tv_purchase_num)
  TextView tvPurchaseNum;
  @BindView(R.id.tv_prod_num)
  TextView tvProdNum;
  @BindView(R.id.tv_prod_list)
  TextView tvProdList;
  @BindView(R.id.tv_prod_image_list)
  TextView tvProdImageList;
  @BindView(R.id.lin_prod_image_list)
  LinearLayout linProdImageList;
  @BindView(R.id.et_prod_img)
  EditText etProdImg;
  @BindView(R.id.lin_prod_search)
  LinearLayout linProdSearch;
  @BindView(R.id.lin_prod_title)
  LinearLayout linProdTitle;
  @BindView(R.id.et_prod)
  EditText etProd;
  @BindView(R.id.prod_list)
  RecyclerView prod_list;

  @BindView(R.id.image_prod_list)
  RefreshRecyclerView prodListImage;

  @BindView(R.id.swiperefresh)
  SwipeRefreshLayout swiperefresh;

  @BindView(R.id.rl_image_prod_list)
  RelativeLayout rlImageProdList;

  @BindView(R.id.not_any_record)
  LinearLayout notAnyRecord;
  /**
   * Search popup views; showSearchPopup and showTopPopup both assign these two fields, so
   * refreshSearchList and the empty-result branch write into whichever of those popups was built
   * last.
   */
  TextView tvSearchNoContent;
  RecyclerView rvSearchPopup;
  @BindView(R.id.tv_purchase_cancle)
  TextView tvPurchaseCancle;
  @BindView(R.id.tv_purchase_comit)
  TextView tvPurchaseComit;
  /**
   * Created in onCreateView; requestProdPage, requestStaffList and the count observer skip their
   * work while it is null, but the scan, search and submit paths call it directly.
   */
  OrderPresenter presenter;
  PopupWindow topPopup;
  MainViewModel mainViewModel;
  /**
   * Messages are handled by ProdTransferHandlerCallback; what=1 messages are removed when a staff
   * detail arrives or the form is reset, and onDestroyView clears the whole queue.
   */
  Handler uiHandler =
      new Handler(new WeakReference<Handler.Callback>(new ProdTransferHandlerCallback(this)).get());
  /**
   * Products on the order, most recently added or merged first. In each entry's ToPendSkuAttrs,
   * stock holds the entered quantity and count holds the value the shortage check in
   * submitTransfer compares it against. The list adapter, the totals and the image-grid badges are
   * all derived from this list.
   */
  List<ProductInfoListBean> selectedProds = new ArrayList<>();
  PopupWindow shopPopup;
  TextView tvStaffNoContent;
  RecyclerView rvStaff;
  List<ProductInfoListBean.AttrBean> colours = new ArrayList<>();
  List<ProductInfoListBean.AttrBean> sizes = new ArrayList<>();
  /**
   * Sum of every entered quantity in selectedProds, recomputed from scratch by updateTotals;
   * applyStock uses a local of the same name for the dialog only.
   */
  long totalNum = 0;
  /**
   * When true, applyStock writes the typed value into every matrix cell instead of only checked
   * ones; showStockInputDialog resets it to false for each new dialog.
   */
  boolean isAllStock = false;
  boolean dirty = false;
  boolean isPriceCheck = false;
  boolean isStockMode = false;
  boolean allowNegative = false;
  String keyBuffer = ""; // 按键输入缓存
  int selectedGroup = -1;
  int selectedChild = -1;
  /**
   * Read from the permissions of login menu 2; 0 lets applyStock show the money amount, any other
   * value masks it, and the value is also handed to the image adapter.
   */
  int priceMode = 0;
  String staffName = "";
  int staffId = -1;
  /**
   * True while the product tab is the active input target; scan events and scan activity results
   * are acted on only when it is set.
   */
  boolean isProdTab = true;
  String categoryCode = "";
  /**
   * Set while a scan-originated lookup is in flight and passed along to
   * findShopProductsListForLookup; the 247 reply, or its error, clears it.
   */
  boolean isScanInput = false;
  /**
   * Messages are handled by ProdImageUpdateHandler; onDestroyView clears this queue too.
   */
  Handler handler = new Handler(new ProdImageUpdateHandler(this));
  /**
   * Gate for scan lookups: cleared when one is sent and set again when the 247 reply arrives or
   * fails, so a scan event arriving meanwhile is dropped rather than queued.
   */
  private boolean canUpdateImage = true;
  private int pageNum = 1;
  private int pageSize = 36; // 图片列表的情况
  /**
   * Product whose quantity dialog is open or about to open; set from a single-product lookup with
   * several skus or from the 149 sku-list reply.
   */
  ProductInfoListBean pendingProd;
  /**
   * Set by a refresh or a form reset so the next page reply replaces imageProdList instead of
   * appending to it; it also makes an empty refresh show the no-record view.
   */
  private boolean needReload = false;
  /**
   * Measured width of the shop popup, passed negated as the x offset when the popup is shown under
   * checkShop.
   */
  private int shopPopupOffset;
  /**
   * Stays null until the first non-empty page arrives; refreshImageList and onLoadMore do nothing
   * before that.
   */
  List<ProductInfoListBean> imageProdList;
  List<ProductInfoListBean> searchProdList;

  @BindView(R.id.check_shop)
  CheckBox checkShop;

  @BindView(R.id.tv_date)
  CheckBox tvDate;

  @BindView(R.id.check_transfer_type)
  CheckBox checkTransferType;

  @BindView(R.id.tv_transfer_shop)
  TextView tvTransferShop;

  @BindView(R.id.lin_date)
  LinearLayout linDate;

  @BindView(R.id.lin_mark)
  LinearLayout linMark;

  @BindView(R.id.check_box_bcp_code)
  TextView checkBoxBcpCode;

  @BindView(R.id.et_staff)
  EditText etStaff;

  ProductImageSaleListAdapter imageAdapter;
  GroupRecyclerAdapter<
          ProductInfoListBean, TransProdParentHolder, TransProdChildHolder>
      prodAdapter;

  String categoryKeyword = "";
  String unitPrice = "";
  EditText etSearchProd;
  EditText etSearchProdImg;
  List<StaffItemBean> staffList;
  SearchStaffListAdapter staffAdapter;
  TextView tvAmountSum;
  TextView tvStockSum;

  CheckBox checkAllPrice;
  CheckBox checkAllStock;
  com.timmy.tdialog.TDialog inputDialog;
  RecyclerView rvModifyProd;
  ModifyProdListAdapter modifyProdAdapter;
  PurchaseSkuParentListAdapter skuParentAdapter;
  PurchaseSkuParentTitleListAdapter skuTitleAdapter;
  RecyclerView rvSkuTitle;
  RecyclerView rvSku;
  PopupWindow staffPopup;
  List<ShopSearchBean> shopList = new ArrayList<>();
  /**
   * -1 until a shop is picked; submitTransfer refuses to send while it is still -1.
   */
  long targetMerchantId = -1;
  String targetMerchantName = "";
  String targetStoreName = "";
  ShopSearchAdapter shopAdapter;
  int shopIndex = 0;
  /**
   * 1 makes scans, searches and paging use merchantId; any other value, including the default 2,
   * uses targetMerchantId. It is also sent with the order and picks the wording of the shortage
   * toast.
   */
  int dispatchType = 2;
  PopupWindow searchPopup;
  SearchProdListAdapter searchProdAdapter;
  /**
   * Filled from the view model in afterInit and from the login cache in initViews.
   */
  long merchantId = 0;

  public static ProdTransferFragment newInstance() {

    Bundle args = new Bundle();

    ProdTransferFragment fragment = new ProdTransferFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stamps today's date as yyyy-MM-dd, then wires the view-model observers: login info sets
   * priceMode, the banner value goes to ProdTransferDateObserver, a count of 1 reloads the current
   * staff's detail, and shop search results go to ShopSearchResultObserver.
   */
  @Override
  public void afterInit() {
    super.afterInit();

    SimpleDateFormat simpleDateFormat =
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    Date date = new Date(System.currentTimeMillis());

    tvDate.setText(simpleDateFormat.format(date));
    mainViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
    mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
      List<LoginMenuBean> list = loginInfoBean.getMenuList();
      for (LoginMenuBean bean : list) {
        // Only the first menu with id 2 is read; when none matches, priceMode keeps its previous
        // value.
        if (bean.getMenuId() == 2) {
          priceMode = bean.getPerms().getProductViewCostPrice();
          break;
        }
      }
    });

    mainViewModel.getBanner().observe(getViewLifecycleOwner(), new ProdTransferDateObserver(this));

    mainViewModel.getCount().observe(getViewLifecycleOwner(), integer -> {
      if (integer == 1) {
        if (staffId != -1 && presenter != null) {
          presenter.getStaffDetail(context, staffId);
        }
      }
    });
    if (mainViewModel != null) {
      LoginInfoBean loginInfoBean = mainViewModel.getLoginInfo().getValue();
      if (loginInfoBean != null) {
        merchantId = loginInfoBean.getMerchantId();
      }
      mainViewModel.getShopSearchResults().observe(getViewLifecycleOwner(), new ShopSearchResultObserver(this));
    }
  }

  /**
   * Recomputes the badge of every image tile: all counts go to 0, then each selected product with
   * a productId sums its entered quantities and writes the total to the tile with the same
   * productCode. For example, skus with quantities 2 and 3 give that tile a count of 5. The grid
   * and adapter are built on the first call and only fed new data afterwards.
   */
  @SuppressLint("WrongConstant")
  private void refreshImageList() {
    if (imageProdList == null) {
      return;
    }
    if (imageProdList != null && imageProdList.size() > 0) {
      // Zeroing first means a product no longer in selectedProds loses its badge.
      for (ProductInfoListBean bean : imageProdList) {
        bean.setCount("0");
      }
    }
    if (selectedProds != null && selectedProds.size() > 0) {
      for (ProductInfoListBean selectedProd : selectedProds) {
        if (!TextUtils.isEmpty(selectedProd.getProductId())) {
          long num = 0;
          for (ProductInfoListBean.ToPendSkuAttrsBean bean : selectedProd.getToPendSkuAttrs()) {
            // Quantities must be numeric strings for parseLong; empty ones are skipped.
            if (!TextUtils.isEmpty(bean.getStock())) {
              num += Long.parseLong(bean.getStock());
            }
          }

          if (imageProdList != null && imageProdList.size() > 0) {
            for (ProductInfoListBean bean : imageProdList) {
              // Tiles are matched by productCode, so every tile with that code gets the same
              // total.
              if (selectedProd.getProductCode().equals(bean.getProductCode())) {
                bean.setCount(num + "");
              }
            }
          }
        }
      }
    }
    if (imageAdapter == null) {
      ProgressView progressView = new ProgressView(context);
      progressView.setIndicatorId(0);
      progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
      prodListImage.setFootLoadingView(progressView);
      TextView textView = new TextView(context);
      textView.setText(getString(R.string.is_bottom));
      prodListImage.setFootEndView(textView);
      prodListImage.setLoadMoreListener(this);
      // 7 columns when isTargetScreen matches, 9 otherwise.
      LinearLayoutManager linearLayoutManager =
          new GridLayoutManager(getActivity(), isTargetScreen() ? 7 : 9);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

      imageAdapter =
          new ProductImageSaleListAdapter(getActivity(), imageProdList);
      imageAdapter.setPriceMode(priceMode);
      prodListImage.addItemDecoration(new GridSpacingDecoration(
          (int) getResources().getDimension(R.dimen.dp10),
          (int) getResources().getDimension(R.dimen.dp10),
          ContextCompat.getColor(context, R.color.white)));
      linearLayoutManager.setSmoothScrollbarEnabled(true);
      prodListImage.setNestedScrollingEnabled(false);
      prodListImage.setHasFixedSize(true);
      prodListImage.setLayoutManager(linearLayoutManager);
      prodListImage.setAdapter(imageAdapter);
      imageAdapter.setListener(new ProductSaleSelectListener(this));
    } else {
      imageAdapter.setDatas(imageProdList);
    }
  }

  /**
   * Redraws the selected-products list and then calls updateTotals. The transfer-mode switch is
   * disabled as soon as one product is listed and enabled again when the list empties. The grouped
   * adapter and its click and scroll listeners are attached on the first call; later calls only
   * pass the list again through setGroups.
   */
  @SuppressLint("WrongConstant")
  final void refreshProdList() {
    if (selectedProds == null) {
      return;
    }

    if (selectedProds.size() > 0) {
      checkTransferType.setEnabled(false);
    } else {
      checkTransferType.setEnabled(true);
    }
    if (prodAdapter == null) {
      final LayoutInflater inflater = LayoutInflater.from(context);
      prodAdapter = new TransProdGroupAdapter(this, selectedProds, inflater);
      LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(getActivity());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

      linearLayoutManager.setSmoothScrollbarEnabled(true);
      prod_list.setLayoutManager(linearLayoutManager);
      prod_list.setAdapter(prodAdapter);
      prod_list.setNestedScrollingEnabled(false);
      prod_list.setHasFixedSize(true);
      prod_list.addItemDecoration(new SpaceItemDecoration(
          0, TransformDpiUtils.dip2px(context, 0)));
      prodAdapter.setOnItemClickListener(new ProdTransferItemClickListener(this));
      prodAdapter.setOnChildClickListener(new ProdTransferChildClickListener(this));
      prod_list.addOnScrollListener(new ProdTransferScrollListener2(this));
    } else {
      prodAdapter.setGroups(selectedProds);
    }
    updateTotals();
  }

  /**
   * Bus events on the main thread: transfer_click switches the active input field, sale_input runs
   * a scanned-code lookup, and the two refresh keys reload the image grid from page 1. Events with
   * no key are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBaseEvent(KeyValue<Object> keyValue) {
    if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
      return;
    }
    switch (keyValue.getKey()) {
      case "transfer_click":
        isProdTab = (Boolean) keyValue.getValue();
        if (isProdTab && etProdImg.getVisibility() == View.VISIBLE) {
          setEditTextEnabled(etProdImg, true);
        } else {
          setEditTextEnabled(etProd, true);
        }
        break;
      case "sale_input":
        isScanInput = true;
        if (isProdTab && canUpdateImage) {
          String scanValue = (String) keyValue.getValue();
          etProdImg.setText(scanValue);
          if (!TextUtils.isEmpty(scanValue)) {
            // Scanned codes are looked up in the user's own shop in mode 1 and in the target shop
            // otherwise, the same split every product query uses.
            if (dispatchType == 1) {
              presenter.findShopProductsListForLookup(context, isScanInput, scanValue,
                  merchantId + "");
            } else {
              presenter.findShopProductsListForLookup(context, isScanInput, scanValue,
                  targetMerchantId + "");
            }

            canUpdateImage = false;
          }
          // Focus returns to etProdImg with its text selected, so the next scan or typing replaces
          // the previous code.
          hideSoftInput();
          etProdImg.setEnabled(true);
          etProdImg.setFocusable(true);
          etProdImg.setFocusableInTouchMode(true);

          etProdImg.selectAll();
          etProdImg.setSelectAllOnFocus(true);
          etProdImg.requestFocus();
        }
        break;
      case "order_sale_is_success":
      case "prod_sale_refresh":
        onRefresh();
        break;
      default:
        break;
    }
  }

  /**
   * Advances one page; the 112 handler appends the reply unless a refresh has set needReload.
   */
  @Override
  public void onLoadMore() {
    if (imageProdList == null) {
      return;
    }
    pageNum++;
    requestProdPage();
  }

  @Override
  public boolean onBackPressedSupport() {
    ExitDialogs.showExitConfirm(getActivity());
    return true;
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    hideSoftInput();
  }

  /**
   * Requests one page of pageSize items in categoryCode; nothing is sent while presenter is null.
   */
  final void requestProdPage() {
    if (presenter != null) {
      if (dispatchType == 1) {
        presenter.listPurchaseProducts(context, pageNum, pageSize, categoryCode, merchantId + "");
      } else {
        presenter.listPurchaseProducts(context, pageNum, pageSize, categoryCode, targetMerchantId + "");
      }
    }
  }

  /**
   * Shows the search hits in whichever popup currently owns rvSearchPopup, building the adapter on
   * first use; any exception is only logged.
   */
  @SuppressLint("WrongConstant")
  private void refreshSearchList() {
    try {
      if (searchProdList == null) {
        return;
      }
      tvSearchNoContent.setVisibility(View.GONE);
      rvSearchPopup.setVisibility(View.VISIBLE);
      if (searchProdAdapter == null) {
        LinearLayoutManager linearLayoutManager =
            new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchProdAdapter = new SearchProdListAdapter(getActivity(), searchProdList);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvSearchPopup.setNestedScrollingEnabled(false);
        rvSearchPopup.setHasFixedSize(true);
        rvSearchPopup.setLayoutManager(linearLayoutManager);
        rvSearchPopup.setAdapter(searchProdAdapter);
        searchProdAdapter.setOnProdClickListener(new ProdSearchSelectListener(this));
      } else {
        searchProdAdapter.setDatas(searchProdList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    init();
  }

  /**
   * A successful result for request code 1 carrying a result extra is handled like a scanned code,
   * but only on the product tab; unlike the sale_input event it does not check or clear
   * canUpdateImage.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
      isScanInput = true;
      // 扫一扫商品之后的返回
      if (isProdTab) {
        String result = data.getStringExtra("result");
        etProdImg.setText(result);
        if (!TextUtils.isEmpty(result)) {
          presenter.findShopProductsListForLookup(context, isScanInput, result,
              (dispatchType == 1 ? merchantId : targetMerchantId) + "");
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * The presenter and the event-bus registration are set up before ButterKnife binds the views;
   * onDestroyView undoes the registration.
   */
  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    presenter = new ProductPresenter(this);
    EventBusHelper.registerIfAbsent(this);
    View view = inflater.inflate(R.layout.fragment_prod_transfer, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pending staff-search and product-search messages are dropped so none run against a
    // destroyed view.
    uiHandler.removeCallbacksAndMessages(null);
    handler.removeCallbacksAndMessages(null);

    EventBusHelper.unregisterIfPresent(this);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Single entry point for presenter replies. A non-zero errorCode is handled first and always
   * returns: 174 and -88 get their own dialogs, anything else stops the refresh spinner and toasts
   * the message. With errorCode 0, TAG selects what the bundle holds under ProductPresenter.TAG.
   */
  @Override
  public void onPresenterResult(
      int TAG, int errorCode, Bundle bundle) {
    super.onPresenterResult(TAG, errorCode, bundle);
    if (errorCode != 0) {
      // The msg string is parsed as a JSON array of ModifyProdBean; a non-empty list opens the
      // modify dialog, and malformed JSON shows a toast that the specs do not match. The refresh
      // spinner is left untouched on this path.
      if (errorCode == 174) {
        try {
          if (bundle != null && bundle.containsKey("msg")) {
            String madeSkus = bundle.getString("msg");
            if (madeSkus != null) {
              List<ModifyProdBean> list = new ArrayList<>();
              try {
                JsonArray jsonArray = new JsonParser().parse(madeSkus).getAsJsonArray();

                Gson gson = new Gson();

                for (JsonElement bean : jsonArray) {
                  ModifyProdBean modifyProdBean = gson.fromJson(bean, ModifyProdBean.class);
                  list.add(modifyProdBean);
                }

                if (list.size() > 0) {
                  showModifyDialog(list);
                }
              } catch (JsonSyntaxException e) {
                showCustomToast("规格不匹配，不能调配");
                e.printStackTrace();
              }
            }
          }
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
          showCustomToast("规格不匹配，不能调配");
        }
        return;
      }
      if (errorCode == -88) {
        DialogHelper.showOneDialog(getActivity(),
            "单据处理中，稍后可在单据中查看结果,请勿重复提交！",
            new ProdTransferSubmitListener(this));
        return;
      }
      swiperefresh.setRefreshing(false);
      // A failed 247 reply re-arms scanning; without this canUpdateImage would stay false and
      // every later scan event would be dropped.
      if (TAG == 247) {
        isScanInput = false;
        canUpdateImage = true;
      }
      if (bundle != null && bundle.containsKey("msg")) {
        showCustomToast(bundle.getString("msg"));
      }
      return;
    }
    switch (TAG) {
      // A single matching product with exactly one target sku is added straight away with quantity
      // 1; a single product with several skus, or with no sku list, opens the quantity dialog
      // instead. Any other number of hits, including several, shows the not-found toast.
      case 247:
        canUpdateImage = true;
        if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
          CommonRespBean respBean =
              (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
          if (respBean != null) {
            searchProdList =
                (List<ProductInfoListBean>) respBean.getData();
            if (searchProdList.size() == 1) {
              ProductInfoListBean productInfoListBean = searchProdList.get(0);
              if (productInfoListBean.getTargetSkuList() != null
                  && productInfoListBean.getTargetSkuList().size() == 1) {
                // 只有一个规格时数量置为1直接添加
                productInfoListBean
                    .getTargetSkuList()
                    .get(0)
                    .setStock("1");
                mergeTargetSku(productInfoListBean);
                refreshProdList();
              } else {
                pendingProd = productInfoListBean;
                showStockInputDialog(productInfoListBean);
              }
            } else {
              showCustomToast("未查询到商品");
            }

            isScanInput = false;
          }
        }
        break;
      // Paged image-grid reply: non-empty records are appended, after clearing the list first when
      // needReload is set, and the footer is told loading has finished.
      case 112:
        swiperefresh.setRefreshing(false);
        if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
          try {
            SalesProductListEntity salesProductListEntity =
                (SalesProductListEntity)
                    bundle.getSerializable(ProductPresenter.TAG);
            if (salesProductListEntity != null) {
              if (salesProductListEntity.getRecords() != null
                  && salesProductListEntity.getRecords().size() > 0) {
                if (imageProdList == null) {
                  imageProdList = new ArrayList<>();
                }
                if (needReload) {
                  imageProdList.clear();
                  needReload = false;
                }

                imageProdList.addAll(
                    salesProductListEntity.getRecords());
                refreshImageList();
                notAnyRecord.setVisibility(View.GONE);
                prodListImage.setVisibility(View.VISIBLE);
                prodListImage.loadMoreComplete();
              } else if (salesProductListEntity.getRecords() != null
                  && salesProductListEntity.getRecords().size() != 0) {
                notAnyRecord.setVisibility(View.VISIBLE);
                prodListImage.setVisibility(View.GONE);
                prodListImage.loadMoreComplete();
              } else if (imageProdList != null && imageProdList.size() > 0) {
                if (needReload) {
                  notAnyRecord.setVisibility(View.VISIBLE);
                  prodListImage.setVisibility(View.GONE);
                  prodListImage.loadMoreComplete();
                } else {
                  prodListImage.loadMoreEnd();
                }
              } else {
                notAnyRecord.setVisibility(View.VISIBLE);
                prodListImage.setVisibility(View.GONE);
                prodListImage.loadMoreComplete();
              }
            } else {
              notAnyRecord.setVisibility(View.VISIBLE);
              prodListImage.setVisibility(View.GONE);
              prodListImage.loadMoreComplete();
            }
          } catch (Exception e) {
            e.printStackTrace();
            notAnyRecord.setVisibility(View.VISIBLE);
            prodListImage.setVisibility(View.GONE);
            prodListImage.loadMoreComplete();
          }
        }

        break;
      // Keyword-search reply: hits go into the search popup and an empty list shows its no-content
      // view; both need a search popup to have been built already.
      case 140:
        if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
          CommonRespBean respBean =
              (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
          if (respBean != null) {
            searchProdList =
                (List<ProductInfoListBean>) respBean.getData();
            try {
              if (searchProdList != null && searchProdList.size() > 0) {
                refreshSearchList();
              } else {
                tvSearchNoContent.setVisibility(View.VISIBLE);
                rvSearchPopup.setVisibility(View.GONE);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        break;
      case 147:
        if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
          CommonRespBean respBean =
              (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
          if (respBean != null) {
            staffList = (List<StaffItemBean>) respBean.getData();
            if (staffList != null && staffList.size() > 0) {
              refreshStaffList();
            } else {
              tvStaffNoContent.setVisibility(View.VISIBLE);
              rvStaff.setVisibility(View.GONE);
            }
          }
        }
        break;
      // Staff detail: its name goes into etStaff, pending what=1 messages on uiHandler are dropped
      // and the staff popup is closed.
      case 229:
        if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
          StaffItemBean item =
              (StaffItemBean) bundle.getSerializable(ProductPresenter.TAG);
          if (item != null) {
            etStaff.setText(item.getEmpName());
            uiHandler.removeMessages(1);
            if (staffPopup != null) {
              staffPopup.dismiss();
            }
          }
        }
        break;
      // Sku-list reply: the first product replaces pendingProd and opens its quantity dialog; an
      // empty list does nothing.
      case 149:
        if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
          CommonRespBean respBean =
              (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
          if (respBean != null) {
            List<ProductInfoListBean> skuList =
                (List<ProductInfoListBean>) respBean.getData();
            if (skuList != null && skuList.size() > 0) {
              pendingProd = null;
              pendingProd = skuList.get(0);
              showStockInputDialog(pendingProd);
            }
          }
        }
        break;
      // Order accepted: randomId gets a new 10-character value so the next submit sends a
      // different sign, a refresh_transfer_order event is posted, and the form is reset.
      case 252:
        randomId = StringUtil.getRandomString(10);
        KeyValue<Object> keyBoardInput = new KeyValue<>();
        keyBoardInput.setKey("refresh_transfer_order");
        keyBoardInput.setValue(null);
        EventBusHelper.post(keyBoardInput);
        showCustomToast("新增成功");
        resetForm();
        break;

      default:
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recordEvent("btn_goods_purchase_page");
  }

  /**
   * Text watchers on the product code, image search and staff fields feed the searches; the mode
   * switch gets its own listener.
   */
  @Override
  public void initListeners() {
    super.initListeners();
    BaseFragment.expandTouchArea(checkBoxBcpCode, 30);
    etProd.addTextChangedListener(new ProdCodeTextWatcher(this));
    etProdImg.addTextChangedListener(new ProdSearchTextWatcher(this));
    etStaff.addTextChangedListener(new StaffSearchTextWatcher(this));
    checkTransferType.setOnCheckedChangeListener(new TransferModeSwitchListener(this));
  }

  @Override
  public void initViews() {
    super.initViews();
    if (!CameraUtils.hasAnyCamera()) {
      checkBoxBcpCode.setVisibility(View.GONE);
    }
    BaseFragment.expandTouchArea(checkTransferType, 30);
    swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color,
        R.color.them_color, R.color.them_color);
    swiperefresh.setOnRefreshListener(this);
    // Login info comes from the per-user cache; if it is absent or unreadable the staff fields
    // keep their defaults, and staffId -1 makes the submit button refuse to send.
    try {
      LoginInfoBean loginInfoBean =
          (LoginInfoBean) CacheManager.getCache(context,
              CacheManager.buildKeyByUser(context, "yidiantong"));
      if (loginInfoBean != null) {
        merchantId = loginInfoBean.getMerchantId();
        staffName = loginInfoBean.getEmpName();
        staffId = loginInfoBean.getEmpId();
        etStaff.setText(loginInfoBean.getEmpName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    initShopPopup();
  }

  /**
   * Drops the previous quantity dialog's views and adapters, so setupSkuAdapter and
   * setupTitleAdapter build new adapters on the next dialog's recycler views instead of updating
   * ones bound to the old dialog.
   */
  final void clearViews() {
    skuParentAdapter = null;
    skuTitleAdapter = null;
    etSearchProd = null;
    etSearchProdImg = null;
    tvAmountSum = null;
    tvStockSum = null;
    checkAllPrice = null;
    checkAllStock = null;
    rvSkuTitle = null;
    rvSku = null;
    inputDialog = null;
  }

  /**
   * Restarts paging at page 1; needReload makes the reply replace the grid contents.
   */
  @Override
  public void onRefresh() {
    needReload = true;
    pageNum = 1;
    requestProdPage();
  }

  /**
   * 根据选中的商品更新选中的条数
   */
  final void updateTotals() {
    totalNum = 0;
    if (selectedProds.size() > 0) {
      for (ProductInfoListBean bean : selectedProds) {
        if (!TextUtils.isEmpty(bean.getProductId())) {
          for (ProductInfoListBean.ToPendSkuAttrsBean sku : bean.getToPendSkuAttrs()) {
            long stock = !TextUtils.isEmpty(sku.getStock()) ? Long.parseLong(sku.getStock()) : 0;
            totalNum += stock;
          }
        }
      }
    }
    // Keeps the image-tile badges in step with the recount.
    refreshImageList();
    tvPurchaseNum.setText(totalNum + "");

    if (totalNum != 0) {
      tvProdNum.setVisibility(View.VISIBLE);
      // The badge is capped: a total of 1200 shows as 999+, while tvPurchaseNum still shows 1200.
      if (totalNum > 999) {
        tvProdNum.setText("999+");
      } else {
        tvProdNum.setText(totalNum + "");
      }
    } else {
      tvProdNum.setVisibility(View.GONE);
    }
  }

  /**
   * With a staff name a staff search is sent; with none, staffId goes back to -1 so submitting is
   * refused.
   */
  final void checkStaff() {
    if (!TextUtils.isEmpty(staffName)) {
      requestStaffList();
    } else {
      staffId = -1;
    }
  }

  final void resetForm() {
    categoryKeyword = "";
    resetData();
  }

  /**
   * Clears the order: the date returns to today, and quantities, remark, codes and selected
   * products are emptied, with the staff fields restored to the cached login user. The target shop
   * and dispatchType are kept, and paging is only marked for a reload from page 1, not requested.
   * refreshProdList also re-enables the mode switch, because the list is now empty.
   */
  private void resetData() {
    SimpleDateFormat simpleDateFormat =
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    Date date = new Date(System.currentTimeMillis());
    tvDate.setText(simpleDateFormat.format(date));
    totalNum = 0;
    etProd.setText("");
    tvPurchaseNum.setText("--");
    tvProdNum.setVisibility(View.GONE);
    edtMark.setText("");
    selectedProds.clear();
    refreshProdList();
    try {
      LoginInfoBean loginInfoBean =
          (LoginInfoBean) CacheManager.getCache(context,
              CacheManager.buildKeyByUser(context, "yidiantong"));
      if (loginInfoBean != null) {
        staffName = loginInfoBean.getEmpName();
        staffId = loginInfoBean.getEmpId();
        etStaff.setText(loginInfoBean.getEmpName());
        uiHandler.removeMessages(1);
        if (staffPopup != null) {
          staffPopup.dismiss();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The next page reply will replace the grid instead of appending.
    needReload = true;
    pageNum = 1;
    etProdImg.setText("");
  }

  /**
   * Toggles between the image grid (isImage true) and the product list, restyling both tab headers
   * and enabling the matching input field.
   */
  private void switchTab(boolean isImage) {
    if (isImage) {
      linProdImageList.setBackgroundResource(
          R.drawable.upper_half_r5_blue);
      tvProdList.setBackgroundResource(R.drawable.upper_half_r5);
      tvProdList.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
      tvProdImageList.setTextColor(ContextCompat.getColor(context, R.color.red_text));
      etProdImg.setVisibility(View.VISIBLE);
      rlImageProdList.setVisibility(View.VISIBLE);
      linProdTitle.setVisibility(View.GONE);
      linProdSearch.setVisibility(View.GONE);
      prod_list.setVisibility(View.GONE);
      setEditTextEnabled(etProdImg, true);
    } else {
      tvProdList.setBackgroundResource(
          R.drawable.upper_half_r5_blue);
      linProdImageList.setBackgroundResource(R.drawable.upper_half_r5);
      tvProdList.setTextColor(ContextCompat.getColor(context, R.color.red_text));
      tvProdImageList.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
      etProdImg.setVisibility(View.GONE);
      rlImageProdList.setVisibility(View.GONE);
      linProdTitle.setVisibility(View.VISIBLE);
      linProdSearch.setVisibility(View.VISIBLE);
      prod_list.setVisibility(View.VISIBLE);
      setEditTextEnabled(etProd, true);
    }
  }

  @OnClick({
      R.id.tv_prod_list,
      R.id.lin_prod_image_list,
      R.id.tv_purchase_cancle,
      R.id.tv_purchase_comit,
      R.id.lin_transfer,
      R.id.tv_date,
      R.id.check_box_bcp_code
  })
  public void onClicks(View v) {
    // Rapid repeated taps are ignored.
    if (BaseFragment.isFastDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.check_box_bcp_code:
        startScan();
        break;
      case R.id.tv_date:
        tvDate.setChecked(true);
        try {
          DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
              StringUtil.stringToLong(tvDate.getText().toString(), "yyyy-MM-dd"),
              1,
              0,
              new ProdTransferDateCallback(this))
              .show()
              .setOnDismissListener(new ProdTransferDateDismissListener(this));
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case R.id.lin_transfer:
        // The shop popup stays closed while products are listed, matching the mode-switch lock in
        // refreshProdList.
        if (selectedProds != null && selectedProds.size() > 0) {
          return;
        }

        if (shopList.size() == 0) {
          showCustomToast("请先创建目标店铺");
        } else {
          checkShop.setChecked(true);
          // Shown under checkShop, shifted by the popup's measured width, with the activity window
          // dimmed to half alpha.
          shopPopup.showAsDropDown(checkShop, -shopPopupOffset, 0, Gravity.END);
          PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
        }
        break;

      case R.id.tv_prod_list:
        switchTab(false);
        break;
      case R.id.lin_prod_image_list:
        switchTab(true);
        break;
      case R.id.tv_purchase_comit:
        // Submitting needs at least one product and a chosen staff (staffId not -1 and a non-empty
        // name); submitTransfer runs the remaining checks.
        if (selectedProds.size() <= 0) {
          showCustomToast("请录入商品");
          return;
        }
        if (staffId == -1 || TextUtils.isEmpty(staffName)) {
          showCustomToast("请先选择店员");
          return;
        }
        // 统计
        recordEvent("btn_goods_purchase_accounts");
        submitTransfer();
        break;
      case R.id.tv_purchase_cancle:
        // 重置
        if (selectedProds.size() > 0) {
          showClearConfirm();
        } else {
          resetForm();
        }
        break;

      default:
        break;
    }
  }

  private void showClearConfirm() {
    DialogHelper.showNoticeDialog(
        getActivity(), "您确定清除数据吗？", new ProdTransferDialogClickListener(this));
  }

  /**
   * Validates, then sends the order. It stops with a toast when no target shop is set, when any
   * sku quantity is empty or exactly "0", or when any quantity exceeds its count. Otherwise it
   * builds one detail for each sku with a skuId under a product with a productId, and passes those
   * details with the header fields to addDispatch.
   */
  private void submitTransfer() {
    if (targetMerchantId == -1) {
      showCustomToast("请先创建目标店铺");
      return;
    }
    boolean noiSo = false;
    for (ProductInfoListBean bean : selectedProds) {
      for (ProductInfoListBean.ToPendSkuAttrsBean sku : bean.getToPendSkuAttrs()) {
        if (TextUtils.isEmpty(sku.getStock()) || sku.getStock().equals("0")) {
          noiSo = true;
          break;
        }
      }
    }
    if (noiSo) {
      showCustomToast("数量不符合要求，请重新核对。");
      return;
    }
    boolean shortage = false;
    for (ProductInfoListBean bean : selectedProds) {
      for (ProductInfoListBean.ToPendSkuAttrsBean sku : bean.getToPendSkuAttrs()) {
        if (TextUtils.isEmpty(sku.getStock()) || TextUtils.isEmpty(sku.getCount())) {
          continue;
        }
        // Skus missing either value are not checked. Example: count 5 with quantity 7 fails the
        // check, and quantity 5 passes.
        Long skuStock = Long.parseLong(sku.getCount());
        Long skuSelected = Long.parseLong(sku.getStock());
        if (skuSelected > skuStock) {
          shortage = true;
          break;
        }
      }
    }
    if (shortage) {
      showCustomToast(dispatchType == 1 ? "配出店商品库存不足" : "调出店商品库存不足");
      return;
    }
    Map<String, Object> params = new HashMap<>();
    if (selectedProds != null) {
      List<DetailAddFormEntity> detailList = new ArrayList<>();
      for (ProductInfoListBean bean : selectedProds) {
        if (!TextUtils.isEmpty(bean.getProductId())) {

          for (ProductInfoListBean.ToPendSkuAttrsBean sku : bean.getToPendSkuAttrs()) {
            if (!TextUtils.isEmpty(sku.getSkuId())) {
              // 构建商品明细：数量、价格、备注及商品信息
              DetailAddFormEntity detail = new DetailAddFormEntity();
              detail.setCount(sku.getStock());
              detail.setEntryPrice(sku.getPrice());
              detail.setSkuId(sku.getSkuId());
              detail.setRemark(sku.getRemark());
              detail.setProductId(bean.getProductId());
              detail.setProductName(bean.getProductName());
              detail.setProductCode(bean.getProductCode());
              detailList.add(detail);
            }
          }
        }
      }

      // With no qualifying sku, detailForms is left out of params entirely instead of being sent
      // empty.
      if (detailList.size() > 0) {
        params.put("detailForms", detailList);
      }
    }
    params.put("dispatchType", dispatchType);
    params.put("empId", staffId);
    params.put("empName", staffName);

    params.put("remark", edtMark.getText().toString());
    params.put("dispatchTime", tvDate.getText().toString());
    params.put("targetMerchantId", targetMerchantId);
    params.put("targetMerchantName", targetMerchantName);
    params.put("targetStoreName", targetStoreName);
    // randomId is renewed only by the 252 reply, so resubmitting after a failure or after the -88
    // notice sends the same sign.
    params.put("sign", randomId);
    presenter.addDispatch(context, params);
  }

  private void requestStaffList() {
    if (presenter != null) {
      presenter.searchStaff(context, staffName, "");
    }
  }

  /**
   * Colour-by-size matrix of the open quantity dialog, refilled in place by buildStockAttrs and
   * read by applyStock and the sku adapters.
   */
  List<StockAttrBean> stockAttrs = new ArrayList<>();

  /**
   * Appends a key press to keyBuffer and returns it, keeping at most 6 characters and two
   * decimals. Digits append; the numpad dot is refused as the first character and once a dot
   * exists; after the dot only two digits are taken; delete drops the last character; minus is
   * taken only as the first character; other keys change nothing. For example 1, 2, dot, 5, 0, 7
   * yields 12.50, and the final 7 is ignored.
   */
  String keyInput(int keyCode) {
    // At 6 characters only delete is still accepted.
    if (keyBuffer.length() >= 6 && !KeyCodeUtil.isDeleteKey(keyCode)) {
      return keyBuffer;
    }
    if (KeyCodeUtil.isNumberKey(keyCode)) {
      Log.e("key", "onKeyDown: Num=" + KeyCodeUtil.getKeyText(keyCode));// 数字键
      if (!TextUtils.isEmpty(keyBuffer)) {
        if (keyBuffer.contains(".")) {
          if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
            String inputsub =
                keyBuffer.substring(keyBuffer.indexOf(".") + 1);

            if (inputsub.length() < 2) {
              keyBuffer += KeyCodeUtil.getKeyText(keyCode);

            }
          }
        } else {
          keyBuffer += KeyCodeUtil.getKeyText(keyCode);
        }
      } else {
        if (keyCode != KeyEvent.KEYCODE_NUMPAD_DOT) {
          keyBuffer += KeyCodeUtil.getKeyText(keyCode);
        }
      }
    } else if (KeyCodeUtil.isDeleteKey(keyCode)) { // 删除键
      if (keyBuffer.length() > 0) {
        keyBuffer = keyBuffer.substring(0, keyBuffer.length() - 1);
      }
    } else if (KeyCodeUtil.isMinusKey(keyCode)) { // 减号
      if (keyBuffer.length() == 0) {
        keyBuffer += "-";
      }
    }
    return TextUtils.isEmpty(keyBuffer) ? "" : keyBuffer;
  }

  /**
   * Builds the staff popup on first use and shows it beside the anchor, dimming the window for
   * each show; a popup that is already showing is left as it is.
   */
  void showStaffPopup(View view) {
    if (view == null) {
      return;
    }
    if (staffPopup == null) {
      if (getActivity() == null) {
        return;
      }
      View viewPopup =
          getActivity()
              .getLayoutInflater()
              .inflate(
                  R.layout.dialog_search_poup,
                  (ViewGroup) getActivity().findViewById(R.id.rl_search),
                  false);
      tvStaffNoContent = viewPopup.findViewById(R.id.tv_no_content);
      rvStaff = viewPopup.findViewById(R.id.recycler_view);
      staffPopup = new PopupWindow();
      staffPopup.setContentView(viewPopup);
      staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

      staffPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      staffPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      staffPopup.setOutsideTouchable(true);
      setBackgroundAlpha(0.5f);

      staffPopup.setOnDismissListener(new ProdTransferAlphaResetFallbackListener(this));
    } else {
      if (staffPopup.isShowing()) {
        return;
      } else {
        setBackgroundAlpha(0.5f);
      }
    }

    // An x offset of width+10 puts the popup 10 px right of the anchor's right edge, and -height
    // lifts its top level with the anchor's top.
    staffPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
  }

  /**
   * Writes the typed quantity into every matrix cell when isAllStock is set, otherwise only into
   * checked cells. It then recomputes the dialog's total quantity and amount, skipping empty and
   * "-" cells. The amount is shown only when priceMode is 0 and is masked otherwise. skuParentAdapter
   * must already exist, so this may only run while the quantity dialog is bound.
   */
  void applyStock(TextView tvPurchaseNum, TextView tvAmount, String input) {
    if (isAllStock) {
      for (int position = 0; position < stockAttrs.size(); position++) {
        for (int i = 0; i < stockAttrs.get(position).getListRow().size(); i++) {
          stockAttrs.get(position).getListRow().get(i).setStock(input);
        }
      }
    } else {
      for (int position = 0; position < stockAttrs.size(); position++) {
        for (int i = 0; i < stockAttrs.get(position).getListRow().size(); i++) {
          if (stockAttrs.get(position).getListRow().get(i).isCheck()) {
            stockAttrs.get(position).getListRow().get(i).setStock(input);
          }
        }
      }
    }

    if (stockAttrs.size() > 0) {
      long totalNum = 0;
      for (StockAttrBean bean : stockAttrs) {
        for (AttrItemBean cell : bean.getListRow()) {
          if (!TextUtils.isEmpty(cell.getStock()) && !cell.getStock().equals("-")) {

            totalNum += Long.parseLong(cell.getStock());
          }
        }
      }
      String num = "数量：" + totalNum;
      if (tvPurchaseNum != null) {
        tvPurchaseNum.setText(num);
      }
      // With unitPrice 12.5 and a total of 4, the amount is 12.5 × 4 = 50 from
      // MoneyUtils.multiply; an empty unitPrice shows 0.
      if (!TextUtils.isEmpty(unitPrice)) {
        if (priceMode == 0) {
          double price = MoneyUtils.multiply(Double.parseDouble(unitPrice), 1.0);
          String mondy = "金额：" + MoneyUtils.multiply(price, totalNum);
          if (tvAmount != null) {
            tvAmount.setText(mondy);
          }
        } else {
          String mondy = "金额：******";
          if (tvAmount != null) {
            tvAmount.setText(mondy);
          }
        }
      } else {
        String mondy = "金额：" + 0;
        if (tvAmount != null) {
          tvAmount.setText(mondy);
        }
      }
    }
    skuParentAdapter.updateData(stockAttrs, allowNegative);
  }

  /**
   * Adds a product's ToPendSkuAttrs to the order. If a listed product has the same productId, its
   * images and prices are overwritten and each incoming sku is added to the sku with the same id:
   * a positive quantity only onto a non-negative one, a negative only onto a non-positive one, and
   * zero onto any. A non-zero incoming sku with no such match is appended, so quantities 3 and -2
   * for one skuId stay as two entries. A new product is inserted at index 0.
   */
  void mergeProd(ProductInfoListBean pendingProd) {
    boolean canIter = false;
    int position = 0;
    for (int i = 0; i < selectedProds.size(); i++) {
      ProductInfoListBean item = selectedProds.get(i);
      if (!TextUtils.isEmpty(item.getProductId())
          && item
          .getProductId()
          .equals(pendingProd.getProductId())) {
        canIter = true;
        position = i;
        // 如果已存在,合并数量以及添加新的规格的价格
        item.setImgList(pendingProd.getImgList());
        item.setImg(pendingProd.getImg());
        item.setDefaultPrice(pendingProd.getDefaultPrice());
        item.setDefaultPriceType(pendingProd.getDefaultPriceType());
        item.setMerchantPrice(pendingProd.getMerchantPrice());
        item.setRetailPrice(pendingProd.getRetailPrice());
        item.setWholesalePrice(pendingProd.getWholesalePrice());
        for (int i1 = 0; i1 < pendingProd.getToPendSkuAttrs().size(); i1++) {
          String newSkuId =
              pendingProd.getToPendSkuAttrs().get(i1).getSkuId();

          boolean asSkuCanAdd = false;
          long skuNum =
              !TextUtils.isEmpty(pendingProd.getToPendSkuAttrs().get(i1).getStock())
                  ? Long.parseLong(pendingProd.getToPendSkuAttrs().get(i1).getStock())
                  : 0;
          if (skuNum > 0) {
            for (int i2 = 0; i2 < item.getToPendSkuAttrs().size(); i2++) {
              long skuNumOld =
                  !TextUtils.isEmpty(item.getToPendSkuAttrs().get(i2).getStock())
                      ? Long.parseLong(item.getToPendSkuAttrs().get(i2).getStock())
                      : 0;
              if (newSkuId.equals(item.getToPendSkuAttrs().get(i2).getSkuId())) {
                if (skuNumOld >= 0) {
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setStock(skuNum + skuNumOld + "");
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setPrice(pendingProd.getToPendSkuAttrs().get(i1).getPrice());

                  asSkuCanAdd = true;
                }
              }
            }
          } else if (skuNum < 0) {
            for (int i2 = 0; i2 < item.getToPendSkuAttrs().size(); i2++) {
              long skuNumOld =
                  !TextUtils.isEmpty(item.getToPendSkuAttrs().get(i2).getStock())
                      ? Long.parseLong(item.getToPendSkuAttrs().get(i2).getStock())
                      : 0;
              if (newSkuId.equals(item.getToPendSkuAttrs().get(i2).getSkuId())) {
                if (skuNumOld <= 0) {
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setStock(skuNum + skuNumOld + "");
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setPrice(pendingProd.getToPendSkuAttrs().get(i1).getPrice());

                  asSkuCanAdd = true;
                }
              }
            }
          } else {

            for (int i2 = 0; i2 < item.getToPendSkuAttrs().size(); i2++) {
              long skuOldNum =
                  !TextUtils.isEmpty(item.getToPendSkuAttrs().get(i2).getStock())
                      ? Long.parseLong(item.getToPendSkuAttrs().get(i2).getStock())
                      : 0;

              if (newSkuId.equals(item.getToPendSkuAttrs().get(i2).getSkuId())) {
                item.getToPendSkuAttrs()
                    .get(i2)
                    .setStock(skuNum + skuOldNum + "");
                item.getToPendSkuAttrs()
                    .get(i2)
                    .setPrice(pendingProd.getToPendSkuAttrs().get(i1).getPrice());

                asSkuCanAdd = true;
              }
            }
          }
          // A zero quantity with no matching sku is dropped.
          if (!asSkuCanAdd && skuNum != 0) {
            item.getToPendSkuAttrs()
                .add(pendingProd.getToPendSkuAttrs().get(i1));
          }
        }
        // 按数量字段倒序重新排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          // Skus are ordered by quantity, largest first (5, 2, 0, -1); this sort is skipped below
          // API 24.
          item.getToPendSkuAttrs()
              .sort((a, b) -> Long.compare(stockValue(b), stockValue(a)));
        }
        break;
      }
    }
    if (!canIter) {
      // 移动到头部
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        pendingProd
            .getToPendSkuAttrs()
            .sort((a, b) -> Long.compare(stockValue(b), stockValue(a)));
      }
      selectedProds.add(0, pendingProd);
    } else {
      if (position != 0) {
        // Swaps instead of moving: merging into C in [A, B, C] gives [C, B, A].
        Collections.swap(selectedProds, position, 0);
      }
    }
  }

  /**
   * Removes every sku named in the modify list from the order, matched by productId and then
   * skuId, drops products left with no skus, and redraws. It loops over a copy so products can be
   * removed from selectedProds during the loop, and it never touches products without a productId.
   */
  void removeModifiedSkus(List<ModifyProdBean> list) {
    List<ProductInfoListBean> originSkus = new ArrayList<>(selectedProds);

    for (ProductInfoListBean bean : originSkus) {
      if (TextUtils.isEmpty(bean.getProductId())) {
        continue;
      }
      for (ModifyProdBean modifiedProd : list) {
        if (modifiedProd.getProductId().equals(bean.getProductId())) {
          Iterator<ProductInfoListBean.ToPendSkuAttrsBean> iterator =
              bean.getToPendSkuAttrs().iterator();
          while (iterator.hasNext()) {
            ProductInfoListBean.ToPendSkuAttrsBean sku = iterator.next();
            for (ModifyProdBean.SkuListBean modifiedSku : modifiedProd.getSkuList()) {
              if (sku.getSkuId().equals(modifiedSku.getSkuId())) {
                // 找到被修改的了，所以这个对应的条目skuBean移除
                iterator.remove();
              }
            }
          }
        }
      }
      if (bean.getToPendSkuAttrs() == null || bean.getToPendSkuAttrs().size() <= 0) {
        // 移出项目
        selectedProds.remove(bean);
      }
    }
    refreshProdList();
  }

  /**
   * Quantity as a number for sorting; empty counts as 0.
   */
  private static long stockValue(ProductInfoListBean.ToPendSkuAttrsBean sku) {
    return TextUtils.isEmpty(sku.getStock()) ? 0 : Long.parseLong(sku.getStock());
  }

  /**
   * Opens the fixed-size 商品修改 dialog for the parsed modify entries; ModifyProdDialogBinder fills
   * it and ProdTransferDialogListener receives the same list.
   */
  private void showModifyDialog(final List<ModifyProdBean> list) {
    if (list != null && list.size() > 0) {
      int width = (int) getResources().getDimension(R.dimen.dp300);
      int height = (int) getResources().getDimension(R.dimen.dp275);
      DialogHelper.showTitledDialog(
          getActivity(),
          R.layout.dialog_trans_modify_prod,
          width,
          height,
          "商品修改",
          new ModifyProdDialogBinder(this, list),
          new ProdTransferDialogListener(this, list));
    }
  }

  @SuppressLint("WrongConstant")
  private void refreshStaffList() {
    try {
      if (staffList == null) {
        return;
      }
      tvStaffNoContent.setVisibility(View.GONE);
      rvStaff.setVisibility(View.VISIBLE);
      if (staffAdapter == null) {
        LinearLayoutManager linearLayoutManager =
            new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        staffAdapter = new SearchStaffListAdapter(getActivity(), staffList);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvStaff.setNestedScrollingEnabled(false);
        rvStaff.setHasFixedSize(true);
        rvStaff.setLayoutManager(linearLayoutManager);
        rvStaff.setAdapter(staffAdapter);
        staffAdapter.setOnStaffClickListener(new StaffSelectListener(this));
      } else {
        staffAdapter.setDatas(staffList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the shop popup once over shopList and keeps the popup's measured width for positioning
   * it.
   */
  private void initShopPopup() {

    View viewPopup = PopupUtils.inflateView(context, R.layout.popup_shop);

    shopPopup = PopupUtils.createPopupWindow(viewPopup);
    shopPopup.setOnDismissListener(new ShopPopupDismissListener(this));

    shopAdapter =
        new ShopSearchAdapter(R.layout.layout_type_product_item, shopList);
    RecyclerView recyclerView = viewPopup.findViewById(R.id.recycler_view_poup);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(shopAdapter);
    shopAdapter.setOnItemClickListener(new ShopSearchItemClickListener(this));

    shopPopupOffset = PopupUtils.measureWidth(viewPopup);
  }

  /**
   * 弹出商品搜索结果菜单
   *
   */

  void showSearchPopup(View view) {
    if (view == null) {
      return;
    }
    if (searchPopup == null) {
      if (getActivity() == null) {
        return;
      }
      // A new popup brings new views, so the old adapter is dropped and refreshSearchList builds
      // one on them.
      searchProdAdapter = null;
      View viewPopup =
          getActivity()
              .getLayoutInflater()
              .inflate(
                  R.layout.dialog_search_poup,
                  (ViewGroup) getActivity().findViewById(R.id.rl_search),
                  false);
      tvSearchNoContent = viewPopup.findViewById(R.id.tv_no_content);
      rvSearchPopup = viewPopup.findViewById(R.id.recycler_view);
      searchPopup = new PopupWindow();
      searchPopup.setContentView(viewPopup);
      searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

      searchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      searchPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      searchPopup.setOutsideTouchable(true);
      searchPopup.setOnDismissListener(new EmptyPopupDismissListener(this));
    } else {
      if (searchPopup.isShowing()) {
        return;
      }
    }
    // Placed 10 px right of the anchor with its top level with the anchor's top.
    searchPopup.showAsDropDown(view, view.getWidth() + 10, -view.getHeight());
  }

  /**
   * Sends a keyword search against merchantId or targetMerchantId, depending on dispatchType; an
   * empty field sends nothing.
   */
  void searchProd(EditText et) {
    String keyWord = et.getText().toString();
    if (!TextUtils.isEmpty(keyWord)) {
      if (dispatchType == 1) {
        presenter.findShopProductsList(
            context, false, keyWord, merchantId + "");
      } else {
        presenter.findShopProductsList(
            context, false, keyWord, targetMerchantId + "");
      }
    }
  }

  /**
   * Same merge rules as mergeProd, but the incoming skus come from getTargetSkuList. A product not
   * yet listed has its target sku list set as its ToPendSkuAttrs before it is inserted at index 0.
   */
  void mergeTargetSku(ProductInfoListBean pendingProd) {
    boolean canIter = false;
    int position = 0;
    for (int i = 0; i < selectedProds.size(); i++) {
      ProductInfoListBean item = selectedProds.get(i);
      if (!TextUtils.isEmpty(item.getProductId())
          && item
          .getProductId()
          .equals(pendingProd.getProductId())) {
        canIter = true;
        position = i;
        // 如果已存在,合并数量以及添加新的规格的价格
        item.setImgList(pendingProd.getImgList());
        item.setImg(pendingProd.getImg());
        item.setDefaultPrice(pendingProd.getDefaultPrice());
        item.setDefaultPriceType(pendingProd.getDefaultPriceType());
        item.setMerchantPrice(pendingProd.getMerchantPrice());
        item.setRetailPrice(pendingProd.getRetailPrice());
        item.setWholesalePrice(pendingProd.getWholesalePrice());
        for (int i1 = 0; i1 < pendingProd.getTargetSkuList().size(); i1++) {
          String newSkuId =
              pendingProd.getTargetSkuList().get(i1).getSkuId();

          boolean asSkuCanAdd = false;
          long skuNum =
              !TextUtils.isEmpty(pendingProd.getTargetSkuList().get(i1).getStock())
                  ? Long.parseLong(pendingProd.getTargetSkuList().get(i1).getStock())
                  : 0;
          if (skuNum > 0) {
            for (int i2 = 0; i2 < item.getToPendSkuAttrs().size(); i2++) {
              long skuNumOld =
                  !TextUtils.isEmpty(item.getToPendSkuAttrs().get(i2).getStock())
                      ? Long.parseLong(item.getToPendSkuAttrs().get(i2).getStock())
                      : 0;
              if (newSkuId.equals(item.getToPendSkuAttrs().get(i2).getSkuId())) {
                if (skuNumOld >= 0) {
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setStock(skuNum + skuNumOld + "");
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setPrice(pendingProd.getTargetSkuList().get(i1).getPrice());

                  asSkuCanAdd = true;
                }
              }
            }
          } else if (skuNum < 0) {
            for (int i2 = 0; i2 < item.getToPendSkuAttrs().size(); i2++) {
              long skuNumOld =
                  !TextUtils.isEmpty(item.getToPendSkuAttrs().get(i2).getStock())
                      ? Long.parseLong(item.getToPendSkuAttrs().get(i2).getStock())
                      : 0;
              if (newSkuId.equals(item.getToPendSkuAttrs().get(i2).getSkuId())) {
                if (skuNumOld <= 0) {
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setStock(skuNum + skuNumOld + "");
                  item.getToPendSkuAttrs()
                      .get(i2)
                      .setPrice(pendingProd.getTargetSkuList().get(i1).getPrice());

                  asSkuCanAdd = true;
                }
              }
            }
          } else {

            for (int i2 = 0; i2 < item.getToPendSkuAttrs().size(); i2++) {
              long skuOldNum =
                  !TextUtils.isEmpty(item.getToPendSkuAttrs().get(i2).getStock())
                      ? Long.parseLong(item.getToPendSkuAttrs().get(i2).getStock())
                      : 0;

              if (newSkuId.equals(item.getToPendSkuAttrs().get(i2).getSkuId())) {
                item.getToPendSkuAttrs()
                    .get(i2)
                    .setStock(skuNum + skuOldNum + "");
                item.getToPendSkuAttrs()
                    .get(i2)
                    .setPrice(pendingProd.getTargetSkuList().get(i1).getPrice());

                asSkuCanAdd = true;
              }
            }
          }
          if (!asSkuCanAdd && skuNum != 0) {
            item.getToPendSkuAttrs()
                .add(pendingProd.getTargetSkuList().get(i1));
          }
        }
        // 按数量字段倒序重新排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          item.getToPendSkuAttrs()
              .sort((a, b) -> Long.compare(stockValue(b), stockValue(a)));
        }
        break;
      }
    }
    if (!canIter) {
      // 移动到头部
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        pendingProd
            .getTargetSkuList()
            .sort((a, b) -> Long.compare(stockValue(b), stockValue(a)));
      }
      pendingProd.setToPendSkuAttrs(pendingProd.getTargetSkuList());
      selectedProds.add(0, pendingProd);
    } else {
      if (position != 0) {
        Collections.swap(selectedProds, position, 0);
      }
    }
  }

  /**
   * Fixed-size variant of the search popup, dp230 wide and dp220 high; it takes over
   * tvSearchNoContent and rvSearchPopup just as showSearchPopup does, and dims the window on each
   * show.
   */
  void showTopPopup(View et) {
    if (et == null) {
      return;
    }
    if (topPopup == null) {
      if (getActivity() == null) {
        return;
      }

      View viewPopup =
          getActivity().getLayoutInflater()
              .inflate(
                  R.layout.dialog_search_poup_top,
                  (ViewGroup)
                      getActivity().findViewById(R.id.rl_search),
                  false);
      tvSearchNoContent = viewPopup.findViewById(R.id.tv_no_content);
      rvSearchPopup = viewPopup.findViewById(R.id.recycler_view);
      topPopup = new PopupWindow();
      topPopup.setContentView(viewPopup);
      topPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

      topPopup.setHeight(
          (int) getResources().getDimension(R.dimen.dp220));
      topPopup.setWidth(
          (int) getResources().getDimension(R.dimen.dp230));
      topPopup.setOutsideTouchable(true);
      setBackgroundAlpha(0.5f);

      topPopup.setOnDismissListener(new ProdTransferAlphaResetListener(this));
    } else {
      if (topPopup.isShowing()) {
        return;
      } else {
        setBackgroundAlpha(0.5f);
      }
    }

    // A y offset of minus the popup height puts its bottom edge level with the anchor's bottom
    // edge, 10 px to the anchor's right.
    topPopup.showAsDropDown(
        et,
        et.getWidth() + 10,
        (int) -getResources().getDimension(R.dimen.dp220));
  }

  /** 设置屏幕背景透明度 */
  private void setBackgroundAlpha(Float bgAlpha) {
    if (getActivity() != null) {
      WindowManager.LayoutParams lp =
          getActivity().getWindow().getAttributes();
      lp.alpha = bgAlpha;
      getActivity().getWindow().setAttributes(lp);
    }
  }

  /**
   * Builds the quantity-matrix adapter on rvSku once per dialog, since clearViews forces a
   * rebuild, and after that only pushes new data with the current allowNegative flag.
   */
  @SuppressLint("WrongConstant")
  void setupSkuAdapter(List<StockAttrBean> stockAttrs) {
    if (stockAttrs == null) {
      return;
    }
    if (skuParentAdapter == null) {
      LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(context);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      skuParentAdapter =
          new PurchaseSkuParentListAdapter(
              context, stockAttrs, allowNegative, false);
      rvSku.addItemDecoration(new SpaceItemDecoration(0, 0));
      linearLayoutManager.setSmoothScrollbarEnabled(true);
      rvSku.setNestedScrollingEnabled(false);
      rvSku.setHasFixedSize(true);
      rvSku.setItemViewCacheSize(200);
      rvSku.setLayoutManager(linearLayoutManager);
      rvSku.setAdapter(skuParentAdapter);
      rvSku.addOnScrollListener(new SkuTitleScrollListener(this));
      skuParentAdapter.setItemClickListener(new ProdSkuAttrListener(this, stockAttrs));
    } else {
      skuParentAdapter.updateData(stockAttrs, allowNegative);
    }
  }

  /**
   * Builds the quantity matrix for a product with one row per colour and one cell per size, so 2
   * colours and 3 sizes give 2 rows of 3 cells. A cell's count comes from the sku with the same
   * colour and size ids. The method refills the shared stockAttrs list in place, returns it, and
   * clears keyBuffer.
   */
  List<StockAttrBean> buildStockAttrs(ProductInfoListBean item) {
    stockAttrs.clear();
    colours.clear();
    sizes.clear();
    colours.addAll(item.getColours());
    sizes.addAll(item.getSizes());
    List<ProductInfoListBean.ToPendSkuAttrsBean>
        toPendSkuAttrs = item.getToPendSkuAttrs();
    keyBuffer = "";
    stockAttrs.clear();
    // 按颜色(行)和尺码(列)构建矩阵
    for (ProductInfoListBean.AttrBean colour : colours) {
      List<AttrItemBean> sizeList = new ArrayList<>();
      StockAttrBean stockAttr = new StockAttrBean();
      stockAttr.setAttrName(colour.getAttrName());
      // Attribute ids must be numeric strings, since Integer.parseInt parses them.
      stockAttr.setSpecsAttrId(Integer.parseInt(colour.getAttrId()));
      for (ProductInfoListBean.AttrBean size : sizes) {
        AttrItemBean attrItemBean = new AttrItemBean();
        attrItemBean.setAttrName(size.getAttrName());
        attrItemBean.setSpecsAttrId(Integer.parseInt(size.getAttrId()));
        if (toPendSkuAttrs != null) {
          for (ProductInfoListBean.ToPendSkuAttrsBean sku : toPendSkuAttrs) {
            // Only the sku's count is copied into the cell; entered quantities from earlier
            // dialogs are not carried into the matrix.
            String stock = sku.getCount();
            if (colour.getAttrId().equals(sku.getColourId())
                && size.getAttrId().equals(sku.getSizeId())) {
              if (!TextUtils.isEmpty(stock)) {
                attrItemBean.setCount(stock);
              }
            }
          }
        }
        sizeList.add(attrItemBean);
      }
      stockAttr.setListRow(sizeList);
      stockAttrs.add(stockAttr);
    }
    return stockAttrs;
  }

  /**
   * Row-title adapter for the same matrix, built once per dialog and then refreshed through
   * setDatas.
   */
  @SuppressLint("WrongConstant")
  void setupTitleAdapter(List<StockAttrBean> stockAttrs) {
    if (stockAttrs == null) {
      return;
    }
    if (skuTitleAdapter == null) {
      LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(context);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

      skuTitleAdapter = new PurchaseSkuParentTitleListAdapter(context, stockAttrs, false);
      rvSkuTitle.addItemDecoration(new SpaceItemDecoration(0, 0));
      linearLayoutManager.setSmoothScrollbarEnabled(true);

      rvSkuTitle.setNestedScrollingEnabled(false);
      rvSkuTitle.setHasFixedSize(true);
      rvSkuTitle.setItemViewCacheSize(200);
      rvSkuTitle.setLayoutManager(linearLayoutManager);
      rvSkuTitle.setAdapter(skuTitleAdapter);

      try {
        rvSkuTitle.addOnScrollListener(new ProdTransferScrollListener(this));
        skuTitleAdapter.setScrollListener(new SkuTitleOffsetListener(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      skuTitleAdapter.setDatas(stockAttrs);
    }
  }

  /**
   * 显示待录入的商品的sku选项 用于确定颜色和尺码的数量 和调整 备注
   *
   */
  void showStockInputDialog(ProductInfoListBean item) {
    clearViews();

    // Each dialog starts in checked-cells mode, with dirty cleared and an empty key buffer.
    isAllStock = false;
    dirty = false;
    keyBuffer = "";
    stockAttrs = buildStockAttrs(item);
    int width = 0;
    int height = 0;
    try {
      if (getActivity() != null) {
        WindowManager windowManager =
            getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The dialog takes 90% of the display width and the display height less 50 px; with no
        // activity both stay 0.
        width = (int) (display.getWidth() * 0.9);
        height = display.getHeight() - 50;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    DialogHelper.showNonCancelableDialog(
        getActivity(),
        R.layout.dialog_input_stock_purchase_new,
        width,
        height,
        "明细录入",
        new ProdTransferItemBinder(this, item),
        new SkuDialogButtonListener(this, item));
  }

  /**
   * Builds a fresh adapter on rvModifyProd on every call, so rvModifyProd must already be set;
   * exceptions are only logged.
   */
  @SuppressLint("WrongConstant")
  void setupModifyList(final List<ModifyProdBean> list) {
    if (list == null) {
      return;
    }
    try {
      LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(getActivity());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      modifyProdAdapter = new ModifyProdListAdapter(getActivity(), list);
      linearLayoutManager.setSmoothScrollbarEnabled(true);
      rvModifyProd.setNestedScrollingEnabled(false);
      rvModifyProd.setHasFixedSize(true);
      rvModifyProd.setLayoutManager(linearLayoutManager);
      rvModifyProd.setAdapter(modifyProdAdapter);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
