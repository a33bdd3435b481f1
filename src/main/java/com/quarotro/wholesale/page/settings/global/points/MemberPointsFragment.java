/*
 * Shows and edits member points settings in four groups: gift rules for consumption and top-up,
 * deduction rules, three on/off switches, and a clearing date. Settings come from the
 * activity-scoped MainViewModel; its observer keeps the member points child settings in
 * layoutAttributes, and fillSettings copies each value into both the read-only TextViews and the
 * EditTexts. Each save click records pendingAction and calls savePoints, which checks the inputs
 * and sends one presenter.checkSettings request per matching setting code. In onPresenterResult, a
 * successful 179 result triggers fetchSettings. A successful 177 result pushes the returned
 * SettingEntity into the view model, which refills the views through the observer, and closes the
 * edit mode that pendingAction names.
 */
package com.quarotro.wholesale.page.settings.global.points;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.dou361.dialogui.DialogUIUtils;

import java.util.List;

public class MemberPointsFragment extends BaseFragment implements UserView {

    /**
     * Save kinds stored in pendingAction and passed to savePoints. SAVE_ALL is only the initial
     * value; neither savePoints nor onPresenterResult has a branch for it.
     */
    private static final int SAVE_ALL = 0;
    private static final int SAVE_CONSUMPTION = 1;
    private static final int SAVE_DEDUCTION = 2;
    private static final int SAVE_FUNCTION_SWITCHES = 3;
    private static final int SAVE_CLEARING_DATE = 4;

    @BindView(R.id.cb_give)
    CheckBox cbGive;
    @BindView(R.id.cb_deduction)
    CheckBox cbDeduction;
    @BindView(R.id.cb_clear)
    CheckBox cbClear;

    @BindView(R.id.et_consumption)
    EditText etConsumption;
    @BindView(R.id.et_consumption_give)
    EditText etConsumptionGive;

    @BindView(R.id.et_recharge)
    EditText etRecharge;
    @BindView(R.id.et_recharge_give)
    EditText etRechargeGive;

    @BindView(R.id.tv_consumption)
    TextView tvConsumption;
    @BindView(R.id.tv_consumption_give)
    TextView tvConsumptionGive;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_recharge_give)
    TextView tvRechargeGive;

    @BindView(R.id.et_deduction)
    EditText etDeduction;
    @BindView(R.id.et_upper_limit)
    EditText etUpperLimit;

    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_upper_limit)
    TextView tvUpperLimit;

    @BindView(R.id.tv_preservation)
    TextView tvPreservation;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_deduction_preservation)
    TextView tvDeductionPreservation;
    @BindView(R.id.tv_deduction_cancel)
    TextView tvDeductionCancel;

    @BindView(R.id.iv_give)
    ImageView ivGive;
    @BindView(R.id.iv_deduction)
    ImageView ivDeduction;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.tv_clear_preservation)
    TextView tvClearPreservation;
    @BindView(R.id.tv_clear_cancel)
    TextView tvClearCancel;

    private SalePresenter presenter;

    /**
     * Child settings of the member points setting, each matched by its code. It stays null until
     * the settings observer first emits, and savePoints does nothing while it is null.
     */
    private List<SettingEntity.PrinterSettingBean.LableLayoutAttributeBean> layoutAttributes;

    private MainViewModel viewModel;

    /**
     * 当前保存动作，值为 SAVE_ALL / SAVE_CONSUMPTION / SAVE_DEDUCTION
     * SAVE_FUNCTION_SWITCHES / SAVE_CLEARING_DATE
     */
    private int pendingAction = SAVE_ALL;

    /**
     * Last non-empty clearing date loaded by fillSettings. The clear-cancel click writes it back
     * into tvDate, so it stays an empty string until a value has been loaded.
     */
    private String clearingDateValue = "";

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_points, container, false);
        // Binding must come before any use of the annotated views, including the observer and text
        // watchers set up later.
        ButterKnife.bind(this, view);
        // The presenter takes this fragment as its UserView.
        presenter = new SalePresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity, so this fragment shares its settings with other
        // fragments of the same activity. initListeners reads viewModel, so it must run only after
        // this assignment.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @OnClick({
            R.id.tv_preservation, R.id.tv_cancel,
            R.id.tv_deduction_preservation, R.id.tv_deduction_cancel,
            R.id.iv_give, R.id.cb_give,
            R.id.cb_clear, R.id.cb_deduction,
            R.id.iv_deduction,
            R.id.tv_date,
            R.id.iv_clear, R.id.tv_clear_preservation,
            R.id.tv_clear_cancel
    })
    public void onClicks(View view) {
        switch (view.getId()) {
            // The edit icons and cancel buttons only switch views between display and edit mode.
            // Only the save buttons and checkboxes send requests.
            case R.id.iv_give:
                setConsumptionEditMode(true);
                break;
            case R.id.tv_preservation:
                pendingAction = SAVE_CONSUMPTION;
                savePoints(SAVE_CONSUMPTION);
                break;
            case R.id.tv_cancel:
                setConsumptionEditMode(false);
                // Cancel discards edits by copying the last filled display text back into each
                // EditText, so reopening edit mode starts from the stored values.
                etConsumption.setText(tvConsumption.getText());
                etConsumptionGive.setText(tvConsumptionGive.getText());
                etRecharge.setText(tvRecharge.getText());
                etRechargeGive.setText(tvRechargeGive.getText());
                break;

            case R.id.tv_deduction_preservation:
                pendingAction = SAVE_DEDUCTION;
                savePoints(SAVE_DEDUCTION);
                break;
            case R.id.iv_deduction:
                setDeductionEditMode(true);
                break;
            case R.id.tv_deduction_cancel:
                setDeductionEditMode(false);
                etDeduction.setText(tvDeduction.getText());
                etUpperLimit.setText(tvUpperLimit.getText());
                break;

            // A CheckBox toggles its checked state before its click listener runs, so savePoints
            // reads the new state. All three switches are sent together in one request.
            case R.id.cb_give:
            case R.id.cb_deduction:
            case R.id.cb_clear:

                pendingAction = SAVE_FUNCTION_SWITCHES;

                savePoints(SAVE_FUNCTION_SWITCHES);
                break;

            case R.id.tv_date: {
                // The picker starts at the current time. The value saved later is whatever text
                // tvDate holds when the clear-save button is pressed.
                DateSelectCallback callback = new DateSelectCallback(this);
                DialogUIUtils.showDatePick(
                        getContext(),
                        Gravity.CENTER,
                        "清零日期",
                        System.currentTimeMillis(),
                        1,
                        0,
                        callback
                ).show();
                break;
            }

            // Enabling tvDate lets its click open the date picker. Leaving edit mode disables it
            // again, both on cancel and after a successful save.
            case R.id.iv_clear:
                tvClearPreservation.setVisibility(View.VISIBLE);
                tvClearCancel.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.GONE);
                tvDate.setEnabled(true);
                break;

            case R.id.tv_clear_preservation:
                pendingAction = SAVE_CLEARING_DATE;
                savePoints(SAVE_CLEARING_DATE);
                break;

            case R.id.tv_clear_cancel:

                tvClearPreservation.setVisibility(View.GONE);
                tvClearCancel.setVisibility(View.GONE);
                ivClear.setVisibility(View.VISIBLE);

                // Restores the last loaded date, or an empty string if none has been loaded.
                tvDate.setText(clearingDateValue);
                tvDate.setEnabled(false);
                break;
        }
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);

        // Only resultCode 0 is handled as success. Any other code shows the "msg" entry from data
        // as a toast, if one is present.
        if (resultCode == 0) {
            switch (requestCode) {
                // A successful 179 result causes a settings fetch; its result is then handled by
                // the 177 branch.
                case 179:
                    presenter.fetchSettings(context);
                    break;

                case 177:
                    if (data != null && data.containsKey(SalePresenter.TAG)) {
                        SettingEntity entity =
                                (SettingEntity) data.getSerializable(SalePresenter.TAG);

                        if (entity != null) {
                            // Setting the entity fires the observer in initListeners, which
                            // refreshes layoutAttributes and all displayed values before the edit
                            // mode is closed below.
                            viewModel.setSetting(entity);

                            // pendingAction is not reset here, so any later 177 result closes the
                            // same section again. After a switch save (SAVE_FUNCTION_SWITCHES) no
                            // view state changes.
                            if (pendingAction == SAVE_CONSUMPTION) {
                                setConsumptionEditMode(false);

                            } else if (pendingAction == SAVE_DEDUCTION) {
                                setDeductionEditMode(false);

                            } else if (pendingAction == SAVE_CLEARING_DATE) {
                                tvClearPreservation.setVisibility(View.GONE);
                                tvClearCancel.setVisibility(View.GONE);

                                ivClear.setVisibility(View.VISIBLE);
                                tvDate.setEnabled(false);
                            }
                        }
                    }
                    break;
            }

        } else if (data != null && data.containsKey("msg")) {
            // On failure, edit mode stays open so the user can correct the input and retry.
            showCustomToast(data.getString("msg"));
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        BaseFragment.expandTouchArea(cbGive, 30);
        BaseFragment.expandTouchArea(cbClear, 30);
        BaseFragment.expandTouchArea(cbDeduction, 30);
        BaseFragment.expandTouchArea(ivGive, 30);
        BaseFragment.expandTouchArea(ivClear, 30);
        BaseFragment.expandTouchArea(ivDeduction, 30);

        // Each new setting emission refills every field, so values entered but not yet saved are
        // overwritten whenever the settings are refreshed.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingEntity -> {
            layoutAttributes = settingEntity
                    .getMember_points_setting()
                    .getChildSettings();

            if (layoutAttributes != null) {
                fillSettings();
            }
        });

        // Each input gets its own watcher object holding a reference to this fragment.
        etConsumption.addTextChangedListener(new ConsumptionWatcher(this));
        etConsumptionGive.addTextChangedListener(new ConsumptionGiveWatcher(this));
        etRecharge.addTextChangedListener(new RechargeWatcher(this));
        etRechargeGive.addTextChangedListener(new RechargeGiveWatcher(this));
        etDeduction.addTextChangedListener(new DeductionWatcher(this));
        etUpperLimit.addTextChangedListener(new UpperLimitWatcher(this));
    }

    /**
     * Does nothing until the settings observer has filled layoutAttributes. Each saveType
     * validates its own inputs, then sends one checkSettings per matching code, so consumption and
     * deduction saves each send two requests.
     */
    private void savePoints(int saveType) {
        if (layoutAttributes == null) {
            return;
        }

        if (saveType == SAVE_CONSUMPTION) {
            String consumption = etConsumption.getText().toString().trim();
            String consumptionGive = etConsumptionGive.getText().toString().trim();
            // Both consumption fields must be non-empty after trimming, and so must both recharge
            // fields. If either pair has an empty field, the method shows a toast and sends
            // nothing.
            if (TextUtils.isEmpty(consumption) || TextUtils.isEmpty(consumptionGive)) {
                showCustomToast("请设置赠送规则");
                return;
            }
            String recharge = etRecharge.getText().toString().trim();
            String rechargeGive = etRechargeGive.getText().toString().trim();
            if (TextUtils.isEmpty(recharge) || TextUtils.isEmpty(rechargeGive)) {
                showCustomToast("请设置赠送规则");
                return;
            }
            // The comparison is on the exact text "0". For example, consumption "0" with gift "5"
            // is rejected, while "0" with "0" passes.
            if (consumption.equals("0") && !consumptionGive.equals("0")) {
                showCustomToast("消费赠送金额不能大于0");
                return;
            }
            if (recharge.equals("0") && !rechargeGive.equals("0")) {
                showCustomToast("充值赠送金额不能大于0");
                return;
            }

            // Every entry in the list is checked. Codes other than the two gift codes are skipped,
            // so one request is sent per matching entry.
            for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean lableLayoutAttributeBean
                    : layoutAttributes) {

                String settingsId = lableLayoutAttributeBean.getSettingsId();
                String parentId = lableLayoutAttributeBean.getParentId();

                String value;
                switch (lableLayoutAttributeBean.getCode()) {
                    case "consumption_gift":
                        // Stored as "threshold,gift". For example, inputs 100 and 5 are sent as
                        // "100,5", the same format fillSettings splits.
                        value = consumption + "," + consumptionGive;
                        presenter.checkSettings(
                                context,
                                settingsId,
                                parentId,
                                value
                        );
                        break;

                    case "top_up_gift":
                        value = recharge + "," + rechargeGive;
                        presenter.checkSettings(
                                context,
                                settingsId,
                                parentId,
                                value
                        );
                        break;
                }
            }

        } else if (saveType == SAVE_DEDUCTION) {
            // Deduction and its upper limit are sent as two separate requests with the raw trimmed
            // text, after both fields are checked for empty text.
            String deduction = etDeduction.getText().toString().trim();
            String upperLimit = etUpperLimit.getText().toString().trim();
            if (TextUtils.isEmpty(deduction) || TextUtils.isEmpty(upperLimit)) {
                showCustomToast("请设置抵扣规则");
                return;
            }
            for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean lableLayoutAttributeBean
                    : layoutAttributes) {

                String settingsId = lableLayoutAttributeBean.getSettingsId();
                String parentId = lableLayoutAttributeBean.getParentId();

                switch (lableLayoutAttributeBean.getCode()) {

                    case "deduction":
                        presenter.checkSettings(
                                context,
                                settingsId,
                                parentId,
                                deduction
                        );
                        break;

                    case "deduction_limit":
                        presenter.checkSettings(
                                context,
                                settingsId,
                                parentId,
                                upperLimit
                        );
                        break;
                }
            }
        } else if (saveType == SAVE_FUNCTION_SWITCHES) {
            // Stored as "give,deduction,clear" with 1 for checked. For example, give and clear
            // checked with deduction unchecked gives "1,0,1".
            String give = cbGive.isChecked() ? "1" : "0";
            String deduction = cbDeduction.isChecked() ? "1" : "0";
            String clear = cbClear.isChecked() ? "1" : "0";
            for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean lableLayoutAttributeBean
                    : layoutAttributes) {
                if ("points_switch".equals(lableLayoutAttributeBean.getCode())) {
                    String settingsId = lableLayoutAttributeBean.getSettingsId();
                    String parentId = lableLayoutAttributeBean.getParentId();
                    String value = give + "," + deduction + "," + clear;
                    presenter.checkSettings(
                            context,
                            settingsId,
                            parentId,
                            value
                    );
                    // Stops at the first points_switch entry, so at most one switch request is
                    // sent.
                    break;
                }
            }
        } else if (saveType == SAVE_CLEARING_DATE) {
            for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean lableLayoutAttributeBean
                    : layoutAttributes) {
                if ("clearing_date".equals(lableLayoutAttributeBean.getCode())) {
                    String date = tvDate.getText().toString();
                    // An empty date sends nothing and shows no message. The loop still stops at
                    // the first clearing_date entry.
                    if (!TextUtils.isEmpty(date)) {
                        String settingsId = lableLayoutAttributeBean.getSettingsId();
                        String parentId = lableLayoutAttributeBean.getParentId();
                        presenter.checkSettings(
                                context,
                                settingsId,
                                parentId,
                                date
                        );
                    }
                    break;
                }
            }
        }
    }

    /**
     * 设置抵扣区域编辑模式
     */
    private void setDeductionEditMode(boolean isEdit) {
        // Edit mode hides the display texts and the edit icon, and shows the inputs with their
        // save and cancel buttons. Display mode reverses this.
        if (isEdit) {
            tvDeduction.setVisibility(View.GONE);
            tvUpperLimit.setVisibility(View.GONE);

            etDeduction.setVisibility(View.VISIBLE);
            etUpperLimit.setVisibility(View.VISIBLE);

            ivDeduction.setVisibility(View.GONE);

            tvDeductionPreservation.setVisibility(View.VISIBLE);
            tvDeductionCancel.setVisibility(View.VISIBLE);

        } else {
            tvDeduction.setVisibility(View.VISIBLE);
            tvUpperLimit.setVisibility(View.VISIBLE);

            // In display mode the inputs use INVISIBLE rather than GONE, so they still take up
            // layout space.
            etDeduction.setVisibility(View.INVISIBLE);
            etUpperLimit.setVisibility(View.INVISIBLE);

            ivDeduction.setVisibility(View.VISIBLE);

            tvDeductionPreservation.setVisibility(View.GONE);
            tvDeductionCancel.setVisibility(View.GONE);
        }
    }

    private void setConsumptionEditMode(boolean isEdit) {
        // Same switching as setDeductionEditMode, applied to the four consumption and recharge
        // fields and their buttons.
        if (isEdit) {
            tvConsumption.setVisibility(View.GONE);
            tvConsumptionGive.setVisibility(View.GONE);
            tvRecharge.setVisibility(View.GONE);
            tvRechargeGive.setVisibility(View.GONE);

            etConsumption.setVisibility(View.VISIBLE);
            etConsumptionGive.setVisibility(View.VISIBLE);
            etRecharge.setVisibility(View.VISIBLE);
            etRechargeGive.setVisibility(View.VISIBLE);

            ivGive.setVisibility(View.GONE);

            tvPreservation.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvConsumption.setVisibility(View.VISIBLE);
            tvConsumptionGive.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.VISIBLE);
            tvRechargeGive.setVisibility(View.VISIBLE);

            etConsumption.setVisibility(View.INVISIBLE);
            etConsumptionGive.setVisibility(View.INVISIBLE);
            etRecharge.setVisibility(View.INVISIBLE);
            etRechargeGive.setVisibility(View.INVISIBLE);

            ivGive.setVisibility(View.VISIBLE);

            tvPreservation.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the text starts with '0' followed by a digit, for example "05" or "00".
     * The input must have at least two characters, since subSequence(0, 2) throws otherwise.
     */
    boolean isDigitPrefix(@NonNull CharSequence s) {
        switch (s.subSequence(0, 2).toString()) {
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

    private void fillSettings() {
        for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean bean : layoutAttributes) {
            switch (bean.getCode()) {
                // Stored as comma-separated 1/0 flags. A two-part value sets give and deduction
                // and leaves cbClear unchanged. Any count other than two or three changes no
                // checkbox.
                case "points_switch": {
                    String value = bean.getValue();
                    // String.split drops trailing empty strings, so "1,0," yields two parts, not
                    // three.
                    String[] parts = value.split(",");

                    // setChecked changes state without firing the click listener, so refilling
                    // does not start another switch save.
                    if (parts.length == 2) {
                        if (parts[0].equals("1")) {
                            cbGive.setChecked(true);
                        } else {
                            cbGive.setChecked(false);
                        }
                        if (parts[1].equals("1")) {
                            cbDeduction.setChecked(true);
                        } else {
                            cbDeduction.setChecked(false);
                        }
                    } else if (parts.length == 3) {
                        if (parts[0].equals("1")) {
                            cbGive.setChecked(true);
                        } else {
                            cbGive.setChecked(false);
                        }
                        if (parts[1].equals("1")) {
                            cbDeduction.setChecked(true);
                        } else {
                            cbDeduction.setChecked(false);
                        }
                        if (parts[2].equals("1")) {
                            cbClear.setChecked(true);
                        } else {
                            cbClear.setChecked(false);
                        }
                    }

                    break;
                }

                case "consumption_gift": {
                    String value = bean.getValue();
                    String[] parts = value.split(",");

                    // Values without exactly two parts are ignored and leave the fields as they
                    // were. For example, "100," splits to a single part and is skipped.
                    if (parts.length != 2) {
                        break;
                    }

                    etConsumption.setText(parts[0]);
                    etConsumptionGive.setText(parts[1]);
                    tvConsumption.setText(parts[0]);
                    tvConsumptionGive.setText(parts[1]);
                    break;
                }

                case "top_up_gift": {
                    String value = bean.getValue();
                    String[] parts = value.split(",");

                    if (parts.length != 2) {
                        break;
                    }

                    etRecharge.setText(parts[0]);
                    etRechargeGive.setText(parts[1]);
                    tvRecharge.setText(parts[0]);
                    tvRechargeGive.setText(parts[1]);
                    break;
                }

                case "deduction":
                    // This variable is declared in the switch block's scope. The later cases
                    // assign it before reading, so it is shared without being declared again.
                    String value = bean.getValue();
                    etDeduction.setText(value);
                    tvDeduction.setText(value);
                    break;

                case "deduction_limit":
                    // Any value, including an empty one, is copied into both the input and the
                    // display text.
                    value = bean.getValue();
                    etUpperLimit.setText(value);
                    tvUpperLimit.setText(value);
                    break;

                case "clearing_date":
                    value = bean.getValue();
                    // An empty date leaves both tvDate and clearingDateValue as they were.
                    if (!TextUtils.isEmpty(value)) {
                        clearingDateValue = value;
                        tvDate.setText(value);
                    }
                    break;
            }
        }
    }
}
