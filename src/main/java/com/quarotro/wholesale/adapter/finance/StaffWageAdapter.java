/*
 * Binds one editable wage row per StaffBean: name, mobile, and two ClearEditText fields for basic
 * wage and monthly prepare-work amount. Amounts sit on the bean in hundredths. On bind they are
 * formatted into the fields, and the watcher classes parse typed text back. Watchers listen only
 * while their field has focus, and each bind swaps in fresh watchers tied to the current item. A
 * recycled row's fields therefore stop writing to the bean they showed before.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

/**
 * 员工工资
 */
public class StaffWageAdapter extends BaseItemAdapter<StaffBean, BaseViewHolder> {

    public StaffWageAdapter(int layoutResId, List<StaffBean> list) {
        super(layoutResId, list);
    }

    /**
     * Returns true when the text starts with "0" followed by another digit, such as "07". "0.",
     * "10" and "7" return false. Callers check that the length is at least 2 first, because
     * subSequence(0, 2) throws on shorter text.
     */
    boolean isDigitPrefix(CharSequence sequence) {
        switch(sequence.subSequence(0, 2).toString()) {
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
    protected void convert(BaseViewHolder helper, StaffBean item, int position) {

        helper.setText(R.id.tv_name, item.getEmpName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        String basicWage;
        String prepareWorkAmount;
        // A stored -1 shows as "0.00" and is written back as 0, so the bean holds 0 from then on.
        // The same applies to the prepare-work amount below.
        if (item.getBasicWage() == -1) {
            basicWage = "0.00";
            item.setBasicWage(0);
        } else {
            basicWage = StringUtil.formatAmountFen2Yuan("" + item.getBasicWage());
        }
        if (item.getPrepareWorkAmount() == -1) {
            prepareWorkAmount = "0.00";
            item.setPrepareWorkAmount(0);
        } else {
            prepareWorkAmount = StringUtil.formatAmountFen2Yuan("" + item.getPrepareWorkAmount());
        }
        ClearEditText etBasicWage = helper.getView(R.id.et_basic_wage);
        ClearEditText etMonthlyAmount = helper.getView(R.id.et_monthly_amount);
        // This text is set while no watcher is attached: watchers attach on focus, and those of the
        // row's last bind go first. So it does not feed back into the item.
        etBasicWage.removeTextChangedListener((TextWatcher) etBasicWage.getTag(R.id.et_basic_wage));
        etMonthlyAmount.removeTextChangedListener((TextWatcher) etMonthlyAmount.getTag(R.id.et_monthly_amount));
        etBasicWage.setText(basicWage);
        etMonthlyAmount.setText(prepareWorkAmount);
        // The watcher is created after setText, so the formatted text is not parsed back into the
        // item.
        TextWatcher etBasicWageTextChangedListener = new BasicWageTextWatcher(this, item, etBasicWage);

        etBasicWage.setOnFocusChangeListener(new BasicWageFocusListener(this,
                etBasicWage, etBasicWageTextChangedListener));
        // The watcher is stored as a tag keyed by the field's own id, and the next bind of this
        // row finds it there to remove it.
        etBasicWage.setTag(R.id.et_basic_wage, etBasicWageTextChangedListener);
        // A field that already has focus gets no new focus event, so its watcher is attached here
        // directly.
        if (etBasicWage.hasFocus()) {
            etBasicWage.addTextChangedListener(etBasicWageTextChangedListener);
        }

        TextWatcher etPrepareWorkAmountTextChangedListener = new PrepareWorkAmountTextWatcher(this,
                item, etMonthlyAmount);

        etMonthlyAmount.setOnFocusChangeListener(new PrepareWorkAmountFocusListener(this,
                etMonthlyAmount, etPrepareWorkAmountTextChangedListener));
        etMonthlyAmount.setTag(R.id.et_monthly_amount, etPrepareWorkAmountTextChangedListener);
        if (etMonthlyAmount.hasFocus()) {
            etMonthlyAmount.addTextChangedListener(etPrepareWorkAmountTextChangedListener);
        }
    }
}
