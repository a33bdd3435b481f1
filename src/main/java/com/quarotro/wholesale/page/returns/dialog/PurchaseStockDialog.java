/*
 * Holds the state of a stock-entry dialog for one product. show() stores the product, colors and
 * negative-stock flag and builds a TDialog, whose binder then calls initColorList and
 * initSizeList. The color-select, size-stock, confirm, key and dismiss listeners read and change
 * the package-visible fields directly, so colorItems, sizeItems, both adapters, multiCheck and
 * allowNegative are shared state. context and the recyclers stay null until show() and the binder
 * have run, so the init methods need that order.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.timmy.tdialog.TDialog;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;

/**
 * purchase product stock input dialog
 */
public class PurchaseStockDialog {

  /**
   * Built on the first initColorList call; its selected position decides which color's rows fill
   * sizeItems.
   */
  PurchaseProdStockColorAdapter colorAdapter;
  PurchaseProdStockSizeAdapter sizeAdapter;
  public RecyclerView colorRecycler;
  public RecyclerView sizeRecycler;
  /**
   * Holds the same StockAttrBean objects as the list passed to show(), copied in by addAll, so
   * check and stock changes made through either list show in both.
   */
  public List<StockAttrBean> colorItems = new ArrayList<>();
  /**
   * Size rows of the chosen color; ColorSelectListener clears and refills this list instance
   * rather than replacing it.
   */
  public List<AttrItemBean> sizeItems = new ArrayList<>();
  CheckBox multiCheck;
  FragmentActivity host;
  public TDialog tDialog = null;

  TextView priceView;
  ProductInfoListBean product;
  /**
   * When false, SizeStockListener stores typed values below zero as "0" and refuses decrements
   * below zero.
   */
  boolean allowNegative = false;
  /* Context */
  public FragmentActivity context;

  public PurchaseStockDialog(FragmentActivity host) {
    this.host = host;
  }

  /**
   * Empty hook that SizeStockListener calls after every add, reduce or typed stock change.
   */
  final void onStockChanged() {
  }

  @SuppressLint("WrongConstant")
  final void initColorList() {
    if (colorAdapter == null) {
      colorAdapter = new PurchaseProdStockColorAdapter(context, colorItems);
      // Colors are laid out six per row in a vertical grid; a later call only reloads colorItems.
      GridLayoutManager layout = new GridLayoutManager(context, 6);
      layout.setOrientation(LinearLayoutManager.VERTICAL);
      layout.setSmoothScrollbarEnabled(true);
      colorRecycler.setLayoutManager(layout);
      colorRecycler.setNestedScrollingEnabled(false);
      colorRecycler.setHasFixedSize(true);
      colorRecycler.setAdapter(colorAdapter);
      colorAdapter.setListener(new ColorSelectListener(this));
    } else {
      colorAdapter.setDatas(colorItems);
    }
  }

  /**
   * 初始化尺寸列表
   */
  @SuppressLint("WrongConstant")
  final void initSizeList() {
    if (sizeItems == null) {
      return;
    }
    // The first call builds a vertical list with a zero-spacing decoration and SizeStockListener
    // for edits; later calls only reload sizeItems.
    if (sizeAdapter == null) {
      LinearLayoutManager mLayoutManager =
          new LinearLayoutManager(context);
      mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      sizeAdapter = new PurchaseProdStockSizeAdapter(context, sizeItems, allowNegative);
      sizeRecycler.addItemDecoration(new SpaceItemDecoration(0, 0));
      mLayoutManager.setSmoothScrollbarEnabled(true);
      sizeRecycler.setNestedScrollingEnabled(false);
      sizeRecycler.setHasFixedSize(true);
      sizeRecycler.setLayoutManager(mLayoutManager);
      sizeRecycler.setAdapter(sizeAdapter);
      sizeAdapter.setListener(new SizeStockListener(this));
    } else {
      if (sizeItems != null && sizeAdapter != null) {
        sizeAdapter.setDatas(sizeItems);
      }
    }
  }

  /**
   * @param width width
   * @param height height
   * @param allowNegative allowNegative
   * @param colors colors
   * @param items items
   * @param listener listener
   */
  public void show(int width, int height, boolean allowNegative,
                   List<StockAttrBean> colors, ProductInfoListBean items, SelectCallback listener) {
    tDialog = null;
    context = host;
    this.product = items;
    this.allowNegative = allowNegative;
    // Colors are appended to whatever colorItems already holds, only when a product is given, and
    // the first one starts checked.
    if (items != null) {
      colorItems.addAll(colors);
      if (colorItems != null && colorItems.size() > 0) {
        colorItems.get(0).setCheck(true);
      }
    }
    TDialog.Builder builder =
        new TDialog.Builder(host.getSupportFragmentManager())
            .setLayoutRes(R.layout.dialog_pro_select).setWidth(width).setHeight(height)
            .setGravity(Gravity.CENTER).setTag("DialogTest").setCancelableOutside(true)
            .setDialogAnimationRes(R.style.animate_dialog).setOnDismissListener(new DialogDismissListener(this))
            .setOnBindViewListener(new ProductDialogBinder(this, items, colors));
    // Taps on the confirm button and the two other listed views go to ConfirmClickListener with
    // the callback and the colors list.
    builder.addOnClickListener(R.id.tv_confirm, R.id.rl_prod_purchase_stock, R.id.dialog_top)
        .setOnViewClickListener(new ConfirmClickListener(this, listener, colors))
        .setOnKeyListener(new DialogKeyListener(this)).setOnDismissListener(new DismissListener(this));
    tDialog = builder.create().show();
  }

  /*
   * 隐藏键盘
   * @param dialog
   * @param activity
   */
  public void hideKeyboard(Dialog dialog, Activity activity) {
    try {
      // With nothing focused, view is null; the resulting exception is caught and printed, so the
      // keyboard is left as it is.
      View view = dialog.getCurrentFocus();
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm.isActive()) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

    } catch (Exception r) {
      r.printStackTrace();
    }
  }

  /**
   * show toast message
   *
   * @param msg message
   */
  public void showToast(String msg) {
    try {
      ToastCompat toast = ToastCompat.makeText(BaseApplication.getInstance(),
          msg, ToastCompat.LENGTH_SHORT);
      // A text toast has no view on newer SDKs; the listener only matters for a view toast.
      if (toast.getView() != null) {
        toast.setBadTokenListener(failedToast -> LogUtils.logD("ToastCompat", "弹窗失败"));
      }
      toast.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Receives the chosen StockAttrBean list; show() hands it to ConfirmClickListener.
   */
  public interface SelectCallback {
    /**
     * Select purchase stock callback
     *
     * @param stockAttrBeans result list
     */
    void onSelect(List<StockAttrBean> stockAttrBeans);
  }
}
