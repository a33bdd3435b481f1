/*
 * Binds editable stock rows, each with a stock field, an upper-limit field, a lower-limit field
 * and edit, save and cancel controls. convert draws the row from the item's edit flag, fills the
 * fields and attaches fresh click listeners that hold that item and its views. Each field also
 * gets a new text watcher, which its focus listener adds when the field gains focus and removes
 * when it loses it. swapWatcher keeps at most one of these watchers on each field across rebinds
 * of a recycled row, using a tag keyed by the field's view id.
 */
package com.quarotro.wholesale.adapter.stock;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class StockDetailAdapter extends BaseItemAdapter<StockDetialEntity.SkuListVOSBean, BaseViewHolder> {
    boolean editable;
    boolean detailMode;
    public StockDetailAdapter(int layoutResId, List<StockDetialEntity.SkuListVOSBean> data, boolean editable, boolean detailMode) {
        super(layoutResId, data);
        this.editable = editable;
        this.detailMode = detailMode;
    }

    /**
     * Stays null until setListener is called. convert itself never invokes it.
     */
    OnStockActionListener listener;
    public void setListener(OnStockActionListener listener) {
        this.listener = listener;
    }
    @Override
    protected void convert(BaseViewHolder helper, StockDetialEntity.SkuListVOSBean item, int position) {
        // Position 4 gives 0 and a white background. Position 5 gives 1 and the stock details
        // colour.
        int skuIndex = position %2;
        if (skuIndex ==0){
            helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), R.color.white));
        }else
            helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), R.color.stock_details_color));
        helper.setText(R.id.tv_color_name, item.getColourName());
        helper.setText(R.id.tv_size_name, item.getSizeName());
        EditText stockEdit = helper.getView(R.id.et_stock);
        EditText stockUpEdit = helper.getView(R.id.et_stock_up);
        EditText stockDownEdit = helper.getView(R.id.et_stock_down);
        ImageView editButton = helper.getView(R.id.iv_edit);
        TextView saveButton = helper.getView(R.id.tv_preservation);
        TextView cancelButton = helper.getView(R.id.tv_cancel);
        // Field states and controls follow the item's own flag, not leftover view state, so a
        // recycled row that was in edit mode for another item is redrawn correctly.
        boolean editStatus = item.isEdit();
        stockEdit.setEnabled(editStatus);
        stockUpEdit.setEnabled(editStatus);
        stockDownEdit.setEnabled(editStatus);
        if (editStatus){
            editButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }else{
            editButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        // The fields are refilled from the item on every bind, so a recycled row never keeps
        // another item's text.
        stockEdit.setText(item.getStock());
        // A literal "null" string or a null value is shown as empty.
        stockUpEdit.setText("null".equals(item.getStockUp())?"":item.getStockUp());
        stockDownEdit.setText("null".equals(item.getStockDown())?"":item.getStockDown());
        //点击修改
        editButton.setOnClickListener(new EditClickListener(this,item, editButton, saveButton, cancelButton, stockEdit, stockUpEdit, stockDownEdit));
        //点击保存
        saveButton.setOnClickListener(new SaveClickListener(this,item, stockEdit, stockUpEdit, stockDownEdit));
        //点击取消
        cancelButton.setOnClickListener(new CancelEditListener(this,item, editButton, saveButton, cancelButton, stockEdit, stockUpEdit, stockDownEdit));

        // The focus listeners below attach and detach the watchers. A field that already has focus
        // gets its new watcher here, in place of the one from the previous bind.
        // The setText calls above therefore do not reach the new watchers.
        StockWatcher stockWatcher = new StockWatcher(this,stockEdit);
        StockWatcher stockUpWatcher = new StockWatcher(this,stockUpEdit);
        StockWatcher stockDownWatcher = new StockWatcher(this,stockDownEdit);
        swapWatcher(stockEdit, stockWatcher);
        swapWatcher(stockUpEdit, stockUpWatcher);
        swapWatcher(stockDownEdit, stockDownWatcher);
        stockEdit.setOnFocusChangeListener(new StockFocusListener(this,stockEdit,stockWatcher));
        stockUpEdit.setOnFocusChangeListener(new StockUpFocusListener(this,stockUpEdit,stockUpWatcher));
        stockDownEdit.setOnFocusChangeListener(new StockDownFocusListener(this,stockDownEdit,stockDownWatcher));
    }

    /**
     * Removes the watcher stored by the previous bind, stores the new one, and attaches it at once
     * only if the field already has focus, because no focus change will then come to add it. The
     * key is the field's own view id, which setTag(int, Object) accepts because it is an
     * application resource id.
     */
    private static void swapWatcher(EditText edit, TextWatcher watcher) {
        Object old = edit.getTag(edit.getId());
        // Without this removal, a field that stays focused across a rebind would keep the earlier
        // watcher, and every edit would reach two watchers.
        if (old instanceof TextWatcher) edit.removeTextChangedListener((TextWatcher) old);
        edit.setTag(edit.getId(), watcher);
        if (edit.hasFocus()) edit.addTextChangedListener(watcher);
    }
    /**
     * Callbacks for the hosting screen: a refresh request, and a saved edit carrying the SKU id
     * and the three field values as strings.
     */
    public interface OnStockActionListener {
        void onRefresh();
        void onEditSaved(View view, String skuId, String stock, String stockUp, String stockDown);
    }
}
