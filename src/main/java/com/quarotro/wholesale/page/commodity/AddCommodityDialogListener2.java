/*
 * Binds the numeric keypad dialog used to enter stock quantities on the add-commodity screen. On
 * bind it seeds the keypad table on the activity, adds up the current stock list for the total
 * label, and attaches one click listener per key plus two checkbox listeners. Every key listener
 * gets this object, the same WeightNoteView and the same total label, so each can reach the
 * activity and redraw the shared table and total. The six and seven keys, for example, only act
 * while the activity's submitting flag is set.
 */
package com.quarotro.wholesale.page.commodity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import www.linwg.org.WeightNoteView;

/**
 * 绑定数字键盘对话框
 */
class AddCommodityDialogListener2 implements DialogHelper.ButtonListener {
    final AddCommodityActivity activity;
    AddCommodityDialogListener2(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBind(BindViewHolder holder) {
        // The views are looked up once here and handed to the listeners below, so they all work on
        // this dialog's instances.
        final WeightNoteView nvInput = (WeightNoteView) holder.getView(R.id.weightNoteView);
        CheckBox checkMode = (CheckBox) holder.getView(R.id.check_stock_mul);
        CheckBox checkStockAll = (CheckBox) holder.getView(R.id.check_stock_all);
        DialogHelper.postOnParent(checkMode, 10);
        DialogHelper.postOnParent(checkStockAll, 10);
        TextView totalView = (TextView) holder.getView(R.id.tv_prod_total);

        //键盘初始化数量
        activity.setupStockTable(nvInput, "0", null);
        // Only stock strings that are non-empty, numeric and non-zero are added; a
        // NumberFormatException from parsing is printed and that entry is skipped. For example,
        // stocks "4", "", "x" and "6" give a total of 10.
        int totalCount = 0;
        for (SelectStockBean stock : activity.stockList) {
            try {
                if (!TextUtils.isEmpty(stock.getStock()) && StringUtil.isNumeric(stock.getStock()) && Long.parseLong(stock.getStock()) != 0) {
                    totalCount += Long.parseLong(stock.getStock());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // When there are no attribute rows, the keypad keeps its layout visibility and the total
        // label is left untouched.
        if (activity.stockAttrRows.size() > 0) {
            nvInput.setVisibility(View.VISIBLE);
            totalView.setText("共计：" + totalCount);
        }

        //键盘清空按钮
        holder.getView(R.id.btn_clean).setOnClickListener(new ClearWeightClickListener(this, nvInput, totalView));

        //键盘0
        holder.getView(R.id.tv_num_zero).setOnClickListener(new StockAttr144ClickListener(this, nvInput, totalView));

        //键盘1
        holder.getView(R.id.tv_num_one).setOnClickListener(new StockAttr145ClickListener(this, nvInput, totalView));

        //键盘2
        holder.getView(R.id.tv_num_two).setOnClickListener(new StockAttr146ClickListener(this, nvInput, totalView));

        //键盘3
        holder.getView(R.id.tv_num_three).setOnClickListener(new UnconditionalStockTotalClickListener(this, nvInput, totalView));

        //键盘4
        holder.getView(R.id.tv_num_four).setOnClickListener(new ConditionalStockTotalClickListener(this, nvInput, totalView));

        //键盘5
        holder.getView(R.id.tv_num_five).setOnClickListener(new ConditionalStockTotalClickListenerB(this, nvInput, totalView));

        //键盘6
        holder.getView(R.id.tv_num_six).setOnClickListener(new WeightKeySixListener(this, nvInput, totalView));

        //键盘7
        holder.getView(R.id.tv_num_seven).setOnClickListener(new WeightKeySevenListener(this, nvInput, totalView));

        //键盘8
        holder.getView(R.id.tv_num_eight).setOnClickListener(new StockTotalClickListener(this, nvInput, totalView));

        //键盘9
        holder.getView(R.id.tv_num_nine).setOnClickListener(new StockTotalCatchClickListener(this, nvInput, totalView));

        //键盘删除
        holder.getView(R.id.rl_delete).setOnClickListener(new StockTotalFilterClickListener(this, nvInput, totalView));

        //键盘负数键
        holder.getView(R.id.tv_num_fushu).setOnClickListener(new EmptyClickListener(this));

        // The mode checkbox gets only this object, while the stock-all checkbox also gets the
        // keypad view.
        checkMode.setOnCheckedChangeListener(new AttrCheckedChangeListener(this));
        checkStockAll.setOnCheckedChangeListener(new WeightCheckListener(this, nvInput));
    }

    /**
     * Nothing needs releasing on dismiss, because the key listeners belong to the dialog's views.
     */
    @Override
    public void onDismiss() {
    }
}
