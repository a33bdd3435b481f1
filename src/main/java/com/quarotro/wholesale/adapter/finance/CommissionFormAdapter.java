/*
 * Binds editable commission tiers, each with a minimum amount, a maximum amount and a rate, to
 * rows whose edit texts write back into the bound CommissionForm. Each field gets a watcher built
 * with the bound form and a focus listener built with that watcher. The max and rate focus
 * listeners add the watcher when the field gains focus and remove it when focus leaves, so only
 * the field being typed in changes the form. Each watcher is kept as a view tag so the next bind
 * can detach it before refilling the text.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.InputFilter;
import android.text.TextWatcher;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.CommissionForm;
import com.quarotro.wholesale.dialog.DecimalDigitsFilter;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.widget.ClearEditText;

import java.util.List;

public class CommissionFormAdapter extends BaseItemAdapter<CommissionForm, BaseViewHolder> {
    public CommissionFormAdapter(int layoutResId, List<CommissionForm> data) {
        super(layoutResId, data);

    }

    // true when the text starts with a zero followed by a digit
    boolean isValidPrefix(CharSequence text){
        String tag = text.subSequence(0, 2).toString();
        switch (tag){
            case "00":
            case "01":
            case "02":
            case "03":
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
            case "09":
                return true;
            default:
                return false;
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, CommissionForm item, int position) {
        // Registers the delete icon for child clicks through the holder.
        helper.addOnClickListener(R.id.iv_commission_delete);
        ClearEditText etMinAmount = helper.getView(R.id.et_min_amount);
        ClearEditText etMaxAmount = helper.getView(R.id.et_max_amount);
        ClearEditText etRate = helper.getView(R.id.et_rate);

        // The watchers of the row's last bind go first, so the texts below cannot reach its form.
        etMinAmount.removeTextChangedListener((TextWatcher) etMinAmount.getTag(R.id.et_min_amount));
        etMaxAmount.removeTextChangedListener((TextWatcher) etMaxAmount.getTag(R.id.et_max_amount));
        etRate.removeTextChangedListener((TextWatcher) etRate.getTag(R.id.et_rate));
        // A value of -1 shows as an empty field. The rate is held in hundredths and shown divided
        // by 100, e.g. a stored 1250 shows as 12.5.
        etMinAmount.setText(item.getMinAmount() == -1 ? "" : "" + item.getMinAmount());
        etMaxAmount.setText(item.getMaxAmount() == -1 ? "" : "" + item.getMaxAmount());
        etRate.setText(item.getRate() == -1 ? "" : "" + item.getRate() / 100f);


        // 限制小数点位2位
        etRate.setFilters(new InputFilter[]{new DecimalDigitsFilter(2), new InputFilter.LengthFilter(8)});


        // Watchers and focus listeners are rebuilt on every bind, so a recycled row's listener
        // refers to the item now bound to it. A field that kept its focus gets its watcher here.
        MinAmountTextWatcher minAmountWatcher = new MinAmountTextWatcher(this, item, etMinAmount);
        etMinAmount.setOnFocusChangeListener(new MinAmountFocusListener(this, etMinAmount, minAmountWatcher));
        // Tagging under the field's own id is what lets the next bind find and remove exactly this
        // watcher.
        etMinAmount.setTag(R.id.et_min_amount, minAmountWatcher);
        if (etMinAmount.hasFocus()) {
            etMinAmount.addTextChangedListener(minAmountWatcher);
        }

        CommissionMaxAmountWatcher maxAmountWatcher = new CommissionMaxAmountWatcher(this, item, etMaxAmount);
        etMaxAmount.setOnFocusChangeListener(new MaxAmountFocusListener(this, etMaxAmount, maxAmountWatcher));
        etMaxAmount.setTag(R.id.et_max_amount, maxAmountWatcher);
        if (etMaxAmount.hasFocus()) {
            etMaxAmount.addTextChangedListener(maxAmountWatcher);
        }

        CommissionRateWatcher rateWatcher = new CommissionRateWatcher(this, item, etRate);
        etRate.setOnFocusChangeListener(new RateFocusListener(this, etRate, rateWatcher));
        etRate.setTag(R.id.et_rate, rateWatcher);
        if (etRate.hasFocus()) {
            etRate.addTextChangedListener(rateWatcher);
        }
    }
}
