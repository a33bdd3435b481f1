/*
 * Shows a centered TDialog that lists either color or size attribute groups in a five-column grid
 * and hands the user's checked items to a caller. Each show method resets per-use state, creates
 * one ProductDetailPresenter on first use, records attrType, and wires dismiss, bind, click and
 * key listeners that each receive this instance. Data comes back through onPresenterResult.
 * Request 103 stores the groups for the current type, sets each item's cancel flag from stock,
 * copies the groups into attrs and rebuilds the list. Request 104 appends a new item to the first
 * group, and request 105 removes the item at selectedPosition.
 */
package com.quarotro.wholesale.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.AttrBean;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.SpecsAttrItemEntity;
import com.quarotro.wholesale.contract.ProductPresenter;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.page.commodity.SelectAtrsEnum;
import com.quarotro.wholesale.page.commodity.holder.AttrsChildHolder;
import com.quarotro.wholesale.page.commodity.holder.AttrsParentHolder;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.timmy.tdialog.TDialog;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.log.LogUtils;

import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;
import java.util.List;

public class AttrSelectDialog implements ProductView {
    public TDialog dialog;
    /**
     * Reused by getCheckedItems, which clears and refills it, so a list returned earlier changes
     * on the next call.
     */
    public List<AttrItemBean> checkedItems = new ArrayList<>();
    public ProductPresenter presenter;
    public FragmentActivity context;
    public RecyclerView recyclerView;
    public GroupRecyclerAdapter<AttrBean, AttrsParentHolder, AttrsChildHolder> adapter;
    /**
     * Groups the adapter displays; each show method clears it, and it is filled from colorAttrs or
     * sizeAttrs when request 103 succeeds.
     */
    public List<AttrBean> attrs = new ArrayList<>();
    public List<AttrBean> colorAttrs = new ArrayList<>();
    public List<AttrBean> sizeAttrs = new ArrayList<>();
    FragmentActivity activity;
    EditText editText;
    /**
     * Index of the child to delete in group selectedParentIndex; request 105 removes nothing while
     * it is negative.
     */
    int selectedPosition = -1;
    String label;
    boolean multiSelect = true;
    /**
     * True for showWithIds and false for showWithStocks; when true, refreshStockState keeps the
     * existing cancel flags instead of resetting them.
     */
    boolean fromIds = false;
    int selectedParentIndex = 0;
    /**
     * Stock rows from showWithStocks; showWithIds sets this to null, so no item is locked by stock
     * in that mode.
     */
    List<SelectStockBean> stocks;
    SelectAtrsEnum attrType;

    public AttrSelectDialog(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * Marks every item of the current type's groups as cancelable, and leaves types other than
     * color and size untouched. attrType must already be set by a show method, because switching
     * on null throws.
     */
    private void resetCancelable() {
        switch (attrType) {
            case ATTR_COLOR:
                for (AttrBean attr : colorAttrs) {
                    List<AttrItemBean> items = attr.getChildList();
                    for (AttrItemBean item : items) {
                        item.setCanCancel(true);
                    }
                }
                break;
            case ATTR_SIZE:
                for (AttrBean attr : sizeAttrs) {
                    List<AttrItemBean> items = attr.getChildList();
                    for (AttrItemBean item : items) {
                        item.setCanCancel(true);
                    }
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    final void setupRecycler() {
        // recyclerView is not assigned by any method shown here, and until it is set the list is
        // not built.
        if (recyclerView == null) {
            return;
        }

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A new adapter is made on every call, so after request 104 the whole list is rebuilt
            // from attrs.
            adapter = new AttrGroupAdapter(this, attrs, inflater);
            GridLayoutManager glm = new GridLayoutManager(context, 5);
            glm.setOrientation(RecyclerView.VERTICAL);
            glm.setSpanSizeLookup(new AttrSpanSizeLookup(this, glm));
            glm.setSmoothScrollbarEnabled(true);
            recyclerView.setLayoutManager(glm);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets each item's cancel flag. In stock mode every item starts cancelable, and an item
     * becomes non-cancelable when a stock row with the same id has a stock count other than zero.
     * For example, an item with specsAttrId 12 and a row with colourId "12" and stock "3" is
     * locked, while stock "0" leaves it cancelable.
     */
    final void refreshStockState() {
        if (!fromIds) {
            resetCancelable();
        }
        switch (attrType) {
            case ATTR_COLOR:
                // With no stock rows the reset above still applies, so all items stay cancelable.
                if (stocks == null || stocks.size() <= 0) {
                    return;
                }
                for (AttrBean attr : colorAttrs) {
                    List<AttrItemBean> items = attr.getChildList();
                    for (AttrItemBean item : items) {
                        for (SelectStockBean stock : stocks) {
                            // Ids and stock counts arrive as strings and are parsed to int for the
                            // comparison; color matches on colourId and size on sizeId.
                            if (item.getSpecsAttrId() == Integer.parseInt(stock.getColourId())) {
                                if (Integer.parseInt(stock.getStock()) != 0) {
                                    item.setCanCancel(false);
                                }
                            }
                        }
                    }
                }
                break;
            case ATTR_SIZE:
                if (stocks == null || stocks.size() <= 0) {
                    return;
                }
                for (AttrBean attr : sizeAttrs) {
                    List<AttrItemBean> items = attr.getChildList();
                    for (AttrItemBean item : items) {
                        for (SelectStockBean stock : stocks) {
                            if (item.getSpecsAttrId() == Integer.parseInt(stock.getSizeId())) {
                                if (Integer.parseInt(stock.getStock()) != 0) {
                                    item.setCanCancel(false);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the expired-login dialog using context, which the show methods set to the activity.
     */
    private void showLoginAgain() {
        DialogHelper.showLoginExpiredDialog(context, context.getResources().getString(R.string.login_again), new LoginRedirectClickListener(this));
    }

    /**
     * Walks the groups in order and each group's children in order, so checked items come out
     * grouped as displayed.
     */
    public List<AttrItemBean> getCheckedItems() {
        checkedItems.clear();
        for (int i = 0; i < attrs.size(); i++) {
            AttrBean attrBean = attrs.get(i);
            for (int j = 0; j < attrBean.getChildList().size(); j++) {
                AttrItemBean item = attrs.get(i).getChildList().get(j);
                if (item.isCheck()) {
                    checkedItems.add(item);
                }
            }
        }
        return checkedItems;
    }

    /**
     * Hides the soft keyboard for whichever view in the dialog has focus; if nothing is focused
     * the call fails and the exception is only printed.
     */
    public void hideKeyboard(Dialog dialog, Activity act) {
        try {
            View v = dialog.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the dialog for choosing among items identified by ids, without stock locking. The
     * selectedParentIndex argument goes to the bind listener; this method does not assign the
     * field of the same name.
     */
    public void showWithIds(SelectAtrsEnum type, List<Integer> ids, SelectCallback callback, boolean multi, int selectedParentIndex) {
        // State from a previous showing is cleared before the new dialog is built.
        dialog = null;
        stocks = null;
        context = activity;
        multiSelect = multi;
        attrs.clear();
        fromIds = true;
        // The presenter is created once and reused across showings.
        if (presenter == null) {
            presenter = new ProductDetailPresenter(this);
        }
        this.attrType = type;
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_product_attr)
                .setWidth((int) activity.getResources().getDimension(R.dimen.dp445))
                .setHeight((int) activity.getResources().getDimension(R.dimen.dp425))
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new SelectDismissListener(this, callback))
                .setOnBindViewListener(new AttrsListBinderWithArgs(this, type, ids, selectedParentIndex))
                .addOnClickListener(R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title)
                .setOnViewClickListener(new ButtonClickHandler2(this, callback))
                .setOnKeyListener(new KeyConsumeListener2(this));

        // Kept so that request 104 can reach the underlying Dialog to hide the keyboard.
        dialog = builder.create().show();
    }

    /**
     * Same as the SelectCallback form; a confirm is reported to listener.onSelect with the type
     * that was shown, a cancel is not reported.
     */
    public void showWithIds(final SelectAtrsEnum type, List<Integer> ids, final AttrSelectListener listener, boolean multi, int selectedParentIndex) {
        showWithIds(type, ids, new SelectCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(List<AttrItemBean> attrEntities) {
                if (listener != null) {
                    listener.onSelect(type, attrEntities);
                }
            }
        }, multi, selectedParentIndex);
    }

    /**
     * Opens the dialog with stock rows, so items that still have stock cannot be unchecked. Unlike
     * showWithIds, this form also routes clicks on the root layout and the list to the click
     * handler.
     */
    public void showWithStocks(SelectAtrsEnum type, List<Integer> ids, SelectCallback callback, boolean multi, List<SelectStockBean> stocks) {
        dialog = null;
        context = activity;
        // Stored by reference; refreshStockState reads it when request 103 returns.
        this.stocks = stocks;
        multiSelect = multi;
        attrs.clear();
        fromIds = false;
        if (presenter == null) {
            presenter = new ProductDetailPresenter(this);
        }

        this.attrType = type;

        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_product_attr)
                .setWidth((int) activity.getResources().getDimension(R.dimen.dp445))
                .setHeight((int) activity.getResources().getDimension(R.dimen.dp425))
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnDismissListener(new DismissCallbackListener(this, callback))
                .setOnBindViewListener(new AttrsListBinder(this, type))
                .addOnClickListener(R.id.beta_cancel_button, R.id.beta_confirm_button, R.id.tv_title, R.id.rl_root, R.id.attrs_list)
                .setOnViewClickListener(new ButtonClickHandler(this, callback))
                .setOnKeyListener(new GoodsKeyListener(this));
        dialog = builder.create().show();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        // No RxFragment backs this dialog, so null is returned.
        return null;
    }

    @Override
    public void onPresenterResult(int requestId, int resultCode, Bundle resultData) {
        // Results that arrive before any show method has set context are ignored.
        if (context == null) {
            return;
        }
        // Result code -99 leads to the expired-login dialog instead of normal handling.
        if (resultCode == -99) {
            showLoginAgain();
            return;
        }
        // Only result code 0 is handled per request; any other code shows the "msg" entry as a
        // toast when present.
        if (resultCode == 0) {
            switch (requestId) {
                case 103: { // 规格信息返回
                    CommonRespBean attrsInfoRespBean = (CommonRespBean) resultData.getSerializable("key_attr_info");
                    if (attrsInfoRespBean == null) {
                        return;
                    }
                    if (attrsInfoRespBean.getData() != null) {
                        // The response data is cast to a list of AttrBean without a check.
                        List<AttrBean> attrBeans = (List<AttrBean>) attrsInfoRespBean.getData();
                        switch (attrType) {
                            case ATTR_COLOR:
                                this.colorAttrs = attrBeans;
                                // The flags are set on the same item objects before those items
                                // are added to attrs and the adapter is built, so the list shows
                                // them from the start.
                                refreshStockState();
                                attrs.addAll(colorAttrs);
                                break;
                            case ATTR_SIZE:
                                sizeAttrs = attrBeans;
                                refreshStockState();
                                attrs.addAll(sizeAttrs);
                                break;
                        }
                        setupRecycler();
                    }
                    break;
                }
                case 104: { // 新增子项返回
                    // Without the presenter's entry the result is ignored, and the input text and
                    // keyboard stay as they are.
                    if (resultData.containsKey(ProductDetailPresenter.TAG)) {
                        hideKeyboard(dialog.getDialog(), activity);
                        if (editText != null)
                            editText.setText("");
                        SpecsAttrItemEntity item = (SpecsAttrItemEntity) resultData.getSerializable(ProductDetailPresenter.TAG);
                        if (item != null) {
                            AttrItemBean added = new AttrItemBean();
                            added.setAttrName(item.getAttrName());
                            added.setSpecsAttrId(item.getSpecsAttrId());
                            // The new item always goes to the first group, so attrs must hold at
                            // least one group here.
                            attrs.get(0).getChildList().add(added);
                            // 刷新界面
                            setupRecycler();
                        } else {
                            showCustomToast("新增失败");
                        }
                    }
                    break;
                }
                case 105: { // 删除子项
                    if (selectedPosition >= 0) {
                        // Uses selectedParentIndex and selectedPosition as they were set before
                        // the delete request. It then refreshes the existing adapter instead of
                        // rebuilding it, so the adapter must already exist.
                        attrs.get(selectedParentIndex).getChildList().remove(selectedPosition);
                        adapter.setGroups(attrs);
                    }
                    break;

                }
            }
        } else {
            if (resultData != null && resultData.containsKey("msg")) {
                String msg = resultData.getString("msg");
                showCustomToast(msg);
            }
        }
    }


    // 弹出自定义Toast
    @Override
    public void showCustomToast(String text) {
        try {
            // The application context is used so the toast does not depend on the dialog window; a
            // bad-token failure is logged by the listener instead of thrown.
            ToastCompat toast = ToastCompat.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
            toast.setBadTokenListener(t -> LogUtils.logD("ToastCompat", "弹窗失败"));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface AttrItemListener {
        void onMessage(String msg);

        void onItemChanged(AttrItemBean item, int from);
    }

    public interface InputListener {
        void onInputReady(String msg, EditText editText);
    }

    /**
     * Receives the type that was shown and the chosen items, as used by the AttrSelectListener
     * form of showWithIds.
     */
    public interface AttrSelectListener {
        void onSelect(SelectAtrsEnum type, List<AttrItemBean> attrSelects);
    }

    /**
     * Passed to the dismiss and click listeners built in each show method; onConfirm carries the
     * chosen items.
     */
    public interface SelectCallback {
        void onCancel();

        void onConfirm(List<AttrItemBean> attrEntities);
    }


}
