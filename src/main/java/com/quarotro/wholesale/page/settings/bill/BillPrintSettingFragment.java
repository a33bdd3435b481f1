/*
 * Lets the user choose which lines a printed bill includes and its paper size, and shows a preview
 * built from sample lines. Settings come from the presenter through onPresenterResult and are
 * pushed into the activity-scoped MainViewModel. The observer set in afterInit copies them into
 * fields and checkboxes through applyPrintSettings. The listeners set in initListeners receive
 * this fragment. saveSettings joins labelValues back into one comma-separated value for
 * checkSettings. A successful save leads to a new fetch, and the saving flag ties that fetch to
 * the success toast.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.MyRadioGroup;

/**
 * Implements UserView so the SalePresenter created in onCreateView reports back through
 * onPresenterResult.
 */
public class BillPrintSettingFragment extends BaseFragment implements UserView {

    @BindView(R.id.tv_bill_size)
    TextView tvBillSize;

    @BindView(R.id.rg_ptint_size)
    MyRadioGroup rgpPtintSize;
    @BindView(R.id.rb_single_size)
    RadioButton rbSingleSize;
    @BindView(R.id.rb_bill_size_one)
    RadioButton rbBillSizeOne;
    @BindView(R.id.rb_bill_size_two)
    RadioButton rbBillSizeTwo;

    @BindView(R.id.tv_save)
    TextView tvSave;
    UserPresenter presenter;

    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_mobile)
    TextView tvCompanyMobile;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.tv_lable3)
    TextView tvLable3;
    @BindView(R.id.tv_discout_lable)
    TextView tvDiscoutLable;
    @BindView(R.id.tv_discout)
    TextView tvDiscout;
    @BindView(R.id.tv_lable4)
    TextView tvLable4;
    @BindView(R.id.tv_lable5)
    TextView tvLable5;
    @BindView(R.id.tv_lable6)
    TextView tvLable6;
    @BindView(R.id.tv_lable7)
    TextView tvLable7;
    @BindView(R.id.tv_lable8)
    TextView tvLable8;
    @BindView(R.id.tv_lable9)
    TextView tvLable9;
    @BindView(R.id.tv_lable10)
    TextView tvLable10;
    @BindView(R.id.ck_ptint_lable1)
    CheckBox ckPtintLable1;
    @BindView(R.id.ck_ptint_lable2)
    CheckBox ckPtintLable2;
    @BindView(R.id.ck_ptint_lable3)
    CheckBox ckPtintLable3;
    @BindView(R.id.ck_ptint_lable4)
    CheckBox ckPtintLable4;
    @BindView(R.id.ck_ptint_lable5)
    CheckBox ckPtintLable5;
    @BindView(R.id.ck_ptint_lable6)
    CheckBox ckPtintLable6;
    @BindView(R.id.ck_ptint_lable7)
    CheckBox ckPtintLable7;
    @BindView(R.id.ck_ptint_lable8)
    CheckBox ckPtintLable8;
    @BindView(R.id.ck_ptint_lable9)
    CheckBox ckPtintLable9;
    @BindView(R.id.ck_ptint_lable10)
    CheckBox ckPtintLable10;
    @BindView(R.id.tv_lable11)
    TextView tvLable11;
    @BindView(R.id.ck_ptint_lable11)
    CheckBox ckPtintLable11;
    @BindView(R.id.tv_lable12)
    TextView tvLable12;
    @BindView(R.id.ck_ptint_lable12)
    CheckBox ckPtintLable12;

    @BindView(R.id.iv_lable13)
    ImageView ivLable13;
    @BindView(R.id.ck_ptint_lable13)
    CheckBox ckPtintLable13;
    @BindView(R.id.tv_lable14)
    TextView tvLable14;
    @BindView(R.id.ck_ptint_lable14)
    CheckBox ckPtintLable14;
    @BindView(R.id.ck_ptint_lable15)
    CheckBox ckPtintLable15;

    @BindView(R.id.ck_ptint_lable16)
    CheckBox ckPtintLable16;

    @BindView(R.id.tv_lable18)
    TextView tvLable18;
    @BindView(R.id.ck_ptint_lable18)
    CheckBox ckPtintLable18;
    @BindView(R.id.ck_ptint_lable19)
    CheckBox ckPtintLable19;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;

    @BindView(R.id.tv_should_price)
    TextView tvShouldPrice;
    @BindView(R.id.tv_sale_total)
    TextView tvSaleTotal;
    @BindView(R.id.tv_lable0)
    TextView tvLable0;
    @BindView(R.id.ck_ptint_lable0)
    CheckBox ckPtintLable0;

    /**
     * Checkbox for the hk_symbol setting. It is checked whenever that value is anything other than
     * "0", and unlike the other boxes it is not filled from the comma-separated label list.
     */
    @BindView(R.id.ck_ptint_lable17)
    CheckBox ckPtintLable17;
    @BindView(R.id.lin_print_bill)
    LinearLayout linprintBill;
    /**
     * Receipt size setting read from small_ticket.receipt_print_ticket; its value "0" or "1"
     * selects one of the two size radio buttons.
     */
    SettingEntity.PrinterSettingBean.LableLayoutAttributeBean receiptAttribute; //小票
    /**
     * Holds the comma-separated list of line entries that labelValues is split from; saveSettings
     * writes back to it using its settings and parent ids.
     */
    SettingEntity.PrinterSettingBean.LableLayoutAttributeBean ticketAttribute;
    /**
     * The hk_symbol setting from printer_setting, which drives box 17 and the currency text of the
     * preview.
     */
    SettingEntity.PrinterSettingBean.LableLayoutBean labelLayout;
    SettingEntity settingEntity;
    String sizeValue="0";
    /**
     * Obtained from the activity's ViewModelProvider, so the same setting LiveData is shared with
     * any other fragment of that activity that uses MainViewModel.
     */
    private MainViewModel viewModel;
    /**
     * Entries of the ticket layout value, in order. It is null until the first settings are
     * applied, and saveSettings does nothing while it is null.
     */
    String[] labelValues = null;
    /**
     * Set by saveSettings and cleared by the next settings result, so only the fetch that follows
     * a save shows the success toast.
     */
    boolean saving = false;

    /**
     * Only tv_save has an action; clicks on any other id do nothing.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveSettings();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new presenter is made each time the view is created, replacing any earlier one.
        presenter = new SalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_bill_print_setting, container, false);
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int requestCode, int errorCode,final Bundle bundle) {
        super.onPresenterResult(requestCode, errorCode, bundle);
        if (errorCode == 0) {
            switch (requestCode) {
                // After a 179 result the settings are fetched again through fetchSettings.
                case 179:
                    presenter.fetchSettings(context);
                    break;
                case 177:
                    if (bundle == null || !bundle.containsKey(SalePresenter.TAG))
                        return;
                    // The settings are stored and pushed to the view model on every fetch, not
                    // only after a save, and the view model's observer refreshes the checkboxes.
                    settingEntity = (SettingEntity) bundle.getSerializable(SalePresenter.TAG);
                    if(settingEntity == null)
                        return;
                    viewModel.setSetting(settingEntity);
                    // Example: saveSettings sets saving, the save result 179 triggers a fetch, and
                    // its 177 result clears saving and shows save_success once. Later fetches
                    // return here without a toast.
                    if (!saving) return;
                    saving = false;

                    showCustomToast(getString(R.string.save_success));
                    break;
            }
        } else {
            if (bundle == null || !bundle.containsKey("msg"))
                return;
            showCustomToast(bundle.getString("msg"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first load; the answer comes back as code 177 in onPresenterResult.
        presenter.fetchSettings(context);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // 使用 requireActivity() 来获取 Activity 级别的 ViewModelStoreOwner
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Observed with the view lifecycle, so updates stop when the view is destroyed and a new
        // view receives the latest value again.
        viewModel.getSetting().observe(getViewLifecycleOwner(), settingEntity -> {
            SettingEntity.SmallTiketSettingBean smallTicket = settingEntity.getSmall_ticket();
            receiptAttribute = smallTicket.getReceipt_print_ticket();
            ticketAttribute = smallTicket.getTicket_layout_attribute();
            labelLayout = settingEntity.getPrinter_setting().getHk_symbol();

            // All three settings must be present before anything is applied. The fields still keep
            // whatever was read, including nulls.
            if (receiptAttribute == null || ticketAttribute == null || labelLayout == null) {
                return;
            }
            applyPrintSettings();
        });


    }

    /**
     * Copies the three settings into the views. setChecked fires any checked-change listener
     * already registered on a box whose state changes. Any exception, such as an index past the
     * end of labelValues, is printed and ends the method, so later boxes keep their previous
     * state.
     */
    private void applyPrintSettings() {
        try {
            if (labelLayout != null) {
                String hkSymbolValue = labelLayout.getValue();
                // An hk_symbol value of "0" unchecks box 17 and shows the preview amounts with 元;
                // any other value checks it and uses 港元.
                if (hkSymbolValue.equals("0")) {
                    ckPtintLable17.setChecked(false);
                    tvSaleTotal.setText("销售：1款，1件，88元");

                    tvLable5.setText("抵扣金额：88元");
                    tvLable14.setText("卡券金额：88元");
                    tvLable8.setText("可用余额：88元");
                    tvShouldPrice.setText("应收：88元");
                    tvActualPrice.setText("实收：88元");
                } else {
                    ckPtintLable17.setChecked(true);
                    tvSaleTotal.setText("销售：1款，1件，88港元");
                    tvLable5.setText("抵扣金额：88港元");
                    tvLable14.setText("卡券金额：88港元");
                    tvLable8.setText("可用余额：88港元");
                    tvShouldPrice.setText("应收：88港元");
                    tvActualPrice.setText("实收：88港元");
                }
            }

            if (receiptAttribute != null) {
                String receiptValue = receiptAttribute.getValue();
                if (!TextUtils.isEmpty(receiptValue)) {
                    // Values other than "0" and "1" leave the radio buttons unchanged, and
                    // rbSingleSize is never checked here.
                    switch (receiptValue) {
                        case "0":
                            rbBillSizeOne.setChecked(true);
                            break;
                        case "1":
                            rbBillSizeTwo.setChecked(true);
                            break;
                    }
                }
            }

            if (ticketAttribute != null) {
                String ticketValue = ticketAttribute.getValue();
                // Example: the value "0,-1,2" gives ["0","-1","2"], so box 0 and box 2 are checked
                // and box 1 is unchecked. Reading index 3 then throws, and the catch ends the
                // update.
                labelValues = ticketValue.split(",");

                labelValues = ticketValue.split(",");
                // A value containing "-" means the item is not printed
                if (labelValues != null) {
                    // Entries 0 to 13 map one to one onto boxes 0 to 13 and are read without a
                    // length check.
                    if (labelValues[0].contains("-")) {
                        ckPtintLable0.setChecked(false);
                    } else {
                        ckPtintLable0.setChecked(true);
                    }

                    if (labelValues[1].contains("-")) {
                        ckPtintLable1.setChecked(false);
                    } else {
                        ckPtintLable1.setChecked(true);
                    }

                    if (labelValues[2].contains("-")) {
                        ckPtintLable2.setChecked(false);
                    } else {
                        ckPtintLable2.setChecked(true);
                    }

                    if (labelValues[3].contains("-")) {
                        ckPtintLable3.setChecked(false);
                    } else {
                        ckPtintLable3.setChecked(true);
                    }

                    if (labelValues[4].contains("-")) {
                        ckPtintLable4.setChecked(false);
                    } else {
                        ckPtintLable4.setChecked(true);
                    }

                    if (labelValues[5].contains("-")) {
                        ckPtintLable5.setChecked(false);
                    } else {
                        ckPtintLable5.setChecked(true);
                    }

                    if (labelValues[6].contains("-")) {
                        ckPtintLable6.setChecked(false);
                    } else {
                        ckPtintLable6.setChecked(true);
                    }

                    if (labelValues[7].contains("-")) {
                        ckPtintLable7.setChecked(false);
                    } else {
                        ckPtintLable7.setChecked(true);
                    }

                    if (labelValues[8].contains("-")) {
                        ckPtintLable8.setChecked(false);
                    } else {
                        ckPtintLable8.setChecked(true);
                    }

                    if (labelValues[9].contains("-")) {
                        ckPtintLable9.setChecked(false);
                    } else {
                        ckPtintLable9.setChecked(true);
                    }

                    if (labelValues[10].contains("-")) {
                        ckPtintLable10.setChecked(false);
                    } else {
                        ckPtintLable10.setChecked(true);
                    }

                    if (labelValues[11].contains("-")) {
                        ckPtintLable11.setChecked(false);
                    } else {
                        ckPtintLable11.setChecked(true);
                    }

                    if (labelValues[12].contains("-")) {
                        ckPtintLable12.setChecked(false);
                    } else {
                        ckPtintLable12.setChecked(true);
                    }

                    if (labelValues[13].contains("-")) {
                        ckPtintLable13.setChecked(false);
                    } else {
                        ckPtintLable13.setChecked(true);
                    }

                    // Entries 14 to 18 are checked against the length before they are read. If
                    // entry 14 is absent, box 14 is unchecked.
                    if (labelValues.length > 14) {
                        if (labelValues[14].contains("-")) {
                            ckPtintLable14.setChecked(false);
                        } else {
                            ckPtintLable14.setChecked(true);
                        }
                    } else {
                        ckPtintLable14.setChecked(false);
                    }

                    // Unlike entry 14, entries 15 to 18 leave their box unchanged when they are
                    // absent.
                    if (labelValues.length > 15) {
                        if (labelValues[15].contains("-")) {
                            ckPtintLable15.setChecked(false);
                        } else {
                            ckPtintLable15.setChecked(true);
                        }
                    }

                    if (labelValues.length > 16) {
                        if (labelValues[16].contains("-")) {
                            ckPtintLable16.setChecked(false);
                        } else {
                            ckPtintLable16.setChecked(true);
                        }
                    }

                    // Entry 17 drives box 18 and entry 18 drives box 19, because box 17 belongs to
                    // hk_symbol.
                    if (labelValues.length > 17) {
                        if (labelValues[17].contains("-")) {
                            ckPtintLable18.setChecked(false);
                        } else {
                            ckPtintLable18.setChecked(true);
                        }
                    }

                    if (labelValues.length > 18) {
                        if (labelValues[18].contains("-")) {
                            ckPtintLable19.setChecked(false);
                        } else {
                            ckPtintLable19.setChecked(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each box gets its own listener holding this fragment. Box 18 takes Label17ToggleListener and
     * box 19 takes Label18ToggleListener, the same offset applyPrintSettings uses for those boxes.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        rgpPtintSize.setOnCheckedChangeListener(new BillPrintSizeRadioListener(this));

        ckPtintLable18.setOnCheckedChangeListener(new Label17ToggleListener(this));
        ckPtintLable19.setOnCheckedChangeListener(new Label18ToggleListener(this));

        ckPtintLable0.setOnCheckedChangeListener(new Label0ToggleListener(this));
        ckPtintLable1.setOnCheckedChangeListener(new Label1ToggleListener(this));

        ckPtintLable2.setOnCheckedChangeListener(new Label2ToggleListener(this));

        ckPtintLable3.setOnCheckedChangeListener(new Label3ToggleListener(this));

        ckPtintLable4.setOnCheckedChangeListener(new Label4ToggleListener(this));

        ckPtintLable5.setOnCheckedChangeListener(new Label5ToggleListener(this));
        ckPtintLable6.setOnCheckedChangeListener(new BillPrintSettingLabel6Listener(this));
        ckPtintLable7.setOnCheckedChangeListener(new BillPrintSettingLabel7Listener(this));
        ckPtintLable8.setOnCheckedChangeListener(new BillPrintSettingLabel8Listener(this));
        ckPtintLable9.setOnCheckedChangeListener(new BillPrintSettingLabel9Listener(this));
        ckPtintLable10.setOnCheckedChangeListener(new BillPrintSettingLabel10Listener(this));
        ckPtintLable11.setOnCheckedChangeListener(new  BillPrintSettingLabel11Listener(this) );
        ckPtintLable12.setOnCheckedChangeListener(new BillPrintSettingLabel12Listener(this) );
        ckPtintLable13.setOnCheckedChangeListener(new BillPrintSettingLabel13Listener(this) );
        ckPtintLable14.setOnCheckedChangeListener(new BillPrintSettingLabel14Listener(this) );

        ckPtintLable15.setOnCheckedChangeListener(new BillPrintSettingCompanyInfoListener(this) );


        ckPtintLable16.setOnCheckedChangeListener(new DiscountToggleListener(this) );

        // Box 17 gets SettingsCheckListener rather than a numbered label listener, since it is
        // filled from hk_symbol and not from labelValues.
        ckPtintLable17.setOnCheckedChangeListener(new SettingsCheckListener(this) );


    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // Without loaded settings there is nothing to write back, so the save is ignored and
        // saving stays false.
        if(receiptAttribute == null || ticketAttribute == null || labelValues == null)return;
        // Rebuilds the value by appending each entry plus a comma and then cutting the last comma:
        // ["0","-1","2"] becomes "0,-1,2," and is sent as "0,-1,2". split always yields at least
        // one entry, so the buffer is never empty when it is cut.
        StringBuffer newValueBuffer = new StringBuffer();
        for (String part : labelValues) {
            newValueBuffer.append(part+",");
        }
        // Set before the request so that the later 177 result knows to show the toast.
        saving = true;
        // Saves under the ticket layout's settings id and parent id.
        presenter.checkSettings(context, ticketAttribute.getSettingsId(), ticketAttribute.getParentId(), newValueBuffer.substring(0,newValueBuffer.length()-1));

    }

}
