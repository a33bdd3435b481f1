package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendDetailQueries;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.widget.ClearEditText;

import java.util.List;

/**
 * Editable expense rows. Amounts typed into a row are written to that row's ExpendDetailQueries,
 * and the optional listener hears of each change.
 */
public class ExpendAdapter extends BaseItemAdapter<ExpendDetailQueries, BaseViewHolder> {
    /**
     * May be null. The watchers check before calling it.
     */
    OnAmountChangedListener listener;

    public ExpendAdapter(int layoutResId, List<ExpendDetailQueries> data) {
        super(layoutResId, data);

    }

    // true when the text starts with a zero followed by a digit
    boolean isValidPrefix(CharSequence text) {
        // Needs at least two characters, because subSequence(0, 2) throws on shorter text. Callers
        // test the length first.
        String tag = text.subSequence(0, 2).toString();
        switch (tag) {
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

    public interface OnAmountChangedListener {
        void onAmountChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpendDetailQueries item, int position) {
        helper.setText(R.id.tv_serial_number, "" + (position + 1));
        helper.setText(R.id.tv_expend, item.getExpendAttrName());
        helper.addOnClickListener(R.id.tv_expend);
        ClearEditText etAmount = helper.getView(R.id.et_amount);
        ClearEditText etRemark = helper.getView(R.id.et_remark);

        // The watchers of the row's last bind go first, so the texts below cannot reach its item.
        etAmount.removeTextChangedListener((TextWatcher) etAmount.getTag(R.id.et_amount));
        etRemark.removeTextChangedListener((TextWatcher) etRemark.getTag(R.id.et_remark));
        // -1 marks an unset amount and shows as an empty field.
        etAmount.setText(item.getAmount() == -1 ? "" : "" + item.getAmount());
        etRemark.setText(item.getRemark());
        // Rebuilt on every bind so the focused field edits the item currently bound to this
        // recycled row. A field that kept its focus gets its watcher here.
        ExpendAmountWatcher amountWatcher = new ExpendAmountWatcher(this, item, etAmount);
        etAmount.setOnFocusChangeListener(new ExpendAmountFocusListener(this, etAmount, amountWatcher));
        etAmount.setTag(R.id.et_amount, amountWatcher);
        if (etAmount.hasFocus()) {
            etAmount.addTextChangedListener(amountWatcher);
        }

        ExpendRemarkWatcher remarkWatcher = new ExpendRemarkWatcher(this, item);
        etRemark.setOnFocusChangeListener(new ExpendRemarkFocusListener(this, etRemark, remarkWatcher));
        etRemark.setTag(R.id.et_remark, remarkWatcher);
        if (etRemark.hasFocus()) {
            etRemark.addTextChangedListener(remarkWatcher);
        }

    }



    public void setOnAmountChangedListener(OnAmountChangedListener listener) {
        this.listener = listener;
    }
}
